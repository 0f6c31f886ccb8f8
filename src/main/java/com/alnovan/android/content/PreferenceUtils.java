package com.alnovan.android.content;

import android.content.SharedPreferences;

/**
 * Helpers for reading preferences.
 */
public final class PreferenceUtils
{
	/**
	 * Returns the string under valueKey when the boolean under enabledKey is true, else null.
	 */
	public static String getValueIfEnabled(SharedPreferences prefs, String enabledKey, String valueKey)
	{
		return prefs.getBoolean(enabledKey, false) ? prefs.getString(valueKey, null) : null;
	}
}
