/*
 * One goods-sold row: a title, summary text, and slice values and labels that line up by index.
 */
package com.ixrelio.www.listcenter;

import java.util.ArrayList;

class GoodsSoldItem {

    final GoodsSoldListActivity activity;

    public String title;
    public String summary;
    public ArrayList<Float> values;
    public ArrayList<String> labels;

    /**
     * The raw lists are stored as given, so callers must fill vs with Float values and ls with
     * String labels, or later reads fail on the cast.
     */
    public GoodsSoldItem(GoodsSoldListActivity a, ArrayList vs, ArrayList ls, String t, String s){
        this.activity = a;
        this.values = new ArrayList<Float>();
        this.labels = new ArrayList<String>();
        this.values = vs;
        this.labels = ls;
        this.title = t;
        this.summary = s;
    }
}
