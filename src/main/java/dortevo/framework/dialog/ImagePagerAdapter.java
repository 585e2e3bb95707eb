package dortevo.framework.dialog;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

/**
 * The pages of an ImageBrowser: one picture each, its thumbnail first when there is one.
 */
class ImagePagerAdapter extends PagerAdapter {

    final ImageBrowser browser;

    ImagePagerAdapter(ImageBrowser browser) {
        this.browser = browser;
    }

    @Override
    public int getCount() {
        return browser.urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new ImageTapListener(browser));
        if (browser.mode == ImageBrowser.MODE_SAVE) {
            imageView.setOnLongClickListener(new ImageLongPressListener(browser, position));
        }
        DrawableRequestBuilder<Object> request = Glide.with(browser).load(browser.source(position));
        String thumb = browser.thumbSource(position);
        if (thumb != null) {
            DrawableRequestBuilder<String> thumbRequest = Glide.with(browser).load(thumb);
            if (browser.thumbSize > 0) {
                thumbRequest.override(browser.thumbSize, browser.thumbSize);
            }
            request.thumbnail(thumbRequest);
        }
        request.into(imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        Glide.clear(view);
        container.removeView(view);
    }

    /** Pages move after a delete, so every page is made again. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
