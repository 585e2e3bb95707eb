/*
 * Finishes a row-removal animation by restoring the row view's height and opacity, then removing
 * the selected user from the list.
 */
package com.ixrelio.www.fragment;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

class SearchItemRemoveListener implements Animator.AnimatorListener {

    final SearchFragment fragment;
    final View view;
    final int height;

    SearchItemRemoveListener(SearchFragment fragment, View view, int height) {
        this.fragment = fragment;
        this.view = view;
        this.height = height;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // SearchUserAdapter reuses row views, so the stored height and full alpha are restored
        // before the data change rebinds this view.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setAlpha(1);
        view.setLayoutParams(params);

        // The removal uses selectedPosition, so that field must still index the deleted user when
        // the animation ends.
        fragment.users.remove(fragment.selectedPosition);
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }
}
