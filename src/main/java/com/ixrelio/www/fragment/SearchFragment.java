/*
 * Searches user accounts on the server and lists them in a pull-to-refresh list that supports
 * paging. A filter popup chooses the mode (account, name, or role), and role mode swaps the text
 * field for a role spinner filled from locally stored roles. Every query goes through `queryUsers`
 * with a `SearchResponseHandler`, and helper listener and thread classes call back into the
 * package-level methods here. EventBus events edit the cached `users` list in place: they replace
 * an edited user or insert a new one. A row being deleted is animated closed before it is removed.
 */
package com.ixrelio.www.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelio.contentobj.StoneRole;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.BasiceFragment;
import com.ixrelio.www.R;
import com.ixrelio.www.StoneApplication;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.event.IndexedUserWrapper;
import com.ixrelio.www.model.StoneUser;
import com.ixrelio.www.sysmgr.EditUserActivity;
import com.ixrelio.www.sysmgr.UserInfoActivity;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.AnimatorObj;
import com.ixrelio.www.utils.DialogUtils;
import com.ixrelio.www.utils.PreferencesHelper;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

import dortevo.framework.util.DensityUtils;

public class SearchFragment extends BasiceFragment {
	private View rootView;
	private EditText searchEdit;
	private View searchButton;
	PullToRefreshListView refreshListView;
	private ListView listView;
	TextView filterText;
	private PopupWindow filterPopup;
	private Spinner roleSpinner;
	SearchUserAdapter adapter;
	private ArrayList<StoneRole> roles;
	private StoneApplication app;
	private String keyword;
	/**
	 * Set in `onDestroyView` so code running after the view is gone can tell that it is gone.
	 */
	boolean loadingDone;
	boolean destroyed;
	String userCode;
	/**
	 * 1 = account, 2 = name, 3 = role; `searchAll` sends mode 0 instead.
	 */
	private int searchMode = 1;
	ArrayList<StoneUser> users = new ArrayList<StoneUser>();
	/**
	 * Adapter position of the row acted on; `animateRemove` uses it to find that row's view.
	 */
	int selectedPosition = -1;
	/**
	 * Both flags are reset by `doSearch` and `searchAll` whenever a new query begins.
	 */
	boolean searching = false;
	boolean completed = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered for the fragment's whole lifetime, not the view's, so user events are still
		// applied while the view is detached.
		if (!EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().unregister(this);
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated root is kept and reused, so views, listeners and the first search are set
		// up only once per fragment instance.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.search_layout, null);
			userCode = PreferencesHelper.getInstance().getUserCode(
					getActivity());
			initViews();
			initData();
			setListeners();
		}
		return rootView;
	}

	private void setListeners() {
		filterText.setOnClickListener(new SearchViewClickListener(this));

		searchButton.setOnClickListener(new SearchCloseClickListener(this));
		listView.setOnItemClickListener(new SearchItemClickListener(this));
		refreshListView.setOnRefreshListener(new SearchRefreshListener(this));
	}

	protected void openUserInfo(StoneUser user) {
		Intent intent = new Intent(getActivity(), UserInfoActivity.class);
		intent.putExtra(UserInfoActivity.userExtraKey, user);
		startActivity(intent);
	}

	private void initViews() {
		searchEdit = (EditText) rootView.findViewById(R.id.searchField);
		searchButton = rootView.findViewById(R.id.searchButton);
		refreshListView = (PullToRefreshListView) rootView
				.findViewById(R.id.searchlist);
		refreshListView.setMode(Mode.BOTH);
		listView = refreshListView.getRefreshableView();
		filterText = (TextView) rootView.findViewById(R.id.filterText);
		roleSpinner = (Spinner) rootView.findViewById(R.id.rlframe);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		((ViewGroup) rootView.getParent()).removeView(rootView);
		destroyed = true;
	}

	protected void onRefresh() {
		new SearchRefreshThread(this).start();
	}

	protected void loadMore() {
		// Requests the next 20 after the loaded rows, e.g. with 20 users it asks for 21 to 40
		// using the current keyword and mode.
		queryUsers(users.size() + 1, users.size() + 20,
				keyword, searchMode);
	}

	protected void refresh() {
		new RefreshThread(this).start();
	}

	private void initData() {
		app = (StoneApplication) getActivity().getApplication();
		// When the query returns null the spinner gets no adapter, so role mode has nothing to
		// pick.
		roles = ActiveRecordHelper.getInstance().queryList(StoneRole.class, "",
				new Object[] { "" });
		if (roles != null) {
			String[] spinnerItems = new String[roles.size()];
			for (int i = 0; i < spinnerItems.length; i++) {
				spinnerItems[i] = roles.get(i).getRoleName();
			}
			ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(
					getActivity(), android.R.layout.simple_spinner_item,
					spinnerItems);
			spinnerAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			roleSpinner.setAdapter(spinnerAdapter);
		}
		adapter = new SearchUserAdapter(this);
		listView.setAdapter(adapter);
		// Loads an unfiltered first page as soon as the view is built.
		searchAll();
	}

	final void setSearchMode(int id) {
		searchMode = id;
		// An id other than 1–3 leaves the label text null.
		String text = null;
		switch (id) {
		case 1:
			text = "按账户";
			break;
		case 2:
			text = "按名称";
			break;
		case 3:
			text = "按角色";
			break;
		}
		// Role mode shows only the spinner; the other modes show only the text field.
		roleSpinner.setVisibility(searchMode == 3 ? View.VISIBLE : View.GONE);
		searchEdit.setVisibility(searchMode == 3 ? View.GONE : View.VISIBLE);
		searchEdit.clearFocus();
		filterText.setText(text);
		filterPopup.dismiss();
	}

	final void showFilterPopup(View view) {
		// The popup is built on first use, and its width comes from the anchor view as it was at
		// that moment.
		if (filterPopup == null) {
			createPopup(view);
		}
		filterPopup.showAsDropDown(view);
		filterText.setSelected(true);
	}

	@SuppressLint("InflateParams")
	private void createPopup(View view) {
		View popupView = getActivity().getLayoutInflater().inflate(
				R.layout.search_filter, null);
		popupView.findViewById(R.id.filterSearch1).setOnClickListener(
				new SearchFilterOneClickListener(this));
		popupView.findViewById(R.id.filterSearch2).setOnClickListener(
				new SearchFilterTwoClickListener(this));
		popupView.findViewById(R.id.filterSearch3).setOnClickListener(
				new SearchFilterThreeClickListener(this));
		filterPopup = new PopupWindow(popupView, view.getWidth(),
				DensityUtils.dp2px(getActivity(), 96));
		filterPopup.setOnDismissListener(new SearchPopupDismissListener(this));
		filterPopup.setOutsideTouchable(true);
		filterPopup.setFocusable(true);
		// Setting a background drawable is what lets the outside-touch setting dismiss the popup
		// on older Android versions.
		filterPopup.setBackgroundDrawable(new BitmapDrawable());
		filterPopup.update();
	}

	final void search() {
		// Shows the progress view before the request; the `IndexedUserWrapper` handler below is
		// one place that dismisses it.
		getBasicActivity().showProgressView();
		doSearch();
	}

	final void doSearch() {
		searching = true;
		completed = false;
		keyword = searchEdit.getText().toString();
		// An empty keyword outside role mode falls back to the unfiltered mode-0 search.
		if (keyword.equals("") && searchMode != 3) {
			searchAll();
			return;
		}
		if (searchMode == 3) {
			// In role mode the keyword sent is the code of the selected role, not its display
			// name.
			keyword = roles.get(roleSpinner.getSelectedItemPosition())
					.getRoleCode();
		}
		queryUsers(ServerApi.defaultStartIndex, ServerApi.pageSize, keyword,
				searchMode);
	}

	public void searchAll() {
		searching = true;
		completed = false;
		queryUsers(ServerApi.defaultStartIndex, ServerApi.pageSize, "", 0);
	}

	private void queryUsers(int from, int to, String key, int searchMode) {
		// The handler also receives the key, so it knows which query produced each response.
		ServerApi.getInstance().getUsers(from, to, key, searchMode,
				new SearchResponseHandler(this, key));
	}

	final void animateRemove(StoneUser user) {
		int height = 0;
		int firstPosition = listView.getFirstVisiblePosition();
		// The list's child views cover only the visible rows, shifted by one; e.g.
		// `selectedPosition` 5 with first visible position 2 gives child 4.
		int itemIndex = selectedPosition + 1 - firstPosition;
		View itemView = listView.getChildAt(itemIndex);
		// If the row is off screen there is nothing to animate, so the user is removed at once.
		if (itemView == null) {
			users.remove(user);
			adapter.notifyDataSetChanged();
			return;
		}
		height = itemView.getHeight();
		// Collapse the row of the removed user to zero height
		ViewGroup.LayoutParams lp = itemView.getLayoutParams();
		// Pins the current pixel height so the animator has a fixed starting point while the row
		// is made invisible.
		lp.height = height;
		itemView.setAlpha(0f);
		itemView.requestLayout();
		ObjectAnimator animator = ObjectAnimator.ofInt(new AnimatorObj(
				itemView), "height", 0);
		// The listener gets the view and its original height so the row can be handled once the
		// collapse ends.
		animator.addListener(new SearchItemRemoveListener(this, itemView,
				height));
		animator.setDuration(400).start();

	}

	protected void openEditUser(StoneUser user) {
		Intent intent = new Intent(getActivity(), EditUserActivity.class);
		intent.putExtra(UserInfoActivity.userExtraKey, user);
		startActivity(intent);
	}

	private void confirmDelete() {
		DialogUtils.getInstance().showMessage(getActivity(), "提示", "确定删除该账户吗？",
				new SearchDeleteClickListener(this));
	}

	/**
	 * Compares the stored code of the signed-in user with the target and blocks deleting oneself
	 * before asking for confirmation.
	 */
	protected void deleteUser(StoneUser user) {
		String myUserCode = PreferencesHelper.getInstance().getUserCode(
				getActivity());
		if (user.getUserCode().equals(myUserCode)) {
			showToast("不可以删除自己");
			return;
		}
		confirmDelete();
	}

	@Subscribe
	public void onEventMainThread(IndexedUserWrapper userWrapper) {
		// Index 2 replaces the user with the same user code and dismisses the progress view, even
		// when the list is empty. Index 1 inserts the user at the top. Any other index does
		// nothing.
		if (userWrapper.index == 2) {
			((BasicActivity) getActivity()).dismissProgressView();
			if (users == null || users.size() == 0)
				return;
			StoneUser u = userWrapper.user;
			for (int i = 0; i < users.size(); i++) {
				StoneUser u1 = users.get(i);
				if (u.getUserCode().equals(u1.getUserCode())) {
					users.set(i, u);
					adapter.notifyDataSetChanged();
					return;
				}
			}
		}
		// Add
		if (userWrapper.index == 1) {
			users.add(0, userWrapper.user);
			adapter.notifyDataSetChanged();
		}
	}
}
