/*
 * Callback pair: onSuccess receives an InquryBean list, onFailure an error message.
 */
package com.ixrelio.www.utils;

import com.ixrelio.www.model.InquryBean;

import java.util.ArrayList;

public interface InquiryListCallback {
	
    void onSuccess(ArrayList<InquryBean> data);

    void onFailure(String errorMsg);

}
