/*
 * Activity form that adds or edits one block entry in a temporary in-store list, held in local
 * ActiveRecord tables. onCreate runs setup in a fixed order: read materials and intent extras,
 * bind views, load five dictionaries, copy any existing entry into the form, set unit labels and
 * conversion factors, attach listeners, then apply the user's field-visibility preferences. Typed
 * sizes are multiplied by unit factors into base units on save and divided back on load. Images go
 * from camera or gallery (request codes 1, 2) through a crop (3) to upload, and material pick or
 * create results return on 18 and 19. saveMaterial validates, may write a purchase fee item, saves
 * the entry and finishes with RESULT_OK.
 */
package com.ixrelio.www.instoremgr.block;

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

import com.activeandroid.query.Delete;
import com.preference.stoneview.ActionSheetBuilder;
import com.ixrelio.contentobj.StoneBlockTemporaryInStoreItem;
import com.ixrelio.contentobj.StoneDataDictionaryTape;
import com.ixrelio.contentobj.StoneDataDictionaryValue;
import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.contentobj.StoneNewContact;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AddBlockMaterielActivity extends BasicActivity {


    /**
     * Null when creating a new entry. loadIntentData sets it from the "temporary_item" extra when
     * editing, and saveMaterial builds a new one only while it is still null.
     */
    StoneBlockTemporaryInStoreItem temporaryItem;
    StoneStorehouse storehouse;
    ArrayList<StoneStorage> storages;
    String[] storageNames;
    /**
     * Indexes storages and storageNames together, since both are filled in the same order.
     * saveMaterial treats -1 as no storage chosen and then stores an empty storage code and name.
     */
    int storageIndex = 0;

    /**
     * imageFile first names the camera output file, then cropImage replaces it with the crop
     * output file; imagePath and imageName describe that crop file and are what uploadImage sends.
     */
    private File imageFile; // 上传时使用

    private String imagePath;
    private String imageName;

    String previewUrl;
    /**
     * Stays null until set, either by upload handling or by loadExistingItem for an entry whose
     * URL has the upload prefix. previewImage refuses to run without it, and saveMaterial lets it
     * replace the entry's URL.
     */
    public String uploadedImageUrl;
    private StoneNewContact buyerContact;// 如果是在购买中存时传入的buyer
    private String temporaryId;// 用于创建平台费用清单的父code
    private boolean isBuy;// 是否是在采购中存

    TextView storageNameView;
    TextView uploadStatusView;

    StoneMaterial material;
    /**
     * materials and materialNames are parallel lists. reloadMaterials clears and refills this same
     * materialNames object instead of assigning a new one, so the list passed to
     * MaterialNameAdapter is the one that changes.
     */
    ArrayList<StoneMaterial> materials = new ArrayList<>();
    private ArrayList<String> materialNames = new ArrayList<>();// 用于带出匹配提示
    private TextView tapeView;// 所属品种
    private TextView lengthView;// 长度计量基本单位
    private TextView heightView;
    private TextView weightView;
    private TextView areaView;
    private TextView volumeView;// 体积计量基本单位
    private TextView lineView;
    private TextView colorView;

    AutoCompleteTextView materialNameView;// 物料名称
    EditText lengthInput;//长
    EditText  widthInput;//宽
    EditText heightInput;//高
    EditText volumeInput;// 体积
    EditText weightInput;//重量
    private EditText miningInput;//坯体砼号
    EditText cargoValueInput;// 货值
    EditText priceInput;// 采购价格
    private EditText userBlockIdInput;// 用户板号
    /**
     * Filled by loadDictionaries in a fixed order: 0 length unit, 1 weight unit, 2 volume unit, 3
     * line, 4 color. fillMaterialFields reads element [0] of each as the default label.
     */
    private ArrayList<String[]> dictionaryOptions = new ArrayList<>();// 数据字典的选项值
    /**
     * All four factors stay at 1 until fillMaterialFields sets them from the current unit labels.
     * Saving multiplies by lengthFactor, weightFactor and volumeUnitFactor, and fillFormFromItem
     * divides by them. With lengthFactor 0.01, typing 250 stores 2.5, and loading 2.5 shows 2.5 ×
     * (1/0.01) = 250.
     */
    private double volumeFactor = 1;// 体积的单位到基本单位的转换系数
    private double lengthFactor = 1;// 长度单位转换系数
    private double volumeUnitFactor = 1;// 体积单位的转换系数
    private double weightFactor = 1;// 重量单位的转换系数
    /**
     * Keys come from R.array.hobby_add_block_instore and are matched against StoneUserHobby hobby
     * codes in refreshHobbyVisibility.
     */
    private Map<String, View> fieldViews = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_block_materiel);
		// 引导页
		AppSettings.getInstance().showGuide(this, "app_setting_share_path", "instore_add_materiel_guide", true, new int[]{R.drawable.stone_view_guide_step2, R.drawable.stone_view_guide_step3_modify, R.drawable.stone_view_guied_step4});

        // The order matters. Views must be bound before anything writes to them. loadIntentData
        // must come before loadExistingItem, which needs temporaryItem, and before
        // refreshHobbyVisibility, which needs isBuy and buyerContact. loadDictionaries must run
        // before fillMaterialFields, which indexes dictionaryOptions. Most text watchers are added
        // in bindListeners, after the form is filled, so the loaded values do not trigger them.
        setupTitleBar();
        reloadMaterials();
        loadIntentData();
        bindViews();
        loadDictionaries();
        loadExistingItem();
        fillMaterialFields();
        bindListeners();
        initFieldViews();

        // Restores the image fields so a camera or crop result that arrives after the activity was
        // recreated can still find imageFile, imagePath and imageName. The keys must match those
        // written in onSaveInstanceState.
        if (savedInstanceState != null) {
            imageFile = (File) savedInstanceState
                    .getSerializable("File");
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

    private void initFieldViews() {
        // Each key index is tied to one preference row, so the array needs at least eight entries
        // in this order. refreshHobbyVisibility runs only after the map is filled, because it
        // finds views by hobby code.
        String[] keys = getResources().getStringArray(R.array.hobby_add_block_instore);
        fieldViews.put(keys[0], findViewById(R.id.preference_user_block_id));
        fieldViews.put(keys[1], findViewById(R.id.preference_mining));
        fieldViews.put(keys[2], findViewById(R.id.preference_quality_principal));
        fieldViews.put(keys[3], findViewById(R.id.preference_length));
        fieldViews.put(keys[4], findViewById(R.id.preference_height));
        fieldViews.put(keys[5], findViewById(R.id.preference_weight));
        fieldViews.put(keys[6], findViewById(R.id.preference_volume));
        fieldViews.put(keys[7], findViewById(R.id.preference_price));

        refreshHobbyVisibility();
    }

    private void bindListeners() {
        // Each listener object is built with this activity. Which listener class goes on which
        // view is fixed here, so renaming or moving a view id means changing the matching line.
        findViewById(R.id.add_block_materiel_storage_layout).setOnClickListener(new AddBlockMaterielSubmitListener(this));
        findViewById(R.id.add_block_materiel_image_attr).setOnClickListener(new SubmitClickListener(this));
        findViewById(R.id.add_block_materiel_upload_image).setOnClickListener(new ChooseClickListener(this));
        findViewById(R.id.add_block_materiel_preview_image).setOnClickListener(new HelpClickListener(this));
        findViewById(R.id.button_common_back).setOnClickListener(new FinishClickListener(this));
        lengthInput.addTextChangedListener(new LeadingZeroWatcher(this));
        heightInput.addTextChangedListener(new MaterielHeightWatcher(this));
        widthInput.addTextChangedListener(new MaterielWidthWatcher(this));
        //找到那个确定按钮
		findViewById(R.id.button_common_function).setOnClickListener(new AddMaterielConfirmClickListener(this));
        findViewById(R.id.add_block_materiel_open_material_list).setOnClickListener(new AddBlockMaterielStorageListener(this));
        weightInput.addTextChangedListener(new WeightInputWatcher(this));
        priceInput.addTextChangedListener(new PriceInputWatcher(this));
        cargoValueInput.addTextChangedListener(new CargoValueInputWatcher(this));
        findViewById(R.id.button_common_right).setOnClickListener(new AttributeClickListener(this));
    }

    final void showImageChooser() {
        new ActionSheetBuilder(AddBlockMaterielActivity.this, getSupportFragmentManager()).setCancelableOnTouchOutside(true)
                .setCancelButtonTitle("取消").setOtherButtonTitles("查看", "相册", "拍照").setListener(new UploadActionSheetListener(this))
                .show();
    }

    /**
     * imageSource 1 previews, 2 opens the gallery and 3 asks for the camera; any other value does
     * nothing. The camera path does not launch directly: it requests three permissions under code
     * 60, and the camera starts only from onCameraPermissionGranted.
     */
    final void handleUpLoadAction(int imageSource) {
        if (imageSource == 1) {
            previewImage();
        } else if (imageSource == 2) {
            pickFromGallery();
        } else if (imageSource == 3) {
            MPermissions.requestPermissions(this, 60, "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    @PermissionGrant(60)
    public void onCameraPermissionGranted() {
        launchCamera();
    }

    /**
     * Empty handler: when the permissions are refused, the form stays as it was and the user gets
     * no message.
     */
    @PermissionDenied(60)
    public void onCameraPermissionDenied() {}

    /**
     * The capture intent writes the photo to the EXTRA_OUTPUT file instead of returning a path.
     * imageFile is therefore kept in a field, and onActivityResult case 1 reads it back. The
     * folder is created on first use.
     */
    protected void launchCamera() {
        String fileSavePath = Environment.getExternalStorageDirectory()
                .toString() + "/" + "appimage";
        File fileSaveDir = new File(fileSavePath);
        if (!fileSaveDir.exists()) {
            fileSaveDir.mkdirs();
        }
        // A millisecond timestamp name keeps each shot in a separate file.
        String fileName = System.currentTimeMillis() + ".jpg";
        imageFile = new File(fileSaveDir, fileName);
        Uri imageUri = Uri.fromFile(imageFile);
        // 设置Action为拍照
        Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(photoIntent, 1);
    }

    /**
     * The picked image comes back as data.getData() in onActivityResult case 2 and goes on to the
     * crop step.
     */
    protected void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 2);
    }

    protected void previewImage() {
        // Preview needs an uploaded URL; previewUrl is passed as the thumbnail and may still be
        // null.
        if (uploadedImageUrl == null) {
            toast("请先上传图片");
        } else {
            new ImageBrowserBuilder()
                    .setHeader("http://appapi.example")
                    .setUrl(uploadedImageUrl)
                    .setThumbUrl(previewUrl)
                    .build()
                    .show(getSupportFragmentManager(), "imageBrowser");
        }
    }

    protected void saveMaterial() {
        // Only the material and the three sizes are required, checked in this order, and the first
        // failure shows a toast and returns. Weight, volume and price may be blank and are then
        // read as "0", giving 0.0.
        if (material == null) {
            toast("请选择物料");
            return;
        }
    	if (lengthInput.length() == 0) {
    		toast("请输入长度");
    		return;
    	}
		if (heightInput.length() == 0) {
			toast("请输入高度");
			return;
		}
		if (widthInput.length() == 0) {
			toast("请输入宽度");
			return;
		}

        String materielCode = material.getMaterialCode();// 物料注册号
        String materielSpecies = material.getMaterialSpecies();// 物料种类
        String materielName = material.getMaterialName();// 物料名称
        String userBlockId = userBlockIdInput.getText().toString().trim();// 用户板号
        String materielType = material.getMaterialTape();// 所属品种
        // The status comes from the good radio button alone: checked means "良品", and anything else
        // means "不良品".
        String materielStatus = isQualityGood() ? "良品" : "不良品";// 物料状态

        String storageCode = "";
        String storageName = "";
        // If there are no storages or no index, storage code and name are saved as empty strings,
        // not null.
        if (storages != null && storages.size() > 0 && storageIndex != -1) {
            storageCode = storages.get(storageIndex).getStorageCode();// 库位代码
            storageName = storages.get(storageIndex).getStorageName();// 库位名称
        }

        // Each size is converted to base units here. With lengthFactor 0.001, typing 2500 stores
        // 2.5.
        double length = Double.valueOf(lengthInput.getText().toString()) * lengthFactor;// 长，转成基本单位
        double width = Double.valueOf(widthInput.getText().toString()) * lengthFactor;// 宽，转成基本单位
        double height = Double.valueOf(heightInput.getText().toString()) * lengthFactor;// 高，转成基本单位
		int blockCount = 1;// 默认的总件数也是1
		double weight = Double.valueOf(weightInput.getText().toString().equals("") ? "0" : weightInput.getText().toString()) * weightFactor;
		double volume = Double.valueOf(volumeInput.getText().toString().equals("") ? "0" : volumeInput.getText().toString()) * volumeUnitFactor;
        String color = material.getColor();
        String line = material.getLine();// 等级
        String mining = miningInput.getText().toString();
        String cargoValue = cargoValueInput.getText().toString();
        // price and amount are parsed from the same input, so on a new entry the total equals the
        // unit price.
        double price = Double.valueOf(priceInput.getText().toString().equals("") ? "0" : priceInput.getText().toString());
		double amount = Double.valueOf(priceInput.getText().toString().equals("") ? "0" : priceInput.getText().toString());// 新建时总货值默认为单件货值
        String url = material.getImageUrl();
        // A fresh code is drawn on every save, but only the create branch uses it, as the new
        // entry's code and as its fee's materielListId.
        String materielCode2 = newMaterielCode();

        String materielTemporaryCode2 = temporaryId;
        // Create branch. A fee is written only when amount is nonzero, tested on its text form: a
        // blank price gives 0.0, whose String.valueOf is "0.0", so no fee is written.
        if (temporaryItem == null) {
            if (String.valueOf(amount).equals("0.0")) {
                // 价格为0的话
            } else {
                // 创建平台成本费用
                String temporaryCode = newTemporaryCode();
                // The fee is parented by temporaryId, the parent code for the fee list, and is
                // linked to the entry through setMaterielListId(materielCode2) on the next line.
                StoneTemporaryFeeItem temporaryFeeItem = new StoneTemporaryFeeItem(temporaryId, temporaryCode, buyerContact.getContactParentCode(), buyerContact.getContactName(), "BFSYSTEM00001", "采购费",
                        "采购荒料:" + material.getMaterialName() + "1颗花费" + NumberFormatUtil.getInstance().formatNumber(price, 2) + "元。", false, price, "数量", 1, price, true);
                temporaryFeeItem.setMaterielListId(materielCode2);
                temporaryFeeItem.save();
            }
            // The new entry takes temporaryId as its parent code and materielCode2 as its own
            // code, and stores sizes, weight and volume in base units.
            temporaryItem = new StoneBlockTemporaryInStoreItem(materielTemporaryCode2, materielCode2, materielCode, materielName, materielSpecies, userBlockId, materielType, materielStatus, storageCode, storageName, length, width, height, blockCount, weight, volume, color, line, mining, cargoValue, url, amount, price);
        } else {
            // 删除存片中报价费
            new Delete().from(StoneTemporaryFeeItem.class).where("materielListId=?", temporaryItem.getTemporaryCode()).execute();
            // 删除后再更新
            if (String.valueOf(amount).equals("0.0") || buyerContact == null) {
                // 价格为0或没有供应商的话
            } else {
                // 创建平台成本费用
                String temporaryCode = newTemporaryCode();
                // Edit branch. All fees whose materielListId equals this entry's temporaryCode
                // were deleted just above, and at most one is written again. Repeated saves
                // therefore leave no more than one fee per entry, and none when the price is 0 or
                // no buyer was loaded.
                StoneTemporaryFeeItem temporaryFeeItem = new StoneTemporaryFeeItem(temporaryId, temporaryCode, buyerContact.getContactParentCode(), buyerContact.getContactName(), "BFSYSTEM00001", "采购费",
                        "采购荒料1颗花费" + NumberFormatUtil.getInstance().formatNumber(price, 2) + "元。", false, price, "数量", 1, price, true);
                // Uses the existing temporaryCode, the same key the delete query matches, so the
                // next edit removes this fee as well.
                temporaryFeeItem.setMaterielListId(temporaryItem.getTemporaryCode());
                temporaryFeeItem.save();
            }
            // 更新属性值
            temporaryItem.setMaterielCode(materielCode);
            temporaryItem.setMaterielName(materielName);
            temporaryItem.setUserBlockId(userBlockId);
            temporaryItem.setMaterielType(materielType);
            temporaryItem.setMaterielStatus(materielStatus);
            temporaryItem.setStorageCode(storageCode);
            temporaryItem.setStorageName(storageName);

            // Values are stored in base units, as in the create branch.
            temporaryItem.setLength(length);
            temporaryItem.setWidth(width);
            temporaryItem.setHeight(height);
            temporaryItem.setWeight(weight);
            temporaryItem.setVolume(volume);
            temporaryItem.setColor(color);
            temporaryItem.setLine(line);
            temporaryItem.setMining(mining);// 坯体
            temporaryItem.setCargoValue(cargoValue);// 货值

            temporaryItem.setUrl(url);
            temporaryItem.setPrice(amount);
            temporaryItem.setAmount(price);
        }
        
        // Both branches first set the material's image URL, and an uploaded URL then replaces it.
        // An image uploaded in an earlier session survives an edit because loadExistingItem copies
        // an item URL with the upload prefix into uploadedImageUrl.
        if (uploadedImageUrl != null) {
            // 更新图片地址
            temporaryItem.setUrl(uploadedImageUrl);
        }
        
		temporaryItem.save();

        Intent intent = new Intent();
        // The result Intent carries no extras; only RESULT_OK tells the caller that an entry was
        // saved.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Both code generators come from ActiveRecordHelper; each call returns a new code, so they are
     * called only where a record is about to be created.
     */
    private String newTemporaryCode() {
        return ActiveRecordHelper.getInstance().nextTemporaryFeeCode();
    }

    private String newMaterielCode() {
        return ActiveRecordHelper.getInstance().nextBlockTemporaryCode();
    }

    private boolean isQualityGood() {
        return (((RadioButton) findViewById(R.id.radio_quality_good)).isChecked());
    }

    /**
     * Sets both buttons explicitly so that isQualityGood, which reads only the good button,
     * matches the loaded status.
     */
    private void setQualityChecked(boolean isQualityGood) {
        ((RadioButton) findViewById(R.id.radio_quality_good)).setChecked(isQualityGood);
        ((RadioButton) findViewById(R.id.radio_quality_bad)).setChecked(!isQualityGood);
    }

    final void updateVolumeOnChange() {
        // Blanking the volume when any size is empty means calculateVolume only ever parses three
        // non-empty strings.
        if (lengthInput.length() == 0 || heightInput.length() == 0 || widthInput.length() == 0) {
            // 长宽高有一个没值
            volumeInput.setText("");
        } else {
        	calculateVolume();
		}
    }
    
    protected void calculateVolume() {
        // The product of the three typed sizes is scaled by volumeFactor into the shown volume
        // unit. For example, 2 × 1.5 × 1.2 × 1 = 3.6, which is formatted to 3 decimals. Setting
        // the text fires VolumeInputWatcher, which bindViews added.
        double volume = Double.valueOf(lengthInput.getText()
                .toString()) * Double.valueOf(heightInput.getText()
                .toString()) * Double.valueOf(widthInput.getText()
                .toString()) * volumeFactor;
        volumeInput.setText(NumberFormatUtil.getInstance().formatNumber(volume, 3));
	}

    protected void openMaterialAdd() {
        Intent addMaterial = new Intent(this, AddMaterialActivity.class);
        // Code 19 comes back in onActivityResult, which reads the "materiel_code" extra.
        startActivityForResult(addMaterial, 19);
    }

    protected void openMaterialList() {
        Intent materialSelect = new Intent(this, MaterialListActivity.class);
        // Code 18 comes back in onActivityResult and is handled like 19.
        materialSelect.putExtra("IS_INSTORE", true);// 是否是在入库中跳转过去的选择物料页面的
        startActivityForResult(materialSelect, 18);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The image steps run only when the result was not cancelled.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case 1:
                    if (imageFile == null) {
                        toast("文件路径不存在，请重试");
                    } else {
                        // cropImage takes the camera file's URI, then replaces imageFile with a
                        // new crop output file.
                        cropImage(Uri.fromFile(imageFile));
                    }
                    break;
                case 2:
                    Uri uri = data.getData();
                    cropImage(uri);
                    break;
                case 3:
                    // Code 3 means the crop has finished; uploadImage sends the file named by
                    // imagePath and imageName.
                    uploadImage(data);
                    break;
                default:
                    break;
            }
        }

        // This part runs whenever data is non-null, whatever the result code. Codes 18 and 19 both
        // re-query the chosen material by "materiel_code" and reload the material list, so a newly
        // created material shows up in the name suggestions. They then refill the unit labels and
        // factors, but numbers already typed are not rescaled.
        if (data != null) {
            if (requestCode == 20) {
                // A result on code 20 that carries data re-applies the visibility preferences.
                refreshHobbyVisibility();
            } else {
                String materiel_id = data.getStringExtra("materiel_code");
                if (materiel_id != null) {
                    if (requestCode == 18) {
                        // 选择物料
                        material = ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class, "materialCode=?", materiel_id);
                        reloadMaterials();
                        fillMaterialFields();
                    } else if (requestCode == 19){
                        // 新建物料
                        material = ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class, "materialCode=?", materiel_id);
                        reloadMaterials();
                        fillMaterialFields();
                    }
                }
            }
        }
    }
    
	/**
	 * Reads this user's rows of type user_block_instore_hobby, matching the userName column
	 * against the user's code. With no rows nothing changes and the layout defaults stay. A value
	 * of "true" shows the row and any other value hides it, while codes with no entry in
	 * fieldViews give a null view and are skipped.
	 */
	private void refreshHobbyVisibility() {
		StoneUser currentUser = getCurrentLoginUser();
		ArrayList<StoneUserHobby> list = ActiveRecordHelper.getInstance().queryList(StoneUserHobby.class, "hobbyType=? and userName=?", "user_block_instore_hobby", currentUser.getUserCode());
		if (list != null && list.size() != 0) {
			int len = list.size();
			for (int i = 0; i < len; i++) {
				StoneUserHobby hobby = list.get(i);
				String key = hobby.getHobbyCode();
				String value = hobby.getHobbyValue();
				View target = fieldViews.get(key);
				if (value.equals("true")) {
					// The purchase-price row is handled on its own: it is shown only in buy mode,
					// and its input is enabled only when a buyer contact was loaded. Otherwise the
					// hint explains why it is disabled.
					if (key.equals("采购价")) {
						// 控制采购价的可见性
                        target.setVisibility(isBuy ? View.VISIBLE : View.GONE);
                        priceInput.setEnabled(buyerContact != null);
						priceInput.setHint(buyerContact == null ? "未选择供应商" : "");
					} else {
						if (target != null)
							target.setVisibility(View.VISIBLE);
					}	
				} else {
					if (target != null)
						target.setVisibility(View.GONE);
				}
			}
			// 长和高都可见时显示分隔线
			if (findViewById(R.id.preference_length).getVisibility() != View.GONE && findViewById(R.id.preference_height).getVisibility() != View.GONE) {
				findViewById(R.id.first_bottom_line).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.first_bottom_line).setVisibility(View.GONE);
			}
			// 重量和体积都可见时显示分隔线
			if (findViewById(R.id.preference_weight).getVisibility() != View.GONE && findViewById(R.id.preference_volume).getVisibility() != View.GONE) {
				findViewById(R.id.second_bottom_line).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.second_bottom_line).setVisibility(View.GONE);
			}
			// 长和高均不可见时隐藏所在的Layout
			if (findViewById(R.id.preference_length).getVisibility() == View.GONE && findViewById(R.id.preference_height).getVisibility() == View.GONE) {
				findViewById(R.id.layout_length_height).setVisibility(View.GONE);
			} else {
				findViewById(R.id.layout_length_height).setVisibility(View.VISIBLE);
			}
			// 重量和体积均不可见时隐藏所在的Layout
			if (findViewById(R.id.preference_weight).getVisibility() == View.GONE && findViewById(R.id.preference_volume).getVisibility() == View.GONE)
				findViewById(R.id.layout_weight_volume).setVisibility(View.GONE);
			else {
				findViewById(R.id.layout_weight_volume).setVisibility(View.VISIBLE);
			}
		}
	}

    protected void chooseStorage() {
        // Assumes storages is non-null, which loadIntentData always sets from queryList.
        if (storages.size() == 0) {
            toast("当前仓库没有任何库位，请先创建！");
        } else {
            // storageIndex is passed as the preselected entry in the chooser.
            chooseItem("选择库位", storages, storageIndex, new StorageChooseListener(this));
        }
    }

    private void loadExistingItem() {
        // 载入存片
        if (temporaryItem != null) {
            // The material is resolved from the entry's code, and fillMaterialFields runs before
            // fillFormFromItem because the latter divides stored values by the factors the former
            // sets.
            material = ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class, "materialCode=?", temporaryItem.getMaterielCode());
            fillMaterialFields();
            fillFormFromItem();

            // Only URLs under this upload prefix count as uploaded; other URLs leave
            // uploadedImageUrl null, and the entry keeps that URL only until it is saved again.
            if (temporaryItem.getUrl() != null && temporaryItem.getUrl().startsWith("/upload/content/inbound")) {
                uploadedImageUrl = temporaryItem.getUrl();
                uploadStatusView.setText("已上传");
            }
        }
        // Runs in both create and edit mode, after the name box text has been set.
        setupMaterialAutoComplete();
	}

    /*
     * 初始化物料搜索框
     */
	private void setupMaterialAutoComplete() {
		// Suggestions start after one typed character; the adapter draws from materialNames.
		MaterialNameAdapter customArrayAdapter = new MaterialNameAdapter(this, materialNames, 5);
		// 设置下拉菜单宽度
		materialNameView.setDropDownWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 匹配提示阀值，录入几个字符后提示
		materialNameView.setThreshold(1);
		// 设置adapter
		materialNameView.setAdapter(customArrayAdapter);
		materialNameView.setOnItemClickListener(new MaterialItemClickListener(this));
		materialNameView.addTextChangedListener(new MaterialNameWatcher(this));
	}
    protected int indexOfMaterialName(String materialName) {
        // Exact match, first hit, or -1 when absent. Because materialNames follows the order of
        // materials, the index also works as a position in materials.
        for (int i = 0; i < materialNames.size(); i++) {
            if (materialName.equals(materialNames.get(i))) {
                return i;
            }
        }

        return -1;
    }

    private void reloadMaterials() {
        // Rebuilds both lists in the same order, so they stay aligned by index.
        materials = ActiveRecordHelper.getInstance().queryList(StoneMaterial.class, "", "");
        materialNames.clear();
        for (int i = 0; i < materials.size(); i++) {
            materialNames.add(materials.get(i).getMaterialName());
        }
    }

    /**
     * Copies a stored entry into the form, converting base-unit values back to display units by
     * dividing by the current factors. Sizes, volume and weight are formatted to 3 decimals.
     */
    private void fillFormFromItem() {
        // 字段设置为存片中的值
        storageNameView.setText(temporaryItem.getStorageName());
        //设置库位下标
        selectStorageIndex();// 选择库位
        userBlockIdInput.setText(temporaryItem.getUserBlockId());// 用户板号
        miningInput.setText(temporaryItem.getMining()); // 坯体
        setQualityChecked(temporaryItem.getMaterielStatus().equals("良品"));// 设置物料状态

        //长宽高
        double lengthV = temporaryItem.getLength() * (1/lengthFactor);
        lengthInput.setText(NumberFormatUtil.getInstance().formatNumber(lengthV, 3));

        double widthV = temporaryItem.getWidth() * (1/lengthFactor);
        widthInput.setText(NumberFormatUtil.getInstance().formatNumber(widthV, 3));

        double heightV = temporaryItem.getHeight() * (1/lengthFactor);
        heightInput.setText(NumberFormatUtil.getInstance().formatNumber(heightV, 3));

        double volume = temporaryItem.getVolume() * (1/volumeUnitFactor);
        volumeInput.setText(NumberFormatUtil.getInstance().formatNumber(volume, 3));
        double weight = temporaryItem.getWeight() * (1/weightFactor);
        weightInput.setText(NumberFormatUtil.getInstance().formatNumber(weight, 3));
        String cargoValue = temporaryItem.getCargoValue();
        // A cargo value stored as the text "null" is shown as an empty box.
        cargoValueInput.setText(cargoValue.equals("null") ? "" : cargoValue);// 货值
        
        double price = temporaryItem.getPrice();
        String priceStr = NumberFormatUtil.getInstance().formatNumber(price, 2);
        // A price that formats as "0" is left blank so the hint shows instead.
        priceInput.setText(priceStr.equals("0") ? "" : priceStr);
    }

    private void selectStorageIndex() {
        // The index is found by matching the stored storage name in storageNames.
        storageIndex = AppSettings.getInstance().indexOf(storageNames, temporaryItem.getStorageName());
    }

    private void loadDictionaries() {
        // The order sets the dictionaryOptions indices that fillMaterialFields reads: length unit,
        // weight unit, volume unit, line, color.
        String[] codeTapes = {ActiveRecordHelper.itemLengthUnit, ActiveRecordHelper.itemWeightUnit, ActiveRecordHelper.itemVolumeUnit, ActiveRecordHelper.itemLine, ActiveRecordHelper.itemColor};
        for (int i = 0; i < codeTapes.length; i++) {
            // Each dictionary type is looked up by code, then its values are listed in query
            // order. fillMaterialFields reads element [0] of each array, so each dictionary needs
            // at least one value.
            StoneDataDictionaryTape dictionaryTape = ActiveRecordHelper.getInstance().queryFirst(StoneDataDictionaryTape.class, "codeTape=?", codeTapes[i]);
            ArrayList<StoneDataDictionaryValue> dictionaryValues = ActiveRecordHelper.getInstance().queryList(StoneDataDictionaryValue.class, "basCodeTypeCode=?", dictionaryTape.getcodeTape());

            String[] options = new String[dictionaryValues.size()];
            for (int j = 0; j < dictionaryValues.size(); j++) {
                options[j] = dictionaryValues.get(j).getCodeValue();
            }

            dictionaryOptions.add(options);
        }
    }

    private void bindViews() {
        storageNameView = (TextView) findViewById(R.id.add_block_materiel_storage);
        uploadStatusView = (TextView) findViewById(R.id.add_block_materiel_upload_status);
        // 材质
        tapeView = (TextView) findViewById(R.id.add_block_materiel_type_value);
        // 材料名称
        materialNameView = (AutoCompleteTextView) findViewById(R.id.add_block_materiel_materiel);
        // board id
        userBlockIdInput = (EditText) findViewById(R.id.add_block_materiel_block_id);

        lengthView = (TextView) findViewById(R.id.add_block_materiel_length_unit);
        heightView = (TextView) findViewById(R.id.add_block_materiel_height_unit);
        weightView = (TextView) findViewById(R.id.add_block_materiel_weight_unit);
        areaView = (TextView) findViewById(R.id.add_block_materiel_area_unit);
        volumeView = (TextView) findViewById(R.id.add_block_materiel_volume_unit);
        lineView = (TextView) findViewById(R.id.add_block_materiel_line_unit);
        colorView = (TextView) findViewById(R.id.add_block_materiel_color_unit);

        lengthInput = (EditText) findViewById(R.id.add_block_materiel_length_value);
        widthInput = (EditText) findViewById(R.id.add_block_materiel_width_value);
        heightInput = (EditText) findViewById(R.id.add_block_materiel_height_value);
        volumeInput = (EditText) findViewById(R.id.add_block_materiel_volume_value);
        weightInput = (EditText) findViewById(R.id.add_block_materiel_weight_value);
        miningInput = (EditText) findViewById(R.id.add_block_materiel_mining_value);// 坯体
        cargoValueInput = (EditText) findViewById(R.id.add_block_materiel_cargo_value);// 货值

        priceInput = (EditText) findViewById(R.id.add_block_materiel_price_value);// 采购价格
        
        // 设置输入过滤
        InputFieldHelper.setTextWatcher(userBlockIdInput, "\n");

        // This watcher is added here, earlier than the others, so it is already active when
        // fillFormFromItem and calculateVolume set the volume text.
        volumeInput.addTextChangedListener(new VolumeInputWatcher(this));
    }

    /**
     * Without a material, the name and variety are cleared and each unit label falls back to the
     * first dictionary option; otherwise the material's units are used. Height and area reuse the
     * length unit label. All four factors are recomputed from these units, while values already
     * typed are not converted.
     */
    final void fillMaterialFields() {
        if (material == null) {
            materialNameView.setText("");
            tapeView.setText("");
            lengthView.setText(dictionaryOptions.get(0)[0]);
            heightView.setText(dictionaryOptions.get(0)[0]);
            weightView.setText(dictionaryOptions.get(1)[0]);
            areaView.setText(dictionaryOptions.get(0)[0]);
            volumeView.setText(dictionaryOptions.get(2)[0]);
            lineView.setText(dictionaryOptions.get(3)[0]);
            colorView.setText(dictionaryOptions.get(4)[0]);

            // 基本单位的换算
            volumeFactor = AppSettings.getInstance().getVolumeFactor(dictionaryOptions.get(0)[0], dictionaryOptions.get(2)[0]);
            // 长的换算成基本单位
            lengthFactor = AppSettings.getInstance().getLengthFactor(dictionaryOptions.get(0)[0]);
            // 体积的换算到基本单位
            volumeUnitFactor = AppSettings.getInstance().getVolumeFactor(dictionaryOptions.get(2)[0]);
            // 重量的转换到基本单位
            weightFactor = AppSettings.getInstance().getWeightFactor(dictionaryOptions.get(1)[0]);
        } else {
            tapeView.setText(material.getMaterialTapeValue());// 材质
            materialNameView.setText(material.getMaterialName());
            // Moves the cursor to the end and closes the suggestion list, since setting the text
            // in code can start filtering and open it.
            materialNameView.setSelection(materialNameView.length());
            materialNameView.dismissDropDown();

            lengthView.setText(material.getLengthValue());
            heightView.setText(material.getLengthValue());
            weightView.setText(material.getWeightValue());
            areaView.setText(material.getLengthValue());
            volumeView.setText(material.getVolumeValue());
            lineView.setText(material.getLineValue());
            colorView.setText(material.getColorValue());

            // 基本单位的换算
            volumeFactor = AppSettings.getInstance().getVolumeFactor(material.getLengthValue(), material.getVolumeValue());
            // 长的换算成基本单位
            lengthFactor = AppSettings.getInstance().getLengthFactor(material.getLengthValue());
            // 体积的换算到基本单位
            volumeUnitFactor = AppSettings.getInstance().getVolumeFactor(material.getVolumeValue());
            // 重量的转换到基本单位
            weightFactor = AppSettings.getInstance().getWeightFactor(material.getWeightValue());
        }
    }

    /*
     * 填充物料的单位信息，不修改物料名称
     */
    final void fillMaterialFieldsNoName() {
        // Same as fillMaterialFields except that materialNameView is left untouched, so text the
        // user is typing in the name box is not overwritten.
        if (material == null) {
            tapeView.setText("");
            lengthView.setText(dictionaryOptions.get(0)[0]);
            heightView.setText(dictionaryOptions.get(0)[0]);
            weightView.setText(dictionaryOptions.get(1)[0]);
            areaView.setText(dictionaryOptions.get(0)[0]);
            volumeView.setText(dictionaryOptions.get(2)[0]);
            lineView.setText(dictionaryOptions.get(3)[0]);
            colorView.setText(dictionaryOptions.get(4)[0]);

            // 基本单位的换算
            volumeFactor = AppSettings.getInstance().getVolumeFactor(dictionaryOptions.get(0)[0], dictionaryOptions.get(2)[0]);
            // 长的换算成基本单位
            lengthFactor = AppSettings.getInstance().getLengthFactor(dictionaryOptions.get(0)[0]);
            // 体积的换算到基本单位
            volumeUnitFactor = AppSettings.getInstance().getVolumeFactor(dictionaryOptions.get(2)[0]);
            // 重量的转换到基本单位
            weightFactor = AppSettings.getInstance().getWeightFactor(dictionaryOptions.get(1)[0]);
        } else {
            tapeView.setText(material.getMaterialTapeValue());

            lengthView.setText(material.getLengthValue());
            heightView.setText(material.getLengthValue());
            weightView.setText(material.getWeightValue());
            areaView.setText(material.getLengthValue());
            volumeView.setText(material.getVolumeValue());
            lineView.setText(material.getLineValue());
            colorView.setText(material.getColorValue());

            // 基本单位的换算
            volumeFactor = AppSettings.getInstance().getVolumeFactor(material.getLengthValue(), material.getVolumeValue());
            // 长的换算成基本单位
            lengthFactor = AppSettings.getInstance().getLengthFactor(material.getLengthValue());
            // 体积的换算到基本单位
            volumeUnitFactor = AppSettings.getInstance().getVolumeFactor(material.getVolumeValue());
            // 重量的转换到基本单位
            weightFactor = AppSettings.getInstance().getWeightFactor(material.getWeightValue());
        }
    }

    private void loadIntentData() {
        Intent data = getIntent();
        // The store code serves both the storehouse query and the storage query below.
        String storehouseCode = data.getStringExtra("store_code");

        // 保存仓库
        storehouse = ActiveRecordHelper.getInstance()
                .queryFirst(StoneStorehouse.class, "storeCode=?", storehouseCode);
        // 存片的代码
        String temporaryItemCode = data.getStringExtra("temporary_item");
        
        isBuy = data.getBooleanExtra("is_buy", false);
        // The buyer extra is read only in buy mode, so outside it buyerContact stays null and the
        // price input stays disabled.
        if (isBuy == true) {
            String buyCode = data.getStringExtra("buyer");
            if (buyCode != null) {
                buyerContact = ActiveRecordHelper.getInstance()
                        .queryFirst(StoneNewContact.class, "contactParentCode=?", buyCode);
            }
		}
		
        if (temporaryItemCode != null) {
            temporaryItem = ActiveRecordHelper.getInstance()
                    .queryFirst(StoneBlockTemporaryInStoreItem.class, "temporaryCode=?", temporaryItemCode);
        }
        
        // 临时费用清单父code
        temporaryId = data.getStringExtra("temporary_id");
        //加载仓库下的所有库位
        storages = ActiveRecordHelper.getInstance()
                .queryList(StoneStorage.class, "storeCode=?", storehouseCode);

        // When the storehouse has no storages, storageNames stays null and storageIndex keeps its
        // default of 0.
        if (storages.size() > 0) {
            storageNames = new String[storages.size()];
            for (int i = 0; i < storages.size(); i++) {
                storageNames[i] = storages.get(i).getStorageName();
            }
            storageIndex = 0;
        }
    }

    private void setupTitleBar() {
        ((TextView) findViewById(R.id.title_text)).setText("添加荒料");

        // Hides the title bar's function image so that the text button "确定", set up just below,
        // takes its place.
        findViewById(R.id.button_common_function_image).setVisibility(View.INVISIBLE);
        ((ImageView) findViewById(R.id.button_common_back)).setImageResource(R.drawable.titlebar_image_return);

        TextView saveButton = (TextView) findViewById(R.id.button_common_function);
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setText("确定");

        ImageView helpImageView = (ImageView) findViewById(R.id.button_common_right);
        helpImageView.setVisibility(View.VISIBLE);
        helpImageView.setImageResource(R.drawable.titlebar_image_guide);
    }

    /**
     * Each crop writes to a new timestamp file, and imageName is the part after the last "/". For
     * a crop file at /sdcard/appimage/123.jpg, imageName becomes "123.jpg". The crop asks for a
     * 1:1 square of 400 × 400 JPEG written to that file, and the result returns on code 3.
     */
    private void cropImage(Uri uri) {
        // 裁剪图片意图
        String fileSavePath = Environment.getExternalStorageDirectory()
                .toString() + "/" + "appimage/";
        File fileSaveDir = new File(fileSavePath);
        if (!fileSaveDir.exists()) {
            fileSaveDir.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        imageFile = new File(fileSaveDir, fileName);
        imagePath = imageFile.getAbsolutePath();

        int index = imagePath.lastIndexOf("/");
        imageName = imagePath.substring(index + 1);

        Uri imageUri = Uri.fromFile(imageFile);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 设置宽高比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 设置输出尺寸
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 400);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("output", imageUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        startActivityForResult(intent, 3);
    }

    private void uploadImage(Intent intent) {
        // The progress view is shown before the request, and UploadResponseHandler receives this
        // activity. The file sent is the one named by imagePath and imageName, set by cropImage.
        showProgressView("上传图片中...");
        ServerApi.getInstance().queryWithAuth("http://appapi.example/apis/image/uploadimg",
                imagePath, imageName, new UploadResponseHandler(this));
    }
}
