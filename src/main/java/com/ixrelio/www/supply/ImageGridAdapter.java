/*
 * Builds the cells of the activity's image grid directly from its images list of local file paths.
 * Each picked image gets a thumbnail with a remove button, and one add-photo tile follows until
 * nine images are reached. RemoveImageListener edits that same list and asks this adapter to
 * redraw.
 */
package com.ixrelio.www.supply;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixrelio.www.R;
import com.ixrelio.www.utils.ImageLoader;

/**
 * 图片适配器
 *
 */
class ImageGridAdapter extends BaseAdapter {

    private static final int MAX_IMAGE_SIZE = 9;

    final AddSupplyOrPurchaseActivity activity;

    ImageGridAdapter(AddSupplyOrPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // No images gives 1 cell, the add tile alone. 1 to 8 images give size plus 1, so 4 images
        // give 5 cells with the add tile at position 4. 9 images give exactly 9 cells and no add
        // tile.
        return activity.images.size() == 0 ? 1
                : activity.images.size() != MAX_IMAGE_SIZE ? activity.images.size() + 1 : MAX_IMAGE_SIZE;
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
        // A fresh view is inflated on every call, and convertView is not reused. Each cell is
        // forced to a square imageSize on a side.
        View v = activity.getLayoutInflater().inflate(
                R.layout.widget_add_image_item, parent, false);
        v.setLayoutParams(new AbsListView.LayoutParams(activity.imageSize, activity.imageSize));
        ImageView thumbnailView = (ImageView) v.findViewById(R.id.iv_thumbnail);
        ImageView removeImage = (ImageView) v.findViewById(R.id.iv_remove);

        if (activity.images.size() == MAX_IMAGE_SIZE) {
            removeImage.setVisibility(View.VISIBLE);
            ImageLoader.with(activity)
                    .setUrl("file://" + activity.images.get(position)).into(thumbnailView);
        } else if (position != activity.images.size() && activity.images.size() != 0) {
            removeImage.setVisibility(View.VISIBLE);
            ImageLoader.with(activity)
                    .setUrl("file://" + activity.images.get(position)).into(thumbnailView);
        } else {
            removeImage.setVisibility(View.GONE);
            thumbnailView
                    .setImageResource(R.drawable.ic_action_add_photo);
        }
        // Every cell gets a remove listener, including the add tile, where the button is hidden.
        removeImage.setOnClickListener(new RemoveImageListener(this, position));
        return v;
    }

}
