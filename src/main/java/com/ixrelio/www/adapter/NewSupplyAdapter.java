/*
 * Shows up to four of the newest supply and purchase posts. Until setItems supplies a list, it
 * shows four placeholder rows with loading text. Rows with data show a tag for their type and open
 * the post's detail through NewSupplyClickListener, which reads the context kept here.
 */
package com.ixrelio.www.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrelio.contentobj.MainDataInfo;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ViewFinder;

import java.util.List;

public class NewSupplyAdapter extends BaseAdapter {
	List<MainDataInfo.NewSupplyPurchaseInfo> items;
	Context context;
	
	public NewSupplyAdapter(Context context) {
		this.context = context;
	}

	public void setItems(List<MainDataInfo.NewSupplyPurchaseInfo> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list gives four placeholder rows. Otherwise the count is the list size capped at
		// four, so seven posts show four rows and two posts show two.
		return null == items ? 4 : items.size() < 4 ? items.size() : 4;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (null == view) {
			view = LayoutInflater.from(context)
					.inflate(R.layout.sg_item_list_new_supply_purchase, null);
		}
		TextView typeTxt = (TextView) ViewFinder.findCachedView(view,
				R.id.textview_supply_purchase_type);
		TextView contentTxt = (TextView) ViewFinder.findCachedView(view,
				R.id.textview_supply_purchase_content);
		TextView locationTxt = (TextView) ViewFinder.findCachedView(view,
				R.id.textview_supply_purchase_location);
		TextView timeTxt = (TextView) ViewFinder.findCachedView(view,
				R.id.textview_supply_purchase_time);
		if(null == items){
			typeTxt.setText("供应");
			contentTxt.setText("加载中...");
			locationTxt.setText("————");
			timeTxt.setText("--:--");
			typeTxt.setBackgroundResource(R.drawable.rectangle_supply_tag_shape);
			view.setOnClickListener(null);
		}else{
			
			final MainDataInfo.NewSupplyPurchaseInfo info = items.get(position);
			// Any type other than "SUPPLY" is labelled and coloured as a purchase. Type must be
			// non-null because equals is called on it.
			typeTxt.setText(info.type.equals("SUPPLY") ? "供应" : "求购");
			typeTxt.setBackgroundResource(info.type.equals("SUPPLY") ? R.drawable.rectangle_supply_tag_shape : R.drawable.rectangle_purchase_tag_shape);
			contentTxt.setText(info.content);
			// Visibility is set both ways because recycled rows may carry the state of an earlier
			// post.
			if(TextUtils.isEmpty(info.location)){
				locationTxt.setVisibility(View.GONE);
			}else{
				locationTxt.setVisibility(View.VISIBLE);
			}
			locationTxt.setText(info.location);
			timeTxt.setText(info.getFormateTime());
			view.setOnClickListener(new NewSupplyClickListener(this, info));
		}
		return view;
	}
}
