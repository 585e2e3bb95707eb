package com.ixrelio.www.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrelio.www.R;
import com.ixrelio.www.plate.BlockDataProvider;
import com.ixrelio.www.utils.NumberFormatUtil;
import com.ixrelio.www.utils.ViewFinder;

import java.util.ArrayList;

/**
 * Rows of blocks (name, type, status, block number, size and volume) on the in-store and
 * out-store screens. While editable each row shows a delete button, which calls onDeleteItem with
 * the row's position; each screen removes the block its own way.
 */
public abstract class BaseBlockListAdapter<T extends BlockDataProvider> extends ArrayAdapterBase<T> implements RowDeleter {
    protected boolean editable = true;

    public BaseBlockListAdapter(ArrayList<T> items, Activity activity) {
        super(activity, items);
    }

    @Override
    public abstract void onDeleteItem(int position);

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setItems(ArrayList<T> items) {
        datas = items;
    }

    /**
     * Same as setItems.
     */
    public void setData(ArrayList<T> items) {
        setItems(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_block_list_data, parent, false);
        }
        T block = getItem(position);
        ((TextView) ViewFinder.findCachedView(convertView, R.id.tv_block_name)).setText(block.getBlockDataName());
        ((TextView) ViewFinder.findCachedView(convertView, R.id.tv_materiel_type)).setText(block.getBlockDataType());
        ((TextView) ViewFinder.findCachedView(convertView, R.id.tv_materiel_status)).setText(block.getBlockDataStatus());
        ((TextView) ViewFinder.findCachedView(convertView, R.id.tv_block_id)).setText(block.getBlockDataId());
        // sizes are kept in mm and the volume in mm³; the row shows mm and m³
        NumberFormatUtil format = NumberFormatUtil.getInstance();
        ((TextView) ViewFinder.findCachedView(convertView, R.id.tv_materiel_size)).setText(
                format.formatNumber(block.getBlockDataLength(), 0) + "×"
                        + format.formatNumber(block.getBlockDataWidth(), 0) + "×"
                        + format.formatNumber(block.getBlockDataHeight(), 0) + "(mm)");
        ((TextView) ViewFinder.findCachedView(convertView, R.id.tv_volume)).setText(
                format.formatNumber(block.getBlockDataVolume() / 1000000000, 3) + "m³");
        View delete = ViewFinder.findCachedView(convertView, R.id.iv_delete);
        delete.setVisibility(editable ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(new RowDeleteClickListener(this, position));
        return convertView;
    }
}
