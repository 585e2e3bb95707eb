/*
 * Supplies the layout and button wiring for the business-card action dialog. bindView passes this
 * provider and the dialog to the save, share and delete listeners. Those listeners reach the
 * fragment, the card view and the card through its fields, and each dismisses the dialog itself.
 */
package com.ixrelio.www.activity;

import android.app.Dialog;
import android.view.View;

import com.ixrelio.contentobj.BusinessCardUser;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.DialogViewProvider;

class BusinessCardDialog implements DialogViewProvider {

    final BusinessCardListFragment fragment;
    /**
     * The rendered card view, which SaveCardClickListener captures as a bitmap.
     */
    final View view;
    final BusinessCardUser card;

    BusinessCardDialog(BusinessCardListFragment fragment, View view, BusinessCardUser card){
        this.fragment = fragment;
        this.view = view;
        this.card = card;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_business_card;
    }

    @Override
    public void bindView(View v, Dialog dialog) {
        v.findViewById(R.id.save_card_btn).setOnClickListener(new SaveCardClickListener(this, dialog));
        v.findViewById(R.id.share_card_btn).setOnClickListener(new ShareCardClickListener(this, dialog));
        v.findViewById(R.id.delete_card_btn).setOnClickListener(new DeleteCardClickListener(this, dialog));
    }

    @Override
    public void onDialogReady(Dialog dialog) {

    }
}
