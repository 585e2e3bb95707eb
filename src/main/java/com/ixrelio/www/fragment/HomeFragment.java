/*
 * Home screen: a pull-to-refresh list of home sections with an advertising banner as its header
 * and a title bar that fades in with scrolling. loadData first shows any cached home data, then
 * asks the server for fresh data. parseResponse replaces mainData, saves the raw JSON to the same
 * cache slot and pushes the data to both the list adapter and the banner. updateScrollOffset keeps
 * a per-position height table to estimate how far the list has scrolled, and feeds that into
 * updateHeaderAlpha. Lifecycle callbacks start, pause and destroy the adapter's auto-scroll, and
 * the unread badge reads its count from the hosting HomeActivity.
 */
package com.ixrelio.www.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.preference.stoneview.BaseSwipeToLoadLayout;
import com.preference.stoneview.StoneViewPager;
import com.ixrelio.contentobj.MainDataInfo;
import com.ixrelio.contentobj.PersonFragmentDataInfo;
import com.ixrelio.www.BasiceFragment;
import com.ixrelio.www.R;
import com.ixrelio.www.activity.HomeActivity;
import com.ixrelio.www.activity.MapReaderActivity;
import com.ixrelio.www.activity.MessageCenterActivity;
import com.ixrelio.www.adapter.LoopViewPagerAdapter;
import com.ixrelio.www.adapter.MainHomeAdapter;
import com.ixrelio.www.adapter.MenuItemCallback;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.utils.ActivityNavigator;
import com.ixrelio.www.utils.ErrorCodeMessages;
import com.ixrelio.www.utils.GsonHolder;
import com.ixrelio.www.utils.VerifyUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import dortevo.framework.util.AppLog;
import dortevo.framework.util.DensityUtils;
import dortevo.framework.util.StatusBarTintManager;

public class HomeFragment extends BasiceFragment implements MenuItemCallback {
    /**
     * Cache slot for the home data, read in loadData and written in parseResponse.
     */
    private final int cacheId = 250;
    private int screenWidth;
    private TextView badgeView;
    private MainDataInfo mainData;
    private boolean hasUnread;
    private ListView listView;
    private MainHomeAdapter listAdapter;
    /**
     * Maps list position, header included, to the last measured height of that row; it is filled
     * as rows become visible.
     */
    private SparseIntArray itemHeights = new SparseIntArray();
    private int lastFirstVisible;
    private int scrollOffset;
    private boolean scrolling;
    /**
     * -1 means not yet measured; updateScrollOffset clamps negative values to 0 after each pass.
     */
    private int lastChildHeight = -1;
    private int headerOffset;
    private int alphaThreshold = 0;
    private View headerSearch;
    private ImageView headerBackground;
    BaseSwipeToLoadLayout swipeLayout;
    private StoneViewPager bannerPager;
    private View backToTopButton;
    private RelativeLayout titleBar;
    private View topBar;
    private ViewGroup bannerIndicator;
    private LoopViewPagerAdapter bannerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        screenWidth = dortevo.framework.util.ScreenUtils.getScreenWidth(getActivity());
        // The header reaches full strength after half a screen width of scrolling; e.g. a 1080 px
        // wide screen gives 540.
        alphaThreshold = screenWidth / 2;
        headerBackground = (ImageView)view.findViewById(R.id.header_background);
        headerSearch = view.findViewById(R.id.header_search);
        backToTopButton = view.findViewById(R.id.back_to_top);
        badgeView = (TextView)view.findViewById(R.id.badge_view);
        swipeLayout = (BaseSwipeToLoadLayout)view.findViewById(R.id.swipe_layout);
        swipeLayout.setLoadingMore(false);
        swipeLayout.setOnRefreshListener(new HomeRefreshListener(this));
        swipeLayout.setOnFingerScrollListener(new HomeScrollListener(this));
        listView = (ListView)view.findViewById(R.id.list_view);
        // The banner header is added before the adapter is set, which older ListView versions
        // require.
        initBanner();
        listAdapter = new MainHomeAdapter(getActivity(), null);
        listAdapter.setListener(this);
        listView.setAdapter(listAdapter);
        // Must follow the adapter's creation, since loadData pushes any cached data into
        // listAdapter straight away.
        loadData(false);
        titleBar = (RelativeLayout)view.findViewById(R.id.title_bar);
        topBar = view.findViewById(R.id.top_bar);
        listView.setOnScrollListener(scrollListener);
        // On API 19 and above the top bar is made 50dp plus the status bar height tall, and the
        // title bar is padded down by the status bar height; e.g. 150 px plus a 72 px status bar
        // gives 222 px.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            StatusBarTintManager barTintManager = new StatusBarTintManager(getActivity());
            int statusBarHeight = barTintManager.getConfig().getStatusBarHeight();
            int titleBarPadding = DensityUtils.dpToPx(getActivity(), 50.0F);
            topBar.getLayoutParams().height = titleBarPadding + statusBarHeight;
            titleBar.setPadding(0, statusBarHeight, 0, 0);
            topBar.requestLayout();
        }
        view.findViewById(R.id.title_icon).setOnClickListener(new HomeFirstClickListener(this));
        view.findViewById(R.id.maps_view).setOnClickListener(new HomeSecondClickListener(this));
        headerSearch.setOnClickListener(new HomeNewOfferingClickListener(this));
        backToTopButton.setOnClickListener(new HomeNewOfferingAltClickListener(this));
    }

    final void openMapReader() {
        startActivity(new Intent(getActivity(), MapReaderActivity.class));
        getActivity().overridePendingTransition(0, 0);
    }

    final void openMessageCenter() {
        startActivity(new Intent(getActivity(), MessageCenterActivity.class));
    }

    private void initBanner() {
        View headerView = getActivity().getLayoutInflater().inflate(R.layout.list_header_banner, null);
        listView.addHeaderView(headerView);

        bannerIndicator = (ViewGroup)headerView.findViewById(R.id.banner_indicators);

        bannerPager = (StoneViewPager) headerView.findViewById(R.id.banner_pager);
        bannerPager.addOnPageChangeListener(bannerAdapter);

        bannerPager.setOffscreenPageLimit(1);
        ViewGroup.LayoutParams lp = bannerPager.getLayoutParams();
        // The banner is 7/12 of the screen width tall: 1080 px wide gives 630 px.
        lp.height = screenWidth * 7 / 12;
        bannerPager.setLayoutParams(lp);
    }

    public void updateBanner() {
        List<MainDataInfo.TopAdvertisingInfo> data = mainData.topAdvertising;
        // The adapter is created only on the first data; later calls reuse the pager's adapter and
        // just hand it the new advertisement list.
        if (bannerPager.getAdapter() == null) {
            bannerAdapter = new LoopViewPagerAdapter(bannerPager, bannerIndicator);
            bannerPager.setAdapter(bannerAdapter);
            bannerPager.addOnPageChangeListener(bannerAdapter);
            bannerAdapter.setAdvertisements(mainData.topAdvertising);
        } else {
            bannerAdapter = (LoopViewPagerAdapter)bannerPager.getAdapter();
            bannerAdapter.setAdvertisements(mainData.topAdvertising);
        }
    }

    private AbsListView.OnScrollListener scrollListener = new HomeListScrollListener(this);

    @Override
    public void onClick(PersonFragmentDataInfo.MenuDataInfo data) {
        // Menus that need login open only when checkVerify returns true; others open directly, as
        // a native screen or a web page depending on isNativeMenu.
        if (!data.isNeedLogin || VerifyUtils.checkVerify(getActivity())) {
            if (data.isNativeMenu()) {
                ActivityNavigator.openMenuItem(getActivity(), data);
            } else {
                ActivityNavigator.openWebMenu(getActivity(), data);
            }
        }
    }


    public void setBadgeCount(int unreadCount) {
        // hasUnread is kept even when the badge view does not exist yet, so onResume can apply it
        // later.
        hasUnread = (0 != unreadCount);
        if (badgeView != null) {
            if (0 == unreadCount) {
                badgeView.setVisibility(View.GONE);
            } else {
                badgeView.setVisibility(View.VISIBLE);
                // Counts above 9 are shown as "9+": 12 shows "9+", 7 shows "7".
                String text = unreadCount > 9 ? "9+" : String.valueOf(unreadCount);
                badgeView.setText(text);
            }
        }
    }

    public void loadData(boolean force){
        String cache = getBasicActivity().readCache(cacheId);
        // Cached data is drawn first so the screen is filled before the reply; the server request
        // is always made as well.
        if ( cache != null ){
            mainData = GsonHolder.getGson().fromJson(cache, MainDataInfo.class);
            listAdapter.setData(mainData);
            updateBanner();
        }
        ServerApi.getInstance().getNewIndex(force, new HomeLoadCallback(this));
    }

    final void parseResponse(String response){
        try {
            JSONObject obj = new JSONObject(response);
            if (obj.getBoolean("Result")){
                String strData = obj.getString("Data");
                mainData = GsonHolder.getGson().fromJson(strData, MainDataInfo.class);
                // The raw Data string is what gets cached, so the next loadData parses the same
                // JSON.
                getBasicActivity().saveCache(strData,true,cacheId);
                listAdapter.setData(mainData);
                updateBanner();

            } else {
                // A failed reply keeps the previous mainData and only shows the translated error
                // code.
                String errorCode = obj.getString("MSG_CODE");
                showToast(ErrorCodeMessages.translateErrorCode(errorCode));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    protected void updateScrollOffset(){
        // With no rows laid out there is nothing to measure, so the offset stays as it was.
        if ( listView.getChildCount() > 0 ){
            int firstVisiblePosition = listView.getFirstVisiblePosition();

            int firstHeaderCount = firstVisiblePosition;
            int lastHeaderCount = listView.getLastVisiblePosition();
            // Stores the height of every visible row by position, writing only when it changed;
            // e.g. first 3 and last 6 visits positions 3 to 6 with child indices 0 to 3.
            for (int i = 0; i <= lastHeaderCount - firstHeaderCount; i++) {
                int pos = firstVisiblePosition + i;
                int key = itemHeights.indexOfKey(pos);
                if (key >= 0 && listView.getChildAt(i).getHeight() == itemHeights.get(pos)) {

                } else {
                    itemHeights.put(pos, listView.getChildAt(i).getHeight());
                }
            }

            View child0 = listView.getChildAt(0);
            if (child0 != null) {
                // The previous first row has left the screen, so its last height is added, plus
                // for each row skipped in between a stored height when one is found, or the
                // current first row's height otherwise; e.g. going from first row 2 to 5 also sums
                // rows 4 and 3.
                if (lastFirstVisible < firstVisiblePosition) {
                    //手指向上移动
                    int sumHeightItems = 0;
                    if (firstVisiblePosition - 1 != lastFirstVisible) {
                        for (int i = firstVisiblePosition - 1; i > lastFirstVisible; i--) {
                            int key = itemHeights.indexOfKey(i);
                            if (key > 0) {
                                sumHeightItems += itemHeights.get(i);
                            } else {
                                sumHeightItems += child0.getHeight();
                            }
                        }
                    }
                    scrollOffset += lastChildHeight + sumHeightItems;
                    lastChildHeight = child0.getHeight();
                } else if (firstVisiblePosition < lastFirstVisible) {
                    //手指向下移动
                    int sumHeightItems = 0;
                    if (lastFirstVisible - 1 != firstVisiblePosition) {
                        for (int i = lastFirstVisible - 1; i > firstVisiblePosition; i--) {
                            int key = itemHeights.indexOfKey(i);
                            if (key > 0) {
                                sumHeightItems += itemHeights.get(i);
                            } else {
                                sumHeightItems += child0.getHeight();
                            }
                        }
                    }
                    scrollOffset -= child0.getHeight() + sumHeightItems;
                    lastChildHeight = child0.getHeight();
                } else if (firstVisiblePosition == 0) {

                    lastChildHeight = child0.getHeight();
                }
                if (lastChildHeight < 0) {
                    lastChildHeight = 0;
                }
                // A partly hidden first row has a top of zero or less, so subtracting it adds the
                // hidden part; e.g. offset 300 with top -40 gives 340.
                headerOffset = scrollOffset - child0.getTop();
                lastFirstVisible = firstVisiblePosition;

                if (scrolling) {
                    scrolling = false;
                }
                updateHeaderAlpha(headerOffset, scrolling);
            }
        }
    }

    private void updateHeaderAlpha(int offset, boolean needAnim) {
        headerOffset = offset;
        // Past the threshold the background is held at 0.95, the search box is fully opaque and
        // the back-to-top button is hidden.
        if (headerOffset > alphaThreshold) {
            headerBackground.setAlpha(0.95f);
            headerSearch.setAlpha(1f);
            backToTopButton.setVisibility(View.GONE);
        } else {
            // Below it, background alpha grows linearly up to 0.95 and the search box follows the
            // cube, so it stays faint longer: offset 270 of 540 gives 0.475 and about 0.107.
            float alphaPrc = headerOffset / (float)alphaThreshold * 0.95f;
            headerBackground.setAlpha(alphaPrc);
            headerSearch.setAlpha(alphaPrc * alphaPrc * alphaPrc);
            backToTopButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        AppLog.log("Fragment_onResume" + System.currentTimeMillis());
        super.onResume();
        // Visibility comes from the stored hasUnread, while the text is read again from
        // HomeActivity.
        badgeView.setVisibility(hasUnread ? View.VISIBLE : View.GONE);
        badgeView.setText(badgeText());
        listAdapter.startScroll();
    }

    private String badgeText() {
        int unreadCount = ((HomeActivity)getActivity()).getUnreadTotal();
        return unreadCount > 9 ? "9+" : String.valueOf(unreadCount);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The adapter's auto-scroll is paused in both onPause and onStop and restarted in
        // onResume; destroyScroll runs in both onDestroyView and onDestroy.
        listAdapter.pauseScroll();
    }

    @Override
    public void onStop() {
        super.onStop();
        listAdapter.pauseScroll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listAdapter.destroyScroll();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listAdapter.destroyScroll();
    }

    public void hideTopBar() {
        // Slides the top bar up by its own height over 200 ms; showTopBar moves it back to 0.
        ObjectAnimator.ofFloat(topBar, "translationY", -topBar.getHeight()).setDuration(200).start();
    }

    public void showTopBar() {
        ObjectAnimator.ofFloat(topBar, "translationY", 0).setDuration(200).start();
    }

}
