/*
 * Opens NewsActivity for a company news page. It reads the logo url and the main business summary
 * from the company JSON, then passes them as intent extras along with the page id, url, title and
 * animation style. A JSON error is only logged, so the activity always opens, with empty strings
 * for any values that were not read. After the start, the same style string goes to
 * animatedByStyle.
 */
package com.ixrelio.www.webkit;

import android.content.Intent;

import com.ixrelio.www.activity.NewsActivity;

import org.json.JSONException;
import org.json.JSONObject;

final class OpenCompanyNewsTask implements Runnable {

    final String companyJson;
    final int pageId;
    final String newsUrl;
    final String newsTitle;
    final String animationStyle;
    final JsInteration jsInteration;

    OpenCompanyNewsTask(JsInteration jsInteration, String companyJson, int pageId, String newsUrl, String newsTitle, String animationStyle) {
        this.jsInteration = jsInteration;
        this.companyJson = companyJson;
        this.pageId = pageId;
        this.newsUrl = newsUrl;
        this.newsTitle = newsTitle;
        this.animationStyle = animationStyle;
    }

    @Override
    public void run() {
        String logoUrl = "";
        String summary = "";

        try {
            JSONObject companyInfo = new JSONObject(companyJson);
            // A missing or non-integer ABOUT_ID throws here, before the logo and summary are read,
            // so both stay empty.
            companyInfo.getInt("ABOUT_ID");
            logoUrl = companyInfo.getString("COMPANY_LOGO");
            summary = companyInfo.getString("MAIN_BUSINESS");
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        Intent args = new Intent(jsInteration.activity, NewsActivity.class);
        args.putExtra("isFromCompany", true);
        args.putExtra("id", pageId);
        args.putExtra("URL", newsUrl);
        args.putExtra("TITLE", newsTitle);
        args.putExtra("animation", animationStyle);
        args.putExtra("summary", summary);
        args.putExtra("logoUrl", logoUrl);
        jsInteration.activity.startActivity(args);
        jsInteration.animatedByStyle(animationStyle);
    }
}
