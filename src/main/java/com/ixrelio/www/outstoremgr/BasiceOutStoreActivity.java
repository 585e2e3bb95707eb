/*
 * Abstract base for outbound-store screens. It holds a list of material items and a list of fee
 * items, which subclasses fill along with the two list views. Its helpers total pieces, area,
 * weight, volume and fee amounts for display. The helpers call size() on both lists with no null
 * check, so a subclass must set the lists before any helper or a back press runs. A back press
 * with entries still present shows a confirm dialog whose button saves and closes the screen.
 */
package com.ixrelio.www.outstoremgr;

import android.os.Bundle;
import android.view.View;

import com.preference.stoneview.MyListView;
import com.ixrelio.www.activity.BasiceStoreManagerActivity;
import com.ixrelio.www.plate.FeeItem;
import com.ixrelio.www.plate.MaterielItem;
import com.ixrelio.www.utils.DialogUtils;
import com.ixrelio.www.utils.NumberFormatUtil;

import java.util.ArrayList;

public abstract class BasiceOutStoreActivity<T extends MaterielItem, E extends FeeItem>
  extends BasiceStoreManagerActivity {
  public MyListView detailListView;
  protected MyListView itemListView;
  public ArrayList<T> materielItems;
  public ArrayList<E> receivableItems;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    onSave();
  }

  /**
   * Tied items add their materiel number and the others add their piece number. For example, a
   * tied item with 3 plus an untied item with 5 pieces gives 8.
   */
  protected int updateStatusText(){
    int pieceSum = 0;
    for (int i = 0;i < materielItems.size(); i++){
      if(materielItems.get(i).isSelectForTie()){
        pieceSum += materielItems.get(i).getMaterielNum();
      }else {
        pieceSum += materielItems.get(i).getPieceNum();
      }
    }
    return pieceSum;
  }
  /**
   * Adds the amounts of items marked isReacive and formats the sum to 2 decimals.
   */
  protected String updateCountViews(){
    double sum = 0;
    for (int i = 0; i < receivableItems.size(); i ++){
      if (receivableItems.get(i).isReacive() ){
        sum += receivableItems.get(i).getAmount();
      }
    }
    return NumberFormatUtil.getInstance().formatNumber(sum, 2);
  }
  protected String nonReactiveTotal(){
    // An empty list returns the literal "0" and skips the formatter.
    if (receivableItems.size() == 0){
      return "0";
    }
    double sum = 0;
    for (int i = 0; i < receivableItems.size(); i ++){

      if (!receivableItems.get(i).isReacive() ){
        sum += receivableItems.get(i).getAmount();
      }
    }
    return NumberFormatUtil.getInstance().formatNumber(sum, 2);
  }
  protected String balanceTotal(){
    double re = 0;
    double nont = 0;
    for (int i = 0; i < receivableItems.size(); i ++){
      if (receivableItems.get(i).isReacive() ){
        re += receivableItems.get(i).getAmount();
      }
    }
    for (int i = 0; i < receivableItems.size(); i ++){
      if (!receivableItems.get(i).isReacive() ){
        nont += receivableItems.get(i).getAmount();
      }
    }
    // Received minus not received. For example, 100 received and 30 not received gives 70 before
    // formatting.
    return NumberFormatUtil.getInstance().formatNumber(re - nont, 2);
  }
  protected String totalArea(boolean square){
    double sum = 0;
    for (int i = 0;i < materielItems.size(); i++) {
      if (!materielItems.get(i).isSelectForTie()) {
        // An untied item adds only the area of its chosen pieces. Its area is split per unit and
        // multiplied by the piece number. For example, an area of 6,000,000 over 3 units with 2
        // pieces adds 4,000,000.
        sum += (materielItems.get(i).getMaterielArea()/materielItems.get(i).getMaterielNum())*materielItems.get(i).getPieceNum();
      }
      else{
        sum += materielItems.get(i).getMaterielArea();
      }
    }
    if(square){
      // With square set, the sum is divided by 1,000,000, so 4,000,000 is shown as 4 to 2
      // decimals.
      return NumberFormatUtil.getInstance().formatNumber(sum/1000000,2);
    }
    return NumberFormatUtil.getInstance().formatNumber(sum,2);
  }
  protected String totalWeight(){
    if (materielItems.size() == 0){
      return "0";
    }
    double sum = 0;
    for (int i = 0;i < materielItems.size(); i++) {
      sum += materielItems.get(i).getBlockWeight();
    }

    return NumberFormatUtil.getInstance().formatNumber(sum,1);
  }

  protected String totalVolume(boolean square){
    if (materielItems.size() == 0){
      return "0";
    }
    double sum = 0;
    for (int i = 0;i < materielItems.size(); i++) {
      sum += materielItems.get(i).getBlockVolume();
    }
    if (square){

      // With square set, the volume is divided by 1,000,000,000 and shown to 3 decimals.
      return NumberFormatUtil.getInstance().formatNumber(sum/1000000000,3);
    }
    return NumberFormatUtil.getInstance().formatNumber(sum,3);
  }
  public void toggleItemList() {
    // With no items there is nothing to expand, so the list stays as it is.
    if (materielItems.size() ==0){
      return;
    }
    if (itemListView.getVisibility() == View.GONE) {
      itemListView.setVisibility(View.VISIBLE);
      // The layout animation replays only when the list is being shown, not when it is hidden.
      itemListView.startLayoutAnimation();
    } else {
      itemListView.setVisibility(View.GONE);
    }
  }
  protected void showExitConfirm(){
    DialogUtils.getInstance()
        .showMessage(this, "出库单保存提示", "出库单还未保存，是否退出？",new ExitConfirmListener(this));
  }

  @Override protected boolean isInbound() {
    return false;
  }

  @Override public void onBackPressed() {
    // The prompt appears only when the subclass wants counts shown and at least one list has
    // entries. Otherwise the normal back action runs.
    if (shouldShowCounts() && (materielItems.size() != 0 || receivableItems.size() != 0)) {
      showExitConfirm();
    } else {
      super.onBackPressed();
    }
  }

  public void toggleDetailList() {
    if (receivableItems.size() == 0){
      return;
    }
    if (detailListView.getVisibility() == View.GONE) {
      detailListView.setVisibility(View.VISIBLE);
      detailListView.startLayoutAnimation();
    } else {
      detailListView.setVisibility(View.GONE);
    }
  }
}
