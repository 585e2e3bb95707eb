/*
 * Screen for writing a supply post (type 0) or a purchase post (type 1) with text, an item name,
 * up to nine images and a location, which is then handed to a bound upload service. onCreate reads
 * the intent flags, restores the image list after recreation, builds the views and loads any
 * cached draft before starting and binding ImageUploadService. publish validates the input, fills
 * the UploadBinder and finishes at once, while the upload continues in the started service.
 * buildSupplyJson writes the same three keys that loadDraft reads back, so drafts round-trip
 * through that JSON shape.
 */
package com.ixrelio.www.supply;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.byl.testemoji.emoji.EmojiEditText;
import com.ixrelio.contentobj.StoneUsedrAddress;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.event.EmptyHolderS;
import com.ixrelio.www.service.ImageUploadService;
import com.ixrelio.www.service.UploadBinder;
import com.ixrelio.www.supply.location.DianPingLocatActivity;
import com.ixrelio.www.utils.DialogUtils;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dortevo.framework.dialog.ImagePicker;
import dortevo.framework.dialog.ImagePickerBuilder;
import dortevo.framework.dialog.ImagePickerCallback;
import com.ixrelio.www.api.AppSettings;
import dortevo.framework.util.DensityUtils;
import dortevo.framework.util.NetworkUtils;
import dortevo.framework.util.ScreenUtils;

public class AddSupplyOrPurchaseActivity extends BasicActivity implements View.OnClickListener, ImagePickerCallback {

    /**
     * Local file paths of the chosen images; the picker, the grid adapter, the draft JSON and the
     * upload all read this one list.
     */
    public ArrayList<String> images = new ArrayList<String>();
    /**
     * Side length in pixels of one grid cell, computed in initViews.
     */
    int imageSize;
    private ImageView backButton;
    private TextView submitButton;
    private GridView imageGrid;
    ImageGridAdapter imageAdapter;
    private EmojiEditText contentEdit;
    private TextView locationView;
    EditText nameEdit;
    TextView wordCountView;
    private int spacing;
    private String picturePath;
    /**
     * publish calls this without a null check and this class never assigns it, so it must be set
     * before the submit button is used; connection is built with this activity.
     */
    UploadBinder publisher;
    /**
     * When true, the first image comes from the PATH extra, no draft is loaded, and a successful
     * publish also opens SupplyAndPurchaseActivity with TYPE 1.
     */
    private boolean fromMatch;
    /**
     * Set on recreation so initViews does not append cached draft images to the restored list.
     */
    private boolean restored;
    private StoneUsedrAddress address;
    private ServiceConnection connection = new AddSupplyServiceConnection(this);
    private String location = "";
    private boolean isSupply = true;
    /**
     * 0 for supply and 1 for purchase; it selects the draft cache entry and matches the upload
     * type set in publish.
     */
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);
        isSupply = getIntent().getBooleanExtra("is_supply", true);
        fromMatch = getIntent().getBooleanExtra("from_match",false);
        if (fromMatch) {
            images.add(getIntent().getStringExtra("PATH"));
        }
        if (savedInstanceState != null) {
            // The saved list replaces the one built above. That saved list already held the PATH
            // image, so the image is not added twice after recreation.
            images = savedInstanceState.getStringArrayList("IMAGES");
            picturePath = savedInstanceState.getString("PATH");
            restored = true;
        }
        type = isSupply ? 0 : 1;
        AppSettings.getInstance().showGuide(this, "app_setting_share_path", "add_supply_and_purchase_guid", true, new int[]{R.drawable.ic_tip0, R.drawable.ic_tip1, R.drawable.ic_tip2});
        initViews();
        bindListeners();
        // The service is started as well as bound, so it keeps running after onDestroy unbinds it
        // and the upload outlives this activity.
        Intent intent = new Intent(this, ImageUploadService.class);
        startService(intent);
        bindService(intent,connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList("IMAGES", images);
        outState.putString("PATH", picturePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        savedInstanceState.putStringArrayList("IMAGES", images);
        savedInstanceState.putString("PATH", picturePath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindService(connection);
    }

    /**
     * Called through the permission proxy when request 60 is granted. The picker allows up to nine
     * images and the camera, opens in the last directory and preselects the current list; its
     * results arrive in onImagesConfirmed or onImageSelected.
     */
    @PermissionGrant(60)
    public void openImagePicker() {
        final ImagePicker picker = new ImagePickerBuilder().setMaxPictureNumber(9)
                .setOpenCamera(true).setImgDirPath(picturePath).setSelectedImages(images).build();
        picker.setCallback(this);
        picker.show(getSupportFragmentManager(), "imagePiker");
    }

    @PermissionDenied(60)
    public void onImagePermissionDenied() {

    }

    private void bindListeners() {
        locationView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        imageGrid.setOnItemClickListener(new PhotoGridItemClickListener(this));
        contentEdit.addTextChangedListener(new RemainingCountWatcher(this));
        nameEdit.addTextChangedListener(new MaxLengthWatcher(this));
    }

    private void openLocationPicker() {
        Intent locationIntent = new Intent(this, DianPingLocatActivity.class);
        String locatName = ((TextView) findViewById(R.id.locat_name)).getText().toString();
        // The label shows the placeholder "location" until a place is chosen, and only a real name
        // is passed to the picker.
        if(!locatName.equals("所在位置")){
            locationIntent.putExtra("NAME", locatName);
        }
        locationIntent.putExtra("recieve_address",address);
        locationIntent.putExtra("ADDRESS", location);
        // Request code 1 is the one onActivityResult checks for both outcomes.
        startActivityForResult(locationIntent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK, the place name is cut at its first "(". For example, "Park (North Gate)"
        // becomes "Park ", keeping the trailing space.
        if (data != null && requestCode == 1 && resultCode == Activity.RESULT_OK) {
            address = data.getParcelableExtra("LOCAT");
            String name = address.getName();
            int pos = name.indexOf("(");
            if (pos != -1) {
                name = name.substring(0, pos);
            }
            TextView locationView = (TextView) findViewById(R.id.locat_name);
            locationView.setText(name);
        }
        // A cancel that still returns data clears the chosen address and shows the plain text of
        // the LOCAT extra.
        if (data != null && requestCode == 1 && resultCode == Activity.RESULT_CANCELED) {
            address = null;
            String name = data.getStringExtra("LOCAT");

            TextView locationView = (TextView) findViewById(R.id.locat_name);
            locationView.setText(name);
        }
    }

    private void initViews() {
        TextView title = (TextView) findViewById(R.id.title_tv);
        title.setText(isSupply ? "供应信息" : "求购信息");
        findViewById(R.id.title_share).setVisibility(View.GONE);
        backButton = (ImageView) findViewById(R.id.title_back);
        backButton.setImageResource(R.drawable.new_back);
        submitButton = (TextView) findViewById(R.id.commit_tv);
        submitButton.setVisibility(View.VISIBLE);
        submitButton.setText("完成");

        imageGrid = (GridView) findViewById(R.id.gridView);
        ViewGroup.LayoutParams lps = imageGrid.getLayoutParams();
        spacing = DensityUtils.dip2px(this, 3.0F);
        int screenWidth = ScreenUtils.getScreenWidth(this);
        // For example, with a 1080 px screen and 9 px spacing, each cell is (1080 - 45) / 4 = 258
        // px, and the grid height is 258 * 3 + 36 = 810 px, enough for three rows with spacing
        // around them.
        imageSize = (screenWidth - spacing * 5) / 4;
        lps.height = imageSize * 3 + spacing * 4;
        imageGrid.setLayoutParams(lps);
        imageAdapter = new ImageGridAdapter(this);
        imageGrid.setAdapter(imageAdapter);

        contentEdit = (EmojiEditText) findViewById(R.id.upload_content_edit);
        contentEdit.setHint(isSupply ? "请输入供应信息..." : "请输入求购信息...");
        locationView = (TextView) findViewById(R.id.locat_name);
        wordCountView = (TextView) findViewById(R.id.remain_tv);
        nameEdit = (EditText) findViewById(R.id.stoneName_edit);

        // A draft is loaded only on a fresh open; a match image or restored state takes precedence
        // over the cache.
        if (!fromMatch && !restored) {
            String content = readCache(type);
            if (content != null) {
                loadDraft(content);
            }
        }
    }

    @Override
    public void onImagesConfirmed(List<String> images, String directory) {
        this.images.clear();
        this.images.addAll(images);
        picturePath = directory;
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onImageSelected(String imagePath) {
        images.add(imagePath);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                // Same rule as onBackPressed: with no text, no name and no images, the screen
                // leaves directly; otherwise the save-or-discard dialog is shown.
                if (TextUtils.isEmpty(contentEdit.getText()) && TextUtils.isEmpty(nameEdit.getText()) && images.size() == 0) {
                    super.onBackPressed();
                    overridePendingTransition(0, R.anim.slide_to_right);
                } else {
                    showDiscardDialog();
                }
                break;
            case R.id.commit_tv:
                publish();
                // deleteSingle runs after publish returns, including when publish stopped at a
                // validation check.
                deleteSingle(type);
                break;
            case R.id.locat_name:
                openLocationPicker();
                break;
        }
    }

    /**
     * Checks run in order: no images and empty text, then no network, then any image file that no
     * longer exists on disk, then text that is exactly "null". Each failure shows a toast and
     * returns before anything is uploaded.
     */
    public void publish() {
        String content = contentEdit.getText().toString().trim();
        if (images.size() == 0 && content.equals("")) {
            toast(isSupply ? "供应信息不能为空" : "求购信息不能为空");
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(this)) {
            toast("没有网络，请检查网络");
        } else {
            for (int i = 0; i < images.size(); ++i) {
                File file = new File(images.get(i));
                if (!file.exists()) {
                    toast("存在已删除的图片,请更换要上传的图片");
                    return;
                }
            }
            AppSettings.getInstance().hideSoftInput(this);
            content = contentEdit.getText().toString().trim();
            if (content.equals("null")) {
                toast("发布内容不能为null，请重新输入");
                return;
            }
            String location = this.locationView.getText().toString();
            String name = nameEdit.getText().toString().trim();
            publisher.setUploadType(isSupply ? 0 : 1);
            // notification id taken from the trailing digits of the current time
            String time = String.valueOf(new Date().getTime());
            // The millisecond clock string has 13 digits. For example,
            // "1234567890123".substring(7) is "890123", giving notification id 890123, which fits
            // in an int.
            publisher.setNotifyId(Integer.valueOf(time.substring(7, time.length())));
            publisher.setMessages(content);
            // The placeholder label is sent as an empty location.
            publisher.setLocation(location.equals("所在位置") ? "" : location);
            publisher.setItemName(name);
            publisher.setImages(images);
            publisher.startUpload();
            if (fromMatch){
                startActivity(new Intent(this,SupplyAndPurchaseActivity.class).putExtra("TYPE",1));
            }
            // The activity closes right after startUpload; the bound service carries on with the
            // upload.
            finish();
            overridePendingTransition(0, R.anim.slide_to_right);
            EventBus.getDefault().post(new EmptyHolderS());
        }
    }

    @Override
    public void onBackPressed() {
        if (TextUtils.isEmpty(contentEdit.getText()) && TextUtils.isEmpty(nameEdit.getText()) && images.size() == 0) {
            super.onBackPressed();
            overridePendingTransition(0, R.anim.slide_to_right);
        } else {
            showDiscardDialog();
        }
    }

    private void showDiscardDialog() {
        DialogUtils.getInstance().showDialog(this, "保存提示框", "正在编辑中，退出并保存编辑信息？", "直接退出", "保存并退出", true, new DeleteAndExitListener(this),
                new SaveAndExitListener(this));
    }

    /**
     * Builds the draft JSON by hand, with JSONObject.quote escaping each string. One image gives
     * {"supplyInfo":"a","stoneItemName":"b","images":[{"image":"/p/1.jpg"}]}; no images gives
     * "images":[], and commas appear only between array items.
     */
    protected String buildSupplyJson() {
        StringBuffer json = new StringBuffer();
        String supplyInfo = contentEdit.getText().toString();
        String stoneItemName = nameEdit.getText().toString();
        json.append("{");
        json.append("\"supplyInfo\"").append(":").append(JSONObject.quote(supplyInfo)).append(",");
        json.append("\"stoneItemName\"").append(":").append(JSONObject.quote(stoneItemName)).append(",");
        if (images.size() != 0) {
            json.append("\"images\"").append(":").append("[");
            for (int index = 0; index < images.size(); index++) {
                if (index != images.size() - 1) {
                    json.append("{").append("\"image\"").append(":").append(JSONObject.quote(images.get(index))).append("}").append(",");
                } else {
                    json.append("{").append("\"image\"").append(":").append(JSONObject.quote(images.get(index))).append("}");
                }
            }
            json.append("]");
        } else {
            json.append("\"images\"").append(":").append("[]");
        }
        json.append("}");
        return json.toString();
    }

    /**
     * Parses JSON in the shape buildSupplyJson writes and appends its image paths to images
     * without clearing the list first. A missing key or bad entry throws JSONException, which is
     * logged. The text fields are only set after the loop, so a failure partway can leave some
     * images added but no text.
     */
    private void loadDraft(String draft) {
        try {
            JSONObject json = new JSONObject(draft);
            String info = json.getString("supplyInfo");
            String name = json.getString("stoneItemName");
            JSONArray array = json.getJSONArray("images");
            for (int i = 0; i < array.length(); i++) {
                JSONObject imageObj = array.getJSONObject(i);
                String url = imageObj.getString("image");
                images.add(url);
            }
            contentEdit.setText(info);
            contentEdit.setSelection(info.length());
            nameEdit.setText(name);
            // The remaining character count is 500 minus the loaded text length; for example, a
            // 120 character draft shows 380.
            wordCountView.setText("剩余字数:" + (500 - contentEdit.length()));
            imageAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
