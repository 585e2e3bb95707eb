/*
 * Applies the server's reply to an office edit: on success it replaces the locally stored office
 * with the returned one, updates the cached settings and every queried StoneUser's office fields,
 * refreshes contacts, announces the change with an OfficeWrapper event and closes the activity.
 * Failure codes go to the activity's error handler.
 */
package com.ixrelio.www.sysmgr;

import com.activeandroid.query.Delete;
import com.ixrelio.contentobj.StoneOffice;
import com.ixrelio.www.api.AppSettings;
import com.ixrelio.www.event.OfficeWrapper;
import com.ixrelio.www.model.StoneUser;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.DataSync;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

// 修改公司信息的回调
class OfficeEditResponse implements ResponseListener {

    final EditOfficActivity activity;

    OfficeEditResponse(EditOfficActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        // Dismissed first so the progress view closes on every path, including failures and parse
        // errors.
        activity.dismissProgressView();
        if (responseData.success) {
            // Deletes every StoneOffice row before the new one is saved, so after a successful
            // parse the table holds only the returned office.
            new Delete().from(StoneOffice.class).execute();
            try {
                // org.json getString throws on any missing key, so one absent field skips
                // everything after it and lands in the catch below.
                JSONObject object = new JSONObject(responseData.data);
                String createUser = object.getString("CREATE_USER");
                String officeCode = object.getString("OFFICE_CODE");
                String officeName = object.getString("OFFICE_NAME");
                String telephone = object.getString("MOBILEPHONE");
                String email = object.getString("EMAIL");
                String remark = object.getString("REMARK");
                String custCode = object.getString("CUST_CODE");
                String custName = object.getString("CUST_NAME");
                String officeLogo = object.getString("IMG_PATH");
                String isRec = object.getString("REC");
                String mainBusiness = object.getString("MAIN_BUSINESS");
                String officeAddress = object.getString("ADDRESS");
                String isWechatWeb = object.getString("IS_WECHATWEB");

                StoneOffice stoneOffice = new StoneOffice(createUser, officeCode, officeName, telephone, email, remark,
                        custCode, custName, isRec, officeLogo, mainBusiness, officeAddress, isWechatWeb);
                stoneOffice.save();

                // The activity keeps this saved instance; OfficeLogoUploadCallback later edits and
                // saves activity.office.
                activity.office = stoneOffice;
                AppSettings.getInstance().saveStoneOffice(activity, stoneOffice);

                // Each StoneUser returned by the query is given the new office code and name and
                // saved one by one.
                ArrayList<StoneUser> users = (ArrayList<StoneUser>) ActiveRecordHelper.getInstance().queryList(StoneUser.class, "", new Object[]{""});
                for (int i = 0; i < users.size(); i++) {
                    users.get(i).setUserOffice(officeCode);
                    users.get(i).setUserOfficeName(officeName);
                    users.get(i).save();
                }

                DataSync.getInstance().fetchContacts();

                activity.toast("修改成功");

                // Carries the same StoneOffice instance the activity now holds, posted before
                // finish().
                OfficeWrapper wrapper = new OfficeWrapper();
                wrapper.office = activity.office;
                EventBus.getDefault().post(wrapper);
                activity.finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            activity.onErrorResult(responseData.errorCode);
        }
    }

}
