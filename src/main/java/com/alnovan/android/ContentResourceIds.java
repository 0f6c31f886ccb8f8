package com.alnovan.android;

/**
 * Identifiers of the list preference and content resources.
 */
public final class ContentResourceIds {
	/**
	 * These identifiers are literal numbers, not R references, so they must be kept equal to the
	 * resource identifiers they name by hand.
	 */
	public static final int list_preference_entries = 2131492864;
	public static final int list_preference_entrynotes = 2131492866;
	public static final int list_preference_entryvalues = 2131492865;
	public static final int list_preference_entryimages = 2131492867;
	
	
	public static final int faq_content = 2131492868;
	public static final int disclaimer_content = 2131492869;
}
