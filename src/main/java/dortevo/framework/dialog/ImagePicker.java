package dortevo.framework.dialog;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lets the user tick pictures on the device (those of the given folder, else all the device's
 * pictures) up to a number, or take one with the camera. Made by ImagePickerBuilder; the
 * ImagePickerCallback gets the choice.
 */
public class ImagePicker extends DialogFragment {

    static final String ARG_MAX = "max";
    static final String ARG_CAMERA = "camera";
    static final String ARG_DIR = "dir";
    static final String ARG_SELECTED = "selected";
    static final int REQUEST_CAMERA = 0x3A01;

    int maxPictureNumber;
    boolean openCamera;
    String imgDirPath;
    ArrayList<String> selected;
    final List<String> images = new ArrayList<String>();
    ImagePickerCallback callback;
    ImageGridAdapter adapter;
    Button confirmButton;
    String cameraPath;

    static ImagePicker newInstance(int max, boolean openCamera, String dir, ArrayList<String> selected) {
        ImagePicker picker = new ImagePicker();
        Bundle args = new Bundle();
        args.putInt(ARG_MAX, max);
        args.putBoolean(ARG_CAMERA, openCamera);
        args.putString(ARG_DIR, dir);
        args.putStringArrayList(ARG_SELECTED, new ArrayList<String>(selected));
        picker.setArguments(args);
        return picker;
    }

    public void setCallback(ImagePickerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        Bundle args = getArguments();
        maxPictureNumber = args.getInt(ARG_MAX);
        openCamera = args.getBoolean(ARG_CAMERA);
        imgDirPath = args.getString(ARG_DIR);
        selected = args.getStringArrayList(ARG_SELECTED);
        loadImages();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(getActivity());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(getActivity());
        title.setText(imgDirPath == null ? "图片" : new File(imgDirPath).getName());
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        confirmButton = new Button(getActivity());
        confirmButton.setOnClickListener(new ImagePickerConfirmListener(this));
        bar.addView(confirmButton);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        GridView grid = new GridView(getActivity());
        grid.setNumColumns(3);
        adapter = new ImageGridAdapter(this);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new ImageGridClickListener(this));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        showCount();
        return root;
    }

    /** The pictures of the folder, newest first; without a folder, all the device's pictures. */
    private void loadImages() {
        images.clear();
        if (imgDirPath != null) {
            File[] files = new File(imgDirPath).listFiles();
            if (files != null) {
                Arrays.sort(files, new FileAgeComparator());
                for (File file : files) {
                    String name = file.getName().toLowerCase();
                    if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg")
                            || name.endsWith(".png") || name.endsWith(".webp"))) {
                        images.add(file.getAbsolutePath());
                    }
                }
            }
            return;
        }
        Cursor cursor = getActivity().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    images.add(cursor.getString(0));
                }
            } finally {
                cursor.close();
            }
        }
    }

    /** The grid's first cell is the camera when the camera may be used. */
    int cameraCells() {
        return openCamera ? 1 : 0;
    }

    void toggle(String path) {
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() < maxPictureNumber) {
            selected.add(path);
        }
        adapter.notifyDataSetChanged();
        showCount();
    }

    void showCount() {
        confirmButton.setText("完成(" + selected.size() + "/" + maxPictureNumber + ")");
    }

    void confirm() {
        if (callback != null) {
            String directory = imgDirPath;
            if (directory == null && !selected.isEmpty()) {
                directory = new File(selected.get(0)).getParent();
            }
            callback.onImagesConfirmed(new ArrayList<String>(selected), directory);
        }
        dismissAllowingStateLoss();
    }

    /** Takes a picture into the folder (or the device's Pictures folder). */
    void takePicture() {
        File dir = imgDirPath != null ? new File(imgDirPath)
                : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        cameraPath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK && cameraPath != null) {
            if (callback != null) {
                callback.onImageSelected(cameraPath);
            }
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getArguments().putStringArrayList(ARG_SELECTED, selected);
    }
}
