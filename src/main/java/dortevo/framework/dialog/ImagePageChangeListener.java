package dortevo.framework.dialog;

import android.support.v4.view.ViewPager;

/**
 * Keeps an ImageBrowser's "n/total" on the page shown.
 */
class ImagePageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final ImageBrowser browser;

    ImagePageChangeListener(ImageBrowser browser) {
        this.browser = browser;
    }

    @Override
    public void onPageSelected(int position) {
        browser.showIndex(position);
    }
}
