/*
 * Shows one stone block's details, lets the user edit and submit them, and replaces the block's
 * photo. On start it reads the block parcel from the intent and looks up the block's material by
 * code to choose the length, volume and weight unit names and their factors. Stored values are
 * divided by those factors for display and multiplied back before submitting. handleAction
 * switches an edit mode that enables the fields, recolours the labels and flips the quality text
 * into a radio group. The photo path goes from an action sheet through the camera or gallery, a
 * crop step and an upload, with photoFile, photoPath and photoName carried between the results and
 * saved across recreation.
 */
package com.ixrelio.www.storeoption.block;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.preference.stoneview.ActionSheetBuilder;
import com.ixrelio.contentobj.StoneBlockDetail;
import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.storeoption.plate.PlateMoveActivity;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.DialogUtils;
import com.ixrelio.www.utils.ImageLoader;
import com.ixrelio.www.utils.NumberFormatUtil;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;
import com.ixrelio.www.api.AppSettings;
import dortevo.framework.dialog.ImageBrowserBuilder;

import java.io.File;
import java.util.ArrayList;

public class BlockListBySingleDetailActivity extends BasicActivity implements View.OnClickListener
{
    private ImageView backButton;
    private TextView storageView;
    private View flipView;
    private RadioGroup qualityGroup;
    private TextView gargoValueView;
    private TextView miningView;
    private TextView userBlockIdView;
    // 编辑状态下需要变色的标签
    private ArrayList<TextView> textViews = new ArrayList<>();

    /**
     * True from enterEditMode until exitEditMode or cancelEdit; setFieldsEnabled and
     * setListTextColor take their state from it.
     */
    boolean editMode = false;

    private TextView lengthView;
    private TextView widthView;
    private TextView heightView;
    TextView volumeView;
    TextView weightView;

    private TextView qualityView;
    /**
     * Created on the first onResume and registered for block data change broadcasts;
     * receiverRegistered keeps a later resume from registering it a second time.
     */
    private BlockListBySingleDetailFinishReceiver blockChangeReceiver;
    private boolean receiverRegistered;
    private TextView editButton;
    private View saveButton;
    String browseSource;
    /**
     * photoFile first holds the camera's output file and is then replaced by the crop output file;
     * photoPath and photoName describe the crop output and are what uploadImage sends.
     */
    private File photoFile;
    private String photoPath;
    private String photoName;
    /**
     * Looked up by material code in loadData and may be null, in which case default unit names are
     * used and there is no fallback image.
     */
    private StoneMaterial material;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block_by_single_detail);
        // The order matters here. bindTextViewList and bindUnitViews must run before initViews,
        // whose loadData writes the unit labels. setListeners must run after initViews, because
        // the back, edit and save buttons and the size, weight and volume views are only found
        // there.
        bindTextViewList();
        bindUnitViews();
        initViews();
        setListeners();
        // After recreation, for example while the camera or crop app was in front, the photo file
        // and crop path come back from the bundle so onActivityResult can still use them.
        if (savedInstanceState != null)
        {
            photoFile = (File) savedInstanceState.getSerializable("File");
            photoPath = savedInstanceState.getString("Path");
            photoName = savedInstanceState.getString("Name");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Saves the photo state under the same keys that onCreate reads back.
        outState.putSerializable("File", photoFile);
        outState.putString("Path", photoPath);
        outState.putString("Name", photoName);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        savedInstanceState.putSerializable("File", photoFile);
        savedInstanceState.putString("Path", photoPath);
        savedInstanceState.putString("Name", photoName);
    }

    private void bindUnitViews()
    {
        lengthUnitLabelA = (TextView) findViewById(R.id.txt_block_detail_length_unit_label_a);
        lengthUnitLabelB = (TextView) findViewById(R.id.txt_block_detail_length_unit_label_b);
        lengthUnitLabelC = (TextView) findViewById(R.id.txt_block_detail_length_unit_label_c);
        weightUnitLabel = (TextView) findViewById(R.id.txt_block_detail_weight_unit);
        volumeUnitLabel = (TextView) findViewById(R.id.txt_block_detail_volume_unit);
    }

    /**
     * Writes the unit names chosen in loadData beside the three size labels and the weight and
     * volume labels; the label views must already be bound by bindUnitViews.
     */
    private void showUnitLabels()
    {
        lengthUnitLabelA.setText("单位:" + lengthValue);
        lengthUnitLabelB.setText("单位:" + lengthValue);
        lengthUnitLabelC.setText("单位:" + lengthValue);

        weightUnitLabel.setText("单位:" + weightValue);
        volumeUnitLabel.setText("单位:" + volumeValue);
    }

    /**
     * Collects the labels that turn blue in edit mode; setListTextColor walks this list.
     */
    private void bindTextViewList()
    {
        textViews.add((TextView) findViewById(R.id.textview_mine));
        textViews.add((TextView) findViewById(R.id.textview_blockid));
        textViews.add((TextView) findViewById(R.id.textview_boole));
        textViews.add((TextView) findViewById(R.id.textview_token));

        textViews.add((TextView) findViewById(R.id.txt_block_detail_length_title));
        textViews.add((TextView) findViewById(R.id.txt_block_detail_width_title));
        textViews.add((TextView) findViewById(R.id.txt_block_detail_height_title));

        textViews.add((TextView) findViewById(R.id.txt_block_detail_volume_title));
        textViews.add((TextView) findViewById(R.id.txt_block_detail_weight_title));

        textViews.add((TextView) findViewById(R.id.clickable1));
        textViews.add((TextView) findViewById(R.id.clickable2));
        textViews.add((TextView) findViewById(R.id.clickable3));
        textViews.add((TextView) findViewById(R.id.clickable4));
    }

    private void setListTextColor(boolean enable)
    {
        // The blue section colour while editing, the normal text colour otherwise.
        int id = enable ? R.color.section_blue : R.color.text_color;
        int color = getResources().getColor(id);
        for (TextView v : textViews)
        {
            v.setTextColor(color);
        }
    }

    /**
     * The watchers are added after initViews, so the first fill by showDetail does not reach them,
     * but later setText calls, as in cancelEdit or computeVolume, do.
     */
    private void setListeners()
    {
        backButton.setOnClickListener(this);
        findViewById(R.id.viewid_stockplate_move).setOnClickListener(this);
        editButton.setOnClickListener(new BlockListBySingleDetailLockListener(this));
        saveButton.setOnClickListener(new BlockListBySingleDetailPhotoClickListener(this));
        // The storage view gets its own click listener; setFieldsEnabled also enables and disables
        // it with the other fields.
        findViewById(R.id.textview_token7).setOnClickListener(new BlockListBySingleDetailEmptyClickListener(this));
        weightView.addTextChangedListener(new BlockListBySingleDetailLengthWatcher(this));
        volumeView.addTextChangedListener(new BlockListBySingleDetailWidthWatcher(this));
        lengthView.addTextChangedListener(new BlockListBySingleDetailSizeWatcherA(this));
        widthView.addTextChangedListener(new BlockListBySingleDetailSizeWatcherB(this));
        heightView.addTextChangedListener(new BlockListBySingleDetailSizeWatcherC(this));
        findViewById(R.id.txt_block_detail_ok).setOnClickListener(new BlockListBySingleDetailSubmitListener(this));
    }

    /**
     * Shows progress and sends the current blockDetail to the server; the callback gets this
     * activity both as its owner and as its context.
     */
    protected void refreshBlock()
    {
        showProgressView();
        ServerApi.getInstance().submitBlockDetail(blockDetail, new BlockListBySingleDetailDeleteCallback(this, this));
    }

    /**
     * Recomputes the volume field from the three size fields, and returns without touching the
     * volume while any size is empty or not yet a number.
     */
    final void computeVolume()
    {
        String strL = lengthView.getText().toString();
        String stkW = widthView.getText().toString();
        String strH = heightView.getText().toString();
        // Nothing is computed until all three sizes are filled, which avoids parsing an empty
        // string.
        if (strL.length() == 0 || stkW.length() == 0 || strH.length() == 0) return;

        double l;
        double w;
        double h;
        try
        {
            l = Double.valueOf(strL);
            w = Double.valueOf(stkW);
            h = Double.valueOf(strH);
        }
        catch (NumberFormatException e)
        {
            // A partial entry such as a lone decimal point is not a number yet.
            return;
        }

        // The sizes are first brought back to millimetres, and the cubic millimetres are shown in
        // the material's volume unit, e.g. 2000 x 1000 x 1500 mm gives 3,000,000,000 / 1e9 = 3.000
        // cubic metres.
        double baseVolume = (l * lengthFactor) * (w * lengthFactor) * (h * lengthFactor);
        String result =
                NumberFormatUtil.getInstance().formatNumber(baseVolume / volumeFactor, 3);
        volumeView.setText(result);
    }

    /**
     * Opens the move screen with move type 2 and the whole block parcel.
     */
    protected void openPlateMove()
    {
        Intent intent = new Intent(BlockListBySingleDetailActivity.this, PlateMoveActivity.class);
        intent.putExtra("move_type", 2);
        intent.putExtra("blockData", blockDetail);
        startActivity(intent);
    }

    /**
     * The block shown and edited, read from the launching intent in loadData and sent as it is by
     * refreshBlock and openPlateMove.
     */
    StoneBlockDetail blockDetail;

    private String lengthValue;
    private String volumeValue;
    private String weightValue;
    /**
     * Factors from AppSettings for the material's units. A stored value divided by its factor is
     * what is displayed, and a displayed value times the factor is what submitEdit sends. With a
     * length factor of 10, a stored 2000 shows as 200.000 and an entered 200 is sent as 2000.0.
     */
    private double volumeFactor;
    private double lengthFactor;
    private double weightFactor;

    private TextView lengthUnitLabelA;
    private TextView lengthUnitLabelB;
    private TextView lengthUnitLabelC;
    private TextView weightUnitLabel;
    private TextView volumeUnitLabel;

    /**
     * loadData must come first, since every later step reads blockDetail or material. bindViews
     * must come before showDetail, which fills the views it finds.
     */
    private void initViews()
    {
        loadData();
        showMaterialHeader();
        loadBlockImage();
        showStockInfo();
        bindViews();
        showDetail();
    }

    private TextView gargoValueView2;

    private void bindViews()
    {
        editButton = (TextView)findViewById(R.id.textview_save);
        flipView = findViewById(R.id.flip_view);
        qualityGroup = (RadioGroup)findViewById(R.id.radio_group);
        // 编号
        userBlockIdView = (TextView)findViewById(R.id.textview_blockid2);
        // 板号
        gargoValueView = (TextView)findViewById(R.id.textview_token2);
        // 库位
        gargoValueView2 = (TextView)findViewById(R.id.textview_token4);
        storageView = (TextView)findViewById(R.id.textview_token7);
        // 质量档次，可勾选
        qualityView = (TextView) findViewById(R.id.txt_block_detail_quality);
        // 矿区
        miningView = (TextView) findViewById(R.id.textview_blockid6);
        //长
        lengthView = (TextView)findViewById(R.id.textview_token10);
        //宽
        widthView = (TextView)findViewById(R.id.textview_token11);
        //高
        heightView = (TextView)findViewById(R.id.textview_boole2);

        weightView = (TextView)findViewById(R.id.textview_token16);
        volumeView = (TextView)findViewById(R.id.textview_token15);
        //设置初始位置
        flipView.setRotationX(-90);
    }

    /**
     * Fills the views from blockDetail in display units. Missing text fields arrive as the string
     * "null" and are shown as the unfilled placeholder. cancelEdit also calls this to throw away
     * edits.
     */
    private void showDetail()
    {
        userBlockIdView.setText(blockDetail.getUserBlockId().equals("null")?"未填写":blockDetail.getUserBlockId());
        gargoValueView.setText(blockDetail.getGargoValue().equals("null")?"未填写":blockDetail.getGargoValue());
        gargoValueView2.setText(blockDetail.getStoreName());
        storageView.setText(blockDetail.getStorageName());
        qualityView.setText(blockDetail.getMaterialStatus());
        int green = getResources().getColor(R.color.color_bg_button_green);
        // Green only for the good-grade text, red for any other status.
        qualityView.setTextColor(blockDetail.getMaterialStatus().equals("良品")?green:Color.RED);
        // For a block in processing the move entry and the firm layout are hidden, and nothing in
        // this class shows them again.
        if (blockDetail.isProcessing())
        {
            findViewById(R.id.block_detail_move).setVisibility(View.GONE);
            findViewById(R.id.linear_firm_layout).setVisibility(View.GONE);
        }
        miningView.setText(blockDetail.getMining().equals("null")?"未填写":blockDetail.getMining());

        // Sizes, weight and volume are each divided by their own factor and shown with three
        // decimals.
        String strL = NumberFormatUtil.getInstance().formatNumber(blockDetail.getBlockLength() / lengthFactor, 3);
        lengthView.setText(strL);
        String stkW = NumberFormatUtil.getInstance().formatNumber(blockDetail.getBlocklWidth() / lengthFactor, 3);
        widthView.setText(stkW);
        String strH = NumberFormatUtil.getInstance().formatNumber(blockDetail.getBlocklHeight() / lengthFactor, 3);
        heightView.setText(strH);

        String strW = NumberFormatUtil.getInstance().formatNumber(blockDetail
                .getBlockWeight() / weightFactor, 3);
        weightView.setText(strW);
        String strV = NumberFormatUtil.getInstance().formatNumber(blockDetail
                .getBlockVolume() / volumeFactor, 3);
        volumeView.setText(strV);
    }

    /**
     * Before editing, a "null" value is replaced by an empty string instead of the placeholder, so
     * the user does not edit the placeholder and submitEdit does not send it.
     */
    private void fillEditableFields()
    {
        // 编号
        userBlockIdView.setText(blockDetail.getUserBlockId().equals("null")?"":blockDetail.getUserBlockId());
        // 板号
        gargoValueView.setText(blockDetail.getGargoValue().equals("null")?"":blockDetail.getGargoValue());
        miningView.setText(blockDetail.getMining().equals("null")?"":blockDetail.getMining());
    }

    /**
     * Read-only in-store details; a missing in-store list id shows a fallback word instead of
     * "null".
     */
    private void showStockInfo()
    {
        // 入库信息
        TextView stockCodeView = (TextView) findViewById(R.id.textview_stock_code);
        TextView stockTypeView = (TextView) findViewById(R.id.textview_stock_type);
        TextView stockTimeView = (TextView) findViewById(R.id.textview_stock_time);
        TextView stockLineView = (TextView) findViewById(R.id.textview_production_line);
        TextView stockColorView = (TextView) findViewById(R.id.textview_color);

        stockCodeView.setText("入库单号: " + (blockDetail.getInStoreListId().equals("null")?"无"
                :blockDetail.getInStoreListId()));
        stockTypeView.setText("物料类型: " + blockDetail.getMaterialTypeValue());
        stockTimeView.setText(blockDetail.getInStoreDate());
        stockLineView.setText(blockDetail.getBlockLineValue());
        stockColorView.setText(blockDetail.getBlockColorValue());
    }

    /**
     * Puts the close icon and the material name in the header, hides the right icon, and labels
     * save_txt as the save button, which enterEditMode shows and both exit paths hide.
     */
    private void showMaterialHeader()
    {
        // 物料详情头部
        TextView headTitleView = (TextView)findViewById(R.id.top_header_title);
        ImageView rightActionView = (ImageView) findViewById(R.id.header_right_icon);
        rightActionView.setVisibility(View.INVISIBLE);
        backButton = (ImageView) findViewById(R.id.header_left_icon);
        backButton.setImageResource(R.drawable.block_close_icon);
        headTitleView.setText(blockDetail.getMaterialName());
        saveButton = findViewById(R.id.save_txt);
        ((TextView)saveButton).setText("保存");
    }

    /**
     * An empty or "null" block image URL falls back to the material's image only when a material
     * was found; otherwise that value goes to the loader as it is.
     */
    private void loadBlockImage()
    {
        ImageView imageView = (ImageView) findViewById(R.id.imageview_block_image);
        String url = blockDetail.getImgUrl();
        // 为空，取物料图片
        if ((url.equals("") || url.equals("null")) && material != null)
        {
            url = material.getImageUrl();
        }
        ImageLoader.with(this).setUrl(url)
                .size(84, 84).placeholder(R.drawable.default_material_image).into(imageView);
        imageView.setOnClickListener(new BlockListBySingleDetailSaveClickListener(this));
    }

    private void loadData()
    {
        Intent intent = getIntent();
        blockDetail = intent.getParcelableExtra("block_detail_data");
        // A missing status is treated as the good grade, so showDetail and checkQualityRadio
        // always get a real value.
        if (blockDetail.getMaterialStatus().equals("null"))
        {
            blockDetail.setMaterialStatus("良品");
        }

        // Without a matching material, the units fall back to the default names and the factors
        // come from AppSettings for those names.
        material = ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class, "materialCode=?", new Object[]{blockDetail.getMaterialCode()});
        lengthValue = material == null?"毫米":material.getLengthValue();
        lengthFactor = AppSettings.getInstance().getLengthFactor(lengthValue);
        volumeValue = material == null?"立方米" :material.getVolumeValue();
        volumeFactor = AppSettings.getInstance().getVolumeFactor(volumeValue);
        weightValue = material == null?"吨":material.getWeightValue();
        weightFactor = AppSettings.getInstance().getWeightFactor(weightValue);
        // The unit labels are written here, which is why bindUnitViews runs before initViews.
        showUnitLabels();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // 返回
            case R.id.header_left_icon:

                finish();
                // The slide animation is applied right after finish, so the screen leaves to the
                // right.
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;

            case R.id.viewid_stockplate_move:

                // A locked block asks for confirmation first, and the dialog's listener decides
                // what happens next; an unlocked block opens the move screen directly.
                if (blockDetail.getIsLock())
                {
                    DialogUtils.getInstance().showMessage(this, "提示", "该荒料已经被预订，是否继续进行移位操作？", new BlockListBySingleDetailBackClickListener(this));

                }
                else
                {
                    openPlateMove();
                }
                break;
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (blockChangeReceiver == null)
        {
            blockChangeReceiver = new BlockListBySingleDetailFinishReceiver(this);
        }
        // The flag is never reset in this class, so the receiver stays registered from the first
        // resume until onDestroy.
        if (!receiverRegistered)
        {
            IntentFilter filter = new IntentFilter("notification_block_data_change");
            registerReceiver(blockChangeReceiver, filter);
            receiverRegistered = true;
        }
    }

    /**
     * Maps the quality text shown to a radio button; any text other than the good grade checks the
     * second button.
     */
    private void checkQualityRadio()
    {
        boolean isGradeA = qualityView.getText().toString().equals("良品");
        qualityGroup.check(isGradeA?R.id.radio_btn_grade_a:R.id.radio_btn_grade_b);
    }

    /**
     * The reverse of checkQualityRadio: the checked button becomes the quality text with its green
     * or red colour.
     */
    private void readQualityRadio()
    {
        boolean isGradeA = qualityGroup.getCheckedRadioButtonId() == R.id.radio_btn_grade_a;
        qualityView.setText(isGradeA?"良品":"不良品");
        int green = getResources().getColor(R.color.color_bg_button_green);
        qualityView.setTextColor(isGradeA? green : Color.RED);
    }

    /**
     * Turns the quality text edge-on over 500 ms, then after a 500 ms delay turns the edit panel
     * from -90 to face the user, so the two look like one card flipping.
     */
    private void flipEditIn()
    {
        // Resetting to -90 first makes the panel start edge-on even if an earlier flip left it
        // elsewhere.
        flipView.setRotationX(-90);
        ObjectAnimator.ofFloat(qualityView, "rotationX", 90).setDuration(500).start();
        ObjectAnimator animator = ObjectAnimator.ofFloat(flipView, "rotationX", 0);
        animator.setStartDelay(500);
        animator.setDuration(500).start();
    }

    /**
     * The reverse flip: the panel turns away first, and then the quality text turns back in from
     * -90.
     */
    private void flipEditOut()
    {
        qualityView.setRotationX(-90);
        ObjectAnimator.ofFloat(flipView, "rotationX", 90).setDuration(500).start();
        ObjectAnimator animator = ObjectAnimator.ofFloat(qualityView, "rotationX", 0);
        animator.setStartDelay(500);
        animator.setDuration(500).start();
    }

    /**
     * Storage, weight and volume are toggled with the rest, though submitEdit does not send the
     * storage value.
     */
    private void setFieldsEnabled(boolean enabled)
    {
        userBlockIdView.setEnabled(enabled);
        gargoValueView.setEnabled(enabled);
        storageView.setEnabled(enabled);
        miningView.setEnabled(enabled);
        lengthView.setEnabled(enabled);
        widthView.setEnabled(enabled);
        heightView.setEnabled(enabled);
        weightView.setEnabled(enabled);
        volumeView.setEnabled(enabled);
    }

    @Override
    protected void onDestroy()
    {
        // Empties the label list; the receiver registered in onResume is unregistered after the
        // superclass call.
        textViews.clear();
        super.onDestroy();
        unregisterReceiver(blockChangeReceiver);
    }

    /**
     * -1 cancels, 0 enters edit mode and 1 submits, the last only when a block is loaded; any
     * other value does nothing.
     */
    void handleAction(int action)
    {
        switch (action)
        {
            case -1:
                cancelEdit();
                break;
            case 0:
                enterEditMode();
                break;
            case 1:
                if (blockDetail != null)
                {
                    submitEdit();
                }
                break;
        }
    }

    private void submitEdit()
    {
        // Reads every editable field. Length, width and height are required and checked in that
        // order. Weight and volume may be empty and are then sent as empty strings.
        String userBlockId = userBlockIdView.getText().toString();
        String gargoValue = gargoValueView.getText().toString();
        String length = lengthView.getText().toString();
        String width = widthView.getText().toString();
        String height = heightView.getText().toString();
        String weight = weightView.getText().toString();
        String volume = volumeView.getText().toString();
        String mining = miningView.getText().toString();
        // The grade is taken from the radio group and not from qualityView, which only changes on
        // exit.
        String grade = qualityGroup.getCheckedRadioButtonId() == R.id.radio_btn_grade_a?"良品" :
                "不良品";

        if (isBlank(length))
        {
            toast("请输入长度");
            return;
        }
        else if (isBlank(width))
        {
            toast("请输入宽度");
            return;
        }
        else if (isBlank(height))
        {
            toast("请输入高度");
            return;
        }

        // Progress is shown before the conversion, so the failure branch below has to dismiss it
        // again.
        showProgressView();
        // The fields show the material's units; the server keeps the base units, as the in-store
        // screens send them.
        try
        {
            ServerApi.getInstance().submitWithType(blockDetail.getBolckId(), blockDetail.getMainListId(), userBlockId, gargoValue,
                    toBaseUnit(length, lengthFactor), toBaseUnit(width, lengthFactor), toBaseUnit(height, lengthFactor),
                    toBaseUnit(weight, weightFactor), toBaseUnit(volume, volumeFactor), mining, grade, new
                    BlockListBySingleDetailUpdateCallback(this, this));
        }
        catch (NumberFormatException e)
        {
            // A size that is not a number yet, such as a lone decimal point, can't be sent.
            dismissProgressView();
            toast("请输入有效的数字");
        }
    }

    /**
     * Whitespace counts as filled; only null or an empty string is blank.
     */
    private boolean isBlank(String value)
    {
        return value == null || value.length() == 0;
    }

    /**
     * A blank value passes through unchanged. Otherwise the text is the display value times the
     * factor, e.g. "12.5" with a factor of 10 becomes "125.0". A value that is not a number throws
     * NumberFormatException back to submitEdit.
     */
    private String toBaseUnit(String value, double factor)
    {
        return isBlank(value) ? value : String.valueOf(Double.valueOf(value) * factor);
    }

    /**
     * Leaves edit mode keeping what was entered and copies the radio choice into the quality text;
     * cancelEdit differs in that it reloads everything from blockDetail.
     */
    final void exitEditMode()
    {
        editButton.setText("编辑");
        saveButton.setVisibility(View.GONE);
        editMode = false;

        // Runs after editMode is set to false, so these calls disable the fields and restore the
        // normal colour.
        setFieldsEnabled(editMode);
        setListTextColor(editMode);
        readQualityRadio();
        flipEditOut();
    }

    // *** 取消编辑 ***
    private void cancelEdit()
    {
        editButton.setText("编辑");
        saveButton.setVisibility(View.GONE);
        editMode = false;
        // showDetail puts back the stored values and quality, dropping anything typed.
        showDetail();
        setFieldsEnabled(editMode);
        setListTextColor(editMode);
        flipEditOut();
    }

    // *** 进入编辑 ***
    private void enterEditMode()
    {
        editButton.setText("取消");
        saveButton.setVisibility(View.VISIBLE);
        editMode = true;

        // The fields are refilled without placeholders before they are enabled.
        fillEditableFields();

        setFieldsEnabled(editMode);
        setListTextColor(editMode);
        // The radio group starts from the quality currently shown.
        checkQualityRadio();
        flipEditIn();
    }

    // * 选择查看、相册或拍照 *
    final void showPhotoChooser()
    {
        // The listener receives the chosen button; handlePhotoChoice treats 1, 2 and 3 as view,
        // gallery and camera.
        new ActionSheetBuilder(this, getSupportFragmentManager())
                .setCancelableOnTouchOutside(true)
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("查看", "相册", "拍照")
                .setListener(new BlockListBySingleDetailActionSheetListener(this))
                .show();
    }

    void handlePhotoChoice(int whichButton)
    {
        if (whichButton == 1)
        {
            showImageBrowser();
        }
        else if (whichButton == 2)
        {
            pickFromGallery();
        }
        else if (whichButton == 3)
        {
            // The camera path first asks for camera and storage access with request code 60; the
            // permission proxy then calls onStoragePermissionGranted or onPermissionDenied for
            // that code.
            MPermissions.requestPermissions(this, 60, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @PermissionGrant(60)
    public void onStoragePermissionGranted()
    {
        capturePhoto();
    }

    /**
     * A denial is ignored, and no photo is taken.
     */
    @PermissionDenied(60)
    public void onPermissionDenied()
    {

    }

    // * 启动照相 *
    protected void capturePhoto()
    {
        // 创建相册存储
        String sdPath = Environment.getExternalStorageDirectory().toString();
        // Photos go into a vendorimage folder on external storage, created when missing, under a
        // name made from the current time in milliseconds.
        sdPath += "/vendorimage";
        File fileDir = new File(sdPath);
        if (!fileDir.exists())
        {
            fileDir.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        // photoFile must be set before the camera starts: onActivityResult with code 1 crops from
        // it, and onSaveInstanceState keeps it if the activity is recreated.
        photoFile = new File(fileDir, fileName);
        Uri uri = Uri.fromFile(photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Request code 1 marks the camera result.
        startActivityForResult(intent, 1);
    }

    // * 从相册选择 *
    protected void pickFromGallery()
    {
        // Request code 2 marks the gallery result; its data intent carries the picked image URI.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 2);
    }

    // * 显示图像 *
    protected void showImageBrowser()
    {
        // Uses the same image fallback as loadBlockImage.
        String imageUrl = blockDetail.getImgUrl();
        if ((imageUrl.equals("") || imageUrl.equals("null")) && material != null)
            imageUrl = material.getImageUrl();

        // Shown as a dialog fragment tagged imageBrowser, with browseSource passed as the
        // thumbnail URL.
        new ImageBrowserBuilder()
                .setHeader("http://appapi.vendor.example")
                .setUrl(imageUrl)
                .setThumbUrl(browseSource)
                .build().show(getSupportFragmentManager(), "imageBrowser");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that is not cancelled is processed; cancelling the camera, gallery or crop
        // step stops the chain there.
        if (resultCode == RESULT_CANCELED)
        {
            return;
        }
        switch (requestCode)
        {
            // 拍照
            case 1:
                // Without a photoFile there is no camera output to crop, so the user is asked to
                // try again.
                if (photoFile == null)
                {
                    toast("文件路径不存在，请重试");
                    return;
                }
                Uri uri = Uri.fromFile(photoFile);
                cropImage(uri);
                break;
            // 从相册查找
            case 2:
                Uri uriImage = data.getData();
                cropImage(uriImage);
                break;
            // 裁切完成，上传图片
            case 3:
                // The crop wrote its output to photoPath, and uploadImage sends that file.
                uploadImage(data);
                break;
            default:
                break;
        }
    }

    // * 裁切图片 *
    private void cropImage(Uri uriImage)
    {
        String sdPath = Environment.getExternalStorageDirectory().toString();
        sdPath += "/vendorimage/";
        File fileDir = new File(sdPath);
        if (!fileDir.exists())
            fileDir.mkdirs();
        String fileName = System.currentTimeMillis() + ".jpg";
        // A new timestamped file replaces photoFile as the crop output.
        photoFile = new File(fileDir, fileName);

        // 裁剪路径 photoPath
        photoPath = photoFile.getAbsolutePath();
        // photoName is the part after the last slash, e.g. a path ending in
        // /vendorimage/1234567890123.jpg gives 1234567890123.jpg.
        int index = photoPath.lastIndexOf("/");
        photoName = photoPath.substring(index + 1);

        // 上传路径
        Uri uri = Uri.fromFile(photoFile);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uriImage, "image/*");
        intent.putExtra("crop", "true");// 可裁剪
        intent.putExtra("aspectX", 1);// 输出是X方向的比例
        intent.putExtra("aspectY", 1);
        // Asks for a square crop of 400 by 400.
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 400);

        intent.putExtra("noFaceDetection", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);// uri物理地址
        // 输出的照片类型
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // Request code 3 marks the crop result, which triggers the upload.
        startActivityForResult(intent, 3);
    }

    // * 上传图片 *
    private void uploadImage(Intent data)
    {
        // Sends the crop output with the block's system id and version. The version string is
        // parsed as an integer, so a version that is not a number throws here.
        showProgressView("上传图片中...");
        ServerApi.getInstance().uploadBlInvImg(blockDetail.getSystemBlockId(),
                Integer.valueOf(blockDetail.getVersion()).intValue(), photoPath, photoName, new
                        BlockListBySingleDetailUploadCallback(this));
    }


}
