/*
 * Handles the chat screen's more button. Once the verification check passes, pages 0 and 1 open
 * AddContactActivity directly. Otherwise a small popup menu for adding a contact or creating a
 * group appears just below the anchor icon. The popup is built once and stored on the activity, so
 * its menu listeners can dismiss it and later clicks reuse it.
 */
package com.ixrelio.www.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.ixrelio.www.R;
import com.ixrelio.www.utils.VerifyUtils;
import dortevo.framework.util.DensityUtils;

class ChatMorePopupClickListener implements View.OnClickListener {

    final ChatHistoryActivity activity;
    final ImageView anchorView;

    ChatMorePopupClickListener(ChatHistoryActivity activity, ImageView anchorView) {
        this.activity = activity;
        this.anchorView = anchorView;
    }

    @SuppressLint("InflateParams")
    @Override
    public void onClick(View v) {
        // Stops here when VerifyUtils.checkVerify fails for the activity.
        if (!VerifyUtils.checkVerify(this.activity)) {
            return;
        }
        if (this.activity.viewPager.getCurrentItem() == 1 || this.activity.viewPager.getCurrentItem() == 0) {
            //添加好友
            this.activity.startActivity(new Intent(this.activity, AddContactActivity.class));
        } else {
            //弹出添加好友/创建群聊菜单
            int width = DensityUtils.dip2px(this.activity.getApplicationContext(), 120.0F);
            int height = DensityUtils.dip2px(this.activity.getApplicationContext(), 92.0F);
            // Inflation and listener wiring happen only the first time the popup is needed.
            if (this.activity.popupWindow == null) {
                View contentView = this.activity.getLayoutInflater().inflate(R.layout.popup_chat_menu, null);
                this.activity.popupWindow = new PopupWindow(contentView, width, height);
                this.activity.popupWindow.setAnimationStyle(R.style.take_photo_anim);
                contentView.findViewById(R.id.add_contact_menu).setOnClickListener(new AddContactMenuClickListener(this));
                contentView.findViewById(R.id.new_group_menu).setOnClickListener(new NewGroupMenuClickListener(this));
            }
            int[] location = new int[2];
            this.anchorView.getLocationOnScreen(location);
            this.activity.popupWindow.setFocusable(true);
            this.activity.popupWindow.setOutsideTouchable(true);
            // A background drawable is set together with setOutsideTouchable, since a popup
            // without a background may not close on outside touches on older platform versions.
            this.activity.popupWindow.setBackgroundDrawable(new BitmapDrawable());
            this.activity.popupWindow.update();

            // x lines up the popup's right edge with the anchor's right edge, and y places the
            // popup just under the anchor. For example, an anchor at x=900 that is 60px wide, with
            // a 360px popup, gives x=900-360+60=600.
            this.activity.popupWindow.showAtLocation((View) this.activity.findViewById(R.id.main_frame), Gravity.NO_GRAVITY,
                    location[0] - width + this.anchorView.getWidth(),
                    location[1] + this.anchorView.getHeight());
        }
    }
}
