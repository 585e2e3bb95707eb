/*
 * Uploads a cropped bitmap on a background thread. It saves the image, builds the request
 * parameters and posts the file asynchronously. The reply goes to UploadResponseListener, which
 * receives the same saved-image string so it can pass it on to stone recognition.
 */
package com.ixrelio.www.fragment;

import android.graphics.Bitmap;

import com.hyphenate.util.NetUtils;
import com.ixrelio.www.utils.IdGenerator;
import com.ixrelio.www.utils.ImageSaver;
import com.ixrelio.www.utils.PreferencesHelper;

import java.util.HashMap;
import java.util.UUID;

import dortevo.framework.net.upload.RequestBuilder;

class ImageUploadThread extends Thread {

	final CropFragment fragment;
	final Bitmap bitmap;
	
	ImageUploadThread(CropFragment fragment, Bitmap bitmap) {
		this.fragment = fragment;
		this.bitmap = bitmap;
	}
	
	@Override
	public void run() {
		String imageBase64 = ImageSaver.saveBitmapAsPng(bitmap);
		String APP_VERIFY_KEY = PreferencesHelper.getInstance().getString(
				fragment.context, "app_custom_path", "app_verify_key");
		String VERIFY_CODE = IdGenerator.generateId(fragment.context);
		HashMap<String, Object> params = new HashMap<String, Object>();
		// Key is a name-based UUID built from the current time in milliseconds, so two uploads in
		// the same millisecond send the same Key.
		params.put("Key", UUID.nameUUIDFromBytes(
				String.valueOf(System.currentTimeMillis()).getBytes())
				.toString());
		// A missing stored key is sent as an empty string, so the parameter is always present.
		params.put("VerifyKey", APP_VERIFY_KEY == null ? "" : APP_VERIFY_KEY);
		params.put("VerifyCode", VERIFY_CODE);
		// Wi-Fi gets the larger timeout value of 200; other connections get 100.
		int timeOutMs = NetUtils.isWifiConnection(fragment.context) ? 200
				: 100;
		RequestBuilder
				.create()
				.params(params)
				.url("http://appapi.service.example/apis/bi/uploadfindstone")
				.file(imageBase64)
				.post().timeout(timeOutMs).async(true).build()
				.execute(new UploadResponseListener(this, imageBase64));
	}

}
