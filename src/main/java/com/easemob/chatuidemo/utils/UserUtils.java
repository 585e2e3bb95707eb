package com.easemob.chatuidemo.utils;

import android.content.Context;
import android.widget.ImageView;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.easemob.chatuidemo.domain.User;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ImageLoader;

/**
 * Chat users as shown: a user that is not a contact shows under its chat id.
 */
public class UserUtils {

    /**
     * The contact of that chat id, or a user of that id whose nick is the id.
     */
    public static User getUserInfo(String username) {
        User user = ((DemoHXSDKHelper) HXSDKHelper.getInstance()).getContactList().get(username);
        if (user == null) {
            user = new User(username);
        }
        if (user.getNick() == null || user.getNick().length() == 0) {
            user.setNick(username);
        }
        return user;
    }

    /**
     * Loads the user's avatar into the view, or shows the default avatar when there is none.
     */
    public static void setUserAvatar(Context context, String username, ImageView imageView) {
        String avatar = getUserInfo(username).getAvatar();
        if (avatar != null && avatar.length() > 0 && !avatar.equals("null")) {
            ImageLoader.with(context).setUrl(avatar).placeholder(R.drawable.default_avatar).into(imageView);
        } else {
            imageView.setImageResource(R.drawable.default_avatar);
        }
    }
}
