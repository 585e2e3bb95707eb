package dortevo.framework.dialog;

import android.view.View;

/**
 * The delete button of an ImageBrowser.
 */
class ImageDeleteClickListener implements View.OnClickListener {

    final ImageBrowser browser;

    ImageDeleteClickListener(ImageBrowser browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        browser.deleteCurrent();
    }
}
