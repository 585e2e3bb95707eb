package dortevo.framework.dialog;

import android.view.View;

/**
 * A tap on a picture closes the ImageBrowser.
 */
class ImageTapListener implements View.OnClickListener {

    final ImageBrowser browser;

    ImageTapListener(ImageBrowser browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        browser.dismissAllowingStateLoss();
    }
}
