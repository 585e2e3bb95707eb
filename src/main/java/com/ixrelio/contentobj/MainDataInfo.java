/*
 * Plain data holders for a home-screen payload, filled from JSON keys given by Gson's
 * SerializedName annotations. The outer class groups lists of banner ads, news, enterprises,
 * supply and purchase posts, stone and material items, cases and newest news, plus two lists of
 * menu entries defined in PersonFragmentDataInfo. TopAdvertisingInfo is Parcelable: it writes and
 * reads its fields in one fixed order. News and supply records compute a relative-time string once
 * and cache it, and enterprise records build image URLs by appending size parameters to the logo
 * address.
 */
package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.annotations.SerializedName;
import com.ixrelio.www.model.HtmlShareWindowParams;
import com.ixrelio.www.utils.TimeFormatUtil;

import java.util.List;

public class MainDataInfo {

    public List<TopAdvertisingInfo> topAdvertising;
    public List<NewsDataInfo> indexInfos;
    public List<OfficeDataInfo> hotEnterprise;
    public List<NewSupplyPurchaseInfo> newSupplyPurchase;
    public List<HotStoneAndMatriaInfo> hotStoneAndMatria;
    public List<CaseDataInfo> stoneProject;
    public List<NewsDataInfo> newNews;

    /**
     * These reuse MenuDataInfo, whose compareTo puts a higher seq first when the lists are sorted.
     */
    public List<PersonFragmentDataInfo.MenuDataInfo> topFourBars;
    public List<PersonFragmentDataInfo.MenuDataInfo> topFiveBars;

    public static class TopAdvertisingInfo implements Parcelable {

        @SerializedName("TYPE")
        public String adType;
        @SerializedName("TITLE")
        public String adTitle;
        @SerializedName("URL")
        public String adUrl;
        @SerializedName("IMGPATH")
        public String adImageUrl;
        /**
         * This field has no SerializedName, so Gson matches it by its own field name unless the
         * Gson instance sets a naming policy.
         */
        public String adLogoUrl;
        @SerializedName("DESCRIPTION")
        public String adSummary;
        @SerializedName("SEQ")
        private String seq;
        @SerializedName("START_TIME")
        private String startTime;
        @SerializedName("END_TIME")
        private String endTime;
        @SerializedName("SECOND")
        private int second;

        @SerializedName("IS_SUPPORT_COLLECT")
        public boolean isSupportCollect;

        /**
         * shareParams is written last to the parcel, so it survives a round trip through an
         * Intent.
         */
        @SerializedName("SHARE_PARAMS")
        public String shareParams;


        public TopAdvertisingInfo() {
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written to the parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here is the read order in the Parcel constructor below; a new field
            // must go into the same position in both, or every later value is read into the wrong
            // field.
            dest.writeString(this.adType);
            dest.writeString(this.adTitle);
            dest.writeString(this.adUrl);
            dest.writeString(this.adImageUrl);
            dest.writeString(this.adLogoUrl);
            dest.writeString(this.adSummary);
            dest.writeString(this.seq);
            dest.writeString(this.startTime);
            dest.writeString(this.endTime);
            dest.writeInt(this.second);
            // The boolean goes out as one byte, 1 or 0, and the reader maps any non-zero byte back
            // to true.
            dest.writeByte(isSupportCollect ? (byte) 1 : (byte) 0);
            dest.writeString(this.shareParams);
        }

        /**
         * Reads the values in exactly the order writeToParcel wrote them.
         */
        protected TopAdvertisingInfo(Parcel in) {
            this.adType = in.readString();
            this.adTitle = in.readString();
            this.adUrl = in.readString();
            this.adImageUrl = in.readString();
            this.adLogoUrl = in.readString();
            this.adSummary = in.readString();
            this.seq = in.readString();
            this.startTime = in.readString();
            this.endTime = in.readString();
            this.second = in.readInt();
            this.isSupportCollect = in.readByte() != 0;
            this.shareParams = in.readString();
        }

        /**
         * The Parcelable framework uses this static CREATOR to rebuild instances and arrays from a
         * parcel.
         */
        public static final Creator<TopAdvertisingInfo> CREATOR = new Creator<TopAdvertisingInfo>() {
            @Override
            public TopAdvertisingInfo createFromParcel(Parcel source) {
                return new TopAdvertisingInfo(source);
            }

            @Override
            public TopAdvertisingInfo[] newArray(int size) {
                return new TopAdvertisingInfo[size];
            }
        };
    }

    public static class NewsDataInfo {
        @SerializedName("NEWS_ID")
        public int newsId;
        @SerializedName("NEWS_TITLE")
        public String newsTitle;
        @SerializedName("NEWS_AUTHOR")
        public String newsAuthor;
        @SerializedName("NEWS_ADDDATE")
        public String newsAddTime;
        @SerializedName("NEWS_IMGPATH")
        public String newsImgPath;
        @SerializedName("WEBSITE_URL")
        public String webUrl;
        @SerializedName("NEWS_SUMMARY")
        public String newsSummary;

        /**
         * Null means the relative time has not been computed yet.
         */
        private String formatTime = null;

        /**
         * Formats newsAddTime only on the first call and returns the cached string afterwards, so
         * later changes to newsAddTime are not seen; if the formatter returns null, it runs again
         * on the next call.
         */
        public String getFormatTime() {
            if (formatTime == null) {
                formatTime = TimeFormatUtil.formatRelativeTime(newsAddTime);
            }
            return formatTime;
        }
    }

    public static class OfficeDataInfo {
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
         * Reads the size from the view's layout params, so a 120 by 80 view gives the logo URL
         * plus "&width=120&height=80&type=1"; with WRAP_CONTENT or MATCH_PARENT the negative
         * constants are sent as they are, and a view with no layout params throws
         * NullPointerException.
         */
        public String getReadUrl(ImageView imageView) {
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // The parameters begin with "&", so they join a query string that the logo URL already
            // has.
            return officeLogoUrl + "&width=" + params.width + "&height=" + params.height + "&type=1";
        }

        public String getShareUrl() {
            // Uses a fixed 200 by 200 size and does not depend on any view.
            return officeLogoUrl + "&width=200&height=200&type=1";
        }

        public HtmlShareWindowParams shareWindowParams;
    }

    public static class HotStoneAndMatriaInfo {

        /**
         * Fields without SerializedName are matched by their own names.
         */
        public String id;
        @SerializedName("logo")
        public String imageUrl;
        public String title;
        public String link;
        public String titleColor;
        public String type;
        public HtmlShareWindowParams shareWindowParams;

        public String description;

        /**
         * Case-sensitive match on "STONE"; a null type throws NullPointerException.
         */
        public boolean isStone() {
            return type.equals("STONE");
        }
    }

    public static class CaseDataInfo {

        @SerializedName("logo")
        public String imageUrl;

        public String title;
        public String link;
        public HtmlShareWindowParams shareWindowParams;
    }

    public static class NewSupplyPurchaseInfo {

        @SerializedName("ID")
        public int id;
        @SerializedName("TYPE")
        public String type;
        @SerializedName("MESSAGES")
        public String content;
        @SerializedName("CREATE_TIME")
        public String time;
        @SerializedName("LOCATION")
        public String location;

        /**
         * Null until getFormateTime first runs.
         */
        private String formateTime = null;

        /**
         * Same caching as NewsDataInfo.getFormatTime, applied to time.
         */
        public String getFormateTime() {
            if (formateTime == null) {
                formateTime = TimeFormatUtil.formatRelativeTime(time);
            }
            return formateTime;
        }
    }

}
