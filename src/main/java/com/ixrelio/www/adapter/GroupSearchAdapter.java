/*
 * Lists groups under three fixed rows: a search box at position 0 and two entry rows at positions
 * 1 and 2, so group i is drawn at position i+3. Typing in the box runs a filter from getFilter
 * through GroupSearchTextWatcher, and the clear button empties the box. notifyDataSetChanged
 * copies the data into filteredGroups only while filterActive is false.
 */
package com.ixrelio.www.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chatuidemo.utils.GroupUtils;
import com.ixrelio.contentobj.HxGroupHeader;
import com.ixrelio.www.R;

import java.util.ArrayList;
import java.util.List;

public class GroupSearchAdapter extends ArrayAdapterBase<HxGroupHeader> implements Filterable {

    /**
     * Copy of the group list, kept in step with datas except while filterActive is true.
     */
    List<HxGroupHeader> filteredGroups = new ArrayList();
    boolean filterActive;

    private LayoutInflater inflater;
    private String searchHint;
    public GroupSearchAdapter(final Context context, final List<HxGroupHeader> groups) {
        super(context, groups);
        this.filteredGroups.addAll(this.datas);
        this.inflater = LayoutInflater.from(context);
        this.searchHint = context.getResources().getString(R.string.hint_search_relative_question);
    }

    @Override
    public int getViewTypeCount() {
        // One view type for each fixed row plus one for groups, so recycling never hands a group
        // row to the search box or an entry row.
        return 4;
    }

    @Override
    public int getItemViewType(final int position) {
        return position == 0 ? 0 : (position == 1 ? 1 : (position == 2 ? 2 : 3));
    }

    @Override
    public View getView(final int position, View view, final ViewGroup viewGroup) {
        if (this.getItemViewType(position) == 0) {
            // The watcher is added only to a newly inflated header, because a recycled header
            // already has one and a second would filter twice per keystroke.
            final boolean inflated = view == null;
            if (view == null) {
                view = this.inflater.inflate(R.layout.item_group_search_header_frame, null);
            }

            final EditText editText = (EditText) view.findViewById(R.id.hyphenate_search_edit);
            final View clear = view.findViewById(R.id.hyphenate_search_clear);
            if (inflated) {
                editText.addTextChangedListener(new GroupSearchTextWatcher(this,clear));
            }
            // A new click listener replaces the old one, so setting it on every bind adds nothing
            // up.
            clear.setOnClickListener(new ClearTextClickListener(this,editText));

        } else if (this.getItemViewType(position) == 1) {
            if (view == null) {
                view = this.inflater.inflate(R.layout.item_contact, null);
            }

            final ImageView icon = (ImageView) view.findViewById(R.id.avatar);
            icon.setImageResource(R.drawable.contact_group_chat);
            final TextView text = (TextView) view.findViewById(R.id.name);
            text.setText(this.searchHint);
        } else if (this.getItemViewType(position) == 2) {
            if (view == null) {
                view = this.inflater.inflate(R.layout.item_contact, null);
            }

            final ImageView icon = (ImageView) view.findViewById(R.id.avatar);
            icon.setImageResource(R.drawable.position);
            final TextView text = (TextView) view.findViewById(R.id.name);
            text.setText("搜索群聊");
            final TextView textHint = (TextView) view.findViewById(R.id.unread_msg_number);
            textHint.setVisibility(View.VISIBLE);
        } else {
            if (view == null) {
                view = this.inflater.inflate(R.layout.item_group_contact, null);
            }

            // 前三行为搜索框和固定入口
            final HxGroupHeader group = this.getItem(position - 3);
            // The name and avatar are looked up by group id through GroupUtils rather than read
            // from the header object.
            final String groupHxId = group.getGroupId();

            final TextView nameView = (TextView) view.findViewById(R.id.name);
            final ImageView headerView = (ImageView) view.findViewById(R.id.avatar);
            GroupUtils.setGroupNameAndHeader(this.context, groupHxId, nameView, headerView);
        }

        return view;
    }

    public int getCount() {
        // Always three more than the data, so an empty group list still shows the search box and
        // both entry rows.
        return super.getCount() + 3;
    }

    @Override
    public Filter getFilter() {
        // Builds a new filter over datas on every call.
        return new GroupHeaderFilter(this, this.datas);
    }

    @Override
    public void notifyDataSetChanged() {
        // Copies the data into filteredGroups only while filterActive is false.
        super.notifyDataSetChanged();
        if (!this.filterActive) {
            this.filteredGroups.clear();
            this.filteredGroups.addAll(this.datas);
        }

    }
}
