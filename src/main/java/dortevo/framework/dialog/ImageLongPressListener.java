package dortevo.framework.dialog;

import android.view.View;

import com.bumptech.glide.Glide;

/**
 * A long press on a picture loads it as a bitmap for the OnBitmapReadyListener.
 */
class ImageLongPressListener implements View.OnLongClickListener {

    final ImageBrowser browser;
    final int position;

    ImageLongPressListener(ImageBrowser browser, int position) {
        this.browser = browser;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        if (browser.onBitmapReadyListener == null || position >= browser.urls.size()) {
            return false;
        }
        Glide.with(browser).load(browser.source(position)).asBitmap()
                .into(new BitmapReadyTarget(browser.onBitmapReadyListener));
        return true;
    }
}
