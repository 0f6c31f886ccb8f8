/*
 * Reuses the FAQ list screen, listing the disclaimer string array instead.
 */
package com.alnovan.android.app;

import com.alnovan.android.ContentResourceIds;

/**
 * Lists the disclaimer.
 */
public class DisclaimerActivity extends FAQActivity
{
	@Override
	protected int getContentId()
	{
		return ContentResourceIds.disclaimer_content;
	}
}
