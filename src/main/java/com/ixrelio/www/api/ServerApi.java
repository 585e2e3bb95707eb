/*
 * Builds and sends every request the app makes to its server API, through one shared instance.
 * Each method copies its arguments into a map keyed by the server's field names, serializes the
 * map to JSON and hands it to one of three transports. HttpManager sends an ApiRequest carrying
 * the bare JSON. ActivityTracker posts a four-field form: Key derived from the JSON, the JSON as
 * Data, VerifyKey from stored settings, and VerifyCode from the context. RequestBuilder does
 * multipart posts that attach a file. init must run before any signed call, because those read the
 * context field. Replies go straight to the caller's listener or callback; only saveOffice writes
 * local state, replacing the stored office and announcing it on the EventBus.
 */
package com.ixrelio.www.api;

import android.content.Context;
import dortevo.framework.net.VolleyCallback;
import com.ixrelio.contentobj.StoneOffice;
import com.ixrelio.www.event.OfficeWrapper;
import com.ixrelio.www.utils.IdGenerator;

import de.greenrobot.event.EventBus;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import dortevo.framework.net.ApiRequest;
import dortevo.framework.net.HttpManager;
import dortevo.framework.net.ResponseListener;
import dortevo.framework.util.AppLog;
import dortevo.framework.net.upload.RequestBuilder;
import com.ixrelio.contentobj.StoneBlockTemporaryInStoreItem;
import com.ixrelio.contentobj.StonePlateTieTemporaryInStoreItem;
import com.ixrelio.contentobj.StoneTemporaryFeeItem;
import java.util.ArrayList;
import com.ixrelio.contentobj.StoneBlockDetail;
import com.ixrelio.contentobj.StonePlateByPieceTemp;
import com.ixrelio.contentobj.StonePlateByTieTemp;
import com.ixrelio.www.utils.ActiveRecordHelper;
import java.util.List;
import dortevo.framework.net.ActivityTracker;
import com.ixrelio.www.model.StoneUser;
import com.easemob.chatuidemo.domain.User;
import com.ixrelio.contentobj.StonePlateByTie;
import com.ixrelio.net.VolleyResponseHandler;
import com.ixrelio.www.wxapi.AuthUserInfo;

/**
 *
 * Api 标准类
 * 服务类
 * 仓储 App API 请求：每个请求发送 JSON 数据 Data，以及 Key、VerifyKey 和 VerifyCode。
 * Builds signed request parameters and sends them to the server.
 * Builds the signed requests (Key, Data, VerifyKey, VerifyCode) sent to the web API.
 */

public class ServerApi {

    /**
     * Created eagerly when the class loads. With the constructor private, every caller shares this
     * object and therefore the single context field below.
     */
    private static ServerApi instance = new ServerApi();
    /**
     * Set by init and cleared by release. Every signed request reads it to produce VerifyCode and
     * to look up the stored VerifyKey, so a signed call made before init or after release passes
     * null into those helpers.
     */
    Context context;


    //默认从第几个序号开始获取
    public static int defaultStartIndex = 1;
    //默认获取多少个
    public static int pageSize = 20;

    /**
     * Returns the shared instance. init still has to be called with a context before any method
     * that signs its payload is used.
     */
    public static ServerApi getInstance() {
        return instance;
    }

    /**
     * Kept private so that getInstance is the only way to obtain an instance.
     */
    private ServerApi() {

    }

    /**
     * Stores the context before starting the time sync, because syncServerTime and every later
     * signed request read this field; reversing the two lines would send the sync with whatever
     * context was stored before.
     */
    public void init(Context context) {
        this.context = context;
        syncServerTime(this.context);
    }

    /**
     * Drops only the context reference. The instance, the static paging defaults and any stored
     * settings stay as they are, so a later init can install a new context on the same object.
     */
    public void release() {
        context = null;
    }

    //同时对所有参数进行签名
    private Map<String, String> buildSignedParams(HashMap<String, Object> parameters) {
        // The parameter map is serialized exactly once. The same string is sent as Data and is
        // also fed to generateUuid, so Key always describes the exact text the server receives.
        String paramsString = JsonSerializer.toJson(parameters);
        // Key is derived from the serialized payload, so it must be computed after the map is
        // complete; a parameter added afterwards would be sent to no one, since Data is already
        // fixed.
        String publicKey = IdGenerator.generateUuid(paramsString);
        Map<String, String> signedParams = new HashMap<String, String>();
        // VerifyCode is generated from the context alone; it receives nothing from the payload, so
        // its position relative to serialization does not matter.
        String verifyCode = IdGenerator.generateId(context);
        signedParams.put("Key", publicKey);
        signedParams.put("Data", paramsString);
        // VerifyKey is the token held in AppSettings, turned into an empty string when none is
        // stored, so this field is never null.
        signedParams.put("VerifyKey", getStoredValue(context));
        signedParams.put("VerifyCode", verifyCode);
        // Returns a new map on every call, holding exactly Key, Data, VerifyKey and VerifyCode.
        // Only getUserIntegral, addDailyIntegral, getStoneInfos, registerByWcQq and getSameStones
        // use this helper; the other signed calls repeat the same four steps inline and must be
        // kept consistent with it.
        return signedParams;
    }

    /**
     * Reads the verify token that AppSettings keeps for the given context. A missing token (null)
     * is mapped to an empty string so that callers can put the result straight into a String map.
     */
    public String getStoredValue(Context context) {
        String token = AppSettings.getInstance().getVerifyKey(context);
        if (token == null) token = "";
        return token;
    }

    //同步服务器时间
    public void syncServerTime(final Context context) {

        String url = "http://appapi.company.example/apis/users/getsystime";
        ApiRequest request = new ApiRequest(url);
        // Sends a request with no body; the reply is handled by TimeSyncCallback, which is given
        // this instance and the context so it can act on the result.
        HttpManager.getInstance().send(request, new TimeSyncCallback(this, context));
    }

    public void login(String USER_CODE, String USER_PASSWORD, ResponseListener listener) {
        // Login sends the code and password as plain JSON through HttpManager; this method adds no
        // Key, VerifyKey or VerifyCode fields of its own.
        HashMap<String, Object> parameter = new HashMap<String, Object>();
        parameter.put("USER_CODE", USER_CODE);
        parameter.put("USER_PASSWORD", USER_PASSWORD);
        String jsonParams = JsonSerializer.toJson(parameter);

        String url = "http://appapi.company.example/apis/users/login";
        ApiRequest request = new ApiRequest(url, jsonParams);
        // The reply, success or failure, is delivered only to the caller's listener; nothing is
        // stored here.
        HttpManager.getInstance().send(request, listener);

    }


    public void getOfficeInfo() {
        String url = "http://appapi.company.example/apis/users/getofficeinfo";
        // Built with the body-less ApiRequest constructor, so no parameters accompany the request.
        ApiRequest request = new ApiRequest(url);
        // No caller listener is accepted: the reply goes to a ToastOnErrorCallback wrapped around
        // this instance, so callers cannot receive the result through this method.
        HttpManager.getInstance().send(request, new ToastOnErrorCallback(this));


    }

    protected void saveOffice(String value) {
        // Every stored StoneOffice row is deleted before the response is even parsed. After a
        // successful run exactly one office is stored; if parsing throws below, the table is left
        // empty.
        new com.activeandroid.query.Delete().from(StoneOffice.class).execute();
        try {
            // The whole response text must be a JSON object; anything else throws JSONException
            // and jumps to the catch block.
            JSONObject json = new JSONObject(value);
            String CREATE_USER, OFFICE_CODE, OFFICE_NAME, MOBILEPHONE, EMAIL, REMARK, CUST_CODE,
                    CUST_NAME, REC, IMG_PATH, MAIN_BUSINESS, ADDRESS, IS_WECHATWEB;
            // org.json getString throws JSONException when a key is absent, so all thirteen fields
            // must be present in the response or none of the storing and posting below happens.
            CREATE_USER = json.getString("CREATE_USER");
            OFFICE_CODE = json.getString("OFFICE_CODE");
            OFFICE_NAME = json.getString("OFFICE_NAME");

            MOBILEPHONE = json.getString("MOBILEPHONE");
            EMAIL = json.getString("EMAIL");
            REMARK = json.getString("REMARK");

            CUST_CODE = json.getString("CUST_CODE");

            CUST_NAME = json.getString("CUST_NAME");
            REC = json.getString("REC");
            IMG_PATH = json.getString("IMG_PATH");
            MAIN_BUSINESS = json.getString("MAIN_BUSINESS");
            ADDRESS = json.getString("ADDRESS");
            IS_WECHATWEB = json.getString("IS_WECHATWEB");
            // The constructor takes the thirteen strings positionally; this order must match the
            // StoneOffice constructor, because swapping two arguments would silently store values
            // under the wrong fields.
            StoneOffice stoneOffice = new StoneOffice(CREATE_USER, OFFICE_CODE, OFFICE_NAME, MOBILEPHONE, EMAIL, REMARK, CUST_CODE,
                    CUST_NAME, REC, IMG_PATH, MAIN_BUSINESS, ADDRESS, IS_WECHATWEB);
            // The office is kept in two places: in AppSettings, where uploadJpushInfo reads it
            // back, and, on the next line, as a database row.
            AppSettings.getInstance().saveStoneOffice(context, stoneOffice);
            // Written only after the delete above, so the table ends with exactly this one row.
            stoneOffice.save();
            OfficeWrapper officeWrapper = new OfficeWrapper();
            officeWrapper.office = stoneOffice;
            // Subscribers listening for OfficeWrapper on the default EventBus are notified only
            // after both stores have been written; a parse failure skips the post entirely.
            EventBus.getDefault().post(officeWrapper);

        } catch (JSONException e) {
            // The failure is only printed. The caller gets no signal, no event is posted, and the
            // rows deleted at the top are not restored.
            e.printStackTrace();
        }
    }

    public void getInventoryWarning(String ITEM_PRO, ResponseListener listener) {
        String url = "http://appapi.company.example/apis/report/getinvwarning";
        HashMap<String, Object> parameter = new HashMap<String, Object>();
        // ITEM_PRO is the only filter sent for the inventory warning query.
        parameter.put("ITEM_PRO", ITEM_PRO);
        String jsonParams = JsonSerializer.toJson(parameter);
        ApiRequest request = new ApiRequest(url, jsonParams);
        // Unsigned from this class's point of view: the JSON goes into the ApiRequest and the raw
        // reply goes to the listener.
        HttpManager.getInstance().send(request, listener);

    }

    public void createUser(String USER_CODE, String USER_PASSWORD, String USER_NAME, String MOBILEPHONE, String publicKey, String EMAIL, String REMARK, String ROLE_CODES, ResponseListener listener) {
        String url = "http://appapi.company.example/apis/users/createuser";
        HashMap<String, Object> parameter = new HashMap<String, Object>();
        parameter.put("USER_CODE", USER_CODE);
        parameter.put("USER_PASSWORD", USER_PASSWORD);
        // CREATE_USER and OFFICE_CODE are always sent as empty strings; the server-side values are
        // not supplied by the app for a new user.
        parameter.put("CREATE_USER", "");
        parameter.put("USER_NAME", USER_NAME);
        parameter.put("MOBILEPHONE", MOBILEPHONE);
        parameter.put("EMAIL", EMAIL);
        parameter.put("REMARK", REMARK);
        parameter.put("ROLE_CODES", ROLE_CODES);
        parameter.put("OFFICE_CODE", "");
        // The publicKey argument travels inside the payload as KEY. It is separate from the
        // signing Key field used by other calls and is not derived here.
        parameter.put("KEY",publicKey);
        String jsonParams = JsonSerializer.toJson(parameter);
        ApiRequest request = new ApiRequest(url, jsonParams);
        HttpManager.getInstance().send(request, listener);


    }

    public void getUsers(int START_POINT, int END_POINT, String SEARCH_TXT, int SEARCH_TYPE, ResponseListener listener) {
        String url = "http://appapi.company.example/apis/users/getusers";
        HashMap<String, Object> parameter = new HashMap<String, Object>();
        // The start and end points are sent as START_INDEX and STOP_INDEX, the same pair of names
        // every paged call in this class uses. For example, start 1 and end 20 ask for entries 1
        // through 20.
        parameter.put("START_INDEX", START_POINT);
        parameter.put("STOP_INDEX", END_POINT);
        // SEARCH_TYPE is passed through as an int; the getUsers overload further down sends 0 with
        // an empty SEARCH_TXT to list everyone.
        parameter.put("SEARCH_TYPE", SEARCH_TYPE);
        parameter.put("SEARCH_TXT", SEARCH_TXT);
        String jsonParams = JsonSerializer.toJson(parameter);
        ApiRequest request = new ApiRequest(url, jsonParams);
        HttpManager.getInstance().send(request, listener);
    }


    public void getCrmPartners(int START_POINT, int END_POINT, ResponseListener listener) {
        String url = "http://appapi.company.example/apis/crm/getcrmpartners";
        HashMap<String, Object> parameter = new HashMap<String, Object>();
        // A paged request with no search text: only the index range is sent.
        parameter.put("START_INDEX", START_POINT);
        parameter.put("STOP_INDEX", END_POINT);
        String jsonParams = JsonSerializer.toJson(parameter);
        ApiRequest request = new ApiRequest(url, jsonParams);
        HttpManager.getInstance().send(request, listener);
    }


    public void getUserInfo(String USER_CODE, ResponseListener listener) {
        String url = "http://appapi.company.example/apis/users/getuserInfo";
        HashMap<String, Object> parameter = new HashMap<String, Object>();
        // A single-field lookup keyed by USER_CODE.
        parameter.put("USER_CODE", USER_CODE);
        String jsonParams = JsonSerializer.toJson(parameter);
        ApiRequest request = new ApiRequest(url, jsonParams);
        HttpManager.getInstance().send(request, listener);
    }

    /**
     * 上传推送信息到服务器
     *
     * @param REGISTER_ID
     * @param listener
     */
    public void uploadJpushInfo(String REGISTER_ID, ResponseListener listener) {
        String url = "http://appapi.company.example/apis/jpush/uploadjpushinfo";
        HashMap<String, Object> parameter = new HashMap<String, Object>();
        parameter.put("REGISTER_ID", REGISTER_ID);
        // Logs the register id before anything is sent, so it appears in the log even if the
        // request later fails.
        AppLog.log("==============", "REGISTER_ID:" + REGISTER_ID);
        // OFFICE_NAME takes whatever AppSettings returns for the stored office, which is the value
        // saveOffice last wrote. JsonSerializer serializes it as it is.
        parameter.put("OFFICE_NAME", AppSettings.getInstance().getStoneOffice(context));
        parameter.put("ALIAS", "");
        parameter.put("TAGS", "");
        parameter.put("SOURCE", "");
        // ALIAS, TAGS and SOURCE are always sent empty and IS_COVERAGE always false; only
        // REGISTER_ID and the office vary between calls.
        parameter.put("IS_COVERAGE", false);
        String jsonParams = JsonSerializer.toJson(parameter);
        ApiRequest request = new ApiRequest(url, jsonParams);
        HttpManager.getInstance().send(request, listener);
    }

    /**
     * 删除用户
     *
     * @param USER_CODE
     * @param listener
     */
    public void deleteUser(String USER_CODE, ResponseListener listener) {
        String url = "http://appapi.company.example/apis/users/delete";
        HashMap<String, Object> parameter = new HashMap<String, Object>();
        // Besides USER_CODE, the payload always carries fixed START_INDEX 0, STOP_INDEX 1 and
        // SEARCH_TYPE 1; these do not depend on the arguments.
        parameter.put("START_INDEX", 0);
        parameter.put("STOP_INDEX", 1);
        parameter.put("SEARCH_TYPE", 1);
        parameter.put("USER_CODE", USER_CODE);
        String jsonParams = JsonSerializer.toJson(parameter);
        ApiRequest request = new ApiRequest(url, jsonParams);
        HttpManager.getInstance().send(request, listener);
    }


    public void createItem(String url,
                           String imgPath,
                           String rec,
                           String itemName,
                           String itemType,
                           String itemPro,
                           String color,
                           String line,
                           String lengthUnit,
                           String qtyUnit,
                           String weightUnit,
                           String volumeUnit,
                           String areaUnit,
                           final VolleyCallback callback) {

        // A raw HashMap, so values of any type can be stored. Only the listed item fields are
        // included; rec and the url are not part of the payload.
        HashMap parameter = new HashMap<String, Object>();
        parameter.put("ITEM_NAME", itemName);
        parameter.put("ITEM_TYPE", itemType);
        parameter.put("ITEM_PRO", itemPro);
        parameter.put("COLOR", color);
        parameter.put("LINE", line);
        parameter.put("LENGTH_UNIT", lengthUnit);
        parameter.put("QTY_UNIT", qtyUnit);
        parameter.put("WEIGHT_UNIT", weightUnit);
        parameter.put("VOLUME_UNIT", volumeUnit);
        parameter.put("AREA_UNIT", areaUnit);
        // Serialized once, so the Data field and the Key computed from it refer to the same
        // string.
        String json = JsonSerializer.toJson(parameter);
        // Key must be recomputed whenever a field above changes, because it is derived from this
        // exact JSON.
        String publicKey = IdGenerator.generateUuid(json);
        // Built inline as an Object-valued map for RequestBuilder rather than through
        // buildSignedParams, whose map holds only strings. The four fields are the same.
        Map<String, Object> signedParams = new HashMap<String, Object>();
        String verifyCode = IdGenerator.generateId(context);
        signedParams.put("Key", publicKey);
        signedParams.put("Data", json);
        signedParams.put("VerifyKey", getStoredValue(context));
        signedParams.put("VerifyCode", verifyCode);

        // A multipart POST to the caller-supplied url: the four signed fields go as parameters and
        // imgPath as the file part. The result or error reaches callback.
        RequestBuilder.create()
                .post()
                .params(signedParams)
                .file(imgPath)
                .url(url)
                .build()
                .execute(callback);


    }


    public void updateItem(
            String imgPath, String ITEM_CODE, String ITEM_NAME, String itemType, String ITEM_PRO,
            String path, String color, String line, String lengthUnit, String qtyUnit,
            String weightUnit, String volumeUnit, String areaUnit, String rec, String url,
            String reserved, final VolleyCallback callback) {

        // The signed form map is created first but filled only after the payload has been
        // serialized below.
        Map<String, Object> signedParams = new HashMap<String, Object>();
        HashMap parameter = new HashMap<String, Object>();
        // Unlike createItem, the payload identifies an existing item with ITEM_CODE and carries
        // PATH and REC. imgPath itself is not in the payload; it is attached as the file.
        parameter.put("ITEM_CODE", ITEM_CODE);
        parameter.put("ITEM_NAME", ITEM_NAME);
        parameter.put("ITEM_TYPE", itemType);
        parameter.put("ITEM_PRO", ITEM_PRO);
        parameter.put("PATH", path);
        parameter.put("COLOR", color);
        parameter.put("LINE", line);
        parameter.put("LENGTH_UNIT", lengthUnit);
        parameter.put("QTY_UNIT", qtyUnit);
        parameter.put("WEIGHT_UNIT", weightUnit);
        parameter.put("VOLUME_UNIT", volumeUnit);
        parameter.put("AREA_UNIT", areaUnit);
        parameter.put("REC", rec);

        // Everything put above is frozen into this string; Key and Data both come from it.
        String json = JsonSerializer.toJson(parameter);

        String publicKey = IdGenerator.generateUuid(json);
        // VerifyCode depends only on the context, so it is the same kind of value whichever item
        // is being updated.
        String verifyCode = IdGenerator.generateId(context);
        signedParams.put("Key", publicKey);
        signedParams.put("Data", json);
        signedParams.put("VerifyKey", getStoredValue(context));
        signedParams.put("VerifyCode", verifyCode);

        // Same multipart request as createItem, differing only in the order the builder calls are
        // made; the url again comes from the caller.
        RequestBuilder.create()
                .file(imgPath)
                .url(url)
                .post()
                .params(signedParams)
                .build()
                .execute(callback);

    }

    /**
     * 检测用户帐号
     *
     * @param listener
     */
    public void existsUserCode(String USER_CODE, ResponseListener listener) {
        String url = "http://appapi.company.example/apis/users/existsusercode";
        HashMap<String, Object> parameter = new HashMap<String, Object>();
        // Asks the server whether the given user code is already taken; the answer is read by the
        // listener.
        parameter.put("USER_CODE", USER_CODE);
        String jsonParams = JsonSerializer.toJson(parameter);
        ApiRequest request = new ApiRequest(url, jsonParams);
        HttpManager.getInstance().send(request, listener);
    }


    public void updateUserInfo(String USER_CODE, String USER_ROLES, String USER_NAME, String MOBILEPHONE,
                               String EMAIL, String REMARK, String UPDATE_USER, String REC, ResponseListener listener) {
        String url = "http://appapi.company.example/apis/users/updateuserinfo";
        HashMap<String, Object> parameter = new HashMap<String, Object>();
        parameter.put("USER_CODE", USER_CODE);
        parameter.put("USER_ROLES", USER_ROLES);
        parameter.put("USER_NAME", USER_NAME);
        parameter.put("MOBILEPHONE", MOBILEPHONE);
        parameter.put("EMAIL", EMAIL);
        parameter.put("REMARK", REMARK);
        // REC accompanies the edit. userSetWid fills REC from the user's getVersion, so callers
        // pass the record version they last read.
        parameter.put("REC", REC);
        // UPDATE_USER is supplied by the caller; nothing here fills in the current user.
        parameter.put("UPDATE_USER", UPDATE_USER);

        String jsonParams = JsonSerializer.toJson(parameter);
        ApiRequest request = new ApiRequest(url, jsonParams);
        HttpManager.getInstance().send(request, listener);
    }




    public void getRoles(ResponseListener listener) {
        String url = "http://appapi.company.example/apis/role/getroles";
        // No body is sent; the role list comes back to the listener.
        ApiRequest request = new ApiRequest(url);
        HttpManager.getInstance().send(request, listener);
    }


    public void createRole(String ROLE_NAME, String PARENT_ROLE, String PARENT_ROLE_NAME, String REMARK, ResponseListener listener) {
        String url = "http://appapi.company.example/apis/role/createrole";
        // PARENT_ROLE and PARENT_ROLE_NAME are both sent; the server is not asked to look up the
        // name from the code.
        HashMap<String, Object> parameter = new HashMap<String, Object>();
        parameter.put("ROLE_NAME", ROLE_NAME);
        parameter.put("PARENT_ROLE", PARENT_ROLE);
        parameter.put("PARENT_ROLE_NAME", PARENT_ROLE_NAME);
        parameter.put("REMARK", REMARK);
        String jsonParams = JsonSerializer.toJson(parameter);
        ApiRequest request = new ApiRequest(url, jsonParams);
        HttpManager.getInstance().send(request, listener);
    }


    public void editRole(String ROLE_CODE, String ROLE_NAME, String PARENT_ROLE, String PARENT_ROLE_NAME, String REMARK, String REC, ResponseListener listener) {
        String url = "http://appapi.company.example/apis/role/editrole";
        HashMap<String, Object> parameter = new HashMap<String, Object>();
        // ROLE_CODE selects the role; the remaining fields replace its values, guarded by REC.
        parameter.put("ROLE_CODE", ROLE_CODE);
        parameter.put("ROLE_NAME", ROLE_NAME);
        parameter.put("PARENT_ROLE", PARENT_ROLE);
        parameter.put("PARENT_ROLE_NAME", PARENT_ROLE_NAME);
        parameter.put("REMARK", REMARK);
        parameter.put("REC", REC);

        String jsonParams = JsonSerializer.toJson(parameter);
        ApiRequest request = new ApiRequest(url, jsonParams);
        HttpManager.getInstance().send(request, listener);
    }

    public void editRoleMenu(String ROLE_CODE, String MENU_ITEM_CODES, String REC, ResponseListener listener) {
        String url = "http://appapi.company.example/apis/role/editrolemenu";
        HashMap<String, Object> parameter = new HashMap<String, Object>();
        parameter.put("ROLE_CODE", ROLE_CODE);
        // MENU_ITEM_CODES is a single string, so the caller must combine the menu codes before
        // calling.
        parameter.put("MENU_ITEM_CODES", MENU_ITEM_CODES);
        parameter.put("REC", REC);
        String jsonParams = JsonSerializer.toJson(parameter);
        ApiRequest request = new ApiRequest(url, jsonParams);
        HttpManager.getInstance().send(request, listener);

    }

    public void deleteRole(String ROLE_CODE, String REC, ResponseListener listener) {
        String url = "http://appapi.company.example/apis/role/delete";
        HashMap<String, Object> parameter = new HashMap<String, Object>();
        // Deletion is keyed by ROLE_CODE and carries REC like the other edits.
        parameter.put("ROLE_CODE", ROLE_CODE);
        parameter.put("REC", REC);
        String jsonParams = JsonSerializer.toJson(parameter);
        ApiRequest request = new ApiRequest(url, jsonParams);
        HttpManager.getInstance().send(request, listener);

    }

    public void getRoleMenuItems(ResponseListener listener) {
        String url = "http://appapi.company.example/apis/role/getmenuitems";
        // A body-less request for the full menu item list.
        ApiRequest request = new ApiRequest(url);
        HttpManager.getInstance().send(request, listener);
    }


    public void createAdmin(String userCode,
                            String userPassword,
                            String userName,
                            String mobilephone,
                            String email,
                            String officeName,
                            String remark,
                            String inviteCode,
                            ResponseListener listener) {
        String url = "http://appapi.company.example/apis/users/createadmin";
        HashMap<String, Object> parameter = new HashMap<String, Object>();
        parameter.put("USER_CODE", userCode);
        parameter.put("USER_PASSWORD", userPassword);
        // CREATE_USER and OFFICE_CODE are sent empty, as in createUser; this call also carries
        // OFFICE_NAME and INVITE_CODE from the caller.
        parameter.put("CREATE_USER", "");
        parameter.put("USER_NAME", userName);
        parameter.put("MOBILEPHONE", mobilephone);
        parameter.put("EMAIL", email);
        parameter.put("OFFICE_NAME", officeName);
        parameter.put("REMARK", remark);
        parameter.put("OFFICE_CODE", "");
        parameter.put("INVITE_CODE", inviteCode);
        String jsonParams = JsonSerializer.toJson(parameter);

        ApiRequest request = new ApiRequest(url, jsonParams);
        HttpManager.getInstance().send(request, listener);

    }


    public void getUserMenuItems(String USER_CODE, ResponseListener listener) {
        String url = "http://appapi.company.example/apis/users/getusermenuitems";
        HashMap<String, Object> parameter = new HashMap<String, Object>();
        // Requests the menu items assigned to one user.
        parameter.put("USER_CODE", USER_CODE);
        String jsonParams = JsonSerializer.toJson(parameter);
        ApiRequest request = new ApiRequest(url, jsonParams);
        HttpManager.getInstance().send(request, listener);
    }


    public void updateOffice(String OFFICE_NAME, String MAIN_BUSINESS, String REC, ResponseListener listener) {
        String url = "http://appapi.company.example/apis/users/updateoffice";
        HashMap<String, Object> parameter = new HashMap<String, Object>();
        // Only the office name and main business can be changed through this call, guarded by REC.
        parameter.put("OFFICE_NAME", OFFICE_NAME);
        parameter.put("MAIN_BUSINESS", MAIN_BUSINESS);
        parameter.put("REC", REC);
        String jsonParams = JsonSerializer.toJson(parameter);
        ApiRequest request = new ApiRequest(url, jsonParams);
        HttpManager.getInstance().send(request, listener);
    }

    public void changePassword(
            String userCode, String oldPassword, String newPassword, String REC, ResponseListener listener) {
        String url = "http://appapi.company.example/apis/users/changepassword";
        HashMap<String, Object> parameter = new HashMap<String, Object>();
        // Both passwords travel as plain JSON fields alongside REC; note the keys NEWPASSWORD and
        // OLDPASSWORD carry no underscore.
        parameter.put("USER_CODE", userCode);
        parameter.put("NEWPASSWORD", newPassword);
        parameter.put("OLDPASSWORD", oldPassword);
        parameter.put("REC", REC);
        String jsonParams = JsonSerializer.toJson(parameter);
        ApiRequest request = new ApiRequest(url, jsonParams);
        HttpManager.getInstance().send(request, listener);
    }


    public void getWarehouseLocations(ResponseListener listener) {
        String url = "http://appapi.company.example/apis/bw/getbwl";
        // Sends the literal body {} instead of using the body-less constructor used by other
        // parameterless calls.
        ApiRequest request = new ApiRequest(url, "{}");
        HttpManager.getInstance().send(request, listener);
    }


    public void deleteLocation(String LOC_CODE, String REC, ResponseListener listener) {
        String url = "http://appapi.company.example/apis/bw/deletebl";
        HashMap<String, Object> parameter = new HashMap<String, Object>();
        // Deletes one location by LOC_CODE, carrying REC.
        parameter.put("LOC_CODE", LOC_CODE);
        parameter.put("REC", REC);
        String jsonParams = JsonSerializer.toJson(parameter);
        ApiRequest request = new ApiRequest(url, jsonParams);
        HttpManager.getInstance().send(request, listener);
    }


    public void deleteWarehouse(String WH_CODE, String REC, ResponseListener listener) {
        String url = "http://appapi.company.example/apis/bw/deletebw";
        HashMap<String, Object> parameter = new HashMap<String, Object>();
        // Deletes one warehouse by WH_CODE, carrying REC.
        parameter.put("WH_CODE", WH_CODE);
        parameter.put("REC", REC);
        String jsonParams = JsonSerializer.toJson(parameter);
        ApiRequest request = new ApiRequest(url, jsonParams);
        HttpManager.getInstance().send(request, listener);
    }


    public void createWarehouse(String WH_NAME, String WH_WORKER, String WH_WORKER_TEL, String WH_LOCATION, ResponseListener listener) {
        String url = "http://appapi.company.example/apis/bw/creatbw";
        HashMap<String, Object> parameter = new HashMap<String, Object>();
        // Four descriptive fields; the warehouse code is not supplied, only name, worker, worker
        // phone and location.
        parameter.put("WH_NAME", WH_NAME);
        parameter.put("WH_WORKER", WH_WORKER);
        parameter.put("WH_WORKER_TEL", WH_WORKER_TEL);
        parameter.put("WH_LOCATION", WH_LOCATION);
        String jsonParams = JsonSerializer.toJson(parameter);
        ApiRequest request = new ApiRequest(url, jsonParams);
        HttpManager.getInstance().send(request, listener);

    }


    public void createLocation(String WH_CODE, String WH_NAME, String LOC_NAME, ResponseListener listener) {
        String url = "http://appapi.company.example/apis/bw/creatbl";
        HashMap<String, Object> parameter = new HashMap<String, Object>();
        // The parent warehouse is sent both as WH_CODE and WH_NAME together with the new LOC_NAME.
        parameter.put("WH_CODE", WH_CODE);
        parameter.put("WH_NAME", WH_NAME);
        parameter.put("LOC_NAME", LOC_NAME);
        String jsonParams = JsonSerializer.toJson(parameter);
        ApiRequest request = new ApiRequest(url, jsonParams);
        HttpManager.getInstance().send(request, listener);

    }


    public void editWarehouse(String WH_CODE, String WH_NAME, String WH_WORKER, String WH_WORKER_TEL, String WH_LOCATION, String REC, ResponseListener listener) {
        String url = "http://appapi.company.example/apis/bw/editbw";
        HashMap<String, Object> parameter = new HashMap<String, Object>();
        // WH_CODE selects the warehouse to edit and the other fields replace its values.
        parameter.put("WH_CODE", WH_CODE);
        parameter.put("WH_NAME", WH_NAME);
        parameter.put("WH_WORKER", WH_WORKER);
        parameter.put("WH_WORKER_TEL", WH_WORKER_TEL);
        parameter.put("WH_LOCATION", WH_LOCATION);
        parameter.put("REC", REC);
        String jsonParams = JsonSerializer.toJson(parameter);
        ApiRequest request = new ApiRequest(url, jsonParams);
        HttpManager.getInstance().send(request, listener);

    }


    public void editLocation(String LOC_CODE, String LOC_NAME, String WH_CODE, String WH_NAME, String REC, ResponseListener listener) {
        String url = "http://appapi.company.example/apis/bw/editbl";
        HashMap<String, Object> parameter = new HashMap<String, Object>();
        // The location can be moved to another warehouse by sending a different WH_CODE and
        // WH_NAME.
        parameter.put("LOC_CODE", LOC_CODE);
        parameter.put("LOC_NAME", LOC_NAME);
        parameter.put("WH_CODE", WH_CODE);
        parameter.put("WH_NAME", WH_NAME);
        parameter.put("REC", REC);
        String jsonParams = JsonSerializer.toJson(parameter);
        ApiRequest request = new ApiRequest(url, jsonParams);
        HttpManager.getInstance().send(request, listener);

    }


    public void getBctData(ResponseListener listener) {
        String url = "http://appapi.company.example/apis/bctdata/getbct";
        // A body-less request for the basic code table data.
        ApiRequest request = new ApiRequest(url);
        HttpManager.getInstance().send(request, listener);
    }


    public void getItems(int START_POINT, int END_POINT, ResponseListener listener) {
        String url = "http://appapi.company.example/apis/bi/getbis";
        HashMap<String, Object> parameter = new HashMap<String, Object>();
        // Paged item list using the shared START_INDEX and STOP_INDEX names.
        parameter.put("START_INDEX", START_POINT);
        parameter.put("STOP_INDEX", END_POINT);
        String jsonParams = JsonSerializer.toJson(parameter);
        ApiRequest request = new ApiRequest(url, jsonParams);
        HttpManager.getInstance().send(request, listener);
    }


    public void createBctData(String BAS_CODE_TYPE_CODE, String VALUE, String REMARK, boolean IS_DEFAULT, ResponseListener listener) {
        String url = "http://appapi.company.example/apis/bctdata/creatbcddata";
        HashMap<String, Object> parameter = new HashMap<String, Object>();
        // IS_DEFAULT is a boolean and serializes as a JSON boolean, not a string.
        parameter.put("BAS_CODE_TYPE_CODE", BAS_CODE_TYPE_CODE);
        parameter.put("VALUE", VALUE);
        parameter.put("REMARK", REMARK);
        parameter.put("IS_DEFAULT", IS_DEFAULT);
        String jsonParams = JsonSerializer.toJson(parameter);
        ApiRequest request = new ApiRequest(url, jsonParams);
        HttpManager.getInstance().send(request, listener);
    }

    public void uploadMsg(String msg, ResponseListener listener) {
        String url = "http://appapi.company.example/apis/par/uploadmsg";
        HashMap<String, Object> parameter = new HashMap<String, Object>();
        // The message text is sent as MSG with nothing added.
        parameter.put("MSG", msg);
        String jsonParams = JsonSerializer.toJson(parameter);
        ApiRequest request = new ApiRequest(url, jsonParams);
        HttpManager.getInstance().send(request, listener);


    }

    public void getVersions(String VERSION, int VERSION_CODE, ResponseListener listener) {
        String url = "http://appapi.company.example/apis/par/getversions";
        HashMap<String, Object> parameter = new HashMap<String, Object>();
        // APP_TYPE is fixed at 0 on every call; only VERSION and VERSION_CODE come from the
        // caller.
        parameter.put("APP_TYPE", 0);
        parameter.put("VERSION", VERSION);
        parameter.put("VERSION_CODE", VERSION_CODE);
        String jsonParams = JsonSerializer.toJson(parameter);
        ApiRequest request = new ApiRequest(url, jsonParams);
        HttpManager.getInstance().send(request, listener);


    }

    public void createBi(String imgPath,
                         String itemName,
                         String itemType,
                         String itemPro,
                         String color,
                         String line,
                         String lengthUnit,
                         String qtyUnit,
                         String weightUnit,
                         String volumeUnit,
                         String areaUnit,
                         final VolleyCallback callback) {

        // This createBi overload sends no file: the image path travels only as PATH inside the
        // signed Data.
        Map<String, Object> signedParams = new HashMap<String, Object>();
        // Computed before the payload because it depends only on the context, not on the fields
        // below.
        String verifyCode = IdGenerator.generateId(context);
        String url = "http://appapi.company.example/apis/bi/creatbi";
        HashMap parameter = new HashMap<String, Object>();
        parameter.put("PATH", imgPath);
        parameter.put("ITEM_NAME", itemName);
        parameter.put("ITEM_TYPE", itemType);
        parameter.put("ITEM_PRO", itemPro);
        parameter.put("COLOR", color);
        parameter.put("LINE", line);
        parameter.put("LENGTH_UNIT", lengthUnit);
        parameter.put("QTY_UNIT", qtyUnit);
        parameter.put("WEIGHT_UNIT", weightUnit);
        parameter.put("VOLUME_UNIT", volumeUnit);
        parameter.put("AREA_UNIT", areaUnit);

        // Key and Data below are both taken from this one string.
        String json = JsonSerializer.toJson(parameter);

        String publicKey = IdGenerator.generateUuid(json);


        signedParams.put("Key", publicKey);
        signedParams.put("Data", json);
        signedParams.put("VerifyKey", getStoredValue(context));
        signedParams.put("VerifyCode", verifyCode);

        // A multipart-style builder is used, but no file() call is made, so only the four signed
        // fields are posted.
        RequestBuilder.create()
                .post()
                .params(signedParams)
                .url(url)
                .build()
                .execute(callback);
    }

    //修改物料信息
    public void updateBi(String ITEM_CODE,
                         String ITEM_NAME,
                         String ITEM_TYPE,
                         String ITEM_PRO,
                         String PAHT,
                         String COLOR,
                         String LINE,
                         String LENGTH_UNIT,
                         String QTY_UNIT,
                         String WEIGHT_UNIT,
                         String VOLUME_UNIT,
                         String AREA_UNIT,
                         String REC,
                         final VolleyCallback callback
    ) {
        // Same scheme as createBi: fields are signed and posted without a file.
        Map<String, Object> signedParams = new HashMap<String, Object>();
        String verifyCode = IdGenerator.generateId(context);
        HashMap parameter = new HashMap<String, Object>();
        parameter.put("ITEM_CODE", ITEM_CODE);
        parameter.put("ITEM_NAME", ITEM_NAME);
        parameter.put("ITEM_TYPE", ITEM_TYPE);
        parameter.put("ITEM_PRO", ITEM_PRO);
        // The PAHT argument is sent as PATH.
        parameter.put("PATH", PAHT);
        parameter.put("COLOR", COLOR);
        parameter.put("LINE", LINE);
        parameter.put("LENGTH_UNIT", LENGTH_UNIT);
        parameter.put("QTY_UNIT", QTY_UNIT);
        parameter.put("WEIGHT_UNIT", WEIGHT_UNIT);
        parameter.put("VOLUME_UNIT", VOLUME_UNIT);
        parameter.put("AREA_UNIT", AREA_UNIT);
        // REC guards the edit of the item selected by ITEM_CODE.
        parameter.put("REC", REC);

        String json = JsonSerializer.toJson(parameter);
        // Key is derived after REC has been added, so it covers the whole edit.
        String publicKey = IdGenerator.generateUuid(json);
        signedParams.put("Key", publicKey);
        signedParams.put("Data", json);
        signedParams.put("VerifyKey", getStoredValue(context));
        signedParams.put("VerifyCode", verifyCode);

        // The url is fixed here, unlike createItem and updateItem where it comes from the caller.
        String url = "http://appapi.company.example/apis/bi/editbi";
        RequestBuilder.create()
                .post()
                .params(signedParams)
                .url(url)
                .build()
                .execute(callback);
    }


    //通过code 修改code 的值
    public void editBctData(String code,
                            String value,
                            String remark,
                            String rec,
                            boolean isDefault,
                            ResponseListener listener) {
        String url = "http://appapi.company.example/apis/bctdata/editbcddata";
        HashMap<String, Object> parameter = new HashMap<String, Object>();
        // CODE selects the entry whose VALUE, REMARK and IS_DEFAULT are replaced.
        parameter.put("CODE", code);
        parameter.put("VALUE", value);
        parameter.put("REMARK", remark);
        parameter.put("REC", rec);
        // Sent as a JSON boolean, matching createBctData.
        parameter.put("IS_DEFAULT", isDefault);
        String jsonParams = JsonSerializer.toJson(parameter);
        ApiRequest request = new ApiRequest(url, jsonParams);
        HttpManager.getInstance().send(request, listener);


    }


    /**
     * 设置安全库存
     *
     * @param blWarning
     * @param slWarning
     */
    public void setWarning(String blWarning, String slWarning, ResponseListener listener) {
        HashMap<String, Object> item = new HashMap<String, Object>();
        // Both thresholds are sent as strings, exactly as passed in.
        item.put("PARAMETER_VALUE_BL", blWarning);
        item.put("PARAMETER_VALUE_SL", slWarning);
        String reqJson = JsonSerializer.toJson(item);
        // The JSON goes through HttpManager; this method adds no signing fields of its own.
        HttpManager.getInstance().send(new ApiRequest("http://appapi.platform.example/apis/par/setwarning", reqJson), listener);
    }

    /**
     * 获取安全库存
     */
    public void getWarning(ResponseListener listener) {
        // A body-less request for the stored warning thresholds.
        HttpManager.getInstance().send(new ApiRequest("http://appapi.platform.example/apis/par/getwarning"), listener);
    }

    /**
     * 删除BI
     *
     * @param itemcode
     * @param rec
     */
    public void deleteBi(String itemcode, String rec, ResponseListener listener) {
        HashMap<String, Object> item = new HashMap<String, Object>();
        // Deletion is keyed by ITEM_CODE and carries REC.
        item.put("ITEM_CODE", itemcode);
        item.put("REC", rec);
        String reqJson = JsonSerializer.toJson(item);
        HttpManager.getInstance().send(new ApiRequest("http://appapi.platform.example/apis/bi/deletebi", reqJson), listener);
    }

    /**
     * 删除BCD数据
     */
    public void deleteBctData(String code, String codes, ResponseListener listener) {

        HashMap<String, Object> item = new HashMap<String, Object>();
        // The codes argument is sent as REC, not as a list of codes.
        item.put("CODE", code);
        item.put("REC", codes);
        String reqJson = JsonSerializer.toJson(item);
        HttpManager.getInstance().send(new ApiRequest("http://appapi.platform.example/apis/bctdata/deletebcddata", reqJson), listener);
    }

    /**
     * 创建crm联系客户/供应商
     *
     */
    public void createCrmPartner(String custname, String corporate,
                                 String tel, String mobilePhone, String address, String remark, ResponseListener listener) {

        HashMap<String, Object> item = new HashMap<String, Object>();
        // Creates a partner from six descriptive fields; no id is sent, so the server assigns one.
        item.put("CUST_NAME", custname);
        item.put("CORPORATE", corporate);
        item.put("TEL", tel);
        item.put("MOBILEPHONE", mobilePhone);
        item.put("ADDRESS", address);
        item.put("REMARK", remark);
        String reqJson = JsonSerializer.toJson(item);
        HttpManager.getInstance().send(new ApiRequest("http://appapi.platform.example/apis/crm/createcrmpartner", reqJson), listener);
    }

    /**
     * 编辑crm联系客户/供应商
     */
    public void editCrmPartner(String id, String custname,
                               String corporate, String tel, String mobilePhone, String address,
                               String remark, String rec, String logoUrl, ResponseListener listener) {


        HashMap<String, Object> item = new HashMap<String, Object>();
        // CRM_CUST_CONTACT_ID selects the partner; logoUrl is sent as CUST_LOGO.
        item.put("CRM_CUST_CONTACT_ID", id);
        item.put("CUST_NAME", custname);
        item.put("CORPORATE", corporate);
        item.put("TEL", tel);
        item.put("MOBILEPHONE", mobilePhone);
        item.put("ADDRESS", address);
        item.put("REMARK", remark);
        item.put("REC", rec);
        item.put("CUST_LOGO", logoUrl);
        String reqJson = JsonSerializer.toJson(item);
        HttpManager.getInstance().send(new ApiRequest("http://appapi.platform.example/apis/crm/editcrmpartner", reqJson), listener);
    }

    /**
     * 删除联系人
     */
    public void deleteCrmContact(String id, String rec, ResponseListener listener) {


        HashMap<String, Object> item = new HashMap<String, Object>();
        // Deletion is keyed by CRM_CUST_CONTACT_ID and carries REC.
        item.put("CRM_CUST_CONTACT_ID", id);
        item.put("REC", rec);
        String reqJson = JsonSerializer.toJson(item);
        HttpManager.getInstance().send(new ApiRequest("http://appapi.platform.example/apis/crm/delcrmcontact", reqJson), listener);
    }

    /*
     * 获取到货通知
     */
    public void getInvItemSls(String searchtxt, String itemcode, String whcode, String bpcode, int startindex, int stopindex,
                              ResponseListener listener) {
        HashMap<String, Object> item = new HashMap<String, Object>();
        // This endpoint takes SEARCH_TEXT, while getInvStorSlTies below uses SEARCH_TXT; each
        // spelling has to match what its server method reads.
        item.put("SEARCH_TEXT", searchtxt);
        item.put("ITEM_CODE", itemcode);
        item.put("WH_CODE", whcode);
        item.put("BP_CODE", bpcode);
        item.put("START_INDEX", startindex);
        // Paged with the caller's start and stop indexes.
        item.put("STOP_INDEX", stopindex);

        String reqJson = JsonSerializer.toJson(item);
        HttpManager.getInstance().send(new ApiRequest("http://appapi.platform.example/apis/invsl/getinvitemsls", reqJson), listener);
    }

    /*
     * 获取搬迁列表
     */
    public void getInvStorSlTies(String searchtxt, String itemcode, String whcode, String loccode, String bpcode, String wms_inv_item_sl_code, int startindex, int stopindex, ResponseListener listener) {

        HashMap<String, Object> item = new HashMap<String, Object>();
        // The loccode argument is sent as WL_CODE.
        item.put("SEARCH_TXT", searchtxt);
        item.put("ITEM_CODE", itemcode);
        item.put("WH_CODE", whcode);
        item.put("WL_CODE", loccode);
        item.put("BP_CODE", bpcode);
        // WMS_INV_ITEM_SL_CODE narrows the result to one stock line when supplied.
        item.put("WMS_INV_ITEM_SL_CODE", wms_inv_item_sl_code);
        item.put("START_INDEX", startindex);
        item.put("STOP_INDEX", stopindex);

        String reqJson = JsonSerializer.toJson(item);
        HttpManager.getInstance().send(new ApiRequest("http://appapi.platform.example/apis/invsl/getinvstorslties", reqJson), listener);
    }

    /*
     * 获取搬迁列表按照时间
     */
    public void getInvStorSlTiesByDate(String searchtxt, String itemcode, String whcode, String loccode, String bpcode, String startdate, String stopdate, String wms_inv_item_sl_code, int startindex, int stopindex, ResponseListener listener) {

        HashMap<String, Object> item = new HashMap<String, Object>();
        item.put("SEARCH_TXT", searchtxt);
        item.put("ITEM_CODE", itemcode);
        item.put("WH_CODE", whcode);
        item.put("WL_CODE", loccode);
        item.put("BP_CODE", bpcode);
        // Same endpoint as getInvStorSlTies, with START_DATE and STOP_DATE added to the filter.
        item.put("START_DATE", startdate);
        item.put("STOP_DATE", stopdate);
        item.put("WMS_INV_ITEM_SL_CODE", wms_inv_item_sl_code);
        item.put("START_INDEX", startindex);
        item.put("STOP_INDEX", stopindex);

        String reqJson = JsonSerializer.toJson(item);
        // Because both methods post to the same endpoint, a field renamed in one must be renamed
        // in the other.
        HttpManager.getInstance().send(new ApiRequest("http://appapi.platform.example/apis/invsl/getinvstorslties", reqJson), listener);
    }

    /*
    *
     * 获取到货通知的扎号列表
     */
    public void getInvStorSls(String invItemSlCode, String invStorSlTieCode, int startindex, int stopindex, ResponseListener listener) {

        HashMap<String, Object> item = new HashMap<String, Object>();
        // Lists ties either under a stock line or under a tie code, paged by index.
        item.put("WMS_INV_ITEM_SL_CODE", invItemSlCode);
        item.put("WMS_INV_STOR_SL_TIE_CODE", invStorSlTieCode);
        item.put("START_INDEX", startindex);
        item.put("STOP_INDEX", stopindex);

        String reqJson = JsonSerializer.toJson(item);
        HttpManager.getInstance().send(new ApiRequest("http://appapi.platform.example/apis/invsl/getinvstorsls", reqJson), listener);
    }

    /*
    *
     * 获取搬运费列表
     */
    public void getBfts(ResponseListener listener) {

        // A body-less request for the list of fee types.
        HttpManager.getInstance().send(new ApiRequest("http://appapi.platform.example/apis/bft/getbfts"), listener);
    }

    //新增搬运费
    public void createBft(String frtName, ResponseListener listener) {
        HashMap<String, Object> item = new HashMap<String, Object>();
        // Only the fee name is sent; the code is assigned by the server.
        item.put("FRT_NAME", frtName);
        String reqJson = JsonSerializer.toJson(item);
        HttpManager.getInstance().send(new ApiRequest("http://appapi.platform.example/apis/bft/creatbft", reqJson), listener);
    }

    //删除搬运费
    public void deleteBft(String frtCode, String rec, ResponseListener listener) {
        HashMap<String, Object> item = new HashMap<String, Object>();
        // Deletion is keyed by FRT_CODE and carries REC.
        item.put("FRT_CODE", frtCode);
        item.put("REC", rec);
        String reqJson = JsonSerializer.toJson(item);
        HttpManager.getInstance().send(new ApiRequest("http://appapi.platform.example/apis/bft/deletebft", reqJson), listener);
    }

    //编辑搬运费
    public void editBft(String frtCode, String frtName, String rec, ResponseListener listener) {
        HashMap<String, Object> item = new HashMap<String, Object>();
        // FRT_CODE selects the fee and FRT_NAME replaces its name, guarded by REC.
        item.put("FRT_CODE", frtCode);
        item.put("FRT_NAME", frtName);
        item.put("REC", rec);
        String reqJson = JsonSerializer.toJson(item);
        HttpManager.getInstance().send(new ApiRequest("http://appapi.platform.example/apis/bft/editbft", reqJson), listener);
    }

    /*
     * 扎-搬迁
     * */
    public void relocSlTie(String tieNo, String targetWhLoc, String targetWhLocName
            , String targetWmsLoc, String targetWmsLocName, String remark, String rec, ResponseListener listener) {
        HashMap<String, Object> item = new HashMap<String, Object>();
        // Moves one tie: targetWhLoc goes as TARGET_WL_CODE and targetWmsLoc as TARGET_LOC_CODE,
        // each with its display name.
        item.put("TIE_NO", tieNo);
        item.put("TARGET_WL_CODE", targetWhLoc);
        item.put("TARGET_WL_NAME", targetWhLocName);
        item.put("TARGET_LOC_CODE", targetWmsLoc);
        item.put("TARGET_LOC_NAME", targetWmsLocName);
        item.put("REMARK", remark);
        item.put("REC", rec);
        String reqJson = JsonSerializer.toJson(item);
        HttpManager.getInstance().send(new ApiRequest("http://appapi.platform.example/apis/invsl/relocsltie", reqJson), listener);
    }

    /*
    * 板-搬迁
    * */
    public void relocSl(String sheetNos, String targetWhLocCode, String targetWhLocName
            , String targetWmsLoc, String targetWmsLocName, String remark, String rec, ResponseListener listener) {
        HashMap<String, Object> item = new HashMap<String, Object>();
        // The same target fields as relocSlTie, but for slabs listed in SHEET_NOS.
        item.put("TARGET_WL_CODE", targetWhLocCode);
        item.put("TARGET_WL_NAME", targetWhLocName);
        item.put("TARGET_LOC_CODE", targetWmsLoc);
        item.put("TARGET_LOC_NAME", targetWmsLocName);
        item.put("REMARK", remark);
        // SHEET_NOS is one string, so the caller must combine the slab numbers before calling.
        item.put("SHEET_NOS", sheetNos);
        item.put("REC", rec);
        String reqJson = JsonSerializer.toJson(item);
        HttpManager.getInstance().send(new ApiRequest("http://appapi.platform.example/apis/invsl/relocsl", reqJson), listener);
    }

    /**
     * 获取大板库存list
     */
    public void getInvItemBls(String searchtxt, String itemcode, String whcode, String bpcode, int startindex, int stopindex, ResponseListener listener) {

        HashMap<String, Object> item = new HashMap<String, Object>();
        // Paged block inventory query; the filter keys match getInvItemSls, including SEARCH_TEXT.
        item.put("START_INDEX", startindex);
        item.put("STOP_INDEX", stopindex);
        item.put("SEARCH_TEXT", searchtxt);
        item.put("ITEM_CODE", itemcode);
        item.put("WH_CODE", whcode);
        item.put("BP_CODE", bpcode);

        String reqJson = JsonSerializer.toJson(item);
        HttpManager.getInstance().send(new ApiRequest("http://appapi.platform.example/apis/invbl/getinvitembls", reqJson), listener);
    }

    /*
     * 大板-搬迁
     * */
    public void relocBl(String blockno, String targetWhCode, String targetWhName, String wmsLocCode, String wmsLocName, String remark, String rec, ResponseListener listener) {

        HashMap<String, Object> item = new HashMap<String, Object>();
        // Moves the block identified by BLOCK_NO to the target warehouse location and storage
        // location.
        item.put("TARGET_WL_CODE", targetWhCode);
        item.put("TARGET_WL_NAME", targetWhName);
        item.put("BLOCK_NO", blockno);
        item.put("TARGET_LOC_CODE", wmsLocCode);
        item.put("TARGET_LOC_NAME", wmsLocName);
        item.put("REMARK", remark);
        item.put("REC", rec);

        String reqJson = JsonSerializer.toJson(item);
        HttpManager.getInstance().send(new ApiRequest("http://appapi.platform.example/apis/invbl/relocbl", reqJson), listener);
    }

    /**
     * 创建大板入库单
     */
    public void createBlInbound(String Inboundtype, String buyerName, String tel, String buyercontract, String mobilephone, String telno, String email, String fax,
                                String bpcode, String bpname, int qty, double weight, double volume, String whcode, String whname, String status, String remark, double income, double cost,
                                ArrayList<StoneBlockTemporaryInStoreItem> bllist, ArrayList<StoneTemporaryFeeItem> fees, ResponseListener listener) {

        // The order is built as one nested map: header fields first, then a MATERIEL array of
        // block maps and a FEE array of fee maps. All three are serialized together in one JSON
        // string.
        HashMap<String, Object> item = new HashMap<String, Object>();
        item.put("INBOUND_TYPE", Inboundtype);
        // Note the mapping: BUYER takes the tel argument, BUYER_NAME takes buyerName, CONTRACT
        // takes buyercontract and, below, TEL takes telno.
        item.put("BUYER", tel);
        item.put("BUYER_NAME", buyerName);
        item.put("CONTRACT", buyercontract);
        item.put("MOBILE_PHONE", mobilephone);
        item.put("TEL", telno);
        item.put("EMAIL", email);
        item.put("FAX", fax);
        item.put("BP_CODE", bpcode);
        item.put("BP_NAME", bpname);
        // The header QTY, WEIGHT and VOLUME are sent as passed in; nothing here totals them from
        // the block list.
        item.put("QTY", qty);
        item.put("WEIGHT", weight);
        item.put("VOLUME", volume);
        item.put("WH_CODE", whcode);
        item.put("WH_NAME", whname);
        item.put("STATUS", status);
        item.put("REMARK", remark);
        item.put("INCOME", income);
        item.put("COST", cost);
        // bllist and fees must not be null, since size() is called on them; empty lists are sent
        // as empty arrays.
        ArrayList billitem = new ArrayList();
        for (int i = 0; i < bllist.size(); i++) {
            StoneBlockTemporaryInStoreItem bl = bllist.get(i);
            HashMap<String, Object> blitem = new HashMap<String, Object>();
            // Each block becomes one map; the getter names differ from the server keys, so this
            // block of puts is the field mapping.
            blitem.put("ITEM_CODE", bl.getMaterielCode());
            blitem.put("ITEM_NAME", bl.getMaterielName());
            blitem.put("ITEM_PRO", bl.getMaterielProperty());
            blitem.put("CUST_BLOCK_NO", bl.getUserBlockId());
            blitem.put("ITEM_TYPE", bl.getMaterielType());
            blitem.put("ITEM_STATUS", bl.getMaterielStatus());
            blitem.put("WH_LOC", bl.getStorageCode());
            blitem.put("WH_LOC_NAME", bl.getStorageName());
            // The server key is spelled LENGHT here and in every other length field in this class,
            // and must stay that way.
            blitem.put("LENGHT", bl.getLength());
            blitem.put("WIDTH", bl.getWidth());
            blitem.put("HEIGHT", bl.getHeight());
            // A block's QTY comes from getTotalNum.
            blitem.put("QTY", bl.getTotalNum());
            blitem.put("WEIGHT", bl.getWeight());
            blitem.put("VOLUME", bl.getVolume());
            blitem.put("COLOR", bl.getColor());
            blitem.put("LINE", bl.getLine());
            blitem.put("MINING", bl.getMining());
            blitem.put("CARGO_VALUE", bl.getCargoValue());
            blitem.put("URL", bl.getUrl());
            blitem.put("PRICE", bl.getPrice());
            blitem.put("AMOUNT", bl.getAmount());
            billitem.add(blitem);
        }
        // The block maps are attached under MATERIEL in list order.
        item.put("MATERIEL", billitem);
        // The fee loop is repeated, field for field, in every inbound and outbound order method; a
        // change to one copy has to be made in all of them.
        ArrayList blfees = new ArrayList();
        for (int i = 0; i < fees.size(); i++) {
            StoneTemporaryFeeItem fee = fees.get(i);
            HashMap<String, Object> feeitem = new HashMap<String, Object>();
            feeitem.put("CUST_CODE", fee.getCustCode());
            feeitem.put("CUST_NAME", fee.getCustName());
            feeitem.put("FRT_CODE", fee.getFeeCode());
            feeitem.put("FRT_NAME", fee.getFeeName());
            feeitem.put("REMARK", fee.getRemark());
            // RP_ID is filled from isReacive; the fee code and name go under FRT_CODE and
            // FRT_NAME.
            feeitem.put("RP_ID", fee.isReacive());
            feeitem.put("PRICE_UNIT", fee.getPriceUnit());
            feeitem.put("MEASURE_METHOD", fee.getMeasureMethod());
            feeitem.put("SETTLE_QTY", fee.getSettleNum());
            feeitem.put("AMOUNT", fee.getAmount());
            blfees.add(feeitem);
        }
        // The fee maps are attached under FEE in list order.
        item.put("FEE", blfees);


        String reqJson = JsonSerializer.toJson(item);
        // The whole nested order goes out as one JSON body to the listener's endpoint.
        HttpManager.getInstance().send(new ApiRequest("http://appapi.platform.example/apis/storagein/createblinbound", reqJson), listener);
    }

    //大板编辑入库
    public void editBlInbound(String orderno, String Inboundtype, String buyerName, String tel, String buyercontract, String mobilephone, String telno, String email, String fax,
                              String bpcode, String bpname, int qty, double weight, double volume, String whcode, String whname, String status, String remark, double income, double cost,
                              ArrayList<StoneBlockTemporaryInStoreItem> bllist, ArrayList<StoneTemporaryFeeItem> fees, ResponseListener listener) {

        HashMap<String, Object> item = new HashMap<String, Object>();
        // Same payload as createBlInbound plus OLD_INBOUND_ORDER_NO naming the order to replace;
        // the two field mappings must stay identical.
        item.put("OLD_INBOUND_ORDER_NO", orderno);
        item.put("INBOUND_TYPE", Inboundtype);
        // BUYER again takes the tel argument and TEL takes telno, as in createBlInbound.
        item.put("BUYER", tel);
        item.put("BUYER_NAME", buyerName);
        item.put("CONTRACT", buyercontract);
        item.put("MOBILE_PHONE", mobilephone);
        item.put("TEL", telno);
        item.put("EMAIL", email);
        item.put("FAX", fax);
        item.put("BP_CODE", bpcode);
        item.put("BP_NAME", bpname);
        item.put("QTY", qty);
        item.put("WEIGHT", weight);
        item.put("VOLUME", volume);
        item.put("WH_CODE", whcode);
        item.put("WH_NAME", whname);
        item.put("STATUS", status);
        item.put("REMARK", remark);
        item.put("INCOME", income);
        item.put("COST", cost);
        // The block list must be non-null; an empty list is sent as an empty MATERIEL array.
        ArrayList billitem = new ArrayList();
        for (int i = 0; i < bllist.size(); i++) {
            StoneBlockTemporaryInStoreItem bl = bllist.get(i);
            HashMap<String, Object> blitem = new HashMap<String, Object>();
            blitem.put("ITEM_CODE", bl.getMaterielCode());
            blitem.put("ITEM_NAME", bl.getMaterielName());
            blitem.put("ITEM_PRO", bl.getMaterielProperty());
            blitem.put("CUST_BLOCK_NO", bl.getUserBlockId());
            blitem.put("ITEM_TYPE", bl.getMaterielType());
            blitem.put("ITEM_STATUS", bl.getMaterielStatus());
            blitem.put("WH_LOC", bl.getStorageCode());
            blitem.put("WH_LOC_NAME", bl.getStorageName());
            // The LENGHT spelling is the server's key.
            blitem.put("LENGHT", bl.getLength());
            blitem.put("WIDTH", bl.getWidth());
            blitem.put("HEIGHT", bl.getHeight());
            blitem.put("QTY", bl.getTotalNum());
            blitem.put("WEIGHT", bl.getWeight());
            blitem.put("VOLUME", bl.getVolume());
            blitem.put("COLOR", bl.getColor());
            blitem.put("LINE", bl.getLine());
            blitem.put("MINING", bl.getMining());
            blitem.put("CARGO_VALUE", bl.getCargoValue());
            blitem.put("URL", bl.getUrl());
            blitem.put("PRICE", bl.getPrice());
            blitem.put("AMOUNT", bl.getAmount());
            billitem.add(blitem);
        }
        // The block maps are attached under MATERIEL in list order.
        item.put("MATERIEL", billitem);
        ArrayList blfees = new ArrayList();
        // The fee mapping is identical to createBlInbound's.
        for (int i = 0; i < fees.size(); i++) {
            StoneTemporaryFeeItem fee = fees.get(i);
            HashMap<String, Object> feeitem = new HashMap<String, Object>();
            feeitem.put("CUST_CODE", fee.getCustCode());
            feeitem.put("CUST_NAME", fee.getCustName());
            feeitem.put("FRT_CODE", fee.getFeeCode());
            feeitem.put("FRT_NAME", fee.getFeeName());
            feeitem.put("REMARK", fee.getRemark());
            feeitem.put("RP_ID", fee.isReacive());
            feeitem.put("PRICE_UNIT", fee.getPriceUnit());
            feeitem.put("MEASURE_METHOD", fee.getMeasureMethod());
            feeitem.put("SETTLE_QTY", fee.getSettleNum());
            feeitem.put("AMOUNT", fee.getAmount());
            blfees.add(feeitem);
        }
        // The fee maps are attached under FEE in list order.
        item.put("FEE", blfees);


        String reqJson = JsonSerializer.toJson(item);
        HttpManager.getInstance().send(new ApiRequest("http://appapi.platform.example/apis/storagein/editblinbound", reqJson), listener);
    }

    /**
     * 创建板入库单
     */
    public void createSlInbound(String inboundType, String buyerName, String tel, String buyercontract, String mobilephone, String phoneno, String email, String fax,
                                String bpcode, String bpname, int qty, double weight, double volume, String whcode, String whname, String status,
                                int piecenum, double area, String remark, double income, double cost, ArrayList<StonePlateTieTemporaryInStoreItem> bllist, ArrayList<StoneTemporaryFeeItem> fees, ResponseListener listener) {

        HashMap<String, Object> item = new HashMap<String, Object>();
        item.put("INBOUND_TYPE", inboundType);
        // As in the block orders, BUYER takes tel and TEL takes the phoneno argument.
        item.put("BUYER", tel);
        item.put("BUYER_NAME", buyerName);
        item.put("CONTRACT", buyercontract);
        item.put("MOBILE_PHONE", mobilephone);
        item.put("TEL", phoneno);
        item.put("EMAIL", email);
        item.put("FAX", fax);
        item.put("BP_CODE", bpcode);
        item.put("BP_NAME", bpname);
        item.put("QTY", qty);
        item.put("WEIGHT", weight);
        item.put("VOLUME", volume);
        item.put("WH_CODE", whcode);
        item.put("WH_NAME", whname);
        item.put("STATUS", status);
        item.put("REMARK", remark);
        item.put("INCOME", income);
        item.put("COST", cost);
        // For slab orders the header also carries TIE_QTY, taken from piecenum, and AREA, both
        // sent as passed.
        item.put("TIE_QTY", piecenum);
        item.put("AREA", area);

        ArrayList billitem = new ArrayList();
        // Each tie becomes one map with the block fields plus tie-specific keys.
        for (int i = 0; i < bllist.size(); i++) {
            StonePlateTieTemporaryInStoreItem bl = bllist.get(i);
            HashMap<String, Object> blitem = new HashMap<String, Object>();
            blitem.put("ITEM_CODE", bl.getMaterielCode());
            blitem.put("ITEM_NAME", bl.getMaterielName());
            blitem.put("ITEM_PRO", bl.getMaterielProperty());
            blitem.put("ITEM_TYPE", bl.getMaterielType());
            blitem.put("ITEM_STATUS", bl.getMaterielStatus());
            blitem.put("WH_LOC", bl.getStorageCode());
            blitem.put("WH_LOC_NAME", bl.getStorageName());
            blitem.put("LENGHT", bl.getLength());
            blitem.put("WIDTH", bl.getWidth());
            blitem.put("HEIGHT", bl.getHeight());
            blitem.put("WEIGHT", bl.getWeight());
            blitem.put("VOLUME", bl.getVolume());
            blitem.put("COLOR", bl.getColor());
            blitem.put("LINE", bl.getLine());
            blitem.put("MINING", bl.getMining());
            blitem.put("CARGO_VALUE", bl.getCargoValue());
            blitem.put("URL", bl.getUrl());
            blitem.put("PRICE", bl.getPrice());
            blitem.put("AMOUNT", bl.getAmount());
            // CUST_TIE_NO is the user's tie id; QTY for a tie is its piece count from getPieceNum.
            blitem.put("CUST_TIE_NO", bl.getUserTieId());
            blitem.put("QTY", bl.getPieceNum());
            blitem.put("AREA", bl.getArea());
            // Three pairs of deductions are sent: the plain pair, the _ND pair from the getters
            // ending in 2, and the _RD pair from those ending in 3.
            blitem.put("DEDUCTION_LENGHT", bl.getDeductionLength());
            blitem.put("DEDUCTION_WIDTH", bl.getDeductionWidth());
            blitem.put("DEDUCTION_LENGHT_ND", bl.getDeductionLength2());
            blitem.put("DEDUCTION_WIDTH_ND", bl.getDeductionWidth2());
            blitem.put("DEDUCTION_LENGHT_RD", bl.getDeductionLength3());
            blitem.put("DEDUCTION_WIDTH_RD", bl.getDeductionWidth3());
            // CUST_BLOCK_NO links the tie to its block through getBlockId.
            blitem.put("CUST_BLOCK_NO", bl.getBlockId());
            billitem.add(blitem);
        }
        // The tie maps are attached under MATERIEL in list order.
        item.put("MATERIEL", billitem);
        ArrayList blfees = new ArrayList();
        // The fee mapping is identical to the block inbound methods'.
        for (int i = 0; i < fees.size(); i++) {
            StoneTemporaryFeeItem fee = fees.get(i);
            HashMap<String, Object> feeitem = new HashMap<String, Object>();
            feeitem.put("CUST_CODE", fee.getCustCode());
            feeitem.put("CUST_NAME", fee.getCustName());
            feeitem.put("FRT_CODE", fee.getFeeCode());
            feeitem.put("FRT_NAME", fee.getFeeName());
            feeitem.put("REMARK", fee.getRemark());
            feeitem.put("RP_ID", fee.isReacive());
            feeitem.put("PRICE_UNIT", fee.getPriceUnit());
            feeitem.put("MEASURE_METHOD", fee.getMeasureMethod());
            feeitem.put("SETTLE_QTY", fee.getSettleNum());
            feeitem.put("AMOUNT", fee.getAmount());
            blfees.add(feeitem);
        }
        // The fee maps are attached under FEE.
        item.put("FEE", blfees);
        String reqJson = JsonSerializer.toJson(item);
        HttpManager.getInstance().send(new ApiRequest("http://appapi.platform.example/apis/storagein/createslinbound", reqJson), listener);
    }
    
    /**
    	 * 修改晶花人工入库单
    	 */
    public void editSlInbound(String oldInboundOrderNo, String inboundType, String buyerName, String buyer, String contract, String mobilePhone, String tel, String email, String fax, String bpCode, String bpName,int qty ,double weight, double volume, String whCode, String whName, String status, int tieQty, double area,String remark,double income, double cost, ArrayList<StonePlateTieTemporaryInStoreItem> materielList, ArrayList<StoneTemporaryFeeItem> fee_list, ResponseListener listener) {
    		// Edits a slab inbound order: same shape as createSlInbound plus OLD_INBOUND_ORDER_NO.
    		HashMap<String, Object> postBody = new HashMap<String, Object>();
    		postBody.put("OLD_INBOUND_ORDER_NO", oldInboundOrderNo);
    		postBody.put("INBOUND_TYPE", inboundType);
    		// Unlike createSlInbound, BUYER here takes the buyer argument directly and TEL takes
    		// tel.
    		postBody.put("BUYER", buyer);
    		postBody.put("BUYER_NAME", buyerName);
    		postBody.put("CONTRACT", contract);
    		postBody.put("MOBILE_PHONE", mobilePhone);
    		postBody.put("TEL", tel);
    		postBody.put("EMAIL", email);
    		postBody.put("FAX", fax);
    		postBody.put("BP_CODE", bpCode);
    		postBody.put("BP_NAME", bpName);
    		postBody.put("QTY", qty);
    		postBody.put("WEIGHT", weight);
    		postBody.put("VOLUME", volume);
    		postBody.put("WH_CODE", whCode);
    		postBody.put("WH_NAME", whName);
    		postBody.put("STATUS", status);
    		postBody.put("REMARK", remark);
    		postBody.put("INCOME", income);
    		postBody.put("COST", cost);
    		// TIE_QTY and AREA are taken as passed, not totalled from the tie list.
    		postBody.put("TIE_QTY", tieQty);
    		postBody.put("AREA", area);
    		// A typed list of maps, though it holds the same content as the raw lists in the other
    		// order methods.
    		ArrayList<Map<String, Object>> tieList = new ArrayList<Map<String,Object>>();
    		for (int i = 0; i < materielList.size(); i++) {
    			StonePlateTieTemporaryInStoreItem sttd = materielList.get(i);
    			Map<String, Object> temp_map = new HashMap<String, Object>();
    			temp_map.put("ITEM_CODE", sttd.getMaterielCode());
    			temp_map.put("ITEM_NAME", sttd.getMaterielName());
    			temp_map.put("ITEM_PRO", sttd.getMaterielProperty());
    			temp_map.put("ITEM_TYPE", sttd.getMaterielType());
    			temp_map.put("ITEM_STATUS", sttd.getMaterielStatus()); 
    			temp_map.put("WH_LOC", sttd.getStorageCode()); 
    			temp_map.put("WH_LOC_NAME", sttd.getStorageName()); 
    			temp_map.put("LENGHT", sttd.getLength()); 
    			temp_map.put("WIDTH", sttd.getWidth()); 
    			temp_map.put("HEIGHT", sttd.getHeight()); 
    			temp_map.put("WEIGHT", sttd.getWeight()); 
    			temp_map.put("VOLUME", sttd.getVolume());
    			temp_map.put("COLOR", sttd.getColor());
    			temp_map.put("LINE", sttd.getLine());
    			temp_map.put("MINING", sttd.getMining());
    			temp_map.put("CARGO_VALUE", sttd.getCargoValue());
    			temp_map.put("URL", sttd.getUrl());
    			temp_map.put("PRICE", sttd.getPrice());
    			temp_map.put("AMOUNT", sttd.getAmount()); 
    			temp_map.put("CUST_TIE_NO", sttd.getUserTieId()); 
    			// QTY for each tie is its piece count, matching createSlInbound.
    			temp_map.put("QTY", sttd.getPieceNum()); 
    			temp_map.put("AREA", sttd.getArea());
    			// The three deduction pairs map as in createSlInbound.
    			temp_map.put("DEDUCTION_LENGHT", sttd.getDeductionLength());
    			temp_map.put("DEDUCTION_WIDTH", sttd.getDeductionWidth());
    			temp_map.put("DEDUCTION_LENGHT_ND", sttd.getDeductionLength2());
    			temp_map.put("DEDUCTION_WIDTH_ND", sttd.getDeductionWidth2());
    			temp_map.put("DEDUCTION_LENGHT_RD", sttd.getDeductionLength3());
    			temp_map.put("DEDUCTION_WIDTH_RD", sttd.getDeductionWidth3());
    			temp_map.put("CUST_BLOCK_NO", sttd.getBlockId());
    			tieList.add(temp_map);
			}
    		// The tie maps are attached under MATERIEL.
    		postBody.put("MATERIEL", tieList);
    		
    		ArrayList<Map<String, Object>> feeList = new ArrayList<Map<String,Object>>();
    		// The fee mapping matches the other order methods.
    		for (int i = 0; i < fee_list.size(); i++) {
    			StoneTemporaryFeeItem sdf = fee_list.get(i);
    			Map<String, Object> temp_fee = new HashMap<String, Object>();
    			temp_fee.put("CUST_CODE", sdf.getCustCode());
    			temp_fee.put("CUST_NAME", sdf.getCustName());
    			temp_fee.put("FRT_CODE", sdf.getFeeCode());
    			temp_fee.put("FRT_NAME", sdf.getFeeName());
    			temp_fee.put("REMARK", sdf.getRemark());
    			temp_fee.put("RP_ID", sdf.isReacive());
    			temp_fee.put("PRICE_UNIT", sdf.getPriceUnit());
    			temp_fee.put("MEASURE_METHOD", sdf.getMeasureMethod());
    			temp_fee.put("SETTLE_QTY", sdf.getSettleNum());
    			temp_fee.put("AMOUNT", sdf.getAmount());
    			feeList.add(temp_fee);
    		}
    		// The fee maps are attached under FEE.
    		postBody.put("FEE", feeList);
    		
    		String body_str = JsonSerializer.toJson(postBody);
    		ApiRequest request = new ApiRequest("http://appapi.warehouse-api.example/apis/storagein/editslinbound", body_str);
    		HttpManager.getInstance().send(request, listener);
    }
    
 
    /**
  	 * 新建板荒出库单 
  	 */
  	public void createBlOutbound(String outboundType, String customerCode,  String customerName, String customerContract, String customerMobilePhone, String customerTel, String customerEmail, String customerFax, String venderCode, String venderName,  String venderContract, String venderMobilePhone, String venderTel, String venderEmail, String venderFax, String bpCode, String bpName, int qty, double weight, double volume, String whCode, String whName, String status,String remark, double income, double cost, String inquiryNo, ArrayList<StoneBlockDetail> blockDetailList, ArrayList<StoneTemporaryFeeItem> fee_list, ResponseListener listener) {
  		HashMap<String, Object> postBody = new HashMap<String, Object>();
  		// Outbound orders carry separate customer and vendor contact blocks, each with code, name,
  		// contract, phones, email and fax.
  		postBody.put("OUTBOUND_TYPE", outboundType);
  		postBody.put("CUSTOMER_CODE", customerCode);
  		postBody.put("CUSTOMER_NAME", customerName);
  		postBody.put("CUSTOMER_CONTRACT", customerContract);
  		postBody.put("CUSTOMER_MOBILE_PHONE", customerMobilePhone);
  		postBody.put("CUSTOMER_TEL", customerTel);
  		postBody.put("CUSTOMER_EMAIL", customerEmail);
  		postBody.put("CUSTOMER_FAX", customerFax);
  		postBody.put("VENDER_CODE", venderCode);
  		postBody.put("VENDER_NAME", venderName);
  		postBody.put("VENDER_CONTRACT", venderContract);
  		postBody.put("VENDER_MOBILE_PHONE", venderMobilePhone);
  		postBody.put("VENDER_TEL", venderTel);
  		postBody.put("VENDER_EMAIL", venderEmail);
  		postBody.put("VENDER_FAX", venderFax);
  		postBody.put("BP_CODE", bpCode);
  		postBody.put("BP_NAME", bpName);
  		// QTY, WEIGHT and VOLUME are sent as passed; nothing here sums the block list.
  		postBody.put("QTY", qty);
  		postBody.put("WEIGHT", weight);
  		postBody.put("VOLUME", volume);
  		postBody.put("WH_CODE", whCode);
  		postBody.put("WH_NAME", whName);
  		postBody.put("STATUS", status);
  		postBody.put("REMARK", remark);
  		postBody.put("INCOME", income);
  		postBody.put("COST", cost);
  		// INQUIRY_NO links the outbound order to an inquiry when the caller supplies one.
  		postBody.put("INQUIRY_NO", inquiryNo);
  		ArrayList<Map<String, Object>> tieList = new ArrayList<Map<String,Object>>();
  		
  		// One map per selected block, built from StoneBlockDetail getters.
  		for (int i = 0; i < blockDetailList.size(); i++) {
			StoneBlockDetail blockDetail = blockDetailList.get(i);
			Map<String, Object> tempMap = new HashMap<String, Object>();
			// BLOCK_NO is the system block id and CUST_BLOCK_NO the user's id for the same block.
			tempMap.put("BLOCK_NO", blockDetail.getSystemBlockId());
			tempMap.put("CUST_BLOCK_NO", blockDetail.getUserBlockId());
			tempMap.put("ITEM_CODE", blockDetail.getMaterialCode());
			tempMap.put("ITEM_NAME", blockDetail.getMaterialName());
			tempMap.put("ITEM_PRO", blockDetail.getMaterialProperty());
			tempMap.put("CUST_BLOCK_NO", blockDetail.getUserBlockId());
			tempMap.put("ITEM_TYPE", blockDetail.getMaterialType());
			tempMap.put("ITEM_STATUS", blockDetail.getMaterialStatus());
			tempMap.put("WH_LOC", blockDetail.getStorageCode());
			tempMap.put("WH_LOC_NAME", blockDetail.getStorageName());
			// The dimension getters are named getBlocklWidth and getBlocklHeight; they feed the
			// WIDTH and HEIGHT keys.
			tempMap.put("LENGHT", blockDetail.getBlockLength());
			tempMap.put("WIDTH", blockDetail.getBlocklWidth());
			tempMap.put("HEIGHT", blockDetail.getBlocklHeight());
			tempMap.put("QTY", blockDetail.getTotalNum());
			tempMap.put("WEIGHT", blockDetail.getBlockWeight());
			tempMap.put("VOLUME", blockDetail.getBlockVolume());
			tempMap.put("COLOR", blockDetail.getBlockColor());
			tempMap.put("LINE", blockDetail.getBlockLine());
			tempMap.put("MINING", blockDetail.getMining());
			// CARGO_VALUE comes from getGargoValue and URL from getImgUrl; unlike the inbound
			// mapping, no PRICE or AMOUNT is sent per block.
			tempMap.put("CARGO_VALUE", blockDetail.getGargoValue());
			tempMap.put("URL", blockDetail.getImgUrl());
			tieList.add(tempMap);
		}
  		// The block maps are attached under MATERIEL in list order.
  		postBody.put("MATERIEL", tieList);
  		
  		ArrayList<Map<String, Object>> feeList = new ArrayList<Map<String,Object>>();
   		// The fee mapping matches the inbound methods'.
   		for (int i = 0; i < fee_list.size(); i++) {
   			StoneTemporaryFeeItem sdf = fee_list.get(i);
   			Map<String, Object> temp_fee = new HashMap<String, Object>();
   			temp_fee.put("CUST_CODE", sdf.getCustCode());
   			temp_fee.put("CUST_NAME", sdf.getCustName());
   			temp_fee.put("FRT_CODE", sdf.getFeeCode());
   			temp_fee.put("FRT_NAME", sdf.getFeeName());
   			temp_fee.put("REMARK", sdf.getRemark());
   			temp_fee.put("RP_ID", sdf.isReacive());
   			temp_fee.put("PRICE_UNIT", sdf.getPriceUnit());
   			temp_fee.put("MEASURE_METHOD", sdf.getMeasureMethod());
   			temp_fee.put("SETTLE_QTY", sdf.getSettleNum());
   			temp_fee.put("AMOUNT", sdf.getAmount());
   			feeList.add(temp_fee);
   		}
		// The fee maps are attached under FEE.
		postBody.put("FEE", feeList);
  		
  		String body_str = JsonSerializer.toJson(postBody);
  		ApiRequest request = new ApiRequest("http://appapi.warehouse-api.example/apis/storageout/createbloutbound", body_str);
  		HttpManager.getInstance().send(request, listener);
  	}
    
    
  	/**
  	 * 新建晶花出库单 
  	 */
  	public void createSlOutbound(String outboundType, String customerCode,  String customerName, String customerContract, String customerMobilePhone, String customerTel, String customerEmail, String customerFax, String venderCode, String venderName,  String venderContract, String venderMobilePhone, String venderTel, String venderEmail, String venderFax, String bpCode, String bpName, int tieQty,int qty , double area, String whCode, String whName, String status,String remark, double income, double cost, String inquiryNo, List<StonePlateByTieTemp> selectTieList, ArrayList<StoneTemporaryFeeItem> fee_list, ResponseListener listener) {
  		// Slab outbound orders describe each selected tie and, when only some of a tie's pieces
  		// were chosen, list those pieces under the tie.
  		HashMap<String, Object> postBody = new HashMap<String, Object>();
  		postBody.put("OUTBOUND_TYPE", outboundType);
  		postBody.put("CUSTOMER_CODE", customerCode);
  		postBody.put("CUSTOMER_NAME", customerName);
  		postBody.put("CUSTOMER_CONTRACT", customerContract);
  		postBody.put("CUSTOMER_MOBILE_PHONE", customerMobilePhone);
  		postBody.put("CUSTOMER_TEL", customerTel);
  		postBody.put("CUSTOMER_EMAIL", customerEmail);
  		postBody.put("CUSTOMER_FAX", customerFax);
  		postBody.put("VENDER_CODE", venderCode);
  		postBody.put("VENDER_NAME", venderName);
  		postBody.put("VENDER_CONTRACT", venderContract);
  		postBody.put("VENDER_MOBILE_PHONE", venderMobilePhone);
  		postBody.put("VENDER_TEL", venderTel);
  		postBody.put("VENDER_EMAIL", venderEmail);
  		postBody.put("VENDER_FAX", venderFax);
  		postBody.put("BP_CODE", bpCode);
  		postBody.put("BP_NAME", bpName);
  		// Header QTY, TIE_QTY and AREA come from the arguments. They are not recomputed from the
  		// per-tie totals built below.
  		postBody.put("QTY", qty);
  		postBody.put("TIE_QTY", tieQty);
  		postBody.put("AREA", area);
  		postBody.put("WH_CODE", whCode);
  		postBody.put("WH_NAME", whName);
  		postBody.put("STATUS", status);
  		postBody.put("REMARK", remark);
  		postBody.put("INCOME", income);
  		postBody.put("COST", cost);
  		postBody.put("INQUIRY_NO", inquiryNo);
  		ArrayList<Map<String, Object>> tieList = new ArrayList<Map<String,Object>>();
  		
  		// Each selected tie becomes one map.
  		for (int i = 0; i < selectTieList.size(); i++) {
			StonePlateByTieTemp stonePlateByTieTemp = selectTieList.get(i);
			Map<String, Object> tempMap = new HashMap<String, Object>();
			// TIE_NO is the system tie id; the piece lookup below uses the same id.
			tempMap.put("TIE_NO", stonePlateByTieTemp.getSystemTieId());
			tempMap.put("ITEM_CODE", stonePlateByTieTemp.getMaterielCode());
			tempMap.put("ITEM_NAME", stonePlateByTieTemp.getMaterielName());
			tempMap.put("ITEM_PRO", stonePlateByTieTemp.getMaterielProperty());
			tempMap.put("ITEM_TYPE", stonePlateByTieTemp.getMaterielType());
			tempMap.put("ITEM_STATUS", stonePlateByTieTemp.getMaterielStatus());
			tempMap.put("WH_LOC", stonePlateByTieTemp.getStorageCode());
			tempMap.put("WH_LOC_NAME", stonePlateByTieTemp.getStorageName());
			tempMap.put("LENGHT", stonePlateByTieTemp.getLength());
			tempMap.put("WIDTH", stonePlateByTieTemp.getWidth());
			tempMap.put("HEIGHT", stonePlateByTieTemp.getMaterielHeight());
			tempMap.put("WEIGHT", stonePlateByTieTemp.getMaterielWeight());
			tempMap.put("VOLUME", stonePlateByTieTemp.getMaterielVolume());
			tempMap.put("COLOR", stonePlateByTieTemp.getColor());
			tempMap.put("LINE", stonePlateByTieTemp.getLine());
			tempMap.put("MINING", stonePlateByTieTemp.getMining());
			// CARGO_VALUE comes from getGargoValu.
			tempMap.put("CARGO_VALUE", stonePlateByTieTemp.getGargoValu());
			tempMap.put("URL", stonePlateByTieTemp.getUrl());
			tempMap.put("PRICE", stonePlateByTieTemp.getPrice());
			tempMap.put("AMOUNT", stonePlateByTieTemp.getAmount());
			tempMap.put("CUST_TIE_NO", stonePlateByTieTemp.getUserTieId());
			tempMap.put("DEDUCTION_LENGHT", stonePlateByTieTemp.getDeductionLength());
			tempMap.put("DEDUCTION_WIDTH", stonePlateByTieTemp.getDeductionWidth());
			tempMap.put("DEDUCTION_LENGHT_ND", stonePlateByTieTemp.getDeductionLength2());
			tempMap.put("DEDUCTION_WIDTH_ND", stonePlateByTieTemp.getDeductionWidth2());
			tempMap.put("DEDUCTION_LENGHT_RD", stonePlateByTieTemp.getDeductionLength3());
			tempMap.put("DEDUCTION_WIDTH_RD", stonePlateByTieTemp.getDeductionWidth3());
			tempMap.put("CUST_BLOCK_NO", stonePlateByTieTemp.getBlockId());
			// WMS_INV_ITEM_SL_CODE links the tie to its stock line through getMainListId.
			tempMap.put("WMS_INV_ITEM_SL_CODE", stonePlateByTieTemp.getMainListId());
			// Created for every tie, so ITEM_PIECE is always present and simply empty when the
			// whole tie is taken.
			ArrayList<Map<String, Object>> pieceList = new ArrayList<Map<String,Object>>();
			// When the whole tie is selected, its own totals are sent and no pieces are listed.
			if (stonePlateByTieTemp.isSelectForTie()) {
				// QTY and AREA come from the tie's stored totals.
				tempMap.put("QTY", stonePlateByTieTemp.getMaterielNum());
				tempMap.put("AREA", stonePlateByTieTemp.getMaterielArea());
			} else {
				// Otherwise the locally saved pieces of this tie are read from the database by
				// systemTieId. Only pieces saved as StonePlateByPieceTemp rows count as selected.
				ArrayList<StonePlateByPieceTemp> stonePlateByPieceTemps = ActiveRecordHelper.getInstance().queryList(StonePlateByPieceTemp.class, "systemTieId = ?", new Object[]{stonePlateByTieTemp.getSystemTieId()});
				// Summed from the pieces found, so AREA matches exactly what is listed in
				// ITEM_PIECE.
				double totalArea = 0;
				for (int j = 0; j < stonePlateByPieceTemps.size(); j++) {
					StonePlateByPieceTemp stonePlateByPieceTemp = stonePlateByPieceTemps.get(j);
					Map<String, Object> tempPieceMap = new HashMap<String, Object>();
					// Each piece map repeats the tie-level fields and adds SHEET_NO from the
					// system piece id.
					tempPieceMap.put("TIE_NO", stonePlateByPieceTemp.getSystemTieId());
					tempPieceMap.put("SHEET_NO", stonePlateByPieceTemp.getSystemPieceId());
					tempPieceMap.put("ITEM_CODE", stonePlateByPieceTemp.getMaterielCode());
					tempPieceMap.put("ITEM_NAME", stonePlateByPieceTemp.getMaterielName());
					tempPieceMap.put("ITEM_PRO", stonePlateByPieceTemp.getMaterielProperty());
					tempPieceMap.put("ITEM_TYPE", stonePlateByPieceTemp.getMaterielType());
					tempPieceMap.put("ITEM_STATUS", stonePlateByPieceTemp.getMaterielStatus());
					tempPieceMap.put("WH_LOC", stonePlateByPieceTemp.getStorageCode());
					tempPieceMap.put("WH_LOC_NAME", stonePlateByPieceTemp.getStorageName());
					tempPieceMap.put("LENGHT", stonePlateByPieceTemp.getMaterielLength());
					tempPieceMap.put("WIDTH", stonePlateByPieceTemp.getMaterielWidth());
					tempPieceMap.put("HEIGHT", stonePlateByPieceTemp.getMaterielHeight());
					// The piece carries its own three deduction pairs, mapped as for ties.
					tempPieceMap.put("DEDUCTION_LENGHT", stonePlateByPieceTemp.getDeductionLength());
					tempPieceMap.put("DEDUCTION_WIDTH", stonePlateByPieceTemp.getDeductionWidth());
					tempPieceMap.put("DEDUCTION_LENGHT_ND", stonePlateByPieceTemp.getDeductionLength2());
					tempPieceMap.put("DEDUCTION_WIDTH_ND", stonePlateByPieceTemp.getDeductionWidth2());
					tempPieceMap.put("DEDUCTION_LENGHT_RD", stonePlateByPieceTemp.getDeductionLength3());
					tempPieceMap.put("DEDUCTION_WIDTH_RD", stonePlateByPieceTemp.getDeductionWidth3());
					tempPieceMap.put("CUST_BLOCK_NO", stonePlateByPieceTemp.getBlockId());
					tempPieceMap.put("AREA", stonePlateByPieceTemp.getMaterielArea());
					tempPieceMap.put("WEIGHT", stonePlateByPieceTemp.getMaterielWeight());
					tempPieceMap.put("VOLUME", stonePlateByPieceTemp.getMaterielVolume());
					tempPieceMap.put("COLOR", stonePlateByPieceTemp.getColor());
					tempPieceMap.put("LINE", stonePlateByPieceTemp.getLine());
					tempPieceMap.put("MINING", stonePlateByPieceTemp.getMining());
					tempPieceMap.put("CARGO_VALUE", stonePlateByPieceTemp.getGargoValu());
					tempPieceMap.put("URL", stonePlateByPieceTemp.getUrl());
					tempPieceMap.put("CUST_TIE_NO", stonePlateByPieceTemp.getUserTieId());
					// CUST_SHEET_NO and WMS_INV_STOR_SL_TIE_CODE are both filled from
					// getPlateByTieId.
					tempPieceMap.put("CUST_SHEET_NO", stonePlateByPieceTemp.getPlateByTieId());
					tempPieceMap.put("WMS_INV_ITEM_SL_CODE", stonePlateByPieceTemp.getMainListId());
					tempPieceMap.put("WMS_INV_STOR_SL_TIE_CODE", stonePlateByPieceTemp.getPlateByTieId());
					pieceList.add(tempPieceMap);	
					// For example, three pieces of 1.5, 2.0 and 0.5 give totalArea 4.0.
					totalArea += stonePlateByPieceTemp.getMaterielArea();
				}
				// QTY is the number of pieces found, 3 in that example, and AREA the summed 4.0.
				// With no saved pieces both are 0.
				tempMap.put("QTY", stonePlateByPieceTemps.size());
				tempMap.put("AREA", totalArea);
			}
			// Attached in both branches; it stays empty for a whole-tie selection.
			tempMap.put("ITEM_PIECE", pieceList);
			tieList.add(tempMap);
		}
  		// The tie maps are attached under MATERIEL in selection order.
  		postBody.put("MATERIEL", tieList);
  		
  		ArrayList<Map<String, Object>> feeList = new ArrayList<Map<String,Object>>();
   		// The fee mapping matches the other order methods.
   		for (int i = 0; i < fee_list.size(); i++) {
   			StoneTemporaryFeeItem sdf = fee_list.get(i);
   			Map<String, Object> temp_fee = new HashMap<String, Object>();
   			temp_fee.put("CUST_CODE", sdf.getCustCode());
   			temp_fee.put("CUST_NAME", sdf.getCustName());
   			temp_fee.put("FRT_CODE", sdf.getFeeCode());
   			temp_fee.put("FRT_NAME", sdf.getFeeName());
   			temp_fee.put("REMARK", sdf.getRemark());
   			temp_fee.put("RP_ID", sdf.isReacive());
   			temp_fee.put("PRICE_UNIT", sdf.getPriceUnit());
   			temp_fee.put("MEASURE_METHOD", sdf.getMeasureMethod());
   			temp_fee.put("SETTLE_QTY", sdf.getSettleNum());
   			temp_fee.put("AMOUNT", sdf.getAmount());
   			feeList.add(temp_fee);
   		}
		// The fee maps are attached under FEE.
		postBody.put("FEE", feeList);
  		
  		String body_str = JsonSerializer.toJson(postBody);
  		// The complete nested order is sent as one JSON body through HttpManager.
  		ApiRequest request = new ApiRequest("http://appapi.warehouse-api.example/apis/storageout/createslinbound", body_str);
  		HttpManager.getInstance().send(request, listener);
  	}
  	
   
  	/**
  	 * 获取板荒入库单 
  	 * @param inboundOrderNo
  	 * @param listener
  	 */
  	public void getBlInbound(String inboundOrderNo, ResponseListener listener) {
  		HashMap<String, Object> postBody = new HashMap<String, Object>();
  		// Reads one block inbound order by its number.
  		postBody.put("INBOUND_ORDER_NO", inboundOrderNo);
  		String body_str = JsonSerializer.toJson(postBody);
  		ApiRequest request = new ApiRequest("http://appapi.warehouse-api.example/apis/storagein/getblinbound", body_str);
  		HttpManager.getInstance().send(request, listener);
  	}
  	
 
  	/**
  	 * 获取板荒出库单信息 
  	 * @param outboundOrderNo
  	 * @param listener
  	 */
  	public void getBlOutbound(String outboundOrderNo, ResponseListener listener) {
  		HashMap<String, Object> postBody = new HashMap<String, Object>();
  		// Reads one block outbound order by its number.
  		postBody.put("OUTBOUND_ORDER_NO", outboundOrderNo);
  		String body_str = JsonSerializer.toJson(postBody);
  		ApiRequest request = new ApiRequest("http://appapi.warehouse-api.example/apis/storageout/getblinbound", body_str);
  		HttpManager.getInstance().send(request, listener);
  	}
  	
  	/**
  	 * 获取板荒出库单列表 
  	 * @param startIndex
  	 * @param stopIndex
  	 * @param whCode
  	 * @param customerCode
  	 * @param startDate
  	 * @param stopDate
  	 * @param listener
  	 */
  	public void getBlOutboundList(int startIndex, int stopIndex, String whCode, String customerCode, String startDate, String stopDate, ResponseListener listener) {
  		HashMap<String, Object> postBody = new HashMap<String, Object>();
  		// Paged list filtered by warehouse, customer and date range; empty strings are sent as
  		// they are.
  		postBody.put("START_INDEX", startIndex);
  		postBody.put("STOP_INDEX", stopIndex);
  		postBody.put("WH_CODE", whCode);
  		postBody.put("CUSTOMER_CODE", customerCode);
  		postBody.put("START_DATE", startDate);
  		postBody.put("STOP_DATE", stopDate);
  		String body_str = JsonSerializer.toJson(postBody);
  		ApiRequest request = new ApiRequest("http://appapi.warehouse-api.example/apis/storageout/getbloutboundlist", body_str);
  		HttpManager.getInstance().send(request, listener);
  	}
  	
  	
  	/**
  	 * 获取CPS列表 
  	 * @param startIndex
  	 * @param stopIndex
  	 * @param custCode
  	 * @param frtCode
  	 * @param bussinessType
  	 * @param bussinessNo
  	 * @param rpId
  	 * @param startDate
  	 * @param stopDate
  	 * @param listener
  	 */
  	public void getCps(int startIndex, int stopIndex, String custCode, String frtCode, String bussinessType, String bussinessNo, String rpId, String startDate, String stopDate, ResponseListener listener) {
  		HashMap<String, Object> postBody = new HashMap<String, Object>();
  		// Paged fee records filtered by customer, fee type, business type and number, direction
  		// and dates.
  		postBody.put("START_INDEX", startIndex);
  		postBody.put("STOP_INDEX", stopIndex);
  		postBody.put("CUST_CODE", custCode);
  		postBody.put("FRT_CODE", frtCode);
  		postBody.put("BUSSINESS_TYPE", bussinessType);
  		postBody.put("BUSSINESS_NO", bussinessNo);
  		// RP_ID is a string filter here, whereas createCps and updateCps send it as a boolean.
  		postBody.put("RP_ID", rpId);
  		postBody.put("START_DATE", startDate);
  		postBody.put("STOP_DATE", stopDate);
  		String body_str = JsonSerializer.toJson(postBody);
  		ApiRequest request = new ApiRequest("http://appapi.warehouse-api.example/apis/cps/getcps", body_str);
  		HttpManager.getInstance().send(request, listener);
  	}
  	
  	/**
  	 * 获取晶花出库单列表 
  	 * @param startIndex
  	 * @param stopIndex
  	 * @param whCode
  	 * @param customerCode
  	 * @param startDate
  	 * @param stopDate
  	 * @param callback
  	 */
  	public void getSlOutboundList(int startIndex, int stopIndex, String whCode, String customerCode, String startDate, String stopDate, VolleyCallback callback) {
  		
  		// The first signed call in the file that builds its form by hand; VerifyCode depends only
  		// on the context.
  		String verifyCode=IdGenerator.generateId(context);
  		HashMap<String, Object> postBody = new HashMap<String, Object>();
  		postBody.put("START_INDEX", startIndex);
  		postBody.put("STOP_INDEX", stopIndex);
  		postBody.put("WH_CODE", whCode);
  		postBody.put("CUSTOMER_CODE", customerCode);
  		postBody.put("START_DATE", startDate);
  		postBody.put("STOP_DATE", stopDate);
  		// The filter map is serialized once and that exact text is both sent as Data and used for
  		// Key.
  		String body_str = JsonSerializer.toJson(postBody);
  		String key = IdGenerator.generateUuid(body_str);
  		
  		// The four-field form matches what buildSignedParams produces.
  		Map<String,String> map =new HashMap<String,String>();
        map.put("Key", key);
        map.put("Data", body_str);
        map.put("VerifyKey", getStoredValue(context));
        map.put("VerifyCode", verifyCode);
  		
  		// ActivityTracker posts the form fields; the reply goes to callback.
  		ActivityTracker.getInstance().post("http://appapi.warehouse-api.example/apis/storageout/getsloutboundlist", map, callback);
  	}
  	
  	
  	
  	/**
  	 * 获取晶花入库单 
  	 * @param inboundOrderNo
  	 * @param callback
  	 */
  	public void getSlInbound(String inboundOrderNo, VolleyCallback callback) {
  		// A signed lookup of one slab inbound order; unlike getBlInbound it goes through
  		// ActivityTracker.
  		String verifyCode=IdGenerator.generateId(context);
  		HashMap<String, Object> postBody = new HashMap<String, Object>();
  		postBody.put("INBOUND_ORDER_NO", inboundOrderNo);
  		String body_str = JsonSerializer.toJson(postBody);
  		
  		// Key is derived after the order number has been put, so it covers the full payload.
  		String key = IdGenerator.generateUuid(body_str);
  		Map<String,String> map =new HashMap<String,String>();
        map.put("Key", key);
        map.put("Data", body_str);
        map.put("VerifyKey", getStoredValue(context));
        map.put("VerifyCode", verifyCode);
		
  		// The callback receives the order or the error.
  		ActivityTracker.getInstance().post("http://appapi.warehouse-api.example/apis/storagein/getslinbound", map, callback);
  	}
  	
 
  	/**
  	 * 获取晶花出库单详情 
  	 * @param outboundOrderNo
  	 * @param callback
  	 */
  	public void getSlOutbound(String outboundOrderNo, VolleyCallback callback) {
  		// A signed lookup of one slab outbound order.
  		String verifyCode=IdGenerator.generateId(context);
  		HashMap<String, Object> postBody = new HashMap<String, Object>();
  		postBody.put("OUTBOUND_ORDER_NO", outboundOrderNo);
  		String body_str = JsonSerializer.toJson(postBody);
  		
  		// Key is derived from the serialized order number.
  		String key = IdGenerator.generateUuid(body_str);
  		Map<String,String> map =new HashMap<String,String>();
        map.put("Key", key);
        map.put("Data", body_str);
        map.put("VerifyKey", getStoredValue(context));
        map.put("VerifyCode", verifyCode);
  		
  		// The result goes to callback.
  		ActivityTracker.getInstance().post("http://appapi.warehouse-api.example/apis/storageout/getsloutbound", map, callback);
  	}

    /**
     * CpsFreight 更新
     * @param cpsFreightId
     * @param businessNo
     * @param custCode
     * @param custName
     * @param frtCode
     * @param frtName
     * @param remark
     * @param priceUnit
     * @param rpId
     * @param measureMethod
     * @param settleQty
     * @param amount
     * @param rec
     * @param resultMsg
     */
    public void updateCps(String cpsFreightId,
                                  String businessNo,
                                  String custCode,
                                  String custName,
                                  String frtCode,
                                  String frtName,
                                  String remark,
                                  double priceUnit,
                                  boolean rpId,
                                  String measureMethod,
                                  double settleQty,
                                  double amount,
                                  String rec,
                                  VolleyCallback resultMsg){

        // VerifyCode is taken first; it needs only the stored context.
        String verifycode = IdGenerator.generateId(this.context);

        HashMap<String,Object> dataMap = new HashMap<>();

        // CPS_FREIGHT_ID selects the fee record; REC below guards the update.
        dataMap.put("CPS_FREIGHT_ID",cpsFreightId);
        dataMap.put("BUSSINESS_NO",businessNo);
        dataMap.put("CUST_CODE",custCode);
        dataMap.put("CUST_NAME",custName);
        dataMap.put("FRT_CODE",frtCode);
        dataMap.put("FRT_NAME",frtName);
        dataMap.put("REMARK",remark);
        dataMap.put("PRICE_UNIT",priceUnit);
        // RP_ID is sent as a JSON boolean.
        dataMap.put("RP_ID",rpId);
        dataMap.put("MEASURE_METHOD",measureMethod);
        dataMap.put("SETTLE_QTY",settleQty );
        dataMap.put("AMOUNT",amount);
        dataMap.put("REC",rec);


        // All thirteen fields are frozen into Data here.
        String data = JsonSerializer.toJson(dataMap);

       // Key must be computed from this final string.
       String key = IdGenerator.generateUuid(data);

        Map<String, String> updateCpsRequest = new HashMap<>();
        updateCpsRequest.put("Key",key);
        updateCpsRequest.put("Data",data);
        // The stored token, or an empty string when none is stored.
        String storeValue =  getStoredValue(this.context);
        updateCpsRequest.put("VerifyKey",storeValue);
        updateCpsRequest.put("VerifyCode",verifycode);

        // The form is posted and the result reaches the resultMsg callback.
        ActivityTracker.getInstance().post("http://appapi.warehouse.example/apis/cps/updatecps", updateCpsRequest, resultMsg);


    }

    /**
     * CpsFreight 添加
     * @param businessNo
     * @param custCode
     * @param custName
     * @param frtCode
     * @param frtName
     * @param remark
     * @param priceUnit
     * @param rpId
     * @param measureMethod
     * @param settleQty
     * @param amount
     * @param resultMsg
     */
    public void createCps(String businessNo,String custCode,String custName,String frtCode,String frtName,
                          String remark,double priceUnit,boolean rpId,String measureMethod,double settleQty,
                          double amount,VolleyCallback resultMsg) {

        // Same shape as updateCps without CPS_FREIGHT_ID and REC, because the record does not
        // exist yet.
        String verifycode = IdGenerator.generateId(this.context);

        HashMap<String,Object> dataMap = new HashMap<>();

        dataMap.put("BUSSINESS_NO", businessNo);
        dataMap.put("CUST_CODE", custCode);
        dataMap.put("CUST_NAME", custName);
        dataMap.put("FRT_CODE", frtCode);
        dataMap.put("FRT_NAME", frtName);
        dataMap.put("REMARK", remark);
        dataMap.put("PRICE_UNIT", priceUnit);
        // RP_ID is a boolean, unlike the string filter in getCps.
        dataMap.put("RP_ID", rpId);
        dataMap.put("MEASURE_METHOD", measureMethod);
        dataMap.put("SETTLE_QTY", settleQty);
        dataMap.put("AMOUNT", amount);


        // Serialized once for both Data and Key.
        String data = JsonSerializer.toJson(dataMap);

        String key = IdGenerator.generateUuid(data);

        Map<String, String> createCpsRequest = new HashMap<>();
        createCpsRequest.put("Key", key);
        createCpsRequest.put("Data", data);
        String storeValue = getStoredValue(this.context);
        createCpsRequest.put("VerifyKey", storeValue);
        createCpsRequest.put("VerifyCode", verifycode);

        // Posts to the same endpoint as createCpsWithType; the only difference between the two is
        // the BUSSINESS_TYPE field.
        ActivityTracker.getInstance().post("http://appapi.warehouse.example/apis/cps/createcps", createCpsRequest, resultMsg);

    }

    /**
     * CpsFreight 添加,add businessType
     * @param businessNo
     * @param custCode
     * @param custName
     * @param frtCode
     * @param frtName
     * @param remark
     * @param businessType
     * @param priceUnit
     * @param rpId
     * @param measureMethod
     * @param settleQty
     * @param amount
     * @param resultMsg
     */
    public void createCpsWithType(String businessNo,String custCode,String custName,String frtCode,String frtName,
                                  String remark,String businessType,double priceUnit,boolean rpId,String measureMethod,double settleQty,
                                  double amount,VolleyCallback resultMsg) {

        // Identical to createCps except that BUSSINESS_TYPE is also sent.
        String verifycode = IdGenerator.generateId(this.context);

        HashMap<String,Object> dataMap = new HashMap<>();

        dataMap.put("BUSSINESS_NO", businessNo);
        dataMap.put("CUST_CODE", custCode);
        dataMap.put("CUST_NAME", custName);
        dataMap.put("FRT_CODE", frtCode);
        dataMap.put("FRT_NAME", frtName);
        dataMap.put("REMARK", remark);
        // The business type travels as a string.
        dataMap.put("BUSSINESS_TYPE", businessType);
        dataMap.put("PRICE_UNIT", priceUnit);
        dataMap.put("RP_ID", rpId);
        dataMap.put("MEASURE_METHOD", measureMethod);
        dataMap.put("SETTLE_QTY", settleQty);
        dataMap.put("AMOUNT", amount);


        String data = JsonSerializer.toJson(dataMap);

        // Key covers the extra field because it is derived after the map is complete.
        String key = IdGenerator.generateUuid(data);

        Map<String, String> createCpsRequest = new HashMap<>();
        createCpsRequest.put("Key", key);
        createCpsRequest.put("Data", data);
        String storeValue = getStoredValue(this.context);
        createCpsRequest.put("VerifyKey", storeValue);
        createCpsRequest.put("VerifyCode", verifycode);

        // Posts to the same create endpoint as createCps.
        ActivityTracker.getInstance().post("http://appapi.warehouse.example/apis/cps/createcps", createCpsRequest, resultMsg);

    }
    /**
     * CpsFreight 更新 add businessType
     * @param cpsFreightId
     * @param businessNo
     * @param custCode
     * @param custName
     * @param businessType
     * @param frtCode
     * @param frtName
     * @param remark
     * @param priceUnit
     * @param rpId
     * @param measureMethod
     * @param settleQty
     * @param amount
     * @param rec
     * @param resultMsg
     */
    public void updateCpsWithType(String cpsFreightId,
                                  String businessNo,
                                  String custCode,
                                  String custName,
                                  String businessType,
                                  String frtCode,
                                  String frtName,
                                  String remark,
                                  double priceUnit,
                                  boolean rpId,
                                  String measureMethod,
                                  double settleQty,
                                  double amount,
                                  String rec,
                                  VolleyCallback resultMsg){


        // Identical to updateCps plus BUSSINESS_TYPE.
        String verifycode = IdGenerator.generateId(this.context);

        HashMap<String,Object> dataMap = new HashMap<>();

        dataMap.put("CPS_FREIGHT_ID",cpsFreightId);
        dataMap.put("BUSSINESS_NO",businessNo);
        dataMap.put("CUST_CODE",custCode);
        dataMap.put("CUST_NAME",custName);
        // The business type is placed with the other descriptive fields.
        dataMap.put("BUSSINESS_TYPE",businessType);
        dataMap.put("FRT_CODE",frtCode);
        dataMap.put("FRT_NAME",frtName);
        dataMap.put("REMARK",remark);
        dataMap.put("PRICE_UNIT",priceUnit);
        dataMap.put("RP_ID",rpId);
        dataMap.put("MEASURE_METHOD",measureMethod);
        dataMap.put("SETTLE_QTY",settleQty );
        dataMap.put("AMOUNT",amount);
        dataMap.put("REC",rec);



        // Serialized only after REC has been added.
        String data = JsonSerializer.toJson(dataMap);

         // Key is derived from the final Data string.
         String key = IdGenerator.generateUuid(data);

        Map<String, String> updateCpsRequest = new HashMap<>();
        updateCpsRequest.put("Key",key);
        updateCpsRequest.put("Data",data);
        String storeValue =  getStoredValue(this.context);
        updateCpsRequest.put("VerifyKey",storeValue);
        updateCpsRequest.put("VerifyCode",verifycode);

        // Posts to the same update endpoint as updateCps.
        ActivityTracker.getInstance().post("http://appapi.warehouse.example/apis/cps/updatecps", updateCpsRequest, resultMsg);


    }

    /**
     *CpsFreight 删除
     * @param cpsFreightId
     * @param resultMsg
     */
    public void deleteCps(String cpsFreightId,VolleyCallback resultMsg){

        // Deletion needs only the record id; no REC is sent.
        String verifycode = IdGenerator.generateId(this.context);

        HashMap<String,Object> dataMap = new HashMap<>();
        dataMap.put("CPS_FREIGHT_ID",cpsFreightId);

        String data = JsonSerializer.toJson(dataMap);
        // Key is derived from the one-field payload.
        String key = IdGenerator.generateUuid(data);

        Map<String, String> deleteCpsRequest = new HashMap<>();
        deleteCpsRequest.put("Key",key);
        deleteCpsRequest.put("Data",data);
        deleteCpsRequest.put("VerifyKey",this.getStoredValue(this.context));
        deleteCpsRequest.put("VerifyCode",verifycode);

        // The result goes to resultMsg.
        ActivityTracker.getInstance().post("http://appapi.warehouse.example/apis/cps/delcps", deleteCpsRequest, resultMsg);
    }


    /**
     * 整批入库
     */
    public void getBlInboundList(String whCode, String buyer,
                                 String startDate, String stopDate,
                                 int startIndex, int stopIndex,
                                 VolleyCallback resultMsg){

        // Paged block inbound order list filtered by warehouse, buyer and dates.
        String verifycode = IdGenerator.generateId(this.context);

        HashMap<String,Object> dataMap = new HashMap<>();
        dataMap.put("WH_CODE",whCode);
        dataMap.put("BUYER",buyer);
        dataMap.put("START_DATE",startDate);
        dataMap.put("STOP_DATE",stopDate);
        dataMap.put("START_INDEX",startIndex);
        dataMap.put("STOP_INDEX",stopIndex);

        // The whole filter is signed at once.
        String data = JsonSerializer.toJson(dataMap);
        String key = IdGenerator.generateUuid(data);

        Map<String, String> request = new HashMap<>();
        request.put("Key",key);
        request.put("Data",data);
        request.put("VerifyKey",this.getStoredValue(this.context));
        request.put("VerifyCode",verifycode);

        // The list comes back through resultMsg.
        ActivityTracker.getInstance().post("http://appapi.warehouse.example/apis/storagein/getblinboundlist", request, resultMsg);

    }


    /**
     * 获取整批对应的堆位
     * @param searchTxt
     * @param itemCode
     * @param whCode
     * @param wlCode
     * @param bpCode
     * @param wmsInvItemBlCode
     * @param startIndex
     * @param stopIndex
     * @param resultMsg
     */
    public void getInvStorBls(String searchTxt,String itemCode,String whCode,String wlCode,
                              String bpCode,String wmsInvItemBlCode,int startIndex,
                              int stopIndex,VolleyCallback resultMsg){
        // Paged block storage query; every filter is sent, with empty strings meaning whatever the
        // server makes of them.
        String verifycode = IdGenerator.generateId(this.context);

        HashMap<String,Object> dataMap = new HashMap<>();
        dataMap.put("SEARCH_TXT",searchTxt);
        dataMap.put("ITEM_CODE",itemCode);
        dataMap.put("WH_CODE",whCode);
        dataMap.put("WL_CODE",wlCode);
        dataMap.put("BP_CODE",bpCode);
        // WMS_INV_ITEM_BL_CODE narrows the query to one block stock line.
        dataMap.put("WMS_INV_ITEM_BL_CODE",wmsInvItemBlCode);
        dataMap.put("START_INDEX",startIndex);
        dataMap.put("STOP_INDEX",stopIndex);

        String data = JsonSerializer.toJson(dataMap);
        String key = IdGenerator.generateUuid(data);

        Map<String, String> request = new HashMap<>();
        request.put("Key",key);
        request.put("Data",data);
        request.put("VerifyKey",this.getStoredValue(this.context));
        request.put("VerifyCode",verifycode);


        // The reply goes to resultMsg.
        ActivityTracker.getInstance().post("http://appapi.warehouse.example/apis/invbl/getinvstorbls", request, resultMsg);

    }

    /**
     * 获取整批对应的堆位
     * @param searchTxt
     * @param itemCode
     * @param whCode
     * @param wlCode
     * @param bpCode
     * @param wmsInvItemBlCode
     * @param startIndex
     * @param stopIndex
     * @param resultMsg
     */
    public void getInvStorBlsFilter(String searchTxt,String itemCode,String whCode,String wlCode,
                              String bpCode,String wmsInvItemBlCode,int startIndex,
                              int stopIndex,VolleyCallback resultMsg){
        // The same payload as getInvStorBls, sent to the stocktake filter endpoint instead.
        String verifycode = IdGenerator.generateId(this.context);

        HashMap<String,Object> dataMap = new HashMap<>();
        dataMap.put("SEARCH_TXT",searchTxt);
        dataMap.put("ITEM_CODE",itemCode);
        dataMap.put("WH_CODE",whCode);
        dataMap.put("WL_CODE",wlCode);
        dataMap.put("BP_CODE",bpCode);
        dataMap.put("WMS_INV_ITEM_BL_CODE",wmsInvItemBlCode);
        dataMap.put("START_INDEX",startIndex);
        dataMap.put("STOP_INDEX",stopIndex);

        // Serialized and signed exactly as in getInvStorBls.
        String data = JsonSerializer.toJson(dataMap);
        String key = IdGenerator.generateUuid(data);

        Map<String, String> request = new HashMap<>();
        request.put("Key",key);
        request.put("Data",data);
        request.put("VerifyKey",this.getStoredValue(this.context));
        request.put("VerifyCode",verifycode);


        // Only the target endpoint differs from getInvStorBls.
        ActivityTracker.getInstance().post("http://appapi.warehouse.example/apis/stocktake/getinvstorblsfilter", request, resultMsg);

    }
    /**
     * 获取整批对应的堆位
     * @param wmsInvItemBlCode
     * @param startIndex
     * @param stopIndex
     * @param resultMsg
     */
    public void getInvStorBlsByBlCode(String wmsInvItemBlCode,int startIndex,
                                  int stopIndex,VolleyCallback resultMsg){
        // Delegates to getInvStorBls with every filter except the block stock line code set to
        // empty strings.
        getInvStorBls("","","","","",wmsInvItemBlCode,
                startIndex, stopIndex,resultMsg);
    }

    /**
     * 获取整批对应的堆位
     * @param wmsInvItemBlCode
     * @param resultMsg
     */
    public  void getInvStorBlsByCodeDefault(String wmsInvItemBlCode,VolleyCallback resultMsg){
        // Uses the static defaults, so START_INDEX is 1 and STOP_INDEX is 20; changing those
        // fields changes every default query.
        getInvStorBls("","","","","",
                wmsInvItemBlCode,
                this.defaultStartIndex, this.pageSize,resultMsg);
    }


    /**
     * 零星入库
     */
    public void getSlInboundList(String whCode, String buyer,
                                 String startDate, String stopDate,
                                 int startIndex, int stopIndex,
                                 VolleyCallback resultMsg){

        // Paged slab inbound order list, same filters as getBlInboundList.
        String verifycode = IdGenerator.generateId(this.context);

        HashMap<String,Object> dataMap = new HashMap<>();
        dataMap.put("WH_CODE",whCode);
        dataMap.put("BUYER",buyer);
        dataMap.put("START_DATE",startDate);
        dataMap.put("STOP_DATE",stopDate);
        dataMap.put("START_INDEX",startIndex);
        dataMap.put("STOP_INDEX",stopIndex);

        // Serialized once for Data and Key.
        String data = JsonSerializer.toJson(dataMap);
        String key = IdGenerator.generateUuid(data);

        Map<String, String> request = new HashMap<>();
        request.put("Key",key);
        request.put("Data",data);
        request.put("VerifyKey",this.getStoredValue(this.context));
        request.put("VerifyCode",verifycode);

        // The reply goes to resultMsg.
        ActivityTracker.getInstance().post("http://appapi.warehouse.example/apis/storagein/getslinboundlist", request, resultMsg);

    }

    public void getSlStocktakes(String whCode,
                                String bpCode,
                                String startDate,
                                String stopDate,
                                int startIndex,
                                int stopIndex,
                                VolleyCallback resultMsg){

        // Paged slab stocktake list filtered by warehouse, owner and dates.
        String verifycode = IdGenerator.generateId(this.context);

        HashMap<String,Object> dataMap = new HashMap<>();
        dataMap.put("START_INDEX",startIndex);
        dataMap.put("STOP_INDEX",stopIndex);
        dataMap.put("WH_CODE",whCode);
        dataMap.put("BP_CODE",bpCode);
        dataMap.put("START_DATE",startDate);
        dataMap.put("STOP_DATE",stopDate);


        // The payload is frozen into Data here.
        String data = JsonSerializer.toJson(dataMap);
        String key = IdGenerator.generateUuid(data);

        Map<String, String> request = new HashMap<>();
        request.put("Key",key);
        request.put("Data",data);
        request.put("VerifyKey",this.getStoredValue(this.context));
        request.put("VerifyCode",verifycode);


        // The reply goes to resultMsg.
        ActivityTracker.getInstance().post("http://appapi.warehouse.example/apis/stocktake/getslstocktakes", request, resultMsg);

    }

    public void getAndCreateSlStocktake(String whCode, String wlCode,
                                        String bpCode,String itemCode,
                                        VolleyCallback resultMsg){
        // Fetches, or has the server create, a slab stocktake for the given warehouse, location,
        // owner and item.
        String verifycode = IdGenerator.generateId(this.context);

        HashMap<String,Object> dataMap = new HashMap<>();
        dataMap.put("WH_CODE",whCode);
        dataMap.put("WL_CODE",wlCode);
        dataMap.put("BP_CODE",bpCode);
        dataMap.put("ITEM_CODE",itemCode);
        // START_INDEX 0 with STOP_INDEX Integer.MAX_VALUE asks for the whole range in one response
        // rather than a page.
        dataMap.put("START_INDEX",0);
        dataMap.put("STOP_INDEX",Integer.MAX_VALUE);

        String data = JsonSerializer.toJson(dataMap);
        String key = IdGenerator.generateUuid(data);

        Map<String, String> request = new HashMap<>();
        request.put("Key",key);
        request.put("Data",data);
        request.put("VerifyKey",this.getStoredValue(this.context));
        request.put("VerifyCode",verifycode);


        // The reply goes to resultMsg.
        ActivityTracker.getInstance().post("http://appapi.warehouse.example/apis/stocktake/getandcreateslstocktake", request, resultMsg);

    }

    public void getAndCreateBlStocktake(String whCode, String wlCode,
                                        String bpCode,String itemCode,
                                        VolleyCallback resultMsg){
        // The block counterpart of getAndCreateSlStocktake, with the same unbounded range.
        String verifycode = IdGenerator.generateId(this.context);

        HashMap<String,Object> dataMap = new HashMap<>();
        dataMap.put("WH_CODE",whCode);
        dataMap.put("WL_CODE",wlCode);
        dataMap.put("BP_CODE",bpCode);
        dataMap.put("ITEM_CODE",itemCode);
        // 0 to Integer.MAX_VALUE again requests everything.
        dataMap.put("START_INDEX",0);
        dataMap.put("STOP_INDEX",Integer.MAX_VALUE);

        String data = JsonSerializer.toJson(dataMap);
        String key = IdGenerator.generateUuid(data);

        Map<String, String> request = new HashMap<>();
        request.put("Key",key);
        request.put("Data",data);
        request.put("VerifyKey",this.getStoredValue(this.context));
        request.put("VerifyCode",verifycode);


        // Only the endpoint differs from the slab version.
        ActivityTracker.getInstance().post("http://appapi.warehouse.example/apis/stocktake/getandcreateblstocktake", request, resultMsg);

    }

    public void getBlStocktakes(String whCode,
                                String bpCode,
                                String startDate,
                                String stopDate,
                                int startIndex,
                                int stopIndex,
                                VolleyCallback resultMsg){

        // Paged block stocktake list; the filters match getSlStocktakes.
        String verifycode = IdGenerator.generateId(this.context);

        HashMap<String,Object> dataMap = new HashMap<>();
        dataMap.put("START_INDEX",startIndex);
        dataMap.put("STOP_INDEX",stopIndex);
        dataMap.put("WH_CODE",whCode);
        dataMap.put("BP_CODE",bpCode);
        dataMap.put("START_DATE",startDate);
        dataMap.put("STOP_DATE",stopDate);


        // Serialized once for Data and Key.
        String data = JsonSerializer.toJson(dataMap);
        String key = IdGenerator.generateUuid(data);

        Map<String, String> request = new HashMap<>();
        request.put("Key",key);
        request.put("Data",data);
        request.put("VerifyKey",this.getStoredValue(this.context));
        request.put("VerifyCode",verifycode);


        // The reply goes to resultMsg.
        ActivityTracker.getInstance().post("http://appapi.warehouse.example/apis/stocktake/getblstocktakes", request, resultMsg);

    }


    public void getDayReport(VolleyCallback resultMsg){

        String verifycode = IdGenerator.generateId(this.context);

        // The payload is an empty map, so Data is the serialized empty object and Key is derived
        // from it.
        HashMap<String,Object> dataMap = new HashMap<>();


        String data = JsonSerializer.toJson(dataMap);
        String key = IdGenerator.generateUuid(data);

        Map<String, String> request = new HashMap<>();
        request.put("Key",key);
        request.put("Data",data);
        request.put("VerifyKey",this.getStoredValue(this.context));
        request.put("VerifyCode",verifycode);


        // The daily report reaches resultMsg.
        ActivityTracker.getInstance().post("http://appapi.warehouse.example/apis/report/getdayreport", request, resultMsg);

    }

    /**
     * 获得整批盘点明细
     * @param stocktakeNo
     * @param resultMsg
     */
    public void getBlStocktake(String stocktakeNo,int startIndex,
                               int stopIndex,
                               VolleyCallback resultMsg){

        // Paged detail lines of one block stocktake.
        String verifycode = IdGenerator.generateId(this.context);

        HashMap<String,Object> dataMap = new HashMap<>();
        dataMap.put("START_INDEX",startIndex);
        dataMap.put("STOP_INDEX",stopIndex);
        dataMap.put("STOCKTAKE_NO",stocktakeNo);

        // Serialized once for Data and Key.
        String data = JsonSerializer.toJson(dataMap);
        String key = IdGenerator.generateUuid(data);

        Map<String, String> request = new HashMap<>();
        request.put("Key",key);
        request.put("Data",data);
        request.put("VerifyKey",this.getStoredValue(this.context));
        request.put("VerifyCode",verifycode);


        // The detail page goes to resultMsg.
        ActivityTracker.getInstance().post("http://appapi.warehouse.example/apis/stocktake/getblstocktake", request, resultMsg);

    }

    public void updateQty(String wmsInvStocktakeDetId,int stocktakeQty,
                          String rec,
                          VolleyCallback resultMsg){

        // Sets the counted quantity of one block stocktake line, guarded by REC.
        String verifycode = IdGenerator.generateId(this.context);

        HashMap<String,Object> dataMap = new HashMap<>();
        dataMap.put("WMS_INV_STOCKTAKE_DET_ID",wmsInvStocktakeDetId);
        // The counted quantity is an int.
        dataMap.put("STOCKTAKE_QTY",stocktakeQty);
        dataMap.put("REC",rec);

        String data = JsonSerializer.toJson(dataMap);
        String key = IdGenerator.generateUuid(data);

        Map<String, String> request = new HashMap<>();
        request.put("Key",key);
        request.put("Data",data);
        request.put("VerifyKey",this.getStoredValue(this.context));
        request.put("VerifyCode",verifycode);


        // The reply goes to resultMsg.
        ActivityTracker.getInstance().post("http://appapi.warehouse.example/apis/stocktake/updateqty", request, resultMsg);

    }

    /**
     * 获得零星/托盘盘点明细
     * @param stocktakeNo
     * @param resultMsg
     */
    public void getSlStocktake(String stocktakeNo,int startIndex,
                               int stopIndex,
                               VolleyCallback resultMsg){

        // Paged detail lines of one slab stocktake.
        String verifycode = IdGenerator.generateId(this.context);

        HashMap<String,Object> dataMap = new HashMap<>();
        dataMap.put("STOCKTAKE_NO",stocktakeNo);
        dataMap.put("START_INDEX",startIndex);
        dataMap.put("STOP_INDEX",stopIndex);


        // Serialized once for Data and Key.
        String data = JsonSerializer.toJson(dataMap);
        String key = IdGenerator.generateUuid(data);

        Map<String, String> request = new HashMap<>();
        request.put("Key",key);
        request.put("Data",data);
        request.put("VerifyKey",this.getStoredValue(this.context));
        request.put("VerifyCode",verifycode);


        // The detail page goes to resultMsg.
        ActivityTracker.getInstance().post("http://appapi.warehouse.example/apis/stocktake/getslstocktake", request, resultMsg);

    }

    public void updateQtySl(String wmsInvStocktakeSlTieId,int stocktakeQty,
                          String rec,
                          VolleyCallback resultMsg){

        // The slab counterpart of updateQty, keyed by the stocktake tie id.
        String verifycode = IdGenerator.generateId(this.context);

        HashMap<String,Object> dataMap = new HashMap<>();
        dataMap.put("WMS_INV_STOCKTAKE_SL_TIE_ID",wmsInvStocktakeSlTieId );
        dataMap.put("STOCKTAKE_QTY",stocktakeQty);
        dataMap.put("REC",rec);

        // Serialized once for Data and Key.
        String data = JsonSerializer.toJson(dataMap);
        String key = IdGenerator.generateUuid(data);

        Map<String, String> request = new HashMap<>();
        request.put("Key",key);
        request.put("Data",data);
        request.put("VerifyKey",this.getStoredValue(this.context));
        request.put("VerifyCode",verifycode);


        // The reply goes to resultMsg.
        ActivityTracker.getInstance().post("http://appapi.warehouse.example/apis/stocktake/updateqtysl", request, resultMsg);

    }



    /**
     * Accepts a callback and returns at once, without sending a request or calling the callback.
     */
    public void doNothing(VolleyCallback resultMsg){
    }

    /**
     * 报表整批入库查询
     * @param startDate
     * @param stopDate
     * @param resultMsg
     */
    public void getStorageInReport(String startDate, String stopDate, VolleyCallback resultMsg) {
        // Only the date range is sent; the signing steps match the other report calls.
        String verifycode = IdGenerator.generateId(this.context);

        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("START_DATE", startDate);
        dataMap.put("STOP_DATE", stopDate);
        //不支持分页

        String data = JsonSerializer.toJson(dataMap);
        // Key comes from the serialized date range.
        String key = IdGenerator.generateUuid(data);

        Map<String, String> request = new HashMap<>();
        request.put("Key", key);
        request.put("Data", data);
        request.put("VerifyKey", this.getStoredValue(this.context));
        request.put("VerifyCode", verifycode);


        // The report reaches resultMsg.
        ActivityTracker.getInstance().post("http://appapi.warehouse.example/apis/report/getstorageinreport", request, resultMsg);

    }

    /**
     * 报表整批出库查询
     * @param startDate
     * @param stopDate
     * @param resultMsg
     */
    public void getStorageOutReport(String startDate, String stopDate, VolleyCallback resultMsg){
        // Same shape as getStorageInReport for the outbound report.
        String verifycode = IdGenerator.generateId(this.context);

        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("START_DATE", startDate);
        dataMap.put("STOP_DATE", stopDate);
        //不支持分页

        String data = JsonSerializer.toJson(dataMap);
        // Key comes from the serialized date range.
        String key = IdGenerator.generateUuid(data);

        Map<String, String> request = new HashMap<>();
        request.put("Key", key);
        request.put("Data", data);
        request.put("VerifyKey", this.getStoredValue(this.context));
        request.put("VerifyCode", verifycode);


        // The report reaches resultMsg.
        ActivityTracker.getInstance().post("http://appapi.warehouse.example/apis/report/getstorageoutreport", request, resultMsg);
    }


    /**
     * 报表应收查询(cps)
     * @param startDate
     * @param stopDate
     * @param resultMsg
     */
    public void getBpCpsReport(String startDate, String stopDate, VolleyCallback resultMsg){
        // Same shape again for the receivables report.
        String verifycode = IdGenerator.generateId(this.context);

        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("START_DATE", startDate);
        dataMap.put("STOP_DATE", stopDate);
        //不支持分页

        String data = JsonSerializer.toJson(dataMap);
        // Key comes from the serialized date range.
        String key = IdGenerator.generateUuid(data);

        Map<String, String> request = new HashMap<>();
        request.put("Key", key);
        request.put("Data", data);
        request.put("VerifyKey", this.getStoredValue(this.context));
        request.put("VerifyCode", verifycode);


        // The report reaches resultMsg.
        ActivityTracker.getInstance().post("http://appapi.warehouse.example/apis/report/getbpcpsreport", request, resultMsg);
    }


    public void resetUserPassword(String userCode,String rec,VolleyCallback resultMsg){
        // Resets another user's password, selected by USER_CODE and guarded by REC; no new
        // password is supplied by the app.
        String verifycode = IdGenerator.generateId(this.context);

        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("USER_CODE", userCode);
        dataMap.put("REC", rec);

        // Serialized once for Data and Key.
        String data = JsonSerializer.toJson(dataMap);
        String key = IdGenerator.generateUuid(data);

        Map<String, String> request = new HashMap<>();
        request.put("Key", key);
        request.put("Data", data);
        request.put("VerifyKey", this.getStoredValue(this.context));
        request.put("VerifyCode", verifycode);


        // The reply goes to resultMsg.
        ActivityTracker.getInstance().post("http://appapi.warehouse.example/apis/users/resetuserpassword", request, resultMsg);
    }

    public void getMsgKey(String userCode,VolleyCallback resultMsg){
        // Requests a message key for a user code; this and the other account-recovery calls do not
        // use the stored token.
        String verifycode = IdGenerator.generateId(this.context);

        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("USER_CODE", userCode);

        String data = JsonSerializer.toJson(dataMap);
        String key = IdGenerator.generateUuid(data);

        Map<String, String> request = new HashMap<>();
        request.put("Key", key);
        request.put("Data", data);
        // VerifyKey is sent empty rather than read from AppSettings, so the call does not depend
        // on the device's stored token.
        request.put("VerifyKey", "");
        request.put("VerifyCode", verifycode);


        // The reply goes to resultMsg.
        ActivityTracker.getInstance().post("http://appapi.warehouse.example/apis/users/getmsgkey", request, resultMsg);
    }

    public void findPassword(String userCode,String userPassword,String key,VolleyCallback resultMsg){
        HashMap<String, Object> dataMap = new HashMap<>();

        dataMap.put("USER_CODE", userCode);
        dataMap.put("USER_PASSWORD", userPassword);
        // KEY in the payload is the caller's message key, put before the parameter is reused
        // below.
        dataMap.put("KEY", key);

        String data = JsonSerializer.toJson(dataMap);
        // The key parameter is overwritten with the signing Key; the original value survives only
        // inside Data.
        key = IdGenerator.generateUuid(data);

        String verifycode = IdGenerator.generateId(this.context);

        Map<String, String> request = new HashMap<>();
        request.put("Key", key);
        request.put("Data", data);
        // VerifyKey is sent empty, as in getMsgKey.
        request.put("VerifyKey", "");
        request.put("VerifyCode", verifycode);

        // The reply goes to resultMsg.
        ActivityTracker.getInstance().post("http://appapi.warehouse.example/apis/users/findpassword", request, resultMsg);
    }

    public void checkMsgKey(String userCode,String key,VolleyCallback resultMsg){
        HashMap<String, Object> dataMap = new HashMap<>();

        // As in findPassword, KEY carries the caller's value before the parameter is overwritten
        // with the signing Key.
        dataMap.put("KEY", key);
        dataMap.put("USER_CODE", userCode);

        String data = JsonSerializer.toJson(dataMap);
        // From here on key holds the derived signing value.
        key = IdGenerator.generateUuid(data);

        String verifycode = IdGenerator.generateId(this.context);

        Map<String, String> request = new HashMap<>();
        request.put("Key", key);
        request.put("Data", data);
        // VerifyKey is sent empty.
        request.put("VerifyKey", "");
        request.put("VerifyCode", verifycode);

        // The reply goes to resultMsg.
        ActivityTracker.getInstance().post("http://appapi.warehouse.example/apis/users/checkmsgkey", request, resultMsg);
    }


    /**
     *  获取库存商品
     * @param searchTxt:商品查询条件
     * @param startIndex：起始位置
     * @param stopIndex：截止位置
     * @param resultMsg
     */
    public void getInvByCode(String searchTxt,int startIndex,int stopIndex,VolleyCallback resultMsg){
        HashMap<String, Object> data = new HashMap<>();

        // Search text plus an index range; getInvByCodeDefault fills the range from the static
        // defaults.
        data.put("SEARCH_TXT",searchTxt);
        data.put("START_INDEX",startIndex);
        data.put("STOP_INDEX",stopIndex);

        String jsonData = JsonSerializer.toJson(data);

        // Key is derived from the serialized search.
        String key = IdGenerator.generateUuid(jsonData);

        String verifycode = IdGenerator.generateId(this.context);

        Map<String, String> request = new HashMap<>();

        request.put("Key",key);
        request.put("Data",jsonData);
        request.put("VerifyKey", this.getStoredValue(this.context));
        request.put("VerifyCode", verifycode);

        // The matching stock goes to resultMsg.
        ActivityTracker.getInstance().post("http://appapi.warehouse.example/apis/report/getinvbycode", request, resultMsg);
    }

    public void getInvByCodeDefault(String searchTxt,VolleyCallback resultMsg){
        // Uses START_INDEX 1 and STOP_INDEX 20 from defaultStartIndex and pageSize.
        getInvByCode(searchTxt,this.defaultStartIndex,this.pageSize,resultMsg);
    }


    public void revokeBlOutbound(String outboundOrderNo,VolleyCallback resultMsg){

        HashMap<String, Object> data = new HashMap<>();

        // Reverses one block outbound order identified by its number.
        data.put("OUTBOUND_ORDER_NO",outboundOrderNo);


        String jsonData = JsonSerializer.toJson(data);

        // Key comes from the serialized order number.
        String key = IdGenerator.generateUuid(jsonData);

        String verifycode = IdGenerator.generateId(this.context);

        Map<String, String> request = new HashMap<>();

        request.put("Key",key);
        request.put("Data",jsonData);
        request.put("VerifyKey", this.getStoredValue(this.context));
        request.put("VerifyCode", verifycode);

        // The reply goes to resultMsg.
        ActivityTracker.getInstance().post("http://appapi.warehouse.example/apis/storageout/reovkebloutbound", request, resultMsg);

    }

    public void revokeSlOutbound(String outboundOrderNo,VolleyCallback resultMsg){

        HashMap<String, Object> data = new HashMap<>();

        // The slab counterpart of revokeBlOutbound.
        data.put("OUTBOUND_ORDER_NO",outboundOrderNo);


        String jsonData = JsonSerializer.toJson(data);

        // Key comes from the serialized order number.
        String key = IdGenerator.generateUuid(jsonData);

        String verifycode = IdGenerator.generateId(this.context);

        Map<String, String> request = new HashMap<>();

        request.put("Key",key);
        request.put("Data",jsonData);
        request.put("VerifyKey", this.getStoredValue(this.context));
        request.put("VerifyCode", verifycode);

        // The reply goes to resultMsg.
        ActivityTracker.getInstance().post("http://appapi.warehouse.example/apis/storageout/reovkesloutbound", request, resultMsg);

    }
    /**
     * 检查库存入库单通知SL
     * @param inventoryHouseNo
     * @param callback
     */
    public  void checkSlInbound(String inventoryHouseNo,final VolleyCallback  callback){

        // Raw map holding only the inbound order number to check.
        HashMap pm=new HashMap();

        pm.put("INBOUND_ORDER_NO",inventoryHouseNo);

        String postJson= JsonSerializer.toJson(pm);
       // Key comes from the serialized order number.
       String key= IdGenerator.generateUuid(postJson);
       String verifyCode= IdGenerator.generateId(context);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);

        postParams.put("Data", postJson);
        postParams.put("VerifyKey", getStoredValue(context));
        postParams.put("VerifyCode", verifyCode);
        // The check result goes to callback.
        ActivityTracker.getInstance().post("http://appapi.quarry-hub.example/apis/storagein/checkslinbound", postParams, callback);

    }

    public  void checkBlInbound(String inventoryHouseNo,final VolleyCallback  callback){
        // The block counterpart of checkSlInbound, built the same way.
        HashMap pm=new HashMap();
        pm.put("INBOUND_ORDER_NO",inventoryHouseNo);
        String postJson= JsonSerializer.toJson(pm);
        String key= IdGenerator.generateUuid(postJson);
        String verifyCode= IdGenerator.generateId(context);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", postJson);
        postParams.put("VerifyKey", getStoredValue(context));
        postParams.put("VerifyCode", verifyCode);
        // The check result goes to callback.
        ActivityTracker.getInstance().post("http://appapi.quarry-hub.example/apis/storagein/checkblinbound", postParams, callback);
    }

    public void addShare(String title, String imgUrl, String materialType, String materialName, String area, String volume, String userTel, final VolleyCallback callback) {


        // AREA and VOLUME are sent as strings exactly as given, along with the share's title,
        // image URL and material description.
        HashMap rm=new HashMap();
        rm.put("TITLE",title);
        rm.put("IMG_URL",imgUrl);
        rm.put("MATERIAL_TYPE",materialType);
        rm.put("MATERIAL_NAME",materialName);
        rm.put("AREA",area);
        rm.put("VOLUME",volume);
        rm.put("TEL",userTel);

        // Serialized once for Data and Key.
        String postJson= JsonSerializer.toJson(rm);
        String key= IdGenerator.generateUuid(postJson);
        String verifyCode= IdGenerator.generateId(context);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", postJson);
        postParams.put("VerifyKey", getStoredValue(context));
        postParams.put("VerifyCode", verifyCode);
        // The reply goes to callback.
        ActivityTracker.getInstance().post("http://appapi.quarry-hub.example/apis/report/addshare", postParams, callback);

    }

    public void queryWithAuth(String yurl, String custQueryFilter, String tempCrmUser, final VolleyCallback  callback){
        Map<String, Object> parames=new HashMap<>();
        // The payload map is empty, so Data is the serialized empty object regardless of the
        // arguments.
        HashMap rm=new HashMap();
        String postJson= JsonSerializer.toJson(rm);
        String key= IdGenerator.generateUuid(postJson);
        String verifyCode= IdGenerator.generateId(context);

        // The signed fields go into an Object-valued map for RequestBuilder.
        parames.put("Key", key);

        parames.put("Data", postJson);
        parames.put("VerifyKey", getStoredValue(context));
        parames.put("VerifyCode", verifyCode);

        // The caller supplies the url, and custQueryFilter is attached as the file part. This
        // chain also calls prepare() before execute, unlike the upload methods that use build()
        // and execute().
        RequestBuilder.create().url(yurl).params(parames).file(custQueryFilter).build().prepare().execute(callback);
    } //  查询own-crm 客户

    public void  createBi(String custName, String corporate, String tel, String mobilePhone, String address, String remark, String yurl, String custQueryFilter, String tempCrmUser, final VolleyCallback  callback){
        Map<String, Object> parames=new HashMap<>();
        // This overload of createBi sends partner contact fields, not item fields, to the
        // caller-supplied url.
        HashMap  pm= new HashMap();
        pm.put("CUST_NAME",custName);
        pm.put("CORPORATE",corporate);
        pm.put("TEL",tel);
        pm.put("MOBILEPHONE",mobilePhone);
        pm.put("ADDRESS",address);
        pm.put("REMARK",remark);

        // Serialized once for Data and Key.
        String postJson= JsonSerializer.toJson(pm);
        String key= IdGenerator.generateUuid(postJson);
        String verifyCode= IdGenerator.generateId(context);

        parames.put("Key", key);

        parames.put("Data", postJson);
        parames.put("VerifyKey", getStoredValue(context));
        parames.put("VerifyCode", verifyCode);

        // Same builder chain as queryWithAuth: caller url, custQueryFilter as file, prepare()
        // before execute.
        RequestBuilder.create().url(yurl).params(parames).file(custQueryFilter).build().prepare().execute(callback);
    }  // 创建客户 own-crm 客户

    public void saveCustomerContact(String crmCustContact,String custViewREC, String yurl, String custQueryFilter, String tempCrmUser, final VolleyCallback  callback){
        Map<String, Object> parames=new HashMap<>();
        HashMap  pm= new HashMap();
        // Only the contact id and REC go into the payload.
        pm.put("CRM_CUST_CONTACT_ID",crmCustContact);
        pm.put("REC",custViewREC);

        String postJson= JsonSerializer.toJson(pm);
        // Key comes from the serialized two-field payload.
        String key= IdGenerator.generateUuid(postJson);
        String verifyCode= IdGenerator.generateId(context);

        parames.put("Key", key);

        parames.put("Data", postJson);
        parames.put("VerifyKey", getStoredValue(context));
        parames.put("VerifyCode", verifyCode);

        // Same builder chain as queryWithAuth.
        RequestBuilder.create().url(yurl).params(parames).file(custQueryFilter).build().prepare().execute(callback);
    }



    /**
     * 上传用户习惯
     * @param type 类型
     * @param codes 习惯码
     * @param values 习惯值
     * @param listener
     */
    public  <E>  void uploadUserHabitArray(String type,String[] codes,ArrayList<E> values,final VolleyCallback listener){
        // The payload is assembled by hand with single-quoted keys and values instead of through
        // JsonSerializer.
        StringBuffer sb=new StringBuffer();
        // Values are inserted with string concatenation, so each becomes its toString() text
        // inside quotes.
        sb.append("{'HABIT_TYPE':'"+type+"','CODE_VALUES':");
        sb.append("[");
        // values must hold at least as many entries as codes; the loop indexes both lists with the
        // same i.
        for(int i=0;i<codes.length;i++){
            // Every entry is followed by a comma; the trailing one is removed after the loop.
            sb.append("{'HABIT_CODE':'"+codes[i]+"','HABIT_VALUE':'"+values.get(i)+"'},");
        }

        // Drops the final character and closes the array and object. For type A, codes c1 and c2
        // and values 1 and true the result is
        // {'HABIT_TYPE':'A','CODE_VALUES':[{'HABIT_CODE':'c1','HABIT_VALUE':'1'},{'HABIT_CODE':'c2','HABIT_VALUE':'true'}]}.
        String buffer=sb.substring(0,sb.length()-1)+"]}";

        // Key is computed over this hand-built string, which is also the Data field.
        String key= IdGenerator.generateUuid(buffer);
        String verifyCode= IdGenerator.generateId(context);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        postParams.put("VerifyKey", getStoredValue(context));
        postParams.put("VerifyCode", verifyCode);
        // The reply goes to listener.
        ActivityTracker.getInstance().post("http://appapi.quarry-hub.example/apis/users/uploaduserhabit", postParams, listener);
    }



    /**
     * 上传用户习惯
     * @param type 类型
     * @param codes 习惯码
     * @param values 习惯值
     * @param listener
     */
    public  <E>  void uploadUserHabitList(String type,ArrayList<String> codes,ArrayList<E> values,final VolleyCallback listener){
        // Same as uploadUserHabitArray but reads the codes from a list.
        StringBuffer sb=new StringBuffer();
        sb.append("{'HABIT_TYPE':'"+type+"','CODE_VALUES':");
        sb.append("[");
        // values must hold at least as many entries as codes.
        for(int i=0;i<codes.size();i++){
            sb.append("{'HABIT_CODE':'" + codes.get(i) + "','HABIT_VALUE':'" + values.get(i) + "'},");
        }

        // The trailing comma is dropped and the brackets closed, as in the array version.
        String buffer=sb.substring(0,sb.length()-1)+"]}";

        // Key is computed over the hand-built text.
        String key= IdGenerator.generateUuid(buffer);
        String verifyCode= IdGenerator.generateId(context);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        postParams.put("VerifyKey", getStoredValue(context));
        postParams.put("VerifyCode", verifyCode);
        // Posts to the same endpoint as uploadUserHabitArray.
        ActivityTracker.getInstance().post("http://appapi.quarry-hub.example/apis/users/uploaduserhabit", postParams, listener);
    }

    /**
     * 获取用户习惯数据
     * @param listener
     */
    public void getUserHabit(final VolleyCallback listener){
        // An empty payload: Data is the serialized empty map.
        HashMap pm=new HashMap();
        String buffer = JsonSerializer.toJson(pm);
        String key= IdGenerator.generateUuid(buffer);
        String verifyCode= IdGenerator.generateId(context);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        postParams.put("VerifyKey", getStoredValue(context));
        postParams.put("VerifyCode", verifyCode);
        // The stored habits reach listener.
        ActivityTracker.getInstance().post("http://appapi.quarry-hub.example/apis/users/getuserhabit", postParams, listener);
    }

    /**
     * 获取首页报表通知数据
     * @param listener
     */
    public void getIndexReport(final VolleyCallback listener){
        // An empty payload, signed like every other call.
        HashMap pm=new HashMap();
        String buffer=JsonSerializer.toJson(pm);
        String key= IdGenerator.generateUuid(buffer);
        String verifyCode= IdGenerator.generateId(context);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        postParams.put("VerifyKey", getStoredValue(context));
        postParams.put("VerifyCode", verifyCode);
        // The report data reaches listener.
        ActivityTracker.getInstance().post("http://appapi.quarry-hub.example/apis/report/getindexreport", postParams, listener);
    }

    /**
     * 添加现货资源
     * @param invItemCode 商品编码
     * @param localtion 仓库位置
     * @param listener
     */
    public void addSpotGoods(String invItemCode,String localtion,boolean useSl,final VolleyCallback listener){
        HashMap pm=new HashMap();
        pm.put("INV_ITEM_CODES",invItemCode);
        pm.put("LOCATION",localtion);
        // SOURCE is fixed for every call; only the item codes and location vary.
        pm.put("SOURCE","APP_ANDROID");
        // Serialized once for Data and Key.
        String buffer=JsonSerializer.toJson(pm);
        String key= IdGenerator.generateUuid(buffer);
        String verifyCode= IdGenerator.generateId(context);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        postParams.put("VerifyKey", getStoredValue(context));
        postParams.put("VerifyCode", verifyCode);
        String apiUrl="http://appapi.quarry-hub.example/apis/spotgoods/addslspotgoods";
        // The slab endpoint is used by default; useSl false switches to the block endpoint with
        // the same payload.
        if(!useSl){
            apiUrl="http://appapi.quarry-hub.example/apis/spotgoods/addblspotgoods";
        }
        // The reply goes to listener.
        ActivityTracker.getInstance().post(apiUrl, postParams, listener);
    }



    /**
     * 查找供应/求购信息
     * @param t 查询供应/求购信息 0 供应 1 求购
     * @param searchTxt
     * @param source
     * @param localtion
     * @param pageIndex
     * @param listener
     */
    public void querySupplyOrPurchase(int t, String searchTxt,
                                      String source, String localtion,
                                      int pageIndex,int pageSize, final VolleyCallback listener){
        HashMap pm=new HashMap();
        pm.put("SEARCH_TXT",searchTxt);
        pm.put("SOURCE",source);
        pm.put("LOCATION", localtion);
        // pageIndex is sent as START_INDEX and pageSize as STOP_INDEX. Inside this method pageSize
        // is the parameter, which hides the static field of the same name.
        pm.put("START_INDEX",pageIndex);
        pm.put("STOP_INDEX",pageSize);
        String buffer=JsonSerializer.toJson(pm);
        String key= IdGenerator.generateUuid(buffer);
        String verifyCode= IdGenerator.generateId(context);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        // VerifyKey is empty, so the query does not depend on a stored token.
        postParams.put("VerifyKey", "");
        postParams.put("VerifyCode", verifyCode);
        String apiUrl="http://appapi.quarry-hub.example/apis/supply/getsupply";
        // t equal to 0 queries supply; any other value, not only 1, queries purchase.
        if(t!=0){
            apiUrl="http://appapi.quarry-hub.example/apis/purchase/getpurchase";
        }
        // Both endpoints receive the same payload.
        ActivityTracker.getInstance().post(apiUrl, postParams, listener);
    }



    /**
     * 获取供应信息
     * @param searchTxt 搜索关键字
     * @param source 来源
     * @param localtion 仓库
     * @param pageIndex 开始页
     * @param listener 回调
     */
    public void getSupply(String searchTxt,String source,String localtion,int pageIndex,int pageSize, String userCode,final VolleyCallback listener){
        HashMap pm=new HashMap();
        pm.put("SEARCH_TXT",searchTxt);
        pm.put("SOURCE",source);
        pm.put("LOCATION", localtion);
        // CREATE_USER narrows the supply list to one creator when a user code is given.
        pm.put("CREATE_USER",userCode);
        // As in querySupplyOrPurchase, pageSize here is the parameter and is sent as STOP_INDEX.
        pm.put("START_INDEX",pageIndex);
        pm.put("STOP_INDEX",pageSize);
        String buffer=JsonSerializer.toJson(pm);
        String key= IdGenerator.generateUuid(buffer);
        String verifyCode= IdGenerator.generateId(context);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        // VerifyKey is sent empty.
        postParams.put("VerifyKey", "");
        postParams.put("VerifyCode", verifyCode);
        // The list reaches listener.
        ActivityTracker.getInstance().post("http://appapi.quarry-hub.example/apis/supply/getsupply", postParams, listener);
    }

    /**
     * 添加评论
     * @param msg 评论内容
     * @param id 供应/求购 ID
     * @param istSupply 父级ID
     * @param listener
     */
    public void addComment(String msg,String id,String istSupply,final VolleyCallback listener){

        HashMap pm=new HashMap();
        // MESSAGES is the comment text, IDENTITY_ID the target entry and PARENT_ID the istSupply
        // argument.
        pm.put("MESSAGES",msg);
        pm.put("IDENTITY_ID",id);
        pm.put("PARENT_ID",istSupply);
        String buffer=JsonSerializer.toJson(pm);
        String key= IdGenerator.generateUuid(buffer);
        String verifyCode= IdGenerator.generateId(context);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        // Unlike the supply and purchase reads, adding a comment sends the stored token.
        postParams.put("VerifyKey", getStoredValue(context));
        postParams.put("VerifyCode", verifyCode);
        // The reply goes to listener.
        ActivityTracker.getInstance().post("http://appapi.quarry-hub.example/apis/supply/addcomment", postParams, listener);
    }

    /**
     * 获取求购信息列表
     * @param searchTxt 搜索关键字
     * @param source 来源
     * @param localtion 仓库
     * @param userCode 用户码
     * @param pageIndex 分页
     * @param listener 返回回调
     */
    public void getPurchase(String searchTxt,String source,String localtion, String userCode,int pageIndex,int pageSize, final VolleyCallback listener){
        HashMap pm=new HashMap();
        pm.put("SEARCH_TXT",searchTxt);
        pm.put("SOURCE",source);
        pm.put("LOCATION", localtion);
        // CREATE_USER narrows the purchase list to one creator; the layout matches getSupply.
        pm.put("CREATE_USER",userCode);
        pm.put("START_INDEX",pageIndex);
        pm.put("STOP_INDEX",pageSize);
        String buffer=JsonSerializer.toJson(pm);
        String key= IdGenerator.generateUuid(buffer);
        String verifyCode= IdGenerator.generateId(context);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        // VerifyKey is sent empty.
        postParams.put("VerifyKey", "");
        postParams.put("VerifyCode", verifyCode);
        // The list reaches listener.
        ActivityTracker.getInstance().post("http://appapi.quarry-hub.example/apis/purchase/getpurchase", postParams, listener);
    }





    /**
     * 获取供应信息详情
     * @param supplyId 信息ID
     * @param listener 返回回调
     */
    public void getSupplyById(String supplyId , final VolleyCallback listener){
        HashMap pm=new HashMap();
        // Reads one supply entry by id.
        pm.put("SUPPLY_ID",supplyId);
        String buffer=JsonSerializer.toJson(pm);
        String key= IdGenerator.generateUuid(buffer);
        String verifyCode= IdGenerator.generateId(context);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        // VerifyKey is sent empty.
        postParams.put("VerifyKey", "");
        postParams.put("VerifyCode", verifyCode);
        // The entry reaches listener.
        ActivityTracker.getInstance().post("http://appapi.quarry-hub.example/apis/supply/getsupplybyid", postParams, listener);
    }


    /**
     * 获取求购信息详情
     * @param purchaseId 信息ID
     * @param listener 返回回调
     */
    public void getPurchaseById(String purchaseId , final VolleyCallback listener){
        HashMap pm=new HashMap();
        // Reads one purchase entry by id.
        pm.put("PURCHASE_ID",purchaseId);
        String buffer=JsonSerializer.toJson(pm);
        String key= IdGenerator.generateUuid(buffer);
        String verifyCode= IdGenerator.generateId(context);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        // VerifyKey is sent empty.
        postParams.put("VerifyKey", "");
        postParams.put("VerifyCode", verifyCode);
        // The entry reaches listener.
        ActivityTracker.getInstance().post("http://appapi.quarry-hub.example/apis/purchase/getpurchasebyid", postParams, listener);
    }





    /**
     *  首页数据接口
     * @param pageIndex 页码
     * @param pageSize 分页大小
     * @param callback 回调
     */
    public void getNews(int pageIndex,int pageSize,final VolleyCallback callback){
        String verifyCode= IdGenerator.generateId(context);
        HashMap pm=new HashMap();
        // The page arguments are sent as START_INDEX and STOP_INDEX as given.
        pm.put("START_INDEX",pageIndex);
        pm.put("STOP_INDEX",pageSize);
        String buffer=JsonSerializer.toJson(pm);
        String key= IdGenerator.generateUuid(buffer);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        // VerifyKey is sent empty.
        postParams.put("VerifyKey", "");
        postParams.put("VerifyCode", verifyCode);
        // The news list reaches callback.
        ActivityTracker.getInstance().post("http://appapi.quarry-hub.example/apis/home/getnews", postParams, callback);

    }

    /**
     * 删除评论
     * @param cId 评论ID
     * @param callback 回调
     */
    public void deleteComment(String cId,final VolleyCallback callback){
        String verifyCode= IdGenerator.generateId(context);
        HashMap pm=new HashMap();
        // Deletes one comment by id.
        pm.put("COMMENT_ID",cId);
        String buffer=JsonSerializer.toJson(pm);
        String key= IdGenerator.generateUuid(buffer);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        // The stored token is sent.
        postParams.put("VerifyKey", getStoredValue(context));
        postParams.put("VerifyCode", verifyCode);
        // The reply goes to callback.
        ActivityTracker.getInstance().post("http://appapi.quarry-hub.example/apis/supply/delcomment", postParams, callback);

    }

    /**
     * 删除求购/供应信息
     * @param type 0 供应  1 求购
     * @param id 主键
     * @param listener
     */
    public void deleteSupplyOrPurchaseById(int type,String id,final ResponseListener listener){
        HashMap pm=new HashMap();
        // type 0 selects a supply id; any other value selects a purchase id.
        if(type==0){
            pm.put("SUPPLY_ID",id);
        }else{
            pm.put("PURCHASE_ID",id);
        }
        String buffer=JsonSerializer.toJson(pm);

        // The endpoint is chosen by the same test as the id key, so the key and the endpoint
        // always agree.
        ApiRequest baseRequest=null;
        if(type==0){
            baseRequest=new ApiRequest("http://appapi.quarry-hub.example/apis/supply/delsupplybyid",buffer);
        }else{
            baseRequest=new ApiRequest("http://appapi.quarry-hub.example/apis/purchase/delpurchasebyid",buffer);
        }
        // Sent as bare JSON through HttpManager, not as a signed form.
        HttpManager.getInstance().send(baseRequest,listener);

    }

    /**
     * 信息提示
     * @param listener
     */
    public void getPromptNotes(String officeCode,int pageIndex,int pageSize,final VolleyCallback listener){
        String verifyCode= IdGenerator.generateId(context);
        HashMap pm=new HashMap();
        // OFFICE_CODE selects whose notes to read, paged by the two indexes.
        pm.put("OFFICE_CODE",officeCode);
        pm.put("START_INDEX",pageIndex);
        pm.put("STOP_INDEX",pageSize);
        // Serialized once for Data and Key.
        String buffer=JsonSerializer.toJson(pm);
        String key= IdGenerator.generateUuid(buffer);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        postParams.put("VerifyKey", getStoredValue(context));
        postParams.put("VerifyCode", verifyCode);
        // The notes reach listener.
        ActivityTracker.getInstance().post("http://appapi.quarry-hub.example/apis/prompt/getpromptnotes", postParams, listener);
    }


    /**
     * 删除库存入库单
     * @param listener
     */
    public void deleteInboundOrder(String upStoreIdCode,boolean usesl,final VolleyCallback listener){
        String verifyCode= IdGenerator.generateId(context);
        HashMap pm=new HashMap();
        // The order number goes under DEL_INBOUND_ORDER_NO for both order kinds.
        pm.put("DEL_INBOUND_ORDER_NO",upStoreIdCode);
        String buffer=JsonSerializer.toJson(pm);
        String key= IdGenerator.generateUuid(buffer);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        postParams.put("VerifyKey", getStoredValue(context));
        postParams.put("VerifyCode", verifyCode);
        String url="http://appapi.quarry-hub.example/apis/storagein/delslinbound";
        // The slab endpoint is the default; usesl false switches to the block endpoint.
        if(!usesl){
            url="http://appapi.quarry-hub.example/apis/storagein/delblinbound";
        }
        // The reply goes to listener.
        ActivityTracker.getInstance().post(url, postParams, listener);
    }

    /**
     * 删除现货
     * @param listener
     */
    public void deleteSpotGood(String upStoreIdCode,String rec,final VolleyCallback listener){
        String verifyCode= IdGenerator.generateId(context);
        HashMap pm=new HashMap();
        // Deletes one spot-goods entry, guarded by REC.
        pm.put("SPOT_GOODS_ID",upStoreIdCode);
        pm.put("REC",rec);
        String buffer=JsonSerializer.toJson(pm);
        // Key comes from the serialized id and REC.
        String key= IdGenerator.generateUuid(buffer);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        postParams.put("VerifyKey", getStoredValue(context));
        postParams.put("VerifyCode", verifyCode);
        // The reply goes to listener.
        ActivityTracker.getInstance().post("http://appapi.quarry-hub.example/apis/spotgoods/delspotgood", postParams, listener);
    }

    
    public void existWcUidAndLogin(String wUid,final ResponseListener listener){
        
        HashMap pm=new HashMap();
        // Sends only WC_UID as bare JSON; the listener receives the server's answer on whether the
        // id exists and the login result.
        pm.put("WC_UID",wUid);
        String buffer=JsonSerializer.toJson(pm);
        ApiRequest request=new ApiRequest("http://appapi.quarry-hub.example/apis/users/existwcuidandlogin",buffer);
        HttpManager.getInstance().send(request,listener);
        
    }

    public void existQqOpenIdAndLogin(String qqOpenId,final ResponseListener listener){

        HashMap pm=new HashMap();
        // The same pattern as existWcUidAndLogin, keyed by QQ_OPENID.
        pm.put("QQ_OPENID",qqOpenId);
        String buffer=JsonSerializer.toJson(pm);
        ApiRequest request=new ApiRequest("http://appapi.quarry-hub.example/apis/users/existqqopenidandlogin",buffer);
        HttpManager.getInstance().send(request,listener);

    }
    
    public void createUserByWid(String userName,String imageUri,String wUid,String officeName,String mobilePhone,String key,String email,String invitCode,final ResponseListener listener){
        HashMap pm=new HashMap();
        // Creates an account from a WC_UID, contact details, KEY and INVITE_CODE; sent as bare
        // JSON.
        pm.put("OFFICE_NAME",officeName);
        pm.put("MOBILEPHONE",mobilePhone);
        pm.put("EMAIL",email);
        pm.put("USER_NAME", userName);
        pm.put("IMG_URL",imageUri);
        pm.put("WC_UID",wUid);
        pm.put("KEY",key);
        pm.put("INVITE_CODE", invitCode);
        String buffer=JsonSerializer.toJson(pm);
        ApiRequest request=new ApiRequest("http://appapi.quarry-hub.example/apis/users/createuserbywid",buffer);
        // The reply goes to listener.
        HttpManager.getInstance().send(request,listener);
        
    }

    /**
     * 用户绑定微信
     * @param userCode 用户名称
     * @param password 用户密码
     * @param wUid 用户微信UID
     * @param callback 回调
     */
    public void userAttachWid(String userCode,String password,String wUid, final VolleyCallback callback){
        String verifyCode= IdGenerator.generateId(context);
        HashMap pm=new HashMap();
        // The user code and password go with the WC_UID to attach it to an existing account.
        pm.put("USER_CODE",userCode);
        pm.put("PASSWORD",password);
        pm.put("WC_UID",wUid);
        String buffer=JsonSerializer.toJson(pm);
        String key= IdGenerator.generateUuid(buffer);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        // VerifyKey is sent empty.
        postParams.put("VerifyKey", "");
        postParams.put("VerifyCode", verifyCode);

        // The reply goes to callback.
        ActivityTracker.getInstance().post("http://appapi.quarry-hub.example/apis/users/userattachwid", postParams, callback);
    }

    /**
     * 用户重新绑定微信
     * @param wUid 微信UID
     * @param stoneUser 用户信息
     * @param ml
     */
    public void userSetWid(String wUid,StoneUser stoneUser,final VolleyCallback ml){
        String verifyCode= IdGenerator.generateId(context);
        HashMap pm=new HashMap();
        // USER_CODE and REC come from the StoneUser; stoneUser must not be null.
        pm.put("USER_CODE",stoneUser.getUserCode());
        pm.put("WC_UID",wUid);
        // REC is the user's getVersion value, which shows what REC carries across this class.
        pm.put("REC",stoneUser.getVersion());
        String buffer=JsonSerializer.toJson(pm);
        String key= IdGenerator.generateUuid(buffer);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        postParams.put("VerifyKey", getStoredValue(context));
        postParams.put("VerifyCode", verifyCode);

        // The reply goes to ml.
        ActivityTracker.getInstance().post("http://appapi.quarry-hub.example/apis/users/usersetwid", postParams, ml);
    }

    /**
     * 用户重新绑定QQ
     * @param qqOpenId QQ OpenID
     * @param stoneUser 用户信息
     * @param ml
     */
    public void userSetQqOpenId(String qqOpenId,StoneUser stoneUser,final VolleyCallback ml){
        String verifyCode= IdGenerator.generateId(context);
        HashMap pm=new HashMap();
        // The QQ_OPENID counterpart of userSetWid, with REC again from getVersion.
        pm.put("USER_CODE",stoneUser.getUserCode());
        pm.put("QQ_OPENID",qqOpenId);
        pm.put("REC",stoneUser.getVersion());
        String buffer=JsonSerializer.toJson(pm);
        // Key comes from the serialized three fields.
        String key= IdGenerator.generateUuid(buffer);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        postParams.put("VerifyKey", getStoredValue(context));
        postParams.put("VerifyCode", verifyCode);

        // The reply goes to ml.
        ActivityTracker.getInstance().post("http://appapi.quarry-hub.example/apis/users/usersetqqopenid", postParams, ml);
    }

    // 编辑库存中的一颗荒料
    public void submitWithType(int type,String field1,String field2,String field3,String field4,String field5,String field6,String field7,String field8,String field9,String field10,final VolleyCallback callback){
        String verifyCode= IdGenerator.generateId(context);
        HashMap pm=new HashMap();
        // The int argument named type is sent as the stored block id; field1 to field10 follow in
        // the fixed order of the keys below.
        pm.put("WMS_INV_STOR_BL_ID",type);
        pm.put("WMS_INV_ITEM_BL_CODE",field1);
        pm.put("CUST_BLOCK_NO",field2);
        pm.put("CARGO_VALUE",field3);
        // field4 to field8 are the dimensions, weight and volume, all passed as strings.
        pm.put("LENGHT",field4);
        pm.put("WIDTH",field5);
        pm.put("HEIGHT",field6);
        pm.put("WEIGHT",field7);
        pm.put("VOLUME",field8);
        pm.put("MINING",field9);
        pm.put("ITEM_STATUS",field10);
        String buffer=JsonSerializer.toJson(pm);
        // Key comes from the serialized eleven fields.
        String key= IdGenerator.generateUuid(buffer);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        postParams.put("VerifyKey", getStoredValue(context));
        postParams.put("VerifyCode", verifyCode);

        // The reply goes to callback.
        ActivityTracker.getInstance().post("http://appapi.quarry-hub.example/apis/invbl/editinvstorbl", postParams, callback);
    }

    // 编辑库存中的一扎大板
    public void submitFields(String field1,String field2,String field3,String field4,String field5,String field6,String field7,String field8,String field9,String field10,String field11,String field12,String field13,final VolleyCallback callback){
        String verifyCode= IdGenerator.generateId(context);
        HashMap pm=new HashMap();
        // field1 is the stored tie id and field2 its stock line; the remaining fields follow the
        // key order below.
        pm.put("WMS_INV_STOR_SL_TIE_ID",field1);
        pm.put("WMS_INV_ITEM_SL_CODE",field2);
        pm.put("CUST_TIE_NO",field3);
        pm.put("CARGO_VALUE",field4);
        pm.put("LENGHT",field5);
        pm.put("WIDTH",field6);
        pm.put("HEIGHT",field7);
        pm.put("DEDUCTION_LENGHT",field8);
        pm.put("DEDUCTION_WIDTH",field9);
        // field10 and field11 are sent as QTY and AREA exactly as given; nothing here derives one
        // from the other.
        pm.put("QTY",field10);
        pm.put("AREA",field11);
        pm.put("MINING",field12);
        pm.put("ITEM_STATUS",field13);
        String buffer=JsonSerializer.toJson(pm);
        // Key comes from the serialized thirteen fields.
        String key= IdGenerator.generateUuid(buffer);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        postParams.put("VerifyKey", getStoredValue(context));
        postParams.put("VerifyCode", verifyCode);

        // The reply goes to callback.
        ActivityTracker.getInstance().post("http://appapi.quarry-hub.example/apis/invsl/editinvstorsltie", postParams, callback);
    }

    // 从库存删除一颗荒料
    public void submitBlockDetail(StoneBlockDetail detail,final VolleyCallback callback){
        String verifyCode= IdGenerator.generateId(context);
        HashMap pm=new HashMap();
        // Only the stored block id from getBolckId is sent; detail must not be null.
        pm.put("WMS_INV_STOR_BL_ID",detail.getBolckId());
        String buffer=JsonSerializer.toJson(pm);
        // Key comes from the serialized id.
        String key= IdGenerator.generateUuid(buffer);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        postParams.put("VerifyKey", getStoredValue(context));
        postParams.put("VerifyCode", verifyCode);

        // The reply goes to callback.
        ActivityTracker.getInstance().post("http://appapi.quarry-hub.example/apis/invbl/delinvstorbl", postParams, callback);
    }



    public void uploadPlateByTie(StonePlateByTie stonePlateByTie, VolleyCallback cb){
        // The local named verifyKey holds the VerifyCode value; VerifyKey itself comes from
        // getStoredValue below.
        String verifyKey =   IdGenerator.generateId(context);
        Map map = new HashMap();


        // Only the tie id from getPlateByTieId is sent; nothing else of the tie goes with it.
        map.put("WMS_INV_STOR_SL_TIE_ID",stonePlateByTie.getPlateByTieId());


        String json = JsonSerializer.toJson(map);
        // Key comes from the serialized id.
        String key = IdGenerator.generateUuid(json);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        // The reply goes to cb.
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/invsl/delinvstorsltie", params, cb);
    }

    public  void clearTotalStock(String password,VolleyCallback cb){
        String verifyKey =   IdGenerator.generateId(context);
        Map map = new HashMap();
        // The user's password is the only payload, sent as USER_PASSWORD inside Data.
        map.put("USER_PASSWORD",password);
        String json = JsonSerializer.toJson(map);
        // Key comes from the serialized password field.
        String key = IdGenerator.generateUuid(json);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        // The reply goes to cb.
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/stocktake/cleartotalstock", params, cb);

    }

    public void addPraise(String messageId,String messageType, String usercode,VolleyCallback cb){
        Map map =new HashMap();
        // The message id, type and user code identify what is being liked.
        map.put("MESSAGE_ID",messageId);
        map.put("MESSAGE_TYPE",messageType);
        map.put("USER_CODE",usercode);

        String json = JsonSerializer.toJson(map);
        String key = IdGenerator.generateUuid(json);
        // VerifyCode is computed after Key here; the order does not matter because it uses only
        // the context.
        String verifyKey =   IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        // The reply goes to cb.
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/supply/praiseinfo",params,cb);
    }
    public void deletePraise(String messageId,String messageType, String usercode,VolleyCallback cb) {
        Map map = new HashMap();
        // The same three fields as addPraise, sent to the removal endpoint.
        map.put("MESSAGE_ID", messageId);
        map.put("MESSAGE_TYPE", messageType);
        map.put("USER_CODE", usercode);

        String json = JsonSerializer.toJson(map);
        // Key comes from the serialized three fields.
        String key = IdGenerator.generateUuid(json);
        String verifyKey = IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);
        // The reply goes to cb.
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/supply/delpraiseinfo", params, cb);
    }

    public void findUser(String search_text, int start_index,int stop_index, VolleyCallback callback) {
        Map map =new HashMap();
        // A paged user search using SEARCH_TEXT.
        map.put("SEARCH_TEXT",search_text);
        map.put("START_INDEX",start_index);
        map.put("STOP_INDEX",stop_index);

        String json = JsonSerializer.toJson(map);
        // Key comes from the serialized search.
        String key = IdGenerator.generateUuid(json);
        String verifyKey =   IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        // The results reach callback.
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/easemob/finduser", params, callback);
    }

    public void getUserByEmId(String em_user_code, VolleyCallback cb){

        Map map =new HashMap();
        // Looks up one user by EM_USER_CODE.
        map.put("EM_USER_CODE",em_user_code);


        String json = JsonSerializer.toJson(map);
        // Key comes from the serialized code.
        String key = IdGenerator.generateUuid(json);
        String verifyKey =   IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        // The user reaches cb.
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/easemob/getuserbyemid", params, cb);

    }

    public void getUsersByEmId(List<String> list, UserListCallback cb) {
        Map map =new HashMap();
        // list must not be null; an empty list produces an empty string.
        int size = list.size();
        StringBuffer buffer = new StringBuffer();
        // Joins the ids with commas and no trailing comma, so a, b and c become a,b,c.
        for(int i=0;i<size;i++){
            buffer.append(list.get(i));
            if(i!=size-1)
                 buffer.append(",");
        }

        // The joined ids travel as one string field.
        map.put("LIST_EM_UID",buffer.toString());

        String json = JsonSerializer.toJson(map);
        // Key comes from the serialized field.
        String key = IdGenerator.generateUuid(json);
        String verifyKey =   IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        // The reply is handed to a UserListParser built around this instance and cb rather than to
        // cb directly.
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/easemob/getusersbyemid", params, new UserListParser(this, cb));
    }


    public void createChatGroup(String owner, String members,
                                ResponseListener cb) {

        // GROUP_DESC, IS_PUBLIC, APPROVAL, MAX_USER_COUNT 2000 and an empty GROUP_NAME are fixed;
        // only the owner and members vary.
        Map map = new HashMap();
        map.put("GROUP_DESC", "测试群");
        map.put("IS_PUBLIC", true);
        map.put("APPROVAL", true);
        map.put("MAX_USER_COUNT",2000);
        map.put("OWNER",owner);
        map.put("GROUP_NAME","");
        // members is one string, such as the comma-joined names produced by
        // createChatGroupWithUsers.
        map.put("MEMBERS",members);

        String json = JsonSerializer.toJson(map);

        // Sent as bare JSON through HttpManager, not as a signed form.
        HttpManager.getInstance().send(new ApiRequest(
                "http://appapi.vendor.example/apis/easemob/createchatgroup",
                json), cb);

    }

    public void createChatGroupWithUsers(String owner, List<User> users, ResponseListener cb) {
        StringBuffer buffer = new StringBuffer();
        // users must not be null; each entry's username is taken.
        int size = users.size();
        // Joins the usernames with commas, no trailing comma, then delegates the fixed group
        // settings to createChatGroup.
        for(int i=0;i<size;i++){
            buffer.append(users.get(i).getUsername());
            if(i!=size-1){
                buffer.append(",");
            }
        }
        // The joined names become MEMBERS.
        createChatGroup(owner,buffer.toString(),cb);
    }

    public void getAllChatGroups(ResponseListener cb){

        // A body-less request listing all groups.
        HttpManager.getInstance().send(new ApiRequest(
                "http://appapi.vendor.example/apis/easemob/getallchatgroups"), cb);

    }

    public void getEmChatGroup(String group_code,VolleyCallback cb) {
        Map map =new HashMap();
        // Reads one group by GROUP_CODE.
        map.put("GROUP_CODE",group_code);

        String json = JsonSerializer.toJson(map);
        // Key comes from the serialized code.
        String key = IdGenerator.generateUuid(json);
        String verifyKey =   IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        // The group reaches cb.
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/easemob/getemchatgroup", params, cb);
    }

    public void findChatGroups(String search_text, int start_index, int stop_index, VolleyCallback cb) {
        Map map =new HashMap();
        // A paged group search using SEARCH_TEXT.
        map.put("SEARCH_TEXT",search_text);
        map.put("START_INDEX",start_index);
        map.put("STOP_INDEX",stop_index);

        String json = JsonSerializer.toJson(map);
        // Key comes from the serialized search.
        String key = IdGenerator.generateUuid(json);
        String verifyKey =   IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        // The results reach cb.
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/easemob/findchatgroups", params, cb);
    }

    public void addChatGroupMembers(List<String> list,String group_code, VolleyCallback cb) {

        Map map =new HashMap();
        // list must not be null; the ids are joined as in getUsersByEmId.
        int size = list.size();
        StringBuffer buffer = new StringBuffer();
        // Commas are added between entries only, so a single id is sent alone.
        for(int i=0;i<size;i++){
            buffer.append(list.get(i));
            if(i!=size-1)
                buffer.append(",");
        }

        // The joined ids and the group code are the whole payload.
        map.put("LIST_EM_UID",buffer.toString());
        map.put("GROUP_CODE",group_code);


        String json = JsonSerializer.toJson(map);
        // Key comes from the serialized payload.
        String key = IdGenerator.generateUuid(json);
        String verifyKey =   IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        // The reply goes to cb.
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/easemob/addchatgroupmembers", params, cb);

    }
    public void delChatGroupMembers(String list,String group_code, VolleyCallback cb) {
        Map map = new HashMap();
        // Unlike addChatGroupMembers, the member ids arrive already joined into one string.
        map.put("LIST_EM_UID", list);
        map.put("GROUP_CODE", group_code);


        String json = JsonSerializer.toJson(map);
        // Key comes from the serialized payload.
        String key = IdGenerator.generateUuid(json);
        String verifyKey = IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        // The reply goes to cb.
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/easemob/delchatgroupmembers", params, cb);

    }
    public  void updateChatGroup(String group_code, String group_name,VolleyCallback cb){
        Map map = new HashMap();
        // Only the name is taken from the caller; GROUP_DESC is fixed on every update.
        map.put("GROUP_NAME",group_name);
        map.put("GROUP_CODE",group_code);
        map.put("GROUP_DESC", "公开群");


        String json = JsonSerializer.toJson(map);
        // Key comes from the serialized three fields.
        String key = IdGenerator.generateUuid(json);
        String verifyKey = IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        // The reply goes to cb.
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/easemob/updatechatgroup", params, cb);
    }
    public  void delChatGroup(String group_code, VolleyCallback cb){

        Map map = new HashMap();
        // Deletes one group by GROUP_CODE.
        map.put("GROUP_CODE",group_code);


        String json = JsonSerializer.toJson(map);
        // Key comes from the serialized code.
        String key = IdGenerator.generateUuid(json);
        String verifyKey = IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        // The reply goes to cb.
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/easemob/delchatgroup", params, cb);
    }


    public void getBlMachinings(String wh_code,String item_name,String start_date, String stop_date,int start_index, int stop_index, VolleyCallback cb){
        Map map =new HashMap();
        // Paged machining order list filtered by warehouse, item name and dates.
        map.put("WH_CODE",wh_code);
        map.put("ITEM_NAME",item_name);
        map.put("START_DATE",start_date);
        map.put("STOP_DATE",stop_date);
        map.put("START_INDEX",start_index);
        map.put("STOP_INDEX",stop_index);
        String json = JsonSerializer.toJson(map);
        // Key comes from the serialized filter.
        String key = IdGenerator.generateUuid(json);
        String verifyKey =   IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        // The list reaches cb.
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/stocktake/getblmachinings", params, cb);

    }
    public  void getBlMachiningBlDet(int start_index,int stop_index,String machining_order_code, VolleyCallback cb){
        Map map =new HashMap();
        // Paged blocks of one machining order; the three machining detail reads share this
        // payload.
        map.put("MACHINING_ORDER_CODE",machining_order_code);
        map.put("START_INDEX",start_index);
        map.put("STOP_INDEX",stop_index);
        String json = JsonSerializer.toJson(map);
        // Key comes from the serialized payload.
        String key = IdGenerator.generateUuid(json);
        String verifyKey =   IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        // The blocks reach cb.
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/stocktake/getblmachiningbldet", params, cb);


    }
    public void getBlMachiningSteps(int start_index,int stop_index,String machining_order_code, VolleyCallback cb){
        Map map =new HashMap();
        // Same payload as getBlMachiningBlDet, sent to the steps endpoint.
        map.put("MACHINING_ORDER_CODE",machining_order_code);
        map.put("START_INDEX",start_index);
        map.put("STOP_INDEX",stop_index);
        String json = JsonSerializer.toJson(map);
        // Key comes from the serialized payload.
        String key = IdGenerator.generateUuid(json);
        String verifyKey =   IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        // The steps reach cb.
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/stocktake/getblmachiningsteps", params, cb);

    }
    public  void getBlMachiningFre(int start_index,int stop_index,String machining_order_code, VolleyCallback cb){

        Map map =new HashMap();
        // Same payload again, sent to the fee endpoint.
        map.put("MACHINING_ORDER_CODE",machining_order_code);
        map.put("START_INDEX",start_index);
        map.put("STOP_INDEX",stop_index);
        String json = JsonSerializer.toJson(map);
        // Key comes from the serialized payload.
        String key = IdGenerator.generateUuid(json);
        String verifyKey =   IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        // The fees reach cb.
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/stocktake/getblmachiningfre", params, cb);

    }

    public void existsMobilePhone(String mobilephone, VolleyCallback cb){
        Map map = new HashMap();
        // Asks whether a phone number is already registered.
        map.put("MOBILEPHONE", mobilephone);

        String json = JsonSerializer.toJson(map);
        // Key comes from the serialized number.
        String key = IdGenerator.generateUuid(json);
        String verifyKey = IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        // The answer reaches cb.
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/users/existsmobilephone", params, cb);

    }

    public void getMsgKeyByPhone(String mobilephone,ResponseListener cb){

        Map map = new HashMap();
        // The phone number is sent as bare JSON, not as a signed form.
        map.put("MOBILEPHONE", mobilephone);

        String json = JsonSerializer.toJson(map);
        // The reply goes to cb.
        HttpManager.getInstance().send(new ApiRequest(
                "http://appapi.vendor.example/apis/users/getmsgkeybyphone", json), cb);

    }

    public void checkMsgKeyByPhone(String mobilephone, String key, VolleyCallback cb){

        Map map = new HashMap();
        map.put("MOBILEPHONE", mobilephone);
        // KEY carries the caller's message key inside the payload.
        map.put("KEY", key);

        String json = JsonSerializer.toJson(map);
        // Named dKey so the signing value does not overwrite the key parameter, unlike
        // findPassword and checkMsgKey.
        String dKey = IdGenerator.generateUuid(json);
        String verifyKey = IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", dKey);
        params.put("Data", json);
        // The stored token is sent here, while checkMsgKey sends an empty VerifyKey.
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        // The reply goes to cb.
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/users/checkmsgkeybyphone", params, cb);


    }


    public void getAdvertising(ResponseListener cb){

        Map map = new HashMap();
        // AD_TYPE is fixed for every call.
        map.put("AD_TYPE", "AppIndex");


        String json = JsonSerializer.toJson(map);
        // Sent as bare JSON through HttpManager.
        HttpManager.getInstance().send(new ApiRequest(
                "http://appapi.vendor.example/apis/home/getadvertising", json), cb);

    }


    public void postSigned(String url, VolleyResponseHandler vrh) {
        // An empty payload signed for any caller-supplied url.
        Map map = new HashMap();

        String json = JsonSerializer.toJson(map);
        // Key comes from the serialized empty map.
        String key = IdGenerator.generateUuid(json);
        String verifyKey = IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        // The reply is handed to a VolleyResponseHandler; postSignedRaw below differs only in
        // taking a VolleyCallback.
        ActivityTracker.getInstance().post(url, params, vrh);
    }



    public void postSignedRaw(String url, VolleyCallback cb) {
        // The same empty signed payload as postSigned.
        Map map = new HashMap();

        String json = JsonSerializer.toJson(map);
        // Key comes from the serialized empty map.
        String key = IdGenerator.generateUuid(json);
        String verifyKey = IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        // The reply goes to cb.
        ActivityTracker.getInstance().post(url, params, cb);
    }


    public void addAttention(String attention_type, String code, VolleyCallback cb){

        Map map = new HashMap();
        // ATTENTION_TYPE and CODE together identify what is followed.
        map.put("ATTENTION_TYPE", attention_type);
        map.put("CODE",code);

        String json = JsonSerializer.toJson(map);
        // Key comes from the serialized two fields.
        String key = IdGenerator.generateUuid(json);
        String verifyKey = IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        // The reply goes to cb.
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/home/addattention", params, cb);

    }

    public void cancelAttention(String attention_type, String code, VolleyCallback cb){

        Map map = new HashMap();
        // The same two fields as addAttention, sent to the cancel endpoint.
        map.put("ATTENTION_TYPE", attention_type);
        map.put("CODE",code);


        String json = JsonSerializer.toJson(map);
        // Key comes from the serialized two fields.
        String key = IdGenerator.generateUuid(json);
        String verifyKey = IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        // The reply goes to cb.
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/home/cancelattention", params, cb);
    }

    public void existAttention(String attention_type, String code, VolleyCallback cb){

        Map map = new HashMap();
        // The same two fields, used to ask whether the follow already exists.
        map.put("ATTENTION_TYPE", attention_type);
        map.put("CODE",code);


        String json = JsonSerializer.toJson(map);
        // Key comes from the serialized two fields.
        String key = IdGenerator.generateUuid(json);
        String verifyKey = IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        // The answer reaches cb.
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/home/existattention", params, cb);

    }

    public void getAttentions(String attention_type, int start_index, int stop_index, VolleyCallback cb){
        Map map = new HashMap();
        // A paged list of follows of one type; the ResponseListener overload further down fixes
        // the type and sends no range.
        map.put("ATTENTION_TYPE", attention_type);
        map.put("START_INDEX",start_index);
        map.put("STOP_INDEX",stop_index);


        String json = JsonSerializer.toJson(map);
        // Key comes from the serialized fields.
        String key = IdGenerator.generateUuid(json);
        String verifyKey = IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        // The list reaches cb.
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/home/getattentions", params, cb);

    }

    /**
     * 询价单新增
     * @param cust_code-购货单位代码
     * @param cust_name-购货单位名称
     * @param item_code-商品代码
     * @param item_name-商品名称
     * @param tie_nos-捆号
     * @param sheet_nos-板号
     * @param block_nos-大板号
     * @param price-价格
     *@param type-供货类型
     *@param number-件数
     *@param is_complete-是否完成
     */
    public  void createInquiry(String cust_code,String cust_name,String item_code,String item_name,String tie_nos,
                               String sheet_nos,String block_nos,String price,String type,String number,String is_complete, VolleyCallback cb){
        // Every inquiry field, including price, number and completion flag, is sent as a string.
        Map map =new HashMap();

        map.put("CUST_CODE",cust_code);
        map.put("CUST_NAME",cust_name);
        map.put("ITEM_CODE",item_code);
        map.put("ITEM_NAME",item_name);
        // TIE_NOS, SHEET_NOS and BLOCK_NOS are single strings, so the caller must combine the
        // numbers.
        map.put("TIE_NOS",tie_nos);
        map.put("SHEET_NOS",sheet_nos);
        map.put("BLOCK_NOS",block_nos);
        map.put("PRICE",price);
        map.put("TYPE",type);
        map.put("NUMBER",number);
        map.put("IS_COMPLETE",is_complete);

        String json = JsonSerializer.toJson(map);
        // Key comes from the serialized eleven fields.
        String key = IdGenerator.generateUuid(json);
        String verifyKey =   IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        // The reply goes to cb.
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/crm/createinquiry", params, cb);
    }

    /**
     * 询价单修改
     * @param cust_code-购货单位代码
     * @param cust_name-购货单位名称
     * @param item_code-商品代码
     * @param item_name-商品名称
     * @param price-价格
     * @param type-类型
     * @param tie_nos-捆号
     * @param sheet_nos-板号
     * @param block_nos-大板号
     * @param inquiry_code-询价单编码
     * @param final_price-最终价格
     * @param rec-单据时间戳
     * @param number-件数
     * @param is_complete-是否完成
     */
    public void editInquiry(String cust_code,String cust_name,String item_code,String item_name,String price,
                            String type,String tie_nos,String sheet_nos,String block_nos,String inquiry_code,
                            String final_price,String rec,String number,String is_complete, VolleyCallback cb){
        Map map =new HashMap();
        map.put("CUST_CODE",cust_code);
        map.put("CUST_NAME",cust_name);
        map.put("ITEM_CODE",item_code);
        map.put("ITEM_NAME",item_name);
        map.put("PRICE",price);
        map.put("TYPE",type);
        map.put("TIE_NOS",tie_nos);
        map.put("SHEET_NOS",sheet_nos);
        map.put("BLOCK_NOS",block_nos);
        // INQUIRY_CODE selects the inquiry; FINAL_PRICE and REC are the extra fields beyond
        // createInquiry.
        map.put("INQUIRY_CODE",inquiry_code);
        map.put("FINAL_PRICE",final_price);
        map.put("REC",rec);
        map.put("NUMBER",number);
        map.put("IS_COMPLETE",is_complete);

        // Serialized once after REC is added.
        String json = JsonSerializer.toJson(map);
        // Key comes from that string.
        String key = IdGenerator.generateUuid(json);
        String verifyKey =   IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        // The reply goes to cb.
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/crm/editinquiry", params, cb);

    }

    /**
     * @param inquiry_code-询价单编码
     * @param rec-单据时间戳
     * */
    public  void delInquiry(String inquiry_code,String rec,VolleyCallback cb){
        Map map =new HashMap();

        // Deletion is keyed by INQUIRY_CODE and guarded by REC.
        map.put("INQUIRY_CODE",inquiry_code);
        map.put("REC",rec);

        String json=JsonSerializer.toJson(map);
        // Key comes from the serialized two fields.
        String key=IdGenerator.generateUuid(json);
        String verifyKey=IdGenerator.generateId(context);
        Map<String,String> params =new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        // The reply goes to cb.
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/crm/delinquiry",params,cb);
    }

    /**
     * @param start_index-起始条目数
     * @param stop_index-结束条目数
     * */
    public  void getInquirys(int start_index,int stop_index,VolleyCallback cb){
        Map map=new HashMap();
        // Paged inquiry list using the shared index names.
        map.put("START_INDEX",start_index);
        map.put("STOP_INDEX",stop_index);

        String json =JsonSerializer.toJson(map);
        // Key comes from the serialized range.
        String key=IdGenerator.generateUuid(json);
        String verifyKey=IdGenerator.generateId(context);

        Map<String,String> params =new HashMap<String, String>();
        params.put("Key",key);
        params.put("Data",json);
        params.put("VerifyKey",getStoredValue(context));
        params.put("VerifyCode",verifyKey);

        // The list reaches cb.
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/crm/getinquirys",params,cb);
    }

    /**
     * 销售报表
     * @param type
     * @param startDate
     * @param stopDate
     * @param customerName
     * @param itemName
     * @param callback
     */
    public void getSalesReport(String type, String startDate, String stopDate,
                               String customerName,String itemName,
                               VolleyCallback callback) {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("TYPE", type);
        data.put("START_DATE", startDate);
        data.put("STOP_DATE", stopDate);
        data.put("CUSTOMER_NAME", customerName);
        data.put("ITEM_NAME", itemName);
        // In this and the following methods the local named key holds the serialized Data, and
        // dataKey holds the Key derived from it.
        String key = JsonSerializer.toJson(data);
        // dataKey is computed from the exact text sent as Data.
        String dataKey = IdGenerator.generateUuid(key);
        String vertifyCode = IdGenerator.generateId(context);



        Map<String, String> params = new HashMap<>();
        params.put("Key", dataKey);
        params.put("Data", key);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", vertifyCode);

        // The report reaches callback.
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/report/getsalesreport", params, callback);
    }



    /**
     * 添加加工荒料
     *
     * @param machiningCode
     * @param wmsInvStorBlIds
     * @param callback
     */
    public void createBlMachiningBl(String machiningCode, String wmsInvStorBlIds,
                                    VolleyCallback callback) {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("MACHINING_CODE", machiningCode);
        // WMS_INV_STOR_BL_IDS is one string, so the caller must combine the block ids.
        data.put("WMS_INV_STOR_BL_IDS", wmsInvStorBlIds);
        String key = JsonSerializer.toJson(data);
        // dataKey is derived from the serialized payload.
        String dataKey = IdGenerator.generateUuid(key);
        String vertifyCode = IdGenerator.generateId(context);

        Map<String, String> params = new HashMap<>();
        params.put("Key", dataKey);
        params.put("Data", key);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", vertifyCode);

        // The reply goes to callback.
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/stocktake/createblmachiningbl", params, callback);
    }


    /**
     * 完成指定的大货加工
     * completeBlMachining
     *
     * @param machiningOrderCode
     * @param callback
     */
    public void completeBlMachining(String machiningOrderCode,
                                    VolleyCallback callback) {
        Map<String, Object> data = new HashMap<String, Object>();
        // The order code is the only field.
        data.put("MACHINING_ORDER_CODE", machiningOrderCode);

        String key = JsonSerializer.toJson(data);
        // dataKey is derived from the serialized code.
        String dataKey = IdGenerator.generateUuid(key);
        String vertifyCode = IdGenerator.generateId(context);

        Map<String, String> params = new HashMap<>();
        params.put("Key", dataKey);
        params.put("Data", key);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", vertifyCode);

        // The reply goes to callback.
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/stocktake/blmachiningcomplete", params, callback);
    }

    /**
     * 移除加工荒料
     *
     * @param machiningOrderCode
     * @param blockNo
     * @param rec
     * @param callback
     */
    public void deleteBlMachiningBl(String machiningOrderCode, String blockNo, int rec,
                                    VolleyCallback callback) {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("MACHINING_ORDER_CODE", machiningOrderCode);
        data.put("BLOCK_NO", blockNo);
        // REC is an int here, where most other calls take it as a string.
        data.put("REC", rec);

        String key = JsonSerializer.toJson(data);
        // dataKey is derived from the serialized three fields.
        String dataKey = IdGenerator.generateUuid(key);
        String vertifyCode = IdGenerator.generateId(context);

        Map<String, String> params = new HashMap<>();
        params.put("Key", dataKey);
        params.put("Data", key);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", vertifyCode);

        // The reply goes to callback.
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/stocktake/delblmachiningbl", params, callback);
    }

    /**
     * 添加加工大板
     * @param machiningOrderCode
     * @param blockNo
     * @param custTieNo
     * @param itemStatus
     * @param whCode
     * @param whName
     * @param whLoc
     * @param whLocName
     * @param lenght
     * @param width
     * @param height
     * @param qty
     * @param deductionLenght
     * @param deductionWidth
     * @param deductionLenghtNd
     * @param deductionWidthNd
     * @param deductionLenghtRd
     * @param deductionWidthRd
     * @param totalArea
     * @param cargoValue
     * @param callback
     */
    public void createBlMachiningSlTie(String machiningOrderCode, String blockNo, String custTieNo, String itemStatus,
                                       String whCode,
                                       String whName,
                                       String whLoc,
                                       String whLocName,
                                       double lenght,
                                       double width,
                                       double height,
                                       int qty,
                                       double deductionLenght,
                                       double deductionWidth,
                                       double deductionLenghtNd,
                                       double deductionWidthNd,
                                       double deductionLenghtRd,
                                       double deductionWidthRd,
                                       double totalArea,
                                       String cargoValue,

                                       VolleyCallback callback){
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("MACHINING_ORDER_CODE", machiningOrderCode);
        // BLOCK_NO names the source block; the tie gets the location, dimensions, three deduction
        // pairs and total area given.
        data.put("BLOCK_NO", blockNo);
        data.put("CUST_TIE_NO", custTieNo);
        data.put("ITEM_STATUS", itemStatus);
        data.put("WH_CODE", whCode);
        data.put("WH_NAME", whName);
        data.put("WH_LOC", whLoc);
        data.put("WH_LOC_NAME", whLocName);
        // Dimensions and deductions are doubles and QTY an int, so they serialize as JSON numbers,
        // unlike the string fields of submitFields.
        data.put("LENGHT", lenght);
        data.put("WIDTH", width);
        data.put("HEIGHT", height);
        data.put("QTY", qty);
        data.put("DEDUCTION_LENGHT", deductionLenght);
        data.put("DEDUCTION_WIDTH", deductionWidth);
        data.put("DEDUCTION_LENGHT_ND", deductionLenghtNd);
        data.put("DEDUCTION_WIDTH_ND", deductionWidthNd);
        data.put("DEDUCTION_LENGHT_RD", deductionLenghtRd);
        data.put("DEDUCTION_WIDTH_RD", deductionWidthRd);
        // TOTAL_AREA is sent as given; nothing here derives it from the dimensions.
        data.put("TOTAL_AREA", totalArea);
        data.put("CARGO_VALUE", cargoValue);

        String key = JsonSerializer.toJson(data);
        // dataKey is derived from the serialized payload.
        String dataKey = IdGenerator.generateUuid(key);
        String vertifyCode = IdGenerator.generateId(context);

        Map<String, String> params = new HashMap<>();
        params.put("Key", dataKey);
        params.put("Data", key);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", vertifyCode);

        // The reply goes to callback.
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/stocktake/createblmachiningsltie", params, callback);


    }

    /**
     * 修改加工大板
     * @param machiningOrderCode
     * @param tieNo
     * @param custTieNo
     * @param itemStatus
     * @param whCode
     * @param whName
     * @param whLoc
     * @param whLocName
     * @param lenght
     * @param width
     * @param height
     * @param qty
     * @param deductionLenght
     * @param deductionWidth
     * @param deductionLenghtNd
     * @param deductionWidthNd
     * @param deductionLenghtRd
     * @param deductionWidthRd
     * @param totalArea
     * @param cargoValue
     * @param callback
     */
    public void editBlMachiningSlTie(String machiningOrderCode, String tieNo, String custTieNo, String itemStatus,
                                       String whCode,
                                       String whName,
                                       String whLoc,
                                       String whLocName,
                                       double lenght,
                                       double width,
                                       double height,
                                       int qty,
                                       double deductionLenght,
                                       double deductionWidth,
                                       double deductionLenghtNd,
                                       double deductionWidthNd,
                                       double deductionLenghtRd,
                                       double deductionWidthRd,
                                       double totalArea,
                                       String cargoValue,

                                       VolleyCallback callback){
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("MACHINING_ORDER_CODE", machiningOrderCode);
        // TIE_NO selects the tie to change; the other fields match createBlMachiningSlTie.
        data.put("TIE_NO", tieNo);
        data.put("CUST_TIE_NO", custTieNo);
        data.put("ITEM_STATUS", itemStatus);
        data.put("WH_CODE", whCode);
        data.put("WH_NAME", whName);
        data.put("WH_LOC", whLoc);
        data.put("WH_LOC_NAME", whLocName);
        data.put("LENGHT", lenght);
        data.put("WIDTH", width);
        data.put("HEIGHT", height);
        data.put("QTY", qty);
        data.put("DEDUCTION_LENGHT", deductionLenght);
        data.put("DEDUCTION_WIDTH", deductionWidth);
        data.put("DEDUCTION_LENGHT_ND", deductionLenghtNd);
        data.put("DEDUCTION_WIDTH_ND", deductionWidthNd);
        data.put("DEDUCTION_LENGHT_RD", deductionLenghtRd);
        data.put("DEDUCTION_WIDTH_RD", deductionWidthRd);
        // TOTAL_AREA is again sent as given.
        data.put("TOTAL_AREA", totalArea);
        data.put("CARGO_VALUE", cargoValue);

        String key = JsonSerializer.toJson(data);
        // dataKey is derived from the serialized payload.
        String dataKey = IdGenerator.generateUuid(key);
        String vertifyCode = IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<>();
        params.put("Key", dataKey);
        params.put("Data", key);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", vertifyCode);

        // The reply goes to callback.
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/stocktake/editblmachiningsltie", params, callback);
    }

    /**
     * 移除加工大板
     *
     * @param machiningOrderCode
     * @param tieNo
     * @param rec
     * @param callback
     */
    public void deleteBlMachiningSlTie(String machiningOrderCode, String tieNo, int rec,
                                       VolleyCallback callback) {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("MACHINING_ORDER_CODE", machiningOrderCode);
        // Removal is keyed by the order and TIE_NO, with an int REC.
        data.put("TIE_NO", tieNo);
        data.put("REC", rec);

        String key = JsonSerializer.toJson(data);
        // dataKey is derived from the serialized three fields.
        String dataKey = IdGenerator.generateUuid(key);
        String vertifyCode = IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<>();
        params.put("Key", dataKey);
        params.put("Data", key);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", vertifyCode);

        // The reply goes to callback.
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/stocktake/delblmachiningsltie", params, callback);
    }

    /**
     * 移除加工工序
     * @param stepCode
     * @param machiningOrderCode
     * @param rec
     * @param callback
     */

    public void deleteBlMachiningStep(String stepCode,String machiningOrderCode,int rec,
                                      VolleyCallback callback) {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("MACHINING_ORDER_CODE", machiningOrderCode);
        // Removal is keyed by the order and STEP_CODE, with an int REC.
        data.put("STEP_CODE", stepCode);
        data.put("REC", rec);
        String key = JsonSerializer.toJson(data);
        // dataKey is derived from the serialized three fields.
        String dataKey = IdGenerator.generateUuid(key);
        String vertifyCode = IdGenerator.generateId(context);

        Map<String, String> params = new HashMap<>();
        params.put("Key", dataKey);
        params.put("Data", key);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", vertifyCode);

        // The reply goes to callback.
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/stocktake/delblmachiningstep", params, callback);
    }

    /**
     * 添加加工工序，tag 作为文件随请求提交，accept 未使用
     */
    public void createBlMachiningStep(String machiningOrderCode,
                                      String tag, String accept,
                                      String stepName,
                                      String number,
                                      String amount,
                                      String startTime,
                                      String stopTime,
                                      String implePeople,
                                      String machineName,
                                      String checkPeople,
                                      VolleyCallback callback) {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("MACHINING_ORDER_CODE", machiningOrderCode);
        // The step's name, number, amount, times, people and machine are all sent as strings.
        data.put("STEP_NAME", stepName);
        data.put("NUMBER", number);
        data.put("AMOUNT", amount);
        data.put("START_TIME", startTime);
        data.put("STOP_TIME", stopTime);
        data.put("IMPLE_PEOPLE", implePeople);
        data.put("MACHINE_NAME", machineName);
        data.put("CHECK_PEOPLE", checkPeople);
        String key = JsonSerializer.toJson(data);
        // dataKey is derived from the serialized step fields.
        String dataKey = IdGenerator.generateUuid(key);
        String vertifyCode = IdGenerator.generateId(context);

        // An Object-valued map because it is handed to RequestBuilder rather than ActivityTracker.
        Map<String, Object> params = new HashMap<>();
        params.put("Key", dataKey);
        params.put("Data", key);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", vertifyCode);

        // A multipart POST: the four signed fields as parameters and tag as the file part.
        RequestBuilder.create().post()
                .params(params)
                .url("http://appapi.vendor.example/apis/stocktake/createblmachiningstep")
                .file(tag)
                .build()
                .execute(callback);
    }

    /**
     * 修改加工工序
     * @param machiningOrderCode
     * @param stepCode
     * @param tag
     * @param accept
     * @param stepName
     * @param number
     * @param amount
     * @param startTime
     * @param stopTime
     * @param implePeople
     * @param machineName
     * @param checkPeople
     * @param rec
     * @param callback
     */
    public void editBlMachiningStep(String machiningOrderCode,
                                    String stepCode, String tag, String accept,
                                    String stepName,
                                    String number,
                                    String amount,
                                    String startTime,
                                    String stopTime,
                                    String implePeople,
                                    String machineName,
                                    String checkPeople,
                                    int rec,
                                    VolleyCallback callback) {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("MACHINING_ORDER_CODE", machiningOrderCode);
        // STEP_CODE selects the step; the fields otherwise match createBlMachiningStep plus an int
        // REC.
        data.put("STEP_CODE", stepCode);
        data.put("STEP_NAME", stepName);
        data.put("NUMBER", number);
        data.put("AMOUNT", amount);
        data.put("START_TIME", startTime);
        data.put("STOP_TIME", stopTime);
        data.put("IMPLE_PEOPLE", implePeople);
        data.put("MACHINE_NAME", machineName);
        data.put("CHECK_PEOPLE", checkPeople);
        data.put("REC", rec);
        String key = JsonSerializer.toJson(data);
        // dataKey is derived from the serialized step fields.
        String dataKey = IdGenerator.generateUuid(key);
        String vertifyCode = IdGenerator.generateId(context);

        // An Object-valued map for RequestBuilder.
        Map<String, Object> params = new HashMap<>();
        params.put("Key", dataKey);
        params.put("Data", key);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", vertifyCode);

        // The same multipart request as createBlMachiningStep, with tag as the file.
        RequestBuilder.create().post()
                .params(params)
                .url("http://appapi.vendor.example/apis/stocktake/editblmachiningstep")
                .file(tag)
                .build()
                .execute(callback);
    }

    /*
     * 获取荒料加工的产出信息
     * @param machiningOrderCode
     * @param blockNo
     * @param callback
     */
    public void getBlMachiningExProd(String machiningOrderCode, String blockNo, VolleyCallback callback) {
        Map<String, Object> data = new HashMap<String, Object>();
        // The order code and block number select the output to read.
        data.put("MACHINING_ORDER_CODE", machiningOrderCode);
        data.put("BLOCK_NO", blockNo);
        String key = JsonSerializer.toJson(data);
        // dataKey is derived from the serialized two fields.
        String dataKey = IdGenerator.generateUuid(key);
        String vertifyCode = IdGenerator.generateId(context);

        Map<String, String> params = new HashMap<>();
        params.put("Key", dataKey);
        params.put("Data", key);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", vertifyCode);

        // The output data reaches callback.
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/stocktake/getblmachiningexprod", params, callback);
    }

    /*
     * 取消指定大货加工订单
     * cancelBlMachining
     *
     * @param machiningOrderCode
     * @param callback
     */
    public void cancelBlMachining(String machiningOrderCode,
                                  VolleyCallback callback) {
        Map<String, Object> data = new HashMap<String, Object>();
        // The order code is the only field.
        data.put("MACHINING_ORDER_CODE", machiningOrderCode);

        String key = JsonSerializer.toJson(data);
        // dataKey is derived from the serialized code.
        String dataKey = IdGenerator.generateUuid(key);
        String vertifyCode = IdGenerator.generateId(context);

        Map<String, String> params = new HashMap<>();
        params.put("Key", dataKey);
        params.put("Data", key);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", vertifyCode);

        // The reply goes to callback.
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/stocktake/blmachiningcancel", params, callback);
    }

    /*
     * 获取公司信息
     */
    public void getCompany(VolleyCallback callback){
        // An empty payload, signed as usual.
        Map<String, Object> data = new HashMap<String, Object>();
        String key = JsonSerializer.toJson(data);
        // dataKey is derived from the serialized empty map.
        String dataKey = IdGenerator.generateUuid(key);
        String vertifyCode = IdGenerator.generateId(context);

        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", dataKey);
        params.put("Data", key);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", vertifyCode);

        // The company data reaches callback.
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/company/getcompany", params, callback);
    }

    /*
     * 获取首页信息
     *
     * @param refresh
     * @param callback
     */
    public void getNewIndex(boolean refresh, VolleyCallback callback) {

        Map<String, Object> data = new HashMap<String, Object>();

        // IS_REFRESH is sent as a JSON boolean.
        data.put("IS_REFRESH", refresh);

        String key = JsonSerializer.toJson(data);
        // dataKey is derived from the serialized flag.
        String dataKey = IdGenerator.generateUuid(key);
        String vertifyCode = IdGenerator.generateId(context);

        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", dataKey);
        params.put("Data", key);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", vertifyCode);

        // The index data reaches callback.
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/home/getnewindex", params, callback);
    }

    /*
     * 获取个人中心信息
     *
     * @param callback
     */
    public void getPersonalCenter(VolleyCallback callback) {

        // An empty payload, signed as usual.
        Map<String, Object> data = new HashMap<String, Object>();
        String key = JsonSerializer.toJson(data);
        // dataKey is derived from the serialized empty map.
        String dataKey = IdGenerator.generateUuid(key);
        String vertifyCode = IdGenerator.generateId(context);

        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", dataKey);
        params.put("Data", key);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", vertifyCode);

        // The data reaches callback.
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/home/getpersonalcenter", params, callback);
    }

    //获得用户积分
    public void getUserIntegral(VolleyCallback callback){
        // Passes null as the payload, so Data is whatever JsonSerializer produces for null and Key
        // is derived from that.
        Map<String, String> params = buildSignedParams(null);
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/users/getuserIntegral", params, callback);
    }

    //每日添加积分
    public void addDailyIntegral(VolleyCallback callback){
        // Also signs a null payload through buildSignedParams.
        Map<String, String> params = buildSignedParams(null);
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/users/addDailyIntegral", params, callback);
    }

    /**
     * @param stoneName
     * @param count
     * @param callback
     */
    public void getStoneInfos(String stoneName, int count, VolleyCallback callback) {
        HashMap<String, Object> data = new HashMap<String, Object>();
        // COUNT and STONE_NAME are signed through buildSignedParams, which serializes the map and
        // adds the three other fields.
        data.put("COUNT", count);
        data.put("STONE_NAME", stoneName);
        Map<String, String> params = buildSignedParams(data);
        // The results reach callback.
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/bi/getstoneinfos", params, callback);
    }


    /**
     * 上传荒料库存图片
     *
     * @param blockNo
     * @param rec
     * @param filePath
     * @param remark
     * @param callback
     */
    public void uploadBlInvImg(String blockNo, int rec, String filePath, String remark,
            VolleyCallback callback) {
        // Only BLOCK_NO and REC are signed; the image goes as the file part and the remark
        // argument is not added to the payload.
        Map<String, Object> params = new HashMap<>();
        HashMap<String, Object> data = new HashMap<>();
        data.put("BLOCK_NO", blockNo);
        data.put("REC", rec);
        String key = JsonSerializer.toJson(data);
        // dataKey is derived from the serialized two fields.
        String dataKey = IdGenerator.generateUuid(key);
        String vertifyCode = IdGenerator.generateId(context);

        params.put("Key", dataKey);
        params.put("Data", key);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", vertifyCode);

        // A multipart POST with filePath as the file part.
        RequestBuilder.create().post().url("http://appapi.vendor.example/apis/image/uploadblinvimg")
                .params(params)
                .file(filePath)
                .build()
                .execute(callback);
    }

    /**
     * 上传大板库存图片
     *
     * @param tieNo
     * @param rec
     * @param filePath
     * @param remark
     * @param callback
     */
    public void uploadSlTieInvImg(String tieNo, int rec, String filePath, String remark,
                                  VolleyCallback callback) {
        // The slab tie counterpart of uploadBlInvImg, keyed by TIE_NO.
        Map<String, Object> params = new HashMap<>();
        HashMap<String, Object> data = new HashMap<>();
        data.put("TIE_NO", tieNo);
        data.put("REC", rec);
        String key = JsonSerializer.toJson(data);
        // dataKey is derived from the serialized two fields.
        String dataKey = IdGenerator.generateUuid(key);
        String vertifyCode = IdGenerator.generateId(context);

        params.put("Key", dataKey);
        params.put("Data", key);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", vertifyCode);

        // A multipart POST with filePath as the file part.
        RequestBuilder.create().post().url("http://appapi.vendor.example/apis/image/uploadsltieinvimg")
                .params(params)
                .file(filePath)
                .build()
                .execute(callback);
    }

    //微信或QQ注册
    public void registerByWcQq(String mobilePhone, String password, AuthUserInfo userInfo, String inviteType,
                               VolleyCallback callback) {
        HashMap<String, Object> data = new HashMap<>();
        // The password argument is sent as MSG_KEY; nickname, logo, WC_UID, QQ_OPENID and TYPE
        // come from userInfo, which must not be null.
        data.put("MOBILEPHONE", mobilePhone);
        data.put("MSG_KEY", password);
        data.put("NICKNAME", userInfo.nickname);
        data.put("USER_LOGO", userInfo.headImageUrl);
        data.put("WC_UID", userInfo.weixinId);
        data.put("QQ_OPENID", userInfo.openId);
        data.put("INVITE_CODE", inviteType);
        data.put("TYPE", userInfo.platform);
        // Signed through buildSignedParams, so Key covers all eight fields.
        Map<String, String> params = buildSignedParams(data);

        // The reply goes to callback.
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/users/registerbywcqq", params, callback);
    }

    /**
     * @param listener
     */
    public void getVipInfo(ResponseListener listener) {
        // A body-less request.
        HttpManager.getInstance().send(new ApiRequest("http://appapi.vendor.example/apis/users/getvipinfo"), listener);
    }

    /**
     * @param commodityId
     * @param listener
     */
    public void createMemberOrder(String commodityId, ResponseListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        // The commodity id is the only field, sent as bare JSON.
        params.put("COMMODITY_ID", commodityId);
        String data = JsonSerializer.toJson(params);
        HttpManager.getInstance().send(new ApiRequest("http://appapi.vendor.example/apis/users/creatememberorder", data), listener);
    }

    /**
     * @param listener
     */
    public void getCommodities(ResponseListener listener) {
        // A body-less request for the commodity list.
        HttpManager.getInstance().send(new ApiRequest("http://appapi.vendor.example/apis/users/getcommodities"), listener);
    }

    public void startTryJinxiaocun(ResponseListener listener) {
        // A body-less request; the listener receives the server's answer.
        HttpManager.getInstance().send(new ApiRequest("http://appapi.vendor.example/apis/users/starttryjinxiaocun"), listener);
    }

    //根据图片地址获取相似石材
    public void getSameStones(String path, VolleyCallback callback) {
        HashMap<String, Object> data = new HashMap<>();
        // The image path is signed through buildSignedParams.
        data.put("IMG_PATH", path);
        Map<String, String> params = this.buildSignedParams(data);
        // The matches reach callback.
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/bi/getsamestones", params, callback);
    }

    public void rebindMobilePhone(String password, String mobilePhone, String msgKey, ResponseListener listener) {
        HashMap<String, Object> data = new HashMap<>();
        // Password, new phone number and the message key as KEY are sent as bare JSON.
        data.put("PASSWORD", password);
        data.put("MOBILEPHONE", mobilePhone);
        data.put("KEY", msgKey);
        String params = JsonSerializer.toJson(data);
        // The reply goes to listener.
        HttpManager.getInstance().send(new ApiRequest("http://appapi.vendor.example/apis/users/rebindmobilephone", params), listener);
    }

    /**
     * @param code     邀请Code
     * @param listener
     */
    public void refuseJoinApply(String code, ResponseListener listener) {

        HashMap<String, String> data = new HashMap<>();
        data.put("SENDED_CODE", code);
        // CMD is fixed to Refuse; agreeJoinApply sends the same payload with Agree.
        data.put("CMD", "Refuse");
        String params = JsonSerializer.toJson(data);
        // Posts to the apply-join endpoint.
        HttpManager.getInstance().send(new ApiRequest("http://appapi.vendor.example/apis/users/setapplyjoin", params), listener);
    }

    /**
     * @param code     邀请Code
     * @param listener
     */
    public void agreeJoinApply(String code, ResponseListener listener) {

        HashMap<String, String> data = new HashMap<>();
        data.put("SENDED_CODE", code);
        // CMD is fixed to Agree.
        data.put("CMD", "Agree");
        String params = JsonSerializer.toJson(data);
        // The same apply-join endpoint as refuseJoinApply.
        HttpManager.getInstance().send(new ApiRequest("http://appapi.vendor.example/apis/users/setapplyjoin", params), listener);
    }

    /**
     * @param code     邀请Code
     * @param curCode  未使用
     * @param listener
     */
    public void refuseInviteJoin(String code, String curCode, ResponseListener listener) {

        HashMap<String, String> data = new HashMap<>();
        data.put("SENDED_CODE", code);
        // CMD Refuse, sent to the invite-join endpoint rather than the apply-join one.
        data.put("CMD", "Refuse");

        String params = JsonSerializer.toJson(data);
        // The reply goes to listener.
        HttpManager.getInstance().send(new ApiRequest("http://appapi.vendor.example/apis/users/setinvitejoin", params), listener);
    }

    /**
     * @param code     邀请Code
     * @param curCode  未使用
     * @param listener
     */
    public void agreeInviteJoin(String code, String curCode, ResponseListener listener) {

        HashMap<String, String> data = new HashMap<>();
        data.put("SENDED_CODE", code);
        // CMD Agree, sent to the invite-join endpoint.
        data.put("CMD", "Agree");
        String params = JsonSerializer.toJson(data);
        // The reply goes to listener.
        HttpManager.getInstance().send(new ApiRequest("http://appapi.vendor.example/apis/users/setinvitejoin", params), listener);
    }

    /**
     * @param listener
     */
    public void getUsers(ResponseListener listener) {
        HashMap<String, Object> data = new HashMap<>();
        // START_INDEX 0 to Integer.MAX_VALUE with empty SEARCH_TXT and SEARCH_TYPE 0 asks for
        // every user in one response.
        data.put("START_INDEX", 0);
        data.put("STOP_INDEX", Integer.MAX_VALUE);
        data.put("SEARCH_TXT", "");
        data.put("SEARCH_TYPE", 0);

        String params = JsonSerializer.toJson(data);
        // The same endpoint as the paged getUsers overload, sent as bare JSON.
        HttpManager.getInstance().send(new ApiRequest("http://appapi.vendor.example/apis/users/getusers", params), listener);
    }

    /**
     * 获取关注的名片
     *
     * @param listener
     */
    public void getAttentions(ResponseListener listener) {

        HashMap<String, Object> data = new HashMap<>();
        // ATTENTION_TYPE is fixed, and no index range is sent, unlike the paged overload.
        data.put("ATTENTION_TYPE", "BusinessCard");
        String params = JsonSerializer.toJson(data);
        // The list goes to listener.
        HttpManager.getInstance().send(new ApiRequest("http://appapi.vendor.example/apis/home/getattentions", params), listener);
    }

    /**
     * @param id
     * @param listener
     */
    public void cancelAttention(String id, ResponseListener listener) {

        HashMap<String, Object> data = new HashMap<>();
        // The cancel uses the same fixed ATTENTION_TYPE with the given id as CODE.
        data.put("ATTENTION_TYPE", "BusinessCard");
        data.put("CODE", id);
        String params = JsonSerializer.toJson(data);
        // The reply goes to listener.
        HttpManager.getInstance().send(new ApiRequest("http://appapi.vendor.example/apis/home/cancelattention", params), listener);
    }

    /**
     * @param codes    邀请码数组，以逗号拼接后提交
     * @param listener
     */
    public void inviteJoinEp(String[] codes, ResponseListener listener) {
        // codes must not be null; an empty array yields an empty string.
        StringBuffer params = new StringBuffer();
        // Joins the codes with commas and no trailing comma, so x and y become x,y.
        for (int i = 0; i < codes.length; i++) {
            params.append(codes[i]);
            if (i < codes.length - 1) {
                params.append(",");
            }
        }
        HashMap<String, Object> data = new HashMap<>();
        // The joined codes travel as the single INVITE_CODE field.
        data.put("INVITE_CODE", params.toString());
        String param = JsonSerializer.toJson(data);

        // Sent as bare JSON through HttpManager.
        HttpManager.getInstance().send(new ApiRequest("http://appapi.vendor.example/apis/users/invitejoinep", param), listener);
    }}
