/*
 * Shows a web page, taken from the "content_url" extra, inside a WebFragment under a title bar
 * that is styled from the intent. Two style extras are read: the compat style wins when present,
 * otherwise the older TitleBarStyle is bound. The title bar view is what this activity returns as
 * its web content view, so page title calls made through the bridge land on it.
 */
package com.ixrelio.www.webkit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.ixrelio.www.R;
import com.ixrelio.www.model.TitleBarStyleCompat;

public class HtmlBasicActivity extends HtmlParentActivity {

    private View titleBarView;

    private TitleBarStyle titleBarStyle;

    private TitleBarStyleCompat titleBarStyleCompat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stone_html_new);
        titleBarView = findViewById(R.id.bar_title);
        Intent intent = getIntent();
        String contentUrl = intent.getStringExtra("content_url");
        titleBarStyle = intent.getParcelableExtra("title_style");
        titleBarStyleCompat = intent.getParcelableExtra("title_style_compat");
        applyTitleBar();
        webFragment = new WebFragment();
        webFragment.setUrl(contentUrl);
        webFragment.setRefreshEnabled(refreshable);
        getSupportFragmentManager().beginTransaction().replace(
                R.id.fl_container, webFragment).commit();
    }

    private void applyTitleBar() {
        // bindTitleBar runs only when no compat extra was passed, and titleBarStyle may itself be
        // null then because getParcelableExtra returns null for a missing extra.
        if (titleBarStyleCompat != null) {
            TitleBarUtils.bindCompatTitleBar(this, titleBarView, titleBarStyleCompat);
        } else {
            TitleBarUtils.bindTitleBar(this, titleBarView, titleBarStyle, null, this);
        }
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return webFragment.getRefreshLayout();
    }

    @Override
    public View getWebContentView() {
        return titleBarView;
    }

    public void applyTitleBarStyle(TitleBarStyleCompat style) {
        TitleBarUtils.bindCompatTitleBar(this, titleBarView, style);
    }
}
