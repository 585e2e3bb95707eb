/*
 * Static entry points that send inquiry create, edit, delete and list requests through ServerApi,
 * wrapping the caller's callback in the matching listener class. Every method does nothing, and
 * sends no request, when its callback is null.
 */
package com.ixrelio.www.utils;

import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.contentobj.StoneNewContact;
import com.ixrelio.www.activity.InquireActivity;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.model.InquryBean;

public final class InquiryHelper {

    public static final String materialTypeName(boolean isDrill) {
        // Maps the drill flag to one of two material type labels sent to the server.
        return isDrill ? "荒料" : "大板";
    }

    public static void submitInquiry(StoneNewContact contact, StoneMaterial material, InquryBean bean, String size, String surface,
                                     boolean isDrill, String quantity, String remark, String other, String amount, boolean urgent, InquiryListener listener) {
        if (listener != null) {
            String custCode;
            String custName;
            // For an edit, a null contact or material keeps the customer or item already in the
            // bean; bean itself must be non-null, since inquiryNo and rec are always read.
            if (contact == null) {
                custCode = bean.custCode;
                custName = bean.custName;
            } else {
                custCode = contact.getContactParentCode();
                custName = contact.getContactName();
            }
            String itemCode;
            String itemName;
            if (material == null) {
                itemCode = bean.itemCode;
                itemName = bean.itemName;
            } else {
                itemCode = material.getMaterialCode();
                itemName = material.getMaterialName();
            }
            // Arguments are positional and must match editInquiry's order; String.valueOf on a
            // null amount sends the text "null", and urgent true is sent as "true".
            ServerApi.getInstance().editInquiry(custCode, custName, itemCode, itemName,
                    size, materialTypeName(isDrill), quantity, remark, other, bean.inquiryNo, surface, bean.rec,
                    String.valueOf(amount), String.valueOf(urgent), new InquiryFetchListener(listener));
        }
    }

    public static void deleteInquiry(InquryBean bean, StatusCallback listener) {
        if (listener != null) {
            ServerApi.getInstance().delInquiry(bean.inquiryNo, bean.rec, new InquiryDeleteListener(listener));
        }
    }

    public static void createInquiry(StoneNewContact contact, StoneMaterial material, String size, String surface, String quantity,
                                     String remark, boolean isDrill, String totalAmount, boolean urgent, InquiryCallback listener) {
        if (listener != null) {
            // Unlike submitInquiry, contact and material are dereferenced directly and must not be
            // null.
            ServerApi.getInstance().createInquiry(contact.getContactParentCode(), contact.getContactName(), material.getMaterialCode(),
                    material.getMaterialName(), size, surface, quantity, remark,
                    InquiryHelper.materialTypeName(isDrill), String.valueOf(totalAmount), String.valueOf(urgent),
                    new InquiryCreateListener(listener));

        }
    }

    public static void loadInquiries(InquireActivity activity, int page, int limit, InquiryListCallback listener) {
        if (listener != null) {
            // The activity is handed to the list listener together with the callback.
            ServerApi.getInstance().getInquirys(page, limit, new InquiryListListener(listener, activity));
        }
    }
}
