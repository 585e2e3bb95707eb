package com.ixrelio.www.api;

import android.content.Context;

import android.b.a.b_2;
import com.easemob.chatuidemo.domain.User;
import com.ixrelio.contentobj.StonePlateByTie;
import com.ixrelio.net.VolleyResponseHandler;
import com.ixrelio.www.utils.IdGenerator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dortevo.framework.network.ActivityTracker;
import dortevo.framework.request.ApiRequest;
import dortevo.framework.request.RequestClient;
import dortevo.framework.request.ResponseListener;

// Builds the signed requests (Key, Data, VerifyKey, VerifyCode) sent to the web API.
public class ServerApi {

    private static ServerApi instance = new ServerApi();

    Context context;

    public static int defaultStartIndex = 1;
    public static int pageSize = 20;



    public void uploadPlateByTie(StonePlateByTie stonePlateByTie, b_2 cb){
        String verifyKey =   IdGenerator.generateId(context);
        Map map = new HashMap();


        map.put("",stonePlateByTie.getPlateByTieId());


        String json = JsonSerializer.toJson(map);
        String key = IdGenerator.generateUuid(json);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        ActivityTracker.getInstance().post("http://appapi.vendor.example", params, cb);
    }

    public  void clearTotalStock(String password,b_2 cb){
        String verifyKey =   IdGenerator.generateId(context);
        Map map = new HashMap();
        map.put("USER_PASSWORD",password);
        String json = JsonSerializer.toJson(map);
        String key = IdGenerator.generateUuid(json);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/stocktake/cleartotalstock", params, cb);

    }

    public void addPraise(String messageId,String messageType, String usercode,b_2 cb){
        Map map =new HashMap();
        map.put("MESSAGE_ID",messageId);
        map.put("MESSAGE_TYPE",messageType);
        map.put("USER_CODE",usercode);

        String json = JsonSerializer.toJson(map);
        String key = IdGenerator.generateUuid(json);
        String verifyKey =   IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/supply/praiseinfo",params,cb);
    }
    public void deletePraise(String messageId,String messageType, String usercode,b_2 cb) {
        Map map = new HashMap();
        map.put("MESSAGE_ID", messageId);
        map.put("MESSAGE_TYPE", messageType);
        map.put("USER_CODE", usercode);

        String json = JsonSerializer.toJson(map);
        String key = IdGenerator.generateUuid(json);
        String verifyKey = IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);
        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/supply/delpraiseinfo", params, cb);
    }

    public void findUser(String search_text, int start_index,int stop_index, b_2 callback) {
        Map map =new HashMap();
        map.put("SEARCH_TEXT",search_text);
        map.put("START_INDEX",start_index);
        map.put("STOP_INDEX",stop_index);

        String json = JsonSerializer.toJson(map);
        String key = IdGenerator.generateUuid(json);
        String verifyKey =   IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/easemob/finduser", params, callback);
    }

    public void getUserByEmId(String em_user_code, b_2 cb){

        Map map =new HashMap();
        map.put("EM_USER_CODE",em_user_code);


        String json = JsonSerializer.toJson(map);
        String key = IdGenerator.generateUuid(json);
        String verifyKey =   IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/easemob/getuserbyemid", params, cb);

    }

    public void getUsersByEmId(List<String> list, UserListCallback cb) {
        Map map =new HashMap();
        int size = list.size();
        StringBuffer buffer = new StringBuffer();
        for(int i=0;i<size;i++){
            buffer.append(list.get(i));
            if(i!=size-1)
                 buffer.append(",");
        }

        map.put("LIST_EM_UID",buffer.toString());

        String json = JsonSerializer.toJson(map);
        String key = IdGenerator.generateUuid(json);
        String verifyKey =   IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/easemob/getusersbyemid", params, new UserListParser(this, cb));
    }


    public void createChatGroup(String owner, String members,
                                ResponseListener cb) {

        Map map = new HashMap();
        map.put("GROUP_DESC", "测试群");
        map.put("IS_PUBLIC", true);
        map.put("APPROVAL", true);
        map.put("MAX_USER_COUNT",2000);
        map.put("OWNER",owner);
        map.put("GROUP_NAME","");
        map.put("MEMBERS",members);

        String json = JsonSerializer.toJson(map);

        RequestClient.getInstance().send(new ApiRequest(
                "http://appapi.vendor.example/apis/easemob/createchatgroup",
                json), cb);

    }

    public void createChatGroupWithUsers(String owner, List<User> users, ResponseListener cb) {
        StringBuffer buffer = new StringBuffer();
        int size = users.size();
        for(int i=0;i<size;i++){
            buffer.append(users.get(i).getUsername());
            if(i!=size-1){
                buffer.append(",");
            }
        }
        createChatGroup(owner,buffer.toString(),cb);
    }

    public void getAllChatGroups(ResponseListener cb){

        RequestClient.getInstance().send(new ApiRequest(
                "http://appapi.vendor.example/apis/easemob/getallchatgroups"), cb);

    }

    public void getEmChatGroup(String group_code,b_2 cb) {
        Map map =new HashMap();
        map.put("GROUP_CODE",group_code);

        String json = JsonSerializer.toJson(map);
        String key = IdGenerator.generateUuid(json);
        String verifyKey =   IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/easemob/getemchatgroup", params, cb);
    }

    public void findChatGroups(String search_text, int start_index, int stop_index, b_2 cb) {
        Map map =new HashMap();
        map.put("SEARCH_TEXT",search_text);
        map.put("START_INDEX",start_index);
        map.put("STOP_INDEX",stop_index);

        String json = JsonSerializer.toJson(map);
        String key = IdGenerator.generateUuid(json);
        String verifyKey =   IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/easemob/findchatgroups", params, cb);
    }

    public void addChatGroupMembers(List<String> list,String group_code, b_2 cb) {

        Map map =new HashMap();
        int size = list.size();
        StringBuffer buffer = new StringBuffer();
        for(int i=0;i<size;i++){
            buffer.append(list.get(i));
            if(i!=size-1)
                buffer.append(",");
        }

        map.put("LIST_EM_UID",buffer.toString());
        map.put("GROUP_CODE",group_code);


        String json = JsonSerializer.toJson(map);
        String key = IdGenerator.generateUuid(json);
        String verifyKey =   IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/easemob/addchatgroupmembers", params, cb);

    }
    public void delChatGroupMembers(String list,String group_code, b_2 cb) {
        Map map = new HashMap();
        map.put("LIST_EM_UID", list);
        map.put("GROUP_CODE", group_code);


        String json = JsonSerializer.toJson(map);
        String key = IdGenerator.generateUuid(json);
        String verifyKey = IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/easemob/delchatgroupmembers", params, cb);

    }
    public  void updateChatGroup(String group_code, String group_name,b_2 cb){
        Map map = new HashMap();
        map.put("GROUP_NAME",group_name);
        map.put("GROUP_CODE",group_code);
        map.put("GROUP_DESC", "公开群");


        String json = JsonSerializer.toJson(map);
        String key = IdGenerator.generateUuid(json);
        String verifyKey = IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/easemob/updatechatgroup", params, cb);
    }
    public  void delChatGroup(String group_code, b_2 cb){

        Map map = new HashMap();
        map.put("GROUP_CODE",group_code);


        String json = JsonSerializer.toJson(map);
        String key = IdGenerator.generateUuid(json);
        String verifyKey = IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/easemob/delchatgroup", params, cb);
    }


    public void getBlMachinings(String wh_code,String item_name,String start_date, String stop_date,int start_index, int stop_index, b_2 cb){
        Map map =new HashMap();
        map.put("WH_CODE",wh_code);
        map.put("ITEM_NAME",item_name);
        map.put("START_DATE",start_date);
        map.put("STOP_DATE",stop_date);
        map.put("START_INDEX",start_index);
        map.put("STOP_INDEX",stop_index);
        String json = JsonSerializer.toJson(map);
        String key = IdGenerator.generateUuid(json);
        String verifyKey =   IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/stocktake/getblmachinings", params, cb);

    }
    public  void getBlMachiningBlDet(int start_index,int stop_index,String machining_order_code, b_2 cb){
        Map map =new HashMap();
        map.put("MACHINING_ORDER_CODE",machining_order_code);
        map.put("START_INDEX",start_index);
        map.put("STOP_INDEX",stop_index);
        String json = JsonSerializer.toJson(map);
        String key = IdGenerator.generateUuid(json);
        String verifyKey =   IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/stocktake/getblmachiningbldet", params, cb);


    }
    public void getBlMachiningSteps(int start_index,int stop_index,String machining_order_code, b_2 cb){
        Map map =new HashMap();
        map.put("MACHINING_ORDER_CODE",machining_order_code);
        map.put("START_INDEX",start_index);
        map.put("STOP_INDEX",stop_index);
        String json = JsonSerializer.toJson(map);
        String key = IdGenerator.generateUuid(json);
        String verifyKey =   IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/stocktake/getblmachiningsteps", params, cb);

    }
    public  void getBlMachiningFre(int start_index,int stop_index,String machining_order_code, b_2 cb){

        Map map =new HashMap();
        map.put("MACHINING_ORDER_CODE",machining_order_code);
        map.put("START_INDEX",start_index);
        map.put("STOP_INDEX",stop_index);
        String json = JsonSerializer.toJson(map);
        String key = IdGenerator.generateUuid(json);
        String verifyKey =   IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/stocktake/getblmachiningfre", params, cb);

    }

    public void existsMobilePhone(String mobilephone, b_2 cb){
        Map map = new HashMap();
        map.put("MOBILEPHONE", mobilephone);

        String json = JsonSerializer.toJson(map);
        String key = IdGenerator.generateUuid(json);
        String verifyKey = IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/users/existsmobilephone", params, cb);

    }

    public void getMsgKeyByPhone(String mobilephone,ResponseListener cb){

        Map map = new HashMap();
        map.put("MOBILEPHONE", mobilephone);

        String json = JsonSerializer.toJson(map);
        RequestClient.getInstance().send(new ApiRequest(
                "http://appapi.vendor.example/apis/users/getmsgkeybyphone", json), cb);

    }

    public void checkMsgKeyByPhone(String mobilephone, String key, b_2 cb){

        Map map = new HashMap();
        map.put("MOBILEPHONE", mobilephone);
        map.put("KEY", key);

        String json = JsonSerializer.toJson(map);
        String dKey = IdGenerator.generateUuid(json);
        String verifyKey = IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", dKey);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/users/checkmsgkeybyphone", params, cb);


    }


    public void getAdvertising(ResponseListener cb){

        Map map = new HashMap();
        map.put("AD_TYPE", "AppIndex");


        String json = JsonSerializer.toJson(map);
        RequestClient.getInstance().send(new ApiRequest(
                "http://appapi.vendor.example/apis/home/getadvertising", json), cb);

    }


    public void postSigned(String url, VolleyResponseHandler vrh) {
        Map map = new HashMap();

        String json = JsonSerializer.toJson(map);
        String key = IdGenerator.generateUuid(json);
        String verifyKey = IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        ActivityTracker.getInstance().postWithHandler(url, params, vrh);
    }



    public void postSignedRaw(String url, b_2 cb) {
        Map map = new HashMap();

        String json = JsonSerializer.toJson(map);
        String key = IdGenerator.generateUuid(json);
        String verifyKey = IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        ActivityTracker.getInstance().post(url, params, cb);
    }


    public void addAttention(String attention_type, String code, b_2 cb){

        Map map = new HashMap();
        map.put("ATTENTION_TYPE", attention_type);
        map.put("CODE",code);

        String json = JsonSerializer.toJson(map);
        String key = IdGenerator.generateUuid(json);
        String verifyKey = IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/home/addattention", params, cb);

    }

    public void cancelAttention(String attention_type, String code, b_2 cb){

        Map map = new HashMap();
        map.put("ATTENTION_TYPE", attention_type);
        map.put("CODE",code);


        String json = JsonSerializer.toJson(map);
        String key = IdGenerator.generateUuid(json);
        String verifyKey = IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/home/cancelattention", params, cb);
    }

    public void existAttention(String attention_type, String code, b_2 cb){

        Map map = new HashMap();
        map.put("ATTENTION_TYPE", attention_type);
        map.put("CODE",code);


        String json = JsonSerializer.toJson(map);
        String key = IdGenerator.generateUuid(json);
        String verifyKey = IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/home/existattention", params, cb);

    }

    public void getAttentions(String attention_type, int start_index, int stop_index, b_2 cb){
        Map map = new HashMap();
        map.put("ATTENTION_TYPE", attention_type);
        map.put("START_INDEX",start_index);
        map.put("STOP_INDEX",stop_index);


        String json = JsonSerializer.toJson(map);
        String key = IdGenerator.generateUuid(json);
        String verifyKey = IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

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
                               String sheet_nos,String block_nos,String price,String type,String number,String is_complete, b_2 cb){
        Map map =new HashMap();

        map.put("CUST_CODE",cust_code);
        map.put("CUST_NAME",cust_name);
        map.put("ITEM_CODE",item_code);
        map.put("ITEM_NAME",item_name);
        map.put("TIE_NOS",tie_nos);
        map.put("SHEET_NOS",sheet_nos);
        map.put("BLOCK_NOS",block_nos);
        map.put("PRICE",price);
        map.put("TYPE",type);
        map.put("NUMBER",number);
        map.put("IS_COMPLETE",is_complete);

        String json = JsonSerializer.toJson(map);
        String key = IdGenerator.generateUuid(json);
        String verifyKey =   IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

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
                            String final_price,String rec,String number,String is_complete, b_2 cb){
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
        map.put("INQUIRY_CODE",inquiry_code);
        map.put("FINAL_PRICE",final_price);
        map.put("REC",rec);
        map.put("NUMBER",number);
        map.put("IS_COMPLETE",is_complete);

        String json = JsonSerializer.toJson(map);
        String key = IdGenerator.generateUuid(json);
        String verifyKey =   IdGenerator.generateId(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/crm/editinquiry", params, cb);

    }

    /**
     * @param inquiry_code-询价单编码
     * @param rec-单据时间戳
     * */
    public  void delInquiry(String inquiry_code,String rec,b_2 cb){
        Map map =new HashMap();

        map.put("INQUIRY_CODE",inquiry_code);
        map.put("REC",rec);

        String json=JsonSerializer.toJson(map);
        String key=IdGenerator.generateUuid(json);
        String verifyKey=IdGenerator.generateId(context);
        Map<String,String> params =new HashMap<String, String>();
        params.put("Key", key);
        params.put("Data", json);
        params.put("VerifyKey", getStoredValue(context));
        params.put("VerifyCode", verifyKey);

        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/crm/delinquiry",params,cb);
    }

    /**
     * @param start_index-起始条目数
     * @param stop_index-结束条目数
     * */
    public  void getInquirys(int start_index,int stop_index,b_2 cb){
        Map map=new HashMap();
        map.put("START_INDEX",start_index);
        map.put("STOP_INDEX",stop_index);

        String json =JsonSerializer.toJson(map);
        String key=IdGenerator.generateUuid(json);
        String verifyKey=IdGenerator.generateId(context);

        Map<String,String> params =new HashMap<String, String>();
        params.put("Key",key);
        params.put("Data",json);
        params.put("VerifyKey",getStoredValue(context));
        params.put("VerifyCode",verifyKey);

        ActivityTracker.getInstance().post("http://appapi.vendor.example/apis/crm/getinquirys",params,cb);
    }

}
