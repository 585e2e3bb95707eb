/*
 * Lists the locally stored fee items, with a search box that re-queries them by name and an add
 * button that opens AddFeeActivity. When opened with "is_from_choose_fee", it acts as a picker: a
 * tap returns the fee code instead of opening the editor. The fees list is shared with the
 * adapter, the item click listener and the search listener. onActivityResult patches that list in
 * place from add, edit and delete results rather than reloading it. selectedPosition is written by
 * the item click and read here when an edit comes back.
 */
package com.ixrelio.www.basicdata.fee;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneFee;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.InputFieldHelper;

import java.util.ArrayList;
import java.util.List;

public class FeeActivity extends BasicActivity implements View.OnClickListener {
    FeeListAdapter adapter;
    private ImageView addButton;
    /**
     * Picker mode; the adapter also hides the row icons while it is set.
     */
    boolean chooseMode;
    EditText searchEdit;
    private ImageView searchButton;
    /**
     * Index of the last tapped row. Update and delete results are applied at this index, so it
     * must still point at the same fee when the editor returns.
     */
    int selectedPosition;
    /**
     * Request and result codes must match AddFeeActivity, which returns 114 for add, 6 for update
     * and 5 for delete.
     */
    private int addRequestCode = 1;
    private int addResultCode = 114;
    private ImageView backButton;
    private int deleteResultCode = 5;
    int editRequestCode = 2;
    List<StoneFee> fees = new ArrayList<>();
    private int updateResultCode = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968679);
        // loadFees sets chooseMode and fees before initViews creates the adapter that reads them.
        loadFees();
        initViews();
        bindListeners();
    }

    private void loadFees() {
        this.chooseMode = getIntent().getBooleanExtra("is_from_choose_fee", false);
        this.fees = ActiveRecordHelper.getInstance().queryAll(StoneFee.class);
    }

    private void bindListeners() {
        this.backButton.setOnClickListener(this);
        this.addButton.setOnClickListener(this);
        InputFieldHelper.getInstance().bindClearButtonWithCallback(this.searchEdit, this.searchButton, new FeeSearchListener(this));
    }

    private void initViews() {
        ((TextView) findViewById(R.id.title)).setText("费用项");
        this.addButton = (ImageView) findViewById(R.id.more);
        this.addButton.setImageResource(2130839509);
        this.backButton = (ImageView) findViewById(R.id.back);
        this.backButton.setImageResource(2130839511);
        this.searchEdit = (EditText) findViewById(R.id.inputSearch);
        this.searchButton = (ImageView) findViewById(R.id.cancelSearch);
        ListView feeListView = (ListView) findViewById(R.id.nodataList);
        this.adapter = new FeeListAdapter(this);
        feeListView.setAdapter(this.adapter);
        feeListView.setOnItemClickListener(new FeeItemClickListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back /*2131624299*/:
                finish();
                return;
            case R.id.more /*2131624300*/:
                openAddFee();
                return;
            default:
                return;
        }
    }

    private void openAddFee() {
        Intent intent = new Intent(this, AddFeeActivity.class);
        intent.putExtra("add", true);
        startActivityForResult(intent, this.addRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data, as after the back button or an unchanged edit, means nothing changed, and the
        // list is left alone.
        if (data != null) {
            if (requestCode == this.addRequestCode && resultCode == this.addResultCode) {
                this.fees.add((StoneFee) data.getParcelableExtra("addFee"));
                this.adapter.notifyDataSetChanged();
            }
            if (requestCode == this.editRequestCode) {
                if (resultCode == this.deleteResultCode) {
                    // Removes by index; for example, tapping row 2 and then deleting that fee
                    // removes fees[2], so the list must not have been re-filtered in between.
                    this.fees.remove(this.selectedPosition);
                    this.adapter.notifyDataSetChanged();
                } else if (resultCode == this.updateResultCode) {
                    this.fees.set(this.selectedPosition, (StoneFee) data.getParcelableExtra("newFee"));
                    this.adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
