/*
 * Lists the locally stored contacts loaded through ActiveRecordHelper and keeps the list in step
 * with NewContactWrapper events on EventBus, such as those posted by ContactEditActivity after a
 * save. The activity registers with EventBus in onCreate and unregisters in onDestroy; chooseMode
 * comes from the launching intent.
 */
package com.ixrelio.www.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.ixrelio.contentobj.StoneNewContact;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.event.NewContactWrapper;
import com.ixrelio.www.utils.ActiveRecordHelper;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

public class ContactManagerActivity extends BasicActivity {

    ListView contactList;
    ArrayList<StoneNewContact> contacts;
    boolean chooseMode;
    private ContactAdapter adapter;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_manager);
        EventBus.getDefault().register(this);
        readArguments();
        findViews();
        setupList();
        bindClickListeners();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void bindClickListeners() {
        findViewById(R.id.btn_add_contact).setOnClickListener(new AddContactClickListener(this));
        findViewById(R.id.btn_close).setOnClickListener(new CloseContactsClickListener(this));
    }

    private void setupList() {
        adapter = new ContactAdapter(this);
        contactList.setAdapter(adapter);
        contactList.setEmptyView(emptyView);
        contactList.setOnItemClickListener(new ContactManagerItemClickListener(this));
    }

    private void findViews() {
        contactList = (ListView) findViewById(R.id.ls_contacts);
        emptyView = findViewById(R.id.text_empty);
    }

    private void readArguments() {
        Intent intent = getIntent();
        chooseMode = intent.getBooleanExtra("is_choose_contact", false);
        contacts = ActiveRecordHelper.getInstance().loadContacts();
    }

    // type: 1 新增, -1 删除, 2 修改
    @Subscribe
    public void onEventMainThread(NewContactWrapper wrapper) {
        // Type 1 inserts the contact at the top, -1 removes it and 2 replaces it in place;
        // removals and replacements are matched by contactCode, and any other type is ignored.
        if (wrapper.type == 1) {
            contacts.add(0, wrapper.contact);
            adapter.notifyDataSetChanged();
        } else {
            // Contacts not present in the list give -1, so their delete and update events change
            // nothing.
            int index = indexOfContact(wrapper.contact);
            if (wrapper.type == -1 && index != -1) {
                contacts.remove(index);
                adapter.notifyDataSetChanged();
            }
            if (wrapper.type == 2 && index != -1) {
                contacts.set(index, wrapper.contact);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Linear search comparing contactCode values; it returns the first match, or -1 when there is
     * none.
     */
    private int indexOfContact(StoneNewContact contact) {
        int i;
        for (i = 0; i < contacts.size(); i++) {
            if (contacts.get(i).getContactCode().equals(contact.getContactCode())) {
                return i;
            }
        }
        return -1;
    }
}
