/*
 * Bridge object exposed to page JavaScript, where every @JavascriptInterface method can be called
 * by the page. Those calls arrive on the WebView's bridge thread, so most of them only package
 * their arguments into a task and hand it to runOnUiThread or View.post, and the UI work happens
 * there. Window-id queries are answered directly by the WebHost provider, which also supplies the
 * refresh layout and the title view. Two string maps let pages cache values: privateMap belongs to
 * each bridge instance, and the static publicMap is shared by every bridge in the process.
 */
package com.ixrelio.www.webkit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

public class JsInteration {

    public static final int DFAULT_REQUEST = 80;

    /**
     * Static, so a value put by one page can be read by every page and lives as long as the
     * process.
     */
    public static Map<String, String> publicMap = new HashMap<>();

    public Map<String, String> privateMap = new HashMap<>();

    protected WebHost provider;

    protected FragmentActivity activity;

    protected Context context;

    protected HtmlLoadCallback imgUploader;

    /**
     * The activity must be non-null, because its application context is read here and later used
     * for toasts.
     */
    public JsInteration(FragmentActivity activity, WebHost provider) {
        super();
        this.provider = provider;
        this.activity = activity;
        context = activity.getApplicationContext();
    }

    public void setImageUploader(HtmlLoadCallback uploader) {
        imgUploader = uploader;
    }

    @JavascriptInterface
    public void onWebRefreshComplet() {
        // Requires the host to return a non-null refresh layout. post moves setRefreshing(false)
        // onto the UI thread.
        final SwipeRefreshLayout view = provider.getRefreshLayout();
        view.post(new Runnable() {
            @Override
            public void run() {
                view.setRefreshing(false);
            }
        });
    }

    @JavascriptInterface
    public void reLoadPage(final int id) {
        activity.runOnUiThread(new SetAppValueTask(this, id));
    }

    @JavascriptInterface
    public void onWebRefreshError(String msg) {
        final SwipeRefreshLayout view = provider.getRefreshLayout();
        view.post(new ShowToastAndStopRefreshTask(this, msg, view));
    }

    @JavascriptInterface
    public void CloseWindowById(final int id) {
        activity.runOnUiThread(new NotifyProviderTask(this, id));
    }

    @JavascriptInterface
    public void CreateNormalWindow(final int id, final String title,
                                   final String url, final String backTitle, final String backText,
                                   final String centerText, final String backgroundText,
                                   final String centerFontText, final String backFontText,
                                   final String backgroundColorText, final int animation) {
        // The task's constructor takes these values in a different order (backgroundText before
        // centerText, and id after centerFontText). Any change must keep both sides matched.
        activity.runOnUiThread(new OpenHtmlPageTask(this, title, url,
                backTitle, backText, backgroundText, centerText,
                centerFontText, id, backFontText, animation,
                backgroundColorText));
    }

    @JavascriptInterface
    public void CreateWindowByTitleBarCompat(int id, String leftText,
                                             String title, String backType, int animation) {
        // Arguments pass unchanged to the five-argument overload below. That overload carries no
        // @JavascriptInterface, so on platforms that require the annotation the page cannot call
        // it directly.
        CreateNormalWindow(id, leftText, title, backType, animation);
    }

    public void CreateNormalWindow(final int id, final String leftText,
                                   final String title, final String backType, final int animation) {
        // OpenHtmlPageCompatStyleTask receives leftText, id, title, animation and backType in that
        // order, which differs from this method's parameter order.
        activity.runOnUiThread(new OpenHtmlPageCompatStyleTask(this, leftText, id,
                title, animation, backType));
    }

    @JavascriptInterface
    public void resetTitleBar(final String params) {
        // The raw params string is passed to TitleBarStyleUpdateTask unparsed.
        activity.runOnUiThread(new TitleBarStyleUpdateTask(this, params));
    }

    @JavascriptInterface
    public void CreateNormalWindow(int id, String title, String url,
                                   String backTitle, String backText, String centerText,
                                   String backgroundText, String centerFontText, String backFontText,
                                   String backgroundColorText) {

        // Pages that omit the animation argument land here, and 0 is passed as the animation.
        CreateNormalWindow(id, title, url, backTitle, backText, centerText,
                backgroundText, centerFontText, backFontText,
                backgroundColorText, 0);
    }

    @JavascriptInterface
    public void CreateShareableWindow(final int id, final String backText,
                                      final String url, final String barTitle, final String parm) {
        activity.runOnUiThread(new OpenCompanyNewsTask(this, barTitle, id,
                url, backText, parm));
    }

    public void animatedByStyle(String animation) {
        ActivityTransition.enterAnimation(activity, animation);
    }

    @JavascriptInterface
    public void chooseDate(String selector) {
        activity.runOnUiThread(new ShowDatePickerTask(this, selector));
    }

    @JavascriptInterface
    public void chooseTime(String selector) {
        activity.runOnUiThread(new TimePickerRunnable(this, selector));
    }

    @JavascriptInterface
    public int GetCurrentWindowID() {
        // For HtmlParentActivity hosts this is the activity's windowId.
        return provider.getPageState();
    }

    @JavascriptInterface
    public int GetLastWindowId() {
        return provider.getStatusCode();
    }

    @JavascriptInterface
    public String GetAllWidowID() {
        // For HtmlParentActivity hosts this is StoneApplication.getHtmlActivityKeys, returned as
        // is.
        return provider.getUrl();
    }

    @JavascriptInterface
    public void ResumeExistWindow(int id) {
        provider.setToolbarVisibility(id);
    }

    @JavascriptInterface
    public void SetTitle(final String title, final String name) {
        // Returns early once the activity is finishing. The view is fetched on the bridge thread
        // and may be null, since the base HtmlParentActivity returns null for it.
        if (activity.isFinishing()) {
            return;
        }
        final View view = provider.getWebContentView();
        activity.runOnUiThread(new TitleBarRunnable(this, view, title, name));
    }

    @JavascriptInterface
    public void showProgressbar() {
        activity.runOnUiThread(new ShowDialogRunnable(this));
    }

    @JavascriptInterface
    public void dismissProgressbar() {
        activity.runOnUiThread(new DismissDialogRunnable(this));
    }

    @JavascriptInterface
    public void showAlertDialog(final String title, final String body,
                                final String datas) {
        activity.runOnUiThread(new AlertRunnable(this, title, body, datas));
    }

    @JavascriptInterface
    public void showConfirmDialog(final String title, final String body,
                                  final int count, final String labes, final String datas,
                                  final String confirm) {
        activity.runOnUiThread(new ConfirmRunnable(this, title, body, labes,
                count, confirm, datas));
    }

    @JavascriptInterface
    @SuppressLint("InflateParams")
    public void showInputDialog(final String title, final String text,
                                final String label, final String ok) {
        activity.runOnUiThread(new ShowInputDialogTask(this, title, text, label,
                ok));
    }

    @JavascriptInterface
    public void showActionSheet(final String items) {
        activity.runOnUiThread(new ShowActionSheetTask(this, items));
    }

    @JavascriptInterface
    public void showSingleChoiceDialog(final String itemsIndex,
                                       final String json, final String selection, final int index,
                                       final String jsCondiB) {
        activity.runOnUiThread(new ShowSingleChoiceDialogTask(this,
                selection, json, index, itemsIndex, jsCondiB));
    }

    @JavascriptInterface
    public void showMutiChoiceDialog(final String items, final String selectIndex,
                                     final String json, final String selection, final String jsCondi) {
        activity.runOnUiThread(new ShowMultiChoiceDialogTask(this,
                json, selectIndex, selection, items, jsCondi));
    }

    @JavascriptInterface
    public void uploadImage(int ind, String data, String imgId) {
        // Without an uploader the call is dropped. Otherwise data always goes to onLoadError and
        // imgId to onLoadData, then ind selects one extra step: 0 calls onLoadStart, 1 calls
        // onLoadEnd, and any other value calls neither. All of this runs on the bridge thread.
        if (imgUploader == null) {
            return;
        }
        imgUploader.onLoadError(data);
        imgUploader.onLoadData(imgId);
        if (ind == 0 && imgUploader != null) {
            imgUploader.onLoadStart();
        }
        if (ind == 1 && imgUploader != null) {
            imgUploader.onLoadEnd();
        }

    }

    @JavascriptInterface
    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @JavascriptInterface
    public void updateUser() {
        activity.runOnUiThread(new LoadUserInfoTask(this));
    }

    @JavascriptInterface
    public void openNativeWindowByType(String type) {
        activity.runOnUiThread(new ShowMessageTask(this, type));
    }

    @JavascriptInterface
    public void openNativeWindowByTypeWithUrl(String type, String filter) {
        activity.runOnUiThread(new ShowTitledMessageTask(this, type, filter));
    }

    @JavascriptInterface
    public void CreateOfficeManagerWindow() {
        activity.runOnUiThread(new OpenManageIndexTask(this));
    }
}
