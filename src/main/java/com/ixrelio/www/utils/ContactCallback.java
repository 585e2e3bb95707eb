/*
 * Handles the contacts response on the thread that delivers it. On success each element of the
 * JSON array becomes a StoneNewContact through Gson, the stored contacts are replaced and the task
 * is counted with notifyIfDone. On failure the contacts are requested once more.
 */
package com.ixrelio.www.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ixrelio.contentobj.StoneNewContact;

import java.util.ArrayList;
import java.util.List;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class ContactCallback implements ResponseListener {
    final DataSync dataSync;
    /**
     * Static, so the flag set by a failed instance is seen by the new ContactCallback that
     * fetchContacts creates for the retry; any success clears it.
     */
    private static volatile boolean retried;

    ContactCallback(DataSync parent) {
        dataSync = parent;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        if (!responseData.success) {
            // Asked again once; a second failure in a row ends the attempt.
            if (!retried) {
                retried = true;
                dataSync.fetchContacts();
            } else {
                retried = false;
            }
            return;
        }
        retried = false;
        Gson gson = GsonHolder.getGson();
        // The top-level value must be an array: getAsJsonArray throws IllegalStateException
        // otherwise, before any stored contact is deleted.
        JsonArray je = new JsonParser().parse(responseData.data).getAsJsonArray();
        List<StoneNewContact> contacts = new ArrayList<StoneNewContact>();
        for (int i = 0; i < je.size(); i++) {
            JsonElement jsb = je.get(i);
            StoneNewContact sns = gson.fromJson(jsb, StoneNewContact.class);
            contacts.add(sns);
        }
        dataSync.saveContacts(contacts);        //保存联系人信息
        dataSync.notifyIfDone();
    }

}
