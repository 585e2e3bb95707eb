/*
 * Shows in and out totals for today, yesterday, this and the previous week, and this and the
 * previous month, with net figures and period-over-period differences. Twelve double fields hold
 * the in and out values. onCreate sends the server request through ServerApi and calls
 * updateValues at once, so the screen first shows zeros. parseResponse copies each interval from
 * the JSON reply into the fields and calls updateValues again. updateValues recomputes every
 * derived figure and colors it by sign.
 */
package com.ixrelio.www.listcenter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.activity.HomeActivity;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.utils.NumberFormatUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DayListActivity extends BasicActivity {
    private TextView dayInView;
    private TextView dayOutView;
    private TextView dayNetView;
    private TextView yesterdayInView;
    private TextView yesterdayOutView;
    private TextView yesterdayNetView;
    private TextView dayVsYesterdayInView;
    private TextView dayVsYesterdayOutView;
    private TextView dayVsYesterdayNetView;
    private TextView weekInView;
    private TextView weekOutView;
    private TextView weekNetView;
    private TextView prevWeekInView;
    private TextView prevWeekOutView;
    private TextView prevWeekNetView;
    private TextView weekVsPrevInView;
    private TextView weekVsPrevOutView;
    private TextView weekVsPrevNetView;
    private TextView monthInView;
    private TextView monthOutView;
    private TextView monthNetView;
    private TextView prevMonthInView;
    private TextView prevMonthOutView;
    private TextView prevMonthNetView;
    private TextView monthVsPrevInView;
    private TextView monthVsPrevOutView;
    private TextView monthVsPrevNetView;
    /**
     * Last values received per interval; they start at zero and keep their value when a reply
     * omits that interval.
     */
    private double dayIn = 0.0d;
    private double dayOut = 0.0d;
    private double yesterdayIn = 0.0d;
    private double yesterdayOut = 0.0d;
    private double weekIn = 0.0d;
    private double weekOut = 0.0d;
    private double prevWeekIn = 0.0d;
    private double prevWeekOut = 0.0d;
    private double monthIn = 0.0d;
    private double monthOut = 0.0d;
    private double prevMonthIn = 0.0d;
    private double prevMonthOut = 0.0d;
    /**
     * Text colors chosen by sign in updateValues: positive above zero, neutral at exactly zero,
     * negative below. All three are loaded in onCreate before the first updateValues call.
     */
    private int colorNegative = 0;
    private int colorPositive = 0;
    private int colorNeutral;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968670);
        setupHeader();
        this.colorNeutral = getResources().getColor(2131558554);
        bindViews();
        loadColors();
        // Runs before any reply arrives, so this call renders the zero defaults; the colors must
        // already be loaded because updateValues uses them.
        requestData();
        updateValues();
    }

    private void loadColors() {
        this.colorNegative = getResources().getColor(2131558533);
        this.colorPositive = getResources().getColor(2131558557);
    }

    @Override
    public void onBackPressed() {
        // When the shared preference flag isEnterDailyReportActivity is set, going back clears it
        // and opens HomeActivity before this activity finishes, so the redirect happens once per
        // setting of the flag.
        SharedPreferences sp = getSharedPreferences("app_setting_share_path", 0);
        if (sp.getBoolean("isEnterDailyReportActivity", false)) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("isEnterDailyReportActivity", false);
            editor.commit();
            startActivity(new Intent(this, HomeActivity.class));
        }
        super.onBackPressed();
        // Applies a custom transition after the default back handling has run.
        overridePendingTransition(2131034165, 2131034168);
    }

    private void bindViews() {
        this.dayInView = (TextView) findViewById(R.id.daily_in_label);
        this.dayOutView = (TextView) findViewById(R.id.daily_out_label);
        this.dayNetView = (TextView) findViewById(R.id.daily_net_label);
        this.yesterdayInView = (TextView) findViewById(R.id.yesterday_in_label);
        this.yesterdayOutView = (TextView) findViewById(R.id.yesterday_out_label);
        this.yesterdayNetView = (TextView) findViewById(R.id.yesterday_net_label);
        this.dayVsYesterdayInView = (TextView) findViewById(R.id.daily_yesterday_in_label);
        this.dayVsYesterdayOutView = (TextView) findViewById(R.id.daily_yesterday_out_label);
        this.dayVsYesterdayNetView = (TextView) findViewById(R.id.daily_yesterday_net_label);
        this.weekInView = (TextView) findViewById(R.id.weekly_in_label);
        this.weekOutView = (TextView) findViewById(R.id.weekly_out_label);
        this.weekNetView = (TextView) findViewById(R.id.weekly_net_label);
        this.prevWeekInView = (TextView) findViewById(R.id.last_week_in_label);
        this.prevWeekOutView = (TextView) findViewById(R.id.last_week_out_label);
        this.prevWeekNetView = (TextView) findViewById(R.id.last_week_net_label);
        this.weekVsPrevInView = (TextView) findViewById(R.id.weekly_lastweek_in_label);
        this.weekVsPrevOutView = (TextView) findViewById(R.id.weekly_lastweek_out_label);
        this.weekVsPrevNetView = (TextView) findViewById(R.id.weekly_lastweek_net_label);
        this.monthInView = (TextView) findViewById(R.id.monthly_in_label);
        this.monthOutView = (TextView) findViewById(R.id.monthly_out_label);
        this.monthNetView = (TextView) findViewById(R.id.monthly_net_label);
        this.prevMonthInView = (TextView) findViewById(R.id.last_month_in_label);
        this.prevMonthOutView = (TextView) findViewById(R.id.last_month_out_label);
        this.prevMonthNetView = (TextView) findViewById(R.id.last_month_net_label);
        this.monthVsPrevInView = (TextView) findViewById(R.id.monthly_lastmonth_in_label);
        this.monthVsPrevOutView = (TextView) findViewById(R.id.monthly_lastmonth_out_label);
        this.monthVsPrevNetView = (TextView) findViewById(R.id.monthly_lastmonth_net_label);
    }

    /**
     * Shows the progress view, then sends the request with a DayListResponseCallback built from
     * this activity.
     */
    private void requestData() {
        showProgressView();
        ServerApi.getInstance().getDayReport(new DayListResponseCallback(this, this));
    }

    /**
     * Recomputes everything from the twelve fields. Net is in minus out, each comparison is
     * current minus previous, and the net comparison equals current net minus previous net.
     * Example: dayIn 100, dayOut 40, yesterdayIn 80 and yesterdayOut 50 give dayNet 60 and
     * dayVsYesterdayIn 20. dayVsYesterdayOut is -10, shown in the negative color, and
     * dayVsYesterdayNet is 100 - 40 - 80 + 50 = 30.
     */
    private void updateValues() {
        this.dayInView.setText(formatValue(this.dayIn));
        this.dayOutView.setText(formatValue(this.dayOut));
        double dayNet = this.dayIn - this.dayOut;
        this.dayNetView.setText(formatValue(dayNet));
        this.dayNetView.setTextColor(dayNet > 0.0d ? this.colorPositive : dayNet == 0.0d ? this.colorNeutral : this.colorNegative);
        this.yesterdayInView.setText(formatValue(this.yesterdayIn));
        this.yesterdayOutView.setText(formatValue(this.yesterdayOut));
        double yesterdayNet = this.yesterdayIn - this.yesterdayOut;
        this.yesterdayNetView.setText(formatValue(yesterdayNet));
        this.yesterdayNetView.setTextColor(yesterdayNet > 0.0d ? this.colorPositive : yesterdayNet == 0.0d ? this.colorNeutral : this.colorNegative);
        double dayVsYesterdayIn = this.dayIn - this.yesterdayIn;
        this.dayVsYesterdayInView.setText(formatValue(dayVsYesterdayIn));
        this.dayVsYesterdayInView.setTextColor(dayVsYesterdayIn > 0.0d ? this.colorPositive : dayVsYesterdayIn == 0.0d ? this.colorNeutral : this.colorNegative);
        double dayVsYesterdayOut = this.dayOut - this.yesterdayOut;
        this.dayVsYesterdayOutView.setText(formatValue(dayVsYesterdayOut));
        this.dayVsYesterdayOutView.setTextColor(dayVsYesterdayOut > 0.0d ? this.colorPositive : dayVsYesterdayOut == 0.0d ? this.colorNeutral : this.colorNegative);
        double dayVsYesterdayNet = this.dayIn - this.dayOut - this.yesterdayIn + this.yesterdayOut;
        this.dayVsYesterdayNetView.setText(formatValue(dayVsYesterdayNet));
        this.dayVsYesterdayNetView.setTextColor(dayVsYesterdayNet > 0.0d ? this.colorPositive : dayVsYesterdayNet == 0.0d ? this.colorNeutral : this.colorNegative);
        // The weekly and monthly blocks repeat the daily pattern with their own current and
        // previous periods.
        this.weekInView.setText(formatValue(this.weekIn));
        this.weekOutView.setText(formatValue(this.weekOut));
        double weekNet = this.weekIn - this.weekOut;
        this.weekNetView.setText(formatValue(weekNet));
        this.weekNetView.setTextColor(weekNet > 0.0d ? this.colorPositive : weekNet == 0.0d ? this.colorNeutral : this.colorNegative);
        this.prevWeekInView.setText(formatValue(this.prevWeekIn));
        this.prevWeekOutView.setText(formatValue(this.prevWeekOut));
        double prevWeekNet = this.prevWeekIn - this.prevWeekOut;
        this.prevWeekNetView.setText(formatValue(prevWeekNet));
        this.prevWeekNetView.setTextColor(prevWeekNet > 0.0d ? this.colorPositive : prevWeekNet == 0.0d ? this.colorNeutral : this.colorNegative);
        double weekVsPrevIn = this.weekIn - this.prevWeekIn;
        this.weekVsPrevInView.setText(formatValue(weekVsPrevIn));
        this.weekVsPrevInView.setTextColor(weekVsPrevIn > 0.0d ? this.colorPositive : weekVsPrevIn == 0.0d ? this.colorNeutral : this.colorNegative);
        double weekVsPrevOut = this.weekOut - this.prevWeekOut;
        this.weekVsPrevOutView.setText(formatValue(weekVsPrevOut));
        this.weekVsPrevOutView.setTextColor(weekVsPrevOut > 0.0d ? this.colorPositive : weekVsPrevOut == 0.0d ? this.colorNeutral : this.colorNegative);
        double weekVsPrevNet = this.weekIn - this.weekOut - this.prevWeekIn + this.prevWeekOut;
        this.weekVsPrevNetView.setText(formatValue(weekVsPrevNet));
        this.weekVsPrevNetView.setTextColor(weekVsPrevNet > 0.0d ? this.colorPositive : weekVsPrevNet == 0.0d ? this.colorNeutral : this.colorNegative);
        this.monthInView.setText(formatValue(this.monthIn));
        this.monthOutView.setText(formatValue(this.monthOut));
        double monthNet = this.monthIn - this.monthOut;
        this.monthNetView.setText(formatValue(monthNet));
        this.monthNetView.setTextColor(monthNet > 0.0d ? this.colorPositive : monthNet == 0.0d ? this.colorNeutral : this.colorNegative);
        this.prevMonthInView.setText(formatValue(this.prevMonthIn));
        this.prevMonthOutView.setText(formatValue(this.prevMonthOut));
        double prevMonthNet = this.prevMonthIn - this.prevMonthOut;
        this.prevMonthNetView.setText(formatValue(prevMonthNet));
        this.prevMonthNetView.setTextColor(prevMonthNet > 0.0d ? this.colorPositive : prevMonthNet == 0.0d ? this.colorNeutral : this.colorNegative);
        double monthVsPrevIn = this.monthIn - this.prevMonthIn;
        this.monthVsPrevInView.setText(formatValue(monthVsPrevIn));
        this.monthVsPrevInView.setTextColor(monthVsPrevIn > 0.0d ? this.colorPositive : monthVsPrevIn == 0.0d ? this.colorNeutral : this.colorNegative);
        double monthVsPrevOut = this.monthOut - this.prevMonthOut;
        this.monthVsPrevOutView.setText(formatValue(monthVsPrevOut));
        this.monthVsPrevOutView.setTextColor(monthVsPrevOut > 0.0d ? this.colorPositive : monthVsPrevOut == 0.0d ? this.colorNeutral : this.colorNegative);
        double monthVsPrevNet = this.monthIn - this.monthOut - this.prevMonthIn + this.prevMonthOut;
        this.monthVsPrevNetView.setText(formatValue(monthVsPrevNet));
        this.monthVsPrevNetView.setTextColor(monthVsPrevNet > 0.0d ? this.colorPositive : monthVsPrevNet == 0.0d ? this.colorNeutral : this.colorNegative);
    }

    /**
     * Every figure on this screen goes through NumberFormatUtil with a precision argument of 2.
     */
    private String formatValue(double val) {
        return NumberFormatUtil.getInstance().formatNumber(val, 2);
    }

    /**
     * When Result is true, each Data item is matched on its INTERVAL name (DAY, YESTERDAY, WEEK,
     * PREVWEEK, MONTH or PREVMONTH) and its IN and OUT are stored. Unknown names are skipped, and
     * a repeated name keeps the later item. updateValues redraws only after the loop. A false
     * Result passes MSG_CODE to onErrorResult. A JSONException only prints a stack trace: items
     * read before it stay stored but are not redrawn.
     */
    protected void parseResponse(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.getBoolean("Result")) {
                JSONArray array = jsonObject.getJSONArray("Data");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject itemObject = array.getJSONObject(i);
                    String intervalName = itemObject.getString("INTERVAL");
                    double thisIn = itemObject.getDouble("IN");
                    double thisOut = itemObject.getDouble("OUT");
                    if (intervalName.equals("DAY")) {
                        this.dayIn = thisIn;
                        this.dayOut = thisOut;
                    } else if (intervalName.equals("YESTERDAY")) {
                        this.yesterdayIn = thisIn;
                        this.yesterdayOut = thisOut;
                    } else if (intervalName.equals("WEEK")) {
                        this.weekIn = thisIn;
                        this.weekOut = thisOut;
                    } else if (intervalName.equals("PREVWEEK")) {
                        this.prevWeekIn = thisIn;
                        this.prevWeekOut = thisOut;
                    } else if (intervalName.equals("MONTH")) {
                        this.monthIn = thisIn;
                        this.monthOut = thisOut;
                    } else if (intervalName.equals("PREVMONTH")) {
                        this.prevMonthIn = thisIn;
                        this.prevMonthOut = thisOut;
                    }
                }
                updateValues();
            } else {
                onErrorResult(jsonObject.getString("MSG_CODE"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the title, hides back_image and uses back_image_2 with its own back listener, and makes
     * the header filter text visible.
     */
    private void setupHeader() {
        TextView titleView = (TextView) findViewById(R.id.main_title_text);
        titleView.setText("每日报表");
        findViewById(R.id.back_image).setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.back_image_2)).setImageResource(2130839511);
        ((TextView) findViewById(R.id.header_fliter_text)).setVisibility(View.VISIBLE);
        findViewById(R.id.back_image_2).setOnClickListener(new DayListBackListener(this));
    }
}
