/*
 * Routes a click on its view to the block fragment's submitMove; it keeps only the fragment
 * reference.
 */
package com.ixrelio.www.fragment;

import android.view.View;

class MoveBlockFirstClickListener implements View.OnClickListener {
    final MoveBlockFragment fragment;

    MoveBlockFirstClickListener(MoveBlockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.submitMove();
    }
}
