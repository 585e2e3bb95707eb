/*
 * Location picker that gets the device position from the AMap location client and lists points of
 * interest near it or matching a typed keyword. Locating starts in startLocation, which runs when
 * request code 61 is granted through requestLocationPermission. The first successful location sets
 * center, city and initialAddress and starts a nearby search; doSearch and searchByKeyword run
 * keyword searches. Results from both arrive in onPoiSearched and go to localFragment or
 * searchFragment according to isLocalSearch. returnResult sends latitude, longitude and address
 * back to the caller with RESULT_OK.
 */
package com.ixrelio.www.supply.location;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;

/**
 * The activity is the listener for both location updates and POI search replies, so every search
 * and the location client register this.
 */
public class DianPingLocatActivity extends BasicActivity implements
        AMapLocationListener, PoiSearch.OnPoiSearchListener {
    /**
     * true:周边搜索
     */
    private boolean isLocalSearch=true;
    private AMapLocationClientOption locationOption;
    /**
     * Created in startLocation and released in onDestroy; it stays null until the permission is
     * granted.
     */
    private AMapLocationClient locationClient;
    /**
     * overlayView and mainView are cross-faded by alpha when the search panel opens and closes,
     * and onBackPressed checks overlayView's visibility.
     */
    View overlayView;
    View mainView;
    /**
     * 地址
     */
    private String address;
    /**
     * 纬度
     */
    private double latitude;
    /**
     * 经度
     */
    private double longitude;

    /**
     * Starting center for nearby searches; the first successful location replaces it.
     */
    private LatLonPoint center = new LatLonPoint(118.118534, 24.497873);

    /**
     * Set by doSearch from the input; later pages from searchPoi or searchByKeyword reuse the last
     * value.
     */
    private String keyword;

    /**
     * 城市
     */
    String city = "";
    /**
     * 初始地址
     */
    private String initialAddress="";
    /**
     * 初始节点名称
     */
    private String locationName;

    private PoiResult poiResult;
    /**
     * Holds the latest query. onPoiSearched drops any reply whose query differs, so an older
     * search that finishes late does not add stale items.
     */
    private PoiSearch.Query poiQuery;

    /**
     * 本地位置列表fragment
     */
    LocalDianPingLocatFragment localFragment;
    /**
     * 搜索位置列表fragment
     */
    SearchDianPingLocatFragment searchFragment;
    /**
     * 搜索输入框
     */
    AutoCompleteTextView searchInput;
    /**
     * 网络连接状态改变接收器
     */
    private ConnectivityReceiver connectivityReceiver;
    /**
     * 是否注册了网络接收器
     */
    private boolean receiverRegistered;
    /**
     * 是否来自聊天
     */
    private boolean requestFromChat = false;
    /**
     * 已定位,用于保持首次定位
     */
    private boolean locationReceived=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dianping_locat);
        // initViews must run before bindListeners, because bindListeners attaches watchers to
        // searchInput, which initViews looks up.
        initViews();
        bindListeners();
    }

    // 请求定位所需权限
    public void requestLocationPermission() {

        // Code 61 must match the PermissionGrant and PermissionDenied annotations below and the
        // cases in DianPingLocatActivity$$PermissionProxy.
        MPermissions.requestPermissions(this, 61, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
    }

    @PermissionGrant(61)
    public void startLocation() {
        locationClient = new AMapLocationClient(this.getApplicationContext());
        locationOption = new AMapLocationClientOption();
        // Requesting address data lets onLocationChanged read the city and address from the
        // result.
        locationOption.setNeedAddress(true);
        // 设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationClient.setLocationListener(this);
        locationClient.setLocationOption(locationOption);

        // Updates now flow to onLocationChanged, which acts only on the first error-free one.
        locationClient.startLocation();
    }

    /**
     * A denial does nothing, so no location arrives and no nearby search starts.
     */
    @PermissionDenied(61)
    public void onLocationDenied() {

    }


    /**
     * 绑定监听器
     */
    private void bindListeners() {
        findViewById(R.id.back_btn).setOnClickListener(
                new DianPingBackClickListener(this));

        findViewById(R.id.btn_locate).setOnClickListener(
                new DianPingRetryClickListener(this));

        findViewById(R.id.search_btn).setOnClickListener(
                new DianPingSearchClickListener(this));


        // 为搜索输入框添加TextWatcher
        searchInput.addTextChangedListener(new SearchInputWatcher(this));
        // 清空按钮
        findViewById(R.id.input_clear).setOnClickListener(
                new SearchClearClickListener(this));

        // 输入提示
        searchInput.addTextChangedListener(new TipsInputWatcher(this));
    }

    /**
     * 进行查询操作
     */
    protected void doSearch() {
        // The mode is switched first so that the replies go to searchFragment.
        isLocalSearch = false;
        searchFragment.resetSearch();
        keyword = searchInput.getText().toString();
        searchFragment.setSearchText(keyword);
        // VISIBLE shows hint_loading and hides text_hint while the first page is requested.
        setEmptyVisible(View.VISIBLE);
        searchPoi(0);
    }

    /**
     * 根据keyword、城市查询、页码查询
     */
    public void searchPoi(final int page) {
        // city is empty until the first non-gps location sets it; the type argument is empty.
        poiQuery = new PoiSearch.Query(keyword, "", city);
        // 设置每页最多返回多少条poiitem
        poiQuery.setPageSize(20);
        // 设置查询页码
        poiQuery.setPageNum(page);
        // The query is kept in poiQuery so that onPoiSearched can match the reply to it.
        PoiSearch poiSearch = new PoiSearch(this, poiQuery);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    public void searchNearby(int page) {
        // The keyword and type are empty, so only the city and the bound below narrow the search.
        poiQuery = new PoiSearch.Query("", "", city);
        // 设置每页最多返回多少条poiitem
        poiQuery.setPageSize(20);
        // 设置查询页码
        poiQuery.setPageNum(page);
        PoiSearch poiSearch = new PoiSearch(this, poiQuery);
        poiSearch.setOnPoiSearchListener(this);
        if (center != null) {
            // The bound is a 3000 meter radius around center, and the true flag asks for results
            // sorted by distance.
            poiSearch.setBound(new PoiSearch.SearchBound(center, 3000, true));
        }
        poiSearch.searchPOIAsyn();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child screen that returns RESULT_OK with data closes this screen and passes that
        // data on unchanged.
        if (data != null && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // While overlayView is VISIBLE, Back closes the search panel instead of leaving the
        // screen.
        if (overlayView.getVisibility() == View.VISIBLE) {
            hideSearchPanel();

        } else {
            super.onBackPressed();
        }
    }

    /**
     * 隐藏搜索面板
     */
    private void hideSearchPanel() {
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(overlayView, "alpha", 0f);
        animator1.setDuration(200).start();
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(mainView, "alpha", 1f);
        animator2.setDuration(200).start();
        // SearchExpandAnimListener handles the end of the overlay fade-out.
        animator1.addListener(new SearchExpandAnimListener(this));
    }

    /**
     * 显示搜索面板
     */
    final void showSearchPanel() {
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(overlayView, "alpha", 1f);
        animator1.setDuration(200).start();

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(mainView, "alpha", 0f);
        animator2.setDuration(200).start();
        // SearchCollapseAnimListener handles the end of the overlay fade-in.
        animator1.addListener(new SearchCollapseAnimListener(this));

    }

    private void initViews() {
        Intent intent = getIntent();
        // The extra key is spelled requestFormChat, so callers must use that exact key.
        requestFromChat = intent.getBooleanExtra("requestFormChat", false);
        // When launched from chat, ADDRESS and NAME are not read: getAddress returns an empty
        // string until a location arrives and getName returns null. Otherwise a missing ADDRESS
        // extra makes initialAddress null.
        if (!requestFromChat) {
            initialAddress = intent.getStringExtra("ADDRESS");
            locationName = intent.getStringExtra("NAME");
        }

        searchInput = (AutoCompleteTextView) findViewById(R.id.input_edittext);
        overlayView = findViewById(R.id.overlay_container);
        mainView = findViewById(R.id.main_body);

        localFragment = LocalDianPingLocatFragment.newInstance();
        searchFragment = SearchDianPingLocatFragment.newInstance();
        // The screen starts on the nearby list.
        switchFragment(0);
    }

    /**
     * 切换显示Fragment
     *
     * @param idx 0:localFragment,1:searchFragment
     */
    final void switchFragment(int idx) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment active = idx == 0 ? localFragment : searchFragment;
        // replace removes whichever fragment was in the container, and the instances in
        // localFragment and searchFragment are reused on the next switch.
        ft.replace(R.id.container, active);
        // commit is asynchronous, so the fragment is not attached yet when this method returns.
        ft.commit();
    }

    @Override
    protected void onResume() {
        // The flag prevents a second registration on later resumes; the receiver is unregistered
        // only in onDestroy.
        if (!receiverRegistered) {
            connectivityReceiver = new ConnectivityReceiver(this);
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(connectivityReceiver, filter);
            receiverRegistered = true;
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (receiverRegistered) {
            unregisterReceiver(connectivityReceiver);
        }

        if (locationClient != null) {
            // The client exists only if the permission was granted, so the null check covers a
            // denied or pending request.
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
        super.onDestroy();
    }

    /**
     * 显示定位按钮
     */
    public void showLocateButton() {
        findViewById(R.id.btn_locate).setVisibility(View.VISIBLE);
    }

    /**
     * 设置加载进度显示
     *
     * @param visibility View.VISIBLE
     */
    public void setLoadingVisible(int visibility) {
        findViewById(R.id.progress).setVisibility(visibility);
    }


    /**
     * 设置空视图显示
     *
     * @param visibility View.VISIBLE
     */
    public void setEmptyVisible(int visibility) {
        // VISIBLE shows hint_loading and hides text_hint, and INVISIBLE does the reverse. GONE
        // hides hint_loading and leaves text_hint as it was.
        if (visibility == View.VISIBLE) {
            findViewById(R.id.text_hint).setVisibility(View.INVISIBLE);
        }
        if (visibility == View.INVISIBLE) {
            findViewById(R.id.text_hint).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.hint_loading).setVisibility(visibility);
    }

    public String getAddress() {
        // Returns the ADDRESS extra until the first non-gps location replaces it with the located
        // address.
        return initialAddress;
    }

    public String getName() {
        return locationName;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only the first update with error code 0 is used. locationReceived then stays true, so
        // every later update is ignored.
        if (!locationReceived && aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            //定位到
            locationReceived=true;
            // 隐藏加载进度
            setLoadingVisible(View.GONE);
            Double geoLat = aMapLocation.getLatitude();
            Double geoLng = aMapLocation.getLongitude();
            latitude = geoLat;
            longitude = geoLng;
            // center is rebuilt from the new coordinates as the bound for nearby searches.
            center = new LatLonPoint(geoLat, geoLng);
            // A gps-provider location stores only the coordinates and center. City, address, the
            // fragments, the nearby search and the locate button are left unchanged.
            if (!aMapLocation.getProvider().equalsIgnoreCase("gps")) {//gps 模式不进行刷新
                city = aMapLocation.getCity();
                initialAddress = aMapLocation.getAddress();
                searchFragment.setKeyword(city);
                localFragment.setCurrentLocation(city);
                searchNearby(0);
                showLocateButton();
            }
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int code) {
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {
                if (result.getQuery().equals(poiQuery)) { // 是否是同一条
                    poiResult = result;
                    ArrayList<PoiItem> poiItems = poiResult.getPois();// 取得poiitem数据
                    // The results go to a fragment according to the mode when the reply arrives,
                    // not when the request was made.
                    if (isLocalSearch) {
                        localFragment.addPoiResults(poiItems);
                    } else {
                        searchFragment.addPoiResults(poiItems);
                    }
                }
            } else {
                // A success code with a null result or query shows a no-data toast.
                toast("对不起，没有搜索到相关数据");
            }
        } else if (code == 27) {
            // Codes 27 and 32 each have their own toast, and any other code is shown with its
            // number appended.
            toast("搜索失败,请检查网络连接");
        } else if (code == 32) {
            toast("key验证无效");
        } else {
            toast("未知错误" + code);
        }
    }


    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Requests a page of the current keyword; page 0 is the first, as in doSearch.
     */
    public void searchByKeyword(int page) {
        isLocalSearch = false;
        searchPoi(page);
    }


    /**
     * Requests a nearby page around the current center with the same 3000 meter bound.
     */
    public void searchNearbyPage(int page) {
        isLocalSearch = true;
        searchNearby(page);
    }

    public void returnResult() {
        // The launching intent is reused, so its extras travel back together with the coordinates
        // and address.
        Intent data = getIntent();
        data.putExtra("latitude", latitude);
        data.putExtra("longitude", longitude);
        // address is the value last passed to setAddress, not initialAddress, and stays null if
        // setAddress was never called.
        data.putExtra("address", address);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    public boolean isFromChat(){
        return requestFromChat;
    }
    public void setAddress(String address){
        this.address=address;
    }


}
