/*
 * Closes the role screen on click by finishing EditRoleActivity; this listener saves nothing
 * first.
 */
package com.ixrelio.www.sysmgr;

import android.view.View;

// 角色设置界面 返回按钮
class RoleBackClickListener implements View.OnClickListener {

    final EditRoleActivity activity;

    RoleBackClickListener(EditRoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
