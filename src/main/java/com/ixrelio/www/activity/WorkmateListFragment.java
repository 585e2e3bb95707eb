/*
 * Lists colleagues as User contacts through the shared contact-list base class. It loads them from
 * ServerApi.getUsers into contactList and opens a chat when a row is tapped.
 */
package com.ixrelio.www.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.easemob.chatuidemo.activity.ChatActivity;
import com.easemob.chatuidemo.domain.User;
import com.ixrelio.www.R;
import com.ixrelio.www.adapter.ContactAdapter;
import com.ixrelio.www.adapter.ContactSectionAdapter;
import com.ixrelio.www.api.ServerApi;

import java.util.Locale;

public class WorkmateListFragment extends BaseContactListFragment<User>
{
    @Override
    protected String getLoadingText()
    {
        return "正在加载同事列表";
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The username is lowercased with the default locale and passed as "userId", e.g. "Alice"
        // opens a chat with "alice".
        String userId = contactAdapter.getItem(position).getUsername().toLowerCase(Locale.getDefault());
        startActivity(new Intent(getActivity(), ChatActivity.class).putExtra("userId", userId));
    }
    
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Returning false leaves long presses unhandled.
        return false;
    }
    
    @Override
    protected ContactSectionAdapter<User> createAdapter()
    {
        return new ContactAdapter(getActivity(), R.layout.layout_contact_list_item, contactList);
    }
    
    @Override
    protected void loadContacts()
    {
        // Cleared before the request so entries from a previous load are not kept;
        // WorkmateListResponseListener receives the reply.
        contactList.clear();
        ServerApi.getInstance().getUsers(new WorkmateListResponseListener(this));
    }
}
