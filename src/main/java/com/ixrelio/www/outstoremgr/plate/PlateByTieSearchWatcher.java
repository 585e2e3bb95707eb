/*
 * Shows the tie search box's clear button only while the box holds text.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PlateByTieSearchWatcher implements TextWatcher {
    final PlateByTieSearchListActivity activity;
    PlateByTieSearchWatcher(PlateByTieSearchListActivity a){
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
        // Only the text after the edit decides the button, so the other two callbacks stay empty.
        if(s.length()>0){
            activity.clearButton.setVisibility(View.VISIBLE);
        }else{
            activity.clearButton.setVisibility(View.GONE);
        }
    }
}
