/*
 * Shows the child channels of one parent channel as a grid and opens the screen for whichever
 * child is tapped. onCreate loads the user's authority names, then initViews reads the parent from
 * the intent, builds and filters the child list, and may append a clear-stock tile for managers.
 * Tapping that tile opens an input dialog whose text is MD5-hashed and sent to the server, and
 * ClearResponseHandler passes the JSON reply back to handleClearResult. A ChannelRefreshEvent
 * rebuilds the list in the same order as setup.
 */
package com.ixrelio.www.channelmgr;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.api.AppSettings;
import com.ixrelio.www.adapter.StoneChannelAdapter;
import com.ixrelio.www.event.ChannelRefreshEvent;
import com.ixrelio.www.model.StoneCache;
import com.ixrelio.www.model.StoneChannel;
import com.ixrelio.www.model.StoneUser;
import com.ixrelio.www.utils.ActivityNavigator;
import com.ixrelio.www.utils.DialogUtils;
import com.ixrelio.www.utils.ErrorCodeMessages;
import com.ixrelio.www.utils.Md5Util;
import com.ixrelio.www.utils.VerifyUtils;
import com.ixrelio.www.api.ServerApi;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ParentDetailActivity extends BasicActivity {


    private GridView channelGrid;

    private StoneChannelAdapter channelAdapter;

    /**
     * The grid's data: positions reported by ChannelItemClickListener index straight into this
     * list.
     */
    private    ArrayList<StoneChannel> mChannels;
    private    StoneChannel              parentChannel;
    private    ArrayList<String>         authorities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_detail_c);

        // This must run before initViews, because removeUnavailableChannels reads authorities
        // while the child list is built.
        loadUserChannelNames();
        initViews();
        EventBus.getDefault().register(this);
    }

    private void loadUserChannelNames() {
        if (isUserLogin()) {
            authorities = AppSettings.getInstance().getAuthorities(this);
        } else {
            authorities = new ArrayList<>();
        }
    }

    private void initViews() {
        Intent intent = getIntent();
        parentChannel = intent.getParcelableExtra("stonechannel");
        TextView titleText = (TextView) findViewById(R.id.head_title);
        titleText.setText(parentChannel.getChannel_tv());

        ImageView titleBack = (ImageView) findViewById(R.id.head_back);
        titleBack.setImageResource(R.drawable.actionbar_back);
        findViewById(R.id.head_action).setVisibility(View.GONE);

        channelGrid = (GridView) findViewById(R.id.gv);
        titleBack.setOnClickListener(new FinishClickListener(this));

        setupChannelGrid();

        // The tile is appended after the factory list is built, and again after each refresh,
        // because loadChildChannels builds mChannels without it.
        addClearStockChannel();
    }

    private void addClearStockChannel() {
        if (isUserLogin()) {
            StoneUser user = getCurrentLoginUser();
            if (user != null) {
                // All four conditions must hold: a logged-in user, a non-null user object, a
                // parent titled 系统管理, and the manager flag. The tile gets child type 14, which
                // onChannelClicked checks.
                if (parentChannel.getChannel_tv().equals("系统管理") && user.isManager()) {
                    StoneChannel child = StoneChannel.creatChildChannel(R.drawable.homepage_channel_materiel_stocktaking, "清除库存", 1, 14);
                    mChannels.add(child);
                }
            }
        }
    }

    private void setupChannelGrid() {
        loadChildChannels();

        channelAdapter = new StoneChannelAdapter(this, mChannels);
        channelGrid.setAdapter(channelAdapter);
        channelGrid.setOnItemClickListener(new ChannelItemClickListener(this));
    }

    private void loadChildChannels() {
        mChannels = StoneChannel.ChannelFactory.createChildChannels(parentChannel.getChannel_tv());
        if (isUserLogin()) {
            removeUnavailableChannels();
        }
    }

    /**
     * Removes the first unavailable channel, breaks out of the for-each loop so iteration does not
     * continue over the modified list, and recurses to rescan from the start. For [A, X, B, Y]
     * with X and Y unauthorised, pass one removes X, pass two removes Y, and pass three ends.
     */
    private void removeUnavailableChannels() {
        for (StoneChannel channel : mChannels) {
            if (!isChannelAvailable(channel)) {
                mChannels.remove(channel);
                removeUnavailableChannels();//recursive until all invalid channels are removed
                break;
            }
        }
    }

    protected void onChannelClicked(int position) {
        if (VerifyUtils.checkVerify(this)) {
            StoneChannel childChannel = mChannels.get(position);
            // Type 14 is the clear-stock tile from addClearStockChannel. It opens an input dialog
            // instead of another screen.
            if (childChannel.getChildType() == 14) {
                showClearConfirmDialog();
            } else {
                Intent intent = ActivityNavigator.createIntentForChannel(this, childChannel);
                intent.putExtra("stonechannel", childChannel);
                intent.putExtra("where", 2);
                startActivity(intent);
            }
        }
    }

    private void showClearConfirmDialog() {
        DialogUtils.getInstance().showInputDialog(this, new ClearConfirmCallback(this));
    }

    /**
     * The progress view shown here is hidden by ClearResponseHandler on both success and error.
     */
    protected void clearStock(String text) {
        showProgressView();
        ServerApi.getInstance().clearTotalStock(encodeParam(text), new ClearResponseHandler(this, this));
    }


    /**
     * Expects a boolean "Result". When it is true, stock listeners are notified and StoneCache is
     * cleared; otherwise "MSG_CODE" is translated into a toast. A missing key or a malformed body
     * is only printed, so no message appears.
     */
    protected void handleClearResult(String response) {
        try {
            JSONObject json = new JSONObject(response);
            boolean result = json.getBoolean("Result");
            if (result) {
                notifyStockChange();
                toast("清除成功");
                StoneCache.clearData();
            } else {
                toast(ErrorCodeMessages.translateErrorCode(json.getString("MSG_CODE")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private String encodeParam(String text) {
        return Md5Util.md5(text);
    }

    /**
     * 添加 is always kept, and any other channel only if its name is in authorities. With
     * authorities [A], 添加 and A stay and B goes.
     */
    private boolean isChannelAvailable(StoneChannel channel) {
        String name = channel.getChannel_tv();
        return name.equals("添加") ? true : authorities.contains(name);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(ChannelRefreshEvent event) {
        // Authorities are reloaded regardless of login. The rebuild then follows setup order
        // (factory list and filtering, then the clear-stock tile) before the rebuilt mChannels is
        // handed to the adapter.
        authorities.clear();
        authorities = AppSettings.getInstance().getAuthorities(getApplicationContext());
        loadChildChannels();
        addClearStockChannel();
        channelAdapter.notifyDataSetChanged(mChannels);
    }

}
