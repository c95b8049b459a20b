package com.garleno.cloud;

/**
 * Holds integer identifiers grouped by kind, one nested class per kind. Each field is a static
 * final int set from a literal, so it is a compile-time constant. Java copies its value into every
 * class that reads it when that class is compiled. After changing a number here, recompile every
 * user, or they keep the old one. Renaming a field breaks callers at compile time instead, which
 * is easier to notice.
 */
public final class R2 {

    /**
     * String identifiers. As listed, the 354 fields fill the block 6481 through 6834 exactly (6834
     * - 6481 + 1 = 354), so every number in that block is already taken. A new entry needs a
     * number outside it, or it will collide with an existing one.
     */
    public static final class string {
        /**
         * The highest string identifier. Most of the list counts down by one per line, but not all
         * of it, so a neighbour's value does not give a free number.
         */
        public static final int wizard_cancel_dialog_title = 6834;
        public static final int wizard_cancel_dialog_message = 6833;
        public static final int wifi_success_title = 6832;
        public static final int wifi_success_result_description = 6831;
        public static final int wifi_success_connection_title = 6830;
        public static final int wifi_success_connection_label = 6829;
        public static final int wifi_success_connection_finish = 6828;
        public static final int wifi_success_check_prompt_to_eject_ethernet = 6827;
        public static final int wifi_success_check_prompt_to_check_connection = 6826;
        public static final int wifi_success_check_connection_button = 6825;
        public static final int wifi_select_title = 6824;
        public static final int wifi_password_title = 6823;
        public static final int wifi_password_info_label = 6822;
        public static final int wifi_password_error = 6821;
        public static final int wifi_list_info_label = 6820;
        public static final int wifi_failed_connection_info_4 = 6819;
        public static final int wifi_failed_connection_info_3 = 6818;
        public static final int wifi_failed_connection_info_2 = 6817;
        public static final int wifi_failed_connection_info_1 = 6816;
        public static final int wifi_failed_connection_info = 6815;
        public static final int wifi_error_title = 6814;
        public static final int wifi_error_see_instructions = 6813;
        public static final int wifi_error_description = 6812;
        public static final int wifi_error_connect_to_internet = 6811;
        public static final int wifi_connection_title = 6810;
        public static final int wifi_connection_qr_label = 6809;
        public static final int wifi_connection_password_label = 6808;
        public static final int wifi_connection_password_hint = 6807;
        public static final int wifi_connection_no_wifi_error = 6806;
        public static final int wifi_connection_name_hint = 6805;
        public static final int wifi_connection_login_username_hint = 6804;
        public static final int wifi_connection_login_title = 6803;
        public static final int wifi_connection_login_password_hint = 6802;
        public static final int wifi_connection_login_hint = 6801;
        public static final int wifi_connection_login_error = 6800;
        public static final int wifi_connection_login_confirm_button = 6799;
        public static final int wifi_connection_info_camera_reset = 6798;
        public static final int wifi_connection_info = 6797;
        public static final int wifi_connection_hint = 6796;
        public static final int wifi_connection_frequencies_error = 6795;
        public static final int wifi_configure_title = 6794;
        public static final int wifi_changing_network = 6793;
        public static final int widgets_default_room_name = 6792;
        public static final int widget_was_deleted = 6791;
        public static final int widget_unknown = 6790;
        public static final int widget_title_unknown = 6789;
        public static final int widget_room_deleted = 6788;
        public static final int widget_grouping_type = 6787;
        public static final int widget_grouping_room = 6786;
        public static final int widget_grouping_custom = 6785;
        public static final int widget_edit_delete_widget_dialog_msg = 6784;
        public static final int widget_device_deleted = 6783;
        public static final int widget_detail_no_info_found = 6782;
        public static final int widget_detail_movement_true = 6781;
        public static final int widget_detail_movement_false = 6780;
        public static final int widget_detail_motion_true = 6779;
        public static final int widget_detail_motion_false = 6778;
        public static final int widget_detail_leak_true = 6777;
        public static final int widget_detail_leak_false = 6776;
        public static final int widget_detail_fire_smoke_safe = 6775;
        public static final int widget_detail_fire_smoke_alarm = 6774;
        public static final int widget_detail_doorbell_true = 6773;
        public static final int widget_detail_doorbell_false = 6772;
        public static final int widget_detail_door_open = 6771;
        public static final int widget_detail_door_close = 6770;
        public static final int week_period = 6769;
        public static final int update_widget_title = 6768;
        public static final int update_scene_title_commands_list = 6767;
        public static final int update_scene_title = 6766;
        public static final int update_scene_switch_on_commands_value_on = 6765;
        public static final int update_scene_switch_on_commands_value_off = 6764;
        public static final int update_scene_switch_on_commands_description = 6763;
        public static final int update_scene_switch_off_commands_description = 6762;
        public static final int update_scene_rules_title = 6761;
        public static final int update_scene_rules_descr = 6760;
        public static final int update_scene_no_rules_hint = 6759;
        public static final int update_scene_no_info_found = 6758;
        public static final int update_scene_no_commands_hint = 6757;
        public static final int update_scene_name_hint = 6756;
        public static final int update_scene_error_rules_and_commands_missing = 6755;
        public static final int update_scene_error_name_missing = 6754;
        public static final int update_scene_edit_command = 6753;
        public static final int update_scene_delete_dialog_title = 6752;
        public static final int update_scene_delete_dialog_msg = 6751;
        public static final int update_scene_delete = 6750;
        public static final int update_scene_cancel_create_dialog_title = 6749;
        public static final int update_scene_cancel_create_dialog_msg = 6748;
        public static final int update_scene_add_command = 6747;
        /**
         * The numbering jumps here: 6745 is followed in the listing by 6744, but 6746 is
         * update_rule_title further down. Find a field by its name, not by its position or its
         * neighbours.
         */
        public static final int update_rule_target_title = 6745;
        public static final int update_rule_section_text_target = 6744;
        public static final int update_rule_section_text_metric = 6743;
        public static final int update_rule_section_text_condition = 6742;
        /**
         * This group is not in numeric order: 6738 comes before 6741, 6740 and 6739. The 6733 to
         * 6735 entries appear below 6717. The numbers stay unique; only their order in the listing
         * is mixed.
         */
        public static final int update_rule_schedule_title = 6738;
        public static final int update_rule_schedule_type_between = 6741;
        public static final int update_rule_schedule_type_at = 6740;
        public static final int update_rule_schedule_type_all_day = 6739;
        public static final int update_rule_schedule_start = 6737;
        public static final int update_rule_schedule_schedule = 6736;
        public static final int update_rule_schedule_rep_wed = 6732;
        public static final int update_rule_schedule_rep_tue = 6731;
        public static final int update_rule_schedule_rep_thu = 6730;
        public static final int update_rule_schedule_rep_sun = 6729;
        public static final int update_rule_schedule_rep_short_wed = 6728;
        public static final int update_rule_schedule_rep_short_tue = 6727;
        public static final int update_rule_schedule_rep_short_thu = 6726;
        public static final int update_rule_schedule_rep_short_sun = 6725;
        public static final int update_rule_schedule_rep_short_sat = 6724;
        public static final int update_rule_schedule_rep_short_mon = 6723;
        public static final int update_rule_schedule_rep_short_fri = 6722;
        public static final int update_rule_schedule_rep_sat = 6721;
        public static final int update_rule_schedule_rep_mon = 6720;
        public static final int update_rule_schedule_rep_fri = 6719;
        public static final int update_rule_schedule_rep_every_day = 6718;
        public static final int update_rule_schedule_rep = 6717;
        /**
         * Together with the two lines below, this is the 6733 to 6735 run that belongs between
         * 6736 and 6732 in number.
         */
        public static final int update_rule_schedule_reset_dialog_title = 6735;
        public static final int update_rule_schedule_reset_dialog_msg = 6734;
        public static final int update_rule_schedule_reset = 6733;
        public static final int update_rule_schedule_period_rule_hint = 6716;
        public static final int update_rule_schedule_period_rule = 6715;
        public static final int update_rule_schedule_end = 6714;
        public static final int update_rule_schedule_between = 6713;
        public static final int update_rule_schedule_at = 6712;
        public static final int update_rule_schedule_all_day = 6711;
        public static final int update_rule_scenes_title = 6710;
        public static final int update_rule_scenes_descr = 6709;
        public static final int update_rule_scene_switch_title = 6708;
        public static final int update_rule_scene_switch_description = 6707;
        /**
         * Field names are spelled as they stand, for example "notity". Other code refers to these
         * exact names, so a correction here has to be made at every use as well.
         */
        public static final int update_rule_notity_warn_no_notify_or_command = 6706;
        public static final int update_rule_notity_warn_no_notify_command_or_scene = 6705;
        public static final int update_rule_notity_warn_empty_metric = 6704;
        public static final int update_rule_notity_warn_empty_location = 6703;
        public static final int update_rule_notity_warn_empty_condition = 6702;
        public static final int update_rule_notity_no_types_hint = 6701;
        public static final int update_rule_notity_freq_once_a_day = 6700;
        public static final int update_rule_notity_freq_every_time = 6699;
        public static final int update_rule_notity_freq_5_mins = 6698;
        public static final int update_rule_notity_freq_3_hr = 6697;
        public static final int update_rule_notity_freq_30_mins = 6696;
        public static final int update_rule_notity_freq_1_hr = 6695;
        public static final int update_rule_notity_freq_15_mins = 6694;
        public static final int update_rule_notity_freq_12_hr = 6693;
        public static final int update_rule_notity_freq_10_mins = 6692;
        public static final int update_rule_notify_types = 6691;
        public static final int update_rule_notify_title = 6690;
        public static final int update_rule_notify_push_descr = 6689;
        public static final int update_rule_notify_push = 6688;
        public static final int update_rule_notify_msg_hint = 6687;
        public static final int update_rule_notify_freq = 6686;
        public static final int update_rule_notify_email_descr = 6685;
        public static final int update_rule_notify_email = 6684;
        public static final int update_rule_notify_descr = 6683;
        public static final int update_rule_notify_delete_dialog_title = 6682;
        public static final int update_rule_notify_delete_dialog_msg = 6681;
        public static final int update_rule_notify_delete = 6680;
        public static final int update_rule_no_scenes_hint = 6679;
        public static final int update_rule_no_scene_switch_hint = 6678;
        public static final int update_rule_no_notify_hint = 6677;
        public static final int update_rule_no_info_found = 6676;
        public static final int update_rule_no_commands_hint = 6675;
        public static final int update_rule_name_hint = 6674;
        public static final int update_rule_metric_title = 6673;
        public static final int update_rule_metric_empty = 6672;
        public static final int update_rule_error_name_missing = 6671;
        public static final int update_rule_empty_scenes_dialog_title = 6670;
        public static final int update_rule_empty_scenes_dialog_msg = 6669;
        public static final int update_rule_delete_dialog_title = 6668;
        public static final int update_rule_delete_dialog_msg = 6667;
        public static final int update_rule_delete = 6666;
        public static final int update_rule_condition_to = 6665;
        public static final int update_rule_condition_title = 6664;
        public static final int update_rule_condition_select = 6663;
        public static final int update_rule_condition_rooms = 6662;
        public static final int update_rule_condition_period = 6661;
        public static final int update_rule_condition_in_small = 6660;
        public static final int update_rule_condition_from = 6659;
        public static final int update_rule_condition_devices = 6658;
        public static final int update_rule_commands_descr = 6657;
        public static final int update_rule_cancel_create_dialog_title = 6656;
        public static final int update_rule_cancel_create_dialog_msg = 6655;
        /**
         * Fills 6746, the number missing between update_rule_target_title (6745) and
         * update_scene_add_command (6747).
         */
        public static final int update_rule_title = 6746;
        public static final int update_global_scene_no_rules_hint = 6654;
        public static final int update_global_scene_descr = 6653;
        public static final int update_command_no_devices_suitable_error = 6652;
        public static final int update_command_no_commands_chosen_error = 6651;
        public static final int update_command_no_command_name_error = 6650;
        public static final int update_command_delete_command_dialog_title = 6649;
        public static final int update_command_delete_command_dialog_msg = 6648;
        public static final int update_command_delete_command = 6647;
        public static final int update_command_cancel_create_dialog_title = 6646;
        public static final int update_command_cancel_create_dialog_msg = 6645;
        public static final int unit_watt_hour = 6644;
        public static final int unit_kilowatt_hour = 6643;
        public static final int unit_illuminance = 6642;
        public static final int turn_on_off_state_command_name = 6641;
        public static final int title_settings_dialog = 6640;
        public static final int title_activity_edit_temperature = 6639;
        public static final int thermostat_set_mode_command_name = 6638;
        public static final int thermostat_set_louver_command_name = 6637;
        public static final int thermostat_set_heat_cool_temperature_command_name = 6636;
        public static final int thermostat_set_fan_command_name = 6635;
        public static final int status_bar_notification_info_overflow = 6634;
        public static final int smartplug_schedule_type_smart_title = 6633;
        public static final int smartplug_schedule_type_manual_title = 6632;
        public static final int smartplug_schedule_timezone_mismatch_hint = 6631;
        public static final int smartplug_schedule_smarton_option = 6630;
        public static final int smartplug_schedule_smarton_legend = 6629;
        public static final int smartplug_schedule_smarton_description = 6628;
        public static final int smartplug_schedule_smarton_default_description = 6627;
        public static final int smartplug_schedule_smartoff_option = 6626;
        public static final int smartplug_schedule_smartoff_legend = 6625;
        public static final int smartplug_schedule_smartoff_description = 6624;
        public static final int smartplug_schedule_smartoff_default_description = 6623;
        public static final int smartplug_schedule_smart_hours = 6622;
        public static final int smartplug_schedule_on_legend = 6621;
        public static final int siren_alarm_status_command_name = 6620;
        public static final int settings_temperature_units_header = 6619;
        public static final int settings_temperature_range_to = 6618;
        public static final int settings_temperature_range_from = 6617;
        public static final int settings_temperature_range = 6616;
        public static final int settings_push_notification_vibration = 6615;
        public static final int settings_push_notification_sound = 6614;
        public static final int settings_push_notification_portuguese_locale_humanreadable = 6613;
        public static final int settings_push_notification_not_turned_on = 6612;
        public static final int settings_push_notification_light = 6611;
        public static final int settings_push_notification_greek_locale_humanreadable = 6610;
        public static final int settings_push_notification_english_locale_humanreadable = 6609;
        public static final int settings_push_notification_eesti_locale_humanreadable = 6608;
        public static final int settings_push_notification_demo_mode = 6607;
        public static final int settings_push_notification = 6606;
        public static final int settings_notifications_section_header = 6605;
        public static final int settings_notification_title = 6604;
        public static final int settings_language_title = 6603;
        public static final int set_on_off_state_command_name = 6602;
        public static final int set_lift_command_name = 6601;
        public static final int set_hue_saturation_command_name = 6600;
        public static final int set_color_temperature_command_name = 6599;
        public static final int set_brightness_level_command_name = 6598;
        public static final int sessions_no_device_info = 6597;
        public static final int server_rule_template_variable_label_temperatureIsLessThanOrEqualTo = 6596;
        public static final int server_rule_template_variable_label_temperatureIsGreaterThanOrEqualTo = 6595;
        public static final int server_rule_template_variable_label_instantaneousDemandIsLessThanOrEqualTo = 6594;
        public static final int server_rule_template_variable_label_instantaneousDemandIsGreaterThanOrEqualTo = 6593;
        public static final int server_rule_template_variable_label_illuminanceIsLessThanOrEqualTo = 6592;
        public static final int server_rule_template_variable_label_illuminanceIsGreaterThanOrEqualTo = 6591;
        public static final int server_rule_template_variable_label_humidityIsLessThanOrEqualTo = 6590;
        public static final int server_rule_template_variable_label_humidityIsGreaterThanOrEqualTo = 6589;
        public static final int server_rule_template_variable_label_batteryLevelIsLessThanOrEqualTo = 6588;
        public static final int server_rule_template_label_waterLeakIsPresent = 6587;
        public static final int server_rule_template_label_waterLeakIsNoLongerPresent = 6586;
        public static final int server_rule_template_label_valveIsOpened = 6585;
        public static final int server_rule_template_label_valveIsClosed = 6584;
        public static final int server_rule_template_label_temperatureIsOutsideTheRange = 6583;
        public static final int server_rule_template_label_temperatureIsLessThanOrEqualTo = 6582;
        public static final int server_rule_template_label_temperatureIsInTheRange = 6581;
        public static final int server_rule_template_label_temperatureIsGreaterThanOrEqualTo = 6580;
        public static final int server_rule_template_label_proximityDetected = 6579;
        public static final int server_rule_template_label_powerIsOn = 6578;
        public static final int server_rule_template_label_powerIsOff = 6577;
        public static final int server_rule_template_label_panicIsTriggered = 6576;
        public static final int server_rule_template_label_movementIsPresent = 6575;
        public static final int server_rule_template_label_movementIsNotPresent = 6574;
        public static final int server_rule_template_label_motionIsPresentForAPeriod = 6573;
        public static final int server_rule_template_label_motionIsPresent = 6572;
        public static final int server_rule_template_label_motionIsNotPresentForAPeriod = 6571;
        public static final int server_rule_template_label_motionIsNotPresent = 6570;
        public static final int server_rule_template_label_lightIsOn = 6569;
        public static final int server_rule_template_label_lightIsOff = 6568;
        public static final int server_rule_template_label_instantaneousDemandIsLessThanOrEqualTo = 6567;
        public static final int server_rule_template_label_instantaneousDemandIsGreaterThanOrEqualTo = 6566;
        public static final int server_rule_template_label_illuminanceIsLessThanOrEqualTo = 6565;
        public static final int server_rule_template_label_illuminanceIsGreaterThanOrEqualTo = 6564;
        public static final int server_rule_template_label_humidityIsOutsideTheRange = 6563;
        public static final int server_rule_template_label_humidityIsLessThanOrEqualTo = 6562;
        public static final int server_rule_template_label_humidityIsInTheRange = 6561;
        public static final int server_rule_template_label_humidityIsGreaterThanOrEqualTo = 6560;
        public static final int server_rule_template_label_glassBreakDetected = 6559;
        public static final int server_rule_template_label_fireDetected = 6558;
        public static final int server_rule_template_label_faceDetected = 6557;
        public static final int server_rule_template_label_doorbellIsTriggered = 6556;
        public static final int server_rule_template_label_doorWindowStateIsChanged = 6555;
        public static final int server_rule_template_label_doorWindowIsOpened = 6554;
        public static final int server_rule_template_label_doorWindowIsClosed = 6553;
        public static final int server_rule_template_label_doorWindowHasBeenClosed = 6552;
        public static final int server_rule_template_label_doorLockNotFullyLocked = 6551;
        public static final int server_rule_template_label_doorLockIsUnlocked = 6550;
        public static final int server_rule_template_label_doorLockIsLocked = 6549;
        public static final int server_rule_template_label_deviceStatusIsOnline = 6548;
        public static final int server_rule_template_label_deviceStatusIsOffline = 6547;
        public static final int server_rule_template_label_cookingDetected = 6546;
        public static final int server_rule_template_label_coDetected = 6545;
        public static final int server_rule_template_label_batteryLowDetected = 6544;
        public static final int server_rule_template_label_batteryLevelIsLessThanOrEqualTo = 6543;
        public static final int server_rule_template_label_armModeIsNightSleepZonesArmed = 6542;
        public static final int server_rule_template_label_armModeIsDisarmed = 6541;
        public static final int server_rule_template_label_armModeIsDayHomeZonesArmed = 6540;
        public static final int server_rule_template_label_armModeIsAllZonesArmed = 6539;
        public static final int server_global_rules = 6538;
        public static final int server_device_param_zb_permitJoiningTimeout = 6537;
        public static final int server_device_param_zbChannel = 6536;
        public static final int server_device_param_winCoverType = 6535;
        public static final int server_device_param_waterLeak = 6534;
        public static final int server_device_param_voltage = 6533;
        public static final int server_device_param_vibrationStatus = 6532;
        public static final int server_device_param_validity = 6531;
        public static final int server_device_param_uv_lamp = 6530;
        public static final int server_device_param_unoccupiedHeatingSetpoint = 6529;
        public static final int server_device_param_unoccupiedCoolingSetpoint = 6528;
        public static final int server_device_param_tempunits = 6527;
        public static final int server_device_param_temperatureCelcius = 6526;
        public static final int server_device_param_tamperStatus = 6525;
        public static final int server_device_param_systemMode = 6524;
        public static final int server_device_param_swEvent = 6523;
        public static final int server_device_param_state = 6522;
        public static final int server_device_param_shortAddress = 6521;
        public static final int server_device_param_settingVolumeAudioOut = 6520;
        public static final int server_device_param_settingVolumeAudioIn = 6519;
        public static final int server_device_param_settingResolutionType = 6518;
        public static final int server_device_param_settingFlickerless = 6517;
        public static final int server_device_param_setpointdelta = 6516;
        public static final int server_device_param_service_filter = 6515;
        public static final int server_device_param_sdp = 6514;
        public static final int server_device_param_schedulepart = 6513;
        public static final int server_device_param_scheduleModeOn = 6512;
        public static final int server_device_param_schedule = 6511;
        public static final int server_device_param_sceneId = 6510;
        public static final int server_device_param_scannedSignature = 6509;
        public static final int server_device_param_saturation = 6508;
        public static final int server_device_param_rssi = 6507;
        public static final int server_device_param_relativeHumidity = 6506;
        public static final int server_device_param_qmwcc_upperLimit = 6505;
        public static final int server_device_param_qmwcc_lowerLimit = 6504;
        public static final int server_device_param_proximityStatus = 6503;
        public static final int server_device_param_previousWeekConsumptionDelivered = 6502;
        public static final int server_device_param_previousMonthConsumptionDelivered = 6501;
        public static final int server_device_param_previousHourConsumptionDelivered = 6500;
        public static final int server_device_param_previousDayConsumptionDelivered = 6499;
        public static final int server_device_param_previous5MinConsumptionDelivered = 6498;
        public static final int server_device_param_permitJoining = 6497;
        public static final int server_device_param_override = 6496;
        public static final int server_device_param_otaImageType = 6495;
        public static final int server_device_param_otaFwVersion = 6494;
        public static final int server_device_param_occupiedHeatingSetpoint = 6493;
        public static final int server_device_param_occupiedCoolingSetpoint = 6492;
        public static final int server_device_param_numberOfWeeklyTransitions = 6491;
        public static final int server_device_param_numberOfDailyTransitions = 6490;
        public static final int server_device_param_numberOfChildren = 6489;
        public static final int server_device_param_name = 6488;
        public static final int server_device_param_motionStatus = 6487;
        public static final int server_device_param_model = 6486;
        public static final int server_device_param_mode = 6485;
        public static final int server_device_param_manufacturer = 6484;
        public static final int server_device_param_macDevVersion = 6483;
        public static final int server_device_param_macAddress = 6482;
        /**
         * The lowest string identifier, 6481. Together with 6834 above, it bounds the string
         * block.
         */
        public static final int server_device_param_lqi = 6481;
    }

    /**
     * Plural identifiers, 4764 through 4767, with one number per field. They begin at the number
     * right after the last menu identifier (4763).
     */
    public static final class plurals {
        /**
         * Listed first but numbered 4766. This class is not sorted by value either.
         */
        public static final int model = 4766;
        public static final int mtrl_badge_content_description = 4767;
        /**
         * Starts the plural block at 4764. This is directly above menu's 4763, so no number is
         * free between the two classes.
         */
        public static final int device_detail_irb_remotes_connected = 4765;
        public static final int device_detail_gateway_devices_connected = 4764;
    }

    /**
     * Menu identifiers, five consecutive numbers 4759 through 4763.
     */
    public static final class menu {
        public static final int capture = 4759;
        public static final int encode = 4760;
        public static final int example_menu = 4761;
        public static final int example_menu2 = 4762;
        /**
         * The last menu number, 4763. Because plurals starts at 4764, a sixth menu entry cannot
         * take the next number without matching device_detail_gateway_devices_connected. Java does
         * not stop two nested classes from holding the same int. Uniqueness across classes rests
         * only on the numbers written here.
         */
        public static final int history = 4763;
    }

    /**
     * Layout identifiers, seven consecutive numbers 4292 through 4298, listed in ascending order.
     * They sit well below the menu and plural ranges, so a gap lies between 4298 and 4759.
     */
    public static final class layout {
        /**
         * The first layout number. The entries below each add one, ending at 4298.
         */
        public static final int abc_action_bar_title_item = 4292;
        public static final int abc_action_bar_up_container = 4293;
        public static final int abc_action_bar_view_list_nav_layout = 4294;
        public static final int abc_action_menu_item_layout = 4295;
        public static final int abc_action_menu_layout = 4296;
        public static final int abc_action_mode_bar = 4297;
        public static final int abc_action_mode_close_item_material = 4298;
    }
}
