/*
 * Shows a StonePlateByTie record received through the intent and lets the user edit it, turning
 * stored sizes into the units of its StoneMaterial for display and back into base units when edits
 * are sent. onCreate binds views, loads the record and fills the fields, and only then attaches
 * listeners. The edit button switches between a read-only view and an edit mode with enabled
 * fields, recoloured labels and a flip animation between the status line and the detail panel. A
 * separate flow takes a photo or picks one from the gallery, crops it to a 400-pixel square and
 * uploads the crop. The photo's file, path and name are kept across activity recreation.
 */
package com.ixrelio.www.storeoption.plate;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.preference.stoneview.ActionSheetBuilder;
import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.contentobj.StonePlateByTie;
import com.ixrelio.contentobj.StonePlatestock;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.ImageLoader;
import com.ixrelio.www.utils.NumberFormatUtil;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;
import com.ixrelio.www.api.AppSettings;
import dortevo.framework.dialog.ImageBrowserBuilder;

import java.io.File;
import java.util.ArrayList;

public class PlateByTieDetailActivity extends BasicActivity {

    /**
     * Filled once by bindTextViewList and recoloured as a group by setTextColorMode; onDestroy
     * clears it.
     */
    private ArrayList<TextView> textViews = new ArrayList<>();

    /**
     * Set to true by startEditing and back to false by finishEditing and cancelEditing.
     */
    boolean editing = false;
    /**
     * Record being shown, read from the intent in loadIntentData; fillTieFields, fillStoreInfo and
     * the header read it, so it must be non-null before they run.
     */
    StonePlateByTie tieData;
    /**
     * Passed through unchanged to the plate list and move screens.
     */
    private StonePlatestock mainData;
    private ImageView photoView;
    /**
     * Output file of the latest camera capture or crop, replaced on each one; onActivityResult
     * needs it for request code 1.
     */
    private File imageFile;
    String imageBrowseUrl;
    /**
     * Absolute path and bare file name of the crop output, set in cropImage and read by
     * uploadImage.
     */
    private String imagePath;
    private String imageName;
    private View saveButton;
    private TextView editButton;
    private View detailPanel;
    private TextView statusView;
    private RadioGroup qualityGroup;
    private TextView blockIdView;
    private TextView storageView;
    private TextView gargoView;
    private TextView miningView;
    private TextView numberView;
    private TextView heightView;
    TextView deductionLengthView;
    TextView deductionWidthView;
    private TextView deductionLengthView2;
    private TextView deductionWidthView2;
    private TextView deductionLengthView3;
    private TextView deductionWidthView3;
    TextView lengthView;
    TextView widthView;
    TextView areaView;
    private TextView userTieIdView;
    private TextView lengthUnitView1;
    private TextView lengthUnitView2;
    private TextView lengthUnitView3;
    private TextView areaUnitView;
    private TextView lengthUnitView4;
    private TextView lengthUnitView5;
    private StoneMaterial material;
    private String lengthUnit;
    private String areaUnit;
    /**
     * Divisors that turn stored sizes into the displayed unit and multipliers that turn typed
     * values back, both taken from AppSettings for the material's units.
     */
    private double lengthFactor;
    private double areaFactor;
    private DataChangeReceiver dataChangeReceiver;
    /**
     * Stops onResume from registering the same receiver again each time the activity comes back to
     * the front.
     */
    private boolean receiverRegistered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both binding steps must come before initAll: loadIntentData calls showUnits, which
        // writes into the unit views. bindTextViewList fills the list that setTextColorMode later
        // walks.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plate_by_tie_detail);
        bindTextViewList();
        bindUnitViews();
        initAll();
        // Listeners are attached after fillTieFields, so the text watchers do not fire while the
        // initial values are being written.
        bindListeners();
        if (savedInstanceState != null) {
            // Restores the photo file fields so a camera or crop result that arrives after
            // recreation can still be cropped or uploaded.
            imageFile = (File) savedInstanceState.getSerializable("File");
            imagePath = savedInstanceState.getString("Path");
            imageName = savedInstanceState.getString("Name");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending photo file, path and name, which a camera or crop screen in front may
        // outlive.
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

    // labels whose colour changes with the edit mode
    private void bindTextViewList() {
        textViews.add((TextView) findViewById(2131624120));
        textViews.add((TextView) findViewById(2131624131));
        textViews.add((TextView) findViewById(2131624132));
        textViews.add((TextView) findViewById(2131624133));
        textViews.add((TextView) findViewById(2131624134));
        textViews.add((TextView) findViewById(2131624135));
        textViews.add((TextView) findViewById(2131624136));
        textViews.add((TextView) findViewById(2131624137));
        textViews.add((TextView) findViewById(2131624138));
        textViews.add((TextView) findViewById(2131624121));
        textViews.add((TextView) findViewById(2131624122));
        textViews.add((TextView) findViewById(2131624123));
        textViews.add((TextView) findViewById(2131624124));
        textViews.add((TextView) findViewById(2131624125));
        textViews.add((TextView) findViewById(2131624126));
    }

    private void bindUnitViews() {
        // unit_1 to unit_3, unit_4 and unit_6 are length labels and unit_5 is the area label;
        // showUnits fills all six.
        lengthUnitView1 = (TextView) findViewById(R.id.unit_1);
        lengthUnitView2 = (TextView) findViewById(R.id.unit_2);
        lengthUnitView3 = (TextView) findViewById(R.id.unit_3);
        areaUnitView = (TextView) findViewById(R.id.unit_5);
        lengthUnitView4 = (TextView) findViewById(R.id.unit_4);
        lengthUnitView5 = (TextView) findViewById(R.id.unit_6);
    }

    private void showUnits() {
        // Every length label shows the same lengthUnit, because all sizes on this screen share one
        // unit.
        lengthUnitView1.setText("单位:" + lengthUnit);
        lengthUnitView2.setText("单位:" + lengthUnit);
        lengthUnitView3.setText("单位:" + lengthUnit);
        lengthUnitView4.setText("单位:" + lengthUnit);
        lengthUnitView5.setText("单位:" + lengthUnit);
        areaUnitView.setText("单位:" + areaUnit);
    }

    private void bindListeners() {
        // Each listener gets this activity. photoView and the edit and save buttons are only set
        // during initAll, which is why this runs after it.
        photoView.setOnClickListener(new PlateBackClickListener(this));
        findViewById(R.id.area_wrapper).setOnClickListener(new TieMoveClickListener(this));
        findViewById(2131625098).setOnClickListener(new TieNextClickListener(this));
        areaView.addTextChangedListener(new TieNameWatcher(this));
        editButton.setOnClickListener(new ToggleLockClickListener(this));
        saveButton.setOnClickListener(new ActionClickListener(this));
        findViewById(R.id.storage).setOnClickListener(new NoOpClickListener(this));
        lengthView.addTextChangedListener(new DeductLengthWatcher(this));
        widthView.addTextChangedListener(new DeductWidthWatcher(this));
        numberView.addTextChangedListener(new TieRefreshWatcher(this));
        deductionLengthView.addTextChangedListener(new TieLengthWatcher(this));
        deductionWidthView.addTextChangedListener(new TieWidthWatcher(this));
        findViewById(R.id.barcode_icon).setOnClickListener(new TieConfirmClickListener(this));
    }

    protected void saveData() {
        // Shows the progress view, then hands the whole tieData to ServerApi with a callback bound
        // to this activity.
        showProgressView();
        ServerApi.getInstance().uploadPlateByTie(tieData,new TieDeleteCallback(this,this));
    }

    final void recalcArea() {
        String lengthString = lengthView.getText().toString();
        String widthString = widthView.getText().toString();
        String numString = numberView.getText().toString();
        String deductionLengthString = deductionLengthView.getText().toString();
        String deductionWidthString = deductionWidthView.getText().toString();
        // Area is recomputed only when length, width and count are all filled in; otherwise the
        // area text is left as it is.
        if (lengthString.length() != 0
                && widthString.length() != 0
                && numString.length() != 0) {
            double deductionArea = 0;
            double length;
            double width;
            int num;
            try {
                if (deductionLengthString.length() > 0
                        && deductionWidthString.length() > 0) {
                    deductionArea = Double.valueOf(deductionLengthString) * Double.valueOf(deductionWidthString);
                }
                length = Double.valueOf(lengthString);
                width = Double.valueOf(widthString);
                num = Integer.valueOf(numString);
            } catch (NumberFormatException e) {
                // A partial entry such as a lone decimal point is not a number yet.
                return;
            }
            // The sizes are brought back to millimetres and the square millimetres shown in the
            // area unit: in millimetres and square metres, 1000 × 600 with 0 deduction and num 2
            // gives 1,200,000 / 1,000,000 = 1.2. Only the first deduction pair is used.
            double area = (length * width - deductionArea) * num * lengthFactor * lengthFactor / areaFactor;
            // The computed area keeps three decimals, while fillTieFields shows the stored area
            // with two.
            String areaString = NumberFormatUtil.getInstance().formatNumber(area, 3);
            areaView.setText(areaString);
        }
    }

    protected void openPlateList() {
        Intent i = new Intent(this, PlateListByPieceActivity.class);
        // The cast picks the Parcelable overload of putExtra.
        i.putExtra("plate_tie_data", (Parcelable) tieData);
        i.putExtra("plate_main_data", mainData);
        i.putExtra("PLATE_NAME", tieData.getMaterielName());
        startActivity(i);
    }

    protected void openMoveActivity() {
        Intent i = new Intent(this, PlateMoveActivity.class);
        // A move_type of 0 is the only type this screen sends.
        i.putExtra("move_type", 0);
        i.putExtra("plate_main_data", mainData);
        i.putExtra("plate_tie_data", (Parcelable) tieData);
        startActivity(i);
    }

    private void initAll() {
        // Order matters: loadIntentData sets tieData, material and the factors that the later
        // steps read, and bindViews must run before fillTieFields writes into those views.
        loadIntentData();
        bindHeader();
        loadImage();
        fillStoreInfo();
        bindViews();
        fillTieFields();
    }

    private void fillTieFields() {
        // The record holds the literal text "null" for unset values, and those show as "未填写"
        // instead.
        userTieIdView.setText(tieData.getUserTieId().equals("null") ? "未填写" : tieData.getUserTieId());
        blockIdView.setText(tieData.getBlockId());
        gargoView.setText(tieData.getGargoValu().equals("null") ? "未填写":tieData.getGargoValu());
        statusView.setText(tieData.getMaterielStatus());
        int color = getResources().getColor(R.color.list_right_titie);
        // Any status other than "良品" is shown in red.
        statusView.setTextColor(tieData.getMaterielStatus().equals("良品") ? color : Color.RED);
        storageView.setText(tieData.getStorageName());
        numberView.setText((tieData.getMaterielNum()) + "");
        miningView.setText(tieData.getMining().equals("null") ? "未填写":tieData.getMining());
        // Stored sizes are divided by the factor for display; with a lengthFactor of 10, a stored
        // length of 2500 shows as 250.
        String length = NumberFormatUtil.getInstance().formatNumber(tieData.getMaterielLength() / lengthFactor, 3);
        String width = NumberFormatUtil.getInstance().formatNumber(tieData.getMaterielWidth() / lengthFactor, 3);
        String height = NumberFormatUtil.getInstance().formatNumber(tieData.getMaterielHeight() / lengthFactor, 3);
        // Area uses areaFactor and two decimals, and the other sizes use lengthFactor and three.
        String area = NumberFormatUtil.getInstance().formatNumber(tieData.getMaterielArea() / areaFactor, 2);
        String deductionLength1 = NumberFormatUtil.getInstance().formatNumber(tieData.getDeductionLength() / lengthFactor, 3);
        String deductionWidth1 = NumberFormatUtil.getInstance().formatNumber(tieData.getDeductionWidth() / lengthFactor, 3);
        String deductionLength2 = NumberFormatUtil.getInstance().formatNumber(tieData.getDeductionLength2() / lengthFactor, 3);
        String deductionWidth2 = NumberFormatUtil.getInstance().formatNumber(tieData.getDeductionWidth2() / lengthFactor, 3);
        String deductionLength3 = NumberFormatUtil.getInstance().formatNumber(tieData.getDeductionLength3() / lengthFactor, 3);
        String deductionWidth3 = NumberFormatUtil.getInstance().formatNumber(tieData.getDeductionWidth3() / lengthFactor, 3);
        lengthView.setText(length);
        widthView.setText(width);
        heightView.setText(height);
        areaView.setText(area);
        deductionLengthView.setText(deductionLength1);
        deductionWidthView.setText(deductionWidth1);
        deductionLengthView2.setText(deductionLength2);
        deductionWidthView2.setText(deductionWidth2);
        deductionLengthView3.setText(deductionLength3);
        deductionWidthView3.setText(deductionWidth3);
    }

    private void fillStoreInfo() {
        TextView storeView = (TextView) findViewById(R.id.select_storage);
        TextView inStoreIdView = (TextView) findViewById(R.id.id);
        TextView typeView =(TextView) findViewById(R.id.type_select);
        TextView timeView = (TextView) findViewById(R.id.in_store_time) ;
        TextView lineView = (TextView) findViewById(R.id.line_kind);
        TextView colorView = (TextView) findViewById(R.id.color_select);
        storeView.setText(tieData.getStoreName());
        // An absent in-store list id shows as "无" and an absent material type as "未填写".
        inStoreIdView.setText("入库单号: "+(tieData.getInStoreListId().equals("null") ? "无" : tieData.getInStoreListId()));
        typeView.setText("物料类型: "+(tieData.getMaterielTypeValue().equals("null") ? "未填写" : tieData.getMaterielTypeValue()));
        timeView.setText(tieData.getInStoreTime());
        lineView.setText(tieData.getLineValue());
        colorView.setText(tieData.getColorValue());
    }

    private void bindViews() {
        editButton = (TextView) findViewById(R.id.edit);
        detailPanel = findViewById(R.id.content_panel);
        qualityGroup = (RadioGroup) findViewById(R.id.quality);
        userTieIdView = (TextView) findViewById(R.id.user_tie_id);
        blockIdView = (TextView) findViewById(R.id.block_id);
        gargoView = (TextView) findViewById(R.id.gargo_value);
        storageView = (TextView) findViewById(R.id.storage);
        statusView = (TextView) findViewById(R.id.status_view);
        miningView = (TextView) findViewById(R.id.mining_id);
        lengthView = (TextView) findViewById(R.id.length);
        widthView = (TextView) findViewById(R.id.width);
        heightView = (TextView) findViewById(R.id.height);
        deductionLengthView = (TextView) findViewById(R.id.deduction_length_1);
        deductionWidthView = (TextView) findViewById(R.id.deduction_width_1);
        deductionLengthView2 = (TextView) findViewById(R.id.deduction_length_2);
        deductionWidthView2 = (TextView) findViewById(R.id.deduction_width_2);
        deductionLengthView3 = (TextView) findViewById(R.id.deduction_length_3);
        deductionWidthView3 = (TextView) findViewById(R.id.deduction_width_3);
        numberView = (TextView) findViewById(R.id.number);
        areaView = (TextView) findViewById(R.id.area);
        // The detail panel starts turned edge-on at -90 degrees, so it is hidden until
        // animateToEditMode turns it to 0.
        detailPanel.setRotationX(-90);//设置初始化位置为不可见
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        mainData = intent.getParcelableExtra("plate_main_data");
        tieData = intent.getParcelableExtra("plate_tie_data");
        // An unset status defaults to "良品", so the status colour and the quality radio start as
        // good.
        if (tieData.getMaterielStatus().equals("null")) {
            tieData.setMaterielStatus("良品");
        }
        // The material is looked up in the local store by materialCode. Without a match, units
        // fall back to "毫米" and "平方米" and loadImage cannot use a material image.
        material = ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class, "materialCode=?", tieData.getMaterielCode());
        lengthUnit = material == null ? "毫米" : material.getLengthValue();
        areaUnit = material == null ? "平方米" : material.getAreaValue();
        lengthFactor = AppSettings.getInstance().getLengthFactor(lengthUnit);
        areaFactor = AppSettings.getInstance().getAreaFactor(areaUnit);
        // Needs the unit views, so bindUnitViews must already have run.
        showUnits();
    }

    /**
     * 绑定标题
     */
    private void bindHeader() {
        TextView tv = (TextView) findViewById(R.id.header_back_text);
        ImageView icon = (ImageView) findViewById(R.id.header_list);
        // The header's back image is reused as a photo button, and its list icon is hidden.
        photoView = (ImageView) findViewById(R.id.header_back);
        icon.setVisibility(View.INVISIBLE);
        photoView.setImageResource(R.drawable.photo);
        tv.setText(tieData.getMaterielName());
        // The header's right-hand view becomes the save button; it stays visible until the first
        // call to finishEditing or cancelEditing hides it.
        saveButton = findViewById(R.id.header_image);
        ((TextView) saveButton).setText("保存");
    }

    private void loadImage() {
        ImageView image = (ImageView) findViewById(R.id.plate_preview_image);
        String url = tieData.getUrl();
        // The tie's own image wins. An empty or "null" URL falls back to the material image, and
        // it stays unchanged when there is no material.
        if ((url.equals("") || url.equals("null")) && material != null) {
            url = material.getImageUrl();
        }
        ImageLoader.with(this).setUrl(url).size(84, 84).placeholder(R.drawable.image_placeholder).into(image);
        image.setOnClickListener(new TieImageSourceClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is created once and reused across resumes; the flag keeps it from being
        // registered more than once.
        if (dataChangeReceiver == null) {
            dataChangeReceiver = new DataChangeReceiver(this);
        }
        if (!receiverRegistered) {
            IntentFilter intentFilter = new IntentFilter("notification_plate_data_change");
            registerReceiver(dataChangeReceiver, intentFilter);
            receiverRegistered = true;
        }
    }

    @Override
    protected void onDestroy() {
        textViews.clear();
        super.onDestroy();
        unregisterReceiver(dataChangeReceiver);
    }

    void handleMenuAction(int command) {
        // -1 cancels, 0 starts editing, and 1 saves only when there is a record. Any other command
        // is ignored.
        switch (command) {
            case -1://取消
                cancelEditing();
                break;
            case 0://编辑
                startEditing();
                break;
            case 1://保存
                if (tieData != null) {
                    submitEdit();
                }
                break;
        }
    }

    private void submitEdit() {
        String userId = userTieIdView.getText().toString();
        String type = gargoView.getText().toString();
        String length = lengthView.getText().toString();
        String width = widthView.getText().toString();
        String height = heightView.getText().toString();
        String deductionLength1 = deductionLengthView.getText().toString();
        String deductionWidth1 = deductionWidthView.getText().toString();
        String num = numberView.getText().toString();
        String area = areaView.getText().toString();
        String mining = miningView.getText().toString();
        // Quality comes from the radio group, not from the status text, so the checked button
        // decides what is sent.
        String status = qualityGroup.getCheckedRadioButtonId() == R.id.quality_yes ? "良品" : "不良品";

        //////////////////////////完成按钮验证
        if (isBlank(length)) {
            toast("请输入长度");
            return;
        } else {
            try {
                // Integer.valueOf accepts only whole numbers, so "0" is rejected here. A decimal
                // such as "0.5" throws, is caught, and passes on to the submit.
                if (Integer.valueOf(length) == 0) {
                    toast("长度无效");
                    return;
                }
            } catch (Exception ex) {

            }
        }
        if (isBlank(width)) {
            toast("请输入宽度");
            return;
        } else {
            try {
                if (Integer.valueOf(width) == 0) {
                    toast("宽度无效");
                    return;
                }
            } catch (Exception ex) {

            }
        }
        if (isBlank(height)) {
            toast("请输入高度");
            return;
        } else {
            try {
                if (Integer.valueOf(height) == 0) {
                    toast("高度无效");
                    return;
                }
            } catch (Exception ex) {

            }
        }
        // The three sizes are checked in order length, width, height, and the first blank or zero
        // one stops with its own prompt.
        showProgressView();
        // The fields show the material's units; the server keeps the base units, as the in-store
        // screens send them.
        try {
            ServerApi.getInstance().submitFields(
                    tieData.getPlateByTieId(),
                    tieData.getMainListId(),
                    userId, type, toBaseUnit(length, lengthFactor), toBaseUnit(width, lengthFactor),
                    toBaseUnit(height, lengthFactor),
                    toBaseUnit(deductionLength1, lengthFactor), toBaseUnit(deductionWidth1, lengthFactor),
                    num, toBaseUnit(area, areaFactor), mining, status,
                    new TieModifyCallback(this, this));
        } catch (NumberFormatException e) {
            // A size that is not a number yet, such as a lone decimal point, can't be sent.
            dismissProgressView();
            toast("请输入有效的数字");
        }
    }

    private boolean isBlank(String str) {
        if (str == null || str.length() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Blank values are sent unchanged. Otherwise the value is multiplied by the factor; with a
     * factor of 1000, "1.2" becomes "1200.0". A non-numeric value throws NumberFormatException,
     * which submitEdit catches.
     */
    private String toBaseUnit(String value, double factor) {
        return isBlank(value) ? value : String.valueOf(Double.valueOf(value) * factor);
    }

    final void finishEditing() {
        // Keeps the typed values and copies the radio choice into the status line, unlike
        // cancelEditing.
        editButton.setText("编辑");
        saveButton.setVisibility(View.GONE);
        editing = false;
        setFieldsEnabled(false);
        setTextColorMode(false);
        updateQualityFromRadio();
        animateToViewMode();
    }

    private void cancelEditing() {
        editButton.setText("编辑");
        saveButton.setVisibility(View.GONE);
        editing = false;
        // Refills every field from tieData, which throws away the edits. Because the listeners are
        // attached by now, the text watchers fire during the refill.
        fillTieFields();
        setFieldsEnabled(false);
        setTextColorMode(false);
        animateToViewMode();
    }

    private void startEditing() {
        editButton.setText("取消");
        saveButton.setVisibility(View.VISIBLE);

        editing = true;
        // Swaps the "未填写" placeholders for empty text, so the placeholder is neither edited nor
        // sent as a value.
        restoreEditableFields();
        setFieldsEnabled(true);
        setTextColorMode(true);
        // Must run while statusView still holds the saved status, because the radio is set from
        // that text.
        checkQualityRadio();
        animateToEditMode();
    }

    private void setFieldsEnabled(boolean b) {
        //可编辑字段
        userTieIdView.setEnabled(b);
        // The second and third deduction pairs are never enabled, so they stay read-only in both
        // modes.
        gargoView.setEnabled(b);
        storageView.setEnabled(b);
        miningView.setEnabled(b);
        lengthView.setEnabled(b);
        widthView.setEnabled(b);
        heightView.setEnabled(b);
        deductionLengthView.setEnabled(b);
        deductionWidthView.setEnabled(b);
        numberView.setEnabled(b);
        areaView.setEnabled(b);
    }

    private void setTextColorMode(boolean editMode) {
        Resources res = getResources();
        // The same colour goes to every label in textViews, and edit mode uses its own colour.
        int color = editMode ? res.getColor(R.color.edit_text) : res.getColor(R.color.text_default);
        for (TextView tv : textViews) {
            tv.setTextColor(color);
        }
    }

    private void restoreEditableFields() {
        userTieIdView.setText(tieData.getUserTieId().equals("null") ? "" : tieData.getUserTieId());
        gargoView.setText(tieData.getGargoValu().equals("null") ? "" : tieData.getGargoValu());
        miningView.setText(tieData.getMining().equals("null") ? "" : tieData.getMining());
    }

    private void checkQualityRadio() {
        boolean ischecked = statusView.getText().toString().equals("良品");
        qualityGroup.check(ischecked ? R.id.quality_yes : R.id.quality_no);
    }

    private void updateQualityFromRadio() {
        boolean ischecked = qualityGroup.getCheckedRadioButtonId() == R.id.quality_yes;
        statusView.setText(ischecked ? "良品" : "不良品");
        int color = getResources().getColor(R.color.list_right_titie);
        statusView.setTextColor(ischecked ? color : Color.RED);

    }

    private void animateToEditMode() {
        detailPanel.setRotationX(-90);
        // Flips the status line away to 90 degrees over 500 ms, then flips the panel from -90 to 0
        // after a 500 ms delay, so the two turns run one after the other.
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(statusView, "rotationX", 90);
        oa1.setDuration(500).start();
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(detailPanel, "rotationX", 0);
        oa2.setStartDelay(500);
        oa2.setDuration(500).start();
    }

    private void animateToViewMode() {
        // The reverse of animateToEditMode: the panel flips out first, then the status line flips
        // back in from -90.
        statusView.setRotationX(-90);
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(detailPanel, "rotationX", 90);
        oa1.setDuration(500).start();
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(statusView, "rotationX", 0);
        oa2.setStartDelay(500);
        oa2.setDuration(500).start();
    }

    final void showImageSourceDialog() {
        new ActionSheetBuilder(PlateByTieDetailActivity.this, getSupportFragmentManager())
                .setCancelable(true)
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("查看", "相册", "拍照")
                .setListener(new TieTypeSheetListener(this)).show();
    }

    void handleImageSource(int index) {
        if (index == 1) {
            showImageBrowser();
        } else if (index == 2) {
            pickImage();
        } else if (index == 3) {
            // The camera is not opened here. The result for code 60 comes back through the
            // permission proxy to onPermissionGranted, which calls captureImage.
            MPermissions.requestPermissions(this, 60, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @PermissionGrant(60)
    public void onPermissionGranted() {
        captureImage();
    }

    @PermissionDenied(60)
    public void onPermissionDenied() {
    }

    protected void captureImage() {
        String sdcard = Environment.getExternalStorageDirectory().toString();
        String imgDir = sdcard + "/plateimage";
        File imgDirFile = new File(imgDir);
        if (!imgDirFile.exists()) {
            imgDirFile.mkdirs();
        }
        // The millisecond timestamp gives each capture its own file name in the plateimage folder.
        String imageName = System.currentTimeMillis() + ".jpg";
        imageFile = new File(imgDirFile, imageName);
        Uri imageUri = Uri.fromFile(imageFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Request code 1 marks a camera result, so onActivityResult crops the file saved in
        // imageFile.
        startActivityForResult(intent, 1);
    }

    protected void pickImage() {
        // Request code 2 marks a gallery pick, whose Uri onActivityResult reads from the returned
        // intent.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
    }

    protected void showImageBrowser() {
        String imageUrl = tieData.getUrl();
        // Uses the same fallback as loadImage: the material image when the tie has no URL.
        if ((imageUrl.equals("") || imageUrl.equals("null")) && material != null) {
            imageUrl = material.getImageUrl();
        }
        new ImageBrowserBuilder().setHeader("http://appapi.imagehost.example").setUrl(imageUrl).setThumbUrl(imageBrowseUrl).build().show(getSupportFragmentManager(), "imageBrowser");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera, gallery or crop screen stops the flow without a crop or upload.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            // Camera and gallery results both go to cropImage, and the crop result (code 3) goes
            // to upload.
            case 1:  //相机采集回来的原始图片
                if (imageFile != null) {
                    cropImage(Uri.fromFile(imageFile));
                } else {
                    toast("文件路径不存在，请重试");
                }
                break;
            case 2:  //图库取得的照片
                Uri galleryUri = data.getData();
                cropImage(galleryUri);
                break;
            case 3:
                uploadImage(data);
                break;
        }
    }

    private void cropImage(Uri sourceUri) {
        String sdcard = Environment.getExternalStorageDirectory().toString();
        String imgDir = sdcard + "/plateimage/";
        File imgFile = new File(imgDir);
        if (!imgFile.exists()) {
            imgFile.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        // The crop gets a new file, so imageFile now points at the crop output instead of the
        // camera original.
        imageFile = new File(imgFile, fileName);
        imagePath = imageFile.getAbsolutePath();
        int sepPosition = imagePath.lastIndexOf("/");
        // The name is the text after the last '/'; for ".../plateimage/123.jpg" it is "123.jpg".
        imageName = imagePath.substring(sepPosition + 1);
        Uri destinationUri = Uri.fromFile(imageFile);
        Intent crop = new Intent("com.android.camera.action.CROP");
        crop.setDataAndType(sourceUri, "image/*");
        crop.putExtra("crop", "true");
        // A 1:1 aspect with 400 × 400 output makes the saved crop a square JPEG.
        crop.putExtra("aspectX", 1);
        crop.putExtra("aspectY", 1);
        crop.putExtra("outputX", 400);      //裁切的图片上下是正方形
        crop.putExtra("outputY", 400);
        crop.putExtra("noFaceDetection", true);
        crop.putExtra(MediaStore.EXTRA_OUTPUT, destinationUri);
        crop.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(crop, 3);
    }

    private void uploadImage(Intent data) {
        showProgressView("上传图片中...");
        // Uploads the file at imagePath and imageName set by cropImage, not the returned intent.
        // The record's version text is parsed as an int.
        ServerApi.getInstance().uploadSlTieInvImg(tieData.getSystemTieId(), Integer.valueOf(tieData.getVersion()), imagePath, imageName, new TieUploadCallback(this));
    }

}
