/*
 * On click, opens an image browser dialog for the URL and title fixed at construction. The dialog
 * is shown through the hosting activity's support fragment manager under the tag "imageBrowser".
 */
package com.ixrelio.www.fragment;

import android.view.View;

import dortevo.framework.dialog.ImageBrowserBuilder;

class MovePiecePlateImageClickListener implements View.OnClickListener {
    final MovePiecePlateFragment fragment;
    final String imageUrl;
    final String imageTitle;

    MovePiecePlateImageClickListener(MovePiecePlateFragment fragment, String url, String title) {
        this.fragment = fragment;
        imageUrl = url;
        imageTitle = title;
    }

    @Override
    public void onClick(View v) {
        // The second constructor value, stored as imageTitle, is given to setThumbUrl, and the
        // header is a fixed host string.
        new ImageBrowserBuilder()
                .setHeader("http://appapi.example").setUrl(imageUrl).setThumbUrl(imageTitle)
                .build()
                .show(fragment.getActivity().getSupportFragmentManager(), "imageBrowser");
    }
}
