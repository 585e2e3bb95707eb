/*
 * Full-screen dialog that introduces the stock-management membership, using a `VipDataInfo` passed
 * in its arguments. The status button reads as a one-month trial unless the user is signed in and
 * the trial is over, in which case it offers to buy. While its view exists, it listens on EventBus
 * for new VIP data: the dialog closes if the user has become a JXC VIP, and otherwise only the
 * button text is updated. Tapping the pop-up layout dismisses it, and tapping the status text goes
 * to a trial listener.
 */
package com.ixrelio.www.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.ixrelio.www.R;
import com.ixrelio.www.event.VipDataWrapper;
import com.ixrelio.www.model.VipDataInfo;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class StockIntroduceFragment extends DialogFragment {
    VipDataInfo vipInfo;
    private TextView statusText;

    public StockIntroduceFragment() {
        super();
        // Frameless style with a full-screen no-title theme, so the dialog covers the whole
        // screen.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    public static StockIntroduceFragment newInstance(VipDataInfo data) {
        StockIntroduceFragment f = new StockIntroduceFragment();

        Bundle args = new Bundle();
        // Stored as a `Parcelable` under `DATA`, so it comes back through the arguments when the
        // fragment is recreated.
        args.putParcelable("DATA", data);
        f.setArguments(args);

        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read here rather than in the constructor because the arguments are attached only after
        // construction.
        vipInfo = getArguments().getParcelable("DATA");
        // Registration is tied to the view, and `onDestroyView` undoes it, so events never reach a
        // fragment without `statusText`.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.dialog_introduce_stock, null);
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        statusText = (TextView) view.findViewById(R.id.status_text);
        TextView layout = (TextView) view.findViewById(R.id.layout_pop);
        layout.setOnClickListener(new StockIntroduceDismissListener(this));
        // A signed-out user always sees the trial label, whatever `vipInfo` holds.
        if (!(DemoHXSDKHelper.getInstance().isLogined())) {
            statusText.setText("试用一个月");
        } else {
            statusText.setText(vipInfo.isTemOver() ? "购买进销存会员" : "试用一个月");
        }
        statusText.setOnClickListener(new StockIntroduceTrialClickListener(this));
    }

    @Subscribe
    public void onEventMainThread(VipDataWrapper vipDataWrapper) {
        vipInfo = vipDataWrapper.vipData;
        if (vipDataWrapper.vipData.isJXCVip()) {
            // Uses the state-loss variant so closing does not throw if the event arrives after the
            // host's state has been saved.
            dismissAllowingStateLoss();
        } else {
            statusText.setText(vipDataWrapper.vipData.isTemOver() ? "购买进销存会员" : "试用一个月");
        }
    }
}
