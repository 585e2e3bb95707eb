package dortevo.framework.dialog;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on an ImagePicker cell: the camera cell takes a picture, a picture cell ticks or unticks it.
 */
class ImageGridClickListener implements AdapterView.OnItemClickListener {

    final ImagePicker picker;

    ImageGridClickListener(ImagePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < picker.cameraCells()) {
            picker.takePicture();
        } else {
            picker.toggle(picker.images.get(position - picker.cameraCells()));
        }
    }
}
