/*
 * Recovers from the error view. It removes the tapped view and puts back either the refresh layout
 * or the bare web container, depending on refreshEnabled. It then reloads the fragment's rewritten
 * URL with its request parameters.
 */
package com.ixrelio.www.webkit;

import android.view.View;
import dortevo.framework.net.HostSetting;

class RetryClickListener implements View.OnClickListener {
	
	final WebFragment fragment;
	
	RetryClickListener(WebFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.rootLayout.removeView(v);
		if (fragment.refreshEnabled) {
			fragment.rootLayout.addView(fragment.refreshLayout);
		} else {
			fragment.rootLayout.addView(fragment.webContainer);
		}
		fragment.webView.loadUrl(HostSetting.rewrite(fragment.url), fragment.buildRequestParams());												
	}

}
