package com.easemob.chatuidemo.adapter;

import android.widget.Filter;

/**
 * Hands the typed text to the conversation list, which narrows its rows on the main thread.
 */
class ConversationFilter extends Filter {
    final StoneChatAllHistoryAdapter adapter;

    ConversationFilter(StoneChatAllHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        results.values = constraint == null ? "" : constraint.toString();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.setFilterText((String) results.values);
    }
}
