package com.ixrelio.www.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelio.contentobj.StoneAuthority;
import com.ixrelio.contentobj.StoneRole;
import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.api.AppSettings;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.channelmgr.ParentDetailActivity;
import com.ixrelio.www.sysmgr.AccountActivity;
import com.ixrelio.www.sysmgr.EditUserActivity;
import com.ixrelio.www.sysmgr.UserInfoActivity;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.DataSync;
import com.ixrelio.www.utils.Md5Util;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

/**
 * The workmates of a company (用户管理 and the colleagues among the contacts), and the
 * home menu that follows the rights of a workmate's role.
 */
public class WorkmateTest extends SocialTestBase {

    @Test
    public void adminEditsAWorkmateWhoIsAmongTheColleagues() {
        TestSession.Account admin = TestSession.registerAndLogIn();
        TestSession.startStockTrial(admin.home);
        long n = TestSession.unique();
        createWorkmate("staff" + n, "小李" + n);

        EditUserActivity edit = openWorkmate(admin.home, "小李" + n);
        ((EditText) edit.findViewById(R.id.name_text)).setText("李工" + n);
        ((EditText) edit.findViewById(R.id.email_text)).setText("li.stone");
        edit.findViewById(R.id.title_comfirm_btn).performClick();
        assertEquals("邮箱格式不正确", latestToast());
        ((EditText) edit.findViewById(R.id.email_text)).setText("li@stone.example");
        edit.findViewById(R.id.title_comfirm_btn).performClick();
        waitUntil("the workmate to be saved", edit::isFinishing);
        assertEquals("修改成功", latestToast());

        ListView colleagues = openColleagues(admin.home);
        waitUntil("the colleagues", () -> rowTexts(colleagues).contains("李工" + n));
        assertFalse(rowTexts(colleagues).contains("管理员" + admin.userCode));
    }

    @Test
    public void aWorkmateSeesTheMenusOfHisRoleOnly() {
        TestSession.Account admin = TestSession.registerAndLogIn();
        TestSession.startStockTrial(admin.home);
        long n = TestSession.unique();
        createWorkmate("staff" + n, "小王" + n);
        createRole("库管" + n, "仓库管理", "物料列表");

        EditUserActivity edit = openWorkmate(admin.home, "小王" + n);
        edit.findViewById(R.id.role_text).performClick();
        clickRow((AdapterView<?>) latestDialog().findViewById(R.id.common_list), "库管" + n);
        latestDialog().findViewById(R.id.confirm_btn).performClick();
        assertEquals("库管" + n, ((TextView) edit.findViewById(R.id.role_text)).getText().toString());
        edit.findViewById(R.id.title_comfirm_btn).performClick();
        waitUntil("the workmate to be saved", edit::isFinishing);

        TestSession.logOut(admin.home);
        TestSession.logIn(TestSession.openLogin(admin.home), "staff" + n, "staff123");
        TestSession.click(admin.home, R.id.id_indicator_three);
        AdapterView<?> menu = (AdapterView<?>) visibleView(admin.home.getWindow().getDecorView(), R.id.home_manager_gridview);
        waitUntil("the workmate's menu", () -> rowTexts(menu).contains("基础数据") && !rowTexts(menu).contains("系统管理"));
        assertFalse(rowTexts(menu).toString(), rowTexts(menu).contains("荒料管理"));
        clickRow(menu, "基础数据");
        ParentDetailActivity module = followStartedActivity(ParentDetailActivity.class);
        List<String> items = rowTexts((AdapterView<?>) visibleView(module.getWindow().getDecorView(), R.id.gv));
        assertTrue(items.toString(), items.contains("仓库管理") && items.contains("物料列表") && !items.contains("数据字典"));
    }

    /** From 系统管理 - 用户管理: the workmate's page, then its 编辑资料. */
    private static EditUserActivity openWorkmate(HomeActivity home, String name) {
        openMenu(home, "系统管理", "用户管理");
        AccountActivity accounts = followStartedActivity(AccountActivity.class);
        View screen = accounts.getWindow().getDecorView();
        ListView users = ((PullToRefreshListView) visibleView(screen, R.id.searchlist)).getRefreshableView();
        waitUntil("the workmate in the list", () -> rowTexts(users).contains(name));
        clickRow(users, name);
        UserInfoActivity info = followStartedActivity(UserInfoActivity.class);
        TestSession.click(info, R.id.user_change_message);
        return followStartedActivity(EditUserActivity.class);
    }

    /** The chat history's contacts, then 同事. */
    private static ListView openColleagues(HomeActivity home) {
        ChatHistoryActivity chats = openChats(home);
        ListView contacts = tab(chats, 1);
        waitUntil("the contacts", () -> rowTexts(contacts).contains("同事"));
        clickRow(contacts, "同事");
        WorkmateListActivity workmates = followStartedActivity(WorkmateListActivity.class);
        return (ListView) visibleView(workmates.getWindow().getDecorView(), R.id.list);
    }

    /** A workmate account of the admin's company with the password staff123 (as 用户管理 adds it). */
    private static void createWorkmate(String userCode, String name) {
        answer(l -> ServerApi.getInstance().createUser(userCode, Md5Util.md5("staff123"), name, "", "", "", "", "", l));
    }

    /**
     * A role with some rights of a module (as the rights screen grants them: without the module's
     * own code), taken into the app by its data sync.
     */
    private static void createRole(String name, String... rights) throws AssertionError {
        try {
            JSONObject role = new JSONObject(answer(l -> ServerApi.getInstance().createRole(name, "", "", "", l)));
            StringBuilder codes = new StringBuilder();
            for (String right : rights) {
                codes.append(codes.length() > 0 ? "," : "").append(ActiveRecordHelper.getInstance()
                        .queryFirst(StoneAuthority.class, "authorityName=?", right).getAuthorityCode());
            }
            answer(l -> ServerApi.getInstance().editRoleMenu(role.optString("ROLE_CODE"), codes.toString(),
                    role.optString("REC"), l));
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        DataSync.getInstance().syncAll(app, AppSettings.getInstance().getLoginUser(app));
        waitUntil("the role in the app", () -> ActiveRecordHelper.getInstance()
                .queryFirst(StoneRole.class, "roleName=?", name) != null);
    }

    private interface Request {
        void send(ResponseListener listener);
    }

    /** Sends the request as the logged-in user; returns the reply's Data. */
    private static String answer(Request request) {
        final ResponseData[] reply = new ResponseData[1];
        request.send(data -> reply[0] = data);
        waitUntil("the server's answer", () -> reply[0] != null);
        assertTrue(reply[0].error, reply[0].success);
        return reply[0].data;
    }
}
