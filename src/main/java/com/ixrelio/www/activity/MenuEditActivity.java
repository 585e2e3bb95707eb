package com.ixrelio.www.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneUserHobby;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.StoneApplication;
import com.ixrelio.www.api.AppSettings;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.model.StoneUser;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.DialogUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chooses which main menus the managed-stock page shows. The choice is saved on the server as the
 * user's "user_menu_hobby" habits and then in the local hobby table, which the page reads.
 */
public class MenuEditActivity extends BasicActivity {

	private static final String HOBBY_TYPE = "user_menu_hobby";

	/** The main menus the user may use, in the page's order. */
	ArrayList<String> menuNames = new ArrayList<String>();
	/** The edited state of each menu, one per row. */
	ArrayList<Boolean> checkedStates = new ArrayList<Boolean>();
	/** The states as stored when the screen opened. */
	private ArrayList<Boolean> savedStates = new ArrayList<Boolean>();
	MenuEditAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu_edit);
		loadMenus();
		((TextView) findViewById(R.id.title)).setText("自定义菜单");
		ListView listView = (ListView) findViewById(R.id.list_menus);
		adapter = new MenuEditAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MenuEditItemClickListener(this));
		findViewById(R.id.tv_cancel).setOnClickListener(new MenuEditCancelListener(this));
		findViewById(R.id.tv_save).setOnClickListener(new MenuEditSaveListener(this));
	}

	/**
	 * Without any stored menu habit every menu counts as shown, as on the page itself.
	 */
	private void loadMenus() {
		ArrayList<String> authorities = AppSettings.getInstance().getAuthorities(this);
		StoneUser user = getCurrentLoginUser();
		boolean hasHobbies = ActiveRecordHelper.getInstance().queryFirst(StoneUserHobby.class,
				"hobbyType=? and userName=?", new Object[]{HOBBY_TYPE, user.getUserCode()}) != null;
		for (String name : StoneApplication.mainModuleNames) {
			if (authorities.contains(name)) {
				boolean shown = true;
				if (hasHobbies) {
					StoneUserHobby hobby = ActiveRecordHelper.getInstance().queryFirst(StoneUserHobby.class,
							"hobbyType=? and hobbyCode=? and userName=?", new Object[]{HOBBY_TYPE, name, user.getUserCode()});
					shown = hobby != null && hobby.getHobbyValue().equals("true");
				}
				menuNames.add(name);
				checkedStates.add(shown);
				savedStates.add(shown);
			}
		}
	}

	/**
	 * Saves when something was changed; otherwise just closes.
	 */
	final void save() {
		if (checkedStates.equals(savedStates)) {
			closeEditor();
		} else {
			syncCheckedStates();
		}
	}

	/**
	 * Sends the edited states to the server; the reply stores them locally.
	 */
	final void syncCheckedStates() {
		showProgressView("保存中...");
		ArrayList<Boolean> states = new ArrayList<Boolean>(checkedStates);
		ServerApi.getInstance().uploadUserHabitList(HOBBY_TYPE, new ArrayList<String>(menuNames), states,
				new MenuEditSaveCallback(this, this, states));
	}

	/**
	 * Leaving with unsaved changes asks whether to save them first.
	 */
	final void exitWithConfirm() {
		if (checkedStates.equals(savedStates)) {
			closeEditor();
		} else {
			DialogUtils.getInstance().showDialog(this, "提示", "菜单已修改，是否保存？", "不保存", "保存", true,
					new MenuEditCloseListener(this), new MenuEditConfirmListener(this));
		}
	}

	private void closeEditor() {
		finish();
		overridePendingTransition(0, R.anim.push_bottom_out);
	}

	@Override
	public void onBackPressed() {
		exitWithConfirm();
	}

	/**
	 * Writes the saved states (one per menu, in order) to the local hobby table once the server
	 * has accepted them.
	 */
	final void handleSaveResponse(String response, ArrayList states) {
		try {
			JSONObject result = new JSONObject(response);
			if (result.getBoolean("Result")) {
				StoneUser user = getCurrentLoginUser();
				for (int i = 0; i < menuNames.size(); i++) {
					String value = String.valueOf(states.get(i));
					StoneUserHobby hobby = ActiveRecordHelper.getInstance().queryFirst(StoneUserHobby.class,
							"hobbyType=? and hobbyCode=? and userName=?",
							new Object[]{HOBBY_TYPE, menuNames.get(i), user.getUserCode()});
					if (hobby == null) {
						hobby = new StoneUserHobby("", user.getUserCode(), "", HOBBY_TYPE, menuNames.get(i),
								value, "", user.getUserOffice(), user.getUserCode(),
								"", user.getUserCode(), "", "0");
					} else {
						hobby.setHobbyValue(value);
					}
					hobby.save();
				}
				toast("设置成功！");
			} else {
				onErrorResult(result.getString("MSG_CODE"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
