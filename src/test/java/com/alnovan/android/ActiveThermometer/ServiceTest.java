/*
 * Robolectric tests of ActiveThermometerService through the Client activity. They check the
 * ten-minute repeat, failed fetches, replies to requestUiUpdate, connectivity broadcasts, how the
 * notification follows the style preference and the network, the boot receiver and the icon
 * ranges. Client message ids are checked as the recorded list, in order. Static fields such as
 * fahrenheit, cityName and connected are set directly to force a case, and the main looper is
 * idled so that broadcasts and posted work run before the asserts.
 */
package com.alnovan.android.ActiveThermometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.alnovan.android.app.BaseApplication;
import com.alnovan.android.content.BootCompletedReceiver;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;

public class ServiceTest extends ThermometerTestCase
{
	@Test
	public void fetchKeepsTemperatureAndRepeatsEveryTenMinutes()
	{
		Client activity = launch().get();
		assertEquals(54, ActiveThermometerApp.fahrenheit);
		assertEquals(12, ActiveThermometerApp.celsius);
		assertFalse(ActiveThermometerApp.stale);

		ActiveThermometerApp.fahrenheit = -999;
		activity.messages.clear();
		// Advancing the clock ten minutes triggers the repeated fetch, which restores 54 over the
		// -999 marker and sends a single message 4.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
		settle();
		assertEquals(54, ActiveThermometerApp.fahrenheit);
		assertEquals("[4]", activity.messages.toString());
	}

	@Test
	public void failedFetchLeavesDataStaleAndTellsClient()
	{
		Client activity = launch().get();
		activity.messages.clear();
		// With this city the fetch fails: the data is marked stale, the client gets message 3 and
		// the progress dialog is gone.
		ActiveThermometerService.cityName = "Atlantis";
		activity.findViewById(R.id.refresh).performClick();
		settle();
		assertTrue(ActiveThermometerApp.stale);
		assertEquals("[3]", activity.messages.toString());
		assertNull(activity.progressDialog);

		// Pointing the HTTP proxy at port 1 makes the London fetch sent by message 1 fail too;
		// finally restores the server's port so that later tests still reach it.
		System.setProperty("http.proxyPort", "1");
		try
		{
			ActiveThermometerService.cityName = "London";
			activity.sendToService(1, null);
			settle();
		}
		finally
		{
			System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
		}
		assertTrue(ActiveThermometerApp.stale);
		// The second failure adds a second 3 and leaves the data stale.
		assertEquals("[3, 3]", activity.messages.toString());
	}

	@Test
	public void requestUiUpdateIsAnsweredWithStateAndReading()
	{
		Client activity = launch().get();
		activity.messages.clear();
		activity.requestUiUpdate();
		shadowOf(Looper.getMainLooper()).idle();
		// The reply is message 2 followed by 4 while a reading is held.
		assertEquals("[2, 4]", activity.messages.toString());

		ActiveThermometerApp.fahrenheit = -999;
		activity.requestUiUpdate();
		shadowOf(Looper.getMainLooper()).idle();
		// With fahrenheit at -999 only message 2 comes back.
		assertEquals("[2, 4, 2]", activity.messages.toString());
	}

	@Test
	public void connectivityChangeReachesClientAndFetchesWhenBack()
	{
		Client activity = launch().get();
		activity.messages.clear();
		ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network reads as disconnected; the broadcast is delivered once the looper
		// idles.
		shadowOf(manager).setActiveNetworkInfo(null);
		app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ActiveThermometerService.connected);
		// While disconnected the notification shows the unknown Fahrenheit icon and the
		// disconnected text.
		assertNotification(R.drawable.f_unknown, "The Internet is disconnected ...");

		ActiveThermometerApp.fahrenheit = -999;
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		settle();
		assertEquals(54, ActiveThermometerApp.fahrenheit);
		// Each connectivity change sent a 2, and the fetch after reconnecting sent the 4.
		assertEquals("[2, 2, 4]", activity.messages.toString());
	}

	@Test
	public void notificationFollowsStyleReadingAndNetwork()
	{
		startService();
		settle();
		// The default style shows the Fahrenheit icon with a Fahrenheit text.
		assertNotification(R.drawable.f_54, "54°F (London)");
		// Style 1 is the plain icon with °F, 2 the Celsius icon with °C, and 3 the plain icon with
		// °C.
		assertStyle("1", R.drawable.d_54, "54°F (London)");
		assertStyle("2", R.drawable.c_12, "12°C (London)");
		assertStyle("3", R.drawable.d_12, "12°C (London)");

		ActiveThermometerApp.fahrenheit = -999;
		// Without a reading, style 0 shows the plain unknown icon and the waiting text.
		assertStyle("0", R.drawable.d_unknown, "Finding temperature. Please wait ...");

		ActiveThermometerService.connected = false;
		// While disconnected, each style shows its own unknown icon and the disconnected text,
		// with style 0 falling back to the Fahrenheit one.
		assertStyle("1", R.drawable.d_unknown, "The Internet is disconnected ...");
		assertStyle("2", R.drawable.c_unknown, "The Internet is disconnected ...");
		assertStyle("3", R.drawable.d_unknown, "The Internet is disconnected ...");
		assertStyle("0", R.drawable.f_unknown, "The Internet is disconnected ...");
	}

	@Test
	public void iconSettingShowsNotificationAndSwitchesBootReceiver()
	{
		startService();
		ComponentName receiver = new ComponentName(app(), BootCompletedReceiver.class);
		PackageManager packageManager = app().getPackageManager();
		// Turning the icon off removes the notification and disables BootCompletedReceiver;
		// turning it on reverses both.
		setPreference(R.string.enable_temperature_icon_key, false);
		assertTrue(notificationManager().getAllNotifications().isEmpty());
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, packageManager.getComponentEnabledSetting(receiver));

		setPreference(R.string.enable_temperature_icon_key, true);
		assertEquals(1, notificationManager().getAllNotifications().size());
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, packageManager.getComponentEnabledSetting(receiver));
	}

	@Test
	public void bootStartsService()
	{
		// The receiver reads its "service" meta-data and starts the named service, which is
		// captured here.
		app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ActiveThermometerService.class.getName(),
				shadowOf(app()).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void iconsCoverTheirRangesOnly()
	{
		// Both ends of each range are inclusive: -40 maps to f_m40 and 120 to f_120, while one
		// step beyond either end gives the unknown icon.
		assertEquals(R.drawable.f_m40, TemperatureIcons.getFahrenheitIcon(-40));
		assertEquals(R.drawable.f_120, TemperatureIcons.getFahrenheitIcon(120));
		assertEquals(R.drawable.f_unknown, TemperatureIcons.getFahrenheitIcon(121));
		assertEquals(R.drawable.f_unknown, TemperatureIcons.getFahrenheitIcon(-41));
		assertEquals(R.drawable.d_120, TemperatureIcons.getPlainIcon(120));
		assertEquals(R.drawable.d_unknown, TemperatureIcons.getPlainIcon(121));
		assertEquals(R.drawable.c_50, TemperatureIcons.getCelsiusIcon(50));
		assertEquals(R.drawable.c_unknown, TemperatureIcons.getCelsiusIcon(51));
	}

	/**
	 * Writes to the default preferences and then idles the main looper, so the effects of the
	 * change happen before the caller's asserts.
	 */
	private void setPreference(int key, Object value)
	{
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(app()).edit();
		if (value instanceof Boolean)
			editor.putBoolean(app().getString(key), (Boolean) value);
		else
			editor.putString(app().getString(key), (String) value);
		editor.commit();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void assertStyle(String style, int icon, String text)
	{
		setPreference(R.string.temperature_icon_style_key, style);
		assertNotification(icon, text);
	}

	private ShadowNotificationManager notificationManager()
	{
		return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
	}

	/**
	 * Expects exactly one notification and compares its small icon and its EXTRA_TEXT.
	 */
	private void assertNotification(int icon, String text)
	{
		assertEquals(1, notificationManager().getAllNotifications().size());
		Notification notification = notificationManager().getAllNotifications().get(0);
		assertEquals(icon, notification.icon);
		assertEquals(text, String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
	}
}
