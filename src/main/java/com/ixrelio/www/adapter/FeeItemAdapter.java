package com.ixrelio.www.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrelio.www.R;
import com.ixrelio.www.plate.FeeItem;
import com.ixrelio.www.utils.NumberFormatUtil;
import com.ixrelio.www.utils.ViewFinder;

import java.util.ArrayList;

/**
 * Rows of fees (name, amount, received or paid) on the in-store and out-store screens. While
 * editable each row shows a delete button, which calls onDeleteItem with the row's position; each
 * screen removes the fee its own way.
 */
public abstract class FeeItemAdapter<T extends FeeItem> extends ArrayAdapterBase<T> implements RowDeleter {
    protected boolean editable = true;

    public FeeItemAdapter(ArrayList<T> items, Activity activity) {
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
            convertView = getLayoutInflater().inflate(R.layout.item_fee_item_data, parent, false);
        }
        T fee = getItem(position);
        ((TextView) ViewFinder.findCachedView(convertView, R.id.tv_fee_name)).setText(fee.getFeeName());
        ((TextView) ViewFinder.findCachedView(convertView, R.id.tv_fee_amount)).setText(
                "￥" + NumberFormatUtil.getInstance().formatNumber(fee.getAmount(), 2));
        ((TextView) ViewFinder.findCachedView(convertView, R.id.tv_fee_type)).setText(fee.isReacive() ? "收入" : "支出");
        View delete = ViewFinder.findCachedView(convertView, R.id.iv_delete);
        delete.setVisibility(editable ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(new RowDeleteClickListener(this, position));
        return convertView;
    }
}
