/*
 * Form for adding or editing one temporary inbound slab record
 * (StonePlateTieTemporaryInStoreItem). The user picks a material, which sets the unit labels and
 * conversion ratios; without one, the first dictionary values are used. The form computes area
 * from length, width, piece count and up to three deducted rectangles. Saving builds or updates
 * the record and, when a price is entered, a linked StoneTemporaryFeeItem. Pictures go camera or
 * gallery, then crop (request 3), then upload, and the pending file path survives activity
 * recreation through the saved-state bundle.
 */
package com.ixrelio.www.instoremgr.plate;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.preference.stoneview.ActionSheetBuilder;
import com.ixrelio.contentobj.StoneDataDictionaryTape;
import com.ixrelio.contentobj.StoneDataDictionaryValue;
import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.contentobj.StoneNewContact;
import com.ixrelio.contentobj.StonePlateTieTemporaryInStoreItem;
import com.ixrelio.contentobj.StoneStorage;
import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.contentobj.StoneTemporaryFeeItem;
import com.ixrelio.contentobj.StoneUserHobby;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.adapter.MaterialNameAdapter;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.basicdata.materiel.AddMaterialActivity;
import com.ixrelio.www.basicdata.materiel.MaterialListActivity;
import com.ixrelio.www.model.StoneUser;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.InputFieldHelper;
import com.ixrelio.www.utils.NumberFormatUtil;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.ixrelio.www.api.AppSettings;
import dortevo.framework.dialog.ImageBrowserBuilder;

public class AddPlateMaterielByTieActivity extends BasicActivity {


    private EditText blockIdEdit, userTieIdEdit, pieceNumEdit, miningEdit;
    private TextView tapeView,lengthViewA,lengthViewB,lengthViewC,lengthViewD, lengthViewE, lineView,colorView,areaView;
    EditText lengthEdit, deductionLengthEdit, deductionLength2Edit, deductionLength3Edit, widthEdit,
            deductionWidthEdit,deductionWidth2Edit,deductionWidth3Edit, heightEdit, areaEdit ,cargoValueEdit,priceEdit;

    private TextView sideLabelA, sideLabelB, sideLabelC, sideLabelD;
    TextView uploadStatusView;
    /**
     * Option lists filled by loadDictionaries; element 0 of each list is the default shown when no
     * material is selected, so each dictionary needs at least one value.
     */
    private ArrayList<String[]> dictionaryOptions = new ArrayList<>();


    /**
     * Conversion factors set by refreshMaterialFields from the material's units or the default
     * units. lengthRatio is applied to length×width products in updateTotalPrice, widthRatio
     * scales every linear measure, and areaRatio scales the area field. All three stay 1 until
     * units are applied.
     */
    private double lengthRatio = 1, widthRatio = 1, areaRatio = 1;

    private String imagePath;              // 图片路径
    private String imageName;              // 图片名称
    /**
     * Target file of the current camera capture or crop. cropImage replaces it with the crop
     * output, and it is written to the saved-state bundle so a camera result can still find it
     * after recreation.
     */
    private File cameraImageFile;
    /**
     * Server path of the uploaded picture; non-null enables preview and overrides the material
     * image URL when saving.
     */
    public String uploadedImageUrl;
    /**
     * Code of the temporary inbound document from the launching intent, stored on a new item and
     * on any purchase fee row.
     */
    private String temporaryId;

    /**
     * Record being edited, loaded by readIntent from the temporary_item extra; null means a new
     * record, which validateInput constructs.
     */
    StonePlateTieTemporaryInStoreItem tieItem;
    /**
     * Index into storages and storageNames; -1 means none selected, so the saved storage code and
     * name become empty strings.
     */
    int selectedStorageIndex = -1;
    ArrayList<StoneStorage> storages;
    AutoCompleteTextView materialNameInput;
    String[] storageNames;
    TextView storageNameView;
    StoneMaterial material;
    /**
     * materials and materialNames are parallel lists: materialNames.get(i) is the name of
     * materials.get(i), and loadMaterials rebuilds both together.
     */
    ArrayList<StoneMaterial> materials=new ArrayList<>();
    private  ArrayList<String> materialNames = new ArrayList<>();
    String imageBrowseTitle;
    StoneStorehouse storehouse;
    private String materielListId = null;

    /**
     * Set from the is_buy extra; only then is a buyer contact looked up and the purchase-price row
     * allowed to show.
     */
    private boolean isBuy;
    private StoneNewContact buyerContact;
    /**
     * Maps each preference key from R.array.user_instore_plate_hobby to the layout row it
     * controls; filled by bindViewMap.
     */
    private Map<String, View> hobbyViews = new HashMap<>();

    double lengthSum, widthSum, heightSum, areaSum, priceSum, amountSum;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_plate_materiel);
        AppSettings.getInstance().showGuide(this, "app_setting_share_path", "instore_add_materiel_guide", true, new int[]{R.drawable.app_guild_add_plate_materiel_0, R.drawable.app_guild_add_plate_materiel_1, R.drawable.app_guild_add_plate_materiel_2});

        // Order matters here. Materials, intent data and dictionaries must be loaded before
        // loadTemporaryItem and refreshMaterialFields, which read tieItem, storages and
        // dictionaryOptions. Listeners are attached only after the form is filled, so text
        // watchers do not fire for the programmatic setText calls. bindViewMap runs after
        // readIntent because row visibility depends on isBuy and the buyer contact.
        bindViews();
        setupTitleBar();

        loadMaterials();
        readIntent();
        loadDictionaries();
        loadTemporaryItem();
        refreshMaterialFields();

        bindListeners();
        bindViewMap();
        // Restores the image file, path and name written by onSaveInstanceState, so a camera or
        // crop result arriving after recreation can still be cropped and uploaded.
        if(savedInstanceState!=null){
            cameraImageFile = (File) savedInstanceState.getSerializable("File");
            imagePath = savedInstanceState.getString("Path");
            imageName = savedInstanceState.getString("Name");
        }
    }



    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending image file, path and name across recreation, which can happen while
        // the camera or crop screen is in front.
        outState.putSerializable("File", cameraImageFile);
        outState.putString("Path", imagePath);
        outState.putString("Name", imageName);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        savedInstanceState.putSerializable("File", cameraImageFile);
        savedInstanceState.putString("Path", imagePath);
        savedInstanceState.putString("Name", imageName);
    }

    private void bindViewMap() {

        // Keys are matched by position: the array must hold at least 14 entries in the same order
        // as the rows below, and each key is compared with StoneUserHobby hobby codes.
        String[] keys = getResources().getStringArray(R.array.user_instore_plate_hobby);

        hobbyViews.put(keys[0], findViewById(R.id.ll_add_plate_image));
        hobbyViews.put(keys[1], findViewById(R.id.ll_add_plate_userTieId));
        hobbyViews.put(keys[2], findViewById(R.id.ll_add_plate_width));
        hobbyViews.put(keys[3], findViewById(R.id.ll_add_plate_length));
        hobbyViews.put(keys[4], findViewById(R.id.ll_add_plate_deductionLength2));
        hobbyViews.put(keys[5], findViewById(R.id.ll_add_plate_deductionLength3));
        hobbyViews.put(keys[6], findViewById(R.id.ll_add_plate_deductionWidth2));
        hobbyViews.put(keys[7], findViewById(R.id.ll_add_plate_deductionWidth3));
        hobbyViews.put(keys[8], findViewById(R.id.ll_add_plate_height));
        hobbyViews.put(keys[9], findViewById(R.id.ll_add_plate_area));
        hobbyViews.put(keys[10], findViewById(R.id.ll_add_plate_cargoValue));
        hobbyViews.put(keys[11], findViewById(R.id.ll_add_plate_mining));
        hobbyViews.put(keys[12], findViewById(R.id.ll_add_plate_price));
        hobbyViews.put(keys[13], findViewById(R.id.ll_add_plate_buildingArea));

        // Called only after the map is filled, because applyHobbyVisibility finds rows through
        // hobbyViews.
        applyHobbyVisibility();

    }

    /**
     * Shows or hides form rows from the logged-in user's saved preferences of hobby type
     * user_plate_instore_hobby. A value of "true" shows the row and any other value hides it;
     * codes without a mapped row are skipped. With no saved preferences the method returns early,
     * so the layout's own visibility, separators included, stays as it is.
     */
    private void applyHobbyVisibility() {
        StoneUser user = getCurrentLoginUser();
        ArrayList<StoneUserHobby> queryList = ActiveRecordHelper.getInstance().queryList(StoneUserHobby.class,
                "hobbyType=? and userName=?",
                "user_plate_instore_hobby",
                user.getUserCode());
        int size = queryList.size();
        if (queryList == null || queryList.size() == 0) return;
        for (int i = 0; i < size; i++) {
            StoneUserHobby stoneUserHobby = queryList.get(i);
            String hobbyCode = stoneUserHobby.getHobbyCode();
            String hobbyValue = stoneUserHobby.getHobbyValue();
            View view = hobbyViews.get(hobbyCode);
            if (hobbyValue.equals("true")) {
                // The purchase-price row is special. Even when the preference enables it, it shows
                // only for purchases. The price field is editable only with a buyer contact;
                // otherwise it is disabled with a hint that no supplier is selected.
                if (hobbyCode.equals("采购价")) {
                    view.setVisibility(isBuy ? View.VISIBLE : View.GONE);
                    priceEdit.setEnabled(this.buyerContact != null);
                    priceEdit.setHint(this.buyerContact == null ? "未选择供应商" : "");
                } else if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            } else {
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            }
        }

        // Separators and group containers follow the rows inside them. Split 3 shows only when
        // both the area and cargo-value rows are visible, and their group hides only when both are
        // hidden. The same rule applies below to the mining and price rows with split 4.
        if (findViewById(R.id.ll_add_plate_area).getVisibility() != View.GONE && findViewById(R.id.ll_add_plate_cargoValue).getVisibility() != View.GONE) {
            findViewById(R.id.v_add_plate_split_3).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.v_add_plate_split_3).setVisibility(View.GONE);
        }

        if (findViewById(R.id.ll_add_plate_mining).getVisibility() != View.GONE && findViewById(R.id.ll_add_plate_price).getVisibility() != View.GONE) {
            findViewById(R.id.v_add_plate_split_4).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.v_add_plate_split_4).setVisibility(View.GONE);
        }

        if (findViewById(R.id.ll_add_plate_area).getVisibility() == View.GONE&&findViewById(R.id.ll_add_plate_cargoValue).getVisibility()==View.GONE) {
            findViewById(R.id.ll_add_plate_liangcai).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ll_add_plate_liangcai).setVisibility(View.VISIBLE);
        }

        if (findViewById(R.id.ll_add_plate_mining).getVisibility() == View.GONE&&findViewById(R.id.ll_add_plate_price).getVisibility()==View.GONE) {
            findViewById(R.id.ll_add_plate_nk).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ll_add_plate_nk).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reloads every StoneMaterial. materialNames is cleared and refilled in place rather than
     * replaced, so it stays the same list object that setupMaterialAutoComplete passes to the
     * adapter. It runs again after a material is chosen or created.
     */
    private void loadMaterials() {
        materials = ActiveRecordHelper.getInstance().queryList(StoneMaterial.class, "", "");
        materialNames.clear();
        for (int i = 0; i < materials.size(); i++) {
            materialNames.add(materials.get(i).getMaterialName());
        }
    }

    private void bindListeners() {
        //保存
        findViewById(R.id.btn_save).setOnClickListener(new TieSaveClickListener(this));
        //引用物料
        findViewById(R.id.btn_add_from_materiellist).setOnClickListener(new TieSelectClickListener(this));
        //提交
        findViewById(R.id.btn_add_to_detail).setOnClickListener(new TieSubmitClickListener(this));

        //新增物料
        findViewById(R.id.btn_add_new_materiellist).setOnClickListener(new TieImportClickListener(this));
        //返回
        findViewById(R.id.iv_choice_project_quotation_title_return).setOnClickListener(new TieFinishClickListener(this));
        heightEdit.addTextChangedListener(new TieHeightWatcher(this));
        lengthEdit.addTextChangedListener(new TieLengthResetWatcher(this));
        widthEdit.addTextChangedListener(new TieWidthResetWatcher(this));

        //扣除
        deductionLengthEdit.addTextChangedListener(new TieFirstLengthWatcher(this));
        deductionWidthEdit.addTextChangedListener(new TieLeftWidthWatcher(this));
        deductionLength2Edit.addTextChangedListener(new TieLeftLengthWatcher(this));
        deductionWidth2Edit.addTextChangedListener(new TieRightWidthWatcher(this));
        deductionLength3Edit.addTextChangedListener(new TieRightLengthWatcher(this));
        deductionWidth3Edit.addTextChangedListener(new TieCenterWidthWatcher(this));

        //右上确定
        findViewById(R.id.tv_add_title_ok).setOnClickListener(new TieConfirmClickListener(this));
        //选择库位
        findViewById(R.id.ll_add_materiel_by_tie_section).setOnClickListener(new TieStorageClickListener(this));

        pieceNumEdit.addTextChangedListener(new TieRefreshWatcher(this));
        priceEdit.addTextChangedListener(new TieNameLimitWatcher(this));
        cargoValueEdit.addTextChangedListener(new TieCodeLimitWatcher(this));
        areaEdit.addTextChangedListener(new TieRemarkLimitWatcher(this));
        //右上编辑
        findViewById(R.id.iv_add_title_attribute).setOnClickListener(new TieAttributeClickListener(this));
    }


    /**
     * Treats an empty field as 0 and empties the field with a toast when the count exceeds 99; for
     * example "120" is cleared while "99" passes.
     */
    protected void validatePieceNum() {
        String unparsedNum = pieceNumEdit.getText().toString().trim();
        String inputValue = unparsedNum.equals("") ? "0" : unparsedNum;
        int value = Integer.valueOf(inputValue);
        if (value > 99) {
            toast("片数最多只能99片");
            pieceNumEdit.setText("");
            pieceNumEdit.setSelection(pieceNumEdit.length());
            return;
        }
    }

    /**
     * 上传图片
     */
    final void showImageChooser() {
        ActionSheetBuilder actionSheetBuilder = new ActionSheetBuilder(this, getSupportFragmentManager());
        actionSheetBuilder.setCancelableOnTouchOutside(true)
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("查看", "相册", "拍照")
                .setListener(new TieSourceSheetListener(this))
                .show();
    }

    /**
     * Maps the action sheet choice: 1 previews the uploaded image, 2 opens the gallery, and 3 asks
     * for storage and camera permissions with request code 60. For code 60 the permission proxy
     * then calls onCameraPermissionGranted, which opens the camera. Other indexes do nothing.
     */
    void pickImageSource(int index) {
        if (index == 1) {
            previewImage();
        } else if (index == 2) {
            pickFromGallery();
        } else if (index == 3) {
            MPermissions.requestPermissions(this, 60, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }


    @PermissionGrant(60)
    public void onCameraPermissionGranted() {

        startCamera();

    }

    /**
     * A denial ends the camera flow with no message.
     */
    @PermissionDenied(60)
    public void onCameraPermissionDenied() {
    }

    /**
     * Creates the plateimage folder on external storage if needed. The capture is named after the
     * current time in milliseconds so successive shots get distinct files. The result returns with
     * request code 1, and onActivityResult crops this file.
     */
    protected void startCamera() {
        String imageDir = Environment.getExternalStorageDirectory().toString() + "/plateimage";
        File imageDirFile = new File(imageDir);
        if (!imageDirFile.exists()) {
            imageDirFile.mkdirs();
        }
        String name = System.currentTimeMillis() + ".jpg";
        cameraImageFile = new File(imageDirFile, name);
        Uri imageUri = Uri.fromFile(cameraImageFile);
        Intent imageCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        imageCapture.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(imageCapture, 1);
    }

    protected void pickFromGallery() {
        // The result comes back with request code 2 and the picked image's content URI in the
        // intent data, which is then cropped.
        Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(gallery, 2);
    }

    protected void previewImage() {
        // Preview needs a finished upload; before that only a toast is shown.
        if (uploadedImageUrl == null) {
            toast("请先上传图片");
        } else {
            new ImageBrowserBuilder()
                    .setHeader("http://api.inventory.example")
                    .setUrl(uploadedImageUrl)
                    .setThumbUrl(imageBrowseTitle)
                    .build().show(getSupportFragmentManager(), "imageBrowser");
        }

    }

    /**
     * Recomputes the area as (length × width − sum of deducted rectangles) × pieces, each product
     * scaled by lengthRatio. A deduction counts only when both its length and width are filled.
     * Example with lengthRatio 1: length 2, width 1.5, 3 pieces and one deduction of 0.5 × 0.4
     * gives (3.0 − 0.2) × 3 = 8.4, shown as "8.400". An empty length, width or piece count clears
     * the area instead.
     */
    protected void updateTotalPrice() {
        if (lengthEdit.length() == 0 || widthEdit.length() == 0) {
            areaEdit.setText("");
        } else if(pieceNumEdit.length()==0){
            areaEdit.setText("");
            return;
        }else {
            int pieceNum = Integer.valueOf(pieceNumEdit.getText().toString());
            double deduction = 0;
            if (deductionLengthEdit.length() > 0 && deductionWidthEdit.length() > 0) {
                deduction += parseMeasure(deductionLengthEdit, 1) * parseMeasure(deductionWidthEdit, 1) * lengthRatio;
            }
            if (deductionLength2Edit.length() > 0 && deductionWidth2Edit.length() > 0) {
                deduction += parseMeasure(deductionLength2Edit, 1) * parseMeasure(deductionWidth2Edit, 1) * lengthRatio;
            }
            if (deductionLength3Edit.length() > 0 && deductionWidth3Edit.length() > 0) {
                deduction += parseMeasure(deductionLength3Edit, 1) * parseMeasure(deductionWidth3Edit, 1) * lengthRatio;
            }

            double singleArea = (Double.valueOf(lengthEdit.getText().toString())) * (Double.valueOf(widthEdit.getText().toString())) * lengthRatio;
            DecimalFormat df;
            // The pattern depends on the single-piece area. "###.000" drops the leading zero, so
            // areas of 1 or less use "0.000", which prints 0.400 instead of .400.
            if (singleArea > 1) {
                df = new DecimalFormat("###.000");
            } else {
                df = new DecimalFormat("0.000");
            }
            areaEdit.setText("" + df.format((singleArea - deduction) * pieceNum));
        }

    }

    // 保存
    protected void save() {

        // validateInput both checks the form and builds or updates tieItem, and it may already
        // save a purchase fee row. Only when it succeeds is the item saved and RESULT_OK returned.
        if (validateInput()) {
            // Applied after validateInput because the edit path there sets the URL to the material
            // image; an uploaded picture must take precedence.
            if (uploadedImageUrl != null) {
                tieItem.setUrl(uploadedImageUrl);
            }
            tieItem.save();
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Checks material, piece count, length, width and height in that order, stopping at the first
     * failure with a toast and false. On success it converts all measures with the current ratios
     * and writes them into tieItem, creating the item for a new record. Callers depend on it to
     * fill tieItem, not only to check input.
     */
    private boolean validateInput() {
        if (material == null) {
            toast("请选择物料");
            return false;
        }
        String pieceNumString = pieceNumEdit.getText().toString().trim();
        if (pieceNumString.equals("")) {
            toast("请输入片数");
            return false;
        }

        // startsWith("0") rejects leading zeros as well as zero itself: "0" and "05" both fail,
        // while "10" passes.
        if (pieceNumString.startsWith("0") || Integer.valueOf(pieceNumString) == 0) {
            toast("片数不能为0");
            return false;
        }
        if (lengthEdit.length() == 0) {
            toast("请输入长度");
            return false;
        }
        if (widthEdit.length() == 0) {
            toast("请输入宽度");
            return false;
        }

        if (heightEdit.length() == 0) {
            toast("请输入厚度");
            return false;
        }
        //物料编码
        String materielCode = material.getMaterialCode();
        //物料类别
        String materielSpecies = material.getMaterialSpecies();
        //汰号
        String userTieId = userTieIdEdit.getText().toString().trim();
        //物料名称
        String materielName = material.getMaterialName();
        //花纹
        String materielType = material.getMaterialTape();
        //良品
        String materielStatus;
        if (isQualityGood()) {
            materielStatus = "良品";
        } else {
            materielStatus = "不良品";
        }
        //库位编码
        String storageCode = "";
        String storageName = "";
        // Storage code and name stay empty unless the store has storages and one is selected.
        if(storages!=null&&storages.size()>0&&selectedStorageIndex!=-1){
            storageCode = storages.get(selectedStorageIndex).getStorageCode();
            storageName = storages.get(selectedStorageIndex).getStorageName();
        }
        //长
        double length = parseMeasure(lengthEdit, widthRatio);
        //宽
        double width = parseMeasure(widthEdit, widthRatio);
        //厚
        double height = parseMeasure(heightEdit, widthRatio);
        // Checked on the converted value, so input such as "0" or "0.0" passes the empty check
        // above but fails here.
        if (height == 0) {
            toast("厚度不能为0");
            return false;
        }
        //片数
        int pieceNum = Integer.valueOf(pieceNumEdit.getText().toString().equals("") ? "0" : pieceNumEdit.getText().toString());
        //面积
        double area = parseMeasure(areaEdit, areaRatio);

        double deductionLength = parseMeasure(deductionLengthEdit, widthRatio);
        double deductionWidth = parseMeasure(deductionWidthEdit, widthRatio);
        double deductionLength2 = parseMeasure(deductionLength2Edit, widthRatio);
        double deductionWidth2 = parseMeasure(deductionWidth2Edit, widthRatio);
        double deductionLength3 = parseMeasure(deductionLength3Edit, widthRatio);
        double deductionWidth3 = parseMeasure(deductionWidth3Edit, widthRatio);

        //颜色
        String color = material.getColor();
        //线
        String line = material.getLine();
        //大漫
        String mining = miningEdit.getText().toString();
        //货物价值
        String cargoValue = cargoValueEdit.getText().toString();
        //物料附图
        String materielImage = material.getImageUrl();
        //单价
        double price = parseMeasure(priceEdit, 1);
        //金额
        double amount = price;

        String temproaryCode = this.temporaryId;

        // Generated only once per screen, so repeated validation of a new record reuses the same
        // id for the item and its fee row.
        if (materielListId == null) {
            materielListId = generateMaterielListId();
        }
        String blockId = blockIdEdit.getText().toString().trim();
        // New record: a purchase fee row is saved right away when a price is entered, linked
        // through materielListId. The item itself is only constructed here, and save() persists
        // it.
        if (tieItem == null) {
            // String.valueOf(0.0) is "0.0", so only an exact zero price skips the fee, which is
            // also what an empty price field yields.
            if(!String.valueOf(price).equals("0.0")){
                String tempFeeCode = generateFeeCode();
                StoneTemporaryFeeItem item = new StoneTemporaryFeeItem(temporaryId,
                        tempFeeCode, buyerContact.getContactParentCode(), buyerContact.getContactName(), "BFSYSTEM00001"
                        , "采购费", "采购大板:" + material.getMaterialName() + "1匝(" + pieceNum + "片)花费" + NumberFormatUtil.getInstance().formatNumber(price, 2) + "元。",
                        false, price, "数量", 1.0, price, true);
                item.setMaterielListId(materielListId);
                item.save();
            }
            // temporaryId and materielListId link the new item to its document and to any fee row
            // saved above.
            tieItem = new StonePlateTieTemporaryInStoreItem(temproaryCode, materielListId
                    , materielCode
                    , materielName
                    , materielSpecies
                    , userTieId
                    , materielType
                    , materielStatus
                    , storageCode
                    , storageName
                    , length
                    , width
                    , height
                    , pieceNum
                    , 0.0
                    , 0.0
                    , area
                    , color, line
                    , mining, deductionLength, deductionWidth, cargoValue, materielImage, price, amount, blockId,
                    deductionLength2, deductionWidth2, deductionLength3, deductionWidth3
            );
        } else {
            //用户修改之后的采购费
            new com.activeandroid.query.Delete()
                    .from(StoneTemporaryFeeItem.class)
                    .where("materielListId=?", tieItem.getTemporaryCode())
                    .execute();
            // Editing replaces the fee rather than updating it. Rows matched by the item's
            // temporary code are deleted above, and a new one is saved only for a non-zero price,
            // so clearing the price removes the fee.
            if(!String.valueOf(price).equals("0.0")){
                String tempFeeCode = generateFeeCode();
                StoneTemporaryFeeItem item = new StoneTemporaryFeeItem(temporaryId,
                        tempFeeCode, buyerContact.getContactParentCode(), buyerContact.getContactName(), "BFSYSTEM00001"
                        , "采购费", "采购大板:" + material.getMaterialName() + "1匝(" + pieceNum + "片)花费" + NumberFormatUtil.getInstance().formatNumber(price, 2) + "元。",
                        false, price, "数量", 1.0, price, true);
                item.setMaterielListId(tieItem.getTemporaryCode());
                item.save();
            }
            // Copies the recomputed form values onto the loaded item, which save() then writes.
            tieItem.setMaterielCode(materielCode);
            tieItem.setMaterielName(materielName);
            tieItem.setMaterielType(materielType);
            tieItem.setUserTieId(userTieId);
            tieItem.setMaterielStatus(materielStatus);
            tieItem.setStorageCode(storageCode);
            tieItem.setStorageName(storageName);
            tieItem.setLength(length);
            tieItem.setDeductionLength(deductionLength);
            tieItem.setDeductionLength2(deductionLength2);
            tieItem.setDeductionLength3(deductionLength3);
            tieItem.setWidth(width);
            tieItem.setDeductionWidth(deductionWidth);
            tieItem.setDeductionWidth2(deductionWidth2);
            tieItem.setDeductionWidth3(deductionWidth3);

            tieItem.setPieceNum(pieceNum);
            tieItem.setHeight(height);
            tieItem.setArea(area);
            tieItem.setColor(color);
            tieItem.setLine(line);
            tieItem.setMining(mining);
            tieItem.setCargoValue(cargoValue);
            tieItem.setUrl(materielImage);
            tieItem.setPrice(price);
            tieItem.setAmount(amount);
            tieItem.setBlockId(blockId);
        }
        return true;
    }


    /**
     * Returns 0 for an empty field; otherwise it returns the parsed number times ratio, so "2.5"
     * with ratio 10 gives 25.0. Text that is not a number makes Double.valueOf throw
     * NumberFormatException.
     */
    final double parseMeasure(EditText editText, double ratio) {
        if (editText.length() == 0) return 0;
        return Double.valueOf(editText.getText().toString()) * ratio;
    }

    private String generateFeeCode() {
        return ActiveRecordHelper.getInstance().nextTemporaryFeeCode();
    }

    private String generateMaterielListId() {
        return ActiveRecordHelper.getInstance().nextPlateTieTemporaryCode();
    }

    private boolean isQualityGood() {
        // Quality is read from the good radio button only; when it is unchecked, the defective
        // status is saved.
        return ((RadioButton) findViewById(R.id.rb_good)).isChecked();
    }

    /**
     * Sets both radio buttons explicitly so the pair always shows opposite states.
     */
    private void setQualityChecked(boolean checked) {
        ((RadioButton) findViewById(R.id.rb_good)).setChecked(checked);
        ((RadioButton) findViewById(R.id.rb_bad)).setChecked(!checked);
    }

    /**
     * 打开新增物料
     */
    protected void openAddMaterial() {
        // Returns with request code 19, and onActivityResult reads the materiel_code extra to
        // select the new material.
        startActivityForResult(new Intent(this, AddMaterialActivity.class), 19);
    }

    /**
     * 打开物料列表
     */
    protected void openMaterialList() {
        Intent intent = new Intent(this, MaterialListActivity.class);
        intent.putExtra("IS_INSTORE",true);
        // The chosen material comes back with request code 18 and the materiel_code extra.
        startActivityForResult(intent, 18);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The image steps run only for results that were not cancelled. Codes 1 (camera) and 2
        // (gallery) both lead to cropping, and code 3 is the crop result, which starts the upload.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case 1:
                    // cameraImageFile is null if it was never set or was not restored, and the
                    // user is then told the file path is missing.
                    if (cameraImageFile != null) {
                        Uri uri = Uri.fromFile(cameraImageFile);
                        cropImage(uri);
                    } else {
                        toast("文件路径不存在，请重试");
                    }

                    break;
                case 2:
                    Uri uri = data.getData();
                    cropImage(uri);
                    break;
                case 3://上传图片
                    uploadImage(data);
                    break;
                default:
                    break;
            }
        }
        // Checked for any returned data, whatever the result code. Code 20 re-applies row
        // visibility from the preferences. Codes 18 and 19 load the chosen material by code,
        // reload the material names and redraw units and ratios.
        if (data != null) {
            if (requestCode == 20) {
                applyHobbyVisibility();
            } else {

                String materialCode = data.getStringExtra("materiel_code");
                if (materialCode != null) {
                    if (requestCode == 18) {
                        material = ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class, "materialCode=?", materialCode);
                        loadMaterials();
                        refreshMaterialFields();
                    } else if (requestCode == 19) {
                        material = ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class, "materialCode=?", materialCode);
                        loadMaterials();
                        refreshMaterialFields();
                    }
                }
            }
        }
    }

    /**
     * 选择库位
     */
    protected void chooseStorage() {


        // storages comes from readIntent and is empty when the store has no storage locations; the
        // user is then told to create one first.
        if (storages.size() == 0) {
            toast("当前仓库没有任何库位，请先创建！");
        } else {
            chooseItem("选择库位", storages, selectedStorageIndex, new TieStorageSelectListener(this));
        }


    }

    /**
     * 功能：取到当前对象
     */
    private void loadTemporaryItem() {
        // Edit mode only. The material is reloaded by its code, and refreshMaterialFields runs
        // before fillFormFromItem because the stored values are converted with the ratios it sets.
        if (tieItem != null) {

            material = ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class, "materialCode=?", tieItem.getMaterielCode());
            refreshMaterialFields();
            fillFormFromItem();
            // Only URLs starting with the server upload path count as an uploaded picture. Other
            // values, such as a material image URL copied on save, leave the upload state unset.
            if (tieItem.getUrl() != null && tieItem.getUrl().startsWith("/upload/content/inbound")) {
                uploadedImageUrl = tieItem.getUrl();
                uploadStatusView.setText("已上传");
            }
        }
        // Runs in both new and edit mode, after loadMaterials has filled materialNames.
        setupMaterialAutoComplete();
    }

    /**
     * 功能：自动匹配物料名称
     */
    private void setupMaterialAutoComplete() {
        MaterialNameAdapter nameMatchAdapter = new MaterialNameAdapter(this, materialNames, 5);
        materialNameInput.setDropDownWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Suggestions start after a single typed character.
        materialNameInput.setThreshold(1);
        materialNameInput.setAdapter(nameMatchAdapter);
        materialNameInput.setOnItemClickListener(new TieMaterialItemClickListener(this));
        materialNameInput.addTextChangedListener(new TieMaterialNameWatcher(this));
    }

    /**
     * 功能：设置默认值
     */
    protected void fillDefaultFields() {
        // Same unit and ratio setup as refreshMaterialFields, but it leaves the name input and the
        // four side labels untouched.
        if (material == null) {
            tapeView.setText("");

            lengthViewA.setText(dictionaryOptions.get(0)[0]);
            lengthViewD.setText(dictionaryOptions.get(0)[0]);

            lengthViewB.setText(dictionaryOptions.get(0)[0]);
            lengthViewE.setText(dictionaryOptions.get(0)[0]);

            lengthViewC.setText(dictionaryOptions.get(0)[0]);

            areaView.setText(dictionaryOptions.get(1)[0]);
            lineView.setText(dictionaryOptions.get(2)[0]);
            colorView.setText(dictionaryOptions.get(3)[0]);

            lengthRatio = AppSettings.getInstance().getConversionFactor(dictionaryOptions.get(0)[0], dictionaryOptions.get(1)[0]);
            widthRatio = AppSettings.getInstance().getLengthFactor(dictionaryOptions.get(0)[0]);
            areaRatio = AppSettings.getInstance().getAreaFactor(dictionaryOptions.get(1)[0]);

        } else {

            tapeView.setText(material.getMaterialTapeValue());


            lengthViewA.setText(material.getLengthValue());
            lengthViewD.setText(material.getLengthValue());

            lengthViewB.setText(material.getLengthValue());
            lengthViewE.setText(material.getLengthValue());

            lengthViewC.setText(material.getLengthValue());

            areaView.setText(material.getAreaValue());

            lineView.setText(material.getLineValue());
            colorView.setText(material.getColorValue());

            lengthRatio = AppSettings.getInstance().getConversionFactor(material.getLengthValue(), material.getAreaValue());
            widthRatio = AppSettings.getInstance().getLengthFactor(material.getLengthValue());
            areaRatio = AppSettings.getInstance().getAreaFactor(material.getAreaValue());
        }
    }

    /**
     * 功能：查找物料名称的索引，找不到返回-1
     */
    protected int indexOfMaterialName(String name) {
        // Linear search returning the first exact match: with names [A, B, A], "A" gives 0 and "C"
        // gives -1. name must not be null, because equals is called on it.
        for (int i = 0; i < materialNames.size(); i++) {
            if (name.equals(materialNames.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 功能：用已有条目填充表单
     */
    private void fillFormFromItem() {
        // The saved storage name is displayed, and then its index is looked up among the current
        // store's storage names.
        storageNameView.setText(tieItem.getStorageName());
        resolveStorageIndex();
        userTieIdEdit.setText(tieItem.getUserTieId());
        pieceNumEdit.setText(tieItem.getPieceNum() + "");
        miningEdit.setText(tieItem.getMining());


        // Any status other than the exact good-quality text restores the defective choice.
        boolean isQualityGood = tieItem.getMaterielStatus().equals("良品");
        setQualityChecked(isQualityGood);

        // Converts stored values back into the material's display units by dividing by the same
        // ratios used when saving. Length, width and deductions keep up to 3 decimals, so
        // fractional input survives when the form is reopened.
        double length = tieItem.getLength() * (1 / widthRatio);
        lengthEdit.setText(NumberFormatUtil.getInstance().formatNumber(length, 3));

        double widthValueFormate = tieItem.getWidth() * (1 / widthRatio);
        widthEdit.setText(NumberFormatUtil.getInstance().formatNumber(widthValueFormate, 3));

        double heightLength = tieItem.getHeight() * (1 / widthRatio);
        String formateHeight = NumberFormatUtil.getInstance().formatNumber(heightLength, 2);
        heightEdit.setText(formateHeight);

        double lengthValue = tieItem.getDeductionLength() * (1 / widthRatio);
        deductionLengthEdit.setText(NumberFormatUtil.getInstance().formatNumber(lengthValue, 3));

        double lengthValue2 = tieItem.getDeductionLength2() * (1 / widthRatio);
        deductionLength2Edit.setText(NumberFormatUtil.getInstance().formatNumber(lengthValue2, 3));

        double lengthValue3 = tieItem.getDeductionLength3() * (1 / widthRatio);
        deductionLength3Edit.setText(NumberFormatUtil.getInstance().formatNumber(lengthValue3, 3));

        double widthValue = tieItem.getDeductionWidth() * (1 / widthRatio);
        deductionWidthEdit.setText(NumberFormatUtil.getInstance().formatNumber(widthValue, 3));

        double widthValue2 = tieItem.getDeductionWidth2() * (1 / widthRatio);
        deductionWidth2Edit.setText(NumberFormatUtil.getInstance().formatNumber(widthValue2, 3));

        double widthValue3 = tieItem.getDeductionWidth3() * (1 / widthRatio);
        deductionWidth3Edit.setText(NumberFormatUtil.getInstance().formatNumber(widthValue3, 3));

        double areaValue = tieItem.getArea() * (1 / areaRatio);
        String formAreaValue = NumberFormatUtil.getInstance().formatNumber(areaValue, 2);
        areaEdit.setText(formAreaValue);

        cargoValueEdit.setText(tieItem.getCargoValue());
        double price = tieItem.getPrice();
        String formPrice = NumberFormatUtil.getInstance().formatNumber(price, 2);
        // A zero price is left as an empty field rather than "0".
        priceEdit.setText(formPrice.equals("0")? "" : formPrice);
        blockIdEdit.setText(tieItem.getBlockId());
    }

    /**
     * 功能：找到对应的库位——索引
     */
    private void resolveStorageIndex() {
        // Resolved by name against storageNames built in readIntent.
        selectedStorageIndex = AppSettings.getInstance().indexOf(storageNames, tieItem.getStorageName());
    }

    private void loadDictionaries() {
        // The order of these codes fixes the dictionaryOptions indexes used elsewhere: 0 length
        // unit, 1 area unit, 2 line, 3 color.
        String[] dictionaryCodes = {ActiveRecordHelper.itemLengthUnit, ActiveRecordHelper.itemAreaUnit, ActiveRecordHelper.itemLine, ActiveRecordHelper.itemColor};
        for (int i = 0; i < dictionaryCodes.length; i++) {
            StoneDataDictionaryTape dictionary = ActiveRecordHelper.getInstance().queryFirst(StoneDataDictionaryTape.class, "codeTape=?", dictionaryCodes[i]);
            ArrayList<StoneDataDictionaryValue> dictionaryValues = ActiveRecordHelper.getInstance().queryList(StoneDataDictionaryValue.class, "basCodeTypeCode=?",
                    dictionary.getcodeTape());

            // Only the code values are kept, in query order, so element 0 is whichever value the
            // query returns first.
            String[] codeValues = new String[dictionaryValues.size()];
            for (int j = 0; j < dictionaryValues.size(); j++) {
                codeValues[j] = dictionaryValues.get(j).getCodeValue();
            }
            dictionaryOptions.add(codeValues);
        }
    }

    /**
     * 功能：绑定控件
     */
    private void bindViews() {
        storageNameView = (TextView) findViewById(R.id.tv_storage_name);
        uploadStatusView = (TextView) findViewById(R.id.tv_upload_status);
        tapeView = (TextView)findViewById(R.id.tv_add_plate_tape_value);
        materialNameInput = (AutoCompleteTextView) findViewById(R.id.actv_add_plate_materiel_name);
        userTieIdEdit = (EditText) findViewById(R.id.et_add_plate_userTieId);
        pieceNumEdit = (EditText) findViewById(R.id.et_add_plate_piece_num);

        lengthViewA =(TextView)findViewById(R.id.tv_add_plate_length_value);
        lengthViewD =(TextView)findViewById(R.id.tv_add_plate_length_value2);
        sideLabelA =(TextView)findViewById(R.id.tv_add_plate_side_value);
        sideLabelB =(TextView)findViewById(R.id.tv_add_plate_side_value_r);
        lengthViewB =(TextView)findViewById(R.id.tv_add_plate_length_value3);
        lengthViewE =(TextView)findViewById(R.id.tv_add_plate_length_value4);
        sideLabelC =(TextView)findViewById(R.id.tv_add_plate_side_value_l);
        sideLabelD =(TextView)findViewById(R.id.tv_add_plate_side_value_l2);
        lengthViewC =(TextView)findViewById(R.id.tv_add_plate_width_value);

        areaView =(TextView)findViewById(R.id.tv_add_plate_area_value);
        lineView =(TextView)findViewById(R.id.tv_add_plate_line_value);
        colorView =(TextView)findViewById(R.id.tv_add_plate_color_value);

        lengthEdit = (EditText) findViewById(R.id.et_add_plate_length);
        deductionLengthEdit = (EditText) findViewById(R.id.et_add_plate_deduction_length);
        deductionLength2Edit = (EditText) findViewById(R.id.et_add_plate_deduction_length2);
        deductionLength3Edit = (EditText) findViewById(R.id.et_add_plate_deduction_length3);
        widthEdit = (EditText) findViewById(R.id.et_add_plate_width);
        deductionWidthEdit = (EditText) findViewById(R.id.et_add_plate_deduction_width);
        deductionWidth2Edit = (EditText) findViewById(R.id.et_add_plate_deduction_width2);
        deductionWidth3Edit = (EditText) findViewById(R.id.et_add_plate_deduction_width3);
        heightEdit = (EditText) findViewById(R.id.et_add_plate_height);

        areaEdit = (EditText) findViewById(R.id.et_add_plate_area);

        miningEdit = (EditText) findViewById(R.id.et_add_plate_mining);

        cargoValueEdit = (EditText) findViewById(R.id.et_add_plate_cargoValue);

        priceEdit = (EditText) findViewById(R.id.et_add_plate_price);

        blockIdEdit = (EditText) findViewById(R.id.et_add_plate_blockid);
        InputFieldHelper.setTextWatcher(blockIdEdit, "\n");
        InputFieldHelper.setTextWatcher(userTieIdEdit, "\n");

    }


    /**
     * 功能：设置物料属性
     */
    final void refreshMaterialFields() {
        // Without a material, every unit label shows the first length or area dictionary value,
        // and the ratios come from those defaults. With a material, labels and ratios follow the
        // material's own units. The name is put into the autocomplete with the cursor at the end
        // and the dropdown closed, so the programmatic text does not leave suggestions open.
        if (material == null) {
            materialNameInput.setText("");
            tapeView.setText("");
            lengthViewA.setText(dictionaryOptions.get(0)[0]);
            lengthViewD.setText(dictionaryOptions.get(0)[0]);
            sideLabelA.setText(dictionaryOptions.get(0)[0]);
            sideLabelB.setText(dictionaryOptions.get(0)[0]);

            lengthViewB.setText(dictionaryOptions.get(0)[0]);
            lengthViewE.setText(dictionaryOptions.get(0)[0]);
            sideLabelC.setText(dictionaryOptions.get(0)[0]);
            sideLabelD.setText(dictionaryOptions.get(0)[0]);
            lengthViewC.setText(dictionaryOptions.get(0)[0]);

            areaView.setText(dictionaryOptions.get(1)[0]);
            lineView.setText(dictionaryOptions.get(2)[0]);
            colorView.setText(dictionaryOptions.get(3)[0]);

            // Ratios must be recomputed whenever the material changes, because updateTotalPrice,
            // validateInput and fillFormFromItem all use them.
            lengthRatio = AppSettings.getInstance().getConversionFactor(dictionaryOptions.get(0)[0], dictionaryOptions.get(1)[0]);
            widthRatio = AppSettings.getInstance().getLengthFactor(dictionaryOptions.get(0)[0]);
            areaRatio = AppSettings.getInstance().getAreaFactor(dictionaryOptions.get(1)[0]);

        } else {

            tapeView.setText(material.getMaterialTapeValue());
            materialNameInput.setText(material.getMaterialName());
            materialNameInput.setSelection(materialNameInput.length());
            materialNameInput.dismissDropDown();

            lengthViewA.setText(material.getLengthValue());
            lengthViewD.setText(material.getLengthValue());
            sideLabelA.setText(material.getLengthValue());
            sideLabelB.setText(material.getLengthValue());

            lengthViewB.setText(material.getLengthValue());
            lengthViewE.setText(material.getLengthValue());
            sideLabelC.setText(material.getLengthValue());
            sideLabelD.setText(material.getLengthValue());
            lengthViewC.setText(material.getLengthValue());

            areaView.setText(material.getAreaValue());
            lineView.setText(material.getLineValue());
            colorView.setText(material.getColorValue());

            lengthRatio = AppSettings.getInstance().getConversionFactor(material.getLengthValue(), material.getAreaValue());
            widthRatio = AppSettings.getInstance().getLengthFactor(material.getLengthValue());
            areaRatio = AppSettings.getInstance().getAreaFactor(material.getAreaValue());
        }
    }

    /**
     * 功能：读取详情
     */
    private void readIntent() {
        Intent intent = getIntent();
        String storeCode = intent.getStringExtra("store_code");
        // The storehouse and, below, its storage locations are both looked up by the store_code
        // extra.
        storehouse = ActiveRecordHelper.getInstance().queryFirst(StoneStorehouse.class, "storeCode=?", storeCode);

        String temporaryItemCode = intent.getStringExtra("temporary_item");
        isBuy = intent.getBooleanExtra("is_buy", false);
        // The buyer contact is looked up only for purchases and stays null otherwise, which also
        // keeps the price field disabled.
        if (isBuy) {
            String buyerCode = intent.getStringExtra("buyer");
            if (buyerCode != null) {
                buyerContact = ActiveRecordHelper.getInstance().queryFirst(StoneNewContact.class, "contactParentCode=?",
                        buyerCode);
            }
        }

        // A temporary_item extra switches the screen to edit mode by loading that record.
        if (temporaryItemCode != null) {
            tieItem = ActiveRecordHelper.getInstance().queryFirst(StonePlateTieTemporaryInStoreItem.class, "temporaryCode=?", temporaryItemCode);

        }

        temporaryId = intent.getStringExtra("temporary_id");

        storages = ActiveRecordHelper.getInstance().queryList(StoneStorage.class, "storeCode=?", storeCode);

        // With no storages, storageNames stays null and the selection stays -1.
        if(storages.size()>0){
            storageNames = new String[storages.size()];
            for(int i = 0;i< storages.size(); i++){
                //库位名
                storageNames[i] = storages.get(i).getStorageName();
            }
            selectedStorageIndex = 0;
        }

    }

    /**
     * 功能：次头部
     */
    private void setupTitleBar() {
        TextView title = (TextView) findViewById(R.id.tv_choice_project_quotation_title_text);
        title.setText("添加单匝大板");
        View leftView = findViewById(R.id.tv_choice_project_quotation_title_left);
        leftView.setVisibility(View.INVISIBLE);
        ImageView ivTitleReturn = (ImageView) findViewById(R.id.iv_choice_project_quotation_title_return);
        ivTitleReturn.setImageResource(R.drawable.title_back);
        TextView confirmView = (TextView) findViewById(R.id.tv_add_title_ok);
        // The confirm text and attribute icon are shown here; their click listeners are attached
        // later in bindListeners.
        confirmView.setVisibility(View.VISIBLE);
        confirmView.setText("确定");
        ImageView ivAttribute = (ImageView) findViewById(R.id.iv_add_title_attribute);
        ivAttribute.setVisibility(View.VISIBLE);
        ivAttribute.setImageResource(R.drawable.add_order_right_hand);
    }
    /**
     * 裁剪图片
     */
    private void cropImage(Uri uri) {
        // 裁剪后图片路径如下
        String imageDir = Environment.getExternalStorageDirectory()
                .toString() + "/plateimage/";
        File imageDirFile = new File(imageDir);
        if (!imageDirFile.exists()) {
            imageDirFile.mkdirs();
        }
        String name = System.currentTimeMillis() + ".jpg";
        // The crop output gets its own time-based file, which replaces cameraImageFile. imageName
        // is the part after the last slash, so /sdcard/plateimage/123.jpg gives 123.jpg.
        cameraImageFile = new File(imageDirFile, name);
        imagePath = cameraImageFile.getAbsolutePath();
        int index = imagePath.lastIndexOf("/");
        imageName = imagePath.substring(index + 1);
        Uri cutUri = Uri.fromFile(cameraImageFile);

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例, 这里设置的是正方形(长宽比为1:1)
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 400);

        intent.putExtra("noFaceDetection", true);
        // The crop screen writes to cutUri, the same file imagePath points to, which uploadImage
        // later sends.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cutUri);
        intent.putExtra("outputFormat",
                Bitmap.CompressFormat.JPEG.toString());
        // Request code 3 makes onActivityResult start uploadImage once cropping finishes.
        startActivityForResult(intent, 3);
    }

    /**
     * 上传图片
     */
    private void uploadImage(Intent data) {
        // The file sent comes from imagePath and imageName set in cropImage. A progress view is
        // shown before the request, and TieUploadCallback receives the server's response.
        showProgressView("上传图片中...");
        String path = "http://api.inventory.example/apis/image/uploadimg";
        ServerApi.getInstance()
                .queryWithAuth(path, imagePath, imageName,
                        new TieUploadCallback(this));
    }
}
