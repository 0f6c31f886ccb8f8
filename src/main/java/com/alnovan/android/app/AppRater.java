package com.alnovan.android.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnovan.android.R;

/**
 * Asks the user to rate the app once it has been in use for some days and launches.
 */
public final class AppRater
{
	private static final String PREFS_NAME = "app-rater";

	private static final String DONT_SHOW = "dont-show";

	private static final String LAUNCH_COUNT = "launch-count";

	private static final String FIRST_LAUNCH = "first-launch";

	/**
	 * Counts this launch and shows the rating dialog once at least days have passed since the
	 * first counted launch and launches have been counted.
	 */
	public static void showIfNeeded(FragmentActivity activity, int days, int launches)
	{
		SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		if (prefs.getBoolean(DONT_SHOW, false))
			return;

		long now = System.currentTimeMillis();
		long firstLaunch = prefs.getLong(FIRST_LAUNCH, now);
		int launchCount = prefs.getInt(LAUNCH_COUNT, 0) + 1;
		prefs.edit().putLong(FIRST_LAUNCH, firstLaunch).putInt(LAUNCH_COUNT, launchCount).commit();

		if (launchCount >= launches && now - firstLaunch >= days * 24L * 60 * 60 * 1000)
			new RateDialogFragment().show(activity.getSupportFragmentManager(), PREFS_NAME);
	}

	/**
	 * The rating dialog: rate now opens the app's market page and stops the prompt for good, later
	 * closes it and starts the counting again.
	 */
	public static class RateDialogFragment extends DialogFragment implements View.OnClickListener
	{
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			View view = inflater.inflate(R.layout.dialog_fragment_app_rater, container, false);
			view.findViewById(R.id.rate_now).setOnClickListener(this);
			view.findViewById(R.id.rate_later).setOnClickListener(this);
			return view;
		}

		@Override
		public void onClick(View v)
		{
			SharedPreferences.Editor editor = getActivity()
					.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
			if (v.getId() == R.id.rate_now)
			{
				editor.putBoolean(DONT_SHOW, true);
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + getActivity().getPackageName())));
			}
			else
			{
				editor.remove(FIRST_LAUNCH).remove(LAUNCH_COUNT);
			}
			editor.commit();
			dismiss();
		}
	}
}
