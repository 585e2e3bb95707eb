/*
 * Screen for creating a material record from a name field with suggestions, eight spinners filled
 * from stored dictionary values, and a photo taken by camera or picked from the gallery and then
 * cropped. onCreate finds the views, fills the spinners from the local database and shared
 * preferences, and wires the clicks. A photo goes through an action sheet, handleImageSource, a
 * camera permission request, and onActivityResult with request codes 1 (camera), 2 (gallery) and 3
 * (crop). save checks the network and the name and turns each spinner position into a stored code
 * string. It then sends either the cropped local image or a suggestion's image path to the server,
 * and onSaveSuccess or onSaveError ends the progress view.
 */
package com.ixrelio.www.basicdata.materiel;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dortevo.framework.util.NetworkUtils;

/**
 * Acts as its own click listener, so onClick dispatches by view id for back, save and photo.
 */
public class AddMaterialActivity extends BasicActivity implements View.OnClickListener {

    private ImageView ivBack ;
    private ImageView ivMenu ;
    private TextView tvSave ;
    AutoCompleteTextView etName ;

    private Spinner spinnerType ;
    private Spinner spinnerColor ;
    private Spinner spinnerTexture ;
    private Spinner spinnerLength ;
    private Spinner spinnerNumber ;
    private Spinner spinnerWeight ;
    private Spinner spinnerVolume ;
    private Spinner spinnerArea ;
    private ImageView ivPhoto ;

    /**
     * Order matters: index i names the dictionary tape for the i-th spinner in loadSpinners and
     * for the i-th lookup in save.
     */
    private static final String [] dictTapeNames = {"物料类型","物料颜色","物料纹理","长度单位","数量单位","重量单位","体积单位","面积单位"} ;
    /**
     * Holds only the values of the last tape queried in loadSpinners, because each loop pass
     * replaces it.
     */
    private List<StoneDataDictionaryValue> dictValues = new ArrayList<StoneDataDictionaryValue>() ;
    /**
     * Maps each tape name to entries of the form code,codeValue in spinner order, so a spinner
     * position indexes straight into its list.
     */
    private Map<String,ArrayList<String>> dictCodesByTape = new HashMap<String,ArrayList<String>>() ;

    /**
     * Image path taken from a chosen suggestion, which save sends when no local image was cropped.
     */
    private String stoneImgPath ="" ;

    ArrayList<MaterialAssociateInfo.AssociateInfo> associateInfos = new ArrayList<MaterialAssociateInfo.AssociateInfo>() ;

    MaterialNameAdapter nameAdapter;

    //图片加载
    private File imageFile;
    //imagePath为某张图片的路径
    private String imagePath;
    //imageName为某张图片的名字
    private String imageName;

    //标记图片是否通过本地上传
    private boolean uploadLocalImage ;

    /**
     * 保存实例状态
     * @param outState 参数
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera file across activity recreation so that a camera result (request 1)
        // still finds the file openCamera created; onCreate reads these keys back.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_materiel_add);

        initViews();

        // Needs the spinners that initViews found, and bindListeners needs the views, so the three
        // calls keep this order.
        loadSpinners();

        bindListeners();

        if (savedInstanceState!=null){
            //恢复实例状态
            imageFile = (File)savedInstanceState.getSerializable("File");
            imagePath = savedInstanceState.getString("Path");
            imageName = savedInstanceState.getString("Name");
        }
    }

    private void bindListeners() {
        ivBack.setOnClickListener(this);
        ivMenu.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        ivPhoto.setOnClickListener(this);
    }

    private void initViews() {
        TextView tvTitle = (TextView)findViewById(R.id.tvName);
        tvTitle.setText("物料详情");
        ivMenu = (ImageView) findViewById(R.id.ivMenu);
        ivMenu.setVisibility(View.GONE);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivBack.setImageResource(R.drawable.icon_delet);
        tvSave = (TextView) findViewById(R.id.tvOperation);
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setText("保存");
        etName = (AutoCompleteTextView)findViewById(R.id.etName);
        etName.setEnabled(true);
        spinnerType = (Spinner)findViewById(R.id.spinner_type);
        spinnerColor = (Spinner)findViewById(R.id.spinner_color);
        spinnerTexture = (Spinner)findViewById(R.id.spinner_texture);
        spinnerLength = (Spinner)findViewById(R.id.spinner_length);
        spinnerNumber = (Spinner)findViewById(R.id.spinner_number);
        spinnerWeight = (Spinner)findViewById(R.id.spinner_weight);
        spinnerVolume = (Spinner)findViewById(R.id.spinner_volume);
        spinnerArea = (Spinner)findViewById(R.id.spinner_area);
        ivPhoto = (ImageView)findViewById(R.id.ivPhoto);
        initAutoComplete();
    }

    private void initAutoComplete() {
        nameAdapter = new MaterialNameAdapter(this, 6);
        //设置AutoCompleteTextView的下拉宽度
        etName.setDropDownWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        //设置输入一个字符就开始过滤
        etName.setThreshold(1);
        //设置适配器
        etName.setAdapter(nameAdapter);

        //添加文本变化监听
        etName.addTextChangedListener(new AddMaterialSearchWatcher(this));

        //项目点击监听
        etName.setOnItemClickListener(new AddMaterialItemClickListener(this));
    }

    /**根据用户选中的联想项填充物料选中
     * @param associateInfo
     */
    protected void fillMaterialInfo(MaterialAssociateInfo.AssociateInfo associateInfo) {
        // A null suggestion changes nothing.
        if(associateInfo != null){

            // Clearing this makes save send stoneImgPath through createBi instead of uploading a
            // cropped file, even if a photo was cropped earlier.
            uploadLocalImage = false ;

            String color = associateInfo.color;
            String texture = associateInfo.texture;
            String name = associateInfo.stone_type;
            String img_path = associateInfo.img_path ;

            ImageLoader.with(this).setUrl(img_path).placeholder(R.drawable.stone_image_default).size(80,80).into(ivPhoto);

            stoneImgPath = img_path ;

            // The spinner tags hold the codeValue lists set in loadSpinners. If a value is not
            // found, the spinner keeps its current selection.
            ArrayList<String> stringArrayList = (ArrayList<String>)spinnerType.getTag() ;
            // Example: with a tag list [A, B, C] and stone_type B, index 1 is selected without
            // animation.
            int index = stringArrayList.indexOf(name);
            if (index >= 0) spinnerType.setSelection(index, false);

            stringArrayList = (ArrayList<String>)spinnerColor.getTag() ;
            index = stringArrayList.indexOf(color);
            if (index >= 0) spinnerColor.setSelection(index, false);

            stringArrayList = (ArrayList<String>)spinnerTexture.getTag() ;
            index = stringArrayList.indexOf(texture);
            if (index >= 0) spinnerTexture.setSelection(index, false);
        }
    }

    protected void handleImageSource(int buttonIndex) {
        // Index 2 asks for storage and camera permissions under code 60, and the camera opens only
        // after a grant reaches onCameraGranted. Other indexes do nothing.
        if(buttonIndex == 2){
            //拍照
            MPermissions.requestPermissions(this, 60, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
                    ,Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if(buttonIndex == 3){
            //相册
            openGallery() ;
        }
    }

    //拍照的权限处理
    @PermissionGrant(60)
    public void onCameraGranted() {
        openCamera() ;
    }

    /**
     * A denial leaves the current photo unchanged.
     */
    @PermissionDenied(60)
    public void onCameraDenied() {
    }

    private void loadSpinners() {
        // This array's order must match dictTapeNames, since index i ties each spinner to its tape
        // name.
        Spinner [] spinners = {spinnerType,spinnerColor,spinnerTexture,spinnerLength,spinnerNumber,spinnerWeight,spinnerVolume,spinnerArea} ;
        SharedPreferences stoneDataDictPref = getSharedPreferences("StoneDataDictionaryValue", Context.MODE_PRIVATE);
        Map<String,?> dictPrefMap = stoneDataDictPref.getAll() ;

        for(int i=0;i<dictTapeNames.length;++i){
            ArrayList<String> values = new ArrayList<String>(); // code,codeValue
            List<String> codeValues =  new ArrayList<String>() ; //codeValue

            values.clear();
            codeValues.clear();

            // Finds the tape row whose nameTape equals the i-th name, then loads every value whose
            // basCodeTypeCode is that tape's code.
            StoneDataDictionaryTape tape = ActiveRecordHelper.getInstance()
                    .queryFirst(StoneDataDictionaryTape.class,"nameTape=?",new Object[]{dictTapeNames[i]});
            String tapeCode = tape.getcodeTape();
            dictValues = ActiveRecordHelper.getInstance().queryByField(StoneDataDictionaryValue.class, "basCodeTypeCode", tapeCode) ;
            for(int j=0;j<dictValues.size();++j){
                StoneDataDictionaryValue value = dictValues.get(j) ;
                // Example: a value with code A and codeValue B adds "A,B" here and "B" to the list
                // the spinner shows, both at the same position.
                values.add(value.getCode()+","+value.getCodeValue()) ;
                codeValues.add(value.getCodeValue()) ;
            }

            dictCodesByTape.put(dictTapeNames[i],values) ;

            String [] strs = (String [])codeValues.toArray(new String[codeValues.size()]) ;
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item_center,strs);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinners[i].setAdapter(adapter);
            // The preferences store the last chosen codeValue under each tape code. If a value is
            // stored but no longer in the list, the spinner keeps its first item.
            String materiel_code = (String)dictPrefMap.get(tapeCode) ;
            if(materiel_code != null) {
                int index = codeValues.indexOf(materiel_code) ;
                if (index >= 0) spinners[i].setSelection(index, true);
            }
            // The tag lets fillMaterialInfo match suggestion text to spinner positions.
            spinners[i].setTag(codeValues) ;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivBack://关闭页面
                finish();
                break;
            case R.id.tvOperation://保存物料
                save() ;
                break;
            case R.id.ivPhoto://上传照片
                // The sheet offers gallery and camera, and AddMaterialSheetListener receives this
                // activity to act on the tap.
                ActionSheetBuilder actionSheetBuilder = new ActionSheetBuilder(this,
                        getSupportFragmentManager())
                        .setCancelable(true)
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles("相册","拍照")
                        .setListener(new AddMaterialSheetListener(this));
                actionSheetBuilder.show() ;
                break;
        }

        //隐藏软键盘
        View view = getWindow().peekDecorView();
        // Runs after every click handled here, including after finish; peekDecorView returns null
        // before a decor view exists, so the check avoids asking for a window token without one.
        if (view != null)
        {
            InputMethodManager inputmanger = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void save() {
        //联网创建
        if (!NetworkUtils.isNetworkAvailable(this)) {
            toast("网络未连接或连接异常,请检查网络");
        } else {
            //获取材料名称
            final String materialName = etName.getText().toString().trim();

            //判断本地是否存在相同的材料
            boolean exists = ActiveRecordHelper.getInstance().exists(StoneMaterial.class,"materialName", materialName);

            // The lookup above runs even for an empty name. An empty name is reported first, then
            // a name already in the local StoneMaterial table, and only when both pass is anything
            // sent.
            if ("".equals(materialName)){
                toast("物料名称不能为空") ;
            } else if (exists) {
                toast("已经存在同个名称的物料");
            }
            else {
                String materialTape ;
                String materialTexture ;
                String materialColor ;
                String materialLength ;
                String materialNumber ;
                String materialWeight ;
                String materialVolume ;
                String materialArea ;

                // Each position indexes the code,codeValue list that loadSpinners built for the
                // same tape, so the server receives the combined string, e.g. "A,B", not just the
                // shown text.
                materialTape = dictCodesByTape.get(dictTapeNames[0]).get(spinnerType.getSelectedItemPosition());
                materialColor = dictCodesByTape.get(dictTapeNames[1]).get(spinnerColor.getSelectedItemPosition());
                materialTexture = dictCodesByTape.get(dictTapeNames[2]).get(spinnerTexture.getSelectedItemPosition());
                materialLength = dictCodesByTape.get(dictTapeNames[3]).get(spinnerLength.getSelectedItemPosition());
                materialNumber = dictCodesByTape.get(dictTapeNames[4]).get(spinnerNumber.getSelectedItemPosition());
                materialWeight = dictCodesByTape.get(dictTapeNames[5]).get(spinnerWeight.getSelectedItemPosition());
                materialVolume = dictCodesByTape.get(dictTapeNames[6]).get(spinnerVolume.getSelectedItemPosition());
                materialArea = dictCodesByTape.get(dictTapeNames[7]).get(spinnerArea.getSelectedItemPosition());

                Map<String, String> createParams = new HashMap<String, String>();

                createParams.put("materialName", materialName);
                createParams.put("materialTape", materialTape);
                createParams.put("materialColor", materialColor);
                createParams.put("materialLine", materialTexture);
                createParams.put("materialLength", materialLength);
                createParams.put("materialNumber", materialNumber);
                createParams.put("materialWeight", materialWeight);
                createParams.put("materialVolume", materialVolume);
                createParams.put("materialArea", materialArea);
                createParams.put("imagePath",imagePath);
                createParams.put("imageName",imageName);
                createParams.put("stoneImgPath",stoneImgPath);

                // The progress view stays until onSaveError or onSaveSuccess dismisses it.
                showProgressView("保存中...");

                // This is true only after a crop result (request 3), and then the cropped file at
                // imagePath and imageName is uploaded. Otherwise createBi sends stoneImgPath,
                // which only a chosen suggestion sets.
                if(uploadLocalImage){
                    ServerApi.getInstance().createItem("http://appapi.example/apis/bi/creatbi", imagePath, imageName, materialName,
                            materialTape, "", materialColor, materialTexture,
                            materialLength, materialNumber, materialWeight, materialVolume,
                            materialArea, new AddMaterialCreateCallback(this));
                } else {
                    ServerApi.getInstance().createBi(stoneImgPath, materialName,
                            materialTape, "", materialColor, materialTexture,
                            materialLength, materialNumber, materialWeight, materialVolume,
                            materialArea, new AddMaterialCreateResponseHandler(this));
                }
            }
        }
    }

    /**
     * Reports a failed save with the given message and leaves the screen open, so the user can try
     * again.
     */
    public void onSaveError(String msg) {
        dismissProgressView();
        toast(msg);
    }

    /**
     * Returns the new material's code and the material itself to the caller with RESULT_OK, then
     * closes the screen.
     */
    public void onSaveSuccess(StoneMaterial stoneMaterial) {
        dismissProgressView();
        toast("创建成功");

        Intent intent = new Intent() ;
        intent.putExtra("materiel_code",stoneMaterial.getMaterialCode()) ;
        intent.putExtra("newMaterial", stoneMaterial);
        setResult(Activity.RESULT_OK,intent) ;
        finish() ;
    }

    /**
     * 打开照相机拍摄图片
     */
    private void openCamera() {
        // Creates the folder on external storage if needed and names the file by the current time
        // in milliseconds. The camera writes the full image to this file via EXTRA_OUTPUT, and the
        // result comes back as request 1.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String f = Environment.getExternalStorageDirectory().toString() + "/ruishiimage/";
        File folder = new File(f);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        String filename = System.currentTimeMillis() + ".jpg";
        //创建File对象
        imageFile = new File(folder, filename);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(imageFile));
        startActivityForResult(intent, 1);
    }

    //裁剪图片的方法
    public void cropImage(Uri uri) {
        //创建File对象
        String f = Environment.getExternalStorageDirectory().toString() + "/ruishiimage/";
        File folder = new File(f);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // imageFile is replaced by a new timestamped file for the crop output. Example: for
        // /x/ruishiimage/12345.jpg, lastIndexOf finds the last slash and imageName becomes
        // 12345.jpg.
        String filename = System.currentTimeMillis() + ".jpg";
        //创建File对象
        imageFile = new File(folder, filename);
        //得到图片的全路径
        imagePath = imageFile.getAbsolutePath();
        //得到图片的名字
        int start = imagePath.lastIndexOf("/");
        //截取
        imageName = imagePath.substring(start+1);
        //outputUri为最终获取到的uri
        final Uri outputUri = Uri.fromFile(imageFile);
        //初始化裁剪意图
        Intent intent = new Intent("com.android.camera.action.CROP");
        //裁剪
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是裁剪框宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 400);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // The crop result comes back as request 3, where onActivityResult shows imagePath and
        // marks the image as local.
        startActivityForResult(intent, 3);
    }
    //从相册选取图片
    private void openGallery() {
        // The picked image's Uri comes back as the result intent's data under request 2.
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, 2);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled result (code 0) does nothing. Otherwise request 1 crops the camera file,
        // request 2 crops the picked image, and request 3 shows the cropped file, so both the
        // camera and gallery paths end in request 3.
        super.onActivityResult(requestCode, resultCode, intent);
        //点击返回键 返回值为0
        if (resultCode == 0) {

        } else {
            //拍照
            if (requestCode == 1) {
                //后面的进行裁剪
                cropImage(Uri.fromFile(imageFile));

            }
            //裁剪
            if (requestCode == 3) {
                //此方法是进入到卡片上设置的图片上
                ImageLoader.with(this).setUrl("file://"+imagePath).placeholder(R.drawable.stone_image_default).size(80,80).into(ivPhoto);
                // From here on save uploads the cropped file instead of using a suggestion's image
                // path.
                uploadLocalImage = true ;
            }
            // The gallery result needs the returned data Uri.
            if(intent != null) {
                //从相册选取
                if (requestCode == 2) {
                    //后面的进行裁剪
                    cropImage(intent.getData());
                }
            }
        }
    }
}
