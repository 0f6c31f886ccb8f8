/*
 * Exposes layout resource identifiers as int constants under readable names, each copied from the
 * generated R.layout field with the same name. Nothing is computed here; the class only lets other
 * code name a layout through it. Because each value is read from R, renaming or deleting a layout
 * in the resources breaks the build at the matching line instead of leaving a stale number.
 */
package com.alnovan.android;

/**
 * Identifiers of the layout files.
 */
public final class LayoutIds {
	/**
	 * Layouts whose names start with abs__ come first; keep their names exactly as the resource
	 * files name them, since each must match an R.layout field.
	 */
	public static final int abs__action_bar_home = R.layout.abs__action_bar_home;
	public static final int abs__action_bar_tab = R.layout.abs__action_bar_tab;
	public static final int abs__action_bar_tab_bar_view = R.layout.abs__action_bar_tab_bar_view;
	public static final int abs__action_bar_title_item = R.layout.abs__action_bar_title_item;
	public static final int abs__action_menu_item_layout = R.layout.abs__action_menu_item_layout;
	public static final int abs__action_menu_layout = R.layout.abs__action_menu_layout;
	public static final int abs__action_mode_bar = R.layout.abs__action_mode_bar;
	public static final int abs__action_mode_close_item = R.layout.abs__action_mode_close_item;
	public static final int abs__activity_chooser_view = R.layout.abs__activity_chooser_view;
	public static final int abs__activity_chooser_view_list_item = R.layout.abs__activity_chooser_view_list_item;
	public static final int abs__dialog_title_holo = R.layout.abs__dialog_title_holo;
	public static final int abs__list_menu_item_checkbox = R.layout.abs__list_menu_item_checkbox;
	public static final int abs__list_menu_item_icon = R.layout.abs__list_menu_item_icon;
	public static final int abs__list_menu_item_layout = R.layout.abs__list_menu_item_layout;
	public static final int abs__list_menu_item_radio = R.layout.abs__list_menu_item_radio;
	public static final int abs__popup_menu_item_layout = R.layout.abs__popup_menu_item_layout;
	public static final int abs__screen_action_bar = R.layout.abs__screen_action_bar;
	public static final int abs__screen_action_bar_overlay = R.layout.abs__screen_action_bar_overlay;
	public static final int abs__screen_simple = R.layout.abs__screen_simple;
	public static final int abs__screen_simple_overlay_action_mode = R.layout.abs__screen_simple_overlay_action_mode;
	public static final int abs__search_dropdown_item_icons_2line = R.layout.abs__search_dropdown_item_icons_2line;
	public static final int abs__search_view = R.layout.abs__search_view;
	public static final int abs__simple_dropdown_hint = R.layout.abs__simple_dropdown_hint;
	/**
	 * The app's own layouts follow, grouped loosely; the order has no effect on the values.
	 */
	public static final int activity_list_any = R.layout.activity_list_any;
	public static final int dialog_fragment_app_rater = R.layout.dialog_fragment_app_rater;
	public static final int list_item_any = R.layout.list_item_any;
	
	public static final int main = R.layout.main;
	
	/**
	 * Each preference_ layout gets its own constant; a new layout file needs a new line here
	 * before other code can reach it through this class.
	 */
	public static final int preference = R.layout.preference;
	public static final int preference_category = R.layout.preference_category;
	public static final int preference_endmarker = R.layout.preference_endmarker;
	public static final int preference_dialog_advanceselectlist_item = R.layout.preference_dialog_advanceselectlist_item;
	public static final int preference_seekbar = R.layout.preference_seekbar;
	
	public static final int preference_dialog_seekbar = R.layout.preference_dialog_seekbar;
	
	/**
	 * The sherlock_ spinner layouts end the list; like the rest, they mirror R.layout names one to
	 * one.
	 */
	public static final int sherlock_spinner_dropdown_item = R.layout.sherlock_spinner_dropdown_item;
	public static final int sherlock_spinner_item = R.layout.sherlock_spinner_item;
}
