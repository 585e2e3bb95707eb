/*
 * Shared base for inbound-store screens that keep a list of measured pieces and a list of fee
 * items, and derive summary figures from them: piece and tie counts, total area, weight and
 * volume, and fee sums split by the isReacive flag. Each summary method rescans its list on every
 * call, and most return a string formatted to two or three decimals. Two list views can be
 * expanded or collapsed by toggles. Back navigation asks before leaving when counts are shown and
 * either list holds items.
 */
package com.ixrelio.www.instoremgr;

import android.view.View;

import com.preference.stoneview.MyListView;
import com.ixrelio.contentobj.StonePlateTieTemporaryInStoreItem;
import com.ixrelio.www.activity.BasiceStoreManagerActivity;
import com.ixrelio.www.plate.FeeItem;
import com.ixrelio.www.plate.PieceMeasure;
import com.ixrelio.www.utils.DialogUtils;
import com.ixrelio.www.utils.NumberFormatUtil;

import java.util.ArrayList;

public abstract class BasiceInStoreActivity<T extends PieceMeasure,E extends FeeItem> extends BasiceStoreManagerActivity {
	
	/**
	 * Both lists must be assigned before any summary, toggle or back-press call, since each one
	 * reads them directly.
	 */
	public ArrayList<T> pieceItems;
	public ArrayList<E> feeItems;
	/**
	 * Returns the total of getPieceNum across pieceItems, e.g. pieces of 3 and 5 give 8; an empty
	 * list gives 0.
	 */
	protected int updateStatusText(){
		int totalCount=0;
		for(int i=0;i<pieceItems.size();i++){
			totalCount+=pieceItems.get(i).getPieceNum();
		}
		return totalCount;
	}
	/**
	 * Sums only fee items flagged isReacive, to two decimals; e.g. flagged 12.5 and 7.5 give
	 * 20.00.
	 */
	protected String updateCountViews(){
		double reactiveAmount=0;
		for(int i=0;i<feeItems.size();i++){
			if(feeItems.get(i).isReacive()){
				reactiveAmount+=feeItems.get(i).getAmount();
			}
		}
		return NumberFormatUtil.getInstance().formatNumber(reactiveAmount,2);
	}
	
	/**
	 * An empty list returns the literal "0" rather than a formatted zero.
	 */
	protected String sumNonReactiveAmount() {
		if (feeItems.size() == 0) {
			return "0";
		} else {
			double reactiveAmount = 0;
			for (int i = 0; i < feeItems.size(); i++) {
				if (!feeItems.get(i).isReacive()) {
					reactiveAmount += feeItems.get(i).getAmount();
				}
			}
			return NumberFormatUtil.getInstance().formatNumber(reactiveAmount, 2);
		}
	}
	
	/**
	 * Flagged minus unflagged amounts, e.g. 100 flagged and 30 unflagged give 70.00; the result
	 * goes negative when unflagged fees are larger.
	 */
	protected String reactiveAmountDiff(){
		double reactiveAmount = 0;
		double nonReactiveAmount=0;
		for (int i = 0; i < feeItems.size(); i++) {
			if (feeItems.get(i).isReacive()) {
				reactiveAmount += feeItems.get(i).getAmount();
			}
		}
		for (int i = 0; i < feeItems.size(); i++) {
			if (!feeItems.get(i).isReacive()) {
				nonReactiveAmount += feeItems.get(i).getAmount();
			}
		}
		
		return NumberFormatUtil.getInstance().formatNumber((reactiveAmount-nonReactiveAmount), 2);
	}
	
	/**
	 * With showSquareMeter the raw total is divided by 1,000,000, e.g. 2,500,000 becomes 2.50.
	 */
	protected String formatTotalArea(boolean showSquareMeter) {
		double totalArea=0;
		for(int i=0;i<pieceItems.size();i++){
			totalArea+=pieceItems.get(i).getArea();
		}
		double value=totalArea;
		if(showSquareMeter){
			value=totalArea/1000000;
		}
		return NumberFormatUtil.getInstance().formatNumber(value, 2);
	}
	
	protected String countTieItems(){
		int tieCount=0;
		for(int i=0;i<pieceItems.size();i++){
			if(pieceItems.get(i).isTie()){
				tieCount++;
			}
		}
		return ""+tieCount;
	}
	
	protected String formatTotalWeight(){
		if (pieceItems.size() == 0) {
			return "0";
		} else {
			double totalWeight = 0;
			for (int i = 0; i < pieceItems.size(); i++) {
				totalWeight += pieceItems.get(i).getWeight();
			}
			return NumberFormatUtil.getInstance().formatNumber(totalWeight, 2);
		}
	}
	
	protected String formatTotalVolume(boolean showMeter) {
		if (pieceItems.size() == 0) {
			return "0";
		} else {
			double totalVolume = 0;
			for (int i = 0; i < pieceItems.size(); i++) {
				// a tie's volume is counted once for each of its pieces
				if(pieceItems.get(i).isTie()){
					// The cast requires each tie item to be a StonePlateTieTemporaryInStoreItem,
					// or a ClassCastException is thrown; e.g. volume 2 with 4 pieces adds 8.
					totalVolume += pieceItems.get(i).getVolume()*(((StonePlateTieTemporaryInStoreItem)pieceItems.get(i)).getPieceNum());
				}else{
					totalVolume += pieceItems.get(i).getVolume();
				}
				
			}
			double value=totalVolume;
			// With showMeter the total is divided by 1,000,000,000 and shown to three decimals.
			if(showMeter){
				value=totalVolume/1000000000;
			}
			return NumberFormatUtil.getInstance().formatNumber(value, 3);
		}
	}
	public MyListView pieceListView;
	public MyListView feeListView;
	public void togglePieceList(){
		// An empty list is never expanded; each expansion replays the list's layout animation.
		if(pieceItems.size()==0){
			return;
		}
		if(pieceListView.getVisibility()==View.GONE){
			pieceListView.setVisibility(View.VISIBLE);
			pieceListView.startLayoutAnimation();
		}else{
			pieceListView.setVisibility(View.GONE);
		}
	}
	
	public void toggleFeeList(){
		if(feeItems.size()==0){
			return;
		}
		if(feeListView.getVisibility()==View.GONE){
			feeListView.setVisibility(View.VISIBLE);
			feeListView.startLayoutAnimation();
		}else{
			feeListView.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected boolean isInbound(){
		return true;
	}
	
	/**
	 * Leaves directly when counts are hidden or both lists are empty; otherwise the dialog's
	 * confirm button saves and closes.
	 */
	@Override
	public void onBackPressed() {
		if(!shouldShowCounts()||(pieceItems.size()==0&&feeItems.size()==0)){
			super.onBackPressed();
			return;
		}
		showUnsavedDialog();
	}
	
	protected void showUnsavedDialog(){
		DialogUtils.getInstance().showMessage(this, "入库单保存提示", "入库单还未保存，是否退出？",
				new BackConfirmListener(this));
	}
}
