/*
 * Lists the roles from the local ActiveRecordHelper store and opens the next screen for each
 * action: tapping a non-system role opens AuthorityActivity, editRole opens EditRoleActivity, and
 * the add button opens AddRoleActivity. roles and roleNames are parallel lists that loadRoles
 * rebuilds together on every resume. Deleting goes through a confirmation dialog, the server call
 * deleteRole and then onDeleteSuccess, and every step is keyed by selectedPosition. System roles
 * cannot be opened, edited or deleted.
 */
package com.ixrelio.www.sysmgr;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneRole;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.DialogUtils;

import java.util.ArrayList;

public class RoleActivity extends BasicActivity implements OnClickListener {
	private ImageView backButton;
	private EditText searchInput;
	private ImageView clearButton;
	private TextView addButton;
	private ListView listView;
	/**
	 * roles is replaced with a new list on each load, while roleNames is cleared and refilled in
	 * place, so index i of one list always describes index i of the other.
	 */
	ArrayList<StoneRole> roles;
	ArrayList<String> roleNames = new ArrayList<String>();
	RoleListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_allrole);
		// Roles are loaded before initViews creates the adapter, so the lists already hold data
		// when the adapter is attached.
		loadRoles("", "");
		initViews();
		bindListeners();
	}

	/**
	 * conditon and args go straight to queryList; every caller here passes ("", "").
	 */
	void loadRoles(String conditon, Object... args) {
		roles = ActiveRecordHelper.getInstance().queryList(StoneRole.class, conditon, args);
		roleNames.clear();
		for (int i = 0; i < roles.size(); i++) {
			roleNames.add(roles.get(i).getRoleName());
		}
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		addButton.setOnClickListener(this);
		listView.setOnItemClickListener(new RoleItemClickListener(this));
	}

	protected void onRoleItemClick(int index) {
		if (roles.get(index).isSystemRole()) {
			toast("管理员拥有所有权限，不用再分配啦~");
		} else {
			Intent intent = new Intent(this, AuthorityActivity.class);
			intent.putExtra("where", 3);
			intent.putExtra("which", roles.get(index).getRoleName());
			startActivity(intent);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Also runs right after onCreate, since onResume follows it, and adapter exists by then
		// because initViews created it.
		refreshRoles();
	}

	private void refreshRoles() {
		loadRoles("", "");
		adapter.notifyDataSetChanged();
	}

	private void initViews() {
		TextView titleView = (TextView) findViewById(R.id.title_text);
		titleView.setText("角色列表");
		ImageView menuBtn = (ImageView) findViewById(R.id.menu_button);
		backButton = (ImageView) findViewById(R.id.back_button);
		backButton.setImageResource(R.drawable.stb_back_icon);
		addButton = (TextView) findViewById(R.id.add_button);
		addButton.setVisibility(View.VISIBLE);
		searchInput = (EditText) findViewById(R.id.role_keyword_input);
		clearButton = (ImageView) findViewById(R.id.clear_role_keyword_image);
		listView = (ListView) findViewById(R.id.role_listview);
		addButton.setText("创建角色");
		menuBtn.setVisibility(View.GONE);
		adapter = new RoleListAdapter(this);
		listView.setAdapter(adapter);
		addSearchWatcher();
	}

	private void addSearchWatcher() {
		searchInput.addTextChangedListener(new RoleSearchWatcher(this));
	}

	final void confirmDeleteSelected() {
		// Needs selectedPosition to be a valid index into roles; at its starting value of -1, get
		// throws IndexOutOfBoundsException.
		final StoneRole role = roles.get(selectedPosition);
		if (role.isSystemRole()) {
			toast("管理员角色不可删除！");
		} else {
			DialogUtils.getInstance().showMessage(this, "提示", "确定删除该角色?", new RoleViewClickListener(this, role));
		}
	}

	int selectedPosition = -1;

	final void deleteRole(final StoneRole role) {
		showProgressView();
		ServerApi.getInstance().deleteRole(role.getRoleCode(), role.getVersion(), new RoleDeleteListener(this, role));
	}

	protected void onDeleteSuccess(StoneRole role) {
		// Deletes the local record and removes the same index from both lists so they stay
		// parallel. selectedPosition must still point at the deleted role; for example, position 2
		// removes the third entry of each list.
		toast("删除角色成功！");
		role.delete();
		roles.remove(selectedPosition);
		roleNames.remove(selectedPosition);
		adapter.notifyDataSetChanged();
	}

	protected void editRole(StoneRole role) {
		if (role.isSystemRole()) {
			toast("管理员不可编辑~");
		} else {
			Intent intent = new Intent(this, EditRoleActivity.class);
			intent.putExtra("role", role.getRoleCode());
			startActivity(intent);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		case R.id.add_button:
			startActivity(new Intent(this, AddRoleActivity.class));
			break;
		case R.id.clear_role_keyword_image:
			// Setting the text notifies RoleSearchWatcher just as a typed edit would.
			searchInput.setText("");
			break;

		default:
			break;
		}
	}

}
