/*
 * Shows the details of one plate piece. It reads "piece_list_id" from the intent, loads the piece
 * record and its material from the local database, and picks length and area units from the
 * material, falling back to defaults when no material exists. Stored sizes are divided by unit
 * factors from AppSettings before display. The only listener set here is on the back button.
 */
package com.ixrelio.www.instoremgr.plate;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.contentobj.StonePlateInStoreByPieceList;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.ImageLoader;
import com.ixrelio.www.utils.NumberFormatUtil;

import com.ixrelio.www.api.AppSettings;

/**
 * 大板物料明细界面(片)
 * 
 */
public class PlateMaterielDetailByPieceActivity extends BasicActivity {

    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plate_in_store_piece_detail);
        initViews();
        loadPieceDetail();
        bindClickListeners();
    }

    private void bindClickListeners() {
        findViewById(R.id.header_back_button).setOnClickListener(new PieceDetailFinishClickListener(this));
    }

    /**
     * 显示物料信息
     */
    private void loadPieceDetail() {
        String pieceListId = getIntent().getStringExtra("piece_list_id");
        // Precondition: a record with this pieceListId must exist locally, because item is
        // dereferenced at once. The material may be missing.
        StonePlateInStoreByPieceList item = ActiveRecordHelper.getInstance().queryFirst(StonePlateInStoreByPieceList.class,
                        "pieceListId=?", new Object[] { pieceListId });
        StoneMaterial material = ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class, "materialCode=?", new Object[] { item.getMaterielCode() });
        String lengthUnit, areaUnit;
        // Without a material record, the units fall back to the fixed length and area units
        // written here, and no image fallback is used.
        if (material == null) {
            lengthUnit = "毫米";
        } else {
            lengthUnit = material.getLengthValue();
        }
        if (material == null) {
            areaUnit = "平方米";
        } else {
            areaUnit = material.getAreaValue();
        }
        // Every displayed size is the stored value divided by the matching factor, e.g. a stored
        // length of 3000 with a factor of 1000 shows as "3.000" followed by the unit.
        double lengthFactor = AppSettings.getInstance().getLengthFactor(lengthUnit), areaFactor = AppSettings.getInstance()
                        .getAreaFactor(areaUnit);
        titleView.setText(item.getMaterielName() + "(片)");
        ImageView piecePhoto = ((ImageView) findViewById(R.id.piece_image_view));
        String url = item.getUrl();
        // An empty or literal "null" piece path is replaced by the material's image path, when
        // there is a material.
        if (url.equals("") || url.equals("null")) {
            if (material != null) {
                url = material.getImageUrl();
            }
        }
        // The larger 126x126 address goes only to the click listener, together with the raw path.
        // The inline loader is given the raw path at 84x84.
        String finalUrl = "http://api.tradehub.example/img/getimg?url=" + url + "&width=126&height=126&type=2";
        ImageLoader.with(this).setUrl(url).size(84, 84)
                        .placeholder(R.drawable.instoremgr_piece).into(piecePhoto);
        piecePhoto.setOnClickListener(new PieceImageClickListener(this, url, finalUrl));
        ((TextView) findViewById(R.id.picture_name_text)).setText(item.getMaterielName());
        ((TextView) findViewById(R.id.piece_type_content)).setText(item.getMaterielTypeValue().equals("null") ? "未填写" : item
                        .getMaterielTypeValue());
        ((TextView) findViewById(R.id.piece_status_content)).setText(item.getMaterielStatus());
        ((TextView) findViewById(R.id.system_piece_id_content)).setText(item.getMainListId());
        ((TextView) findViewById(R.id.storage_name_content)).setText(item.getStorageName());
        ((TextView) findViewById(R.id.custom_piece_id_content)).setText(item.getUserPieceId().equals("null") ? "未填写" : item
                        .getUserPieceId());
        // Length, width and height use three decimals, and the area below uses two.
        String length = NumberFormatUtil.getInstance().formatNumber((double) item.getLength() / lengthFactor, 3);
        ((TextView) findViewById(R.id.length_content)).setText(length + lengthUnit);
        String width = NumberFormatUtil.getInstance().formatNumber((double) item.getWidth() / lengthFactor, 3);
        ((TextView) findViewById(R.id.width_content)).setText(width + lengthUnit);
        String height = NumberFormatUtil.getInstance().formatNumber((double) item.getHeight() / lengthFactor, 3);
        ((TextView) findViewById(R.id.height_content)).setText(height + lengthUnit);
        ((TextView) findViewById(R.id.area_content)).setText(NumberFormatUtil.getInstance().formatNumber((double) item.getArea()
                        / areaFactor, 2)
                + areaUnit);
        ((TextView) findViewById(R.id.color_content)).setText(item.getColorValue());
        ((TextView) findViewById(R.id.line_content)).setText(item.getLineValue());
        ((TextView) findViewById(R.id.mining_content)).setText(item.getMining().equals("null") ? "未填写" : item.getMining());
        ((TextView) findViewById(R.id.price_content)).setText(item.getPrice() + "元");
        ((TextView) findViewById(R.id.import_user_content)).setText(item.getCreateUser());
        ((TextView) findViewById(R.id.import_time_content)).setText(item.getCreateDate());
        // The six deduction values reuse the length variable and all convert with the length
        // factor, widths included.
        length = NumberFormatUtil.getInstance().formatNumber((double) item.getDeductionLength() / lengthFactor, 3);
        ((TextView) findViewById(R.id.deduction_length_content)).setText(length + lengthUnit);
        length = NumberFormatUtil.getInstance().formatNumber((double) item.getDeductionLength2() / lengthFactor, 3);
        ((TextView) findViewById(R.id.deduction_length2_content)).setText(length + lengthUnit);
        length = NumberFormatUtil.getInstance().formatNumber((double) item.getDeductionLength3() / lengthFactor, 3);
        ((TextView) findViewById(R.id.deduction_length3_content)).setText(length + lengthUnit);
        length = NumberFormatUtil.getInstance().formatNumber((double) item.getDeductionWidth() / lengthFactor, 3);
        ((TextView) findViewById(R.id.deduction_width_content)).setText(length + lengthUnit);
        length = NumberFormatUtil.getInstance().formatNumber((double) item.getDeductionWidth2() / lengthFactor, 3);
        ((TextView) findViewById(R.id.deduction_width2_content)).setText(length + lengthUnit);
        length = NumberFormatUtil.getInstance().formatNumber((double) item.getDeductionWidth3() / lengthFactor, 3);
        ((TextView) findViewById(R.id.deduction_width3_content)).setText(length + lengthUnit);
    }

    private void initViews() {
        // The title is filled in later by loadPieceDetail. Sharing is hidden on this screen.
        titleView = (TextView) findViewById(R.id.header_text);
        findViewById(R.id.header_share_button).setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.header_back_button)).setImageResource(R.drawable.body_header_back);
    }
}
