/*
 * Shows one stone plate record passed in the launching intent. Its stored sizes are converted into
 * the length and area units of its material, or into millimetres and square metres when no local
 * material matches. onCreate gathers the unit caption views, loads and displays the record, and
 * then attaches listeners. calculateArea recomputes the area from the length, width and first
 * deduction fields. A receiver for plate data change broadcasts is registered on the first resume
 * and unregistered on destroy, and openPlateMove hands the record to the plate move screen.
 */
package com.ixrelio.www.storeoption.plate;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.contentobj.StonePlateByPiece;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.ImageLoader;
import com.ixrelio.www.utils.NumberFormatUtil;
import com.ixrelio.www.api.AppSettings;

import java.util.ArrayList;

/**
 * 大板详细数据界面（库存-大板维度）
 */
public class PlateByPieceDetailActivity extends BasicActivity {

    /**
     * The plate record taken from the intent. loadPlateData replaces a status given as the text
     * "null" with 良品 before any view reads it.
     */
    StonePlateByPiece plateData;
    /**
     * The local material that matches the plate's material code, or null when none is stored. It
     * decides the units and supplies the image when the plate has none.
     */
    private StoneMaterial material;

    /**
     * Created on the first onResume and reused afterwards, so the same instance is the one
     * unregistered in onDestroy.
     */
    private PlateDataChangeReceiver dataChangeReceiver;
    /**
     * Guards registerReceiver, so repeated onResume calls register the receiver only once. It is
     * never cleared, so the receiver stays registered through pauses until onDestroy.
     */
    private boolean receiverRegistered;

    private ImageView materialImage;
    private TextView statusText;
    private TextView deductionLength2Text;
    private TextView deductionWidth2Text;
    private TextView deductionLength3Text;
    private TextView deductionWidth3Text;
    private TextView tieIdText;
    private TextView pieceIdText;
    private TextView gargoText;
    private TextView miningText;
    private TextView heightText;
    private View arrowView;

    /**
     * Package-visible size fields that calculateArea reads and writes. They are looked up in
     * initDetailViews, so they stay null until showPlateData has run.
     */
    TextView lengthText;
    TextView widthText;
    TextView areaText;
    TextView deductionLengthText;
    TextView deductionWidthText;
    /**
     * Captions for length, width, height, area and the first deduction pair, which showUnitLabels
     * fills in.
     */
    private TextView lengthUnitLabel1;
    private TextView lengthUnitLabel2;
    private TextView lengthUnitLabel3;
    private TextView areaUnitLabel;
    private TextView lengthUnitLabel4;
    private TextView lengthUnitLabel5;
    /**
     * 长度单位，没有材料时使用毫米
     */
    private String lengthUnit;
    /**
     * 长度单位的换算倍率
     */
    private double lengthUnitFactor;
    /**
     * 面积单位，没有材料时使用平方米
     */
    private String areaUnit;
    /**
     * 面积单位的换算倍率
     */
    private double areaUnitFactor;
    /**
     * 单位标签
     */
    private ArrayList<TextView> unitTexts = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_plate_by_piece_detail);
        // Caption views must be looked up before showPlateData, because loadPlateData calls
        // showUnitLabels and would otherwise hit null views.
        this.initUnitTexts();
        this.initUnitLabels();
        this.showPlateData();
        // Listeners are attached last because they need views found during showPlateData.
        // Attaching them after the initial fill also keeps the text watchers from reacting while
        // the stored values are set.
        this.initListeners();
    }


    /**
     * Collects fifteen unit caption views into unitTexts in a fixed order; the list is emptied in
     * onDestroy.
     */
    private void initUnitTexts() {
        this.unitTexts.add((TextView) this.findViewById(R.id.material_unit_label_1));
        this.unitTexts.add((TextView) this.findViewById(R.id.material_unit_label_2));
        this.unitTexts.add((TextView) this.findViewById(R.id.material_unit_label_3));
        this.unitTexts.add((TextView) this.findViewById(R.id.material_unit_label_4));
        this.unitTexts.add((TextView) this.findViewById(R.id.material_unit_label_5));
        this.unitTexts.add((TextView) this.findViewById(R.id.material_unit_label_6));
        this.unitTexts.add((TextView) this.findViewById(R.id.material_unit_label_7));
        this.unitTexts.add((TextView) this.findViewById(R.id.material_unit_label_8));
        this.unitTexts.add((TextView) this.findViewById(R.id.material_unit_label_9));
        this.unitTexts.add((TextView) this.findViewById(R.id.material_unit_label_1_1));
        this.unitTexts.add((TextView) this.findViewById(R.id.material_unit_label_1_2));
        this.unitTexts.add((TextView) this.findViewById(R.id.material_unit_label_1_3));
        this.unitTexts.add((TextView) this.findViewById(R.id.material_unit_label_1_4));
        this.unitTexts.add((TextView) this.findViewById(R.id.material_unit_label_1_5));
        this.unitTexts.add((TextView) this.findViewById(R.id.material_unit_label_1_6));
    }

    private void initUnitLabels() {
        this.lengthUnitLabel1 = (TextView) this.findViewById(R.id.length_unit_label);
        this.lengthUnitLabel2 = (TextView) this.findViewById(R.id.width_unit_label);
        this.lengthUnitLabel3 = (TextView) this.findViewById(R.id.height_unit_label);
        this.areaUnitLabel = (TextView) this.findViewById(R.id.area_unit_label);
        this.lengthUnitLabel4 = (TextView) this.findViewById(R.id.deduction_length_unit_label);
        this.lengthUnitLabel5 = (TextView) this.findViewById(R.id.deduction_width_unit_label);
    }

    /**
     * Every length caption gets the same length unit and the area caption gets the area unit, so
     * lengthUnit and areaUnit must be set first, as loadPlateData does.
     */
    private void showUnitLabels() {
        this.lengthUnitLabel1.setText("单位:" + this.lengthUnit);
        this.lengthUnitLabel2.setText("单位:" + this.lengthUnit);
        this.lengthUnitLabel3.setText("单位:" + this.lengthUnit);
        this.areaUnitLabel.setText("单位:" + this.areaUnit);
        this.lengthUnitLabel4.setText("单位:" + this.lengthUnit);
        this.lengthUnitLabel5.setText("单位:" + this.lengthUnit);
    }


    /**
     * Sets click listeners on the big image and two storage views, an input watcher on the area,
     * and watchers on the length, the width and the first deduction pair. These last four are
     * exactly the fields calculateArea reads.
     */
    private void initListeners() {
        this.materialImage.setOnClickListener(new CloseClickListener(this));
        this.findViewById(R.id.layout_plate_storage).setOnClickListener(new MovePieceClickListener(this));
        this.areaText.addTextChangedListener(new InputLimitWatcher(this));
        this.findViewById(R.id.material_storage).setOnClickListener(new EmptyClickListener(this));
        // 监听长、宽
        this.lengthText.addTextChangedListener(new OverallLengthWatcher(this));
        this.widthText.addTextChangedListener(new OverallWidthWatcher(this));
        // 监听扣减尺寸
        this.deductionLengthText.addTextChangedListener(new ExtensionLengthWatcher(this));
        this.deductionWidthText.addTextChangedListener(new ExtensionWidthWatcher(this));
    }


    /**
     * Recomputes the area from the length, width and first deduction fields. The entered sizes are
     * converted back to millimetres by the length unit factor and the square millimetres shown in
     * the area unit. For example, in millimetres and square metres, 2000 × 1000 − 100 × 100 =
     * 1,990,000, divided by 1,000,000 gives 1.990.
     */
    final void calculateArea() {
        // 计算面积
        String length = lengthText.getText().toString();
        String width = widthText.getText().toString();
        String deductLength = deductionLengthText.getText().toString();
        String deductWidth = deductionWidthText.getText().toString();
        // 没有值可以算
        if (length.length() == 0 || width.length() == 0) {
            return;
        }
        // 计算扣减
        double deduction = 0;
        double areaLong;
        double areaWide;
        try {
            // The deduction counts only when both of its sides are filled, and one side alone
            // leaves it at zero. So 2000 × 1000 with only a deduction length of 100 gives
            // 2,000,000 before unit scaling.
            if (deductLength.length() > 0 && deductWidth.length() > 0) {
                deduction = Double.valueOf(deductLength) * Double.valueOf(deductWidth);
            }
            areaLong = Double.valueOf(length);
            areaWide = Double.valueOf(width);
        } catch (NumberFormatException e) {
            // A partial entry such as a lone decimal point is not a number yet.
            return;
        }
        // The length factor is applied twice because area scales with the square of length. A
        // deduction larger than length times width yields a negative area.
        double area = (areaLong * areaWide - deduction) * lengthUnitFactor * lengthUnitFactor / areaUnitFactor;
        String areaText = NumberFormatUtil.getInstance().formatNumber(area, 3);
        this.areaText.setText(areaText);
    }

    /**
     * 调用大板调整界面
     */
    protected void openPlateMove() {
        // Passes the current record, including any status set in loadPlateData, to the plate move
        // screen with move type 1.
        Intent intent = new Intent(this, PlateMoveActivity.class);
        intent.putExtra("move_type", 1);
        intent.putExtra("plate_piece_data", plateData);
        this.startActivity(intent);
    }

    /**
     * 显示大板的详细数据
     */
    private void showPlateData() {
        // 读取大板数据及单位
        this.loadPlateData();
        // 设置名称及默认图片
        this.initTitle();
        // 加载图片
        this.loadImage();
        // 设置入库信息
        this.showStoreInfo();
        // 初始化控件
        this.initDetailViews();
        // 填充数据
        this.fillPlateDetail();
    }

    private void fillPlateDetail() {
        // Ids stored as the text "null" are shown as 未填写; any other value, including an empty
        // string, is shown unchanged.
        tieIdText.setText(plateData.getUserTieId().equals("null") ? "未填写" : plateData.getUserTieId());
        pieceIdText.setText(plateData.getUserPieceId().equals("null") ? "未填写" : plateData.getUserPieceId());
        // The gargo and mining values are written only when non-empty, so an empty value leaves
        // the layout's default text.
        if (!TextUtils.isEmpty(plateData.getGargoValu())) {
            gargoText.setText(plateData.getGargoValu());
        }
        if (!TextUtils.isEmpty(plateData.getMining())) {
            miningText.setText(plateData.getMining());
        }

        statusText.setText(plateData.getMaterielStatus());
        int color = this.getResources().getColor(R.color.common_green);
        // Only the exact status 良品 is drawn in the common green; every other status is red.
        statusText.setTextColor(plateData.getMaterielStatus().equals("良品") ? color : Color.RED);

        // Stored sizes are divided by the unit factor to get display units, so if the factor were
        // 10, a stored length of 2000 would show as 200. Lengths use precision 3 and the area uses
        // precision 2.
        String length = NumberFormatUtil.getInstance().formatNumber(plateData.getMaterielLength() / lengthUnitFactor, 3);
        String width = NumberFormatUtil.getInstance().formatNumber(plateData.getMaterielWidth() / lengthUnitFactor, 3);
        String height = NumberFormatUtil.getInstance().formatNumber(plateData.getMaterielHeight() / lengthUnitFactor, 3);
        String area = NumberFormatUtil.getInstance().formatNumber(plateData.getMaterielArea() / areaUnitFactor, 2);
        String deductionLength = NumberFormatUtil.getInstance().formatNumber(plateData.getDeductionLength() / lengthUnitFactor, 3);
        String deductionWidth = NumberFormatUtil.getInstance().formatNumber(plateData.getDeductionWidth() / lengthUnitFactor, 3);
        String deduction2Length = NumberFormatUtil.getInstance().formatNumber(plateData.getDeductionLength2() / lengthUnitFactor, 3);
        String deduction2Width = NumberFormatUtil.getInstance().formatNumber(plateData.getDeductionWidth2() / lengthUnitFactor, 3);
        String deduction3Length = NumberFormatUtil.getInstance().formatNumber(plateData.getDeductionLength3() / lengthUnitFactor, 3);
        String deduction3Width = NumberFormatUtil.getInstance().formatNumber(plateData.getDeductionWidth3() / lengthUnitFactor, 3);
        lengthText.setText(length);
        widthText.setText(width);
        heightText.setText(height);
        areaText.setText(area);
        deductionLengthText.setText(deductionLength);
        deductionWidthText.setText(deductionWidth);
        deductionLength2Text.setText(deduction2Length);
        deductionWidth2Text.setText(deduction2Width);
        deductionLength3Text.setText(deduction3Length);
        deductionWidth3Text.setText(deduction3Width);
    }

    /**
     * 初始化大板信息控件
     */
    private void initDetailViews() {
        // Finds the detail views that fillPlateDetail writes and initListeners wires, so it must
        // run before both.
        this.arrowView = this.findViewById(R.id.drop_list_down_arrow);
        tieIdText = (TextView) findViewById(R.id.user_tie_id);
        pieceIdText = (TextView) findViewById(R.id.user_piece_id);
        gargoText = (TextView) findViewById(R.id.plate_detail_gargo_value);
        statusText = (TextView) findViewById(R.id.material_status);
        miningText = (TextView) findViewById(R.id.plate_detail_mining);
        // 长宽厚
        lengthText = (TextView) findViewById(R.id.plate_detail_length_value);
        widthText = (TextView) findViewById(R.id.plate_detail_width_value);
        heightText = (TextView) findViewById(R.id.plate_detail_height_value);
        areaText = (TextView) findViewById(R.id.plate_detail_area);
        // 扣减尺寸
        deductionLengthText = (TextView) findViewById(R.id.plate_detail_deduction_length);
        deductionWidthText = (TextView) findViewById(R.id.plate_detail_deduction_width);
        deductionLength2Text = (TextView) findViewById(R.id.plate_detail_deduction_length2);
        deductionWidth2Text = (TextView) findViewById(R.id.plate_detail_deduction_width2);
        deductionLength3Text = (TextView) findViewById(R.id.plate_detail_deduction_length3);
        deductionWidth3Text = (TextView) findViewById(R.id.plate_detail_deduction_width3);
        // 箭头旋转
        this.arrowView.setRotationX(-90);
    }

    /**
     * 设置大板入库信息
     */
    private void showStoreInfo() {
        TextView inStoreListText = (TextView) this.findViewById(R.id.plate_detail_in_store_list_id);
        TextView materialTypeText = (TextView) this.findViewById(R.id.plate_detail_material_type);
        TextView inStoreTimeText = (TextView) this.findViewById(R.id.plate_detail_in_store_time);
        TextView storageText = (TextView) this.findViewById(R.id.material_storage);
        TextView storeText = (TextView) this.findViewById(R.id.material_store);

        storeText.setText(plateData.getStoreName());
        storageText.setText(plateData.getStorageName());
        inStoreListText.setText("入库单号: " + plateData.getInStoreListId());
        // A material type stored as the text "null" is shown as 未填写. Store, storage, time, line
        // and color values are shown without that check.
        materialTypeText.setText("物料类型: " + (plateData.getMaterielTypeValue().equals("null") ? "未填写" : plateData.getMaterielTypeValue()));
        inStoreTimeText.setText(plateData.getInStoreTime());
        TextView lineText = (TextView) this.findViewById(R.id.plate_detail_line_value);
        TextView colorText = (TextView) this.findViewById(R.id.plate_detail_color_value);
        lineText.setText(plateData.getLineValue());
        colorText.setText(plateData.getColorValue());
    }

    /**
     * 读取大板数据，并根据材料确定单位
     */
    private void loadPlateData() {
        // The intent must carry a StonePlateByPiece under plate_piece_data; without it, plateData
        // is null and the status check below throws a NullPointerException.
        plateData = (StonePlateByPiece) this.getIntent().getParcelableExtra("plate_piece_data");
        if (plateData.getMaterielStatus().equals("null")) {
            plateData.setMaterielStatus("良品");
        }
        // The first local material whose code matches the plate's material code decides the units.
        material = ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class, "materialCode=?", new Object[] { plateData.getMaterielCode() });
        // Without a local material the units fall back to 毫米 and 平方米, and AppSettings supplies
        // each factor by unit name.
        lengthUnit = material == null ? "毫米" : material.getLengthValue();
        lengthUnitFactor = AppSettings.getInstance().getLengthFactor(lengthUnit);
        areaUnit = material == null ? "平方米" : material.getAreaValue();
        areaUnitFactor = AppSettings.getInstance().getAreaFactor(areaUnit);
        this.showUnitLabels();
    }

    private void initTitle() {
        TextView materialNameText = (TextView) findViewById(R.id.plate_detail_user_piece_id);
        // The cover view found here is made INVISIBLE below, so it keeps its layout space.
        // materialImage is assigned here and later receives the close listener in initListeners.
        ImageView imageView = (ImageView) findViewById(R.id.plate_detail_cover_image);
        // 材料或者大板图片
        materialImage = (ImageView) findViewById(R.id.plate_detail_material_image_big);
        // 隐藏封面图
        imageView.setVisibility(View.INVISIBLE);
        // 设置默认图片
        materialImage.setImageResource(R.drawable.plate);
        materialNameText.setText(plateData.getMaterielName());
    }

    /**
     * 加载大板的图片
     */
    private void loadImage() {
        ImageView imageView = (ImageView) findViewById(R.id.plate_detail_material_image);
        String imageUrl = plateData.getUrl();
        // The plate's own url is used first. An empty or "null" url falls back to the material
        // image only when a local material exists; otherwise that value is kept.
        if ((imageUrl.equals("") || imageUrl.equals("null")) && material != null) {
            imageUrl = material.getImageUrl();
        }
        // A second address asks an image service for a 126 × 126 copy of the same image. It goes
        // only to the browse listener, while the thumbnail loads the plain url at 84 × 84.
        String middleUrl = "http://api.images.example/img/getimg?url=" + imageUrl + "&width=126&height=126&type=2";
        // 设置图片
        ImageLoader.with(this)
                .setUrl(imageUrl)
                .size(84, 84)
                .placeholder(R.drawable.plate_default_image)
                .into(imageView);
        // 图片的点击事件
        imageView.setOnClickListener(new ImageBrowseClickListener(this, imageUrl, middleUrl));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (dataChangeReceiver == null) {
            dataChangeReceiver = new PlateDataChangeReceiver(this);
        }
        // 加入广播过滤规则
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter("notification_plate_data_change");
            this.registerReceiver(dataChangeReceiver, filter);
            receiverRegistered = true;
        }
    }

    @Override
    protected void onDestroy() {
        // Empties the caption list, and unregisters the receiver after super.onDestroy; this pairs
        // with the single registration made in onResume.
        this.unitTexts.clear();
        super.onDestroy();
        this.unregisterReceiver(dataChangeReceiver);
    }
}
