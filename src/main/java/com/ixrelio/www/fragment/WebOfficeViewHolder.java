/*
 * Holds the logo, name, description and verified badge views of one office row. Each is found by
 * id once when the holder is built, so WebOfficeAdapter can set them on every bind without
 * searching the view again.
 */
package com.ixrelio.www.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.www.R;

class WebOfficeViewHolder extends RecyclerView.ViewHolder {
    ImageView logo;
    TextView name;
    TextView description;
    ImageView verifiedIcon;

    public WebOfficeViewHolder(WebOfficeFavorListFragment webOfficeFavorListFragment, View itemView) {
        super(itemView);
        this.fragment = webOfficeFavorListFragment;
        logo = (ImageView) itemView.findViewById(R.id.web_office_item_logo);
        name = (TextView) itemView.findViewById(R.id.web_office_item_name);
        verifiedIcon = (ImageView) itemView.findViewById(R.id.verified_icon);
        description = (TextView) itemView.findViewById(R.id.web_office_item_desc);
    }

    final WebOfficeFavorListFragment fragment;
}
