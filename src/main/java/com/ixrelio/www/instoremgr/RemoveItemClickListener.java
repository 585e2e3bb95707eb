/*
 * Click handler for a selected row's move button. It moves the entry at its captured position into
 * the unselected list and refreshes both adapters.
 */
package com.ixrelio.www.instoremgr;

import android.view.View;
import android.view.View.OnClickListener;

class RemoveItemClickListener implements OnClickListener {
		final SelectedItemsAdapter adapter;
		/**
		 * Fixed when getView binds the row; every refresh rebinds rows with fresh listeners, so
		 * the value stays current.
		 */
		final int position;
		RemoveItemClickListener(SelectedItemsAdapter adapter,int position) {
			this.adapter=adapter;
			this.position=position;
		}

		@Override
		public void onClick(View v) {
			String tag=adapter.activity.selectedHobbies.get(position);
			adapter.activity.unselectedHobbies.add(tag);
			adapter.activity.selectedHobbies.remove(position);
			adapter.activity.selectedAdapter.notifyDataSetChanged();
			adapter.activity.unselectedAdapter.notifyDataSetChanged();
		}

	}
