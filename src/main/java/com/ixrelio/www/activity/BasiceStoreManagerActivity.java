/*
 * Base for stone stock-in and stock-out screens built on StoneStorehouse records. There is no
 * onCreate here, so a subclass sets its layout first and then calls initViews; otherwise every
 * lookup returns null. initViews collects the count and status views and fills them from the
 * subclass answers to usesPieceCount, isInbound and getStatusValue. loadStoneList refreshes
 * stoneList from the record helper, and saveAndClose runs the subclass onSave before finishing.
 */
package com.ixrelio.www.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ActiveRecordHelper;

import java.util.ArrayList;

public abstract class BasiceStoreManagerActivity extends BasicActivity {
    public ArrayList<StoneStorehouse> stoneList;
    /**
     * Starts at -1, before any index has been set.
     */
    public int selectedIndex = -1;
    protected TextView statusTitle;
    protected TextView statusValue;
    protected TextView firstValueView;
    protected TextView secondValueView;
    protected TextView thirdValueView;
    protected TextView countValueView;
    protected TextView pieceTotalLabel;
    protected TextView pieceTotalValue;
    protected TextView pieceCountLabel;
    protected TextView pieceCountValue;
    protected void initViews(){
        statusTitle = (TextView) findViewById(R.id.statusTitle);
        statusValue = (TextView) findViewById(R.id.statusValue);
        firstValueView = (TextView) findViewById(R.id.firstValueView);
        secondValueView = (TextView) findViewById(R.id.secondValueView);
        thirdValueView = (TextView) findViewById(R.id.thirdValueView);
        countValueView = (TextView) findViewById(R.id.countValueView);
        pieceTotalLabel = (TextView) findViewById(R.id.pieceTotalLabel);
        pieceTotalValue = (TextView) findViewById(R.id.pieceTotalValue);
        pieceCountLabel = (TextView) findViewById(R.id.pieceCountLabel);
        pieceCountValue = (TextView) findViewById(R.id.pieceCountValue);
        // Both updates read the fields assigned above, so they must run after the lookups.
        updateCountViews();
        updateStatusText();
    }
    public void loadStoneList() {
        // Replaces the whole list with the query result instead of merging into it.
        stoneList = ActiveRecordHelper.getInstance().queryList(StoneStorehouse.class, "", "");
    }
    private void updateStatusText() {
        if (isInbound()) {
            statusTitle.setText("入库状态");
        } else {
            statusTitle.setText("出库状态");
        }
        statusValue.setText(getStatusValue());
    }

    private void updateCountViews() {
        // Hiding each view's parent removes the whole label-and-value row. Piece mode hides the
        // piece-count rows. Otherwise the piece-total rows are hidden and the count starts at
        // "0颗".
        if (usesPieceCount()) {
            ((TextView) findViewById(R.id.countTitleView)).setText("总片数");
            ((ViewGroup) pieceCountLabel.getParent()).setVisibility(View.GONE);
            ((ViewGroup) pieceCountValue.getParent()).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.countTitleView)).setText("总颗数");
            countValueView.setText("0颗");
            ((ViewGroup) pieceTotalLabel.getParent()).setVisibility(View.GONE);
            ((ViewGroup) pieceTotalValue.getParent()).setVisibility(View.GONE);
        }
    }

    protected boolean shouldShowCounts() {
        return true;
    }

    protected abstract boolean usesPieceCount();

    protected abstract boolean isInbound();

    protected abstract String getStatusValue();
    public void saveAndClose() {
        onSave();
        finish();
    }

    protected abstract void onSave();

    /**
     * Double.valueOf throws NumberFormatException for non-numeric text and NullPointerException
     * for null; "12.5" returns 12.5.
     */
    protected double parseDouble(String text) {
        return Double.valueOf(text);
    }
}
