package com.ixrelio.www.outstoremgr.block;

import android.widget.CheckBox;
import android.widget.ListView;

import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.instoremgr.block.BlockTestBase;

import org.junit.Test;

public class BlockOutStoreTest extends BlockTestBase {

    static void dump(android.view.View v, String ind) {
        String t = v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "";
        String id = "";
        if (v.getId() > 0) { try { id = v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { id = "" + v.getId(); } }
        System.out.println("V " + ind + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + t);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), ind + "  ");
        }
    }

    @Test
    public void explore() {
        BlockData data = newCompanyWithBasicData();
        inStoreBlocks(data, "2000", "3000");
        openBlockMenu(data.account.home, "荒料出库");
        BlockOutStoreListActivity list = followStartedActivity(BlockOutStoreListActivity.class);
        dump(list.getWindow().getDecorView(), "");
        list.findViewById(R.id.tv_right).performClick();
        idle();
        BlockOutStoreActivity out = followStartedActivity(BlockOutStoreActivity.class);
        dump(out.getWindow().getDecorView(), "");
        out.findViewById(R.id.store_select_icon).performClick();
        idle();
        chooseInDialog(data.store);
        out.findViewById(R.id.tv_select_block).performClick();
        idle();
        BlockSearchListActivity search = followStartedActivity(BlockSearchListActivity.class);
        ListView rows = listOf(search, R.id.refresh_list);
        waitUntil("rows", () -> rows.getAdapter().getCount() > 2);
        dump(search.getWindow().getDecorView(), "");
        android.view.View row = rows.getAdapter().getView(1, null, rows);
        ((CheckBox) row.findViewById(R.id.plate_checkbox)).setChecked(true);
        search.findViewById(R.id.right_button_id).performClick();
        idle();
        returnResult(search, out);
        dump(out.getWindow().getDecorView(), "");
        out.findViewById(R.id.save_button).performClick();
        idle();
        System.out.println("TOAST " + latestToast());
        BlockOutStoreListDetailActivity detail = awaitStartedActivity(BlockOutStoreListDetailActivity.class);
        dump(detail.getWindow().getDecorView(), "");
    }
}
