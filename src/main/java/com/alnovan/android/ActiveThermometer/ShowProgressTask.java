/*
 * Opens the finding-progress dialog and stores it where the dismiss task reads and clears it.
 */
package com.alnovan.android.ActiveThermometer;

import android.app.ProgressDialog;

/**
 * {@link Runnable} implementation to show finding progress.
 */
class ShowProgressTask implements Runnable {

	final ActiveThermometerActivity activity;
	
	ShowProgressTask(ActiveThermometerActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		// The dialog is indeterminate and cancelable, so the back key can close it.
		activity.progressDialog = ProgressDialog.show(activity, "",
				"Finding temperature. Please wait ...", true, true);
	}
}
