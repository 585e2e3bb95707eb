/*
 * Lists the phone's contacts that have a number and returns the chosen contact's name, number
 * without spaces and photo to the caller. Contacts are read only after the read-contacts
 * permission, requested with code 64, is granted. Names, phones and photos are filled in step as
 * three parallel lists, so one index picks all three. Back or cancel returns RESULT_CANCELED.
 */
package com.ixrelio.www.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.Contacts;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.InputStream;
import java.util.ArrayList;

public class ContactActivity extends BasicActivity {

	private ListView contactList;
	ContactListAdapter adapter;
	ArrayList<String> names = new ArrayList<String>();
	ArrayList<String> phones = new ArrayList<String>();
	ArrayList<Bitmap> photos = new ArrayList<Bitmap>();
	/**
	 * Index into the three parallel lists; it starts at the first contact.
	 */
	int selectedIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact);
		findViews();
		setTitleBar();
		setListeners();
		MPermissions.requestPermissions(this, 64, Manifest.permission.READ_CONTACTS);
	}

	/**
	 * The adapter is built only after the lists are filled, so the list first appears complete.
	 */
	@PermissionGrant(64)
	public void onReadContactsGranted() {
		loadContacts();
		adapter = new ContactListAdapter(this);
		contactList.setAdapter(adapter);
	}

	@PermissionDenied(64)
	public void onReadContactsDenied() {
	}

	private void setListeners() {
		findViewById(R.id.btn_add).setOnClickListener(new ContactAddClickListener(this));
		contactList.setOnItemClickListener(new ContactItemClickListener(this));
		findViewById(R.id.iv_add).setOnClickListener(new ContactRefreshClickListener(this));
	}

	protected void confirmSelection() {
		Intent intent = new Intent();
		// With no contacts loaded, as when the permission was denied, confirming still returns
		// RESULT_CANCELED.
		if (names.size() == 0 || phones.size() == 0) {
			setResult(RESULT_CANCELED, intent);
		} else {
			intent.putExtra("name", names.get(selectedIndex));
			// Spaces are stripped from the number, e.g. "138 0000 0000" becomes "13800000000".
			intent.putExtra("phonenum", phones.get(selectedIndex).replaceAll(" ", ""));
			intent.putExtra("IMAGEBITMAP", photos.get(selectedIndex));
			setResult(RESULT_OK, intent);
		}
		finish();
	}

	public void cancelSelection() {
		setResult(RESULT_CANCELED, new Intent());
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Back is consumed here so the caller gets a cancel result; other keys go to the base
		// class.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			cancelSelection();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	private void loadContacts() {
		ContentResolver resolver = getContentResolver();
		// 获取手机联系人
		Cursor cursor = resolver.query(Phone.CONTENT_URI, PROJECTION, null, null, null);
		if (cursor != null) {
			// Column indexes follow PROJECTION: 0 name, 1 number, 2 photo id, 3 contact id.
			while (cursor.moveToNext()) {
				// 得到手机号码
				String phoneNumber = cursor.getString(1);
				// 当手机号码为空的或者为空字段 跳过当前循环
				if (TextUtils.isEmpty(phoneNumber))
					continue;
				// 得到联系人名称
				String contactName = cursor.getString(0);
				// 得到联系人ID
				Long contactid = cursor.getLong(3);
				// 得到联系人头像ID
				Long photoid = cursor.getLong(2);
				// 得到联系人头像Bitamp
				Bitmap contactPhoto = null;
				// photoid 大于0 表示联系人有头像 如果没有给此人设置头像则给他一个默认的
				if (photoid > 0) {
					// The photo stream is opened through the contact id, not the photo id.
					Uri uri = ContentUris.withAppendedId(Contacts.CONTENT_URI, contactid);
					InputStream input = Contacts.openContactPhotoInputStream(resolver, uri);
					contactPhoto = BitmapFactory.decodeStream(input);
				} else {
					contactPhoto = BitmapFactory.decodeResource(getResources(), R.drawable.icon_person);
				}
				names.add(contactName);
				phones.add(phoneNumber);
				photos.add(contactPhoto);
			}
			cursor.close();
		}
	}

	private void setTitleBar() {
		((TextView) findViewById(R.id.tv_title_name)).setText("联系人");
		((ImageView) findViewById(R.id.iv_change_game)).setVisibility(View.GONE);
		((ImageView) findViewById(R.id.iv_add)).setImageResource(R.drawable.ico_refresh);
		((TextView) findViewById(R.id.btn_add)).setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.btn_add)).setText("选择");
	}

	/**
	 * The order of these columns sets the indexes read in loadContacts.
	 */
	private static final String[] PROJECTION = new String[] { Phone.DISPLAY_NAME, Phone.NUMBER, Photo.PHOTO_ID, Phone.CONTACT_ID };

	private void findViews() {
		contactList = (ListView) findViewById(R.id.list_contacts);
	}

}
