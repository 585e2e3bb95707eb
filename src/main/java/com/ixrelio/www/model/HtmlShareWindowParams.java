/*
 * Carries the parameters for a share window (type, favourite key, id, title and url) plus a nested
 * ShareParams with a title, target url, summary and image urls. Both classes are Parcelable. The
 * outer one writes the nested object with writeParcelable and reads it back with the ShareParams
 * class loader, so each writer and its reader must agree field for field.
 */
package com.ixrelio.www.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HtmlShareWindowParams implements Parcelable {
    public String type;
    public String favorKey;
    public int id;
    public String title;
    public String url;
    public ShareParams param;

    public HtmlShareWindowParams() {
    }

    public static final Creator<HtmlShareWindowParams> CREATOR = new Creator<HtmlShareWindowParams>() {
        @Override
        public HtmlShareWindowParams createFromParcel(Parcel source) {
            return new HtmlShareWindowParams(source);
        }

        @Override
        public HtmlShareWindowParams[] newArray(int size) {
            return new HtmlShareWindowParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.favorKey);
        // The id is written as an int between strings, so the read order must match exactly.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.url);
        // writeParcelable records the class name before the fields, which is why the reader needs
        // a class loader that can find ShareParams. A null param is written as null and read back
        // as null.
        dest.writeParcelable(this.param, 0);
    }

    protected HtmlShareWindowParams(Parcel in) {
        this.type = in.readString();
        this.favorKey = in.readString();
        this.id = in.readInt();
        this.title = in.readString();
        this.url = in.readString();
        this.param = in.readParcelable(ShareParams.class.getClassLoader());
    }

    public static class ShareParams implements Parcelable {
        public ShareParams() {
        }

        public int type;

        public String shareTitle;
        public String shareTargetUrl;
        public String shareSummary;
        public String shareImageUrl;

        public List<String> shareImageUrls;

        public static final Creator<ShareParams> CREATOR = new Creator<ShareParams>() {
            @Override
            public ShareParams createFromParcel(Parcel source) {
                return new ShareParams(source);
            }

            @Override
            public ShareParams[] newArray(int size) {
                return new ShareParams[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.type);
            dest.writeString(this.shareTitle);
            dest.writeString(this.shareTargetUrl);
            dest.writeString(this.shareSummary);
            dest.writeString(this.shareImageUrl);
            // A null list is written as a -1 size, which createStringArrayList turns back into
            // null; otherwise the reader builds a new ArrayList.
            dest.writeStringList(this.shareImageUrls);
        }

        protected ShareParams(Parcel in) {
            this.type = in.readInt();
            this.shareTitle = in.readString();
            this.shareTargetUrl = in.readString();
            this.shareSummary = in.readString();
            this.shareImageUrl = in.readString();
            this.shareImageUrls = in.createStringArrayList();
        }
    }
}
