/*
 * Same shape as InquiryCallback: one InquryBean on success, error text otherwise.
 */
package com.ixrelio.www.utils;

import com.ixrelio.www.model.InquryBean;

public interface InquiryListener {

    void onSuccess(InquryBean data);

    void onFailure(String errorMsg);

}
