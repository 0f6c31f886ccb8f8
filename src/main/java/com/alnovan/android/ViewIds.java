package com.alnovan.android;

/**
 * Identifiers of the views used in the layouts.
 */
public final class ViewIds {
	/**
	 * Literal values: unlike the R.id aliases below, these do not follow regenerated resources and
	 * must be kept in step with them by hand.
	 */
	public static final int abs__action_bar = 2131034146;
	public static final int abs__action_bar_container = 2131034145;
	public static final int abs__action_bar_subtitle = 2131034129;
	public static final int abs__action_bar_title = 2131034128;
	public static final int abs__action_context_bar = 2131034147;
	public static final int abs__action_menu_divider = 2131034124;
	public static final int abs__action_menu_presenter = 2131034125;
	public static final int abs__action_mode_bar = 2131034150;
	public static final int abs__action_mode_bar_stub = 2131034149;
	public static final int abs__action_mode_close_button = 2131034132;
	public static final int abs__activity_chooser_view_content = 2131034133;
	public static final int abs__checkbox = 2131034142;
	public static final int abs__content = 2131034141;
	public static final int abs__default_activity_button = 2131034136;
	public static final int abs__expand_activities_button = 2131034134;
	public static final int abs__home = 2131034122;
	public static final int abs__icon = 2131034138;
	public static final int abs__image = 2131034135;
	public static final int abs__imageButton = 2131034130;
	public static final int abs__list_item = 2131034137;
	public static final int abs__progress_circular = 2131034126;
	public static final int abs__progress_horizontal = 2131034127;
	public static final int abs__radio = 2131034144;
	public static final int abs__search_badge = 2131034153;
	public static final int abs__search_bar = 2131034152;
	public static final int abs__search_button = 2131034154;
	public static final int abs__search_close_btn = 2131034159;
	public static final int abs__search_edit_frame = 2131034155;
	public static final int abs__search_go_btn = 2131034161;
	public static final int abs__search_mag_icon = 2131034156;
	public static final int abs__search_plate = 2131034157;
	public static final int abs__search_src_text = 2131034158;
	public static final int abs__search_voice_btn = 2131034162;
	public static final int abs__shortcut = 2131034143;
	public static final int abs__split_action_bar = 2131034148;
	public static final int abs__submit_area = 2131034160;
	public static final int abs__textButton = 2131034131;
	public static final int abs__title = 2131034139;
	public static final int abs__titleDivider = 2131034140;
	public static final int abs__up = 2131034123;
	public static final int edit_query = 2131034151;
	
	/**
	 * From here on each constant aliases the generated R.id value, so it follows resource changes
	 * without edits here.
	 */
	public static final int wrap_content = R.id.wrap_content;
	public static final int normal = R.id.normal;
	public static final int listMode = R.id.listMode;
	public static final int tabMode = R.id.tabMode;
	public static final int useLogo = R.id.useLogo;
	public static final int showHome = R.id.showHome;
	public static final int homeAsUp = R.id.homeAsUp;
	public static final int showTitle = R.id.showTitle;
	public static final int showCustom = R.id.showCustom;
	public static final int disableHome = R.id.disableHome;
	
	/**
	 * These menu item identifiers are the ones ActiveThermometerActivity.onOptionsItemSelected
	 * switches on (through R.id directly), so a renamed menu item needs both places changed.
	 */
	public static final int settings = R.id.settings;
	public static final int more_apps = R.id.more_apps;
	public static final int disclaimer = R.id.disclaimer;
	public static final int faq = R.id.faq;
	
	public static final int seek_bar_unit_right = R.id.seek_bar_unit_right;
	public static final int seek_bar_value = R.id.seek_bar_value;
	public static final int seek_bar_unit_left  = R.id.seek_bar_unit_left;
	public static final int seek_bar_container = R.id.seek_bar_container;
	
	public static final int min_value = R.id.min_value;
	public static final int value = R.id.value;
	public static final int max_value = R.id.max_value;
	public static final int seekbar = R.id.seekbar;
	
	/**
	 * These are the same ad view and root layout identifiers the activity passes to AdHelper in
	 * onCreate.
	 */
	public static final int ad_view = R.id.ad_view;
	public static final int ll_root = R.id.ll_root;
	
	public static final int item = R.id.item;
	
	public static final int rate_title = R.id.rate_title;
	public static final int rate_msg = R.id.rate_msg;
	public static final int rate_now = R.id.rate_now;
	public static final int rate_later = R.id.rate_later;
	
	public static final int tv_test = R.id.tv_test;
	
	/**
	 * The entry, image and note views pair with the list_preference entries, entryimages and
	 * entrynotes arrays in ContentResourceIds.
	 */
	public static final int entry = R.id.entry;
	public static final int entry_image = R.id.entry_image;
	public static final int entry_note = R.id.entry_note;
	
	public static final int selected_data_container = R.id.selected_data_container;
	public static final int selected_data_image = R.id.selected_data_image;
	public static final int selected_data = R.id.selected_data;
	public static final int selected_data_note = R.id.selected_data_note;
}
