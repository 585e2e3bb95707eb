package dortevo.framework.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

import dortevo.framework.net.HostSetting;

/**
 * Shows pictures full screen, one page each, with "n/total" under them. A tap closes it. Made by
 * ImageBrowserBuilder.
 */
public class ImageBrowser extends DialogFragment {

    /** Long-pressing a picture hands it to the OnBitmapReadyListener. */
    public static final int MODE_SAVE = -2;
    /** Local pictures with a delete button. */
    public static final int MODE_DELETE = -3;

    static final String ARG_HEADER = "header";
    static final String ARG_URLS = "urls";
    static final String ARG_THUMBS = "thumbs";
    static final String ARG_CURRENT = "current";
    static final String ARG_LOCAL = "local";
    static final String ARG_MODE = "mode";
    static final String ARG_THUMB_SIZE = "thumb_size";

    ArrayList<String> urls;
    ArrayList<String> thumbUrls;
    String header;
    boolean local;
    int mode;
    int thumbSize;
    OnBitmapReadyListener onBitmapReadyListener;
    OnImageDeleteListener onImageDeleteListener;
    ViewPager pager;
    ImagePagerAdapter adapter;
    TextView indexView;

    static ImageBrowser newInstance(String header, ArrayList<String> urls, ArrayList<String> thumbUrls,
                                    int current, boolean local, int mode, int thumbSize) {
        ImageBrowser browser = new ImageBrowser();
        Bundle args = new Bundle();
        args.putString(ARG_HEADER, header);
        args.putStringArrayList(ARG_URLS, urls);
        args.putStringArrayList(ARG_THUMBS, thumbUrls);
        args.putInt(ARG_CURRENT, current);
        args.putBoolean(ARG_LOCAL, local);
        args.putInt(ARG_MODE, mode);
        args.putInt(ARG_THUMB_SIZE, thumbSize);
        browser.setArguments(args);
        return browser;
    }

    public void setOnBitmapReadyListener(OnBitmapReadyListener listener) {
        this.onBitmapReadyListener = listener;
    }

    public void setOnImageDeleteListener(OnImageDeleteListener listener) {
        this.onImageDeleteListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        Bundle args = getArguments();
        header = args.getString(ARG_HEADER);
        urls = args.getStringArrayList(ARG_URLS);
        thumbUrls = args.getStringArrayList(ARG_THUMBS);
        local = args.getBoolean(ARG_LOCAL);
        mode = args.getInt(ARG_MODE);
        thumbSize = args.getInt(ARG_THUMB_SIZE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        root.setBackgroundColor(Color.BLACK);

        pager = new ViewPager(getActivity());
        pager.setId(View.generateViewId());
        adapter = new ImagePagerAdapter(this);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ImagePageChangeListener(this));
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        indexView = new TextView(getActivity());
        indexView.setTextColor(Color.WHITE);
        indexView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        FrameLayout.LayoutParams indexParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indexParams.bottomMargin = dp(24);
        root.addView(indexView, indexParams);

        if (mode == MODE_DELETE) {
            Button delete = new Button(getActivity());
            delete.setText("删除");
            delete.setOnClickListener(new ImageDeleteClickListener(this));
            FrameLayout.LayoutParams deleteParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.END);
            deleteParams.topMargin = dp(16);
            deleteParams.rightMargin = dp(16);
            root.addView(delete, deleteParams);
        }

        int current = getArguments().getInt(ARG_CURRENT);
        pager.setCurrentItem(Math.min(current, Math.max(0, urls.size() - 1)), false);
        showIndex(pager.getCurrentItem());
        return root;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /** What Glide loads for page i: a file when local, else the address with the host setting applied. */
    Object source(int i) {
        String url = urls.get(i);
        if (local) {
            return new java.io.File(url);
        }
        return HostSetting.rewrite(fullUrl(url));
    }

    /** The thumbnail's address for page i, or null when there is none. */
    String thumbSource(int i) {
        if (local || i >= thumbUrls.size() || thumbUrls.get(i) == null || thumbUrls.get(i).length() == 0) {
            return null;
        }
        return HostSetting.rewrite(fullUrl(thumbUrls.get(i)));
    }

    private String fullUrl(String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://") || header == null) {
            return url;
        }
        if (header.endsWith("/") && url.startsWith("/")) {
            return header + url.substring(1);
        }
        if (!header.endsWith("/") && !url.startsWith("/")) {
            return header + "/" + url;
        }
        return header + url;
    }

    void showIndex(int position) {
        indexView.setText(urls.isEmpty() ? "" : (position + 1) + "/" + urls.size());
    }

    /** The delete button: tells the listener, then drops the page (closing when none is left). */
    void deleteCurrent() {
        if (urls.isEmpty()) {
            return;
        }
        int position = pager.getCurrentItem();
        String path = urls.remove(position);
        if (position < thumbUrls.size()) {
            thumbUrls.remove(position);
        }
        if (onImageDeleteListener != null) {
            onImageDeleteListener.onClick(position, path);
        }
        if (urls.isEmpty()) {
            dismissAllowingStateLoss();
            return;
        }
        adapter.notifyDataSetChanged();
        showIndex(pager.getCurrentItem());
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
