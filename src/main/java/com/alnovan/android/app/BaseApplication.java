package com.alnovan.android.app;

import android.app.Application;

import com.alnovan.android.util.PreferenceStore;

/**
 * Application that owns the {@link PreferenceStore} shared by activities and services.
 */
public class BaseApplication extends Application
{
	/**
	 * Created in {@link #onCreate()}, before a subclass's own onCreate code runs.
	 */
	public static PreferenceStore preferenceStore;

	@Override
	public void onCreate()
	{
		super.onCreate();
		preferenceStore = new PreferenceStore(this);
	}
}
