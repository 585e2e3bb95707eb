/*
 * Turns the reply to a material-name search into suggestions for the add-material name field. The
 * body is parsed with Gson into MaterialAssociateInfo; on a true Result the activity's
 * associateInfos is replaced by Data, and a parallel list of stone_name values is given to
 * nameAdapter. The adapter is then filtered with the text that started the request.
 */
package com.ixrelio.www.basicdata.materiel;

import com.ixrelio.contentobj.MaterialAssociateInfo;
import com.ixrelio.contentobj.MaterialAssociateInfo.AssociateInfo;
import com.ixrelio.www.utils.GsonHolder;
import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

import java.util.ArrayList;

class AddMaterialSearchCallback extends VolleyResponseHandler {
    final AddMaterialSearchWatcher watcher;
    /**
     * The text typed when the request was sent, reused as the filter pattern.
     */
    final String materialName;

    AddMaterialSearchCallback(AddMaterialSearchWatcher addMaterialSearchWatcher, String str) {
        this.watcher = addMaterialSearchWatcher;
        this.materialName = str;
    }

    /**
     * A failed request changes nothing on screen.
     */
    @Override
    public void errorMessage(ErrorResult errorResult) {
    }

    @Override
    public void onResponse(String response) {
        ArrayList<String> materialNames = new ArrayList<String>();
        try {
            MaterialAssociateInfo associateInfo = GsonHolder.getGson().fromJson(response, MaterialAssociateInfo.class);
            // With a false Result, associateInfos keeps its old entries while the adapter receives
            // an empty name list.
            if (associateInfo.Result) {
                this.watcher.activity.associateInfos.clear();
                this.watcher.activity.associateInfos.addAll(associateInfo.Data);
                for (int i = 0; i < this.watcher.activity.associateInfos.size(); i++) {
                    // Names are added in the same order as associateInfos, so a row's position
                    // also indexes its AssociateInfo.
                    materialNames.add(((AssociateInfo) this.watcher.activity.associateInfos.get(i)).stone_name);
                }
            }
            this.watcher.activity.nameAdapter.setAllItems(materialNames);
            // etName is passed as the listener notified when filtering completes.
            this.watcher.activity.nameAdapter.getFilter().filter(this.materialName, this.watcher.activity.etName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
