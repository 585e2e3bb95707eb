/*
 * Click handler that opens AttributeSetByBlockActivity with the extra "attribute" set to 2.
 */
package com.ixrelio.www.instoremgr.plate;

import android.content.Intent;
import android.view.View;

import com.ixrelio.www.instoremgr.AttributeSetByBlockActivity;

class PlateAttributeOpenClickListener implements View.OnClickListener {
    final AddPlateMaterielByPieceActivity activity;

    PlateAttributeOpenClickListener(AddPlateMaterielByPieceActivity paramAddPlateMaterielByPieceActivity) {
        this.activity = paramAddPlateMaterielByPieceActivity;
    }

    @Override
    public void onClick(View paramView) {
        Intent localIntent = new Intent(activity, AttributeSetByBlockActivity.class);
        localIntent.putExtra("attribute", 2);
        // The reply comes back to the activity's onActivityResult under request code 20, so that
        // code is what marks it as this screen's answer.
        activity.startActivityForResult(localIntent, 20);
    }
}
