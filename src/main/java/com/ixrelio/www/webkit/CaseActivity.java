/*
 * Hosts a WebFragment on a fixed project search URL and wires the action and home buttons to their
 * listeners. Pull-to-refresh follows the "refreshable" extra that the parent reads.
 */
package com.ixrelio.www.webkit;

import android.os.Bundle;
import android.widget.TextView;

import com.ixrelio.www.R;

public class CaseActivity extends HtmlParentActivity {

    private String searchUrl = "http://appapi.portal.example/project/projectsearch";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case);
        webFragment = new WebFragment();
        webFragment.setUrl(searchUrl);
        webFragment.setRefreshEnabled(refreshable);
        getSupportFragmentManager().beginTransaction().replace(
                R.id.fl_case_container, webFragment).commit();
        TextView tvAction = (TextView) findViewById(R.id.tv_action);
        tvAction.setOnClickListener(new CaseActionClickListener(this));
        findViewById(R.id.iv_home).setOnClickListener(
                new CaseBackClickListener(this));
    }

    @Override
    public void goBack() {
        if (webFragment.canGoBack()) {
            webFragment.goBack();
        } else {
            super.goBack();
        }
    }
}
