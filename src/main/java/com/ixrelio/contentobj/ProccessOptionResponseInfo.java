/*
 * Holds a Gson-parsed reply listing processing steps: the outer object carries a key, a success
 * flag, a message code and the step list under "Data", all matched by field name because none of
 * them is annotated. Each ProcessOptionData maps step JSON keys to fields. Its display getters
 * swap null for a placeholder string and turn the server's date strings into "yyyy-MM-dd HH:mm"
 * text. It is Parcelable, with one field order shared by writeToParcel and the Parcel constructor.
 */
package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateFormat;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class ProccessOptionResponseInfo {
    public String Key;
    public boolean Result;
    public String MSG_CODE;
    public List<ProcessOptionData> Data;

    public static class ProcessOptionData implements Parcelable {
        @SerializedName("STEP_CODE")
        public String optionId;
        @SerializedName("MACHINING_ORDER_NO")
        public String proccessId;
        @SerializedName("STEP_IMG")
        public String url;
        @SerializedName("STEP_NAME")
        public String optionName;
        @SerializedName("NUMBER")
        public String optionNumber;
        @SerializedName("START_TIME")
        public String startTime;
        @SerializedName("STOP_TIME")
        public String stopTime;
        @SerializedName("IMPLE_PEOPLE")
        public String optionPeople;
        @SerializedName("MACHINE_NAME")
        public String optionMaching;
        @SerializedName("CHECK_PEOPLE")
        public String checkPeople;
        @SerializedName("REC")
        public int rec;

        public String getUrl() {
            return url;
        }

        public String getOptionName() {
            return optionName;
        }

        public String getOptionNumber() {
            // Only null gets the placeholder; an empty string is returned unchanged.
            return optionNumber==null? "未填写" : optionNumber;
        }

        public String getOptionStartTime() {
            return formate(startTime);
        }

        public String getOptionStopTime() {
            return formate(stopTime);
        }

        // Extracts the epoch milliseconds wrapped as "/Date(...)/"
        private String formate(String time) {
            // Index 6 skips the six characters "/Date(" and length-2 drops ")/", so
            // "/Date(123456)/" yields "123456". A null time throws NullPointerException, and any
            // extra text before ")/", such as a zone offset, makes Long.valueOf throw
            // NumberFormatException.
            time = time.substring(6, time.length() - 2);
            // Formats in the device's default time zone, so the same stored value can display
            // differently on devices set to different zones.
            return DateFormat.format("yyyy-MM-dd HH:mm", new Date(Long.valueOf(time))).toString();
        }

        public String getOptionPeople() {
            return optionPeople==null? "未填写" : optionPeople;
        }

        public String getOptionMaching() {
            return optionMaching==null? "未填写" : optionMaching;
        }

        public String getOptionCheckPeople() {
            return checkPeople==null? "未填写" : checkPeople;
        }

        /**
         * Used by Gson, which fills the fields by reflection after construction.
         */
        public ProcessOptionData() {
        }

        public String getOptionId() {
            return optionId;
        }

        public int getRec(){
            return rec;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Parcel constructor reads in this exact order, so any field added or moved here
            // must change there too.
            dest.writeString(this.optionId);
            dest.writeString(this.proccessId);
            dest.writeString(this.url);
            dest.writeString(this.optionName);
            dest.writeString(this.optionNumber);
            dest.writeString(this.startTime);
            dest.writeString(this.stopTime);
            dest.writeString(this.optionPeople);
            dest.writeString(this.optionMaching);
            dest.writeString(this.checkPeople);
            dest.writeInt(this.rec);
        }

        protected ProcessOptionData(Parcel in) {
            this.optionId = in.readString();
            this.proccessId = in.readString();
            this.url = in.readString();
            this.optionName = in.readString();
            this.optionNumber = in.readString();
            this.startTime = in.readString();
            this.stopTime = in.readString();
            this.optionPeople = in.readString();
            this.optionMaching = in.readString();
            this.checkPeople = in.readString();
            this.rec = in.readInt();
        }

        /**
         * Android looks up this static field by name to rebuild step records from a Parcel.
         */
        public static final Creator<ProcessOptionData> CREATOR = new Creator<ProcessOptionData>() {
            @Override
            public ProcessOptionData createFromParcel(Parcel source) {
                return new ProcessOptionData(source);
            }

            @Override
            public ProcessOptionData[] newArray(int size) {
                return new ProcessOptionData[size];
            }
        };
    }
}
