/*
 * Runs on the UI thread to replace the shown supplies and image keys with the parser's staging
 * lists, then notifies the adapter and reports how many entries the reply held.
 */
package com.ixrelio.www.fragment;

class SupplyNotesUpdateTask implements Runnable {
    SupplyNotesUpdateTask(SupplyNotesParser supplyNotesParser, int i) {
        parser = supplyNotesParser;
        count = i;
    }

    @Override
    public void run() {
        parser.fragment.supplies.clear();
        parser.fragment.supplyIds.clear();
        // Both shown lists are cleared and refilled together so their indexes stay matched.
        parser.fragment.supplyIds.addAll(parser.fragment.pendingIds);
        parser.fragment.supplies.addAll(parser.fragment.allSupplies);
        parser.fragment.adapter.notifyDataSetChanged();
        parser.fragment.onDataLoaded(count);
    }

    final SupplyNotesParser parser;
    final int count;
}
