/*
 * Merges a page of fee entries from the server into the fragment's list, or reports the error
 * message to the activity.
 */
package com.ixrelio.www.fragment;

import com.ixrelio.contentobj.StoneFeeList;
import com.ixrelio.www.utils.ApiResult;
import com.ixrelio.www.utils.ObjectResultHandler;

import java.util.List;

class FeeListCallback extends ObjectResultHandler<StoneFeeList> {
	final BlockProccessFeeFragment fragment;

	FeeListCallback(BlockProccessFeeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(ApiResult<StoneFeeList> result) {
		// Only errorCode 0x556677 is taken as success; any other code passes errorMsg to
		// onErrorResult and leaves the list and the loading state untouched.
		if (result.errorCode == 0x556677) {
			List<StoneFeeList> feeList = result.getDataList();

			if (fragment.refreshing) {
				fragment.feeList.clear();
			}
			fragment.feeList.addAll(feeList);
			fragment.feeAdapter.notifyDataSetChanged();

			fragment.finishLoading();
		} else {
			fragment.getBasicActivity().onErrorResult(result.errorMsg);
		}
	}
}
