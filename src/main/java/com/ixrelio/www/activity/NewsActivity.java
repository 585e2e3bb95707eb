/*
 * Shows a web page in a WebFragment under a title bar. When opened from a company page, it also
 * offers a favourite toggle and share button. initContent reads the intent extras, sets up the
 * company header, mounts the fragment and syncs the favourite state. bindListeners runs afterwards
 * because it reads fromCompany and shareButton, which initContent sets. onResume repeats the
 * favourite sync once when needsReload is set and a user is logged in. goBack sends ad pages home,
 * steps back through web history when possible, and otherwise defers to HtmlParentActivity.
 */
package com.ixrelio.www.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneCompany;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.utils.FavorHelper;
import com.ixrelio.www.webkit.HtmlParentActivity;
import com.ixrelio.www.webkit.WebFragment;

public class NewsActivity extends HtmlParentActivity {

	String url;
	String summary;
	String logoUrl;
	String title;
	boolean isAd;
	boolean needsReload;
	boolean isSelf = false;
	StoneCompany company;
	private boolean fromCompany;
	ImageView shareButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news);
		// Must precede bindListeners, which depends on fields set here.
		initContent(savedInstanceState);
		bindListeners();
	}

	public void bindListeners() {
		findViewById(R.id.headerleft).setOnClickListener(
				new NewsBackListener(this));
		findViewById(R.id.button_home).setOnClickListener(
				new NewsCloseListener(this));
		// The favourite and share handlers are attached only for company pages, matching the
		// visibility set in setupCompanyHeader.
		if (fromCompany) {
			shareButton.setOnClickListener(new NewsToggleListener(this));
			findViewById(R.id.browser_share).setOnClickListener(
					new ShareClickListener(this));
		}
	}



	/**
	 * Records the current url as a "MicroWebsite" favourite through FavorHelper, which gets the
	 * share icon and a toast callback for the result.
	 */
	final void shareMicroWebsite() {
		FavorHelper.addFavorChecked("MicroWebsite", url, shareButton,
				new ToastCallback(this));
	}

	final void goHome() {
		startActivity(new Intent(this, HomeActivity.class));
		// Finishing after starting HomeActivity keeps this page off the back stack.
		finish();
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void initContent(Bundle savedInstanceState) {
		Intent intent = getIntent();

		// Looked up before setupCompanyHeader, which changes its visibility.
		shareButton = (ImageView) findViewById(R.id.browser_share_img);
		isSelf = intent.getBooleanExtra("IS_SELF", false);
		if (isSelf) {
			// Company details are fetched asynchronously; the callback handles the result.
			ServerApi.getInstance().getCompany(new CompanyInfoCallback(this));
		}

		setupCompanyHeader();

		isAd = intent.getBooleanExtra("IS_AD", false);
		url = intent.getStringExtra("URL");
		title = intent.getStringExtra("TITLE");
		((TextView) findViewById(R.id.headertext)).setText(title);

		webFragment = new WebFragment();
		webFragment.setUrl(url);
		// webFragment and refreshable are inherited from HtmlParentActivity.
		webFragment.setRefreshEnabled(refreshable);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.web_frame, webFragment).commit();
		loadMicroWebsite();
	}

	private void setupCompanyHeader() {
		Intent intent = getIntent();
		fromCompany = intent.getBooleanExtra("isFromCompany", false);
		if (fromCompany) {
			findViewById(R.id.browser_share).setVisibility(View.VISIBLE);
			shareButton.setVisibility(View.VISIBLE);
			summary = intent.getStringExtra("summary");
			logoUrl = intent.getStringExtra("logoUrl");
			// A literal "null" string counts as missing, and the default share image URL is used.
			if (logoUrl == null || logoUrl.equals("null")) {
				logoUrl = "http://appapi.company.example/upload/img/share/shareimg.png";
			}
			// A summary of "无" or the text "null" counts as missing too, and a fixed promotional
			// text takes its place.
			if (summary == null || summary.equals("无") || summary.equals("null")) {
				summary = "云仓助手，全国最强大的免费手机云进销存，简单又方便，石材人的最佳选择";
			}
		} else {
			findViewById(R.id.browser_share).setVisibility(View.GONE);
			shareButton.setVisibility(View.GONE);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is cleared after one sync, so later resumes skip it until it is set again.
		if (needsReload && isUserLogin()) {
			loadMicroWebsite();
			needsReload = false;
		}
	}

	private void loadMicroWebsite() {
		// A null or empty url skips the sync entirely.
		if (!TextUtils.isEmpty(url)) {
			FavorHelper.syncFavorStatus(this, shareButton,
					"MicroWebsite", url);
		}
	}

	@Override
	public void goBack() {
		// Ad pages leave straight to HomeActivity and never walk the web history.
		if (isAd) {
			goHome();
		} else if (webFragment.canGoBack()) {
			webFragment.goBack();
		} else {
			super.goBack();
		}
	}

}
