/*
 * A plain holder for a type code and a list id, with no behaviour.
 */
package com.ixrelio.www.model;

public class HtmlSupplyAndPurchaseParams {
    public HtmlSupplyAndPurchaseParams() {
    }

    public int type;
    public String listId;
}
