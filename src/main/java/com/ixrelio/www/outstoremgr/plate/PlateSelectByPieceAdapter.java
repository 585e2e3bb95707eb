/*
 * Binds each piece in the activity's pieces list to a row with its number, storage slot, size,
 * area and a checkbox. Check state is kept in the activity's checkedStates map keyed by position.
 * Each bind clears the previous checkbox listener, sets the stored state, and then attaches a
 * fresh PlateSelectByPieceCheckListener for this position.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixrelio.contentobj.StonePlateByPieceTemp;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.NumberFormatUtil;

class PlateSelectByPieceAdapter extends BaseAdapter {
    final PlateSelectByPieceActivity activity;
    PlateSelectByPieceAdapter(PlateSelectByPieceActivity a){
        this.activity=a;
    }
    @Override
    public int getCount() {
        // The row count follows pieces directly, so changes to that list need
        // notifyDataSetChanged.
        return activity.pieces.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Holder views are looked up once at inflation and stored in the row's tag, so recycled
        // rows reuse them without searching again.
        PlateSelectByPieceViewHolder holder = null;

        //ItemView
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.list_item_plate_select_by_piece, null);
            holder = new PlateSelectByPieceViewHolder(activity);
            holder.pieceIdView = (TextView) convertView.findViewById(R.id.fragment_plate_select_piece_piece_id);//大板号
            holder.storageView = (TextView) convertView.findViewById(R.id.fragment_plate_select_storage);
            holder.areaView = (TextView)convertView.findViewById(R.id.material_area);
            holder.sizeView = (TextView) convertView.findViewById(R.id.fragment_plate_select_size);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.fragment_plate_select_check_box);//选择
            convertView.setTag(holder);
        } else {
            holder = (PlateSelectByPieceViewHolder) convertView.getTag();
        }

        // 对确定的板赋值
        StonePlateByPieceTemp piece = activity.pieces.get(position);
        // The server may send the literal text "null" for a missing piece number or storage slot;
        // both show as "未填写".
        String pieceId = piece.getUserPieceId();
        //大板号
        holder.pieceIdView.setText("null".equals(pieceId) ? "未填写" : pieceId);
        //存放货位
        holder.storageView
                .setText(piece.getStorageName().equals("null") ? "未填写"
                        : piece.getStorageName());
        //长宽取整，单位为毫米
        String heightStr = NumberFormatUtil.getInstance().formatNumber(piece.getMaterielLength(), 0);
        String widthStr = NumberFormatUtil.getInstance().formatNumber(piece.getMaterielWidth(), 0);
        // Length comes first, then width, with no decimals: 2800.4 and 1600 give "2800*1600mm".
        String size = heightStr + "*" + widthStr+"mm";
        holder.sizeView.setText(size);
        // Area is divided by one million and shown to two places: 4480000 becomes "4.48m²".
        String areaStr = NumberFormatUtil.getInstance().formatNumber(piece.getMaterielArea()/1E06, 2);
        holder.areaView.setText(areaStr+"m\u00B2");
        // Removing the old listener first stops setChecked from firing a listener that a recycled
        // row still holds for another position, which would record the wrong row.
        holder.checkBox.setOnCheckedChangeListener(null);
        // A null map or a position missing from it shows as unchecked.
        if (activity.checkedStates != null) {
            if (activity.checkedStates.containsKey(position)) {
                boolean b = activity.checkedStates.get(position);
                holder.checkBox.setChecked(b);
            } else {
                holder.checkBox.setChecked(false);
            }
        } else {
            holder.checkBox.setChecked(false);
        }

        holder.checkBox.setOnCheckedChangeListener(new PlateSelectByPieceCheckListener(this,position));
        return convertView;
    }

}
