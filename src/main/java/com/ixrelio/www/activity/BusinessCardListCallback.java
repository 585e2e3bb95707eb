/*
 * Fills the business-card list from a server response. A successful payload that parses as a JSON
 * array is mapped element by element to BusinessCardUser with Gson, given a sort header, appended
 * to the fragment's contactList and pushed to the adapter. Failures send the error code to the
 * activity's onErrorResult.
 */
package com.ixrelio.www.activity;

import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ixrelio.contentobj.BusinessCardUser;
import com.ixrelio.www.utils.ContactUtils;
import com.ixrelio.www.utils.GsonHolder;
import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class BusinessCardListCallback implements ResponseListener{

    final BusinessCardListFragment fragment;

    BusinessCardListCallback(BusinessCardListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        // The empty view is hidden on every response, whether it succeeded or failed.
        this.fragment.emptyView.setVisibility(View.GONE);
        if(responseData.success){
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(responseData.data);
            // A successful payload that is not a JSON array leaves the list unchanged.
            if(element.isJsonArray()){
                JsonArray array = element.getAsJsonArray();
                for(int i=0; i < array.size(); i++){
                    element = array.get(i);
                    BusinessCardUser businessCardUser = GsonHolder.getGson().fromJson(element, BusinessCardUser.class);
                    ContactUtils.assignSortHeader(businessCardUser);
                    // Appends without clearing, so cards from earlier responses stay in the list.
                    this.fragment.contactList.add(businessCardUser);
                }
                this.fragment.contactAdapter.setDatas(fragment.contactList);
                this.fragment.contactAdapter.notifyDataSetChanged();
            }
        }else{
            this.fragment.getBasicActivity().onErrorResult(responseData.errorCode);
        }
    }
}
