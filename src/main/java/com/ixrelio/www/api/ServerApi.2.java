package com.ixrelio.www.api;

import android.content.Context;
import com.ixrelio.contentobj.StoneBlockTemporaryInStoreItem;
import com.ixrelio.contentobj.StonePlateTieTemporaryInStoreItem;
import com.ixrelio.contentobj.StoneTemporaryFeeItem;
import dortevo.framework.net.HttpManager;
import dortevo.framework.net.HttpRequest;
import dortevo.framework.net.ResponseListener;

import java.util.ArrayList;
import java.util.HashMap;

public class ServerApi {

    private static ServerApi instance = new ServerApi();
    public static int defaultStartIndex = 1;
    public static int pageSize = 20;
    Context context;


    /**
     * 设置安全库存
     *
     * @param blWarning
     * @param slWarning
     */
    public void setWarning(String blWarning, String slWarning, ResponseListener listener) {
        HashMap<String, Object> item = new HashMap<String, Object>();
        item.put("PARAMETER_VALUE_BL", blWarning);
        item.put("PARAMETER_VALUE_SL", slWarning);
        String reqJson = JsonSerializer.toJson(item);
        HttpManager.getInstance().sendRequest(new HttpRequest("http://appapi.platform.example/apis/par/setwarning", reqJson), listener);
    }

    /**
     * 获取安全库存
     */
    public void getWarning(ResponseListener listener) {
        HttpManager.getInstance().sendRequest(new HttpRequest("http://appapi.platform.example/apis/par/getwarning"), listener);
    }

    /**
     * 删除BI
     *
     * @param itemcode
     * @param rec
     */
    public void deleteBi(String itemcode, String rec, ResponseListener listener) {
        HashMap<String, Object> item = new HashMap<String, Object>();
        item.put("ITEM_CODE", itemcode);
        item.put("REC", rec);
        String reqJson = JsonSerializer.toJson(item);
        HttpManager.getInstance().sendRequest(new HttpRequest("http://appapi.platform.example/apis/bi/deletebi", reqJson), listener);
    }

    /**
     * 删除BCD数据
     */
    public void deleteBctData(String code, String codes, ResponseListener listener) {

        HashMap<String, Object> item = new HashMap<String, Object>();
        item.put("CODE", code);
        item.put("REC", codes);
        String reqJson = JsonSerializer.toJson(item);
        HttpManager.getInstance().sendRequest(new HttpRequest("http://appapi.platform.example/apis/bctdata/deletebcddata", reqJson), listener);
    }

    /**
     * 创建crm联系客户/供应商
     *
     */
    public void createCrmPartner(String custname, String corporate,
                                 String tel, String mobilePhone, String address, String remark, ResponseListener listener) {

        HashMap<String, Object> item = new HashMap<String, Object>();
        item.put("CUST_NAME", custname);
        item.put("CORPORATE", corporate);
        item.put("TEL", tel);
        item.put("MOBILEPHONE", mobilePhone);
        item.put("ADDRESS", address);
        item.put("REMARK", remark);
        String reqJson = JsonSerializer.toJson(item);
        HttpManager.getInstance().sendRequest(new HttpRequest("http://appapi.platform.example/apis/crm/createcrmpartner", reqJson), listener);
    }

    /**
     * 编辑crm联系客户/供应商
     */
    public void editCrmPartner(String id, String custname,
                               String corporate, String tel, String mobilePhone, String address,
                               String remark, String rec, String logoUrl, ResponseListener listener) {


        HashMap<String, Object> item = new HashMap<String, Object>();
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
        HttpManager.getInstance().sendRequest(new HttpRequest("http://appapi.platform.example/apis/crm/editcrmpartner", reqJson), listener);
    }

    /**
     * 删除联系人
     */
    public void deleteCrmContact(String id, String rec, ResponseListener listener) {


        HashMap<String, Object> item = new HashMap<String, Object>();
        item.put("CRM_CUST_CONTACT_ID", id);
        item.put("REC", rec);
        String reqJson = JsonSerializer.toJson(item);
        HttpManager.getInstance().sendRequest(new HttpRequest("http://appapi.platform.example/apis/crm/delcrmcontact", reqJson), listener);
    }

    /*
     * 获取到货通知
     */
    public void getInvItemSls(String searchtxt, String itemcode, String whcode, String bpcode, int startindex, int stopindex,
                              ResponseListener listener) {
        HashMap<String, Object> item = new HashMap<String, Object>();
        item.put("SEARCH_TEXT", searchtxt);
        item.put("ITEM_CODE", itemcode);
        item.put("WH_CODE", whcode);
        item.put("BP_CODE", bpcode);
        item.put("START_INDEX", startindex);
        item.put("STOP_INDEX", stopindex);

        String reqJson = JsonSerializer.toJson(item);
        HttpManager.getInstance().sendRequest(new HttpRequest("http://appapi.platform.example/apis/invsl/getinvitemsls", reqJson), listener);
    }

    /*
     * 获取搬迁列表
     */
    public void getInvStorSlTies(String searchtxt, String itemcode, String whcode, String loccode, String bpcode, String wms_inv_item_sl_code, int startindex, int stopindex, ResponseListener listener) {

        HashMap<String, Object> item = new HashMap<String, Object>();
        item.put("SEARCH_TXT", searchtxt);
        item.put("ITEM_CODE", itemcode);
        item.put("WH_CODE", whcode);
        item.put("WL_CODE", loccode);
        item.put("BP_CODE", bpcode);
        item.put("WMS_INV_ITEM_SL_CODE", wms_inv_item_sl_code);
        item.put("START_INDEX", startindex);
        item.put("STOP_INDEX", stopindex);

        String reqJson = JsonSerializer.toJson(item);
        HttpManager.getInstance().sendRequest(new HttpRequest("http://appapi.platform.example/apis/invsl/getinvstorslties", reqJson), listener);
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
        item.put("START_DATE", startdate);
        item.put("STOP_DATE", stopdate);
        item.put("WMS_INV_ITEM_SL_CODE", wms_inv_item_sl_code);
        item.put("START_INDEX", startindex);
        item.put("STOP_INDEX", stopindex);

        String reqJson = JsonSerializer.toJson(item);
        HttpManager.getInstance().sendRequest(new HttpRequest("http://appapi.platform.example/apis/invsl/getinvstorslties", reqJson), listener);
    }

    /*
    *
     * 获取到货通知的扎号列表
     */
    public void getInvStorSls(String invItemSlCode, String invStorSlTieCode, int startindex, int stopindex, ResponseListener listener) {

        HashMap<String, Object> item = new HashMap<String, Object>();
        item.put("WMS_INV_ITEM_SL_CODE", invItemSlCode);
        item.put("WMS_INV_STOR_SL_TIE_CODE", invStorSlTieCode);
        item.put("START_INDEX", startindex);
        item.put("STOP_INDEX", stopindex);

        String reqJson = JsonSerializer.toJson(item);
        HttpManager.getInstance().sendRequest(new HttpRequest("http://appapi.platform.example/apis/invsl/getinvstorsls", reqJson), listener);
    }

    /*
    *
     * 获取搬运费列表
     */
    public void getBfts(ResponseListener listener) {

        HttpManager.getInstance().sendRequest(new HttpRequest("http://appapi.platform.example/apis/bft/getbfts"), listener);
    }

    //新增搬运费
    public void createBft(String frtName, ResponseListener listener) {
        HashMap<String, Object> item = new HashMap<String, Object>();
        item.put("FRT_NAME", frtName);
        String reqJson = JsonSerializer.toJson(item);
        HttpManager.getInstance().sendRequest(new HttpRequest("http://appapi.platform.example/apis/bft/creatbft", reqJson), listener);
    }

    //删除搬运费
    public void deleteBft(String frtCode, String rec, ResponseListener listener) {
        HashMap<String, Object> item = new HashMap<String, Object>();
        item.put("FRT_CODE", frtCode);
        item.put("REC", rec);
        String reqJson = JsonSerializer.toJson(item);
        HttpManager.getInstance().sendRequest(new HttpRequest("http://appapi.platform.example/apis/bft/deletebft", reqJson), listener);
    }

    //编辑搬运费
    public void editBft(String frtCode, String frtName, String rec, ResponseListener listener) {
        HashMap<String, Object> item = new HashMap<String, Object>();
        item.put("FRT_CODE", frtCode);
        item.put("FRT_NAME", frtName);
        item.put("REC", rec);
        String reqJson = JsonSerializer.toJson(item);
        HttpManager.getInstance().sendRequest(new HttpRequest("http://appapi.platform.example/apis/bft/editbft", reqJson), listener);
    }

    /*
     * 扎-搬迁
     * */
    public void relocSlTie(String tieNo, String targetWhLoc, String targetWhLocName
            , String targetWmsLoc, String targetWmsLocName, String remark, String rec, ResponseListener listener) {
        HashMap<String, Object> item = new HashMap<String, Object>();
        item.put("TIE_NO", tieNo);
        item.put("TARGET_WL_CODE", targetWhLoc);
        item.put("TARGET_WL_NAME", targetWhLocName);
        item.put("TARGET_LOC_CODE", targetWmsLoc);
        item.put("TARGET_LOC_NAME", targetWmsLocName);
        item.put("REMARK", remark);
        item.put("REC", rec);
        String reqJson = JsonSerializer.toJson(item);
        HttpManager.getInstance().sendRequest(new HttpRequest("http://appapi.platform.example/apis/invsl/relocsltie", reqJson), listener);
    }

    /*
    * 板-搬迁
    * */
    public void relocSl(String sheetNos, String targetWhLocCode, String targetWhLocName
            , String targetWmsLoc, String targetWmsLocName, String remark, String rec, ResponseListener listener) {
        HashMap<String, Object> item = new HashMap<String, Object>();
        item.put("TARGET_WL_CODE", targetWhLocCode);
        item.put("TARGET_WL_NAME", targetWhLocName);
        item.put("TARGET_LOC_CODE", targetWmsLoc);
        item.put("TARGET_LOC_NAME", targetWmsLocName);
        item.put("REMARK", remark);
        item.put("SHEET_NOS", sheetNos);
        item.put("REC", rec);
        String reqJson = JsonSerializer.toJson(item);
        HttpManager.getInstance().sendRequest(new HttpRequest("http://appapi.platform.example/apis/invsl/relocsl", reqJson), listener);
    }

    /**
     * 获取大板库存list
     */
    public void getInvItemBls(String searchtxt, String itemcode, String whcode, String bpcode, int startindex, int stopindex, ResponseListener listener) {

        HashMap<String, Object> item = new HashMap<String, Object>();
        item.put("START_INDEX", startindex);
        item.put("STOP_INDEX", stopindex);
        item.put("SEARCH_TEXT", searchtxt);
        item.put("ITEM_CODE", itemcode);
        item.put("WH_CODE", whcode);
        item.put("BP_CODE", bpcode);

        String reqJson = JsonSerializer.toJson(item);
        HttpManager.getInstance().sendRequest(new HttpRequest("http://appapi.platform.example/apis/invbl/getinvitembls", reqJson), listener);
    }

    /*
     * 大板-搬迁
     * */
    public void relocBl(String blockno, String targetWhCode, String targetWhName, String wmsLocCode, String wmsLocName, String remark, String rec, ResponseListener listener) {

        HashMap<String, Object> item = new HashMap<String, Object>();
        item.put("TARGET_WL_CODE", targetWhCode);
        item.put("TARGET_WL_NAME", targetWhName);
        item.put("BLOCK_NO", blockno);
        item.put("TARGET_LOC_CODE", wmsLocCode);
        item.put("TARGET_LOC_NAME", wmsLocName);
        item.put("REMARK", remark);
        item.put("REC", rec);

        String reqJson = JsonSerializer.toJson(item);
        HttpManager.getInstance().sendRequest(new HttpRequest("http://appapi.platform.example/apis/invbl/relocbl", reqJson), listener);
    }

    /**
     * 创建大板入库单
     */
    public void createBlInbound(String Inboundtype, String buyerName, String tel, String buyercontract, String mobilephone, String telno, String email, String fax,
                                String bpcode, String bpname, int qty, double weight, double volume, String whcode, String whname, String status, String remark, double income, double cost,
                                ArrayList<StoneBlockTemporaryInStoreItem> bllist, ArrayList<StoneTemporaryFeeItem> fees, ResponseListener listener) {

        HashMap<String, Object> item = new HashMap<String, Object>();
        item.put("INBOUND_TYPE", Inboundtype);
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
        item.put("MATERIEL", billitem);
        ArrayList blfees = new ArrayList();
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
        item.put("FEE", blfees);


        String reqJson = JsonSerializer.toJson(item);
        HttpManager.getInstance().sendRequest(new HttpRequest("http://appapi.platform.example/apis/storagein/createblinbound", reqJson), listener);
    }

    //大板编辑入库
    public void editBlInbound(String orderno, String Inboundtype, String buyerName, String tel, String buyercontract, String mobilephone, String telno, String email, String fax,
                              String bpcode, String bpname, int qty, double weight, double volume, String whcode, String whname, String status, String remark, double income, double cost,
                              ArrayList<StoneBlockTemporaryInStoreItem> bllist, ArrayList<StoneTemporaryFeeItem> fees, ResponseListener listener) {

        HashMap<String, Object> item = new HashMap<String, Object>();
        item.put("OLD_INBOUND_ORDER_NO", orderno);
        item.put("INBOUND_TYPE", Inboundtype);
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
        item.put("MATERIEL", billitem);
        ArrayList blfees = new ArrayList();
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
        item.put("FEE", blfees);


        String reqJson = JsonSerializer.toJson(item);
        HttpManager.getInstance().sendRequest(new HttpRequest("http://appapi.platform.example/apis/storagein/editblinbound", reqJson), listener);
    }

    /**
     * 创建板入库单
     */
    public void createSlInbound(String inboundType, String buyerName, String tel, String buyercontract, String mobilephone, String phoneno, String email, String fax,
                                String bpcode, String bpname, int qty, double weight, double volume, String whcode, String whname, String status,
                                int piecenum, double area, String remark, double income, double cost, ArrayList<StonePlateTieTemporaryInStoreItem> bllist, ArrayList<StoneTemporaryFeeItem> fees, ResponseListener listener) {

        HashMap<String, Object> item = new HashMap<String, Object>();
        item.put("INBOUND_TYPE", inboundType);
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
        item.put("TIE_QTY", piecenum);
        item.put("AREA", area);

        ArrayList billitem = new ArrayList();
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
            blitem.put("CUST_TIE_NO", bl.getUserTieId());
            blitem.put("QTY", bl.getPieceNum());
            blitem.put("AREA", bl.getArea());
            blitem.put("DEDUCTION_LENGHT", bl.getDeductionLength());
            blitem.put("DEDUCTION_WIDTH", bl.getDeductionWidth());
            blitem.put("DEDUCTION_LENGHT_ND", bl.getDeductionLength2());
            blitem.put("DEDUCTION_WIDTH_ND", bl.getDeductionWidth2());
            blitem.put("DEDUCTION_LENGHT_RD", bl.getDeductionLength3());
            blitem.put("DEDUCTION_WIDTH_RD", bl.getDeductionWidth3());
            blitem.put("CUST_BLOCK_NO", bl.getBlockId());
            billitem.add(blitem);
        }
        item.put("MATERIEL", billitem);
        ArrayList blfees = new ArrayList();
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
        item.put("FEE", blfees);
        String reqJson = JsonSerializer.toJson(item);
        HttpManager.getInstance().sendRequest(new HttpRequest("http://appapi.platform.example/apis/storagein/createslinbound", reqJson), listener);
    }

}
