package com.alnovan.android.ActiveThermometer;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.alnovan.android.app.BaseApplication;

/**
 * Root application for Thermometer.
 */
public class ActiveThermometerApp extends BaseApplication
{
	/**
	 * Stores temperature values in Fahrenheit.
	 */
	public static int fahrenheit = -999;
	
	/**
	 * Stores temperature values in Celsius.
	 */
	public static int celsius = -999;

	/**
	 * To know whether weather data is stale or not
	 */
	public static boolean stale = true;
	
	/** 
	 * To know whether {@link #fahrenheit} and {@link #celsius} contain valid
	 * values or not.
	 */
	public static boolean hasTemperature() {
		// -999 is the "no reading" marker in both fields; a real reading of -999 would also count
		// as missing.
		return ((fahrenheit != -999) && (celsius != -999));
	}

	@Override
	public void onCreate()
	{
		super.onCreate();

		// One-time migration guarded by a stored flag. The flag is written last, so an interrupted
		// run repeats the migration. Clearing the default preferences drops every key there,
		// including ones not copied. The later setDefaultValues call uses true so defaults are
		// applied again even though they were applied before.
		if (!preferenceStore.getBoolean("is-run-once-v1.5", false))
		{
			// Transfer data from older storage

			// Transfer city name from default shared preference
			SharedPreferences defaultPrefs = PreferenceManager
					.getDefaultSharedPreferences(getApplicationContext());
			// When no name was stored, the default name is copied instead, so the store always
			// ends up with a value.
			String cityName = defaultPrefs.getString("city-name",
					getString(R.string.city_name_default));
			if (cityName != null)
				preferenceStore.putString("city-name", cityName);
			
			// We have transfered all the data we needed. So we can clean and remove default shared preference directly.
			defaultPrefs.edit().clear().commit();
		
			// Apply default values for preference
			PreferenceManager.setDefaultValues(this, R.xml.activity_preference, true);
			
			// Finally set is run once
			preferenceStore.putBoolean("is-run-once-v1.5", true);
		}
	}



}
