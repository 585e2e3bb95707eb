/*
 * Collects free-text feedback and uploads it through ServerApi, showing a progress view while the
 * request runs. The count label and edit field are package-private, so other classes in this
 * package can reach them. exitPage closes the screen with a shrink-and-fade transition.
 */
package com.ixrelio.www.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;

public class FeedBackActivity extends BasicActivity {

	private TextView submitButton;
	TextView countText;
	EditText feedbackEdit;
	private ImageView backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback_activity);

		initViews();
		setListeners();
	}

	private void setListeners() {
		backButton.setOnClickListener(new FeedBackSubmitListener(this));
		submitButton.setOnClickListener(new FeedBackSaveListener(this));
		feedbackEdit.addTextChangedListener(new FeedBackTextWatcher(this));
	}

	protected void save() {
		String feedback = feedbackEdit.getText().toString().trim();
		// The text is trimmed first, so input made only of spaces counts as empty and nothing is
		// sent.
		if ("".equals(feedback)) {
			toast("请先填写内容！");
		} else {
			showProgressView();
			// The result goes to FeedBackResponseListener, which is given this activity.
			ServerApi.getInstance().uploadMsg(feedback,
					new FeedBackResponseListener(this));
		}
	}

	private void initViews() {

		TextView titleText = (TextView) findViewById(R.id.title);
		ImageView rightIcon = (ImageView) findViewById(R.id.right_icon);
		backButton = (ImageView) findViewById(R.id.back_icon);
		titleText.setText("意见反馈");
		rightIcon.setVisibility(View.GONE);

		submitButton = (TextView) findViewById(R.id.submit);
		submitButton.setVisibility(View.VISIBLE);
		submitButton.setText("提交");

		backButton.setImageResource(R.drawable.icon_top_back);

		feedbackEdit = (EditText) findViewById(R.id.feedback_info);
		countText = (TextView) findViewById(R.id.count);
	}

	final void exitPage() {
		finish();
		// The transition must be set directly after finish to apply to this close.
		overridePendingTransition(R.anim.shrink_from_bottom_fade_out,
				R.anim.fade_out);
	}
}
