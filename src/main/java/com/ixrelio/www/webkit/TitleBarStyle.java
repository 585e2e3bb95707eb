package com.ixrelio.www.webkit;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Title bar settings of a web window, passed to HtmlBasicActivity under "title_style";
 * TitleBarUtils binds them to the bar. Image fields name drawables; the three menu fields hold the
 * drop-down menu's titles, icons and script calls as the lists TitleBarUtils.createMenuPopup
 * splits. Every field may be null.
 */
public class TitleBarStyle implements Parcelable {
    public String title;
    public String subtitle;
    public String leftText;
    /**
     * Text of the bar's right action.
     */
    public String rightText;
    public String rightIcon;
    public String background;
    public String textColor;
    public String backgroundImage;
    public String leftImage;
    /**
     * Image of the right (menu) button.
     */
    public String menuImage;
    public String menuTitles;
    public String menuIcons;
    public String menuJs;

    public TitleBarStyle() {
    }

    TitleBarStyle(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        leftText = in.readString();
        rightText = in.readString();
        rightIcon = in.readString();
        background = in.readString();
        textColor = in.readString();
        backgroundImage = in.readString();
        leftImage = in.readString();
        menuImage = in.readString();
        menuTitles = in.readString();
        menuIcons = in.readString();
        menuJs = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as TitleBarStyle(Parcel) reads them.
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(leftText);
        dest.writeString(rightText);
        dest.writeString(rightIcon);
        dest.writeString(background);
        dest.writeString(textColor);
        dest.writeString(backgroundImage);
        dest.writeString(leftImage);
        dest.writeString(menuImage);
        dest.writeString(menuTitles);
        dest.writeString(menuIcons);
        dest.writeString(menuJs);
    }

    /**
     * Android finds this public static field by name when unparcelling.
     */
    public static final Parcelable.Creator CREATOR = new TitleBarStyleCreator();
}
