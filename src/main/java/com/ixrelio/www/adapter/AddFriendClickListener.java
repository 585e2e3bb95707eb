/*
 * Click listener for a search row's add button that forwards the row's user and current avatar
 * drawable to the owning adapter's avatar callback.
 */
package com.ixrelio.www.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.ixrelio.www.model.StoneUser;

class AddFriendClickListener implements View.OnClickListener {
    final UserSearchAdapter outer;
    final ImageView avatar;
    final StoneUser user;

    AddFriendClickListener(UserSearchAdapter outer, ImageView avatar, StoneUser user) {
        this.outer = outer;
        this.avatar = avatar;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        // Read at click time, so it is whatever image the row shows then, possibly still the
        // placeholder.
        Drawable drawable = avatar.getDrawable();
        outer.clickCallback.onAvatarClick(drawable,
                user);
    }
}
