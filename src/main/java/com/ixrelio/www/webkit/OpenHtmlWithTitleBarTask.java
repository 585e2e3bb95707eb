/*
 * Opens HtmlBasicActivity for a result with request code 80. It copies the title bar fields of
 * htmlArguments into a TitleBarStyle and sends that as the title_style extra, next to the id,
 * target url, compatible style, refresh flag and animation style. After the start, animatedByStyle
 * gets the same animation string.
 */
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
        titleStyle.backgroundImage = htmlArguments.titleBarBackgroud;
        titleStyle.leftImage = htmlArguments.titleLeftButtonImg;
        titleStyle.menuImage = htmlArguments.titleRightButtonImg;
        titleStyle.menuIcons = htmlArguments.titlePopMenuItemImgs;
        titleStyle.menuTitles = htmlArguments.titlePopMenuItems;
        titleStyle.menuJs = htmlArguments.titlePopMenuItemOptionsJSs;

        // The intent is built from the context field but started from the activity field.
        final Intent args = new Intent(jsInterationCompat.context, HtmlBasicActivity.class);
        args.putExtra("id", htmlArguments.id);
        args.putExtra("content_url", htmlArguments.targetUrl);
        args.putExtra("title_style", titleStyle);
        args.putExtra("title_style_compat", htmlArguments.titleBarStyleCompat);
        // Only refreshAgus == 1 turns refreshing on; any other value sends false.
        args.putExtra("refreshable", htmlArguments.refreshAgus == 1);
        args.putExtra("animation", htmlArguments.animationStyle);
        jsInterationCompat.activity.startActivityForResult(args, 80);
        jsInterationCompat.animatedByStyle(htmlArguments.animationStyle);
    }
}
