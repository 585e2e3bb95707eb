/*
 * Callback for a tap on a temporary item's row, given its holder and position.
 */
package com.ixrelio.www.instoremgr.block;

public interface TemporaryItemActionCallback {
    void onItemAction(TemporaryItemViewHolder holder, int position);
}
