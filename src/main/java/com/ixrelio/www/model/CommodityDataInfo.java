/*
 * Holds a commodity's id, name, prices and text, and formats its price for display. The result is
 * either a plain yen string or a two-line span with the current price above a smaller,
 * struck-through original price. Parceling writes and reads the six fields in the same order, and
 * both sides must keep that order.
 */
package com.ixrelio.www.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;

import com.ixrelio.www.StoneApplication;

import dortevo.framework.util.DensityUtils;

public class CommodityDataInfo implements Parcelable {
    public String commodityID;
    public String commodityName;
    public double commodityOrigPrice;
    public double commodityPrice;
    public String commodityDescription;
    public String commoditySummary;

    public boolean isNormalPrice() {
        // Uses exact double equality, so any difference at all between the two prices counts as a
        // special price.
        return commodityPrice == commodityOrigPrice;
    }

    public String getNormalPrice() {
        return "¥ " + String.valueOf(commodityPrice);
    }

    public SpannableStringBuilder getSpecialPrice() {
        String originalPrice = String.valueOf(commodityOrigPrice);
        String newPrice = String.valueOf(commodityPrice);

        SpannableStringBuilder price = new SpannableStringBuilder("¥ " + newPrice + "\n" + "¥ " + originalPrice);
        // For a current price of 9.9 and an original of 19.9, the text is ¥ 9.9, a newline, then ¥
        // 19.9, 12 characters in all. The span runs from index 5, the newline, to 12, so it covers
        // the whole second line.
        price.setSpan(new StrikethroughSpan(), newPrice.length() + 2, originalPrice.length() + 2 + newPrice.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // AbsoluteSizeSpan takes pixels, so 12 dip is converted with the application context
        // first.
        int textSize = DensityUtils.dipToPx(StoneApplication.context, 12f);
        price.setSpan(new AbsoluteSizeSpan(textSize), newPrice.length() + 2, originalPrice.length() + 2 + newPrice.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return price;
    }

    /**
     * GROUP_VIP is the comma-joined pair of the two single codes below.
     */
    public static final String GROUP_VIP = "2000381007,2000481011";
    public static final String JXC_VIP = "2000481011";
    // vip
    public static final String RST_VIP = "2000381007";

    public CommodityDataInfo() {
    }

    public static final Creator<CommodityDataInfo> CREATOR = new Creator<CommodityDataInfo>() {
        @Override
        public CommodityDataInfo createFromParcel(Parcel source) {
            return new CommodityDataInfo(source);
        }

        @Override
        public CommodityDataInfo[] newArray(int size) {
            return new CommodityDataInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.commodityID);
        dest.writeString(this.commodityName);
        dest.writeDouble(this.commodityOrigPrice);
        dest.writeDouble(this.commodityPrice);
        dest.writeString(this.commodityDescription);
        dest.writeString(this.commoditySummary);
    }

    protected CommodityDataInfo(Parcel in) {
        this.commodityID = in.readString();
        this.commodityName = in.readString();
        this.commodityOrigPrice = in.readDouble();
        this.commodityPrice = in.readDouble();
        this.commodityDescription = in.readString();
        this.commoditySummary = in.readString();
    }
}
