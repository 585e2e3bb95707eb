package com.ixrelio.www.instoremgr.plate;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.checkstore.*;
import com.ixrelio.www.outstoremgr.plate.*;
import com.ixrelio.www.push.PlateOutStoreListNotifyDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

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

    static void show(String name, Activity a) {
        System.out.println("SCREEN " + name + " " + visibleTexts(a.getWindow().getDecorView()));
    }

    @Test
    public void explore() throws Exception {
        PlateData data = newCompanyWithBasicData();
        inStoreTie(data, 5, "2400", "1200");
        PlateOutStoreListDetailActivity detail = outStoreTie(data);
        String no = "";
        try {
            no = ((TextView) detail.findViewById(R.id.tv_list_id)).getText().toString();
            AdapterView<?> ties = (AdapterView<?>) detail.findViewById(R.id.detail_list_view);
            waitUntil("ties", () -> ties.getCount() > 0);
            System.out.println("DETAILROWS " + rowTexts(ties));
            ties.performItemClick(ties.getAdapter().getView(0, null, ties), 0, 0);
            idle();
            PlateOutStoreFinishByTieActivity fin = followStartedActivity(PlateOutStoreFinishByTieActivity.class);
            idle();
            show("FINTIE", fin);
            dump(fin.getWindow().getDecorView(), "");
        } catch (Throwable t) { t.printStackTrace(System.out); }
        try {
            openPlateMenu(data.account.home, "大板出库");
            PlateOutStoreListActivity list = followStartedActivity(PlateOutStoreListActivity.class);
            AdapterView<?> rows = pullList(list, R.id.listview);
            final String n = no;
            waitUntil("rows", () -> rowTexts(rows).contains(n));
            System.out.println("OLISTROWS " + rowTexts(rows));
        } catch (Throwable t) { t.printStackTrace(System.out); }
        try {
            Intent intent = new Intent(RuntimeEnvironmentHolder.app(), PlateOutStoreListNotifyDetailActivity.class);
            intent.putExtra("LIST_ID", no);
            PlateOutStoreListNotifyDetailActivity notify = Robolectric.buildActivity(PlateOutStoreListNotifyDetailActivity.class, intent).setup().get();
            waitUntil("x", () -> true);
            idle();
            show("NOTIFY", notify);
            dump(notify.getWindow().getDecorView(), "");
        } catch (Throwable t) { t.printStackTrace(System.out); }
        try {
            tapAndConfirm(detail, R.id.btn_filter_on, "确定要取消该单据？");
            PlateOutStoreListEditActivity edit = awaitStartedActivity(PlateOutStoreListEditActivity.class);
            idle();
            show("OEDIT", edit);
            dump(edit.getWindow().getDecorView(), "");
        } catch (Throwable t) { t.printStackTrace(System.out); }
        try {
            openPlateMenu(data.account.home, "大板盘点");
            PlateCheckListActivity checks = followStartedActivity(PlateCheckListActivity.class);
            show("CHECKS", checks);
            dump(checks.getWindow().getDecorView(), "");
            TestSession.click(checks, R.id.add_text);
            PlateCheckActivity check = followStartedActivity(PlateCheckActivity.class);
            show("CHECK", check);
            dump(check.getWindow().getDecorView(), "");
            TestSession.click(check, R.id.submit);
            chooseInDialog(data.store);
            TestSession.click(check, R.id.start_check);
            PlateCheckListDetailActivity cd = awaitStartedActivity(PlateCheckListDetailActivity.class);
            idle();
            show("CHECKDETAIL", cd);
            dump(cd.getWindow().getDecorView(), "");
        } catch (Throwable t) { t.printStackTrace(System.out); }
    }

    static final class RuntimeEnvironmentHolder {
        static android.app.Application app() { return org.robolectric.RuntimeEnvironment.getApplication(); }
    }
}
