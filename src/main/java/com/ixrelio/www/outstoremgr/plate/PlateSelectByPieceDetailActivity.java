/*
 * Shows one plate passed in as a parcelable, with its type, ids, storage, size, three pairs of
 * deductions and area, and takes a unit price typed by the user. save marks the piece chosen,
 * persists it, and returns the price and the piece's tie id to the caller. Only the back button
 * gets a listener in bindListeners.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.StonePlateByPieceTemp;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.NumberFormatUtil;

public class PlateSelectByPieceDetailActivity extends BasicActivity {

    private ImageView backButton;
    private TextView saveButton;

    private EditText priceInput;
    private StonePlateByPieceTemp piece;
    private Intent intent;

    /**
     * initViews must run first, since bindListeners uses the backButton it finds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_plate_select_by_piece_detail);

        this.initViews();
        this.bindListeners();

    }

    private void bindListeners() {
        this.backButton.setOnClickListener(new PlateSelectByPieceDetailCloseListener(this));
    }

    /**
     * The price is taken as trimmed text with no number check, so an empty input returns an empty
     * string.
     */
    protected void save() {
        String price = this.priceInput.getText().toString().trim(); // 单价
        this.piece.setSelect(true); // 标记为已选
        this.piece.save(); // 持久化
        this.setResult(RESULT_OK, intent);
        // The price returns under selectBlockPrice and the tie id under tieFromPiece, on the same
        // intent this screen was started with.
        intent.putExtra("selectBlockPrice", price);
        intent.putExtra("tieFromPiece", piece.getSystemTieId());
        this.finish();
    }

    private void initViews() {
        this.findViewById(R.id.layout_stone_type).setVisibility(View.VISIBLE);// 显示石种信息
        this.findViewById(R.id.btn_bind_mark).setVisibility(View.GONE);// 隐藏绑定按钮
        TextView title = (TextView) this.findViewById(R.id.title);
        title.setText("大板明细");
        this.findViewById(R.id.title_logo).setVisibility(View.GONE);
        this.saveButton = (TextView) this.findViewById(R.id.button_submit);
        this.saveButton.setText("保存");
        this.backButton = (ImageView) this.findViewById(R.id.button_action);
        this.backButton.setImageResource(R.drawable.back);
        this.intent = this.getIntent();
        // The piece arrives under the key pieceCode; if it is absent, the fields below stay blank.
        this.piece = this.intent.getParcelableExtra("pieceCode");
        TextView stoneTypeText = (TextView) this.findViewById(R.id.text_material_name);
        TextView stoneColorText = (TextView) this.findViewById(R.id.text_stone_serial);
        TextView statusText = (TextView) this.findViewById(R.id.text_materiel_status);
        TextView tieNumber = (TextView) this.findViewById(R.id.text_tie_number);
        TextView blockNumber = (TextView) this.findViewById(R.id.text_block_number);
        TextView pieceNumber = (TextView) this.findViewById(R.id.text_piece_number);
        TextView storageName = (TextView) this.findViewById(R.id.text_storage);
        TextView length = (TextView) this.findViewById(R.id.text_length);
        TextView width = (TextView) this.findViewById(R.id.text_width);
        TextView height = (TextView) this.findViewById(R.id.text_height);
        TextView deductionLengthA = (TextView) this.findViewById(R.id.text_deduction_length_A);
        TextView deductionWidthA = (TextView) this.findViewById(R.id.text_deduction_width_A);
        TextView deductionLengthB = (TextView) this.findViewById(R.id.text_deduction_length_B);
        TextView deductionWidthB = (TextView) this.findViewById(R.id.text_deduction_width_B);
        TextView deductionLengthC = (TextView) this.findViewById(R.id.text_deduction_length_C);
        TextView deductionWidthC = (TextView) this.findViewById(R.id.text_deduction_width_C);
        TextView areaText = (TextView) this.findViewById(R.id.text_area);
        TextView lineText = (TextView) this.findViewById(R.id.text_line);
        TextView colorText = (TextView) this.findViewById(R.id.text_color);
        TextView tonnageNumber = (TextView) this.findViewById(R.id.text_tonnage);
        TextView quarriesNumber = (TextView) this.findViewById(R.id.text_quarries);
        this.priceInput = (EditText) this.findViewById(R.id.edit_price);
        if (this.piece != null) {
            stoneTypeText.setText(this.piece.getMaterielName());
            stoneColorText.setText(this.piece.getMaterielTypeValue());
            // A literal "null" status shows an unknown placeholder; the other text fields below
            // use a not-filled-in placeholder.
            statusText.setText(this.piece.getMaterielStatus().equals("null") ? "未知" : this.piece.getMaterielStatus());
            tieNumber.setText((this.piece.getUserTieId().equals("null")) ? "未填写" : this.piece.getUserTieId());
            blockNumber.setText(this.piece.getBlockId());
            pieceNumber.setText((this.piece.getUserPieceId().equals("null")) ? "未填写" : this.piece.getUserPieceId());
            storageName.setText((this.piece.getStorageName().equals("null")) ? "未填写" : this.piece.getStorageName());
            length.setText(formatDimension(this.piece.getMaterielLength()));
            width.setText(formatDimension(this.piece.getMaterielWidth()));
            height.setText(formatDimension(this.piece.getMaterielHeight()));
            lineText.setText(this.piece.getLineValue());
            colorText.setText(this.piece.getColorValue());
            tonnageNumber.setText((this.piece.getGargoValu().equals("null")) ? "未填写" : this.piece.getGargoValu());
            quarriesNumber.setText((this.piece.getMining().equals("null")) ? "未填写" : this.piece.getMining());
            // The stored area is divided by 1,000,000 first, e.g. 1,800,000 becomes 1.8 before
            // formatting.
            areaText.setText(formatArea(this.piece.getMaterielArea() / 1000000.0));
            deductionLengthA.setText(formatDimension(this.piece.getDeductionLength()));
            deductionWidthA.setText(formatDimension(this.piece.getDeductionWidth()));
            deductionLengthB.setText(formatDimension(this.piece.getDeductionLength2()));
            deductionWidthB.setText(formatDimension(this.piece.getDeductionWidth2()));
            deductionLengthC.setText(formatDimension(this.piece.getDeductionLength3()));
            deductionWidthC.setText(formatDimension(this.piece.getDeductionWidth3()));
        }

    }

    /**
     * Area and dimension share one format with 2 as the digit argument, so changing one does not
     * change the other.
     */
    private String formatArea(double area) {
        return NumberFormatUtil.getInstance().formatNumber(area, 2);
    }

    private String formatDimension(double dimension) {
        return NumberFormatUtil.getInstance().formatNumber(dimension, 2);
    }
}
