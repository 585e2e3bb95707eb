/*
 * Collects a new staff account (account, password, name, optional email and phone, roles) and
 * submits it to the server with the password MD5-hashed. The root view and all listeners are built
 * once, on the first onCreateView, and later calls reuse them. Roles come from a local query and
 * are mirrored by selectedRoles, a flag list indexed like roles, which is rebuilt from the
 * space-separated names in roleText each time the role dialog opens. Before the create request,
 * submitting runs a network check, field validation, an email format check and the accountExists
 * flag, in that order.
 */
package com.ixrelio.www.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.byl.testemoji.util.EmojiFilter;
import com.ixrelio.contentobj.StoneRole;
import com.ixrelio.www.BasiceFragment;
import com.ixrelio.www.R;
import com.ixrelio.www.StoneApplication;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.sysmgr.AddRoleActivity;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.DialogUtils;
import com.ixrelio.www.utils.InputFieldHelper;
import com.ixrelio.www.utils.Md5Util;
import com.ixrelio.www.api.AppSettings;
import dortevo.framework.util.NetworkUtils;

import java.util.ArrayList;

public class AddAccountFragment extends BasiceFragment implements
		View.OnClickListener
{
	private View rootView;
	EditText staffAccountInput;
	EditText passwordInput;
	EditText nameInput;

	private EditText emailInput;
	private EditText phoneInput;

	private StoneApplication app;

	View roleButton;
	TextView roleText;
	private Dialog roleDialog;
	private ArrayList<StoneRole> roles;
	/**
	 * Must hold one flag per entry of roles, at the same index; initSelectedRoles fills it with
	 * false once, and it stays empty when roles is null.
	 */
	private ArrayList<Boolean> selectedRoles = new ArrayList<Boolean>();
	/**
	 * Passed unchanged to createUser; it is reset to empty here and in clearForm, and nothing else
	 * in this class assigns it.
	 */
	String roleIds;

	/**
	 * One watcher instance is shared by the account field and the password field.
	 */
	private TextWatcher textWatcher = new AccountTextWatcher(this);
	TextView checkStatusText;
	/**
	 * submitForm refuses to submit while this is true; nothing in this class assigns it.
	 */
	boolean accountExists;

	private TextView emailTip;

	@Override
	@SuppressLint("InflateParams")
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_add_account, null);
			app = (StoneApplication) getActivity().getApplication();
			roles = ActiveRecordHelper.getInstance().queryList(StoneRole.class,
					"", "");
			initSelectedRoles();
			initViews();
			bindListeners();
			// roleIds is reset only inside this first-time block, so a reused view keeps whatever
			// roleIds already held.
			roleIds = "";
		}
		return rootView;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		ViewGroup parent = (ViewGroup) rootView.getParent();
		parent.removeView(rootView);
	}

	private void initSelectedRoles()
	{
		if (roles != null) {
			for (int index = 0; index < roles.size(); index++) {
				selectedRoles.add(false);
			}
		}
	}

	private void bindListeners()
	{
		// btn_edit, held in roleButton, submits the form, while btn_edit_selector, which is also
		// roleText, opens the role picker.
		roleButton.setOnClickListener(this);
		rootView.findViewById(R.id.btn_edit_selector).setOnClickListener(this);
		staffAccountInput
				.setOnFocusChangeListener(new AddAccountNameFocusListener(this));
		staffAccountInput
				.addTextChangedListener(new AddAccountNameWatcher(this));
		nameInput.addTextChangedListener(new AddAccountSpaceWatcher(this));
		passwordInput.addTextChangedListener(new AddAccountTrimWatcher(this));
		staffAccountInput.addTextChangedListener(textWatcher);
		passwordInput.addTextChangedListener(textWatcher);
	}

	private void initViews()
	{
		roleButton = rootView.findViewById(R.id.btn_edit);
		staffAccountInput = (EditText) rootView
				.findViewById(R.id.txt_staffAccount);
		passwordInput = (EditText) rootView.findViewById(R.id.txt_password);
		nameInput = (EditText) rootView.findViewById(R.id.txt_name);
		emailInput = (EditText) rootView.findViewById(R.id.txt_email);
		phoneInput = (EditText) rootView.findViewById(R.id.txt_phone);
		roleText = (TextView) rootView.findViewById(R.id.btn_edit_selector);
		emailTip = (TextView) rootView.findViewById(R.id.tip_email);

		// The account field uses the shared clear-button helper, while password, name and email
		// get their own watcher and listener sets from the three bind methods below.
		InputFieldHelper.getInstance().bindClearButton(staffAccountInput,
				rootView.findViewById(R.id.btn_clear), false);
		bindValidatedField(passwordInput,
				rootView.findViewById(R.id.btn_clearPasswd));
		bindClearView(nameInput, rootView.findViewById(R.id.btn_clearName));
		bindInputField(emailInput, rootView.findViewById(R.id.btn_clearEmail));
		checkStatusText = (TextView) rootView.findViewById(R.id.tv_hint);
		setupRoleDialog();
	}

	private void bindInputField(final EditText editText, View clearView)
	{
		editText.addTextChangedListener(new AddAccountClearButtonWatcher(this,
				clearView, editText));
		clearView.setOnClickListener(new AddAccountClearClickListener(this,
				editText));
		editText.setOnFocusChangeListener(new AddAccountEmailFocusListener(
				this, editText));
	}

	private void bindClearView(EditText editText, View clearView)
	{
		editText.addTextChangedListener(new AddAccountClearIconWatcher(this,
				clearView, editText));
		clearView.setOnClickListener(new ClearTextListener(this, editText));
	}

	private void bindValidatedField(final EditText editText, final View clearView)
	{
		editText.addTextChangedListener(new AddAccountTextWatcher(this,
				clearView, editText));
		clearView.setOnClickListener(new AddAccountClearListener(this, editText));
		editText.setOnFocusChangeListener(new AddAccountPasswordFocusListener(
				this, editText));
	}

	final void clearForm()
	{
		staffAccountInput.setText("");
		passwordInput.setText("");
		nameInput.setText("");
		emailInput.setText("");
		phoneInput.setText("");
		roleText.setText("");
		roleIds = "";
	}

	private void setupRoleDialog()
	{
		// The dialog is built once over the roles and selectedRoles lists; selectRolesFromText
		// rewrites selectedRoles in place before each show instead of rebuilding the dialog.
		roleDialog = DialogUtils.getInstance().showRoleSelector(getActivity(),
				roles, selectedRoles, new AddAccountSelectionListener(this));
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId()) {
		case R.id.btn_edit:
			submitForm();
			break;
		case R.id.btn_edit_selector:
			onRoleButtonClicked();
			break;
		}
	}

	private void onRoleButtonClicked()
	{
		// With no roles the user is asked whether to create one instead of seeing an empty picker.
		if (roles == null || roles.size() == 0) {
			promptCreateRole();
		} else {
			selectRolesFromText();
			roleDialog.show();
		}
	}

	private void selectRolesFromText()
	{
		// clearForm empties roleText, so the next opening after a reset starts with every flag
		// false.
		if (roleText.length() == 0) {
			clearSelectedRoles();
		} else {
			// For example, roleText "A B" with roles [B, C, A] yields flags [true, false, true];
			// names with no matching role are skipped.
			String[] selectedRoleNames = roleText.getText().toString()
					.split(" ");
			clearSelectedRoles();
			for (int index = 0; index < selectedRoleNames.length; index++) {
				int roleIndex = findRoleIndex(selectedRoleNames[index]);
				if (roleIndex != -1) {
					selectedRoles.set(roleIndex, true);
				}
			}
		}
	}

	private void clearSelectedRoles()
	{
		for (int index = 0; index < selectedRoles.size(); index++) {
			selectedRoles.set(index, false);
		}
	}

	/**
	 * Linear scan that returns the first role whose name equals roleName exactly, or -1; duplicate
	 * names always resolve to the first.
	 */
	private int findRoleIndex(String roleName)
	{
		for (int index = 0; index < roles.size(); index++) {
			StoneRole role = roles.get(index);
			if (role.getRoleName().equals(roleName)) {
				return index;
			}
		}
		return -1;
	}

	private void promptCreateRole()
	{
		DialogUtils.getInstance().showMessage(getActivity(),
				"提示！",
				"当前没有任何角色，是否立刻新建角色？",
				new AddAccountClickListener(this));
	}

	protected void openAddRoleActivity()
	{
		// Built from the application context taken in onCreateView.
		Intent intent = new Intent(app, AddRoleActivity.class);
		startActivity(intent);
	}

	private void submitForm()
	{
		// The checks run in a fixed order, and the first failing one shows its message and stops
		// the submit.
		if (!NetworkUtils.isNetworkAvailable(getActivity())) {
			showToast("网络未连接或者网络异常");
		} else if (validateInput()) {
			String staffAccount = staffAccountInput.getText().toString();
			String password = passwordInput.getText().toString();
			String name = nameInput.getText().toString();
			String email = emailInput.getText().toString();
			String phone = phoneInput.getText().toString();
			// Email is optional: only a non-empty value is format-checked.
			if (!"".equals(email) && !AppSettings.getInstance().isEmail(email)) {
				showToast("邮箱格式不正确");
				return;
			}
			if (accountExists) {
				showToast("该账号已经存在，请重新输入");
				return;
			}
			getBasicActivity().showProgressView("为老板增加小弟中...");
			// The password is hashed from the untrimmed text, while validateInput tested only the
			// trimmed text for emptiness; the two empty strings fill positional arguments that
			// this form does not collect.
			ServerApi.getInstance().createUser(staffAccount,
					encryptPassword(password), name, "", "", email, phone,
					roleIds, new AddAccountSubmitResponseListener(this));
		}
	}

	private String encryptPassword(String password)
	{
		return Md5Util.md5(password);
	}

	private boolean validateInput()
	{
		// Becomes true only after every check passes; each failing branch shows one toast and
		// leaves it false.
		boolean validate = false;
		String staffAccount = staffAccountInput.getText().toString().trim();
		String passwordStr = passwordInput.getText().toString().trim();
		if ("".equals(staffAccount)) {
			showToast("请输入员工帐号");
		} else if ("".equals(passwordStr)) {
			showToast("请输入密码");
		} else {
			String name = nameInput.getText().toString();
			// Rejects the literal text "null", emoji, and characters that AppSettings flags as
			// illegal.
			if (name.equals("null") || EmojiFilter.containsEmoji(name)
					|| AppSettings.getInstance().containsIllegalChars(name)) {
				showToast("请输入合法的员工姓名");
			} else if (staffAccount.length() < 6) {
				showToast("员工帐号过于简短,请输入大于3位的员工帐号!");
			} else if (TextUtils.isDigitsOnly(staffAccount)) {
				showToast("用户名不能为纯数字");
			} else if (passwordInput.length() < 6) {
				showToast("密码过于简短,请输入大于6位的密码！");
			} else {
				validate = true;
			}
		}
		return validate;
	}

	/**
	 * Shows a checking hint and starts an async lookup of the typed account; the answer comes back
	 * through AddAccountCheckResponseListener.
	 */
	final void checkAccountExists()
	{
		checkStatusText.setVisibility(View.VISIBLE);
		checkStatusText.setText("检测中...");
		ServerApi.getInstance().existsUserCode(
				staffAccountInput.getText().toString(),
				new AddAccountCheckResponseListener(this));
	}
}
