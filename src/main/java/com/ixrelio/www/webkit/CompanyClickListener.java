/*
 * Opens the logged-in user's company page in NewsActivity when the bound view is clicked, but only
 * for accounts whose intact rate is positive; other users get a short toast instead.
 */
package com.ixrelio.www.webkit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ixrelio.contentobj.StoneOffice;
import com.ixrelio.www.activity.NewsActivity;
import com.ixrelio.www.api.AppSettings;

import dortevo.framework.util.ToastUtils;

final class CompanyClickListener implements View.OnClickListener {
		
	final Activity activity;
	
	CompanyClickListener(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {	
		StoneOffice office = AppSettings.getInstance().getStoneOffice(activity);
	int intactRate = AppSettings.getInstance().getLoginUser(activity).getIntactRate();
				if (intactRate <= 0) {
					ToastUtils.show(activity, "请先升级为企业用户", Toast.LENGTH_SHORT);
				} else {
	Intent intent = new Intent(activity, NewsActivity.class);
	// The page address is built by appending the office account to a fixed company path; the
	// office name becomes the screen title, and IS_SELF and isFromCompany are both passed as true.
	intent.putExtra("URL", "http://appapi.portal.example/company/index/" + office.getOfficeAccount());
	intent.putExtra("TITLE", office.getOfficeName());
	intent.putExtra("IS_SELF", true);
	intent.putExtra("isFromCompany", true);
	activity.startActivity(intent);
				}
	}
}
