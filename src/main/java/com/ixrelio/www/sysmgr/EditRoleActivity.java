/*
 * Screen for editing a role's name and description. loadRole finds the local StoneRole whose
 * roleCode equals the "role" intent extra. save validates the name and sends editRole with the
 * role's current version. RoleUpdateCallback is built with the new name and description, and
 * onUpdateSuccess writes those values to the local record, bumps its version, saves it and closes
 * the screen.
 */
package com.ixrelio.www.sysmgr;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.ixrelio.contentobj.StoneRole;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.StoneApplication;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.InputFieldHelper;

public class EditRoleActivity extends BasicActivity {

    private EditText nameEdit, descriptionEdit;
    StoneRole role;
    private ImageView backButton;
    private StoneApplication app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        app = (StoneApplication) getApplication();
        super.onCreate(savedInstanceState);
        // The role is loaded before the views because bindViews reads its description and name.
        loadRole();

        setContentView(R.layout.activity_edit_role);
        bindViews();
        bindListeners();
    }


    private void setupTitleBar() {

        TextView titleText = (TextView) findViewById(R.id.title_text);
        titleText.setText("编辑角色");
        //右边按钮
        findViewById(R.id.title_right_btn).setVisibility(View.GONE);
        //保存提交
        TextView submitButton = (TextView) findViewById(R.id.title_comfirm_btn);
        submitButton.setText("保存修改");
        //左边返回按钮
        backButton = (ImageView) findViewById(R.id.title_left_btn);
        backButton.setImageResource(R.drawable.back);
    }

    private void loadRole() {
        String roleCode = getIntent().getStringExtra("role");
        role = new Select().from(StoneRole.class).where("roleCode=?", roleCode).executeSingle();
    }

    private void bindListeners() {
        //监听返回按钮
        findViewById(R.id.title_left_btn).setOnClickListener(new RoleBackClickListener(this));
        //监听保存
        findViewById(R.id.save_button).setOnClickListener(new RoleSaveClickListener(this));
    }

    protected void save() {

        String roleName = nameEdit.getText().toString().trim();
        if (roleName.equals("")) {
            toast("角色名称不能为空！");
        } else if (!roleName.equals(role.getRoleName()) && ActiveRecordHelper.getInstance().exists(StoneRole.class, "roleName", roleName)) {
            toast("已经存在该角色！");
        } else {
            final String description = descriptionEdit.getText().toString();
            String version = role.getVersion();
            showProgressView();
            // RoleUpdateCallback keeps roleName and description so that the success path can store
            // the exact values that were sent.
            ServerApi.getInstance().editRole(role.getRoleCode(), roleName, "", "", description, version, new RoleUpdateCallback(this, roleName, description));

        }


    }

    protected void onUpdateSuccess(String roleCode, String roleName, String description) {
        role.setRoleName(roleName);
        role.setDescription(description);
        // The version is raised locally after success, so the next editRole sends the incremented
        // value from role.getVersion().
        role.increaseVersion();
        role.save();
        toast("修改角色成功！");
        finish();
    }

    private void bindViews() {
        // The title bar is set here, after setContentView in onCreate, because it looks up views
        // in the inflated layout.
        setupTitleBar();
        descriptionEdit = (EditText) findViewById(R.id.role_description_edit);
        // A description stored as the text "null" is shown as empty.
        descriptionEdit.setText(role.getDescription().equals("null") ? "" : role.getDescription());
        nameEdit = (EditText) findViewById(R.id.role_name_edit);
        // The watcher is attached before setText, so it also sees the initial role name.
        InputFieldHelper.setTextWatcher(nameEdit, " ");
        nameEdit.setText(role.getRoleName());
    }

}
