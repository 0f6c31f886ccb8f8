/*
 * Stand-in for the ad network's banner view, which is not rebuilt: a plain placeholder marked as
 * an ad that loads nothing.
 */
package com.google.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView
{
	public AdView(Context context)
	{
		super(context);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.LTGRAY);
		setTextColor(Color.BLACK);
		setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
	}

	public void loadAd()
	{
	}

	public void destroy()
	{
	}
}
