/*
 * Lets callers react to a storage record once it has been created or added.
 */
package com.ixrelio.www.basicdata.store;

import com.ixrelio.contentobj.StoneStorage;

public interface StorageCallback {
    /**
     * 在创建或添加库位后执行的回调
     */
    void onStorageLoaded(StoneStorage storage);
}
