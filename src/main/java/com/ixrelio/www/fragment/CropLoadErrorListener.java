/*
 * Reports a failed image load in the crop view with a toast. It also clears dismissable, which
 * makes CropButtonClickListener ignore the crop button for that image; successful loads change
 * nothing.
 */
package com.ixrelio.www.fragment;

import android.net.Uri;
import android.widget.Toast;

import com.theartofdev.edmodo.cropper.CropImageView;

class CropLoadErrorListener implements CropImageView.OnSetImageUriCompleteListener {

	final CropFragment fragment;
	
	CropLoadErrorListener(CropFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onSetImageUriComplete(CropImageView view, Uri uri,
			Exception error) {
		if (error != null) {
			Toast.makeText(fragment.getActivity(), "图片已损坏，读取失败，请重新选择",
					Toast.LENGTH_SHORT).show();
			fragment.dismissable = false;
		}
	}

}
