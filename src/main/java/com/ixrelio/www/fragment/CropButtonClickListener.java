/*
 * Handles the crop confirm button. It crops to 480x480, rejects failed or tiny results with a
 * toast, and otherwise hands the bitmap to the fragment's upload. canDismiss works as a busy flag
 * shared with the upload and match listeners, which set it back to true when their requests end.
 */
package com.ixrelio.www.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.theartofdev.edmodo.cropper.CropImageView;

import dortevo.framework.util.ToastUtils;

class CropButtonClickListener implements View.OnClickListener {

	final CropFragment fragment;
	final CropImageView cropView;
	
	CropButtonClickListener(CropFragment fragment, CropImageView cropView) {
		this.fragment = fragment;
		this.cropView = cropView;
	}
	
	@Override
	public void onClick(View v) {
		// canDismiss is cleared before cropping, so repeated taps are ignored while this tap or
		// its upload is running.
		if (fragment.dismissable && fragment.canDismiss) {
			fragment.canDismiss = false;
			fragment.loadingIcon.setVisibility(View.VISIBLE);
			Bitmap cropped = cropView.getCroppedImage(480, 480);
			if (cropped == null) {
				fragment.canDismiss = true;
				fragment.loadingIcon.setVisibility(View.GONE);
				// dismissable stays false after a failed crop, so later taps do nothing.
				fragment.dismissable = false;
				ToastUtils.show(fragment.context, "图片无法裁剪或已损坏，请重新选择",
						Toast.LENGTH_SHORT);
			} else {
				// A crop with either side under 50px is rejected; for example, a 40x480 crop shows
				// the toast and re-enables the button.
				if (cropped.getHeight() < 50 || cropped.getWidth() < 50) {
					ToastUtils.show(fragment.context, "裁剪图片太小，请重新裁剪",
							Toast.LENGTH_SHORT);
					fragment.loadingIcon.setVisibility(View.GONE);
					fragment.canDismiss = true;
				} else
					fragment.uploadBitmap(cropped);
			}
		}
	}

}
