/*
 * Binds the activity's pieces list to plate rows, one row per piece. Each row shows the user piece
 * id, storage name, size and area, plus a checkbox wired to a PlateCheckChangeListener for that
 * position. The last bound row and holder are kept in fields, and PlateCheckChangeListener reads
 * the holder through this adapter.
 */
package com.ixrelio.www.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixrelio.contentobj.StonePlateByPieceTemp;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.NumberFormatUtil;

class PlatePieceListAdapter extends BaseAdapter {
    final PlateSelectByInquiryActivity activity;
    View convertView = null;
    PlateItemViewHolder holder = null;

    PlatePieceListAdapter(PlateSelectByInquiryActivity activity) {
        this.activity = activity;
    }

    public int getCount() {
        return this.activity.pieces.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0L;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means a fresh row: it is inflated, its views are looked up once and
        // stored as the tag. A recycled row reuses that tag instead.
        if (convertView == null) {
            this.convertView = activity.getLayoutInflater().inflate(R.layout.item_plate, null);
            this.holder = new PlateItemViewHolder(activity);
            this.holder.pieceIdView = (TextView) this.convertView.findViewById(R.id.piece_code);
            this.holder.storageView = (TextView) this.convertView.findViewById(R.id.store_name);
            this.holder.areaView = (TextView) this.convertView.findViewById(R.id.area);
            this.holder.sizeView = (TextView) this.convertView.findViewById(R.id.size_info);
            this.holder.checkBox = (CheckBox) this.convertView.findViewById(R.id.select_check);
            this.convertView.setTag(this.holder);
        } else {
            this.convertView = convertView;
            this.holder = (PlateItemViewHolder) this.convertView.getTag();
        }
        final StonePlateByPieceTemp p = this.activity.pieces.get(position);
        // A piece id equal to the literal text "null" is shown as a fixed placeholder instead.
        this.holder.pieceIdView.setText(("null".equals(p.getUserPieceId()) ? "未填写" : p.getUserPieceId()));
        this.holder.storageView.setText(p.getStorageName());
        String length = NumberFormatUtil.getInstance().formatNumber(p.getMaterielLength(), 0);
        String width = NumberFormatUtil.getInstance().formatNumber(p.getMaterielWidth(), 0);
        this.holder.sizeView.setText(length + "*" + width + "mm");
        // Area is divided by 1,000,000 before being formatted to two decimals with an m² suffix;
        // e.g. 1,800,000 becomes 1.8 before formatting.
        this.holder.areaView.setText(NumberFormatUtil.getInstance().formatNumber(p.getMaterielArea() / 1000000.0D, 2) + "m²");
        // The old listener is detached before setChecked, so restoring a recycled row's state does
        // not fire a toggle for the piece that row showed before.
        this.holder.checkBox.setOnCheckedChangeListener(null);
        this.holder.checkBox.setChecked(p.isSelect());
        this.holder.checkBox.setOnCheckedChangeListener(new PlateCheckChangeListener(this, p, position));
        return this.convertView;
    }
}
