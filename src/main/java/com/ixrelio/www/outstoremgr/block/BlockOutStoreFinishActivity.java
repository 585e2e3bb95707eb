/*
 * Shows one line of a completed block outbound order, loaded from the local table by the id passed
 * as "block_list_id". Lengths, volume and weight are divided by AppSettings factors for the unit
 * names of the matching local material, and fixed millimetre, cubic-metre and ton labels are used
 * when no material matches. The logo comes from the line's own image URL or, when that is blank,
 * from the material's image, and logoUrl keeps it for the image click listener.
 */
package com.ixrelio.www.outstoremgr.block;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneBlockOutStoreDetailList;
import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.ImageLoader;
import com.ixrelio.www.utils.NumberFormatUtil;

import java.util.Date;

import com.ixrelio.www.api.AppSettings;

/**
 * 出库单(已完成)－>明细
 *
 */
public class BlockOutStoreFinishActivity extends BasicActivity{
	StoneBlockOutStoreDetailList detailList;
	/** The image that the logo shows, which the image listener opens. */
	String logoUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_block_os_finish_detail);
		initViews();
		loadDetail();
		bindListeners();
	}

	private void loadDetail() {
		String id = getIntent().getStringExtra("block_list_id");
		// The line is found by subListId, and its material code then selects the first local
		// material with that code.
		detailList = ActiveRecordHelper.getInstance().queryFirst(StoneBlockOutStoreDetailList.class, "subListId=?", new Object[]{id});
		StoneMaterial material = ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class, "materialCode=?", new Object[]{detailList.getMaterielCode()});
		// Each unit name is used both to look up its conversion factor and as the suffix shown
		// after the value.
		String lengthName = material == null ? "毫米" : material.getLengthValue();
		String volumeName = material == null ? "立方米" : material.getVolumeValue();
		String weightName = material == null ? "吨" : material.getWeightValue();

		double lengthRate = AppSettings.getInstance().getLengthFactor(lengthName);
		double volumeRate = AppSettings.getInstance().getVolumeFactor(volumeName);
		double weightRate = AppSettings.getInstance().getWeightFactor(weightName);

		ImageView logoImage = (ImageView) findViewById(R.id.logo_image);
		String imageUrl = detailList.getUrl();
		// The material image is used only when the line's URL is empty or the text "null" and a
		// material exists; otherwise the line's URL is used as it is.
		boolean notUrl = (imageUrl.equals("") || imageUrl.equals("null")) && material != null;
		logoUrl = notUrl ? material.getImageUrl() : imageUrl;
		ImageLoader.with(this).setUrl(logoUrl).size(84,84).placeholder(R.drawable.block).into(
				logoImage);
		((TextView)findViewById(R.id.name_input)).setText(detailList.getMaterielName());
		((TextView)findViewById(R.id.material_input)).setText(detailList.getMaterielTypeValue().equals("null") ? "未填写" : detailList.getMaterielTypeValue());
		((TextView)findViewById(R.id.status_input)).setText(detailList.getMaterielStatus());
		((TextView)findViewById(R.id.related_list_id)).setText(detailList.getMainListId());
		((TextView)findViewById(R.id.location_input)).setText(detailList.getStorageName());
		((TextView)findViewById(R.id.block_id_input)).setText(detailList.getSystemBlockId());
		((TextView)findViewById(R.id.block_num)).setText(detailList.getUserBlockId().equals("null") ? "未填写" : detailList.getUserBlockId());
		// Stored sizes are divided by the unit factor, so a stored 2000 with a factor of 1000 is
		// shown as 2 followed by the unit name, formatted with 3 decimals.
		String length = NumberFormatUtil.getInstance().formatNumber(detailList.getLength() / lengthRate, 3);
		((TextView)findViewById(R.id.block_length_input)).setText(length + lengthName);
		String width =  NumberFormatUtil.getInstance().formatNumber(detailList.getWidth() / lengthRate, 3);
		((TextView)findViewById(R.id.block_width_input)).setText(width +lengthName);
		String height = NumberFormatUtil.getInstance().formatNumber(detailList.getHeight() / lengthRate, 3);
		((TextView)findViewById(R.id.block_height_input)).setText(height + lengthName);
		String volume = NumberFormatUtil.getInstance().formatNumber(detailList.getVolume() / volumeRate, 3);
		((TextView)findViewById(R.id.volume_input)).setText(volume + volumeName);
		String weight = NumberFormatUtil.getInstance().formatNumber(detailList.getWeight() / weightRate, 3);
		((TextView)findViewById(R.id.weight_input)).setText(weight + weightName);
		((TextView)findViewById(R.id.color_input)).setText(detailList.getColorValue());
		((TextView)findViewById(R.id.num_input)).setText(detailList.getLineValue());
		((TextView)findViewById(R.id.mine_input)).setText(detailList.getMining().equals("null") ? "未填写" : detailList.getMining());
		((TextView)findViewById(R.id.fee_input)).setText(detailList.getCargoValue() + "元");
		((TextView)findViewById(R.id.price_input)).setText(detailList.getPrice() + "元");
		((TextView)findViewById(R.id.creator_input)).setText(detailList.getCreateUSer());
		((TextView)findViewById(R.id.creation_time_input)).setText(formatDate(detailList.getCreateDate()));
	}


	/**
	 * The logo click listener is given this activity, which holds the logoUrl set while the detail
	 * was loading.
	 */
	private void bindListeners() {
		findViewById(R.id.back_icon).setOnClickListener(new OutStoreFinishBackClickListener(this));
		findViewById(R.id.logo_image).setOnClickListener(new OutStoreImageClickListener(this));
	}

	private void initViews() {
		((TextView)findViewById(R.id.title_text)).setText("出库单物料明细");
		findViewById(R.id.title_icon).setVisibility(View.GONE);
		((ImageView)findViewById(R.id.back_icon)).setImageResource(R.drawable.back_btn_sel);
	}

	/**
	 * Converts the stored date text to epoch milliseconds through AppSettings.parseTime, then
	 * shows only the year, month and day.
	 */
	private String formatDate(String input) {
		long time = AppSettings.getInstance().parseTime(input);
		return   DateFormat.format("yyyy-MM-dd",new Date(time)).toString();
	}
}
