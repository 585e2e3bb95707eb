/*
 * Holds one piece row's child views, filled once when the row is inflated and kept in its tag.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.widget.CheckBox;
import android.widget.TextView;

class PlateSelectByPieceViewHolder {
    final PlateSelectByPieceActivity activity;
    PlateSelectByPieceViewHolder(PlateSelectByPieceActivity a){
        this.activity=a;
    }
    /**
     * 大板号
     */
    TextView pieceIdView;
    /**
     * 规格
     */
    TextView sizeView;
    /**
     * 存放货位
     */
    TextView storageView;
    /**
     * 该board的选择框
     */
    CheckBox checkBox;

    /**
     * Shows the piece area in square metres.
     */
    TextView areaView;
}
