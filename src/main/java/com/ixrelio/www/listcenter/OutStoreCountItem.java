/*
 * One row of OutStoreCountActivity, holding a title, an amount, a value and a sortKey.
 */
package com.ixrelio.www.listcenter;

class OutStoreCountItem implements Comparable {
    final OutStoreCountActivity activity;
    float amount;
    float sortKey;
    String title;
    float value;

    OutStoreCountItem(OutStoreCountActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compareTo(Object another) {
        return compareBySortKey((OutStoreCountItem) another);
    }

    public int compareBySortKey(OutStoreCountItem another) {
        // Returns 1 when the other key is larger, so a sort places larger sortKey values first,
        // for example 9 before 4.
        return another.sortKey > this.sortKey ? 1 : another.sortKey < this.sortKey ? -1 : 0;
    }
}
