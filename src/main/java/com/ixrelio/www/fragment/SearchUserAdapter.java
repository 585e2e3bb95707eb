/*
 * Adapts the search fragment's users list into rows. It reads the fragment's list directly, so a
 * notifyDataSetChanged call elsewhere is enough to redraw. A row is inflated only when no view is
 * passed in for reuse, and its child views are cached in a SearchUserViewHolder tag. Each bind
 * attaches fresh delete and action listeners that carry that row's position and user.
 */
package com.ixrelio.www.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.www.R;
import com.ixrelio.www.model.StoneUser;

class SearchUserAdapter extends BaseAdapter {

    final SearchFragment fragment;

    SearchUserAdapter(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.users.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View item, ViewGroup parent) {
        StoneUser user = fragment.users.get(position);
        // Only a new row is inflated and given a holder; a reused row keeps the holder from its
        // first inflation.
        if (item == null) {
            item = fragment.getActivity().getLayoutInflater().inflate(R.layout.home_search_item, null);

            ImageView avatarImage = (ImageView) item.findViewById(R.id.avatarImage);
            TextView codeText = (TextView) item.findViewById(R.id.codeText);
            TextView nameText = (TextView) item.findViewById(R.id.nameText);
            TextView roleText = (TextView) item.findViewById(R.id.roleText);
            ImageView actionButton = (ImageView) item.findViewById(R.id.actionButton);
            ImageView deleteButton = (ImageView) item.findViewById(R.id.deleteButton);

            item.setTag(new SearchUserViewHolder(fragment, avatarImage, codeText, nameText, roleText, actionButton, deleteButton));
        }

        // Admin users get neither a delete button nor an edit button.
        boolean isAdmin = user.isAdmini();
        SearchUserViewHolder viewHolder = (SearchUserViewHolder) item.getTag();
        viewHolder.deleteButton.setVisibility(isAdmin ? View.GONE : View.VISIBLE);
        viewHolder.actionButton.setVisibility(isAdmin ? View.GONE : View.VISIBLE);
        // The listeners are replaced on every bind because a reused row may now show a different
        // position and user.
        viewHolder.deleteButton.setOnClickListener(new SearchUserSelectListener(this, position, user));
        viewHolder.actionButton.setOnClickListener(new SearchUserActionListener(this, user));
        viewHolder.codeText.setText(user.getUserCode());
        // A name stored as the text "null" shows a not-added placeholder, and an empty role name
        // shows a none placeholder.
        viewHolder.nameText.setText(user.getUserName().equals("null") ? "未添加" : user.getUserName());
        viewHolder.roleText.setText(user.getUserRoleName().equals("") ? "无" : user.getUserRoleName());

        return item;
    }
}
