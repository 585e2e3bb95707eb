/*
 * Chat history screen whose ViewPager holds a conversation fragment and a contact fragment, with
 * tab views and pager kept in step by listener helpers. If it is restored from a saved state
 * marked as account-removed or conflicted, it leaves for HomeActivity before building any view.
 * Registrations are paired: the connection listener is added in onCreate and removed in onDestroy,
 * the message listener and the helper's activity stack entry are added in onResume and dropped in
 * onStop. The static instance points at the live screen from onCreate to onDestroy.
 * updateContactInfo stores a changed nick or avatar, then asks for a list refresh on the UI
 * thread.
 */
package com.ixrelio.www.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.User;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.StoneApplication;
import com.ixrelio.www.event.ChatHistoryResumeEvent;
import com.ixrelio.www.fragment.StoneChatFragment;
import com.ixrelio.www.utils.UpdateManager;

import de.greenrobot.event.EventBus;

import java.util.Map;

public class ChatHistoryActivity extends BasicActivity {
    /**
     * Set only after the layout is built, so the early-exit restore paths never publish this
     * activity.
     */
    public static ChatHistoryActivity instance = null;
    /**
     * While true, onResume skips refreshing the conversation list.
     */
    public boolean isConflicted = false;
    StoneChatFragment chatFragment;
    ContactListFragment contactFragment;
    ViewPager viewPager;
    PopupWindow popupWindow;
    /**
     * A single listener object is made once, so the object removed in onStop is the same one added
     * in onResume; a new instance there would leave the old one registered.
     */
    EMMessageListener messageListener = new ChatMessageListener(this);
    private ImageView addButton;
    private UserDao userDao;
    private boolean isPaused = false;
    private ChatConnectionListener connectionListener = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getBoolean("account_removed", false)) {
            // restored after the account was removed: log out and go back home
            StoneApplication.getInstance().logout(null);
            // Calling finish inside onCreate makes Android go straight to onDestroy, whose null
            // checks cover the fragments and listener left unset by this return.
            finish();
            startActivity(new Intent(this, HomeActivity.class).putExtra("IS_FROM_SELF", true));
            return;
        } else if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false)) {
            finish();
            startActivity(new Intent(this, HomeActivity.class).putExtra("IS_FROM_SELF", true));
            return;
        }
        setContentView(R.layout.activity_chat_history);
        instance = this;
        // Removes the window background so only the layout draws.
        getWindow().setBackgroundDrawable(null);
        chatFragment = new StoneChatFragment();
        contactFragment = new ContactListFragment();

        viewPager = (ViewPager) findViewById(R.id.chatTab);
        viewPager.setAdapter(new ChatPagerAdapter(this, this.getSupportFragmentManager()));
        initDao();

        View chatView = findViewById(R.id.tabMessage);
        View contactView = findViewById(R.id.tabContact);
        // The message tab starts selected to match the pager's initial page 0.
        chatView.setSelected(true);
        chatView.setOnClickListener(new TabZeroClickListener(this));
        contactView.setOnClickListener(new TabOneClickListener(this));
        viewPager.addOnPageChangeListener(new ChatTabPageChangeListener(this, chatView, contactView));

        addButton = (ImageView) findViewById(R.id.back);
        addButton.setOnClickListener(new ChatHistoryCloseClickListener(this));

        ImageView optionDot = (ImageView) findViewById(R.id.commonMore);
        optionDot.setOnClickListener(new ChatMorePopupClickListener(this, optionDot));
    }

    private void initDao() {
        userDao = new UserDao(this);
        connectionListener = new ChatConnectionListener(this);
        EMClient.getInstance().addConnectionListener(connectionListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isConflicted && !isPaused) {
            chatFragment.refreshList();
        }

        ((DemoHXSDKHelper) DemoHXSDKHelper.getInstance()).pushActivity(this);
        EventBus.getDefault().post(new ChatHistoryResumeEvent());

        // register message listener
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    protected void onDestroy() {
        // Cleared first, so nothing reaches this screen through instance once teardown has begun.
        instance = null;
        UpdateManager.getInstance().release();
        // The null check covers the early-finish path, where no fragment was ever created.
        if (chatFragment != null) {
            EventBus.getDefault().unregister(chatFragment);
        }
        super.onDestroy();
        // Null only when onCreate exited early, before initDao added the listener.
        if (connectionListener != null) {
            EMClient.getInstance().removeConnectionListener(connectionListener);
        }
    }

    @Override
    protected void onStop() {
        // unregister message listener
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        ((DemoHXSDKHelper) DemoHXSDKHelper.getInstance()).popActivity(this);
        super.onStop();
    }

    /**
     * Writes the change to the local user table, then to the in-memory contact map; a sender
     * not in that map is changed in the table only.
     */
    public void updateContactInfo(EMMessage emMessage, String key, String value, boolean isName) {
        // For example, with key as a column name, value "Tom" and isName true, the row for the
        // sender is updated, then that sender's in-memory nick becomes "Tom"; with isName false
        // the value becomes the avatar instead. The refresh runs even when the sender is missing
        // from the map.
        ContentValues cv = new ContentValues();
        cv.put(key, value);
        userDao.updateUser(emMessage.getFrom(), cv);
        Map<String, User> localUsers = StoneApplication.getInstance().getContactList();
        User user = localUsers.get(emMessage.getFrom());
        if (user != null && isName) {
            user.setNick(value);
        } else if (user != null) {
            user.setAvatar(value);
        }
        refreshUi();
    }

    public void refreshUi() {
        // runOnUiThread runs the refresh at once on the UI thread and posts it from any other
        // thread, so callers on any thread may use this.
        runOnUiThread(new RefreshChatListRunnable(this));
    }

    public void refreshChatFragment() {
        // Skips a fragment that was never created or is not attached, so its list is refreshed
        // only while it is added.
        if (chatFragment != null && chatFragment.isAdded()) {
            chatFragment.refreshList();
        }
    }
}
