package com.alnovan.android.ActiveThermometer;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import com.alnovan.android.app.ClientService;
import com.alnovan.android.content.BootCompletedReceiver;
import com.alnovan.android.content.PreferenceUtils;
import com.alnovan.android.util.NetworkUtils;
import com.alnovan.android.util.PreferenceStore;
import com.alnovan.android.util.XmlUtils;

import java.net.URLEncoder;

/**
 * Main service class that takes care of fetching and determining network
 * communication for the temperature.
 */
public final class ActiveThermometerService
		extends ClientService 
		implements SharedPreferences.OnSharedPreferenceChangeListener
{
	
	/** Uses this tag for logging */
	private static final String TAG = ActiveThermometerService.class
			.getSimpleName();

	/**
	 * A flag to store if icon should be shown or not.
	 */
	public static volatile int iconStyle = -1;
	
	/**
	 * A flag to store city name for which weahter is fetched. This way we avoid
	 * reading preference. A Preference listener will keep up to date about any
	 * change in the preference so that this flag may be updated.
	 */
	public static volatile String cityName = null;

	/**
	 * A flag to keep track of {@link ConnectivityManager} state.
	 */
	public static boolean connected = false;

	// Settings
	
	/**
	 * A reference to {@link PreferenceStore} for saving/loading data.
	 */
	private PreferenceStore preferenceStore;

	/**
	 * A reference to {@link SharedPreferences} for saving/loading data.
	 */
	private SharedPreferences sharedPrefs = null;
	
	/**
	 * Used to monitor Internet connection state.
	 */
	ConnectivityManager connectivityManager = null;

	/**
	 * {@link Runnable} used to schedule periodic update task.
	 */
	Runnable fetchTask = new PeriodicFetchTask(this);
	
	/**
	 * Notification update task.
	 */
	public Runnable notifyTask = new NotifyUpdateTask(this);
	
	/**
	 * {@link BroadcastReceiver} used to receive connectivity information.
	 */
	private BroadcastReceiver connectivityReceiver = 
			new ConnectivityReceiver(this);

	/**
	 * Registers connectivity changed receiver.
	 */
	private void registerConnectivityReceiver()
	{
		if (connectivityReceiver != null)
		{
			// Prepare for the intent
			final IntentFilter filter = new IntentFilter();

			// Set action flag for our intent
			filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

			// Register receiver
			registerReceiver(connectivityReceiver, filter);
		}
	}

	/**
	 * Unregisters connectivity changed receiver
	 */
	private void unregisterConnectivityReceiver()
	{
		if (connectivityReceiver != null)
		{
			unregisterReceiver(connectivityReceiver);
		}
	}
	
	/**
	 * Order matters: sharedPrefs is needed by readIconStyle, connected by buildNotification, and
	 * cityName must be set before fetchTask is posted.
	 */
	@Override
	public void initService()
	{
		// Setup default preference value
		sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

		// Initialize icon state
		iconStyle = readIconStyle();
		
		// Setup preference store
		preferenceStore = ActiveThermometerApp.preferenceStore;
		
		// Register ourselves as preference change listener
		sharedPrefs.registerOnSharedPreferenceChangeListener(this);
		
		// Get initial connectivity state
		connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// The initial state is required because the receiver only flips this flag on changes.
		connected = NetworkUtils.isConnected(connectivityManager);

		// Registers Connectivity Receiver
		registerConnectivityReceiver();

		// Show notification, if allowed
		if (iconStyle != -1)
			showNotification(buildNotification());

		cityName = preferenceStore.getString("city-name",
				getString(R.string.city_name_default));
		
		// The first fetch runs immediately; PeriodicFetchTask then reschedules itself.
		getWorkerHandler().post(fetchTask);
	}
	
	/**
	 * Enables or disables {@link BootCompletedReceiver} as per provided status.
	 */
	public void setBootReceiverEnabled(int status)
	{
		ComponentName receiver = new ComponentName(this, BootCompletedReceiver.class);
		// DONT_KILL_APP keeps the process running while the receiver is switched on or off.
		getPackageManager().setComponentEnabledSetting(receiver, status, PackageManager.DONT_KILL_APP);
	}

	/**
	 * Handles messages from its client.
	 * 
	 * @param msgId
	 * @param objValue
	 */
	@Override
	public void handleMessage(int msgId, Object objValue)
	{
		// Message ids from the client: 0 sets a new city name, 1 forces a fetch, 2 asks for
		// connectivity state.
		switch (msgId)
		{
		// Update city name, if changed
		case 0:
			// Removing before posting keeps a single fetchTask chain; otherwise each message would
			// add another ten-minute cycle.
			cityName = (String) objValue;

			// Remove any previously posted tasks
			getWorkerHandler().removeCallbacks(fetchTask);

			// Start posted task quickly
			getWorkerHandler().post(fetchTask);
			break;

		// Fetch weather data, if user has initiated it
		case 1:
			// Remove any previously posted tasks
			getWorkerHandler().removeCallbacks(fetchTask);

			// Start posted task quickly
			getWorkerHandler().post(fetchTask);
			break;

		// Reports connectivity state
		case 2:
			// The Boolean is autoboxed; the client unboxes it for message 2.
			sendToClient(2, connected);
			
			// If connected and we have temperature, tell the UI to update
			if (connected && ActiveThermometerApp.hasTemperature())
			{
				sendToClient(4, null);
			}
			break;
		}
	}

	@Override
	public void releaseResources()
	{
		// Release Connectivity Receiver
		unregisterConnectivityReceiver();

		// Unregister ourselves from preference change listener, we don't want
		// changes anymore
		sharedPrefs.unregisterOnSharedPreferenceChangeListener(this);
	}
	
	/**
	 * Reads icon style from preference and returns.
	 * @return a number telling icon style to be shown.
	 */
	public int readIconStyle()
	{
		// A null value yields -1, meaning no notification icon. Only 0 to 3 are accepted. Other
		// numbers throw IllegalStateException, and non-numeric text throws NumberFormatException.
		String val = PreferenceUtils.getValueIfEnabled(sharedPrefs,
				getString(R.string.enable_temperature_icon_key),
				getString(R.string.temperature_icon_style_key));
		
		int style = -1;
		if (val != null)
		{
			style = Integer.parseInt(val);
			switch (style) {
			case 0:
			case 1:
			case 2:
			case 3:
				// Do nothing
				break;
	
			default:
				throw new IllegalStateException(
						"IllegalStateException");
			}
		}
		
		return style;
	}
	
	/**
	 * Builds notification.
	 * @return a notification object.
	 */
	public Notification buildNotification()
	{
		// Returns null if anything inside throws, since exceptions are swallowed. Styles: 0
		// Fahrenheit icon, 1 plain Fahrenheit, 2 Celsius icon, 3 plain Celsius.
		Notification notification = null;

		// Defaults
		int icon = R.drawable.d_unknown;
		String contentTitle = getString(R.string.app_name);
		String contentText = null;
		try
		{
			if (connected)
			{
				if (ActiveThermometerApp.hasTemperature())
				{
					String deg = getString(R.string.degree);
					switch (iconStyle)
					{
					case 0: 
						icon = TemperatureIcons.getFahrenheitIcon(ActiveThermometerApp.fahrenheit);
						deg = Integer.toString(ActiveThermometerApp.fahrenheit) + getString(R.string.degreeF);
						break;
						
					case 1:
						icon = TemperatureIcons.getPlainIcon(ActiveThermometerApp.fahrenheit);
						deg = Integer.toString(ActiveThermometerApp.fahrenheit) + getString(R.string.degreeF);
						break;
						
					case 2:
						icon = TemperatureIcons.getCelsiusIcon(ActiveThermometerApp.celsius);
						deg = Integer.toString(ActiveThermometerApp.celsius) + getString(R.string.degreeC);
						break;
						
					case 3:
						icon = TemperatureIcons.getPlainIcon(ActiveThermometerApp.celsius);
						deg = Integer.toString(ActiveThermometerApp.celsius) + getString(R.string.degreeC);
						break;
						
					}

					// E.g. fahrenheit 72, style 0 and city "Paris" give "72" + degreeF + "
					// (Paris)".
					contentText = deg + " (" + cityName + ")";
				}
				else
				{
					contentText = "Finding temperature. Please wait ...";
					icon = R.drawable.d_unknown;
				}
			}
			else
			{
				// Disconnected styles 1 and 3 have no case here and keep the d_unknown default.
				switch (iconStyle)
				{
				case 0:
					icon = R.drawable.f_unknown;
					break;

				case 2:
					icon = R.drawable.c_unknown;
					break;
				}
				
				contentText = "The Internet is disconnected ...";
			}
			
			// Set up the notification
			PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
					new Intent(this, ActiveThermometerActivity.class), 0);
			notification = new Notification(icon, null,
					System.currentTimeMillis());
			notification.setLatestEventInfo(this, contentTitle, contentText,
					contentIntent);
		} 
		catch (Exception e)
		{
			// Notification errors are ignored.
		}

		return notification;
	}
	
	/**
	 * Fetch weather data.
	 */
	public void fetchWeather()
	{
		// Two downloads: the first resolves the city name to a place id, the second fetches
		// conditions for that id. An empty response or any exception marks the data stale.
		try
		{
			// First, recover ID for locality
			String url =
					"http://query.yahooapis.com/v1/public/yql?q=select%20*%20from%20geo.places%20where%20text%3D%22";
			url += URLEncoder.encode(cityName, "UTF-8");
			byte[] localityBytes = NetworkUtils.download(url + "%22&format=xml");
			if (localityBytes.length != 0)
			{
				LocalityHandler localityData = new LocalityHandler();
				XmlUtils
						.parse(localityBytes, localityData);
				
				// Then, fetch weather data
				String weatherUrl =
						"http://weather.yahooapis.com/forecastrss?w="
								+ localityData.placeId;
				byte[] weatherBytes = NetworkUtils.download(weatherUrl);
				if (weatherBytes.length != 0)
				{
					WeatherConditionHandler weatherConditionData = new WeatherConditionHandler();
					XmlUtils
							.parse(weatherBytes, weatherConditionData);
					
					// Data retrival from web succeeded
					ActiveThermometerApp.stale = false;
					// stale is cleared just before this. If parsing left temperature null,
					// unboxing throws here and the catch sets stale back to true.
					ActiveThermometerApp.fahrenheit = weatherConditionData.temperature;
					// Celsius is derived from Fahrenheit, e.g. 72 gives 40 * 5/9 = 22.2, rounded
					// to 22; -40 stays -40.
					ActiveThermometerApp.celsius = Math.round((ActiveThermometerApp.fahrenheit
							- 32) * (5.0f / 9.0f));
				} 
				else
				{
					ActiveThermometerApp.stale = true;
				}
			} 
			else
			{
				ActiveThermometerApp.stale = true;
			}
		} 
		catch (Exception e)
		{
			// The finally block posts notifyTask on success and failure alike, so the client
			// always hears back after a fetch.
			ActiveThermometerApp.stale = true;
		}
		finally
		{
			// Notifies update
			getMainHandler().post(notifyTask);
		}
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key)
	{	
		// Any preference change rereads the style, whatever the key; -1 hides the notification and
		// disables the boot receiver.
		iconStyle = readIconStyle();
		if (iconStyle == -1)
		{
			hideNotification();
			
			// Disables boot receiver
			setBootReceiverEnabled(PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
		}
		else
		{
			// Redraw icon
			showNotification(buildNotification());

			updateNotification(buildNotification());
			
			// Enables boot receiver
			setBootReceiverEnabled(PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
		}
	}
}
