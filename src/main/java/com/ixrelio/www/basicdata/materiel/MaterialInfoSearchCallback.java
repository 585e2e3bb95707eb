/*
 * Turns the reply to a material-name search into suggestions for MaterialInfoActivity's name
 * input. Gson parses the body into MaterialAssociateInfo; on a true Result, associateInfos is
 * replaced by Data and a name list is built from each entry's stone_name. materialAdapter then
 * receives that list and filters it with the text that triggered the search.
 */
package com.ixrelio.www.basicdata.materiel;

import com.ixrelio.contentobj.MaterialAssociateInfo;
import com.ixrelio.contentobj.MaterialAssociateInfo.AssociateInfo;
import com.ixrelio.www.utils.GsonHolder;
import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

import java.util.ArrayList;

class MaterialInfoSearchCallback extends VolleyResponseHandler {
    final MaterialInfoSearchWatcher infoSearchWatcher;
    /**
     * The text of the input when the search was sent; it becomes the filter pattern once the reply
     * arrives.
     */
    final String materialName;

    MaterialInfoSearchCallback(MaterialInfoSearchWatcher materialInfoSearchWatcher, String str) {
        this.infoSearchWatcher = materialInfoSearchWatcher;
        this.materialName = str;
    }

    @Override
    public void onResponse(String response) {
        ArrayList<String> materialNames = new ArrayList<String>();
        try {
            MaterialAssociateInfo associateInfo = GsonHolder.getGson().fromJson(response, MaterialAssociateInfo.class);
            // On a false Result, associateInfos is left as it was and the adapter gets an empty
            // list.
            if (associateInfo.Result) {
                this.infoSearchWatcher.activity.associateInfos.clear();
                this.infoSearchWatcher.activity.associateInfos.addAll(associateInfo.Data);
                for (int i = 0; i < this.infoSearchWatcher.activity.associateInfos.size(); i++) {
                    // Names follow the order of associateInfos, so a row position in the adapter
                    // maps back to its AssociateInfo.
                    materialNames.add(((AssociateInfo) this.infoSearchWatcher.activity.associateInfos.get(i)).stone_name);
                }
            }
            this.infoSearchWatcher.activity.materialAdapter.setAllItems(materialNames);
            // materialNameInput serves as the listener told when filtering finishes.
            this.infoSearchWatcher.activity.materialAdapter.getFilter().filter(this.materialName, this.infoSearchWatcher.activity.materialNameInput);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Network errors are ignored and leave the suggestions as they are.
     */
    @Override
    public void errorMessage(ErrorResult errorResult) {
    }
}
