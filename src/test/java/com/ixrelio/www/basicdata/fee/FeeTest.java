package com.ixrelio.www.basicdata.fee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;
import android.widget.EditText;

import com.ixrelio.www.AppTestBase;
import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;

import org.junit.Test;

/** The fee items of basic data (基础数据 - 费用类型). */
public class FeeTest extends AppTestBase {

    @Test
    public void adminAddsRenamesAndDeletesAFeeItem() {
        FeeActivity fees = openFees();
        long n = TestSession.unique();

        AddFeeActivity add = openAdd(fees);
        type(add, "运费" + n);
        add.findViewById(R.id.confirm).performClick();
        waitUntil("the fee to be added", add::isFinishing);
        returnResult(add, fees);
        assertTrue(rowTexts(list(fees)).contains("运费" + n));

        clickRow(list(fees), "运费" + n);
        AddFeeActivity edit = followStartedActivity(AddFeeActivity.class);
        type(edit, "短途运费" + n);
        edit.findViewById(R.id.update_btn).performClick();
        latestDialog().findViewById(R.id.confirm_btn).performClick();
        waitUntil("the fee to be renamed", edit::isFinishing);
        returnResult(edit, fees);
        assertTrue(rowTexts(list(fees)).contains("短途运费" + n));

        clickRow(list(fees), "短途运费" + n);
        AddFeeActivity delete = followStartedActivity(AddFeeActivity.class);
        delete.findViewById(R.id.delete).performClick();
        latestDialog().findViewById(R.id.confirm_btn).performClick();
        waitUntil("the fee to be deleted", delete::isFinishing);
        returnResult(delete, fees);
        assertFalse(rowTexts(list(fees)).contains("短途运费" + n));
    }

    @Test
    public void emptyAndRepeatedNamesAreRefused() {
        FeeActivity fees = openFees();
        long n = TestSession.unique();
        AddFeeActivity add = openAdd(fees);
        type(add, "  ");
        add.findViewById(R.id.confirm).performClick();
        assertEquals("费用名称不能为空", latestToast());

        type(add, "装车费" + n);
        add.findViewById(R.id.confirm).performClick();
        waitUntil("the fee to be added", add::isFinishing);
        returnResult(add, fees);

        AddFeeActivity again = openAdd(fees);
        type(again, "装车费" + n);
        again.findViewById(R.id.confirm).performClick();
        assertEquals("已经存在该项费用", latestToast());
        assertFalse(again.isFinishing());
    }

    private static FeeActivity openFees() {
        TestSession.Account account = TestSession.registerAndLogIn();
        TestSession.startStockTrial(account.home);
        openMenu(account.home, "基础数据", "费用类型");
        return followStartedActivity(FeeActivity.class);
    }

    private static AddFeeActivity openAdd(FeeActivity fees) {
        fees.findViewById(R.id.more).performClick();
        return followStartedActivity(AddFeeActivity.class);
    }

    private static void type(AddFeeActivity screen, String name) {
        ((EditText) screen.findViewById(R.id.input)).setText(name);
    }

    private static AdapterView<?> list(FeeActivity fees) {
        return (AdapterView<?>) fees.findViewById(R.id.nodataList);
    }
}
