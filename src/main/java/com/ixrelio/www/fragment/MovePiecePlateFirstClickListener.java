/*
 * Routes a click on its view to the piece-plate fragment's submitMove; it keeps only the fragment
 * reference.
 */
package com.ixrelio.www.fragment;

import android.view.View;

class MovePiecePlateFirstClickListener implements View.OnClickListener {
    final MovePiecePlateFragment fragment;

    MovePiecePlateFirstClickListener(MovePiecePlateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.submitMove();
    }
}
