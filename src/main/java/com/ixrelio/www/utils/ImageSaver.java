/*
 * Writes a Bitmap to an appimage folder on external storage, named after the current time in
 * milliseconds. saveBitmap writes a JPEG behind a progress dialog, toasts the result and then
 * makes the picture known to the gallery through scanMedia; saveBitmapAsPng writes a PNG with no
 * UI and returns the path.
 */
package com.ixrelio.www.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import dortevo.framework.util.ToastUtils;

public class ImageSaver {

    public static void saveBitmap(Context context, Bitmap bitmap) {
        final ProgressDialog dialog = new ProgressDialog(context);
        // The dialog is dismissed on success and in both catch branches.
        dialog.show();
        try {
            String path = Environment.getExternalStorageDirectory().toString() + "/appimage/";
            File file = new File(path);
            if (!file.exists()) file.mkdirs();
            // Two saves in the same millisecond get the same name, and the second overwrites the
            // first.
            String name = System.currentTimeMillis() + ".jpg";
            File picFile = new File(path + name);
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(picFile));
            // 100 is the highest JPEG quality.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            dialog.dismiss();
            ToastUtils.show(context, "保存成功,图片保存在" + path + "目录", Toast.LENGTH_LONG);
            // The success toast is shown before the gallery is updated.
            scanMedia(context, path, picFile, name);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            dialog.dismiss();
            ToastUtils.show(context, "保存失败", Toast.LENGTH_LONG);
        } catch (IOException e) {
            e.printStackTrace();
            dialog.dismiss();
            ToastUtils.show(context, "保存失败", Toast.LENGTH_LONG);
        }
    }

    private static void scanMedia(Context context, String path, File file, String name) {
        // 其次把文件插入到系统图库
        if (Build.VERSION.SDK_INT == 19) {
            MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
        } else {
            // 最后通知图库更新
            try {
                MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), name, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + path)));
        }
    }

    public static String saveBitmapAsPng(Bitmap bitmap) {
        String picPath = null;
        // The directory is created here when it does not exist yet.
        String path = Environment.getExternalStorageDirectory().toString() + "/appimage/";
        File dir = new File(path);
        if (!dir.exists()) dir.mkdirs();
        String name = System.currentTimeMillis() + ".png";
        File file = new File(path + name);
        // Removes a file left with the same name first.
        if (file.exists()) file.delete();
        try {
            FileOutputStream os = new FileOutputStream(file);
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)) {
                os.flush();
                os.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Returns null when the file cannot be opened or written.
            return picPath;
        } catch (IOException e) {
            e.printStackTrace();
            return picPath;
        }
        // The bitmap is recycled once written, so callers must not draw or reuse it after this
        // returns a path.
        bitmap.recycle();
        return path + name;
    }
}
