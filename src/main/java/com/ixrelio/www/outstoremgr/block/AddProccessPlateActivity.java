/*
 * Lets the user add or edit one slab record that belongs to a processing block, then sends it to
 * the server. The activity reads the block, and an optional existing slab, from the intent. It
 * loads unit factors from the local material record and fills the form from the slab when one is
 * given. It then hides or shows rows according to the user's saved display settings. As the user
 * types, the total area is recomputed in display units. On submit, lengths and area are scaled to
 * server units and either a create or an edit request is made, chosen by whether a slab was passed
 * in.
 */
package com.ixrelio.www.outstoremgr.block;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixrelio.contentobj.ProccessBlockResponseInfo;
import com.ixrelio.contentobj.StoneDataDictionaryTape;
import com.ixrelio.contentobj.StoneDataDictionaryValue;
import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.contentobj.StoneStorage;
import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.contentobj.StoneUserHobby;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.event.TieDataWrapper;
import com.ixrelio.www.model.StoneUser;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.GsonHolder;
import com.ixrelio.www.utils.InputFieldHelper;
import com.ixrelio.www.utils.NumberFormatUtil;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.ixrelio.www.api.AppSettings;

/**
 * Indices into storehouses and storages use -1 for "nothing selected". The three unit ratios start
 * at 1.0 and are replaced in loadMaterialInfo, which must run before any conversion is done.
 */
public class AddProccessPlateActivity extends BasicActivity {
    TextView storehouseNameView;
    TextView storageNameView;
    ArrayList<StoneStorage> storages;
    ArrayList<StoneStorehouse> storehouses;
    /**
     * Position in storehouses of the chosen storehouse; submitForm refuses to send while this is
     * -1.
     */
    int selectedStorehouseIndex = -1;
    int selectedStorageIndex = -1;
    /**
     * Block the new slab is attached to; it is required, so its absence closes the activity.
     */
    ProccessBlockResponseInfo.BlockDataInfo blockData;
    /**
     * Existing slab being edited; null means this screen creates a new slab, and that choice
     * drives both populateForm and submitForm.
     */
    private ProccessBlockResponseInfo.BlockDataInfo.TieDataInfo tieData;
    private StoneMaterial material;
    private TextView materialNameView;
    private TextView materialTypeView;
    private EditText userBlockIdField;
    private EditText userTieIdField;
    private EditText pieceCountField;
    private EditText miningField;
    EditText cargoValueField;
    EditText areaField;
    EditText priceField;

    private TextView unitLabel1;
    private TextView unitLabel2;
    private TextView unitLabel3;
    private TextView unitLabel4;
    private TextView unitLabel5;
    private TextView unitLabel6;
    private TextView unitLabel7;
    private TextView unitLabel8;
    private TextView unitLabel9;
    private TextView areaUnitLabel;
    private TextView lineValueView;
    private TextView colorValueView;

    EditText lengthField;
    EditText widthField;
    EditText heightField;
    EditText deductLength1Field;
    EditText deductWidth1Field;
    EditText deductLength2Field;
    EditText deductWidth2Field;
    EditText deductLength3Field;
    EditText deductWidth3Field;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order of the calls below matters. Views must be found before anything is filled.
        // loadMaterialInfo sets the unit ratios that populateForm divides by. mapHobbyViews runs
        // last because applyUserHobbies touches priceField and rows that populateForm may already
        // have set.
        setContentView(R.layout.activity_add_proccess_plate);

        readIntentData();
        findViews();
        setupTitleBar();
        loadMaterialInfo();
        populateForm();
        loadDictionaries();
        bindListeners();
        mapHobbyViews();
    }

    private void readIntentData() {
        // Both extras are read as Parcelables under fixed keys, so callers must use "DATA" and
        // "TIE_DATA".
        blockData = (ProccessBlockResponseInfo.BlockDataInfo) getIntent().getParcelableExtra("DATA");
        tieData = (ProccessBlockResponseInfo.BlockDataInfo.TieDataInfo) getIntent().getParcelableExtra("TIE_DATA");

        if (blockData == null) {
            // With no block to attach to there is nothing to save, so the activity is asked to
            // close.
            finish();
        }
    }

    private void setupTitleBar() {
        TextView titleText = (TextView) findViewById(R.id.top_bar_title);
        titleText.setText("添加单匝大板");

        // INVISIBLE rather than GONE keeps the button's space, so the bar layout does not shift.
        findViewById(R.id.top_bar_operation).setVisibility(View.INVISIBLE);

        ImageView cancelBtn = (ImageView) findViewById(R.id.top_bar_back);
        cancelBtn.setImageResource(R.drawable.gantanhao);

        TextView okBtn = (TextView) findViewById(R.id.top_bar_ok);
        okBtn.setVisibility(View.VISIBLE);
        okBtn.setText("确定");

        ImageView operationBtn = (ImageView) findViewById(R.id.top_bar_attr);
        operationBtn.setVisibility(View.VISIBLE);
        operationBtn.setImageResource(R.drawable.shezhi);
    }

    private void mapHobbyViews() {
        // Keys come from a string resource array, and indices 0 to 13 are used, so that array
        // needs at least 14 entries. Each key is bound to the layout row it toggles in viewMap.
        String[] hobbyKeys = getResources().getStringArray(R.array.user_instore_hobby);

        viewMap.put(hobbyKeys[0], findViewById(R.id.pic_pick));
        viewMap.put(hobbyKeys[1], findViewById(R.id.delivery_time_row));
        viewMap.put(hobbyKeys[2], findViewById(R.id.seller_used_name_row));
        viewMap.put(hobbyKeys[3], findViewById(R.id.opposite_used_name_row));
        viewMap.put(hobbyKeys[4], findViewById(R.id.order_code_row));
        viewMap.put(hobbyKeys[5], findViewById(R.id.container_code_row));
        viewMap.put(hobbyKeys[6], findViewById(R.id.road_nub_row));
        viewMap.put(hobbyKeys[7], findViewById(R.id.road_nub_quantity));
        viewMap.put(hobbyKeys[8], findViewById(R.id.code_row));
        viewMap.put(hobbyKeys[9], findViewById(R.id.mark_row));
        viewMap.put(hobbyKeys[10], findViewById(R.id.lot_no_row));
        viewMap.put(hobbyKeys[11], findViewById(R.id.batch_no_row));
        viewMap.put(hobbyKeys[12], findViewById(R.id.purchase_price_row));
        viewMap.put(hobbyKeys[13], findViewById(R.id.goods_value_row));

        // Settings are applied right after the map is built, because applyUserHobbies looks rows
        // up by key in viewMap.
        applyUserHobbies();
    }

    private void applyUserHobbies() {
        StoneUser user = getCurrentLoginUser();

        // Fetches every saved display setting of type "user_plate_instore_hobby" for the logged-in
        // user's code. Each record pairs a key from the resource array with the string "true" or
        // something else.
        final ArrayList<StoneUserHobby> hobbyConfig =
                ActiveRecordHelper.getInstance().<StoneUserHobby>queryList(
                        StoneUserHobby.class,
                        "hobbyType=? and userName=?",
                        "user_plate_instore_hobby", user.getUserCode()
                );
        int i;
        int size = hobbyConfig.size();
        if (hobbyConfig == null) return;
        if (hobbyConfig.size() == 0) return;

        View tempView ;
        for (i = 0; i < size; ++i) {
            StoneUserHobby hobby = hobbyConfig.get(i);
            String code = hobby.getHobbyCode();
            String value = hobby.getHobbyValue();
            tempView = viewMap.get(code);
            // Only the exact string "true" shows a row; any other value hides it. Keys with no
            // mapped view are skipped by the null checks.
            if (value.equals("true")) {

                // The purchase-price setting is handled apart from the others: when enabled, it
                // still hides its row and also disables the price field and clears its hint.
                if (code.equals("采购价")) {
                    tempView.setVisibility(View.GONE);
                    priceField.setEnabled(false);
                    priceField.setHint("");
                } else {
                    if (tempView != null) {
                        tempView.setVisibility(View.VISIBLE);
                    }
                }

            } else {
                if (tempView != null) {
                    tempView.setVisibility(View.GONE);
                }
            }
        }

        // Whatever the settings say, the purchase-price row ends up hidden. The divider checks
        // below therefore always see it as GONE.
        tempView = findViewById(R.id.purchase_price_row);
        tempView.setVisibility(View.GONE);

        // 相邻两行都显示时才显示中间的分割线
        if (findViewById(R.id.mark_row).getVisibility() != View.GONE && findViewById(R.id.lot_no_row).getVisibility() != View.GONE) {
            View one = findViewById(R.id.first_divid_line_1);
            one.setVisibility(View.VISIBLE);
        } else {
            View one = findViewById(R.id.first_divid_line_1);
            one.setVisibility(View.GONE);
        }

        // Because purchase_price_row is hidden just above, this condition is false, so
        // first_divid_line_2 ends up GONE.
        if (findViewById(R.id.batch_no_row).getVisibility() != View.GONE && findViewById(R.id.purchase_price_row).getVisibility() != View.GONE) {
            View one = findViewById(R.id.first_divid_line_2);
            one.setVisibility(View.VISIBLE);
        } else {
            View one = findViewById(R.id.first_divid_line_2);
            one.setVisibility(View.GONE);
        }

        // 两行都隐藏时隐藏对应的分组
        if (findViewById(R.id.mark_row).getVisibility() == View.GONE && findViewById(R.id.lot_no_row).getVisibility() == View.GONE) {
            View one = findViewById(R.id.first_divid_line_3);
            one.setVisibility(View.GONE);
        } else {
            View one = findViewById(R.id.first_divid_line_3);
            one.setVisibility(View.VISIBLE);
        }

        // With purchase_price_row already GONE, first_divid_line_4 is shown only when batch_no_row
        // is visible.
        if (findViewById(R.id.batch_no_row).getVisibility() == View.GONE && findViewById(R.id.purchase_price_row).getVisibility() == View.GONE) {
            View one = findViewById(R.id.first_divid_line_4);
            one.setVisibility(View.GONE);
        } else {
            View one = findViewById(R.id.first_divid_line_4);
            one.setVisibility(View.VISIBLE);
        }
    }

    private void loadMaterialInfo() {
        // The local material lookup is skipped when the block has no material code. In that case
        // material stays null and the defaults below apply.
        if (blockData.getMaterialCode() != null) {
            material = ActiveRecordHelper.getInstance().<StoneMaterial>queryFirst(StoneMaterial.class, "materialCode=?", blockData.getMaterialCode());
        }
        materialNameView.setText(blockData.getMaterialName());
        materialTypeView.setText(blockData.getMaterialType());

        // Defaults used when no matching material is stored: millimetres for length, square metres
        // for area, and blank line and colour values.
        String lengthUnit = "mm";
        String areaUnit = "平方米";
        String lineValue = "";
        String colorValue = "";
        if (material != null) {
            lengthUnit = material.getLengthValue();
            areaUnit = material.getAreaValue();
            lineValue = material.getLineValue();
            colorValue = material.getColorValue();
        }
        // The nine length labels sit beside the length, width, height and deduction fields. All of
        // them show the same unit, so every dimension on the form is entered in one unit.
        unitLabel1.setText(lengthUnit);
        unitLabel2.setText(lengthUnit);
        unitLabel3.setText(lengthUnit);
        unitLabel4.setText(lengthUnit);
        unitLabel5.setText(lengthUnit);
        unitLabel6.setText(lengthUnit);
        unitLabel7.setText(lengthUnit);
        unitLabel8.setText(lengthUnit);
        unitLabel9.setText(lengthUnit);
        areaUnitLabel.setText(areaUnit);

        lineValueView.setText(lineValue);
        colorValueView.setText(colorValue);

        // Three factors come from the chosen units. unitConversion turns a length-times-width
        // product in display units into display area for recalculateArea. lengthUnitRatio and
        // areaUnitRatio scale values to server units in submitForm, and populateForm divides by
        // them to turn server values back into display units.
        unitConversion = AppSettings.getInstance().getConversionFactor(lengthUnit, areaUnit);
        lengthUnitRatio = AppSettings.getInstance().getLengthFactor(lengthUnit);
        areaUnitRatio = AppSettings.getInstance().getAreaFactor(areaUnit);
    }

    private void bindListeners() {
        // Each listener is built with this activity, so it can call back into the activity's
        // non-private methods and fields.
        findViewById(R.id.left_1).setOnClickListener(new StorehouseClickListener(this));
        findViewById(R.id.right_1).setOnClickListener(new AddStoreClickListener(this));
        findViewById(R.id.left_6).setOnClickListener(new PlateButtonClickListener(this));

        findViewById(R.id.right_6).setOnClickListener(new PlateSubmitClickListener(this));
        findViewById(R.id.top_bar_back).setOnClickListener(new PlateCancelClickListener(this));

        // Watchers are attached after populateForm has filled the fields. The text set while
        // loading an existing slab therefore fires none of them.
        heightField.addTextChangedListener(new HeightWatcher(this));
        lengthField.addTextChangedListener(new PlateLengthWatcher(this));
        widthField.addTextChangedListener(new PlateWidthWatcher(this));

        deductLength1Field.addTextChangedListener(new FirstDeductLengthWatcher(this));
        deductWidth1Field.addTextChangedListener(new FirstDeductWidthWatcher(this));

        deductLength2Field.addTextChangedListener(new SecondDeductLengthWatcher(this));
        deductWidth2Field.addTextChangedListener(new SecondDeductWidthWatcher(this));

        deductLength3Field.addTextChangedListener(new ThirdDeductLengthWatcher(this));
        deductWidth3Field.addTextChangedListener(new ThirdDeductWidthWatcher(this));

        findViewById(R.id.top_bar_ok).setOnClickListener(new SaveClickListener(this));
        pieceCountField.addTextChangedListener(new RecalcWatcher(this));
        priceField.addTextChangedListener(new PriceWatcher(this));
        cargoValueField.addTextChangedListener(new CargoValueWatcher(this));

        // Typing in the area field goes to AreaWatcher.
        areaField.addTextChangedListener(new AreaWatcher(this));
        findViewById(R.id.top_bar_attr).setOnClickListener(new AttributeClickListener(this));
    }

    /**
     * storehouses is loaded by selectStorageLocation during populateForm, so it is non-null by the
     * time a user can tap.
     */
    final void showStorehousePicker() {
        if (storehouses.size() == 0) {
            toast("当前无任何仓库，请先创建！");
            return;
        }

        // The current index is passed so that the picker can preselect it; StorehousePickListener
        // receives the choice.
        chooseItem("选择仓库", storehouses, selectedStorehouseIndex, new StorehousePickListener(this));
    }


    double unusedMeasure1, unusedMeasure2, unusedMeasure3, unusedMeasure4, unusedMeasure5, unusedMeasure6;
    // unit conversion ratios between the UI and the server
    private double unitConversion = 1.0, lengthUnitRatio = 1.0, areaUnitRatio = 1.0;

    /**
     * An empty field counts as zero. A value above 99 is rejected by clearing the field, then
     * placing the cursor at its end, which is position 0.
     */
    protected void checkPieceCount() {
        String pieceString = pieceCountField.getText().toString().trim();
        String pieceAmt = pieceString.equals("") ? "0" : pieceString;
        int pieceCount = Integer.valueOf(pieceAmt).intValue();
        if (pieceCount > 99) {
            toast("片数最多只能99片");
            pieceCountField.setText("");
            pieceCountField.setSelection(pieceCountField.length());
        }
    }

    /**
     * Area is left blank until length, width and piece count are all filled. A half-filled form
     * never shows a stale total.
     */
    protected void recalculateArea() {
        if (lengthField.length() == 0 || widthField.length() == 0) {
            areaField.setText("");
            return;
        }
        if (pieceCountField.length() == 0) {
            areaField.setText("");
            return;
        }

        // Fields here hold raw display-unit text, so each ratio passed to toScaledValue below is 1
        // and only unitConversion is applied.
        int pieceCount = Integer.valueOf(pieceCountField.getText().toString());

        double deductionArea = 0;

        // A deduction only counts when both its length and width are filled; one side alone adds
        // nothing.
        if (deductLength1Field.length() > 0 && deductWidth1Field.length() > 0) {
            deductionArea += toScaledValue(deductLength1Field, 1) * toScaledValue(deductWidth1Field, 1) * unitConversion;
        }
        if (deductLength2Field.length() > 0 && deductWidth2Field.length() > 0) {
            deductionArea += toScaledValue(deductLength2Field, 1) * toScaledValue(deductWidth2Field, 1) * unitConversion;
        }
        if (deductLength3Field.length() > 0 && deductWidth3Field.length() > 0) {
            deductionArea += toScaledValue(deductLength3Field, 1) * toScaledValue(deductWidth3Field, 1) * unitConversion;
        }

        // Worked example: length 2, width 3 and factor 1 give a raw area of 6. One 1 by 1
        // deduction and 4 pieces give (6 - 1) * 4 = 20, shown as "20.000".
        double rawArea = Double.valueOf(lengthField.getText().toString()) * Double.valueOf(widthField.getText().toString()) * unitConversion;
        // The pattern is chosen from the gross area of one piece. "0.000" keeps a leading zero for
        // small areas, so 0.5 shows as "0.500", where "###.000" would give ".500".
        String calcPattern = rawArea > 1 ? "###.000" : "0.000";

        DecimalFormat format = new DecimalFormat(calcPattern);
        areaField.setText(format.format((rawArea - deductionArea) * pieceCount));
    }

    protected void submitForm() {
        // Checks run in a fixed order: pieces, then length, width, height and storehouse. Only the
        // first missing item is reported. A storage location is optional and falls back to empty
        // code and name.
        if (pieceCountField.getText().toString().trim().equals("")) {
            toast("请输入片数！");
            return;
        }

        if (lengthField.length() == 0) {
            toast("请输入长度！");
            return;
        }
        if (widthField.length() == 0) {
            toast("请输入宽度！");
            return;
        }
        if (heightField.length() == 0) {
            toast("请输入厚度！");
            return;
        }

        if (selectedStorehouseIndex == -1) {
            toast("请选择仓库");
            return;
        }

        final String userTieCode = userTieIdField.getText().toString().trim();

        String materialStatus;
        // Status is sent as one of two literal strings, taken from the good-quality radio button.
        if (isGoodQuality()) {
            materialStatus = "良品";
        } else {
            materialStatus = "不良品";
        }
        String storeCode = "";
        String storeName = "";
        if (selectedStorehouseIndex != -1) {
            storeCode = storehouses.get(selectedStorehouseIndex).getStoreCode();
            storeName = storehouses.get(selectedStorehouseIndex).getStoreName();
        }

        String storageCode = "", storageName = "";
        if (selectedStorageIndex != -1) {
            storageCode = storages.get(selectedStorageIndex).getStorageCode();
            storageName = storages.get(selectedStorageIndex).getStorageName();
        }
        // Display values are multiplied by lengthUnitRatio to reach server units. Empty deduction
        // fields become 0.0 through toScaledValue, so all six deductions are always sent.
        double lengthToServer = toScaledValue(lengthField, lengthUnitRatio);

        double widthToServer = toScaledValue(widthField, lengthUnitRatio);

        double heightToServer = toScaledValue(heightField, lengthUnitRatio);

        final String pieceString = pieceCountField.getText().toString();
        int pieceNum = Integer.valueOf(pieceString.equals("") ? "0" : pieceCountField.getText().toString());

        double deductLen1 = toScaledValue(deductLength1Field, lengthUnitRatio);
        double deductWid1 = toScaledValue(deductWidth1Field, lengthUnitRatio);
        double deductLen2 = toScaledValue(deductLength2Field, lengthUnitRatio);

        double deductWid2 = toScaledValue(deductWidth2Field, lengthUnitRatio);
        double deductLen3 = toScaledValue(deductLength3Field, lengthUnitRatio);
        double deductWid3 = toScaledValue(deductWidth3Field, lengthUnitRatio);

        // Area is read back from the computed field and scaled by areaUnitRatio, not rebuilt from
        // the dimensions. Whatever the field shows is what gets sent.
        double area = toScaledValue(areaField, areaUnitRatio);

        String cargoValue = cargoValueField.getText().toString();

        // The progress view is shown before the request starts, on both the create and the edit
        // path.
        showProgressView();

        // With no existing slab, the create call is keyed by the block's process and system block
        // ids. Otherwise the edit call uses the slab's own process and system slab ids.
        if (tieData == null) {
            ServerApi.getInstance().createBlMachiningSlTie(blockData.processId,
                    blockData.systemBlockId, userTieCode, materialStatus, storeCode, storeName, storageCode, storageName,
                    lengthToServer, widthToServer, heightToServer, pieceNum,
                    deductLen1, deductWid1,
                    deductLen2, deductWid2,
                    deductLen3, deductWid3,
                    area, cargoValue,
                    new PlateRequestCallback(AddProccessPlateActivity.this));
        } else {
            ServerApi.getInstance().editBlMachiningSlTie(tieData.processId,
                    tieData.systemTieId, userTieCode, materialStatus, storeCode, storeName, storageCode, storageName,
                    lengthToServer, widthToServer, heightToServer, pieceNum,
                deductLen1, deductWid1,
                deductLen2, deductWid2,
                deductLen3, deductWid3,
                area, cargoValue,
                new PlateSaveCallback(AddProccessPlateActivity.this));
        }
    }

    /**
     * A true "Result" leads to parsing "Data" into a slab. The slab is posted on EventBus in a
     * TieDataWrapper with visible set to false, and the activity closes. A false "Result" passes
     * "MSG_CODE" to onErrorResult. Malformed JSON is only printed, so the screen stays open.
     */
    void handleModifyResponse(String result) {
        try {
            JSONObject object = new JSONObject(result);
            boolean hasError = object.getBoolean("Result");
            if (hasError) {
                String dataString = object.getString("Data");
                ProccessBlockResponseInfo.BlockDataInfo.TieDataInfo tie = GsonHolder.getGson().fromJson(dataString, ProccessBlockResponseInfo.BlockDataInfo.TieDataInfo.class);
                TieDataWrapper wrapper = new TieDataWrapper();
                wrapper.visible = false;
                wrapper.tieData = tie;
                EventBus.getDefault().post(wrapper);
                toast("修改成功");
                finish();
            } else {
                String messageCode = object.getString("MSG_CODE");
                onErrorResult(messageCode);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same flow as handleModifyResponse, except the posted wrapper has visible set to true and a
     * different toast text is shown.
     */
    final void handleAddResponse(String result) {
        try {
            JSONObject object = new JSONObject(result);
            boolean hasError = object.getBoolean("Result");
            if (hasError) {
                String dataString = object.getString("Data");
                ProccessBlockResponseInfo.BlockDataInfo.TieDataInfo tie = GsonHolder.getGson().fromJson(dataString, ProccessBlockResponseInfo.BlockDataInfo.TieDataInfo.class);
                TieDataWrapper wrapper = new TieDataWrapper();
                wrapper.visible = true;
                wrapper.tieData = tie;
                EventBus.getDefault().post(wrapper);
                toast("添加成功");
                finish();
            } else {
                String messageCode = object.getString("MSG_CODE");
                onErrorResult(messageCode);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Empty text gives 0.0; otherwise the parsed number is multiplied by ratio. For example,
     * "12.5" with ratio 10 gives 125.0.
     */
    double toScaledValue(EditText textField, double ratio) {
        return textField.length() == 0 ? 0.0 : Double.valueOf(textField.getText().toString()).doubleValue() * ratio;
    }

    private boolean isGoodQuality() {
        RadioButton goodRadio = (RadioButton) findViewById(R.id.conforms);
        return goodRadio.isChecked();
    }

    /**
     * Both radio buttons are set explicitly, so exactly one of them is checked afterwards.
     */
    private void setQualityChecked(boolean value) {
        ((RadioButton) findViewById(R.id.conforms)).setChecked(value);
        ((RadioButton) findViewById(R.id.not_conforms)).setChecked(!value);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result with data for request code 2 re-applies display settings, so rows follow
        // any settings the user changed there.
        if (data != null) {
            if (requestCode == 2) {
                applyUserHobbies();
            }
        }
    }

    protected void showStoragePicker() {
        // Storage locations belong to a storehouse, so one must be chosen first; storages is only
        // loaded once a storehouse has been matched.
        if (this.selectedStorehouseIndex == -1) {
            toast("请先选择仓库");
            return;
        }

        if (storages.size() == 0) {
            toast("当前仓库没有任何库位，请先创建！");
            return;
        }

        chooseItem("选择库位", storages, selectedStorageIndex, new StoragePickListener(this));
    }

    private void populateForm() {
        // In edit mode the storehouse and storage are matched by name against local records to
        // restore the selection indices. Each stored dimension is divided by lengthUnitRatio and
        // rounded to a whole number. For example, 1234 with a ratio of 10 shows as 123.
        if (tieData != null) {
            storehouseNameView.setText(tieData.storeName);
            storageNameView.setText(tieData.storageName);
            selectStorageLocation(tieData.storeName, tieData.storageName);

            userTieIdField.setText(tieData.userTieId);

            pieceCountField.setText(tieData.getPieceNum() + "");
            miningField.setText(tieData.getMining());

            // Only the literal good-status string checks the good button; any other status selects
            // the other button.
            setQualityChecked(tieData.getMaterialStatus().equals("良品"));
            double numericValue;
            String pieceAmt;

            numericValue = tieData.length * (1.0 / lengthUnitRatio);
            lengthField.setText("" + Math.round(numericValue));

            numericValue = tieData.width * (1.0 / lengthUnitRatio);
            long widthNumber = Math.round(numericValue);
            widthField.setText(widthNumber + "");

            numericValue = tieData.height * (1.0 / lengthUnitRatio);
            long heightNumber = Math.round(numericValue);
            heightField.setText(heightNumber + "");

            numericValue = tieData.deduLen1 * (1.0 / lengthUnitRatio);
            long deductLen1 = Math.round(numericValue);
            deductLength1Field.setText(deductLen1 + "");

            numericValue = tieData.deduLen2 * (1.0 / lengthUnitRatio);
            long deductLen2 = Math.round(numericValue);
            deductLength2Field.setText(deductLen2 + "");

            numericValue = tieData.deduLen3 * (1.0 / lengthUnitRatio);
            long deductLen3 = Math.round(numericValue);
            deductLength3Field.setText(deductLen3 + "");

            numericValue = tieData.deduWid1 * (1.0 / lengthUnitRatio);
            long deductWid1 = Math.round(numericValue);
            deductWidth1Field.setText(deductWid1 + "");

            numericValue = tieData.deduWid2 * (1.0 / lengthUnitRatio);
            long deductWid2 = Math.round(numericValue);
            deductWidth2Field.setText(deductWid2 + "");

            numericValue = tieData.deduWid3 * (1.0 / lengthUnitRatio);
            long deductWid3 = Math.round(numericValue);
            deductWidth3Field.setText(deductWid3 + "");

            // Area is divided by areaUnitRatio and formatted to two decimals, unlike the
            // dimensions, which are rounded to whole numbers.
            numericValue = tieData.area * (1.0 / areaUnitRatio);
            areaField.setText(NumberFormatUtil.getInstance().formatNumber(numericValue, 2));

            cargoValueField.setText(tieData.getCargoValue());

            numericValue = tieData.getPieceNum();
            pieceAmt = NumberFormatUtil.getInstance().formatNumber(numericValue, 2);
            priceField.setText(pieceAmt.equals("0") ? "" : pieceAmt);
        } else {
            // In create mode both selection indices are reset to -1, and storehouses is still
            // loaded so the picker has data.
            selectStorageLocation(null, null);
        }

        // The user block id comes from the block in both modes; that field is disabled in
        // findViews, so it is display only.
        userBlockIdField.setText(blockData.getUserBlockId());
    }

    /**
     * The full storehouse list is queried once and kept. The first storehouse whose name equals
     * storeName is selected, and its storage locations are loaded by store code. A storage is then
     * chosen by name; if none matches, selectedStorageIndex keeps its previous value.
     */
    private void selectStorageLocation(String storeName, String storageName) {
        if (storehouses == null) {
            storehouses = ActiveRecordHelper.getInstance().queryList(StoneStorehouse.class, "", "");
        }
        if (storeName != null) {
            int i;
            for (i = 0; i < storehouses.size(); ++i) {
                StoneStorehouse store = storehouses.get(i);
                if (store.getStoreName().equals(storeName)) {
                    this.selectedStorehouseIndex = i;
                    this.storages = ActiveRecordHelper.getInstance().queryList(StoneStorage.class, "storeCode=?", store.getStoreCode());
                    break;
                }
            }

            // storages stays null when no storehouse name matched, and the storage index is then
            // reset.
            if (storages == null) {
                selectedStorageIndex = -1;
                return;
            }

            for (i = 0; i < storages.size(); ++i) {
                if (storages.get(i).getStorageName().equals(storageName)) {
                    this.selectedStorageIndex = i;
                    return;
                }
            }
        } else {
            selectedStorehouseIndex = -1;
            selectedStorageIndex = -1;
        }
    }

    /**
     * One array of code values per dictionary, added in the order of codes in loadDictionaries, so
     * index 0 holds length units and index 3 holds colours.
     */
    private ArrayList<String[]> dictionaryLists = new ArrayList<String[]>();

    // lengthUnit, areaUnit, line, color
    private void loadDictionaries() {
        String[] codes = new String[]{ActiveRecordHelper.itemLengthUnit, ActiveRecordHelper.itemAreaUnit,
                ActiveRecordHelper.itemLine, ActiveRecordHelper.itemColor
        };
        for (int i = 0; i < codes.length; ++i) {
            // Each dictionary type is looked up by its code, then its values are fetched by the
            // type code that record returns. Only each value's code string is kept.
            String typeCode = ActiveRecordHelper.getInstance().<StoneDataDictionaryTape>queryFirst(StoneDataDictionaryTape.class, "codeTape=?", codes[i]).getcodeTape();
            ArrayList<StoneDataDictionaryValue> lineList = ActiveRecordHelper.getInstance().<StoneDataDictionaryValue>queryList(StoneDataDictionaryValue.class, "basCodeTypeCode=?", typeCode);
            String[] valueArray = new String[lineList.size()];
            for (int j = 0; j < lineList.size(); ++j) {
                valueArray[j] = lineList.get(j).getCodeValue();
            }
            dictionaryLists.add(valueArray);
        }
    }

    private void findViews() {
        storageNameView = (TextView) findViewById(R.id.single_bw_storage_text);
        storehouseNameView = (TextView) findViewById(R.id.right_1_text);
        materialTypeView = (TextView) findViewById(R.id.block_code_text);
        materialNameView = (TextView) findViewById(R.id.block_number_text);

        userTieIdField = (EditText) findViewById(R.id.user_block_id_edit);
        pieceCountField = (EditText) findViewById(R.id.pieces_edit);
        unitLabel5 = (TextView) findViewById(R.id.piece_length);
        unitLabel8 = (TextView) findViewById(R.id.deduction_length);
        unitLabel1 = (TextView) findViewById(R.id.deduction_width);
        unitLabel2 = (TextView) findViewById(R.id.deduction_width_1);
        unitLabel6 = (TextView) findViewById(R.id.piece_width);
        unitLabel9 = (TextView) findViewById(R.id.deduction_length_1);
        unitLabel3 = (TextView) findViewById(R.id.deduction_width_2);
        unitLabel4 = (TextView) findViewById(R.id.deduction_width_3);
        unitLabel7 = (TextView) findViewById(R.id.piece_height);
        areaUnitLabel = (TextView) findViewById(R.id.total_area);
        lineValueView = (TextView) findViewById(R.id.line_value);
        colorValueView = (TextView) findViewById(R.id.color_value);

        lengthField = (EditText) findViewById(R.id.piece_length_edit);
        deductLength1Field = (EditText) findViewById(R.id.deduction_length_edit);

        deductLength2Field = (EditText) findViewById(R.id.deduction_length_1_edit);
        deductLength3Field = (EditText) findViewById(R.id.deduction_length_2_edit);

        widthField = (EditText) findViewById(R.id.piece_width_edit);

        deductWidth1Field = (EditText) findViewById(R.id.deduction_width_edit);
        deductWidth2Field = (EditText) findViewById(R.id.deduction_width_1_edit);

        deductWidth3Field = (EditText) findViewById(R.id.deduction_width_2_edit);
        heightField = (EditText) findViewById(R.id.piece_height_edit);

        areaField = (EditText) findViewById(R.id.total_area_edit);
        miningField = (EditText) findViewById(R.id.total_weight_edit);
        cargoValueField = (EditText) findViewById(R.id.goods_value_edit);
        priceField = (EditText) findViewById(R.id.purchase_price_edit);

        userBlockIdField = (EditText) findViewById(R.id.block_no_edit);
        // Mining, purchase price and user block id are display only. Their values come from
        // populateForm or the block, never from typing.
        miningField.setEnabled(false);
        priceField.setEnabled(false);
        userBlockIdField.setEnabled(false);
        // Both id fields get the same InputFieldHelper watcher with a newline argument.
        InputFieldHelper.setTextWatcher(userBlockIdField, "\n");
        InputFieldHelper.setTextWatcher(userTieIdField, "\n");
    }

    /**
     * Maps each display-setting key from the resource array to the row it shows or hides. It is
     * filled in mapHobbyViews and read by applyUserHobbies.
     */
    private Map<String, View> viewMap = new HashMap<String, View>();
}
