/*
 * Lists a MoveTiePlateFragment's pieces with a checkbox on each row, reading both the pieces and
 * their check states from that fragment. For that reason checked must have an entry for every
 * index of pieces. Rows are inflated once, their views are cached in a PieceViewHolder stored as
 * the tag, and the rows are rebound on reuse.
 */
package com.ixrelio.www.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.StonePlateByPiece;
import com.ixrelio.www.R;

/**
 * Name：PieceListAdapter <br/>
 */
class PieceListAdapter extends BaseAdapter {
    final MoveTiePlateFragment fragment;

    PieceListAdapter(MoveTiePlateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.pieces.size();
    }

    /**
     * getItem and getItemId return fixed values, so row data has to come from fragment.pieces and
     * not through the adapter.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StonePlateByPiece piece = fragment.pieces.get(position);
        // Only a new row is inflated and has its views looked up; a recycled row reuses the holder
        // saved in its tag.
        if (convertView == null) {
            convertView = fragment.getActivity().getLayoutInflater().inflate(R.layout.item_piece_list, null);
            TextView pieceIdText = (TextView) convertView.findViewById(R.id.piece_id);
            TextView locationText = (TextView) convertView.findViewById(R.id.piece_location);
            CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            ImageView arrowImage = (ImageView) convertView.findViewById(R.id.arrow_image);
            ImageView photoImage = (ImageView) convertView.findViewById(R.id.photo_image);
            PieceViewHolder holder = new PieceViewHolder(fragment, pieceIdText, locationText, checkBox, arrowImage, photoImage);
            convertView.setTag(holder);
        }
        PieceViewHolder holder = (PieceViewHolder) convertView.getTag();
        holder.pieceIdView.setText("片号:" + piece.getUserPieceId());
        holder.locationView.setText("位置:" + piece.getStoreName() + "-" + piece.getStorageName());
        holder.badgeView.setVisibility(View.GONE);

        // The old listener is removed before setChecked. Otherwise, restoring a recycled row's
        // state would fire the previous row's PieceCheckListener and write into the wrong index.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setVisibility(View.VISIBLE);
        holder.checkBox.setChecked(fragment.checked.get(position));
        holder.checkBox.setOnCheckedChangeListener(new PieceCheckListener(this, position));
        return convertView;
    }
}
