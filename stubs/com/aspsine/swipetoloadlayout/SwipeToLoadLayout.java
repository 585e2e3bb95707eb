// Stand-in for aspsine swipe-to-load (com.aspsine.swipetoloadlayout.SwipeToLoadLayout): a ViewGroup
// holding a refresh header, the target view and a load-more footer (found by the ids
// swipe_refresh_header, swipe_target and swipe_load_more_footer, else by child order). Pulling the
// target down at its top, or up at its end, past a threshold starts refreshing or loading more and
// tells the listener; setRefreshing(false) / setLoadingMore(false) put it back.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeToLoadLayout extends ViewGroup {

    private View mHeaderView;
    private View mTargetView;
    private View mFooterView;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;

    /** How far the target is moved: down while refreshing (> 0), up while loading more (< 0). */
    private int mTargetOffset;
    private final int mTouchSlop;
    private final float mDefaultTrigger;
    private float mInitialY;
    private boolean mDraggingDown;
    private boolean mDraggingUp;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDefaultTrigger = 64f * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mHeaderView = childById("swipe_refresh_header");
        mTargetView = childById("swipe_target");
        mFooterView = childById("swipe_load_more_footer");
        if (mTargetView == null) {
            int count = getChildCount();
            if (count == 1) {
                mTargetView = getChildAt(0);
            } else if (count >= 2) {
                mHeaderView = getChildAt(0);
                mTargetView = getChildAt(1);
                mFooterView = count >= 3 ? getChildAt(2) : null;
            }
        }
        if (mHeaderView != null) {
            mHeaderView.setVisibility(View.GONE);
        }
        if (mFooterView != null) {
            mFooterView.setVisibility(View.GONE);
        }
    }

    private View childById(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        if (id == 0) {
            return null;
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == id) {
                return getChildAt(i);
            }
        }
        return null;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public boolean isRefreshEnabled() {
        return mRefreshEnabled;
    }

    public void setRefreshEnabled(boolean enabled) {
        mRefreshEnabled = enabled;
    }

    public boolean isLoadMoreEnabled() {
        return mLoadMoreEnabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    /** true shows the header and tells the refresh listener; false puts the target back. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing == mRefreshing || (refreshing && (!mRefreshEnabled || mLoadingMore))) {
            return;
        }
        mRefreshing = refreshing;
        showEdge(mHeaderView, refreshing, headerHeight());
        if (refreshing && mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    /** true shows the footer and tells the load-more listener; false puts the target back. */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore == mLoadingMore || (loadingMore && (!mLoadMoreEnabled || mRefreshing))) {
            return;
        }
        mLoadingMore = loadingMore;
        showEdge(mFooterView, loadingMore, -footerHeight());
        if (loadingMore && mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }

    private void showEdge(View edge, boolean shown, int offset) {
        if (edge != null) {
            edge.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
        mTargetOffset = shown ? offset : 0;
        requestLayout();
    }

    private int headerHeight() {
        return mHeaderView != null && mHeaderView.getMeasuredHeight() > 0
                ? mHeaderView.getMeasuredHeight() : (int) mDefaultTrigger;
    }

    private int footerHeight() {
        return mFooterView != null && mFooterView.getMeasuredHeight() > 0
                ? mFooterView.getMeasuredHeight() : (int) mDefaultTrigger;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (mTargetView != null) {
            mTargetView.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(height, 0), MeasureSpec.EXACTLY));
        }
        int edgeWidth = MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY);
        int edgeHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (mHeaderView != null) {
            mHeaderView.measure(edgeWidth, edgeHeight);
        }
        if (mFooterView != null) {
            mFooterView.measure(edgeWidth, edgeHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + mTargetOffset;
        if (mTargetView != null) {
            mTargetView.layout(left, top, left + mTargetView.getMeasuredWidth(), top + mTargetView.getMeasuredHeight());
        }
        if (mHeaderView != null) {
            int bottom = top;
            mHeaderView.layout(left, bottom - mHeaderView.getMeasuredHeight(), left + mHeaderView.getMeasuredWidth(), bottom);
        }
        if (mFooterView != null && mTargetView != null) {
            int footerTop = top + mTargetView.getMeasuredHeight();
            mFooterView.layout(left, footerTop, left + mFooterView.getMeasuredWidth(), footerTop + mFooterView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mRefreshing || mLoadingMore || mTargetView == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = event.getY();
                mDraggingDown = false;
                mDraggingUp = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(event.getY() - mInitialY);
                break;
            default:
                break;
        }
        return mDraggingDown || mDraggingUp;
    }

    private void startDragIfPulled(float dy) {
        if (mDraggingDown || mDraggingUp) {
            return;
        }
        if (dy > mTouchSlop && mRefreshEnabled && !mTargetView.canScrollVertically(-1)) {
            mDraggingDown = true;
        } else if (dy < -mTouchSlop && mLoadMoreEnabled && !mTargetView.canScrollVertically(1)) {
            mDraggingUp = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mRefreshing || mLoadingMore || mTargetView == null) {
            return false;
        }
        float dy = event.getY() - mInitialY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(dy);
                if (mDraggingDown) {
                    mTargetOffset = (int) Math.max(dy / 2f, 0f);
                    if (mHeaderView != null) {
                        mHeaderView.setVisibility(View.VISIBLE);
                    }
                    requestLayout();
                } else if (mDraggingUp) {
                    mTargetOffset = (int) Math.min(dy / 2f, 0f);
                    if (mFooterView != null) {
                        mFooterView.setVisibility(View.VISIBLE);
                    }
                    requestLayout();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean release = event.getAction() == MotionEvent.ACTION_UP;
                if (mDraggingDown) {
                    mDraggingDown = false;
                    if (release && mTargetOffset >= Math.min(headerHeight(), mDefaultTrigger)) {
                        setRefreshing(true);
                    } else {
                        showEdge(mHeaderView, false, 0);
                    }
                } else if (mDraggingUp) {
                    mDraggingUp = false;
                    if (release && -mTargetOffset >= Math.min(footerHeight(), mDefaultTrigger)) {
                        setLoadingMore(true);
                    } else {
                        showEdge(mFooterView, false, 0);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
