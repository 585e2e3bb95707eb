/*
 * Builds one help row as a vertical LinearLayout with an inflated title layout above an inflated
 * answer layout, and keeps both TextViews for later updates. The answer is hidden with GONE when
 * collapsed, and the setters let the adapter reuse a row for another question.
 */
package com.ixrelio.www.settings;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrelio.www.R;

class HelpItemView extends LinearLayout {
	private TextView titleView;
	private TextView detailView;
    final SettingsHelpActivity activity;
	
	public HelpItemView(SettingsHelpActivity activity,Context context,String title,String detail,boolean isVisible) {
		super(context);
		this.activity=activity;
		this.setOrientation(LinearLayout.VERTICAL);
		// Inflating with no parent drops the layout root's XML layout params, so addView supplies
		// full width and wrap-content height explicitly.
		View titleView=activity.getLayoutInflater().inflate(R.layout.help_item_title, null);
		this.titleView=(TextView)titleView.findViewById(R.id.textview_help_item_title);
		this.titleView.setText(title);
		this.addView(titleView,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
		View detailView=activity.getLayoutInflater().inflate(R.layout.help_item_detail, null);
		this.detailView=(TextView)detailView.findViewById(R.id.textview_help_item_detail);
		this.detailView.setText(detail);
		this.addView(detailView,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
		// GONE rather than INVISIBLE, so a collapsed row takes no space for its answer.
		this.detailView.setVisibility(isVisible?View.VISIBLE:View.GONE);
	}
	public void setTitle(String title){
		this.titleView.setText(title);
		
	}
	public void setDetail(String detail){
		this.detailView.setText(detail);
	}
	public void setDetailVisible(boolean isVisible){
		this.detailView.setVisibility(isVisible?View.VISIBLE:View.GONE);
	}

}
