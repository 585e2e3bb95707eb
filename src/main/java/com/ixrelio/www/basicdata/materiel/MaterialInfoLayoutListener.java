/*
 * Shifts every view in MaterialInfoActivity's animatedViews right by its own width on the first
 * global layout, then sets isLoaded so that later layout passes leave the views alone.
 */
package com.ixrelio.www.basicdata.materiel;

import android.view.View;
import android.view.ViewTreeObserver;

class MaterialInfoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MaterialInfoActivity activity;

    MaterialInfoLayoutListener(MaterialInfoActivity materialInfoActivity) {
        this.activity = materialInfoActivity;
    }

    @Override
    public void onGlobalLayout() {
        if (!this.activity.isLoaded) {
            int count = this.activity.animatedViews.size();
            // 首次布局后把各视图平移出自身宽度
            for (int i = 0; i < count; i++) {
                View view = (View) this.activity.animatedViews.get(i);
                // Widths are known only after layout, which is why this runs here; a view 200 px
                // wide starts at translationX 200.
                view.setTranslationX(view.getWidth());
            }
            this.activity.isLoaded = true;
        }
    }
}
