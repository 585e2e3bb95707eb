/*
 * Shows the paged fee entries of one block-processing record on top of NotesFragment's list
 * machinery, which calls onPageScrolled, refreshData and loadData. The record comes from the
 * "DATA" argument set by newInstance and is read in initAdapter; without it the page only
 * dismisses the progress view. Fetched JSON is handed to AsyncLoader through parseFees, a long
 * press deletes an entry after confirmation, and EventBus events insert or replace entries while
 * the page is shown.
 */
package com.ixrelio.www.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixrelio.contentobj.BlockProccessResponseInfo;
import com.ixrelio.contentobj.BlockProccessResponseInfo.DataInfo.StoneBlockProcessMainList;
import com.ixrelio.contentobj.StoneFeeList;
import com.ixrelio.www.adapter.FeeListAdapter;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.event.FeeListWrapper;
import com.ixrelio.www.utils.AsyncLoader;
import com.ixrelio.www.utils.DialogUtils;

import de.greenrobot.event.Subscribe;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BlockProccessFeeFragment extends NotesFragment
{
	BlockProccessResponseInfo.DataInfo.StoneBlockProcessMainList mainList;
	FeeListAdapter feeAdapter;
	ArrayList<StoneFeeList> feeList = new ArrayList<StoneFeeList>();

	public static BlockProccessFeeFragment newInstance(
			StoneBlockProcessMainList mainList)
	{
		Bundle bundle = new Bundle();
		bundle.putParcelable("DATA", mainList);
		BlockProccessFeeFragment fragment = new BlockProccessFeeFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected void onInvisible()
	{
	}

	@Override
	protected void onPageScrolled(int start, int end)
	{
		// A null record leaves nothing to query, so only the progress view is closed.
		if (mainList == null) {
			getBasicActivity().dismissProgressView();
		} else {
			ServerApi.getInstance().getBlMachiningFre(start, end,
					mainList.getProccessListId(),
					new BlockProccessFeeResponseCallback(this));
		}
	}

	@Override
	protected void refreshData()
	{
		// Asks for the 20 entries after those already held; with 20 held it requests 21 to 40.
		onPageScrolled(feeList.size() + 1, feeList.size()
				+ 20);
	}

	@Override
	protected void loadData()
	{
		onPageScrolled(1, 20);
	}

	@Override
	public void initAdapter()
	{
		// Only pulling from the top of the list is enabled.
		pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		emptyView.setText("还没有添加费用");
		mainList = getArguments().getParcelable("DATA");

		feeAdapter = new FeeListAdapter(getActivity(), feeList);
		// 8 is the value of View.GONE.
		feeAdapter.setIndicatorVisibility(8);
		refreshableListView.setAdapter(feeAdapter);
		refreshableListView
				.setOnItemClickListener(new BlockProccessFeeItemClickListener(
	                    this));
		refreshableListView
				.setOnItemLongClickListener(new FeeItemLongClickListener(this));
	}

	final void confirmDeleteFee(int position)
	{
		StoneFeeList feeInfo = feeList.get(position);
		DialogUtils.getInstance().showMessage(getActivity(),
				"提示",
				"是否删除该费用信息？",
				new FeeCancelClickListener(this, feeInfo, position));
	}

	/**
	 * position must still point at the entry shown in the dialog, because the entry is removed by
	 * index; a JSON error is only logged and leaves the list unchanged.
	 */
	final void handleDeleteResult(int position, String result)
	{
		try {
			JSONObject jsonObj = new JSONObject(result);
			boolean isSuccess = jsonObj.getBoolean("Result");
			if (isSuccess) {
				showToast("删除成功");
				feeList.remove(position);
				feeAdapter.notifyDataSetChanged();
			} else {
				String errorMessage = jsonObj.getString("MSG_CODE");
				getBasicActivity().onErrorResult(errorMessage);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	protected void parseFees(final String result)
	{
		FeeListCallback callback = new FeeListCallback(this);
		// Parsing is delegated to AsyncLoader, which reports through FeeListCallback.
		AsyncLoader.fetch(result, callback, 1, StoneFeeList.class);
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
		try {
			// After detach, the support Fragment's private child-manager field is set to null by
			// reflection so a later attach creates a new one; if no field has that name, a
			// RuntimeException is thrown.
			Field childFragmentManager = Fragment.class
					.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);
		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public void setMainList(StoneBlockProcessMainList mainList)
	{
		this.mainList = mainList;
	}

	public void reload()
	{
		// refreshing is inherited from NotesFragment; a reload always restarts at entry 1.
		refreshing = true;
		onPageScrolled(1, 20);
	}

	@Subscribe
	public void onEventMainThread(FeeListWrapper feeWrapper)
	{
		// loading inserts the entry at the top, and loaded replaces the first entry with the same
		// main-list id; when both are set, the entry just inserted at index 0 is the one matched
		// and replaced.
		if (feeWrapper.loading) {
			feeList.add(0, feeWrapper.feeList);
		}

		if (feeWrapper.loaded) {
			String loadId = feeWrapper.feeList.getMainListId();
			for (int index = 0; index < feeList.size(); index++) {
				StoneFeeList feeInfo = feeList.get(index);
				if (feeInfo.getMainListId().equals(loadId)) {
					feeList.set(index, feeWrapper.feeList);
					break;
				}
			}
		}
		feeAdapter.notifyDataSetChanged();
	}

	public void clearFees()
	{
		feeList.clear();
		// Clearing the inherited loadStarted flag lets the loading logic fetch again; the null
		// check covers calls made before initAdapter has created the adapter.
		loadStarted = false;
		if (feeAdapter != null) {
			feeAdapter.notifyDataSetChanged();
		}
	}
}
