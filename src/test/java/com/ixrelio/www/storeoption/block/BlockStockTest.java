package com.ixrelio.www.storeoption.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.instoremgr.block.BlockTestBase;
import com.ixrelio.www.storeoption.plate.PlateMoveActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** 荒料库存: the stock per material and storehouse, its blocks, a block's detail, and moving a block. */
public class BlockStockTest extends BlockTestBase {

    @Test
    public void theStockShowsAMaterialsBlocksAndABlocksDetail() {
        BlockData data = newCompanyWithBasicData();
        String inStoreNo = inStoreBlocks(data, "2000", "3000");
        BlockListActivity stock = openStock(data);
        assertEquals(Arrays.asList(data.material, "大理石", data.store, "2颗", "7.5m³"), rowTexts(listOf(stock, R.id.list_view)));

        // the stock record's own detail, as its screen is opened with the record
        Intent intent = new Intent(stock, BlockListDetailActivity.class).putExtra("block_data", stock.blockStocks.get(0));
        BlockListDetailActivity record = Robolectric.buildActivity(BlockListDetailActivity.class, intent).setup().get();
        assertEquals("2颗", text(record, R.id.textview_number));
        assertEquals("7.5立方米", text(record, R.id.textview_volume));
        assertEquals("16吨", text(record, R.id.textview_weight));

        BlockListBySingleActivity blocks = openBlocks(stock, data);
        ListView rows = listOf(blocks, R.id.lvCommonListView);
        assertTrue(rowTexts(rows).containsAll(Arrays.asList("体积:3(m³)", "体积:4.5(m³)")));
        clickRow(rows, "长宽高:3000×1000×1500(mm)");
        BlockListBySingleDetailActivity block = followStartedActivity(BlockListBySingleDetailActivity.class);
        assertEquals("3000", text(block, R.id.textview_token10));
        assertEquals(data.store, text(block, R.id.textview_token4));
        assertEquals("入库单号: " + inStoreNo, text(block, R.id.textview_stock_code));
        block.finish();

        // the filter of the drawer: good blocks above 4 m³
        TestSession.click(blocks, R.id.text_relative_left1);
        ((EditText) blocks.findViewById(R.id.et_in_volume)).setText("4");
        ((RadioButton) blocks.findViewById(R.id.rb_good_quality)).setChecked(true);
        blocks.findViewById(R.id.tvStartScreen).performClick();
        idle();
        assertTrue(rowTexts(rows).contains("体积:4.5(m³)"));
        assertTrue(!rowTexts(rows).contains("体积:3(m³)"));
    }

    @Test
    public void aMovedBlockShowsInItsNewStorehouse() {
        BlockData data = newCompanyWithBasicData();
        inStoreBlocks(data, "2000", "3000");
        String secondStore = createStorehouse(data);
        BlockListBySingleActivity blocks = openBlocks(openStock(data), data);
        ListView rows = listOf(blocks, R.id.lvCommonListView);
        // a long press offers the move
        rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(1), 1, 1);
        blocks.popupWindow.getContentView().findViewById(R.id.text).performClick();
        idle();
        PlateMoveActivity move = followStartedActivity(PlateMoveActivity.class);
        TestSession.click(move, R.id.move_block_storehouse);
        chooseInDialog(secondStore);
        TestSession.click(move, R.id.move_block_F);
        waitUntil("the move", move::isFinishing);
        assertEquals("移库成功", latestToast());

        BlockListActivity stock = openStock(data);
        assertEquals(Arrays.asList(data.material, "大理石", data.store, "1颗", "4.5m³",
                data.material, "大理石", secondStore, "1颗", "3m³"), rowTexts(listOf(stock, R.id.list_view)));
    }

    @Test
    public void aBlockIsEditedAndDeletedFromItsDetail() {
        BlockData data = newCompanyWithBasicData();
        inStoreBlocks(data, "2000", "3000");
        clickRow(listOf(openBlocks(openStock(data), data), R.id.lvCommonListView), "长宽高:3000×1000×1500(mm)");
        BlockListBySingleDetailActivity block = followStartedActivity(BlockListBySingleDetailActivity.class);
        TestSession.click(block, R.id.textview_save);
        ((TextView) block.findViewById(R.id.textview_token10)).setText("2500");
        TestSession.click(block, R.id.save_txt);
        waitUntil("the edit's answer", () -> "修改成功".equals(latestToast()));
        assertEquals(Arrays.asList(data.material, "大理石", data.store, "2颗", "6.75m³"), rowTexts(listOf(openStock(data), R.id.list_view)));

        TestSession.click(block, R.id.txt_block_detail_ok);
        waitUntil("the delete's answer", block::isFinishing);
        assertEquals("删除成功", latestToast());
        assertEquals(Arrays.asList(data.material, "大理石", data.store, "1颗", "3m³"), rowTexts(listOf(openStock(data), R.id.list_view)));
    }

    private static BlockListActivity openStock(BlockData data) {
        ShadowToast.reset();
        openBlockMenu(data.account.home, "荒料库存");
        BlockListActivity stock = followStartedActivity(BlockListActivity.class);
        waitUntil("the stock list's answer", () -> latestToast() != null);
        return stock;
    }

    private static BlockListBySingleActivity openBlocks(BlockListActivity stock, BlockData data) {
        ShadowToast.reset();
        clickRow(listOf(stock, R.id.list_view), data.store);
        BlockListBySingleActivity blocks = followStartedActivity(BlockListBySingleActivity.class);
        waitUntil("the blocks", () -> latestToast() != null);
        return blocks;
    }
}
