/*
 * Row tap handler for the notes list that opens NewsActivity with the tapped item's website URL
 * and company name as the URL and TITLE extras.
 */
package com.ixrelio.www.supply;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixrelio.www.activity.NewsActivity;

class NoteItemClickListener implements AdapterView.OnItemClickListener {
    final PromptNotesActivity activity;

    NoteItemClickListener(PromptNotesActivity promptNotesActivity) {
        activity = promptNotesActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The comparison is exact and case-sensitive, so only the string True opens the page; any
        // other value, such as true, makes the tap do nothing.
        if (activity.office.isHasWeChatWeb().equals("True")) {
            Intent intent = new Intent(activity, NewsActivity.class);
            intent.putExtra("URL", activity.goodsList.get(position).getWebsiteUrl());
            intent.putExtra("TITLE", (activity.goodsList.get(position)).getCompary());
            activity.startActivity(intent);
        }

    }
}
