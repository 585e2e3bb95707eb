/*
 * Shows a share sheet and sends content to Weibo, QQ or WeChat. readIntentExtras fills the share
 * fields from the launching intent. fetchShareInfo posts a parcelable record to the server, and
 * handleShareResult turns the reply into a target URL and then picks a platform method by a
 * numeric code. The QQ and WeChat SDK clients are created on first use and kept in fields; the
 * Weibo client is created in onCreate. Results come back through onResponse, onComplete and
 * onError, and the QQ callbacks go through shareHandler so their toasts run on the main thread.
 */
package com.ixrelio.www.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixrelio.contentobj.StoneAppShare;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.model.AccessTokenKeeper;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import dortevo.framework.net.HostSetting;

/**
 * Acts as its own Weibo response handler and QQ UI listener, so platform results arrive in
 * onResponse, onComplete, onError and onCancel further down.
 */
public class AppShareActivity extends BasicActivity implements IWeiboHandler.Response, IUiListener {

    View shareView;

    /**
     * Read from the share_type extra, and 0 when that extra is absent; readIntentExtras fills the
     * share strings only for values 2 through 9.
     */
    int shareType;
    String shareTitle;
    String shareSummary;
    String shareImageUrl;
    String shareTargetUrl;

    /**
     * Set only when shareType is 2; fetchShareInfo reads every field of it, so it must be non-null
     * before that call.
     */
    private StoneAppShare shareHome;

    /**
     * Image URLs for QQ: shareToQq sends the whole list, while shareShareToQqWithImage sends only
     * the first entry.
     */
    private ArrayList<String> shareImageUrlsForQq;
    /**
     * handleShareResult appends the server's Data string to this prefix to form shareTargetUrl.
     */
    private String shareUrlPrefix="http://appapi.granite-portal.example/home/share?id=";

    /*微信分享*/
    IWXAPI wxApi;

    //QQZone分享
    Tencent qqShareApi;

    /*微博分享*/
    private IWeiboShareAPI weiboShareApi = null;
    /**
     * Created in onCreate, so it is bound to the main thread's looper.
     */
    private Handler shareHandler;
    /**
     * Codes sent to shareHandler; only SHARE_SUCCESS and SHARE_FAILED produce a toast.
     */
    private static final int SHARE_NONE=0;
    private static final int SHARE_FAILED=1;
    private static final int SHARE_SUCCESS=2;

    /**
     * Fallback content for the default QQ, Weibo text and WeChat webpage shares, which ignore the
     * intent extras.
     */
    private final String defaultTitle="岩汇网";
    private final String defaultSummary="岩汇网_管理驱动营销，做最专业的石材互联网商业圈";
    private final String defaultTargetUrl="http://appapi.granite-portal.example/home/magazine";
    /**
     * Appended to the server host to form the default QQ share image URL.
     */
    private final String defaultImagePath="/upload/img/share/shareimg.png";

    @Override
    protected int getStatusBarColor() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_share);

        // Turns result codes into toasts on the main thread; any other code, including SHARE_NONE,
        // shows nothing.
        shareHandler=new Handler(){
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SHARE_SUCCESS:
                        toast("分享成功");
                        break;
                    case SHARE_FAILED:
                        toast("分享失败");
                        break;
                    default:break;
                }
            }
        };

        shareView=findViewById(R.id.share_layout);
        // Extras are read before the listeners are bound, so any click already sees the share
        // fields filled.
        readIntentExtras();
        /*获取微博分享实例*/
        setupWeibo(savedInstanceState);
        bindClickListeners();
    }

    @Override
    protected void onDestroy() {

        // Releases the WeChat client only if a share created it, and sets it to null so the lazy
        // creators build a fresh one if one is needed again.
        if(wxApi!=null){
            wxApi.unregisterApp();
            wxApi.detach();
            wxApi=null;
        }

        super.onDestroy();
    }

    private void readIntentExtras(){
        Intent sharedIntent=getIntent();
        shareType=sharedIntent.getIntExtra("share_type",0);

        // Type 2 also reads the parcelable record and then falls through to read the same string
        // extras as types 3 to 9. Types 1, 10, 11 and any other value read nothing, which leaves
        // the share fields null.
        switch (shareType){
            case 1:
                break;
            case 2:
                shareHome=sharedIntent.getParcelableExtra("share_home");
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                shareTitle=sharedIntent.getStringExtra("share_title");
                shareImageUrlsForQq=sharedIntent.getStringArrayListExtra("share_image_url_on_qq");
                shareSummary=sharedIntent.getStringExtra("share_summary");
                shareImageUrl=sharedIntent.getStringExtra("share_image_url");
                shareTargetUrl=sharedIntent.getStringExtra("share_target_url");
                break;
            case 10:
                break;
            case 11:
                break;
            default:break;
        }
    }

    /**
     * Shows the progress view and posts the record's fields to the server. The reply is handled by
     * a ShareResponse built with this activity and the platform code.
     */
    final void fetchShareInfo(final int shareType){
        showProgressView();
        ServerApi.getInstance().addShare(shareHome.getTitle(),shareHome.getImgURL(),
                shareHome.getMaterialType(),shareHome.getMaterialName(),shareHome.getArea(),shareHome.getVolume(),
                shareHome.getTel(),new ShareResponse(this,shareType));
    }

    /**
     * Expects a JSON reply with a boolean Result. When it is true, Data is appended to
     * shareUrlPrefix, so Data 57 gives the prefix followed by 57. The code then picks the share: 1
     * Weibo text, 2 QQ list, 3 WeChat session image, 4 QQ single image, 5 WeChat timeline image;
     * other codes do nothing. When Result is false, MSG_CODE goes to onErrorResult. A parse
     * failure is only logged, and the progress view is not dismissed here.
     */
    protected void handleShareResult(String jsonString, int shareType) {
        try{
            JSONObject jsonObj=new JSONObject(jsonString);
            if(jsonObj.getBoolean("Result")){
                String urlString=jsonObj.getString("Data");
                shareTargetUrl=shareUrlPrefix+urlString;

                switch (shareType){
                    case 1:
                        shareWeiboWithTextThread();
                        break;
                    case 2://Qzone
                        shareToQq();
                        break;
                    case 3://微信
                        shareImageToWeixinSession();
                        break;
                    case 4:
                        shareShareToQqWithImage();
                        break;
                    case 5://微信
                        shareImageToWeixinTimeline();
                        break;
                    default:
                        break;
                }

            }else{
                String errorMsg=jsonObj.getString("MSG_CODE");
                onErrorResult(errorMsg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each listener gets this activity so it can call back into it; the cancel image and the outer
     * share layout each get their own listener.
     */
    private void bindClickListeners(){

        findViewById(R.id.qzone_share).setOnClickListener(new ShareMode2ClickListener(this));
        findViewById(R.id.share_wcfriend).setOnClickListener(new ShareMode0ClickListener(this));
        findViewById(R.id.share_weibo).setOnClickListener(new ShareMode1ClickListener(this));

        findViewById(R.id.img_share_cancel).setOnClickListener(new AppShareRetryListener(this));
        shareView.setOnClickListener(new AppShareRetryAltListener(this));

        findViewById(R.id.share_wechat).setOnClickListener(new ShareMode0AltClickListener(this));
        findViewById(R.id.share_url).setOnClickListener(new ShareMode1AltClickListener(this));

    }

    /**
     * Hides the sheet before finishing and replaces the exit animation with a fade-out;
     * overridePendingTransition takes effect only when it is called right after finish.
     */
    final void finishWithAnimation(){
        shareView.setVisibility(View.INVISIBLE);
        finish();
        overridePendingTransition(0,R.anim.abc_fade_out);
    }

    /**
     * 创建weiboSDK实例
     * */
    private void setupWeibo(Bundle savedInstanceState) {
        // Created eagerly, unlike the QQ and WeChat clients, because onNewIntent uses it without a
        // null check.
        weiboShareApi = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
        weiboShareApi.registerApp();

        // On a recreated activity the intent may carry a Weibo result, so it is passed on to
        // onResponse; later results arrive through onNewIntent.
        if (savedInstanceState != null) {
            weiboShareApi.handleWeiboResponse(getIntent(), this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returning result ends the progress view. It is forwarded to the Tencent SDK only
        // when a QQ client exists and qqShareRunning is 0, and the SDK then calls onComplete,
        // onError or onCancel on this activity.
        dismissProgressView();
        if (qqShareApi != null && qqShareRunning==0) {
            Tencent.onActivityResultData(requestCode, resultCode, data, this);
        }
    }

    /**
     * A null type gives only the millisecond time. Otherwise the type is the prefix, so "web"
     * gives web followed by the current millisecond count.
     */
    final String buildShareTransaction(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type
                + System.currentTimeMillis();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any progress view left over from a share that sent the user to another app, then
        // schedules the fade-in again.
        dismissProgressView();
        scheduleDelayedAction();

    }

    /**
     * 渐变定时动效
     * */
    private void scheduleDelayedAction() {
        // Posted on the share view, so the runnable runs on the main thread 300 ms after each
        // resume.
        shareView.postDelayed(new AppShareFadeInRunnable(this), 300L);
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        // Weibo result codes are 0 for success, 1 for cancelled and 2 for failed, with the SDK
        // message appended. Any other code, or a null response, shows nothing.
        if (baseResponse != null) {
            switch (baseResponse.errCode) {
                case 0:
                    toast("分享成功");
                    break;
                case 1:
                    toast("取消分享");
                    break;
                case 2:
                    toast("分享失败" + "Error Message: " + baseResponse.errMsg);
                    break;
                default:break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer from the base class is closed first; back dismisses the sheet only when
        // that drawer is closed.
        if(mDrawerLayout!=null&&mDrawer!=null && mDrawerLayout.isDrawerOpen(mDrawer)) {
            mDrawerLayout.closeDrawer(mDrawer);
        }else{
            finishWithAnimation();
        }
    }

    /**
     * Builds a fixed message from the default summary plus the target URL, with the app icon as
     * its image. The stored access token, or an empty string when none is kept, goes to
     * sendRequest together with the auth info, and an AppShareWeiboListener receives the outcome.
     */
    final void sendWeiboMessage(){

        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.textObject = buildWeiboText();
        weiboMessage.imageObject = buildWeiboImage();

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;

        AuthInfo authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY",
                "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        Oauth2AccessToken accessToken = AccessTokenKeeper.readAccessToken(this);
        String token="";
        if(accessToken!=null){
            token=accessToken.getToken();
        }
        weiboShareApi.sendRequest(this, request, authInfo, token, new AppShareWeiboListener(this));

    }

    private ImageObject buildWeiboImage() {
        ImageObject imageObject = new ImageObject();
        // The cast assumes R.drawable.icon loads as a BitmapDrawable; any other drawable type
        // would throw ClassCastException.
        Drawable shareDrawable=getResources().getDrawable(R.drawable.icon);
        Bitmap shareBmp = ((BitmapDrawable)shareDrawable).getBitmap();
        imageObject.setImageObject(shareBmp);
        return imageObject;
    }

    private TextObject buildWeiboText() {
        TextObject textObject = new TextObject();
        // The summary and URL are joined with no separator.
        textObject.text=defaultSummary+defaultTargetUrl;
        return textObject;
    }

    /**
     * Sends the title, summary, target URL and image URL list from the intent with req_type 1; the
     * QQ client is created once and then reused.
     */
    protected void shareToQq() {
        // 分享图片到空间
        showProgressView();
        if(qqShareApi==null) {
            qqShareApi = Tencent.createInstance("YOUR_QQ_APP_ID",
                    getApplicationContext());
        }
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareTitle);
        params.putString("summary", shareSummary);
        params.putString("targetUrl", shareTargetUrl);
        params.putStringArrayList("imageUrl", shareImageUrlsForQq);

        postQqShare(params);
    }

    private void postQqShare(final Bundle params){
        // The new Handler binds to the calling thread's looper, so the runnable runs later on that
        // same thread rather than on a worker thread.
        new Handler().post(new AppShareHandlerBRunnable(this, this, params));
    }

    /**
     * QQ分享
     * */
    int qqShareRunning=0;

    /**
     * 微信分享
     */
    protected void shareImageToWeixinSession(){
        // Creates and registers the WeChat client on first use, then checks that WeChat is
        // installed. If it is not, the progress view is dismissed here because no request will
        // follow; otherwise a WeChatSessionShareThread started with this activity takes over.
        showProgressView();
        if(wxApi==null){
            wxApi= WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }

        if(!wxApi.isWXAppInstalled()){
            //提醒用户没有按照微信
            toast("未安装微信或者不是最新的微信版本，请更新微信后重试！");
            dismissProgressView();
        }else{
            new WeChatSessionShareThread(this).start();
        }
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1, then closes both streams; an
     * empty stream yields an empty array.
     */
    final byte[] readStream(InputStream inStream) throws IOException {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        outStream.close();
        inStream.close();
        return outStream.toByteArray();
    }

    protected void shareWeiboWithImageThread() {
        showProgressView();
        // Shows progress first, because the work continues on an AppShareFirstTaskThread built
        // with this activity.
        new AppShareFirstTaskThread(this).start();
    }

    /*开启新的线程用于分享*/
    protected void shareWeiboWithTextThread() {
        showProgressView();
        new AppShareSecondTaskThread(this).start();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Weibo results delivered as a new intent to this activity are passed on here, which leads
        // to onResponse.
        weiboShareApi.handleWeiboResponse(intent, this);
    }

    /**
     * Performs blocking network I/O, so it must run off the main thread. The text is the title,
     * the summary and the target URL. The image is fetched from
     * HostSetting.rewrite(shareImageUrl), decoded and scaled to 150 by 150 with filtering, and the
     * full-size bitmap is recycled at once. If the URL is malformed, the fetch fails or the bytes
     * do not decode, the message is sent with text only.
     */
    final void shareWeiboWithUrl(){
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        textObject.text = shareTitle + shareSummary+" 分享地址:"+shareTargetUrl;
        ImageObject imageObject = new ImageObject();

        try {
            URL apiUrl = new URL(HostSetting.rewrite(shareImageUrl));
            URLConnection connection;
            connection = apiUrl.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream inputStream = connection.getInputStream();
            if (inputStream != null) {
                byte[] buffer = readStream(inputStream);
                if (buffer != null) {
                    Bitmap bite = BitmapFactory
                            .decodeByteArray(buffer, 0, buffer.length);
                    if (bite != null) {
                        Bitmap scaleBitmap = Bitmap.createScaledBitmap(bite, 150, 150,
                                true);
                        bite.recycle();
                        bite = null;
                        imageObject.setImageObject(scaleBitmap);
                        weiboMessage.imageObject = imageObject;
                    }
                }
            }
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        weiboMessage.textObject = textObject;

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;

        AuthInfo authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY",
                "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");

        // An empty token is sent when no Weibo token is stored; a WeiboShareListener receives the
        // result.
        Oauth2AccessToken accessToken = AccessTokenKeeper.readAccessToken(this);
        String token = "";
        if (accessToken != null) {
            token = accessToken.getToken();
        }
        weiboShareApi.sendRequest(this, request, authInfo, token, new WeiboShareListener(this));
    }

    /**
     * Works like shareToQq but uses the default title, summary and target URL, plus a one-item
     * image list built from the server host and defaultImagePath. The request starts on a new
     * thread.
     */
    protected void shareDefaultToQq() {
        // 分享图片到空间
        showProgressView();
        if(qqShareApi==null) {
            qqShareApi = Tencent.createInstance("YOUR_QQ_APP_ID",
                    getApplicationContext());
        }
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", defaultTitle);
        params.putString("summary", defaultSummary);
        params.putString("targetUrl", defaultTargetUrl);
        ArrayList<String> shareImageUrls=new ArrayList<String>();
        shareImageUrls.add("http://appapi.granite-portal.example"+defaultImagePath);
        params.putStringArrayList("imageUrl", shareImageUrls);
        startQqShareThread(params);
    }

    private void startQqShareThread(final Bundle params){
        new Thread(new AppShareHandlerCRunnable(this, this, params)).start();
    }

    /**
     * Shares the default webpage to the WeChat timeline. Title and description are both the
     * default summary, and the thumbnail is the placeholder scaled to 80 by 80. If the thumbnail
     * fails, the error is logged and the message is sent without one; onResume clears the progress
     * view after the return from WeChat.
     */
    protected void shareWebpageToWeixinTimeline(){

        showProgressView();
        if(wxApi==null){
            wxApi= WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }

        if(!wxApi.isWXAppInstalled()){
            //提醒用户没有按照微信
            toast("未安装微信或者不是最新的微信版本，请更新微信后重试！");
            dismissProgressView();
        }else{

            WXWebpageObject webpageObject=new WXWebpageObject();
            webpageObject.webpageUrl=defaultTargetUrl;
            WXMediaMessage webpageMessage=new WXMediaMessage(webpageObject);
            webpageMessage.title=defaultSummary;
            webpageMessage.description=defaultSummary;

            try{
                Bitmap thumb=BitmapFactory.decodeResource(getResources(), R.drawable.iconview_placeholder);
                Bitmap thumbBmp= Bitmap.createScaledBitmap(thumb, 80, 80, true);
                thumb.recycle();
                webpageMessage.setThumbImage(thumbBmp);
            }catch (Exception e){
                e.printStackTrace();
            }

            SendMessageToWX.Req req=new SendMessageToWX.Req();
            req.transaction=buildShareTransaction("web");
            req.message=webpageMessage;
            // shareWebpageToWeixinSession builds the same message and differs only in using the
            // session scene.
            req.scene=SendMessageToWX.Req.WXSceneTimeline;
            wxApi.sendReq(req);
        }

    }

    /**
     * 微信分享
     */
    protected void shareImageToWeixinTimeline(){

        showProgressView();
        if(wxApi==null){
            wxApi= WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }

        if(!wxApi.isWXAppInstalled()){
            //提醒用户没有按照微信
            toast("未安装微信或者不是最新的微信版本，请更新微信后重试！");
            dismissProgressView();
        }else{
            // Same guards as the session image share, but the work runs on a
            // WeChatTimelineShareThread.
            new WeChatTimelineShareThread(this).start();
        }

    }

    /**
     * 微信分享
     */
    protected void shareWebpageToWeixinSession(){
        showProgressView();
        if(wxApi==null){
            wxApi= WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }

        if(!wxApi.isWXAppInstalled()){
            //提醒用户没有按照微信
            toast("未安装微信或者不是最新的微信版本，请更新微信后重试！");
            dismissProgressView();
        }else{

            WXWebpageObject webpageObject=new WXWebpageObject();
            webpageObject.webpageUrl=defaultTargetUrl;
            WXMediaMessage webpageMessage=new WXMediaMessage(webpageObject);
            webpageMessage.title=defaultSummary;
            webpageMessage.description=defaultSummary;

            try{
                Bitmap thumb=BitmapFactory.decodeResource(getResources(), R.drawable.iconview_placeholder);
                Bitmap thumbBmp= Bitmap.createScaledBitmap(thumb, 80, 80, true);
                thumb.recycle();
                webpageMessage.setThumbImage(thumbBmp);
            }catch (Exception e){
                e.printStackTrace();
            }

            SendMessageToWX.Req req=new SendMessageToWX.Req();
            req.transaction=buildShareTransaction("web");
            req.message=webpageMessage;
            req.scene=SendMessageToWX.Req.WXSceneSession;
            wxApi.sendReq(req);

        }

    }

    @Override
    public void onComplete(Object response) {
        // Posting to shareHandler runs the toast on the main thread, whichever thread calls this
        // method.
        shareHandler.sendEmptyMessage(SHARE_SUCCESS);
    }

    @Override
    public void onError(UiError uiError) {
        shareHandler.sendEmptyMessage(SHARE_FAILED);
    }

    @Override
    public void onCancel() {

    }

    /**
     * Default QQ share that passes one image URL as a single string under imageUrl, unlike the
     * list form in shareDefaultToQq.
     */
    protected void shareDefaultToQqWithImage() {
        // 分享图片到空间
        showProgressView();
        if(qqShareApi==null) {
            qqShareApi = Tencent.createInstance("YOUR_QQ_APP_ID",
                    getApplicationContext());
        }
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", defaultTitle);
        params.putString("summary", defaultSummary);
        params.putString("targetUrl", defaultTargetUrl);
        String shareImageUrl="http://appapi.granite-portal.example"+defaultImagePath;
        params.putString("imageUrl", shareImageUrl);
        startQqShareThreadWithImage(params);
    }

    protected void shareShareToQqWithImage(){
        // 分享图片到空间
        showProgressView();
        if(qqShareApi==null) {
            qqShareApi = Tencent.createInstance("YOUR_QQ_APP_ID",
                    getApplicationContext());
        }
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareTitle);
        params.putString("summary", shareSummary);
        params.putString("targetUrl", shareTargetUrl);
        // Only the first image from the intent is sent; with an empty list the request goes out
        // without imageUrl.
        if(shareImageUrlsForQq.size()>0){
            String shareImageUrl=shareImageUrlsForQq.get(0);
            params.putString("imageUrl", shareImageUrl);
        }
        startQqShareThreadWithImage(params);
    }

    private void startQqShareThreadWithImage(final Bundle params){
        // Runs the request on a new worker thread, unlike postQqShare, which runs it on the
        // caller's looper.
        new Thread(new AppShareHandlerARunnable(this, this, params)).start();
    }
}
