package com.ixrelio.www.instoremgr.plate;

import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;

import org.junit.Test;

public class PlateExploreTest extends PlateTestBase {

    static void dump(android.view.View v, String ind) {
        String t = v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "";
        String id = v.getId() > 0 ? safeName(v) : "";
        System.out.println("V " + ind + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility() + " h=" + v.getHeight() + t);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), ind + "  ");
        }
    }

    static String safeName(android.view.View v) {
        try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return "" + v.getId(); }
    }

    @Test
    public void explore() throws Exception {
        PlateData data = newCompanyWithBasicData();
        openPlateMenu(data.account.home, "大板入库");
        PlateInStoreListActivity list = followStartedActivity(PlateInStoreListActivity.class);
        TestSession.click(list, R.id.img_title_add_middle);
        PlateInStoreActivity inStore = followStartedActivity(PlateInStoreActivity.class);
        System.out.println("INSTORE " + visibleTexts(inStore.getWindow().getDecorView()));
        TestSession.click(inStore, R.id.plate_in_store_more);
        chooseInDialog(data.store);
        System.out.println("INSTORE2 " + visibleTexts(inStore.getWindow().getDecorView()));
        TestSession.click(inStore, R.id.plate_instore_tie_btn_u);
        AddPlateMaterielByTieActivity tie = followStartedActivity(AddPlateMaterielByTieActivity.class);
        dump(tie.getWindow().getDecorView(), "");
        type(tie, R.id.actv_add_plate_materiel_name, data.material);
        type(tie, R.id.et_add_plate_piece_num, "5");
        type(tie, R.id.et_add_plate_length, "2400");
        type(tie, R.id.et_add_plate_width, "1200");
        type(tie, R.id.et_add_plate_height, "18");
        System.out.println("TIE " + visibleTexts(tie.getWindow().getDecorView()));
        TestSession.click(tie, R.id.tv_add_title_ok);
        System.out.println("TOAST " + latestToast() + " finishing=" + tie.isFinishing());
        org.robolectric.Shadows.shadowOf(inStore).receiveResult(new android.content.Intent(inStore, AddPlateMaterielByTieActivity.class), android.app.Activity.RESULT_OK, new android.content.Intent());
        idle();
        System.out.println("INSTORE3 " + visibleTexts(inStore.getWindow().getDecorView()));
        TestSession.click(inStore, R.id.title_bar_action);
        waitUntil("saved", () -> inStore.isFinishing());
        System.out.println("TOAST " + latestToast());
        PlateInStoreListContentActivity content = followStartedActivity(PlateInStoreListContentActivity.class);
        idle();
        System.out.println("CONTENT " + visibleTexts(content.getWindow().getDecorView()));
        dump(content.getWindow().getDecorView(), "");
    }
}
