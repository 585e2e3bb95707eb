package com.ixrelio.www.outstoremgr.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.instoremgr.block.BlockTestBase;
import com.ixrelio.www.push.BlockOutStoreListNotifyDetailActivity;
import com.ixrelio.www.storeoption.block.BlockListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** 荒料出库单: the list of out-store orders, an order's blocks, its revoke and edit, and the pushed order. */
public class BlockOutStoreListTest extends BlockTestBase {

    @Test
    public void anOrderOfTheListShowsItsBlockAndItsRevokePutsTheBlockBack() {
        BlockData data = newCompanyWithBasicData();
        inStoreBlocks(data, "2000", "3000");
        String no = outStoreBlocks(data, "2*1*1.5(m)");
        ShadowToast.reset();
        openBlockMenu(data.account.home, "荒料出库");
        BlockOutStoreListActivity list = followStartedActivity(BlockOutStoreListActivity.class);
        ListView rows = listOf(list, R.id.plv_list);
        waitUntil("the list's answer", () -> rowTexts(rows).contains(no));
        assertTrue(ShadowToast.showedToast("找到1张荒料出库单"));
        assertTrue(rowTexts(rows).toString(), rowTexts(rows).containsAll(Arrays.asList(no, data.store, "1颗")));

        // pulled up for more: the rows after the one held are none, and none is added twice
        List<String> shown = rowTexts(rows);
        ShadowToast.reset();
        View pull = list.findViewById(R.id.plv_list);
        long down = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            pull.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, actions[i], 100, i == 0 ? 400 : 380 - i * 60, 0));
        }
        waitWithClock("the next page's answer", () -> ShadowToast.shownToastCount() > 0);
        assertEquals(shown, rowTexts(rows));
        assertEquals("没有更多荒料出库单了", latestToast());

        clickRow(rows, no);
        BlockOutStoreListDetailActivity detail = followStartedActivity(BlockOutStoreListDetailActivity.class);
        ListView blocks = (ListView) detail.findViewById(R.id.mt_os_items);
        waitUntil("the order's blocks", () -> blocks.getAdapter().getCount() == 1);
        clickRow(blocks, "2000×1000×1500(mm)");
        BlockOutStoreFinishActivity block = followStartedActivity(BlockOutStoreFinishActivity.class);
        assertEquals(no, text(block, R.id.related_list_id));
        assertEquals("3立方米", text(block, R.id.volume_input));

        // 撤销并修改: the revoke opens the order's edit screen, its form shown.
        TestSession.click(detail, R.id.btn_check_on);
        clickText(latestDialog(), "确定");
        waitUntil("the revoke", detail::isFinishing);
        BlockOutStoreListEditActivity edit = followStartedActivity(BlockOutStoreListEditActivity.class);
        assertTrue(edit.findViewById(R.id.statusTitle).isShown());
        assertEquals("出库状态", text(edit, R.id.statusTitle));

        openBlockMenu(data.account.home, "荒料库存");
        ListView stock = listOf(followStartedActivity(BlockListActivity.class), R.id.list_view);
        waitUntil("the stock list", () -> rowTexts(stock).contains(data.material));
        assertEquals(Arrays.asList(data.material, "大理石", data.store, "2颗", "7.5m³"), rowTexts(stock));
    }

    @Test
    public void theNotifiedOrderShowsItsBlocksAndTotals() {
        BlockData data = newCompanyWithBasicData();
        inStoreBlocks(data, "2000", "3000");
        String no = outStoreBlocks(data, "3*1*1.5(m)");
        // as the message list opens a "block_outbound" notification
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlockOutStoreListNotifyDetailActivity.class);
        intent.putExtra("LIST_ID", no);
        BlockOutStoreListNotifyDetailActivity notified = Robolectric.buildActivity(BlockOutStoreListNotifyDetailActivity.class, intent).setup().get();
        ListView blocks = (ListView) notified.findViewById(R.id.master_listview);
        waitUntil("the order's blocks", () -> blocks.getAdapter().getCount() == 1);
        assertEquals(no, text(notified, R.id.slave_list_id));
        assertEquals("销售出库", text(notified, R.id.outstore_type));
        assertEquals("1颗", text(notified, R.id.countValueView));
        assertEquals("4.5m³", text(notified, R.id.tv_totalVolum));
        assertTrue(rowTexts(blocks).contains("3000×1000×1500(mm)"));
    }
}
