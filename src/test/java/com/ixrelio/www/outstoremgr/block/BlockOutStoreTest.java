package com.ixrelio.www.outstoremgr.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.instoremgr.block.BlockTestBase;
import com.ixrelio.www.storeoption.block.BlockListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** 荒料出库: choosing blocks of a store and selling them out of the stock. */
public class BlockOutStoreTest extends BlockTestBase {

    @Test
    public void outStoreOfABlockLowersTheStock() {
        BlockData data = newCompanyWithBasicData();
        inStoreBlocks(data, "2000", "3000");
        BlockOutStoreActivity outStore = openNewOutStore(data);
        TestSession.click(outStore, R.id.store_select_icon);
        chooseInDialog(data.store);
        chooseBlocks(outStore, "2*1*1.5(m)");
        assertEquals("1颗", text(outStore, R.id.countValueView));
        assertEquals("3m³", text(outStore, R.id.tv_totalVolum));

        TestSession.click(outStore, R.id.save_button);
        BlockOutStoreListDetailActivity detail = awaitStartedActivity(BlockOutStoreListDetailActivity.class);
        assertTrue(ShadowToast.showedToast("出库成功"));
        assertTrue(text(detail, R.id.tv_os_id).startsWith("BLCK"));
        assertEquals("销售出库", text(detail, R.id.tv_os_type));
        assertEquals("1颗", text(detail, R.id.countValueView));

        openBlockMenu(data.account.home, "荒料库存");
        ListView stock = listOf(followStartedActivity(BlockListActivity.class), R.id.list_view);
        waitUntil("the stock list", () -> rowTexts(stock).contains(data.material));
        assertEquals(Arrays.asList(data.material, "大理石", data.store, "1颗", "4.5m³"), rowTexts(stock));
    }

    @Test
    public void anOutStoreNeedsAStoreAndBlocksNotSoldMeanwhile() {
        BlockData data = newCompanyWithBasicData();
        inStoreBlocks(data, "2000", "3000");
        BlockOutStoreActivity outStore = openNewOutStore(data);
        TestSession.click(outStore, R.id.save_button);
        assertTrue(ShadowToast.showedToast("请先添加物料!"));
        TestSession.click(outStore, R.id.tv_select_block);
        assertTrue(ShadowToast.showedToast("请选择仓库！"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        TestSession.click(outStore, R.id.store_select_icon);
        chooseInDialog(data.store);
        TestSession.click(outStore, R.id.tv_select_block);
        BlockSearchListActivity search = followStartedActivity(BlockSearchListActivity.class);
        // the screens below answer too: their toasts may come later, so the rows are awaited
        ListView rows = listOf(search, R.id.refresh_list);
        waitUntil("the store's blocks", () -> rowTexts(rows).contains("3*1*1.5(m)"));
        assertTrue(ShadowToast.showedToast("找到了2颗荒料"));
        TestSession.click(search, R.id.right_button_id);
        assertTrue(ShadowToast.showedToast("没有选择物料"));
        assertFalse(search.isFinishing());
        checkRow(rows, "2*1*1.5(m)");
        TestSession.click(search, R.id.right_button_id);
        returnResult(search, outStore);

        // choosing again offers only the blocks not yet on the order
        ShadowToast.reset();
        TestSession.click(outStore, R.id.tv_select_block);
        BlockSearchListActivity again = followStartedActivity(BlockSearchListActivity.class);
        ListView otherRows = listOf(again, R.id.refresh_list);
        waitUntil("the store's other blocks", () -> rowTexts(otherRows).contains("3*1*1.5(m)"));
        assertTrue(ShadowToast.showedToast("找到了1颗荒料"));
        assertFalse(rowTexts(otherRows).contains("2*1*1.5(m)"));
        again.finish();

        // the same block sold meanwhile from another out-store order
        outStoreBlocks(data, "2*1*1.5(m)");
        TestSession.click(outStore, R.id.save_button);
        waitUntil("the server's refusal", () -> ShadowToast.showedToast("保存失败，部分荒料不存在，可能已经出库，请确认后重试"));
        assertFalse(outStore.isFinishing());
    }
}
