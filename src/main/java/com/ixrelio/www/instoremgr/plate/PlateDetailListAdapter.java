/*
 * Supplies the rows of the plate detail list from activity.pieceList, one row per
 * StonePlateInStoreByPieceList, reusing inflated rows through a TiePieceViewHolder kept in each
 * view's tag. Text values that arrive as the literal string "null" are shown as "未填写" (not filled
 * in).
 */
package com.ixrelio.www.instoremgr.plate;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.StonePlateInStoreByPieceList;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.NumberFormatUtil;

class PlateDetailListAdapter extends BaseAdapter {
    final PlateMaterielDetailByTieActivity activity;

    PlateDetailListAdapter(PlateMaterielDetailByTieActivity paramPlateMaterielDetailByTieActivity) {
        this.activity = paramPlateMaterielDetailByTieActivity;
    }

    @Override
    public int getCount() {
        return activity.pieceList.size();
    }

    /**
     * Neither this nor getItemId exposes data: null and 0 are returned, and rows are bound
     * straight from pieceList by position.
     */
    @Override
    public Object getItem(int paramInt) {
        return null;
    }

    @Override
    public long getItemId(int paramInt) {
        return 0L;
    }

    @Override
    @SuppressLint("InflateParams")
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        TiePieceViewHolder locals;
        // A row is inflated only when there is no recycled view; its child views are found once
        // and kept in the holder, so later binds skip findViewById.
        if (paramView == null) {
            // Inflating with a null parent is why the lint warning is suppressed; the root layout
            // parameters from the XML are not applied against the list.
            paramView = activity.getLayoutInflater().inflate(R.layout.item_tie_detail, null);
            TextView localTextView1 = (TextView) paramView.findViewById(R.id.plate_detail_item_material);
            TextView localTextView2 = (TextView) paramView.findViewById(R.id.plate_detail_item_number);
            TextView localTextView3 = (TextView) paramView.findViewById(R.id.plate_detail_item_tie);
            TextView localTextView4 = (TextView) paramView.findViewById(R.id.plate_detail_item_status);
            TextView localTextView5 = (TextView) paramView.findViewById(R.id.plate_detail_item_piece);
            TextView localTextView6 = (TextView) paramView.findViewById(R.id.plate_detail_item_length);
            ImageView localImageView = (ImageView) paramView.findViewById(R.id.plate_detail_item_image);
            locals = new TiePieceViewHolder(activity, localTextView1, localTextView2, localTextView3, localTextView4, localTextView5, localTextView6, localImageView);
            paramView.setTag(locals);
        } else {
            locals = (TiePieceViewHolder) paramView.getTag();
        }
        // Rows are bound from pieceList by the same position range that getCount counts over.
        StonePlateInStoreByPieceList localStonePlateInStoreByPieceList = (StonePlateInStoreByPieceList) activity.pieceList.get(paramInt);
        locals.materialNameView.setText(localStonePlateInStoreByPieceList.getMaterielName());
        String str1 = localStonePlateInStoreByPieceList.getMaterielTypeValue();
        String str2 = "未填写";
        if (!str1.equals("null"))
            str2 = localStonePlateInStoreByPieceList.getMaterielTypeValue();
        locals.materielTypeView.setText(str2);
        String str3 = localStonePlateInStoreByPieceList.getUserTieId();
        String str4 = "未填写";
        if (!str3.equals("null"))
            str4 = localStonePlateInStoreByPieceList.getUserTieId();
        locals.tieIdView.setText(str4);
        locals.statusView.setText(localStonePlateInStoreByPieceList.getMaterielStatus());
        // Area is divided by 1,000,000 to give square metres, e.g. 2,500,000 becomes 2.5, then
        // passed to formatNumber with the argument 2.
        locals.areaView.setText(NumberFormatUtil.getInstance().formatNumber(localStonePlateInStoreByPieceList.getArea() / 1000000.0D, 2) + "m²");
        String str5 = localStonePlateInStoreByPieceList.getUserPieceId();
        String str6 = "未填写";
        if (!str5.equals("null"))
            str6 = localStonePlateInStoreByPieceList.getUserPieceId();
        locals.pieceIdView.setText(str6);
        // The image view is hidden on every bind, recycled rows included.
        locals.pieceImageView.setVisibility(View.GONE);
        return paramView;
    }
}
