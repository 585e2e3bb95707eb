package com.ixrelio.www.webkit;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class RefreshableWebView extends WebView {

    private Task       loadMoreListener;

    public RefreshableWebView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RefreshableWebView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshableWebView(final Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // getContentHeight is in CSS pixels, so it is scaled before being compared with the
        // viewport bottom, and the listener fires only on an exact match. For example, 2000
        // content px at scale 1.5 is 3000, which matches a 600 px view scrolled to 2400.
        if (getContentHeight() * getScale() - (getHeight() + getScrollY()) == 0) {
            if (loadMoreListener != null) {
                loadMoreListener.execute();
            }
        }
    }

    /**
     * 加载更多监听器
     *
     * @param loadMoreListener
     */
    public void setOnLoadMoreListener(final Task loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void injectPrivateValueScript(String functionName) {
        String script = "javascript:var b = '" + functionName + "'"
                + ";try {var a = OnBack(); " +
                "window.control.putPrivateKeyValue('" + functionName + "',a);" +
                "} catch(e) {}" +
                " finally { " +
                "var iframe = document.createElement(\"IFRAME\" );\n" +
                "  iframe.setAttribute( \"src\" , \"androidhtml://ready?key=\" + b );\n" +
                "  iframe.setAttribute(\"style\", \"display:none;\");\n" +
                "  iframe.setAttribute(\"height\", \"0px\");\n" +
                "  iframe.setAttribute(\"width\", \"0px\");\n" +
                "  iframe.setAttribute(\"frameborder\", \"0\");\n" +
                "  document.documentElement.appendChild(iframe);" +
                "}";
        loadUrl(script);

    }

}
