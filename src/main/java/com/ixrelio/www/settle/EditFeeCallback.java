/*
 * Relays the update-fee request's outcome to NewFeeActivity: success and error both dismiss its
 * progress view, and only success passes the raw response to onEditResponse.
 */
package com.ixrelio.www.settle;

import android.content.Context;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class EditFeeCallback extends VolleyResponseHandler
{
	final NewFeeActivity activity;

	EditFeeCallback(NewFeeActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
	}

	public void onResponse(String response)
	{
		this.activity.dismissProgressView();
		this.activity.onEditResponse(response);
	}

	public void errorMessage(ErrorResult errorResult)
	{
		this.activity.dismissProgressView();
	}
}
