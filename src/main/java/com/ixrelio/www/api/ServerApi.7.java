package com.ixrelio.www.api;

import android.b.a.b_2;
import android.content.Context;
import com.ixrelio.www.utils.IdGenerator;
import com.ixrelio.www.wxapi.AuthUserInfo;
import java.util.HashMap;
import java.util.Map;

import dortevo.framework.http.ActivityTracker;
import dortevo.framework.http.request.RequestBuilder;
import dortevo.framework.net.ApiClient;
import dortevo.framework.net.ApiRequest;
import dortevo.framework.net.ResponseListener;

public class ServerApi {
    private static ServerApi instance = new ServerApi();

    public static int pageSize = 20;
    public static int defaultStartIndex = 1;

    Context context;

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
                               b_2 callback) {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("TYPE", type);
        data.put("START_DATE", startDate);
        data.put("STOP_DATE", stopDate);
        data.put("CUSTOMER_NAME", customerName);
        data.put("ITEM_NAME", itemName);
        String key = JsonSerializer.toJson(data);
        String dataKey = IdGenerator.generateUuid(key);
        String vertifyCode = IdGenerator.generateId(context);



        Map<String, String> params = new HashMap<>();
        params.put("Key", dataKey);
        params.put("Data", key);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", vertifyCode);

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
                                    b_2 callback) {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("MACHINING_CODE", machiningCode);
        data.put("WMS_INV_STOR_BL_IDS", wmsInvStorBlIds);
        String key = JsonSerializer.toJson(data);
        String dataKey = IdGenerator.generateUuid(key);
        String vertifyCode = IdGenerator.generateId(context);

        Map<String, String> params = new HashMap<>();
        params.put("Key", dataKey);
        params.put("Data", key);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", vertifyCode);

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
                                    b_2 callback) {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("MACHINING_ORDER_CODE", machiningOrderCode);

        String key = JsonSerializer.toJson(data);
        String dataKey = IdGenerator.generateUuid(key);
        String vertifyCode = IdGenerator.generateId(context);

        Map<String, String> params = new HashMap<>();
        params.put("Key", dataKey);
        params.put("Data", key);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", vertifyCode);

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
                                    b_2 callback) {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("MACHINING_ORDER_CODE", machiningOrderCode);
        data.put("BLOCK_NO", blockNo);
        data.put("REC", rec);

        String key = JsonSerializer.toJson(data);
        String dataKey = IdGenerator.generateUuid(key);
        String vertifyCode = IdGenerator.generateId(context);

        Map<String, String> params = new HashMap<>();
        params.put("Key", dataKey);
        params.put("Data", key);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", vertifyCode);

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

                                       b_2 callback){
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("MACHINING_ORDER_CODE", machiningOrderCode);
        data.put("BLOCK_NO", blockNo);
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
        data.put("TOTAL_AREA", totalArea);
        data.put("CARGO_VALUE", cargoValue);

        String key = JsonSerializer.toJson(data);
        String dataKey = IdGenerator.generateUuid(key);
        String vertifyCode = IdGenerator.generateId(context);

        Map<String, String> params = new HashMap<>();
        params.put("Key", dataKey);
        params.put("Data", key);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", vertifyCode);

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

                                       b_2 callback){
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("MACHINING_ORDER_CODE", machiningOrderCode);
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
        data.put("TOTAL_AREA", totalArea);
        data.put("CARGO_VALUE", cargoValue);

        String key = JsonSerializer.toJson(data);
        String dataKey = IdGenerator.generateUuid(key);
        String vertifyCode = IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<>();
        params.put("Key", dataKey);
        params.put("Data", key);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", vertifyCode);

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
                                       b_2 callback) {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("MACHINING_ORDER_CODE", machiningOrderCode);
        data.put("TIE_NO", tieNo);
        data.put("REC", rec);

        String key = JsonSerializer.toJson(data);
        String dataKey = IdGenerator.generateUuid(key);
        String vertifyCode = IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<>();
        params.put("Key", dataKey);
        params.put("Data", key);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", vertifyCode);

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
                                      b_2 callback) {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("MACHINING_ORDER_CODE", machiningOrderCode);
        data.put("STEP_CODE", stepCode);
        data.put("REC", rec);
        String key = JsonSerializer.toJson(data);
        String dataKey = IdGenerator.generateUuid(key);
        String vertifyCode = IdGenerator.generateId(context);

        Map<String, String> params = new HashMap<>();
        params.put("Key", dataKey);
        params.put("Data", key);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", vertifyCode);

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
                                      b_2 callback) {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("MACHINING_ORDER_CODE", machiningOrderCode);
        data.put("STEP_NAME", stepName);
        data.put("NUMBER", number);
        data.put("AMOUNT", amount);
        data.put("START_TIME", startTime);
        data.put("STOP_TIME", stopTime);
        data.put("IMPLE_PEOPLE", implePeople);
        data.put("MACHINE_NAME", machineName);
        data.put("CHECK_PEOPLE", checkPeople);
        String key = JsonSerializer.toJson(data);
        String dataKey = IdGenerator.generateUuid(key);
        String vertifyCode = IdGenerator.generateId(context);

        Map<String, Object> params = new HashMap<>();
        params.put("Key", dataKey);
        params.put("Data", key);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", vertifyCode);

        RequestBuilder.getInstance().post()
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
                                    b_2 callback) {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("MACHINING_ORDER_CODE", machiningOrderCode);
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
        String dataKey = IdGenerator.generateUuid(key);
        String vertifyCode = IdGenerator.generateId(context);

        Map<String, Object> params = new HashMap<>();
        params.put("Key", dataKey);
        params.put("Data", key);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", vertifyCode);

        RequestBuilder.getInstance().post()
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
    public void getBlMachiningExProd(String machiningOrderCode, String blockNo, b_2 callback) {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("MACHINING_ORDER_CODE", machiningOrderCode);
        data.put("BLOCK_NO", blockNo);
        String key = JsonSerializer.toJson(data);
        String dataKey = IdGenerator.generateUuid(key);
        String vertifyCode = IdGenerator.generateId(context);

        Map<String, String> params = new HashMap<>();
        params.put("Key", dataKey);
        params.put("Data", key);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", vertifyCode);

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
                                  b_2 callback) {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("MACHINING_ORDER_CODE", machiningOrderCode);

        String key = JsonSerializer.toJson(data);
        String dataKey = IdGenerator.generateUuid(key);
        String vertifyCode = IdGenerator.generateId(context);

        Map<String, String> params = new HashMap<>();
        params.put("Key", dataKey);
        params.put("Data", key);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", vertifyCode);

        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/stocktake/blmachiningcancel", params, callback);
    }

    /*
     * 获取公司信息
     */
    public void getCompany(b_2 callback){
        Map<String, Object> data = new HashMap<String, Object>();
        String key = JsonSerializer.toJson(data);
        String dataKey = IdGenerator.generateUuid(key);
        String vertifyCode = IdGenerator.generateId(context);

        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", dataKey);
        params.put("Data", key);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", vertifyCode);

        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/company/getcompany", params, callback);
    }

    /*
     * 获取首页信息
     *
     * @param refresh
     * @param callback
     */
    public void getNewIndex(boolean refresh, b_2 callback) {

        Map<String, Object> data = new HashMap<String, Object>();

        data.put("IS_REFRESH", refresh);

        String key = JsonSerializer.toJson(data);
        String dataKey = IdGenerator.generateUuid(key);
        String vertifyCode = IdGenerator.generateId(context);

        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", dataKey);
        params.put("Data", key);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", vertifyCode);

        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/home/getnewindex", params, callback);
    }

    /*
     * 获取个人中心信息
     *
     * @param callback
     */
    public void getPersonalCenter(b_2 callback) {

        Map<String, Object> data = new HashMap<String, Object>();
        String key = JsonSerializer.toJson(data);
        String dataKey = IdGenerator.generateUuid(key);
        String vertifyCode = IdGenerator.generateId(context);

        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", dataKey);
        params.put("Data", key);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", vertifyCode);

        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/home/getpersonalcenter", params, callback);
    }

    //获得用户积分
    public void getUserIntegral(b_2 callback){
        Map<String, String> params = buildSignedParams(null);
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/users/getuserIntegral", params, callback);
    }

    //每日添加积分
    public void addDailyIntegral(b_2 callback){
        Map<String, String> params = buildSignedParams(null);
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/users/addDailyIntegral", params, callback);
    }

    /**
     * @param stoneName
     * @param count
     * @param callback
     */
    public void getStoneInfos(String stoneName, int count, b_2 callback) {
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("COUNT", count);
        data.put("STONE_NAME", stoneName);
        Map<String, String> params = buildSignedParams(data);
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
            b_2 callback) {
        Map<String, Object> params = new HashMap<>();
        HashMap<String, Object> data = new HashMap<>();
        data.put("BLOCK_NO", blockNo);
        data.put("REC", rec);
        String key = JsonSerializer.toJson(data);
        String dataKey = IdGenerator.generateUuid(key);
        String vertifyCode = IdGenerator.generateId(context);

        params.put("Key", dataKey);
        params.put("Data", key);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", vertifyCode);

        RequestBuilder.getInstance().post().url("http://appapi.vendor.example/apis/image/uploadblinvimg")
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
                                  b_2 callback) {
        Map<String, Object> params = new HashMap<>();
        HashMap<String, Object> data = new HashMap<>();
        data.put("TIE_NO", tieNo);
        data.put("REC", rec);
        String key = JsonSerializer.toJson(data);
        String dataKey = IdGenerator.generateUuid(key);
        String vertifyCode = IdGenerator.generateId(context);

        params.put("Key", dataKey);
        params.put("Data", key);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", vertifyCode);

        RequestBuilder.getInstance().post().url("http://appapi.vendor.example/apis/image/uploadsltieinvimg")
                .params(params)
                .file(filePath)
                .build()
                .execute(callback);
    }

    //微信或QQ注册
    public void registerByWcQq(String mobilePhone, String password, AuthUserInfo userInfo, String inviteType,
                               b_2 callback) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("MOBILEPHONE", mobilePhone);
        data.put("MSG_KEY", password);
        data.put("NICKNAME", userInfo.nickname);
        data.put("USER_LOGO", userInfo.userLogo);
        data.put("WC_UID", userInfo.wcUid);
        data.put("QQ_OPENID", userInfo.qqOpenid);
        data.put("INVITE_CODE", inviteType);
        data.put("TYPE", userInfo.type);
        Map<String, String> params = buildSignedParams(data);

        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/users/registerbywcqq", params, callback);
    }

    /**
     * @param listener
     */
    public void getVipInfo(ResponseListener listener) {
        ApiClient.getInstance().send(new ApiRequest("http://appapi.vendor.example/apis/users/getvipinfo"), listener);
    }

    /**
     * @param commodityId
     * @param listener
     */
    public void createMemberOrder(String commodityId, ResponseListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("COMMODITY_ID", commodityId);
        String data = JsonSerializer.toJson(params);
        ApiClient.getInstance().send(new ApiRequest("http://appapi.vendor.example/apis/users/creatememberorder", data), listener);
    }

    /**
     * @param listener
     */
    public void getCommodities(ResponseListener listener) {
        ApiClient.getInstance().send(new ApiRequest("http://appapi.vendor.example/apis/users/getcommodities"), listener);
    }

    public void startTryJinxiaocun(ResponseListener listener) {
        ApiClient.getInstance().send(new ApiRequest("http://appapi.vendor.example/apis/users/starttryjinxiaocun"), listener);
    }

    //根据图片地址获取相似石材
    public void getSameStones(String path, b_2 callback) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("IMG_PATH", path);
        Map<String, String> params = this.buildSignedParams(data);
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/bi/getsamestones", params, callback);
    }

    public void rebindMobilePhone(String password, String mobilePhone, String msgKey, ResponseListener listener) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("PASSWORD", password);
        data.put("MOBILEPHONE", mobilePhone);
        data.put("KEY", msgKey);
        String params = JsonSerializer.toJson(data);
        ApiClient.getInstance().send(new ApiRequest("http://appapi.vendor.example/apis/users/rebindmobilephone", params), listener);
    }

    /**
     * @param code     邀请Code
     * @param listener
     */
    public void refuseJoinApply(String code, ResponseListener listener) {

        HashMap<String, String> data = new HashMap<>();
        data.put("SENDED_CODE", code);
        data.put("CMD", "Refuse");
        String params = JsonSerializer.toJson(data);
        ApiClient.getInstance().send(new ApiRequest("http://appapi.vendor.example/apis/users/setapplyjoin", params), listener);
    }

    /**
     * @param code     邀请Code
     * @param listener
     */
    public void agreeJoinApply(String code, ResponseListener listener) {

        HashMap<String, String> data = new HashMap<>();
        data.put("SENDED_CODE", code);
        data.put("CMD", "Agree");
        String params = JsonSerializer.toJson(data);
        ApiClient.getInstance().send(new ApiRequest("http://appapi.vendor.example/apis/users/setapplyjoin", params), listener);
    }

    /**
     * @param code     邀请Code
     * @param curCode  未使用
     * @param listener
     */
    public void refuseInviteJoin(String code, String curCode, ResponseListener listener) {

        HashMap<String, String> data = new HashMap<>();
        data.put("SENDED_CODE", code);
        data.put("CMD", "Refuse");

        String params = JsonSerializer.toJson(data);
        ApiClient.getInstance().send(new ApiRequest("http://appapi.vendor.example/apis/users/setinvitejoin", params), listener);
    }

    /**
     * @param code     邀请Code
     * @param curCode  未使用
     * @param listener
     */
    public void agreeInviteJoin(String code, String curCode, ResponseListener listener) {

        HashMap<String, String> data = new HashMap<>();
        data.put("SENDED_CODE", code);
        data.put("CMD", "Agree");
        String params = JsonSerializer.toJson(data);
        ApiClient.getInstance().send(new ApiRequest("http://appapi.vendor.example/apis/users/setinvitejoin", params), listener);
    }

    /**
     * @param listener
     */
    public void getUsers(ResponseListener listener) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("START_INDEX", 0);
        data.put("STOP_INDEX", Integer.MAX_VALUE);
        data.put("SEARCH_TXT", "");
        data.put("SEARCH_TYPE", 0);

        String params = JsonSerializer.toJson(data);
        ApiClient.getInstance().send(new ApiRequest("http://appapi.vendor.example/apis/users/getusers", params), listener);
    }

    /**
     * 获取关注的名片
     *
     * @param listener
     */
    public void getAttentions(ResponseListener listener) {

        HashMap<String, Object> data = new HashMap<>();
        data.put("ATTENTION_TYPE", "BusinessCard");
        String params = JsonSerializer.toJson(data);
        ApiClient.getInstance().send(new ApiRequest("http://appapi.vendor.example/apis/home/getattentions", params), listener);
    }

    /**
     * @param id
     * @param listener
     */
    public void cancelAttention(String id, ResponseListener listener) {

        HashMap<String, Object> data = new HashMap<>();
        data.put("ATTENTION_TYPE", "BusinessCard");
        data.put("CODE", id);
        String params = JsonSerializer.toJson(data);
        ApiClient.getInstance().send(new ApiRequest("http://appapi.vendor.example/apis/home/cancelattention", params), listener);
    }

    /**
     * @param codes    邀请码数组，以逗号拼接后提交
     * @param listener
     */
    public void inviteJoinEp(String[] codes, ResponseListener listener) {
        StringBuffer params = new StringBuffer();
        for (int i = 0; i < codes.length; i++) {
            params.append(codes[i]);
            if (i < codes.length - 1) {
                params.append(",");
            }
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("INVITE_CODE", params.toString());
        String param = JsonSerializer.toJson(data);

        ApiClient.getInstance().send(new ApiRequest("http://appapi.vendor.example/apis/users/invitejoinep", param), listener);
    }
}
