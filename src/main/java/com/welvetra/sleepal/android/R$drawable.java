/*
 * Maps each drawable resource name the app can use to a fixed int id, with one public static final
 * field per name, so Java code can refer to images, shapes, selectors and animations by name
 * instead of by number. Nothing is computed at run time: every value is a literal, the class holds
 * no state, has no methods and cannot be instantiated. Callers pass these ids to Android APIs that
 * take a drawable resource id, such as Context.getDrawable, ImageView.setImageResource or
 * View.setBackgroundResource, and those APIs resolve the id against the app's packaged resources.
 * The names run in sorted order and the ids rise by exactly one per name, so a field's position in
 * the list and its numeric value agree.
 */
package com.welvetra.sleepal.android;

/**
 * Declared final and given only a private constructor, so the type is never subclassed or
 * instantiated and serves purely as a namespace for the constants. Each field is a Java constant
 * variable because it is static final int with a literal initializer. The Java compiler therefore
 * copies the number into every class that reads the field, so a changed value reaches callers only
 * after they are recompiled. The same rule lets the fields serve as switch case labels; for
 * example, case ic_play compiles to the literal 0x7f0801ed.
 */
public final class R$drawable {
	
	/**
	 * The first id in the run is 0x7f080029 and the last is wake_up_times_warning at 0x7f080334,
	 * so the class holds 0x334 − 0x29 + 1 = 780 ids. Each id is one above the id before it. That
	 * proves no two fields share a value, so a reverse map from id to name is unambiguous. No
	 * value is zero and every value is positive as an int, so a caller can use 0 or a negative
	 * number to mean "no drawable chosen" without clashing with any entry here.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080029;
	/**
	 * An id is meaningful only together with this exact list. Because ids follow name order,
	 * adding or removing any name that sorts earlier shifts every later number by one. Anything
	 * kept outside the running process, such as a saved preference, a database row or a value sent
	 * to another app, should therefore hold the field name and not the int.
	 */
	public static final int abc_action_bar_item_background_material = 0x7f08002a;
	public static final int abc_btn_borderless_material = 0x7f08002b;
	/**
	 * The sort compares names character by character, and a name that is a prefix of another comes
	 * first. That is why abc_btn_check_material (0x7f08002c) sits directly before
	 * abc_btn_check_material_anim (0x7f08002d).
	 */
	public static final int abc_btn_check_material = 0x7f08002c;
	public static final int abc_btn_check_material_anim = 0x7f08002d;
	/**
	 * Frame-style suffixes here are zero-padded to equal width (_000, _015), so string order and
	 * numeric order agree and _000 gets the lower id, 0x7f08002e against 0x7f08002f. The unpadded
	 * ic_suggestion_ names further down do not behave this way.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08002e;
	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08002f;
	public static final int abc_btn_colored_material = 0x7f080030;
	public static final int abc_btn_default_mtrl_shape = 0x7f080031;
	public static final int abc_btn_radio_material = 0x7f080032;
	public static final int abc_btn_radio_material_anim = 0x7f080033;
	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080034;
	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080035;
	/**
	 * Same padded-suffix pattern with five digits: _00001 (0x7f080036) precedes _00012
	 * (0x7f080037) both as text and as a number.
	 */
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080036;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080037;
	public static final int abc_cab_background_internal_bg = 0x7f080038;
	public static final int abc_cab_background_top_material = 0x7f080039;
	public static final int abc_cab_background_top_mtrl_alpha = 0x7f08003a;
	public static final int abc_control_background_material = 0x7f08003b;
	public static final int abc_dialog_material_background = 0x7f08003c;
	public static final int abc_edit_text_material = 0x7f08003d;
	public static final int abc_ic_ab_back_material = 0x7f08003e;
	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08003f;
	public static final int abc_ic_clear_material = 0x7f080040;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080041;
	public static final int abc_ic_go_search_api_material = 0x7f080042;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080043;
	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080044;
	public static final int abc_ic_menu_overflow_material = 0x7f080045;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080046;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080047;
	public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080048;
	public static final int abc_ic_search_api_material = 0x7f080049;
	public static final int abc_ic_voice_search_api_material = 0x7f08004a;
	/**
	 * Dark and light variants that differ only in their final word sort next to each other. For
	 * example, abc_item_background_holo_dark is 0x7f08004b and abc_item_background_holo_light is
	 * 0x7f08004c, and the list_pressed, list_selector_background_transition,
	 * list_selector_disabled and list_selector pairs below repeat the pattern.
	 */
	public static final int abc_item_background_holo_dark = 0x7f08004b;
	public static final int abc_item_background_holo_light = 0x7f08004c;
	public static final int abc_list_divider_material = 0x7f08004d;
	public static final int abc_list_divider_mtrl_alpha = 0x7f08004e;
	public static final int abc_list_focused_holo = 0x7f08004f;
	public static final int abc_list_longpressed_holo = 0x7f080050;
	public static final int abc_list_pressed_holo_dark = 0x7f080051;
	public static final int abc_list_pressed_holo_light = 0x7f080052;
	public static final int abc_list_selector_background_transition_holo_dark = 0x7f080053;
	public static final int abc_list_selector_background_transition_holo_light = 0x7f080054;
	public static final int abc_list_selector_disabled_holo_dark = 0x7f080055;
	public static final int abc_list_selector_disabled_holo_light = 0x7f080056;
	public static final int abc_list_selector_holo_dark = 0x7f080057;
	public static final int abc_list_selector_holo_light = 0x7f080058;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080059;
	public static final int abc_popup_background_mtrl_mult = 0x7f08005a;
	public static final int abc_ratingbar_indicator_material = 0x7f08005b;
	public static final int abc_ratingbar_material = 0x7f08005c;
	public static final int abc_ratingbar_small_material = 0x7f08005d;
	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08005e;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08005f;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080060;
	public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080061;
	public static final int abc_scrubber_track_mtrl_alpha = 0x7f080062;
	public static final int abc_seekbar_thumb_material = 0x7f080063;
	public static final int abc_seekbar_tick_mark_material = 0x7f080064;
	public static final int abc_seekbar_track_material = 0x7f080065;
	public static final int abc_spinner_mtrl_am_alpha = 0x7f080066;
	public static final int abc_spinner_textfield_background_material = 0x7f080067;
	public static final int abc_star_black_48dp = 0x7f080068;
	public static final int abc_star_half_black_48dp = 0x7f080069;
	public static final int abc_switch_thumb_material = 0x7f08006a;
	public static final int abc_switch_track_mtrl_alpha = 0x7f08006b;
	public static final int abc_tab_indicator_material = 0x7f08006c;
	public static final int abc_tab_indicator_mtrl_alpha = 0x7f08006d;
	public static final int abc_text_cursor_material = 0x7f08006e;
	public static final int abc_text_select_handle_left_mtrl = 0x7f08006f;
	public static final int abc_text_select_handle_middle_mtrl = 0x7f080070;
	public static final int abc_text_select_handle_right_mtrl = 0x7f080071;
	public static final int abc_textfield_activated_mtrl_alpha = 0x7f080072;
	public static final int abc_textfield_default_mtrl_alpha = 0x7f080073;
	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080074;
	public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080075;
	public static final int abc_textfield_search_material = 0x7f080076;
	public static final int abc_vector_test = 0x7f080077;
	/**
	 * Five drawables share the ai_chat_ prefix: two bubble backgrounds, one for the assistant role
	 * and one for the user role, plus code block, input and send button backgrounds. Because the
	 * bubbles are separate ids, code that styles a message must choose one by role; there is no
	 * single id that switches on its own.
	 */
	public static final int ai_chat_bubble_assistant = 0x7f080078;
	public static final int ai_chat_bubble_user = 0x7f080079;
	public static final int ai_chat_code_block_bg = 0x7f08007a;
	public static final int ai_chat_input_bg = 0x7f08007b;
	public static final int ai_chat_send_btn_bg = 0x7f08007c;
	/**
	 * The family runs app_dialog_bg, app_dialog_bg_bottom2, app_dialog_bg_top, then
	 * app_dialog_bg_top2 to app_dialog_bg_top5. The trailing digits are part of each name, not an
	 * index, and no field app_dialog_bg_top1 exists. Always select one of these by its field and
	 * never by adding an offset to app_dialog_bg_top.
	 */
	public static final int app_dialog_bg = 0x7f08007d;
	public static final int app_dialog_bg_bottom2 = 0x7f08007e;
	public static final int app_dialog_bg_top = 0x7f08007f;
	public static final int app_dialog_bg_top2 = 0x7f080080;
	public static final int app_dialog_bg_top3 = 0x7f080081;
	public static final int app_dialog_bg_top4 = 0x7f080082;
	public static final int app_dialog_bg_top5 = 0x7f080083;
	public static final int arrow_back = 0x7f080084;
	public static final int arrow_right = 0x7f080085;
	public static final int avd_hide_password = 0x7f080086;
	public static final int avd_show_password = 0x7f080087;
	/**
	 * Adjacent pair: checked 0x7f080088, unchecked 0x7f080089. The same checked/unchecked naming
	 * appears for ten categories: awake, core, deep, left_side, other, out_of_bed, prone, rem,
	 * right_side and supine. The ten match the ten checkbox_selector_ names one to one. Since
	 * other names sort between the pairs, their ids are not evenly spaced, so refer to each state
	 * by its field.
	 */
	public static final int awake_checked = 0x7f080088;
	public static final int awake_unchecked = 0x7f080089;
	public static final int back = 0x7f08008a;
	/**
	 * Only lateral and supine have bar_*_background entries. The circle_ posture set further down
	 * adds an other_posture form, so code drawing all postures cannot rely on one shared naming
	 * pattern across both sets.
	 */
	public static final int bar_lateral_background = 0x7f08008b;
	public static final int bar_supine_background = 0x7f08008c;
	public static final int bg_ai_header_btn = 0x7f08008d;
	public static final int bg_alarm_menu_mask = 0x7f08008e;
	/**
	 * Eight ambient sounds appear twice, with a bg_ prefix here and an ic_ prefix from
	 * ic_ambient_sound_birdsongs2 onward, using the same eight suffixes: birdsongs2, brown_noise,
	 * campfire, pink_noise, rain, thunderstorm, water and white_noise. In this list the ic_ id is
	 * always 0xf0 (240) above its bg_ partner; for example, rain is 0x7f080093 against 0x7f080183.
	 * That gap depends on how many names sort in between, so mapping one to the other must go
	 * through the fields.
	 */
	public static final int bg_ambient_sound_birdsongs2 = 0x7f08008f;
	public static final int bg_ambient_sound_brown_noise = 0x7f080090;
	public static final int bg_ambient_sound_campfire = 0x7f080091;
	public static final int bg_ambient_sound_pink_noise = 0x7f080092;
	public static final int bg_ambient_sound_rain = 0x7f080093;
	public static final int bg_ambient_sound_thunderstorm = 0x7f080094;
	public static final int bg_ambient_sound_water = 0x7f080095;
	public static final int bg_ambient_sound_white_noise = 0x7f080096;
	public static final int bg_auto_sleep_top_illu = 0x7f080097;
	public static final int bg_awakening_insight_entry = 0x7f080098;
	public static final int bg_awakening_insight_tag = 0x7f080099;
	public static final int bg_beta_badge = 0x7f08009a;
	public static final int bg_breathing_advice = 0x7f08009b;
	public static final int bg_bubble_high = 0x7f08009c;
	public static final int bg_bubble_low = 0x7f08009d;
	public static final int bg_button_white = 0x7f08009e;
	public static final int bg_card_container = 0x7f08009f;
	/**
	 * This is a worked case of character-by-character order. bg_card_grey10 (0x7f0800a0) comes
	 * before bg_card_grey10_r16 because it is a prefix of it. Next, bg_card_grey10_r16 comes
	 * before bg_card_grey1_r16 (0x7f0800a2) because at the seventh character of the suffix '0'
	 * (0x30) is lower than '_' (0x5F). Finally, bg_card_grey32_r16 follows at 0x7f0800a3.
	 */
	public static final int bg_card_grey10 = 0x7f0800a0;
	public static final int bg_card_grey10_r16 = 0x7f0800a1;
	public static final int bg_card_grey1_r16 = 0x7f0800a2;
	public static final int bg_card_grey32_r16 = 0x7f0800a3;
	public static final int bg_color_spectrum = 0x7f0800a4;
	public static final int bg_color_temperature = 0x7f0800a5;
	public static final int bg_comment_input = 0x7f0800a6;
	/**
	 * Selection state is expressed as a second drawable here rather than a state list. Code that
	 * toggles a day button must swap between bg_day_button and bg_day_button_selected itself. The
	 * bg_device_, bg_timer_, bg_trend_toggle_ and bg_wake_type_ pairs below follow the same
	 * selected/unselected split.
	 */
	public static final int bg_day_button = 0x7f0800a7;
	public static final int bg_day_button_selected = 0x7f0800a8;
	public static final int bg_device_selected = 0x7f0800a9;
	public static final int bg_device_unselected = 0x7f0800aa;
	public static final int bg_dialog_awakening = 0x7f0800ab;
	public static final int bg_dialog_grey31_r16 = 0x7f0800ac;
	public static final int bg_dialog_loading_easy_photos = 0x7f0800ad;
	public static final int bg_edittext = 0x7f0800ae;
	public static final int bg_fair = 0x7f0800af;
	public static final int bg_feedback_authorize_btn_primary = 0x7f0800b0;
	public static final int bg_feedback_authorize_btn_secondary = 0x7f0800b1;
	public static final int bg_feedback_authorize_sheet = 0x7f0800b2;
	public static final int bg_feedback_btn_primary = 0x7f0800b3;
	public static final int bg_feedback_card = 0x7f0800b4;
	public static final int bg_feedback_chip = 0x7f0800b5;
	public static final int bg_feedback_image = 0x7f0800b6;
	public static final int bg_feedback_image_add = 0x7f0800b7;
	public static final int bg_force_wake_top_illu = 0x7f0800b8;
	public static final int bg_heart = 0x7f0800b9;
	public static final int bg_high = 0x7f0800ba;
	public static final int bg_home_sleepal_space = 0x7f0800bb;
	public static final int bg_home_sleepal_space_button = 0x7f0800bc;
	public static final int bg_home_sleepal_space_left_shade = 0x7f0800bd;
	public static final int bg_illuminance_selected = 0x7f0800be;
	public static final int bg_linked_breathing = 0x7f0800bf;
	/**
	 * The login agreement check mark uses separate checked and unchecked backgrounds. These sit
	 * alongside login_agreement_checkbox_selector and ic_login_agreement_check, which sort
	 * elsewhere (0x7f080253 and 0x7f0801d4). All four are distinct ids, so replacing one does not
	 * change the others.
	 */
	public static final int bg_login_agreement_checkbox_checked = 0x7f0800c0;
	public static final int bg_login_agreement_checkbox_unchecked = 0x7f0800c1;
	/**
	 * The matter ids form two groups. The bg_matter_ backgrounds here cover cert button normal and
	 * selected states plus a popup with its button and card. A separate ic_matter_ icon set starts
	 * at 0x7f0801d8. The two groups are far apart in the list because bg_ and ic_ sort separately.
	 */
	public static final int bg_matter_cert_btn_normal = 0x7f0800c2;
	public static final int bg_matter_cert_btn_selected = 0x7f0800c3;
	public static final int bg_matter_popup = 0x7f0800c4;
	public static final int bg_matter_popup_button = 0x7f0800c5;
	public static final int bg_matter_popup_card = 0x7f0800c6;
	/**
	 * bg_membership_ holds eleven backgrounds for badges, buttons, panels, input, dialog and page
	 * gradient. The related membership_status_ icons and membership_unlock_lock sort much later,
	 * from 0x7f08026e. Any code building a membership screen draws on both ranges.
	 */
	public static final int bg_membership_badge = 0x7f0800c7;
	public static final int bg_membership_close_button = 0x7f0800c8;
	public static final int bg_membership_dark_panel = 0x7f0800c9;
	public static final int bg_membership_dialog = 0x7f0800ca;
	public static final int bg_membership_input = 0x7f0800cb;
	public static final int bg_membership_lock_panel = 0x7f0800cc;
	public static final int bg_membership_page_gradient = 0x7f0800cd;
	public static final int bg_membership_primary_button = 0x7f0800ce;
	public static final int bg_membership_redeem_row = 0x7f0800cf;
	public static final int bg_membership_secondary_button = 0x7f0800d0;
	public static final int bg_membership_unlock_pill = 0x7f0800d1;
	public static final int bg_movement_card_app = 0x7f0800d2;
	public static final int bg_my_top_gradient = 0x7f0800d3;
	public static final int bg_new_version = 0x7f0800d4;
	public static final int bg_normal = 0x7f0800d5;
	/**
	 * Pure mode has three chip colors here: blue, green and purple. Related ids are
	 * ic_pure_mode_disabled_sleep_report, _smart_alarm and _smart_sensing, plus
	 * ic_home_light_pure_mode and light_pure_mode. Each is its own id with no shared base value.
	 */
	public static final int bg_pure_mode_chip_blue = 0x7f0800d6;
	public static final int bg_pure_mode_chip_green = 0x7f0800d7;
	public static final int bg_pure_mode_chip_purple = 0x7f0800d8;
	public static final int bg_respiration = 0x7f0800d9;
	public static final int bg_result_card = 0x7f0800da;
	public static final int bg_result_close_btn = 0x7f0800db;
	public static final int bg_result_gradient_left = 0x7f0800dc;
	public static final int bg_result_kv = 0x7f0800dd;
	/**
	 * The result screen has one status dot per vital sign, breath and heart. The bg_result_ family
	 * also includes a card, a close button, a left gradient and a kv background.
	 */
	public static final int bg_result_status_dot_breath = 0x7f0800de;
	public static final int bg_result_status_dot_heart = 0x7f0800df;
	public static final int bg_rounded = 0x7f0800e0;
	public static final int bg_select_device_unselected = 0x7f0800e1;
	public static final int bg_send_button = 0x7f0800e2;
	public static final int bg_share_action_pill = 0x7f0800e3;
	public static final int bg_share_bottom_scrim = 0x7f0800e4;
	public static final int bg_share_close_circle = 0x7f0800e5;
	public static final int bg_side_sleep_tips = 0x7f0800e6;
	public static final int bg_sleep_auto_sleep_button = 0x7f0800e7;
	public static final int bg_sleep_capsule_start_btn = 0x7f0800e8;
	public static final int bg_sleep_fragment_top = 0x7f0800e9;
	public static final int bg_sleep_posture_card = 0x7f0800ea;
	public static final int bg_sleep_schedule_chip = 0x7f0800eb;
	public static final int bg_sleep_schedule_header = 0x7f0800ec;
	public static final int bg_sleep_schedule_stars = 0x7f0800ed;
	/**
	 * Three sleep tabs each have a background here (ambient_sound, breathing, story). Each also
	 * has a matching icon: ic_sleep_ambient_sound (0x7f080200), ic_sleep_breathing (0x7f080201)
	 * and ic_sleep_story (0x7f080217). The story icon is not adjacent to the other two because
	 * ic_sleep_ names such as brightness and capsule sort between them.
	 */
	public static final int bg_sleep_tab_ambient_sound = 0x7f0800ee;
	public static final int bg_sleep_tab_breathing = 0x7f0800ef;
	public static final int bg_sleep_tab_story = 0x7f0800f0;
	public static final int bg_sleep_top_gradient = 0x7f0800f1;
	public static final int bg_sleepal_privacy_dialog = 0x7f0800f2;
	public static final int bg_sleepal_privacy_primary_button = 0x7f0800f3;
	public static final int bg_state_insufficient_gradient = 0x7f0800f4;
	public static final int bg_state_monitoring_gradient = 0x7f0800f5;
	public static final int bg_status_normal = 0x7f0800f6;
	public static final int bg_tab_pill = 0x7f0800f7;
	public static final int bg_tab_selected = 0x7f0800f8;
	public static final int bg_time_range_card = 0x7f0800f9;
	public static final int bg_time_range_underline_icon = 0x7f0800fa;
	public static final int bg_time_range_underline_time = 0x7f0800fb;
	public static final int bg_timeline_dot = 0x7f0800fc;
	public static final int bg_timeline_line = 0x7f0800fd;
	public static final int bg_timer_selected = 0x7f0800fe;
	public static final int bg_timer_unselected = 0x7f0800ff;
	public static final int bg_top_hero_gradient = 0x7f080100;
	public static final int bg_trend_card = 0x7f080101;
	public static final int bg_trend_summary = 0x7f080102;
	public static final int bg_trend_toggle_container = 0x7f080103;
	/**
	 * The trend toggle uses three drawables: a container, plus a selected and an unselected
	 * segment. Switching segments means resetting the background of both the old and the new
	 * segment, since no single selector id covers both states.
	 */
	public static final int bg_trend_toggle_selected = 0x7f080104;
	public static final int bg_trend_toggle_unselected = 0x7f080105;
	/**
	 * The two bars are named for wake types awake and core. The bg_wake_type_selected and
	 * bg_wake_type_unselected pair follows at 0x7f080108 and 0x7f080109.
	 */
	public static final int bg_wake_type_bar_awake = 0x7f080106;
	public static final int bg_wake_type_bar_core = 0x7f080107;
	public static final int bg_wake_type_selected = 0x7f080108;
	public static final int bg_wake_type_unselected = 0x7f080109;
	/**
	 * The 2x2 widget has a day and a night background as separate ids. Its light toggle icons are
	 * ic_widget_light_off and ic_widget_light_on at 0x7f08023c and 0x7f08023d. Day or night is
	 * chosen by picking the field; nothing in this list derives one from the other.
	 */
	public static final int bg_widget_2x2_day = 0x7f08010a;
	public static final int bg_widget_2x2_night = 0x7f08010b;
	public static final int blue_noise = 0x7f08010c;
	/**
	 * The checkbox has static checked and unchecked drawables plus one animation for each
	 * direction. The radio buttons below mirror this with off, off_to_on, on and on_to_off. An
	 * animation name carries both end states, so the direction is fixed by which id is chosen.
	 */
	public static final int btn_checkbox_checked_mtrl = 0x7f08010d;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08010e;
	public static final int btn_checkbox_unchecked_mtrl = 0x7f08010f;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080110;
	public static final int btn_radio_off_mtrl = 0x7f080111;
	public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080112;
	public static final int btn_radio_on_mtrl = 0x7f080113;
	public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080114;
	public static final int button_play_background = 0x7f080115;
	public static final int button_stop_background = 0x7f080116;
	public static final int calibrating_button_bg = 0x7f080117;
	public static final int calibration_guide_1 = 0x7f080118;
	public static final int calibration_hint_bg = 0x7f080119;
	public static final int calibration_hint_success_bg = 0x7f08011a;
	public static final int calibration_hint_warning_bg = 0x7f08011b;
	public static final int calibration_person_outline = 0x7f08011c;
	/**
	 * The calibration result set covers width, height and angle alone, the pairs height_angle,
	 * width_angle and width_height, and combo, no_person and success. That is nine distinct ids.
	 * Names join the parts in sorted order, so height_angle exists but angle_height does not.
	 */
	public static final int calibration_result_angle = 0x7f08011d;
	public static final int calibration_result_combo = 0x7f08011e;
	public static final int calibration_result_height = 0x7f08011f;
	public static final int calibration_result_height_angle = 0x7f080120;
	public static final int calibration_result_no_person = 0x7f080121;
	public static final int calibration_result_success = 0x7f080122;
	public static final int calibration_result_width = 0x7f080123;
	public static final int calibration_result_width_angle = 0x7f080124;
	public static final int calibration_result_width_height = 0x7f080125;
	public static final int cancel_button_selector = 0x7f080126;
	/**
	 * There are ten selectors, one for each category that has a *_checked / *_unchecked pair:
	 * awake, core, deep, left_side, other, out_of_bed, prone, rem, right_side and supine. The
	 * selector ids run consecutively from 0x7f080127 to 0x7f080130.
	 */
	public static final int checkbox_selector_awake = 0x7f080127;
	public static final int checkbox_selector_core = 0x7f080128;
	public static final int checkbox_selector_deep = 0x7f080129;
	public static final int checkbox_selector_left_side = 0x7f08012a;
	public static final int checkbox_selector_other = 0x7f08012b;
	public static final int checkbox_selector_out_of_bed = 0x7f08012c;
	public static final int checkbox_selector_prone = 0x7f08012d;
	public static final int checkbox_selector_rem = 0x7f08012e;
	public static final int checkbox_selector_right_side = 0x7f08012f;
	public static final int checkbox_selector_supine = 0x7f080130;
	/**
	 * Five circle backgrounds, in sorted order double, general, good, not_good and single. Three
	 * of the suffixes (general, good, not_good) match the sleep evaluation names further down.
	 */
	public static final int circle_background_double = 0x7f080131;
	public static final int circle_background_general = 0x7f080132;
	public static final int circle_background_good = 0x7f080133;
	public static final int circle_background_not_good = 0x7f080134;
	public static final int circle_background_single = 0x7f080135;
	public static final int circle_lateral = 0x7f080136;
	public static final int circle_other_posture = 0x7f080137;
	public static final int circle_supine = 0x7f080138;
	public static final int close = 0x7f080139;
	public static final int color_option_selected_selector = 0x7f08013a;
	public static final int color_option_unselected_selector = 0x7f08013b;
	public static final int common_full_open_on_phone = 0x7f08013c;
	/**
	 * The sign-in button set has eighteen ids, from 0x7f08013d to 0x7f08014e. Icon and text
	 * buttons each have dark and light forms, each form has focused, normal and normal_background
	 * states, and each button type has one disabled form (2 × (2 × 4 + 1) = 18). Disabled has no
	 * dark or light split, so it sorts between the dark and light entries.
	 */
	public static final int common_google_signin_btn_icon_dark = 0x7f08013d;
	public static final int common_google_signin_btn_icon_dark_focused = 0x7f08013e;
	public static final int common_google_signin_btn_icon_dark_normal = 0x7f08013f;
	public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080140;
	public static final int common_google_signin_btn_icon_disabled = 0x7f080141;
	public static final int common_google_signin_btn_icon_light = 0x7f080142;
	public static final int common_google_signin_btn_icon_light_focused = 0x7f080143;
	public static final int common_google_signin_btn_icon_light_normal = 0x7f080144;
	public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080145;
	public static final int common_google_signin_btn_text_dark = 0x7f080146;
	public static final int common_google_signin_btn_text_dark_focused = 0x7f080147;
	public static final int common_google_signin_btn_text_dark_normal = 0x7f080148;
	public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080149;
	public static final int common_google_signin_btn_text_disabled = 0x7f08014a;
	public static final int common_google_signin_btn_text_light = 0x7f08014b;
	public static final int common_google_signin_btn_text_light_focused = 0x7f08014c;
	public static final int common_google_signin_btn_text_light_normal = 0x7f08014d;
	public static final int common_google_signin_btn_text_light_normal_background = 0x7f08014e;
	public static final int connection_failed = 0x7f08014f;
	public static final int connection_successful = 0x7f080150;
	public static final int core_checked = 0x7f080151;
	public static final int core_unchecked = 0x7f080152;
	public static final int cursor_white = 0x7f080153;
	public static final int deep_checked = 0x7f080154;
	public static final int deep_unchecked = 0x7f080155;
	public static final int delete_alarm = 0x7f080156;
	public static final int delete_bg_rounded = 0x7f080157;
	public static final int delete_button_selector = 0x7f080158;
	public static final int deleting_spinner = 0x7f080159;
	public static final int design_fab_background = 0x7f08015a;
	public static final int design_ic_visibility = 0x7f08015b;
	public static final int design_ic_visibility_off = 0x7f08015c;
	public static final int design_password_eye = 0x7f08015d;
	public static final int design_snackbar_background = 0x7f08015e;
	public static final int device_sleepal = 0x7f08015f;
	public static final int dialog_background = 0x7f080160;
	public static final int down = 0x7f080161;
	/**
	 * The two googleg_ ids are an 18 size in disabled and standard color forms. They are adjacent
	 * at 0x7f080162 and 0x7f080163.
	 */
	public static final int googleg_disabled_color_18 = 0x7f080162;
	public static final int googleg_standard_color_18 = 0x7f080163;
	/**
	 * Plain and _warning forms are not always adjacent. heart_rate is 0x7f080164 and
	 * heart_rate_warning is 0x7f080167, with heart_rate_variability (0x7f080165) and its warning
	 * (0x7f080166) sorted between them. This is because "heart_rate_v" sorts before
	 * "heart_rate_w". Look up the warning form by its field and never by adding one.
	 */
	public static final int heart_rate = 0x7f080164;
	public static final int heart_rate_variability = 0x7f080165;
	public static final int heart_rate_variability_warning = 0x7f080166;
	public static final int heart_rate_warning = 0x7f080167;
	public static final int home_date_collapse = 0x7f080168;
	public static final int home_date_expand = 0x7f080169;
	/**
	 * The home evaluation set has four states: general, good, not_evaluated and not_good. The
	 * sleep_evaluation_ set further down has only general, good and not_good. Code that maps an
	 * evaluation result to a drawable through both sets needs its own choice for not_evaluated on
	 * the second set.
	 */
	public static final int home_sleep_evaluation_general = 0x7f08016a;
	public static final int home_sleep_evaluation_good = 0x7f08016b;
	public static final int home_sleep_evaluation_not_evaluated = 0x7f08016c;
	public static final int home_sleep_evaluation_not_good = 0x7f08016d;
	public static final int ic_add = 0x7f08016e;
	public static final int ic_ai_analyzing = 0x7f08016f;
	public static final int ic_ai_close = 0x7f080170;
	public static final int ic_ai_complete = 0x7f080171;
	public static final int ic_ai_copy = 0x7f080172;
	public static final int ic_ai_delete = 0x7f080173;
	public static final int ic_ai_history = 0x7f080174;
	public static final int ic_ai_new_chat = 0x7f080175;
	public static final int ic_ai_send_disabled = 0x7f080176;
	public static final int ic_ai_send_enabled = 0x7f080177;
	public static final int ic_alarm = 0x7f080178;
	/**
	 * Alarm icons come in two groups. ic_alarm_menu_ covers alarm, force_wake and light_sleep, and
	 * ic_alarm_time_ covers figma, force_wake and wake_window. force_wake appears in both groups
	 * as different ids (0x7f08017a and 0x7f08017d).
	 */
	public static final int ic_alarm_menu_alarm = 0x7f080179;
	public static final int ic_alarm_menu_force_wake = 0x7f08017a;
	public static final int ic_alarm_menu_light_sleep = 0x7f08017b;
	public static final int ic_alarm_time_figma = 0x7f08017c;
	public static final int ic_alarm_time_force_wake = 0x7f08017d;
	public static final int ic_alarm_time_wake_window = 0x7f08017e;
	public static final int ic_ambient_sound_birdsongs2 = 0x7f08017f;
	public static final int ic_ambient_sound_brown_noise = 0x7f080180;
	public static final int ic_ambient_sound_campfire = 0x7f080181;
	public static final int ic_ambient_sound_pink_noise = 0x7f080182;
	public static final int ic_ambient_sound_rain = 0x7f080183;
	public static final int ic_ambient_sound_thunderstorm = 0x7f080184;
	public static final int ic_ambient_sound_water = 0x7f080185;
	public static final int ic_ambient_sound_white_noise = 0x7f080186;
	public static final int ic_arrow_back_black_24 = 0x7f080187;
	public static final int ic_arrow_back_white_child_photo = 0x7f080188;
	public static final int ic_arrow_down_24dp = 0x7f080189;
	public static final int ic_arrow_drop_down = 0x7f08018a;
	public static final int ic_arrow_right = 0x7f08018b;
	public static final int ic_auto_arrow_right = 0x7f08018c;
	public static final int ic_auto_sleep_off = 0x7f08018d;
	public static final int ic_auto_sleep_on = 0x7f08018e;
	public static final int ic_auto_sleep_time = 0x7f08018f;
	public static final int ic_auto_sleep_tips = 0x7f080190;
	public static final int ic_awakening_insight_arrow = 0x7f080191;
	public static final int ic_bed = 0x7f080192;
	public static final int ic_bed_selected = 0x7f080193;
	public static final int ic_bed_unselected = 0x7f080194;
	public static final int ic_bedroom_environment = 0x7f080195;
	public static final int ic_breathing = 0x7f080196;
	public static final int ic_breathing_article = 0x7f080197;
	public static final int ic_breathing_bars = 0x7f080198;
	public static final int ic_breathing_bg = 0x7f080199;
	public static final int ic_breathing_posture = 0x7f08019a;
	public static final int ic_breathing_snore = 0x7f08019b;
	public static final int ic_buble_arrow_high = 0x7f08019c;
	public static final int ic_buble_arrow_low = 0x7f08019d;
	/**
	 * Call icons come in answer, answer_video and decline forms, each with a _low variant. That
	 * makes six ids, from 0x7f08019e to 0x7f0801a3, and each _low form sorts right after its base
	 * form.
	 */
	public static final int ic_call_answer = 0x7f08019e;
	public static final int ic_call_answer_low = 0x7f08019f;
	public static final int ic_call_answer_video = 0x7f0801a0;
	public static final int ic_call_answer_video_low = 0x7f0801a1;
	public static final int ic_call_decline = 0x7f0801a2;
	public static final int ic_call_decline_low = 0x7f0801a3;
	public static final int ic_check = 0x7f0801a4;
	public static final int ic_check_blue = 0x7f0801a5;
	public static final int ic_chevron_down = 0x7f0801a6;
	public static final int ic_clear_black_24 = 0x7f0801a7;
	public static final int ic_clock_black_24dp = 0x7f0801a8;
	public static final int ic_close_ces = 0x7f0801a9;
	public static final int ic_close_red = 0x7f0801aa;
	public static final int ic_close_white = 0x7f0801ab;
	public static final int ic_detail = 0x7f0801ac;
	public static final int ic_device_selected = 0x7f0801ad;
	public static final int ic_device_type_device = 0x7f0801ae;
	public static final int ic_device_type_phone = 0x7f0801af;
	public static final int ic_device_unselected = 0x7f0801b0;
	public static final int ic_done_icon = 0x7f0801b1;
	public static final int ic_edit_small = 0x7f0801b2;
	public static final int ic_error = 0x7f0801b3;
	public static final int ic_error_icon = 0x7f0801b4;
	public static final int ic_exercise = 0x7f0801b5;
	public static final int ic_feedback_image_add = 0x7f0801b6;
	public static final int ic_feedback_image_remove = 0x7f0801b7;
	public static final int ic_health_onboarding_google_health = 0x7f0801b8;
	public static final int ic_health_onboarding_link = 0x7f0801b9;
	public static final int ic_health_onboarding_sleepal = 0x7f0801ba;
	public static final int ic_heart = 0x7f0801bb;
	public static final int ic_history = 0x7f0801bc;
	/**
	 * The four home environment readings are humidity, illuminance, noise and temperature. Each
	 * has a plain and a _warning icon, and each pair is adjacent; for example, humidity is
	 * 0x7f0801bd and its warning 0x7f0801be. ic_home_light, ic_home_light_pure_mode and
	 * ic_home_share_report sort between these pairs but have no warning form.
	 */
	public static final int ic_home_humidity = 0x7f0801bd;
	public static final int ic_home_humidity_warning = 0x7f0801be;
	public static final int ic_home_illuminance = 0x7f0801bf;
	public static final int ic_home_illuminance_warning = 0x7f0801c0;
	public static final int ic_home_light = 0x7f0801c1;
	public static final int ic_home_light_pure_mode = 0x7f0801c2;
	public static final int ic_home_noise = 0x7f0801c3;
	public static final int ic_home_noise_warning = 0x7f0801c4;
	public static final int ic_home_share_report = 0x7f0801c5;
	public static final int ic_home_temperature = 0x7f0801c6;
	public static final int ic_home_temperature_warning = 0x7f0801c7;
	public static final int ic_humidity = 0x7f0801c8;
	public static final int ic_illuminance = 0x7f0801c9;
	public static final int ic_info_circle = 0x7f0801ca;
	public static final int ic_keyboard_black_24dp = 0x7f0801cb;
	public static final int ic_launcher_background = 0x7f0801cc;
	public static final int ic_launcher_foreground = 0x7f0801cd;
	public static final int ic_light_bulb_bright = 0x7f0801ce;
	public static final int ic_light_bulb_dim = 0x7f0801cf;
	public static final int ic_light_off = 0x7f0801d0;
	public static final int ic_light_on = 0x7f0801d1;
	public static final int ic_light_sleep_alarm = 0x7f0801d2;
	public static final int ic_loading_arc = 0x7f0801d3;
	public static final int ic_login_agreement_check = 0x7f0801d4;
	/**
	 * The m3_chip and mtrl_chip ids are parallel check and close icons under two prefixes. Each id
	 * is separate, so the one used must match the prefix of the component that displays it.
	 */
	public static final int ic_m3_chip_check = 0x7f0801d5;
	public static final int ic_m3_chip_checked_circle = 0x7f0801d6;
	public static final int ic_m3_chip_close = 0x7f0801d7;
	public static final int ic_matter_alarm = 0x7f0801d8;
	public static final int ic_matter_entry_flow = 0x7f0801d9;
	public static final int ic_matter_nighttime = 0x7f0801da;
	public static final int ic_matter_occupancy = 0x7f0801db;
	public static final int ic_matter_sleep = 0x7f0801dc;
	public static final int ic_matter_sleep_aid = 0x7f0801dd;
	public static final int ic_matter_snooze = 0x7f0801de;
	public static final int ic_medical = 0x7f0801df;
	public static final int ic_meditation = 0x7f0801e0;
	public static final int ic_mtrl_checked_circle = 0x7f0801e1;
	public static final int ic_mtrl_chip_checked_black = 0x7f0801e2;
	public static final int ic_mtrl_chip_checked_circle = 0x7f0801e3;
	public static final int ic_mtrl_chip_close_circle = 0x7f0801e4;
	public static final int ic_network_selected_icon = 0x7f0801e5;
	public static final int ic_night_lie = 0x7f0801e6;
	public static final int ic_night_wake = 0x7f0801e7;
	public static final int ic_no_alcohol = 0x7f0801e8;
	public static final int ic_pause = 0x7f0801e9;
	public static final int ic_person_arrive = 0x7f0801ea;
	public static final int ic_person_leave = 0x7f0801eb;
	public static final int ic_placeholder = 0x7f0801ec;
	public static final int ic_play = 0x7f0801ed;
	public static final int ic_pure_mode_disabled_sleep_report = 0x7f0801ee;
	public static final int ic_pure_mode_disabled_smart_alarm = 0x7f0801ef;
	public static final int ic_pure_mode_disabled_smart_sensing = 0x7f0801f0;
	public static final int ic_respiration = 0x7f0801f1;
	public static final int ic_screen_brightness = 0x7f0801f2;
	public static final int ic_search_black_24 = 0x7f0801f3;
	public static final int ic_select_device_device = 0x7f0801f4;
	public static final int ic_select_device_phone = 0x7f0801f5;
	public static final int ic_send = 0x7f0801f6;
	public static final int ic_set_timer = 0x7f0801f7;
	public static final int ic_settings = 0x7f0801f8;
	public static final int ic_share_action_save = 0x7f0801f9;
	public static final int ic_share_action_share = 0x7f0801fa;
	public static final int ic_share_close = 0x7f0801fb;
	public static final int ic_share_watermark = 0x7f0801fc;
	public static final int ic_side_sleep = 0x7f0801fd;
	public static final int ic_side_sleep_tips = 0x7f0801fe;
	public static final int ic_single_person = 0x7f0801ff;
	public static final int ic_sleep_ambient_sound = 0x7f080200;
	public static final int ic_sleep_breathing = 0x7f080201;
	public static final int ic_sleep_brightness = 0x7f080202;
	public static final int ic_sleep_capsule_alarm = 0x7f080203;
	public static final int ic_sleep_capsule_bed = 0x7f080204;
	public static final int ic_sleep_capsule_close = 0x7f080205;
	public static final int ic_sleep_capsule_heart = 0x7f080206;
	public static final int ic_sleep_capsule_heart_large = 0x7f080207;
	public static final int ic_sleep_capsule_moon = 0x7f080208;
	public static final int ic_sleep_capsule_report = 0x7f080209;
	public static final int ic_sleep_capsule_respiration_large = 0x7f08020a;
	public static final int ic_sleep_monitoring_icon = 0x7f08020b;
	/**
	 * Five sleep position icons: lean_back, left, prone, right and supine. The checkbox categories
	 * use left_side and right_side, and ic_sleep_position_ uses left and right, so the two sets
	 * cannot be joined by sharing a suffix string.
	 */
	public static final int ic_sleep_position_lean_back = 0x7f08020c;
	public static final int ic_sleep_position_left = 0x7f08020d;
	public static final int ic_sleep_position_prone = 0x7f08020e;
	public static final int ic_sleep_position_right = 0x7f08020f;
	public static final int ic_sleep_position_supine = 0x7f080210;
	public static final int ic_sleep_routine_auto_sleep = 0x7f080211;
	public static final int ic_sleep_routine_force_wake = 0x7f080212;
	public static final int ic_sleep_routine_wake_window = 0x7f080213;
	public static final int ic_sleep_schedule_alarm = 0x7f080214;
	public static final int ic_sleep_schedule_auto_sleep = 0x7f080215;
	public static final int ic_sleep_schedule_more = 0x7f080216;
	public static final int ic_sleep_story = 0x7f080217;
	public static final int ic_sleep_volume = 0x7f080218;
	public static final int ic_snore_no_data = 0x7f080219;
	public static final int ic_stop = 0x7f08021a;
	/**
	 * The suggestion icons are numbered 1 to 24 without zero padding, so string order is 1, 10, 11
	 * … 19, 2, 20 … 24, 3 … 9. ic_suggestion_1 is 0x7f08021b, ic_suggestion_10 is 0x7f08021c and
	 * ic_suggestion_2 is 0x7f080226. Computing an id as ic_suggestion_1 + (n − 1) would return the
	 * wrong icon for every n from 2 to 24, so map numbers to fields explicitly or look each one up
	 * by name.
	 */
	public static final int ic_suggestion_1 = 0x7f08021b;
	public static final int ic_suggestion_10 = 0x7f08021c;
	public static final int ic_suggestion_11 = 0x7f08021d;
	public static final int ic_suggestion_12 = 0x7f08021e;
	public static final int ic_suggestion_13 = 0x7f08021f;
	public static final int ic_suggestion_14 = 0x7f080220;
	public static final int ic_suggestion_15 = 0x7f080221;
	public static final int ic_suggestion_16 = 0x7f080222;
	public static final int ic_suggestion_17 = 0x7f080223;
	public static final int ic_suggestion_18 = 0x7f080224;
	public static final int ic_suggestion_19 = 0x7f080225;
	public static final int ic_suggestion_2 = 0x7f080226;
	public static final int ic_suggestion_20 = 0x7f080227;
	public static final int ic_suggestion_21 = 0x7f080228;
	public static final int ic_suggestion_22 = 0x7f080229;
	public static final int ic_suggestion_23 = 0x7f08022a;
	public static final int ic_suggestion_24 = 0x7f08022b;
	public static final int ic_suggestion_3 = 0x7f08022c;
	public static final int ic_suggestion_4 = 0x7f08022d;
	public static final int ic_suggestion_5 = 0x7f08022e;
	public static final int ic_suggestion_6 = 0x7f08022f;
	public static final int ic_suggestion_7 = 0x7f080230;
	public static final int ic_suggestion_8 = 0x7f080231;
	public static final int ic_suggestion_9 = 0x7f080232;
	public static final int ic_sun_morning = 0x7f080233;
	public static final int ic_temperature = 0x7f080234;
	public static final int ic_time_range = 0x7f080235;
	public static final int ic_trend_arrow_left = 0x7f080236;
	public static final int ic_trend_arrow_right = 0x7f080237;
	public static final int ic_video_close = 0x7f080238;
	public static final int ic_video_pause = 0x7f080239;
	public static final int ic_video_play = 0x7f08023a;
	public static final int ic_warning_icon = 0x7f08023b;
	public static final int ic_widget_light_off = 0x7f08023c;
	public static final int ic_widget_light_on = 0x7f08023d;
	public static final int ic_wireless_network_icon = 0x7f08023e;
	public static final int indeterminate_static = 0x7f08023f;
	public static final int input_bg = 0x7f080240;
	public static final int input_bg2 = 0x7f080241;
	public static final int input_bg3 = 0x7f080242;
	public static final int input_field_background = 0x7f080243;
	/**
	 * Five ids share the jpush_ prefix: blue and grey button backgrounds, a cancel button
	 * background, a close icon and an interstitial background.
	 */
	public static final int jpush_btn_blue_bg = 0x7f080244;
	public static final int jpush_btn_grey_bg = 0x7f080245;
	public static final int jpush_cancel_btn_bg = 0x7f080246;
	public static final int jpush_close = 0x7f080247;
	public static final int jpush_interstitial_bg = 0x7f080248;
	public static final int left_side_checked = 0x7f080249;
	public static final int left_side_unchecked = 0x7f08024a;
	public static final int light = 0x7f08024b;
	public static final int light_off = 0x7f08024c;
	public static final int light_pure_mode = 0x7f08024d;
	public static final int light_ring = 0x7f08024e;
	public static final int light_ring_temperature = 0x7f08024f;
	public static final int loading_rotate_animation = 0x7f080250;
	public static final int loading_spinner = 0x7f080251;
	public static final int loading_spinner_icon = 0x7f080252;
	public static final int login_agreement_checkbox_selector = 0x7f080253;
	public static final int login_device = 0x7f080254;
	public static final int login_email = 0x7f080255;
	public static final int login_logo = 0x7f080256;
	public static final int logo_transparent = 0x7f080257;
	/**
	 * The m3_ entries are password eye icons (hide and show animations), a bottom sheet drag
	 * handle, a popup menu overlay, ripples and tab backgrounds and indicators. A separate mtrl_
	 * set follows from 0x7f08027e, and the two sets are distinct ids even where names overlap,
	 * such as the drag handles.
	 */
	public static final int m3_avd_hide_password = 0x7f080258;
	public static final int m3_avd_show_password = 0x7f080259;
	public static final int m3_bottom_sheet_drag_handle = 0x7f08025a;
	public static final int m3_password_eye = 0x7f08025b;
	public static final int m3_popupmenu_background_overlay = 0x7f08025c;
	public static final int m3_radiobutton_ripple = 0x7f08025d;
	public static final int m3_selection_control_ripple = 0x7f08025e;
	public static final int m3_tabs_background = 0x7f08025f;
	public static final int m3_tabs_line_indicator = 0x7f080260;
	public static final int m3_tabs_rounded_line_indicator = 0x7f080261;
	public static final int m3_tabs_transparent_background = 0x7f080262;
	public static final int marker_background = 0x7f080263;
	public static final int material_cursor_drawable = 0x7f080264;
	public static final int material_ic_calendar_black_24dp = 0x7f080265;
	public static final int material_ic_clear_black_24dp = 0x7f080266;
	public static final int material_ic_edit_black_24dp = 0x7f080267;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080268;
	public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080269;
	public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08026a;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08026b;
	public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08026c;
	public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08026d;
	public static final int membership_status_ai = 0x7f08026e;
	public static final int membership_status_arousal = 0x7f08026f;
	public static final int membership_status_card_bg = 0x7f080270;
	public static final int membership_status_check = 0x7f080271;
	public static final int membership_status_chevron = 0x7f080272;
	public static final int membership_status_close = 0x7f080273;
	public static final int membership_status_crown = 0x7f080274;
	public static final int membership_status_health = 0x7f080275;
	public static final int membership_status_posture = 0x7f080276;
	public static final int membership_status_redeem = 0x7f080277;
	public static final int membership_status_relax = 0x7f080278;
	public static final int membership_status_sleep_stage = 0x7f080279;
	public static final int membership_status_snore = 0x7f08027a;
	public static final int membership_status_trend = 0x7f08027b;
	public static final int membership_unlock_lock = 0x7f08027c;
	public static final int more = 0x7f08027d;
	public static final int mtrl_bottomsheet_drag_handle = 0x7f08027e;
	public static final int mtrl_checkbox_button = 0x7f08027f;
	/**
	 * The mtrl_checkbox_button_icon_ set covers every ordered pair of checked, unchecked and
	 * indeterminate. That is six transitions in sorted order, from checked_indeterminate
	 * (0x7f080282) to unchecked_indeterminate (0x7f080287). The first state in the name is the
	 * start state, so reversing a transition needs the other id.
	 */
	public static final int mtrl_checkbox_button_checked_unchecked = 0x7f080280;
	public static final int mtrl_checkbox_button_icon = 0x7f080281;
	public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080282;
	public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080283;
	public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080284;
	public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080285;
	public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080286;
	public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080287;
	public static final int mtrl_checkbox_button_unchecked_checked = 0x7f080288;
	public static final int mtrl_dialog_background = 0x7f080289;
	public static final int mtrl_dropdown_arrow = 0x7f08028a;
	public static final int mtrl_ic_arrow_drop_down = 0x7f08028b;
	public static final int mtrl_ic_arrow_drop_up = 0x7f08028c;
	public static final int mtrl_ic_cancel = 0x7f08028d;
	public static final int mtrl_ic_check_mark = 0x7f08028e;
	public static final int mtrl_ic_checkbox_checked = 0x7f08028f;
	public static final int mtrl_ic_checkbox_unchecked = 0x7f080290;
	public static final int mtrl_ic_error = 0x7f080291;
	public static final int mtrl_ic_indeterminate = 0x7f080292;
	public static final int mtrl_navigation_bar_item_background = 0x7f080293;
	public static final int mtrl_popupmenu_background = 0x7f080294;
	public static final int mtrl_popupmenu_background_overlay = 0x7f080295;
	/**
	 * The switch thumb set has the three states checked, pressed and unchecked, plus named
	 * two-state transitions such as checked_pressed and unchecked_checked. There are ten thumb
	 * ids, from 0x7f080296 to 0x7f08029f, followed by the track and track_decoration.
	 */
	public static final int mtrl_switch_thumb = 0x7f080296;
	public static final int mtrl_switch_thumb_checked = 0x7f080297;
	public static final int mtrl_switch_thumb_checked_pressed = 0x7f080298;
	public static final int mtrl_switch_thumb_checked_unchecked = 0x7f080299;
	public static final int mtrl_switch_thumb_pressed = 0x7f08029a;
	public static final int mtrl_switch_thumb_pressed_checked = 0x7f08029b;
	public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f08029c;
	public static final int mtrl_switch_thumb_unchecked = 0x7f08029d;
	public static final int mtrl_switch_thumb_unchecked_checked = 0x7f08029e;
	public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f08029f;
	public static final int mtrl_switch_track = 0x7f0802a0;
	public static final int mtrl_switch_track_decoration = 0x7f0802a1;
	public static final int mtrl_tabs_default_indicator = 0x7f0802a2;
	public static final int my_fragment_device = 0x7f0802a3;
	public static final int my_item_common_selector = 0x7f0802a4;
	public static final int navigation_empty_icon = 0x7f0802a5;
	/**
	 * Notification backgrounds come in normal and low forms, each with a pressed variant. There
	 * are also icon, template, tile and preview card backgrounds, and
	 * notify_panel_notification_icon_bg sorts separately at 0x7f0802b3.
	 */
	public static final int notification_action_background = 0x7f0802a6;
	public static final int notification_bg = 0x7f0802a7;
	public static final int notification_bg_low = 0x7f0802a8;
	public static final int notification_bg_low_normal = 0x7f0802a9;
	public static final int notification_bg_low_pressed = 0x7f0802aa;
	public static final int notification_bg_normal = 0x7f0802ab;
	public static final int notification_bg_normal_pressed = 0x7f0802ac;
	public static final int notification_icon_background = 0x7f0802ad;
	public static final int notification_oversize_large_icon_bg = 0x7f0802ae;
	public static final int notification_preview_card_background = 0x7f0802af;
	public static final int notification_template_icon_bg = 0x7f0802b0;
	public static final int notification_template_icon_low_bg = 0x7f0802b1;
	public static final int notification_tile_bg = 0x7f0802b2;
	public static final int notify_panel_notification_icon_bg = 0x7f0802b3;
	public static final int oqc_input_background = 0x7f0802b4;
	public static final int other_checked = 0x7f0802b5;
	public static final int other_unchecked = 0x7f0802b6;
	public static final int out_of_bed_checked = 0x7f0802b7;
	public static final int out_of_bed_unchecked = 0x7f0802b8;
	public static final int password_invisible = 0x7f0802b9;
	public static final int password_visible = 0x7f0802ba;
	public static final int permission_bluetooth = 0x7f0802bb;
	public static final int permission_camera = 0x7f0802bc;
	public static final int permission_wifi = 0x7f0802bd;
	public static final int personalized_analysis = 0x7f0802be;
	public static final int placement_button_selector = 0x7f0802bf;
	public static final int placement_button_selector_dialog = 0x7f0802c0;
	public static final int placement_device = 0x7f0802c1;
	public static final int placement_guide_2 = 0x7f0802c2;
	public static final int placement_guide_3 = 0x7f0802c3;
	public static final int placement_guide_4_bed = 0x7f0802c4;
	public static final int placement_video_cover_scrim = 0x7f0802c5;
	public static final int placement_video_play = 0x7f0802c6;
	public static final int player_pause = 0x7f0802c7;
	public static final int player_play = 0x7f0802c8;
	public static final int player_seekbar_bg = 0x7f0802c9;
	public static final int player_thumb = 0x7f0802ca;
	public static final int preference_list_divider_material = 0x7f0802cb;
	public static final int progress_bar_easy_photos = 0x7f0802cc;
	public static final int progress_connecting = 0x7f0802cd;
	public static final int progress_generating = 0x7f0802ce;
	public static final int progressbar_drawable = 0x7f0802cf;
	public static final int prone_checked = 0x7f0802d0;
	public static final int prone_unchecked = 0x7f0802d1;
	public static final int red_dot = 0x7f0802d2;
	public static final int refresh_icon = 0x7f0802d3;
	public static final int rem_checked = 0x7f0802d4;
	public static final int rem_unchecked = 0x7f0802d5;
	/**
	 * respiratory_rate (0x7f0802d6) and respiratory_rate_warning (0x7f0802d7) happen to be
	 * adjacent, unlike heart_rate. Don't rely on adjacency when picking the warning form.
	 */
	public static final int respiratory_rate = 0x7f0802d6;
	public static final int respiratory_rate_warning = 0x7f0802d7;
	public static final int right_side_checked = 0x7f0802d8;
	public static final int right_side_unchecked = 0x7f0802d9;
	public static final int scan_gradient_overlay = 0x7f0802da;
	public static final int seekbar_light_brightness_progress = 0x7f0802db;
	public static final int seekbar_screen_brightness_track = 0x7f0802dc;
	public static final int seekbar_sleep_track = 0x7f0802dd;
	public static final int seekbar_thumb = 0x7f0802de;
	public static final int seekbar_track = 0x7f0802df;
	public static final int seekbar_volume_progress = 0x7f0802e0;
	public static final int seekbar_volume_thumb = 0x7f0802e1;
	public static final int separator = 0x7f0802e2;
	public static final int setting_item_background = 0x7f0802e3;
	public static final int shape_circle_515169 = 0x7f0802e4;
	public static final int shape_circle_a9d8ff = 0x7f0802e5;
	public static final int shape_circle_white = 0x7f0802e6;
	public static final int shape_round_white_24 = 0x7f0802e7;
	public static final int skip_button_selector = 0x7f0802e8;
	/**
	 * Four sleep environment option backgrounds (brightness, humidity, noise, temperature) are
	 * followed by four sleep signs option backgrounds (awakening, heart_rate, hrv, respiratory).
	 * The sleep_evaluation_ entries sort between the two groups.
	 */
	public static final int sleep_environment_brightness_option_background = 0x7f0802e9;
	public static final int sleep_environment_humidity_option_background = 0x7f0802ea;
	public static final int sleep_environment_noise_option_background = 0x7f0802eb;
	public static final int sleep_environment_temperature_option_background = 0x7f0802ec;
	public static final int sleep_evaluation_general = 0x7f0802ed;
	public static final int sleep_evaluation_good = 0x7f0802ee;
	public static final int sleep_evaluation_not_good = 0x7f0802ef;
	public static final int sleep_signs_awakening_option_background = 0x7f0802f0;
	public static final int sleep_signs_heart_rate_option_background = 0x7f0802f1;
	public static final int sleep_signs_hrv_option_background = 0x7f0802f2;
	public static final int sleep_signs_respiratory_option_background = 0x7f0802f3;
	public static final int sleepal_device_image = 0x7f0802f4;
	public static final int snack_bg = 0x7f0802f5;
	/**
	 * The spinner dropdown uses separate backgrounds for a normal item and a selected item, and
	 * for a selected item that is first or last in the list. That makes four item ids, so code
	 * that marks a selection must also know the item's position to pick among three selected
	 * forms.
	 */
	public static final int spinner_background = 0x7f0802f6;
	public static final int spinner_dropdown_background = 0x7f0802f7;
	public static final int spinner_dropdown_item_background = 0x7f0802f8;
	public static final int spinner_dropdown_item_normal = 0x7f0802f9;
	public static final int spinner_dropdown_item_selected = 0x7f0802fa;
	public static final int spinner_first_dropdown_item_selected = 0x7f0802fb;
	public static final int spinner_last_dropdown_item_selected = 0x7f0802fc;
	public static final int splash = 0x7f0802fd;
	public static final int splash_logo = 0x7f0802fe;
	/**
	 * The numbers in submit_button_selector2 to submit_button_selector7 are part of each name. The
	 * unnumbered submit_button_selector (0x7f0802ff) comes first, then 2 at 0x7f080300, up to 7 at
	 * 0x7f080305. These ids are contiguous only because no other name sorts between them.
	 */
	public static final int submit_button_selector = 0x7f0802ff;
	public static final int submit_button_selector2 = 0x7f080300;
	public static final int submit_button_selector3 = 0x7f080301;
	public static final int submit_button_selector4 = 0x7f080302;
	public static final int submit_button_selector5 = 0x7f080303;
	public static final int submit_button_selector6 = 0x7f080304;
	public static final int submit_button_selector7 = 0x7f080305;
	public static final int suggestion_card_background = 0x7f080306;
	public static final int suggestion_text_background = 0x7f080307;
	public static final int supine_checked = 0x7f080308;
	public static final int supine_unchecked = 0x7f080309;
	public static final int sure_button_selector = 0x7f08030a;
	/**
	 * Order is switch_off, switch_off2, switch_on, switch_on2 (0x7f08030b to 0x7f08030e). The 2
	 * forms are separate drawables, not another state of the same switch, so each on/off pair has
	 * to be chosen together.
	 */
	public static final int switch_off = 0x7f08030b;
	public static final int switch_off2 = 0x7f08030c;
	public static final int switch_on = 0x7f08030d;
	public static final int switch_on2 = 0x7f08030e;
	/**
	 * Thumb and track each have plain, disabled or selected forms, a _with_disabled form and a
	 * roll_to_snooze form. The ten ids run from 0x7f08030f to 0x7f080318, all thumbs before all
	 * tracks.
	 */
	public static final int switch_thumb = 0x7f08030f;
	public static final int switch_thumb_disabled = 0x7f080310;
	public static final int switch_thumb_roll_to_snooze = 0x7f080311;
	public static final int switch_thumb_with_disabled = 0x7f080312;
	public static final int switch_track = 0x7f080313;
	public static final int switch_track_disabled_checked = 0x7f080314;
	public static final int switch_track_roll_to_snooze = 0x7f080315;
	public static final int switch_track_selected = 0x7f080316;
	public static final int switch_track_unselected = 0x7f080317;
	public static final int switch_track_with_disabled = 0x7f080318;
	/**
	 * Selected/unselected pairs exist for log, my, sleep and trend. Home has only a selected form,
	 * improve only an unselected form, and tab_ai_sparkle a single form. Code that builds a bottom
	 * tab's icon from a "selected" flag therefore needs its own mapping for home, improve and ai.
	 */
	public static final int tab_ai_sparkle = 0x7f080319;
	public static final int tab_home_selected = 0x7f08031a;
	public static final int tab_improve_unselected = 0x7f08031b;
	public static final int tab_log_selected = 0x7f08031c;
	public static final int tab_log_unselected = 0x7f08031d;
	public static final int tab_my_selected = 0x7f08031e;
	public static final int tab_my_unselected = 0x7f08031f;
	public static final int tab_sleep_selected = 0x7f080320;
	public static final int tab_sleep_unselected = 0x7f080321;
	public static final int tab_trend_selected = 0x7f080322;
	public static final int tab_trend_unselected = 0x7f080323;
	public static final int tag_blue_border_bg = 0x7f080324;
	public static final int test_level_drawable = 0x7f080325;
	public static final int toast_bg = 0x7f080326;
	public static final int tooltip_frame_dark = 0x7f080327;
	public static final int tooltip_frame_light = 0x7f080328;
	public static final int trend_description_dialog_close = 0x7f080329;
	/**
	 * Both trend_down_arrow and trend_up_arrow have a 2 variant, and uptrend is another, separate
	 * drawable. Its name does not share the trend_ prefix, so it sorts after all four arrows at
	 * 0x7f08032e.
	 */
	public static final int trend_down_arrow = 0x7f08032a;
	public static final int trend_down_arrow2 = 0x7f08032b;
	public static final int trend_up_arrow = 0x7f08032c;
	public static final int trend_up_arrow2 = 0x7f08032d;
	public static final int uptrend = 0x7f08032e;
	public static final int video_btn_circle = 0x7f08032f;
	public static final int video_player_bottom_scrim = 0x7f080330;
	public static final int video_player_seekbar_thumb = 0x7f080331;
	public static final int video_player_seekbar_track = 0x7f080332;
	/**
	 * wake_up_times and wake_up_times_warning end the list. Its last id, 0x7f080334, is the upper
	 * end of the 780-value range checked above.
	 */
	public static final int wake_up_times = 0x7f080333;
	public static final int wake_up_times_warning = 0x7f080334;
	
	/**
	 * The empty private constructor is the only constructor, so no code outside the class can
	 * create an instance. The fields are meant to be read statically.
	 */
	private R$drawable() {}
}
