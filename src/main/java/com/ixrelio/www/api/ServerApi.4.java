package com.ixrelio.www.api;

import android.b.a.b_2;
import android.content.Context;
import com.ixrelio.www.utils.IdGenerator;
import java.util.HashMap;
import java.util.Map;
import dortevo.framework.net.ActivityTracker;

/**
 * 仓储 App API 请求：每个请求发送 JSON 数据 Data，以及 Key、VerifyKey 和 VerifyCode。
 */
public class ServerApi {

    private static ServerApi instance = new ServerApi();

    public static int defaultStartIndex = 1;
    public static int pageSize = 20;

    Context context ;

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
                                  b_2 resultMsg){

        String verifycode = IdGenerator.generateId(this.context);

        HashMap<String,Object> dataMap = new HashMap<>();

        dataMap.put("CPS_FREIGHT_ID",cpsFreightId);
        dataMap.put("BUSSINESS_NO",businessNo);
        dataMap.put("CUST_CODE",custCode);
        dataMap.put("CUST_NAME",custName);
        dataMap.put("FRT_CODE",frtCode);
        dataMap.put("FRT_NAME",frtName);
        dataMap.put("REMARK",remark);
        dataMap.put("PRICE_UNIT",priceUnit);
        dataMap.put("RP_ID",rpId);
        dataMap.put("MEASURE_METHOD",measureMethod);
        dataMap.put("SETTLE_QTY",settleQty );
        dataMap.put("AMOUNT",amount);
        dataMap.put("REC",rec);


        String data = JsonSerializer.toJson(dataMap);

       String key = IdGenerator.generateUuid(data);

        Map<String, String> updateCpsRequest = new HashMap<>();
        updateCpsRequest.put("Key",key);
        updateCpsRequest.put("Data",data);
        String storeValue =  getStoredValue(this.context);
        updateCpsRequest.put("VerifyKey",storeValue);
        updateCpsRequest.put("VerifyCode",verifycode);

        ActivityTracker.getInstance().sendRequest("http://appapi.warehouse.example/apis/cps/updatecps", updateCpsRequest, resultMsg);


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
                          double amount,b_2 resultMsg) {

        String verifycode = IdGenerator.generateId(this.context);

        HashMap<String,Object> dataMap = new HashMap<>();

        dataMap.put("BUSSINESS_NO", businessNo);
        dataMap.put("CUST_CODE", custCode);
        dataMap.put("CUST_NAME", custName);
        dataMap.put("FRT_CODE", frtCode);
        dataMap.put("FRT_NAME", frtName);
        dataMap.put("REMARK", remark);
        dataMap.put("PRICE_UNIT", priceUnit);
        dataMap.put("RP_ID", rpId);
        dataMap.put("MEASURE_METHOD", measureMethod);
        dataMap.put("SETTLE_QTY", settleQty);
        dataMap.put("AMOUNT", amount);


        String data = JsonSerializer.toJson(dataMap);

        String key = IdGenerator.generateUuid(data);

        Map<String, String> createCpsRequest = new HashMap<>();
        createCpsRequest.put("Key", key);
        createCpsRequest.put("Data", data);
        String storeValue = getStoredValue(this.context);
        createCpsRequest.put("VerifyKey", storeValue);
        createCpsRequest.put("VerifyCode", verifycode);

        ActivityTracker.getInstance().sendRequest("http://appapi.warehouse.example/apis/cps/createcps", createCpsRequest, resultMsg);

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
                                  double amount,b_2 resultMsg) {

        String verifycode = IdGenerator.generateId(this.context);

        HashMap<String,Object> dataMap = new HashMap<>();

        dataMap.put("BUSSINESS_NO", businessNo);
        dataMap.put("CUST_CODE", custCode);
        dataMap.put("CUST_NAME", custName);
        dataMap.put("FRT_CODE", frtCode);
        dataMap.put("FRT_NAME", frtName);
        dataMap.put("REMARK", remark);
        dataMap.put("BUSSINESS_TYPE", businessType);
        dataMap.put("PRICE_UNIT", priceUnit);
        dataMap.put("RP_ID", rpId);
        dataMap.put("MEASURE_METHOD", measureMethod);
        dataMap.put("SETTLE_QTY", settleQty);
        dataMap.put("AMOUNT", amount);


        String data = JsonSerializer.toJson(dataMap);

        String key = IdGenerator.generateUuid(data);

        Map<String, String> createCpsRequest = new HashMap<>();
        createCpsRequest.put("Key", key);
        createCpsRequest.put("Data", data);
        String storeValue = getStoredValue(this.context);
        createCpsRequest.put("VerifyKey", storeValue);
        createCpsRequest.put("VerifyCode", verifycode);

        ActivityTracker.getInstance().sendRequest("http://appapi.warehouse.example/apis/cps/createcps", createCpsRequest, resultMsg);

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
                                  b_2 resultMsg){


        String verifycode = IdGenerator.generateId(this.context);

        HashMap<String,Object> dataMap = new HashMap<>();

        dataMap.put("CPS_FREIGHT_ID",cpsFreightId);
        dataMap.put("BUSSINESS_NO",businessNo);
        dataMap.put("CUST_CODE",custCode);
        dataMap.put("CUST_NAME",custName);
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



        String data = JsonSerializer.toJson(dataMap);

         String key = IdGenerator.generateUuid(data);

        Map<String, String> updateCpsRequest = new HashMap<>();
        updateCpsRequest.put("Key",key);
        updateCpsRequest.put("Data",data);
        String storeValue =  getStoredValue(this.context);
        updateCpsRequest.put("VerifyKey",storeValue);
        updateCpsRequest.put("VerifyCode",verifycode);

        ActivityTracker.getInstance().sendRequest("http://appapi.warehouse.example/apis/cps/updatecps", updateCpsRequest, resultMsg);


    }

    /**
     *CpsFreight 删除
     * @param cpsFreightId
     * @param resultMsg
     */
    public void deleteCps(String cpsFreightId,b_2 resultMsg){

        String verifycode = IdGenerator.generateId(this.context);

        HashMap<String,Object> dataMap = new HashMap<>();
        dataMap.put("CPS_FREIGHT_ID",cpsFreightId);

        String data = JsonSerializer.toJson(dataMap);
        String key = IdGenerator.generateUuid(data);

        Map<String, String> deleteCpsRequest = new HashMap<>();
        deleteCpsRequest.put("Key",key);
        deleteCpsRequest.put("Data",data);
        deleteCpsRequest.put("VerifyKey",this.getStoredValue(this.context));
        deleteCpsRequest.put("VerifyCode",verifycode);

        ActivityTracker.getInstance().sendRequest("http://appapi.warehouse.example/apis/cps/delcps", deleteCpsRequest, resultMsg);
    }


    /**
     * 整批入库
     */
    public void getBlInboundList(String whCode, String buyer,
                                 String startDate, String stopDate,
                                 int startIndex, int stopIndex,
                                 b_2 resultMsg){

        String verifycode = IdGenerator.generateId(this.context);

        HashMap<String,Object> dataMap = new HashMap<>();
        dataMap.put("WH_CODE",whCode);
        dataMap.put("BUYER",buyer);
        dataMap.put("START_DATE",startDate);
        dataMap.put("STOP_DATE",stopDate);
        dataMap.put("START_INDEX",startIndex);
        dataMap.put("STOP_INDEX",stopIndex);

        String data = JsonSerializer.toJson(dataMap);
        String key = IdGenerator.generateUuid(data);

        Map<String, String> request = new HashMap<>();
        request.put("Key",key);
        request.put("Data",data);
        request.put("VerifyKey",this.getStoredValue(this.context));
        request.put("VerifyCode",verifycode);

        ActivityTracker.getInstance().sendRequest("http://appapi.warehouse.example/apis/storagein/getblinboundlist", request, resultMsg);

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
                              int stopIndex,b_2 resultMsg){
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

        String data = JsonSerializer.toJson(dataMap);
        String key = IdGenerator.generateUuid(data);

        Map<String, String> request = new HashMap<>();
        request.put("Key",key);
        request.put("Data",data);
        request.put("VerifyKey",this.getStoredValue(this.context));
        request.put("VerifyCode",verifycode);


        ActivityTracker.getInstance().sendRequest("http://appapi.warehouse.example/apis/invbl/getinvstorbls", request, resultMsg);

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
                              int stopIndex,b_2 resultMsg){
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

        String data = JsonSerializer.toJson(dataMap);
        String key = IdGenerator.generateUuid(data);

        Map<String, String> request = new HashMap<>();
        request.put("Key",key);
        request.put("Data",data);
        request.put("VerifyKey",this.getStoredValue(this.context));
        request.put("VerifyCode",verifycode);


        ActivityTracker.getInstance().sendRequest("http://appapi.warehouse.example/apis/stocktake/getinvstorblsfilter", request, resultMsg);

    }
    /**
     * 获取整批对应的堆位
     * @param wmsInvItemBlCode
     * @param startIndex
     * @param stopIndex
     * @param resultMsg
     */
    public void getInvStorBlsByBlCode(String wmsInvItemBlCode,int startIndex,
                                  int stopIndex,b_2 resultMsg){
        getInvStorBls("","","","","",wmsInvItemBlCode,
                startIndex, stopIndex,resultMsg);
    }

    /**
     * 获取整批对应的堆位
     * @param wmsInvItemBlCode
     * @param resultMsg
     */
    public  void getInvStorBlsByCodeDefault(String wmsInvItemBlCode,b_2 resultMsg){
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
                                 b_2 resultMsg){

        String verifycode = IdGenerator.generateId(this.context);

        HashMap<String,Object> dataMap = new HashMap<>();
        dataMap.put("WH_CODE",whCode);
        dataMap.put("BUYER",buyer);
        dataMap.put("START_DATE",startDate);
        dataMap.put("STOP_DATE",stopDate);
        dataMap.put("START_INDEX",startIndex);
        dataMap.put("STOP_INDEX",stopIndex);

        String data = JsonSerializer.toJson(dataMap);
        String key = IdGenerator.generateUuid(data);

        Map<String, String> request = new HashMap<>();
        request.put("Key",key);
        request.put("Data",data);
        request.put("VerifyKey",this.getStoredValue(this.context));
        request.put("VerifyCode",verifycode);

        ActivityTracker.getInstance().sendRequest("http://appapi.warehouse.example/apis/storagein/getslinboundlist", request, resultMsg);

    }

    public void getSlStocktakes(String whCode,
                                String bpCode,
                                String startDate,
                                String stopDate,
                                int startIndex,
                                int stopIndex,
                                b_2 resultMsg){

        String verifycode = IdGenerator.generateId(this.context);

        HashMap<String,Object> dataMap = new HashMap<>();
        dataMap.put("START_INDEX",startIndex);
        dataMap.put("STOP_INDEX",stopIndex);
        dataMap.put("WH_CODE",whCode);
        dataMap.put("BP_CODE",bpCode);
        dataMap.put("START_DATE",startDate);
        dataMap.put("STOP_DATE",stopDate);


        String data = JsonSerializer.toJson(dataMap);
        String key = IdGenerator.generateUuid(data);

        Map<String, String> request = new HashMap<>();
        request.put("Key",key);
        request.put("Data",data);
        request.put("VerifyKey",this.getStoredValue(this.context));
        request.put("VerifyCode",verifycode);


        ActivityTracker.getInstance().sendRequest("http://appapi.warehouse.example/apis/stocktake/getslstocktakes", request, resultMsg);

    }

    public void getAndCreateSlStocktake(String whCode, String wlCode,
                                        String bpCode,String itemCode,
                                        b_2 resultMsg){
        String verifycode = IdGenerator.generateId(this.context);

        HashMap<String,Object> dataMap = new HashMap<>();
        dataMap.put("WH_CODE",whCode);
        dataMap.put("WL_CODE",wlCode);
        dataMap.put("BP_CODE",bpCode);
        dataMap.put("ITEM_CODE",itemCode);
        dataMap.put("START_INDEX",0);
        dataMap.put("STOP_INDEX",Integer.MAX_VALUE);

        String data = JsonSerializer.toJson(dataMap);
        String key = IdGenerator.generateUuid(data);

        Map<String, String> request = new HashMap<>();
        request.put("Key",key);
        request.put("Data",data);
        request.put("VerifyKey",this.getStoredValue(this.context));
        request.put("VerifyCode",verifycode);


        ActivityTracker.getInstance().sendRequest("http://appapi.warehouse.example/apis/stocktake/getandcreateslstocktake", request, resultMsg);

    }

    public void getAndCreateBlStocktake(String whCode, String wlCode,
                                        String bpCode,String itemCode,
                                        b_2 resultMsg){
        String verifycode = IdGenerator.generateId(this.context);

        HashMap<String,Object> dataMap = new HashMap<>();
        dataMap.put("WH_CODE",whCode);
        dataMap.put("WL_CODE",wlCode);
        dataMap.put("BP_CODE",bpCode);
        dataMap.put("ITEM_CODE",itemCode);
        dataMap.put("START_INDEX",0);
        dataMap.put("STOP_INDEX",Integer.MAX_VALUE);

        String data = JsonSerializer.toJson(dataMap);
        String key = IdGenerator.generateUuid(data);

        Map<String, String> request = new HashMap<>();
        request.put("Key",key);
        request.put("Data",data);
        request.put("VerifyKey",this.getStoredValue(this.context));
        request.put("VerifyCode",verifycode);


        ActivityTracker.getInstance().sendRequest("http://appapi.warehouse.example/apis/stocktake/getandcreateblstocktake", request, resultMsg);

    }

    public void getBlStocktakes(String whCode,
                                String bpCode,
                                String startDate,
                                String stopDate,
                                int startIndex,
                                int stopIndex,
                                b_2 resultMsg){

        String verifycode = IdGenerator.generateId(this.context);

        HashMap<String,Object> dataMap = new HashMap<>();
        dataMap.put("START_INDEX",startIndex);
        dataMap.put("STOP_INDEX",stopIndex);
        dataMap.put("WH_CODE",whCode);
        dataMap.put("BP_CODE",bpCode);
        dataMap.put("START_DATE",startDate);
        dataMap.put("STOP_DATE",stopDate);


        String data = JsonSerializer.toJson(dataMap);
        String key = IdGenerator.generateUuid(data);

        Map<String, String> request = new HashMap<>();
        request.put("Key",key);
        request.put("Data",data);
        request.put("VerifyKey",this.getStoredValue(this.context));
        request.put("VerifyCode",verifycode);


        ActivityTracker.getInstance().sendRequest("http://appapi.warehouse.example/apis/stocktake/getblstocktakes", request, resultMsg);

    }


    public void getDayReport(b_2 resultMsg){

        String verifycode = IdGenerator.generateId(this.context);

        HashMap<String,Object> dataMap = new HashMap<>();


        String data = JsonSerializer.toJson(dataMap);
        String key = IdGenerator.generateUuid(data);

        Map<String, String> request = new HashMap<>();
        request.put("Key",key);
        request.put("Data",data);
        request.put("VerifyKey",this.getStoredValue(this.context));
        request.put("VerifyCode",verifycode);


        ActivityTracker.getInstance().sendRequest("http://appapi.warehouse.example/apis/report/getdayreport", request, resultMsg);

    }

    /**
     * 获得整批盘点明细
     * @param stocktakeNo
     * @param resultMsg
     */
    public void getBlStocktake(String stocktakeNo,int startIndex,
                               int stopIndex,
                               b_2 resultMsg){

        String verifycode = IdGenerator.generateId(this.context);

        HashMap<String,Object> dataMap = new HashMap<>();
        dataMap.put("START_INDEX",startIndex);
        dataMap.put("STOP_INDEX",stopIndex);
        dataMap.put("STOCKTAKE_NO",stocktakeNo);

        String data = JsonSerializer.toJson(dataMap);
        String key = IdGenerator.generateUuid(data);

        Map<String, String> request = new HashMap<>();
        request.put("Key",key);
        request.put("Data",data);
        request.put("VerifyKey",this.getStoredValue(this.context));
        request.put("VerifyCode",verifycode);


        ActivityTracker.getInstance().sendRequest("http://appapi.warehouse.example/apis/stocktake/getblstocktake", request, resultMsg);

    }

    public void updateQty(String wmsInvStocktakeDetId,int stocktakeQty,
                          String rec,
                          b_2 resultMsg){

        String verifycode = IdGenerator.generateId(this.context);

        HashMap<String,Object> dataMap = new HashMap<>();
        dataMap.put("WMS_INV_STOCKTAKE_DET_ID",wmsInvStocktakeDetId);
        dataMap.put("STOCKTAKE_QTY",stocktakeQty);
        dataMap.put("REC",rec);

        String data = JsonSerializer.toJson(dataMap);
        String key = IdGenerator.generateUuid(data);

        Map<String, String> request = new HashMap<>();
        request.put("Key",key);
        request.put("Data",data);
        request.put("VerifyKey",this.getStoredValue(this.context));
        request.put("VerifyCode",verifycode);


        ActivityTracker.getInstance().sendRequest("http://appapi.warehouse.example/apis/stocktake/updateqty", request, resultMsg);

    }

    /**
     * 获得零星/托盘盘点明细
     * @param stocktakeNo
     * @param resultMsg
     */
    public void getSlStocktake(String stocktakeNo,int startIndex,
                               int stopIndex,
                               b_2 resultMsg){

        String verifycode = IdGenerator.generateId(this.context);

        HashMap<String,Object> dataMap = new HashMap<>();
        dataMap.put("STOCKTAKE_NO",stocktakeNo);
        dataMap.put("START_INDEX",startIndex);
        dataMap.put("STOP_INDEX",stopIndex);


        String data = JsonSerializer.toJson(dataMap);
        String key = IdGenerator.generateUuid(data);

        Map<String, String> request = new HashMap<>();
        request.put("Key",key);
        request.put("Data",data);
        request.put("VerifyKey",this.getStoredValue(this.context));
        request.put("VerifyCode",verifycode);


        ActivityTracker.getInstance().sendRequest("http://appapi.warehouse.example/apis/stocktake/getslstocktake", request, resultMsg);

    }

    public void updateQtySl(String wmsInvStocktakeSlTieId,int stocktakeQty,
                          String rec,
                          b_2 resultMsg){

        String verifycode = IdGenerator.generateId(this.context);

        HashMap<String,Object> dataMap = new HashMap<>();
        dataMap.put("WMS_INV_STOCKTAKE_SL_TIE_ID",wmsInvStocktakeSlTieId );
        dataMap.put("STOCKTAKE_QTY",stocktakeQty);
        dataMap.put("REC",rec);

        String data = JsonSerializer.toJson(dataMap);
        String key = IdGenerator.generateUuid(data);

        Map<String, String> request = new HashMap<>();
        request.put("Key",key);
        request.put("Data",data);
        request.put("VerifyKey",this.getStoredValue(this.context));
        request.put("VerifyCode",verifycode);


        ActivityTracker.getInstance().sendRequest("http://appapi.warehouse.example/apis/stocktake/updateqtysl", request, resultMsg);

    }



    public void doNothing(b_2 resultMsg){
    }

    /**
     * 报表整批入库查询
     * @param startDate
     * @param stopDate
     * @param resultMsg
     */
    public void getStorageInReport(String startDate, String stopDate, b_2 resultMsg) {
        String verifycode = IdGenerator.generateId(this.context);

        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("START_DATE", startDate);
        dataMap.put("STOP_DATE", stopDate);
        //不支持分页

        String data = JsonSerializer.toJson(dataMap);
        String key = IdGenerator.generateUuid(data);

        Map<String, String> request = new HashMap<>();
        request.put("Key", key);
        request.put("Data", data);
        request.put("VerifyKey", this.getStoredValue(this.context));
        request.put("VerifyCode", verifycode);


        ActivityTracker.getInstance().sendRequest("http://appapi.warehouse.example/apis/report/getstorageinreport", request, resultMsg);

    }

    /**
     * 报表整批出库查询
     * @param startDate
     * @param stopDate
     * @param resultMsg
     */
    public void getStorageOutReport(String startDate, String stopDate, b_2 resultMsg){
        String verifycode = IdGenerator.generateId(this.context);

        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("START_DATE", startDate);
        dataMap.put("STOP_DATE", stopDate);
        //不支持分页

        String data = JsonSerializer.toJson(dataMap);
        String key = IdGenerator.generateUuid(data);

        Map<String, String> request = new HashMap<>();
        request.put("Key", key);
        request.put("Data", data);
        request.put("VerifyKey", this.getStoredValue(this.context));
        request.put("VerifyCode", verifycode);


        ActivityTracker.getInstance().sendRequest("http://appapi.warehouse.example/apis/report/getstorageoutreport", request, resultMsg);
    }


    /**
     * 报表应收查询(cps)
     * @param startDate
     * @param stopDate
     * @param resultMsg
     */
    public void getBpCpsReport(String startDate, String stopDate, b_2 resultMsg){
        String verifycode = IdGenerator.generateId(this.context);

        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("START_DATE", startDate);
        dataMap.put("STOP_DATE", stopDate);
        //不支持分页

        String data = JsonSerializer.toJson(dataMap);
        String key = IdGenerator.generateUuid(data);

        Map<String, String> request = new HashMap<>();
        request.put("Key", key);
        request.put("Data", data);
        request.put("VerifyKey", this.getStoredValue(this.context));
        request.put("VerifyCode", verifycode);


        ActivityTracker.getInstance().sendRequest("http://appapi.warehouse.example/apis/report/getbpcpsreport", request, resultMsg);
    }


    public void resetUserPassword(String userCode,String rec,b_2 resultMsg){
        String verifycode = IdGenerator.generateId(this.context);

        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("USER_CODE", userCode);
        dataMap.put("REC", rec);

        String data = JsonSerializer.toJson(dataMap);
        String key = IdGenerator.generateUuid(data);

        Map<String, String> request = new HashMap<>();
        request.put("Key", key);
        request.put("Data", data);
        request.put("VerifyKey", this.getStoredValue(this.context));
        request.put("VerifyCode", verifycode);


        ActivityTracker.getInstance().sendRequest("http://appapi.warehouse.example/apis/users/resetuserpassword", request, resultMsg);
    }

    public void getMsgKey(String userCode,b_2 resultMsg){
        String verifycode = IdGenerator.generateId(this.context);

        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("USER_CODE", userCode);

        String data = JsonSerializer.toJson(dataMap);
        String key = IdGenerator.generateUuid(data);

        Map<String, String> request = new HashMap<>();
        request.put("Key", key);
        request.put("Data", data);
        request.put("VerifyKey", "");
        request.put("VerifyCode", verifycode);


        ActivityTracker.getInstance().sendRequest("http://appapi.warehouse.example/apis/users/getmsgkey", request, resultMsg);
    }

    public void findPassword(String userCode,String userPassword,String key,b_2 resultMsg){
        HashMap<String, Object> dataMap = new HashMap<>();

        dataMap.put("USER_CODE", userCode);
        dataMap.put("USER_PASSWORD", userPassword);
        dataMap.put("KEY", key);

        String data = JsonSerializer.toJson(dataMap);
        key = IdGenerator.generateUuid(data);

        String verifycode = IdGenerator.generateId(this.context);

        Map<String, String> request = new HashMap<>();
        request.put("Key", key);
        request.put("Data", data);
        request.put("VerifyKey", "");
        request.put("VerifyCode", verifycode);

        ActivityTracker.getInstance().sendRequest("http://appapi.warehouse.example/apis/users/findpassword", request, resultMsg);
    }

    public void checkMsgKey(String userCode,String key,b_2 resultMsg){
        HashMap<String, Object> dataMap = new HashMap<>();

        dataMap.put("KEY", key);
        dataMap.put("USER_CODE", userCode);

        String data = JsonSerializer.toJson(dataMap);
        key = IdGenerator.generateUuid(data);

        String verifycode = IdGenerator.generateId(this.context);

        Map<String, String> request = new HashMap<>();
        request.put("Key", key);
        request.put("Data", data);
        request.put("VerifyKey", "");
        request.put("VerifyCode", verifycode);

        ActivityTracker.getInstance().sendRequest("http://appapi.warehouse.example/apis/users/checkmsgkey", request, resultMsg);
    }


    /**
     *  获取库存商品
     * @param searchTxt:商品查询条件
     * @param startIndex：起始位置
     * @param stopIndex：截止位置
     * @param resultMsg
     */
    public void getInvByCode(String searchTxt,int startIndex,int stopIndex,b_2 resultMsg){
        HashMap<String, Object> data = new HashMap<>();

        data.put("SEARCH_TXT",searchTxt);
        data.put("START_INDEX",startIndex);
        data.put("STOP_INDEX",stopIndex);

        String jsonData = JsonSerializer.toJson(data);

        String key = IdGenerator.generateUuid(jsonData);

        String verifycode = IdGenerator.generateId(this.context);

        Map<String, String> request = new HashMap<>();

        request.put("Key",key);
        request.put("Data",jsonData);
        request.put("VerifyKey", this.getStoredValue(this.context));
        request.put("VerifyCode", verifycode);

        ActivityTracker.getInstance().sendRequest("http://appapi.warehouse.example/apis/report/getinvbycode", request, resultMsg);
    }

    public void getInvByCodeDefault(String searchTxt,b_2 resultMsg){
        getInvByCode(searchTxt,this.defaultStartIndex,this.pageSize,resultMsg);
    }


    public void revokeBlOutbound(String outboundOrderNo,b_2 resultMsg){

        HashMap<String, Object> data = new HashMap<>();

        data.put("OUTBOUND_ORDER_NO",outboundOrderNo);


        String jsonData = JsonSerializer.toJson(data);

        String key = IdGenerator.generateUuid(jsonData);

        String verifycode = IdGenerator.generateId(this.context);

        Map<String, String> request = new HashMap<>();

        request.put("Key",key);
        request.put("Data",jsonData);
        request.put("VerifyKey", this.getStoredValue(this.context));
        request.put("VerifyCode", verifycode);

        ActivityTracker.getInstance().sendRequest("http://appapi.warehouse.example/apis/storageout/reovkebloutbound", request, resultMsg);

    }

    public void revokeSlOutbound(String outboundOrderNo,b_2 resultMsg){

        HashMap<String, Object> data = new HashMap<>();

        data.put("OUTBOUND_ORDER_NO",outboundOrderNo);


        String jsonData = JsonSerializer.toJson(data);

        String key = IdGenerator.generateUuid(jsonData);

        String verifycode = IdGenerator.generateId(this.context);

        Map<String, String> request = new HashMap<>();

        request.put("Key",key);
        request.put("Data",jsonData);
        request.put("VerifyKey", this.getStoredValue(this.context));
        request.put("VerifyCode", verifycode);

        ActivityTracker.getInstance().sendRequest("http://appapi.warehouse.example/apis/storageout/reovkesloutbound", request, resultMsg);

    }



}
