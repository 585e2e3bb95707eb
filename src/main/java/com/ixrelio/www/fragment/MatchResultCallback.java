/*
 * Implemented by an activity that receives matched stones, together with the search key, from
 * MatchResponseListener.
 */
package com.ixrelio.www.fragment;

import com.ixrelio.www.model.MatchStoneResult.MatchStoneDataInfo;

import java.util.List;

public interface MatchResultCallback {

	void onStonesMatched(String searchKey, List<MatchStoneDataInfo> matched);
	
}
