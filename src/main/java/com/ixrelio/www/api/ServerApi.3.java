package com.ixrelio.www.api;

import android.b.a.b_2;
import android.content.Context;
import com.ixrelio.contentobj.StoneBlockDetail;
import com.ixrelio.contentobj.StonePlateByPieceTemp;
import com.ixrelio.contentobj.StonePlateByTieTemp;
import com.ixrelio.contentobj.StonePlateTieTemporaryInStoreItem;
import com.ixrelio.contentobj.StoneTemporaryFeeItem;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.IdGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dortevo.framework.common.ActivityTracker;
import dortevo.framework.net.ApiRequest;
import dortevo.framework.net.RequestManager;
import dortevo.framework.net.ResponseListener;

/** 
 * 服务类 
 */ 
public class ServerApi { 
 
	private static ServerApi instance = new ServerApi(); 
	//默认从第几个序号开始获取
	public static int defaultStartIndex = 1;
	//默认获取多少个
	public static int pageSize = 20;
    
    Context context;
    
    /**
    	 * 修改晶花人工入库单
    	 */
    public void editSlInbound(String oldInboundOrderNo, String inboundType, String buyerName, String buyer, String contract, String mobilePhone, String tel, String email, String fax, String bpCode, String bpName,int qty ,double weight, double volume, String whCode, String whName, String status, int tieQty, double area,String remark,double income, double cost, ArrayList<StonePlateTieTemporaryInStoreItem> materielList, ArrayList<StoneTemporaryFeeItem> fee_list, ResponseListener listener) {
    		HashMap<String, Object> postBody = new HashMap<String, Object>();
    		postBody.put("OLD_INBOUND_ORDER_NO", oldInboundOrderNo);
    		postBody.put("INBOUND_TYPE", inboundType);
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
    		postBody.put("TIE_QTY", tieQty);
    		postBody.put("AREA", area);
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
    			temp_map.put("QTY", sttd.getPieceNum()); 
    			temp_map.put("AREA", sttd.getArea());
    			temp_map.put("DEDUCTION_LENGHT", sttd.getDeductionLength());
    			temp_map.put("DEDUCTION_WIDTH", sttd.getDeductionWidth());
    			temp_map.put("DEDUCTION_LENGHT_ND", sttd.getDeductionLength2());
    			temp_map.put("DEDUCTION_WIDTH_ND", sttd.getDeductionWidth2());
    			temp_map.put("DEDUCTION_LENGHT_RD", sttd.getDeductionLength3());
    			temp_map.put("DEDUCTION_WIDTH_RD", sttd.getDeductionWidth3());
    			temp_map.put("CUST_BLOCK_NO", sttd.getBlockId());
    			tieList.add(temp_map);
			}
    		postBody.put("MATERIEL", tieList);
    		
    		ArrayList<Map<String, Object>> feeList = new ArrayList<Map<String,Object>>();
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
    		postBody.put("FEE", feeList);
    		
    		String body_str = JsonSerializer.toJson(postBody);
    		ApiRequest request = new ApiRequest("http://appapi.warehouse-api.example/apis/storagein/editslinbound", body_str);
    		RequestManager.getInstance().sendRequest(request, listener);
    }
    
 
    /**
  	 * 新建板荒出库单 
  	 */
  	public void createBlOutbound(String outboundType, String customerCode,  String customerName, String customerContract, String customerMobilePhone, String customerTel, String customerEmail, String customerFax, String venderCode, String venderName,  String venderContract, String venderMobilePhone, String venderTel, String venderEmail, String venderFax, String bpCode, String bpName, int qty, double weight, double volume, String whCode, String whName, String status,String remark, double income, double cost, String inquiryNo, ArrayList<StoneBlockDetail> blockDetailList, ArrayList<StoneTemporaryFeeItem> fee_list, ResponseListener listener) {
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
  		postBody.put("QTY", qty);
  		postBody.put("WEIGHT", weight);
  		postBody.put("VOLUME", volume);
  		postBody.put("WH_CODE", whCode);
  		postBody.put("WH_NAME", whName);
  		postBody.put("STATUS", status);
  		postBody.put("REMARK", remark);
  		postBody.put("INCOME", income);
  		postBody.put("COST", cost);
  		postBody.put("INQUIRY_NO", inquiryNo);
  		ArrayList<Map<String, Object>> tieList = new ArrayList<Map<String,Object>>();
  		
  		for (int i = 0; i < blockDetailList.size(); i++) {
			StoneBlockDetail blockDetail = blockDetailList.get(i);
			Map<String, Object> tempMap = new HashMap<String, Object>();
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
			tempMap.put("LENGHT", blockDetail.getBlockLength());
			tempMap.put("WIDTH", blockDetail.getBlocklWidth());
			tempMap.put("HEIGHT", blockDetail.getBlocklHeight());
			tempMap.put("QTY", blockDetail.getTotalNum());
			tempMap.put("WEIGHT", blockDetail.getBlockWeight());
			tempMap.put("VOLUME", blockDetail.getBlockVolume());
			tempMap.put("COLOR", blockDetail.getBlockColor());
			tempMap.put("LINE", blockDetail.getBlockLine());
			tempMap.put("MINING", blockDetail.getMining());
			tempMap.put("CARGO_VALUE", blockDetail.getGargoValue());
			tempMap.put("URL", blockDetail.getImgUrl());
			tieList.add(tempMap);
		}
  		postBody.put("MATERIEL", tieList);
  		
  		ArrayList<Map<String, Object>> feeList = new ArrayList<Map<String,Object>>();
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
		postBody.put("FEE", feeList);
  		
  		String body_str = JsonSerializer.toJson(postBody);
  		ApiRequest request = new ApiRequest("http://appapi.warehouse-api.example/apis/storageout/createbloutbound", body_str);
  		RequestManager.getInstance().sendRequest(request, listener);
  	}
    
    
  	/**
  	 * 新建晶花出库单 
  	 */
  	public void createSlOutbound(String outboundType, String customerCode,  String customerName, String customerContract, String customerMobilePhone, String customerTel, String customerEmail, String customerFax, String venderCode, String venderName,  String venderContract, String venderMobilePhone, String venderTel, String venderEmail, String venderFax, String bpCode, String bpName, int tieQty,int qty , double area, String whCode, String whName, String status,String remark, double income, double cost, String inquiryNo, List<StonePlateByTieTemp> selectTieList, ArrayList<StoneTemporaryFeeItem> fee_list, ResponseListener listener) {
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
  		
  		for (int i = 0; i < selectTieList.size(); i++) {
			StonePlateByTieTemp stonePlateByTieTemp = selectTieList.get(i);
			Map<String, Object> tempMap = new HashMap<String, Object>();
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
			tempMap.put("WMS_INV_ITEM_SL_CODE", stonePlateByTieTemp.getMainListId());
			ArrayList<Map<String, Object>> pieceList = new ArrayList<Map<String,Object>>();
			if (stonePlateByTieTemp.isSelectForTie()) {
				tempMap.put("QTY", stonePlateByTieTemp.getMaterielNum());
				tempMap.put("AREA", stonePlateByTieTemp.getMaterielArea());
			} else {
				ArrayList<StonePlateByPieceTemp> stonePlateByPieceTemps = ActiveRecordHelper.getInstance().queryList(StonePlateByPieceTemp.class, "systemTieId = ?", new Object[]{stonePlateByTieTemp.getSystemTieId()});
				double totalArea = 0;
				for (int j = 0; j < stonePlateByPieceTemps.size(); j++) {
					StonePlateByPieceTemp stonePlateByPieceTemp = stonePlateByPieceTemps.get(j);
					Map<String, Object> tempPieceMap = new HashMap<String, Object>();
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
					tempPieceMap.put("CUST_SHEET_NO", stonePlateByPieceTemp.getPlateByTieId());
					tempPieceMap.put("WMS_INV_ITEM_SL_CODE", stonePlateByPieceTemp.getMainListId());
					tempPieceMap.put("WMS_INV_STOR_SL_TIE_CODE", stonePlateByPieceTemp.getPlateByTieId());
					pieceList.add(tempPieceMap);	
					totalArea += stonePlateByPieceTemp.getMaterielArea();
				}
				tempMap.put("QTY", stonePlateByPieceTemps.size());
				tempMap.put("AREA", totalArea);
			}
			tempMap.put("ITEM_PIECE", pieceList);
			tieList.add(tempMap);
		}
  		postBody.put("MATERIEL", tieList);
  		
  		ArrayList<Map<String, Object>> feeList = new ArrayList<Map<String,Object>>();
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
		postBody.put("FEE", feeList);
  		
  		String body_str = JsonSerializer.toJson(postBody);
  		ApiRequest request = new ApiRequest("http://appapi.warehouse-api.example/apis/storageout/createslinbound", body_str);
  		RequestManager.getInstance().sendRequest(request, listener);
  	}
  	
   
  	/**
  	 * 获取板荒入库单 
  	 * @param inboundOrderNo
  	 * @param listener
  	 */
  	public void getBlInbound(String inboundOrderNo, ResponseListener listener) {
  		HashMap<String, Object> postBody = new HashMap<String, Object>();
  		postBody.put("INBOUND_ORDER_NO", inboundOrderNo);
  		String body_str = JsonSerializer.toJson(postBody);
  		ApiRequest request = new ApiRequest("http://appapi.warehouse-api.example/apis/storagein/getblinbound", body_str);
  		RequestManager.getInstance().sendRequest(request, listener);
  	}
  	
 
  	/**
  	 * 获取板荒出库单信息 
  	 * @param outboundOrderNo
  	 * @param listener
  	 */
  	public void getBlOutbound(String outboundOrderNo, ResponseListener listener) {
  		HashMap<String, Object> postBody = new HashMap<String, Object>();
  		postBody.put("OUTBOUND_ORDER_NO", outboundOrderNo);
  		String body_str = JsonSerializer.toJson(postBody);
  		ApiRequest request = new ApiRequest("http://appapi.warehouse-api.example/apis/storageout/getblinbound", body_str);
  		RequestManager.getInstance().sendRequest(request, listener);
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
  		postBody.put("START_INDEX", startIndex);
  		postBody.put("STOP_INDEX", stopIndex);
  		postBody.put("WH_CODE", whCode);
  		postBody.put("CUSTOMER_CODE", customerCode);
  		postBody.put("START_DATE", startDate);
  		postBody.put("STOP_DATE", stopDate);
  		String body_str = JsonSerializer.toJson(postBody);
  		ApiRequest request = new ApiRequest("http://appapi.warehouse-api.example/apis/storageout/getbloutboundlist", body_str);
  		RequestManager.getInstance().sendRequest(request, listener);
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
  		postBody.put("START_INDEX", startIndex);
  		postBody.put("STOP_INDEX", stopIndex);
  		postBody.put("CUST_CODE", custCode);
  		postBody.put("FRT_CODE", frtCode);
  		postBody.put("BUSSINESS_TYPE", bussinessType);
  		postBody.put("BUSSINESS_NO", bussinessNo);
  		postBody.put("RP_ID", rpId);
  		postBody.put("START_DATE", startDate);
  		postBody.put("STOP_DATE", stopDate);
  		String body_str = JsonSerializer.toJson(postBody);
  		ApiRequest request = new ApiRequest("http://appapi.warehouse-api.example/apis/cps/getcps", body_str);
  		RequestManager.getInstance().sendRequest(request, listener);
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
  	public void getSlOutboundList(int startIndex, int stopIndex, String whCode, String customerCode, String startDate, String stopDate, b_2 callback) {
  		
  		String verifyCode=IdGenerator.generateId(context);
  		HashMap<String, Object> postBody = new HashMap<String, Object>();
  		postBody.put("START_INDEX", startIndex);
  		postBody.put("STOP_INDEX", stopIndex);
  		postBody.put("WH_CODE", whCode);
  		postBody.put("CUSTOMER_CODE", customerCode);
  		postBody.put("START_DATE", startDate);
  		postBody.put("STOP_DATE", stopDate);
  		String body_str = JsonSerializer.toJson(postBody);
  		String key = IdGenerator.generateUuid(body_str);
  		
  		Map<String,String> map =new HashMap<String,String>();
        map.put("Key", key);
        map.put("Data", body_str);
        map.put("VerifyKey", getStoredValue(context));
        map.put("VerifyCode", verifyCode);
  		
  		ActivityTracker.getInstance().post("http://appapi.warehouse-api.example/apis/storageout/getsloutboundlist", map, callback);
  	}
  	
  	
  	
  	/**
  	 * 获取晶花入库单 
  	 * @param inboundOrderNo
  	 * @param callback
  	 */
  	public void getSlInbound(String inboundOrderNo, b_2 callback) {
  		String verifyCode=IdGenerator.generateId(context);
  		HashMap<String, Object> postBody = new HashMap<String, Object>();
  		postBody.put("INBOUND_ORDER_NO", inboundOrderNo);
  		String body_str = JsonSerializer.toJson(postBody);
  		
  		String key = IdGenerator.generateUuid(body_str);
  		Map<String,String> map =new HashMap<String,String>();
        map.put("Key", key);
        map.put("Data", body_str);
        map.put("VerifyKey", getStoredValue(context));
        map.put("VerifyCode", verifyCode);
		
  		ActivityTracker.getInstance().post("http://appapi.warehouse-api.example/apis/storagein/getslinbound", map, callback);
  	}
  	
 
  	/**
  	 * 获取晶花出库单详情 
  	 * @param outboundOrderNo
  	 * @param callback
  	 */
  	public void getSlOutbound(String outboundOrderNo, b_2 callback) {
  		String verifyCode=IdGenerator.generateId(context);
  		HashMap<String, Object> postBody = new HashMap<String, Object>();
  		postBody.put("OUTBOUND_ORDER_NO", outboundOrderNo);
  		String body_str = JsonSerializer.toJson(postBody);
  		
  		String key = IdGenerator.generateUuid(body_str);
  		Map<String,String> map =new HashMap<String,String>();
        map.put("Key", key);
        map.put("Data", body_str);
        map.put("VerifyKey", getStoredValue(context));
        map.put("VerifyCode", verifyCode);
  		
  		ActivityTracker.getInstance().post("http://appapi.warehouse-api.example/apis/storageout/getsloutbound", map, callback);
  	}
  	
}
