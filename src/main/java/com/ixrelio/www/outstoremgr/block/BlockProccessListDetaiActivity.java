package com.ixrelio.www.outstoremgr.block;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.BlockProccessResponseInfo.DataInfo.StoneBlockProcessMainList;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.fragment.BlockProccessFeeFragment;
import com.ixrelio.www.fragment.BlockProccessMaterielFragment;
import com.ixrelio.www.fragment.BlockProccessOptionFragment;
import com.ixrelio.www.instoremgr.AddInstoreFeeActivity;

/**
 * 加工单明细: the process order passed as "DATA" (none when opened from "新建") in three pages,
 * materiel, steps and fees; the title bar completes the order or cancels its completion.
 */
public class BlockProccessListDetaiActivity extends BasicActivity implements View.OnClickListener {

    StoneBlockProcessMainList mainData;
    BlockProccessMaterielFragment materielFragment;
    BlockProccessOptionFragment optionFragment;
    BlockProccessFeeFragment feeFragment;
    TextView completeButton;
    ImageView addButton;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block_proccess_detail);
        mainData = getIntent().getParcelableExtra("DATA");
        initTitleBar();
        materielFragment = BlockProccessMaterielFragment.newInstance(mainData);
        optionFragment = BlockProccessOptionFragment.newInstance(mainData);
        feeFragment = BlockProccessFeeFragment.newInstance(mainData);
        viewPager = (ViewPager) findViewById(R.id.vPager);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new DetailPagerAdapter(this, getSupportFragmentManager()));
    }

    private void initTitleBar() {
        ((TextView) findViewById(R.id.title_logo_text)).setText("加工单明细");
        ImageView backButton = (ImageView) findViewById(R.id.title_bar_left_menu);
        backButton.setImageResource(R.drawable.back_button_selector);
        backButton.setOnClickListener(this);
        completeButton = (TextView) findViewById(R.id.title_bar_right_text);
        completeButton.setOnClickListener(this);
        addButton = (ImageView) findViewById(R.id.title_bar_right_menu);
        addButton.setOnClickListener(this);
        // Without an order there is nothing to complete or add to.
        if (mainData == null) {
            completeButton.setVisibility(View.GONE);
            addButton.setVisibility(View.GONE);
            return;
        }
        completeButton.setVisibility(View.VISIBLE);
        completeButton.setText(mainData.isCompleted() ? "取消完工" : "完工");
        addButton.setVisibility(mainData.isCompleted() ? View.GONE : View.VISIBLE);
    }

    /**
     * The button text tells the state, as CancelProcessResponseListener sets it back to "完工".
     */
    private void completeOrCancel() {
        showProgressView();
        if ("完工".equals(completeButton.getText().toString())) {
            ServerApi.getInstance().completeBlMachining(mainData.getProccessListId(),
                    new OperationResponseListener(this));
        } else {
            ServerApi.getInstance().cancelBlMachining(mainData.getProccessListId(),
                    new CancelProcessResponseListener(this));
        }
    }

    /**
     * On the fee page a new fee of this order, on the other pages a new process step.
     */
    private void openAdd() {
        Intent intent;
        if (viewPager.getCurrentItem() == 2) {
            intent = new Intent(this, AddInstoreFeeActivity.class);
            intent.putExtra("fee_parent_code", mainData.getProccessListId());
            intent.putExtra("is_not_temporary", true);
            intent.putExtra("is_new_fee", true);
        } else {
            intent = new Intent(this, AddProccessOptionActivity.class);
            intent.putExtra("MAIN_DATA", mainData);
        }
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v == completeButton) {
            completeOrCancel();
        } else if (v == addButton) {
            openAdd();
        } else {
            finish();
        }
    }
}
