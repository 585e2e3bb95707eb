/*
 * Base fragment for a searchable contact list with a side index bar; subclasses supply the
 * contacts and the adapter. onViewCreated calls initViews, which wires the search box, the clear
 * button and the list. It then calls loadContacts before createAdapter, so a subclass fills
 * contactList first and the adapter is built over it. Subclasses can change the loading text,
 * whether the empty view shows, and the item click behaviour.
 */
package com.ixrelio.www.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.preference.stoneview.Sidebar;
import com.ixrelio.www.BasiceFragment;
import com.ixrelio.www.R;
import com.ixrelio.www.adapter.ContactSectionAdapter;
import com.ixrelio.www.plate.UserProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示所有联系人列表界面
 * 
 */
public abstract class BaseContactListFragment<T extends UserProfile> extends BasiceFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    protected ListView listView;
    protected EditText searchEditText;
    protected Sidebar sidebar;
    protected InputMethodManager inputMethodManager;
    /**
     * Created empty in initViews just before loadContacts runs; subclasses add their contacts to
     * this list.
     */
    protected List<T> contactList;
    protected ContactSectionAdapter<T> contactAdapter;
    protected View emptyView;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root element's layout params are not resolved
        // against the container.
        return inflater.inflate(R.layout.fragment_communication_hot,null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initViews(view);
    }

    private void initViews(View view) {
        // 搜索框
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        listView = (ListView) view.findViewById(R.id.list);

        sidebar = (Sidebar) view.findViewById(R.id.sidebar);
        sidebar.setListView(listView);

        TextView mention=(TextView)view.findViewById(R.id.mention);
        TextView emptyMention=(TextView)view.findViewById(R.id.empty_mention);

        // The list mention and the empty-state mention both show the text from the same hook.
        mention.setText(getLoadingText());
        emptyMention.setText(getLoadingText());

        searchEditText = (EditText) view.findViewById(R.id.query);
        searchEditText.setHint("搜索");
        View clearSearch = view.findViewById(R.id.search_clear);

        searchEditText.addTextChangedListener(new SearchTextWatcher(this,clearSearch));

        View searchIcon=view.findViewById(R.id.search_icon);
        LinearLayout.LayoutParams searchParams=(LinearLayout.LayoutParams)searchIcon.getLayoutParams();
        // Sets the search icon's right margin to 60 pixels; the params are set back on the view so
        // the change applies.
        searchParams.rightMargin=60;
        searchIcon.setLayoutParams(searchParams);

        clearSearch.setOnClickListener(new ClearTextClickListener(this));
        contactList = new ArrayList<T>();
        // Must run before createAdapter, because the adapter is built after contactList has been
        // filled.
        loadContacts();
        contactAdapter = createAdapter();
        listView.setAdapter(contactAdapter);
        listView.setOnItemClickListener(this);
        listView.setOnTouchListener(new HideKeyboardTouchListener(this));
        listView.setOnItemLongClickListener(this);

        emptyView=view.findViewById(R.id.swipe_refresh_empty);
        // isSidebarEnabled only decides whether the empty view is visible; the sidebar is wired to
        // the list regardless.
        emptyView.setVisibility(isSidebarEnabled()?View.VISIBLE:View.GONE);
    }

    protected String getLoadingText(){
        return "正在刷新联系人";
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Returning false leaves the long press unconsumed; a subclass overrides this to handle
        // it.
        return false;
    }

    protected boolean isSidebarEnabled(){
        return true;
    }

    /**
     * Called once, right after loadContacts, so it can read an already filled contactList.
     */
    protected abstract ContactSectionAdapter<T> createAdapter();

    protected abstract void loadContacts();
}
