/*
 * Binds processing blocks into rows, each with size figures, a nested tie list, and add-plate,
 * delete and expand controls. On every bind it reuses or creates a TieListAdapter for the block's
 * ties and records it under the block's systemBlockId, so removeTie, addTie and updateTie can
 * reach it later. It also restores the row's expanded state from expandedStates by position.
 * viewMode hides the edit buttons here and in the tie list, and TieItemClickListener reads it to
 * choose which screen a tie tap opens.
 */
package com.ixrelio.www.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.preference.stoneview.MyListView;
import com.ixrelio.contentobj.ProccessBlockResponseInfo.BlockDataInfo;
import com.ixrelio.contentobj.ProccessBlockResponseInfo.BlockDataInfo.TieDataInfo;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.NumberFormatUtil;
import com.ixrelio.www.utils.ViewFinder;

import java.util.HashMap;
import java.util.List;

public class ProcessBlockAdapter extends ArrayAdapterBase<BlockDataInfo> {
	
	/**
	 * Passed to each tie list adapter and to the delete listeners; RemoveBlockClickListener
	 * ignores taps when this is null.
	 */
	final ProccessActionCallback callback;
	boolean viewMode;
	
    public ProcessBlockAdapter(Context context, List<BlockDataInfo> datas, ProccessActionCallback k) {
        super(context, datas);
        callback = k;
    }
    
    /**
     * Maps systemBlockId to the tie adapter most recently bound for that block; rebinding
     * overwrites the entry.
     */
    private HashMap<String, TieListAdapter> tieAdapters = new HashMap<String, TieListAdapter>();
    
    /**
     * Only read in getView, so rows already on screen keep their old buttons until they are bound
     * again.
     */
    public void setViewMode(boolean b){
    	viewMode = b;
    }

    /**
     * Expanded flag per row position; a missing entry means the row is collapsed.
     */
    SparseArray<Boolean> expandedStates = new SparseArray<Boolean>();
    
    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            view = getLayoutInflater().inflate(
                    R.layout.process_dm_item, null);
        }
        TextView blockIdTv = ViewFinder.findCachedView(view, R.id.tv_block_id);
        TextView volumeTv = ViewFinder.findCachedView(view, R.id.tv_block_volume);
        TextView weightTv = ViewFinder.findCachedView(view, R.id.tv_block_weight);
        TextView materialNameTv = ViewFinder.findCachedView(view, R.id.tv_material_name);
        TextView qtyTv = ViewFinder.findCachedView(view, R.id.tv_block_qty);
        TextView areaTv = ViewFinder.findCachedView(view, R.id.tv_block_area);
        MyListView tieListview = ViewFinder.findCachedView(view, R.id.tie_list);
        
        View exparndView = ViewFinder.findCachedView(view, R.id.expand_layout);
        final View deleteIv = ViewFinder.findCachedView(view, R.id.iv_delete);
        final View addPlateIv = ViewFinder.findCachedView(view, R.id.btn_add_plate);
        final TextView expandTv = ViewFinder.findCachedView(view, R.id.tv_expand);
        
        BlockDataInfo buildInfo = getItem(position);
        blockIdTv.setText(buildInfo.getUserBlockId());
        
        // Volume is divided by 1E9 and area by 1E6 before formatting, so a raw volume of
        // 2,500,000,000 becomes 2.5 before the m³ suffix is added.
        volumeTv.setText(NumberFormatUtil.getInstance().formatNumber(buildInfo.getVolume() / 1E9, 3) + "m³");
        weightTv.setText(NumberFormatUtil.getInstance().formatNumber(buildInfo.getWeight(), 0) + "吨");
        materialNameTv.setText(buildInfo.getMaterielName() + buildInfo.getMaterielStyle());
        qtyTv.setText("数量：" + buildInfo.getQty());
        areaTv.setText("面积：" + NumberFormatUtil.getInstance().formatNumber(buildInfo.getArea() / 1E6, 2) + "m²");
        
        if(viewMode){
        	addPlateIv.setVisibility(View.GONE);
        	deleteIv.setVisibility(View.GONE);
        }else{
        	addPlateIv.setVisibility(View.VISIBLE);
        	deleteIv.setVisibility(View.VISIBLE);
        }
        
        // A recycled row keeps its nested list's adapter, so that adapter is reused with this
        // block's ties instead of building a new one. The hide-button flag is set on both paths.
        TieListAdapter adapter = (TieListAdapter) tieListview.getAdapter();
        if (adapter == null) {
            adapter = new TieListAdapter(context, buildInfo.tieDatas, callback);
            adapter.setHideButton(viewMode);
            tieListview.setAdapter(adapter);
        }else{
            adapter.setHideButton(viewMode);
        	adapter.notifyDataSetChanged(buildInfo.tieDatas);
        }
        
        tieAdapters.put(buildInfo.systemBlockId, adapter);
        
        Boolean state = expandedStates.get(position);
        if(state == null){
        	tieListview.setVisibility(View.GONE);
        	expandTv.setText("查看更多");
        }else{
	        if(state){
	        	expandTv.setText("收起");
	        	tieListview.setVisibility(View.VISIBLE);
	        }else{
	        	expandTv.setText("查看更多");
	        	tieListview.setVisibility(View.GONE);
	        }
        }
        
        // Listeners are rebuilt on every bind so they capture this row's block and position rather
        // than those of a recycled row's earlier block.
        exparndView.setOnClickListener(new ExpandClickListener( this, tieListview, expandTv, position));
        tieListview.setOnItemClickListener(new TieItemClickListener(buildInfo, this));
        deleteIv.setOnClickListener(new RemoveBlockClickListener(buildInfo, this));
        addPlateIv.setOnClickListener(new AddPlateClickListener(buildInfo, this));
        expandTv.setOnClickListener(new CollapseClickListener(this, tieListview, expandTv, position));
        return view;
    } 
    
    /**
     * Removes the first element equal to d, then redraws the list.
     */
    public void removeBlock(BlockDataInfo d){
    	datas.remove(d);
    	notifyDataSetChanged();
    }
    
    public void updateBlock(BlockDataInfo d){
    	// Replaces the first element equal to d, as judged by BlockDataInfo.equals, and refreshes
    	// once; if nothing matches, the list is left unchanged.
    	for(int i=0;i<datas.size();i++){
    		if(datas.get(i).equals(d)){
    			datas.set(i, d);
    			notifyDataSetChanged();
    			break;
    		}
    	}
    }
    
    /**
     * 移除一个Tie
     * @param tie
     */
    public void removeTie(TieDataInfo tie){
    	// Uses the tie adapter registered for the tie's block during getView, so that block's row
    	// must have been bound first; addTie and updateTie rely on the same lookup.
    	final String blockId = tie.systemBlockId;
    	tieAdapters.get(blockId).removeItem(tie);
    }
    
    /**
     * 添加一个tie
     * @param tie
     */
    public void addTie(TieDataInfo tie){
    	final String blockId = tie.systemBlockId;
    	tieAdapters.get(blockId).addItem(tie);
    }
    
    /**
     * 更新tie信息
     * @param tie
     */
    public void updateTie(TieDataInfo tie){
    	final String blockId = tie.systemBlockId;
    	tieAdapters.get(blockId).updateItem(tie);
    }
    
    
}
