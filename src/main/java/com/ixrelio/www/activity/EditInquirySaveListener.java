/*
 * Save handler for editing an inquiry. It checks the form in a fixed order and shows a toast for
 * the first missing item, then submits the edit through InquiryHelper with an EditInquiryCallback
 * that returns the updated bean.
 */
package com.ixrelio.www.activity;

import android.text.TextUtils;
import android.view.View;

import com.ixrelio.www.utils.InquiryHelper;
import com.ixrelio.www.utils.InquiryListener;

class EditInquirySaveListener implements View.OnClickListener {
	final CreateInquiryActivity activity;
	EditInquirySaveListener(CreateInquiryActivity createinquiryactivity) {
		activity = createinquiryactivity;
	}

	@Override
	public void onClick(View view) {
		String s = activity.priceInput.getText().toString().trim();
		String s1 = activity.quantityInput.getText().toString().trim();
		String s2 = activity.finalPriceInput.getText().toString().trim();
		// Checks run in this order: material type (plate or block), quantity, deal outcome,
		// estimated price; each click shows at most one toast.
		if (!activity.plateTypeButton.isSelected()
				&& !activity.blockTypeButton.isSelected())
			activity.toast("请选择大板或者荒料");
		else if (TextUtils.isEmpty(s1))
			activity.toast("请输入物料数量");
		else if (!activity.dealSuccessButton.isSelected()
				&& !activity.dealFailButton.isSelected())
			activity.toast("请选择是否成交");
		else if (TextUtils.isEmpty(s))
			activity.toast("请输入预计报价");
		else {
			// An empty final price is sent as "0", so this field may be left blank.
			if (TextUtils.isEmpty(s2))
				s2 = "0";
			InquiryListener inquirylistener = new EditInquiryCallback(this, s1);
			String s3 = "";
			String s4 = "";
			String s5 = "";
			// Without a material bean, the three id strings go to the server empty.
			if (activity.materialBean != null) {
				s3 = activity.materialBean.foramteTieIdToServer();
				s4 = activity.materialBean.foramtePieceIdToServer();
				s5 = activity.materialBean.formateBlockIdToServer();
			}
			activity.showProgressView("正在编辑询价单");
			InquiryHelper.submitInquiry(activity.contact, activity.material,
					activity.inquiry, s, s2, activity.blockTypeButton
							.isSelected(), s3, s4, s5, s1,
					activity.dealSuccessButton.isSelected(), inquirylistener);
		}
	}

}
