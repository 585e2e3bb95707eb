package com.ixrelio.www.webkit;

import android.content.Intent;

import com.ixrelio.contentobj.HtmlArguments;

final class OpenHtmlWithTitleBarTask implements Runnable {

    final HtmlArguments htmlArguments;
    final JsInterationCompat jsInterationCompat;

    OpenHtmlWithTitleBarTask(JsInterationCompat jsInterationCompat, HtmlArguments htmlArguments) {
        this.jsInterationCompat = jsInterationCompat;
        this.htmlArguments = htmlArguments;
    }

    @Override
    public void run() {
        final TitleBarStyle titleStyle = new TitleBarStyle();
        titleStyle.title = htmlArguments.title;
        titleStyle.titleBarBackground = htmlArguments.titleBarBackgroud;
        titleStyle.titleLeftButtonImg = htmlArguments.titleLeftButtonImg;
        titleStyle.titleRightButtonImg = htmlArguments.titleRightButtonImg;
        titleStyle.titlePopMenuItemImgs = htmlArguments.titlePopMenuItemImgs;
        titleStyle.titlePopMenuItems = htmlArguments.titlePopMenuItems;
        titleStyle.titlePopMenuItemOptionsJSs = htmlArguments.titlePopMenuItemOptionsJSs;

        final Intent args = new Intent(jsInterationCompat.context, HtmlBasicActivity.class);
        args.putExtra("id", htmlArguments.id);
        args.putExtra("content_url", htmlArguments.targetUrl);
        args.putExtra("title_style", titleStyle);
        args.putExtra("title_style_compat", htmlArguments.titleBarStyleCompat);
        args.putExtra("refreshable", htmlArguments.refreshAgus == 1);
        args.putExtra("animation", htmlArguments.animationStyle);
        jsInterationCompat.activity.startActivityForResult(args, 80);
        jsInterationCompat.animatedByStyle(htmlArguments.animationStyle);
    }
}
