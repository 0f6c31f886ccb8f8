/*
 * Preference screen inflated from the activity_preference XML; as a PreferenceActivity it stores
 * edits in the default shared preferences.
 */
package com.alnovan.android.app;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.alnovan.android.R;

/**
 * Shows the app's settings.
 */
public class SettingsActivity extends SherlockPreferenceActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.activity_preference);
	}
}
