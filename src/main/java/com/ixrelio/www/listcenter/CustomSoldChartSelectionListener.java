/*
 * Links chart selection on a CustomSoldActivity to its list. Selecting a value takes the topItems
 * entry at the data set index, filters by that entry's material name and shows the result.
 * Clearing the selection hands the full dataList back to the adapter.
 */
package com.ixrelio.www.listcenter;

import com.ixrelio.contentobj.CustomerSoldBean;

import java.util.ArrayList;

class CustomSoldChartSelectionListener implements com.github.mikephil.charting.interfaces.OnChartValueSelectedListener {
	final CustomSoldActivity activity;

	CustomSoldChartSelectionListener(CustomSoldActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onValueSelected(com.github.mikephil.charting.data.Entry e, int dataSetIndex) {
		CustomerSoldBean.CustomerSoldDataInfo item = this.activity.topItems.get(dataSetIndex);
		ArrayList<CustomerSoldBean.CustomerSoldDataInfo> data = activity.filterByMaterial(item.materialName);
		activity.showResults(data);
	}

	@Override
	public void onNothingSelected() {
		activity.adapter.notifyDataSetChanged(activity.dataList);
	}
}
