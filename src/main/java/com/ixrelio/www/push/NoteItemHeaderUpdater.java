/*
 * Fills the note page from noteInfo. It swaps the loading view for the content view, hides the
 * delete button unless the logged-in user created the note, fills the publisher header, message,
 * time and location, then refreshes the praise list and both adapters. It reads noteInfo and
 * touches views directly, so it must run on the UI thread after noteInfo is set.
 */
package com.ixrelio.www.push;

import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import com.ixrelio.www.R;
import com.ixrelio.www.model.StoneUser;
import com.ixrelio.www.utils.ImageLoader;

class NoteItemHeaderUpdater implements Runnable {
    final SupplyAndDemmandNoteItemActivity activity;

    NoteItemHeaderUpdater(SupplyAndDemmandNoteItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Shows the content area and hides the loading indicator before anything else is filled
        // in.
        activity.findViewById(R.id.content_disabled).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.content_loading).setVisibility(View.GONE);

        // 判断是否显示删除按钮:必须要用户已登录，且为创建者自己创建的消息
        if (!activity.isUserLogin()) {
            activity.findViewById(R.id.deleteButton).setVisibility(View.GONE);
        } else {
            StoneUser user = activity.getCurrentLoginUser();
            // Only the note's creator keeps the delete button. A null user hides it too.
            // getUserCode() must be non-null here.
            if ((user == null) || !user.getUserCode().equals(activity.noteInfo.getCreateUser())) {
                activity.findViewById(R.id.deleteButton).setVisibility(View.GONE);
            }
        }
        // 填充消息详情
        if (activity.noteInfo.isTop()) {
            activity.ownerBadge.setVisibility(View.VISIBLE);
        } else {
            activity.ownerBadge.setVisibility(View.GONE);
        }
        ImageLoader.with(activity).setUrl(activity.noteInfo.getPublishHead()).size(48, 48).placeholder(R.drawable.default_avatar)
                .into(activity.ownerAvatar);
        activity.ownerNameView.setText(activity.noteInfo.getPublishUser());
        // Any publish type other than "purchase" is labelled as a supply post.
        activity.ownerOfficeView.setText(activity.noteInfo.getPublishInfoType().equals("purchase") ? "发布了一条求购信息" : "发布了一条供应信息");
        // The mask must be set before setText, because links are found when the text is set.
        activity.contentText.setAutoLinkMask(Linkify.ALL);
        activity.contentText.setText(activity.noteInfo.getPublishMessage(), TextView.BufferType.SPANNABLE);
        activity.statusView.setText(activity.noteInfo.getPublishTime());
        // 设置地点
        if (activity.noteInfo.getPublishLocation().equals("null")) {
            activity.dateView.setVisibility(View.GONE);
        } else {
            activity.dateView.setText(activity.noteInfo.getPublishLocation());
        }
        // 设置被赞列表
        activity.refreshPraiseList();
        // Adapters are notified last, so the picture and comment lists redraw against the data
        // just loaded.
        activity.pictureAdapter.notifyDataSetChanged();
        activity.commentAdapter.notifyDataSetChanged();
    }
}
