/*
 * Shows a profile for the user passed in through the intent and offers editing, password change or
 * password reset depending on the viewer's roles. onCreate reads the user and decides button
 * visibility, then builds the views, attaches clicks and subscribes to the event bus, whose user
 * and office events later refresh the fields. The portrait flow chains activity results: request 1
 * captures a camera photo into imgFile, and request 2 picks a gallery image. Both lead to request
 * 3, a square crop whose output imgPath and imgName are kept across recreation and then uploaded.
 */
package com.ixrelio.www.sysmgr;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.preference.stoneview.ActionSheetBuilder;
import com.ixrelio.contentobj.StoneOffice;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.event.IndexedUserWrapper;
import com.ixrelio.www.event.OfficeWrapper;
import com.ixrelio.www.model.StoneUser;
import com.ixrelio.www.utils.DialogUtils;
import com.ixrelio.www.utils.ImageLoader;
import com.ixrelio.www.utils.PreferencesHelper;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import dortevo.framework.dialog.ImageBrowserBuilder;

public class UserInfoActivity extends BasicActivity implements View.OnClickListener {
    private ImageView portraitView;
    private ImageView backButton;
    private TextView officeView;
    private TextView nameView;

    /**
     * Last path segment of imgPath, sent alongside the file when uploading.
     */
    private String imgName;
    private String imgPath;
    /**
     * Reassigned by both takePhoto and cropImage; request 1 reads it as the camera's output file.
     */
    private File imgFile;
    /**
     * True only when the viewer is a manager looking at another user; it turns the password button
     * into a reset action.
     */
    private boolean canResetPassword;
    String userCode;
    boolean isSelf;
    StoneUser user;
    /**
     * Intent extra key under which the StoneUser arrives and is forwarded to the edit and password
     * screens.
     */
    public static String userExtraKey = "USER";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // initUserState must run before initViews, which reads the user it loads, and initViews
        // must run before bindClickListeners, which uses backButton.
        initUserState();
        initViews();
        bindClickListeners();
        // Registering after the views exist means the event handlers, which write to nameView and
        // officeView, never see them null; unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void initUserState() {
        Intent intent = getIntent();
        // The intent must carry a StoneUser under userExtraKey; without one, the next line throws
        // NullPointerException.
        user = intent.getParcelableExtra(userExtraKey);
        userCode = user.getUserCode();
        StoneUser current = getCurrentLoginUser();
        isSelf = user.getUserCode().equals(PreferencesHelper.getInstance().getUserCode(this));
        //非本人且 查看用户为管理员时
        canResetPassword = !current.getUserCode().equals(userCode) && current.isManager();
        // For example, a manager viewing another user gets the button relabelled as a reset, while
        // anyone viewing their own profile keeps the change-password label.
        if (canResetPassword) {
            ((TextView)findViewById(R.id.user_change_paw)).setText("重置密码");
        }
        // These rules only hide buttons and run in order, so a later rule can hide what an earlier
        // one left visible; nothing here shows a button again.
        if (!current.isAdmini() && !current.isManager() && !current.getUserCode().equals(userCode)) {
            findViewById(R.id.user_change_paw).setVisibility(View.GONE);
        }
        // A non-admin viewer can neither edit an admin nor change an admin's password, even as a
        // manager.
        if (!current.isAdmini() && user.isAdmini()) {
            findViewById(R.id.user_change_message).setVisibility(View.GONE);
            findViewById(R.id.user_change_paw).setVisibility(View.GONE);
        }
        // A user in a different office gets both buttons hidden whatever the viewer's role.
        if (!current.getUserOffice().equals(user.getUserOffice())) {
            findViewById(R.id.user_change_message).setVisibility(View.GONE);
            findViewById(R.id.user_change_paw).setVisibility(View.GONE);
        }
    }

    private void bindClickListeners() {
        backButton.setOnClickListener(this);
        findViewById(R.id.user_change_message).setOnClickListener(this);
        findViewById(R.id.user_change_paw).setOnClickListener(this);
    }

    /**
     * Opens an image browser on the user's portrait, with a thumbnail address built from the same
     * image URL plus 120x120 size parameters.
     */
    protected void showPortrait() {
        new ImageBrowserBuilder()
        		.setHeader("http://api.portal.example")
        		.setUrl(user.getUserImageUrl())
        		.setThumbUrl("http://api.portal.example/img/getimg?url="
        				+ user.getUserImageUrl() + "&width=120&height=120&type=2")
        		.build().show(getSupportFragmentManager(), "imageBrowser");
    }

    /**
     * Creates a timestamp-named JPEG path in the ruishiimage folder on external storage and asks
     * the camera to write there; the result comes back as request 1.
     */
    protected void takePhoto() {
        File savedir = new File(
                Environment.getExternalStorageDirectory().toString()
                        + "/ruishiimage/");
        if (!savedir.exists()) {
            savedir.mkdirs();
        }
        String filename = System.currentTimeMillis() + ".jpg";
        imgFile = new File(savedir, filename);
        Uri photoUri = Uri.fromFile(imgFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, 1);
    }

    /**
     * Opens the gallery picker; the chosen image's content URI comes back in the result intent as
     * request 2.
     */
    protected void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {

        TextView tabTitleView = (TextView) findViewById(R.id.tab_name);
        ImageView complete = (ImageView)findViewById(R.id.iv_rt);
        complete.setVisibility(View.GONE);
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setImageResource(R.drawable.ic_back);
        tabTitleView.setText("个人资料");
        nameView = (TextView) findViewById(R.id.user_name);

        nameView.setText(user.getUserName().equals("null") ? "未添加" : user
                .getUserName());

        portraitView = (ImageView) findViewById(R.id.meassage_image);
        ImageLoader.with(this).setUrl(user.getUserImageUrl()).size(72, 72).placeholder(R.drawable.user_profile).into(portraitView);
        portraitView.setOnClickListener(new UserImageClickListener(this));
        officeView = (TextView) findViewById(R.id.office);
        officeView.setText(user.getUserOfficeName().equals("null") ? user.getUserOffice() : user.getUserOfficeName());
        showExtraInfo();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    /**
     * Shows a cancelable sheet with three option titles, and UserInfoActionSheetListener receives
     * the tapped index.
     */
    protected void showImageSourceMenu() {
        new ActionSheetBuilder(this, getSupportFragmentManager()).setCancelableOnTouchOutside(true)
                .setCancelButtonTitle("取消").setOtherButtonTitles("查看", "相册", "拍照")
                .setListener(new UserInfoActionSheetListener(this))
                .show();
    }

    /**
     * Reached through the generated proxy when request 60 is granted, so the camera starts only
     * after permission.
     */
    @PermissionGrant(60)
    public void onPhotoPermissionGranted() {
        takePhoto();
    }

    @PermissionDenied(60)
    public void onPhotoPermissionDenied() {}

    /**
     * Fills role, phone, email and description, showing the literal "null" as the not-added
     * placeholder. A null value skips its field, so when refreshUser calls this again, that field
     * keeps the previous text.
     */
    private void showExtraInfo() {
        TextView roleView = (TextView) findViewById(R.id.position);

        String role = user.getUserRoleName();
        if (role != null) {
            roleView.setText(role.equals("null") ? "未添加" : role);
        }
        TextView phoneView = (TextView) findViewById(R.id.phone);
        String phone = user.getUserPhone();
        if (phone != null) {
            phoneView.setText(phone.equals("null") ? "未添加" : phone);
        }
        TextView emailView = (TextView) findViewById(R.id.email);
        String email = user.getUserEmail();
        if (email != null) {
            emailView.setText(email.equals("null") ? "未添加" : email);
        }

        TextView descriptionView = (TextView) findViewById(R.id.user_description);
        String description = user.getDescription();
        if (description != null) {
            descriptionView.setText(description.equals("null") ? "未添加"
                    : description);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled step at any stage ends the chain, so a cancelled crop uploads nothing.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case 1:
                // imgFile is not part of the saved state, so after the activity is recreated it is
                // null here and the user is asked to retry.
                if (imgFile == null) {
                    toast("文件路径不存在，请重试");
                    return;
                }

                Uri sketchUri = Uri.fromFile(imgFile);

                // The captured file becomes the crop input, and cropImage then points imgFile at a
                // new output file.
                cropImage(sketchUri);
                break;
            case 2:
                Uri PickedUri = data.getData();
                cropImage(PickedUri);
                break;

            case 3:
                // The upload starts before the local preview is set; both read imgPath from
                // cropImage, restored from saved state if the activity was recreated.
                handleCropResult(data);
                ImageLoader.with(this).setUrl("file://" + imgPath).placeholder(R.drawable.user_profile).into(this.portraitView);
                break;


        }

    }

    private void handleCropResult(Intent result) {
        uploadPortrait();

    }

    private void uploadPortrait() {
        showProgressView("上传图片中...");
        ServerApi.getInstance().queryWithAuth(
                "http://api.portal.example/apis/users/uploadportrait",   imgPath, imgName,  new ImageUploadCallback(this));
    }

    /**
     * Starts the system crop activity on the given image, writing a 400x400 JPEG into a new
     * timestamp-named file. Its path and name are stored for the upload that follows when request
     * 3 returns.
     */
    private void cropImage(Uri uri) {
        File savedir = new File(
                Environment.getExternalStorageDirectory().toString()
                        + "/ruishiimage/");
        if (!savedir.exists()) {
            savedir.mkdirs();
        }
        String filename = System.currentTimeMillis() + ".jpg";
        imgFile = new File(savedir, filename);

        imgPath = imgFile.getAbsolutePath();
        // For example, ".../ruishiimage/123.jpg" puts start at the last slash and gives imgName
        // "123.jpg".
        int start = imgPath.lastIndexOf("/");
        imgName = imgPath.substring(start + 1);
        Uri outputUri = Uri.fromFile(imgFile);

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 宽高1:1
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 输出图片大小
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 400);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        startActivityForResult(intent, 3);
    }

    /**
     * Back finishes the screen, and the message button opens EditUserActivity with the shown user.
     * The password button either confirms a reset or opens ChangePasswordActivity, as
     * canResetPassword decides.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.user_change_message:
                Intent intent = new Intent(UserInfoActivity.this,
                        EditUserActivity.class);
                intent.putExtra(userExtraKey, user);
                startActivity(intent);
                break;

            case R.id.user_change_paw:
                if (canResetPassword) {
                    confirmResetPassword();
                } else {
                    Intent i = new Intent(this,
                            ChangePasswordActivity.class);
                    i.putExtra(userExtraKey, user);
                    startActivity(i);
                }
                break;
        }
    }

    /**
     * Asks for confirmation before any reset; the dialog's button is handled by
     * AvatarVersionClickListener.
     */
    private void confirmResetPassword() {

        DialogUtils.getInstance().showMessage(this,
                "提示", "确定重置密码？", new AvatarVersionClickListener(this));
    }

    /**
     * Parses a reset reply. If Result is true, Data.NEW_PASSWORD is shown in a dialog; otherwise
     * MSG_CODE goes to onErrorResult. A malformed body is only logged.
     */
    void handlePasswordResponse(String response) {
        try
        {
            JSONObject result = new JSONObject(response);
            boolean succUpdate = result.getBoolean("Result");
            if (succUpdate) {
                showNewPassword( result.getJSONObject("Data").getString("NEW_PASSWORD") );
            } else {
                String msgCode = result.getString("MSG_CODE");
                onErrorResult(msgCode);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    private void showNewPassword(String newPw) {
        DialogUtils.getInstance().showChoice(this,
                "提示", "新密码：" + newPw, false, null, null);
    }

    /**
     * Replaces the shown user and redraws the name and extra fields; the portrait, the office and
     * the button rules from initUserState are not recomputed.
     */
    public void refreshUser(StoneUser u) {
        user = u;
        nameView.setText(user.getUserName().equals("null") ? "未添加" : user
                .getUserName());
        showExtraInfo();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the crop output path and name survive recreation, which is enough for request 3 to
        // preview and upload once the crop app returns.
        outState.putString("imgPath", imgPath);
        outState.putString("imgName", imgName);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        imgPath = savedInstanceState.getString("imgPath");
        imgName = savedInstanceState.getString("imgName");
    }

    /**
     * Only updates posted with index 2 for the user on screen are applied. For example, the bind
     * and upload callbacks post the logged-in user with index 2, which refreshes this screen only
     * when it shows that same user.
     */
    @Subscribe
    public void onEventMainThread(IndexedUserWrapper wrapper) {
        if (wrapper.user.getUserCode().equals(userCode) &&
                wrapper.index == 2 ) {
            refreshUser(wrapper.user);
        }
    }


    /**
     * Every office event replaces the office label with the event's office name, whichever user is
     * shown.
     */
    @Subscribe
    public void onEventMainThread(OfficeWrapper wrapper) {
        StoneOffice office = wrapper.office;
        officeView.setText(office.getOfficeName());
    }
}
