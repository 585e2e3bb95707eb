package dortevo.framework.dialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets up an ImagePicker: how many pictures may be ticked, whether the camera can be used, the
 * folder to show (and to put camera pictures in), and the pictures ticked already.
 */
public class ImagePickerBuilder {

    int maxPictureNumber = 9;
    boolean openCamera;
    String imgDirPath;
    final ArrayList<String> selectedImages = new ArrayList<String>();

    public ImagePickerBuilder setMaxPictureNumber(int maxPictureNumber) {
        this.maxPictureNumber = maxPictureNumber;
        return this;
    }

    public ImagePickerBuilder setOpenCamera(boolean openCamera) {
        this.openCamera = openCamera;
        return this;
    }

    public ImagePickerBuilder setImgDirPath(String imgDirPath) {
        this.imgDirPath = imgDirPath;
        return this;
    }

    public ImagePickerBuilder setSelectedImages(List<String> images) {
        selectedImages.clear();
        if (images != null) {
            selectedImages.addAll(images);
        }
        return this;
    }

    public ImagePicker build() {
        return ImagePicker.newInstance(maxPictureNumber, openCamera, imgDirPath, selectedImages);
    }
}
