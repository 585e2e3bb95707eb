/*
 * Draws a row of tabs in a horizontal LinearLayout, with a filled bar along the bottom that
 * follows a ViewPager's scroll position. Tabs come either from children declared in XML, which
 * onFinishInflate resizes, or from setTabItemTitles, which replaces them with generated TextViews.
 * Either way each tab is a fixed screenWidth / visibleTabCount wide and gets a PageClickListener
 * carrying its index. setupWithViewPager registers a PageLineIndicatorPageListener and selects the
 * starting page; onPageScrolled moves the bar and scrolls the strip, while selectTabColor and
 * resetTabColors recolor the text. visibleTabCount must be set before tabs are created or sized,
 * because their widths are computed at that moment.
 */
package com.preference.stoneview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrelio.www.R;

import java.util.ArrayList;
import java.util.List;

import dortevo.framework.util.DensityUtils;
import dortevo.framework.util.ScreenUtils;

public class PageLineIndicator extends LinearLayout {
    private final int initialColor = 0xFF00FFFF;
    /*指示线颜色*/
    private int indicatorColor = initialColor;
    /*指示线高度*/
    private int indicatorHeight = 10;
    /*指示线宽度*/
    private int indicatorWidth;
    /*指示线路径*/
    private Path indicatorPath;
    /*指示线初始偏移*/
    private int indicatorOffset;
    /*指示线滑动偏移*/
    private float positionOffset;
    /*指示线画笔*/
    private Paint paint;
    /*要联动的ViewPager*/
    ViewPager viewPager;
    /**
     * Starting number of visible tabs; tab widths divide the screen width by this value.
     */
    private int defaultTabCount = 3;
    /*可见tab数量*/
    private int visibleTabCount = defaultTabCount;
    /*tab标题*/
    private List<String> tabTitles = new ArrayList<String>();
    /*tab选中时字体颜色*/
    private int selectedTextColor = Color.parseColor("#1c99e6");
    /*tab未选中时字体颜色*/
    private int unselectedTextColor = Color.parseColor("#373737");
    /*tab标题字号*/
    private int tabTextSize = 12;

    @SuppressLint("NewApi")
    public PageLineIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.init(context);
    }

    public PageLineIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context);
    }

    public PageLineIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    public PageLineIndicator(Context context) {
        super(context);
        this.init(context);
    }

    private void init(Context context) {

        // Overrides the field defaults with density-scaled values, kept in pixels: a 2 dp bar
        // height and a 14 sp text size.
        indicatorHeight = DensityUtils.dpToPx(getContext(), 2);
        indicatorColor = getResources().getColor(R.color.blue);
        tabTextSize = DensityUtils.spToPx(getContext(), 14);

        paint = new Paint();

        paint.setColor(indicatorColor);

        paint.setAntiAlias(true);

        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int tabCount = getChildCount();
        // A layout with no declared children keeps its defaults; tabs can be added later through
        // setTabItemTitles.
        if (tabCount == 0) {
            return;
        }
        for (int i = 0; i < tabCount; i++) {
            final View view = getChildAt(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            // Weight 0 with a fixed width stops LinearLayout from stretching the tabs. With 5 tabs
            // and 3 visible on a 1080 px screen, each tab is 360 px and the strip overflows, so it
            // has to be scrolled.
            layoutParams.weight = 0;
            layoutParams.width = this.getScreenWidth() / visibleTabCount;
            view.setLayoutParams(layoutParams);
        }

        bindTabClickListeners();
    }

    private void bindTabClickListeners() {
        int tabCount = getChildCount();
        for (int i = 0; i < tabCount; i++) {
            final View view = getChildAt(i);
            // Each listener receives its child index, so listeners must be bound again whenever
            // the children are replaced.
            view.setOnClickListener(new PageClickListener(this, i));
        }
    }

    /**
     * 屏幕宽度
     *
     * @return
     */
    private int getScreenWidth() {
        return ScreenUtils.getScreenWidth(getContext());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The bar width follows this view's width, not the screen width used for tabs. For w 1080
        // and 3 visible tabs, both terms on the offset line are 180, so the bar starts flush at x
        // 0.
        this.indicatorWidth = w / visibleTabCount;
        buildIndicatorPath();

        indicatorOffset = getWidth() / visibleTabCount / 2 - indicatorWidth / 2;
    }

    /**
     * 构建指示线路径
     */
    private void buildIndicatorPath() {
        // A closed rectangle of indicatorWidth by indicatorHeight, anchored at the origin;
        // dispatchDraw moves the canvas to place it. It is rebuilt only when the size changes.
        indicatorPath = new Path();
        indicatorPath.moveTo(0, 0);
        indicatorPath.lineTo(indicatorWidth, 0);
        indicatorPath.lineTo(indicatorWidth, indicatorHeight);
        indicatorPath.lineTo(0, indicatorHeight);
        indicatorPath.close();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        // The canvas is moved to the bottom edge and by positionOffset. The bar is drawn before
        // super.dispatchDraw, so tabs paint over it where they overlap.
        canvas.translate(indicatorOffset + positionOffset, getHeight() - indicatorHeight);
        canvas.drawPath(indicatorPath, paint);
        canvas.restore();
        super.dispatchDraw(canvas);
    }

    public void setupWithViewPager(ViewPager pager, int defaultPage) {
        this.viewPager = pager;

        // The listener is added, not set, so any other page-change listeners already on the pager
        // stay in place.
        pager.addOnPageChangeListener(new PageLineIndicatorPageListener(this));

        pager.setCurrentItem(defaultPage);

        // Colors only the default tab; the other tabs keep whatever color they already had.
        this.selectTabColor(defaultPage);
    }

    protected void onPageScrolled(int position, float positionOffset) {
        // Bar position in pixels: width 1080, 3 visible, position 1 and offset 0.5 give 360 × 1.5
        // = 540. The integer division runs first, so any remainder of width / count is dropped.
        this.positionOffset = getWidth() / visibleTabCount * (position + positionOffset);
        int screenWidth = this.getScreenWidth() / visibleTabCount;
        // The strip scrolls only while the offset is above 0, from page visibleTabCount - 2
        // onward, and only when there are more tabs than fit. For example, screen 1080, 3 visible,
        // position 2 and offset 0.5 scroll to 180 + 1 × 360 = 540.
        if (positionOffset > 0) {
            if (position >= visibleTabCount - 2) {
                if (this.getChildCount() > visibleTabCount) {
                    if (visibleTabCount != 1) {
                        scrollTo((int) (screenWidth * positionOffset) + (position - (visibleTabCount - 2)) * screenWidth, 0);
                    } else {
                        // With one visible tab, the strip scrolls one full tab width per page and
                        // tracks position plus offset.
                        scrollTo((int) (screenWidth * positionOffset) + position * screenWidth, 0);
                    }
                }
            }
        }
        // Triggers a new dispatchDraw so the bar is painted at its new position.
        invalidate();
    }

    protected void selectTabColor(int index) {
        View view = this.getChildAt(index);
        // Non-text children are left untouched. So is an index past the child count, because
        // getChildAt returns null there.
        if (view instanceof TextView) {
            TextView tabView = (TextView) view;
            tabView.setTextColor(selectedTextColor);
        }
    }

    final void resetTabColors() {
        for (int i = 0; i < this.getChildCount(); i++) {
            View view = this.getChildAt(i);
            if (view instanceof TextView) {
                TextView tabView = (TextView) view;
                tabView.setTextColor(unselectedTextColor);
            }
        }
    }

    PageChangeCallback pageChangeListener;

    public void setOnPageChangeListener(PageChangeCallback pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    /**
     * 设置可见tab数量，屏幕宽度按此均分。
     *
     * @param count
     */
    public void setVisibleTabCount(int count) {
        // Affects only tabs sized or created after this call, and the bar only after the next size
        // change.
        this.visibleTabCount = count;
    }

    /**
     * tab上显示内容定义
     *
     * @param titles
     */
    public void setTabItemTitles(List<String> titles) {
        // A null or empty list is ignored and the current tabs stay. Otherwise all children are
        // replaced, and the list itself is stored, not copied.
        if (titles != null && titles.size() > 0) {
            this.removeAllViews();
            this.tabTitles = titles;

            for (String tabTitle : this.tabTitles) {
                this.addView(createTabView(tabTitle));
            }
            this.bindTabClickListeners();
        }
    }

    /**
     * 根据标题创建tab
     *
     * @param text
     * @return
     */
    private View createTabView(String text) {
        TextView tabView = new TextView(getContext());
        tabView.setText(text);
        tabView.setGravity(Gravity.CENTER);
        tabView.setTextColor(unselectedTextColor);
        // The size is given in pixels because init already converted tabTextSize from sp.
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 0;
        layoutParams.width = this.getScreenWidth() / visibleTabCount;
        tabView.setLayoutParams(layoutParams);
        return tabView;
    }
}
