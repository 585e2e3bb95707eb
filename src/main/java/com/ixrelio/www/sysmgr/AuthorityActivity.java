/*
 * Lets the user tick which authorities a stored role holds, in a two-level list built from the
 * local store: groups are authorities whose parent code is "0", and each group's children carry
 * that group's code as their parent. Check state is kept twice: in working lists edited through
 * the screen, and in saved lists that cancel copies back and that onRoleConfigured refreshes after
 * a save. The adapter and listeners are all given this activity. onCreate builds the authority
 * lists before loading roles, finds the views, then applies the where extra, which picks the role,
 * the visible buttons and the spinner selection.
 */
package com.ixrelio.www.sysmgr;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneAuthority;
import com.ixrelio.contentobj.StoneRole;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.model.StoneUser;
import com.ixrelio.www.utils.ActiveRecordHelper;

import java.util.ArrayList;

import com.ixrelio.www.api.AppSettings;

public class AuthorityActivity extends BasicActivity{
	private TextView titleView;
	private Spinner roleSpinner;
	ExpandableListView authorityList;
	TextView saveButton;
	/**
	 * Every stored role except the excluded code, in store order; spinner position i matches roles
	 * index i.
	 */
	ArrayList<StoneRole> roles;
	
	AuthorityExpandableAdapter adapter;
	
	/**
	 * Role being edited; save reads its code and version, so it must be set before any save.
	 */
	StoneRole currentRole;
	
	/**
	 * childAuthorities.get(i) holds the children of topAuthorities.get(i).
	 */
	ArrayList<StoneAuthority> topAuthorities;
	ArrayList<ArrayList<StoneAuthority>> childAuthorities = new ArrayList<ArrayList<StoneAuthority>>();
	
	// last saved check state, restored by cancel()
	private ArrayList<Boolean> savedTopChecked = new ArrayList<Boolean>();
	private ArrayList<ArrayList<Boolean>> savedChildChecked = new ArrayList<ArrayList<Boolean>>();
	/**
	 * Working check state, index for index parallel to topAuthorities and childAuthorities. The
	 * saved lists have the same shape, and resetChecks, cancel and snapshotChecks rely on that.
	 */
	ArrayList<Boolean> topChecked = new ArrayList<Boolean>();
	ArrayList<ArrayList<Boolean>> childChecked = new ArrayList<ArrayList<Boolean>>();
	
	TextView cancelButton;
	private View editBar;
	
	/**
	 * -1 means no spinner selection is forced; loadRoles sets 0, and where=3 sets the index of the
	 * named role or -1.
	 */
	private int initialRolePos = -1;
	int selectedIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate because it only reads the store. It must run before
		// refreshRoles, whose applyRoleAuthorities writes into the check lists created here.
		loadAuthorities();
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_authority);
		// Must follow setContentView, because loadRoles toggles views by id, and must precede
		// initRoleFromIntent, which searches the roles.
		refreshRoles();
		initViews();
		initRoleFromIntent();
		bindListeners();
	}

	private void loadAuthorities() {
		topAuthorities = ActiveRecordHelper.getInstance().queryList(StoneAuthority.class, "parentCode=?", new Object[]{"0"});
		// Each group gets a false entry in both top lists and has its child list appended, which
		// keeps every list aligned by index.
		for (int i = 0; i < topAuthorities.size(); i++) {
			String parentCode = topAuthorities.get(i).getAuthorityCode();
			ArrayList<StoneAuthority> childList = ActiveRecordHelper.getInstance().queryList(StoneAuthority.class, "parentCode=?", new Object[]{parentCode});
			for (int j = 0; j < childList.size(); j++) {}
			savedTopChecked.add(false);
			topChecked.add(false);
			childAuthorities.add(childList);
		} 
		
		for (int i = 0; i < childAuthorities.size(); i++) {
			ArrayList<Boolean> ckList = new ArrayList<Boolean>();
			ArrayList<Boolean> cked = new ArrayList<Boolean>();
			for (int j = 0; j < childAuthorities.get(i).size(); j++) {
				ckList.add(false);
				cked.add(false);
			}
			
			childChecked.add(ckList);
			savedChildChecked.add(cked);
		}
	}
	
	/**
	 * Clears both working and saved state, so a later cancel cannot bring back earlier checks.
	 */
	private void resetChecks() {
		for (int i = 0; i < topChecked.size(); i++) {
			savedTopChecked.set(i, false);
			topChecked.set(i, false);
		}
		
		for (int i = 0; i < childAuthorities.size(); i++) {
			for (int j = 0; j < childAuthorities.get(i).size(); j++) {
				childChecked.get(i).set(j, false);
				savedChildChecked.get(i).set(j, false);
			}
		}
	}
	
	private void refreshRoles() {
		loadRoles();
	}
	
	private void initRoleFromIntent() {
		Intent intent = getIntent();
		int where = intent.getIntExtra("where", 0);
		// where=1 comes from AddRoleActivity after a role is created: the named role becomes
		// current and starts with no checks.
		if (where == 1) {
			findViewById(R.id.add_role_btn_2).setVisibility(View.GONE);
			findViewById(R.id.add_role_btn).setVisibility(View.VISIBLE);
			String roleName = intent.getStringExtra("rolename");
			editBar.setVisibility(View.VISIBLE);
			
			for (int i = 0; i < roles.size(); i++) {
				if (roles.get(i).getRoleName().equals(roleName)) {
					currentRole = roles.get(i);
					break;
				}
			}
			
			resetChecks();
		} else if (where == 2) {
			findViewById(R.id.add_role_btn_2).setVisibility(View.VISIBLE);
			findViewById(R.id.add_role_btn).setVisibility(View.GONE);
			editBar.setVisibility(View.GONE);
		} else if (where == 3) {
			findViewById(R.id.add_role_btn_2).setVisibility(View.VISIBLE);
			findViewById(R.id.add_role_btn).setVisibility(View.GONE);
			editBar.setVisibility(View.GONE);
			initialRolePos = findRoleIndex(intent.getStringExtra("which"));
		}
		
		titleView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); 
		saveButton.setEnabled(false);
		cancelButton.setEnabled(false);
		adapter = new AuthorityExpandableAdapter(this);
		authorityList.setAdapter(adapter);
		
		if (roles != null) {
			setupSpinner();
		}
	}

	/**
	 * Returns -1 for an empty list or an unmatched name, and setupSpinner then skips setSelection.
	 */
	private int findRoleIndex(String roleName) {
		if (roles.size() == 0) return -1;
		for (int i = 0; i < roles.size(); i++) {
			if (roles.get(i).getRoleName().equals(roleName)) {
				return i;
			}
		}
		
		return -1;
	}

	private void setupSpinner() {
		String[] items = new String[roles.size()];
		for (int i = 0; i < roles.size(); i++) {
			items[i] = roles.get(i).getRoleName();
		}
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		roleSpinner.setAdapter(adapter);
		if (initialRolePos != -1) roleSpinner.setSelection(initialRolePos);
	}
	
	private void loadRoles() {
		roles = ActiveRecordHelper.getInstance().queryList(StoneRole.class, "roleCode!=?", new Object[]{"ROSYSTEM001"});
		if (roles.size() > 0) {
			initialRolePos = 0;
			currentRole = roles.get(initialRolePos);
		}
		
		if (roles.size() == 0) {
			findViewById(R.id.authority_content).setVisibility(View.GONE);
			findViewById(R.id.no_role_tip).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.authority_content).setVisibility(View.VISIBLE);
			findViewById(R.id.no_role_tip).setVisibility(View.GONE);
		}
		
		if (currentRole != null) {
			applyRoleAuthorities();
		}
	}

	/**
	 * Clears all checks, then checks every group or child whose code appears in the role's
	 * authority list, writing each result to both working and saved state. Flags are OR-ed across
	 * codes: with codes [A, B] and groups [A, C], topChecked becomes [true, false], and an entry
	 * stays true once set.
	 */
	final void applyRoleAuthorities() {
		resetChecks();
		ArrayList<String> auths = AppSettings.getInstance().splitToList(currentRole.getRoleAuthorities());
		for (int i = 0; i < auths.size(); i++) {
			for (int j = 0; j < topAuthorities.size(); j++) {
				boolean flag = topAuthorities.get(j).getAuthorityCode().equals(auths.get(i));
				topChecked.set(j, topChecked.get(j) | flag);
				savedTopChecked.set(j, topChecked.get(j) | flag);
			}
		}
		
		for (int i = 0; i < auths.size(); i++) {
			for (int j = 0; j < childAuthorities.size(); j++) {
				for (int k = 0; k < childAuthorities.get(j).size(); k++) {
					boolean flag = childAuthorities.get(j).get(k).getAuthorityCode().equals(auths.get(i));
					childChecked.get(j).set(k, childChecked.get(j).get(k) | flag);
					savedChildChecked.get(j).set(k, childChecked.get(j).get(k) | flag);
				}
			}
		}
	}
	
	private void bindListeners() {
		findViewById(R.id.role_edit).setOnClickListener(new AuthorityConfirmListener(this));
		authorityList.setOnChildClickListener(new AuthorityChildClickListener(this));
		saveButton.setOnClickListener(new AuthoritySaveListener(this));
		cancelButton.setOnClickListener(new AuthorityCancelListener(this));
		findViewById(R.id.title_left_btn).setOnClickListener(new AuthorityExitListener(this));
		roleSpinner.setOnItemSelectedListener(new AuthorityRoleSelectListener(this));
		editBar.setOnClickListener(new AuthorityClickListener(this));
	}

	
	
	protected void onSaveClicked() {
		save(true);
	}
	
	/**
	 * Sends the current role's code, the comma-joined checked codes and the role's version, and
	 * passes the finish flag and the codes to AuthorityUpdateResponse for the reply.
	 */
	protected void save(boolean finish) {
		String authorityCodes = collectCheckedCodes();
		showProgressView();
		ServerApi.getInstance().editRoleMenu(currentRole.getRoleCode(), authorityCodes, currentRole.getVersion(), 
				new AuthorityUpdateResponse(this, finish, authorityCodes));
	}
	
	/**
	 * Snapshots the working checks as the new saved state, stores the result string as the role's
	 * authorities, and fetches the menu items again when the logged-in user holds this role. With
	 * finish set, it returns RESULT_CANCELED with a non-null intent, on which AddRoleActivity
	 * closes without its cancel toast.
	 */
	protected void onRoleConfigured(boolean finish, String result) {
		snapshotChecks();
		currentRole.setRoleAuthorities(result);
		currentRole.save();
		toast("配置权限成功");
		
		StoneUser loginUser = getCurrentLoginUser();
		if (loginUser.isRole(currentRole)) {
			reloadUser(loginUser);
		}
		
		if (finish) {
			setResult(RESULT_CANCELED, new Intent());
			finish();
		}
	}
	
	private void reloadUser(StoneUser loginUser) {
		showProgressView();
		ServerApi.getInstance().getUserMenuItems(loginUser.getUserCode(), new MenuListResponse(this));
	}

	@Override
	public void onBackPressed() {
		// A non-null intent is needed because callers such as AddRoleActivity act only when data
		// is present.
		setResult(RESULT_FIRST_USER, new Intent());
		finish();
	}

	
	/**
	 * Groups come first in list order, then children group by group, each followed by a comma, and
	 * the last comma is removed: top A with children B and C checked gives "A,B,C", and nothing
	 * checked gives an empty string.
	 */
	private String collectCheckedCodes() {
		String result = "";
		boolean hasChecked = false;
		
		for (int i = 0; i < topAuthorities.size(); i++) {
			if (topChecked.get(i)) {
				result = result + topAuthorities.get(i).getAuthorityCode() + ",";
				hasChecked = true;
			}
		}
		
		for (int i = 0; i < childAuthorities.size(); i++) {
			for (int j = 0; j < childAuthorities.get(i).size(); j++) {
				if (childChecked.get(i).get(j)) {
					result = result + childAuthorities.get(i).get(j).getAuthorityCode() + ",";
					hasChecked = true;
				}
			}
		}
		
		return hasChecked ? result.substring(0, result.length() - 1) : result;
	}

	

	/**
	 * Discards unsaved edits by copying the saved lists back into the working ones, then redraws
	 * the list.
	 */
	final void cancel() {
		for (int i = 0; i < savedTopChecked.size(); i++) {
			topChecked.set(i, savedTopChecked.get(i));
		}
		
		for (int i = 0; i < savedChildChecked.size(); i++) {
			for (int j = 0; j < savedChildChecked.get(i).size(); j++) {
				childChecked.get(i).set(j, savedChildChecked.get(i).get(j));
			}
		}
		
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Makes the working state the new saved state, so a later cancel returns to it.
	 */
	private void snapshotChecks() {
		for (int i = 0; i < savedTopChecked.size(); i++) {
			savedTopChecked.set(i, topChecked.get(i));
		}
		
		for (int i = 0; i < childChecked.size(); i++) {
			for (int j = 0; j < childChecked.get(i).size(); j++) {
				savedChildChecked.get(i).set(j, childChecked.get(i).get(j));
			}
		}

		adapter.notifyDataSetChanged();
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.role_edit);
		roleSpinner = (Spinner) findViewById(R.id.role_spinner);
		authorityList = (ExpandableListView) findViewById(R.id.authority_list);
		authorityList.setGroupIndicator(null);
		saveButton = (TextView) findViewById(2131623965);
		cancelButton = (TextView) findViewById(R.id.title_left_text);
		editBar = findViewById(R.id.title_right_btn);
	}
	
	/**
	 * True when every child of the group is checked, which includes a group with no children.
	 */
	boolean isGroupAllChecked(int group) {
		for (int i = 0; i < childChecked.get(group).size(); i++) {
			if (!childChecked.get(group).get(i)) return false;
		}
		return true;
	}
	
	/**
	 * Sets only the group's children; the group's own topChecked entry is left as it is.
	 */
	void setGroupChecked(int group, boolean checked) {
		for (int i = 0; i < childChecked.get(group).size(); i++) {
			childChecked.get(group).set(i, checked);
		}
	}
	
	/**
	 * from_authority makes AddRoleActivity return straight here after creating a role instead of
	 * offering the authority page.
	 */
	protected void openAddRole() {
		Intent intent = new Intent(this, AddRoleActivity.class);
		intent.putExtra("from_authority", true);
		startActivityForResult(intent, 0);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {	
		// Only a result with data triggers the reload, and AddRoleActivity's back button finishes
		// without setting one. Reloading makes the first role current again and applies its
		// authorities.
		if (data != null) {
			refreshRoles();
			setupSpinner();
		}
	}

}
