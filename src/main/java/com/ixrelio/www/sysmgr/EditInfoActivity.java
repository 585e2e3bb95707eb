/*
 * Shows the logged-in user's profile and drives each edit from it. The name is changed through
 * EditNameDialogFragment, the password through ChangePasswordActivity, and the phone and employer
 * through other screens. QQ and WeChat binding go through the Tencent SDKs, and the avatar goes
 * through a pick, crop and upload chain. That chain runs through onActivityResult with request
 * codes 1 (camera), 2 (gallery) and 3 (crop), and keeps its target file in imageFile, imagePath
 * and imageName between steps. From onCreate to onDestroy the activity listens on EventBus: it
 * refreshes on IndexedUserWrapper, finishes on EmptyHolderK and binds WeChat on AuthInfoWrapper.
 */
package com.ixrelio.www.sysmgr;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.transform.ImageTransformation;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.preference.stoneview.ActionSheetBuilder;
import com.ixrelio.contentobj.SearchStyle;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.activity.ReBindPhoneActivity;
import com.ixrelio.www.api.AppSettings;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.company.NewOfferingActivity;
import com.ixrelio.www.event.AuthInfoWrapper;
import com.ixrelio.www.event.EmptyHolderK;
import com.ixrelio.www.event.IndexedUserWrapper;
import com.ixrelio.www.model.StoneUser;
import com.ixrelio.www.utils.DialogUtils;
import com.ixrelio.www.utils.ImageLoader;
import com.ixrelio.www.wxapi.AuthUserInfo;
import com.tencent.connect.UserInfo;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dortevo.framework.dialog.ImageBrowserBuilder;
import dortevo.framework.util.AppLog;
import dortevo.framework.util.ListFormatter;

public class EditInfoActivity extends BasicActivity implements View.OnClickListener, OnNameConfirmListener, IUiListener {
    private ImageView avatarView;
    TextView nameView;
    private TextView officeNameView;
    private TextView userCodeView;  //用户编码
    private TextView phoneView;     //手机号码
    TextView weChatBindView;
    TextView qqBindView;

    /**
     * Created on the first QQ bind attempt and reused afterwards; onComplete stores the login
     * token and openid on it.
     */
    Tencent tencentAuth;

    /** 当前登录用户 */
    StoneUser user;

    /**
     * Thumbnail address of the current avatar at 120x120, built once in loadCurrentUser and used
     * as the preview thumbnail.
     */
    String avatarUrl;

    /**
     * Only set once a WeChat bind is started, which is why onDestroy null-checks it.
     */
    IWXAPI wxApi;

    /**
     * Holds the camera capture target first, then the crop output file; it is saved with the
     * instance state so a returning camera result can still find it.
     */
    private File imageFile;
    private String imagePath;
    private String imageName;

    public static String USER_CODE_EXTRA = "user_code";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_info);
        loadCurrentUser();
        bindClickListeners();
        initViews();
        showUserInfo();
        // Registered only after the views exist, since the IndexedUserWrapper handler writes to
        // phoneView.
        EventBus.getDefault().register(this);
        // Restores the pending image file, path and name if the activity was recreated while
        // another screen was in front, using the keys onSaveInstanceState writes.
        if (savedInstanceState != null) {
            imageFile = (File) savedInstanceState.getSerializable("File");
            imagePath = savedInstanceState.getString("Path");
            imageName = savedInstanceState.getString("Name");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("File", imageFile);
        outState.putString("Path", imagePath);
        outState.putString("Name", imageName);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        savedInstanceState.putSerializable("File", imageFile);
        savedInstanceState.putString("Path", imagePath);
        savedInstanceState.putString("Name", imageName);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (wxApi != null) {
            wxApi.unregisterApp();
            wxApi.detach();
        }
        super.onDestroy();
    }

    private void initViews() {
        avatarView = (ImageView) findViewById(R.id.acei_first_header_image);
        nameView = (TextView) findViewById(R.id.acei_first_name_text);
        officeNameView = (TextView) findViewById(R.id.acei_second_uniter_text);
        userCodeView = (TextView) findViewById(R.id.acei_first_id_text);
        phoneView = (TextView) findViewById(R.id.acei_second_phone_text);
        weChatBindView = (TextView) findViewById(R.id.acei_third_wechat_bind_text);
        qqBindView = (TextView) findViewById(R.id.acei_third_qq_bind_text);
    }

    /**
     * Applies a server user record to the cached user. Every scalar key is read with getString, so
     * one missing key throws JSONException and nothing is saved. Role codes and names are
     * collected in array order and each list is joined by ListFormatter, so the two joined strings
     * stay aligned. After saving, an IndexedUserWrapper with index 2 is posted, and this
     * activity's own subscriber receives it too and refreshes the phone text.
     */
    protected void updateUserInfo(String data) {

        try {
            JSONObject json = new JSONObject(data);
            String name = json.getString("USER_NAME");
            String updateUser = json.getString("UPDATE_USER");
            String updateTime = json.getString("UPDATE_TIME");
            String phone = json.getString("MOBILEPHONE");
            String email = json.getString("EMAIL");
            String remark = json.getString("REMARK");
            String version = json.getString("REC");
            String wcUid = json.getString("WC_UID");
            String emUid = json.getString("EM_UID");

            JSONArray roles = json.getJSONArray("ROLES");
            ArrayList<String> roleCode = new ArrayList<>();
            ArrayList<String> roleName = new ArrayList<>();
            for (int i = 0; i < roles.length(); i++) {
                JSONObject role = roles.getJSONObject(i);
                roleCode.add(role.getString("ROLE_CODE"));
                roleName.add(role.getString("ROLE_NAME"));
            }
            String userRoleCode = ListFormatter.getInstance().join(roleCode);
            String userRoleName = ListFormatter.getInstance().join(roleName);

            user.setUserName(name);
            user.setUserPhone(phone);
            user.setUserEmail(email);
            user.setDescription(remark);
            user.setLastUpdateUser(updateUser);
            user.setLastUpdateDate(updateTime);
            user.setVersion(version);
            user.setWxCode(wcUid);
            user.setEmUid(emUid);

            user.setUserRoleCode(userRoleCode);
            user.setUserRoleName(userRoleName);

            user.save();

            IndexedUserWrapper wrapper = new IndexedUserWrapper();
            wrapper.user = user;
            wrapper.index = 2;

            EventBus.getDefault().post(wrapper);

            toast("修改成功");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void loadCurrentUser() {
        user = getCurrentLoginUser();
        // The stored image path is embedded as a query parameter of the thumbnail request,
        // together with fixed width, height and type values.
        avatarUrl = "http://api.service.example/img/getimg?url=" + user.getUserImageUrl() + "&width=120&height=120&type=2";
    }

    private void bindClickListeners() {
        findViewById(R.id.acder_right_name_layout).setOnClickListener(this);
        findViewById(R.id.acder_left_btn).setOnClickListener(this);
        findViewById(R.id.acdev_avatar_layout).setOnClickListener(this);
        findViewById(R.id.acdev_id_layout).setOnClickListener(this);
        findViewById(R.id.acdev_phone_layout).setOnClickListener(this);
        findViewById(R.id.acdev_password_layout).setOnClickListener(this);
        findViewById(R.id.acdev_replace_layout).setOnClickListener(this);
        findViewById(R.id.acdev_wechat_bind_layout).setOnClickListener(this);
        findViewById(R.id.acdev_qq_bind_layout).setOnClickListener(this);
    }

    private void showUserInfo() {
        int green = getResources().getColor(R.color.app_green_more);
        int gray = getResources().getColor(R.color.app_gray);

        // A missing name or phone shows a placeholder; each bind state is shown in green when
        // bound and gray otherwise.
        nameView.setText(user.hasUserName() ? user.getUserName() : "未设置");
        userCodeView.setText(user.getUserCode());
        officeNameView.setText(user.getUserOfficeName());
        phoneView.setText(user.hasTelphone() ? user.getUserPhone() : "未设置");
        ImageLoader.with(this)
                .setUrl(user.getUserImageUrl())
                .transform(new ImageTransformation(this, 6))
                .size(50, 50)
                .placeholder(R.drawable.default_avatar_img)
                .into(avatarView);
        weChatBindView.setText(user.hasBindWeiXin() ? "已绑定" : "未绑定");
        weChatBindView.setTextColor(user.hasBindWeiXin() ? green : gray);
        qqBindView.setText(user.hasBindQQ() ? "已绑定" : "未绑定");
        qqBindView.setTextColor(user.hasBindQQ() ? green : gray);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.acder_right_name_layout: //编辑姓名
                // This activity is the dialog's OnNameConfirmListener, and its onClick(String)
                // sends the confirmed name to the server.
                EditNameDialogFragment dialog = EditNameDialogFragment.newInstance(user.getUserName());
                dialog.setListener(this);
                dialog.show(getSupportFragmentManager(), "fragment");
                break;
            case R.id.acder_left_btn:       //后退按钮
                finish();
                break;
            case R.id.acdev_avatar_layout:  //编辑头像
                showImagePicker();
                break;
            case R.id.acdev_phone_layout:   //更换手机号码
                openRebindPhone();
                break;
            case R.id.acdev_password_layout://修改密码
                Intent intent = new Intent(this, ChangePasswordActivity.class);
                // Passed under the key that ChangePasswordActivity reads in loadUser.
                intent.putExtra(UserInfoActivity.userExtraKey, user);
                startActivity(intent);
                break;
            case R.id.acdev_replace_layout: //更换就职企业
                openJoinEnterprise();
                break;
            case R.id.acdev_qq_bind_layout: //QQ绑定键
                toggleQqBinding();
                break;
            case R.id.acdev_wechat_bind_layout://微信绑定键
                toggleWeChatBinding();
                break;
        }
    }

    /**
     * 打开就职企业页面
     */
    private void openJoinEnterprise() {
        SearchStyle style = new SearchStyle();
        style.searchHint = "就职企业";
        style.backBtnJsMethod = "backToResultList";
        style.searchLabelJsMethod = "showHotLetterAndHistory";
        style.searachBtnJsMethod = "startSearch";
        style.url = "http://api.service.example/apis/users/managejoinep";
        // The search page gets its hint, JavaScript callback names and page address from the
        // SearchStyle in the "Style" extra.
        startActivity(new Intent(getApplicationContext(), NewOfferingActivity.class).putExtra("Style", style));
    }

    /**
     * 启动重新绑定手机页面
     */
    private void openRebindPhone() {
        startActivity(new Intent(this, ReBindPhoneActivity.class));
    }

    /**
     * Acts as a toggle. A bound account gets a confirmation dialog whose listener handles the
     * unbind. An unbound one starts a QQ login with scope "all", and because this activity is the
     * IUiListener, the result arrives in onComplete. The user is re-read from AppSettings instead
     * of the field, so the stored bind state decides the branch.
     */
    private void toggleQqBinding() {
        if (!isUserLogin())
            return;
        StoneUser user = AppSettings.getInstance().getLoginUser(this);
        if (user.hasBindQQ()) {
            DialogUtils.getInstance().showMessage(this, "提示", "确定解除QQ绑定？", new UnbindQqClickListener(this, user));
        } else {
            if (tencentAuth == null)
                tencentAuth = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
            tencentAuth.login(this, "all", this);
        }
    }

    /**
     * Same toggle for WeChat. A new IWXAPI is created and registered on every bind attempt, and
     * the auth request is sent only when the WeChat app is installed. The bind itself is sent from
     * the AuthInfoWrapper handler, using its weixinId.
     */
    protected void toggleWeChatBinding() {
        if (!isUserLogin())
            return;
        StoneUser user = AppSettings.getInstance().getLoginUser(this);
        if (user.hasBindWeiXin()) {
            DialogUtils.getInstance().showMessage(this, "提示", "确定解除微信绑定？", new UnbindWxClickListener(this, user));
        } else {
            // 通过WXAPIFactory工厂，获取IWXAPI的实例
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

            // 将该app注册到微信
            wxApi.registerApp("YOUR_WECHAT_APP_ID");

            if (!wxApi.isWXAppInstalled()) {
                toast("未安装微信或者不是最新的微信版本，请更新微信后重试！");
            } else {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                wxApi.sendReq(req);
            }
        }
    }

    /**
     * 显示编辑头像时的选项菜单
     */
    protected void showImagePicker() {
        new ActionSheetBuilder(this, getSupportFragmentManager())
                .setCancelableOnTouchOutside(true).setCancelButtonTitle("取消")
                .setOtherButtonTitles("查看", "相册", "拍照")
                .setListener(new AvatarSheetListener(this))
                .show();
    }

    /**
     * 处理编辑头像菜单项的选择
     *
     * @param which 点击项的下标位置
     */
    void onImageSourceSelected(int which) {
        if (which == 1) {
            showAvatarPreview();
        } else if (which == 2) {
            openGallery();
        } else if (which == 3) {
            MPermissions.requestPermissions(this, 60, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @PermissionGrant(60)
    public void onCameraPermissionGranted() {
        openCamera();
    }

    /**
     * A denial is ignored and no camera is opened.
     */
    @PermissionDenied(60)
    public void onCameraPermissionDenied() {
    }

    /**
     * Creates the appimage folder under external storage if needed and names the capture by the
     * current milliseconds, e.g. 1500.jpg. With EXTRA_OUTPUT the camera writes to that file, so
     * imageFile is kept in a field for the result under request code 1.
     */
    protected void openCamera() {
        String sdStatus = Environment.getExternalStorageDirectory().toString();
        String dirPath = sdStatus + "/appimage";

        //创建文件夹
        File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        String imageName = System.currentTimeMillis() + ".jpg";
        imageFile = new File(dirFile, imageName);
        Uri imagePath = Uri.fromFile(imageFile);

        //调用相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imagePath);

        startActivityForResult(intent, 1);
    }

    protected void openGallery() {
        Intent intentFromGallery = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intentFromGallery, 2);
    }

    /**
     * A URL that is null, empty or the literal string "null" counts as unset; otherwise the full
     * image is shown with the precomputed avatarUrl as its thumbnail.
     */
    protected void showAvatarPreview() {
        StoneUser user = AppSettings.getInstance().getLoginUser(this);
        String userImageUrl = user.getUserImageUrl();
        if (userImageUrl == null || userImageUrl.equals("") || userImageUrl.equals("null")) {
            toast("图片未设置");
            return;
        }
        new ImageBrowserBuilder()
                .setHeader("http://api.service.example")
                .setUrl(userImageUrl)
                .setThumbUrl(avatarUrl)
                .build()
                .show(getSupportFragmentManager(), "imageBrowser");
    }

    /**
     * 编辑用户名称的对话框的确定监听器
     *
     * @param editText 用户输入的名称
     */
    @Override
    public void onClick(String editText) {
        // The name text updates before the server replies. The request reuses the stored role code
        // and sends the phone, or an empty string when none is set. It leaves two other fields
        // blank and includes the record version.
        nameView.setText(editText);
        ServerApi.getInstance().updateUserInfo(user.getUserCode(), user.getUserRoleCode(), editText, user.hasTelphone() ? user.getUserPhone() : "", "", "", user.getUserCode(), user.getVersion(), new EditNameResponseListener(this));
    }

    /**
     * 裁剪图片
     */
    private void cropImage(Uri data) {
        // Prepares a new timestamped file as the crop output, replacing imageFile, and records its
        // absolute path and file name for the upload. For example, a path ending in
        // /appimage/1500.jpg gives imageName 1500.jpg. The crop asks for a square 400x400 JPEG and
        // returns under request code 3.
        String sdStatus = Environment.getExternalStorageDirectory().toString();
        String dirPath = sdStatus + "/appimage/";

        //创建文件夹
        File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        String imageName = System.currentTimeMillis() + ".jpg";
        imageFile = new File(dirFile, imageName);
        imagePath = imageFile.getAbsolutePath();
        int index = imagePath.lastIndexOf("/");
        // "this." is required because the local imageName declared above shadows the field.
        this.imageName = imagePath.substring(index + 1);

        // From here on imagePath is a local Uri that shadows the String field, which already holds
        // the absolute path.
        Uri imagePath = Uri.fromFile(imageFile);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(data, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 400);
        intent.putExtra("noFaceDetection", true); // no face detection
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imagePath);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, 3);
    }

    private void uploadAvatar(Intent data) {
        showProgressView("上传图片中...");
        // Shows the local cropped file at once, before the upload result arrives.
        ImageLoader.with(this)
                .setUrl("file://" + imagePath)
                .transform(new ImageTransformation(this, 6))
                .placeholder(R.drawable.default_avatar_img)
                .into(avatarView);
        // Uploads the file at imagePath under the name imageName; PortraitUploadCallback receives
        // the reply.
        ServerApi.getInstance().queryWithAuth("http://api.service.example/apis/users/uploadportrait", imagePath, imageName, new PortraitUploadCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CANCELED is 0, so any other result moves the avatar chain on: a capture (1) or a
        // gallery pick (2) is cropped, and a finished crop (3) is uploaded.
        if (resultCode != 0) {        //判断是否有返回结果
            switch (requestCode) {
                case 1:         //拍照
                    // Without the capture file there is nothing to crop, so the user is asked to
                    // retry.
                    if (imageFile == null) {
                        toast("文件路径不存在，请重试");
                    } else {
                        Uri imagePath = Uri.fromFile(imageFile);
                        cropImage(imagePath);
                    }
                    break;
                case 2:         //相册
                    Uri imagePath = data.getData();
                    cropImage(imagePath);
                    break;
                case 3:         //剪裁
                    uploadAvatar(data);
                    break;
            }
        }

        //QQ登陆回调信息传回到回调函数中
        if (requestCode == 11101 ||
                requestCode == 10102) {
            // Hands these results to the QQ SDK so that this activity's onComplete, onError or
            // onCancel is called.
            Tencent.onActivityResultData(requestCode, resultCode, data, this);
        }
    }

    /**
     * Any EmptyHolderK event closes this screen.
     */
    @Subscribe
    public void onEventMainThread(EmptyHolderK holder) {
        finish();
    }

    /**
     * Binds WeChat only for a logged-in user. It sends the authorized WeChat id with the stored
     * login user, and WechatBindCallback handles the reply.
     */
    @Subscribe
    public void onEventMainThread(AuthInfoWrapper wrapper) {
        if (!isUserLogin())
            return;

        AuthUserInfo authInfo = wrapper.authInfo;
        StoneUser user = AppSettings.getInstance().getLoginUser(this);

        showProgressView("绑定中...");
        ServerApi.getInstance().userSetWid(authInfo.weixinId, user, new WechatBindCallback(this, this, user, authInfo));
    }

    /**
     * Receives the QQ login result. A null or empty JSON object ends with a failure toast. The
     * token, expiry and openid are stored on the Tencent instance only when all three are
     * non-empty, and then the QQ profile is requested with the openid passed to QqLoginListener. A
     * missing key throws inside the try, and the exception is dropped without any message.
     */
    @Override
    public void onComplete(Object response) {
        if (response == null) {
            toast("获取不到用户数据,绑定失败");
            return;
        } else {
            JSONObject jsonResponse = (JSONObject) response;
            if (jsonResponse != null && jsonResponse.length() == 0) {
                toast("获取不到用户数据,绑定失败");
                return;
            }
        }
        try {
            String token = ((JSONObject) response).getString("access_token");
            String expires = ((JSONObject) response).getString("expires_in");
            String openId = ((JSONObject) response).getString("openid");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                tencentAuth.setAccessToken(token, expires);
                tencentAuth.setOpenId(openId);
            }
            AppLog.log("expires:" + expires);
            AppLog.log("openId:" + openId);
            UserInfo info = new UserInfo(this, tencentAuth.getQQToken());
            info.getUserInfo(new QqLoginListener(this, openId));
        } catch (Exception e) {
        }
    }

    /**
     * QQ login errors and cancellations produce no feedback.
     */
    @Override
    public void onError(UiError error) {

    }

    @Override
    public void onCancel() {

    }

    /**
     * Reacts only to index-2 events about the logged-in user, including the one updateUserInfo
     * posts. It replaces the cached user but refreshes only the phone text.
     */
    @Subscribe
    public void onEventMainThread(IndexedUserWrapper wrapper) {
        if (wrapper.user.isLoginUser(this) && wrapper.index == 2) {
            user = wrapper.user;
            phoneView.setText(user.hasTelphone() ? user.getUserPhone() : "未设置");
        }
    }
}
