/*
 * Creates a role from a name and a description. The name is checked locally for emptiness and
 * duplicates, the role is sent to the server, and the record the server returns is saved to the
 * local store. After saving, a page opened with from_authority returns straight to its caller.
 * Other callers get a dialog that offers to open AuthorityActivity for the new role, and returning
 * from there closes this page too.
 */
package com.ixrelio.www.sysmgr;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneRole;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.StoneApplication;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.DialogUtils;
import com.ixrelio.www.utils.InputFieldHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class AddRoleActivity extends BasicActivity implements View.OnClickListener{
	private ImageView backButton;
	private TextView saveButton;
	private EditText descriptionInput;
	private EditText nameInput;
	/**
	 * Set from the from_authority extra; AuthorityActivity.openAddRole passes true.
	 */
	private boolean fromAuthority = false;
	private StoneApplication app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		app = (StoneApplication) getApplication();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_role);
		fromAuthority = getIntent().getBooleanExtra("from_authority", false);
		initViews();
		bindListeners();
	}

	private void bindListeners() {
		saveButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	private void initViews() {
		TextView titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("创建角色");
		findViewById(R.id.title_right_btn).setVisibility(View.INVISIBLE);
		
		saveButton = (TextView) findViewById(R.id.title_right_text);
		saveButton.setVisibility(View.VISIBLE);
		saveButton.setText("保存");
		
		backButton = (ImageView) findViewById(R.id.title_left_btn);
		backButton.setImageResource(R.drawable.back_b);
		
		descriptionInput = (EditText) findViewById(R.id.role_description);
		nameInput = (EditText) findViewById(R.id.role_name);
		InputFieldHelper.setTextWatcher(nameInput, " ");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_left_btn:
				finish();
				break;
			case R.id.title_right_text:
				saveRole();
				break;
	
			default:
				break;
		}
	}

	private void saveRole() {
		// Surrounding spaces are trimmed, so "  Sales " is checked and sent as "Sales".
		String name = nameInput.getText().toString().trim();
		if (name.equals("")) {
			toast("角色名称不能为空！");
			return;
		}
		
		// The duplicate check looks only at roles already stored locally under roleName.
		if (ActiveRecordHelper.getInstance().exists(StoneRole.class, "roleName", name)) {
			toast("角色名称不能重复！");
			return;
		}
		

		String description = descriptionInput.getText().toString();
		showProgressView("创建角色中...");
		// The reply goes to AddRoleResponseListener, which is given this activity.
		ServerApi.getInstance().createRole(name, "", "", description, new AddRoleResponseListener(this));
	}

	/**
	 * Builds a StoneRole from the server's JSON reply. If any listed key is missing, getString or
	 * getInt throws, the stack trace is printed, and neither the local save nor the follow-up step
	 * runs.
	 */
	protected void onRoleCreated(String jsonString) {
		try {
			toast("添加角色成功！");
			JSONObject json = new JSONObject(jsonString);
			int sysRoleId = json.getInt("SYS_ROLE_ID");
			String officeCode = json.getString("OFFICE_CODE");
			String roleCode = json.getString("ROLE_CODE");
			String roleName = json.getString("ROLE_NAME");
			String status = json.getString("STATUS");
			String parentRoleName = json.getString("PARENT_ROLE_NAME");
			String parentRole = json.getString("PARENT_ROLE");
			String remarks = json.getString("REMARK");
			String createUser = json.getString("CREATE_USER");
			String createTime = json.getString("CREATE_TIME");
			String updateUser = json.getString("UPDATE_USER");
			String updateTime = json.getString("UPDATE_TIME");
			String rec = json.getString("REC");
			
			StoneRole role = new StoneRole(sysRoleId, officeCode, roleCode, roleName, 
					status, parentRoleName, parentRole, remarks, createUser, createTime, 
					updateUser, updateTime, "", rec);
			
			// Saving locally lets later duplicate checks and AuthorityActivity's role list see the
			// new role.
			role.save();
			
			afterRoleSaved(jsonString);	
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void afterRoleSaved(String jsonString) {
		// A non-null intent is returned because AuthorityActivity reloads its roles only when the
		// result carries data.
		if (!fromAuthority) {
			showAuthorityDialog();
		} else {
			setResult(RESULT_CANCELED, new Intent());
			finish();
		}
	}
	
	private void showAuthorityDialog() {
		DialogUtils.getInstance().showConfirm(this, 
				"添加角色成功！", 
				"是否立刻前往分配权限？", 
				new AddRoleCancelListener(this), 
				new AddRoleSaveListener(this));
	}

	/**
	 * where=1 makes AuthorityActivity make the role with this name current, show its edit bar and
	 * start with every box unchecked.
	 */
	final void openAuthorityPage() {
		Intent intent = new Intent(this, AuthorityActivity.class);
		intent.putExtra("where", 1);
		intent.putExtra("rolename", nameInput.getText().toString());
		startActivityForResult(intent, 0);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// AuthorityActivity returns a non-null intent both on save and on back press, so either
		// way this page closes as well; a result without data leaves it open.
		if (data != null) {
			// AuthorityActivity reports a back press with RESULT_FIRST_USER
			if (resultCode == RESULT_FIRST_USER) {
				toast("取消操作！");
			}
			finish();
		}
	}
}
