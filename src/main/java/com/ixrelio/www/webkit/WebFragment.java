/*
 * Fragment that builds a JavaScript-enabled WebView in code, optionally inside a
 * SwipeRefreshLayout, and exposes a JsInteration to the page as "control". Every URL it loads
 * passes through HostSetting.rewrite and carries headers from buildRequestParams. Its
 * HtmlLoadCallback methods drive the page's image upload: onLoadError stores the upload URL,
 * onLoadData stores the callback name, onLoadStart leads to the camera and onLoadEnd to the
 * gallery. Both paths end in a crop and then an upload. setUrl and setRefreshEnabled must be
 * called before the view is created.
 */
package com.ixrelio.www.webkit;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ixrelio.www.BasiceFragment;
import com.ixrelio.www.R;
import com.ixrelio.www.api.AppSettings;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.event.EmptyHolderZ;
import com.ixrelio.www.utils.IdGenerator;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import dortevo.framework.util.NetworkUtils;
import dortevo.framework.net.HostSetting;

public class WebFragment extends BasiceFragment implements HtmlLoadCallback {
    RefreshableWebView webView;
    FrameLayout webContainer;
    HtmlParentActivity hostActivity;
    ProgressBar progressBar;
    JsInteration jsInteration;
    SwipeRefreshLayout refreshLayout;
    /**
     * Read in onCreateView and loadInitialUrl, so it must be set before the view is created.
     */
    String url;
    /**
     * Read only in onCreateView; changing it later neither adds nor removes the refresh layout.
     */
    boolean refreshEnabled = false;
    LinearLayout rootLayout;
    /**
     * Sent as the "Data" header on every load; it stays empty until setData is called.
     */
    private String data = "";
    @Override
    public void onCreate(Bundle bundle) {
        // EventBus refuses a second registration of the same subscriber, so registration is
        // skipped when this fragment is already registered.
        if(!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        super.onCreate(bundle);
    }

    public WebView getWebView() {
        return webView;
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public void setData(String data) {
        this.data = data;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater layoutInflater,ViewGroup viewGroup,Bundle bundle) {
        // The host must be an HtmlParentActivity, or the cast throws.
        hostActivity = ((HtmlParentActivity)getActivity());
        rootLayout = new LinearLayout(hostActivity.getApplicationContext());
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        webContainer = new FrameLayout(hostActivity.getApplicationContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Weight 1 makes the container take the vertical space the LinearLayout has left.
        params.weight = 1;
        webContainer.setLayoutParams(params);
        webView = new RefreshableWebView(hostActivity.getApplicationContext());
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        webView.setVerticalScrollBarEnabled(false);
        webView.requestFocus();
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setOnLoadMoreListener(new LoadMoreListener(this));
        progressBar = new ProgressBar(getActivity().getApplicationContext(), null, android.R.attr.progressBarStyleHorizontal);
        // The bar is 12 pixels high and pinned to the top; because it is added after the WebView,
        // it draws over the page.
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 12);
        params1.gravity = Gravity.TOP;
        progressBar.setLayoutParams(params1);
        progressBar.setMax(100);
        progressBar.setProgress(0);
        webContainer.addView(webView);
        webContainer.addView(progressBar);
        // Shown only by showErrorView; tapping it goes to RetryClickListener.
        errorImage = new ImageView(getActivity().getApplicationContext());
        errorImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        errorImage.setImageResource(R.drawable.loading_fail);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        errorImage.setLayoutParams(layoutParams);
        errorImage.setOnClickListener(new RetryClickListener(this));
        WebSettings webSettings = webView.getSettings();
        // Online, the normal cache rules apply. Offline, cached copies are used even when stale,
        // and the network is tried only on a cache miss.
        if(NetworkUtils.isNetworkAvailable(getActivity())) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // One folder under the app's files directory holds both the app cache and the geolocation
        // database.
        String appcachePath = getActivity().getFilesDir().getAbsolutePath() + "/webcache";
        webSettings.setAppCachePath(appcachePath);
        webSettings.setGeolocationDatabasePath(appcachePath);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        // Images load automatically only from KitKat onward; on older versions automatic image
        // loading is switched off.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        }else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        // The same HtmlParentActivity is passed for both constructor arguments. Registering this
        // fragment as the image uploader is how the page reaches the HtmlLoadCallback methods
        // below.
        jsInteration = new JsInterationCompat(hostActivity, hostActivity);
        jsInteration.setImageUploader(this);
        webView.addJavascriptInterface(jsInteration, "control");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // At 100 the bar hides; any lower value makes it visible again, so a new load
                // after a finished one brings the bar back.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    if (View.INVISIBLE == progressBar.getVisibility()) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(webView, newProgress);
            }
        });
        webView.setWebViewClient(new WebFragmentClient(this));
        // With saved state, the WebView restores its history instead of loading again; otherwise,
        // the initial URL is loaded with fresh headers.
        if(bundle != null) {
            webView.restoreState(bundle);
        }else {
            webView.loadUrl(HostSetting.rewrite(url),buildRequestParams());
        }

        // With refresh off, refreshLayout stays null, so getRefreshLayout returns null.
        if(refreshEnabled) {
            refreshLayout = new SwipeRefreshLayout(hostActivity.getApplicationContext());
            refreshLayout.addView(webContainer);
            rootLayout.addView(refreshLayout);
            refreshLayout.setOnRefreshListener(new RefreshListener(this));
        }else {
            rootLayout.addView(webContainer);
        }
        // Restores the image fields written in onSaveInstanceState, so a capture, crop or upload
        // in progress still finds its file after the fragment is recreated.
        if(bundle!=null) {
            imageFile = (File) bundle.getSerializable("File");
            imagePath = bundle.getString("Path");
            imageName = bundle.getString("Name");
        }
        return rootLayout;
    }


    /**
     * Removes the web content, including any refresh layout, and shows only the error image; this
     * method never puts the web view back.
     */
    protected void showErrorView() {
        rootLayout.removeAllViews();
        rootLayout.addView(errorImage);
    }

    private ImageView errorImage;
    private File imageFile;
    private String imagePath,imageName;

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // The keys File, Path and Name must match those read back in onCreateView.
        webView.saveState(bundle);
        bundle.putSerializable("File", imageFile);
        bundle.putString("Path", imagePath);
        bundle.putString("Name", imageName);
    }

    @Override
    public void onDestroy() {

        // After teardown, webView is null, so methods that use it, such as goBack or loadUrl, must
        // not be called after onDestroy.
        if(EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        this.rootLayout.removeAllViews();
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
        webView = null;
        rootLayout = null;
        super.onDestroy();
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setRefreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;
    }

    /**
     * Shared with the permission proxy's switch, which routes results for this code to the two
     * annotated methods below.
     */
    final static int PHOTO_PERMISSION_REQUEST_CODE = 60;

    /**
     * Starts the camera path. It asks for storage and camera access together, and only a grant
     * leads on to takePhoto.
     */
    @Override
    public void onLoadStart() {
        //check permission
        MPermissions.requestPermissions(this, PHOTO_PERMISSION_REQUEST_CODE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Stores the target file in imageFile before launching, because case 1 of onActivityResult
     * reads the file from this field and not from the result intent. Files are named <millis>.jpg
     * in a fixed folder on external storage, which is created on first use.
     */
    private void takePhoto() {
        String path = Environment.getExternalStorageDirectory().toString() + "/northwindimage";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        imageFile = new File(dir,fileName);
        Uri uri = Uri.fromFile(imageFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,uri);
        startActivityForResult(intent, 1);
    }

    @PermissionGrant(PHOTO_PERMISSION_REQUEST_CODE)
    public void onPhotoPermissionGranted() {
        takePhoto();
    }

    /**
     * A denial does nothing further, so the page gets no reply.
     */
    @PermissionDenied(PHOTO_PERMISSION_REQUEST_CODE)
    public void onPhotoPermissionDenied() {

    }

    /**
     * Starts the gallery path: opens the image picker with request code 2, and the picked image is
     * cropped next.
     */
    @Override
    public void onLoadEnd() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent,2);
    }

    /**
     * Set by onLoadData. Until then it is null, which string concatenation turns into a call to a
     * function named null.
     */
    private String callbackName;
    public void invokeCallback(String imageId, String json) {
        // Both arguments are escaped and single-quoted; the javascript: URL is loaded with the
        // usual headers.
        String js = "javascript:"+callbackName+"('"+escapeJsString(imageId)+"','"+escapeJsString(json)+"')";
        webView.loadUrl(js,buildRequestParams());
    }

    /**
     * Escapes the characters that could end the single-quoted literal, and '%' so that
     * percent-decoding of the javascript: URL cannot alter the text. For example, it's 50% becomes
     * it\'s 50\x25.
     */
    private static String escapeJsString(String value) {
        if (value == null) return "null";
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\') sb.append("\\\\");
            else if (c == '\'') sb.append("\\'");
            else if (c == '"') sb.append("\\\"");
            else if (c == '\n') sb.append("\\n");
            else if (c == '\r') sb.append("\\r");
            else if (c == '%') sb.append("\\x25");
            else if (c == (char) 0x2028 || c == (char) 0x2029) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Creates a new <millis>.jpg output file and records its full path in imagePath and the part
     * after the last '/' in imageName for the upload. It then asks a crop activity for a 1:1, 400
     * by 400 JPEG written to that file, under request code 3.
     */
    private void cropImage(Uri uri) {
        String path = Environment.getExternalStorageDirectory().toString() + "/northwindimage/";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        imageFile = new File(dir,fileName);
        imagePath = imageFile.getAbsolutePath();
        int pos = imagePath.lastIndexOf("/");
        imageName = imagePath.substring(pos+1);
        Uri output = Uri.fromFile(imageFile);
        final Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 400);
        intent.putExtra("noFaceDetection", true); // no face detection
        intent.putExtra(MediaStore.EXTRA_OUTPUT,output);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, 3);
    }

    /**
     * Chains the image steps by request code: 1 crops the captured file, 2 crops the picked image
     * and 3 uploads the crop. A cancelled result at any step ends the chain silently.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode!=Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case 1:
                    // imageFile is null when no capture file was recorded or restored; the user
                    // then sees an error toast instead of a crop.
                    if(imageFile==null) {
                        Toast.makeText(hostActivity,"文件路径不存在，请重试",Toast.LENGTH_SHORT).show();
                    }else {
                        Uri uri = Uri.fromFile(imageFile);
                        cropImage(uri);
                    }
                    break;
                case 2:
                    Uri u = data.getData();
                    cropImage(u);
                    break;
                case 3:
                    hostActivity.showProgressView();
                    // Uploads imagePath and imageName to uploadUrl, which onLoadError must have
                    // set first; the progress view is shown before the request starts.
                    ServerApi.getInstance().queryWithAuth(uploadUrl,imagePath,imageName,new ResponseHandler(this));
                    break;
            }
        }
    }

    public void registerWebView() {
        ActionManager.getInstance().register(webView);
    }

    private String uploadUrl;
    @Override
    public void onLoadError(String arg) {
        uploadUrl = arg;
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(hostActivity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadData(String callback) {
        callbackName = callback;
    }

    /**
     * Works like loadInitialUrl but for any URL, and each call builds a fresh header map.
     */
    public void loadUrl(String key) {
        webView.loadUrl(HostSetting.rewrite(key), buildRequestParams());
    }

    public void loadInitialUrl() {
        webView.loadUrl(HostSetting.rewrite(url),buildRequestParams());
    }

    public void reloadPage() {
        webView.reload();
    }

    /**
     * Builds the headers for WebView.loadUrl(url, headers): a new random Key on each call, the
     * current data, and the stored verify key and code. The fragment must be attached, because
     * getActivity() supplies the context.
     */
    final Map buildRequestParams() {
        Map map = new HashMap();
        String verifyCode = IdGenerator.generateId(getActivity());
        map.put("Key", IdGenerator.generateUuid(""));
        map.put("Data", data);
        map.put("VerifyKey", AppSettings.getInstance().getVerifyKey(getActivity().getApplicationContext()));
        map.put("VerifyCode", verifyCode);
        return map;
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    /**
     * Removes and returns the entry from the interaction's private map, or null when the name is
     * absent.
     */
    public String removePrivateValue(String paramName) {
        return jsInteration.privateMap.remove(paramName);
    }

    /**
     * Any EmptyHolderZ event navigates back to the initial URL with fresh headers.
     */
    @Subscribe
    public void onEventMainThread(EmptyHolderZ event) {
        loadInitialUrl();
    }

    public void runScript(String script) {
        webView.injectPrivateValueScript(script);
    }
}
