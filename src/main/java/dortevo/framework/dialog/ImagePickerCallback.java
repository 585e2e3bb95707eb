package dortevo.framework.dialog;

import java.util.List;

/**
 * Gets what the user chose in an ImagePicker.
 */
public interface ImagePickerCallback {

    /** The pictures ticked when the user confirmed, and the folder they were chosen from. */
    void onImagesConfirmed(List<String> images, String directory);

    /** One picture taken with the camera. */
    void onImageSelected(String imagePath);
}
