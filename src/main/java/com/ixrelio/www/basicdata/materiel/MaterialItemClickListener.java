/*
 * Handles a tap on a material row in one of two modes set by the activity's inStore flag. In
 * picking mode it returns the tapped material's code as the activity result and closes the screen.
 * Otherwise it opens the material in MaterialInfoActivity with request code 1.
 */
package com.ixrelio.www.basicdata.materiel;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

/**
 * Listens the click event of the material list items.
 */
class MaterialItemClickListener implements AdapterView.OnItemClickListener {

    final MaterialListActivity activity;

    MaterialItemClickListener(MaterialListActivity act) {
        activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions are one ahead of the materials index, so a tap at position 3 selects
        // materials[2]. That index is kept on the activity in editPosition.
        activity.editPosition = position - 1;
        if (activity.inStore) {
            Intent data = new Intent();
            data.putExtra("materiel_code", activity.materials.get(activity.editPosition).
                    getMaterialCode());
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        } else {
            Intent intent = new Intent(activity, MaterialInfoActivity.class);
            // The material is sent as a Parcelable extra, so its class must implement Parcelable
            // or this cast throws.
            intent.putExtra("material", (Parcelable) activity.materials.get(activity.editPosition));
            activity.startActivityForResult(intent, 1);
        }
    }
}
