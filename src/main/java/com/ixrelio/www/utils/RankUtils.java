/*
 * Decides at most once per day whether the ranking banner loads, and calls the supply or purchase
 * rank endpoints. Today's local yyyy-MM-dd string is compared with the date stored by
 * markRankShown, so after a mark the banner stays hidden until the date changes, for supply and
 * purchase alike because both share one key.
 */
package com.ixrelio.www.utils;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;

import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.ixrelio.www.api.ServerApi;

import java.util.Date;

/**
 * 设置排名帮助类
 */
public final class RankUtils {

    public static boolean shouldShowRank(Context context, boolean supply) {
        boolean loginedUser = DemoHXSDKHelper.getInstance().isLogined();
        // Users who are not logged in never see the banner.
        if (!loginedUser) return false;
        String dateStr = DateFormat.format("yyyy-MM-dd", new Date()).toString();
        String showDate = RankUtils.getRankShownDate(context);
        return !dateStr.equals(showDate);
    }

    public static void loadRank(Context context, View rankView, boolean isSupply, dortevo.framework.net.VolleyCallback responseListener) {
        if (RankUtils.shouldShowRank(context, isSupply)) {
            String url = isSupply ? "http://api.company.example/apis/supply/getsupplyrank"
                    : "http://api.company.example/apis/purchase/getpurchaserank";
            ServerApi.getInstance().postSigned(url, new RankResponseHandler(rankView, isSupply, context, responseListener));
        } else {
            // When the banner should not show, the view is hidden without sending a request.
            rankView.setVisibility(View.GONE);
        }
    }

    public static void setToTop(boolean isSupply, dortevo.framework.net.VolleyCallback responseListener) {
        String url = isSupply ? "http://api.company.example/apis/supply/setsupplytotop"
                : "http://api.company.example/apis/purchase/setpurchasetotop";
        // The raw response goes straight to the caller's listener.
        ServerApi.getInstance().postSignedRaw(url, responseListener);
    }

    public static void markRankShown(Context context) {
        String dateStr = DateFormat.format("yyyy-MM-dd", new Date()).toString();
        PreferencesHelper.getInstance().saveString(context, "app_custom_path", "hide_rank_date", dateStr);
    }

    public static String getRankShownDate(Context context) {
        return PreferencesHelper.getInstance().getString(context, "app_custom_path", "hide_rank_date");
    }

}
