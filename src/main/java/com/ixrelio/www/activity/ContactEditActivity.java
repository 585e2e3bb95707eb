/*
 * Lets the user create or edit a contact record; the launching intent decides the mode, and in
 * edit mode it also supplies the parcelled contact that fills the form. save() sends the form to
 * the server, and handleSaveResponse reads the JSON reply. On success it updates or inserts the
 * local ActiveAndroid row, posts a NewContactWrapper on EventBus and returns the saved contact as
 * the activity result. The avatar can come from the camera (request 1, gated by permission request
 * 60), the gallery (2) or a picked phone contact (4). Camera and gallery images pass through the
 * crop step (3) before uploadLogo shows them. uploadLogo uploads the image at once only in edit
 * mode; in create mode the image is held in imagePath/imageName and sent with the create call once
 * logoChanged is set.
 */
package com.ixrelio.www.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.preference.stoneview.ActionSheetBuilder;
import com.ixrelio.contentobj.StoneNewContact;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.event.NewContactWrapper;
import com.ixrelio.www.utils.DialogUtils;
import com.ixrelio.www.utils.GsonHolder;
import com.ixrelio.www.utils.ImageLoader;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import dortevo.framework.dialog.ImageBrowserBuilder;

public class ContactEditActivity extends BasicActivity implements View.OnClickListener {

    private EditText nameEdit;
    private EditText phoneEdit;
    private EditText corporateEdit;
    private EditText telEdit;
    private EditText addressEdit;
    private EditText remarkEdit;
    private ImageView logoView;
    private TextView titleView;
    private TextView deleteView;
    /**
     * Set only in edit mode from the intent, and replaced by the server's copy after a successful
     * save; it stays null while creating.
     */
    StoneNewContact contact;
    boolean isEdit;
    /**
     * Target file for the camera, the crop or the picked-contact bitmap; each of those steps
     * reassigns it, so after cropping it points at the cropped output, not the raw photo.
     */
    private File imageFile;
    /**
     * Absolute path and final path segment of the last cropped or contact image, for example
     * ".../ruishiimage/1700000000000.jpg" gives the name "1700000000000.jpg"; both are read by
     * uploadLogo and by the create-with-logo call in save.
     */
    private String imagePath;
    private String imageName;
    /**
     * Set by uploadLogo; in create mode it picks the create call that carries the image file.
     */
    private boolean logoChanged;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_contact);
        initViews();
        // readIntent must run before bindData, because bindData reads isEdit and contact.
        readIntent();
        bindData();
        bindListeners();
    }

    private void initViews() {
        nameEdit = (EditText) findViewById(R.id.edit_name);
        phoneEdit = (EditText) findViewById(R.id.edit_contact_phone);
        corporateEdit = (EditText) findViewById(R.id.edit_corporate);
        telEdit = (EditText) findViewById(R.id.edit_contact_tel);
        addressEdit = (EditText) findViewById(R.id.edit_address);
        remarkEdit = (EditText) findViewById(R.id.edit_remark);
        logoView = (ImageView) findViewById(R.id.contact_avatar);
        titleView = (TextView) findViewById(R.id.title);
        deleteView = (TextView) findViewById(R.id.btn_delete);
    }

    private void bindData() {
        // The delete button is shown only when editing, since a new contact has nothing to delete
        // yet.
        titleView.setText(isEdit ? "编辑客户" : "添加客户");
        deleteView.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        if (isEdit) {
            nameEdit.setText(contact.getContactName());
            phoneEdit.setText(contact.getContactPhone());
            corporateEdit.setText(contact.getCorporate());
            telEdit.setText(contact.getContactTel());
            addressEdit.setText(contact.getAddress());
            remarkEdit.setText(contact.getContactRemark());
            ImageLoader.with(this)
                    .setUrl(contact.getCustLogo())
                    .size(84, 84)
                    .placeholder(R.drawable.default_avatar)
                    .into(logoView);
        }
    }

    private void readIntent() {
        Intent intent = getIntent();
        isEdit = intent.getBooleanExtra("is_edit", false);
        if (isEdit) {
            // Same extra key that handleSaveResponse uses when it returns the saved contact.
            contact = intent.getParcelableExtra("key_of_contact");
        }
    }

    private void bindListeners() {
        findViewById(R.id.btn_ok).setOnClickListener(this);
        logoView.setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.btn_pick_contact).setOnClickListener(this);
        deleteView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.contact_avatar:
                showPickerDialog();
                break;
            case R.id.btn_ok:
                save();
                break;
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_pick_contact:
                pickContact();
                break;
            case R.id.btn_delete:
                confirmDelete();
                break;
        }
    }

    protected void pickContact() {
        // Request code 4 comes back to onActivityResult, which hands the returned intent to
        // fillFromContact.
        startActivityForResult(new Intent(this, ContactActivity.class), 4);
    }

    private void confirmDelete() {
        // Only shows the confirmation; what happens on confirm is up to
        // ContactDeleteClickListener.
        DialogUtils.getInstance().showMessage(this, "提示", "是否确定删除该联系人？", new ContactDeleteClickListener(this));
    }

    protected void showPickerDialog() {
        new ActionSheetBuilder(this, getSupportFragmentManager())
                .setCancelableOnTouchOutside(true)
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("查看", "相册", "拍照")
                .setListener(new ContactActionSheetListener(this))
                .show();
    }

    /**
     * Value 1 previews the logo, 2 opens the gallery and 3 asks for camera permission; any other
     * value does nothing.
     */
    final void handleChoice(int which) {
        if (which == 1) {
            previewLogo();
        } else if (which == 2) {
            pickFromGallery();
        } else if (which == 3) {
            // Code 60 must match the @PermissionGrant/@PermissionDenied annotations and the
            // proxy's switch; the storage permissions are asked for together with the camera
            // because the photo is written to external storage.
            MPermissions.requestPermissions(this, 60, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @PermissionGrant(60)
    public void onCameraPermissionGranted() {
        takePhoto();
    }

    /**
     * A denial leaves the screen unchanged.
     */
    @PermissionDenied(60)
    public void onCameraPermissionDenied() {
    }

    protected void previewLogo() {
        // With no contact (create mode), an empty logo or the literal text "null", there is
        // nothing to preview, so the gallery picker opens instead.
        if (contact == null || TextUtils.isEmpty(contact.getCustLogo()) || "null".equals(contact.getCustLogo())) {
            toast("请先添加头像");
            pickFromGallery();
        } else {
            String custLogo = contact.getCustLogo();
            new ImageBrowserBuilder()
                    .setHeader("http://api.crm.example")
                    .setUrl(custLogo)
                    .build().show(getSupportFragmentManager(), "imageBrowser");
        }
    }

    protected void pickFromGallery() {
        // Request code 2; onActivityResult crops the image at the returned URI.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 2);
    }

    protected void takePhoto() {
        // A local variable, so the imagePath field is not set until cropImage runs.
        String imagePath = Environment.getExternalStorageDirectory().toString() + "/ruishiimage";
        File out = new File(imagePath);
        if (!out.exists()) {
            out.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        // Kept in the field because, with EXTRA_OUTPUT set, the photo comes back through this file
        // and case 1 of onActivityResult reads it from there.
        imageFile = new File(out, fileName);
        Uri uri = Uri.fromFile(imageFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, 1);
    }

    private void save() {
        String name = nameEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        String tel = telEdit.getText().toString().trim();
        String corporate = corporateEdit.getText().toString().trim();
        String address = addressEdit.getText().toString().trim();
        String remark = remarkEdit.getText().toString().trim();
        // All fields are trimmed, and only the name is required; a blank name stops the save
        // before any request is sent.
        if (TextUtils.isEmpty(name)) {
            toast("姓名不能为空");
            return;
        }
        showProgressView("保存中...");
        if (isEdit) {
            // Editing sends the contact code, version and current logo; a new logo has already
            // been uploaded separately by uploadLogo.
            ServerApi.getInstance().editCrmPartner(contact.getContactCode(), name, corporate, tel, phone, address, remark, contact.getVersion(), contact.getCustLogo(), new SaveContactResponseHandler(this));
        } else {
            // A new contact with a chosen logo is created in one request that carries the image
            // file; without a logo, the plain create call is used.
            if (logoChanged) {
                ServerApi.getInstance().createBi(name, corporate, tel, phone, address, remark, "http://api.crm.example/apis/crm/createcrmpartner", imagePath, imageName, new SaveContactCallback(this));
            } else {
                ServerApi.getInstance().createCrmPartner(name, corporate, tel, phone, address, remark, new UpdateContactResponseHandler(this));
            }
        }
    }

    /**
     * Expects JSON with a boolean "Result"; when it is true, "Data" holds the contact as a JSON
     * string, which Gson parses, and when it is false, "MSG_CODE" goes to onErrorResult.
     */
    final void handleSaveResponse(String responseString) {
        try {
            JSONObject resultObj = new JSONObject(responseString);
            boolean result = resultObj.getBoolean("Result");
            dismissProgressView();
            if (result) {
                String data = resultObj.getString("Data");
                contact = GsonHolder.getGson().fromJson(data, StoneNewContact.class);
                toast("保存成功");
                NewContactWrapper wrapper = new NewContactWrapper();
                wrapper.contact = contact;
                // Type 2 (modified) and type 1 (added) are the codes that ContactManagerActivity's
                // event handler checks for.
                if (isEdit) {
                    updateLocalContact(contact);
                    wrapper.type = 2;
                } else {
                    contact.save();
                    wrapper.type = 1;
                }
                EventBus.getDefault().post(wrapper);
                Intent intent = new Intent();
                // Returned under the same key that readIntent reads, so the caller gets the
                // server's copy.
                intent.putExtra("key_of_contact", contact);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                onErrorResult(resultObj.getString("MSG_CODE"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    final void updateLocalContact(StoneNewContact contact) {
        // Finds the stored row by contactCode and copies every field from the server copy onto it,
        // so the existing row is updated instead of a second one being saved.
        StoneNewContact localContact = new Select().from(StoneNewContact.class).where("contactCode=?", contact.getContactCode()).executeSingle();
        localContact.setContactParentCode(contact.getContactParentCode());
        localContact.setContactCode(contact.getContactCode());
        localContact.setContactName(contact.getContactName());
        localContact.setContactEmail(contact.getContactEmail());
        localContact.setContactCardId(contact.getContactCardId());
        localContact.setContactTel(contact.getContactTel());
        localContact.setContactFax(contact.getContactFax());
        localContact.setContactPhone(contact.getContactPhone());
        localContact.setContactRemark(contact.getContactRemark());
        localContact.setDefault(contact.isDefault());
        localContact.setCreateUser(contact.getCreateUser());
        localContact.setCreatDate(contact.getCreatDate());
        localContact.setUpdateUser(contact.getUpdateUser());
        localContact.setUpdateDate(contact.getUpdateDate());
        localContact.setVersion(contact.getVersion());
        localContact.setOfficeCode(contact.getOfficeCode());
        localContact.setDel(contact.isDel());
        localContact.setAddress(contact.getAddress());
        localContact.setCorporate(contact.getCorporate());
        localContact.setCustLogo(contact.getCustLogo());
        localContact.save();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything except a cancel is handled; the request codes are 1 camera, 2 gallery, 3 crop
        // finished and 4 contact picked.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case 1: //拍照
                    if (imageFile == null) {
                        toast("文件路径不存在，请重试");
                    } else {
                        // The captured photo goes through the crop first; cropImage then points
                        // imageFile at a new output file.
                        cropImage(Uri.fromFile(imageFile));
                    }
                    break;
                case 2: //相册
                    cropImage(data.getData());
                    break;
                case 3: //裁剪完毕
                    // The cropped image is already at imagePath, because cropImage set it before
                    // launching the crop.
                    uploadLogo();
                    break;
                case 4: //从通讯录选择
                    fillFromContact(data);
                    break;
            }
        }
    }

    private void fillFromContact(Intent data) {
        // Reads the name, number and bitmap extras from the picker result; the bitmap skips the
        // crop step and goes straight to uploadLogo.
        String name = data.getStringExtra("name");
        String phonenum = data.getStringExtra("phonenum");
        Bitmap bitmap = data.getParcelableExtra("IMAGEBITMAP");
        nameEdit.setText(name);
        phoneEdit.setText(phonenum);

        String path = Environment.getExternalStorageDirectory().toString() + "/ruishiimage/";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        imageFile = new File(dir, fileName);
        imagePath = imageFile.getAbsolutePath();
        int index = imagePath.lastIndexOf("/");
        imageName = imagePath.substring(index + 1);

        try {
            FileOutputStream out = new FileOutputStream(imageFile);
            // Written as PNG despite the .jpg name; PNG is lossless, so the quality value 90 has
            // no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
        } catch (IOException e) {
        }

        uploadLogo();
    }

    private void uploadLogo() {
        // Marks the logo as changed and shows the local file, skipping the memory cache; only in
        // edit mode is the image uploaded here, together with the contact code and version.
        logoChanged = true;
        ImageLoader.with(this).placeholder(R.drawable.default_avatar).size(84, 84).skipMemoryCache(true).setUrl("file://" + imagePath).into(logoView);
        if (isEdit) {
            ServerApi.getInstance().saveCustomerContact(contact.getContactCode(), contact.getVersion(), "http://api.crm.example/apis/crm/uploadcrmpartnerlogo", imagePath, imageName, new ContactDetailCallback(this));
        }
    }

    private void cropImage(Uri uri) {
        // Creates a fresh timestamped output file and sets imagePath/imageName before launching
        // the crop, so the crop result (request 3) is written to the file that uploadLogo reads.
        String path = Environment.getExternalStorageDirectory().toString() + "/ruishiimage/";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        imageFile = new File(dir, fileName);
        imagePath = imageFile.getAbsolutePath();
        int index = imagePath.lastIndexOf("/");
        imageName = imagePath.substring(index + 1);
        Uri outUri = Uri.fromFile(imageFile);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // Asks for a square 1:1 crop scaled to 640x640 JPEG, with face detection turned off.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 640);
        intent.putExtra("outputY", 640);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, 3);
    }
}
