/*
 * Base for activities that show a WebFragment and act as its WebHost. Each instance gets a window
 * id, either from the "id" extra or one past the application's highest key. It registers itself
 * with StoneApplication under that id on every resume and removes itself on destroy. Most WebHost
 * calls forward straight to StoneApplication. Back presses first ask the page through a script,
 * and the window closes only when onKeyValue receives null or "0". Subclasses must assign
 * webFragment in onCreate, because back handling, script running and result delivery all
 * dereference it.
 */
package com.ixrelio.www.webkit;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;

import com.preference.stoneview.ActionSheet;
import com.preference.stoneview.ActionSheetListener;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.StoneApplication;

import org.json.JSONObject;

import com.ixrelio.www.api.AppSettings;

public abstract class HtmlParentActivity extends BasicActivity implements
        ActionSheetListener, WebHost, HtmlKeyValueListener {

    public WebFragment webFragment;

    protected int windowId;

    protected String animation;

    /**
     * A compile-time constant, which is what allows onKeyValue to use it as a switch case label.
     * It is also the script key that onBackPressed sends.
     */
    final String backPressedKey = "__onBackPressed";

    protected boolean refreshable = false;

    @Override
    public int getPageState() {
        return windowId;
    }

    /**
     * JsInteration.GetAllWidowID returns this string to the page as it stands.
     */
    @Override
    public String getUrl() {
        return ((StoneApplication) getApplication()).getHtmlActivityKeys();
    }

    @Override
    public void setToolbarVisibility(int id) {
        ((StoneApplication) getApplication()).finishHtmlActivitiesAbove(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        windowId = intent.getIntExtra("id", -1);
        // -1 marks a missing extra. For example, if the highest registered key is 3, the new
        // window takes 4.
        if (windowId == -1) {
            windowId = ((StoneApplication) getApplication())
                    .getMaxHtmlActivityKey() + 1;
        }
        animation = getIntent().getStringExtra("animation");
        refreshable = getIntent().getBooleanExtra(
                "refreshable", false);
    }

    public void onRefreshStart() {

    }

    public void onRefreshComplete() {

    }

    @Override
    protected void onResume() {
        // Registration happens on every resume rather than once, so the application's map points
        // at this instance whenever it is in front.
        super.onResume();
        ((StoneApplication) getApplication()).putHtmlActivity(windowId, this);
    }

    /**
     * Unregisters before the superclass tears down, so the window id is freed even though the
     * activity is ending.
     */
    @Override
    protected void onDestroy() {
        ((StoneApplication) getApplication()).removeHtmlActivity(windowId);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) {
            return;
        }
        switch (requestCode) {
            // location picked on the map, handed back to the page
            case 555:
                // Missing coordinates default to -1. The page receives onLocationGet(longitude,
                // latitude, location), with longitude first. The location text is wrapped by
                // JSONObject.quote so it forms a valid JS string literal.
                if (resultCode == RESULT_OK) {
                    double LATITUDE = data.getDoubleExtra("LATITUDE",
                            -1);
                    double LONGITUDE = data.getDoubleExtra("LONGITUDE",
                            -1);
                    String LOCATION = data
                            .getStringExtra("LOCATION");
                    webFragment.getWebView().loadUrl(
                            "javascript:onLocationGet(" + LONGITUDE + ","
                                    + LATITUDE + "," + JSONObject.quote(LOCATION) + ");");
                }
                break;

        }
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCustom) {
    }

    public void onPageHidden() {

    }

    public WebView getWebView() {
        return webFragment.getWebView();
    }

    public void reloadWebView() {
        webFragment.reloadPage();
    }

    @Override
    public void onItemClick(ActionSheet actionSheet, int index) {
        ActionManager
                .getInstance()
                .onItemClick(getWebView(), index);
    }

    @Override
    public ActionSheetListener getActionSheetListener() {
        return this;
    }

    @Override
    public Dialog getDialog() {
        return progressDialog;
    }

    @Override
    public View getWebContentView() {
        return null;
    }

    @Override
    public void setBackgroundColorRes(int colorRes) {
        ((StoneApplication) getApplication()).finishHtmlActivity(colorRes);
    }

    /**
     * Reported to the page through JsInteration.GetLastWindowId.
     */
    @Override
    public int getStatusCode() {
        return ((StoneApplication) getApplication()).getTopWebViewId();
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    public void setToolbarItem(int id, String label) {
        ((StoneApplication) getApplication())
                .evaluateJsInActivity(id, label);
    }

    @Override
    public void setBackgroundImage(String imageName) {
        ((StoneApplication) getApplication()).evaluateJsInTop(imageName);
    }

    @Override
    public void reloadPage() {
        AppSettings.getInstance().reload(this);
    }

    @Override
    public void setTitleText(String title) {
    }

    @Override
    public final void onBackPressed() {
        // Declared final so subclasses cannot bypass asking the page. The script runs under
        // backPressedKey, and closing happens only in onKeyValue.
        webFragment.runScript(backPressedKey);
    }

    @Override
    public void onKeyValue(String key, String value) {
        switch (key) {
            case backPressedKey:
                // Any other value, for example "1", leaves the window open. A null key would throw
                // in this String switch.
                if (value == null || value.equals("0")) {
                    goBack();
                }
                break;
        }
    }

    public void goBack() {
        // Without an animation name, the platform's default back handling runs. Otherwise the
        // activity finishes and plays the named exit transition.
        if (animation == null) {
            super.onBackPressed();
        } else {
            finish();
            ActivityTransition.exitAnimation(this, animation);
        }
    }

    @Override
    public void runJavascript(String script) {
        webFragment.loadUrl(script);
    }
}
