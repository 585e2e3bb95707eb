package dortevo.framework.dialog;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * The cells of an ImagePicker: the camera first (when allowed), then the pictures, a ticked one
 * marked with its order.
 */
class ImageGridAdapter extends BaseAdapter {

    final ImagePicker picker;

    ImageGridAdapter(ImagePicker picker) {
        this.picker = picker;
    }

    @Override
    public int getCount() {
        return picker.cameraCells() + picker.images.size();
    }

    @Override
    public Object getItem(int position) {
        return position < picker.cameraCells() ? null : picker.images.get(position - picker.cameraCells());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : ViewGroup.LayoutParams.WRAP_CONTENT;
        FrameLayout cell = new FrameLayout(parent.getContext());
        cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        if (position < picker.cameraCells()) {
            TextView camera = new TextView(parent.getContext());
            camera.setText("拍照");
            camera.setGravity(Gravity.CENTER);
            camera.setBackgroundColor(Color.LTGRAY);
            cell.addView(camera, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return cell;
        }
        String path = (String) getItem(position);
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(picker).load(new File(path)).into(image);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        int order = picker.selected.indexOf(path);
        if (order >= 0) {
            TextView mark = new TextView(parent.getContext());
            mark.setText(String.valueOf(order + 1));
            mark.setTextColor(Color.WHITE);
            mark.setBackgroundColor(0xFF1C99E6);
            mark.setGravity(Gravity.CENTER);
            cell.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        return cell;
    }
}
