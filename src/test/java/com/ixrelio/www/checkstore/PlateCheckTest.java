package com.ixrelio.www.checkstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.AdapterView;
import android.widget.EditText;

import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.instoremgr.plate.PlateTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Plate stock checks (大板盘点): a new check, its counted pieces, the list of checks. */
public class PlateCheckTest extends PlateTestBase {

    @Test
    public void aCheckRecordsTheCountedPieces() {
        PlateData data = newCompanyWithBasicData();
        inStoreTie(data, 5, "2400", "1200");
        PlateCheckListActivity checks = openChecks(data);
        PlateCheckActivity check = newCheck(checks);
        TestSession.click(check, R.id.submit);
        chooseInDialog(data.store);
        TestSession.click(check, R.id.start_check);
        waitWithClock("the check's detail", () ->
                shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PlateCheckListDetailActivity detail = followStartedActivity(PlateCheckListDetailActivity.class);
        AdapterView<?> items = (AdapterView<?>) detail.findViewById(R.id.list);
        waitWithClock("the tie to count", () -> rowTexts(items).contains(data.material));
        assertTrue(rowTexts(items).toString(), rowTexts(items).containsAll(Arrays.asList("5", "正常")));

        items.getAdapter().getView(0, null, items).findViewById(R.id.checkCountedEdit).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.diaog_editor)).setText("4");
        dialog.findViewById(R.id.btn_submit).performClick();
        waitWithClock("the counted pieces", () -> rowTexts(items).contains("4"));
        assertTrue(rowTexts(items).toString(), !rowTexts(items).contains("正常"));

        AdapterView<?> rows = pullList(checks, R.id.plate_check_list);
        waitWithClock("the check in the list", () -> rowTexts(rows).contains(data.store));
    }

    @Test
    public void aCheckNeedsAConditionAndStockToCount() {
        PlateData data = newCompanyWithBasicData();
        PlateCheckActivity check = newCheck(openChecks(data));
        TestSession.click(check, R.id.start_check);
        assertEquals("请输入至少一项盘点条件！", latestToast());
        TestSession.click(check, R.id.submit);
        chooseInDialog(data.store);
        TestSession.click(check, R.id.start_check);
        waitUntil("the answer", () -> ShadowToast.showedToast("找不到相对应的库存，请重新选择盘点条件！"));
        assertTrue(check.submitButton.isEnabled());
    }

    private static PlateCheckListActivity openChecks(PlateData data) {
        openPlateMenu(data.account.home, "大板盘点");
        return followStartedActivity(PlateCheckListActivity.class);
    }

    private static PlateCheckActivity newCheck(PlateCheckListActivity checks) {
        TestSession.click(checks, R.id.add_text);
        return followStartedActivity(PlateCheckActivity.class);
    }
}
