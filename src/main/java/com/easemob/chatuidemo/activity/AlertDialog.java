package com.easemob.chatuidemo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;

/**
 * A small dialog screen: a title ("title", hidden when "titleIsCancel" is true), a message
 * ("msg"), an OK button that returns RESULT_OK, and a cancel button (shown when "cancel" is true)
 * that returns RESULT_CANCELED.
 */
public class AlertDialog extends BasicActivity implements View.OnClickListener {

    @Override
    protected boolean makeStatuBarTranslucent() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_dialog);
        TextView titleView = (TextView) findViewById(R.id.title);
        TextView messageView = (TextView) findViewById(R.id.alert_message);
        View cancelButton = findViewById(R.id.btn_cancel);

        String title = getIntent().getStringExtra("title");
        if (getIntent().getBooleanExtra("titleIsCancel", false) || title == null) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        String msg = getIntent().getStringExtra("msg");
        if (msg != null) {
            messageView.setText(msg);
        }
        cancelButton.setVisibility(getIntent().getBooleanExtra("cancel", false) ? View.VISIBLE : View.GONE);
        cancelButton.setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            setResult(RESULT_OK);
        }
        finish();
    }
}
