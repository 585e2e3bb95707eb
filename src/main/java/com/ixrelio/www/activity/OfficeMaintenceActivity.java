/*
 * Organisation screen: shows the logged-in user's office name under a "组织维护" header. The left
 * header image closes the screen and the right text button, "创建组织", goes to
 * OfficeCreateClickListener. initViews must run before bindListeners, because the listeners attach
 * to views found there. The member list view is looked up but gets no adapter here.
 */
package com.ixrelio.www.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.model.StoneUser;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.PreferencesHelper;

/**
 * 创建组织，查看组织详情
 */
public class OfficeMaintenceActivity extends BasicActivity {

	private ListView memberList;
    private TextView createButton;
	private ImageView logoView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_office_maintence);
		initViews();
		bindListeners();
	}

	private void bindListeners() {
		logoView.setOnClickListener(new OfficeCloseListener(this));
		createButton.setOnClickListener(new OfficeCreateClickListener(this));
	}

	private void initViews() {
		TextView titleView = (TextView) findViewById(R.id.header_title);
        ((ImageView) findViewById(R.id.header_right_img)).setVisibility(View.INVISIBLE);
		logoView = (ImageView) findViewById(R.id.header_left_button);
		// The left header slot shows the home_market_select drawable and acts as the close button.
		logoView.setImageResource(R.drawable.home_market_select);
		titleView.setText("组织维护");
        createButton = (TextView) findViewById(R.id.header_right_button);
        createButton.setVisibility(View.VISIBLE);
        createButton.setText("创建组织");

		memberList = (ListView) findViewById(R.id.office_listview);
        TextView officeNameView = (TextView) findViewById(R.id.text_id);
		// Loads the first stored StoneUser whose userCode matches the code saved in preferences.
		StoneUser user = ActiveRecordHelper.getInstance().queryFirst(StoneUser.class, "userCode=?",
				PreferencesHelper.getInstance().getUserCode(this));
        // The text "null" means no office name, so the getUserOffice value is shown instead; for
        // example, name "null" and office "A01" display "A01".
        officeNameView.setText(user.getUserOfficeName().equals("null")?user.getUserOffice():user.getUserOfficeName());

	}

}
