/*
 * Passes the received icon, or a bundled fallback resource when it is null, to AvatarLoader.load
 * along with the stored content and image views; a WriterException from that call is only printed.
 */
package com.ixrelio.www.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.google.zxing.WriterException;

final class QrBitmapCallback implements BitmapCallback {

	final Context context;
	final String content;
	final ImageView[] imageViews;

	QrBitmapCallback(Context context, String content, ImageView[] imageViews) {
		this.context = context;
		this.content = content;
		this.imageViews = imageViews;
	}

	@Override
	public void onBitmapReady(Bitmap bmpIcon) {
		if (bmpIcon == null) {
			// fall back to the bundled default icon
			bmpIcon = BitmapFactory.decodeResource(context.getResources(), 2130838902);
		}

		try {
			AvatarLoader.load(content, bmpIcon, imageViews);
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}

}
