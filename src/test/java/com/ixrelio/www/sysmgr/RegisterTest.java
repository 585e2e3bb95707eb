package com.ixrelio.www.sysmgr;

import static org.junit.Assert.assertEquals;

import com.ixrelio.www.AppTestBase;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.model.StoneUser;

import org.junit.Test;

/** Job 3: a new company admin registers from the login screen and ends logged in on home. */
public class RegisterTest extends AppTestBase {

    @Test
    public void newAdminRegistersAndIsLoggedIn() {
        TestSession.Account account = TestSession.registerAndLogIn();

        StoneUser user = TestSession.loggedInUser(account.home);
        assertEquals(account.userCode, user.getUserCode());
        assertEquals(account.phone, user.getUserPhone());
    }
}
