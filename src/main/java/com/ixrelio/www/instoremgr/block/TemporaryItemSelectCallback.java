package com.ixrelio.www.instoremgr.block;

import com.ixrelio.contentobj.StoneBlockTemporaryInStoreItem;

/**
 * Callback that receives the chosen temporary item itself rather than a position.
 */
public interface TemporaryItemSelectCallback {
    void onClick(StoneBlockTemporaryInStoreItem item);
}
