/*
 * Starts deleting one comment. It shows the progress view, looks up the item's comment list in the
 * fragment's commentMap by comment key, and sends the delete request with a callback bound to that
 * list.
 */
package com.ixrelio.www.supply;

import android.view.View;

import com.ixrelio.contentobj.StoneCommentInfo;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.plate.PublishInfo;

import java.util.ArrayList;

class DeleteCommentClickListener implements View.OnClickListener {
    final SupplyInfoFragment fragment;
    final StoneCommentInfo comment;
    final PublishInfo item;

    DeleteCommentClickListener(SupplyInfoFragment fragment, StoneCommentInfo comment, PublishInfo item) {
        this.fragment = fragment;
        this.comment = comment;
        this.item = item;
    }

    public void onClick(View v) {
        this.fragment.activity.showProgressView();
        String commentId = this.comment.getCommentId();
        // The list is fetched before the request is sent, so the callback later removes the
        // comment from this same list object.
        ArrayList<StoneCommentInfo> comments = this.fragment.commentMap.get(this.item.getCommentKey());
        ServerApi.getInstance().deleteComment(commentId, new DeleteCommentCallback(this, comments));
    }
}
