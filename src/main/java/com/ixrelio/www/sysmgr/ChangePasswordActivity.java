/*
 * Lets the user change their own password. The three fields are checked for emptiness and a
 * minimum length, then compared, and the old and new values are MD5-hashed before they go to the
 * server. The user record comes in through the launching Intent and supplies the user code and
 * version for the request. Only the title-bar back image and submit text respond to clicks.
 */
package com.ixrelio.www.sysmgr;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.model.StoneUser;
import com.ixrelio.www.utils.Md5Util;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends BasicActivity implements View.OnClickListener {
    private EditText oldPassword;   //原密码
    private EditText newPassword;   //新密码
    private EditText confirmPassword; //确认密码

    StoneUser user;
    ImageView backBtn;
    TextView submitBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // The user is loaded first and listeners are bound last, because bindListeners
        // dereferences the views that initViews looks up.
        loadUser();
        initViews();
        bindListeners();
    }

    private void loadUser() {
        // Reads the StoneUser that EditInfoActivity puts under this same key when it opens this
        // screen.
        user = getIntent().getParcelableExtra(UserInfoActivity.userExtraKey);
    }

    private void bindListeners() {
        backBtn.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
    }

    private void initViews() {
        TextView titleView = (TextView) findViewById(R.id.acict_title_text);
        titleView.setText("修改密码");
        submitBtn = (TextView) findViewById(R.id.acict_right_btn_text);
        submitBtn.setVisibility(View.VISIBLE);
        submitBtn.setText("提交");
        ImageView rightImage = (ImageView) findViewById(R.id.acict_right_btn_image);
        backBtn = (ImageView) findViewById(R.id.acict_left_btn);
        backBtn.setImageResource(R.drawable.ico_back);
        rightImage.setVisibility(View.GONE);
        oldPassword = (EditText) findViewById(R.id.acdup_password_one_field);
        newPassword = (EditText) findViewById(R.id.acdup_password_two_field);
        confirmPassword = (EditText) findViewById(R.id.acdup_password_three_field);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.acict_left_btn:
                finish();
                break;
            case R.id.acict_right_btn_text:
                submit();
                break;
        }
    }

    /**
     * 提交修改的密码
     */
    private void submit() {
        if (!validateInput()) return;
        String oldPwd = oldPassword.getText().toString().trim();
        String newPwd = newPassword.getText().toString().trim();
        String confirmPwd = confirmPassword.getText().toString().trim();
        // On a mismatch both new-password fields are cleared but the old password is kept, so the
        // user only retypes the new one.
        if (!newPwd.equals(confirmPwd)) {
            toast("2次输入的密码不一致，请重新输入");
            newPassword.setText("");
            confirmPassword.setText("");
            return;
        }
        showProgressView();
        // Both passwords are hashed the same way, so the server only ever receives hashes; the
        // record version is sent along with them.
        ServerApi.getInstance().changePassword(user.getUserCode(), encryptPassword(oldPwd), encryptPassword(newPwd), user.getVersion(), new ChangePasswordResponse(this));
    }

    private String encryptPassword(String newPwd) {
        return Md5Util.md5(newPwd);
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast is shown. Old, new and
     * confirm must each be non-empty after trimming, and then the new password needs at least 6
     * characters: "abc12" (5) is rejected while "abc123" passes. Equality with the confirm value
     * is checked afterwards in submit.
     */
    private boolean validateInput() {
        boolean isValid = false;
        String oldPwd = oldPassword.getText().toString().trim();
        String newPwd = newPassword.getText().toString().trim();
        String confirmPwd = confirmPassword.getText().toString().trim();
        if ("".equals(oldPwd)) {
            toast("旧密码不能为空");
        } else if ("".equals(newPwd)) {
            toast("新密码不能为空");
        } else if ("".equals(confirmPwd)) {
            toast("请再次输入新密码");
        } else {
            isValid = true;
            if (newPwd.length() < 6) {
                toast("密码不能小于6位");
                isValid = false;
            }
        }
        return isValid;
    }
}
