/*
 * Accessors for a fee entry's name, amount, main list id and two flags.
 */
package com.ixrelio.www.plate;

public interface FeeItem {
    String getFeeName();

    double getAmount();

    String getMainListId();

    boolean isReacive();

    boolean isTemPorary();
}
