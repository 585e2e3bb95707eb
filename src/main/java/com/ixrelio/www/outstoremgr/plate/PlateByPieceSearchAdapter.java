/*
 * Binds each row of the plate-by-piece search list to one StonePlateByTieTemp taken by position
 * from the activity's plateList. For each row it fills in the image, customer tie number, material
 * name, storage slot, remaining piece count, total area and lock icon. The activity owns the list
 * and the area formatting, so this adapter only reads shared state and never changes it.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.contentobj.StonePlateByTieTemp;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.ImageLoader;
import com.ixrelio.www.utils.ViewFinder;

class PlateByPieceSearchAdapter extends BaseAdapter {
    final PlateByPieceSearchListActivity activity;
    PlateByPieceSearchAdapter(PlateByPieceSearchListActivity a){
        this.activity=a;
    }
    @Override
    public int getCount() {
        // The row count follows plateList directly, so the activity must call notifyDataSetChanged
        // after it adds to or clears that list.
        return activity.plateList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns no item object; getView and other callers read plateList by position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    @SuppressLint("InflateParams")
    public View getView(int position, View convertView, ViewGroup parent) {
        // 获取board信息
        final StonePlateByTieTemp board = activity.plateList.get(position);

        // 初始化View
        if (convertView == null) {
            // A new row is inflated only when no recycled view is offered, so every field below
            // must be reset on each bind or a recycled row would show stale values.
            convertView = activity.getLayoutInflater().inflate(R.layout.list_item_plate_by_tie,
                    null);
        }
        final ImageView plateImage = ViewFinder.findCachedView(convertView,
                R.id.list_item_plate_by_tie_imageview);
        ImageView plateLock = ViewFinder.findCachedView(convertView,
                R.id.list_item_plate_by_tie_lock);
        // The image and name are forced visible on each bind, so a recycled row always shows them
        // whatever state it was left in.
        plateImage.setVisibility(View.VISIBLE);
        TextView plateId = ViewFinder.findCachedView(convertView, R.id.list_item_plate_by_tie_pieceid);
        TextView name = ViewFinder.findCachedView(convertView, R.id.list_item_plate_by_tie_name);
        name.setVisibility(View.VISIBLE);
        TextView storageView = ViewFinder.findCachedView(convertView,
                R.id.list_item_plate_by_tie_storage);
        TextView countView = ViewFinder.findCachedView(convertView, R.id.list_item_plate_by_tie_count);
        TextView areaView = ViewFinder.findCachedView(convertView, R.id.material_area);
        ImageView rightArrow = ViewFinder.findCachedView(convertView,
                R.id.list_item_plate_by_tie_rightarrow);
        String url = board.getUrl();
        // The server can send an empty URL or the literal text "null" as the URL. In that case the
        // image falls back to the first local StoneMaterial whose materialCode matches this board,
        // and the URL stays unchanged if none is found.
        if(url.equals("") ||url.equals("null")){
            StoneMaterial ma = ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class, "materialCode=?", board.getMaterielCode());
            if(ma != null) {
                url = ma.getImageUrl();
            }
        }
         // Loads the image at 84 by 84 into the row, showing the default drawable until it arrives
         // or when the URL is still empty.
         ImageLoader.with(activity).setUrl(url).size(84, 84).placeholder(R.drawable.kf_image_default).into(plateImage);
        // UI数据
        plateId.setText("客户匝号:" + (board.getUserTieId().equals("null") ? "未填写"
                : board.getUserTieId()));
        name.setText("物料名:" + board.getMaterielName());
        storageView.setText("存放货位:" + (board.getStorageName()));

        // 已按片选择时，总数需扣除已选的片数
        boolean BoardIsSelected = board.isSelectForPiece(); // Board是否已选择板
        // For example, a tie of 10 pieces with 3 already picked by piece shows "总数:7片"; an
        // unpicked tie shows all 10.
        if (BoardIsSelected)
            countView.setText("总数:"
                    + (board.getMaterielNum() - board.getPieceNum()) + "片");
        else
            countView.setText("总数:" + board.getMaterielNum() + "片");

        // formatArea gets the selection flag, the full count, the remaining count and the stored
        // area, so the activity decides which count the area is based on.
        areaView.setText("总面积:"
                + activity.formatArea(BoardIsSelected, board.getMaterielNum(),
                board.getMaterielNum() - board.getPieceNum(),
                board.getMaterielArea()) + "m\u00B2");

        rightArrow.setVisibility(View.VISIBLE);
        // Partial lock is tested before full lock, so a board flagged both ways shows the
        // partial-lock icon.
        if (board.isPartLock()) {
            plateLock.setVisibility(View.VISIBLE);
            plateLock.setImageResource(R.drawable.plate_item_lock2);
        } else if (board.isAllLock()) {
            plateLock.setVisibility(View.VISIBLE);
            plateLock
                    .setImageResource(R.drawable.plate_item_lock);
        } else {
            // Hiding the icon clears a lock icon left on a recycled row by an earlier board.
            plateLock.setVisibility(View.GONE);
        }

        return convertView;
    }
}
