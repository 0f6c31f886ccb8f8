package com.alnovan.android.content;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Starts, on BOOT_COMPLETED, the service that the receiver's "service" meta-data names in the
 * manifest.
 */
public class BootCompletedReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (!Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()))
			return;
		try
		{
			String service = context.getPackageManager().getReceiverInfo(
					new ComponentName(context, getClass()), PackageManager.GET_META_DATA)
					.metaData.getString("service");
			context.startService(new Intent().setClassName(context, service));
		}
		catch (PackageManager.NameNotFoundException e)
		{
			// Not in the manifest: nothing to start.
		}
	}
}
