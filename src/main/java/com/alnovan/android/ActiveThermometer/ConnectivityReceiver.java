package com.alnovan.android.ActiveThermometer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.alnovan.android.util.NetworkUtils;

/**
 * Broadcast receiver to handle connectivity issues.
 */
class ConnectivityReceiver extends BroadcastReceiver
{
	final ActiveThermometerService service;
	
	ConnectivityReceiver(ActiveThermometerService service)
	{
		super();
		this.service = service;
	}

	/**
	 * Regained connectivity cancels the pending fetch and fetches at once, restarting the
	 * ten-minute cycle from now.
	 */
	@Override
	public void onReceive(Context ctx, Intent i)
	{
		String action = i.getAction();
		if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION))
		{
			// The flag is inverted rather than re-read, so it stays right only while every change
			// is delivered here.
			if (NetworkUtils.hasConnectivityChanged(service.connectivityManager,
					ActiveThermometerService.connected))
			{
				// Update connectivity state
				ActiveThermometerService.connected = !ActiveThermometerService.connected;
				
				// Reports the change to the client
				service.sendToClient(2, ActiveThermometerService.connected);
				
				// Update notification, if allowed
				if (ActiveThermometerService.iconStyle != -1)
					service.updateNotification(service.buildNotification());

				// If we have the Internet back
				if (ActiveThermometerService.connected)
				{
					// Remove any previously posted tasks
					service.getWorkerHandler().removeCallbacks(service.fetchTask);
					
					// Start posted task quickly
					service.getWorkerHandler().post(service.fetchTask);
				}				
			}
		}
	}
}
