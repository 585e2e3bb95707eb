package com.ixrelio.www.instoremgr.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.storeoption.block.BlockListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** 荒料入库单: the list of in-store orders, an order's blocks, its edit and its deletion. */
public class BlockInStoreListTest extends BlockTestBase {

    @Test
    public void anOrderOfTheListShowsItsBlocksAndCanBeEdited() {
        BlockData data = newCompanyWithBasicData();
        String no = inStoreBlocks(data, "2000", "3000");
        BlockInstoreListActivity list = openInStoreList(data);
        ListView rows = listOf(list, R.id.refreshable_list);
        assertTrue(rowTexts(rows).toString(), rowTexts(rows).containsAll(Arrays.asList(no, "生产入库", data.store, "2颗")));

        clickRow(rows, no);
        BlockInStoreListContentActivity content = followStartedActivity(BlockInStoreListContentActivity.class);
        ListView blocks = (ListView) content.findViewById(R.id.listView1);
        waitUntil("the order's blocks", () -> blocks.getAdapter().getCount() == 2);
        clickRow(blocks, "2000×1000×1500(mm)");
        BlockMaterielDetailActivity block = followStartedActivity(BlockMaterielDetailActivity.class);
        assertEquals("3立方米", text(block, R.id.text_materiel_volume));
        assertEquals(data.storage, text(block, R.id.text_storage));
        assertTrue(text(block, R.id.text_system_block_identity).startsWith("BL"));

        BlockInStoreEditActivity edit = openEdit(content);
        assertEquals("2颗", text(edit, R.id.countValueView));
        type(edit, R.id.edittext_remark, "第二批");
        TestSession.click(edit, R.id.save_state);
        BlockInStoreListContentActivity saved = awaitStartedActivity(BlockInStoreListContentActivity.class);
        assertEquals("第二批", text(saved, R.id.tv_remard));
        assertEquals(no, text(saved, R.id.tv_instore_no));
    }

    @Test
    public void aDeletedOrderLeavesTheListAndTheStock() {
        BlockData data = newCompanyWithBasicData();
        String no = inStoreBlocks(data, "2000");
        BlockInstoreListActivity list = openInStoreList(data);
        clickRow(listOf(list, R.id.refreshable_list), no);
        BlockInStoreListContentActivity content = followStartedActivity(BlockInStoreListContentActivity.class);
        ListView blocks = (ListView) content.findViewById(R.id.listView1);
        waitUntil("the order's blocks", () -> blocks.getAdapter().getCount() == 1);
        TestSession.click(content, R.id.del);
        assertEquals("检查物料是否已经出库，请稍等...", latestToast());
        waitUntil("the check of the blocks", () -> {
            TestSession.click(content, R.id.del);
            return ShadowDialog.getLatestDialog() != null
                    && visibleTexts(latestDialog()).contains("确定删除该入库单？");
        });
        clickText(latestDialog(), "确定");
        waitUntil("the deletion", content::isFinishing);
        assertEquals("删除成功", latestToast());

        ListView rows = listOf(openInStoreList(data), R.id.refreshable_list);
        assertEquals(Arrays.asList(), rowTexts(rows));
        ShadowToast.reset();
        openBlockMenu(data.account.home, "荒料库存");
        BlockListActivity stock = followStartedActivity(BlockListActivity.class);
        waitUntil("the stock list's answer", () -> ShadowToast.showedToast("找不到符合条件的库存"));
        assertEquals(Arrays.asList(), rowTexts(listOf(stock, R.id.list_view)));
    }

    private static BlockInstoreListActivity openInStoreList(BlockData data) {
        ShadowToast.reset();
        openBlockMenu(data.account.home, "荒料入库");
        BlockInstoreListActivity list = followStartedActivity(BlockInstoreListActivity.class);
        waitUntil("the list's answer", () -> latestToast() != null && latestToast().endsWith("荒料入库单"));
        return list;
    }

    /** 编辑 waits for the app's check that no block of the order went out. */
    private static BlockInStoreEditActivity openEdit(BlockInStoreListContentActivity content) {
        TestSession.click(content, R.id.edit);
        waitUntil("the check of the blocks", () -> {
            TestSession.click(content, R.id.edit);
            return content.isFinishing();
        });
        return followStartedActivity(BlockInStoreEditActivity.class);
    }
}
