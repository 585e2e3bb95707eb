/*
 * Hosts WorkmateListFragment in the base fragment screen and adds inviting colleagues. The title
 * bar's back control opens InviteContactsActivity with request code 20, and a RESULT_OK reply
 * sends the chosen members to the server.
 */
package com.ixrelio.www.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.easemob.chatuidemo.activity.InviteContactsActivity;
import com.ixrelio.www.BaseFragmentActivity;
import com.ixrelio.www.api.ServerApi;

public class WorkmateListActivity extends BaseFragmentActivity
{
    @Override
    protected Fragment createContentFragment()
    {
        return new WorkmateListFragment();
    }
    
    @Override
    protected void onBackClick()
    {
        startActivityForResult(new Intent(this, InviteContactsActivity.class), 20);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent newList)
    {
        super.onActivityResult(requestCode, resultCode, newList);
        if (requestCode == 20 && resultCode == RESULT_OK)
        {
            // The selected members arrive as a string array under "newmembers". The progress view
            // is shown before the server call, and WorkmateInviteResponseListener receives the
            // reply.
            String[] newmembers = newList.getStringArrayExtra("newmembers");
            showProgressView();
            ServerApi.getInstance().inviteJoinEp(newmembers,
                                                 new WorkmateInviteResponseListener(this));
        }
    }
    
    @Override
    protected boolean isBackVisible()
    {
        return true;
    }
    
    @Override
    protected String getTitleText()
    {
        return "我的同事";
    }
}
