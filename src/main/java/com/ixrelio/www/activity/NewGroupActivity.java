/*
 * Lets the user tick contacts for a new group chat and type its name, then creates the group
 * through a second screen. Contacts come from the application's contact map, minus five fixed keys
 * and blacklisted names, sorted by a header comparator and shown in a checkable list with a
 * sidebar index. Selected users appear as 40dp avatars in a horizontal strip whose child 0 is a
 * placeholder, visible only when nothing is selected. addSelectedUser and removeSelectedUser keep
 * the strip, selectedUsers, the save label count and the adapter's checks in step. save opens
 * ContactActivity for a result, and on RESULT_OK a progress dialog shows while CreateGroupTask
 * runs on its own thread.
 */
package com.ixrelio.www.activity;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chatuidemo.domain.User;
import com.hyphenate.chat.EMClient;
import com.preference.stoneview.Sidebar;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.StoneApplication;
import com.ixrelio.www.adapter.CheckableContactAdapter;

import dortevo.framework.util.DensityUtils;
import dortevo.framework.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 新建群聊：选择联系人并填写群聊名称
 */
public class NewGroupActivity extends BasicActivity {

	private TextView saveButton;

	private List<User> contacts;

	EditText searchBox;
	ListView contactList;
	/**
	 * Mirrors the strip's avatar children, from index 1 on, in the order they were added.
	 */
	List<User> selectedUsers;
	LinearLayout selectedContainer;
	/**
	 * resetItemAlpha sets it false after restoring full opacity; this class never sets it true.
	 */
	protected boolean inSelectMode;
	private HorizontalScrollView selectedScroll;
	private List<String> blackList;
	ProgressDialog progressDialog;

	CheckableContactAdapter contactAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_group);

		searchBox = (EditText) findViewById(R.id.input);
		saveButton = (TextView) findViewById(R.id.button_save);
		findViewById(R.id.back_button).setOnClickListener(
				new NewGroupCloseListener(this));

		// Fetched before loadContacts, which filters against it.
		blackList = EMClient.getInstance().contactManager().getBlackListUsernames();
		// Both lists must exist before loadContacts fills contacts and the adapter below wraps
		// that same list.
		contacts = new ArrayList<User>();
		selectedUsers = new ArrayList<User>();
		loadContacts();

		selectedScroll = (HorizontalScrollView) findViewById(R.id.selected_scroll);
		selectedContainer = (LinearLayout) findViewById(R.id.selected_container);
		contactAdapter = new CheckableContactAdapter(this, R.layout.group_item,
				contacts);
		Sidebar sidebar = (Sidebar) findViewById(R.id.sidebar);
		contactList = (ListView) findViewById(R.id.listview);
		sidebar.setListView(contactList);
		// Sets the sidebar margin to 72dp, converted to pixels for the current screen density.
		sidebar.setSameHeightMargin(DensityUtils.dip2px(this, 72.0F));
		contactList.setAdapter(contactAdapter);
		contactList.setOnItemClickListener(new NewGroupItemClickListener(this));

		View maximizeButton = findViewById(R.id.maximize_button);
		View hintText = findViewById(R.id.hint_text);
		contactList.setOnScrollListener(new NewGroupScrollListener(this, maximizeButton, hintText));

		searchBox.setHint("搜索");
		View crossButton = findViewById(R.id.cross_button);
		searchBox.addTextChangedListener(new NewGroupSearchWatcher(this,
				crossButton));
		searchBox.setOnKeyListener(new NewGroupKeyListener(this));
		crossButton.setOnClickListener(new NewGroupClearListener(this));

		saveButton.setOnClickListener(new NewGroupSubmitListener(this));

	}

	/**
	 * Scans from index 1 because index 0 is the placeholder, matches avatars by User.equals on
	 * their tags, and handles only the first match. Example: placeholder plus 3 avatars (count 4);
	 * removing one leaves count 3, so the placeholder stays hidden and the label reads "保存(2)".
	 */
	protected void removeSelectedUser(User user) {
		int count = selectedContainer.getChildCount();
		for (int i = 1; i < count; i++) {
			View child = selectedContainer.getChildAt(i);
			if (((User) child.getTag()).equals(user)) {
				selectedContainer.removeView(child);
				selectedUsers.remove(user);
				// Re-read after the removal, so the count and label below reflect the new strip.
				count = selectedContainer.getChildCount();
				// The width is only recomputed while avatars remain; when the last one goes, the
				// previous width is kept.
				if (count > 1) {
					updateScrollWidth();
				}
				selectedContainer.getChildAt(0).setVisibility(
						count == 1 ? View.VISIBLE : View.GONE);

				if (count == 1) {
					saveButton.setText("保存");
				} else {
					saveButton.setText("保存(" + (count - 1) + ")");
				}

				// Unticks the adapter row by username, not by User identity.
				contactAdapter.uncheck(user.getUsername());
				resetItemAlpha();
				break;
			}
		}
	}

	private void resetItemAlpha() {
		int count = selectedContainer.getChildCount();
		for (int i = 1; i < count; i++) {
			View child = selectedContainer.getChildAt(i);
			child.setAlpha(1.0f);
		}
		inSelectMode = false;
	}

	/**
	 * Each avatar is tagged with its User so removeSelectedUser can find it, and a click on it
	 * goes to NewGroupSelectListener. Duplicates are not checked, so adding the same user twice
	 * yields two avatars and two selectedUsers entries. The avatar fades in over 250 ms.
	 */
	protected void addSelectedUser(Drawable drawable, User user, int alpha) {
		final ImageView iv = new ImageView(this);
		iv.setImageDrawable(drawable);
		iv.setTag(user);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				DensityUtils.dip2px(this, 40.0F),
				DensityUtils.dip2px(this, 40.0F));
		// Raw 5 pixels, not dp; updateScrollWidth adds the same 5 per avatar.
		params.rightMargin = 5;
		iv.setLayoutParams(params);
		iv.setOnClickListener(new NewGroupSelectListener(this, user));
		selectedContainer.addView(iv);
		selectedUsers.add(user);
		ObjectAnimator animator = ObjectAnimator.ofFloat(iv, "alpha", 0.0F, 1.0F);
		animator.setDuration(250);
		animator.start();

		// Includes the placeholder, so the avatar count is count - 1; with one avatar, count is 2
		// and the label reads "保存(1)".
		int count = selectedContainer.getChildCount();
		if (count > 1) {
			updateScrollWidth();
		}
		selectedContainer.getChildAt(0).setVisibility(
				count == 1 ? View.VISIBLE : View.GONE);
		if (count == 1) {
			saveButton.setText("保存");
		} else {
			saveButton.setText("保存(" + (count - 1) + ")");
		}
		resetItemAlpha();
	}

	/**
	 * Estimates the strip as (40dp + 5px) per avatar and caps it at three quarters of the screen
	 * width. Example at density 3 on a 1080px screen: 40dp is 120px and the cap is 810. Five
	 * avatars need 625 and get WRAP_CONTENT, while seven need 875 and are clamped to 810 and
	 * scroll.
	 */
	private void updateScrollWidth() {
		int scrWidth = (DensityUtils.dip2px(this, 40.0F) + 5)
				* (selectedContainer.getChildCount() - 1);
		int maxWidth = ScreenUtils.getScreenWidth(this) * 3 / 4;
		ViewGroup.LayoutParams params = selectedScroll.getLayoutParams();
		if (scrWidth >= maxWidth) {
			params.width = maxWidth;
		} else {
			params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		}
		selectedScroll.setLayoutParams(params);
	}

	/**
	 * Clears first so a repeat call does not duplicate entries. The five fixed keys are skipped,
	 * and the blacklist is matched against map keys rather than User objects.
	 */
	private void loadContacts() {
		contacts.clear();
		Iterator<Map.Entry<String, User>> iter = StoneApplication.getInstance()
				.getContactList().entrySet().iterator();
		User user;
		while (iter.hasNext()) {
			Map.Entry<String, User> entry = iter.next();
			if (entry.getKey().equals("item_new_friends")
					|| entry.getKey().equals("item_groups")
					|| entry.getKey().equals("item_workmate")
					|| entry.getKey().equals("item_business_card")
					|| entry.getKey().equals("item_chatroom")) {
				continue;
			}
			user = entry.getValue();
			if (!blackList.contains(entry.getKey())) {
				contacts.add(user);
			}
		}
		Collections.sort(contacts, new NewGroupContactHeaderComparator(this));
	}


	/**
	 * TextUtils.isEmpty rejects only null or zero-length text, so a name of spaces passes. The
	 * name goes to ContactActivity as the "groupName" extra with request code 0.
	 */
	public void save(View view) {
		String groupName = searchBox.getText().toString();
		if (TextUtils.isEmpty(groupName)) {
			toast("群聊名称不能为空");
			return;
		}
		startActivityForResult(new Intent(this, ContactActivity.class).putExtra("groupName", groupName),0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only resultCode is checked, and the returned Intent is handed to CreateGroupTask
		// unchanged.
		if (resultCode == RESULT_OK) {
			// Kept in a field rather than a local so code outside this method can reach the
			// dialog. Touches outside it do not dismiss it.
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("创建群聊中...");
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();

			// Group creation runs off the main thread.
			new Thread(
					new CreateGroupTask(this, data)).start();
		}
	}

}
