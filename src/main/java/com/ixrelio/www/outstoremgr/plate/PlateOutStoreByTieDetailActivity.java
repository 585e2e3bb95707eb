/*
 * Shows the read-only details of one tie received as a parcelable, with its area and piece count
 * worked out from the kind of selection. The isFromOutStoreMain flag decides whether the shown
 * count is the tie's selected pieces or the pieces that remain. save returns the entered block
 * price together with the tie's system id on the intent that launched the screen.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.StonePlateByTieTemp;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.NumberFormatUtil;

/**
 * The tie is read once in initViews and is never written back. Only the price and the tie id leave
 * this screen.
 */
public class PlateOutStoreByTieDetailActivity extends BasicActivity {
    private ImageView backButton;
    private TextView saveButton;
    private EditText blockPriceInput;
    private StonePlateByTieTemp plateTie;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plate_outstore_bytie_deatail);

        initViews();
        setListeners();
    }

    private void setListeners() {
        backButton.setOnClickListener(new PlateOutStoreByTieDetailCloseListener(this));
    }

    protected void save() {
        String blockPrice = blockPriceInput.getText().toString().trim();
        // The extras are added to the launching intent, which is the same object passed to
        // setResult.
        setResult(RESULT_OK, intent);
        intent.putExtra("selectBlockPrice", blockPrice);
        intent.putExtra("tieFromPiece", plateTie.getSystemTieId());
        finish();
    }

    private void initViews(){
        ((TextView) findViewById(R.id.title_textview)).setText("大板明细");
        ((ImageView) findViewById(R.id.stoccTabList)).setVisibility(View.GONE);
        saveButton = (TextView) findViewById(R.id.save_textview);
        saveButton.setText("保存");
        backButton = (ImageView) findViewById(R.id.plate_out_store_up_image);
        backButton.setImageResource(R.drawable.up_image);
        // Kept as a field so save can add its extras to this same intent.
        intent = getIntent();
        plateTie = intent.getParcelableExtra("plateCode");
        boolean isFromOutStoreMain = intent.getBooleanExtra("isFromOutStoreMain", false);

        TextView nameTextView = (TextView) findViewById(R.id.plate_in_store_bytie_detail_header_name_view);
        TextView typeTextView = (TextView) findViewById(R.id.plate_in_store_bytie_detail_type_view);
        TextView statusTextView = (TextView) findViewById(R.id.plate_out_byTie_detail_status_textview);
        TextView userDefinedTextView = (TextView) findViewById(R.id.plate_out_byTie_detail_number_view);
        TextView lockNameTextView = (TextView) findViewById(R.id.item_number_textView);
        TextView positionNameTextView = (TextView) findViewById(R.id.plate_in_store_bytie_detail_position_view);
        TextView pieceNumberTextView = (TextView) findViewById(R.id.plate_out_byTie_detail_piece_number_textview);
        TextView lengthTextView = (TextView) findViewById(R.id.plate_in_detail_length_text_view);
        TextView widthTextView = (TextView) findViewById(R.id.plate_in_detail_width_text_view);
        TextView heightTextView = (TextView) findViewById(R.id.plate_in_byTie_detail_height_text_view);

        TextView validLengthTextView = (TextView) findViewById(R.id.plate_out_byTie_detail_actual_length_textview);
        TextView validWidthTextView = (TextView) findViewById(R.id.plate_out_byTie_detail_actual_width_textview);
        TextView materialLengthTextView = (TextView) findViewById(R.id.plate_out_byTie_detail_length2_textview);
        TextView materialWidthTextView = (TextView) findViewById(R.id.plate_out_byTie_detail_width2_textview);
        TextView invalidLengthTextView = (TextView) findViewById(R.id.plate_out_byTie_detail_length3_textview);
        TextView invalidWidthTextView = (TextView) findViewById(R.id.plate_out_byTie_detail_width3_textview);

        TextView areaTextView = (TextView) findViewById(R.id.plate_in_bytie_detail_area_text_view);
        TextView lineTextView = (TextView) findViewById(R.id.plate_in_detail_line_text_view);
        TextView colorTextView = (TextView) findViewById(R.id.plate_in_detail_color_text_view);
        TextView gargoTextView = (TextView) findViewById(R.id.plate_need_out_detail_garo_textview);
        TextView miningTextView = (TextView) findViewById(R.id.plate_need_out_detail_mine_textview);

        blockPriceInput = (EditText) findViewById(R.id.plate_out_by_block_out_price_input);

        nameTextView.setText(plateTie.getMaterielName());
        // A type stored as the literal "null" is shown with a placeholder. A status that is null
        // or "null" is shown with the default good-quality label.
        typeTextView.setText((plateTie.getMaterielTypeValue().equals("null")) ? "未填写" : plateTie.getMaterielTypeValue());
        String status = plateTie.getMaterielStatus();
        if (status == null || status.equals("null"))
            statusTextView.setText("良品");
        else
            statusTextView.setText(status);
        // The "null".equals form also handles a real null user tie id.
        userDefinedTextView.setText("null".equals(plateTie.getUserTieId()) ? "未填写" : plateTie.getUserTieId());
        lockNameTextView.setText(plateTie.getBlockId());

        positionNameTextView.setText("null".equals(plateTie.getStorageName()) ? "未填写" : plateTie.getStorageName());
        lengthTextView.setText(formatNumber(plateTie.getLength()));
        widthTextView.setText(formatNumber(plateTie.getWidth()));
        heightTextView.setText(formatNumber(plateTie.getMaterielHeight()));
        lineTextView.setText(plateTie.getLineValue());
        colorTextView.setText(plateTie.getColorValue());
        miningTextView.setText("null".equals(plateTie.getMining()) ? "" : plateTie.getMining());

        // From the main form, pieceNum is the number of pieces selected. Otherwise the screen
        // shows the remainder, materielNum minus pieceNum. A whole-tie selection always shows the
        // full materiel count.
        if (isFromOutStoreMain) {
            String area = calcAreaText(plateTie.isSelectForTie(), plateTie.getMaterielNum(), plateTie.getPieceNum(), plateTie.getMaterielArea());
            areaTextView.setText(area);
            pieceNumberTextView.setText(plateTie.isSelectForTie() ? ("" + plateTie.getMaterielNum()) : ("" + plateTie.getPieceNum()));
            gargoTextView.setText("null".equals(plateTie.getGargoValu()) ? "未填写" : plateTie.getGargoValu());
        } else {
            // For example, with materielNum 10, pieceNum 3 and area 5,000,000, this branch
            // prorates 7 pieces to 3,500,000 and shows 3.5. The main-form branch would show 1.5,
            // and a whole tie would show 5.
            String area = calcAreaText(plateTie.isSelectForTie(), plateTie.getMaterielNum() , plateTie.getMaterielNum() - plateTie.getPieceNum(), plateTie.getMaterielArea());
            areaTextView.setText(area);
            pieceNumberTextView.setText(plateTie.isSelectForTie() ? ("" + plateTie.getMaterielNum()) : ("" + (plateTie.getMaterielNum() - plateTie.getPieceNum())));
            gargoTextView.setText("null".equals(plateTie.getGargoValu()) ? "未填写" : plateTie.getGargoValu());
        }

        validLengthTextView.setText(formatNumber(plateTie.getDeductionLength()));
        validWidthTextView.setText(formatNumber(plateTie.getDeductionWidth()));
        materialLengthTextView.setText(formatNumber(plateTie.getDeductionLength2()));
        materialWidthTextView.setText(formatNumber(plateTie.getDeductionWidth2()));
        invalidLengthTextView.setText(formatNumber(plateTie.getDeductionLength3()));
        invalidWidthTextView.setText(formatNumber(plateTie.getDeductionWidth3()));
    }

    /**
     * A whole tie uses the stored area as it is. Otherwise the area is prorated as area divided by
     * num, times pieceNum, and then divided by 1,000,000. The arithmetic is in double, so a num of
     * 0 on a piece selection gives infinity or NaN rather than an exception.
     */
    private String calcAreaText(boolean selectForTie, int num , int pieceNum, double area) {
        double areaNum = selectForTie ? area : area / num * pieceNum;
        double resultNum = areaNum / 1000000.0;
        return NumberFormatUtil.getInstance().formatNumber(resultNum, 6);
    }

    private String formatNumber(double number) {
        return NumberFormatUtil.getInstance().formatNumber(number,2);
    }
}
