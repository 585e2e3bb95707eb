package com.ixrelio.contentobj;

import com.ixrelio.www.model.TitleBarStyleCompat;

/**
 * Arguments of a page's CreateNormalWindow call, read by Gson from the script's JSON (its keys are
 * these field names): the window to open and its title bar, like PersonFragmentDataInfo's
 * HtmlDataInfo.
 */
public class HtmlArguments {
    public int id;
    public String title;
    /**
     * 1 makes the opened window pull-to-refresh.
     */
    public int refreshAgus;
    public String targetUrl;
    public String animationStyle;
    public String titleLeftButtonImg;
    public String rightTitle;
    public String titleRightButtonImg;
    public String titlePopMenuItems;
    public String titlePopMenuItemImgs;
    public String titlePopMenuItemOptionsJSs;
    public String titleBarBackgroud;
    public TitleBarStyleCompat titleBarStyleCompat;
}
