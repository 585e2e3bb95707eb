package com.ixrelio.www.outstoremgr.block;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.activeandroid.query.Delete;
import com.ixrelio.contentobj.BlockProccessResponseInfo.DataInfo.StoneBlockProcessMainList;
import com.ixrelio.contentobj.StoneBlockDetail;
import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.event.BlockProcessWrapper;
import com.ixrelio.www.fragment.BlockProccessFeeFragment;
import com.ixrelio.www.fragment.BlockProccessMaterielFragment;
import com.ixrelio.www.fragment.BlockProccessOptionFragment;
import com.ixrelio.www.instoremgr.AddInstoreFeeActivity;
import com.ixrelio.www.utils.ActiveRecordHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 加工单明细: the process order passed as "DATA" (none when opened from "新建") in three pages,
 * materiel, steps and fees; the title bar adds to the order (its first blocks make a new order),
 * completes the order or cancels its completion.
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
        // the pages hear the ties, steps and fees that the editors add
        EventBus.getDefault().register(materielFragment);
        EventBus.getDefault().register(optionFragment);
        EventBus.getDefault().register(feeFragment);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(materielFragment);
        EventBus.getDefault().unregister(optionFragment);
        EventBus.getDefault().unregister(feeFragment);
        super.onDestroy();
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
        // Without an order there is nothing to complete; its first blocks make the order.
        if (mainData == null) {
            completeButton.setVisibility(View.GONE);
            addButton.setVisibility(View.VISIBLE);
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
        if ("完工".equals(completeButton.getText().toString())) {
            // an order completes with its blocks made into plates
            if (materielFragment.isEmpty()) {
                toast("还没有添加原料");
                return;
            }
            if (materielFragment.hasNoTieNumber()) {
                toast("还没有添加大板");
                return;
            }
            showProgressView();
            ServerApi.getInstance().completeBlMachining(mainData.getProccessListId(),
                    new OperationResponseListener(this));
        } else {
            showProgressView();
            ServerApi.getInstance().cancelBlMachining(mainData.getProccessListId(),
                    new CancelProcessResponseListener(this));
        }
    }

    /**
     * On the materiel page (and for a new order) blocks of a storehouse, on the fee page a new fee
     * of this order, on the step page a new process step.
     */
    private void openAdd() {
        Intent intent;
        if (mainData == null || viewPager.getCurrentItem() == 0) {
            ArrayList<StoneStorehouse> storehouses = ActiveRecordHelper.getInstance().queryList(StoneStorehouse.class, "", "");
            if (storehouses.size() == 0) {
                toast("没有仓库，请先创建一个仓库！");
            } else {
                chooseItem("选择仓库", storehouses, -1, new ProcessStoreSelectListener(this));
            }
            return;
        } else if (viewPager.getCurrentItem() == 2) {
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

    /**
     * The block search keeps the blocks it returns as StoneBlockDetail rows, so earlier rows are
     * cleared first.
     */
    final void openBlockSearch(StoneStorehouse storehouse) {
        new Delete().from(StoneBlockDetail.class).execute();
        Intent intent = new Intent(this, BlockSearchListActivity.class);
        intent.putExtra("stroeCode", storehouse);
        startActivityForResult(intent, 4);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4 && resultCode == RESULT_OK) {
            List<StoneBlockDetail> blocks = ActiveRecordHelper.getInstance().queryAll(StoneBlockDetail.class);
            StringBuilder ids = new StringBuilder();
            for (StoneBlockDetail block : blocks) {
                ids.append(ids.length() == 0 ? "" : ",").append(block.getBolckId());
            }
            showProgressView();
            ServerApi.getInstance().createBlMachiningBl(mainData == null ? "" : mainData.getProccessListId(),
                    ids.toString(), new AddProcessBlocksResponseListener(this));
        }
    }

    /**
     * The order the blocks went to: a new order joins the process list and the pages show it.
     */
    final void onBlocksAdded(StoneBlockProcessMainList order) {
        if (mainData == null) {
            BlockProcessWrapper wrapper = new BlockProcessWrapper();
            wrapper.mainList = order;
            wrapper.pageSize = 1;
            EventBus.getDefault().post(wrapper);
        }
        mainData = order;
        materielFragment.setMainList(order);
        optionFragment.setMainList(order);
        feeFragment.setMainList(order);
        materielFragment.reload();
        initTitleBar();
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
