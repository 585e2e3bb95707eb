/*
 * Feeds the help questions and answers held in the activity's questionTitles and answerTexts
 * arrays into HelpItemView rows. It keeps one expanded flag per row. toggleItem flips a flag and
 * redraws the list, so getView reapplies the title, answer and visibility to each row, whether new
 * or recycled.
 */
package com.ixrelio.www.settings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

class HelpItemAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Eleven expanded flags, all collapsed at start, indexed directly by row position; getCount
	 * follows questionTitles.length, so the question list must not have more than eleven entries.
	 */
	private boolean[] checkedStates=new boolean[]{false,false,false,false,false,false,false,false,false,false,false};
    final SettingsHelpActivity activity;
	
	public HelpItemAdapter(SettingsHelpActivity activity,Context c){
		super();
		this.activity=activity;
	
		this.context=c;
	}
	@Override
	public int getCount() {
		return activity.questionTitles.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HelpItemView itemView=null;
		if(convertView==null)
		itemView=new HelpItemView(activity,this.context,activity.questionTitles[position],activity.answerTexts[position],checkedStates[position]);
		else {
			// A recycled row must be a HelpItemView; the title, answer and visibility are all
			// reset so it shows nothing from the question it held before.
			itemView=(HelpItemView)convertView;
			itemView.setTitle(activity.questionTitles[position]);
			itemView.setDetail(activity.answerTexts[position]);
			itemView.setDetailVisible(checkedStates[position]);
			
		}
		return itemView;
	}
	public void toggleItem(int position){
		checkedStates[position]=!checkedStates[position];
		notifyDataSetChanged();
	}
}
