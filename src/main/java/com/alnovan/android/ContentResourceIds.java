package com.alnovan.android;

/**
 * Identifiers of the list preference and content resources.
 */
public final class ContentResourceIds {
	/**
	 * Each constant aliases the generated R.array value of the same name.
	 */
	public static final int list_preference_entries = R.array.list_preference_entries;
	public static final int list_preference_entrynotes = R.array.list_preference_entrynotes;
	public static final int list_preference_entryvalues = R.array.list_preference_entryvalues;
	public static final int list_preference_entryimages = R.array.list_preference_entryimages;
	
	
	public static final int faq_content = R.array.faq_content;
	public static final int disclaimer_content = R.array.disclaimer_content;
}
