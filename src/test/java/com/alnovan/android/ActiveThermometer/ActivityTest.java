/*
 * Robolectric tests that drive the Client activity through launch(): its screen, the edit and
 * refresh flow, the one-time move of the city name into the store, the menu screens and the rating
 * prompt. State is shared through static fields such as ActiveThermometerApp.fahrenheit, so some
 * tests set -999 as a marker and then check that a fetch replaced it. Network outcomes are
 * asserted only after settle(). London is expected to read 54°F/12°C and New York 72°F.
 */
package com.alnovan.android.ActiveThermometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.widget.ListView;
import android.widget.TextView;

import com.alnovan.android.app.BaseApplication;
import com.alnovan.android.app.DisclaimerActivity;
import com.alnovan.android.app.FAQActivity;
import com.alnovan.android.app.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

public class ActivityTest extends ThermometerTestCase
{
	private static String text(Client activity, int id)
	{
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void openShowsTemperatureOfSavedCityAndAd()
	{
		ActivityController<Client> controller = launch();
		Client activity = controller.get();
		assertEquals("Location: London", text(activity, R.id.location));
		assertTrue(text(activity, R.id.time).startsWith("Updated: "));
		assertEquals("54", text(activity, R.id.temperatureF));
		assertEquals("12", text(activity, R.id.temperatureC));
		assertNull(activity.progressDialog);
		// A typeface other than the default shows that a custom font was applied to the reading.
		assertTrue(((TextView) activity.findViewById(R.id.temperatureF)).getTypeface() != Typeface.DEFAULT);
		// AdHelper added the banner to ll_root, so ll_root must be the ad view's parent.
		assertSame(activity.findViewById(R.id.ll_root), activity.findViewById(R.id.ad_view).getParent());

		controller.destroy();
		// Destroying the activity runs AdHelper.destroy, which takes the banner out of the layout.
		assertNull(activity.findViewById(R.id.ad_view));
	}

	@Test
	public void editAndSaveFetchesForNewCity()
	{
		Client activity = launch().get();
		activity.findViewById(R.id.edit_n_save).performClick();
		// In edit mode the city field is enabled and refresh is disabled until the city is saved.
		assertTrue(activity.findViewById(R.id.city_name).isEnabled());
		assertFalse(activity.findViewById(R.id.refresh).isEnabled());

		((TextView) activity.findViewById(R.id.city_name)).setText("New\nYork \n");
		// Clearing the list means only messages caused by the save are checked.
		activity.messages.clear();
		activity.findViewById(R.id.edit_n_save).performClick();
		// The typed "New\nYork \n" is expected to become "New York": the line break turns into one
		// space and the trailing blank goes.
		assertEquals("New York", text(activity, R.id.city_name));
		assertEquals("Location: New York", text(activity, R.id.location));
		assertEquals("Edit", text(activity, R.id.edit_n_save));
		settle();
		assertEquals(72, ActiveThermometerApp.fahrenheit);
		assertEquals("72", text(activity, R.id.temperatureF));
		// The fetch for the new city ends with exactly one client message, id 4.
		assertEquals("[4]", activity.messages.toString());
	}

	@Test
	public void refreshFetchesAgainBehindTheDialog()
	{
		Client activity = launch().get();
		Dialog before = ShadowDialog.getLatestDialog();
		// -999 marks the old reading, so reading 54 afterwards proves that refresh fetched again.
		ActiveThermometerApp.fahrenheit = -999;
		activity.findViewById(R.id.refresh).performClick();
		settle();
		assertEquals(54, ActiveThermometerApp.fahrenheit);
		// A new dialog means refresh opened its own progress dialog, and the next line checks that
		// it is closed once the fetch is done.
		assertNotSame(before, ShadowDialog.getLatestDialog());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void cityIsKeptOverPauseAndResume()
	{
		ActivityController<Client> controller = launch();
		((TextView) controller.get().findViewById(R.id.city_name)).setText("Paris");
		// Pausing saves the typed city into the store, and resuming shows it as the location.
		controller.pause().resume();
		assertEquals("Paris", BaseApplication.preferenceStore.getString("city-name", null));
		assertEquals("Location: Paris", text(controller.get(), R.id.location));
	}

	@Test
	public void olderCityNameMovesIntoStoreOnce()
	{
		// Clearing the flag lets onCreate run the move again for this test.
		BaseApplication.preferenceStore.putBoolean("is-run-once-v1.5", false);
		PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("city-name", "Moscow").commit();
		((ActiveThermometerApp) app()).onCreate();
		assertEquals("Moscow", BaseApplication.preferenceStore.getString("city-name", null));
		// The moved name is removed from the default preferences.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(app()).contains("city-name"));

		PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("city-name", "Paris").commit();
		((ActiveThermometerApp) app()).onCreate();
		// With the flag set, a second onCreate ignores the new value in the default preferences.
		assertEquals("Moscow", BaseApplication.preferenceStore.getString("city-name", null));
	}

	@Test
	public void menuOpensEachScreen()
	{
		Client activity = launch().get();
		shadowOf(activity).clickMenuItem(R.id.settings);
		Intent settings = shadowOf(activity).getNextStartedActivity();
		assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
		SettingsActivity settingsActivity = Robolectric.buildActivity(SettingsActivity.class, settings).setup().get();
		assertNotNull(settingsActivity.findPreference(activity.getString(R.string.enable_temperature_icon_key)));
		assertNotNull(settingsActivity.findPreference(activity.getString(R.string.temperature_icon_style_key)));

		shadowOf(activity).clickMenuItem(R.id.faq);
		assertLists(activity, FAQActivity.class, "Q: Where does the temperature come from?");
		shadowOf(activity).clickMenuItem(R.id.disclaimer);
		assertLists(activity, DisclaimerActivity.class, "Do not rely on it where safety or money is at stake.");

		shadowOf(activity).clickMenuItem(R.id.more_apps);
		Intent moreApps = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
		assertEquals(activity.getString(R.string.more_apps_uri), moreApps.getDataString());
	}

	/**
	 * Starts the screen from the captured intent and scans every row; |= keeps found true once any
	 * row matches.
	 */
	private static void assertLists(Client activity, Class<? extends FAQActivity> screen, String line)
	{
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		ListView list = (ListView) Robolectric.buildActivity(screen, intent).setup().get()
				.findViewById(android.R.id.list);
		boolean found = false;
		for (int i = 0; i < list.getCount(); i++)
			found |= line.equals(list.getItemAtPosition(i));
		assertTrue(found);
	}

	@Test
	public void ratingPromptShowsOnceBothBoundsAreReached()
	{
		// Six days since the first launch and three launches, so the next launch raises the count
		// to 4 and shows nothing, and the one after makes it 5 and shows the prompt.
		app().getSharedPreferences("app-rater", Context.MODE_PRIVATE).edit()
				.putLong("first-launch", System.currentTimeMillis() - 6 * 24 * 3600 * 1000L)
				.putInt("launch-count", 3).commit();
		assertNull(rater(launch().get()));
		Client activity = launch().get();
		DialogFragment dialog = rater(activity);
		// Later removes the first-launch time and the count, so the next launch starts over at
		// count 1 and shows nothing.
		dialog.getView().findViewById(R.id.rate_later).performClick();
		assertNull(rater(launch().get()));

		// A first launch at time 0 and nine launches meet both bounds at once.
		app().getSharedPreferences("app-rater", Context.MODE_PRIVATE).edit()
				.putLong("first-launch", 0).putInt("launch-count", 9).commit();
		activity = launch().get();
		rater(activity).getView().findViewById(R.id.rate_now).performClick();
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals("market://details?id=com.alnovan.android.ActiveThermometer", market.getDataString());
		// Rate now set dont-show, so no later launch prompts again.
		assertNull(rater(launch().get()));
	}

	private static DialogFragment rater(Client activity)
	{
		// DialogFragment.show commits its transaction later, so the main looper is idled before
		// the tag lookup.
		shadowOf(Looper.getMainLooper()).idle();
		return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("app-rater");
	}

	@Test
	@Config(qualifiers = "ldpi")
	public void lowDensityHidesActionBar()
	{
		// Under the ldpi qualifier the activity is expected to hide its action bar.
		assertFalse(launch().get().getSupportActionBar().isShowing());
	}
}
