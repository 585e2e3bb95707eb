/*
 * Holds one public VipDataInfo set through the constructor.
 */
package com.ixrelio.www.event;

import com.ixrelio.www.model.VipDataInfo;

public class VipDataWrapper {
    public VipDataInfo vipData;

    public VipDataWrapper(VipDataInfo vipData) {
        this.vipData = vipData;
    }
}
