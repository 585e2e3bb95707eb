/*
 * Shows a paged list of processing steps for one block-processing record passed in through the
 * fragment arguments, and opens an editor when a row is tapped. initAdapter reads the record from
 * the "DATA" argument and binds a ProcessOptionAdapter to optionList. loadData, refreshData and
 * refresh all go through onPageScrolled, which requests steps for the record's process-list id and
 * hands the reply to an OptionCallback. loadInBackground passes a response string to an
 * OptionLoadThread. ProcessOptionWrapper events are forwarded to the UI thread through
 * OptionChangeRunnable.
 */
package com.ixrelio.www.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixrelio.contentobj.BlockProccessResponseInfo;
import com.ixrelio.contentobj.ProccessOptionResponseInfo;
import com.ixrelio.www.adapter.ProcessOptionAdapter;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.event.ProcessOptionWrapper;
import com.ixrelio.www.outstoremgr.block.AddProccessOptionActivity;

import de.greenrobot.event.Subscribe;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class BlockProccessOptionFragment extends NotesFragment {

    /**
     * Backing list shared with the adapter; clearList empties it in place, so the adapter keeps
     * the same reference.
     */
    ArrayList<ProccessOptionResponseInfo.ProcessOptionData> optionList = new ArrayList<>();
    ProcessOptionAdapter optionAdapter;
    private BlockProccessResponseInfo.DataInfo.StoneBlockProcessMainList mainList;
    ProccessOptionResponseInfo optionResponse;

    /**
     * Stores the record under the "DATA" key that initAdapter reads back.
     */
    public static BlockProccessOptionFragment newInstance(BlockProccessResponseInfo.DataInfo.StoneBlockProcessMainList data) {
        Bundle args = new Bundle();
        args.putParcelable("DATA", data);
        BlockProccessOptionFragment fragment = new BlockProccessOptionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected void onPageScrolled(int pageIndex, int pageSize) {
        // With no record there is no process-list id to query, so only the progress indicator is
        // hidden and nothing is requested.
        if (mainList == null) {
            getBasicActivity().dismissProgressView();
            return;
        }

        ServerApi.getInstance().getBlMachiningSteps(pageIndex, pageSize, mainList.getProccessListId(), new OptionCallback(this));
    }

    @Override
    protected void refreshData() {
        // Asks for the slice after what is already held: with 40 items loaded this calls
        // onPageScrolled(41, 60).
        onPageScrolled(optionList.size() + 1, optionList.size() + 20);
    }

    @Override
    protected void loadData() {
        onPageScrolled(1, 20);
    }

    @Override
    public void initAdapter() {
        emptyView.setText("还没有添加工序");
        // Any value given earlier through setMainList is overwritten here by the argument.
        mainList = getArguments().getParcelable("DATA");

        optionAdapter = new ProcessOptionAdapter(getActivity(), optionList);
        refreshableListView.setAdapter(optionAdapter);

        refreshableListView.setOnItemClickListener(new OptionItemClickListener(this));
    }

    protected void openOptionEditor(int pos) {
        Intent intent = new Intent(getActivity(), AddProccessOptionActivity.class);
        intent.putExtra("MAIN_DATA", mainList);
        // pos is used directly as an index into optionList, so it has to lie within that list's
        // bounds.
        intent.putExtra("DATA", optionList.get(pos));
        startActivity(intent);
    }

    protected void loadInBackground(final String response) {
        new OptionLoadThread(this, response).start();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drop the cached child FragmentManager so a re-attached fragment gets a fresh one
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }


    public void setMainList(BlockProccessResponseInfo.DataInfo.StoneBlockProcessMainList data) {
        this.mainList = data;
    }

    public void refresh() {
        // Sets the inherited refreshing flag, then reloads from the first page with a size of 20.
        refreshing = true;
        onPageScrolled(1, 20);
    }

    @Subscribe
    public void onEventMainThread(ProcessOptionWrapper event) {
        // runOnUiThread runs the runnable at once when already on the UI thread and queues it
        // otherwise.
        getActivity().runOnUiThread(new OptionChangeRunnable(this, event));
    }

    public void clearList() {
        optionList.clear();
        // The inherited loadStarted flag is reset together with the data, and the adapter is told
        // so the now empty list is redrawn.
        loadStarted = false;
        optionAdapter.notifyDataSetChanged();
    }


}
