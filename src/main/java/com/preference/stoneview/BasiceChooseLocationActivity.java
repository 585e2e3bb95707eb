package com.preference.stoneview;

import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the screens that pick a province, city and district. initProvinceData() reads the
 * place list, the string array province_city_district, one "province,city,district,zipcode" per
 * item, into the names the wheels show; the subclass keeps the current choice in province, city,
 * district and districtCode.
 */
public class BasiceChooseLocationActivity extends BasicActivity {

    /** All provinces, in the order of the list. */
    public String[] provinceNames = new String[0];
    /** The cities of each province. */
    public Map<String, String[]> cityMap = new HashMap<String, String[]>();
    /** The districts of each city, by "province,city". */
    public Map<String, String[]> districtsByCity = new HashMap<String, String[]>();
    /** The zip code of each district, by "province,city,district". */
    public Map<String, String> districtCodes = new HashMap<String, String>();

    public String province;
    public String city;
    public String district;
    public String districtCode;

    protected void initProvinceData() {
        Map<String, Map<String, List<String>>> places = new LinkedHashMap<String, Map<String, List<String>>>();
        for (String item : getResources().getStringArray(R.array.province_city_district)) {
            String[] parts = item.split(",");
            if (parts.length < 3) {
                continue;
            }
            Map<String, List<String>> cities = places.get(parts[0]);
            if (cities == null) {
                cities = new LinkedHashMap<String, List<String>>();
                places.put(parts[0], cities);
            }
            List<String> districts = cities.get(parts[1]);
            if (districts == null) {
                districts = new ArrayList<String>();
                cities.put(parts[1], districts);
            }
            districts.add(parts[2]);
            districtCodes.put(parts[0] + "," + parts[1] + "," + parts[2], parts.length > 3 ? parts[3] : "");
        }
        provinceNames = places.keySet().toArray(new String[0]);
        for (Map.Entry<String, Map<String, List<String>>> entry : places.entrySet()) {
            cityMap.put(entry.getKey(), entry.getValue().keySet().toArray(new String[0]));
            for (Map.Entry<String, List<String>> cityEntry : entry.getValue().entrySet()) {
                districtsByCity.put(entry.getKey() + "," + cityEntry.getKey(), cityEntry.getValue().toArray(new String[0]));
            }
        }
        if (provinceNames.length > 0) {
            province = provinceNames[0];
            String[] cities = cityMap.get(province);
            city = cities.length > 0 ? cities[0] : null;
            String[] districts = city == null ? null : districtsByCity.get(province + "," + city);
            district = districts != null && districts.length > 0 ? districts[0] : null;
            districtCode = district == null ? null : districtCodes.get(province + "," + city + "," + district);
        }
    }
}
