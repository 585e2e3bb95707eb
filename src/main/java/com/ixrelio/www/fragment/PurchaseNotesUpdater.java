/*
 * Runs on the UI thread after parsing. It replaces the displayed lists with full copies of the
 * staged ones, notifies the adapter, then reports this page's size to the fragment.
 */
package com.ixrelio.www.fragment;

class PurchaseNotesUpdater implements Runnable {

    final PurchaseNotesParser parser;
    final int length;

    PurchaseNotesUpdater(PurchaseNotesParser parser, int length) {
        this.parser = parser;
        this.length = length;
    }

    @Override
    public void run() {
        parser.fragment.purchases.clear();
        parser.fragment.purchaseIds.clear();
        parser.fragment.purchaseIds.addAll(parser.fragment.ids);
        parser.fragment.purchases.addAll(parser.fragment.allPurchases);
        parser.fragment.adapter.notifyDataSetChanged();
        parser.fragment.onDataLoaded(length);
    }
}
