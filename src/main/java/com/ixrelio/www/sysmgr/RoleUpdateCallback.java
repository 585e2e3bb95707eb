package com.ixrelio.www.sysmgr;

import org.json.JSONException;
import org.json.JSONObject;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

/**
 * Reply to the role update: once the server accepts it, the new name and description (and the
 * server's new version) are stored on the local role and the screen closes.
 */
class RoleUpdateCallback implements ResponseListener {
    final EditRoleActivity activity;
    final String roleName;
    final String description;

    RoleUpdateCallback(EditRoleActivity activity, String roleName, String description) {
        this.activity = activity;
        this.roleName = roleName;
        this.description = description;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        activity.dismissProgressView();
        if (responseData.success) {
            try {
                activity.role.setVersion(new JSONObject(responseData.data).getString("REC"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            activity.role.setRoleName(roleName);
            activity.role.setDescription(description);
            activity.role.save();
            activity.toast("修改成功");
            activity.finish();
        } else {
            activity.onErrorResult(responseData.errorCode);
        }
    }
}
