package com.garleno.cloud;

/**
 * Holder of int constants sorted into nested groups. Each field is static final with a constant
 * initializer, so javac inlines the number at every use site. That makes the fields usable in
 * annotations and switch cases. It also means a value changed here reaches a caller only when that
 * caller is recompiled.
 */
public final class R2 {

    /**
     * Drawable constants run from 2446 to 2625 in steps of one, 180 entries in all. An entry's
     * position is its value minus 2446: abc_vector_test is 2548 - 2446 = 102, the 103rd entry.
     */
    public static final class drawable {
        /**
         * The first drawable sets the base value for the group. Changing it moves the whole range,
         * which must stay clear of the id range that starts at 3984.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2446;
        public static final int abc_action_bar_item_background_material = 2447;
        public static final int abc_btn_borderless_material = 2448;
        public static final int abc_btn_check_material = 2449;
        public static final int abc_btn_check_material_anim = 2450;
        /**
         * Within a shared prefix, digit suffixes sort by character, so _000 comes before _015 and
         * both follow the shorter base name.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 2451;
        public static final int abc_btn_check_to_on_mtrl_015 = 2452;
        public static final int abc_btn_colored_material = 2453;
        public static final int abc_btn_default_mtrl_shape = 2454;
        public static final int abc_btn_radio_material = 2455;
        public static final int abc_btn_radio_material_anim = 2456;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2457;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2458;
        public static final int abc_btn_rating_star_off_mtrl_alpha = 2459;
        public static final int abc_btn_rating_star_on_mtrl_alpha = 2460;
        /**
         * The zero-padded suffixes keep these two entries in numeric order under character
         * sorting: 00001 before 00012.
         */
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2461;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2462;
        public static final int abc_cab_background_internal_bg = 2463;
        public static final int abc_cab_background_top_material = 2464;
        public static final int abc_cab_background_top_mtrl_alpha = 2465;
        public static final int abc_control_background_material = 2466;
        public static final int abc_dialog_material_background = 2467;
        public static final int abc_dialog_material_background_dark = 2468;
        public static final int abc_dialog_material_background_light = 2469;
        public static final int abc_edit_text_material = 2470;
        public static final int abc_ic_ab_back_material = 2471;
        public static final int abc_ic_ab_back_mtrl_am_alpha = 2472;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2473;
        public static final int abc_ic_clear_material = 2474;
        public static final int abc_ic_clear_mtrl_alpha = 2475;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2476;
        public static final int abc_ic_go_search_api_material = 2477;
        public static final int abc_ic_go_search_api_mtrl_alpha = 2478;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2479;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2480;
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2481;
        public static final int abc_ic_menu_overflow_material = 2482;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2483;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2484;
        public static final int abc_ic_menu_share_mtrl_alpha = 2485;
        public static final int abc_ic_search_api_material = 2486;
        public static final int abc_ic_search_api_mtrl_alpha = 2487;
        public static final int abc_ic_star_black_16dp = 2488;
        public static final int abc_ic_star_black_36dp = 2489;
        public static final int abc_ic_star_black_48dp = 2490;
        public static final int abc_ic_star_half_black_16dp = 2491;
        public static final int abc_ic_star_half_black_36dp = 2492;
        public static final int abc_ic_star_half_black_48dp = 2493;
        public static final int abc_ic_voice_search_api_material = 2494;
        public static final int abc_ic_voice_search_api_mtrl_alpha = 2495;
        public static final int abc_item_background_holo_dark = 2496;
        public static final int abc_item_background_holo_light = 2497;
        public static final int abc_list_divider_material = 2498;
        public static final int abc_list_divider_mtrl_alpha = 2499;
        public static final int abc_list_focused_holo = 2500;
        public static final int abc_list_longpressed_holo = 2501;
        public static final int abc_list_pressed_holo_dark = 2502;
        public static final int abc_list_pressed_holo_light = 2503;
        public static final int abc_list_selector_background_transition_holo_dark = 2504;
        public static final int abc_list_selector_background_transition_holo_light = 2505;
        public static final int abc_list_selector_disabled_holo_dark = 2506;
        public static final int abc_list_selector_disabled_holo_light = 2507;
        public static final int abc_list_selector_holo_dark = 2508;
        public static final int abc_list_selector_holo_light = 2509;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2510;
        public static final int abc_popup_background_mtrl_mult = 2511;
        public static final int abc_ratingbar_full_material = 2512;
        public static final int abc_ratingbar_indicator_material = 2513;
        public static final int abc_ratingbar_material = 2514;
        public static final int abc_ratingbar_small_material = 2515;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2516;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2517;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2518;
        public static final int abc_scrubber_primary_mtrl_alpha = 2519;
        public static final int abc_scrubber_track_mtrl_alpha = 2520;
        public static final int abc_seekbar_thumb_material = 2521;
        public static final int abc_seekbar_tick_mark_material = 2522;
        public static final int abc_seekbar_track_material = 2523;
        public static final int abc_spinner_mtrl_am_alpha = 2524;
        public static final int abc_spinner_textfield_background_material = 2525;
        public static final int abc_star_black_48dp = 2526;
        public static final int abc_star_half_black_48dp = 2527;
        public static final int abc_switch_thumb_material = 2528;
        public static final int abc_switch_track_mtrl_alpha = 2529;
        public static final int abc_tab_indicator_material = 2530;
        public static final int abc_tab_indicator_mtrl_alpha = 2531;
        public static final int abc_text_cursor_material = 2532;
        public static final int abc_text_cursor_mtrl_alpha = 2533;
        public static final int abc_text_select_handle_left_mtrl = 2534;
        public static final int abc_text_select_handle_left_mtrl_dark = 2535;
        public static final int abc_text_select_handle_left_mtrl_light = 2536;
        public static final int abc_text_select_handle_middle_mtrl = 2537;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2538;
        public static final int abc_text_select_handle_middle_mtrl_light = 2539;
        public static final int abc_text_select_handle_right_mtrl = 2540;
        public static final int abc_text_select_handle_right_mtrl_dark = 2541;
        public static final int abc_text_select_handle_right_mtrl_light = 2542;
        public static final int abc_textfield_activated_mtrl_alpha = 2543;
        public static final int abc_textfield_default_mtrl_alpha = 2544;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2545;
        public static final int abc_textfield_search_default_mtrl_alpha = 2546;
        public static final int abc_textfield_search_material = 2547;
        public static final int abc_vector_test = 2548;
        public static final int add_lcgw_connect_ethernet = 2549;
        public static final int add_lcgw_connect_gateway = 2550;
        public static final int add_lcgw_power_on = 2551;
        public static final int add_sgw_connect_ethernet = 2552;
        public static final int add_sgw_connect_gateway = 2553;
        public static final int add_sgw_power_on = 2554;
        public static final int add_sgw_reset = 2555;
        public static final int arrow_right_selector = 2556;
        /**
         * The base name sorts ahead of its _1, _2 and _3 variants because a shorter prefix sorts
         * first. The suffixed entries take the next three values, 2558 to 2560.
         */
        public static final int avd_hide_password = 2557;
        public static final int avd_hide_password_1 = 2558;
        public static final int avd_hide_password_2 = 2559;
        public static final int avd_hide_password_3 = 2560;
        /**
         * Same layout as the hide group above: the base name at 2561, then variants 2562 to 2564.
         */
        public static final int avd_show_password = 2561;
        public static final int avd_show_password_1 = 2562;
        public static final int avd_show_password_2 = 2563;
        public static final int avd_show_password_3 = 2564;
        public static final int background_edittext_readonly = 2565;
        public static final int background_global_rule_edittext_readonly = 2566;
        public static final int background_selector = 2567;
        /**
         * Plain descriptive names fall into the same single sorted sequence as the prefixed ones.
         * No group is given its own block of values.
         */
        public static final int bangladesh = 2568;
        public static final int battery = 2569;
        public static final int blood_pressure_monitor = 2570;
        public static final int blood_pressure_monitor_black = 2571;
        public static final int brazil = 2572;
        public static final int btn_checkbox_checked_mtrl = 2573;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2574;
        public static final int btn_checkbox_unchecked_mtrl = 2575;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2576;
        public static final int btn_radio_off_mtrl = 2577;
        public static final int btn_radio_off_to_on_mtrl_animation = 2578;
        public static final int btn_radio_on_mtrl = 2579;
        public static final int btn_radio_on_to_off_mtrl_animation = 2580;
        public static final int button_accent = 2581;
        public static final int button_accent_background_selector = 2582;
        public static final int button_accent_pressed = 2583;
        public static final int button_accent_text = 2584;
        public static final int button_edit_background = 2585;
        public static final int button_trash_background = 2586;
        public static final int button_white = 2587;
        public static final int button_white_background_selector = 2588;
        public static final int button_white_pressed = 2589;
        public static final int button_white_text = 2590;
        public static final int camera_ir_button_background = 2591;
        public static final int camera_snapshot_button_background = 2592;
        public static final int chart_period_button_background_selector = 2593;
        public static final int chart_period_item = 2594;
        public static final int chart_period_item_pressed = 2595;
        public static final int china = 2596;
        public static final int circle = 2597;
        public static final int circle_drawable = 2598;
        public static final int circle_red = 2599;
        public static final int color_one = 2600;
        public static final int color_three = 2601;
        public static final int color_two = 2602;
        public static final int common_full_open_on_phone = 2603;
        /**
         * The common_google_signin_btn run fills 2604 to 2621. Its dark, disabled and light
         * variants sort alphabetically within each of the icon and text halves.
         */
        public static final int common_google_signin_btn_icon_dark = 2604;
        public static final int common_google_signin_btn_icon_dark_focused = 2605;
        public static final int common_google_signin_btn_icon_dark_normal = 2606;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2607;
        public static final int common_google_signin_btn_icon_disabled = 2608;
        public static final int common_google_signin_btn_icon_light = 2609;
        public static final int common_google_signin_btn_icon_light_focused = 2610;
        public static final int common_google_signin_btn_icon_light_normal = 2611;
        public static final int common_google_signin_btn_icon_light_normal_background = 2612;
        public static final int common_google_signin_btn_text_dark = 2613;
        public static final int common_google_signin_btn_text_dark_focused = 2614;
        public static final int common_google_signin_btn_text_dark_normal = 2615;
        public static final int common_google_signin_btn_text_dark_normal_background = 2616;
        public static final int common_google_signin_btn_text_disabled = 2617;
        public static final int common_google_signin_btn_text_light = 2618;
        public static final int common_google_signin_btn_text_light_focused = 2619;
        public static final int common_google_signin_btn_text_light_normal = 2620;
        public static final int common_google_signin_btn_text_light_normal_background = 2621;
        public static final int control_background_multi_material = 2622;
        public static final int custom_checkbox = 2623;
        public static final int custom_seekbar_thumb = 2624;
        /**
         * Last drawable: 2625 - 2446 = 179, the 180th entry. No value from 2626 to 3983 is used
         * anywhere in this class.
         */
        public static final int day_hour_view_background = 2625;
    }

    /**
     * Id constants run from 3984 to 4255 in steps of one, 272 entries in all: 4255 - 3984 + 1 =
     * 272. The same sorting and renumbering rule as in the drawable group applies.
     */
    public static final class id {
        /**
         * First id: its value is the group's base, so an entry's position is its value minus 3984.
         */
        public static final int search_mag_icon = 3984;
        public static final int search_plate = 3985;
        public static final int search_progress_bar = 3986;
        public static final int search_progress_bar_hint = 3987;
        public static final int search_src_text = 3988;
        public static final int search_voice_btn = 3989;
        public static final int second_key = 3990;
        public static final int second_message = 3991;
        public static final int seconds = 3992;
        public static final int seconds_space = 3993;
        public static final int section = 3994;
        public static final int section_image = 3995;
        public static final int section_switch = 3996;
        public static final int section_text = 3997;
        public static final int section_title_text = 3998;
        public static final int seek_bar_container = 3999;
        public static final int seek_bar_minus_icon = 4000;
        public static final int seek_bar_plus_icon = 4001;
        public static final int select_dialog_listview = 4002;
        public static final int select_room_text_view = 4003;
        public static final int select_wifi_message = 4004;
        public static final int selected = 4005;
        public static final int selected_image = 4006;
        public static final int selection_type = 4007;
        public static final int send_code_button = 4008;
        public static final int sensor_header_listview = 4009;
        public static final int sensors_container = 4010;
        public static final int sensors_divider = 4011;
        public static final int sensors_header = 4012;
        public static final int sensors_header_view = 4013;
        public static final int sensors_list = 4014;
        public static final int sensors_listview = 4015;
        public static final int sensors_section_header_view = 4016;
        public static final int separator = 4017;
        public static final int separator_seconds = 4018;
        public static final int session_delete_icon = 4019;
        public static final int session_name = 4020;
        public static final int session_time = 4021;
        public static final int sessions_item = 4022;
        public static final int sessions_list = 4023;
        public static final int seventh_key = 4024;
        public static final int share_app_button = 4025;
        public static final int share_bookmark_button = 4026;
        public static final int share_clipboard_button = 4027;
        public static final int share_contact_button = 4028;
        public static final int share_text_view = 4029;
        public static final int shortcut = 4030;
        /**
         * Mixed-case names still sort by character code. shortcut comes before showCustom because
         * r sorts before w at the fourth letter.
         */
        public static final int showCustom = 4031;
        public static final int showHome = 4032;
        public static final int showTitle = 4033;
        public static final int shutter_lift_item = 4034;
        public static final int shutter_tilt_item = 4035;
        public static final int sign_up_button = 4036;
        public static final int sin = 4037;
        public static final int sixth_key = 4038;
        public static final int skip_add_sensors = 4039;
        public static final int skip_button = 4040;
        public static final int skip_scan_button = 4041;
        public static final int skip_text_view = 4042;
        public static final int skip_textview = 4043;
        public static final int slave_devices_list = 4044;
        public static final int slide = 4045;
        public static final int sliding_tabs = 4046;
        /**
         * Uppercase letters sort before the underscore, so smallLabel (L) comes before
         * small_divider (_).
         */
        public static final int smallLabel = 4047;
        public static final int small_divider = 4048;
        public static final int small_icon = 4049;
        public static final int smart_plug_history_item = 4050;
        public static final int smart_plug_schedule_item = 4051;
        public static final int snackbar_action = 4052;
        public static final int snackbar_text = 4053;
        public static final int snap = 4054;
        public static final int snapshot = 4055;
        public static final int snippet_view = 4056;
        public static final int space_after_permit_join = 4057;
        public static final int spacer = 4058;
        public static final int special_effects_controller_view_tag = 4059;
        public static final int spline = 4060;
        public static final int split_action_bar = 4061;
        public static final int spread = 4062;
        public static final int spread_inside = 4063;
        public static final int square = 4064;
        public static final int src_atop = 4065;
        public static final int src_in = 4066;
        public static final int src_over = 4067;
        public static final int standard = 4068;
        public static final int start = 4069;
        /**
         * Same rule: startHorizontal, startToEnd and startVertical all precede start_button, since
         * every uppercase letter sorts before _.
         */
        public static final int startHorizontal = 4070;
        public static final int startToEnd = 4071;
        public static final int startVertical = 4072;
        public static final int start_button = 4073;
        public static final int start_time_container = 4074;
        public static final int start_time_label = 4075;
        public static final int start_time_textview = 4076;
        public static final int start_time_value = 4077;
        public static final int state_switch = 4078;
        public static final int staticLayout = 4079;
        public static final int staticPostLayout = 4080;
        public static final int status_bar_latest_event_content = 4081;
        public static final int status_view = 4082;
        public static final int stepper = 4083;
        public static final int stop = 4084;
        public static final int stretch = 4085;
        public static final int submenuarrow = 4086;
        public static final int submit_area = 4087;
        public static final int success_hint = 4088;
        public static final int success_qrcode_scan_next_button = 4089;
        public static final int success_text = 4090;
        public static final int swipe_refresh_layout = 4091;
        public static final int switch_off_commands_section_container = 4092;
        public static final int switch_on_commands_section_container = 4093;
        public static final int sync_container = 4094;
        public static final int sync_time_text_view = 4095;
        public static final int systolic_pressure = 4096;
        public static final int systolic_pressure_label = 4097;
        public static final int systolic_pressure_units = 4098;
        /**
         * tabMode comes before tabs because uppercase M sorts before lowercase s.
         */
        public static final int tabMode = 4099;
        public static final int tabs = 4100;
        public static final int tag_accessibility_actions = 4101;
        public static final int tag_accessibility_clickable_spans = 4102;
        public static final int tag_accessibility_heading = 4103;
        public static final int tag_accessibility_pane_title = 4104;
        public static final int tag_on_apply_window_listener = 4105;
        public static final int tag_on_receive_content_listener = 4106;
        public static final int tag_on_receive_content_mime_types = 4107;
        public static final int tag_screen_reader_focusable = 4108;
        public static final int tag_state_description = 4109;
        public static final int tag_transition_group = 4110;
        public static final int tag_unhandled_key_event_manager = 4111;
        public static final int tag_unhandled_key_listeners = 4112;
        public static final int tag_window_insets_animation_callback = 4113;
        public static final int target_key_placeholder = 4114;
        public static final int target_section_container = 4115;
        public static final int temp_keys = 4116;
        public static final int temp_label = 4117;
        public static final int temp_value = 4118;
        public static final int temperature_additional_value_item = 4119;
        public static final int temperature_seek_bar = 4120;
        public static final int temperature_units_item = 4121;
        public static final int template_container = 4122;
        public static final int template_name_text = 4123;
        public static final int test_button = 4124;
        public static final int test_checkbox_android_button_tint = 4125;
        public static final int test_checkbox_app_button_tint = 4126;
        public static final int test_radiobutton_android_button_tint = 4127;
        public static final int test_radiobutton_app_button_tint = 4128;
        /**
         * This run shows the full character order, digits before uppercase before underscore
         * before lowercase. That gives text, text2, textSpacerNoButtons, textView, then
         * text_input_*, then textinput_*.
         */
        public static final int text = 4129;
        public static final int text2 = 4130;
        public static final int textSpacerNoButtons = 4131;
        public static final int textSpacerNoTitle = 4132;
        public static final int textView = 4133;
        public static final int text_input_end_icon = 4134;
        public static final int text_input_error_icon = 4135;
        public static final int text_input_password_toggle = 4136;
        public static final int text_input_start_icon = 4137;
        public static final int text_view_button = 4138;
        /**
         * textinput_* follows text_view_button because lowercase i sorts after the underscore at
         * the fifth position.
         */
        public static final int textinput_counter = 4139;
        public static final int textinput_error = 4140;
        public static final int textinput_helper_text = 4141;
        public static final int textinput_placeholder = 4142;
        public static final int textinput_prefix_text = 4143;
        public static final int textinput_suffix_text = 4144;
        public static final int textview_empty = 4145;
        public static final int textview_locations_empty = 4146;
        public static final int textview_metrics_empty = 4147;
        public static final int textview_notifications_empty = 4148;
        public static final int textview_rules_empty = 4149;
        public static final int textview_scenes_empty = 4150;
        public static final int textview_sync_label = 4151;
        public static final int textview_sync_time = 4152;
        public static final int thermostat_cool_setpoint_item = 4153;
        public static final int thermostat_fan_mode_item = 4154;
        public static final int thermostat_heat_setpoint_item = 4155;
        public static final int thermostat_history_item = 4156;
        public static final int thermostat_schedule_item = 4157;
        public static final int thermostat_system_mode_item = 4158;
        public static final int third_key = 4159;
        public static final int third_message = 4160;
        public static final int time = 4161;
        public static final int time_display = 4162;
        public static final int time_display_background = 4163;
        public static final int time_picker = 4164;
        public static final int time_picker_dialog = 4165;
        public static final int time_picker_header = 4166;
        public static final int time_search_text = 4167;
        public static final int time_text_view = 4168;
        public static final int timestamp = 4169;
        public static final int title = 4170;
        public static final int titleDividerNoCustom = 4171;
        public static final int title_template = 4172;
        public static final int title_text_view = 4173;
        public static final int title_textview = 4174;
        public static final int to_value_textview = 4175;
        public static final int toolbar = 4176;
        public static final int toolbar_container = 4177;
        public static final int top = 4178;
        public static final int topPanel = 4179;
        public static final int touch_outside = 4180;
        public static final int transition_current_scene = 4181;
        public static final int transition_layout_save = 4182;
        public static final int transition_position = 4183;
        public static final int transition_scene_layoutid_cache = 4184;
        public static final int transition_transform = 4185;
        public static final int trash_can = 4186;
        public static final int triangle = 4187;
        public static final int troubleshoot_text_view = 4188;
        public static final int try_again_button = 4189;
        public static final int type_text_view = 4190;
        public static final int types_list = 4191;
        public static final int types_listview = 4192;
        public static final int types_section_container = 4193;
        /**
         * Short single-word ids like unchecked, up and wrap sit in the same sequence as longer
         * view names. Their values follow their sorted position, not any grouping by kind.
         */
        public static final int unchecked = 4194;
        public static final int underline = 4195;
        public static final int uniform = 4196;
        public static final int unlabeled = 4197;
        public static final int unpressed = 4198;
        public static final int up = 4199;
        public static final int useLogo = 4200;
        public static final int use_manual_code_button = 4201;
        public static final int value_textview = 4202;
        public static final int variables_container = 4203;
        public static final int variables_container_with_dividers = 4204;
        public static final int video_loading_error_textview = 4205;
        public static final int video_loading_textview = 4206;
        public static final int video_playback_icon = 4207;
        public static final int video_stream_view = 4208;
        public static final int video_view = 4209;
        public static final int video_viewflipper = 4210;
        public static final int view_offset_helper = 4211;
        public static final int view_tree_lifecycle_owner = 4212;
        public static final int view_tree_saved_state_registry_owner = 4213;
        public static final int view_tree_view_model_store_owner = 4214;
        public static final int viewfinder_view = 4215;
        public static final int viewpager = 4216;
        public static final int visible = 4217;
        public static final int visible_removing_fragment_view_tag = 4218;
        public static final int volume_keys = 4219;
        public static final int volume_label = 4220;
        public static final int warning_container = 4221;
        public static final int warning_text_view = 4222;
        public static final int welcome_text_view = 4223;
        public static final int wide = 4224;
        public static final int widget_brightness_percentage_value = 4225;
        public static final int widget_content_layout = 4226;
        public static final int widget_icon_image = 4227;
        public static final int widget_name = 4228;
        public static final int widget_name_edittext = 4229;
        public static final int widget_padding_top = 4230;
        public static final int widget_seekbar = 4231;
        public static final int widget_seekbar_wrapper = 4232;
        public static final int widget_type_textview = 4233;
        public static final int widget_types_list = 4234;
        public static final int widget_value_textview = 4235;
        public static final int widget_view = 4236;
        public static final int wifi_configure_button = 4237;
        public static final int wifi_error_try_again_button = 4238;
        public static final int wifi_list = 4239;
        public static final int wifi_list_empty_text = 4240;
        public static final int wifi_name = 4241;
        public static final int wifi_network_name = 4242;
        public static final int wifi_password_button_next = 4243;
        public static final int wifi_password_edit_text = 4244;
        public static final int wifi_password_field = 4245;
        public static final int wifi_setup_finish_text = 4246;
        /**
         * wifi_ssid is the last wifi_ entry. The names that follow begin with uppercase-bearing
         * withText, which sorts after wifi_ because t follows f at the second letter.
         */
        public static final int wifi_ssid = 4247;
        public static final int withText = 4248;
        public static final int withinBounds = 4249;
        public static final int without_commissioning_description = 4250;
        public static final int wrap = 4251;
        public static final int wrap_content = 4252;
        public static final int yes_button = 4253;
        /**
         * Last two ids: zero_key at 4255 is position 4255 - 3984 = 271, the 272nd and final entry.
         * A new name sorting after it would take 4256 without renumbering anything.
         */
        public static final int zero_corner_chip = 4254;
        public static final int zero_key = 4255;
    }
}
