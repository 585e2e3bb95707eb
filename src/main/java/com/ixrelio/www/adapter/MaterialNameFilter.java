/*
 * Narrows a MaterialNameAdapter's strings to those containing the typed text. performFiltering
 * runs off the UI thread on a copy of allItems taken under adapter.lock. publishResults then swaps
 * the result into filteredItems on the UI thread.
 */
package com.ixrelio.www.adapter;

import android.annotation.SuppressLint;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("DefaultLocale")
class MaterialNameFilter extends Filter {
    final MaterialNameAdapter adapter;

    MaterialNameFilter(MaterialNameAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence prefix) {
        FilterResults results = new FilterResults();

        // A null or empty prefix returns every item, and the limit is not applied.
        if (prefix == null || prefix.length() == 0) {
            synchronized (adapter.lock) {
                ArrayList<String> list = new ArrayList<String>(adapter.allItems);
                results.values = list;
                results.count = list.size();
            }
        } else {
            String prefixString = prefix.toString().toLowerCase();

            // Like the branch above, items are copied under the lock before the loop reads them.
            final ArrayList<String> items;
            synchronized (adapter.lock) {
                items = new ArrayList<String>(adapter.allItems);
            }
            int count = items.size();
            final ArrayList<String> newValues = new ArrayList<>(count);

            for (int i = 0; i < count; i++) {
                final String value = items.get(i);
                final String valueText = value.toLowerCase();

                // Matching is case-insensitive and the text may sit anywhere in the value, so "ab"
                // keeps both "Abacus" and "Cabin".
                if (valueText.startsWith(prefixString) || valueText.indexOf(prefixString) != -1) {
                    newValues.add(value);
                }
                // A positive limit stops the loop once that many matches are held. With limit 3,
                // the third match makes the size 3, which is greater than 2, and the loop ends.
                if (adapter.limit > 0 && newValues.size() > adapter.limit - 1) {
                    break;
                }
            }

            results.values = newValues;
            results.count = newValues.size();
        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.filteredItems = (List<String>) results.values;
        // With no matches the adapter is invalidated rather than changed.
        if (results.count > 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }
}
