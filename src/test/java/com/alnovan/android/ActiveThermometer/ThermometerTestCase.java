package com.alnovan.android.ActiveThermometer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import weather.WeatherServer;

/**
 * Starts the weather stand-in, points the proxy setting at it and runs the service and the
 * activity the way the host does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ThermometerTestCase
{
	static WeatherServer server;

	/** The launcher activity, noting the ids of the messages the service sends it. */
	public static class Client extends ActiveThermometerActivity
	{
		final List<Integer> messages = new ArrayList<Integer>();

		@Override
		public void handleMessage(int msgId, Object objValue)
		{
			messages.add(msgId);
			super.handleMessage(msgId, objValue);
		}
	}

	ActiveThermometerService service;

	@BeforeClass
	public static void startServer() throws Exception
	{
		server = new WeatherServer(Paths.get("stubs/weather/places.csv"), 0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
	}

	@AfterClass
	public static void stopServer()
	{
		server.stop();
	}

	@Before
	public void resetState()
	{
		ActiveThermometerApp.fahrenheit = -999;
		ActiveThermometerApp.celsius = -999;
		ActiveThermometerApp.stale = true;
		ActiveThermometerService.iconStyle = -1;
	}

	Application app()
	{
		return RuntimeEnvironment.getApplication();
	}

	/** Creates the service and hands its binder to the binding, as the host does. */
	void startService()
	{
		service = Robolectric.buildService(ActiveThermometerService.class).create().get();
		shadowOf(app()).setComponentNameAndServiceForBindService(
				new ComponentName(app(), ActiveThermometerService.class), service.onBind(null));
	}

	/** Lets the worker finish its fetch and the main thread deliver what followed. */
	void settle()
	{
		shadowOf(service.getWorkerHandler().getLooper()).idle();
		shadowOf(Looper.getMainLooper()).idle();
	}

	ActivityController<Client> launch()
	{
		startService();
		ActivityController<Client> controller = Robolectric.buildActivity(Client.class).setup();
		settle();
		return controller;
	}
}
