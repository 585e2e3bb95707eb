/*
 * Opens the PostFragment's cachedUrl with an ACTION_VIEW intent, so the system chooses an app to
 * handle it. The field is parsed at click time, so its latest value is used.
 */
package com.ixrelio.www.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Name：PostLinkClickListener <br/>
 */
class PostLinkClickListener implements View.OnClickListener {
    final PostFragment fragment;

    PostLinkClickListener(PostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse(fragment.cachedUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        fragment.startActivity(intent);
    }
}
