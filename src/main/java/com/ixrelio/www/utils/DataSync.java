/*
 * Keeps the local ActiveAndroid tables in step with the server and tracks when a full sync round
 * is done. syncAll sends one request per data set. Most callbacks pass a successful body, often
 * through a parse thread, to a save method here and then call notifyIfDone. notifyIfDone counts
 * finished tasks under the instance lock and, on reaching TOTAL_COMPONENT, posts a
 * SyncDoneNotifier to the main-thread handler set up by syncAll. The save methods first delete the
 * rows they replace and then build new ones from the response.
 */
package com.ixrelio.www.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.ixrelio.contentobj.StoneAuthority;
import com.ixrelio.contentobj.StoneDataDictionaryTape;
import com.ixrelio.contentobj.StoneDataDictionaryValue;
import com.ixrelio.contentobj.StoneFee;
import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.contentobj.StoneNewContact;
import com.ixrelio.contentobj.StoneRole;
import com.ixrelio.contentobj.StoneStorage;
import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.contentobj.StoneUserHobby;
import com.ixrelio.www.api.AppSettings;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.model.StoneUser;
import com.ixrelio.www.model.VipDataInfo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dortevo.framework.util.NetworkUtils;
import dortevo.framework.util.ToastUtils;

public class DataSync {
    /**
     * Built eagerly when the class loads, and the private constructor makes it the only instance.
     * The parse threads also reach it through getInstance.
     */
    private static DataSync INSTANCE = new DataSync();

    /**
     * Main-thread Handler that syncAll creates and SyncDoneNotifier sets back to null.
     * notifyIfDone posts to it, so each round needs syncAll to run first.
     */
    Handler handler;

    // number of sync tasks that must finish before the completion events are posted
    private static final int TOTAL_COMPONENT = 10;

    private DataSync() {
    }

    public static DataSync getInstance() {
        return INSTANCE;
    }

    /**
     * Deletes the stored user with the given code, builds a StoneUser from the JSON, records its
     * code in AppSettings, saves it and requests office info. Returns null when the JSON string
     * fails to parse, and by then the delete has already run.
     */
    public StoneUser saveUser(Context context, String jsonString, final String userCode) {
        StoneUser user = null;
        try {
            new Delete().from(StoneUser.class).where("userCode=?", userCode).execute();
            JSONObject object = new JSONObject(jsonString);
            user = StoneUser.Builder.build(object);
            // The code saved here is read from the parsed JSON, not taken from the userCode
            // argument used for the delete.
            AppSettings.getInstance().saveUserCode(context, user.getUserCode());
            user.save();

            ServerApi.getInstance().getOfficeInfo();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return user;

    }

    /**
     * Count of sync tasks that have finished. Parse threads and network callbacks count their task
     * through notifyIfDone, which posts the completion events only when it equals TOTAL_COMPONENT
     * exactly.
     */
    int pendingCount = 0;

    public void syncAll(Context context, StoneUser user) {
        // Made on the main looper before anything else, so SyncDoneNotifier runs on the UI thread
        // whichever thread reaches notifyIfDone. It is set even when the network check below
        // fails.
        handler = new Handler(Looper.getMainLooper());
        if(!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.show(context, "没有网络，请连接网络后重试", Toast.LENGTH_SHORT);
            return;
        }
        // 拉取用户权限
        pendingCount = 0;
        // With no user, fetchUserHobbies and loadMenus are skipped, so their two tasks are counted
        // here up front and the eight fetches below take the count from 2 to 10. With a user all
        // ten tasks run and the count goes from 0 to 10.
        if (user == null) {
            pendingCount += 2;
        } else {
            fetchUserHobbies(user);
            loadMenus(context, user);
        }

        // Each fetch only sends its request and returns. Responses arrive later, in any order, and
        // are counted through notifyIfDone.
        fetchRoles();
        fetchAuthorities();
        fetchStorehouses();
        fetchMaterials();
        fetchDataDictionaries();
        fetchContacts();
        fetchFees();
        fetchVipInfo();

    }
    /**
     * VIP data is cleared before the request is sent, so until the response arrives the table is
     * empty. A failed response leaves it empty and does not ask again.
     */
    public void fetchVipInfo() {
        VipCallback callback = new VipCallback(this);
        new Delete().from(VipDataInfo.class).execute();
        ServerApi.getInstance().getVipInfo(callback);
    }

    /**
     * UserSyncCallback calls this again with the same user for its one retry. Every call makes a
     * new callback, and because the callback class keeps retried in a static field, the flag set
     * by the failed instance is seen by the new one.
     */
    void fetchUserHobbies(StoneUser user) {
        UserSyncCallback callback = new UserSyncCallback(this, user);
        ServerApi.getInstance().getUserHabit(callback);
    }

    /**
     * A null user makes this a no-op that starts no task. syncAll never passes null here, and
     * MenuCallback passes back the user it was given.
     */
    final void loadMenus(Context context, StoneUser user) {
        if (user != null) {
            MenuCallback callback = new MenuCallback(this, context, user);
            ServerApi.getInstance().getUserMenuItems(user.getUserCode(), callback);
        }
    }

    /**
     * RoleCallback calls this again for its single retry. The fee, storehouse and authority
     * callbacks do the same with their own fetch methods.
     */
    final void fetchRoles() {
        RoleCallback roleCallback = new RoleCallback(this);
        ServerApi.getInstance().getRoles(roleCallback);
    }

    final void fetchFees() {
        FeeCallback callback = new FeeCallback(this);
        ServerApi.getInstance().getBfts(callback);
    }
    /**
     * Asks for partners from ServerApi.defaultStartIndex with Integer.MAX_VALUE as the second
     * argument. ContactCallback calls this once more after a failure.
     */
    public void fetchContacts() {
        ContactCallback callback = new ContactCallback(this);
        ServerApi.getInstance().getCrmPartners(ServerApi.defaultStartIndex,
                Integer.MAX_VALUE, callback);
    }

    /**
     * DictionaryCallback calls this again after a failure, which re-sends the same request from 0
     * with Integer.MAX_VALUE.
     */
    final void fetchDataDictionaries() {
        DictionaryCallback callback = new DictionaryCallback(this);
        ServerApi.getInstance().getItems(0, Integer.MAX_VALUE, callback);
    }

    /**
     * The local variable named handler shadows the Handler field only inside this method. The
     * field itself is left untouched.
     */
    final void fetchMaterials() {
        DownloadResponseHandler handler = new DownloadResponseHandler(this);
        ServerApi.getInstance().getBctData(handler);
    }

    final void fetchStorehouses() {
        StorehouseCallback callback = new StorehouseCallback(this);
        ServerApi.getInstance().getWarehouseLocations(callback);
    }

    final void fetchAuthorities() {
        AuthorityCallback callback = new AuthorityCallback(this);
        ServerApi.getInstance().getRoleMenuItems(callback);
    }

    /**
     * Replaces all roles with one row per array element. Every listed key must be present: a
     * missing key throws JSONException, which ends the loop. No transaction is open, so roles
     * saved before that element remain and later ones are not saved.
     */
    public void saveRoles(String json) {
        new Delete().from(StoneRole.class).execute();
        try {
            JSONArray roles = new JSONArray(json);
            JSONObject roleObject;
            for (int i = 0; i < roles.length(); i++) {
                roleObject = roles.getJSONObject(i);
                int sysRoleId = roleObject.getInt("SYS_ROLE_ID");
                String officeCode = roleObject.getString("OFFICE_CODE");
                String roleCode = roleObject.getString("ROLE_CODE");
                String roleName = roleObject.getString("ROLE_NAME");
                String parentRole = roleObject.getString("PARENT_ROLE");
                String parentRoleName = roleObject.getString("PARENT_ROLE_NAME");
                String status = roleObject.getString("STATUS");
                String remark = roleObject.getString("REMARK");
                String createUser = roleObject.getString("CREATE_USER");
                String createTime = roleObject.getString("CREATE_TIME");
                String updateUser = roleObject.getString("UPDATE_USER");
                String updateTime = roleObject.getString("UPDATE_TIME");
                String menuItemCodes = roleObject.getString("MENU_ITEM_CODES");
                String rec = roleObject.getString("REC");
                StoneRole role = new StoneRole(sysRoleId, officeCode, roleCode, roleName, status, parentRole, parentRoleName, remark, createUser, createTime, updateUser, updateTime, menuItemCodes, rec);
                role.save();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the table, then passes each array element to the StoneAuthority constructor. No
     * transaction is opened here, and a JSONException stops the loop at the failing element after
     * the table has already been cleared.
     */
    public void saveAuthorities(String json) {
        new Delete().from(StoneAuthority.class).execute();
        try {
            JSONArray authorities = new JSONArray(json);
            JSONObject authorityObject;
            for (int i = 0; i < authorities.length(); i++) {
                authorityObject = authorities.getJSONObject(i);
                new StoneAuthority(authorityObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces both dictionary tables: each top-level element is a code type saved as a tape, and
     * its CHILD array holds that type's values. Both deletes run before beginTransaction, so a
     * parse error rolls back only the rows saved inside the transaction and leaves both tables
     * empty.
     */
    public void saveDataDictionaries(String json) {
        new Delete().from(StoneDataDictionaryTape.class).execute();
        new Delete().from(StoneDataDictionaryValue.class).execute();
        ActiveAndroid.beginTransaction();
        try {
            JSONArray tapes = new JSONArray(json);
            JSONObject tapeObject;
            JSONObject valueObject;
            for (int i = 0; i < tapes.length(); i++) {
                tapeObject = tapes.getJSONObject(i);
                int basCodeTypeId = tapeObject.getInt("BAS_CODE_TYPE_ID");
                String codeType = tapeObject.getString("CODE_TYPE");
                String codeName = tapeObject.getString("CODE_NAME");
                String createUser = tapeObject.getString("CREATE_USER");
                String createTime = tapeObject.getString("CREATE_TIME");
                String updateUser = tapeObject.getString("UPDATE_USER");
                String updateTime = tapeObject.getString("UPDATE_TIME");
                String rec = tapeObject.getString("REC");
                StoneDataDictionaryTape tape = new StoneDataDictionaryTape(basCodeTypeId, codeType, codeName, "",
                        createUser, createTime, updateUser, updateTime, rec);
                tape.save();

                JSONArray values = tapeObject.getJSONArray("CHILD");
                for (int j = 0; j < values.length(); j++) {
                    valueObject = values.getJSONObject(j);
                    int basCodeDefId = valueObject.getInt("BAS_CODE_DEF_ID");
                    String basCodeTypeCode = valueObject.getString("BAS_CODE_TYPE_CODE");
                    String code = valueObject.getString("CODE");
                    String value = valueObject.getString("VALUE");
                    String remark = valueObject.getString("REMARK");
                    String officeCode = valueObject.getString("OFFICE_CODE");
                    String createUser2 = valueObject.getString("CREATE_USER");
                    String createTime2 = valueObject.getString("CREATE_TIME");
                    String updateUser2 = valueObject.getString("UPDATE_USER");
                    String updateTime2 = valueObject.getString("UPDATE_TIME");
                    // org.json also accepts the strings "true" and "false" here, ignoring case.
                    // Any other value throws JSONException.
                    boolean isDefault = valueObject.getBoolean("IS_DEFAULT");
                    String rec2 = valueObject.getString("REC");
                    StoneDataDictionaryValue stv = new StoneDataDictionaryValue(basCodeDefId, basCodeTypeCode, code, value, "", remark, officeCode, createUser2, createTime2, updateUser2, updateTime2, isDefault, rec2);
                    stv.save();
                }

            }
            // Reached only if every element parsed; otherwise endTransaction in the finally block
            // rolls back every tape and value saved above. The material, storehouse and fee savers
            // follow the same pattern.
            ActiveAndroid.setTransactionSuccessful();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * Takes contacts already built by ContactCallback, so nothing is parsed here.
     * setTransactionSuccessful is skipped only if a save throws, and finally still ends the
     * transaction. An empty list just leaves the table empty.
     */
    public void saveContacts(List<StoneNewContact> contacts) {
        new Delete().from(StoneNewContact.class).execute();
        ActiveAndroid.beginTransaction();
        try {
            for (int i = 0; i < contacts.size(); i++) {
                contacts.get(i).save();
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * Unlike the array bodies of the other savers, this body is an object whose "Value" key holds
     * the material array. Without that key JSONException is thrown, and because the delete ran
     * outside the transaction the table stays empty.
     */
    public void saveMaterials(String json) {
        new Delete().from(StoneMaterial.class).execute();
        ActiveAndroid.beginTransaction();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonArray = jsonObject.getJSONArray("Value");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                String itemCode = object.getString("ITEM_CODE");
                String itemName = object.getString("ITEM_NAME");
                String itemType = object.getString("ITEM_TYPE");
                String itemPro = object.getString("ITEM_PRO");
                String path = object.getString("PATH");
                String color = object.getString("COLOR");
                String line = object.getString("LINE");
                String lengthUnit = object.getString("LENGTH_UNIT");
                String qtyUnit = object.getString("QTY_UNIT");
                String weightUnit = object.getString("WEIGHT_UNIT");
                String volumeUnit = object.getString("VOLUME_UNIT");
                String areaUnit = object.getString("AREA_UNIT");
                String officeCode = object.getString("OFFICE_CODE");
                String createUser = object.getString("CREATE_USER");
                String createTime = object.getString("CREATE_TIME");
                String updateUser = object.getString("UPDATE_USER");
                String updateTime = object.getString("UPDATE_TIME");
                String rec = object.getString("REC");
                StoneMaterial stm = new StoneMaterial(itemCode, itemName, itemType, itemPro, path, color, line, lengthUnit, qtyUnit, weightUnit, volumeUnit, areaUnit, "", officeCode, createUser, createTime, updateUser, updateTime, rec);
                stm.save();
            }
            ActiveAndroid.setTransactionSuccessful();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * Saves each storehouse and then the locations in its CHILD array, all within one transaction.
     * Each location reads its own WH_CODE and WH_NAME rather than copying them from its storehouse
     * object.
     */
    public void saveStorehouses(String json) {
        new Delete().from(StoneStorage.class).execute();
        new Delete().from(StoneStorehouse.class).execute();
        ActiveAndroid.beginTransaction();
        try {
            JSONArray storehouses = new JSONArray(json);
            JSONObject storeObject;
            JSONObject storageObject;
            for (int i = 0; i < storehouses.length(); i++) {
                storeObject = storehouses.getJSONObject(i);
                String whCode = storeObject.getString("WH_CODE");
                String whName = storeObject.getString("WH_NAME");
                String whWorker = storeObject.getString("WH_WORKER");
                String whWorkerTel = storeObject.getString("WH_WORKER_TEL");
                String whLocation = storeObject.getString("WH_LOCATION");
                String officeCode = storeObject.getString("OFFICE_CODE");
                String createUser = storeObject.getString("CREATE_USER");
                String createTime = storeObject.getString("CREATE_TIME");
                String updateUser = storeObject.getString("UPDATE_USER");
                String updateTime = storeObject.getString("UPDATE_TIME");
                String rec = storeObject.getString("REC");
                StoneStorehouse ss = new StoneStorehouse(whCode, whName, whWorker, whWorkerTel, whLocation, "0", officeCode, createUser, createTime, updateUser, updateTime, rec);
                ss.save();

                JSONArray storages = storeObject.getJSONArray("CHILD");
                for (int j = 0; j < storages.length(); j++) {
                    storageObject = storages.getJSONObject(j);
                    String locCode = storageObject.getString("LOC_CODE");
                    String locName = storageObject.getString("LOC_NAME");
                    String whCode2 = storageObject.getString("WH_CODE");
                    String whName2 = storageObject.getString("WH_NAME");
                    String createUser2 = storageObject.getString("CREATE_USER");
                    String createTime2 = storageObject.getString("CREATE_TIME");
                    String updateUser2 = storageObject.getString("UPDATE_USER");
                    String updateTime2 = storageObject.getString("UPDATE_TIME");
                    String rec2 = storageObject.getString("REC");
                    StoneStorage sg = new StoneStorage(locCode, locName, whCode2, whName2, "0", createUser2, createTime2, updateUser2, updateTime2, rec2);
                    sg.save();
                }
            }
            ActiveAndroid.setTransactionSuccessful();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * On any malformed element the whole transaction rolls back, so the fee table ends up empty
     * rather than partly filled.
     */
    public void saveFees(String json) {
        new Delete().from(StoneFee.class).execute();
        ActiveAndroid.beginTransaction();
        try {
            JSONArray fees = new JSONArray(json);
            JSONObject feeObject;
            for (int i = 0; i < fees.length(); i++) {
                feeObject = fees.getJSONObject(i);
                String frtCode = feeObject.getString("FRT_CODE");
                String frtName = feeObject.getString("FRT_NAME");
                String officeCode = feeObject.getString("OFFICE_CODE");
                String createUser = feeObject.getString("CREATE_USER");
                String createTime = feeObject.getString("CREATE_TIME");
                String updateUser = feeObject.getString("UPDATE_USER");
                String updateTime = feeObject.getString("UPDATE_TIME");
                String rec = feeObject.getString("REC");
                StoneFee fee = new StoneFee(frtCode, frtName, "", officeCode, createUser, createTime, updateUser, updateTime, rec);
                fee.save();
            }
            ActiveAndroid.setTransactionSuccessful();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * Replaces only this user's hobbies, matching the userName column against the user code, and
     * reads them from the "Data" array of the response object. The delete runs before parsing and
     * no transaction is used, so a JSON error leaves this user with only the rows saved before the
     * bad element, or none.
     */
    protected void saveUserHobbies(StoneUser user, String json) {
        try {
            new Delete().from(StoneUserHobby.class).where("userName=?", user.getUserCode()).execute();
            JSONObject obj = new JSONObject(json);
            JSONArray array = obj.getJSONArray("Data");
            JSONObject jsonObject;
            for (int i = 0, n = array.length(); i < n; i++) {
                jsonObject = array.getJSONObject(i);
                String habitType = jsonObject.getString("HABIT_TYPE");
                String habitCode = jsonObject.getString("HABIT_CODE");
                String habitValue = jsonObject.getString("HABIT_VALUE");
                StoneUserHobby userHabit = new StoneUserHobby("", user.getUserCode(), "", habitType, habitCode, habitValue, "", user.getUserCode(), "", "", "", "", "");
                userHabit.save();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by each task as it finishes; counts it, one thread at a time. Only the call that brings
     * the count to exactly TOTAL_COMPONENT posts to the main thread, so a count that skips past 10
     * posts nothing.
     */
    final synchronized void notifyIfDone() {
        // Pre-increment makes the first call set the count to 1. With a user, ten calls take it
        // from 0 to 10 and the tenth posts; with no user, syncAll starts at 2 and the eighth call
        // reaches 10.
        if (++pendingCount == TOTAL_COMPONENT) {
            handler.post(new SyncDoneNotifier(this));
        }
    }
}
