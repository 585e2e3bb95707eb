/*
 * Closes the dialog and opens the card's web page in HtmlBasicActivity. The title bar shows the
 * card name followed by "的名片", has empty right text, and binds its right button to the "savefunc"
 * script. The page opens with a slide-in-from-right transition.
 */
package com.ixrelio.www.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ixrelio.www.R;
import com.ixrelio.www.model.TitleBarStyleCompat;
import com.ixrelio.www.webkit.HtmlBasicActivity;

class ShareCardClickListener implements View.OnClickListener {

    final BusinessCardDialog cardDialog;
    final Dialog dialog;

    ShareCardClickListener(BusinessCardDialog cardDialog, Dialog dialog) {
        this.cardDialog = cardDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        //在网页中打开名片
        this.dialog.dismiss();
        String url = this.cardDialog.card.cardUrl;
        TitleBarStyleCompat titleBarStyleCompat = new TitleBarStyleCompat();
        titleBarStyleCompat.rightText = "";
        titleBarStyleCompat.rightBtnJs = "savefunc";
        titleBarStyleCompat.title = this.cardDialog.card.cardName + "的名片";
        Intent intent = new Intent(this.cardDialog.fragment.getActivity(), HtmlBasicActivity.class);
        // The animation extra and the transition override below both name the same right-in,
        // left-out slide.
        intent.putExtra("animation", "right_in_left_out");
        intent.putExtra("content_url", url);
        intent.putExtra("title_style_compat", titleBarStyleCompat);
        this.cardDialog.fragment.startActivity(intent);
        // The transition override is called right after startActivity so that it applies to this
        // launch.
        this.cardDialog.fragment.getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }
}
