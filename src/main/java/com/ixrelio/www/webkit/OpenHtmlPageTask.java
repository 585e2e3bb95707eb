/*
 * Runnable that opens a new HtmlBasicActivity page from the values the page supplied. It packs the
 * title bar strings into a TitleBarStyle, puts that style and the other values into the intent,
 * launches the page for a result and then applies the named animation.
 */
package com.ixrelio.www.webkit;

import android.content.Intent;

class OpenHtmlPageTask implements Runnable {
		final JsInteration jsInteraction;
		final String styleTitle,styleSubtitle,styleLeftText,styleRightText,styleRightIcon;
		final String styleBackground,styleTextColor;
		final String animation,contentUrl;
		final int recordId,refreshableFlag;
		/**
		 * recordId is sent as the "id" extra; refreshableFlag is an int in which only 1 means
		 * refreshable.
		 */
		OpenHtmlPageTask(JsInteration jsInteraction,String styleTitle,String styleSubtitle, 
				String styleLeftText,String styleRightText,String styleRightIcon,
				String styleBackground,String styleTextColor,int recordId,String contentUrl,int refreshableFlag,String animation) {
			this.jsInteraction = jsInteraction;
			this.styleTitle = styleTitle;
			this.styleSubtitle = styleSubtitle;
			this.styleLeftText = styleLeftText;
			this.styleRightText = styleRightText;
			this.styleRightIcon = styleRightIcon;
			this.styleBackground = styleBackground;
			this.styleTextColor = styleTextColor;
			this.recordId = recordId;
			this.contentUrl = contentUrl;
			this.refreshableFlag = refreshableFlag;
			this.animation = animation;
		}
		@Override
		public void run() {
			TitleBarStyle style = new TitleBarStyle();
    	    style.title = styleTitle;
    	    style.subtitle = styleSubtitle;
    	    style.leftText = styleLeftText;
    	    style.rightText = styleRightText;
    	    style.rightIcon = styleRightIcon;
    	    style.background = styleBackground;
    	    style.textColor = styleTextColor;
			Intent intent = new Intent(jsInteraction.context,HtmlBasicActivity.class);
			intent.putExtra("id", recordId);
			intent.putExtra("content_url", contentUrl);
    	    intent.putExtra("title_style", style);
    	    // A flag of 1 gives true; any other value, such as 0 or 2, gives false.
    	    intent.putExtra("refreshable", refreshableFlag==1);
    	    intent.putExtra("animation", animation);
    	    // Request code 80 lets the calling activity pick out this page's result in
    	    // onActivityResult.
    	    jsInteraction.activity.startActivityForResult(intent,80);
    	    // Runs after the launch; the same name also travels in the "animation" extra for the
    	    // new page to use.
    	    jsInteraction.animatedByStyle(animation);
		}
	}
