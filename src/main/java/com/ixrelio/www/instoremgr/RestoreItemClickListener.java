/*
 * Click handler for an unselected row's move button. It moves the entry at its captured position
 * to the end of the selected list and refreshes both adapters.
 */
package com.ixrelio.www.instoremgr;

import android.view.View;
import android.view.View.OnClickListener;

class RestoreItemClickListener implements OnClickListener {
		final UnselectedItemsAdapter adapter;
		final int position;

		RestoreItemClickListener(UnselectedItemsAdapter adapter,int position) {
			this.adapter=adapter;
			// Fixed when getView binds the row; every refresh rebinds rows with fresh listeners,
			// so the value stays current.
			this.position=position;
		}

		@Override
		public void onClick(View v) {
			String tag=adapter.activity.unselectedHobbies.get(position);
			adapter.activity.selectedHobbies.add(tag);
			adapter.activity.unselectedHobbies.remove(position);
			adapter.activity.selectedAdapter.notifyDataSetChanged();
			adapter.activity.unselectedAdapter.notifyDataSetChanged();
		}

	}
