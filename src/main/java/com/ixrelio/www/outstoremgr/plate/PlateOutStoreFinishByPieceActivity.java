/*
 * Shows the details of one piece from a completed plate out-store order. It reads the piece id
 * from the launching intent, looks up that piece record, and then looks up the material record
 * that shares its material code. Lengths and areas are divided by factors for the material's own
 * units, which fall back to 毫米 and 平方米 when no material record exists, and each value is shown
 * with its unit appended. Text fields whose stored value is the literal string "null" show 未填写
 * instead. Listeners are attached only after the data has loaded, so the image listener sees the
 * final imageUrl.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.contentobj.StonePlateOutStorePieceList;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.ImageLoader;
import com.ixrelio.www.utils.NumberFormatUtil;
import com.ixrelio.www.api.AppSettings;

import java.util.Date;

/**
 * 大板历史出库单明细.大板列表Item片明细详情
 */
public class PlateOutStoreFinishByPieceActivity extends BasicActivity {

    /**
     * Set in loadPieceData to the first record whose pieceListId equals the intent's piece_list_id
     * extra.
     */
    StonePlateOutStorePieceList pieceList;
    /** The image that the thumbnail shows, which the image listener opens. */
    String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plate_outstore_finish_by_piece);
        initTitleBar();
        // Must run after setContentView and before initListeners, because the image listener may
        // read imageUrl, which is only assigned here.
        loadPieceData();
        initListeners();

    }

    private void initListeners() {
        findViewById(R.id.btn_titlebar_back).setOnClickListener(new PlateOutStoreFinishByPieceCloseListener(this));
        findViewById(R.id.plate_piece_image).setOnClickListener(new PlateOutStoreFinishByPieceImageListener(this));
    }

    /**
     * Load piece data.
     * 读取片数据
     */
    private void loadPieceData() {
        // PlateOutStoreFinishByTieActivity.openPieceDetail puts the id under this same key.
        String plId = getIntent().getStringExtra("piece_list_id");
        pieceList = ActiveRecordHelper.getInstance().queryFirst(StonePlateOutStorePieceList.class,
                "pieceListId=?", new Object[]{plId});

        // May be null when no material record has this code, so every later read of lastarray is
        // guarded.
        StoneMaterial lastarray = ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class,
                "materialCode=?", new Object[]{pieceList.getMaterielCode()});

        // The unit strings do two jobs: they are keys for the factor lookups below, and they are
        // the suffixes shown after every converted value.
        String unit1 = lastarray == null ? "毫米":lastarray.getLengthValue();
        String unit2 = lastarray == null ? "平方米":lastarray.getAreaValue();

        // Stored values are divided by these factors to get display values. For example, a stored
        // length of 3000 with a length factor of 10 is formatted from 300 and shown followed by
        // unit1.
        double osLenUnit = AppSettings.getInstance().getLengthFactor(unit1);
        double osAreaUnit = AppSettings.getInstance().getAreaFactor(unit2);

        String os_img_url = pieceList.getUrl();
        // An empty or null piece URL falls back to the material's image. When there is no material
        // record, the URL stays as it was and the placeholder is shown.
        if ((os_img_url == null || os_img_url.equals(""))&&(lastarray!=null)) {
            os_img_url = lastarray.getImageUrl();
        }
        // Saved so that the image listener opens the same picture the thumbnail shows, including
        // the fallback.
        imageUrl = os_img_url;
        ImageView ivIcon = (ImageView) findViewById(R.id.plate_piece_image);

        ImageLoader.with(this)
                .setUrl(os_img_url)
                .size(84, 84)
                .placeholder(R.drawable.default2)
                .into(ivIcon);

        ((TextView) findViewById(R.id.plate_piece_item_name)).setText(pieceList.getMaterielName());
        ((TextView) findViewById(R.id.plate_piece_classify)).setText(pieceList.getMaterielTypeValue());
        ((TextView) findViewById(R.id.plate_piece_status)).setText(pieceList.getMaterielStatus());
        ((TextView) findViewById(R.id.plate_piece_related_outorder_num)).setText(pieceList.getMainListId());
        ((TextView) findViewById(R.id.plate_piece_warehouse_name)).setText(pieceList.getStorageName().equals("null") ? "未填写" : pieceList.getStorageName());
        ((TextView) findViewById(R.id.plate_piece_id)).setText(pieceList.getUserPieceId().equals("null") ? "未填写" : pieceList.getUserPieceId());

        String valueLength = NumberFormatUtil.getInstance().formatNumber(pieceList.getLength() / osLenUnit, 3);
        ((TextView) findViewById(R.id.plate_piece_length)).setText(valueLength+unit1);

        String valueWidth = NumberFormatUtil.getInstance().formatNumber(pieceList.getWidth() / osLenUnit, 3);
        ((TextView) findViewById(R.id.plate_piece_width)).setText(valueWidth+unit1);

        String valueHeight = NumberFormatUtil.getInstance().formatNumber(pieceList.getHeight() / osLenUnit, 3);
        ((TextView) findViewById(R.id.plate_piece_thickness)).setText(valueHeight+unit1);

        // Area is the one value that uses the area factor, and it passes 2 rather than 3 as the
        // second argument to formatNumber.
        String valueArea = NumberFormatUtil.getInstance().formatNumber(pieceList.getArea() / osAreaUnit, 2);
        ((TextView) findViewById(R.id.plate_piece_square)).setText(valueArea+unit2);

        ((TextView) findViewById(R.id.plate_piece_color)).setText(pieceList.getColorValue());
        ((TextView) findViewById(R.id.plate_piece_line)).setText(pieceList.getLineValue());
        ((TextView) findViewById(R.id.plate_piece_mining)).setText(pieceList.getMining().equals("null") ? "未填写" : pieceList.getMining());
        ((TextView) findViewById(R.id.plate_piece_price)).setText(pieceList.getPrice() + "元");
        ((TextView) findViewById(R.id.plate_piece_creator)).setText(pieceList.getCreateUser());
        ((TextView) findViewById(R.id.plate_piece_create_time)).setText(formatDate(pieceList.getCreateDate()));
        //白边
        String value_deductionLength = NumberFormatUtil.getInstance().formatNumber(pieceList.getDeductionLength() / osLenUnit, 3);
        ((TextView) findViewById(R.id.pld_left_length)).setText(value_deductionLength+unit1);
        // All six deduction values use the same length factor and unit1 as length, width and
        // thickness, so every edge figure shares one unit.
        String value_deductionLength2 = NumberFormatUtil.getInstance().formatNumber(pieceList.getDeductionLength2() / osLenUnit, 3);
        ((TextView) findViewById(R.id.pld_right_length)).setText(value_deductionLength2+unit1);
        String value_deductionLength3 = NumberFormatUtil.getInstance().formatNumber(pieceList.getDeductionLength3() / osLenUnit, 3);
        ((TextView) findViewById(R.id.pld_top_length)).setText(value_deductionLength3+unit1);
        String value_deductionWidth= NumberFormatUtil.getInstance().formatNumber(pieceList.getDeductionWidth() / osLenUnit, 3);
        ((TextView) findViewById(R.id.pld_top_width)).setText(value_deductionWidth+unit1);
        String value_deductionWidth2= NumberFormatUtil.getInstance().formatNumber(pieceList.getDeductionWidth2() / osLenUnit, 3);
        ((TextView) findViewById(R.id.pld_bottom_width)).setText(value_deductionWidth2+unit1);
        String value_deductionWidth3 = NumberFormatUtil.getInstance().formatNumber(pieceList.getDeductionWidth3() / osLenUnit, 3);
        ((TextView) findViewById(R.id.pld_width3)).setText(value_deductionWidth3+unit1);
    }

    /**
     * parseTime turns the stored string into epoch milliseconds, and the result keeps only the
     * year, month and day, so the time of day is dropped.
     */
    private String formatDate(String date) {
        long time = AppSettings.getInstance().parseTime(date);
        return DateFormat.format("yyyy-MM-dd", new Date(time)).toString();
    }

    /**
     * Hides the secondary title button and sets the back icon. The back click itself is wired in
     * initListeners.
     */
    private void initTitleBar() {
        TextView title = (TextView) findViewById(R.id.btn_textTitle);
        title.setText("出库单物料明细(片)");
        findViewById(R.id.btn_text).setVisibility(View.GONE);
        ImageView back = (ImageView) findViewById(R.id.btn_titlebar_back);
        back.setImageResource(R.drawable.back_bg);
    }
}
