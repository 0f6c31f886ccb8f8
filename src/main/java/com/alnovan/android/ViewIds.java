/*
 * Lists resource identifiers as int constants, each read from the generated R.id table. Constants
 * sit in groups of similar names, and the grouping carries no meaning for the values. Other code
 * can compare a clicked item's id or look up a view through these names. Removing an id from the
 * resources breaks compilation at its line here rather than leaving a wrong number.
 */
package com.alnovan.android;

/**
 * Identifiers of the views used in the layouts.
 */
public final class ViewIds {
	/**
	 * View identifiers of the action bar library's layouts.
	 */
	public static final int abs__action_bar = R.id.abs__action_bar;
	/**
	 * Each abs__ id must keep the exact resource name, or the R.id reference stops compiling.
	 */
	public static final int abs__action_bar_container = R.id.abs__action_bar_container;
	public static final int abs__action_bar_subtitle = R.id.abs__action_bar_subtitle;
	public static final int abs__action_bar_title = R.id.abs__action_bar_title;
	public static final int abs__action_context_bar = R.id.abs__action_context_bar;
	public static final int abs__action_menu_divider = R.id.abs__action_menu_divider;
	public static final int abs__action_menu_presenter = R.id.abs__action_menu_presenter;
	public static final int abs__action_mode_bar = R.id.abs__action_mode_bar;
	public static final int abs__action_mode_bar_stub = R.id.abs__action_mode_bar_stub;
	public static final int abs__action_mode_close_button = R.id.abs__action_mode_close_button;
	public static final int abs__activity_chooser_view_content = R.id.abs__activity_chooser_view_content;
	public static final int abs__checkbox = R.id.abs__checkbox;
	public static final int abs__content = R.id.abs__content;
	public static final int abs__default_activity_button = R.id.abs__default_activity_button;
	public static final int abs__expand_activities_button = R.id.abs__expand_activities_button;
	public static final int abs__home = R.id.abs__home;
	public static final int abs__icon = R.id.abs__icon;
	public static final int abs__image = R.id.abs__image;
	public static final int abs__imageButton = R.id.abs__imageButton;
	public static final int abs__list_item = R.id.abs__list_item;
	public static final int abs__progress_circular = R.id.abs__progress_circular;
	public static final int abs__progress_horizontal = R.id.abs__progress_horizontal;
	public static final int abs__radio = R.id.abs__radio;
	public static final int abs__search_badge = R.id.abs__search_badge;
	public static final int abs__search_bar = R.id.abs__search_bar;
	public static final int abs__search_button = R.id.abs__search_button;
	public static final int abs__search_close_btn = R.id.abs__search_close_btn;
	public static final int abs__search_edit_frame = R.id.abs__search_edit_frame;
	public static final int abs__search_go_btn = R.id.abs__search_go_btn;
	public static final int abs__search_mag_icon = R.id.abs__search_mag_icon;
	public static final int abs__search_plate = R.id.abs__search_plate;
	public static final int abs__search_src_text = R.id.abs__search_src_text;
	public static final int abs__search_voice_btn = R.id.abs__search_voice_btn;
	public static final int abs__shortcut = R.id.abs__shortcut;
	public static final int abs__split_action_bar = R.id.abs__split_action_bar;
	public static final int abs__submit_area = R.id.abs__submit_area;
	public static final int abs__textButton = R.id.abs__textButton;
	public static final int abs__title = R.id.abs__title;
	public static final int abs__titleDivider = R.id.abs__titleDivider;
	public static final int abs__up = R.id.abs__up;
	/**
	 * edit_query closes the abs__ group even though its name lacks the prefix.
	 */
	public static final int edit_query = R.id.edit_query;
	
	/**
	 * Each constant aliases the generated R.id value of the same name, so it follows resource
	 * changes without edits here.
	 */
	public static final int wrap_content = R.id.wrap_content;
	/**
	 * listMode through disableHome are copied one by one; nothing here combines them.
	 */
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
	 * Same names as the menu item ids that ActiveThermometerActivity's onOptionsItemSelected
	 * switches on: settings, faq, disclaimer and more_apps.
	 */
	public static final int settings = R.id.settings;
	public static final int more_apps = R.id.more_apps;
	public static final int disclaimer = R.id.disclaimer;
	public static final int faq = R.id.faq;
	
	/**
	 * Seek bar ids come in two groups: one for the unit and value labels, one for the minimum,
	 * value and maximum fields.
	 */
	public static final int seek_bar_unit_right = R.id.seek_bar_unit_right;
	public static final int seek_bar_value = R.id.seek_bar_value;
	public static final int seek_bar_unit_left  = R.id.seek_bar_unit_left;
	public static final int seek_bar_container = R.id.seek_bar_container;
	
	public static final int min_value = R.id.min_value;
	public static final int value = R.id.value;
	public static final int max_value = R.id.max_value;
	public static final int seekbar = R.id.seekbar;
	
	/**
	 * Same names as the ad view and root layout ids that ActiveThermometerActivity hands to
	 * AdHelper in onCreate.
	 */
	public static final int ad_view = R.id.ad_view;
	public static final int ll_root = R.id.ll_root;
	
	public static final int item = R.id.item;
	
	/**
	 * The four rate_ ids sit together, so a rename in one resource is easy to match here.
	 */
	public static final int rate_title = R.id.rate_title;
	public static final int rate_msg = R.id.rate_msg;
	public static final int rate_now = R.id.rate_now;
	public static final int rate_later = R.id.rate_later;
	
	public static final int tv_test = R.id.tv_test;
	
	/**
	 * The entry ids and the selected_data ids form separate groups; each line still mirrors
	 * exactly one R.id field.
	 */
	public static final int entry = R.id.entry;
	public static final int entry_image = R.id.entry_image;
	public static final int entry_note = R.id.entry_note;
	
	/**
	 * This is the last group; new ids can go anywhere, since order does not affect the values.
	 */
	public static final int selected_data_container = R.id.selected_data_container;
	public static final int selected_data_image = R.id.selected_data_image;
	public static final int selected_data = R.id.selected_data;
	public static final int selected_data_note = R.id.selected_data_note;
}
