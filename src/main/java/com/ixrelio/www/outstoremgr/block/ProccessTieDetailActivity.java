/*
 * Read-only page that shows one slab bundle from a processing order being moved out of stock.
 * onCreate reads the bundle from the "DATA" intent extra, then showTieDetail looks up each text
 * view and fills it from that bundle. Missing location and id values are shown as the placeholder
 * "未填写". The area is rescaled and shown to two decimals with a square-metre suffix.
 */
package com.ixrelio.www.outstoremgr.block;

import android.os.Bundle;
import android.widget.TextView;

import com.ixrelio.contentobj.ProccessBlockResponseInfo;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.NumberFormatUtil;

/**
 * 出库中的加工单大板捆查看详情
 */
public class ProccessTieDetailActivity extends BasicActivity {

	/**
	 * Set once in onCreate and read only by showTieDetail.
	 */
	ProccessBlockResponseInfo.BlockDataInfo.TieDataInfo tieData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_proccess_tie_detail);
		// Without the "DATA" extra this is null and showTieDetail throws on its first getter.
		tieData = getIntent().getParcelableExtra("DATA");
		showTieDetail();
	}

	/**
	 * 显示加工单的大板捆详情
	 */
	private void showTieDetail(){
		TextView tieNameTextView = (TextView)findViewById(R.id.materiel_name_view);
		TextView tieTypeTextView = (TextView)findViewById(R.id.materiel_type_view);
		TextView tieStatusTextView = (TextView)findViewById(R.id.materiel_status_view);
		TextView tieLocationTextView = (TextView)findViewById(R.id.storage_view);
		TextView userBlockIdTextView = (TextView)findViewById(R.id.user_block_id_view);
		TextView userTieIdTextView = (TextView)findViewById(R.id.user_tie_id_view);
		TextView pieceNumTextView = (TextView)findViewById(R.id.piece_num_view);
		TextView styleTextView = (TextView)findViewById(R.id.style_view);
		TextView deduLengthTextView = (TextView)findViewById(R.id.dedu_length_view);
		TextView deduWidthTextView = (TextView)findViewById(R.id.dedu_width_view);
		TextView areaTextView = (TextView)findViewById(R.id.area_view);
		TextView colorTextView = (TextView)findViewById(R.id.color_view);
		TextView lineTextView = (TextView)findViewById(R.id.line_view);
		TextView miningTextView = (TextView)findViewById(R.id.mining_view);
		TextView cargoValueTextView = (TextView)findViewById(R.id.cargo_value_view);

		tieNameTextView.setText(tieData.getMaterielName());
		tieTypeTextView.setText(tieData.getMaterielType());
		tieStatusTextView.setText(tieData.getMaterialStatus());
		// A null storeName shows the placeholder even if storageName is set; otherwise the store
		// name is shown alone, or joined with the storage name, e.g. "A" and "3" give "A-3".
		if(tieData.storeName == null){
			tieLocationTextView.setText("未填写");
		}else{
			if(tieData.storageName == null){
				tieLocationTextView.setText(tieData.storeName);
			}else{
				tieLocationTextView.setText(tieData.storeName+"-"+tieData.storageName);
			}

		}
		userBlockIdTextView.setText(tieData.getUserBlockId() == null?"未填写":tieData.getUserBlockId());
		userTieIdTextView.setText(tieData.getUserTieId() == null?"未填写":tieData.getUserTieId());
		// String.valueOf keeps the int from being passed to setText(int), which would treat it as
		// a string resource id.
		pieceNumTextView.setText(String.valueOf(tieData.getPieceNum()));
		styleTextView.setText(tieData.getStyle());
		deduLengthTextView.setText(tieData.getDeduLengths());
		deduWidthTextView.setText(tieData.getDeduWidths());
		// The area is divided by 1,000,000 and formatted to two decimals, e.g. 2,350,000 becomes
		// 2.35 followed by m².
		areaTextView.setText(NumberFormatUtil.getInstance().formatNumber((tieData.area/1000000),2)+"m\u00B2");
		colorTextView.setText(tieData.getColor());
		lineTextView.setText(tieData.getLine());
		miningTextView.setText(tieData.getMining());
		cargoValueTextView.setText(tieData.getCargoValue());
		findViewById(R.id.left_button).setOnClickListener(new FinishClickListener(this));
	}
}
