/*
 * Item-click handler for the selected list. It moves the tapped entry to the end of
 * unselectedHobbies and then notifies both adapters so that each list redraws.
 */
package com.ixrelio.www.instoremgr;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class MoveToSelectedItemListener implements OnItemClickListener {
		final AttributeSetByBlockActivity activity;
		MoveToSelectedItemListener(AttributeSetByBlockActivity activity) {
			this.activity=activity;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			String tag=activity.selectedHobbies.get(position);
			activity.unselectedHobbies.add(tag);
			// The int argument removes by index, so only the tapped entry leaves even if duplicate
			// strings exist.
			activity.selectedHobbies.remove(position);
			activity.selectedAdapter.notifyDataSetChanged();
			activity.unselectedAdapter.notifyDataSetChanged();
		}

	}
