/*
 * Shows a string array as a list. onCreate inflates the list layout and hands every entry of the
 * array to an ArrayAdapter. Subclasses choose the array by overriding getContentId.
 */
package com.alnovan.android.app;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;
import com.alnovan.android.ContentResourceIds;
import com.alnovan.android.R;

/**
 * Lists the lines of a string array, the FAQ here.
 */
public class FAQActivity extends SherlockActivity
{
	/**
	 * The string array to list.
	 */
	protected int getContentId()
	{
		return ContentResourceIds.faq_content;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_any);
		ListView list = (ListView) findViewById(android.R.id.list);
		// Each row inflates list_item_any, and its string goes into the R.id.item text view.
		list.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item_any, R.id.item,
				getResources().getStringArray(getContentId())));
	}
}
