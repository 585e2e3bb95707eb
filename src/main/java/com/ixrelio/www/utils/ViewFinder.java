/*
 * Caches child views per parent in a SparseArray stored in the parent's tag, so repeated lookups
 * by id skip findViewById. The parent's tag must not hold anything else, or the cast fails. An id
 * that is not found is stored as null and searched for again on the next call.
 */
package com.ixrelio.www.utils;

import android.util.SparseArray;
import android.view.View;

public class ViewFinder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T findCachedView(View parentView, int id) {
        SparseArray<View> viewHolder = (SparseArray<View>) parentView.getTag();
        if (null == viewHolder) {
            viewHolder = new SparseArray<View>();
            parentView.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (null == childView) {
            childView = parentView.findViewById(id);
            viewHolder.put(id, childView);
        }

        return (T) childView;
    }
}
