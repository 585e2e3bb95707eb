package com.ixrelio.www.api;

import android.content.Context;
import android.b.a.b_2;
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
import dortevo.framework.util.http.RequestBuilder;

/**
 *
 * Api 标准类
 */

public class ServerApi {

    private static ServerApi instance = new ServerApi();
    Context context;


    public static int defaultStartIndex = 1;
    public static int pageSize = 20;

    public static ServerApi getInstance() {
        return instance;
    }

    private ServerApi() {

    }

    public void init(Context context) {
        this.context = context;
        syncServerTime(this.context);
    }

    public void release() {
        context = null;
    }

    //同时对所有参数进行签名
    private Map<String, String> buildSignedParams(HashMap<String, Object> parameters) {
        String paramsString = JsonSerializer.toJson(parameters);
        String publicKey = IdGenerator.generateUuid(paramsString);
        Map<String, String> signedParams = new HashMap<String, String>();
        String verifyCode = IdGenerator.generateId(context);
        signedParams.put("Key", publicKey);
        signedParams.put("Data", paramsString);
        signedParams.put("VerifyKey", getStoredValue(context));
        signedParams.put("VerifyCode", verifyCode);
        return signedParams;
    }

    public String getStoredValue(Context context) {
        String token = AppSettings.getInstance().getVerifyKey(context);
        if (token == null) token = "";
        return token;
    }

    //同步服务器时间
    public void syncServerTime(final Context context) {

        String url = "http://appapi.company.example/apis/users/getsystime";
        ApiRequest request = new ApiRequest(url);
        HttpManager.getInstance().send(request, new TimeSyncCallback(this, context));
    }

    public void login(String USER_CODE, String USER_PASSWORD, ResponseListener listener) {
        HashMap<String, Object> parameter = new HashMap<String, Object>();
        parameter.put("USER_CODE", USER_CODE);
        parameter.put("USER_PASSWORD", USER_PASSWORD);
        String jsonParams = JsonSerializer.toJson(parameter);

        String url = "http://appapi.company.example/apis/users/login";
        ApiRequest request = new ApiRequest(url, jsonParams);
        HttpManager.getInstance().send(request, listener);

    }


    public void getOfficeInfo() {
        String url = "http://appapi.company.example/apis/users/getofficeinfo";
        ApiRequest request = new ApiRequest(url);
        HttpManager.getInstance().send(request, new ToastOnErrorCallback(this));


    }

    protected void saveOffice(String value) {
        new com.activeandroid.a.a_2().a(StoneOffice.class).b();
        try {
            JSONObject json = new JSONObject(value);
            String CREATE_USER, OFFICE_CODE, OFFICE_NAME, MOBILEPHONE, EMAIL, REMARK, CUST_CODE,
                    CUST_NAME, REC, IMG_PATH, MAIN_BUSINESS, ADDRESS, IS_WECHATWEB;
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
            StoneOffice stoneOffice = new StoneOffice(CREATE_USER, OFFICE_CODE, OFFICE_NAME, MOBILEPHONE, EMAIL, REMARK, CUST_CODE,
                    CUST_NAME, REC, IMG_PATH, MAIN_BUSINESS, ADDRESS, IS_WECHATWEB);
            AppSettings.getInstance().saveStoneOffice(context, stoneOffice);
            stoneOffice.save();
            OfficeWrapper officeWrapper = new OfficeWrapper();
            officeWrapper.office = stoneOffice;
            EventBus.getDefault().post(officeWrapper);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void getInventoryWarning(String ITEM_PRO, ResponseListener listener) {
        String url = "http://appapi.company.example/apis/report/getinvwarning";
        HashMap<String, Object> parameter = new HashMap<String, Object>();
        parameter.put("ITEM_PRO", ITEM_PRO);
        String jsonParams = JsonSerializer.toJson(parameter);
        ApiRequest request = new ApiRequest(url, jsonParams);
        HttpManager.getInstance().send(request, listener);

    }

    public void createUser(String USER_CODE, String USER_PASSWORD, String USER_NAME, String MOBILEPHONE, String publicKey, String EMAIL, String REMARK, String ROLE_CODES, ResponseListener listener) {
        String url = "http://appapi.company.example/apis/users/createuser";
        HashMap<String, Object> parameter = new HashMap<String, Object>();
        parameter.put("USER_CODE", USER_CODE);
        parameter.put("USER_PASSWORD", USER_PASSWORD);
        parameter.put("CREATE_USER", "");
        parameter.put("USER_NAME", USER_NAME);
        parameter.put("MOBILEPHONE", MOBILEPHONE);
        parameter.put("EMAIL", EMAIL);
        parameter.put("REMARK", REMARK);
        parameter.put("ROLE_CODES", ROLE_CODES);
        parameter.put("OFFICE_CODE", "");
        parameter.put("KEY",publicKey);
        String jsonParams = JsonSerializer.toJson(parameter);
        ApiRequest request = new ApiRequest(url, jsonParams);
        HttpManager.getInstance().send(request, listener);


    }

    public void getUsers(int START_POINT, int END_POINT, String SEARCH_TXT, int SEARCH_TYPE, ResponseListener listener) {
        String url = "http://appapi.company.example/apis/users/getusers";
        HashMap<String, Object> parameter = new HashMap<String, Object>();
        parameter.put("START_INDEX", START_POINT);
        parameter.put("STOP_INDEX", END_POINT);
        parameter.put("SEARCH_TYPE", SEARCH_TYPE);
        parameter.put("SEARCH_TXT", SEARCH_TXT);
        String jsonParams = JsonSerializer.toJson(parameter);
        ApiRequest request = new ApiRequest(url, jsonParams);
        HttpManager.getInstance().send(request, listener);
    }


    public void getCrmPartners(int START_POINT, int END_POINT, ResponseListener listener) {
        String url = "http://appapi.company.example/apis/crm/getcrmpartners";
        HashMap<String, Object> parameter = new HashMap<String, Object>();
        parameter.put("START_INDEX", START_POINT);
        parameter.put("STOP_INDEX", END_POINT);
        String jsonParams = JsonSerializer.toJson(parameter);
        ApiRequest request = new ApiRequest(url, jsonParams);
        HttpManager.getInstance().send(request, listener);
    }


    public void getUserInfo(String USER_CODE, ResponseListener listener) {
        String url = "http://appapi.company.example/apis/users/getuserInfo";
        HashMap<String, Object> parameter = new HashMap<String, Object>();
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
        AppLog.log("==============", "REGISTER_ID:" + REGISTER_ID);
        parameter.put("OFFICE_NAME", AppSettings.getInstance().getStoneOffice(context));
        parameter.put("ALIAS", "");
        parameter.put("TAGS", "");
        parameter.put("SOURCE", "");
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
                           final b_2 callback) {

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
        String json = JsonSerializer.toJson(parameter);
        String publicKey = IdGenerator.generateUuid(json);
        Map<String, Object> signedParams = new HashMap<String, Object>();
        String verifyCode = IdGenerator.generateId(context);
        signedParams.put("Key", publicKey);
        signedParams.put("Data", json);
        signedParams.put("VerifyKey", getStoredValue(context));
        signedParams.put("VerifyCode", verifyCode);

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
            String reserved, final b_2 callback) {

        Map<String, Object> signedParams = new HashMap<String, Object>();
        HashMap parameter = new HashMap<String, Object>();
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

        String json = JsonSerializer.toJson(parameter);

        String publicKey = IdGenerator.generateUuid(json);
        String verifyCode = IdGenerator.generateId(context);
        signedParams.put("Key", publicKey);
        signedParams.put("Data", json);
        signedParams.put("VerifyKey", getStoredValue(context));
        signedParams.put("VerifyCode", verifyCode);

        RequestBuilder.create()
                .filePath(imgPath)
                .uploadUrl(url)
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
        parameter.put("REC", REC);
        parameter.put("UPDATE_USER", UPDATE_USER);

        String jsonParams = JsonSerializer.toJson(parameter);
        ApiRequest request = new ApiRequest(url, jsonParams);
        HttpManager.getInstance().send(request, listener);
    }




    public void getRoles(ResponseListener listener) {
        String url = "http://appapi.company.example/apis/role/getroles";
        ApiRequest request = new ApiRequest(url);
        HttpManager.getInstance().send(request, listener);
    }


    public void createRole(String ROLE_NAME, String PARENT_ROLE, String PARENT_ROLE_NAME, String REMARK, ResponseListener listener) {
        String url = "http://appapi.company.example/apis/role/createrole";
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
        parameter.put("MENU_ITEM_CODES", MENU_ITEM_CODES);
        parameter.put("REC", REC);
        String jsonParams = JsonSerializer.toJson(parameter);
        ApiRequest request = new ApiRequest(url, jsonParams);
        HttpManager.getInstance().send(request, listener);

    }

    public void deleteRole(String ROLE_CODE, String REC, ResponseListener listener) {
        String url = "http://appapi.company.example/apis/role/delete";
        HashMap<String, Object> parameter = new HashMap<String, Object>();
        parameter.put("ROLE_CODE", ROLE_CODE);
        parameter.put("REC", REC);
        String jsonParams = JsonSerializer.toJson(parameter);
        ApiRequest request = new ApiRequest(url, jsonParams);
        HttpManager.getInstance().send(request, listener);

    }

    public void getRoleMenuItems(ResponseListener listener) {
        String url = "http://appapi.company.example/apis/role/getmenuitems";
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
        parameter.put("USER_CODE", USER_CODE);
        String jsonParams = JsonSerializer.toJson(parameter);
        ApiRequest request = new ApiRequest(url, jsonParams);
        HttpManager.getInstance().send(request, listener);
    }


    public void updateOffice(String OFFICE_NAME, String MAIN_BUSINESS, String REC, ResponseListener listener) {
        String url = "http://appapi.company.example/apis/users/updateoffice";
        HashMap<String, Object> parameter = new HashMap<String, Object>();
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
        ApiRequest request = new ApiRequest(url, "{}");
        HttpManager.getInstance().send(request, listener);
    }


    public void deleteLocation(String LOC_CODE, String REC, ResponseListener listener) {
        String url = "http://appapi.company.example/apis/bw/deletebl";
        HashMap<String, Object> parameter = new HashMap<String, Object>();
        parameter.put("LOC_CODE", LOC_CODE);
        parameter.put("REC", REC);
        String jsonParams = JsonSerializer.toJson(parameter);
        ApiRequest request = new ApiRequest(url, jsonParams);
        HttpManager.getInstance().send(request, listener);
    }


    public void deleteWarehouse(String WH_CODE, String REC, ResponseListener listener) {
        String url = "http://appapi.company.example/apis/bw/deletebw";
        HashMap<String, Object> parameter = new HashMap<String, Object>();
        parameter.put("WH_CODE", WH_CODE);
        parameter.put("REC", REC);
        String jsonParams = JsonSerializer.toJson(parameter);
        ApiRequest request = new ApiRequest(url, jsonParams);
        HttpManager.getInstance().send(request, listener);
    }


    public void createWarehouse(String WH_NAME, String WH_WORKER, String WH_WORKER_TEL, String WH_LOCATION, ResponseListener listener) {
        String url = "http://appapi.company.example/apis/bw/creatbw";
        HashMap<String, Object> parameter = new HashMap<String, Object>();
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
        String url = "http://appapi.company.example/bctdata/getbct";
        ApiRequest request = new ApiRequest(url);
        HttpManager.getInstance().send(request, listener);
    }


    public void getItems(int START_POINT, int END_POINT, ResponseListener listener) {
        String url = "http://appapi.company.example/apis/bi/getbis";
        HashMap<String, Object> parameter = new HashMap<String, Object>();
        parameter.put("START_INDEX", START_POINT);
        parameter.put("STOP_INDEX", END_POINT);
        String jsonParams = JsonSerializer.toJson(parameter);
        ApiRequest request = new ApiRequest(url, jsonParams);
        HttpManager.getInstance().send(request, listener);
    }


    public void createBctData(String BAS_CODE_TYPE_CODE, String VALUE, String REMARK, boolean IS_DEFAULT, ResponseListener listener) {
        String url = "http://appapi.company.example/apis/bctdata/creatbcddata";
        HashMap<String, Object> parameter = new HashMap<String, Object>();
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
        parameter.put("MSG", msg);
        String jsonParams = JsonSerializer.toJson(parameter);
        ApiRequest request = new ApiRequest(url, jsonParams);
        HttpManager.getInstance().send(request, listener);


    }

    public void getVersions(String VERSION, int VERSION_CODE, ResponseListener listener) {
        String url = "http://appapi.company.example/apis/par/getversions";
        HashMap<String, Object> parameter = new HashMap<String, Object>();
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
                         final b_2 callback) {

        Map<String, Object> signedParams = new HashMap<String, Object>();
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

        String json = JsonSerializer.toJson(parameter);

        String publicKey = IdGenerator.generateUuid(json);


        signedParams.put("Key", publicKey);
        signedParams.put("Data", json);
        signedParams.put("VerifyKey", getStoredValue(context));
        signedParams.put("VerifyCode", verifyCode);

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
                         final b_2 callback
    ) {
        Map<String, Object> signedParams = new HashMap<String, Object>();
        String verifyCode = IdGenerator.generateId(context);
        HashMap parameter = new HashMap<String, Object>();
        parameter.put("ITEM_CODE", ITEM_CODE);
        parameter.put("ITEM_NAME", ITEM_NAME);
        parameter.put("ITEM_TYPE", ITEM_TYPE);
        parameter.put("ITEM_PRO", ITEM_PRO);
        parameter.put("PATH", PAHT);
        parameter.put("COLOR", COLOR);
        parameter.put("LINE", LINE);
        parameter.put("LENGTH_UNIT", LENGTH_UNIT);
        parameter.put("QTY_UNIT", QTY_UNIT);
        parameter.put("WEIGHT_UNIT", WEIGHT_UNIT);
        parameter.put("VOLUME_UNIT", VOLUME_UNIT);
        parameter.put("AREA_UNIT", AREA_UNIT);
        parameter.put("REC", REC);

        String json = JsonSerializer.toJson(parameter);
        String publicKey = IdGenerator.generateUuid(json);
        signedParams.put("Key", publicKey);
        signedParams.put("Data", json);
        signedParams.put("VerifyKey", getStoredValue(context));
        signedParams.put("VerifyCode", verifyCode);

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
        parameter.put("CODE", code);
        parameter.put("VALUE", value);
        parameter.put("REMARK", remark);
        parameter.put("REC", rec);
        parameter.put("IS_DEFAULT", isDefault);
        String jsonParams = JsonSerializer.toJson(parameter);
        ApiRequest request = new ApiRequest(url, jsonParams);
        HttpManager.getInstance().send(request, listener);


    }


}
