/*
 * Collects image settings through chained setters and loads the image into an ImageView with
 * Glide. into first asks the load gate, turns the options into a URL with buildUrl, picks the
 * Glide request from the stored target, then applies placeholder, error image, transformation,
 * cropping, caching and animation options before starting the load. Each request gets a
 * WifiImageGate in its constructor.
 */
package com.ixrelio.www.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import android.transform.CircleTransformation;
import com.preference.stoneview.CircleImageView;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.StoneApplication;

import dortevo.framework.util.DensityUtils;
import dortevo.framework.util.AppLog;
import dortevo.framework.net.HostSetting;

public class ImageRequest {

    private ImageOptions options;
    /**
     * Must be an Activity, Context or support Fragment; any other type makes into throw
     * IllegalArgumentException.
     */
    private Object target;
    private ImageLoadGate loadGate;
    private UrlBuilder urlBuilder;

    public ImageRequest(Object a) {
        options = new ImageOptions();
        target = a;
        loadGate = new WifiImageGate(this);
    }

    public ImageRequest setUrl(String path) {
        options.url = path;
        return this;
    }

    public ImageRequest noAnimate() {
        options.crossFade = false;
        return this;
    }

    public ImageRequest size(int width, int height) {
        options.width = width;
        options.height = height;
        return this;
    }

    public ImageRequest scaleByDensity(boolean b) {
        options.scaleByDensity = b;
        return this;
    }

    public ImageRequest placeholder(int rid) {
        options.placeholderResId = rid;
        return this;
    }

    public ImageRequest circle(boolean circle) {
        options.circle = circle;
        return this;
    }

    public ImageRequest skipMemoryCache(boolean skip) {
        options.skipMemoryCache = skip;
        return this;
    }

    public ImageRequest centerCrop() {
        options.centerCrop = true;
        return this;
    }

    public ImageRequest transform(BitmapTransformation transformer) {
        options.transformation = transformer;
        return this;
    }

    public void into(ImageView view) {
        if (loadGate != null) {
            // A false gate returns before the URL is built, so not even the placeholder is set.
            if (!loadGate.shouldLoad()) return;
        }
        String urlStr = HostSetting.rewrite(buildUrl());
        // With no URL only the placeholder, if one was given, is shown and no Glide request
        // starts.
        if (urlStr == null) {
            if (options.placeholderResId != 0) {
                view.setImageResource(options.placeholderResId);
            }
        } else {
            DrawableTypeRequest<String> builder;
            if (target instanceof Fragment) {
                Fragment fragment = (Fragment) target;
                // A fragment that has no activity returns without loading.
                if (fragment.getActivity() == null)//activity destory
                    return;
                else
                    builder = Glide.with(fragment).load(urlStr);
            } else if (target instanceof Activity) {
                // Activity is tested before the Context branch because an Activity is also a
                // Context; a destroyed BasicActivity returns without loading.
                if(target instanceof BasicActivity && ((BasicActivity)target).isDestory()) //activity destroy
                    return;
                else
                    builder = Glide.with((Activity) target).load(urlStr);
            } else if (target instanceof Context) {
                builder = Glide.with((Context) target).load(urlStr);
            } else {
                throw new IllegalArgumentException(target.getClass().getSimpleName() + "is not support");
            }
            // Placeholder and error images are not applied to a CircleImageView.
            if (!(view instanceof CircleImageView)) {
                if (options.placeholderResId != 0)
                    builder.placeholder(options.placeholderResId);
                if (options.errorResId != 0)
                    builder.error(options.errorResId);
            }
            // An explicit transformation wins over circle; circle alone applies
            // CircleTransformation.
            if (options.transformation != null) {
                builder.transform(options.transformation);
            } else if (options.circle) {
                builder.transform(new CircleTransformation(view.getContext()));
            }
            if (options.centerCrop) {
                builder.centerCrop();
            }
            if (options.skipMemoryCache) {
                builder.skipMemoryCache(true);
            }
            if (!options.crossFade) {
                builder.dontAnimate();
            }
            AppLog.logTag("LoadImage-Url", urlStr);
            builder.into(view);
        }
    }

    public String buildUrl() {
        String urlStr = null;
        // An empty url or the literal text "null" yields null, which into treats as no image.
        if (TextUtils.isEmpty(options.url) || options.url.equals("null")) return null;
        if (options.url.startsWith("file://") || options.url.startsWith("http")
                || options.url.startsWith("drawable://")) {
            urlStr = options.url;
        } else {
            if (urlBuilder != null) {
                urlStr = urlBuilder.buildUrl(options);
            } else {
                // Missing sizes default to 120x120 and, unlike DefaultUrlBuilder, are then also
                // scaled from dp to pixels when scaleByDensity is set.
                if (options.width == 0 || options.height == 0) {
                    options.width = 120;
                    options.height = 120;
                }
                if (options.scaleByDensity) {
                    // The scaled sizes are written back into options, so calling buildUrl again on
                    // the same request would scale them a second time.
                    options.width = DensityUtils.dpToPx(StoneApplication.context, options.width);
                    options.height = DensityUtils.dpToPx(StoneApplication.context, options.height);
                }
                urlStr = options.host + options.path + options.url + "&width=" + options.width + "&height=" + options.height
                        + "&type=" + options.imageType;
            }
        }
        return urlStr;
    }

}
