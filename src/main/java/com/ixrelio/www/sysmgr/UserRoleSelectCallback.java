/*
 * Shows the chosen role name, or a fixed placeholder when the name is empty, and stores the role
 * code on the activity unchanged, even when empty.
 */
package com.ixrelio.www.sysmgr;

import com.ixrelio.www.utils.TwoStringCallback;

// 更换至新角色
class UserRoleSelectCallback implements TwoStringCallback {

    final EditUserActivity activity;

    UserRoleSelectCallback(EditUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(String roleName, String roleCode) {
        activity.roleText.setText(roleName.equals("") ? "未添加任何角色" : roleName);
        activity.roleCode = roleCode;
    }

}
