package com.ixrelio.www.sysmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrelio.www.AppTestBase;
import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.activity.BecomeCompanyActivity;
import com.ixrelio.www.activity.CreatOfficeActivity;
import com.ixrelio.www.activity.OfficeMaintenceActivity;
import com.ixrelio.www.api.AppSettings;
import com.ixrelio.www.model.TitleBarStyleCompat;
import com.ixrelio.www.webkit.HtmlBasicActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The company of the logged-in admin (organisation, company name, the company offer). */
public class OfficeTest extends AppTestBase {

    @Test
    public void adminRenamesTheCompany() {
        TestSession.Account account = TestSession.registerAndLogIn();
        waitUntil("the company in the app", () -> AppSettings.getInstance().getStoneOffice(account.home) != null);
        OfficeMaintenceActivity office = open(account.home, OfficeMaintenceActivity.class);
        assertEquals(account.company, text(office, R.id.text_id));
        TestSession.click(office, R.id.header_right_button);
        CreatOfficeActivity create = followStartedActivity(CreatOfficeActivity.class);
        assertEquals("创建组织", text(create, R.id.txtTitle));

        EditOfficActivity edit = open(account.home, EditOfficActivity.class);
        assertEquals(account.company, text(edit, R.id.offic_name_edit));
        ((EditText) edit.findViewById(R.id.offic_name_edit)).setText("  ");
        TestSession.click(edit, R.id.title_comfirm_btn);
        assertEquals("公司名称不可为空", latestToast());
        ((EditText) edit.findViewById(R.id.offic_name_edit)).setText("新" + account.company);
        TestSession.click(edit, R.id.title_comfirm_btn);
        waitUntil("the company to be renamed", edit::isFinishing);
        assertEquals("修改成功", latestToast());
        assertEquals("新" + account.company, text(open(account.home, OfficeMaintenceActivity.class), R.id.text_id));
    }

    @Test
    public void companyOfferOpensTheCompanyPages() {
        TestSession.Account account = TestSession.registerAndLogIn();
        BecomeCompanyActivity offer = open(account.home, BecomeCompanyActivity.class);
        assertEquals(View.VISIBLE, offer.findViewById(R.id.imgHead).getVisibility());
        assertEquals(View.GONE, offer.findViewById(R.id.btnNextStep).getVisibility());
        TestSession.click(offer, R.id.txtUploadCard);
        assertTrue(offer.isFinishing());
        Intent page = followStartedActivity(HtmlBasicActivity.class).getIntent();
        assertTrue(page.getStringExtra("content_url").endsWith("/company/manageabout"));
        assertEquals("公司信息", ((TitleBarStyleCompat) page.getParcelableExtra("title_style_compat")).title);

        BecomeCompanyActivity verify = Robolectric.buildActivity(BecomeCompanyActivity.class,
                new Intent(account.home, BecomeCompanyActivity.class).putExtra("ISOFFICEAUTHEN", true)).setup().get();
        assertEquals("企业证件认证", text(verify, R.id.txtTitle));
        TestSession.click(verify, R.id.txtUploadCard);
        page = followStartedActivity(HtmlBasicActivity.class).getIntent();
        assertTrue(page.getStringExtra("content_url").endsWith("/company/manageverify"));
    }

    /** Opens a screen that no other screen of the app opens, as Android starts it. */
    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        T activity = Robolectric.buildActivity(screen, new Intent(from, screen)).setup().get();
        idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
