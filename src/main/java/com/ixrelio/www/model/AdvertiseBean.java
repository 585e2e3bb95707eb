package com.ixrelio.www.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The start-screen advert, read by Gson from the getadvertising reply and kept as its JSON text;
 * passed to the advert screen under "ADVISE_OBJ". The image is cached on the device under the
 * file name of its server path.
 */
public class AdvertiseBean implements Parcelable {
    @SerializedName("TITLE")
    String title;
    /**
     * The page the advert opens when tapped.
     */
    @SerializedName("URL")
    String url;
    /**
     * Server path of the advert image.
     */
    @SerializedName("IMG_PATH")
    String imagPath;
    /**
     * How many seconds the advert stays; 0 means the screen's default.
     */
    @SerializedName("SECOND")
    int second;
    /**
     * True when the advert was withdrawn and its cached image must go.
     */
    @SerializedName("IS_DEL")
    boolean deprecated;

    public AdvertiseBean() {
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getImagPath() {
        return imagPath;
    }

    /**
     * The file name part of the image path ("/upload/ad/a1.jpg" gives "a1.jpg"); "" without a path.
     */
    public String getImageName() {
        if (imagPath == null) {
            return "";
        }
        return imagPath.substring(imagPath.lastIndexOf('/') + 1);
    }

    public int getSecond() {
        return second;
    }

    public boolean isDeprecated() {
        return deprecated;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(imagPath);
        dest.writeInt(second);
        dest.writeInt(deprecated ? 1 : 0);
    }

    AdvertiseBean(Parcel in) {
        title = in.readString();
        url = in.readString();
        imagPath = in.readString();
        second = in.readInt();
        deprecated = in.readInt() == 1;
    }

    public static final Parcelable.Creator<AdvertiseBean> CREATOR = new AdvertiseBeanCreator();
}
