/*
 * Downloads one file over HTTP on a background thread into AdviseMentActivity's image directory
 * and returns true only after the whole stream is copied. A download-in-progress flag in
 * AppSettings is set at the start of doInBackground and cleared in onPostExecute through
 * onDownloadFinished, so it stays set for exactly the task's run.
 */
package com.ixrelio.www.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.ixrelio.www.activity.AdviseMentActivity;
import com.ixrelio.www.api.AppSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import dortevo.framework.net.HostSetting;

class FileDownloadTask extends AsyncTask<String, Void, Boolean> {
	private Context context;

	public FileDownloadTask(Context context) {
		this.context = context;
	}

	// args[0] is the source URL, args[1] the target file name
	protected Boolean doInBackground(final String... args) {
		InputStream input = null;
		FileOutputStream outpu = null;
		// The flag is set before any I/O; onDownloadFinished clears it whether the download
		// succeeded or not.
		AppSettings.getInstance().saveDownloadStatus(context, true);
		Boolean flag = false;
		File dFile = new File(AdviseMentActivity.adviseImageDir);
		if (!dFile.exists()) {
			dFile.mkdirs();
		}
		try {
			// The output file is opened before connecting, so a failed connection still leaves a
			// file at this path.
			outpu = new FileOutputStream(AdviseMentActivity.adviseImageDir + "/" + args[1]);
			// The URL is passed through HostSetting.rewrite before the connection is opened.
			URL url = new URL(HostSetting.rewrite(args[0]));
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setDoInput(true);
			connection.connect();
			input = connection.getInputStream();
			byte data[] = new byte[1024];
			int cout;
			// Copies in 1024-byte chunks until read returns -1 at end of stream.
			while ((cout = input.read(data)) != -1) {
				outpu.write(data, 0, cout);
			}
			outpu.flush();
			outpu.close();
			input.close();
			// Reached only after flush and close succeed; malformed URLs and I/O errors are
			// swallowed, leaving the result false.
			flag = true;
		} catch (MalformedURLException e) {
		} catch (IOException e) {
		} finally {
			if (outpu != null) {
				try {
					outpu.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return flag;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		onDownloadFinished(result);
	}

	/**
	 * Overrides must still clear the download flag, or it stays set after the task ends.
	 */
	protected void onDownloadFinished(Boolean result) {
		AppSettings.getInstance().saveDownloadStatus(context, false);
	}
}
