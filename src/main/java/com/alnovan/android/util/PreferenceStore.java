/*
 * Wraps the private "preference-store" file, kept apart from the default preferences. Each put
 * commits at once, so a read that follows sees the value. BaseApplication creates the shared
 * instance.
 */
package com.alnovan.android.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value store in a preferences file of its own, apart from the default preferences.
 */
public class PreferenceStore
{
	private final SharedPreferences prefs;

	public PreferenceStore(Context context)
	{
		prefs = context.getSharedPreferences("preference-store", Context.MODE_PRIVATE);
	}

	public String getString(String key, String defValue)
	{
		return prefs.getString(key, defValue);
	}

	public void putString(String key, String value)
	{
		prefs.edit().putString(key, value).commit();
	}

	public boolean getBoolean(String key, boolean defValue)
	{
		return prefs.getBoolean(key, defValue);
	}

	public void putBoolean(String key, boolean value)
	{
		prefs.edit().putBoolean(key, value).commit();
	}
}
