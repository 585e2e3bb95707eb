/*
 * Runnable that opens a fixed management page in HtmlBasicActivity with a preset title bar. It
 * does not ask for a result, and it sets a fixed slide transition.
 */
package com.ixrelio.www.webkit;

import android.content.Intent;

import com.ixrelio.www.R;

class OpenManageIndexTask implements Runnable {
		final JsInteration jsInteraction;
		OpenManageIndexTask(JsInteration jsInteraction) {
			this.jsInteraction = jsInteraction;
		}
		@Override
		public void run() {
			TitleBarStyle style = new TitleBarStyle();
			style.title = "企业信息管理";
			style.rightText = "预览";
			Intent intent = new Intent(jsInteraction.activity,HtmlBasicActivity.class);
			intent.putExtra("id", 0);
			intent.putExtra("animation", "right_in_left_out");
			intent.putExtra("content_url", "http://appapi.northwind.example/company/manageindex");
    	    intent.putExtra("title_style", style);
    	    jsInteraction.activity.startActivity(intent);
    	    // Called immediately after startActivity, as overridePendingTransition requires.
    	    jsInteraction.activity.overridePendingTransition(R.anim.anim_left_in, R.anim.anim_right_out);
		}
	}
