/*
 * List adapter over the activity's unselectedHobbies. Each row shows one entry's text and a
 * right-arrow move button, and tapping that button moves the entry back to the selected list. A
 * recycled row view is reused when one is passed in; otherwise item_position is inflated.
 */
package com.ixrelio.www.instoremgr;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.www.R;
import com.ixrelio.www.utils.ViewFinder;

class UnselectedItemsAdapter extends BaseAdapter{
		final AttributeSetByBlockActivity activity;
		UnselectedItemsAdapter(AttributeSetByBlockActivity activity) {
			this.activity=activity;
		}

		@Override
		public int getCount() {
			return activity.unselectedHobbies.size();
		}

		/**
		 * Items and ids are unused; rows read unselectedHobbies directly by position.
		 */
		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(final int pos, View view, ViewGroup arg2) {
			if(view==null){
				view=activity.getLayoutInflater().inflate(R.layout.item_position, null);
			}
			TextView tagTV =ViewFinder.findCachedView(view, R.id.selection_name);
			ImageView movebtn=ViewFinder.findCachedView(view,R.id.move);
			tagTV.setText(activity.unselectedHobbies.get(pos));
			movebtn.setImageResource(R.drawable.moveright);
			// A new listener is attached on each bind, so a recycled row acts on its current
			// position, not on the one it was first built for.
			movebtn.setOnClickListener(new RestoreItemClickListener(this,pos));
			return view;
		}
	}
