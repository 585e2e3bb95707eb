/*
 * Item-click handler for the unselected list. It moves the tapped entry to the end of
 * selectedHobbies and then refreshes both adapters so that both lists redraw.
 */
package com.ixrelio.www.instoremgr;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class MoveBackItemListener implements OnItemClickListener {
		final AttributeSetByBlockActivity activity;
		MoveBackItemListener(AttributeSetByBlockActivity activity) {
			this.activity=activity;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// The tag is read before removal, because remove(position) shifts later entries down.
			String tag=activity.unselectedHobbies.get(position);
			activity.selectedHobbies.add(tag);
			activity.unselectedHobbies.remove(position);
			activity.selectedAdapter.notifyDataSetChanged();
			activity.unselectedAdapter.notifyDataSetChanged();
		}

	}
