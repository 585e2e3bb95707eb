/*
 * Relays the create-fee request's outcome to NewFeeActivity: success and error both dismiss its
 * progress view, and only success passes the raw response on to onAddResponse.
 */
package com.ixrelio.www.settle;

import android.content.Context;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class AddFeeCallback extends VolleyResponseHandler
{
	final NewFeeActivity activity;

	AddFeeCallback(NewFeeActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
	}

	public void onResponse(String response)
	{
		this.activity.dismissProgressView();
		this.activity.onAddResponse(response);
	}

	public void errorMessage(ErrorResult errorResult)
	{
		this.activity.dismissProgressView();
	}
}
