package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the block processing order list, read by Gson: Data.Value holds one page of orders.
 */
public class BlockProccessResponseInfo {
    public String Key;
    public boolean Result;
    public String MSG_CODE;
    public DataInfo Data;

    public static class DataInfo {
        public List<StoneBlockProcessMainList> Value;

        /**
         * One processing order: its number, date, block count and material names, and whether it
         * is completed. Passed to the detail screens as a Parcelable.
         */
        public static class StoneBlockProcessMainList implements Parcelable {
            @SerializedName("MACHINING_ORDER_NO")
            String proccessListId;
            @SerializedName("MACHINING_DATE")
            String proccessDate;
            /**
             * Kept as text: the list shows it with setText(CharSequence).
             */
            @SerializedName("QTY")
            String proccessQty;
            @SerializedName("ITEM_NAMES")
            String proccessMateriels;
            @SerializedName("IS_COMPLETE")
            boolean completed;

            public StoneBlockProcessMainList() {
            }

            public String getProccessListId() {
                return proccessListId;
            }

            public String getProccessDate() {
                return proccessDate;
            }

            public String getProccessQty() {
                return proccessQty;
            }

            public String getProccessMateriels() {
                return proccessMateriels;
            }

            public boolean isCompleted() {
                return completed;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(proccessListId);
                dest.writeString(proccessDate);
                dest.writeString(proccessQty);
                dest.writeString(proccessMateriels);
                dest.writeInt(completed ? 1 : 0);
            }

            protected StoneBlockProcessMainList(Parcel in) {
                proccessListId = in.readString();
                proccessDate = in.readString();
                proccessQty = in.readString();
                proccessMateriels = in.readString();
                completed = in.readInt() == 1;
            }

            public static final Creator<StoneBlockProcessMainList> CREATOR = new Creator<StoneBlockProcessMainList>() {
                @Override
                public StoneBlockProcessMainList createFromParcel(Parcel source) {
                    return new StoneBlockProcessMainList(source);
                }

                @Override
                public StoneBlockProcessMainList[] newArray(int size) {
                    return new StoneBlockProcessMainList[size];
                }
            };
        }
    }
}
