package com.ixrelio.www.sysmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.ixrelio.www.AppTestBase;
import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Roles and their rights (系统管理 - 角色管理, 权限管理). */
public class RoleTest extends AppTestBase {

    @Test
    public void adminCreatesARoleAndGrantsItRights() {
        RoleActivity roles = openRoles();
        String name = "仓管" + TestSession.unique();

        AddRoleActivity add = addRole(roles, name);
        waitUntil("the offer to grant rights", () -> dialogShows("是否立刻前往分配权限？"));
        latestDialog().findViewById(R.id.confirm_btn).performClick();
        AuthorityActivity rights = followStartedActivity(AuthorityActivity.class);
        tick(rights, "基础数据", "仓库管理");
        tick(rights, "基础数据", "物料列表");
        rights.findViewById(R.id.title_right_btn).performClick();
        waitUntil("the rights to be saved", rights::isFinishing);
        assertEquals("配置权限成功", latestToast());
        returnResult(rights, add);
        assertTrue(add.isFinishing());

        resume(roles);
        assertTrue(rowTexts(list(roles)).contains(name));
        clickRow(list(roles), name);
        AuthorityActivity again = followStartedActivity(AuthorityActivity.class);
        assertEquals(name, ((android.widget.Spinner) again.findViewById(R.id.role_spinner)).getSelectedItem());
        assertTrue(ticked(again, "基础数据", "仓库管理"));
        assertTrue(ticked(again, "基础数据", "物料列表"));
        assertFalse(ticked(again, "基础数据", "数据字典"));

        // A change is undone by 取消 and kept by 保存, which leaves the screen open.
        tick(again, "基础数据", "物料列表");
        again.findViewById(R.id.title_left_text).performClick();
        assertTrue(ticked(again, "基础数据", "物料列表"));
        tick(again, "基础数据", "物料列表");
        ShadowToast.reset();
        again.findViewById(R.id.btn_save).performClick();
        waitUntil("the rights to be saved", () -> ShadowToast.showedToast("配置权限成功"));
        assertFalse(again.isFinishing());
        clickRow(list(roles), name);
        AuthorityActivity reopened = followStartedActivity(AuthorityActivity.class);
        assertFalse(ticked(reopened, "基础数据", "物料列表"));
        assertTrue(ticked(reopened, "基础数据", "仓库管理"));
    }

    @Test
    public void namesAreCheckedAndTheAdminRoleIsKept() {
        RoleActivity roles = openRoles();
        long n = TestSession.unique();
        clickRow(list(roles), "管理员");
        assertEquals("管理员拥有所有权限，不用再分配啦~", latestToast());
        rowShowing(list(roles), "管理员").findViewById(R.id.view_role).performClick();
        assertEquals("管理员不可编辑~", latestToast());
        rowShowing(list(roles), "管理员").findViewById(R.id.role_search_icon).performClick();
        assertEquals("管理员角色不可删除！", latestToast());

        AddRoleActivity add = addRole(roles, "");
        assertEquals("角色名称不能为空！", latestToast());
        ((EditText) add.findViewById(R.id.role_name)).setText("管理员");
        add.findViewById(R.id.title_right_text).performClick();
        assertEquals("角色名称不能重复！", latestToast());

        for (String name : new String[] {"质检" + n, "销售" + n}) {
            AddRoleActivity another = addRole(roles, name);
            waitUntil("the offer to grant rights", () -> dialogShows("是否立刻前往分配权限？"));
            latestDialog().findViewById(R.id.left_btn).performClick();
            assertTrue(another.isFinishing());
        }
        resume(roles);

        rowShowing(list(roles), "质检" + n).findViewById(R.id.view_role).performClick();
        EditRoleActivity edit = followStartedActivity(EditRoleActivity.class);
        ((EditText) edit.findViewById(R.id.role_name_edit)).setText("销售" + n);
        edit.findViewById(R.id.save_button).performClick();
        assertEquals("已经存在该角色！", latestToast());
        ((EditText) edit.findViewById(R.id.role_name_edit)).setText("质检主管" + n);
        edit.findViewById(R.id.save_button).performClick();
        waitUntil("the role to be renamed", edit::isFinishing);
        resume(roles);
        assertTrue(rowTexts(list(roles)).contains("质检主管" + n));

        rowShowing(list(roles), "质检主管" + n).findViewById(R.id.role_search_icon).performClick();
        latestDialog().findViewById(R.id.confirm_btn).performClick();
        waitUntil("the role to go", () -> !rowTexts(list(roles)).contains("质检主管" + n));
        assertTrue(rowTexts(list(roles)).contains("销售" + n));
    }

    private static RoleActivity openRoles() {
        TestSession.Account account = TestSession.registerAndLogIn();
        TestSession.startStockTrial(account.home);
        openMenu(account.home, "系统管理", "角色管理");
        return followStartedActivity(RoleActivity.class);
    }

    /** Opens 创建角色, types the name and saves. */
    private static AddRoleActivity addRole(RoleActivity roles, String name) {
        roles.findViewById(R.id.add_button).performClick();
        AddRoleActivity add = followStartedActivity(AddRoleActivity.class);
        ((EditText) add.findViewById(R.id.role_name)).setText(name);
        add.findViewById(R.id.title_right_text).performClick();
        idle();
        return add;
    }

    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && visibleTexts(dialog.getWindow().getDecorView()).contains(text);
    }

    /** Taps the right's row under its module in the rights tree. */
    private static void tick(AuthorityActivity screen, String module, String right) {
        ExpandableListView tree = screen.authorityList;
        int[] at = find(tree, module, right);
        tree.expandGroup(at[0]);
        int flat = tree.getFlatListPosition(ExpandableListView.getPackedPositionForChild(at[0], at[1]));
        View row = tree.getExpandableListAdapter().getChildView(at[0], at[1], false, null, tree);
        tree.performItemClick(row, flat, at[1]);
        idle();
    }

    private static boolean ticked(AuthorityActivity screen, String module, String right) {
        ExpandableListView tree = screen.authorityList;
        int[] at = find(tree, module, right);
        View row = tree.getExpandableListAdapter().getChildView(at[0], at[1], false, null, tree);
        return ((CheckBox) row.findViewById(R.id.textCheck)).isChecked();
    }

    /** The group and child positions of the right under its module. */
    private static int[] find(ExpandableListView tree, String module, String right) {
        ExpandableListAdapter adapter = tree.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            if (visibleTexts(adapter.getGroupView(g, false, null, tree)).contains(module)) {
                for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                    if (visibleTexts(adapter.getChildView(g, c, false, null, tree)).contains(right)) {
                        return new int[] {g, c};
                    }
                }
            }
        }
        throw new AssertionError("no right " + module + " - " + right);
    }

    private static AdapterView<?> list(RoleActivity roles) {
        return (AdapterView<?>) roles.findViewById(R.id.role_listview);
    }
}
