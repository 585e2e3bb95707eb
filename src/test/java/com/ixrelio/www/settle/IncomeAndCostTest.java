package com.ixrelio.www.settle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.activity.ContactEditActivity;
import com.ixrelio.www.basicdata.fee.AddFeeActivity;
import com.ixrelio.www.listcenter.ReportTestBase;

import org.junit.Test;

/**
 * Job 31: a new fee, typed into the new-fee screen with its fee item and partner, shows in the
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
                rowTexts(listView(list)).containsAll(java.util.Arrays.asList("运费" + n, "车队" + n, "￥375")));
    }

    private static ListView listView(IncomeAndCostActivity list) {
        return list.feeListView.getRefreshableView();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) visibleView(activity.getWindow().getDecorView(), id)).setText(text);
        idle();
    }
}
