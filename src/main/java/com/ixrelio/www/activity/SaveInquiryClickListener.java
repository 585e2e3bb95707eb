/*
 * Save handler for a new inquiry. It reads the price, quantity, material name and customer name,
 * and creates the inquiry through InquiryHelper only when the activity's validateInput accepts
 * them.
 */
package com.ixrelio.www.activity;

import android.view.View;

import com.ixrelio.www.utils.InquiryHelper;

class SaveInquiryClickListener implements View.OnClickListener {
	final CreateInquiryActivity activity;

	SaveInquiryClickListener(CreateInquiryActivity createinquiryactivity) {
		activity = createinquiryactivity;
	}

	@Override
	public void onClick(View view) {
		String s = activity.priceInput.getText().toString().trim();
		String s1 = activity.quantityInput.getText().toString().trim();
		String s2 = activity.materialName.getText().toString().trim();
		String s3 = activity.customerName.getText().toString().trim();
		String s4 = "";
		String s5 = "";
		String s6 = "";
		// With no material bean, the three server id strings stay empty.
		if (activity.materialBean != null) {
			s4 = activity.materialBean.foramteTieIdToServer();
			s5 = activity.materialBean.foramtePieceIdToServer();
			s6 = activity.materialBean.formateBlockIdToServer();
		}
		// Progress is shown only once validation passes; CreateInquiryCallback hides it again and
		// returns the new bean.
		if (activity.validateInput(s2, s3, s, s1)) {
			activity.showProgressView("正在创建询价单");
			InquiryHelper.createInquiry(activity.contact, activity.material, s4,
					s5, s6, s, activity.blockTypeButton.isSelected(), s1,
					activity.dealSuccessButton.isSelected(), new CreateInquiryCallback(this));
		}
	}

}
