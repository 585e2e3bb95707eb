/*
 * One slab row of OutStoreCountActivity, holding a title, an amount, a value and the sortKey used
 * for ordering.
 */
package com.ixrelio.www.listcenter;

class OutStoreCountDetailItem implements Comparable {
    final OutStoreCountActivity activity;
    float amount;
    float sortKey;
    String title;
    float value;

    OutStoreCountDetailItem(OutStoreCountActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compareTo(Object another) {
        return compareBySortKey((OutStoreCountDetailItem) another);
    }

    public int compareBySortKey(OutStoreCountDetailItem another) {
        // A larger sortKey sorts first: this item follows any item with a bigger key, so sorting
        // gives descending order.
        return another.sortKey > this.sortKey ? 1 : another.sortKey < this.sortKey ? -1 : 0;
    }
}
