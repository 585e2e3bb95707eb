/*
 * Narrows business-card users by a typed prefix for BusinessCardAdapter. performFiltering matches
 * each user's nick first as a whole, then word by word after splitting on single spaces. An empty
 * query returns the adapter's saved copy instead. publishResults swaps the result into the
 * adapter's shown list and refreshes it, setting the adapter's filtering flag during the refresh
 * so that the saved copy is kept.
 */
package com.ixrelio.www.adapter;

import android.widget.Filter;

import com.ixrelio.contentobj.BusinessCardUser;
import dortevo.framework.util.AppLog;

import java.util.ArrayList;
import java.util.List;

class BusinessCardNickFilter extends Filter {

    final BusinessCardAdapter adapter;
    List<BusinessCardUser> sourceList = null;

    public BusinessCardNickFilter(BusinessCardAdapter dataAdapter, List list) {
        super();
        adapter = dataAdapter;
        sourceList = list;
    }

    @Override
    protected synchronized Filter.FilterResults performFiltering(CharSequence name) {
        FilterResults filterResults = new FilterResults();
        if (sourceList == null) {
        	sourceList = new ArrayList<BusinessCardUser>();
        }
        AppLog.log("ContactAdapter", "contacts original size: " + sourceList.size());
        AppLog.log("ContactAdapter", "contacts copy size: " + adapter.copyDatas.size());
        // For a null or empty query, the full snapshot is returned without scanning sourceList.
        if (name == null || name.length() == 0) {
            filterResults.values = adapter.copyDatas;
            filterResults.count = adapter.copyDatas.size();
        } else {
            String prefixString = name.toString();
            int valueCount = sourceList.size();
            List values = new ArrayList();
            BusinessCardUser ccu = null;
            for (int i = 0; i < valueCount; i++) {
                ccu = sourceList.get(i);
                // First match against the whole, non-splitted value
                String valueText = ccu.getNick();
                // Matching is case-sensitive: for the query "Li", the nick "Li Ming" matches here,
                // while "Ming Li" misses here but matches on its second word below.
                if (valueText.startsWith(prefixString)) {
                    values.add(ccu);
                } else {
                    String[] words = valueText.split(" ");
                    int wordCount = words.length;

                    // Start at index 0, in case valueText starts with space(s)
                    for (int k = 0; k < wordCount; k++) {
                        if (words[k].startsWith(prefixString)) {
                            values.add(ccu);
                            // Break so that a user with several matching words is added only once.
                            break;
                        }
                    }
                }
            }
            filterResults.values = values;
            filterResults.count = values.size();
        }
        AppLog.log("ContactAdapter", "contacts filter results size: " + filterResults.count);
        return filterResults;
    }

    @Override
    protected synchronized void publishResults(CharSequence constraint, FilterResults results) {
        adapter.datas.clear();
        adapter.datas.addAll((List<? extends BusinessCardUser>) results.values);
        AppLog.log("ContactAdapter", "publish contacts filter results size: " + results.count);
        // A non-empty result refreshes the rows; zero results invalidate the data set instead.
        if (results.count > 0) {
            adapter.filtering = true;
            adapter.notifyDataSetChanged();
            adapter.filtering = false;
        } else {
            adapter.notifyDataSetInvalidated();
        }

    }
}
