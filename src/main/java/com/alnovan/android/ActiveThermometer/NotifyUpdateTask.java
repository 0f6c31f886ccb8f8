package com.alnovan.android.ActiveThermometer;

/**
 * Notify-update task.
 */
class NotifyUpdateTask implements Runnable {
	final ActiveThermometerService service;
	
	NotifyUpdateTask(ActiveThermometerService service)
	{
		this.service = service;
	}
	
	/**
	 * Runs on the main handler after each fetch. The client gets 4 for fresh data and 3 on
	 * failure; the notification is refreshed only when connected and enabled.
	 */
	@Override
	public void run()
	{
		// If data is fresh
		if (!ActiveThermometerApp.stale)
		{
			// Post success message to the client
			service.sendToClient(4, null);

			// Show notification, if allowed
			if (ActiveThermometerService.connected && ActiveThermometerService.iconStyle != -1)
				service.updateNotification(service.buildNotification());
		}
		else
		{
			// Notify client about fetch fail ...
			service.sendToClient(3, null);
		}	
	}	
}
