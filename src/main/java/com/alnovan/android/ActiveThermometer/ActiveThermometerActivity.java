package com.alnovan.android.ActiveThermometer;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.alnovan.android.app.AdHelper;
import com.alnovan.android.app.AppRater;
import com.alnovan.android.app.BaseApplication;
import com.alnovan.android.app.DisclaimerActivity;
import com.alnovan.android.app.FAQActivity;
import com.alnovan.android.app.SettingsActivity;
import com.alnovan.android.app.service.client.ServiceClientActivity;
import com.alnovan.android.util.PreferenceStore;

import java.text.DateFormat;
import java.util.Calendar;

/**
 * Activity class to show weather conditions to user and save city name provided
 * by user.
 */
public class ActiveThermometerActivity extends ServiceClientActivity
{
	/**
	 * A reference to {@link PreferenceStore} for saving/loading city name.
	 */
	PreferenceStore preferenceStore;
	
	/**
	 * A reference to {@link AdHelper} for placing ads.
	 */
	private AdHelper adHelper = null;

	/**
	 * {@link EditText} to show city name saved.
	 */
	private EditText cityNameInput = null;

	/**
	 * City name label.
	 */
	private TextView locationLabel = null;

	/**
	 * Display updated time.
	 */
	private TextView timeLabel = null;

	/**
	 * Display temperature in Fahrenheit.
	 */
	private TextView temperatureFLabel = null;
	
	/**
	 * Display temperature in Celsius.
	 */
	private TextView temperatureCLabel = null;
	
	/**
	 * Display progress.
	 */
	ProgressDialog progressDialog = null;	

	/**
	 * A reference for {@link Handler}
	 */
	private Handler handler = null;

	/**
	 * To prevent auto update of weather conditions when the activity is fresh.
	 * It also stops activity to unnecessarily bind with service to recover old
	 * state.
	 */
	private boolean firstResume = false;
	
	/**
	 * Shows the finding progress dialog.
	 */
	private Runnable showProgressTask = new ShowProgressTask(this);
	
	/**
	 * Dismisses the finding progress dialog.
	 */
	private Runnable dismissProgressTask = new DismissProgressTask(this);
	
	
	/**
	 * Sends message 2 to ask for the connectivity state; the service answers with 2, and also with
	 * 4 when connected and a temperature is held.
	 */
	@Override
	public void requestUiUpdate()
	{
		// Ask the service for its connectivity state
		sendToService(2, null);
	}
	
	/**
	 * Message ids from the service: 2 carries the connectivity Boolean, 3 reports a failed fetch,
	 * 4 means the app's static temperatures were refreshed.
	 */
	@Override
	public void handleMessage(int msgId, Object objValue)
	{
		// Dialog changes are posted to the handler created in onCreate, so they run on that
		// thread. For id 2, objValue must be a non-null Boolean or unboxing throws.
		switch (msgId)
		{
		// If service reports connectivity state
		case 2:
			// If we have no Internet connectivity
			if (!(Boolean)objValue)
			{
				// Dismiss the progress dialog
				handler.post(dismissProgressTask);
			}
			break;
			
		// If service reports a failed fetch
		case 3:
			// Stop showing finding dialog
			handler.post(dismissProgressTask);
			break;
			
		// If service reports about UI update
		case 4:
			// Stop showing finding dialog
			handler.post(dismissProgressTask);

			// Update labels associated with temperature
			String dateAndTime = DateFormat.getDateTimeInstance().format(
					Calendar.getInstance().getTime());
			// The shown time is when message 4 arrived here, not when the service downloaded the
			// data.
			timeLabel.setText("Updated: " + dateAndTime);
			
			// Values come from ActiveThermometerApp's static fields, which are written by the
			// service; -999 means no reading yet.
			temperatureFLabel.setText(String.valueOf(ActiveThermometerApp.fahrenheit));
			temperatureCLabel.setText(String.valueOf(ActiveThermometerApp.celsius));
			break;
			
		default:
			break;
		}
	}

	/**
	 * Saves user input for later use.
	 */
	public void saveCityName()
	{
		// "city-name" is the same key read by loadCityName, the service's initService and the
		// migration in ActiveThermometerApp.
		preferenceStore.putString("city-name", cityNameInput.getText().toString());
	}

	/**
	 * Loads saved user input for display.
	 */
	public void loadCityName()
	{
		// Falls back to the city_name_default resource when nothing has been saved under the key.
		String name = preferenceStore.getString("city-name",
				getString(R.string.city_name_default));
		if (name != null)
			cityNameInput.setText(name);
	}

	/**
	 * This is called on {@link OnClickListener} to edit and save the given city
	 * name.
	 */
	public void onClickEditAndSave(View v)
	{
		// The edit/save button's own label is the mode: the edit label means read-only, the save
		// label means editing. The label must match these string resources exactly.
		Button editAndSave = (Button) findViewById(R.id.edit_n_save);
		Button refresh = (Button) findViewById(R.id.refresh);

		// Decides what to do: edit or save
		String editText = editAndSave.getText().toString();

		if (editText.equals(getString(R.string.edit)))
		{
			// Entering edit mode: the label flips to save and refresh is disabled, so no fetch
			// starts while the name is half typed.
			editAndSave.setText(getString(R.string.save));
			cityNameInput.requestFocus();
			cityNameInput.setEnabled(true);
			// Places the caret after the last character so typing appends.
			cityNameInput.setSelection(cityNameInput.getText().length());
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			inputMethodManager.showSoftInput(cityNameInput, InputMethodManager.SHOW_FORCED);
			refresh.setEnabled(false);
		} 
		else if (editText.equals(getString(R.string.save)))
		{
			editAndSave.setText(getString(R.string.edit));
			cityNameInput.setEnabled(false);
			cityNameInput.clearFocus();

			// Remove carriage return characters.
			String cityName = cityNameInput.getText().toString();
			// Newlines become spaces before trimming, e.g. "New\nYork \n" becomes "New York".
			cityName = cityName.replace('\n', ' ').trim();
			cityNameInput.setText(cityName);

			refresh.setEnabled(true);			
			locationLabel.setText("Location: "
					+ cityNameInput.getText().toString());
			// Message 0 carries the new name; the service replaces its city name and restarts the
			// fetch at once.
			sendToService(0,
					cityNameInput.getText().toString());
			
			// Start showing finding dialog
			handler.post(showProgressTask);
		}
	}

	/**
	 * This is called on {@link OnClickListener} to initiate weather data
	 * fetching manually.
	 */
	public void onClickRefresh(View v)
	{
		// Message 1 restarts the fetch for the service's current city name without changing it.
		sendToService(1, null);

		// Start showing finding dialog
		handler.post(showProgressTask);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_active_thermometer);
		
		// Read from the application's static field; ActiveThermometerApp uses it in its own
		// onCreate, which Android runs before any activity is created.
		preferenceStore = BaseApplication.preferenceStore;
		
		// Setup advertisements
		this.adHelper = new AdHelper(this);
		adHelper.setAdViewId(R.id.ad_view);
		adHelper.setRootLayoutId(R.id.ll_root);
		
		// With false, defaults are applied only if they were never applied before, so user choices
		// are not reset.
		PreferenceManager.setDefaultValues(this, R.xml.activity_preference, false);
		// Makes the first onResume bind to the service and show the dialog; later resumes skip
		// both.
		this.firstResume = true;

		// Setup city name input
		cityNameInput = (EditText) findViewById(R.id.city_name);
		cityNameInput.setEnabled(false);

		// Setup city name label
		locationLabel = (TextView) findViewById(R.id.location);
		// At this point the input holds only layout text; onResume replaces it with the saved
		// name.
		locationLabel.setText("Location: " + cityNameInput.getText().toString());

		// Setup clock view
		timeLabel = (TextView) findViewById(R.id.time);
		
		// Setup temperature labels
		temperatureFLabel = (TextView) findViewById(R.id.temperatureF);
		temperatureCLabel = (TextView) findViewById(R.id.temperatureC);

		// Setup typeface for temperature labels
		Typeface clockFont = Typeface.createFromAsset(getAssets(),
				"fonts/AndroidClock_Solid.ttf");
		temperatureFLabel.setTypeface(clockFont);
		temperatureCLabel.setTypeface(clockFont);

		// Setup Handler
		handler = new Handler();

		// Hide action bar on low density devices
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Only low density hides the action bar; any density not listed, including extra high,
		// leaves it as is.
		switch (metrics.densityDpi)
		{
		case DisplayMetrics.DENSITY_LOW:
			getSupportActionBar().hide();
			break;
			
		case DisplayMetrics.DENSITY_HIGH:
			break;
			
		case DisplayMetrics.DENSITY_MEDIUM:
			break;
		}
		
		// Set up the rating prompt
		AppRater.showIfNeeded(this, 5, 5);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		this.getSupportMenuInflater()
				.inflate(R.menu.activity_thermometer, menu);
		return true;
	}

	/**
	 * Unbinds before super.onDestroy and releases ad views only if AdHelper was created.
	 */
	@Override
	public void onDestroy()
	{
		// Release service binding
		unbindFromService();

		// Release AdViews from memory
		if (this.adHelper != null)
			this.adHelper.destroy();

		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean result = true;
		switch (item.getItemId())
		{
		case R.id.settings:
			showSettings(item);
			break;
			
		case R.id.faq:
			showFAQ(item);
			break;
			
		case R.id.disclaimer:
			showDisclaimer(item);
			break;
			
		case R.id.more_apps:
			showMoreApps(item);
			break;
			
		default:
			result = super.onOptionsItemSelected(item);
		}

		return result;
	}

	/**
	 * This override {@link #onPause()} and saves user input for later use, when
	 * this activity loses the focus.
	 */
	@Override
	protected void onPause()
	{
		// Saves whatever the field holds, including text typed but not yet confirmed with the save
		// button.
		saveCityName();
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		// Reloads on every resume, so the field always shows the stored name after returning.
		loadCityName();
		locationLabel.setText("Location: " + cityNameInput.getText().toString());

		// Binding happens once per activity instance; later resumes keep the binding made here.
		if (firstResume)
		{
			firstResume = false;
			bindToService(ActiveThermometerService.class, true);
			
			// Start showing finding dialog
			handler.post(showProgressTask);
		}

		super.onResume();
	}	
	
	/**
	 * Menu click handler to show {@link DisclaimerActivity}.
	 */
	public void showDisclaimer(MenuItem item)
	{
		startActivity(new Intent(this, DisclaimerActivity.class));
	}
	
	/**
	 * Menu click handler to show {@link FAQActivity}.
	 */
	public void showFAQ(MenuItem item)
	{
		startActivity(new Intent(this, FAQActivity.class));
	}

	/**
	 * Menu click handler to show our more apps.
	 */
	public void showMoreApps(MenuItem item)
	{
		// Opens the more_apps_uri string with whatever app handles ACTION_VIEW for it.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(getString(R.string.more_apps_uri)));
		startActivity(intent);
	}

	/**
	 * Menu click handler to show {@link SettingsActivity}.
	 */
	public void showSettings(MenuItem item)
	{
		startActivity(new Intent(this, SettingsActivity.class));
	}
}
