/*
 * Supplies image cells for a list of pictures. Each cell is an ImageView sized from the given
 * size, loaded by URL with center cropping, and given a PictureClickListener bound to its
 * position. setPictures only replaces the list reference, so the view is not redrawn until
 * notifyDataSetChanged is called separately.
 */
package com.ixrelio.www.supply;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixrelio.contentobj.StonePicture;
import com.ixrelio.www.utils.ImageLoader;

import java.util.ArrayList;

public class PictureAdapter extends BaseAdapter {

    ArrayList<StonePicture> pictures;
    Context context;
    int size;

    public PictureAdapter(ArrayList<StonePicture> p, Context c, int s) {
        pictures = p;
        context = c;
        size = s;
    }

    public void setPictures(ArrayList<StonePicture> p) {
        pictures = p;
    }

    @Override
    public int getCount() {
        return pictures == null ? 0 : pictures.size();
    }

    @Override
    public Object getItem(int position) {
        // Callers read items through the pictures field, because getItem always returns null and
        // getItemId always returns 0.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled ImageView is reused when the list offers one; new views are created on the
        // application context and set to crop only once, at creation.
        ImageView view = (ImageView)convertView;
        if (view == null) {
            view = new ImageView(context.getApplicationContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A fresh view has no layout params yet, so list-style params are created; a recycled view
        // keeps its own params and they are overwritten below.
        if (params == null) {
            params = new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // A single picture is shown larger than the grid cells
        if(pictures.size() == 1) {
            // With one picture and size 100, the cell becomes 140 by 140; the int cast drops any
            // fraction, so size 101 gives 141.
            params.width = (int) (size * 1.4);
            params.height = (int) (size * 1.4);
        } else {
            params.width = size;
            params.height = size;
        }
        view.setLayoutParams(params);
        ImageLoader.with(context).setUrl(pictures.get(position).getPictureUrl()).size(params.width, params.height).noAnimate().centerCrop().placeholder(2130837852).into(view);
        // A new listener is attached on every bind so that a recycled view opens the picture at
        // its current position, not the one it showed before.
        view.setOnClickListener(new PictureClickListener(this, position));
        return view;
    }
}
