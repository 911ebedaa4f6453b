/*
 * Gives each layout name an int resource id as a compile-time constant, in alphabetical order with
 * values rising alongside the names; readers get the number inlined and see a new value only after
 * they are recompiled.
 */
package app.resources;

/**
 * Layout resource id constants, ordered by name.
 */
public final class LayoutIds {

	/**
	 * Starts a run of 28 names whose values climb by one, from 2131558400 here to 2131558427 on
	 * abc_tooltip.
	 */
	public static final int abc_action_bar_title_item = 2131558400;

	public static final int abc_action_bar_up_container = 2131558401;

	public static final int abc_action_menu_item_layout = 2131558402;

	public static final int abc_action_menu_layout = 2131558403;

	public static final int abc_action_mode_bar = 2131558404;

	public static final int abc_action_mode_close_item_material = 2131558405;

	public static final int abc_activity_chooser_view = 2131558406;

	public static final int abc_activity_chooser_view_list_item = 2131558407;

	public static final int abc_alert_dialog_button_bar_material = 2131558408;

	public static final int abc_alert_dialog_material = 2131558409;

	public static final int abc_alert_dialog_title_material = 2131558410;

	public static final int abc_cascading_menu_item_layout = 2131558411;

	public static final int abc_dialog_title_material = 2131558412;

	public static final int abc_expanded_menu_layout = 2131558413;

	public static final int abc_list_menu_item_checkbox = 2131558414;

	public static final int abc_list_menu_item_icon = 2131558415;

	public static final int abc_list_menu_item_layout = 2131558416;

	public static final int abc_list_menu_item_radio = 2131558417;

	public static final int abc_popup_menu_header_item_layout = 2131558418;

	public static final int abc_popup_menu_item_layout = 2131558419;

	public static final int abc_screen_content_include = 2131558420;

	public static final int abc_screen_simple = 2131558421;

	public static final int abc_screen_simple_overlay_action_mode = 2131558422;

	public static final int abc_screen_toolbar = 2131558423;

	public static final int abc_search_dropdown_item_icons_2line = 2131558424;

	public static final int abc_search_view = 2131558425;

	public static final int abc_select_dialog_material = 2131558426;

	public static final int abc_tooltip = 2131558427;

	/**
	 * After that run the values jump from 2131558427 to 2131558510 here and stay sparse
	 * afterwards: the notification fields pair up at 2131558674–675, 682–683 and 687–688, so none
	 * of them can be worked out from list position.
	 */
	public static final int custom_dialog = 2131558510;

	public static final int notification_action = 2131558674;

	public static final int notification_action_tombstone = 2131558675;

	public static final int notification_template_custom_big = 2131558682;

	public static final int notification_template_icon_group = 2131558683;

	public static final int notification_template_part_chronometer = 2131558687;

	public static final int notification_template_part_time = 2131558688;

	/**
	 * The three select_dialog fields are consecutive, 2131558700 to 2131558702.
	 * support_simple_spinner_dropdown_item then closes the class at 2131558731, the highest layout
	 * id and still below every string id.
	 */
	public static final int select_dialog_item_material = 2131558700;

	public static final int select_dialog_multichoice_material = 2131558701;

	public static final int select_dialog_singlechoice_material = 2131558702;

	public static final int support_simple_spinner_dropdown_item = 2131558731;
}
