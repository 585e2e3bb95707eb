/*
 * Opens an image browser dialog for the notes activity's office logo. The logo URL is the full
 * image, and the thumbnail URL is built by adding the logo URL to an image endpoint query with a
 * fixed 144 by 144 size.
 */
package com.ixrelio.www.supply;

import android.view.View;

import dortevo.framework.dialog.ImageBrowserBuilder;

class LogoClickListener implements View.OnClickListener {
    final PromptNotesActivity activity;

    LogoClickListener(PromptNotesActivity promptNotesActivity) {
        activity = promptNotesActivity;
    }

    @Override
    public void onClick(View v) {
        new ImageBrowserBuilder().setHeader("http://appapi.example")
                .setUrl(activity.office.getOfficeLogo())
                .setThumbUrl("http://appapi.example/img/getimg?url=" + activity.office.getOfficeLogo() + "&width=144&height=144&type=2")
                .build()
                .show(activity.getSupportFragmentManager(), "imageBrowser");
    }
}
