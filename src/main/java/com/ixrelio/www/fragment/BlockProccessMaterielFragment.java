/*
 * Lists the raw blocks of one block-processing record together with their ties, using
 * NotesFragment's paging hooks and the "DATA" record from newInstance. The adapter's view mode
 * follows the record's completed state, both when initAdapter reads the record and when
 * setMainList replaces it. The adapter reports tie and block delete actions through
 * ProccessActionCallback, and each one is answered with a confirmation dialog. Tie events from
 * EventBus add or update a tie in the adapter and then fetch that block's process data from the
 * server again.
 */
package com.ixrelio.www.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixrelio.contentobj.BlockProccessResponseInfo;
import com.ixrelio.contentobj.BlockProccessResponseInfo.DataInfo.StoneBlockProcessMainList;
import com.ixrelio.contentobj.ProccessBlockResponseInfo;
import com.ixrelio.contentobj.ProccessBlockResponseInfo.BlockDataInfo;
import com.ixrelio.contentobj.ProccessBlockResponseInfo.BlockDataInfo.TieDataInfo;
import com.ixrelio.www.adapter.ProccessActionCallback;
import com.ixrelio.www.adapter.ProcessBlockAdapter;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.event.TieDataWrapper;
import com.ixrelio.www.utils.DialogUtils;

import de.greenrobot.event.Subscribe;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class BlockProccessMaterielFragment extends NotesFragment implements ProccessActionCallback
{
    ProcessBlockAdapter materielAdapter;
    ArrayList<ProccessBlockResponseInfo.BlockDataInfo> materielList = new ArrayList<ProccessBlockResponseInfo.BlockDataInfo>();
    ProccessBlockResponseInfo processInfo;
    BlockProccessResponseInfo.DataInfo.StoneBlockProcessMainList mainList;

    public static BlockProccessMaterielFragment newInstance(StoneBlockProcessMainList mainList)
    {
        Bundle args = new Bundle();
        args.putParcelable("DATA", mainList);
        BlockProccessMaterielFragment fragment = new BlockProccessMaterielFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInvisible()
    {
    }

    @Override
    protected void onPageScrolled(int start, int end)
    {
        // Without a record there is nothing to request, so only the progress view is closed.
        if (mainList == null) {
            getBasicActivity().dismissProgressView();
        } else {
            ServerApi.getInstance().getBlMachiningBlDet(start, end,
                    mainList.getProccessListId(),
                    new MaterielResponseCallback(this));
        }
    }

    @Override
    protected void refreshData()
    {
        // Requests the next 20 after the blocks already held; with 15 held it requests 16 to 35.
        onPageScrolled(materielList.size() + 1, materielList.size()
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
        emptyView.setText("还没有添加原料");

        mainList = getArguments().getParcelable("DATA");
        materielAdapter = new ProcessBlockAdapter(getActivity(), materielList,
                this);
        // Without a record the adapter keeps its default view mode.
        if (mainList != null) {
            materielAdapter.setViewMode(mainList.isCompleted());
        }
        refreshableListView.setAdapter(materielAdapter);
    }

    protected void processInBackground(final String result)
    {
        // Parsing runs on a separate thread, not on the caller's thread.
        JsonParseThread thread = new JsonParseThread(this, result);
        thread.start();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Sets the support Fragment's private child-manager field to null after detach so a later
        // attach builds a new one; if no field has that name, this throws a RuntimeException.
        try {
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
        // mainList must not be null once the adapter exists, because isCompleted is called on it.
        if (materielAdapter != null) {
            materielAdapter.setViewMode(mainList.isCompleted());
        }
    }

    public void reload()
    {
        // Marks the request as a refresh and restarts from the first entry.
        refreshing = true;
        onPageScrolled(1, 20);
    }

    @Override
    public void onTieAction(TieDataInfo tie)
    {
        // Tie deletes and block deletes show the same confirmation text; the chosen item is
        // carried in the listener.
        DialogUtils.getInstance().showMessage(getActivity(),
                "提示",
                "是否删除该颗荒料？",
                new TieClickListener(this, tie));
    }

    @Override
    public void onBlockDelete(BlockDataInfo block)
    {
        DialogUtils.getInstance().showMessage(getActivity(),
                "提示",
                "是否删除该颗荒料？",
                new BlockClickListener(this, block));
    }

    @Subscribe
    public void onEventMainThread(TieDataWrapper tieDataWrapper)
    {
        // visible means a new tie is added; otherwise the existing tie is updated in place.
        if (tieDataWrapper.visible) {
            materielAdapter.addTie(tieDataWrapper.tieData);
        } else {
            materielAdapter.updateTie(tieDataWrapper.tieData);
        }

        // After either change, the affected block's process data is fetched again by process id
        // and system block id.
        updateProcess(tieDataWrapper.tieData.processId,
                tieDataWrapper.tieData.systemBlockId);
    }

    final void updateProcess(String proccessId, String systemBlockId)
    {
        ServerApi.getInstance().getBlMachiningExProd(proccessId, systemBlockId,
                new MaterielInfoCallback(this));
    }

    public boolean hasNoTieNumber()
    {
        // Sums tieNumber over all blocks: 2 and 0 give 2, so the result is false, while an empty
        // list sums to 0 and returns true.
        int totalTieNumber = 0;
        for (int index=0; index < materielList.size(); index++) {
            totalTieNumber += materielList.get(index).tieNumber;
        }
        return totalTieNumber == 0;
    }

    public boolean isEmpty()
    {
        // True for a null list or an empty one.
        return materielList == null || materielList.size()==0;
    }
}
