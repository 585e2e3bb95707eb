/*
 * Supplies the rows of the tie list screen straight from the activity's tieList. The count and the
 * row data are read live, so replacing or reloading tieList and calling notifyDataSetChanged is
 * enough to update the list. Each row shows an image, block number, tie number, storage location,
 * piece count, total area in square metres and a lock sign.
 */
package com.ixrelio.www.storeoption.plate;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.contentobj.StonePlateByTie;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ImageLoader;
import com.ixrelio.www.utils.NumberFormatUtil;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.ViewFinder;

import com.ixrelio.www.api.AppSettings;

class PlateTieAdapter extends BaseAdapter {

    final PlateListByTieActivity activity;

    PlateTieAdapter(PlateListByTieActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // tieList is read on every call, so TieSearchListener can swap in a new list and only
        // needs to notify.
        return activity.tieList.size();
    }

    @Override
    public Object getItem(int position) {
        // No item is returned here; callers read ties from activity.tieList by index instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The element is cast to StonePlateByTie, so tieList must hold only that type.
        StonePlateByTie data = (StonePlateByTie) activity.tieList.get(position);
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.plate_tie_item, null);
        }
        final ImageView imgv = ViewFinder.findCachedView(view, R.id.plate_image);
        final ImageView lockImg = ViewFinder.findCachedView(view, R.id.plate_lock_image);
        imgv.setVisibility(View.VISIBLE);
        TextView numberText = ViewFinder.findCachedView(view, R.id.plate_id);
        final TextView orderText = ViewFinder.findCachedView(view, R.id.plate_size);
        final TextView quantityText = ViewFinder.findCachedView(view, R.id.plate_num);
        final TextView boardText = ViewFinder.findCachedView(view, R.id.plate_square);
        TextView hugeNumberText = ViewFinder.findCachedView(view, R.id.plate_tie);
        hugeNumberText.setText("荒料号:" + data.getBlockId());

        // Fall back to the material's image when the tie has no own url
        if (data.getUrl().equals("") || data.getUrl().equals("null")) {
            // The material is looked up by the tie's material code, and with no match the image
            // gets no url and shows the placeholder drawable.
            StoneMaterial mate = ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class, "materialCode=?", data.getMaterielCode());
            if (mate != null)
                ImageLoader.with(activity)
                        .setUrl(mate.getImageUrl())
                        .size(84, 84)
                        .placeholder(R.drawable.default_no_icon)
                        .into(imgv);
            else
                ImageLoader.with(activity)
                        .setUrl("")
                        .size(84, 84)
                        .placeholder(R.drawable.default_no_icon)
                        .into(imgv);
        } else {
            ImageLoader.with(activity)
                    .setUrl(data.getUrl())
                    .size(84, 84)
                    .placeholder(R.drawable.default_no_icon)
                    .into(imgv);
        }

        // A user tie id stored as the text "null" shows the not-filled label.
        numberText.setText("匝号:" + (data.getUserTieId().equals("null") ? "未填写" : data.getUserTieId()));
        orderText.setText("存放货位:" + data.getStorageName());


        quantityText.setText("总数:" + data.getMaterielNum() + "片");
        // The stored area is divided by the unit factor that AppSettings returns for square metres
        // and formatted with 2 as the digit count before the unit is appended.
        boardText.setText("总面积:" + NumberFormatUtil.getInstance().formatNumber(data.getMaterielArea() / AppSettings.getInstance().getUnitFactor("平方米"),2) + "m\u00B2");

        // Partial lock is tested first, so a tie flagged both partly and fully locked shows the
        // partial sign.
        if (data.isPartLock()) {
            lockImg.setVisibility(View.VISIBLE);
            lockImg.setImageResource(R.drawable.part_locked_sign);
        } else if (data.isAllLock()) {
            lockImg.setVisibility(View.VISIBLE);
            lockImg.setImageResource(R.drawable.locked_sign);
        } else {
            // The sign is hidden for unlocked ties so a recycled row does not keep a previous
            // tie's lock image.
            lockImg.setVisibility(View.GONE);
        }

        return view;
    }
}
