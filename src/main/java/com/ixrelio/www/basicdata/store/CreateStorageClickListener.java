/*
 * Handles the confirm click of a dialog that collects a new storage-location name for a given
 * storehouse. It rejects an empty name, or a name already stored locally under the same store
 * code, by showing a toast and keeping the dialog open. Otherwise it closes the dialog and hands
 * the name, storehouse and callback to StorehouseDialogs.requestAddStorage, which takes over the
 * add request.
 */
package com.ixrelio.www.basicdata.store;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.ixrelio.contentobj.StoneStorage;
import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.utils.ActiveRecordHelper;

import com.ixrelio.www.api.AppSettings;

final class CreateStorageClickListener implements View.OnClickListener {

    final EditText nameInput;
    final BasicActivity activity;
    final Dialog dialog;
    final StoneStorehouse storehouse;
    final StorageCallback callback;

    CreateStorageClickListener(EditText nameInput, BasicActivity activity, Dialog dialog, StoneStorehouse storehouse, StorageCallback callback) {
        this.nameInput = nameInput;
        this.activity = activity;
        this.dialog = dialog;
        this.storehouse = storehouse;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        String name = nameInput.getText().toString();
        // The match is exact, so a name made only of spaces counts as non-empty and goes on to the
        // duplicate check.
        if (name.equals("")) {
            activity.toast("库位名称不能为空");
            // leave the dialog open so the name can be corrected
            AppSettings.getInstance().keepDialogOpen(dialog);
            return;
        }

        // Both the name and the storehouse's store code must match, so the same name under a
        // different storehouse is allowed.
        boolean hasStoneStorage = ActiveRecordHelper.getInstance()
                .existsByTwoFields(StoneStorage.class, "storageName", "storeCode", new String[]{name, storehouse.getStoreCode()});

        if (hasStoneStorage) {
            activity.toast("该库位已经存在，请重新创建");
            AppSettings.getInstance().keepDialogOpen(dialog);
            return;
        }

        // The dialog is closed only on this path, after both checks pass.
        AppSettings.getInstance().closeDialog(dialog);
        StorehouseDialogs.requestAddStorage(activity, name, storehouse, callback);

    }
}
