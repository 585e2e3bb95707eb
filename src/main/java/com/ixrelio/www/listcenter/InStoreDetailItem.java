/*
 * One in-store row holding a name, several amount and quantity figures and two sort keys; through
 * Comparable, items are ordered by one of those keys.
 */
package com.ixrelio.www.listcenter;

class InStoreDetailItem implements Comparable {

    boolean sortDescending;
    String name;
    float amountA;
    float quantityA;
    float previousAmount;
    float previousQuantity;
    float amountB;
    float quantityB;
    float amountSortKey;
    float quantitySortKey;

    InStoreDetailItem(){
        this.sortDescending = true;
    }

    @Override
    public int compareTo(Object another) {
        return compareBySortKey((InStoreDetailItem)another);
    }

    public void setSortDescending(boolean s){ this.sortDescending = s; }

    // Larger key first; the flag picks amountSortKey or quantitySortKey
    public int compareBySortKey(InStoreDetailItem another){

        // Only this item's flag is read, so all items in one sort need the same flag. With
        // amountSortKey 5 against 3 this returns -1 and this item sorts first; equal keys or NaN
        // give 0.
        if(this.sortDescending){
            if (another.amountSortKey < this.amountSortKey){
                return -1;
            }
            if (another.amountSortKey > this.amountSortKey) {
                return 1;
            }
        }
        else{
            if(another.quantitySortKey < this.quantitySortKey){
                return -1;
            }
            if(another.quantitySortKey > this.quantitySortKey){
                return 1;
            }
        }

        return 0;
    }
}
