/*
 * Callback receiving a row's current avatar drawable together with the user it shows.
 */
package com.ixrelio.www.adapter;

import android.graphics.drawable.Drawable;

import com.ixrelio.www.model.StoneUser;

public interface AvatarClickCallback {
	void onAvatarClick(Drawable avatar,
                       StoneUser stoneUser);
}
