/*
 * Passes a tapped list row's position to BlockInStoreActivity.openMaterielEditor. The parent view,
 * the row view and the row id are not used.
 */
package com.ixrelio.www.instoremgr.block;

class BlockInStoreItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final BlockInStoreActivity activity;

    BlockInStoreItemClickListener(BlockInStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
        activity.openMaterielEditor(position);
    }
}
