/*
 * Registers or binds a phone number for a third-party login carried in the "User" argument. The
 * user types a phone, an SMS code and an invite code, and submit sends them with the auth info
 * through registerByWcQq. sendCode and the countdown runnable work as on the plain phone check.
 * onBindResult handles the reply. On success it posts RegisterResultEvent, stores the verify key,
 * replaces the local user row, records a history entry, requests office info and starts chat
 * login. On failure it maps MSG_CODE to a toast or to the activity's onErrorResult.
 */
package com.ixrelio.www.sysmgr;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.activeandroid.query.Delete;
import com.ixrelio.contentobj.StoneHistoryUserTable;
import com.ixrelio.www.BasiceFragment;
import com.ixrelio.www.R;
import com.ixrelio.www.StoneApplication;
import com.ixrelio.www.api.AppSettings;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.event.RegisterResultEvent;
import com.ixrelio.www.model.StoneUser;
import com.ixrelio.www.utils.Md5Util;
import com.ixrelio.www.wxapi.AuthUserInfo;
import dortevo.framework.util.ToastUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileCheckWithInviteCodeFragment extends BasiceFragment {
    EditText phoneEdit;
    EditText codeEdit;

    View clearPhoneButton;
    View checkButton;

    TextView submitButton;

    boolean countdownStopped;

    private EditText inviteCodeEdit;
    AuthUserInfo authInfo;
    boolean submitting = false;

    Runnable runnable = new InviteCountdownRunnable(this);

    /**
     * Use this factory: onCreateView reads the "User" argument, and without arguments getArguments
     * returns null.
     */
    public static MobileCheckWithInviteCodeFragment newInstance(AuthUserInfo user) {
        MobileCheckWithInviteCodeFragment fragment = new MobileCheckWithInviteCodeFragment();
        Bundle data = new Bundle();
        data.putParcelable("User", user);
        fragment.setArguments(data);
        return fragment;
    }

    private View rootView;

    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        authInfo = getArguments().getParcelable("User");
        rootView = inflater.inflate(R.layout.activity_mobile_check_with_invite_code, null);
        findViews();
        bindListeners();
        return rootView;
    }

    private void findViews() {
        phoneEdit = (EditText) rootView.findViewById(R.id.mobile_edit);
        codeEdit = (EditText) rootView.findViewById(R.id.code_edit);
        inviteCodeEdit = (EditText) rootView.findViewById(R.id.inviter_code_edit);

        clearPhoneButton = rootView.findViewById(R.id.clear_button_wrapper);
        checkButton = rootView.findViewById(R.id.check_button_wrapper);

        submitButton = (TextView) rootView.findViewById(R.id.submit_button);
    }

    private void bindListeners() {
        clearPhoneButton.setOnClickListener(new InviteClearClickListener(this));
        checkButton.setOnClickListener(new InviteCheckClickListener(this));
        submitButton.setOnClickListener(new InviteNextClickListener(this));
        phoneEdit.addTextChangedListener(new InvitePhoneWatcher(this));
        codeEdit.addTextChangedListener(new InviteCodeWatcher(this));
    }

    protected void sendCode() {
        submitButton.setEnabled(false);
        countdownStopped = false;
        String mobile = phoneEdit.getText().toString().trim();
        ServerApi.getInstance().getMsgKeyByPhone(mobile, new InviteCodeResponse(this));
        // Same countdown start as sendCode in MobileCheckFragment: submit is disabled, and the
        // runnable is posted after 1000 ms.
        submitButton.postDelayed(runnable, 1000);
    }

    protected void submit() {
        String mobile = phoneEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();
        String inviteCode = inviteCodeEdit.getText().toString().trim();

        getBasicActivity().showProgressView();
        // The progress view stays up while InviteCheckCallback waits for the reply; an empty
        // invite code is sent as "".
        ServerApi.getInstance().registerByWcQq(mobile, code, authInfo, inviteCode, new InviteCheckCallback(this));
    }

    protected void onBindResult(String data) {
        try {
            JSONObject object = new JSONObject(data);
            String identifier = object.getString("MSG_CODE");
            if (object.getBoolean("Result")) {
                // The event is posted before the reply is parsed further, so a later JSONException
                // still leaves it posted.
                EventBus.getDefault().post(new RegisterResultEvent());
                // "OK" is a new registration with the default password and "ATTACH_OK" is a
                // binding; any other success code shows no toast but still runs the rest.
                if (identifier.equals("OK")) {
                    ToastUtils.show(getActivity(),
                            "注册成功,初始密码为123456，请尽快前往个人中心修改密码", 1);
                }
                if (identifier.equals("ATTACH_OK")) {
                    ToastUtils.show(getActivity(),
                            "绑定成功", 1);
                }

                // Reads Data.loginResult.VERIFYKEY. A missing key throws, which skips every later
                // step.
                JSONObject verifyKeyObj = object.getJSONObject("Data").getJSONObject("loginResult");
                String verifyKey = verifyKeyObj.getString("VERIFYKEY");
                AppSettings.getInstance().saveVerifyKey(getActivity(), verifyKey);

                StoneUser user = StoneUser.Builder.build(object.getJSONObject("Data").getJSONObject("currentUser"));
                //删除本地同编号的用户
                new Delete().from(StoneUser.class).where("userCode=?", user.getUserCode()).execute();
                AppSettings.getInstance().saveUserCode(getActivity(), user.getUserCode());
                user.save();
                //更新历史用户表
                StoneHistoryUserTable.saveHistoryUser(user.getUserCode(), "",
                        user.getUserImageUrl(), user.getUserPhone());

                ServerApi.getInstance().getOfficeInfo();

                getBasicActivity().showProgressView("登陆成功,正在同步数据...", false);
                // Chat login uses the MD5 of the same "123456" password named in the "OK" toast.
                getBasicActivity().chatLogin(user, user.getEmUid(), Md5Util.md5("123456"));

                // A user name stored as "null" falls back to the user code.
                String userName = user.getUserName().equals("null") ? user.getUserCode() : user.getUserName();
                StoneApplication.currentUserName = userName;

            } else {
                // Known failure codes get a toast; any other code goes to the activity's
                // onErrorResult.
                if (identifier.equals("INVALID")) {
                    showToast("验证码错误");
                } else if (identifier.equals("TIME_OUT")) {
                    showToast("验证码超时，请重新获取");
                } else if (identifier.equals("REPETITIVE_ATTACH")) {
                    showToast("该手机号已绑定其它微信账号");
                } else {
                    getBasicActivity().onErrorResult(identifier);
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
