package dortevo.framework.dialog;

import android.view.View;

/**
 * The confirm button of an ImagePicker.
 */
class ImagePickerConfirmListener implements View.OnClickListener {

    final ImagePicker picker;

    ImagePickerConfirmListener(ImagePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        picker.confirm();
    }
}
