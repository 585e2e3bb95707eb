package com.ixrelio.www.settle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.activity.ContactEditActivity;
import com.ixrelio.www.activity.FeeDetailActivity;
import com.ixrelio.www.basicdata.fee.AddFeeActivity;
import com.ixrelio.www.listcenter.ReportTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A new fee, typed into the new-fee screen with its fee item and partner, shows in the
 * income and cost list; the list's fees are edited, filtered and deleted there.
 */
public class IncomeAndCostTest extends ReportTestBase {

    @Test
    public void newFeeShowsInTheIncomeAndCostList() {
        TestSession.Account a = TestSession.registerAndLogIn();
        TestSession.startStockTrial(a.home);
        long n = TestSession.unique();

        openMenu(a.home, "结算中心", "新增费用");
        NewFeeActivity fee = followStartedActivity(NewFeeActivity.class);
        TestSession.click(fee, R.id.fee_add);
        final AddFeeActivity item = followStartedActivity(AddFeeActivity.class);
        type(item, R.id.input, "运费" + n);
        TestSession.click(item, R.id.confirm);
        returnResult(item, fee);
        TestSession.click(fee, R.id.custom_add);
        final ContactEditActivity partner = followStartedActivity(ContactEditActivity.class);
        type(partner, R.id.edit_name, "车队" + n);
        TestSession.click(partner, R.id.btn_ok);
        returnResult(partner, fee);

        type(fee, R.id.quantity_edit, "30");
        type(fee, R.id.price_edit, "12.5");
        assertEquals("375", text(fee, R.id.amount_edit));
        TestSession.click(fee, R.id.pay_bill);
        TestSession.click(fee, R.id.title_right_tv);
        final IncomeAndCostActivity list = awaitStartedActivity(IncomeAndCostActivity.class);
        waitUntil("the fee list", () -> list.feeList.size() > 0);
        assertTrue(rowTexts(listView(list)).toString(),
                rowTexts(listView(list)).containsAll(Arrays.asList("运费" + n, "车队" + n, "￥375")));
    }

    @Test
    public void listFiltersEditsAndDeletesFees() {
        TestSession.Account a = TestSession.registerAndLogIn();
        TestSession.startStockTrial(a.home);
        fee("客户甲", "加工费", true, 300);
        fee("车队乙", "运费", false, 120);

        openMenu(a.home, "结算中心", "费用查询");
        final IncomeAndCostActivity list = followStartedActivity(IncomeAndCostActivity.class);
        waitUntil("the fee list", () -> list.feeList.size() == 2);
        assertEquals(Arrays.asList("运费", "车队乙", "￥120", "加工费", "客户甲", "￥300"), names(list));

        // A new fee needs its fee item.
        TestSession.click(list, R.id.widgetRightAction);
        NewFeeActivity blank = followStartedActivity(NewFeeActivity.class);
        TestSession.click(blank, R.id.title_right_tv);
        assertEquals("请选择费用项", latestToast());
        close(blank);

        // Income only.
        openDrawer(list, R.id.widgetSearchAction);
        ((Spinner) list.findViewById(R.id.spinner_contact_type)).setSelection(1);
        TestSession.click(list, R.id.drawer_search_button);
        waitUntil("the income", () -> list.feeList.size() == 1);
        assertEquals(Arrays.asList("加工费", "客户甲", "￥300"), names(list));
        openDrawer(list, R.id.widgetSearchAction);
        TestSession.click(list, R.id.drawer_reset_button);
        TestSession.click(list, R.id.drawer_search_button);
        waitUntil("all fees", () -> list.feeList.size() == 2);

        // Edited: the quantity is required; twice the quantity, twice the amount.
        clickRow(listView(list), "车队乙");
        NewFeeActivity edit = followStartedActivity(NewFeeActivity.class);
        assertEquals("修改费用", text(edit, R.id.title_left_tv));
        assertEquals("120", text(edit, R.id.price_edit));
        type(edit, R.id.quantity_edit, "");
        TestSession.click(edit, R.id.title_right_tv);
        assertEquals("请输入结算数量", latestToast());
        type(edit, R.id.quantity_edit, "2");
        assertEquals("240", text(edit, R.id.amount_edit));
        TestSession.click(edit, R.id.title_right_tv);
        returnResult(edit, list);
        assertEquals(Arrays.asList("运费", "车队乙", "￥240", "加工费", "客户甲", "￥300"), names(list));

        // Deleted after the confirmation.
        ListView rows = listView(list);
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, 2, 0);
        idle();
        visibleView(latestDialog(), R.id.confirm_btn).performClick();
        waitUntil("the deletion", () -> list.feeList.size() == 1);
        assertEquals("删除成功", latestToast());

        // The server kept both changes.
        openMenu(a.home, "结算中心", "费用查询");
        final IncomeAndCostActivity again = followStartedActivity(IncomeAndCostActivity.class);
        waitUntil("the fee list", () -> again.feeList.size() == 1 && !again.fromCache);
        assertEquals(Arrays.asList("运费", "车队乙", "￥240"), names(again));
    }

    /** The fee detail screen has its layout and no behaviour in the first commit; nothing opens it yet. */
    @Test
    public void feeDetailScreenIsDeclaredAndStarts() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeeDetailActivity.class);
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        Activity detail = Robolectric.buildActivity(FeeDetailActivity.class, intent).setup().get();
        assertEquals(1, ((ViewGroup) detail.findViewById(android.R.id.content)).getChildCount());
    }

    /** The fee item, partner and amount of each row. */
    private static List<String> names(IncomeAndCostActivity list) {
        List<String> texts = new ArrayList<String>();
        ListView rows = listView(list);
        for (int i = 1; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            texts.add(((TextView) row.findViewById(R.id.tv_fee_name)).getText().toString());
            texts.add(((TextView) row.findViewById(R.id.tv_fee_custname)).getText().toString());
            texts.add(((TextView) row.findViewById(R.id.tv_fee_amount)).getText().toString());
        }
        return texts;
    }

    private static ListView listView(IncomeAndCostActivity list) {
        return list.feeListView.getRefreshableView();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) visibleView(activity.getWindow().getDecorView(), id)).setText(text);
        idle();
    }
}
