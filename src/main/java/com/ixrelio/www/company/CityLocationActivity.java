/*
 * Builds the city picker screen from a local string array of "name,pinyin" entries. loadCities
 * splits these into name and pinyin lists, groups the pinyins into letter sections with list
 * positions, and fills the index that the letter side bar uses. initCityListView then wires up the
 * pinned-header list, side bar and back button, and initViews wires up the search input and result
 * list. Their listener classes read and write this activity's package-visible fields directly.
 * onCreate runs loadCities first because the adapter built in initCityListView takes the lists
 * that loadCities fills.
 */
package com.ixrelio.www.company;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.preference.stoneview.CityBladeView;
import com.preference.stoneview.CityPinnedHeaderListView;
import com.ixrelio.contentobj.StoneCitys;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityLocationActivity extends BasicActivity {

    /**
     * Package-visible so CityLetterSelectListener can scroll it to a section.
     */
    CityPinnedHeaderListView cityListView;
    /**
     * 城市侧边栏
     */
    private CityBladeView bladeView;
    /**
     * 城市列表适配器
     */
    private CityLocationAdapter cityAdapter;
    /**
     * 城市列表本地xml资源数据
     */
    private String[] cityArray;
    /**
     * 城市区域列表
     */
    private List<String> sectionTitles;
    /**
     * 区域对应的城市信息的map集合
     */
    private Map<String, List<String>> sectionMap;
    /**
     * 区域首个字符在列表上的位置
     */
    private List<Integer> sectionPositions;
    /**
     * 区域首个字符在区域列表上的position索引
     */
    Map<String, Integer> sectionIndexMap;
    HotCitiesAdapter hotCityAdapter;
    StringListAdapter searchAdapter;

    private ArrayList<String> cityNames = new ArrayList<>();
    private ArrayList<String> cityPinyins = new ArrayList<>();
    /**
     * Parallel to searchPinyins: loadCities appends to both in the same step, so the watcher maps
     * a pinyin match at index j to the name at j.
     */
    ArrayList<String> searchNames = new ArrayList<>();
    ArrayList<String> searchPinyins = new ArrayList<>();
    /**
     * Cleared and refilled by CitySearchTextWatcher on every edit, before it notifies
     * searchAdapter.
     */
    ArrayList<String> searchResults = new ArrayList<>();
    List<StoneCitys> allCities = new ArrayList<>();
    List<StoneCitys> cityEntries = new ArrayList<>();
    private ArrayList<StoneCitys> cityObjects = new ArrayList<>();
    boolean searchMode;
    /**
     * Set by the watcher's beforeTextChanged to the text as it was before the edit.
     */
    CharSequence lastInput;
    RelativeLayout hintLayout;
    private AutoCompleteTextView searchInput;
    ListView searchResultView;
    HotCityAdapter recentAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_city_location);

        // loadCities must run before initCityListView, which passes cityNames, sectionTitles and
        // sectionPositions to the adapter.
        loadCities();
        initCityListView();
        initViews();

        addDefaultCity();
    }

    private void addDefaultCity() {
        // Reversing after the append puts this fixed entry ahead of any entries already in
        // allCities.
        allCities.add(new StoneCitys(0,0.0,"",0.0,"厦门","","","XIAMEN"));
        Collections.reverse(allCities);
        hotCityAdapter = new HotCitiesAdapter(this);
        hotCityAdapter.notifyDataSetChanged();

    }

    private void initViews() {
        searchResultView  = (ListView)findViewById(R.id.lva_lvCityResults);
        searchAdapter = new StringListAdapter(this);
        searchResultView.setAdapter(searchAdapter);

        searchInput = (AutoCompleteTextView) findViewById(R.id.acv_searchInput);
        hintLayout = (RelativeLayout) findViewById(R.id.cat_catLayout);
        searchResultView.setOnItemClickListener(new CityItemClickListener(this));
        // The watcher toggles hintLayout and searchResultView, so both are assigned above before
        // any typing can reach it.
        searchInput.addTextChangedListener(new CitySearchTextWatcher(this));
    }

    /**
     * 加载本地城市列表
     */
    private void loadCities() {
        cityArray = this.getResources().getStringArray(R.array.stonecity_info);
        sectionTitles = new ArrayList<>();
        sectionMap = new HashMap<>();
        sectionPositions = new ArrayList<>();
        sectionIndexMap = new HashMap<>();
        for (int i = 0; i < cityArray.length; i++) {
            // Each entry must contain a comma; without one, cityMap[1] throws
            // ArrayIndexOutOfBoundsException.
            String[] cityMap = cityArray[i].split(",");
            cityNames.add(cityMap[0]);
            cityPinyins.add(cityMap[1]);
            // The search box looks the typed name or pinyin up in these.
            searchNames.add(cityMap[0]);
            searchPinyins.add(cityMap[1]);
        }
        for (int i = 0; i < cityPinyins.size(); i++) {
            // The section key is the pinyin's first character as written, with case kept, so "x"
            // and "X" would form separate sections; an empty pinyin throws here.
            String sideLetter = cityPinyins.get(i).substring(0, 1);
            if (sideLetter.matches("^[a-z,A-Z].*$")) {  //以A-Z为标头
                // sectionTitles holds keys in first-seen order until the sort below, and
                // sectionMap collects the pinyins for each key.
                if (sectionTitles.contains(sideLetter)) {
                    sectionMap.get(sideLetter).add(cityPinyins.get(i));
                } else {
                    sectionTitles.add(sideLetter);
                    List<String> sections = new ArrayList<>();
                    sections.add((cityPinyins.get(i)));
                    sectionMap.put(sideLetter, sections);
                }
            } else {    //其他标题内容
                if (sectionTitles.contains("#")) {
                    sectionMap.get("#").add(cityPinyins.get(i));
                } else {
                    sectionTitles.add("#");
                    List<String> sections = new ArrayList<>();
                    sections.add((cityPinyins.get(i)));
                    sectionMap.put("#", sections);
                }
            }
        }
        // String ordering puts "#" before uppercase letters and uppercase before lowercase.
        Collections.sort(sectionTitles);
        // Example: with sections A of 2 cities and B of 3, A maps to position 3 and B to position
        // 5, because rows 0 to 2 are reserved.
        int position = 0;
        for (int i = 0; i < sectionTitles.size(); i++) {
            //key为字母，value为这些字母开头的城市在列表上的position
            sectionIndexMap.put(sectionTitles.get(i), position + 3);
            //最近游览，定位，热门城市占用3个位置
            sectionPositions.add(position + 3);
            position += sectionMap.get(sectionTitles.get(i)).size();
        }
        // Inserting at index 0 in reverse order leaves 定位城市, 最近浏览城市, 热门城市 as the first three
        // titles, which line up with positions 0, 1 and 2 inserted the same way below.
        sectionTitles.add(0, "热门城市");
        sectionTitles.add(0, "最近浏览城市");
        sectionTitles.add(0, "定位城市");
        sectionPositions.add(0, 2);
        sectionPositions.add(0, 1);
        sectionPositions.add(0, 0);
        // This overwrites the index computed above for any "#" section with 0, and "$" and "*" map
        // to rows 1 and 2.
        sectionIndexMap.put("#", 0);
        sectionIndexMap.put("$", 1);
        sectionIndexMap.put("*", 2);

        // The array is read again into a local that shadows the field, and each entry is split
        // again to build a StoneCitys that holds the name and pinyin.
        String cityArray[] = this.getResources().getStringArray(R.array.stonecity_info);
        for (int i = 0; i < cityArray.length; i++) {
            cityEntries.add(new StoneCitys(0, 0.0, "", 0.0, cityArray[i].split(",")[0], "", "", cityArray[i].split(",")[1]));
        }
    }

    private void initCityListView() {
        ImageView backImage = (ImageView) findViewById(R.id.iv_cityback);
        backImage.setOnClickListener(new CityBackClickListener(this));


        cityListView = (CityPinnedHeaderListView) findViewById(R.id.lv_cities);
        bladeView = (CityBladeView) findViewById(R.id.bv_city);
        bladeView.setOnItemClickListener(new CityLetterSelectListener(this));
        // The adapter receives the lists filled in loadCities and is also registered as the list's
        // scroll listener.
        cityAdapter = new CityLocationAdapter(this,this,
        cityNames,sectionTitles, sectionPositions);
        cityListView.setAdapter(cityAdapter);
        cityListView.setOnScrollListener(cityAdapter);

        // The header is inflated with attachToRoot false, so the list view places it instead of
        // the inflater.
        cityListView.setPinnedHeaderView(LayoutInflater.from(this).inflate(
                R.layout.item_city_group, cityListView, false));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
