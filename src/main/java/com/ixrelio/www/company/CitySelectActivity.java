/*
 * Region picker screen. onCreate loads the city list, binds views, attaches listeners and starts
 * an AMap location request, in that order because initListeners uses the views that initViews
 * finds. Cities come from the local ActiveRecord store, which is seeded from a string resource
 * when empty. The first successful location fix stops updates and can show the province in
 * locationText. A failed fix shows a red "location failed, tap to retry" message. onDestroy stops
 * and releases the location client.
 */
package com.ixrelio.www.company;

import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationListener;
import com.ixrelio.contentobj.StoneCitys;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ActiveRecordHelper;

import java.util.ArrayList;
import java.util.List;

public class CitySelectActivity extends BasicActivity implements AMapLocationListener {
    private ImageView backButton;
    private GridView hotCityGrid;
    TextView locationText;
    AutoCompleteTextView searchInput;
    ImageView searchButton;

    private AMapLocationClientOption locationOption;
    private AMapLocationClient locationClient;
    /**
     * 热门城市列表
     */
    ProvinceListAdapter hotCityAdapter;

    /**
     * Replaced by the store query result in loadCities.
     */
    List<StoneCitys> cities = new ArrayList<>();

    /**
     * Latches true on the first good fix so that later callbacks are ignored; startLocation does
     * not reset it.
     */
    boolean located;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_city_select);

        loadCities();
        initViews();
        initListeners();
        startLocation();
    }

    final void startLocation() {
        // A retry replaces the client, so the earlier one is released first.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        // The client gets the application context; it holds this activity as its listener until
        // onDestroy releases it.
        locationClient = new AMapLocationClient(getApplicationContext());
        // 初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();

        // Address data is requested because onLocationChanged reads getProvince.
        locationOption.setNeedAddress(true);

        locationOption.setLocationMode(AMapLocationMode.Hight_Accuracy);
        // 设置定位参数
        locationClient.setLocationListener(this);
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    private void initListeners() {
        backButton.setOnClickListener(new CloseClickListener(this));
        locationText.setOnClickListener(new ConfirmClickListener(this));
        hotCityGrid.setOnItemClickListener(new ProvinceItemClickListener(this));
        searchInput.addTextChangedListener(new CitySelectSearchTextWatcher(this));
        searchButton.setOnClickListener(new ClearSearchClickListener(this));
    }


    /**
     * 本地载入城市数据
     */
    final void loadCities() {
        // 首先查询数据库，如果未保存数据，读取本地文件导入数据库
        cities = ActiveRecordHelper.getInstance().queryAll(StoneCitys.class);
        // When the store has no cities, each resource entry is turned into a StoneCitys, saved and
        // added, so later launches read from the store and skip seeding.
        if (cities.size() == 0 || cities == null) {

            String cityArray[] = this.getResources().getStringArray(R.array.tags_hotcity_array);

            for (int i = 0; i < cityArray.length; i++) {
                String keyValuePair[] = cityArray[i].split(",");
                // The whole entry plus its first and second comma-separated parts fill three of
                // the constructor fields; an entry without a comma throws here.
                StoneCitys ct = new StoneCitys(0, 0.0, "", 0.0, cityArray[i], keyValuePair[0], "", keyValuePair[1]);
                cities.add(ct);
                ct.save();
            }

        }
    }


    private void initViews() {
        backButton = (ImageView) findViewById(R.id.iv_headerLeft);
        backButton.setImageResource(R.drawable.ruishi_back);
        // Configures the shared header: the left icon becomes a back arrow, the right icon is
        // hidden, and the title is set to 地区选择.
        findViewById(R.id.iv_headerRightIcon).setVisibility(View.GONE);

        TextView headerTitle = (TextView) findViewById(R.id.tv_headertitle);
        headerTitle.setText("地区选择");

        hotCityGrid = (GridView) findViewById(R.id.gv_hotcities);
        hotCityAdapter = new ProvinceListAdapter(this);
        hotCityGrid.setAdapter(hotCityAdapter);
        locationText = (TextView) findViewById(R.id.tv_location);

        searchInput = (AutoCompleteTextView)findViewById(R.id.acv_searchInput);
        searchButton = (ImageView) findViewById(R.id.sse_searchButton);

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (!located) {
            if (null != aMapLocation && aMapLocation.getErrorCode() == 0) {

                // located is set and updates are stopped before the UI changes, so only one fix is
                // ever applied.
                located = true;
                locationClient.stopLocation();

                String provider = aMapLocation.getProvider();

                provider.equals("lbs");

                // Only non-GPS fixes change the text; a GPS fix still sets located and stops
                // updates.
                if (!aMapLocation.getProvider().equalsIgnoreCase("gps")) {
                    String province = aMapLocation.getProvince();
                    // If the province contains 省, its last character is removed, so 福建省 becomes
                    // 福建.
                    if (province.contains("省"))
                        province = province.substring(0, (province.length() - 1));
                    locationText.setText(province);
                    locationText.setTextColor(getResources().getColor(R.color.black));
                }
            } else {

                // A null location or a non-zero error code shows the red failure text; located
                // stays false, so a later callback can still succeed.
                locationText.setText("定位失败,点击重试！");
                locationText.setTextColor(getResources().getColor(R.color.font_red));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The client is stopped, then destroyed, and the field is nulled to mark it released.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

}
