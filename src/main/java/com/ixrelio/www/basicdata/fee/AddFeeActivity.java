/*
 * One screen handles both adding a fee item and editing or deleting an existing one, chosen by the
 * "add" intent extra. In add mode the save icon creates the fee on the server. In edit mode the
 * passed-in fee fills the name field, and the text save button or the delete icon acts on it after
 * a confirmation dialog. Each server call shows a progress view and passes a listener that
 * dismisses it and calls back into handleAddResult, handleUpdateResult or the delete path. Results
 * go back to the caller with result code 114 for added, 6 for updated or 5 for deleted.
 */
package com.ixrelio.www.basicdata.fee;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneFee;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.DialogUtils;
import com.ixrelio.www.utils.InputFieldHelper;

import org.json.JSONException;
import org.json.JSONObject;

import dortevo.framework.util.NetworkUtils;

public class AddFeeActivity extends BasicActivity implements View.OnClickListener {
    private ImageView backButton;
    private ImageView deleteButton;
    /**
     * Set only in edit mode; update and delete read its code and version, so they must not run in
     * add mode.
     */
    private StoneFee fee;
    private ImageView placeholderIcon;
    private ImageView saveButton;
    /**
     * Package-visible because DeleteFeeResponseListener reads it; FeeActivity checks for the same
     * value, 5.
     */
    int deleteResultCode = 5;
    /**
     * Must equal the update code that FeeActivity compares against, 6, or the edited fee is not
     * put back into its list.
     */
    private int updateResultCode = 6;
    private EditText nameEdit;
    private TextView confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run before populateFields and bindClicks, because both use the widgets it
        // looks up.
        setContentView(2130968617);
        initViews();
        populateFields();
        bindClicks();
    }

    private void populateFields() {
        Intent intent = getIntent();
        // Add mode hides delete; edit mode expects a "fee" parcelable extra and dereferences it at
        // once.
        if (intent.getBooleanExtra("add", false)) {
            deleteButton.setVisibility(View.GONE);
            saveButton.setVisibility(View.VISIBLE);
        } else {
            fee = intent.getParcelableExtra("fee");
            String feeName = fee.getFeeName();
            nameEdit.setText(feeName);
            // Puts the cursor after the existing name, so typing appends to it.
            nameEdit.setSelection(nameEdit.length());
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setText("保存");
        }
    }

    private void bindClicks() {
        backButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    private void initViews() {
        TextView title = (TextView) findViewById(R.id.title);
        placeholderIcon = (ImageView) findViewById(R.id.more);
        backButton = (ImageView) findViewById(R.id.back);
        saveButton = (ImageView) findViewById(R.id.confirm);
        confirmButton = (TextView) findViewById(R.id.update_btn);
        title.setText("费用项");
        placeholderIcon.setVisibility(View.INVISIBLE);
        backButton.setImageResource(2130839511);
        nameEdit = (EditText) findViewById(R.id.input);
        deleteButton = (ImageView) findViewById(R.id.delete);
        InputFieldHelper.setTextWatcher(nameEdit, " ");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back /*2131624299*/:
                finish();
                return;
            case R.id.delete /*2131623971*/:
                // Each server action first checks connectivity and stops with a toast when
                // offline, before any progress view is shown.
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    toast("网络未连接或连接异常");
                    return;
                } else {
                    confirmDelete();
                    return;
                }
            case R.id.confirm /*2131623972*/:
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    toast("网络未连接或连接异常");
                    return;
                } else {
                    addFee();
                    return;
                }
            case R.id.update_btn /*2131624301*/:
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    toast("网络未连接或连接异常");
                    return;
                } else if (this.fee.getFeeName().equals(this.nameEdit.getText().toString().trim())) {
                    toast("修改成功");
                    finish();
                    return;
                } else {
                    confirmUpdate();
                    return;
                }
            default:
                return;
        }
    }

    private void confirmUpdate() {
        // The update itself runs from UpdateFeeClickListener, once the user confirms in this
        // dialog.
        DialogUtils.getInstance().showMessage(this, "提示框", "确定修改?", new UpdateFeeClickListener(this));
    }

    protected void updateFee() {
        String frtCode = this.fee.getFeeCode();
        String frtName = this.nameEdit.getText().toString().trim();
        // The blank-name check happens here, after the user has confirmed, not before the dialog
        // is shown.
        if (frtName.equals("")) {
            toast("请输入费用名称");
            return;
        }
        String version = this.fee.getVersion();
        showProgressView("正在请求,请稍等...");
        // The fee's current version is sent together with its code and the new name.
        ServerApi.getInstance().editBft(frtCode, frtName, version, new UpdateFeeResponseListener(this));
    }

    /**
     * Builds the returned fee from the server's JSON fields, with an empty third constructor
     * argument. It updates the local copy through saveFee, then returns the fee as "newFee" under
     * the update result code. A missing key throws JSONException, which is only printed, so the
     * screen stays open with no toast and no result.
     */
    protected void handleUpdateResult(String responseJson) {
        try {
            JSONObject object = new JSONObject(responseJson);
            String feeCode = object.getString("FRT_CODE");
            String feeName = object.getString("FRT_NAME");
            String officeCode = object.getString("OFFICE_CODE");
            String createRep = object.getString("CREATE_USER");
            String createTime = object.getString("CREATE_TIME");
            String lastUpdateRep = object.getString("UPDATE_USER");
            String modifyTime = object.getString("UPDATE_TIME");
            String version = object.getString("REC");
            StoneFee newFee = new StoneFee(feeCode, feeName, "", officeCode, createRep, createTime, lastUpdateRep, modifyTime, version);
            ActiveRecordHelper.getInstance().saveFee(this.fee, feeCode, feeName, officeCode, lastUpdateRep, modifyTime, version);
            toast("修改成功");
            Intent intent = new Intent();
            intent.putExtra("newFee", newFee);
            setResult(this.updateResultCode, intent);
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void confirmDelete() {
        DialogUtils.getInstance().showMessage(this, "提示框", "确定删除该条费用项?", new DeleteFeeClickListener(this));
    }

    protected void deleteFee() {
        String delFeeCode = this.fee.getFeeCode();
        String version = this.fee.getVersion();
        showProgressView("正在请求,请稍等...");
        // The fee code is also handed to the listener, so the local row with that code can be
        // deleted once the server succeeds.
        ServerApi.getInstance().deleteBft(delFeeCode, version, new DeleteFeeResponseListener(this, delFeeCode));
    }

    private void addFee() {
        // This holds the new fee's name. Blank names and names already stored locally are rejected
        // before any request is sent.
        String addFeeCode = this.nameEdit.getText().toString().trim();
        if ("".equals(addFeeCode)) {
            toast("费用名称不能为空");
        } else if (ActiveRecordHelper.getInstance().exists(StoneFee.class, "feeName", addFeeCode)) {
            toast("已经存在该项费用");
        } else {
            showProgressView("正在请求,请稍等...");
            ServerApi.getInstance().createBft(addFeeCode, new AddFeeResponseListener(this));
        }
    }

    /**
     * Saves the created fee locally, then returns it as "addFee" with result code 114, which
     * FeeActivity appends to its list. Parse failures are only printed and leave the activity
     * open.
     */
    protected void handleAddResult(String responseJson) {
        try {
            JSONObject object = new JSONObject(responseJson);
            String feeCode = object.getString("FRT_CODE");
            String feeName = object.getString("FRT_NAME");
            String officeCode = object.getString("OFFICE_CODE");
            String createRep = object.getString("CREATE_USER");
            String createTime = object.getString("CREATE_TIME");
            String lastUpdateRep = object.getString("UPDATE_USER");
            String modifyTime = object.getString("UPDATE_TIME");
            String version = object.getString("REC");
            StoneFee addFee = new StoneFee(feeCode, feeName, "", officeCode, createRep, createTime, lastUpdateRep, modifyTime, version);
            addFee.save();
            toast("添加成功");
            Intent intent = new Intent();
            intent.putExtra("addFee", addFee);
            setResult(114, intent);
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
