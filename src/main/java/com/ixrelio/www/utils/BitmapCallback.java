/*
 * Package-private callback invoked with a bitmap icon once it is ready.
 */
package com.ixrelio.www.utils;

import android.graphics.Bitmap;

interface BitmapCallback {
	void onBitmapReady(Bitmap bmpIcon);
}
