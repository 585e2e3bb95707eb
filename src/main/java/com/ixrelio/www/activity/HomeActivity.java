package com.ixrelio.www.activity;

import android.content.ContentValues;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.activeandroid.query.Select;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.User;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.ixrelio.contentobj.NotifyCenterInfo;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.StoneApplication;
import com.ixrelio.www.event.NotifyCenterUpdateEvent;
import com.ixrelio.www.fragment.HomeFragment;
import com.ixrelio.www.fragment.PersonalFragment;
import com.ixrelio.www.fragment.StockIntroduceFragment;
import com.ixrelio.www.fragment.StockManagerFragment;
import com.ixrelio.www.model.VipDataInfo;
import com.ixrelio.www.utils.ContactEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/**
 * The main screen: a pager with the home page, the managed-stock page and the personal page, and
 * a tab bar under it. It also keeps the chat connection, message and contact listeners for the
 * whole app and the unread total that the pages show on their message entries.
 */
public class HomeActivity extends BasicActivity {

	HomeFragment homeFragment;
	StockManagerFragment stockManagerFragment;
	PersonalFragment personalFragment;
	/** The tab views, in the order of the pager's pages. */
	List<View> tabViews = new ArrayList<View>();
	/** Set by the first back press; a second press within two seconds closes the app. */
	boolean backPressedOnce;

	private ViewPager viewPager;
	private Handler handler = new Handler();
	private UserDao userDao;
	private HomeConnectionListener connectionListener;
	private EMMessageListener messageListener = new HomeMessageListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		userDao = new UserDao(this);

		homeFragment = new HomeFragment();
		stockManagerFragment = new StockManagerFragment();
		personalFragment = new PersonalFragment();

		viewPager = (ViewPager) findViewById(R.id.vp_container);
		// All three pages stay alive, so switching tabs does not rebuild them.
		viewPager.setOffscreenPageLimit(2);
		viewPager.setAdapter(new HomeFragmentPagerAdapter(this, getSupportFragmentManager()));
		viewPager.addOnPageChangeListener(new HomeTabPageChangeListener(this));

		View homeTab = findViewById(R.id.id_indicator_one);
		View stockTab = findViewById(R.id.id_indicator_three);
		View personalTab = findViewById(R.id.id_indicator_four);
		tabViews.add(homeTab);
		tabViews.add(stockTab);
		tabViews.add(personalTab);
		homeTab.setSelected(true);
		homeTab.setOnClickListener(new HomeFirstTabClickListener(this));
		stockTab.setOnClickListener(new HomeVipClickListener(this));
		personalTab.setOnClickListener(new HomeSecondTabClickListener(this));

		connectionListener = new HomeConnectionListener(this);
		EMClient.getInstance().addConnectionListener(connectionListener);
		((DemoHXSDKHelper) DemoHXSDKHelper.getInstance()).setEventListener(
				new ContactEventListener(new HomeNewFriendsListener(this), this, new HomeOfficeChangeListener(this)));
		EventBus.getDefault().register(this);

		// Opened again by the chat screen after its login was lost: report it once the screen is
		// up.
		if (getIntent().getBooleanExtra("IS_FROM_SELF", false) && !isUserLogin()) {
			runOnUiThread(new HomeLoginErrorRunnable(this));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		EMClient.getInstance().chatManager().addMessageListener(messageListener);
		updateBadge();
	}

	@Override
	protected void onStop() {
		EMClient.getInstance().chatManager().removeMessageListener(messageListener);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		EMClient.getInstance().removeConnectionListener(connectionListener);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		if (backPressedOnce) {
			finish();
		} else {
			backPressedOnce = true;
			toast("再按一次退出程序");
			handler.postDelayed(new HomeResetFlagRunnable(this), 2000);
		}
	}

	/**
	 * Shows the page at the index (0 home, 1 managed stock, 2 personal); the page listener then
	 * marks its tab.
	 */
	public void selectTab(int index, boolean smoothScroll) {
		viewPager.setCurrentItem(index, smoothScroll);
	}

	/**
	 * Introduces the managed-stock service to a user who may not use it yet; vip is null when
	 * nobody is logged in.
	 */
	final void showStockIntroduce(VipDataInfo vip) {
		StockIntroduceFragment.newInstance(vip).show(getSupportFragmentManager(), "stock_introduce");
	}

	/**
	 * Unread chat messages, new-friend notices and unread message-center entries together.
	 */
	public int getUnreadTotal() {
		int total = 0;
		if (isUserLogin()) {
			for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
				total += conversation.getUnreadMsgCount();
			}
			User newFriends = StoneApplication.getInstance().getContactList().get("item_new_friends");
			if (newFriends != null) {
				total += newFriends.getUnreadMsgCount();
			}
		}
		total += new Select().from(NotifyCenterInfo.class).where("isRead=?", 0).count();
		return total;
	}

	/**
	 * Recounts the unread total and shows it on every page; safe to call from any thread.
	 */
	public void updateBadge() {
		runOnUiThread(new HomeRefreshRunnable(this, getUnreadTotal()));
	}

	/**
	 * Stores a contact's new nickname (isName true) or avatar, told by a command message, in the
	 * local user table and the in-memory contact list.
	 */
	final void updateUserField(EMMessage message, String key, String value, boolean isName) {
		ContentValues values = new ContentValues();
		values.put(key, value);
		userDao.updateUser(message.getFrom(), values);
		Map<String, User> contacts = StoneApplication.getInstance().getContactList();
		User user = contacts.get(message.getFrom());
		if (user != null) {
			if (isName) {
				user.setNick(value);
			} else {
				user.setAvatar(value);
			}
		}
		updateBadge();
	}

	/**
	 * Called when the session is lost (the application's logout); the chat login is closed and,
	 * once that is done, the user is warned that the account was used elsewhere.
	 */
	public void logout() {
		StoneApplication.getInstance().logout(new HomeConnectCallback(this));
	}

	@Subscribe
	public void onEventMainThread(NotifyCenterUpdateEvent event) {
		updateBadge();
	}
}
