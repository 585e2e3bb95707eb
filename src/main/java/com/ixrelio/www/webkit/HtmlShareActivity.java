/*
 * Shows a shareable web page described by an HtmlShareWindowParams extra, under a title bar with
 * close, share and favorite buttons. The params replace the window id chosen by the parent. They
 * also drive the favorite icon, which is synced from FavorHelper at setup and again whenever a
 * FavorChangedEvent is posted. Share opens AppShareActivity with the params' share fields as
 * extras.
 */
package com.ixrelio.www.webkit;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.www.R;
import com.ixrelio.www.activity.AppShareActivity;
import com.ixrelio.www.event.FavorChangedEvent;
import com.ixrelio.www.model.HtmlShareWindowParams;
import com.ixrelio.www.utils.FavorHelper;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

public class HtmlShareActivity extends HtmlParentActivity {

    public HtmlShareWindowParams params;

    private ImageView shareButton;

    private ImageView favorButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html_with_share);
        params = getIntent()
                .getParcelableExtra("params");
        // Without params nothing is built and the activity closes at once. In that case
        // webFragment stays null and the event bus is never registered.
        if (params == null) {
            finish();
        } else {
            windowId = params.id;
            webFragment = new WebFragment();
            webFragment.setUrl(params.url);
            // Pull-to-refresh is always off here, whatever the "refreshable" extra said.
            webFragment.setRefreshEnabled(false);
            getSupportFragmentManager().beginTransaction().replace(
                    R.id.fl_container, webFragment).commit();
            setupViews();
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void setupViews() {
        TextView textView = (TextView) findViewById(R.id.tv_center);
        textView.setText(params.title);
        findViewById(R.id.iv_left).setOnClickListener(
                new CloseClickListener(this));
        shareButton = (ImageView) findViewById(R.id.iv_right);
        shareButton.setOnClickListener(new ShareButtonListener(this));
        favorButton = (ImageView) findViewById(R.id.iv_like);
        favorButton.setOnClickListener(new ShareAuthClickListener(this));
        FavorHelper.syncFavorStatus(this, favorButton, params.type,
                params.favorKey);
    }

    final void toggleFavor() {
        FavorHelper.addFavorChecked(params.type, params.favorKey, favorButton,
                new ShareCallback(this));
    }

    final void openShareWindow() {
        Intent intent = new Intent(this, AppShareActivity.class);
        intent.putExtra("share_type", params.param.type);
        intent.putExtra("share_title",
                params.param.shareTitle);
        intent.putExtra("share_summary",
                params.param.shareSummary);
        intent.putExtra("share_image_url",
                params.param.shareImageUrl);
        intent.putExtra("share_target_url",
                params.param.shareTargetUrl);
        ArrayList<String> urls = new ArrayList<>();
        // A list of image URLs is copied element by element. Otherwise the single shareImageUrl
        // becomes a one-element list, even when it is null.
        if (params.param.shareImageUrls != null) {
            for (int i = 0; i < params.param.shareImageUrls.size(); i++) {
                urls.add(params.param.shareImageUrls.get(i));
            }
        } else {
            urls.add(params.param.shareImageUrl);
        }
        intent.putStringArrayListExtra("share_image_url_on_qq", urls);
        startActivity(intent);
        // Slides the share screen in from the bottom, and 0 gives the current window no exit
        // animation.
        overridePendingTransition(R.anim.slide_in_bottom, 0);
    }

    @Subscribe
    public void onEventMainThread(FavorChangedEvent event) {
        FavorHelper.syncFavorStatus(this, favorButton, params.type,
                params.favorKey);
    }

}
