/*
 * Applies a user-search reply to the search fragment and does nothing once the fragment is
 * detached. It hides the progress view and ends the pull-to-refresh state. On success it parses
 * the Value array into StoneUser objects and appends them to the fragment's list; a failed reply
 * sends its error code to the host activity. Flags set by SearchRefreshListener decide whether
 * stored users and the list are cleared first and which toast appears.
 */
package com.ixrelio.www.fragment;

import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.model.StoneUser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class SearchResponseHandler implements ResponseListener {

    final SearchFragment fragment;
    final String keyword;

    SearchResponseHandler(SearchFragment fragment, String text) {
        this.fragment = fragment;
        this.keyword = text;
    }

    @Override
    public void onResponse(ResponseData data) {
        if (fragment.isAdded()) {
            fragment.getBasicActivity().dismissProgressView();
            fragment.destroyed = false;
            fragment.loadingDone = false;
            fragment.refreshListView.onRefreshComplete();

            if (data.success) {
                try {
                    JSONObject obj = new JSONObject(data.body);
                    JSONArray arr = obj.getJSONArray("Value");
                    // For an empty keyword or the literal "ROSYSTEM001", the reported count drops
                    // by one: 5 entries report 4. This count feeds only the toasts; the loop below
                    // still reads every entry.
                    int len = "".equals(keyword) || "ROSYSTEM001".equals(keyword) ? arr.length() - 1 : arr.length();

                    if (fragment.searching || fragment.loadingDone) {
                        // Deletes every stored StoneUser row except the one whose userCode matches
                        // the current user's, then empties the in-memory list.
                        new com.activeandroid.query.Delete().from(StoneUser.class).where("userCode!=?", fragment.userCode).execute();
                        fragment.users.clear();
                    }

                    if (fragment.loadingDone && len > 0 && !fragment.destroyed) {
                        fragment.showToast("刷新成功");
                    }
                    if (fragment.loadingDone && len == 0 && !fragment.destroyed) {
                        fragment.showToast("找不到符合条件的用户");
                    }

                    if (fragment.searching && !fragment.loadingDone && !fragment.destroyed) {
                        fragment.showToast("查找到" + len + "个用户！");
                    }

                    // An empty page during load-more ends with a toast and leaves the list
                    // untouched.
                    if (fragment.completed && len == 0 && !fragment.destroyed) {
                        fragment.showToast("已经到最后，没有更多了");
                    } else {
                        // 加载完成
                        if (fragment.completed && len >= 0 && !fragment.destroyed) {
                            fragment.showToast("加载成功");
                        }
                        for (int i = 0; i < arr.length(); i++) {
                            StoneUser user = StoneUser.Builder.build(arr.getJSONObject(i));
                            // The current user is never added to the list, which matches the rows
                            // kept by the database delete above.
                            if (!fragment.userCode.equals(user.getUserCode())) {
                                fragment.users.add(user);
                            }
                        }
                        fragment.adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (fragment.getActivity() != null) {
                ((BasicActivity) fragment.getActivity()).onErrorResult(data.errorCode);
            }
        }
    }
}
