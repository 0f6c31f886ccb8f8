/*
 * Closes and forgets the activity's open progress dialog, if any.
 */
package com.alnovan.android.ActiveThermometer;

/**
 * {@link Runnable} implementation to dismiss finding progress.
 */
class DismissProgressTask implements Runnable {
	final ActiveThermometerActivity activity;
	
	DismissProgressTask(ActiveThermometerActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		// Several service replies may post this task; after the first one, later runs find null
		// and do nothing.
		if (activity.progressDialog != null)
		{
			activity.progressDialog.dismiss();
			activity.progressDialog = null;
		}
	}
}
