package dortevo.framework.dialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets up an ImageBrowser: one picture (setHeader for the image server's address, setUrl for the
 * picture's path on it, setThumbUrl for a small version shown while it loads) or several
 * (setUrls, setThumbUrls, setCurrentUrl for the first one shown). setLocal(true): the paths are
 * files on the device. setMode: ImageBrowser.MODE_SAVE (-2) hands a long-pressed picture to the
 * OnBitmapReadyListener; ImageBrowser.MODE_DELETE (-3) shows a delete button.
 */
public class ImageBrowserBuilder {

    String header;
    final List<String> urls = new ArrayList<String>();
    final List<String> thumbUrls = new ArrayList<String>();
    String currentUrl;
    boolean local;
    int mode;
    int thumbSize;

    public ImageBrowserBuilder setHeader(String header) {
        this.header = header;
        return this;
    }

    public ImageBrowserBuilder setUrl(String url) {
        urls.clear();
        urls.add(url);
        return this;
    }

    public ImageBrowserBuilder setThumbUrl(String thumbUrl) {
        thumbUrls.clear();
        thumbUrls.add(thumbUrl);
        return this;
    }

    public ImageBrowserBuilder setUrls(List<String> urls) {
        this.urls.clear();
        this.urls.addAll(urls);
        return this;
    }

    public ImageBrowserBuilder setThumbUrls(List<String> thumbUrls) {
        this.thumbUrls.clear();
        this.thumbUrls.addAll(thumbUrls);
        return this;
    }

    public ImageBrowserBuilder setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
        return this;
    }

    public ImageBrowserBuilder setLocal(boolean local) {
        this.local = local;
        return this;
    }

    public ImageBrowserBuilder setMode(int mode) {
        this.mode = mode;
        return this;
    }

    /** The thumbnails' size in pixels (they are loaded at that size). */
    public ImageBrowserBuilder setThumbSize(int thumbSize) {
        this.thumbSize = thumbSize;
        return this;
    }

    public ImageBrowser build() {
        int current = currentUrl == null ? 0 : Math.max(0, urls.indexOf(currentUrl));
        return ImageBrowser.newInstance(header, new ArrayList<String>(urls),
                new ArrayList<String>(thumbUrls), current, local, mode, thumbSize);
    }
}
