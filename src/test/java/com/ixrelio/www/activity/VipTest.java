package com.ixrelio.www.activity;

import static org.junit.Assert.assertTrue;

import com.ixrelio.www.AppTestBase;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.model.VipDataInfo;

import org.junit.Test;

/** Job 45: the stock module's one-month trial, started from the stock tab's introduction. */
public class VipTest extends AppTestBase {

    @Test
    public void stockTrialOpensTheStockTab() {
        TestSession.Account account = TestSession.registerAndLogIn();
        TestSession.startStockTrial(account.home);

        assertTrue(VipDataInfo.get().isJXCTemVip());
    }
}
