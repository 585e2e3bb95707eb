/*
 * Screen for editing the current company: it shows the stored office's code, name and logo, sends
 * a renamed office through ServerApi.updateOffice, and replaces the logo. A new logo passes
 * through three activity results. A camera capture (request 1) or a gallery pick (request 2) is
 * handed to the system crop intent (request 3), and the cropped file is uploaded and displayed.
 * logoFile, logoPath and logoFileName are shared state between captureFromCamera, cropImage,
 * onActivityResult and uploadLogo, so cropImage must have run before an upload. The listener and
 * response objects are built with this activity and call its methods.
 */
package com.ixrelio.www.sysmgr;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.preference.stoneview.ActionSheetBuilder;
import com.preference.stoneview.CircleImageView;
import com.ixrelio.contentobj.StoneOffice;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.api.AppSettings;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.utils.ImageLoader;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;
import dortevo.framework.dialog.ImageBrowserBuilder;

import java.io.File;

public class EditOfficActivity extends BasicActivity {

    private EditText nameEdit;
    private CircleImageView logoView;
    private File logoFile;
    private TextView confirmButton, codeText;
    StoneOffice office;
    private String logoPath, logoFileName;

    @Override    protected void onCreate(Bundle savedInstanceState) {
        // The office is read before anything else because bindOfficeInfo and submit dereference
        // it.
        office = AppSettings.getInstance().getStoneOffice(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_offic);

        setupTitleBar();
        // findViews must run before bindOfficeInfo, since codeText, nameEdit and logoView stay
        // null until then. setupTitleBar assigns confirmButton, which bindListeners needs.
        findViews();
        bindOfficeInfo();
        bindListeners();

    }

    private void setupTitleBar() {
        //标题
        TextView titleText = (TextView) findViewById(R.id.title_text);
        titleText.setText("编辑公司");
        //右边按钮
        findViewById(R.id.title_right_btn).setVisibility(View.GONE);
        //左边返回按钮
        ImageView backButton = (ImageView) findViewById(R.id.title_left_btn);
        backButton.setImageResource(R.drawable.back);
        //提交按钮
        confirmButton = (TextView) findViewById(R.id.title_comfirm_btn);
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setText("确认修改");
    }

    private void bindOfficeInfo() {
        codeText.setText(office.getOfficeCode());
        // A name stored as the text "null" is shown as an empty field.
        nameEdit.setText(office.getOfficeName().equals("null") ? "" : office.getOfficeName());
        // Puts the cursor after the trimmed name. For "Acme " the text length is 5 but the cursor
        // goes to 4; the trimmed length is never larger than the text, so the index is always in
        // range.
        nameEdit.setSelection(nameEdit.getText().toString().trim().length());
        // Loads the logo at 56x56 and shows the male placeholder until it loads or if it can't be
        // loaded.
        ImageLoader.with(this).setUrl(office.getOfficeLogo()).size(56,56).placeholder(R.drawable.male).into(logoView);
    }

    private void bindListeners() {
        confirmButton.setOnClickListener(new SaveOfficeListener(this));
        //返回
        findViewById(R.id.title_left_btn).setOnClickListener(new CloseOfficeListener(this));
        logoView.setOnClickListener(new ConfirmOfficeListener(this));
    }

    protected void showImageSourceDialog() {
        ActionSheetBuilder builder = new ActionSheetBuilder(this, getSupportFragmentManager());
        // The three non-cancel entries are view, album and take photo; OfficeSheetListener
        // receives the activity so it can act on the chosen entry.
        builder.setCancelable(true)
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("查看", "相册", "拍照")
                .setListener(new OfficeSheetListener(this))
                .show();
    }

    /**
     * Reached through the proxy for request code 60, so the camera only opens after the permission
     * is granted.
     */
    @PermissionGrant(60)
    public void onCameraGranted() {
        captureFromCamera();
    }

    /**
     * A denial shows no message and starts no capture.
     */
    @PermissionDenied(60)
    public void onCameraDenied() {
    }

    /**
     * Opens the full-size logo URL in an image browser dialog fragment tagged "imageBrowser".
     */
    protected void showLogoPreview() {
        // 展示大图
        new ImageBrowserBuilder()
                .setHeader("http://appapi.service.example")
                .setUrl(office.getOfficeLogo())
                .build()
                .show(getSupportFragmentManager(), "imageBrowser");
    }

    protected void submit() {
        String name = nameEdit.getText().toString().trim();
        // If the trimmed name is empty, the user gets a toast and no request is sent.
        if (name.equals("")) {
            toast("公司名称不可为空");
        } else {
            // The office's stored version is sent with the new name. The progress view stays up
            // until OfficeEditResponse handles the reply.
            String version = office.getVersion();
            showProgressView();
            ServerApi.getInstance().updateOffice(name, office.getOfficeMajorString(), version, new OfficeEditResponse(this));
        }
    }

    private void findViews() {
        codeText = (TextView) findViewById(R.id.offic_code_text);
        nameEdit = (EditText) findViewById(R.id.offic_name_edit);
        logoView = (CircleImageView) findViewById(R.id.offic_logo_image);
    }

    protected void pickFromGallery() {
        Intent choosePicIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 2: onActivityResult takes the picked image from data.getData() and passes
        // it to crop.
        startActivityForResult(choosePicIntent, 2);
    }

    protected void captureFromCamera() {
        // The photo goes into an "appimage" folder under external storage, which is created if
        // missing, and is named "<current millis>.jpg".
        File saveFile =   Environment.getExternalStorageDirectory();
        String dir = saveFile.toString()+"/appimage";//设置要保存的文件目录

        File file = new File(dir);
        if(!file.exists()) {
            file.mkdirs();//创建保存目录
        }
        String fileName = System.currentTimeMillis()+".jpg";

        // Kept in the field because case 1 of onActivityResult reads the photo from logoFile, not
        // from the result intent.
        logoFile = new File(file,fileName);

        Uri photoUri = Uri.fromFile(logoFile);

        Intent captureImageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        captureImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

        // Request code 1: the full-size photo is written to photoUri through EXTRA_OUTPUT.
        startActivityForResult(captureImageIntent , 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode 0 is RESULT_CANCELED. A cancel at any step ends the chain, and the current
        // logo stays.
        if (resultCode == 0) {
            // 操作取消
            return;
        }
        switch (requestCode) {
            case 1:
                // Crops the camera photo through the file recorded in captureFromCamera.
                cropImage(Uri.fromFile(logoFile));
                break;
            case 2:
                cropImage(data.getData());
                break;
            // Result of the crop intent: the cropped file at logoPath is uploaded and shown.
            case 3:
                // 直接将裁切的图片作为公司logo
                if (data != null) {
                    uploadCroppedLogo(data);
                    // Shows the local cropped file right after uploadCroppedLogo returns, without
                    // waiting for OfficeLogoUploadCallback.
                    ImageLoader.with(this).setUrl("file://"+logoPath).placeholder(R.drawable.male).into(logoView);
                }
                break;
        }
    }

    // 裁切图片
    private void cropImage(Uri circleUri) {
        // 获取保存文件路径
        File photoFile =   Environment.getExternalStorageDirectory();
        String dir = photoFile.toString()+"/appimage";//设置要保存的文件目录

        File file = new File(dir);
        if(!file.exists()) {
            file.mkdirs();//创建保存目录
        }
        String fileName = System.currentTimeMillis()+".jpg";
        // Crop output goes to a new timestamped file, so logoFile now points at the cropped image
        // rather than the camera original.
        logoFile = new File(file,fileName);
        logoPath = logoFile.getAbsolutePath();

        int index = logoPath.lastIndexOf("/");
        // Takes the last path segment, e.g. ".../appimage/123.jpg" gives "123.jpg"; uploadLogo
        // sends it as the file name.
        logoFileName = logoPath.substring(index+1);


        Uri cropPicPrUri = Uri.fromFile(logoFile);

        // Uses the crop action with square aspect 1:1, 400x400 output, face detection off and JPEG
        // output written to cropPicPrUri.
        final Intent clipPicIntent = new Intent("com.android.camera.action.CROP");
        // 输入文件类型： 图片
        clipPicIntent.setDataAndType(circleUri, "image/*");
        // Crop属性
        clipPicIntent.putExtra("crop", "true");
        clipPicIntent.putExtra("aspectX", 1);
        clipPicIntent.putExtra("aspectY", 1);
        // Crop后图片的大小
        clipPicIntent.putExtra("outputX", 400);
        clipPicIntent.putExtra("outputY", 400);
        // 关闭人脸识别
        clipPicIntent.putExtra("noFaceDetection", true);
        clipPicIntent.putExtra(MediaStore.EXTRA_OUTPUT, cropPicPrUri);
        // 返回格式
        clipPicIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // Request code 3 is handled in onActivityResult, which uploads the cropped file.
        startActivityForResult(clipPicIntent, 3);
    }

    private void uploadCroppedLogo(Intent data) {
        // The result intent is not read; the upload uses logoPath and logoFileName, which
        // cropImage set.
        uploadLogo();

    }

    private void uploadLogo() {
        // 上传公司logo
        showProgressView("上传图片中...");
        // Uploads the file at logoPath under logoFileName. OfficeLogoUploadCallback handles the
        // reply while the "uploading" progress view is shown.
        ServerApi.getInstance().queryWithAuth("http://appapi.service.example/apis/users/uploadofficelogo", logoPath, logoFileName, new OfficeLogoUploadCallback(this));
    }
}
