/*
 * Data for the personal page: a top background, a menu list and a list of recommended enterprises.
 * MenuDataInfo describes one menu entry keyed by its cmd string, maps that cmd to a default icon
 * resource, and builds two default menus, one for the personal page and one for the home shortcut
 * grid. Entries sort by seq in descending order through compareTo. DaylyDataInfo carries the same
 * enterprise fields and JSON keys as MainDataInfo.OfficeDataInfo, without the share parameters,
 * and builds logo URLs the same way.
 */
package com.ixrelio.contentobj;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.annotations.SerializedName;
import com.ixrelio.www.R;

import java.util.ArrayList;
import java.util.List;

public class PersonFragmentDataInfo {

    public String topBarBG;
    public List<MenuDataInfo> menuBars;

    public List<DaylyDataInfo> pushEnterprise;


    public static class MenuDataInfo implements Comparable<MenuDataInfo> {

        /**
         * Values for cmd; some strings differ from their constant names, for example FIND_SUPPLY
         * is "SUPPLY_PURCHASE" and STONE_CIRCLE is "NEWS", so match on the values.
         */
        public static final String QR_CODE = "QR_CODE";
        public static final String VIP = "VIP";
        public static final String FAVORS = "FAVORS";
        public static final String CONTACT_LIST = "CONTACT_LIST";
        public static final String PRODUCTS = "PRODUCTS";

        public static final String PUBLISHES = "PUBLISHES";

        public static final String PRODUCT = "PRODUCT";
        public static final String ABOUT_US = "ABOUT_US";

        public static final String FIND_SUPPLY = "SUPPLY_PURCHASE";
        public static final String FIND_STONE = "STONE";
        public static final String FIND_OFFICE = "ENTERPRISE";
        public static final String STONE_CIRCLE = "NEWS";
        public static final String SPOTGOODS = "SPOTGOODS";
        public static final String CASE = "CASE";//石材案例

        public static final String WEB_OFFICE = "WEB_OFFICE";

        /**
         * Defaults to "native" when a caller or the input does not set it; isNativeMenu tests this
         * value.
         */
        public String type = "native";
        public String title;
        public String subTitle;
        public String logo;
        public int seq;
        public String cmd;
        public HtmlDataInfo createWindow;

        public boolean isNeedLogin;

        public MenuDataInfo() {
        }

        /**
         * Leaves type at "native" and leaves subTitle, logo and createWindow null.
         */
        public MenuDataInfo(String cmd, String title, int seq, boolean isNeedLogin) {
            this.cmd = cmd;
            this.title = title;
            this.seq = seq;
            this.isNeedLogin = isNeedLogin;
        }

        public boolean isNativeMenu() {
            // Case-sensitive; a null type throws NullPointerException.
            return type.equals("native");
        }

        @Override
        public int compareTo(MenuDataInfo another) {
            if (this.seq < another.seq) {
                return 1;
            } else if (this.seq > another.seq) {
                return -1;
            }
            return 0;
        }

        /**
         * A switch on a String throws NullPointerException for a null cmd; any cmd without a case,
         * such as VIP or PRODUCTS, gets find_default.
         */
        public static int getDefaultMenuRec(String cmd) {

            switch (cmd) {
                case FAVORS:
                    return R.mipmap.person_collection;
                case CONTACT_LIST:
                    return R.mipmap.person_message;
                case QR_CODE:
                    return R.mipmap.person_qr_code;
                case FIND_OFFICE:
                    return R.mipmap.find_office;
                case FIND_STONE:
                    return R.mipmap.find_stone;
                case FIND_SUPPLY:
                    return R.mipmap.find_supply;
                case STONE_CIRCLE:
                    return R.mipmap.find_stone_life;
                case SPOTGOODS:
                    return R.mipmap.find_spotgoods;
                case PRODUCT:
                    return R.mipmap.person_product;
                case PUBLISHES:
                    return R.mipmap.person_publish;
                case WEB_OFFICE:
                    return R.mipmap.person_weboffice;
                case CASE:
                    return R.mipmap.find_case;
                case ABOUT_US:
                    return R.mipmap.person_aboutus;
            }

            return R.mipmap.find_default;
        }

        /**
         * Six personal-page entries with seq 0 to 5 in insertion order; only CONTACT_LIST has
         * isNeedLogin false.
         */
        public static List<MenuDataInfo> getDefault() {
            List<MenuDataInfo> list = new ArrayList<>();
            list.add(new MenuDataInfo(WEB_OFFICE, "我的微站", 0, true));
            list.add(new MenuDataInfo(PRODUCT, "我的产品", 1, true));
            list.add(new MenuDataInfo(PUBLISHES, "我的发布", 2, true));
            list.add(new MenuDataInfo(FAVORS, "我的收藏", 3, true));
            list.add(new MenuDataInfo(CONTACT_LIST, "我的消息", 4, false));
            list.add(new MenuDataInfo(QR_CODE, "我的二维码", 5, true));
            return list;
        }

        /**
         * Six home shortcuts with seq 0 to 5, none needing login.
         */
        public static List<MenuDataInfo> getHomeDefault() {
            List<MenuDataInfo> list = new ArrayList<>();
            list.add(new MenuDataInfo(FIND_SUPPLY, "找供求", 0, false));
            list.add(new MenuDataInfo(FIND_STONE, "找石材", 1, false));
            list.add(new MenuDataInfo(FIND_OFFICE, "找企业", 2, false));
            list.add(new MenuDataInfo(STONE_CIRCLE, "石材圈", 3, false));
            list.add(new MenuDataInfo(SPOTGOODS, "市场现货", 4, false));
            list.add(new MenuDataInfo(CASE, "石材案例", 5, false));
            return list;
        }

        public static class HtmlDataInfo {

            public int id;
            public String title;
            public int refreshAgus;
            public String targetUrl;

            public String animationStyle;

            public String titleLeftButtonImg;
            public String rightTitle;
            public String titleRightButtonImg;
            public String titlePopMenuItems;
            public String titlePopMenuItemImgs;
            public String titlePopMenuItemOptionsJSs;
            public String titleBarBackgroud;
        }


    }


    public static class DaylyDataInfo {
        @SerializedName("ABOUT_ID")
        public int id;
        @SerializedName("COMPANY_NAME")
        public String title;
        @SerializedName("COMPANY_LOGO")
        public String officeLogoUrl;
        @SerializedName("WEBSITE_URL")
        public String targetUrl;

        @SerializedName("MAIN_BUSINESS")
        public String mainBusiness;

        /**
         * Same URL building as OfficeDataInfo.getReadUrl: a 120 by 80 view appends
         * "&width=120&height=80&type=1", and a view without layout params throws
         * NullPointerException.
         */
        public String getReadUrl(ImageView imageView) {
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            return officeLogoUrl + "&width=" + params.width + "&height=" + params.height + "&type=1";
        }

        /**
         * Fixed 200 by 200 size, independent of any view.
         */
        public String getShareUrl() {
            return officeLogoUrl + "&width=200&height=200&type=1";
        }
    }
}
