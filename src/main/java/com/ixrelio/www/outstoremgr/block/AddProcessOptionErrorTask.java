/*
 * Carries an error message to the option activity: running it hides the progress view first, then
 * hands the message to onErrorResult.
 */
package com.ixrelio.www.outstoremgr.block;

class AddProcessOptionErrorTask implements Runnable
{
	
	final AddProccessOptionActivity activity;
	final String message;
	
	AddProcessOptionErrorTask(AddProccessOptionActivity activity, String message)
	{
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run()
	{
		activity.dismissProgressView();
		activity.onErrorResult(message);
	}
}
