/*
 * Shows a form for entering one stone plate piece into a temporary in-store list, either as a new
 * entry or by editing one whose code arrives as an intent extra, and saves it through
 * ActiveRecordHelper. onCreate runs a fixed sequence: it binds the views, loads materials, intent
 * extras and dictionary units, fills the form from an existing item, and then attaches listeners
 * and per-user field visibility. updateAreaInput derives the area from length, width and up to
 * three deduction rectangles, using factors that refreshMaterialFields takes from the selected
 * material's units or from dictionary defaults. onActivityResult drives a photo chain (camera or
 * gallery, then crop, then upload) and receives materials picked in other screens. saveItem
 * validates the form, writes a tie item, an optional fee item and the piece item, then finishes
 * with RESULT_OK.
 */
package com.ixrelio.www.instoremgr.plate;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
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
import com.ixrelio.contentobj.StonePlatePieceTemporaryInStoreItem;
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
import com.ixrelio.www.api.AppSettings;
import dortevo.framework.dialog.ImageBrowserBuilder;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Form state lives in instance fields. Fields without the private modifier are package-visible, so
 * the listener and watcher classes in this package that are constructed with this activity can
 * read and write them.
 */
public class AddPlateMaterielByPieceActivity extends BasicActivity {
    private TextView areaUnitView;
    EditText deductionLengthInput;
    EditText deductionWidthInput;
    EditText areaInput;
    EditText heightInput;
    private StoneNewContact buyer;
    private boolean isBuy;
    EditText deductionLength2Input;
    EditText deductionLength3Input;
    EditText deductionWidth2Input;
    EditText deductionWidth3Input;
    private TextView deductionLength2UnitView;
    private TextView deductionLength3UnitView;
    private TextView deductionWidth2UnitView;
    private TextView deductionWidth3UnitView;
    private EditText blockIdInput;
    double lengthValue;
    double widthValue;
    double heightValue;
    double areaValue;
    /**
     * Server path of the uploaded image. It is set by loadExistingItem for an already uploaded
     * item; previewImage refuses to run while it is null, and saveItem uses it in place of the
     * material's image URL when it is non-null.
     */
    public String imageUrl;
    double weightValue;
    double volumeValue;
    /**
     * Holds the camera output file first; cropImage then reassigns it to the crop output. It is
     * saved in onSaveInstanceState so it survives recreation of the activity while an external
     * camera or crop screen is open.
     */
    private File photoFile;
    /**
     * cropPath and cropFileName both describe the crop output file, and uploadImage sends that
     * file under that name.
     */
    private String cropPath;
    private String cropFileName;
    String imageThumbUrl;
    TextView uploadStatusView;
    StoneStorehouse storehouse;
    /**
     * storages and storageNames share index order. storageNames is built only when at least one
     * storage exists; otherwise it stays null.
     */
    ArrayList<StoneStorage> storages;
    String[] storageNames;
    TextView storageTextView;
    StoneMaterial material;
    private TextView tapeView;
    private TextView lengthUnitView;
    private TextView widthUnitView;
    private TextView heightUnitView;
    private TextView lineView;
    private TextView colorView;
    AutoCompleteTextView materialNameInput;
    EditText lengthInput;
    EditText widthInput;
    private EditText miningInput;
    EditText cargoValueInput;
    EditText priceInput;
    private EditText pieceIdInput;
    private EditText tieIdInput;
    private String temporaryId;
    /**
     * Non-null only in edit mode. In that mode saveItem updates this object in place instead of
     * creating a new piece.
     */
    StonePlatePieceTemporaryInStoreItem pieceItem;
    private TextView deductionLengthUnitView;
    private TextView deductionWidthUnitView;
    /**
     * Filled by loadDictionaryValues with four arrays in a fixed order: length unit, area unit,
     * line, color. Element [0] of each array is the default used when no material is selected, so
     * every array must be non-empty.
     */
    private ArrayList<String[]> dictionaryValues = new ArrayList();
    /**
     * Stays -1 until readIntentExtras finds a storage and sets it to 0; resolveStorageIndex can
     * replace it with the edited item's storage.
     */
    int storageIndex = -1;
    /**
     * conversionFactor turns length × width, both in the length unit, into the area unit.
     * lengthFactor and areaFactor scale the entered lengths and area when saveItem stores them.
     * All three stay 1.0 until refreshMaterialFields sets them.
     */
    private double conversionFactor = 1.0D;
    private double lengthFactor = 1.0D;
    private double areaFactor = 1.0D;
    ArrayList<StoneMaterial> materials = new ArrayList();
    private ArrayList<String> materialNames = new ArrayList();
    /**
     * Keys come from the hobby string array resource and are matched against the hobby codes
     * stored for the user. Each value is the layout that the code shows or hides.
     */
    private Map<String, View> hobbyViews = new HashMap();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_add_piece_plate);
        AppSettings.getInstance().showGuide(this, "app_setting_share_path", "instore_add_materiel_guide", true, new int[]{R.drawable.bg_guide_instore_piece_1, R.drawable.bg_guide_instore_piece_2, R.drawable.bg_guide_instore_piece_3});
        // Views must be bound first because every later step writes into them.
        this.bindViews();
        this.setupToolbar();
        // materialNames must be filled before loadExistingItem builds the autocomplete adapter
        // from it.
        this.loadMaterials();
        this.readIntentExtras();
        // Must run before loadExistingItem and refreshMaterialFields, which index dictionaryValues
        // whenever no material is selected.
        this.loadDictionaryValues();
        // Relies on readIntentExtras having already set pieceItem and the storage names.
        this.loadExistingItem();
        this.refreshMaterialFields();
        // Watchers are attached only after the form is filled, so the setText calls in
        // fillFormFromItem do not fire them.
        this.bindListeners();
        // Runs after readIntentExtras because the price row depends on isBuy and buyer.
        this.bindFieldViews();
        // Restores the photo paths so that a result arriving after the activity was recreated
        // still finds photoFile and cropPath.
        if(savedInstanceState != null) {
            this.photoFile = (File)savedInstanceState.getSerializable("File");
            this.cropPath = savedInstanceState.getString("Path");
            this.cropFileName = savedInstanceState.getString("Name");
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys "File", "Path" and "Name" must match the ones read back in onCreate.
        outState.putSerializable("File", this.photoFile);
        outState.putString("Path", this.cropPath);
        outState.putString("Name", this.cropFileName);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        savedInstanceState.putSerializable("File", this.photoFile);
        savedInstanceState.putString("Path", this.cropPath);
        savedInstanceState.putString("Name", this.cropFileName);
    }

    private void bindFieldViews() {
        // The first 14 entries of the array map in order to these layouts. Reordering the resource
        // changes which layout each hobby code controls, and an array with fewer than 14 entries
        // throws ArrayIndexOutOfBoundsException here.
        String[] dogList = this.getResources().getStringArray(R.array.add_plate_piece_instore_hobby_array);
        this.hobbyViews.put(dogList[0], this.findViewById(R.id.layout_piece_id));
        this.hobbyViews.put(dogList[1], this.findViewById(R.id.layout_tie_id));
        this.hobbyViews.put(dogList[2], this.findViewById(R.id.length_layout));
        this.hobbyViews.put(dogList[3], this.findViewById(R.id.deduction_length_layout));
        this.hobbyViews.put(dogList[4], this.findViewById(R.id.length_layout2));
        this.hobbyViews.put(dogList[5], this.findViewById(R.id.length_layout3));
        this.hobbyViews.put(dogList[6], this.findViewById(R.id.width_layout2));
        this.hobbyViews.put(dogList[7], this.findViewById(R.id.width_layout3));
        this.hobbyViews.put(dogList[8], this.findViewById(R.id.height_layout));
        this.hobbyViews.put(dogList[9], this.findViewById(R.id.deduction_width_layout));
        this.hobbyViews.put(dogList[10], this.findViewById(R.id.weight_layout));
        this.hobbyViews.put(dogList[11], this.findViewById(R.id.volume_layout));
        this.hobbyViews.put(dogList[12], this.findViewById(R.id.mining_layout));
        this.hobbyViews.put(dogList[13], this.findViewById(R.id.cargo_value_layout));
        // Applied as soon as the map is built, because the visibility rules need its views.
        this.applyHobbyVisibility();
    }

    private void applyHobbyVisibility() {
        StoneUser u = this.getCurrentLoginUser();
        // Loads the user's stored hobby records of type "user_plate_instore_hobby", keyed by the
        // logged-in user's code.
        ArrayList qList = ActiveRecordHelper.getInstance().queryList(StoneUserHobby.class, "hobbyType=? and userName=?", (Object)"user_plate_instore_hobby", (Object)u.getUserCode());
        int qLength = qList.size();
        if(qList != null && qList.size() != 0) {
            // A hobby value of "true" shows its view (0 is View.VISIBLE) and any other value hides
            // it (8 is View.GONE). Codes that have no mapped view are skipped, except for the
            // purchase price code.
            for(int qInt = 0; qInt < qLength; ++qInt) {
                StoneUserHobby qQuery = (StoneUserHobby)qList.get(qInt);
                String qName = qQuery.getHobbyCode();
                String qHobby = qQuery.getHobbyValue();
                View qView = (View)this.hobbyViews.get(qName);
                if(qHobby.equals("true")) {
                    // The purchase price row is shown only in buy mode. The price input is enabled
                    // only when a buyer was loaded; without a buyer it shows a hint instead.
                    if(qName.equals("采购价")) {
                        qView.setVisibility(this.isBuy?0:8);
                        this.priceInput.setEnabled(this.buyer != null);
                        this.priceInput.setHint(this.buyer == null?"未选择供应商":"");
                    } else if(qView != null) {
                        qView.setVisibility(0);
                    }
                } else if(qView != null) {
                    qView.setVisibility(8);
                }
            }

            // layout_id and layout_size stay visible only while both of their paired rows are
            // visible. For example, a visible deduction width row with a hidden weight row hides
            // layout_id.
            if(this.findViewById(R.id.deduction_width_layout).getVisibility() != 8 && this.findViewById(R.id.weight_layout).getVisibility() != 8) {
                this.findViewById(R.id.layout_id).setVisibility(0);
            } else {
                this.findViewById(R.id.layout_id).setVisibility(8);
            }

            if(this.findViewById(R.id.volume_layout).getVisibility() != 8 && this.findViewById(R.id.mining_layout).getVisibility() != 8) {
                this.findViewById(R.id.layout_size).setVisibility(0);
            } else {
                this.findViewById(R.id.layout_size).setVisibility(8);
            }

            // The outer rows, by contrast, are hidden only when both paired rows are gone. With
            // deduction width visible and weight hidden, length_layout_layout stays visible.
            if(this.findViewById(R.id.deduction_width_layout).getVisibility() == 8 && this.findViewById(R.id.weight_layout).getVisibility() == 8) {
                this.findViewById(R.id.length_layout_layout).setVisibility(8);
            } else {
                this.findViewById(R.id.length_layout_layout).setVisibility(0);
            }

            if(this.findViewById(R.id.volume_layout).getVisibility() == 8 && this.findViewById(R.id.mining_layout).getVisibility() == 8) {
                this.findViewById(R.id.width_layout_layout).setVisibility(8);
            } else {
                this.findViewById(R.id.width_layout_layout).setVisibility(0);
            }

        }
    }

    private void loadMaterials() {
        // The query uses an empty condition. materialNames is cleared first and rebuilt in the
        // same order as materials, so an index into one selects the same entry in the other, and
        // repeated calls from onActivityResult do not duplicate names.
        this.materials = ActiveRecordHelper.getInstance().queryList(StoneMaterial.class, "", new Object[]{""});
        this.materialNames.clear();

        for(int qInt = 0; qInt < this.materials.size(); ++qInt) {
            this.materialNames.add(this.materials.get(qInt).getMaterialName());
        }

    }

    private void bindListeners() {
        // Each listener receives this activity and acts through its package-visible fields and
        // methods.
        this.findViewById(R.id.btn_save).setOnClickListener(new PieceSaveClickListener(this));
        this.findViewById(R.id.btn_cancel).setOnClickListener(new PlateInitClickListener(this));
        this.findViewById(R.id.btn_submit).setOnClickListener(new PlateSubmitClickListener(this));
        this.findViewById(R.id.btn_open_material_list).setOnClickListener(new PlateHeadClickListener(this));
        this.findViewById(R.id.back_image_Button).setOnClickListener(new PlateBackClickListener(this));
        this.heightInput.addTextChangedListener(new PlateHeightInputWatcher(this));
        this.lengthInput.addTextChangedListener(new PlateWidthDimensionWatcher(this));
        this.widthInput.addTextChangedListener(new PlateLengthDimensionWatcher(this));
        this.deductionLengthInput.addTextChangedListener(new PlateDeductLengthWatcher(this));
        this.deductionWidthInput.addTextChangedListener(new PieceWidthWatcher(this));
        this.deductionLength2Input.addTextChangedListener(new PlateInStoreEditTextWatcher(this));
        this.deductionWidth2Input.addTextChangedListener(new WidthTextWatcher(this));
        this.deductionLength3Input.addTextChangedListener(new LengthTextWatcher(this));
        this.deductionWidth3Input.addTextChangedListener(new PlateDeductWidthWatcher(this));
        this.findViewById(R.id.right_text_view).setOnClickListener(new PlateAddActionClickListener(this));
        this.findViewById(R.id.layout_storage).setOnClickListener(new PlateStorageClickListener(this));
        this.priceInput.addTextChangedListener(new PlateTieInputWatcher(this));
        this.cargoValueInput.addTextChangedListener(new PlatePieceInputWatcher(this));
        this.areaInput.addTextChangedListener(new PlateLengthInputWatcher(this));
        this.findViewById(R.id.right_second_ic).setOnClickListener(new PlateAttributeOpenClickListener(this));
    }

    final void showImageSourceDialog() {
        (new ActionSheetBuilder(this, this.getSupportFragmentManager())).setCancelableOnTouchOutside(true).setCancelButtonTitle("取消").setOtherButtonTitles(new String[]{"查看", "相册", "拍照"}).setListener(new PlateActionSheetListener(this)).show();
    }

    /**
     * Tag 1 previews the uploaded image and tag 2 opens the gallery. Tag 3 asks for storage and
     * camera permissions under request code 60, which the generated proxy routes to
     * onCameraPermissionGranted or onCameraPermissionDenied. Any other tag does nothing.
     */
    void handleImageSource(int tag) {
        if(tag == 1) {
            this.previewImage();
        } else if(tag == 2) {
            this.openGallery();
        } else if(tag == 3) {
            MPermissions.requestPermissions(this, 60, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"});
        }

    }

    /**
     * Reached through the proxy once every requested permission is granted; the camera opens only
     * on this path.
     */
    @PermissionGrant(60)
    public void onCameraPermissionGranted() {
        this.openCamera();
    }

    /**
     * A denial leaves the form unchanged and shows no message.
     */
    @PermissionDenied(60)
    public void onCameraPermissionDenied() {
    }

    protected void openCamera() {
        // Photos go into an appimage directory on external storage, and mkdirs creates it on first
        // use.
        String path = Environment.getExternalStorageDirectory().toString() + "/appimage";
        File file = new File(path);
        if(!file.exists()) {
            file.mkdirs();
        }

        // The timestamp name keeps each capture in a separate file.
        String fileName = System.currentTimeMillis() + ".jpg";
        this.photoFile = new File(file, fileName);
        Uri uri = Uri.fromFile(this.photoFile);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // The "output" extra tells the camera app where to write the photo. Result code 1 then
        // crops the file held in photoFile rather than anything in the returned Intent.
        intent.putExtra("output", uri);
        this.startActivityForResult(intent, 1);
    }

    protected void openGallery() {
        // Request code 2. onActivityResult passes the picked image's URI from the result data to
        // cropImage.
        this.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
    }

    protected void previewImage() {
        ImageBrowserBuilder builder;
        // imageUrl is set only after an upload, or for an edited item whose URL is an uploaded
        // path; until then preview shows a toast.
        if(this.imageUrl == null) {
            this.toast("请先上传图片");
        } else {
            builder = new ImageBrowserBuilder();
            // The browser gets the server base as a header, plus the relative image and thumbnail
            // paths.
            builder.setHeader("http://appapi.vendor.example").setUrl(this.imageUrl).setThumbUrl(this.imageThumbUrl).build().show(this.getSupportFragmentManager(), "imageBrowser");
        }

    }

    // Area = length * width minus the up to three deducted rectangles, in the area unit.
    protected void updateAreaInput() {
        // Holds the summed deduction area, already converted to area units.
        double deduct = 0.0D;
        // Area needs both length and width. If either is blank, the area field is cleared rather
        // than left stale.
        if(this.lengthInput.length() != 0 && this.widthInput.length() != 0) {
            double length;
            // A deduction rectangle counts only when both of its sides are filled; a single filled
            // side is ignored. Sides are read with scale 1.0 so they stay in the same entered unit
            // as length and width, and each product is converted by conversionFactor.
            if(this.deductionLengthInput.length() > 0 && this.deductionWidthInput.length() > 0) {
                length = this.parseScaledValue(this.deductionLengthInput, 1.0D);
                double width = this.parseScaledValue(this.deductionWidthInput, 1.0D);
                double numberFormat = length * width * this.conversionFactor;
                deduct += numberFormat;
            }

            if(this.deductionLength2Input.length() > 0 && this.deductionWidth2Input.length() > 0) {
                length = this.parseScaledValue(this.deductionLength2Input, 1.0D);
                double width = this.parseScaledValue(this.deductionWidth2Input, 1.0D);
                double numberFormat = length * width * this.conversionFactor;
                deduct += numberFormat;
            }

            if(this.deductionLength3Input.length() > 0 && this.deductionWidth3Input.length() > 0) {
                length = this.parseScaledValue(this.deductionLength3Input, 1.0D);
                double width = this.parseScaledValue(this.deductionWidth3Input, 1.0D);
                double numberFormat = length * width * this.conversionFactor;
                deduct += numberFormat;
            }

            // Worked example with conversionFactor 1: length 3 and width 2 give 6, one deduction
            // of 0.5 × 0.4 gives 0.2, and the field shows 5.8000.
            double rawArea = Double.valueOf(this.lengthInput.getText().toString()).doubleValue() * Double.valueOf(this.widthInput.getText().toString()).doubleValue();
            double totalArea = rawArea * this.conversionFactor;
            DecimalFormat format;
            // The pattern is chosen from the area before deductions. "0.0000" keeps the leading
            // zero for small areas, so 0.25 shows as 0.2500 rather than .2500.
            if(totalArea > 1.0D) {
                format = new DecimalFormat("###.0000");
            } else {
                format = new DecimalFormat("0.0000");
            }

            this.areaInput.setText(format.format(totalArea - deduct));
        } else {
            this.areaInput.setText("");
        }

    }

    protected void saveItem() {
        // Checks run in order: material, length, thickness (height), width. The first failure
        // shows a toast and returns without saving anything.
        if(this.material == null) {
            this.toast("请选择物料");
        } else if(this.lengthInput.length() == 0) {
            this.toast("请输入长度");
        } else if(this.heightInput.length() == 0) {
            this.toast("请输入厚度");
        } else if(this.widthInput.length() == 0) {
            this.toast("请输入宽度");
        } else {
            String materialCode = this.material.getMaterialCode();
            String materialSpecies = this.material.getMaterialSpecies();
            String tieId = this.tieIdInput.getText().toString().trim();
            String pieceId = this.pieceIdInput.getText().toString().trim();
            String materialName = this.material.getMaterialName();
            String materialTape = this.material.getMaterialTape();
            // Status text follows the good-quality radio button and is read back by
            // fillFormFromItem to restore it.
            String status = this.isQualityGood()?"良品":"不良品";
            String storageCode = "";
            String storageName = "";
            // Storage fields stay empty when the storehouse has no storages; otherwise
            // storageIndex picks the entry.
            if(this.storages != null && this.storages.size() > 0) {
                storageCode = this.storages.get(this.storageIndex).getStorageCode();
                storageName = this.storages.get(this.storageIndex).getStorageName();
            }

            // Stored values are the entered numbers times the unit factors. For example, with
            // lengthFactor 10 an entered 1.2 is stored as 12.0, and blank fields store 0.
            double length = this.parseScaledValue(this.lengthInput, this.lengthFactor);
            double width = this.parseScaledValue(this.widthInput, this.lengthFactor);
            double height = this.parseScaledValue(this.heightInput, this.lengthFactor);
            // A blank height was already rejected above, so this catches text that parses to zero,
            // such as "0" or "0.0".
            if(height == 0.0D) {
                this.toast("厚度不能为0");
            } else {
                double area = this.parseScaledValue(this.areaInput, this.areaFactor);
                double deductionLength = this.parseScaledValue(this.deductionLengthInput, this.lengthFactor);
                double deductionWidth = this.parseScaledValue(this.deductionWidthInput, this.lengthFactor);
                double deductionLength2 = this.parseScaledValue(this.deductionLength2Input, this.lengthFactor);
                double deductionWidth2 = this.parseScaledValue(this.deductionWidth2Input, this.lengthFactor);
                double deductionLength3 = this.parseScaledValue(this.deductionLength3Input, this.lengthFactor);
                double deductionWidth3 = this.parseScaledValue(this.deductionWidth3Input, this.lengthFactor);
                String color = this.material.getColor();
                String line = this.material.getLine();
                String mining = this.miningInput.getText().toString();
                String cargoValue = this.cargoValueInput.getText().toString();
                // Both amount and price come from the price input without scaling.
                double amount = this.parseScaledValue(this.priceInput, 1.0D);
                double price = this.parseScaledValue(this.priceInput, 1.0D);
                String materialImageUrl = this.material.getImageUrl();
                // A new code is drawn for the piece, the tie and, when needed, the fee. pieceCode
                // is used only when a new piece is created.
                String pieceCode = this.generateStorageItemId();
                String tieCode = this.generateMaterielListId();
                String blockId = this.blockIdInput.getText().toString().trim();
                // String.valueOf(0.0) is "0.0", so a fee item is written only for a nonzero price.
                // It takes the buyer's contact code and name, a quantity of 1.0 with the price as
                // total, and is linked to the new tie through tieCode.
                if(!String.valueOf(price).equals("0.0")) {
                    String feeCode = this.generateTemporaryCode();
                    StoneTemporaryFeeItem feeItem = new StoneTemporaryFeeItem(this.temporaryId, feeCode, this.buyer.getContactParentCode(), this.buyer.getContactName(), "BFSYSTEM00001", "采购费", "采购大板:" + this.material.getMaterialName() + "1匝(1片)花费" + NumberFormatUtil.getInstance().formatNumber(price, 2) + "元。", false, price, "数量", 1.0D, price, true);
                    feeItem.setMaterielListId(tieCode);
                    feeItem.save();
                }

                // Every save writes a new tie item holding one piece, with weight and volume 0.
                StonePlateTieTemporaryInStoreItem tieItem = new StonePlateTieTemporaryInStoreItem(this.temporaryId, tieCode, materialCode, materialName, materialSpecies, tieId, materialTape, status, storageCode, storageName, length, width, height, 1, 0.0D, 0.0D, area, color, line, mining, deductionLength, deductionWidth, cargoValue, materialImageUrl, price, amount, blockId, deductionLength2, deductionWidth2, deductionLength3, deductionWidth3);
                tieItem.save();
                // A new piece is linked to the tie just saved through its temporary code. An
                // existing piece is updated field by field and keeps its own code and tie link.
                if(this.pieceItem == null) {
                    this.pieceItem = new StonePlatePieceTemporaryInStoreItem(this.temporaryId, pieceCode, tieItem.getTemporaryCode(), materialCode, materialName, materialSpecies, tieId, pieceId, materialTape, status, storageCode, storageName, length, width, height, 0.0D, 0.0D, area, deductionLength, deductionWidth, color, line, mining, cargoValue, materialImageUrl, price, amount, blockId, deductionLength2, deductionWidth2, deductionLength3, deductionWidth3);
                } else {
                    this.pieceItem.setMaterielCode(materialCode);
                    this.pieceItem.setMaterielName(materialName);
                    this.pieceItem.setMaterielType(materialTape);
                    this.pieceItem.setUserTieId(tieId);
                    this.pieceItem.setUserPieceId(pieceId);
                    this.pieceItem.setMaterielStatus(status);
                    this.pieceItem.setStorageCode(storageCode);
                    this.pieceItem.setStorageName(storageName);
                    this.pieceItem.setLength(length);
                    this.pieceItem.setDeductionLength(deductionLength);
                    this.pieceItem.setDeductionLength2(deductionLength2);
                    this.pieceItem.setDeductionLength3(deductionLength3);
                    this.pieceItem.setWidth(width);
                    this.pieceItem.setDeductionWidth(deductionWidth);
                    this.pieceItem.setDeductionWidth2(deductionWidth2);
                    this.pieceItem.setDeductionWidth3(deductionWidth3);
                    this.pieceItem.setHeight(height);
                    this.pieceItem.setWeight(0.0D);
                    this.pieceItem.setArea(area);
                    this.pieceItem.setVolume(0.0D);
                    this.pieceItem.setColor(color);
                    this.pieceItem.setLine(line);
                    this.pieceItem.setMining(mining);
                    this.pieceItem.setCargoValue(cargoValue);
                    this.pieceItem.setUrl(materialImageUrl);
                    this.pieceItem.setPrice(price);
                    this.pieceItem.setAmount(amount);
                    this.pieceItem.setBlockId(blockId);
                }

                // An uploaded image replaces the material's image URL on the piece.
                if(this.imageUrl != null) {
                    this.pieceItem.setUrl(this.imageUrl);
                }

                this.pieceItem.save();
                // -1 is RESULT_OK; the caller gets an empty Intent and reloads from storage.
                this.setResult(-1, new Intent());
                this.finish();
            }
        }
    }

    /**
     * Returns 0 for an empty field; otherwise it parses the text and multiplies by scale, so "2.5"
     * with scale 100 gives 250.0. Text that does not parse as a double, such as ".", makes
     * Double.valueOf throw NumberFormatException.
     */
    final double parseScaledValue(EditText input, double scale) {
        return input.length() == 0?0.0D:Double.valueOf(input.getText().toString()).doubleValue() * scale;
    }

    private String generateTemporaryCode() {
        return ActiveRecordHelper.getInstance().nextTemporaryFeeCode();
    }

    private String generateMaterielListId() {
        return ActiveRecordHelper.getInstance().nextPlateTieTemporaryCode();
    }

    private String generateStorageItemId() {
        return ActiveRecordHelper.getInstance().plateTemporaryCode();
    }

    /**
     * True when the good-quality radio button is checked.
     */
    private boolean isQualityGood() {
        return ((RadioButton)this.findViewById(R.id.rb_good)).isChecked();
    }

    /**
     * Sets the two quality radio buttons to opposite states, so exactly one is checked.
     */
    private void setQualityChecked(boolean good) {
        ((RadioButton)this.findViewById(R.id.rb_good)).setChecked(good);
        ((RadioButton)this.findViewById(R.id.rb_unqualified)).setChecked(!good);
    }

    protected void openAddMaterial() {
        Intent intent = new Intent(this, AddMaterialActivity.class);
        // Request code 19; the result carries the new material's code under "materiel_code".
        this.startActivityForResult(intent, 19);
    }

    protected void openMaterialList() {
        Intent intent = new Intent(this, MaterialListActivity.class);
        // Request code 18. The IS_INSTORE flag is passed to the list, whose chosen code returns
        // under "materiel_code".
        intent.putExtra("IS_INSTORE", true);
        this.startActivityForResult(intent, 18);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 0 is RESULT_CANCELED, so only completed steps continue the photo chain: 1 (camera) crops
        // the captured file, 2 (gallery) crops the picked URI, and 3 (crop) uploads.
        if(resultCode != 0) {
            Intent intent;
            Uri uri;
            switch(requestCode) {
                case 1:
                    // photoFile is null if no capture was started or if its saved state was lost;
                    // the chain stops with a toast.
                    if(this.photoFile == null) {
                        this.toast("文件路径不存在，请重试");
                        break;
                    }

                    this.cropImage(Uri.fromFile(this.photoFile));
                    break;
                case 2:
                    intent = data;
                    uri = intent.getData();
                    this.cropImage(uri);
                    break;
                case 3:
                    this.uploadImage(data);
            }
        }

        // Runs whatever the result code is, whenever data is returned. Code 20 reapplies field
        // visibility; codes 18 and 19 load the chosen material by code.
        if(data != null) {
            if(requestCode == 20) {
                this.applyHobbyVisibility();
            } else {
                String qCode = data.getStringExtra("materiel_code");
                if(qCode != null) {
                    if(requestCode == 18) {
                        this.material = ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class, "materialCode=?", new Object[]{qCode});
                        // Reloads materials and materialNames so they include a material just
                        // created, then refreshes units and factors for the new choice.
                        this.loadMaterials();
                        this.refreshMaterialFields();
                    } else if(requestCode == 19) {
                        this.material = ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class, "materialCode=?", new Object[]{qCode});
                        this.loadMaterials();
                        this.refreshMaterialFields();
                    }
                }
            }
        }

    }

    protected void showStorageChooser() {
        // With no storages a toast is shown; otherwise the chooser opens at the current
        // storageIndex.
        if(this.storages.size() == 0) {
            this.toast("当前仓库没有任何库位，请先创建！");
        } else {
            this.chooseItem("选择库位", this.storages, this.storageIndex, new PlateStorageSpinnerListener(this));
        }
    }

    private void loadExistingItem() {
        if(this.pieceItem != null) {
            // In edit mode the material is reloaded by the piece's material code, and the units
            // and factors are refreshed before the form is filled.
            this.material = ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class, "materialCode=?", new Object[]{this.pieceItem.getMaterielCode()});
            this.refreshMaterialFields();
            this.fillFormFromItem();
            // Only URLs under the inbound upload path count as an uploaded image; any other URL
            // leaves imageUrl null.
            if(this.pieceItem.getUrl() != null && this.pieceItem.getUrl().startsWith("/upload/content/inbound")) {
                this.imageUrl = this.pieceItem.getUrl();
                this.uploadStatusView.setText("已上传");
            }
        }

        // The material search is set up in both new and edit mode.
        this.setupMaterialSearch();
    }

    private void setupMaterialSearch() {
        MaterialNameAdapter materialNameAdapter = new MaterialNameAdapter(this, this.materialNames, 5);
        // -2 is WRAP_CONTENT for the dropdown width; a threshold of 1 shows suggestions after the
        // first typed character.
        this.materialNameInput.setDropDownWidth(-2);
        this.materialNameInput.setThreshold(1);
        this.materialNameInput.setAdapter(materialNameAdapter);
        this.materialNameInput.setOnItemClickListener(new PlateMaterialItemClickListener(this));
        this.materialNameInput.addTextChangedListener(new PlateMaterialNameWatcher(this));
    }

    /**
     * Applies the same units and factors as refreshMaterialFields, but leaves the material name
     * input and the second and third deduction unit views unchanged.
     */
    final void fillDisplayFields() {
        if(this.material == null) {
            this.tapeView.setText("");
            this.lengthUnitView.setText(this.dictionaryValues.get(0)[0]);
            this.deductionLengthUnitView.setText(this.dictionaryValues.get(0)[0]);
            this.widthUnitView.setText(this.dictionaryValues.get(0)[0]);
            this.deductionWidthUnitView.setText(this.dictionaryValues.get(0)[0]);
            this.heightUnitView.setText(this.dictionaryValues.get(0)[0]);
            this.areaUnitView.setText(this.dictionaryValues.get(1)[0]);
            this.lineView.setText(this.dictionaryValues.get(2)[0]);
            this.colorView.setText(this.dictionaryValues.get(3)[0]);
            this.conversionFactor = AppSettings.getInstance().getConversionFactor(this.dictionaryValues.get(0)[0], this.dictionaryValues.get(1)[0]);
            this.lengthFactor = AppSettings.getInstance().getLengthFactor(this.dictionaryValues.get(0)[0]);
            this.areaFactor = AppSettings.getInstance().getAreaFactor(this.dictionaryValues.get(1)[0]);
        } else {
            this.tapeView.setText(this.material.getMaterialTapeValue());
            this.lengthUnitView.setText(this.material.getLengthValue());
            this.deductionLengthUnitView.setText(this.material.getLengthValue());
            this.widthUnitView.setText(this.material.getLengthValue());
            this.deductionWidthUnitView.setText(this.material.getLengthValue());
            this.heightUnitView.setText(this.material.getLengthValue());
            this.areaUnitView.setText(this.material.getAreaValue());
            this.lineView.setText(this.material.getLineValue());
            this.colorView.setText(this.material.getColorValue());
            this.conversionFactor = AppSettings.getInstance().getConversionFactor(this.material.getLengthValue(), this.material.getAreaValue());
            this.lengthFactor = AppSettings.getInstance().getLengthFactor(this.material.getLengthValue());
            this.areaFactor = AppSettings.getInstance().getAreaFactor(this.material.getAreaValue());
        }

    }

    /**
     * Returns the first exact match in materialNames, or -1 if none. Because materialNames follows
     * the order of materials, the result also indexes materials.
     */
    protected int findMaterialIndex(String value) {
        int index = -1;

        for(int pos = 0; pos < this.materialNames.size(); ++pos) {
            if(value.equals(this.materialNames.get(pos))) {
                index = pos;
                break;
            }
        }

        return index;
    }

    /**
     * Numbers are shown via double concatenation, so a stored 3 appears as "3.0" and zero
     * deductions appear as "0.0".
     */
    private void fillFormFromItem() {
        this.storageTextView.setText(this.pieceItem.getStorageName());
        // Resolves storageIndex from the item's storage name so that a later save keeps the same
        // storage.
        this.resolveStorageIndex();
        this.tieIdInput.setText(this.pieceItem.getUserTieId());
        this.pieceIdInput.setText(this.pieceItem.getUserPieceId());
        this.setQualityChecked(this.pieceItem.getMaterielStatus().equals("良品"));
        this.lengthInput.setText(this.pieceItem.getLength() + "");
        this.deductionLengthInput.setText(this.pieceItem.getDeductionLength() + "");
        this.deductionLength2Input.setText(this.pieceItem.getDeductionLength2() + "");
        this.deductionLength3Input.setText(this.pieceItem.getDeductionLength3() + "");
        this.widthInput.setText(this.pieceItem.getWidth() + "");
        this.deductionWidthInput.setText(this.pieceItem.getDeductionWidth() + "");
        this.deductionWidth2Input.setText(this.pieceItem.getDeductionWidth2() + "");
        this.deductionWidth3Input.setText(this.pieceItem.getDeductionWidth3() + "");
        this.heightInput.setText(this.pieceItem.getHeight() + "");
        this.areaInput.setText(this.pieceItem.getArea() + "");
        this.miningInput.setText(this.pieceItem.getMining());
        this.cargoValueInput.setText(this.pieceItem.getCargoValue());
        double qFee = this.pieceItem.getPrice();
        String fPrice = NumberFormatUtil.getInstance().formatNumber(qFee, 2);
        // The price is formatted to two decimals, and a result of "0" leaves the field empty so
        // its hint stays visible.
        this.priceInput.setText(fPrice.equals("0")?"":fPrice);
        this.blockIdInput.setText(this.pieceItem.getBlockId());
    }

    private void resolveStorageIndex() {
        // The result is the position of the item's storage name in storageNames, as computed by
        // AppSettings.indexOf.
        this.storageIndex = AppSettings.getInstance().indexOf(this.storageNames, this.pieceItem.getStorageName());
    }

    private void loadDictionaryValues() {
        // The order here fixes the meaning of dictionaryValues indexes 0 to 3 used by
        // refreshMaterialFields and fillDisplayFields.
        String[] props20 = new String[]{ActiveRecordHelper.itemLengthUnit, ActiveRecordHelper.itemAreaUnit, ActiveRecordHelper.itemLine, ActiveRecordHelper.itemColor};

        for(int i = 0; i < props20.length; ++i) {
            // Each code is resolved to its dictionary type, and that type's values are collected
            // in query order. The first value becomes the default unit, line or color.
            String tapeCode = ActiveRecordHelper.getInstance().queryFirst(StoneDataDictionaryTape.class, "codeTape=?", new Object[]{props20[i]}).getcodeTape();
            ArrayList tapeValues = ActiveRecordHelper.getInstance().queryList(StoneDataDictionaryValue.class, "basCodeTypeCode=?", new Object[]{tapeCode});
            String[] values = new String[tapeValues.size()];

            for(int loopControl = 0; loopControl < tapeValues.size(); ++loopControl) {
                values[loopControl] = ((StoneDataDictionaryValue)tapeValues.get(loopControl)).getCodeValue();
            }

            this.dictionaryValues.add(values);
        }

    }

    private void bindViews() {
        this.storageTextView = (TextView)this.findViewById(R.id.storage_text_view);
        this.uploadStatusView = (TextView)this.findViewById(R.id.plate_storage_status_view);
        this.tapeView = (TextView)this.findViewById(R.id.tape_view);
        this.materialNameInput = (AutoCompleteTextView)this.findViewById(R.id.materiel_name_input_text_view);
        this.pieceIdInput = (EditText)this.findViewById(R.id.piece_id_input_text_view);
        this.tieIdInput = (EditText)this.findViewById(R.id.tie_id_input_text_view);
        this.lengthUnitView = (TextView)this.findViewById(R.id.length_unit_view);
        this.deductionLengthUnitView = (TextView)this.findViewById(R.id.deduction_length_unit_view);
        this.deductionLength2UnitView = (TextView)this.findViewById(R.id.deduction_length2_unit_view);
        this.deductionLength3UnitView = (TextView)this.findViewById(R.id.deduction_length3_unit_view);
        this.widthUnitView = (TextView)this.findViewById(R.id.width_unit_view);
        this.deductionWidthUnitView = (TextView)this.findViewById(R.id.deduction_width_unit_view);
        this.deductionWidth2UnitView = (TextView)this.findViewById(R.id.deduction_width2_unit_view);
        this.deductionWidth3UnitView = (TextView)this.findViewById(R.id.deduction_width3_unit_view);
        this.heightUnitView = (TextView)this.findViewById(R.id.height_unit_view);
        this.areaUnitView = (TextView)this.findViewById(R.id.area_unit_view);
        this.lineView = (TextView)this.findViewById(R.id.line_view);
        this.colorView = (TextView)this.findViewById(R.id.color_view);
        this.lengthInput = (EditText)this.findViewById(R.id.length_input_text_view);
        this.deductionLengthInput = (EditText)this.findViewById(R.id.deduction_length_input_text_view);
        this.deductionLength2Input = (EditText)this.findViewById(R.id.deduction_length_input_text_view2);
        this.deductionLength3Input = (EditText)this.findViewById(R.id.deduction_length_input_text_view3);
        this.widthInput = (EditText)this.findViewById(R.id.width_input_text_view);
        this.deductionWidthInput = (EditText)this.findViewById(R.id.deduction_width_input_text_view);
        this.deductionWidth2Input = (EditText)this.findViewById(R.id.deduction_width_input_text_view2);
        this.deductionWidth3Input = (EditText)this.findViewById(R.id.deduction_width_input_text_view3);
        this.heightInput = (EditText)this.findViewById(R.id.height_input_text_view);
        this.areaInput = (EditText)this.findViewById(R.id.area_input_text_view);
        this.miningInput = (EditText)this.findViewById(R.id.mining_input_text_view);
        this.cargoValueInput = (EditText)this.findViewById(R.id.cargo_value_input_text_view);
        this.priceInput = (EditText)this.findViewById(R.id.price_input_text_view);
        this.blockIdInput = (EditText)this.findViewById(R.id.block_id_input_text_view);
        InputFieldHelper.setTextWatcher(this.blockIdInput, "\n");
        InputFieldHelper.setTextWatcher(this.pieceIdInput, "\n");
        InputFieldHelper.setTextWatcher(this.tieIdInput, "\n");
    }

    final void refreshMaterialFields() {
        // With no material the name is cleared and every unit comes from the dictionary defaults;
        // otherwise the material supplies them. The factors are recomputed in both cases, so area
        // and saved values always use the current units.
        if(this.material == null) {
            this.materialNameInput.setText("");
            this.tapeView.setText("");
            this.lengthUnitView.setText(this.dictionaryValues.get(0)[0]);
            this.deductionLengthUnitView.setText(this.dictionaryValues.get(0)[0]);
            this.deductionLength2UnitView.setText(this.dictionaryValues.get(0)[0]);
            this.deductionLength3UnitView.setText(this.dictionaryValues.get(0)[0]);
            this.widthUnitView.setText(this.dictionaryValues.get(0)[0]);
            this.deductionWidthUnitView.setText(this.dictionaryValues.get(0)[0]);
            this.deductionWidth2UnitView.setText(this.dictionaryValues.get(0)[0]);
            this.deductionWidth3UnitView.setText(this.dictionaryValues.get(0)[0]);
            this.heightUnitView.setText(this.dictionaryValues.get(0)[0]);
            this.areaUnitView.setText(this.dictionaryValues.get(1)[0]);
            this.lineView.setText(this.dictionaryValues.get(2)[0]);
            this.colorView.setText(this.dictionaryValues.get(3)[0]);
            this.conversionFactor = AppSettings.getInstance().getConversionFactor(this.dictionaryValues.get(0)[0], this.dictionaryValues.get(1)[0]);
            this.lengthFactor = AppSettings.getInstance().getLengthFactor(this.dictionaryValues.get(0)[0]);
            this.areaFactor = AppSettings.getInstance().getAreaFactor(this.dictionaryValues.get(1)[0]);
        } else {
            this.tapeView.setText(this.material.getMaterialTapeValue());
            this.materialNameInput.setText(this.material.getMaterialName());
            // Puts the cursor after the name, and dismissDropDown closes the suggestion list that
            // the setText call may have opened.
            this.materialNameInput.setSelection(this.materialNameInput.length());
            this.materialNameInput.dismissDropDown();
            this.lengthUnitView.setText(this.material.getLengthValue());
            this.deductionLengthUnitView.setText(this.material.getLengthValue());
            this.deductionLength2UnitView.setText(this.material.getLengthValue());
            this.deductionLength3UnitView.setText(this.material.getLengthValue());
            this.widthUnitView.setText(this.material.getLengthValue());
            this.deductionWidthUnitView.setText(this.material.getLengthValue());
            this.deductionWidth2UnitView.setText(this.material.getLengthValue());
            this.deductionWidth3UnitView.setText(this.material.getLengthValue());
            this.heightUnitView.setText(this.material.getLengthValue());
            this.areaUnitView.setText(this.material.getAreaValue());
            this.lineView.setText(this.material.getLineValue());
            this.colorView.setText(this.material.getColorValue());
            this.conversionFactor = AppSettings.getInstance().getConversionFactor(this.material.getLengthValue(), this.material.getAreaValue());
            this.lengthFactor = AppSettings.getInstance().getLengthFactor(this.material.getLengthValue());
            this.areaFactor = AppSettings.getInstance().getAreaFactor(this.material.getAreaValue());
        }

    }

    private void readIntentExtras() {
        Intent qIntent = this.getIntent();
        // Storages and the storehouse are both looked up by the "store_code" extra.
        String storeCode = qIntent.getStringExtra("store_code");
        this.storehouse = ActiveRecordHelper.getInstance().queryFirst(StoneStorehouse.class, "storeCode=?", new Object[]{storeCode});
        String temporaryCode = qIntent.getStringExtra("temporary_item");
        this.isBuy = qIntent.getBooleanExtra("is_buy", false);
        // A buyer is looked up only in buy mode and only when the "buyer" extra is present;
        // otherwise buyer stays null and the price input is disabled by applyHobbyVisibility.
        if(this.isBuy) {
            String qBuyer = qIntent.getStringExtra("buyer");
            if(qBuyer != null) {
                this.buyer = ActiveRecordHelper.getInstance().queryFirst(StoneNewContact.class, "contactParentCode=?", new Object[]{qBuyer});
            }
        }

        // A "temporary_item" extra selects edit mode by loading that piece.
        if(temporaryCode != null) {
            this.pieceItem = ActiveRecordHelper.getInstance().queryFirst(StonePlatePieceTemporaryInStoreItem.class, "temporaryCode=?", new Object[]{temporaryCode});
        }

        this.temporaryId = qIntent.getStringExtra("temporary_id");
        this.storages = ActiveRecordHelper.getInstance().queryList(StoneStorage.class, "storeCode=?", new Object[]{storeCode});
        // storageIndex becomes 0 only when storages exist, so by default the first storage is
        // chosen.
        if(this.storages.size() > 0) {
            this.storageNames = new String[this.storages.size()];

            for(int qInt = 0; qInt < this.storages.size(); ++qInt) {
                this.storageNames[qInt] = this.storages.get(qInt).getStorageName();
            }

            this.storageIndex = 0;
        }

    }

    private void setupToolbar() {
        ((TextView)this.findViewById(R.id.back_text_view)).setText("添加单片大板");
        // 4 is View.INVISIBLE, which hides the icon but keeps its space in the toolbar.
        this.findViewById(R.id.right_ic).setVisibility(4);
        ((ImageView)this.findViewById(R.id.back_image_Button)).setImageResource(R.drawable.bg_f);
        TextView mSave = (TextView)this.findViewById(R.id.right_text_view);
        mSave.setVisibility(0);
        mSave.setText("确定");
        ImageView mImage = (ImageView)this.findViewById(R.id.right_second_ic);
        mImage.setVisibility(0);
        mImage.setImageResource(R.drawable.bg_b);
    }

    private void cropImage(Uri uri) {
        // The crop result goes to a fresh timestamp file in the same directory, and photoFile is
        // reassigned to it.
        String dirPath = Environment.getExternalStorageDirectory().toString() + "/appimage/";
        File dir = new File(dirPath);
        if(!dir.exists()) {
            dir.mkdirs();
        }

        String fileName = System.currentTimeMillis() + ".jpg";
        this.photoFile = new File(dir, fileName);
        this.cropPath = this.photoFile.getAbsolutePath();
        // cropFileName is the part after the last slash. For example, ".../appimage/123.jpg" gives
        // "123.jpg".
        int lastSlash = this.cropPath.lastIndexOf("/");
        this.cropFileName = this.cropPath.substring(lastSlash + 1);
        Uri outputUri = Uri.fromFile(this.photoFile);
        // The crop is square (1:1) and 400 × 400, written as JPEG to outputUri; result code 3
        // starts the upload.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 400);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("output", outputUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        this.startActivityForResult(intent, 3);
    }

    private void uploadImage(Intent data) {
        // A progress view is shown, then the file at cropPath is sent under cropFileName through
        // an authenticated request. The callback, which is given this activity, handles the
        // response.
        this.showProgressView("上传图片中...");
        ServerApi.getInstance().queryWithAuth("http://appapi.vendor.example/apis/image/uploadimg", this.cropPath, this.cropFileName, new PlateImageUploadCallback(this));
    }
}
