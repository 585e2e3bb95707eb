/*
 * Payment confirmation screen. When the shouldChange extra is true and the logged-in user has no
 * authorization yet, the reminder text is replaced by a notice that the membership application was
 * submitted. Otherwise the layout's own text stays. The back button closes it through
 * PayResultCloseListener.
 */
package com.ixrelio.www.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.model.StoneUser;

public class PayResultActivity extends BasicActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_result);
		// Defaults to false when the extra is absent, leaving the reminder text unchanged.
		boolean shouldChange = getIntent().getBooleanExtra("shouldChange",
				false);
		TextView remindText = (TextView) findViewById(R.id.no_text_remind);
		StoneUser user = getCurrentLoginUser();
		if (shouldChange && !user.hasAuthor()) {
			remindText
					.setText("支付成功！\n会员申请已提交，稍后客服会和您确认");
		}
		findViewById(R.id.back_button).setOnClickListener(
				new PayResultCloseListener(this));
	}
}
