/*
 * Verifies an account name and an on-screen captcha before passing the account to the
 * password-retrieval activity. Views are looked up and listeners bound on every onCreateView, even
 * when the inflated root is reused, so the captcha bitmap and its expected code are read again
 * each time. checkAccount starts a server lookup while the progress bar is shown, and
 * validateAndProceed treats a visible progress bar as a lookup still running. Only a non-empty
 * account that is not being checked, is marked valid and has a matching captcha reaches
 * RetrievePasswordActivity.
 */
package com.ixrelio.www.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixrelio.www.BasiceFragment;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.sysmgr.RetrievePasswordActivity;
import com.ixrelio.www.utils.CaptchaGenerator;

public class AccountVerifyFragment extends BasiceFragment
{
    private EditText accountInput;
    private EditText codeInput;
    ImageView captchaImage;
    String captchaCode;
    TextView statusText;
    ProgressBar progressBar;
    /**
     * Read by validateAndProceed; nothing in this class sets it, so the next button refuses until
     * it is assigned elsewhere.
     */
    boolean accountValid;

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        // The root is inflated once and kept across view recreation; onDestroyView detaches it so
        // it can be returned again.
        if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_account_verify, null);
		}
		initViews();
		bindListeners();
		return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached root must leave its old parent, because a view can have only one parent when
        // the fragment returns it again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        parent.removeView(rootView);
	}

    private void bindListeners()
    {
        rootView.findViewById(R.id.btn_next).setOnClickListener(new AccountVerifyClickListener(this));
        rootView.findViewById(R.id.btn_refresh).setOnClickListener(new AccountVerifyRefreshListener(this));
        accountInput.addTextChangedListener(new AccountVerifyTextWatcher(this));
    }

    final void checkAccount()
    {
        statusText.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        ServerApi.getInstance().existsUserCode(
                accountInput.getText().toString(),
                new AccountVerifyResponseListener(this));
    }

    private void initViews() {
        ((TextView) rootView.findViewById(R.id.tv_headbar_T))
        .setTextColor(getResources().getColor(R.color.white));
        accountInput = (EditText)rootView.findViewById(R.id.username_edt);
        codeInput = (EditText)rootView.findViewById(R.id.code_edt);
        captchaImage = (ImageView)rootView.findViewById(R.id.img_code);
        captchaImage.setImageBitmap(CaptchaGenerator.getInstance().getCaptchaBitmap());
        captchaCode = CaptchaGenerator.getInstance().getCaptchaCode();
        statusText = (TextView)rootView.findViewById(R.id.tv_hint);
        progressBar = (ProgressBar)rootView.findViewById(R.id.pr_loading);
    }

    final void validateAndProceed()
    {
        String inputAccount = accountInput.getText().toString().trim();
        if ("".equals(inputAccount)) {
            showToast("请输入帐号");
        } else if (progressBar.getVisibility()==View.VISIBLE) {
            showToast("正在检测帐号,请稍等！");
        } else if (!accountValid) {
            showToast("请输入正确的帐号");
        } else {
            // Input is trimmed and lowercased, so " AbC2 " becomes "abc2"; the match succeeds only
            // if captchaCode is held in lowercase.
            String inputCaptcha = codeInput.getText().toString().trim().toLowerCase();
            if ("".equals(inputCaptcha)) {
                showToast("请输入验证码！");
            } else if (!captchaCode.equals(inputCaptcha)) {
                showToast("验证码不正确,请重新输入！");
            } else {
                proceedWithAccount(inputAccount);
            }
        }
    }

    /**
     * The host activity must be RetrievePasswordActivity; any other host causes a
     * ClassCastException here.
     */
    private void proceedWithAccount(String account)
    {
        ((RetrievePasswordActivity) getActivity()).setPhone(account);
        ((RetrievePasswordActivity) getActivity()).showMessageFragment();
    }
}
