/*
 * Shows one stone material passed in the launching Intent and lets the user edit its name, its
 * eight dictionary-backed attributes and its picture, then sends the changes to the server.
 * onCreate finds the views and reads the material's current values into selectedValues, then fills
 * each spinner from local dictionary tables; spinners, dictionaryTypeNames, selectedValues and
 * dictionaryMap all share one index per attribute. The edit button switches between a read-only
 * view mode and an edit mode that enables the inputs and slides the label views. In edit mode a
 * tap on the picture offers the gallery or the camera, and the chosen image passes through a crop
 * activity whose output file becomes imagePath and imageName. Saving checks the name, then calls
 * updateItem when a cropped picture exists and updateBi otherwise, and the outcome comes back
 * through onSaveSuccess or onSaveFailed.
 */
package com.ixrelio.www.basicdata.materiel;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.preference.stoneview.ActionSheetBuilder;
import com.ixrelio.contentobj.MaterialAssociateInfo;
import com.ixrelio.contentobj.StoneDataDictionaryTape;
import com.ixrelio.contentobj.StoneDataDictionaryValue;
import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.adapter.MaterialNameAdapter;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.ImageLoader;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;
import com.ixrelio.www.api.AppSettings;
import dortevo.framework.util.NetworkUtils;
import dortevo.framework.dialog.ImageBrowserBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 物料信息界面
 **/

public class MaterialInfoActivity extends BasicActivity implements View.OnClickListener{

	private Intent intent;
	/**
	 * Material being shown, read from the "material" extra in initViews; its code and version go
	 * with each save request, and its name and image URL restore the screen when editing is
	 * cancelled.
	 */
	private StoneMaterial material;

	//物料属性
	private ImageView materialImage;
	AutoCompleteTextView materialNameInput;
	private Spinner stoneTypeSpinner;
	private Spinner materialColorSpinner;
	private Spinner materialLineSpinner;
	private Spinner materialLengthSpinner;
	private Spinner materialNumberSpinner;
	private Spinner materialWeightSpinner;
	private Spinner materialVolumeSpinner;
	private Spinner materialAreaSpinner;

	/**
	 * Target file for the camera shot or the crop output; it is written to the saved state so a
	 * result that arrives after the activity was recreated can still find it.
	 */
	private File imageFile;
	/**
	 * Absolute path and file name of the cropped image, both set in cropImage and sent with the
	 * save; leaving edit mode clears them.
	 */
	private String imagePath;
	private String imageName;
	/**
	 * Becomes true only when a crop result arrives; save then chooses updateItem over updateBi.
	 * fillFromAssociate and leaving edit mode reset it.
	 */
	private boolean isImageChanged;

	/**
	 * Dictionary type names looked up in StoneDataDictionaryTape. Their order fixes the index used
	 * by spinners, selectedValues and the dictionaryMap lookups in save: 0 type, 1 color, 2
	 * texture, 3 length, 4 quantity, 5 weight, 6 volume, 7 area.
	 */
	private static final String[] dictionaryTypeNames={
			"物料类型",
			"物料颜色",
			"物料纹理",
			"长度单位",
			"数量单位",
			"重量单位",
			"体积单位",
			"面积单位"
	};

	/**
	 * Image path taken from a chosen association; while it is empty, updateBi falls back to the
	 * material's own image URL.
	 */
	private String stoneImagePath = "";

	//修改按钮
	private TextView editButton;
	private ImageView saveButton;

	private Spinner[] spinners;

	/**
	 * Starts true, so the screen opens read-only; onClick uses it to choose between the picture
	 * sheet and the full-size image viewer.
	 */
	private boolean isViewMode = true;

	/**
	 * Scratch list that each dictionary query in initSpinners overwrites.
	 */
	private List<StoneDataDictionaryValue> dictionaryValues = new ArrayList<>();

	/**
	 * Maps each dictionary type name to "code,codeValue" strings in the same order as that
	 * spinner's adapter, so a spinner position indexes straight into it when saving.
	 */
	private Map<String,ArrayList<String>> dictionaryMap = new HashMap<>();

	/**
	 * Display values of the material's current attributes, one per type in dictionaryTypeNames
	 * order; initViews must fill it before initSpinners reads it.
	 */
	private ArrayList<String> selectedValues = new ArrayList<>();

	ArrayList<MaterialAssociateInfo.AssociateInfo> associateInfos = new ArrayList<>();
	MaterialNameAdapter materialAdapter;

	protected boolean isLoaded;
	private ImageView backButton;
	private ImageView menuIcon;
	/**
	 * Title, close icon and field labels that are slid by translationX when the mode changes.
	 */
	ArrayList<View> animatedViews = new ArrayList<>();
	/**
	 * initViews must run before initSpinners, because it fills selectedValues and finds the
	 * spinner views that initSpinners uses; bindClickListeners also needs the buttons found by
	 * initViews.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_activity_material_info);
		initViews();
		initSpinners();
		bindClickListeners();
		// Restores the pending image file, path and name so a camera or crop result can still be
		// handled after recreation.
		if(savedInstanceState!=null){
			imageFile= (File) savedInstanceState.getSerializable("File");
			imagePath = savedInstanceState.getString("Path");
			imageName =  savedInstanceState.getString("Name");
		}
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("File",imageFile);
		outState.putString("Path",imagePath);
		outState.putString("Name",imageName);
	}
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		savedInstanceState.putSerializable("File",imageFile);
		savedInstanceState.putString("Path",imagePath);
		savedInstanceState.putString("Name",imageName);
	}

	/**
	 * For each dictionary type, finds its code in StoneDataDictionaryTape and loads the matching
	 * StoneDataDictionaryValue rows. From these it builds the spinner adapter of display values
	 * and the parallel "code,codeValue" list in dictionaryMap, then preselects the material's
	 * current value.
	 */
	private void initSpinners() {
		spinners = new Spinner[] {
				stoneTypeSpinner,
				materialColorSpinner,
				materialLineSpinner,
				materialLengthSpinner,
				materialNumberSpinner,
				materialWeightSpinner,
				materialVolumeSpinner,
				materialAreaSpinner};
		for (int i = 0; i < dictionaryTypeNames.length; i++) {
			ArrayList<String> temp = new ArrayList<>();
			ArrayList<String> dictionaryValueNames = new ArrayList<>();
			temp.clear();
			dictionaryValueNames.clear();
			StoneDataDictionaryTape tape = ActiveRecordHelper.getInstance().queryFirst(StoneDataDictionaryTape.class,
					"nameTape=?", new Object[]{dictionaryTypeNames[i]});
			String code = tape.getcodeTape();
			dictionaryValues = ActiveRecordHelper.getInstance().queryByField(StoneDataDictionaryValue.class,
					"basCodeTypeCode", code);
			for (int j = 0; j < dictionaryValues.size(); j++) {
				StoneDataDictionaryValue value = dictionaryValues.get(j);
				// Example: code "A1" with value "Red" gives "A1,Red"; the spinner shows only
				// "Red", and save sends the whole string.
				String temp1 = value.getCode() + "," + value.getCodeValue();
				temp.add(temp1);
				dictionaryValueNames.add(value.getCodeValue());
			}
			dictionaryMap.put(dictionaryTypeNames[i], temp);
			String[] values = (String[]) dictionaryValueNames.toArray(new String[dictionaryValueNames.size()]);
			ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.layout_spinner_item, values);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			// selectedValues.get(i) is the material's current display value for this type; when
			// index is negative, the spinner keeps its default first item.
			int index = AppSettings.getInstance().indexOf(values, selectedValues.get(i));
			spinners[i].setAdapter(adapter);
			if (index >= 0) {
				spinners[i].setSelection(index, true);
			}
			// The tag holds the display list, so fillFromAssociate can find a position by name.
			spinners[i].setTag(dictionaryValueNames);
		}
	}


	/**
	 * Returns the text after the last comma, or the whole string when there is no comma, because
	 * lastIndexOf then gives -1 and substring starts at 0. Example: "A1,Red" and "A1,B,Red" both
	 * give "Red".
	 */
	public  String getValueAfterComma(String tapeValue){


		int lastIndex = tapeValue.lastIndexOf(",");
		String value = tapeValue.substring(lastIndex + 1, tapeValue.length());

		return value;
	}

	/**
	 * Finds every view, starts every spinner disabled for view mode, reads the material from the
	 * Intent and records its eight current attribute values, then sets up name autocomplete.
	 */
	private void initViews() {
		//活动视图引用
		initAnimatedViews();
		TextView title = (TextView) findViewById(R.id.txt_actionbar_title);
		title.setText("物料详情");
		menuIcon = (ImageView) findViewById(R.id.img_actionbar_menu_icon);
		menuIcon.setVisibility(View.INVISIBLE);
		backButton = (ImageView) findViewById(R.id.img_actionbar_back_icon);
		backButton.setImageResource(R.drawable.back);
		editButton = (TextView) findViewById(R.id.txt_actionbar_right_button);
		editButton.setVisibility(View.VISIBLE);
		editButton.setText("编辑");
		materialImage = (ImageView)findViewById(R.id.img_material_info_material_image);
		materialNameInput = (AutoCompleteTextView) findViewById(R.id.edt_material_info_material_name);
		stoneTypeSpinner = (Spinner) findViewById(R.id.spn_material_info_stone_type);
		stoneTypeSpinner.setEnabled(false);
		materialColorSpinner = (Spinner) findViewById(R.id.spn_material_info_material_color);
		materialColorSpinner.setEnabled(false);
		materialLineSpinner = (Spinner)findViewById(R.id.spn_material_info_material_texture);
		materialLineSpinner.setEnabled(false);
		materialLengthSpinner = (Spinner)findViewById(R.id.spn_material_info_material_length);
		materialLengthSpinner.setEnabled(false);
		materialNumberSpinner = (Spinner)findViewById(R.id.spn_material_info_material_number);
		materialNumberSpinner.setEnabled(false);
		materialWeightSpinner = (Spinner) findViewById(R.id.spn_material_info_material_weight);
		materialWeightSpinner.setEnabled(false);
		materialVolumeSpinner = (Spinner) findViewById(R.id.spn_material_info_material_volume);
		materialVolumeSpinner.setEnabled(false);
		materialAreaSpinner = (Spinner)findViewById(R.id.spn_material_info_material_area);
		materialAreaSpinner.setEnabled(false);
		saveButton = (ImageView)findViewById(R.id.img_actionbar_save);

		//获取Intent
		intent = getIntent();
		// The material is required here: its name and attribute values are read right away.
		material = intent.getParcelableExtra("material");

		materialNameInput.setText(material.getMaterialName().toString());

		//填写初始码值
		String tape = getValueAfterComma(material.getMaterialTapeValue());
		selectedValues.add(tape);
		String color = getValueAfterComma(material.getColorValue());
		selectedValues.add(color);
		String texture = getValueAfterComma(material.getLineValue());
		selectedValues.add(texture);
		String length = getValueAfterComma(material.getLengthValue());
		selectedValues.add(length);
		String quantity = getValueAfterComma(material.getNumberValue());
		selectedValues.add(quantity);
		String weight = getValueAfterComma(material.getWeightValue());
		selectedValues.add(weight);
		String volume = getValueAfterComma(material.getVolumeValue());
		selectedValues.add(volume);
		String area = getValueAfterComma(material.getAreaValue());
		selectedValues.add(area);
		ImageLoader.with(this).setUrl(material.getImageUrl()).placeholder(R.drawable.def_pic).size(80, 80).into(materialImage);
		initNameInput();
	}

	/**
	 * Suggestions from MaterialNameAdapter appear after one typed character in a drop-down as wide
	 * as its content. The watcher reacts to typing, and picking a suggestion goes through the item
	 * click listener.
	 */
	private void initNameInput() {
		materialAdapter = new MaterialNameAdapter(this, 6);
		materialNameInput.setDropDownWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		materialNameInput.setThreshold(1);
		materialNameInput.setAdapter(materialAdapter);
		materialNameInput.addTextChangedListener(new MaterialInfoSearchWatcher(this));
		materialNameInput.setOnItemClickListener(new MaterialInfoItemClickListener(this));
	}

	/**
	 * Applies a suggested association: shows its image, keeps its path in stoneImagePath and
	 * selects the type, color and texture entries whose display names match. A spinner whose tag
	 * list lacks the name stays unchanged.
	 */
	protected void fillFromAssociate(MaterialAssociateInfo.AssociateInfo associateInfo) {
		if (associateInfo != null) {
			// A cropped picture is dropped here, so the next save uses updateBi with the
			// association's image path.
			isImageChanged = false;
			String color = associateInfo.color;
			String texture = associateInfo.texture;
			String stoneType = associateInfo.stone_type;
			// This local shadows the imagePath field, which keeps its value.
			String imagePath = associateInfo.img_path;
			ImageLoader.with(this).setUrl(imagePath).placeholder(R.drawable.def_pic).size(80, 80).into(materialImage);
			stoneImagePath = imagePath;
			ArrayList<String> dictionaryValueNames = (ArrayList<String>) stoneTypeSpinner.getTag();
			int index = dictionaryValueNames.indexOf(stoneType);
			if (index >= 0) {
				stoneTypeSpinner.setSelection(index, false);
			}
			dictionaryValueNames = (ArrayList<String>) materialColorSpinner.getTag();
			index = dictionaryValueNames.indexOf(color);
			if (index >= 0) {
				materialColorSpinner.setSelection(index, false);
			}
			dictionaryValueNames = (ArrayList<String>) materialLineSpinner.getTag();
			index = dictionaryValueNames.indexOf(texture);
			if (index >= 0) {
				materialLineSpinner.setSelection(index, false);
			}
		}
	}

	/**
	 * Collects the title, the close icon and six field labels for sliding, and registers
	 * MaterialInfoLayoutListener on the title's layout passes.
	 */
	private void initAnimatedViews() {
		View view = findViewById(R.id.txt_material_info_title);
		animatedViews.add(view);
		animatedViews.add(findViewById(R.id.img_material_info_close));
		animatedViews.add(findViewById(R.id.txt_material_info_material_name));
		animatedViews.add(findViewById(R.id.txt_material_info_material_type));
		animatedViews.add(findViewById(R.id.txt_material_info_material_color));
		animatedViews.add(findViewById(R.id.txt_material_info_material_texture));
		animatedViews.add(findViewById(R.id.txt_material_info_material_length));
		animatedViews.add(findViewById(R.id.txt_material_info_material_number));
		view.getViewTreeObserver().addOnGlobalLayoutListener(new MaterialInfoLayoutListener(this));

	}

	/**
	 * Choice 2 asks for storage and camera permissions under code 60, and a grant opens the
	 * camera; choice 3 opens the gallery; any other value does nothing.
	 */
	protected void handleImageSource(int which) {
		//拍照
		if (which ==2) {
			MPermissions.requestPermissions(MaterialInfoActivity.this, 60, Manifest.permission.READ_EXTERNAL_STORAGE,
					Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		} else if (which == 3){//展示相册

			openGallery();
		}
	}

	@PermissionGrant(60)
	public void onCameraPermissionGranted() {
		openCamera();
	}

	@PermissionDenied(60)
	public void onCameraPermissionDenied() {
	}

	private void bindClickListeners() {
		backButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		editButton.setOnClickListener(this);
		materialImage.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img_actionbar_back_icon:
				finish();
				break;
			case R.id.txt_actionbar_right_button:
				toggleEditMode();
				break;
			case R.id.img_actionbar_save:
				save();
				break;
			//用户上传照片
			case R.id.img_material_info_material_image:
				// In edit mode the picture opens a sheet offering the gallery or the camera; in
				// view mode it opens the stored image in a full-screen browser.
				if (!isViewMode) {
					new ActionSheetBuilder(MaterialInfoActivity.this,
							getSupportFragmentManager())
							.setCancelableOnTouchOutside(true)
							.setCancelButtonTitle("取消")
							.setOtherButtonTitles("相册", "拍照")
							.setListener(new MaterialInfoSheetListener(this))
							.show();
				} else {
					ImageBrowserBuilder builder = new ImageBrowserBuilder();
					builder.setHeader("http://appapi.company.example").setUrl(material.getImageUrl()).build().show(getSupportFragmentManager(), "imageBrowser");
				}
				break;
			default:
				break;
		}
	}

	//保存物料信息
	private void save() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			toast("网络未连接或连接异常,请检查网络");
		} else {
			String materialName = materialNameInput.getText().toString().trim();
			List<StoneMaterial> samePriceBeanList = new com.activeandroid.query.Select()
					.from(StoneMaterial.class)
					.where("materialName=? and materialCode!=?", materialName, material.getMaterialCode())
					.execute();
			boolean sameNames = samePriceBeanList.size() > 0;
			if ("".equals(materialName)) {
				toast("物料名称不能为空");
			} else if (sameNames) {
				toast("已经存在同个名称的物料");
			} else {
				showProgressView("正在请求,请稍等...");
				// A spinner position indexes dictionaryMap directly, because initSpinners built
				// both lists in the same order.
				String stoneType = dictionaryMap.get(dictionaryTypeNames[0]).get(stoneTypeSpinner.getSelectedItemPosition());
				String materialColor = dictionaryMap.get(dictionaryTypeNames[1]).get(materialColorSpinner.getSelectedItemPosition());
				String materialLine = dictionaryMap.get(dictionaryTypeNames[2]).get(materialLineSpinner.getSelectedItemPosition());
				String materialLength = dictionaryMap.get(dictionaryTypeNames[3]).get(materialLengthSpinner.getSelectedItemPosition());
				String materialNumber = dictionaryMap.get(dictionaryTypeNames[4]).get(materialNumberSpinner.getSelectedItemPosition());
				String materialWeight = dictionaryMap.get(dictionaryTypeNames[5]).get(materialWeightSpinner.getSelectedItemPosition());
				String materialVolume = dictionaryMap.get(dictionaryTypeNames[6]).get(materialVolumeSpinner.getSelectedItemPosition());
				String materialArea = dictionaryMap.get(dictionaryTypeNames[7]).get(materialAreaSpinner.getSelectedItemPosition());
				Map<String, Object> paramsMap = new HashMap<String, Object>();
				paramsMap.put("materialName", materialName);
				paramsMap.put("imagePath", material.getImageUrl());
				paramsMap.put("materialCode", material.getMaterialCode());
				paramsMap.put("version", material.getVersion());
				paramsMap.put("materialTape", stoneType);
				paramsMap.put("materialColor", materialColor);
				paramsMap.put("materialLine", materialLine);
				paramsMap.put("materialLength", materialLength);
				paramsMap.put("materialNumber", materialNumber);
				paramsMap.put("materialWeight", materialWeight);
				paramsMap.put("materialVolume", materialVolume);
				paramsMap.put("materialArea", materialArea);
				paramsMap.put("imagePath", imagePath);
				paramsMap.put("imageName", imageName);
				paramsMap.put("stoneImgPath", stoneImagePath);
				showProgressView("保存中...");
				// With a cropped picture, updateItem sends the local file path and name. Otherwise
				// updateBi sends the association image path, or the material's current URL when no
				// association was chosen.
				if (isImageChanged) {
					ServerApi.getInstance().updateItem(imagePath, material.getMaterialCode(), materialName,
							stoneType, "", imagePath, materialColor, materialLine, materialLength, materialNumber,
							materialWeight, materialVolume, materialArea, material.getVersion(), "http://appapi.company.example/apis/bi/editbi", imageName, new MaterialInfoSaveCallback((MaterialInfoActivity) this));
				} else {
					ServerApi.getInstance().updateBi(
							material.getMaterialCode(),
							materialName, stoneType, "", TextUtils.isEmpty(stoneImagePath) ? material.getImageUrl() :
							stoneImagePath, materialColor, materialLine, materialLength, materialNumber,
							materialWeight, materialVolume, materialArea, material.getVersion(), new MaterialSaveCallback(
									(MaterialInfoActivity) this));
				}
			}
		}
	}

	/**
	 * Closes the progress view and shows the error text; the screen stays open so the user can
	 * retry.
	 */
	public void onSaveFailed(String errorMsg) {
		dismissProgressView();
		toast(errorMsg);
	}

	/**
	 * Hands the updated material back to the caller under "newMaterial" with RESULT_OK, then
	 * closes the screen.
	 */
	public void onSaveSuccess(StoneMaterial newMaterial) {
		dismissProgressView();
		toast("修改成功");
		Intent intent = new Intent();
		intent.putExtra("newMaterial", newMaterial);
		setResult(RESULT_OK, intent);
		finish();
	}

	//摄像机
	private void openCamera() {
		String IMAGE_PATH = "/appimage/";
		String path = Environment.getExternalStorageDirectory().toString() + IMAGE_PATH;
		File file = new File(path);
		if (!file.exists()) {
			file.mkdirs();
		}
		String name = System.currentTimeMillis()+".jpg";
		imageFile = new File(file, name);
		Uri uri = Uri.fromFile(imageFile);
		Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		camera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		startActivityForResult(camera, 1);
	}
	//相册
	private void openGallery() {
		startActivityForResult(new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
	}
	//编辑模式
	private void toggleEditMode() {
		if (!isViewMode) {
			editButton.setText("编辑");
			saveButton.setVisibility(View.GONE);
			stoneTypeSpinner.setEnabled(false);
			materialLengthSpinner.setEnabled(false);
			materialNumberSpinner.setEnabled(false);
			materialWeightSpinner.setEnabled(false);
			materialVolumeSpinner.setEnabled(false);
			materialAreaSpinner.setEnabled(false);
			materialColorSpinner.setEnabled(false);
			materialLineSpinner.setEnabled(false);
			materialNameInput.setText(material.getMaterialName());
			materialNameInput.setEnabled(false);
			materialNameInput.dismissDropDown();
			ImageLoader.with(this).setUrl(material.getImageUrl()).placeholder(R.drawable.def_pic).size(80, 80).into(materialImage);
			isImageChanged = false;
			imagePath = null;
			imageName = null;
			stoneImagePath = "";

			isViewMode = true;
			slideViewsOut();
		} else {
			editButton.setText("取消");
			saveButton.setVisibility(View.VISIBLE);
			materialNameInput.setEnabled(true);
			// Puts the cursor after the existing name.
			materialNameInput.setSelection(materialNameInput.length());
			stoneTypeSpinner.setEnabled(true);
			materialLengthSpinner.setEnabled(true);
			materialNumberSpinner.setEnabled(true);
			materialWeightSpinner.setEnabled(true);
			materialVolumeSpinner.setEnabled(true);
			materialAreaSpinner.setEnabled(true);
			materialColorSpinner.setEnabled(true);
			materialLineSpinner.setEnabled(true);
			materialImage.setImageResource(R.drawable.img_null);
			isViewMode = false;
			slideViewsIn();
		}
	}

	/**
	 * Animates each view back to translationX 0 over 300 ms, after clearing any view animation set
	 * on it.
	 */
	private void slideViewsIn() {
		for (View animatedView : animatedViews) {
			animatedView.clearAnimation();
			ObjectAnimator anim = ObjectAnimator.ofFloat(animatedView, "translationX", 0);
			anim.setDuration(300).start();
		}
	}

	/**
	 * Shifts each view right by its own width, measured at call time; a view that has not been
	 * laid out has width 0 and does not move.
	 */
	private void slideViewsOut() {
		for (View v : animatedViews) {
			v.clearAnimation();
			ObjectAnimator anim = ObjectAnimator.ofFloat(v,
					"translationX", v.getWidth());
			anim.setDuration(300).start();
		}
	}

	//裁剪图片
	public void cropImage(Uri uri) {
		String IMAGE_PATH = "/appimage/";
		String path = Environment.getExternalStorageDirectory().toString() + IMAGE_PATH;
		File file = new File(path);
		if (!file.exists()) {
			file.mkdirs();
		}
		String name = System.currentTimeMillis() + ".jpg";
		imageFile = new File(file, name);
		imagePath = imageFile.getAbsolutePath();
		int lastIndex = imagePath.lastIndexOf("/");
		imageName = imagePath.substring(lastIndex + 1);
		Uri imageUri = Uri.fromFile(imageFile);
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 400);
		intent.putExtra("outputY", 400);
		intent.putExtra("noFaceDetection", true);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		startActivityForResult(intent, 3);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 0 is RESULT_CANCELED, so a cancelled camera, gallery or crop leaves the pending state
		// untouched.
		if (resultCode == 0) {
			return;
		}
		// These checks come before the null test on data, because a camera or crop given
		// EXTRA_OUTPUT may return no data Intent; the image is read from its file instead.
		if (requestCode == 1) {
			cropImage(Uri.fromFile(imageFile));
		}
		if (requestCode == 3) {
			ImageLoader.with(this).setUrl("file://" + imagePath).placeholder(R.drawable.def_pic).size(80, 80).into(materialImage);
			isImageChanged = true;
		}
		if (data == null) {
			return;
		}
		// A gallery pick needs the returned Intent, because the chosen image's URI arrives only in
		// its data.
		if (requestCode == 2) {
			cropImage(data.getData());
		}
	}
}
