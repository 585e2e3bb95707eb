/*
 * Screen for entering a named address. It prefills both fields from the LOC_NAME and LOC_ADDRESS
 * extras. The save button calls submit, which validates the input, saves a StoneUsedrAddress and
 * returns it to the caller as the LOCAT extra with RESULT_OK. The back button is wired to
 * UserLocationCancelClickListener.
 */
package com.ixrelio.www.supply.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.ixrelio.contentobj.StoneUsedrAddress;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;

public class AddUserLocationActivity extends BasicActivity {

    /**
     * 名称输入框
     */
    private EditText nameEdit;
    /**
     * 地址输入框
     */
    private EditText addressEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_location_add);
        initViews();
    }


    /**
     * 初始化视图
     */
    private void initViews() {
        nameEdit = (EditText) findViewById(R.id.edit_name);
        addressEdit = (EditText) findViewById(R.id.edit_loc);
        // fillFields must run after both fields are looked up, or setText would be called on a
        // null field.
        fillFields();
        findViewById(R.id.btn_save).setOnClickListener(new UserLocationSaveClickListener(this));

        findViewById(R.id.back_btn).setOnClickListener(new UserLocationCancelClickListener(this));
    }

    /**
     * 提交数据
     */
    protected void submit() {
        // Input is trimmed first, so text made only of spaces counts as empty.
        String name = nameEdit.getText().toString().trim();
        String address = addressEdit.getText().toString().trim();

        // The name is checked before the address, so when both are empty only the name prompt
        // shows.
        if (name.equals("")) {
            toast("请输入位置名称");
        } else if (address.equals("")) {
            toast("请输入位置地址");
        } else {
            saveLocation(name, address);
        }
    }

    /**
     * 保存位置信息
     */
    private void saveLocation(String name, String address) {
        StoneUsedrAddress userAddress = new StoneUsedrAddress(name, address);
        // The entry is saved locally before it is put into the result intent.
        userAddress.save();

        Intent intent = new Intent();
        intent.putExtra("LOCAT", userAddress);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    /**
     * 填充字段
     */
    private void fillFields() {
        Intent intent = getIntent();
        // A missing extra gives null, and a TextView shows null as an empty field.
        String name = intent.getStringExtra("LOC_NAME");
        String address = intent.getStringExtra("LOC_ADDRESS");

        nameEdit.setText(name);
        addressEdit.setText(address);
    }
}
