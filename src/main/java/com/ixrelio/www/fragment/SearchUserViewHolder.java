package com.ixrelio.www.fragment;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached views for one user row of the search list.
 */
class SearchUserViewHolder {
    final SearchFragment fragment;
    ImageView avatarImage;
    TextView codeText;
    TextView nameText;
    TextView roleText;
    ImageView actionButton;
    ImageView deleteButton;

    SearchUserViewHolder(SearchFragment fragment, ImageView avatarImage, TextView codeText,
            TextView nameText, TextView roleText, ImageView actionButton, ImageView deleteButton) {
        this.fragment = fragment;
        this.avatarImage = avatarImage;
        this.codeText = codeText;
        this.nameText = nameText;
        this.roleText = roleText;
        this.actionButton = actionButton;
        this.deleteButton = deleteButton;
    }
}
