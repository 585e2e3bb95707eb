// Stand-in for handmark pull-to-refresh: the header or footer of a pull-to-refresh view; it keeps
// its texts and shows the one for the current state (pulling, ready to release, refreshing).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class LoadingLayout extends LinearLayout implements ILoadingLayout {

    private final TextView label;
    private final TextView subLabel;
    private final TextView bottomLabel;
    private CharSequence pullLabel;
    private CharSequence refreshingLabel;
    private CharSequence releaseLabel;
    private int state = PULL;

    static final int PULL = 0;
    static final int RELEASE = 1;
    static final int REFRESHING = 2;

    LoadingLayout(Context context, boolean header) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        label = newText(context, 14f);
        subLabel = newText(context, 12f);
        subLabel.setVisibility(View.GONE);
        bottomLabel = newText(context, 12f);
        bottomLabel.setVisibility(View.GONE);
        addView(label);
        addView(subLabel);
        addView(bottomLabel);
        pullLabel = header ? "Pull to refresh..." : "Pull to load more...";
        refreshingLabel = "Loading...";
        releaseLabel = header ? "Release to refresh..." : "Release to load more...";
        show(PULL);
    }

    private static TextView newText(Context context, float size) {
        TextView text = new TextView(context);
        text.setTextSize(size);
        text.setTextColor(Color.DKGRAY);
        text.setGravity(Gravity.CENTER);
        return text;
    }

    /** Shows the text of the state: PULL, RELEASE or REFRESHING. */
    void show(int state) {
        this.state = state;
        label.setText(state == REFRESHING ? refreshingLabel : state == RELEASE ? releaseLabel : pullLabel);
    }

    @Override
    public void setLastUpdatedLabel(CharSequence text) {
        subLabel.setText(text);
        subLabel.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        this.pullLabel = pullLabel;
        show(state);
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        this.refreshingLabel = refreshingLabel;
        show(state);
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        this.releaseLabel = releaseLabel;
        show(state);
    }

    @Override
    public void setBottomLabel(CharSequence text) {
        bottomLabel.setText(text);
    }

    @Override
    public void setBottomLabelVisibility(int visibility) {
        bottomLabel.setVisibility(visibility);
    }
}
