package com.alnovan.android.app;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.ads.AdView;

/**
 * Places a banner ad in an activity's layout and releases it.
 */
public class AdHelper
{
	private final Activity activity;

	private int adViewId = 0;

	private AdView adView = null;

	public AdHelper(Activity activity)
	{
		this.activity = activity;
	}

	/**
	 * The id that the banner view gets; set it before {@link #setRootLayoutId(int)}.
	 */
	public void setAdViewId(int adViewId)
	{
		this.adViewId = adViewId;
	}

	/**
	 * Adds the banner view to the layout with this id and loads an ad into it.
	 */
	public void setRootLayoutId(int rootLayoutId)
	{
		adView = new AdView(activity);
		adView.setId(adViewId);
		((ViewGroup) activity.findViewById(rootLayoutId)).addView(adView);
		adView.loadAd();
	}

	public void destroy()
	{
		if (adView != null)
		{
			((ViewGroup) adView.getParent()).removeView(adView);
			adView.destroy();
			adView = null;
		}
	}
}
