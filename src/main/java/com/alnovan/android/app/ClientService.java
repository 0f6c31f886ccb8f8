package com.alnovan.android.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;

import com.alnovan.android.app.service.client.ServiceClientActivity;

/**
 * Service that talks with one bound {@link ServiceClientActivity} in the same process, runs its
 * network work on a worker thread and owns one status-bar notification.
 */
public abstract class ClientService extends Service
{
	private static final int NOTIFICATION_ID = 1;

	private final IBinder binder = new LocalBinder();

	private HandlerThread workerThread = null;

	private Handler workerHandler = null;

	private Handler mainHandler = null;

	private ServiceClientActivity client = null;

	/**
	 * Hands the service itself to a client in the same process.
	 */
	public class LocalBinder extends Binder
	{
		public ClientService getService()
		{
			return ClientService.this;
		}
	}

	public abstract void initService();

	public abstract void releaseResources();

	/**
	 * Receives what the client sends with sendToService.
	 */
	public abstract void handleMessage(int msgId, Object objValue);

	@Override
	public void onCreate()
	{
		super.onCreate();
		workerThread = new HandlerThread(getClass().getSimpleName());
		workerThread.start();
		workerHandler = new Handler(workerThread.getLooper());
		mainHandler = new Handler(Looper.getMainLooper());
		initService();
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return binder;
	}

	@Override
	public void onDestroy()
	{
		releaseResources();
		workerThread.quit();
		super.onDestroy();
	}

	public void setClient(ServiceClientActivity client)
	{
		this.client = client;
	}

	/**
	 * Delivers a message to the bound client on the main thread; dropped while none is bound.
	 */
	public void sendToClient(final int msgId, final Object objValue)
	{
		mainHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				if (client != null)
					client.handleMessage(msgId, objValue);
			}
		});
	}

	public Handler getWorkerHandler()
	{
		return workerHandler;
	}

	public Handler getMainHandler()
	{
		return mainHandler;
	}

	public void showNotification(Notification notification)
	{
		getNotificationManager().notify(NOTIFICATION_ID, notification);
	}

	public void updateNotification(Notification notification)
	{
		getNotificationManager().notify(NOTIFICATION_ID, notification);
	}

	public void hideNotification()
	{
		getNotificationManager().cancel(NOTIFICATION_ID);
	}

	private NotificationManager getNotificationManager()
	{
		return (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
	}
}
