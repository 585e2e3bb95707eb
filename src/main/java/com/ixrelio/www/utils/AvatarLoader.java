package com.ixrelio.www.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixrelio.www.R;

import java.util.EnumMap;
import java.util.Map;

import dortevo.framework.net.HostSetting;

/**
 * Loads the avatars of business cards and draws QR codes with a logo in the middle (the company
 * QR card of the personal page).
 */
public class AvatarLoader {
    private static final int QR_SIZE = 400;

    /**
     * Shows the card owner's avatar (headerUrl); the default avatar stands in while it loads or
     * when the card has none.
     */
    public static void load(Context context, String cardUrl, String headerUrl, ImageView imageView) {
        ImageLoader.with(context).setUrl(headerUrl).placeholder(R.drawable.default_avatar).into(imageView);
    }

    /**
     * Loads the logo, then puts the QR code of content, with the logo in its middle, into every
     * image view. Without a logo address, or when it fails to load, the bundled icon is used.
     */
    public static void showQrCode(Activity activity, String content, String logoUrl, ImageView... images) {
        QrBitmapCallback callback = new QrBitmapCallback(activity, content, images);
        if (TextUtils.isEmpty(logoUrl) || "null".equals(logoUrl)) {
            callback.onBitmapReady(null);
            return;
        }
        Glide.with(activity).load(HostSetting.rewrite(logoUrl)).asBitmap().into(new QrLogoTarget(callback));
    }

    /**
     * Draws the QR code of content (UTF-8, a one-module margin) and the icon scaled to a fifth of
     * its side in the middle, and sets it on every image view.
     */
    public static void load(String content, Bitmap icon, ImageView... imageViews) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap qr = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        qr.setPixels(pixels, 0, width, 0, 0, width, height);
        if (icon != null) {
            int side = Math.min(width, height) / 5;
            int left = (width - side) / 2;
            int top = (height - side) / 2;
            new Canvas(qr).drawBitmap(icon, null, new Rect(left, top, left + side, top + side), null);
        }
        for (ImageView view : imageViews) {
            if (view != null) {
                view.setImageBitmap(qr);
            }
        }
    }
}
