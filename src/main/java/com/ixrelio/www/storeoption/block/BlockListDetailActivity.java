/*
 * Shows a read-only summary of one block stock entry passed in the launching intent: name, type,
 * store, owner, counts, and total weight and volume. Weight and volume are turned into the
 * material's units by dividing the stored values by factors from AppSettings, with default unit
 * names when no material matches the code. The close and right-side views get their listeners once
 * the views are bound.
 */
package com.ixrelio.www.storeoption.block;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneBlockStock;
import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.NumberFormatUtil;
import com.ixrelio.www.api.AppSettings;

public class BlockListDetailActivity extends BasicActivity
{
    /**
     * Read in bindViews from the block_data extra.
     */
    StoneBlockStock blockStock;

    private ImageView backButton;
    private ImageView rightIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block_stock_detail);
        bindViews();
        // setListeners comes after bindViews because backButton is only assigned there.
        setListeners();
    }

    private void setListeners()
    {
        findViewById(R.id.view_right).setOnClickListener(new BlockListDetailEditClickListener(this));
        backButton.setOnClickListener(new BlockListDetailCloseListener(this));
    }

    private void bindViews()
    {
        ((TextView) findViewById(R.id.top_header_title)).setText("荒料库存明细");
        rightIcon = (ImageView)findViewById(R.id.header_right_icon);
        rightIcon.setImageResource(R.drawable.icon_report_2);
        backButton = (ImageView) findViewById(R.id.header_left_icon);
        // The right icon is given an image but kept invisible, while view_right still gets a click
        // listener in setListeners.
        rightIcon.setVisibility(View.INVISIBLE);
        backButton.setImageResource(R.drawable.block_close_icon);

        TextView nameView = (TextView) findViewById(R.id.textview_block_name);
        TextView lineView = (TextView) findViewById(R.id.textview_stock_type);
        TextView levelView = (TextView) findViewById(R.id.textview_material_level);
        TextView storeView = (TextView) findViewById(R.id.textview_token4);
        TextView ownerView = (TextView) findViewById(R.id.textview_owner);

        TextView numberView = (TextView) findViewById(R.id.textview_number);
        TextView weightView = (TextView) findViewById(R.id.textview_weight);
        TextView volumeView = (TextView) findViewById(R.id.textview_volume);
        TextView firmView = (TextView) findViewById(R.id.txt_block_detail_suo);
        TextView reserveView = (TextView) findViewById(R.id.textview_reserve);

        // The stock entry has to be in the intent, since every line after this reads it.
        blockStock = (StoneBlockStock) getIntent().getParcelableExtra("block_data");
        StoneMaterial material = ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class,
                "materialCode=?", new Object[]{
                blockStock.getMaterialCode()});

        // The unit names are null when no material matches, and the default names are used
        // instead, both for the factors and for the suffixes below.
        String volumeValue = material == null ? null : material.getVolumeValue();
        double volumeFactor = AppSettings.getInstance().getVolumeFactor(material == null?"立方米" : volumeValue);
        String weightValue = material == null ? null : material.getWeightValue();
        double weightFactor = AppSettings.getInstance().getWeightFactor(material == null?"吨" : weightValue);

        nameView.setText(blockStock.getMaterialName());
        lineView.setText(blockStock.getMaterialTypeValue());
        levelView.setText("荒料");
        storeView.setText(blockStock.getStoreName());
        ownerView.setText(blockStock.getOwnerName());

        // Counts are shown with a suffix for pieces.
        numberView.setText(blockStock.getBlockNumber() + "颗");

        // The stored weight is divided by the factor, shown with three decimals, and followed by
        // the unit name; e.g. with a factor of 1000, a stored 25000 shows as 25.000 followed by
        // the unit.
        String strW = NumberFormatUtil.getInstance().formatNumber(blockStock
                .getBlockWeight() / weightFactor, 3);
        weightView.setText(strW + (material == null?"吨" : weightValue));
        String strV = NumberFormatUtil.getInstance().formatNumber(blockStock
                .getBlockVolume() / volumeFactor, 3);
        volumeView.setText(strV + (material == null?"立方米" : volumeValue));

        firmView.setText(blockStock.getBlockLockNumber() + "颗");
        // The available count is shown as a bare number, without the pieces suffix used above.
        reserveView.setText("" + blockStock.getBlockAvailableNum());
    }
}
