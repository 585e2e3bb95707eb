/*
 * Orders CustomerSoldDataInfo entries by totalNum, smallest first.
 */
package com.ixrelio.www.listcenter;

import com.ixrelio.contentobj.CustomerSoldBean.CustomerSoldDataInfo;

import java.util.Comparator;

class CustomSoldTotalNumComparator implements Comparator {
    final CustomSoldActivity activity;

    CustomSoldTotalNumComparator(CustomSoldActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object object1, Object object2) {
        return compareByTotalNum((CustomerSoldDataInfo) object1, (CustomerSoldDataInfo) object2);
    }

    public int compareByTotalNum(CustomerSoldDataInfo lhs, CustomerSoldDataInfo rhs) {
        // Returns -1 when lhs is smaller, 1 when it is larger and 0 when they are equal; for
        // totals 3 and 7, the 3 sorts first.
        return rhs.totalNum > lhs.totalNum ? -1 : rhs.totalNum < lhs.totalNum ? 1 : 0;
    }
}
