/*
 * Shows a post as a single image: the view is inflated, the image at imageUrl is loaded with a
 * default placeholder, and a tap on the image goes to a click listener given this fragment.
 */
package com.ixrelio.www.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixrelio.www.BasiceFragment;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ImageLoader;

/*
* 帖子的控件
* */
public class PostFragment extends BasiceFragment {
    private String imageUrl;
    private View contentView;
    String cachedUrl;

    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept in contentView so it remains reachable after this method
        // returns.
        contentView = inflater.inflate(R.layout.fragment_post, null);
        ImageView imageWidget = (ImageView) contentView.findViewById(R.id.image);
        // Uses whatever imageUrl holds at view creation time.
        ImageLoader.with(this).setUrl(imageUrl).placeholder(R.drawable.url_default).into(imageWidget);
        imageWidget.setOnClickListener(new PostLinkClickListener(this));
        return contentView;
    }

}
