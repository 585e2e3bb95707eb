package com.ixrelio.www.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.instoremgr.plate.PlateTestBase;

import org.junit.Test;

/**
 * An inquiry for plates of a tie in stock: the form's 物料信息 lists the storehouse's ties
 * (CheckPlateInfoByInquiryActivity), a tie's pieces are picked (PlateSelectByInquiryActivity), and
 * the picked pieces' area becomes the inquiry's quantity.
 */
public class PlateInquiryTest extends PlateTestBase {

    @Test
    public void pickedPiecesGiveTheQuantityOfAPlateInquiry() {
        PlateData data = newCompanyWithBasicData();
        inStoreTie(data, 5, "2400", "1200");
        InquireActivity inquiries = InquiryTest.openInquiries(data.account.home);
        CreateInquiryActivity form = InquiryTest.openNewInquiry(inquiries);
        String customer = "陈老板" + TestSession.unique();
        InquiryTest.chooseNewCustomer(form, customer);
        InquiryTest.chooseMaterial(form, data.material);
        TestSession.click(form, R.id.is_daban);

        TestSession.click(form, R.id.daban_input);
        CheckPlateInfoByInquiryActivity ties = followStartedActivity(CheckPlateInfoByInquiryActivity.class);
        PlateSelectByInquiryActivity pieces = openTie(ties, data.material);
        TestSession.click(pieces, R.id.top_line1_btnRight);
        assertEquals("至少选择一片", latestToast());
        pick(pieces, ties, "1", "2", "3", "4", "5");
        TestSession.click(ties, R.id.tv_confirm);
        returnResult(ties, form);
        // All five pieces of 2400 x 1200 mm, ticked one by one: the whole tie, 14.40 m².
        assertEquals("14.40", text(form, R.id.area_sum_edt));

        // Reopened: the tie cut down to two pieces, then a third added to them: 8.64 m².
        TestSession.click(form, R.id.daban_input);
        ties = followStartedActivity(CheckPlateInfoByInquiryActivity.class);
        pick(openTie(ties, data.material), ties, "3", "4", "5");
        pick(openTie(ties, data.material), ties, "3");
        TestSession.click(ties, R.id.tv_confirm);
        returnResult(ties, form);
        assertEquals("8.64", text(form, R.id.area_sum_edt));
        type(form, R.id.right_price, "260");
        TestSession.click(form, R.id.status);
        waitUntil("the inquiry to be saved", form::isFinishing);
        returnResult(form, inquiries);
        assertTrue(rowTexts(InquiryTest.list(inquiries)).toString(),
                rowTexts(InquiryTest.list(inquiries)).contains("8.64m²"));
    }

    @Test
    public void tiesPickedBeforeAPullDownStayPickedOnceEach() {
        PlateData data = newCompanyWithBasicData();
        inStoreTie(data, 1, "1000", "1000");
        inStoreTie(data, 2, "1000", "1000");
        inStoreTie(data, 3, "1000", "1000");
        CreateInquiryActivity form = newPlateInquiry(data);
        TestSession.click(form, R.id.daban_input);
        CheckPlateInfoByInquiryActivity ties = followStartedActivity(CheckPlateInfoByInquiryActivity.class);
        AdapterView<?> rows = pullList(ties, R.id.pull_to_refresh_listview);
        waitUntil("the ties in stock", () -> rowTexts(rows).contains("总数:3片"));
        tickRow(rows, "总数:3片", R.id.iv_select);
        TestSession.click(ties, R.id.tv_confirm);
        returnResult(ties, form);
        assertEquals("3.00", text(form, R.id.area_sum_edt));

        // Reopened, the two-piece tie is picked too; the one-piece tie ahead of both is taken out
        // of stock, and the list pulled down: each picked tie counts once.
        TestSession.click(form, R.id.daban_input);
        CheckPlateInfoByInquiryActivity again = followStartedActivity(CheckPlateInfoByInquiryActivity.class);
        AdapterView<?> list = pullList(again, R.id.pull_to_refresh_listview);
        waitUntil("the ties in stock", () -> rowTexts(list).contains("总数:1片"));
        tickRow(list, "总数:2片", R.id.iv_select);
        outStoreTie(data);
        ((PullToRefreshListView) again.findViewById(R.id.pull_to_refresh_listview)).setRefreshing();
        waitWithClock("the pulled list", () -> !rowTexts(list).contains("总数:1片"));
        TestSession.click(again, R.id.tv_confirm);
        returnResult(again, form);
        assertEquals("5.00", text(form, R.id.area_sum_edt));
    }

    @Test
    public void piecesPickedFromOneTieStayWhenAnotherTieIsTakenWhole() {
        PlateData data = newCompanyWithBasicData();
        inStoreTie(data, 5, "2400", "1200");
        inStoreTie(data, 1, "1000", "1000");
        CreateInquiryActivity form = newPlateInquiry(data);
        TestSession.click(form, R.id.daban_input);
        CheckPlateInfoByInquiryActivity ties = followStartedActivity(CheckPlateInfoByInquiryActivity.class);
        pick(openTie(ties, data.material), ties, "1", "2");
        tickRow(pullList(ties, R.id.pull_to_refresh_listview), "总数:1片", R.id.iv_select);
        TestSession.click(ties, R.id.tv_confirm);
        returnResult(ties, form);
        // Two pieces of 2400 x 1200 mm and the whole tie of one 1000 x 1000 mm piece: 6.76 m².
        assertEquals("6.76", text(form, R.id.area_sum_edt));
    }

    /** Opens a new inquiry for the material's plates, for a new customer. */
    private static CreateInquiryActivity newPlateInquiry(PlateData data) {
        CreateInquiryActivity form = InquiryTest.openNewInquiry(InquiryTest.openInquiries(data.account.home));
        InquiryTest.chooseNewCustomer(form, "陈老板" + TestSession.unique());
        InquiryTest.chooseMaterial(form, data.material);
        TestSession.click(form, R.id.is_daban);
        return form;
    }

    /** On the ties screen, opens the material's tie and waits for its five pieces. */
    private static PlateSelectByInquiryActivity openTie(CheckPlateInfoByInquiryActivity ties, String material) {
        AdapterView<?> tieList = pullList(ties, R.id.pull_to_refresh_listview);
        waitUntil("the ties in stock", () -> rowTexts(tieList).contains("物料名:" + material));
        clickRow(tieList, "物料名:" + material);
        PlateSelectByInquiryActivity pieces = followStartedActivity(PlateSelectByInquiryActivity.class);
        waitUntil("the tie's pieces", () -> pieceList(pieces).getAdapter().getCount() == 5);
        return pieces;
    }

    /** Ticks (or unticks) these pieces, confirms, and hands the pick back to the ties screen. */
    private static void pick(PlateSelectByInquiryActivity pieces, CheckPlateInfoByInquiryActivity ties, String... rows) {
        for (String row : rows) {
            tickRow(pieceList(pieces), row, R.id.select_check);
        }
        TestSession.click(pieces, R.id.top_line1_btnRight);
        returnResult(pieces, ties);
    }

    private static ListView pieceList(PlateSelectByInquiryActivity pieces) {
        return (ListView) visibleView(pieces.getWindow().getDecorView(), R.id.list);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((android.widget.TextView) visibleView(activity.getWindow().getDecorView(), id)).getText().toString();
    }
}
