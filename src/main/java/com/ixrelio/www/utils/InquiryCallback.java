/*
 * Callback pair: onSuccess receives one InquryBean, onFailure an error message.
 */
package com.ixrelio.www.utils;

import com.ixrelio.www.model.InquryBean;

public interface InquiryCallback {

    void onSuccess(InquryBean data);

    void onFailure(String errorMsg);

}
