/*
 * Drives a WebFragment's page loads. It reports page start and finish to the host activity, turns
 * load errors into the fragment's error view, and intercepts navigation. A URL starting with
 * androidhtml carries a key after key=; the matching value is taken out of the fragment through
 * removePrivateValue and passed to an activity that implements HtmlKeyValueListener. mailto, geo
 * and tel links go to an external ACTION_VIEW intent, and all other links are rewritten by
 * HostSetting and loaded in the same view.
 */
package com.ixrelio.www.webkit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import dortevo.framework.util.AppLog;
import dortevo.framework.net.HostSetting;

class WebFragmentClient extends WebViewClient {
	
	final WebFragment fragment;
	
	WebFragmentClient(WebFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
    public void onPageFinished(WebView view, String url) {
    	// Returns early when the fragment's web view is already null, so a late callback does
    	// nothing.
    	if (fragment.webView == null) {
    		return;
    	}
    	// If automatic image loading is switched off, it is switched back on once the page has
    	// finished.
    	if(!fragment.webView.getSettings().getLoadsImagesAutomatically()){
    		fragment.webView.getSettings().setLoadsImagesAutomatically(true);
    	}
    	fragment.hostActivity.onRefreshStart();
    	AppLog.log("onPageFinished" + System.currentTimeMillis());
    }
	
	@Override
	public void onLoadResource(WebView view, String url) {
		super.onLoadResource(view, url);
		AppLog.log("onLoadResource" + System.currentTimeMillis() + url);
	}
	
	@Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
		fragment.hostActivity.onPageHidden();
		AppLog.log("onPageStarted" + System.currentTimeMillis());
    }
	
	@Override    
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// A failing androidhtml URL is treated as a key message instead of an error, and no error
		// view is shown; for example, ...?key=token yields the key token.
		if (failingUrl != null && failingUrl.startsWith("androidhtml")) {
			String key = failingUrl.substring(failingUrl.indexOf("key=") + 4);
	    	String value = fragment.removePrivateValue(key);
	    	FragmentActivity activity = fragment.getActivity();
			if (activity != null && activity instanceof HtmlKeyValueListener) {
		    	((HtmlKeyValueListener)activity).onKeyValue(key, value);		
			}
		} else {
			fragment.hostActivity.onRefreshComplete();
			//先加上一个空内容
			fragment.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
			fragment.showErrorView(); 
		}               
    }
	
	@Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean result;
		if (url != null && url.startsWith("androidhtml")) {
			String key = url.substring(url.indexOf("key=") + 4);
	    	String value = fragment.removePrivateValue(key);
	    	FragmentActivity activity = fragment.getActivity();
			if (activity != null && activity instanceof HtmlKeyValueListener) {
		    	((HtmlKeyValueListener)activity).onKeyValue(key, value);
			}		    	
			// Returning true keeps the web view from loading the androidhtml URL itself, so the
			// key is handled only once.
			result = true;
		} else if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			fragment.startActivity(intent);
			result = true;
		} else {
			// Every branch returns true, so the web view never loads a URL by itself; ordinary
			// links are loaded here after HostSetting.rewrite.
			view.loadUrl(HostSetting.rewrite(url));
			result = true;
		}
       return result;
    }
}
