package com.ixrelio.www.outstoremgr.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.instoremgr.block.BlockTestBase;
import com.ixrelio.www.storeoption.block.BlockListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** 荒料加工: a process order takes blocks of the stock and makes them into plate ties. */
public class BlockProcessTest extends BlockTestBase {

    @Test
    public void processingABlockIntoPlatesTakesItOutOfTheStock() {
        BlockData data = newCompanyWithBasicData();
        inStoreBlocks(data, "2000", "3000");
        BlockProccessListActivity list = openProcessList(data);
        BlockProccessListDetaiActivity order = newOrderWithBlock(list, data, "2*1*1.5(m)");
        ListView orders = listOf(list, R.id.pull_refresh_list);
        assertTrue(rowTexts(orders).toString(), rowTexts(orders).contains(data.material));

        String other = createStorehouse(data);
        AddProccessPlateActivity plates = openAddPlates(order);
        type(plates, R.id.pieces_edit, "10");
        type(plates, R.id.piece_length_edit, "2000");
        type(plates, R.id.piece_width_edit, "1000");
        type(plates, R.id.piece_height_edit, "20");
        assertEquals("20.000", text(plates, R.id.total_area_edit));
        // a storage of another storehouse, picked first, is not kept for the store picked after it
        TestSession.click(plates, R.id.right_6);
        chooseInDialog(other);
        TestSession.click(plates, R.id.left_6);
        chooseInDialog("B区");
        TestSession.click(plates, R.id.right_6);
        chooseInDialog(data.store);
        assertEquals("", text(plates, R.id.single_bw_storage_text));
        TestSession.click(plates, R.id.top_bar_ok);
        waitUntil("the tie to be added", plates::isFinishing);
        waitUntil("the block's ties", () -> rowTexts(blocksOf(order)).contains("数量：1匝10片"));

        // the step page's + adds a process step, typed in on its screen
        ((ViewPager) order.findViewById(R.id.vPager)).setCurrentItem(1);
        TestSession.click(order, R.id.title_bar_right_menu);
        AddProccessOptionActivity step = followStartedActivity(AddProccessOptionActivity.class);
        type(step, R.id.proccess_name, "切割");
        type(step, R.id.proccess_number, "1");
        type(step, R.id.proccess_people, "张师傅");
        type(step, R.id.proccess_machining, "红外线切机");
        type(step, R.id.proccess_checker, "李师傅");
        TestSession.click(step, R.id.save_button);
        waitUntil("the step to be saved", step::isFinishing);
        ListView steps = (ListView) order.optionFragment.getView().findViewById(R.id.listView).findViewById(android.R.id.list);
        waitUntil("the order's steps", () -> rowTexts(steps).contains("切割"));

        TestSession.click(order, R.id.title_bar_right_text);
        waitUntil("the completion", order::isFinishing);
        assertEquals("操作成功", latestToast());

        ShadowToast.reset();
        openBlockMenu(data.account.home, "荒料库存");
        BlockListActivity stock = followStartedActivity(BlockListActivity.class);
        waitUntil("the stock list's answer", () -> latestToast() != null);
        assertEquals(Arrays.asList(data.material, "大理石", data.store, "1颗", "4.5m³"), rowTexts(listOf(stock, R.id.list_view)));
    }

    @Test
    public void anOrderCompletesOnlyWithPlatesOfAValidTie() {
        BlockData data = newCompanyWithBasicData();
        inStoreBlocks(data, "2000");
        BlockProccessListActivity list = openProcessList(data);
        TestSession.click(list, R.id.title_bar_right_text);
        BlockProccessListDetaiActivity newOrder = followStartedActivity(BlockProccessListDetaiActivity.class);
        assertEquals(View.GONE, newOrder.findViewById(R.id.title_bar_right_text).getVisibility());
        newOrder.finish();

        BlockProccessListDetaiActivity order = newOrderWithBlock(list, data, "2*1*1.5(m)");
        TestSession.click(order, R.id.title_bar_right_text);
        assertEquals("还没有添加大板", latestToast());
        assertFalse(order.isFinishing());

        AddProccessPlateActivity plates = openAddPlates(order);
        TestSession.click(plates, R.id.top_bar_ok);
        assertEquals("请输入片数！", latestToast());
        type(plates, R.id.pieces_edit, "120");
        assertEquals("片数最多只能99片", latestToast());
        assertEquals("", text(plates, R.id.pieces_edit));
        type(plates, R.id.pieces_edit, "10");
        type(plates, R.id.piece_length_edit, "2000");
        type(plates, R.id.piece_width_edit, "1000");
        TestSession.click(plates, R.id.top_bar_ok);
        assertEquals("请输入厚度！", latestToast());
        type(plates, R.id.piece_height_edit, "20");
        TestSession.click(plates, R.id.top_bar_ok);
        assertEquals("请选择仓库", latestToast());
        assertFalse(plates.isFinishing());
    }

    private static BlockProccessListActivity openProcessList(BlockData data) {
        openBlockMenu(data.account.home, "荒料加工");
        return followStartedActivity(BlockProccessListActivity.class);
    }

    /** 新建, then + adds the block of the store whose row shows this text; the first block makes the order. */
    private static BlockProccessListDetaiActivity newOrderWithBlock(BlockProccessListActivity list, BlockData data, String block) {
        TestSession.click(list, R.id.title_bar_right_text);
        BlockProccessListDetaiActivity order = followStartedActivity(BlockProccessListDetaiActivity.class);
        ShadowToast.reset();
        TestSession.click(order, R.id.title_bar_right_menu);
        chooseInDialog(data.store);
        BlockSearchListActivity search = followStartedActivity(BlockSearchListActivity.class);
        waitUntil("the store's blocks", () -> latestToast() != null);
        checkRow(listOf(search, R.id.refresh_list), block);
        TestSession.click(search, R.id.right_button_id);
        returnResult(search, order);
        waitUntil("the order's blocks", () -> blocksOf(order).getAdapter().getCount() > 1);
        return order;
    }

    /** The block rows of the order's materiel page. */
    private static ListView blocksOf(BlockProccessListDetaiActivity order) {
        return (ListView) order.findViewById(R.id.vPager).findViewById(R.id.listView).findViewById(android.R.id.list);
    }

    /** The add-plate button of the order's first block. */
    private static AddProccessPlateActivity openAddPlates(BlockProccessListDetaiActivity order) {
        ListView blocks = blocksOf(order);
        blocks.getAdapter().getView(1, null, blocks).findViewById(R.id.btn_add_plate).performClick();
        idle();
        return followStartedActivity(AddProccessPlateActivity.class);
    }
}
