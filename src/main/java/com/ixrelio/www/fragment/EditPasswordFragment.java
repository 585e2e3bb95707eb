/*
 * Last step of a password reset: checks the new password and its confirmation, then sends the MD5
 * of the password with the phone number and code taken from the hosting RetrievePasswordActivity.
 * The reply goes to a PasswordChangeCallback. handleResponse parses a reply: on success it saves
 * the account, clears the stored password and finishes the activity with RESULT_OK; otherwise it
 * passes MSG_CODE to the activity's onErrorResult. Both paths cast getActivity() to
 * RetrievePasswordActivity, so the fragment has to be hosted there.
 */
package com.ixrelio.www.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrelio.www.BasiceFragment;
import com.ixrelio.www.R;
import com.ixrelio.www.api.AppSettings;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.sysmgr.RetrievePasswordActivity;
import com.ixrelio.www.utils.Md5Util;

import org.json.JSONException;
import org.json.JSONObject;

public class EditPasswordFragment extends BasiceFragment {
    private View rootView;
    EditText newPasswordInput;
    private EditText confirmPasswordInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once and kept in rootView, so listeners and typed text survive when
        // the fragment's view is recreated.
        if ( rootView == null ) {
            rootView = inflater.inflate(R.layout.fragment_edit_password, null);
            initViews();
            bindListeners();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The cached root is detached from its old parent because a view may have only one parent
        // when onCreateView returns it again.
        super.onDestroyView();
        ((ViewGroup) rootView.getParent()).removeView(rootView);
    }

    private void bindListeners() {
        rootView.findViewById(R.id.next_button).setOnClickListener(new EditPasswordSubmitListener(this));
        newPasswordInput.setOnFocusChangeListener(new PasswordFocusListener(this));
    }

    final void submitPassword() {
        // Both inputs are trimmed, so leading and trailing spaces are neither counted nor sent.
        String newPassword = newPasswordInput.getText().toString().trim();
        String confirmPassword = confirmPasswordInput.getText().toString().trim();

        int len = newPassword.length();
        if(len == 0 ){
            showToast("密码不能为空！");
            return;
        }
        // The len != 0 part is already ensured by the return above; e.g. "abc12" (5 chars) stops
        // here, while "abc123" passes on to the match check.
        if(len<6 && len !=0){
            showToast("密码不能小于6位！");
            return;
        }

        if (!newPassword.equals(confirmPassword)) {
            showToast("2次输入的密码不一致！");
            return;
        }
        // Only the MD5 of the new password is sent; the phone and code come from the activity's
        // getPhone and getCode.
        ServerApi.getInstance().findPassword(((RetrievePasswordActivity)getActivity()).getPhone()
                ,Md5Util.md5(newPassword)
                ,((RetrievePasswordActivity)getActivity()).getCode()
                ,new PasswordChangeCallback(this));
    }

    protected  void handleResponse(String response){
        try {
            JSONObject obj = new JSONObject(response);
            // getBoolean throws JSONException if Result is missing or not a boolean, and that
            // exception is only printed, so nothing is shown to the user.
            if (obj.getBoolean("Result")) {
                showToast("密码重置成功！");
                AppSettings.getInstance().saveAccount(getActivity(),((RetrievePasswordActivity)getActivity()).getPhone());
                // The phone is saved as the account and the stored password is set to empty rather
                // than to the new one.
                AppSettings.getInstance().savePassword(getActivity(),"");
                Intent intent = new Intent();
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            } else {
                String errorInfo = obj.getString("MSG_CODE");
                    ((RetrievePasswordActivity) getActivity()).onErrorResult(errorInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void initViews() {
        TextView nick = (TextView)rootView.findViewById(R.id.warm_textview);
        TextView messgae = (TextView)rootView.findViewById(R.id.password_hint);
        TextView safe = (TextView)rootView.findViewById(R.id.safety_hint);
        nick.setTextColor(getResources().getColor(R.color.gray_999999));
        messgae.setTextColor(getResources().getColor(R.color.gray_999999));
        safe.setTextColor(getResources().getColor(R.color.gray_999999));


        newPasswordInput = (EditText)rootView.findViewById(R.id.new_password_input);
        confirmPasswordInput = (EditText) rootView.findViewById(R.id.confirm_password_input);
    }

}
