package com.alnovan.android.app.service.client;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.alnovan.android.app.ClientService;

/**
 * Activity that binds to a {@link ClientService} in the same process and exchanges messages with
 * it.
 */
public abstract class ServiceClientActivity extends SherlockFragmentActivity
{
	private ClientService service = null;

	private boolean bound = false;

	private final ServiceConnection connection = new ServiceConnection()
	{
		@Override
		public void onServiceConnected(ComponentName name, IBinder binder)
		{
			service = ((ClientService.LocalBinder) binder).getService();
			service.setClient(ServiceClientActivity.this);
			requestUiUpdate();
		}

		@Override
		public void onServiceDisconnected(ComponentName name)
		{
			service = null;
		}
	};

	/**
	 * Called once the binding connects.
	 */
	public abstract void requestUiUpdate();

	/**
	 * Receives what the service sends with sendToClient, on the main thread.
	 */
	public abstract void handleMessage(int msgId, Object objValue);

	/**
	 * Binds to the service, creating it if need be; when start is true it is started too, so that
	 * it outlives this activity.
	 */
	public void bindToService(Class<? extends ClientService> serviceClass, boolean start)
	{
		Intent intent = new Intent(this, serviceClass);
		if (start)
			startService(intent);
		bound = bindService(intent, connection, BIND_AUTO_CREATE);
	}

	public void unbindFromService()
	{
		if (bound)
		{
			if (service != null)
				service.setClient(null);
			service = null;
			unbindService(connection);
			bound = false;
		}
	}

	public void sendToService(int msgId, Object objValue)
	{
		if (service != null)
			service.handleMessage(msgId, objValue);
	}
}
