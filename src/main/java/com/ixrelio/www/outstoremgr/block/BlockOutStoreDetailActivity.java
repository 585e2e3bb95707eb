/*
 * Shows the details of one block passed in as "blockData" and lets the user enter a sale price,
 * which is returned as "selectBlockPrice" on the launching intent together with RESULT_OK. The
 * back and save buttons use separate listener classes, and confirmSave asks for confirmation
 * through a dialog that has its own submit listener.
 */
package com.ixrelio.www.outstoremgr.block;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneBlockDetail;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.DialogUtils;
import com.ixrelio.www.utils.NumberFormatUtil;

public class BlockOutStoreDetailActivity extends BasicActivity {

	/**
	 * This is the launching intent itself, reused as the result intent.
	 */
	private Intent data;
	private ImageView back;
	private TextView save;
	EditText priceInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.outstore_block_detailed);
		initViews();
		bindListeners();
	}

	/**
	 * 绑定监听
	 */
	private void bindListeners() {
		back.setOnClickListener(new OutStoreDetailBackClickListener(this));
		save.setOnClickListener(new OutStoreDetailSaveClickListener(this));

	}

	/**
	 * 保存销售价格并返回
	 */
	protected void save() {
		// The trimmed price may be empty; the extra is added after setResult, and it still takes
		// effect because setResult keeps the same Intent object and the result is only delivered
		// when the activity finishes.
		String selectOutBlockPrice = priceInput.getText().toString().trim();
		setResult(RESULT_OK, data);
		data.putExtra("selectBlockPrice", selectOutBlockPrice);
		finish();
	}

	/**
	 * 未填写销售价格时确认保存
	 */
	final void confirmSave() {
		DialogUtils.getInstance().showMessage(this, "保存提示框", "未填写销售价格,继续保存？",
				new OutStoreDetailSubmitClickListener(this));

	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		((TextView) findViewById(R.id.title_text)).setText("荒料明细");

		findViewById(R.id.title_icon).setVisibility(View.GONE);
		save = (TextView) findViewById(R.id.save_button);
		save.setText("保存");
		back = (ImageView) findViewById(R.id.back_icon);
		back.setImageResource(R.drawable.back_btn_sel);

		// Kept in a field so that save can return the same intent, with its original extras plus
		// the price.
		data = getIntent();

		StoneBlockDetail blockDetail = data.getParcelableExtra("blockData");
		TextView tvMaterialName = (TextView) findViewById(R.id.material_name);
		TextView tvMaterialCategory = (TextView) findViewById(R.id.tv_material);
		TextView tvMaterialStatus = (TextView) findViewById(R.id.tv_status);
		TextView tvSubjectBlockNumber = (TextView) findViewById(R.id.tv_block_number);
		TextView tvLocation = (TextView) findViewById(R.id.tv_location);
		TextView tvBlockLength = (TextView) findViewById(R.id.block_length_input);
		TextView tvBlockWidth = (TextView) findViewById(R.id.block_width_input);
		TextView tvBlockHeight = (TextView) findViewById(R.id.block_height_input);
		TextView tvBlockVolume = (TextView) findViewById(R.id.volume_input);
		TextView tvBlockWeight = (TextView) findViewById(R.id.weight_input);
		TextView tvBlockLine = (TextView) findViewById(R.id.tv_block_line);
		TextView tvBlockColor = (TextView) findViewById(R.id.tv_block_color);
		TextView tvDamage = (TextView) findViewById(R.id.mine_input);
		TextView tvAccessories = (TextView) findViewById(R.id.fee_input);
		priceInput = (EditText) findViewById(2131624593);

		tvMaterialName.setText(blockDetail.getMaterialName());// 物料名称
		tvMaterialStatus.setText(blockDetail.getMaterialStatus());// 状态
		tvMaterialCategory.setText(blockDetail.getMaterialTypeValue());// 物料类别

		// A block number that is null, empty or the text "null" is shown as not filled in;
		// accessories and damage use the same rule below with their own placeholder text.
		String subjectBlockNumber = blockDetail.getUserBlockId();

		{
			tvSubjectBlockNumber
					.setText(subjectBlockNumber == null
							|| subjectBlockNumber.equals("null")
							|| subjectBlockNumber
									.equals("") ? "未填写"
							: subjectBlockNumber);// 荒料编号
		}

		tvLocation.setText(blockDetail.getStorageName());// 存货地点
		tvBlockLength.setText(blockDetail.getBlockLength() + "");// 长
		tvBlockWidth.setText(blockDetail.getBlocklWidth() + "");// 宽
		tvBlockHeight.setText(blockDetail.getBlocklHeight()+ "");// 高
		tvBlockVolume.setText(formatVolume(blockDetail.getBlockVolume()));// 方量
		tvBlockWeight.setText(formatWeight(blockDetail.getBlockWeight()));// 重量

		tvBlockLine.setText(blockDetail.getBlockLineValue());// 线数
		tvBlockColor.setText(blockDetail.getBlockColorValue());// 颜色
		String gargoValue = blockDetail.getGargoValue();
		tvAccessories
				.setText(gargoValue == null || gargoValue.equals("null") || gargoValue.equals("") ? "未填写"
						: gargoValue);// 配件情况

		String damageString = blockDetail.getMining();
		tvDamage.setText(damageString == null || damageString.equals("null")
				|| damageString.equals("") ? "无" : damageString);// 损坏情况
	}

	/**
	 * Divides the stored volume by 1,000,000,000 before formatting to 3 decimals, so a stored
	 * 2,500,000,000 becomes 2.5.
	 */
	private String formatVolume(double vol) {
		return NumberFormatUtil.getInstance().formatNumber((vol / 1000000000),
				3);
	}

	/**
	 * Weight is shown as stored, formatted with 2 decimals.
	 */
	private String formatWeight(double weight) {
		return NumberFormatUtil.getInstance().formatNumber(weight, 2);
	}
}
