/*
 * Fills the ranking banner from the rank response: it either hides the banner or shows the current
 * rank as styled text and wires the banner's button to the set-to-top request through
 * RankClickListener. Errors and a false Result hide the banner.
 */
package com.ixrelio.www.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;
import com.ixrelio.www.R;

import org.json.JSONException;
import org.json.JSONObject;

import dortevo.framework.util.DensityUtils;

final class RankResponseHandler extends VolleyResponseHandler {

    final View rankView;
    final boolean isSupply;
    final Context context;
    final dortevo.framework.net.VolleyCallback callback;

    RankResponseHandler(View rankView, boolean isSupply, Context context, dortevo.framework.net.VolleyCallback callback) {
        this.rankView = rankView;
        this.isSupply = isSupply;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            boolean result = object.getBoolean("Result");
            if (result) {
                JSONObject data = object.getJSONObject("Data");
                int rank = data.getInt("RANK");
                boolean todaySet = data.getBoolean("TODAY_IS_SET");
                // Rank 1, rank -1 or a ranking already set today hide the banner; any other rank
                // shows it.
                if (rank == 1 || rank == -1 || todaySet) {
                    rankView.setVisibility(View.GONE);
                } else {
                    rankView.setVisibility(View.VISIBLE);
                    TextView rankTxt = (TextView) rankView.findViewById(R.id.tv_rank);
                    String tpl1 = "贵公司最新的一条" + (isSupply ? "供应" : "求购") + "信息当前处于第";
                    String tpl1R = String.valueOf(rank);
                    SpannableStringBuilder builder1 = new SpannableStringBuilder(tpl1);
                    SpannableStringBuilder builder2 = new SpannableStringBuilder(tpl1R);
                    // Only the rank digits are enlarged to 20sp and coloured; rank 42 reads as the
                    // prompt, then a large red 42, then 位.
                    int bigSize = DensityUtils.spToPx(context, 20);
                    builder2.setSpan(new AbsoluteSizeSpan(bigSize), 0, tpl1R.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder2.setSpan(new ForegroundColorSpan(rankColor(rank)), 0, tpl1R.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder1.append(builder2).append("位");
                    rankTxt.setText(builder1);
                    // Each shown response sets a new click listener, replacing any earlier one.
                    rankView.findViewById(R.id.btn_top).setOnClickListener(new RankClickListener(this));
                }
            } else {
                rankView.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            // A malformed body leaves the banner's visibility unchanged.
            e.printStackTrace();
        }
    }

    private int rankColor(int rank) {
        // Above 1000 is gray, 501 to 1000 green, 101 to 500 blue, 100 and below red; rank 750
        // gives 0xFF00FF00.
        return rank > 1000 ? 0xFF888888 : (rank > 500 ? 0xFF00FF00 :
                (rank > 100 ? 0xFF0000FF : 0xFFFF0000));
    }

    @Override
    public void errorMessage(ErrorResult result) {
        rankView.setVisibility(View.GONE);
    }
}
