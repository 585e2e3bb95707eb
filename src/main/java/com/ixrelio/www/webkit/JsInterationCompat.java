/*
 * Serves as the bridge that page JavaScript calls in a WebView, turning each call into native
 * work. Arguments usually arrive as JSON strings, which Gson turns into model objects. Anything
 * that opens windows or touches views is posted to the activity's UI thread as a small task object
 * that carries this bridge. Storage calls run directly on the calling thread: ActiveAndroid
 * queries for per-user page data, and the inherited privateMap and publicMap for key/value
 * caching.
 */
package com.ixrelio.www.webkit;

import android.app.ProgressDialog;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.ixrelio.contentobj.HtmlArguments;
import com.ixrelio.contentobj.HtmlDatabase;
import com.ixrelio.www.StoneApplication;
import com.ixrelio.www.model.HtmlShareWindowParams;
import com.ixrelio.www.model.HtmlSupplyAndPurchaseParams;
import com.ixrelio.www.utils.GsonHolder;

import java.util.ArrayList;
import java.util.List;

import dortevo.framework.util.AppVersionUtil;

/**
 * Inherits activity, context, privateMap and publicMap from JsInteration; every task object
 * receives this instance so it can reach them.
 */
public class JsInterationCompat extends JsInteration {

    public JsInterationCompat(FragmentActivity activity, WebHost provider) {
        super(activity, provider);
    }

    @JavascriptInterface
    public void CreateNormalWindow(String params) {
        // Parsing happens on the bridge thread, and only the window-opening step is posted to the
        // UI thread, because view work must run there.
        final HtmlArguments args = GsonHolder.getGson().fromJson(params,
                HtmlArguments.class);
        activity.runOnUiThread(new OpenHtmlWithTitleBarTask(this,
                args));
    }

    @JavascriptInterface
    public void createGenShareableWindow(final String params) {
        HtmlShareWindowParams shareParams = GsonHolder.getGson().fromJson(
                params, HtmlShareWindowParams.class);
        activity.runOnUiThread(new OpenShareActivityTask(this,
                shareParams));
    }

    @JavascriptInterface
    public void createSupplyAndPurchaseDetailWindow(final String params) {
        HtmlSupplyAndPurchaseParams shareParams = GsonHolder.getGson().fromJson(
                params, HtmlSupplyAndPurchaseParams.class);
        activity.runOnUiThread(new OpenSupplyDemandNoteTask(this,
                shareParams));
    }

    @JavascriptInterface
    public void addLocalMemory(String params) {
        HtmlDatabase database = GsonHolder.getGson().fromJson(params,
                HtmlDatabase.class);
        // Runs synchronously on the bridge thread, so the JavaScript call does not return until
        // the save finishes.
        HtmlDatabase.saveOrUpdate(database);
    }

    @JavascriptInterface
    public void delLocalMemory(String operatingUser) {
        // Removes every row for the user across all pages; the two-argument overload below narrows
        // the delete to one sourcePage.
        new com.activeandroid.query.Delete()
                .from(HtmlDatabase.class)
                .where("operatingUser=?", operatingUser)
                .execute();
    }

    @JavascriptInterface
    public void delLocalMemory(String user, String page) {
        new com.activeandroid.query.Delete()
                .from(HtmlDatabase.class)
                .where("operatingUser=? and sourcePage=?", user, page)
                .execute();
    }

    @JavascriptInterface
    public String getLocalMemory(String operatingUser) {
        // Rows come back newest first by operatingTime; if nothing matches, Gson serialises the
        // empty list as "[]".
        List<HtmlDatabase> list = new com.activeandroid.query.Select()
                .from(HtmlDatabase.class)
                .where("operatingUser=?", operatingUser)
                .orderBy("operatingTime desc")
                .execute();
        return GsonHolder.getGson().toJson(list);
    }

    @JavascriptInterface
    public String getLocalMemory(String user, String page) {
        List<HtmlDatabase> list = new com.activeandroid.query.Select()
                .from(HtmlDatabase.class)
                .where("operatingUser=? and sourcePage=?", user, page)
                .orderBy("operatingTime desc")
                .execute();
        return GsonHolder.getGson().toJson(list);
    }

    @JavascriptInterface
    public void callWindowInvokeJsMethod(final int id, final String label) {
        activity.runOnUiThread(new CallProviderWithIntTask(this, id, label));
    }

    @JavascriptInterface
    public void callLastWindowInvokeJsMethod(final String label) {
        activity.runOnUiThread(new CallProviderTask(this, label));
    }

    @JavascriptInterface
    public void openImageBrowser(String urls, String root) {
        // Splitting on ";" turns "a.jpg;b.jpg" into [a.jpg, b.jpg]; split drops trailing empty
        // pieces, but "a;;b" still keeps an empty middle entry.
        ArrayList<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(urls)) {
            if (urls.contains(";")) {
                String[] files = urls.split(";");
                for (int i = 0; i < files.length; i++) {
                    list.add(files[i]);
                }
            } else {
                list.add(urls);
            }
        }
        // A null or empty urls string leaves the list empty, so no browser opens.
        if (list.size() == 0) {
            return;
        }
        // The start image defaults to the first entry and must appear in the list: with root
        // "c.jpg" and list [a.jpg, b.jpg] the call returns silently.
        final String roo = TextUtils.isEmpty(root) ? list.get(0) : root;
        if (!list.contains(roo)) {
            return;
        }
        activity.runOnUiThread(new ShowImageBrowserTask(this, roo,
                list));
    }

    /**
     * closes the soft keyboard
     */
    @JavascriptInterface
    public void hideSoftKeyboard() {
        activity.runOnUiThread(new CallProviderNoArgTask(this));
    }

    @JavascriptInterface
    public void setSearchEditText(String string) {
        activity.runOnUiThread(new CallProviderStringTask(this, string));
    }

    @JavascriptInterface
    public void putPrivateKeyValue(String jsMethod, String cachedData) {
        // Entries stay in memory in the inherited map, and a later put with the same key replaces
        // the earlier value.
        privateMap.put(jsMethod, cachedData);
    }

    @JavascriptInterface
    public String getPrivateValue(String key) {
        // Returns null when the key was never stored.
        return privateMap.get(key);
    }

    @JavascriptInterface
    public void putPublicKeyValue(String jsMethod, String cachedData) {
        publicMap.put(jsMethod, cachedData);
    }

    @JavascriptInterface
    public String getPublicKeyValue(String key) {
        return publicMap.get(key);
    }

    @JavascriptInterface
    public void showLoginWindow() {
        activity.runOnUiThread(new OpenLoginIfBasicTask(this));
    }

    @JavascriptInterface
    public void getLocationByMap(String address, String latitude,
                                 String longitude, String clzName) {
        // Double.valueOf throws on null or non-numeric text, so bad coordinates end the call
        // before any map task is posted; longitude is passed before latitude.
        final double lng = Double.valueOf(longitude);
        final double lat = Double.valueOf(latitude);
        activity.runOnUiThread(new OpenMapTask(this, lng, lat,
                clzName, address));
    }

    @JavascriptInterface
    public void openMapWindow(String address, String latitude,
                              String longitude, String positionSelector, int readOnly) {
        // The same parsing rule applies here; readOnly is forwarded to the task unchanged.
        final double lng = Double.valueOf(longitude);
        final double lat = Double.valueOf(latitude);
        activity.runOnUiThread(new OpenEditableMapTask(this, lng, lat,
                positionSelector, address, readOnly));
    }

    @JavascriptInterface
    public void showEnterpriseApplyDialog(String name, String phone,
                                          String position, String applyCount, String features) {
        // The task takes features before applyCount, which is the reverse of this method's
        // parameter order.
        activity.runOnUiThread(new ShowContactDialogTask(this, name,
                phone, position, features, applyCount));
    }

    @JavascriptInterface
    public void openSupplyAndPurchaseWindowWithSearchWords(String words,
                                                           int type) {
        activity.runOnUiThread(new OpenSupplySearchTask(this, words,
                type));
    }

    @JavascriptInterface
    public void showShareWindow(String values) {
        activity.runOnUiThread(new OpenShareTask(this, values));
    }

    @JavascriptInterface
    public int getH5VersionCode() {
        // The value comes from AppVersionUtil for the app's context, not from the page.
        return AppVersionUtil
                .getVersionCode(context);
    }

    @JavascriptInterface
    public void applyAddContact(final String name) {
        // The contact list is keyed by name, so an existing key only shows a toast and sends no
        // request.
        if (StoneApplication.getInstance().getContactList().containsKey(name)) {
            activity.runOnUiThread(new ShowAlreadyFriendToastTask(this));
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final ProgressDialog pd = new ProgressDialog(activity);
                    pd.setMessage("\u53d1\u9001\u8bf7\u6c42\u4e2d...");
                    // The dialog cannot be dismissed by tapping outside while the request is
                    // pending.
                    pd.setCanceledOnTouchOutside(false);
                    pd.show();
                    // The request runs on a new background thread, and the dialog is passed into
                    // AddContactTask together with the name.
                    new Thread(new AddContactTask(JsInterationCompat.this, name, pd)).start();
                }
            });
        }
    }

    @JavascriptInterface
    public void openSearchableWindow(String type) {
        activity.runOnUiThread(new OpenNewOfferingTask(this, type));
    }
}
