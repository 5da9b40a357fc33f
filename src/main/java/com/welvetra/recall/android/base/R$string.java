/*
 * Holds named int constants in the shape of Android's generated R string table, one per string
 * entry, for other code to refer to by field name. Most fields are set inline from literals, which
 * makes them compile-time constants that the Java compiler copies into every class that reads
 * them. The fifteen fields at the end are blank finals assigned in a static initializer instead,
 * so reads of those reach this class at run time and trigger its initialization. Nothing is
 * computed and nothing changes after initialization; every value is a fixed literal and the class
 * holds no other state.
 */
package com.welvetra.recall.android.base;

/**
 * Declared final so it cannot be subclassed; together with the private constructor at the bottom,
 * this leaves the class as a plain holder of static fields.
 */
public final class R$string {
    /**
     * Fields are sorted by name in ASCII order, so upper-case names such as these come before
     * every lower-case one. The values rise in that same order: ACCESS_FINE_LOCATION_desc is
     * 2131951616 and its title is one more, 2131951617. Because the literal values strictly
     * increase down the list, no two fields share a value.
     */
    public static final int ACCESS_FINE_LOCATION_desc = 2131951616;
    public static final int ACCESS_FINE_LOCATION_title = 2131951617;
    /**
     * Neighbouring fields are not always one apart. CAMERA_title is 2131951620 while the next
     * field, READ_CONTACTS_desc, is 2131951625, a step of five. Code should use the fields by name
     * and assume no arithmetic between them.
     */
    public static final int CAMERA_desc = 2131951618;
    /**
     * CAMERA_desc and CAMERA_desc2 are separate constants, 2131951618 and 2131951619, so each
     * names its own entry and one cannot stand in for the other.
     */
    public static final int CAMERA_desc2 = 2131951619;
    public static final int CAMERA_title = 2131951620;
    public static final int READ_CONTACTS_desc = 2131951625;
    public static final int READ_CONTACTS_title = 2131951626;
    public static final int READ_EXTERNAL_STORAGE_desc = 2131951627;
    public static final int READ_EXTERNAL_STORAGE_desc2 = 2131951628;
    public static final int READ_EXTERNAL_STORAGE_title = 2131951629;
    public static final int WRITE_EXTERNAL_STORAGE_desc = 2131951630;
    public static final int WRITE_EXTERNAL_STORAGE_desc2 = 2131951631;
    public static final int WRITE_EXTERNAL_STORAGE_title = 2131951632;
    /**
     * The abc_ fields run from 2131951633 to 2131951659 with no gaps: twenty-seven fields for
     * twenty-seven values, 2131951659 − 2131951633 + 1.
     */
    public static final int abc_action_bar_home_description = 2131951633;
    public static final int abc_action_bar_up_description = 2131951634;
    public static final int abc_action_menu_overflow_description = 2131951635;
    public static final int abc_action_mode_done = 2131951636;
    public static final int abc_activity_chooser_view_see_all = 2131951637;
    public static final int abc_activitychooserview_choose_application = 2131951638;
    public static final int abc_capital_off = 2131951639;
    public static final int abc_capital_on = 2131951640;
    public static final int abc_menu_alt_shortcut_label = 2131951641;
    public static final int abc_menu_ctrl_shortcut_label = 2131951642;
    public static final int abc_menu_delete_shortcut_label = 2131951643;
    public static final int abc_menu_enter_shortcut_label = 2131951644;
    public static final int abc_menu_function_shortcut_label = 2131951645;
    public static final int abc_menu_meta_shortcut_label = 2131951646;
    public static final int abc_menu_shift_shortcut_label = 2131951647;
    public static final int abc_menu_space_shortcut_label = 2131951648;
    public static final int abc_menu_sym_shortcut_label = 2131951649;
    public static final int abc_prepend_shortcut_label = 2131951650;
    public static final int abc_search_hint = 2131951651;
    public static final int abc_searchview_description_clear = 2131951652;
    public static final int abc_searchview_description_query = 2131951653;
    public static final int abc_searchview_description_search = 2131951654;
    public static final int abc_searchview_description_submit = 2131951655;
    public static final int abc_searchview_description_voice = 2131951656;
    public static final int abc_shareactionprovider_share_with = 2131951657;
    public static final int abc_shareactionprovider_share_with_application = 2131951658;
    public static final int abc_toolbar_collapse_description = 2131951659;
    /**
     * The sequence jumps here by twenty-one, from 2131951659 to 2131951680, which shows again that
     * only the name order, not the spacing, carries over into the values.
     */
    public static final int agree_and_continue = 2131951680;
    public static final int all_right = 2131951708;
    public static final int and_conjunction = 2131951717;
    public static final int appbar_scrolling_view_behavior = 2131951721;
    public static final int bottom_sheet_behavior = 2131951764;
    public static final int bottomsheet_action_collapse = 2131951765;
    public static final int bottomsheet_action_expand = 2131951766;
    public static final int bottomsheet_action_expand_halfway = 2131951767;
    public static final int bottomsheet_drag_handle_clicked = 2131951768;
    public static final int bottomsheet_drag_handle_content_description = 2131951769;
    /**
     * The seven call_notification_ fields are consecutive, 2131951829 through 2131951835, in the
     * same name order as the fields.
     */
    public static final int call_notification_answer_action = 2131951829;
    public static final int call_notification_answer_video_action = 2131951830;
    public static final int call_notification_decline_action = 2131951831;
    public static final int call_notification_hang_up_action = 2131951832;
    public static final int call_notification_incoming_text = 2131951833;
    public static final int call_notification_ongoing_text = 2131951834;
    public static final int call_notification_screening_text = 2131951835;
    public static final int cancel = 2131951839;
    public static final int character_counter_content_description = 2131951844;
    public static final int character_counter_overflowed_content_description = 2131951845;
    public static final int character_counter_pattern = 2131951846;
    public static final int clear_text_end_icon_content_description = 2131951858;
    public static final int disagree = 2131951953;
    /**
     * The fields assigned in the static block below, 2131951994 through 2131952005, fall between
     * error_icon_content_description (2131951981) and exposed_dropdown_menu_content_description
     * (2131952011). That is where their experience_ names sort, so the name-to-value order holds
     * across both ways of assigning.
     */
    public static final int error_a11y_label = 2131951978;
    public static final int error_icon_content_description = 2131951981;
    public static final int exposed_dropdown_menu_content_description = 2131952011;
    public static final int fab_transformation_scrim_behavior = 2131952012;
    public static final int fab_transformation_sheet_behavior = 2131952013;
    public static final int get_play_credential_failed = 2131952067;
    public static final int hide_bottom_view_on_scroll_behavior = 2131952115;
    public static final int icon_content_description = 2131952133;
    public static final int item_view_role_description = 2131952155;
    public static final int loadmore_state_fail = 2131952173;
    public static final int loadmore_state_loading = 2131952174;
    public static final int loadmore_state_no_more = 2131952175;
    public static final int m3_exceed_max_badge_text_suffix = 2131952188;
    public static final int m3_ref_typeface_brand_medium = 2131952189;
    public static final int m3_ref_typeface_brand_regular = 2131952190;
    public static final int m3_ref_typeface_plain_medium = 2131952191;
    public static final int m3_ref_typeface_plain_regular = 2131952192;
    public static final int m3_sys_motion_easing_emphasized = 2131952193;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131952194;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131952195;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2131952196;
    public static final int m3_sys_motion_easing_legacy = 2131952197;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2131952198;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2131952199;
    public static final int m3_sys_motion_easing_linear = 2131952200;
    public static final int m3_sys_motion_easing_standard = 2131952201;
    public static final int m3_sys_motion_easing_standard_accelerate = 2131952202;
    public static final int m3_sys_motion_easing_standard_decelerate = 2131952203;
    public static final int material_clock_display_divider = 2131952207;
    public static final int material_clock_toggle_content_description = 2131952208;
    public static final int material_hour_24h_suffix = 2131952209;
    public static final int material_hour_selection = 2131952210;
    public static final int material_hour_suffix = 2131952211;
    public static final int material_minute_selection = 2131952212;
    public static final int material_minute_suffix = 2131952213;
    public static final int material_motion_easing_accelerated = 2131952214;
    public static final int material_motion_easing_decelerated = 2131952215;
    public static final int material_motion_easing_emphasized = 2131952216;
    public static final int material_motion_easing_linear = 2131952217;
    public static final int material_motion_easing_standard = 2131952218;
    public static final int material_slider_range_end = 2131952219;
    public static final int material_slider_range_start = 2131952220;
    /**
     * As with every field here, only an int is stored. The text behind each entry is not in this
     * class, and a field name says nothing checked about its content.
     */
    public static final int material_slider_value = 2131952221;
    public static final int material_timepicker_am = 2131952222;
    public static final int material_timepicker_clock_mode_description = 2131952223;
    public static final int material_timepicker_hour = 2131952224;
    public static final int material_timepicker_minute = 2131952225;
    public static final int material_timepicker_pm = 2131952226;
    public static final int material_timepicker_select_time = 2131952227;
    public static final int material_timepicker_text_input_mode_description = 2131952228;
    /**
     * member_exited (2131952267) and msg_time_yesterday (2131952309) sit alone between the
     * material_ and mtrl_ runs, with gaps on both sides.
     */
    public static final int member_exited = 2131952267;
    public static final int msg_time_yesterday = 2131952309;
    /**
     * The mtrl_ fields form one unbroken run, 2131952310 through 2131952371: sixty-two fields for
     * sixty-two values.
     */
    public static final int mtrl_badge_numberless_content_description = 2131952310;
    public static final int mtrl_checkbox_button_icon_path_checked = 2131952311;
    public static final int mtrl_checkbox_button_icon_path_group_name = 2131952312;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2131952313;
    public static final int mtrl_checkbox_button_icon_path_name = 2131952314;
    public static final int mtrl_checkbox_button_path_checked = 2131952315;
    public static final int mtrl_checkbox_button_path_group_name = 2131952316;
    public static final int mtrl_checkbox_button_path_name = 2131952317;
    public static final int mtrl_checkbox_button_path_unchecked = 2131952318;
    public static final int mtrl_checkbox_state_description_checked = 2131952319;
    public static final int mtrl_checkbox_state_description_indeterminate = 2131952320;
    public static final int mtrl_checkbox_state_description_unchecked = 2131952321;
    public static final int mtrl_chip_close_icon_content_description = 2131952322;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131952323;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131952324;
    public static final int mtrl_picker_a11y_next_month = 2131952325;
    public static final int mtrl_picker_a11y_prev_month = 2131952326;
    public static final int mtrl_picker_announce_current_range_selection = 2131952327;
    public static final int mtrl_picker_announce_current_selection = 2131952328;
    public static final int mtrl_picker_announce_current_selection_none = 2131952329;
    public static final int mtrl_picker_cancel = 2131952330;
    public static final int mtrl_picker_confirm = 2131952331;
    public static final int mtrl_picker_date_header_selected = 2131952332;
    public static final int mtrl_picker_date_header_title = 2131952333;
    public static final int mtrl_picker_date_header_unselected = 2131952334;
    public static final int mtrl_picker_day_of_week_column_header = 2131952335;
    public static final int mtrl_picker_end_date_description = 2131952336;
    public static final int mtrl_picker_invalid_format = 2131952337;
    public static final int mtrl_picker_invalid_format_example = 2131952338;
    public static final int mtrl_picker_invalid_format_use = 2131952339;
    public static final int mtrl_picker_invalid_range = 2131952340;
    public static final int mtrl_picker_navigate_to_current_year_description = 2131952341;
    public static final int mtrl_picker_navigate_to_year_description = 2131952342;
    public static final int mtrl_picker_out_of_range = 2131952343;
    public static final int mtrl_picker_range_header_only_end_selected = 2131952344;
    public static final int mtrl_picker_range_header_only_start_selected = 2131952345;
    public static final int mtrl_picker_range_header_selected = 2131952346;
    public static final int mtrl_picker_range_header_title = 2131952347;
    public static final int mtrl_picker_range_header_unselected = 2131952348;
    public static final int mtrl_picker_save = 2131952349;
    public static final int mtrl_picker_start_date_description = 2131952350;
    public static final int mtrl_picker_text_input_date_hint = 2131952351;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131952352;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131952353;
    public static final int mtrl_picker_text_input_day_abbr = 2131952354;
    public static final int mtrl_picker_text_input_month_abbr = 2131952355;
    public static final int mtrl_picker_text_input_year_abbr = 2131952356;
    public static final int mtrl_picker_today_description = 2131952357;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131952358;
    public static final int mtrl_picker_toggle_to_day_selection = 2131952359;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131952360;
    public static final int mtrl_picker_toggle_to_year_selection = 2131952361;
    public static final int mtrl_switch_thumb_group_name = 2131952362;
    public static final int mtrl_switch_thumb_path_checked = 2131952363;
    public static final int mtrl_switch_thumb_path_morphing = 2131952364;
    public static final int mtrl_switch_thumb_path_name = 2131952365;
    public static final int mtrl_switch_thumb_path_pressed = 2131952366;
    public static final int mtrl_switch_thumb_path_unchecked = 2131952367;
    public static final int mtrl_switch_track_decoration_path = 2131952368;
    public static final int mtrl_switch_track_path = 2131952369;
    public static final int mtrl_timepicker_cancel = 2131952370;
    public static final int mtrl_timepicker_confirm = 2131952371;
    public static final int password_toggle_content_description = 2131952421;
    public static final int path_password_eye = 2131952422;
    public static final int path_password_eye_mask_strike_through = 2131952423;
    public static final int path_password_eye_mask_visible = 2131952424;
    public static final int path_password_strike_through = 2131952425;
    /**
     * privacy_policy, read_and_agree, user_protocol and welcome_to_use are scattered by name
     * rather than kept together, so their values are far apart: 2131952465, 2131952480, 2131952843
     * and 2131952871.
     */
    public static final int privacy_policy = 2131952465;
    public static final int read_and_agree = 2131952480;
    public static final int save = 2131952537;
    public static final int search_menu_title = 2131952547;
    public static final int searchbar_scrolling_view_behavior = 2131952548;
    public static final int searchview_clear_text_content_description = 2131952549;
    public static final int searchview_navigation_content_description = 2131952550;
    public static final int side_sheet_accessibility_pane_title = 2131952568;
    public static final int side_sheet_behavior = 2131952569;
    public static final int status_bar_notification_info_overflow = 2131952708;
    public static final int sure = 2131952767;
    public static final int tip = 2131952794;
    public static final int user_protocol = 2131952843;
    /**
     * At 2131952871 this is the largest value of any field, inline or set in the static block,
     * whose highest value is 2131952801.
     */
    public static final int welcome_to_use = 2131952871;

    // Assigned in the static block so they are not compile-time constants
    public static final int experience_stage_core_detection;
    /**
     * Since these are blank finals, the compiler requires each to be assigned exactly once in the
     * static block before the block ends. They are not constant expressions, so they cannot serve
     * as switch case labels or annotation element values, as the inline fields can. Callers read
     * them from this class at run time, so a changed value here reaches callers without
     * recompiling them.
     */
    public static final int experience_stage_has_someone;
    public static final int experience_stage_initial;
    public static final int experience_stage_leave_bed;
    public static final int experience_stage_lying_down;
    public static final int experience_stage_meditation;
    public static final int experience_stage_meditation_begin;
    public static final int experience_stage_meditation_end;
    public static final int experience_stage_no_snooze;
    public static final int experience_stage_sleep_assisting;
    public static final int experience_stage_snooze;
    public static final int experience_stage_wake_up;

    /**
     * These three slot into the name order too. share_image, at 2131952559, falls between
     * searchview_navigation_content_description (2131952550) and
     * side_sheet_accessibility_pane_title (2131952568).
     */
    public static final int share_image;
    public static final int to_expand_hint;
    public static final int to_shrink_hint;

    static {
        // The block runs once, when the class is first initialized, and that happens on the first
        // read of any field assigned here. Reading only the inline literal fields never triggers
        // it, because the compiler replaces those reads with the values themselves.
        experience_stage_core_detection = 2131951994;
        experience_stage_has_someone = 2131951995;
        experience_stage_initial = 2131951996;
        experience_stage_leave_bed = 2131951997;
        experience_stage_lying_down = 2131951998;
        experience_stage_meditation = 2131951999;
        experience_stage_meditation_begin = 2131952000;
        experience_stage_meditation_end = 2131952001;
        experience_stage_no_snooze = 2131952002;
        experience_stage_sleep_assisting = 2131952003;
        experience_stage_snooze = 2131952004;
        experience_stage_wake_up = 2131952005;
        // to_expand_hint and to_shrink_hint are adjacent, 2131952800 and 2131952801. They come
        // right after tip (2131952794) and before user_protocol (2131952843).
        share_image = 2131952559;
        to_expand_hint = 2131952800;
        to_shrink_hint = 2131952801;
    }

    /**
     * Private and empty, so no instance can be created outside the class, and none is created
     * inside it either; every field is read through the class.
     */
    private R$string() {}
}
