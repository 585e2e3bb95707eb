/*
 * Clickable span over one name in the praise text. After verification it uses the span's URL as a
 * key into praiseByUser and opens SupplyNotesActivity for that user.
 */
package com.ixrelio.www.push;

import android.content.Intent;
import android.text.style.URLSpan;
import android.view.View;

import com.ixrelio.contentobj.StonePraiseInfo;
import com.ixrelio.www.supply.SupplyNotesActivity;
import com.ixrelio.www.utils.PressableColorSpan;
import com.ixrelio.www.utils.VerifyUtils;

class NoteItemPraiseLinkClickListener extends PressableColorSpan {
    final SupplyAndDemmandNoteItemActivity activity;
    /**
     * Its URL is the only link to the praise record, so the praise text must be built with the
     * same keys that praiseByUser uses.
     */
    final URLSpan span;

    NoteItemPraiseLinkClickListener(SupplyAndDemmandNoteItemActivity activity, int linkColor, int downBgColor,
                                    int downTextColor, URLSpan span) {
        super(linkColor, downBgColor, downTextColor);
        this.activity = activity;
        this.span = span;
    }

    @Override
    public void onClick(View widget) {
        if (VerifyUtils.checkVerifyList(VerifyUtils.getAllVerifyList(), activity)) {
            StonePraiseInfo praiseInfo = activity.praiseByUser.get(span.getURL());
            // An unknown key yields null, and the click then does nothing.
            if (praiseInfo != null) { // found
                // 跳转到点赞用户的页面
                Intent intent = new Intent(activity, SupplyNotesActivity.class);
                // The code, avatar and name are passed as extras, so the target screen can show
                // the user without a lookup from this screen.
                intent.putExtra("userCode", praiseInfo.getPraiseUserCode());
                intent.putExtra("userHead", praiseInfo.getPraiseUserImg());
                intent.putExtra("userName", praiseInfo.getPraiseUserName());
                activity.startActivity(intent);
            }
        }
    }
}
