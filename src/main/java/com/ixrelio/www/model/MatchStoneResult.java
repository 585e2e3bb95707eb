/*
 * Wraps a stone-matching response: a result flag, a message code, a key and a list of matches.
 * Each MatchStoneDataInfo is a Parcelable match with an id, name, image path, similarity ratio and
 * optional share-window parameters. getRate turns the ratio into a two-line label whose percentage
 * part is sized with an absolute 12dp span.
 */
package com.ixrelio.www.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;

import com.ixrelio.www.StoneApplication;

import java.util.List;

import dortevo.framework.util.DensityUtils;

/**
 * 查询石材返回值封装类
 */
public class MatchStoneResult {

    //返回状态
    public boolean Result;

    //返回信息
    public String MSG_CODE;

    //键值组
    public String Key;

    //数据组
    public List<MatchStoneDataInfo> Data;

    public static class MatchStoneDataInfo implements Parcelable {
        //石材ID
        public String stoneId;

        //石材名称
        public String stoneName;

        //石材图片路径
        public String imgUrl;

        //相似度
        public double sameRate;

        /**
         * Written and read as a nested Parcelable, so a null value is carried across as null.
         */
        public HtmlShareWindowParams shareWindowParams;

        public MatchStoneDataInfo() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must match the read order in the Parcel constructor.
            dest.writeString(this.stoneId);
            dest.writeString(this.stoneName);
            dest.writeString(this.imgUrl);
            dest.writeDouble(this.sameRate);
            dest.writeParcelable(this.shareWindowParams, flags);
        }

        protected MatchStoneDataInfo(Parcel in) {
            this.stoneId = in.readString();
            this.stoneName = in.readString();
            this.imgUrl = in.readString();
            this.sameRate = in.readDouble();
            this.shareWindowParams = in.readParcelable(HtmlShareWindowParams.class.getClassLoader());
        }

        public static final Creator<MatchStoneDataInfo> CREATOR = new Creator<MatchStoneDataInfo>() {
            @Override
            public MatchStoneDataInfo createFromParcel(Parcel source) {
                return new MatchStoneDataInfo(source);
            }

            @Override
            public MatchStoneDataInfo[] newArray(int size) {
                return new MatchStoneDataInfo[size];
            }
        };

        /**
         * 返回拼装好的相似度数据
         */
        public SpannableStringBuilder getRate() {
            //如果是100%的相似度展示99%
            if (sameRate >= 1) {
                String temp = "99%\n相似度";

                SpannableStringBuilder builder = new SpannableStringBuilder(temp);

                int smallTextSize = DensityUtils.dip2px(StoneApplication.context, 12);
                // The span covers indices 0 to 3, which is the text "99%", and leaves the line
                // break and label at the default size.
                builder.setSpan(new AbsoluteSizeSpan(smallTextSize), 0, 3,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                return builder;
            }
            // sameRate is a ratio, so 0.874 becomes round(87.4) = 87 and gives "87%\n相似度".
            // Rounding can still reach 100, as with 0.996, and the cap on the next line turns that
            // into 99, so every shown value stays below 100.
            long v = Math.round(100 * sameRate);
            long temp = v < 100 ? v : 99;
            String tempStr = String.valueOf(temp);

            SpannableStringBuilder builder = new SpannableStringBuilder(tempStr + "%\n相似度");

            int smallTextSize = DensityUtils.dip2px(StoneApplication.context, 12);
            // The end index is the digit count plus one, so the span covers the number and the
            // percent sign. For "87" it spans 0 to 3.
            builder.setSpan(new AbsoluteSizeSpan(smallTextSize), 0, tempStr.length() + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            return builder;
        }

    }
}
