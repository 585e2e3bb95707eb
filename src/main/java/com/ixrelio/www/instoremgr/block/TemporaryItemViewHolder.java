/*
 * Holds the five views of a temporary item card. They are looked up once when the holder is built,
 * so binding only sets their contents. The ids come from the order_temporary_item layout that
 * TemporaryItemAdapter inflates; an id missing there would leave its field null.
 */
package com.ixrelio.www.instoremgr.block;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.www.R;

public class TemporaryItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnailView;
    public TextView codeView;
    public TextView nameView;
    public TextView volumeView;
    public TextView weightView;

    public TemporaryItemViewHolder(View itemView) {
        super(itemView);
        thumbnailView = (ImageView) itemView.findViewById(R.id.thumbnailId);
        codeView = (TextView) itemView.findViewById(R.id.codeId);
        nameView = (TextView) itemView.findViewById(R.id.nameId);
        volumeView = (TextView) itemView.findViewById(R.id.volumeId);
        weightView = (TextView) itemView.findViewById(R.id.weightId);
    }
}
