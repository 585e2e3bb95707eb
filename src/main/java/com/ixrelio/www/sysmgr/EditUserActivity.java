/*
 * Edits another user's or the login user's profile and role. The user comes in as a Parcelable
 * extra, and the roles come from the local database. roleChecked is a boolean list parallel to
 * roles, index for index. It is filled in initRoleChecked, reset from the displayed role text
 * before the selector opens, and handed to the role selector dialog. submit checks the email and
 * sends updateUserInfo with roleCode. onUserSaved rebuilds the user from the reply: for the login
 * user it stores the user and reloads menu items; for anyone else it posts an IndexedUserWrapper
 * on EventBus and closes.
 */
package com.ixrelio.www.sysmgr;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneRole;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.event.IndexedUserWrapper;
import com.ixrelio.www.model.StoneUser;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.DialogUtils;
import com.ixrelio.www.utils.PreferencesHelper;
import dortevo.framework.util.FormatChecker;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改用户信息
 */
public class EditUserActivity extends BasicActivity implements View.OnClickListener {
    ImageView backButton;
    TextView submitButton;
    StoneUser user;
    TextView roleText;
    private TextView codeText;
    EditText nameEdit;
    private EditText phoneEdit;
    private EditText emailEdit;
    private EditText descriptionEdit;
    private ArrayList<StoneRole> roles;
    private boolean isSelf;
    private Dialog roleDialog;
    private ArrayList<Boolean> roleChecked = new ArrayList<>();
    String roleCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Roles are loaded first; their list order defines the indexes used by roleChecked and the
        // dialog.
        roles = ActiveRecordHelper.getInstance().queryList(StoneRole.class, "", new Object[]{""});
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_info);
        // loadUser must run before initRoleChecked and bindViews, which both read user.
        // createRoleDialog needs roleChecked filled, and bindListeners needs the views found by
        // bindViews.
        loadUser();
        initRoleChecked();
        bindViews();
        createRoleDialog();
        bindListeners();
    }

    private void initRoleChecked() {
        for (int identifier = 0; identifier < roles.size(); identifier++) {
            // roleChecked.get(i) records whether the user has roles.get(i).
            roleChecked.add(user.isRole(roles.get(identifier)));
        }
    }

    private void loadUser() {
        user = getIntent().getParcelableExtra(UserInfoActivity.userExtraKey);
        // isSelf chooses which branch onUserSaved takes.
        isSelf = user.isLoginUser(this);
        // roleCode starts as the user's current role code; submit sends whatever it holds at that
        // time.
        roleCode = user.getUserRoleCode();
    }

    private void bindListeners() {
        //监听返回按钮
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        roleText.setOnClickListener(this);
        nameEdit.addTextChangedListener(new UserNameSpaceWatcher(this));
    }

    private void bindViews() {
        TextView titleText = ((TextView) findViewById(R.id.title_text));
        titleText.setText("编辑资料");

        submitButton = (TextView) findViewById(R.id.title_comfirm_btn);
        submitButton.setVisibility(View.VISIBLE);
        submitButton.setText("提交");

        ImageView rightButton = (ImageView) findViewById(R.id.title_right_btn);
        backButton = (ImageView) findViewById(R.id.title_left_btn);
        backButton.setImageResource(R.drawable.back);

        rightButton.setVisibility(View.GONE);

        codeText = (TextView) findViewById(R.id.code_text);
        codeText.setText(user.getUserCode());

        roleText = (TextView) findViewById(R.id.role_text);
        // A role name that is "null" or empty shows the "no role added" text instead.
        roleText.setText(user.getUserRoleName().equals("null") || user.getUserRoleName().equals("") ? "未添加任何角色" : user.getUserRoleName());

        nameEdit = (EditText) findViewById(R.id.name_text);
        nameEdit.setText(user.getUserName().equals("null") ? "" : user.getUserName());

        phoneEdit = (EditText) findViewById(R.id.mobile_text);
        phoneEdit.setText(user.getUserPhone().equals("null") ? "" : user.getUserPhone());

        emailEdit = (EditText) findViewById(R.id.email_text);
        emailEdit.setText(user.getUserEmail().equals("null") ? "" : user.getUserEmail());

        descriptionEdit = (EditText) findViewById(R.id.description_text);
        descriptionEdit.setText(user.getDescription().equals("null") ? "" : user.getDescription());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_btn:
                finish();
                break;
            case R.id.title_comfirm_btn:
                submit();
                break;
            case R.id.role_text:
                // 领导的角色不能修改
                StoneUser loginUser = getCurrentLoginUser();
                // Checks run in order. A target ranked above a non-admin login user is refused. An
                // admin target edited by an admin is refused. A login user who is not a manager is
                // refused. Only then does the selector open.
                if (user.isBiggerThan(loginUser) && !loginUser.isAdmini()) {
                    toast("领导的角色你不能改...");
                } else if (user.isAdmini() && loginUser.isAdmini()) {
                    toast("管理员账户角色不可修改");
                } else if (!loginUser.isManager()) {
                    toast("您不是管理员，不能修改用户角色");
                } else {
                    // Sets the checks from the displayed role text before showing the dialog;
                    // roleChecked is changed in place, and it is the same list given to the dialog
                    // at creation.
                    applyRoleSelection();
                    roleDialog.show();
                }
                break;
        }
    }

    private void applyRoleSelection() {
        // An empty role text leaves every role unchecked.
        if (roleText.length() == 0) {
            clearRoleSelection();
        } else {
            // Splits on single spaces, e.g. "A B" checks the indexes of roles A and B. Names with
            // no matching role, such as the placeholder text, are skipped.
            String[] roleNames = roleText.getText().toString().split(" ");
            clearRoleSelection();
            for (int identifier = 0; identifier < roleNames.length; identifier++) {
                int index = indexOfRole(roleNames[identifier]);
                if (index != -1) {
                    roleChecked.set(index, true);
                }
            }
        }
    }

    private void clearRoleSelection() {
        for (int identifier = 0; identifier < roleChecked.size(); identifier++) {
            roleChecked.set(identifier, false);
        }
    }

    /**
     * Returns the index of the first role whose name matches exactly, or -1 when none matches.
     */
    private int indexOfRole(String roleName) {
        for (int identifier = 0; identifier < roles.size(); identifier++) {
            StoneRole role = roles.get(identifier);
            if (role.getRoleName().equals(roleName)) {
                return identifier;
            }
        }
        return -1;
    }

    private void submit() {
        // The user code is taken from the displayed code text.
        String userCode = codeText.getText().toString().trim();
        String name = nameEdit.getText().toString().trim();

        String phone = phoneEdit.getText().toString().trim();
        String email = emailEdit.getText().toString().trim();
        String description = descriptionEdit.getText().toString().trim();
        String version = user.getVersion();

        // An empty email is allowed; a non-empty email must pass isEmail before anything is sent.
        if (!"".equals(email) && !FormatChecker.getInstance().isEmail(email)) {
            toast("邮箱格式不正确");
        } else {
            showProgressView();
            // Also sends the login user's code from preferences and the user's version;
            // UserSaveCallback gets the reply.
            ServerApi.getInstance().updateUserInfo(userCode, roleCode, name, phone, email, description,
                    PreferencesHelper.getInstance().getUserCode(this), version, new UserSaveCallback(this));

        }

    }

    protected void onUserSaved(String data) {
        try {
            // Replaces the field with the user parsed from the reply. On a JSONException the stack
            // trace is printed and nothing else happens here.
            user = StoneUser.Builder.build(new JSONObject(data));
            if (isSelf) {
                // When editing oneself, the user is stored and the menu items are reloaded; this
                // branch does not toast or finish here.
                user.saveIngleUser();
                refreshLoginUser();
            } else {
                IndexedUserWrapper holder = new IndexedUserWrapper();
                holder.user = user;
                holder.index = 2;
                // Posts the updated user with index 2 to EventBus subscribers before closing.
                EventBus.getDefault().post(holder);
                toast("修改成功");
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void refreshLoginUser() {
        // Requests the login user's menu items; UserMenuCallback handles the reply.
        ServerApi.getInstance().getUserMenuItems(user.getUserCode(), new UserMenuCallback(this));
    }

    private void createRoleDialog() {
        // The dialog is built once, from roles and the shared roleChecked list.
        roleDialog = DialogUtils.getInstance().showRoleSelector(this, roles, roleChecked, new UserRoleSelectCallback(this));
    }
}
