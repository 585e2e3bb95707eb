/*
 * Phone verification step hosted in an activity. The user enters a phone number, and checkMobile
 * asks the server whether the number is already registered. sendCode requests an SMS code,
 * disables the submit button and, one second later, starts the countdown runnable that shares the
 * countdownStopped flag. verifyCode sends the phone and the code, and on success onVerifyResult
 * passes the number to the host activity if that activity implements ResultCallback.
 */
package com.ixrelio.www.sysmgr;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrelio.www.BasiceFragment;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileCheckFragment extends BasiceFragment {
    EditText phoneEdit;
    EditText codeEdit;

    TextView resultText;
    View clearButton;
    View checkButton;

    TextView submitButton;
    boolean countdownStopped;

    /**
     * Built with the fragment; sendCode first posts it one second after the code request.
     */
    Runnable runnable = new MobileCountdownRunnable(this);

    public static MobileCheckFragment newInstance() {
        MobileCheckFragment fragment = new MobileCheckFragment();
        return fragment;
    }

    private View rootView;

    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's XML layout params are not applied.
        rootView = inflater.inflate(R.layout.activity_mobile_check, null);

        findViews();
        bindListeners();
        return rootView;
    }

    private void findViews() {
        phoneEdit = (EditText) rootView.findViewById(R.id.mobile_edit);
        codeEdit = (EditText) rootView.findViewById(R.id.code_edit);

        resultText = (TextView) rootView.findViewById(R.id.check_result_text);

        clearButton = rootView.findViewById(R.id.clear_button_wrapper);
        checkButton = rootView.findViewById(R.id.check_button_wrapper);

        submitButton = (TextView) rootView.findViewById(R.id.submit_button);
    }

    private void bindListeners() {
        clearButton.setOnClickListener(new MobileClearClickListener(this));
        checkButton.setOnClickListener(new MobileNextClickListener(this));
        submitButton.setOnClickListener(new MobileCheckClickListener(this));
        phoneEdit.addTextChangedListener(new MobilePhoneWatcher(this));
        codeEdit.addTextChangedListener(new MobileCodeWatcher(this));
    }

    protected void checkMobile(String mobile) {
        ServerApi.getInstance().existsMobilePhone(mobile, new MobileCheckCallback(this));
    }


    protected void onCheckResult(String data) {
        try {
            // "Data" true means the number is already registered: submit is disabled and the user
            // is told why.
            if (new JSONObject(data).getBoolean("Data")) {
                submitButton.setEnabled(false);
                resultText.setText("该手机号已经注册");
            } else {
                resultText.setText("该手机号可以使用");
                submitButton.setEnabled(true);
            }
        } catch (JSONException identifier) {
            identifier.printStackTrace();
        }
    }

    protected void sendCode() {
        submitButton.setEnabled(false);
        // Reset before posting the runnable, so the countdown starts fresh on each send.
        countdownStopped = false;
        String mobile = phoneEdit.getText().toString().trim();
        ServerApi.getInstance().getMsgKeyByPhone(mobile, new MobileCodeResponse(this));
        // Posted on submitButton with a 1000 ms delay.
        submitButton.postDelayed(runnable, 1000);
    }


    protected void verifyCode() {
        String mobile = phoneEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();

        // The progress view is shown; MobileCheckResponseCallback carries the phone number for
        // onVerifyResult.
        getBasicActivity().showProgressView();
        ServerApi.getInstance()
                .checkMsgKeyByPhone(mobile, code, new MobileCheckResponseCallback(this, mobile));
    }

    protected void onVerifyResult(String data, String mobile) {
        try {
            JSONObject object = new JSONObject(data);
            // MSG_CODE is read before Result, so a reply without it throws and only prints the
            // stack trace.
            String errorCode = object.getString("MSG_CODE");
            if (object.getBoolean("Result")) {
                FragmentActivity activity = getActivity();
                // If the host activity does not implement ResultCallback, success does nothing
                // visible.
                if (activity instanceof ResultCallback) {
                    ((ResultCallback) activity).showMessage(mobile);
                }

            } else {
                // Only "INVALID" and "TIME_OUT" produce a toast; any other failure code shows
                // nothing.
                if (errorCode.equals("INVALID")){
                    showToast("验证码错误");
                }
                if (errorCode.equals("TIME_OUT")){
                    showToast("验证码超时，请重新获取");
                }
            }
        } catch (JSONException error) {
            error.printStackTrace();
        }
    }

    public void fillCode(String code) {
        // Fills in a received code and puts the cursor at its end.
        codeEdit.setText(code);
        codeEdit.setSelection(codeEdit.length());
    }
}
