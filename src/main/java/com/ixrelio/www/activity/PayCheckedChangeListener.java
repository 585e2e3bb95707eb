/*
 * Reacts to the plan radio buttons on PayActivity. Each of the three known buttons picks the
 * matching commodity from the activity's commodityMap, and the chosen item's price and summary are
 * then written into the two text views.
 */
package com.ixrelio.www.activity;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixrelio.www.R;

class PayCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final PayActivity activity;
    final TextView priceView;
    final TextView summaryView;

    PayCheckedChangeListener(PayActivity activity, TextView priceView, TextView summaryView) {
        this.activity = activity;
        this.priceView = priceView;
        this.summaryView = summaryView;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.two_year_button) {
            // The two-year option maps to the key made of both product codes joined by a comma.
            activity.commodity = activity.commodityMap.get("2000381007,2000481011");
        }
        if (checkedId == R.id.half_year_button) {
            activity.commodity = activity.commodityMap.get("2000381007");
        }
        if (checkedId == R.id.year_button) {
            activity.commodity = activity.commodityMap.get("2000481011");
        }
        // An id matching none of the three buttons leaves commodity unchanged. A missing map key
        // sets it to null, which skips the refresh and leaves the old text shown.
        if (activity.commodity != null) {
            String price = String.valueOf(activity.commodity.commodityPrice) + "元";
            String summary = activity.commodity.commoditySummary;
            SpannableStringBuilder style = new SpannableStringBuilder(price);
            // Colours every character except the last, so the trailing unit character keeps the
            // default colour; e.g. "365元" has length 4, so the span covers indices 0 to 3 and
            // tints "365".
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#ff8503")), 0, price.length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            priceView.setText(style);
            summaryView.setText(summary);
        }
    }
}
