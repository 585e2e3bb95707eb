/*
 * Binds each entry of the search activity's tieList to a recycled list row showing an image,
 * customer tie id, material name, storage, piece count, area and lock state. The row's checkbox is
 * restored from the activity's checkedMap, and changes are recorded through SelectionCheckListener
 * into that map and selectedMap. When an entry has no image of its own, the image of the material
 * with the same code is looked up in the local database. Because row views are reused, every
 * visibility, text and checked state is set on each call rather than assumed.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.contentobj.StonePlateByTieTemp;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.ImageLoader;
import com.ixrelio.www.utils.ViewFinder;

class PlateByTieSearchAdapter extends BaseAdapter {
    final PlateByTieSearchListActivity activity;

    PlateByTieSearchAdapter(PlateByTieSearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.tieList.size();
    }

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
    public View getView(final int position, View convertView, ViewGroup parent) {
        StonePlateByTieTemp model = activity.tieList.get(position);

        // A view is inflated only when none is offered for reuse; a reused view still carries the
        // previous position's state, which the steps below overwrite.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.out_plate_list_cell, null);
        }

        ImageView imgV = ViewFinder.findCachedView(convertView, R.id.img_out_plate_item_cover);
        ImageView img = ViewFinder.findCachedView(convertView, R.id.img_out_plate_cell_lock_icon);

        imgV.setVisibility(View.VISIBLE);

        TextView txt2 = ViewFinder.findCachedView(convertView, R.id.txt_out_plate_item_title1);

        final TextView txt3 = ViewFinder.findCachedView(convertView, R.id.txt_out_plate_item_title2);
        txt3.setVisibility(View.VISIBLE);

        TextView txt4 = ViewFinder.findCachedView(convertView, R.id.txt_out_plate_item_title3);
        TextView txt5 = ViewFinder.findCachedView(convertView, R.id.txt_out_plate_item_title4);
        TextView txt6 = ViewFinder.findCachedView(convertView, R.id.txt_out_plate_item_area);
        ImageView txt7 = ViewFinder.findCachedView(convertView, R.id.txt_stock_num_tag);

        CheckBox selectIcon = ViewFinder.findCachedView(convertView, R.id.select_tie_item);

        String url = model.getUrl();

        // no own image: fall back to the material's image
        if (url.equals("") || url.equals("null")) {
            ActiveRecordHelper helper = ActiveRecordHelper.getInstance();
            // The lookup matches materialCode to the entry's materiel code; if no material is
            // found, url keeps its empty or "null" value.
            StoneMaterial material = helper.queryFirst(StoneMaterial.class, "materialCode=?", new Object[]{model.getMaterielCode()});
            if (material != null) {
                url = material.getImageUrl();
            }
        }

        // The old listener is detached before setChecked, so restoring a reused row's state cannot
        // fire the previous position's SelectionCheckListener and change selectedMap or checkedMap
        // for the wrong row.
        selectIcon.setOnCheckedChangeListener(null);

        // A null map or a missing position both show unchecked, and unchecking removes the key, so
        // an absent key always means unchecked.
        if (activity.checkedMap != null && activity.checkedMap.containsKey(position)) {
            selectIcon.setChecked(activity.checkedMap.get(position));
        } else {
            selectIcon.setChecked(false);
        }

        ImageLoader.with(activity)
                .setUrl(url)
                .size(84, 84)
                .placeholder(R.drawable.no_image)
                .into(imgV);

        // The literal string "null" counts as not filled in; the id itself must be non-null,
        // because equals is called on it.
        String tieId = model.getUserTieId().equals("null") ? "未填写" : model.getUserTieId();
        txt2.setText("\u5ba2\u6237\u531d\u53f7:" + tieId);

        txt3.setText("物料名:" + model.getMaterielName());

        String storage = model.getStorageName();
        // Both an empty name and the literal "null" show the not-filled text.
        if (TextUtils.isEmpty(storage) || storage.equals("null")) {
            txt4.setText("未填写");
        } else {
            txt4.setText(storage);
        }
        boolean isPiece = model.isSelectForPiece();
        String text;
        // In piece mode the remaining count is shown; for example, materielNum 10 with pieceNum 3
        // shows 7 pieces, while the other mode shows all 10.
        if (isPiece) {
            text = "总数:" + (model.getMaterielNum() - model.getPieceNum()) + "片";
        } else {
            text = "总数:" + model.getMaterielNum() + "片";
        }

        txt5.setText(text);

        // formatArea receives both the full and the remaining count plus the area, and uses
        // isPiece to choose between them.
        txt6.setText("总面积:" + activity.formatArea(isPiece, model.getMaterielNum(), model.getMaterielNum() - model.getPieceNum(), model.getMaterielArea()) + "m\u00B2");

        txt7.setVisibility(View.GONE);

        // A partial lock takes precedence over a full lock for the icon; with neither lock set,
        // the icon is hidden.
        if (model.isPartLock()) {
            img.setVisibility(View.VISIBLE);
            img.setImageResource(R.drawable.tie_pic_part_lock);
        } else {
            if (model.isAllLock()) {
                img.setVisibility(View.VISIBLE);
                img.setImageResource(R.drawable.tie_list_lock_icon);
            } else {
                img.setVisibility(View.GONE);
            }
        }

        selectIcon.setVisibility(View.VISIBLE);
        // The new listener is attached only after the checked state is restored, and it captures
        // this position and model.
        selectIcon.setOnCheckedChangeListener(new SelectionCheckListener(this, position, model));

        return convertView;
    }
}
