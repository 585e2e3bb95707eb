/*
 * Shows the search box's clear button only while the box holds text.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PlateByPieceSearchWatcher implements TextWatcher {
    final PlateByPieceSearchListActivity activity;
    PlateByPieceSearchWatcher(PlateByPieceSearchListActivity a){
        this.activity=a;
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the text left after the edit matters here, so the other two callbacks stay empty.
        if(s.length()>0){
            activity.clearButton.setVisibility(View.VISIBLE);
        }else{
            activity.clearButton.setVisibility(View.GONE);
        }
    }
}
