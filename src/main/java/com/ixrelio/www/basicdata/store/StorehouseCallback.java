/*
 * Lets callers react to a storehouse record once it has been created or added.
 */
package com.ixrelio.www.basicdata.store;

import com.ixrelio.contentobj.StoneStorehouse;

public interface StorehouseCallback {
    /**
     * 在创建或添加库房后执行的回调
     */
    void onStorehouseLoaded(StoneStorehouse storehouse);
}
