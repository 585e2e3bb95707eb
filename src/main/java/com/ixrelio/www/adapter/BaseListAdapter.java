package com.ixrelio.www.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrelio.www.R;
import com.ixrelio.www.plate.PlateData;
import com.ixrelio.www.utils.NumberFormatUtil;
import com.ixrelio.www.utils.ViewFinder;

import java.util.ArrayList;

/**
 * Rows of plate ties (name, type, status, tie number, size, pieces and area) on the plate in-store
 * and out-store screens. While editable each row shows a delete button, which calls onDeleteItem
 * with the row's position; each screen removes the tie its own way.
 */
public abstract class BaseListAdapter<T extends PlateData> extends ArrayAdapterBase<T> implements RowDeleter {
    protected boolean editable = true;

    public BaseListAdapter(ArrayList<T> items, Activity activity) {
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
            convertView = getLayoutInflater().inflate(R.layout.item_plate_list_data, parent, false);
        }
        T plate = getItem(position);
        ((TextView) ViewFinder.findCachedView(convertView, R.id.tv_plate_name)).setText(plate.getPlateDataName());
        ((TextView) ViewFinder.findCachedView(convertView, R.id.tv_materiel_type)).setText(plate.getPlateDataType());
        ((TextView) ViewFinder.findCachedView(convertView, R.id.tv_materiel_status)).setText(plate.getPlateDataStatus());
        ((TextView) ViewFinder.findCachedView(convertView, R.id.tv_tie_id)).setText(plate.getPlateDataTieId());
        // sizes are kept in mm and the area in mm²; the row shows mm and m²
        NumberFormatUtil format = NumberFormatUtil.getInstance();
        ((TextView) ViewFinder.findCachedView(convertView, R.id.tv_materiel_size)).setText(
                format.formatNumber(plate.getLength(), 0) + "×"
                        + format.formatNumber(plate.getWidth(), 0) + "(mm)");
        ((TextView) ViewFinder.findCachedView(convertView, R.id.tv_piece_num)).setText(plate.getPlateDataPieceNum() + "片");
        ((TextView) ViewFinder.findCachedView(convertView, R.id.tv_area)).setText(
                format.formatNumber(plate.getPlateDataArea() / 1000000, 2) + "m²");
        View delete = ViewFinder.findCachedView(convertView, R.id.iv_delete);
        delete.setVisibility(editable ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(new RowDeleteClickListener(this, position));
        return convertView;
    }
}
