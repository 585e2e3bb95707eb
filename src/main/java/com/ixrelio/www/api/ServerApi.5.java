package com.ixrelio.www.api;

import android.b.a.b_2;
import android.content.Context;
import com.ixrelio.contentobj.StoneBlockDetail;
import com.ixrelio.www.model.StoneUser;
import com.ixrelio.www.utils.IdGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import dortevo.framework.http.ActivityTracker;
import dortevo.framework.http.builder.RequestBuilder;
import dortevo.framework.request.ApiRequest;
import dortevo.framework.request.RequestDispatcher;
import dortevo.framework.request.ResponseListener;

// Builds signed request parameters and sends them to the server.
public class ServerApi {

    public static int pageSize =20;
    public static int defaultStartIndex =1;
    private static  ServerApi instance=new ServerApi();

    Context context;
    /**
     * 检查库存入库单通知SL
     * @param inventoryHouseNo
     * @param callback
     */
    public  void checkSlInbound(String inventoryHouseNo,final b_2  callback){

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
        ActivityTracker.getInstance().post("http://appapi.quarry-hub.example/apis/storagein/checkslinbound", postParams, callback);

    }

    public  void checkBlInbound(String inventoryHouseNo,final b_2  callback){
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
        ActivityTracker.getInstance().post("http://appapi.quarry-hub.example/apis/storagein/checkblinbound", postParams, callback);
    }

    public void addShare(String title, String imgUrl, String materialType, String materialName, String area, String volume, String userTel, final b_2 callback) {


        HashMap rm=new HashMap();
        rm.put("TITLE",title);
        rm.put("IMG_URL",imgUrl);
        rm.put("MATERIAL_TYPE",materialType);
        rm.put("MATERIAL_NAME",materialName);
        rm.put("AREA",area);
        rm.put("VOLUME",volume);
        rm.put("TEL",userTel);

        String postJson= JsonSerializer.toJson(rm);
        String key= IdGenerator.generateUuid(postJson);
        String verifyCode= IdGenerator.generateId(context);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", postJson);
        postParams.put("VerifyKey", getStoredValue(context));
        postParams.put("VerifyCode", verifyCode);
        ActivityTracker.getInstance().post("http://appapi.quarry-hub.example/apis/report/addshare", postParams, callback);

    }

    public void queryWithAuth(String yurl, String custQueryFilter, String tempCrmUser, final b_2  callback){
        Map<String, Object> parames=new HashMap<>();
        HashMap rm=new HashMap();
        String postJson= JsonSerializer.toJson(rm);
        String key= IdGenerator.generateUuid(postJson);
        String verifyCode= IdGenerator.generateId(context);

        parames.put("Key", key);

        parames.put("Data", postJson);
        parames.put("VerifyKey", getStoredValue(context));
        parames.put("VerifyCode", verifyCode);

        RequestBuilder.create().url(yurl).params(parames).tag(custQueryFilter).build().prepare().execute(callback);
    } //  查询own-crm 客户

    public void  createBi(String custName, String corporate, String tel, String mobilePhone, String address, String remark, String yurl, String custQueryFilter, String tempCrmUser, final b_2  callback){
        Map<String, Object> parames=new HashMap<>();
        HashMap  pm= new HashMap();
        pm.put("CUST_NAME",custName);
        pm.put("CORPORATE",corporate);
        pm.put("TEL",tel);
        pm.put("MOBILEPHONE",mobilePhone);
        pm.put("ADDRESS",address);
        pm.put("REMARK",remark);

        String postJson= JsonSerializer.toJson(pm);
        String key= IdGenerator.generateUuid(postJson);
        String verifyCode= IdGenerator.generateId(context);

        parames.put("Key", key);

        parames.put("Data", postJson);
        parames.put("VerifyKey", getStoredValue(context));
        parames.put("VerifyCode", verifyCode);

        RequestBuilder.create().url(yurl).params(parames).tag(custQueryFilter).build().prepare().execute(callback);
    }  // 创建客户 own-crm 客户

    public void saveCustomerContact(String crmCustContact,String custViewREC, String yurl, String custQueryFilter, String tempCrmUser, final b_2  callback){
        Map<String, Object> parames=new HashMap<>();
        HashMap  pm= new HashMap();
        pm.put("CRM_CUST_CONTACT_ID",crmCustContact);
        pm.put("REC",custViewREC);

        String postJson= JsonSerializer.toJson(pm);
        String key= IdGenerator.generateUuid(postJson);
        String verifyCode= IdGenerator.generateId(context);

        parames.put("Key", key);

        parames.put("Data", postJson);
        parames.put("VerifyKey", getStoredValue(context));
        parames.put("VerifyCode", verifyCode);

        RequestBuilder.create().url(yurl).params(parames).tag(custQueryFilter).build().prepare().execute(callback);
    }



    /**
     * 上传用户习惯
     * @param type 类型
     * @param codes 习惯码
     * @param values 习惯值
     * @param listener
     */
    public  <E>  void uploadUserHabitArray(String type,String[] codes,ArrayList<E> values,final b_2 listener){
        StringBuffer sb=new StringBuffer();
        sb.append("{'HABIT_TYPE':'"+type+"','CODE_VALUES':");
        sb.append("[");
        for(int i=0;i<codes.length;i++){
            sb.append("{'HABIT_CODE':'"+codes[i]+"','HABIT_VALUE':'"+values.get(i)+"'},");
        }

        String buffer=sb.substring(0,sb.length()-1)+"]}";

        String key= IdGenerator.generateUuid(buffer);
        String verifyCode= IdGenerator.generateId(context);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        postParams.put("VerifyKey", getStoredValue(context));
        postParams.put("VerifyCode", verifyCode);
        ActivityTracker.getInstance().post("http://appapi.quarry-hub.example/apis/users/uploaduserhabit", postParams, listener);
    }



    /**
     * 上传用户习惯
     * @param type 类型
     * @param codes 习惯码
     * @param values 习惯值
     * @param listener
     */
    public  <E>  void uploadUserHabitList(String type,ArrayList<String> codes,ArrayList<E> values,final b_2 listener){
        StringBuffer sb=new StringBuffer();
        sb.append("{'HABIT_TYPE':'"+type+"','CODE_VALUES':");
        sb.append("[");
        for(int i=0;i<codes.size();i++){
            sb.append("{'HABIT_CODE':'" + codes.get(i) + "','HABIT_VALUE':'" + values.get(i) + "'},");
        }

        String buffer=sb.substring(0,sb.length()-1)+"]}";

        String key= IdGenerator.generateUuid(buffer);
        String verifyCode= IdGenerator.generateId(context);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        postParams.put("VerifyKey", getStoredValue(context));
        postParams.put("VerifyCode", verifyCode);
        ActivityTracker.getInstance().post("http://appapi.quarry-hub.example/apis/users/uploaduserhabit", postParams, listener);
    }

    /**
     * 获取用户习惯数据
     * @param listener
     */
    public void getUserHabit(final b_2 listener){
        HashMap pm=new HashMap();
        String buffer = JsonSerializer.toJson(pm);
        String key= IdGenerator.generateUuid(buffer);
        String verifyCode= IdGenerator.generateId(context);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        postParams.put("VerifyKey", getStoredValue(context));
        postParams.put("VerifyCode", verifyCode);
        ActivityTracker.getInstance().post("http://appapi.quarry-hub.example/apis/users/getuserhabit", postParams, listener);
    }

    /**
     * 获取首页报表通知数据
     * @param listener
     */
    public void getIndexReport(final b_2 listener){
        HashMap pm=new HashMap();
        String buffer=JsonSerializer.toJson(pm);
        String key= IdGenerator.generateUuid(buffer);
        String verifyCode= IdGenerator.generateId(context);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        postParams.put("VerifyKey", getStoredValue(context));
        postParams.put("VerifyCode", verifyCode);
        ActivityTracker.getInstance().post("http://appapi.quarry-hub.example/apis/report/getindexreport", postParams, listener);
    }

    /**
     * 添加现货资源
     * @param invItemCode 商品编码
     * @param localtion 仓库位置
     * @param listener
     */
    public void addSpotGoods(String invItemCode,String localtion,boolean useSl,final b_2 listener){
        HashMap pm=new HashMap();
        pm.put("INV_ITEM_CODES",invItemCode);
        pm.put("LOCATION",localtion);
        pm.put("SOURCE","APP_ANDROID");
        String buffer=JsonSerializer.toJson(pm);
        String key= IdGenerator.generateUuid(buffer);
        String verifyCode= IdGenerator.generateId(context);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        postParams.put("VerifyKey", getStoredValue(context));
        postParams.put("VerifyCode", verifyCode);
        String apiUrl="http://appapi.quarry-hub.example/apis/spotgoods/addslspotgoods";
        if(!useSl){
            apiUrl="http://appapi.quarry-hub.example/apis/spotgoods/addblspotgoods";
        }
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
                                      int pageIndex,int pageSize, final b_2 listener){
        HashMap pm=new HashMap();
        pm.put("SEARCH_TXT",searchTxt);
        pm.put("SOURCE",source);
        pm.put("LOCATION", localtion);
        pm.put("START_INDEX",pageIndex);
        pm.put("STOP_INDEX",pageSize);
        String buffer=JsonSerializer.toJson(pm);
        String key= IdGenerator.generateUuid(buffer);
        String verifyCode= IdGenerator.generateId(context);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        postParams.put("VerifyKey", "");
        postParams.put("VerifyCode", verifyCode);
        String apiUrl="http://appapi.quarry-hub.example/apis/supply/getsupply";
        if(t!=0){
            apiUrl="http://appapi.quarry-hub.example/apis/purchase/getpurchase";
        }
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
    public void getSupply(String searchTxt,String source,String localtion,int pageIndex,int pageSize, String userCode,final b_2 listener){
        HashMap pm=new HashMap();
        pm.put("SEARCH_TXT",searchTxt);
        pm.put("SOURCE",source);
        pm.put("LOCATION", localtion);
        pm.put("CREATE_USER",userCode);
        pm.put("START_INDEX",pageIndex);
        pm.put("STOP_INDEX",pageSize);
        String buffer=JsonSerializer.toJson(pm);
        String key= IdGenerator.generateUuid(buffer);
        String verifyCode= IdGenerator.generateId(context);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        postParams.put("VerifyKey", "");
        postParams.put("VerifyCode", verifyCode);
        ActivityTracker.getInstance().post("http://appapi.quarry-hub.example/apis/supply/getsupply", postParams, listener);
    }

    /**
     * 添加评论
     * @param msg 评论内容
     * @param id 供应/求购 ID
     * @param istSupply 父级ID
     * @param listener
     */
    public void addComment(String msg,String id,String istSupply,final b_2 listener){

        HashMap pm=new HashMap();
        pm.put("MESSAGES",msg);
        pm.put("IDENTITY_ID",id);
        pm.put("PARENT_ID",istSupply);
        String buffer=JsonSerializer.toJson(pm);
        String key= IdGenerator.generateUuid(buffer);
        String verifyCode= IdGenerator.generateId(context);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        postParams.put("VerifyKey", getStoredValue(context));
        postParams.put("VerifyCode", verifyCode);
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
    public void getPurchase(String searchTxt,String source,String localtion, String userCode,int pageIndex,int pageSize, final b_2 listener){
        HashMap pm=new HashMap();
        pm.put("SEARCH_TXT",searchTxt);
        pm.put("SOURCE",source);
        pm.put("LOCATION", localtion);
        pm.put("CREATE_USER",userCode);
        pm.put("START_INDEX",pageIndex);
        pm.put("STOP_INDEX",pageSize);
        String buffer=JsonSerializer.toJson(pm);
        String key= IdGenerator.generateUuid(buffer);
        String verifyCode= IdGenerator.generateId(context);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        postParams.put("VerifyKey", "");
        postParams.put("VerifyCode", verifyCode);
        ActivityTracker.getInstance().post("http://appapi.quarry-hub.example/apis/purchase/getpurchase", postParams, listener);
    }





    /**
     * 获取供应信息详情
     * @param supplyId 信息ID
     * @param listener 返回回调
     */
    public void getSupplyById(String supplyId , final b_2 listener){
        HashMap pm=new HashMap();
        pm.put("SUPPLY_ID",supplyId);
        String buffer=JsonSerializer.toJson(pm);
        String key= IdGenerator.generateUuid(buffer);
        String verifyCode= IdGenerator.generateId(context);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        postParams.put("VerifyKey", "");
        postParams.put("VerifyCode", verifyCode);
        ActivityTracker.getInstance().post("http://appapi.quarry-hub.example/apis/supply/getsupplybyid", postParams, listener);
    }


    /**
     * 获取求购信息详情
     * @param purchaseId 信息ID
     * @param listener 返回回调
     */
    public void getPurchaseById(String purchaseId , final b_2 listener){
        HashMap pm=new HashMap();
        pm.put("PURCHASE_ID",purchaseId);
        String buffer=JsonSerializer.toJson(pm);
        String key= IdGenerator.generateUuid(buffer);
        String verifyCode= IdGenerator.generateId(context);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        postParams.put("VerifyKey", "");
        postParams.put("VerifyCode", verifyCode);
        ActivityTracker.getInstance().post("http://appapi.quarry-hub.example/apis/purchase/getpurchasebyid", postParams, listener);
    }





    /**
     *  首页数据接口
     * @param pageIndex 页码
     * @param pageSize 分页大小
     * @param callback 回调
     */
    public void getNews(int pageIndex,int pageSize,final b_2 callback){
        String verifyCode= IdGenerator.generateId(context);
        HashMap pm=new HashMap();
        pm.put("START_INDEX",pageIndex);
        pm.put("STOP_INDEX",pageSize);
        String buffer=JsonSerializer.toJson(pm);
        String key= IdGenerator.generateUuid(buffer);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        postParams.put("VerifyKey", "");
        postParams.put("VerifyCode", verifyCode);
        ActivityTracker.getInstance().post("http://appapi.quarry-hub.example/apis/home/getnews", postParams, callback);

    }

    /**
     * 删除评论
     * @param cId 评论ID
     * @param callback 回调
     */
    public void deleteComment(String cId,final b_2 callback){
        String verifyCode= IdGenerator.generateId(context);
        HashMap pm=new HashMap();
        pm.put("COMMENT_ID",cId);
        String buffer=JsonSerializer.toJson(pm);
        String key= IdGenerator.generateUuid(buffer);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        postParams.put("VerifyKey", getStoredValue(context));
        postParams.put("VerifyCode", verifyCode);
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
        if(type==0){
            pm.put("SUPPLY_ID",id);
        }else{
            pm.put("PURCHASE_ID",id);
        }
        String buffer=JsonSerializer.toJson(pm);

        ApiRequest baseRequest=null;
        if(type==0){
            baseRequest=new ApiRequest("http://appapi.quarry-hub.example/apis/supply/delsupplybyid",buffer);
        }else{
            baseRequest=new ApiRequest("http://appapi.quarry-hub.example/apis/purchase/delpurchasebyid",buffer);
        }
        RequestDispatcher.getInstance().send(baseRequest,listener);

    }

    /**
     * 信息提示
     * @param listener
     */
    public void getPromptNotes(String officeCode,int pageIndex,int pageSize,final b_2 listener){
        String verifyCode= IdGenerator.generateId(context);
        HashMap pm=new HashMap();
        pm.put("OFFICE_CODE",officeCode);
        pm.put("START_INDEX",pageIndex);
        pm.put("STOP_INDEX",pageSize);
        String buffer=JsonSerializer.toJson(pm);
        String key= IdGenerator.generateUuid(buffer);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        postParams.put("VerifyKey", getStoredValue(context));
        postParams.put("VerifyCode", verifyCode);
        ActivityTracker.getInstance().post("http://appapi.quarry-hub.example/apis/prompt/getpromptnotes", postParams, listener);
    }


    /**
     * 删除库存入库单
     * @param listener
     */
    public void deleteInboundOrder(String upStoreIdCode,boolean usesl,final b_2 listener){
        String verifyCode= IdGenerator.generateId(context);
        HashMap pm=new HashMap();
        pm.put("DEL_INBOUND_ORDER_NO",upStoreIdCode);
        String buffer=JsonSerializer.toJson(pm);
        String key= IdGenerator.generateUuid(buffer);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        postParams.put("VerifyKey", getStoredValue(context));
        postParams.put("VerifyCode", verifyCode);
        String url="http://appapi.quarry-hub.example/apis/storagein/delslinbound";
        if(!usesl){
            url="http://appapi.quarry-hub.example/apis/storagein/delblinbound";
        }
        ActivityTracker.getInstance().post(url, postParams, listener);
    }

    /**
     * 删除现货
     * @param listener
     */
    public void deleteSpotGood(String upStoreIdCode,String rec,final b_2 listener){
        String verifyCode= IdGenerator.generateId(context);
        HashMap pm=new HashMap();
        pm.put("SPOT_GOODS_ID",upStoreIdCode);
        pm.put("REC",rec);
        String buffer=JsonSerializer.toJson(pm);
        String key= IdGenerator.generateUuid(buffer);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        postParams.put("VerifyKey", getStoredValue(context));
        postParams.put("VerifyCode", verifyCode);
        ActivityTracker.getInstance().post("http://appapi.quarry-hub.example/apis/spotgoods/delspotgood", postParams, listener);
    }

    
    public void existWcUidAndLogin(String wUid,final ResponseListener listener){
        
        HashMap pm=new HashMap();
        pm.put("WC_UID",wUid);
        String buffer=JsonSerializer.toJson(pm);
        ApiRequest request=new ApiRequest("http://appapi.quarry-hub.example/apis/users/existwcuidandlogin",buffer);
        RequestDispatcher.getInstance().send(request,listener);
        
    }

    public void existQqOpenIdAndLogin(String qqOpenId,final ResponseListener listener){

        HashMap pm=new HashMap();
        pm.put("QQ_OPENID",qqOpenId);
        String buffer=JsonSerializer.toJson(pm);
        ApiRequest request=new ApiRequest("http://appapi.quarry-hub.example/apis/users/existqqopenidandlogin",buffer);
        RequestDispatcher.getInstance().send(request,listener);

    }
    
    public void createUserByWid(String userName,String imageUri,String wUid,String officeName,String mobilePhone,String key,String email,String invitCode,final ResponseListener listener){
        HashMap pm=new HashMap();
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
        RequestDispatcher.getInstance().send(request,listener);
        
    }

    /**
     * 用户绑定微信
     * @param userCode 用户名称
     * @param password 用户密码
     * @param wUid 用户微信UID
     * @param callback 回调
     */
    public void userAttachWid(String userCode,String password,String wUid, final b_2 callback){
        String verifyCode= IdGenerator.generateId(context);
        HashMap pm=new HashMap();
        pm.put("USER_CODE",userCode);
        pm.put("PASSWORD",password);
        pm.put("WC_UID",wUid);
        String buffer=JsonSerializer.toJson(pm);
        String key= IdGenerator.generateUuid(buffer);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        postParams.put("VerifyKey", "");
        postParams.put("VerifyCode", verifyCode);

        ActivityTracker.getInstance().post("http://appapi.quarry-hub.example/apis/users/userattachwid", postParams, callback);
    }

    /**
     * 用户重新绑定微信
     * @param wUid 微信UID
     * @param stoneUser 用户信息
     * @param ml
     */
    public void userSetWid(String wUid,StoneUser stoneUser,final b_2 ml){
        String verifyCode= IdGenerator.generateId(context);
        HashMap pm=new HashMap();
        pm.put("USER_CODE",stoneUser.getUserCode());
        pm.put("WC_UID",wUid);
        pm.put("REC",stoneUser.getVersion());
        String buffer=JsonSerializer.toJson(pm);
        String key= IdGenerator.generateUuid(buffer);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        postParams.put("VerifyKey", getStoredValue(context));
        postParams.put("VerifyCode", verifyCode);

        ActivityTracker.getInstance().post("http://appapi.quarry-hub.example/apis/users/usersetwid", postParams, ml);
    }

    /**
     * 用户重新绑定QQ
     * @param qqOpenId QQ OpenID
     * @param stoneUser 用户信息
     * @param ml
     */
    public void userSetQqOpenId(String qqOpenId,StoneUser stoneUser,final b_2 ml){
        String verifyCode= IdGenerator.generateId(context);
        HashMap pm=new HashMap();
        pm.put("USER_CODE",stoneUser.getUserCode());
        pm.put("QQ_OPENID",qqOpenId);
        pm.put("REC",stoneUser.getVersion());
        String buffer=JsonSerializer.toJson(pm);
        String key= IdGenerator.generateUuid(buffer);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        postParams.put("VerifyKey", getStoredValue(context));
        postParams.put("VerifyCode", verifyCode);

        ActivityTracker.getInstance().post("http://appapi.quarry-hub.example/apis/users/usersetqqopenid", postParams, ml);
    }

    // 字段名与接口地址尚未填写
    public void submitWithType(int type,String field1,String field2,String field3,String field4,String field5,String field6,String field7,String field8,String field9,String field10,final b_2 callback){
        String verifyCode= IdGenerator.generateId(context);
        HashMap pm=new HashMap();
        pm.put("",type);
        pm.put("",field1);
        pm.put("",field2);
        pm.put("",field3);
        pm.put("",field4);
        pm.put("",field5);
        pm.put("",field6);
        pm.put("",field7);
        pm.put("",field8);
        pm.put("",field9);
        pm.put("",field10);
        String buffer=JsonSerializer.toJson(pm);
        String key= IdGenerator.generateUuid(buffer);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        postParams.put("VerifyKey", getStoredValue(context));
        postParams.put("VerifyCode", verifyCode);

        ActivityTracker.getInstance().post("http://appapi.quarry-hub.example", postParams, callback);
    }

    // 字段名与接口地址尚未填写
    public void submitFields(String field1,String field2,String field3,String field4,String field5,String field6,String field7,String field8,String field9,String field10,String field11,String field12,String field13,final b_2 callback){
        String verifyCode= IdGenerator.generateId(context);
        HashMap pm=new HashMap();
        pm.put("",field1);
        pm.put("",field2);
        pm.put("",field3);
        pm.put("",field4);
        pm.put("",field5);
        pm.put("",field6);
        pm.put("",field7);
        pm.put("",field8);
        pm.put("",field9);
        pm.put("",field10);
        pm.put("",field11);
        pm.put("",field12);
        pm.put("",field13);
        String buffer=JsonSerializer.toJson(pm);
        String key= IdGenerator.generateUuid(buffer);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        postParams.put("VerifyKey", getStoredValue(context));
        postParams.put("VerifyCode", verifyCode);

        ActivityTracker.getInstance().post("http://appapi.quarry-hub.example", postParams, callback);
    }

    // 字段名与接口地址尚未填写
    public void submitBlockDetail(StoneBlockDetail detail,final b_2 callback){
        String verifyCode= IdGenerator.generateId(context);
        HashMap pm=new HashMap();
        pm.put("",detail.getBolckId());
        String buffer=JsonSerializer.toJson(pm);
        String key= IdGenerator.generateUuid(buffer);
        Map<String, String> postParams=new HashMap<>();
        postParams.put("Key", key);
        postParams.put("Data", buffer);
        postParams.put("VerifyKey", getStoredValue(context));
        postParams.put("VerifyCode", verifyCode);

        ActivityTracker.getInstance().post("http://appapi.quarry-hub.example", postParams, callback);
    }

}
