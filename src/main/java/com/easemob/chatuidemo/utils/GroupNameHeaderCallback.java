package com.easemob.chatuidemo.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.HxGroupHeader;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ImageLoader;

/**
 * Puts a looked-up group's name and image into the row views, unless the row was given another
 * group meanwhile.
 */
class GroupNameHeaderCallback implements HxGroupHeader.Callback {
    final Context context;
    final String groupId;
    final TextView nameView;
    final ImageView headerView;

    GroupNameHeaderCallback(Context context, String groupId, TextView nameView, ImageView headerView) {
        this.context = context;
        this.groupId = groupId;
        this.nameView = nameView;
        this.headerView = headerView;
    }

    @Override
    public void onCallback(HxGroupHeader.Result result) {
        if (!result.success || !groupId.equals(nameView.getTag())) {
            return;
        }
        nameView.setText(result.group.getDefaultGroupName());
        String image = result.group.getGroupHeadImgUrl();
        if (image != null && image.length() > 0 && !image.equals("null")) {
            ImageLoader.with(context).setUrl(image).placeholder(R.drawable.groups_icon).into(headerView);
        } else {
            headerView.setImageResource(R.drawable.groups_icon);
        }
    }
}
