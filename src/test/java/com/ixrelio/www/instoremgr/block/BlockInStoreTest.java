package com.ixrelio.www.instoremgr.block;

import android.widget.EditText;

import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;

import org.junit.Test;

public class BlockInStoreTest extends BlockTestBase {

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
        TestSession.Account account = TestSession.registerAndLogIn();
        TestSession.startStockTrial(account.home);
        BlockData data = createBasicData(account.home);
        openBlockMenu(account.home, "荒料入库");
        BlockInstoreListActivity list = followStartedActivity(BlockInstoreListActivity.class);
        System.out.println("LIST " + visibleTexts(list.getWindow().getDecorView()));
        TestSession.click(list, R.id.button_action);
        BlockInStoreActivity inStore = followStartedActivity(BlockInStoreActivity.class);
        TestSession.click(inStore, R.id.in_store_type_production);
        TestSession.click(inStore, R.id.choose_store);
        chooseInDialog(data.store);
        TestSession.click(inStore, R.id.rl_add_materiel);
        AddBlockMaterielActivity add = followStartedActivity(AddBlockMaterielActivity.class);
        dump(add.getWindow().getDecorView(), "");
    }
}
