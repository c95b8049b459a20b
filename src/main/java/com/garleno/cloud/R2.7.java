package com.garleno.cloud;

/**
 * Every field below is a public static final int set from a literal, so each one is a compile-time
 * constant. The Java compiler copies the number into each class that reads it instead of loading
 * it from here at run time. Changing a value in this file therefore has no effect on
 * already-compiled readers until they are recompiled too. Being constants is also what lets these
 * names appear in switch case labels and annotation arguments, which accept only constant
 * expressions.
 */
public final class R2 {
    /**
     * Maps colour names to int identifiers, read as R2.color.name. The class holds only the
     * name-to-number table and has no behaviour. A value carries no meaning beyond being distinct
     * from every other value in this table, so readers should compare values for equality and
     * never compute with them.
     */
    public static final class color {
        /**
         * white is declared out of alphabetical place, but its value still follows the
         * alphabetical numbering used by the rest of the table. Sorted by name, white falls
         * between wheel_inactive_color (1641) and widget_offline_text (1643), and 1642 is exactly
         * that slot. Moving this line changes nothing, because a field's declaration position has
         * no bearing on its value.
         */
        public static final int white = 1642;
        /**
         * From here the values rise by one per name, in alphabetical order of the names, starting
         * at 1212. With white included, the table has 436 names for the 436 consecutive values
         * 1212 to 1647, and no value is repeated. A value reused by a second name would make the
         * two names indistinguishable wherever they are compared or used as switch labels. A
         * duplicate inside one switch would fail to compile.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 1212;
        /**
         * The dark and light variants here differ by one only because "dark" sorts before "light".
         * Nothing in this class ties a light value to its dark value plus one, so deriving one
         * variant from the other by arithmetic would rest on sort order alone.
         */
        public static final int abc_background_cache_hint_selector_material_light = 1213;
        public static final int abc_btn_colored_borderless_text_material = 1214;
        public static final int abc_btn_colored_text_material = 1215;
        public static final int abc_color_highlight_material = 1216;
        public static final int abc_decor_view_status_guard = 1217;
        public static final int abc_decor_view_status_guard_light = 1218;
        public static final int abc_hint_foreground_material_dark = 1219;
        public static final int abc_hint_foreground_material_light = 1220;
        public static final int abc_input_method_navigation_guard = 1221;
        public static final int abc_primary_text_disable_only_material_dark = 1222;
        public static final int abc_primary_text_disable_only_material_light = 1223;
        public static final int abc_primary_text_material_dark = 1224;
        public static final int abc_primary_text_material_light = 1225;
        public static final int abc_search_url_text = 1226;
        public static final int abc_search_url_text_normal = 1227;
        public static final int abc_search_url_text_pressed = 1228;
        public static final int abc_search_url_text_selected = 1229;
        public static final int abc_secondary_text_material_dark = 1230;
        public static final int abc_secondary_text_material_light = 1231;
        public static final int abc_tint_btn_checkable = 1232;
        public static final int abc_tint_default = 1233;
        public static final int abc_tint_edittext = 1234;
        public static final int abc_tint_seek_thumb = 1235;
        public static final int abc_tint_spinner = 1236;
        public static final int abc_tint_switch_thumb = 1237;
        public static final int abc_tint_switch_track = 1238;
        public static final int accent_button_color = 1239;
        public static final int accent_material_dark = 1240;
        public static final int accent_material_light = 1241;
        public static final int action_text_color = 1242;
        public static final int androidx_core_ripple_material_light = 1243;
        public static final int androidx_core_secondary_text_default_material_light = 1244;
        public static final int background = 1245;
        public static final int background_floating_material_dark = 1246;
        public static final int background_floating_material_light = 1247;
        public static final int background_material_dark = 1248;
        public static final int background_material_light = 1249;
        public static final int black = 1250;
        public static final int black_icon_color = 1251;
        public static final int blue_gray = 1252;
        public static final int blue_icon_color = 1253;
        public static final int bright_foreground_disabled_material_dark = 1254;
        public static final int bright_foreground_disabled_material_light = 1255;
        public static final int bright_foreground_inverse_material_dark = 1256;
        public static final int bright_foreground_inverse_material_light = 1257;
        public static final int bright_foreground_material_dark = 1258;
        public static final int bright_foreground_material_light = 1259;
        public static final int button_material_dark = 1260;
        public static final int button_material_light = 1261;
        public static final int button_text = 1262;
        public static final int call_notification_answer_color = 1263;
        public static final int call_notification_decline_color = 1264;
        public static final int camera_live_view_controls_text = 1265;
        public static final int cardview_dark_background = 1266;
        public static final int cardview_light_background = 1267;
        public static final int cardview_shadow_end_color = 1268;
        public static final int cardview_shadow_start_color = 1269;
        public static final int chart_no_data_text_color = 1270;
        public static final int chart_period_background = 1271;
        public static final int chart_period_item_border_color = 1272;
        public static final int chart_period_item_selected_background_color = 1273;
        public static final int chart_period_item_selected_border_color = 1274;
        public static final int chart_period_item_selected_text_color = 1275;
        public static final int chart_period_item_text_color = 1276;
        public static final int checkbox_themeable_attribute_color = 1277;
        public static final int circle_drawable_background = 1278;
        public static final int colorAccent = 1279;
        public static final int colorPrimary = 1280;
        public static final int colorPrimaryDark = 1281;
        public static final int common_google_signin_btn_text_dark = 1282;
        public static final int common_google_signin_btn_text_dark_default = 1283;
        public static final int common_google_signin_btn_text_dark_disabled = 1284;
        public static final int common_google_signin_btn_text_dark_focused = 1285;
        public static final int common_google_signin_btn_text_dark_pressed = 1286;
        public static final int common_google_signin_btn_text_light = 1287;
        public static final int common_google_signin_btn_text_light_default = 1288;
        public static final int common_google_signin_btn_text_light_disabled = 1289;
        public static final int common_google_signin_btn_text_light_focused = 1290;
        public static final int common_google_signin_btn_text_light_pressed = 1291;
        public static final int common_google_signin_btn_tint = 1292;
        public static final int common_gray_background = 1293;
        public static final int consumption_chart_grid_color = 1294;
        public static final int consumption_chart_period_text_color = 1295;
        public static final int contents_text = 1296;
        public static final int control_highlight_material = 1297;
        public static final int dark_blue = 1298;
        public static final int dark_gray = 1299;
        public static final int dark_yellow = 1300;
        public static final int default_circle_indicator_fill_color = 1301;
        public static final int default_circle_indicator_page_color = 1302;
        public static final int default_circle_indicator_stroke_color = 1303;
        public static final int default_line_indicator_selected_color = 1304;
        public static final int default_line_indicator_unselected_color = 1305;
        public static final int default_title_indicator_footer_color = 1306;
        public static final int default_title_indicator_selected_color = 1307;
        public static final int default_title_indicator_text_color = 1308;
        public static final int default_underline_indicator_selected_color = 1309;
        public static final int design_bottom_navigation_shadow_color = 1310;
        public static final int design_box_stroke_color = 1311;
        public static final int design_dark_default_color_background = 1312;
        public static final int design_dark_default_color_error = 1313;
        public static final int design_dark_default_color_on_background = 1314;
        public static final int design_dark_default_color_on_error = 1315;
        public static final int design_dark_default_color_on_primary = 1316;
        public static final int design_dark_default_color_on_secondary = 1317;
        public static final int design_dark_default_color_on_surface = 1318;
        public static final int design_dark_default_color_primary = 1319;
        public static final int design_dark_default_color_primary_dark = 1320;
        public static final int design_dark_default_color_primary_variant = 1321;
        public static final int design_dark_default_color_secondary = 1322;
        public static final int design_dark_default_color_secondary_variant = 1323;
        public static final int design_dark_default_color_surface = 1324;
        public static final int design_default_color_background = 1325;
        public static final int design_default_color_error = 1326;
        public static final int design_default_color_on_background = 1327;
        public static final int design_default_color_on_error = 1328;
        public static final int design_default_color_on_primary = 1329;
        public static final int design_default_color_on_secondary = 1330;
        public static final int design_default_color_on_surface = 1331;
        public static final int design_default_color_primary = 1332;
        public static final int design_default_color_primary_dark = 1333;
        public static final int design_default_color_primary_variant = 1334;
        public static final int design_default_color_secondary = 1335;
        public static final int design_default_color_secondary_variant = 1336;
        public static final int design_default_color_surface = 1337;
        public static final int design_error = 1338;
        public static final int design_fab_shadow_end_color = 1339;
        public static final int design_fab_shadow_mid_color = 1340;
        public static final int design_fab_shadow_start_color = 1341;
        public static final int design_fab_stroke_end_inner_color = 1342;
        public static final int design_fab_stroke_end_outer_color = 1343;
        public static final int design_fab_stroke_top_inner_color = 1344;
        public static final int design_fab_stroke_top_outer_color = 1345;
        public static final int design_icon_tint = 1346;
        public static final int design_snackbar_background_color = 1347;
        public static final int design_textinput_error_color_dark = 1348;
        public static final int design_textinput_error_color_light = 1349;
        public static final int design_tint_password_toggle = 1350;
        public static final int device_offline_text = 1351;
        public static final int device_status_section_alert_color = 1352;
        public static final int device_status_section_alert_text_color = 1353;
        public static final int device_status_section_off_color = 1354;
        public static final int device_status_section_off_text_color = 1355;
        public static final int device_status_section_on_color = 1356;
        public static final int device_status_section_on_text_color = 1357;
        public static final int dialog_message_color = 1358;
        public static final int dialog_title_color = 1359;
        public static final int dim_foreground_disabled_material_dark = 1360;
        public static final int dim_foreground_disabled_material_light = 1361;
        public static final int dim_foreground_material_dark = 1362;
        public static final int dim_foreground_material_light = 1363;
        public static final int disabled_interval_background = 1364;
        public static final int divider_color = 1365;
        public static final int empty_screen_background = 1366;
        public static final int encode_view = 1367;
        public static final int error_color_material = 1368;
        public static final int error_color_material_dark = 1369;
        public static final int error_color_material_light = 1370;
        public static final int error_pane_color = 1371;
        public static final int foreground_material_dark = 1372;
        public static final int foreground_material_light = 1373;
        public static final int gray = 1374;
        public static final int gray_1 = 1375;
        public static final int gray_icon_color = 1376;
        public static final int gray_light_background = 1377;
        public static final int gray_text = 1378;
        public static final int gray_transparent = 1379;
        public static final int green = 1380;
        public static final int highlighted_text_material_dark = 1381;
        public static final int highlighted_text_material_light = 1382;
        public static final int hint_foreground_material_dark = 1383;
        public static final int hint_foreground_material_light = 1384;
        public static final int history_chart_alert_color = 1385;
        public static final int home_background = 1386;
        public static final int info_pane_color = 1387;
        public static final int input_text = 1388;
        public static final int input_text_hint = 1389;
        public static final int irb_background_color = 1390;
        public static final int irb_button_color = 1391;
        public static final int irb_button_disabled_color = 1392;
        public static final int irb_button_pressed_color = 1393;
        public static final int irb_button_text_color = 1394;
        public static final int irb_keys_color = 1395;
        public static final int irb_red_keys_color = 1396;
        public static final int irb_tv_power_button_color = 1397;
        public static final int label_color = 1398;
        public static final int learning_target_button_color = 1399;
        public static final int learning_target_button_icon_color = 1400;
        public static final int light_blue = 1401;
        public static final int light_gray = 1402;
        public static final int light_green = 1403;
        public static final int light_red = 1404;
        public static final int light_yellow = 1405;
        public static final int link = 1406;
        public static final int link_text_material_dark = 1407;
        public static final int link_text_material_light = 1408;
        public static final int logo_background = 1409;
        public static final int main_menu_text_color = 1410;
        public static final int material_blue_grey_800 = 1411;
        public static final int material_blue_grey_900 = 1412;
        public static final int material_blue_grey_950 = 1413;
        public static final int material_cursor_color = 1414;
        public static final int material_deep_teal_200 = 1415;
        public static final int material_deep_teal_500 = 1416;
        public static final int material_grey_100 = 1417;
        public static final int material_grey_300 = 1418;
        public static final int material_grey_50 = 1419;
        public static final int material_grey_600 = 1420;
        public static final int material_grey_800 = 1421;
        public static final int material_grey_850 = 1422;
        public static final int material_grey_900 = 1423;
        public static final int material_on_background_disabled = 1424;
        public static final int material_on_background_emphasis_high_type = 1425;
        public static final int material_on_background_emphasis_medium = 1426;
        public static final int material_on_primary_disabled = 1427;
        public static final int material_on_primary_emphasis_high_type = 1428;
        public static final int material_on_primary_emphasis_medium = 1429;
        public static final int material_on_surface_disabled = 1430;
        public static final int material_on_surface_emphasis_high_type = 1431;
        public static final int material_on_surface_emphasis_medium = 1432;
        public static final int material_on_surface_stroke = 1433;
        public static final int material_slider_active_tick_marks_color = 1434;
        public static final int material_slider_active_track_color = 1435;
        public static final int material_slider_halo_color = 1436;
        public static final int material_slider_inactive_tick_marks_color = 1437;
        public static final int material_slider_inactive_track_color = 1438;
        public static final int material_slider_thumb_color = 1439;
        public static final int material_timepicker_button_background = 1440;
        public static final int material_timepicker_button_stroke = 1441;
        public static final int material_timepicker_clock_text_color = 1442;
        public static final int material_timepicker_clockface = 1443;
        public static final int material_timepicker_modebutton_tint = 1444;
        public static final int md_btn_selected = 1445;
        public static final int md_btn_selected_dark = 1446;
        public static final int md_divider_black = 1447;
        public static final int md_divider_white = 1448;
        public static final int md_edittext_error = 1449;
        public static final int md_material_blue_600 = 1450;
        public static final int md_material_blue_800 = 1451;
        public static final int mdtp_accent_color = 1452;
        public static final int mdtp_accent_color_dark = 1453;
        public static final int mdtp_accent_color_focused = 1454;
        public static final int mdtp_ampm_text_color = 1455;
        public static final int mdtp_background_color = 1456;
        public static final int mdtp_button_color = 1457;
        public static final int mdtp_button_selected = 1458;
        public static final int mdtp_calendar_header = 1459;
        public static final int mdtp_calendar_selected_date_text = 1460;
        public static final int mdtp_circle_background = 1461;
        public static final int mdtp_circle_background_dark_theme = 1462;
        public static final int mdtp_circle_color = 1463;
        public static final int mdtp_dark_gray = 1464;
        public static final int mdtp_date_picker_month_day = 1465;
        public static final int mdtp_date_picker_month_day_dark_theme = 1466;
        public static final int mdtp_date_picker_selector = 1467;
        public static final int mdtp_date_picker_text_disabled = 1468;
        public static final int mdtp_date_picker_text_disabled_dark_theme = 1469;
        public static final int mdtp_date_picker_text_highlighted = 1470;
        public static final int mdtp_date_picker_text_highlighted_dark_theme = 1471;
        public static final int mdtp_date_picker_text_normal = 1472;
        public static final int mdtp_date_picker_text_normal_dark_theme = 1473;
        public static final int mdtp_date_picker_view_animator = 1474;
        public static final int mdtp_date_picker_view_animator_dark_theme = 1475;
        public static final int mdtp_date_picker_year_selector = 1476;
        public static final int mdtp_done_disabled_dark = 1477;
        public static final int mdtp_done_text_color = 1478;
        public static final int mdtp_done_text_color_dark = 1479;
        public static final int mdtp_done_text_color_dark_disabled = 1480;
        public static final int mdtp_done_text_color_dark_normal = 1481;
        public static final int mdtp_done_text_color_disabled = 1482;
        public static final int mdtp_done_text_color_normal = 1483;
        public static final int mdtp_light_gray = 1484;
        public static final int mdtp_line_background = 1485;
        public static final int mdtp_line_dark = 1486;
        public static final int mdtp_neutral_pressed = 1487;
        public static final int mdtp_numbers_text_color = 1488;
        public static final int mdtp_red = 1489;
        public static final int mdtp_red_focused = 1490;
        public static final int mdtp_transparent_black = 1491;
        public static final int mdtp_white = 1492;
        public static final int menu_background = 1493;
        public static final int menu_header_background = 1494;
        public static final int menu_header_hint = 1495;
        public static final int menu_header_text = 1496;
        public static final int menu_location_selected = 1497;
        public static final int menu_text = 1498;
        public static final int menu_text_selected = 1499;
        public static final int mtrl_bottom_nav_colored_item_tint = 1500;
        public static final int mtrl_bottom_nav_colored_ripple_color = 1501;
        public static final int mtrl_bottom_nav_item_tint = 1502;
        public static final int mtrl_bottom_nav_ripple_color = 1503;
        public static final int mtrl_btn_bg_color_selector = 1504;
        public static final int mtrl_btn_ripple_color = 1505;
        public static final int mtrl_btn_stroke_color_selector = 1506;
        public static final int mtrl_btn_text_btn_bg_color_selector = 1507;
        public static final int mtrl_btn_text_btn_ripple_color = 1508;
        public static final int mtrl_btn_text_color_disabled = 1509;
        public static final int mtrl_btn_text_color_selector = 1510;
        public static final int mtrl_btn_transparent_bg_color = 1511;
        public static final int mtrl_calendar_item_stroke_color = 1512;
        public static final int mtrl_calendar_selected_range = 1513;
        public static final int mtrl_card_view_foreground = 1514;
        public static final int mtrl_card_view_ripple = 1515;
        public static final int mtrl_chip_background_color = 1516;
        public static final int mtrl_chip_close_icon_tint = 1517;
        public static final int mtrl_chip_surface_color = 1518;
        public static final int mtrl_chip_text_color = 1519;
        public static final int mtrl_choice_chip_background_color = 1520;
        public static final int mtrl_choice_chip_ripple_color = 1521;
        public static final int mtrl_choice_chip_text_color = 1522;
        public static final int mtrl_error = 1523;
        public static final int mtrl_fab_bg_color_selector = 1524;
        public static final int mtrl_fab_icon_text_color_selector = 1525;
        public static final int mtrl_fab_ripple_color = 1526;
        public static final int mtrl_filled_background_color = 1527;
        public static final int mtrl_filled_icon_tint = 1528;
        public static final int mtrl_filled_stroke_color = 1529;
        public static final int mtrl_indicator_text_color = 1530;
        public static final int mtrl_navigation_item_background_color = 1531;
        public static final int mtrl_navigation_item_icon_tint = 1532;
        public static final int mtrl_navigation_item_text_color = 1533;
        public static final int mtrl_on_primary_text_btn_text_color_selector = 1534;
        public static final int mtrl_on_surface_ripple_color = 1535;
        public static final int mtrl_outlined_icon_tint = 1536;
        public static final int mtrl_outlined_stroke_color = 1537;
        public static final int mtrl_popupmenu_overlay_color = 1538;
        public static final int mtrl_scrim_color = 1539;
        public static final int mtrl_tabs_colored_ripple_color = 1540;
        public static final int mtrl_tabs_icon_color_selector = 1541;
        public static final int mtrl_tabs_icon_color_selector_colored = 1542;
        public static final int mtrl_tabs_legacy_text_color_selector = 1543;
        public static final int mtrl_tabs_ripple_color = 1544;
        public static final int mtrl_text_btn_text_color_selector = 1545;
        public static final int mtrl_textinput_default_box_stroke_color = 1546;
        public static final int mtrl_textinput_disabled_color = 1547;
        public static final int mtrl_textinput_filled_box_default_background_color = 1548;
        public static final int mtrl_textinput_focused_box_stroke_color = 1549;
        public static final int mtrl_textinput_hovered_box_stroke_color = 1550;
        public static final int multi_slider_range = 1551;
        public static final int multi_slider_ripple_material_light = 1552;
        public static final int notification_action_color_filter = 1553;
        public static final int notification_icon_bg_color = 1554;
        public static final int notification_material_background_media_default_color = 1555;
        public static final int orange = 1556;
        public static final int orange_light = 1557;
        public static final int possible_result_points = 1558;
        public static final int primary_dark_material_dark = 1559;
        public static final int primary_dark_material_light = 1560;
        public static final int primary_material_dark = 1561;
        public static final int primary_material_light = 1562;
        public static final int primary_text_default_material_dark = 1563;
        public static final int primary_text_default_material_light = 1564;
        public static final int primary_text_disabled_material_dark = 1565;
        public static final int primary_text_disabled_material_light = 1566;
        public static final int progressbar_background = 1567;
        public static final int radiobutton_themeable_attribute_color = 1568;
        public static final int recognition_back_color = 1569;
        public static final int recognition_target_button_color = 1570;
        public static final int red = 1571;
        public static final int refresh_layout_progress_color = 1572;
        public static final int result_minor_text = 1573;
        public static final int result_points = 1574;
        public static final int result_text = 1575;
        public static final int result_view = 1576;
        public static final int ripple_material_dark = 1577;
        public static final int ripple_material_light = 1578;
        public static final int round_rect_shadow_end_color = 1579;
        public static final int round_rect_shadow_start_color = 1580;
        public static final int rule_section_text = 1581;
        public static final int scenes_panel_background = 1582;
        public static final int scenes_panel_item_border_color = 1583;
        public static final int scenes_panel_item_selected_background_color = 1584;
        public static final int scenes_panel_item_selected_border_color = 1585;
        public static final int scenes_panel_item_selected_text_color = 1586;
        public static final int scenes_panel_item_text_color = 1587;
        public static final int schedule_gray_color = 1588;
        public static final int schedule_interval_color = 1589;
        public static final int schedule_timezone_mismatch_hint_color = 1590;
        public static final int secondary_text = 1591;
        public static final int secondary_text_default_material_dark = 1592;
        public static final int secondary_text_default_material_light = 1593;
        public static final int secondary_text_disabled_material_dark = 1594;
        public static final int secondary_text_disabled_material_light = 1595;
        public static final int seek_bar_point_color = 1596;
        public static final int seek_bar_track_color = 1597;
        public static final int semi_transparent = 1598;
        public static final int status_text = 1599;
        public static final int step_pager_next_tab_color = 1600;
        public static final int step_pager_previous_tab_color = 1601;
        public static final int step_pager_selected_last_tab_color = 1602;
        public static final int step_pager_selected_tab_color = 1603;
        public static final int switch_control_checked = 1604;
        public static final int switch_control_normal = 1605;
        public static final int switch_thumb_disabled_material_dark = 1606;
        public static final int switch_thumb_disabled_material_light = 1607;
        public static final int switch_thumb_material_dark = 1608;
        public static final int switch_thumb_material_light = 1609;
        public static final int switch_thumb_normal_material_dark = 1610;
        public static final int switch_thumb_normal_material_light = 1611;
        public static final int switch_track_checked = 1612;
        public static final int switch_track_color = 1613;
        public static final int switch_track_normal = 1614;
        public static final int temp_cool = 1615;
        public static final int temp_heat = 1616;
        public static final int test_mtrl_calendar_day = 1617;
        public static final int test_mtrl_calendar_day_selected = 1618;
        public static final int text = 1619;
        public static final int text_white = 1620;
        public static final int toolbar = 1621;
        public static final int toolbar_text = 1622;
        public static final int toolbar_title = 1623;
        public static final int tooltip_background_dark = 1624;
        public static final int tooltip_background_light = 1625;
        public static final int transparent = 1626;
        public static final int viewfinder_border = 1627;
        public static final int viewfinder_laser = 1628;
        public static final int viewfinder_mask = 1629;
        public static final int vpi__background_holo_dark = 1630;
        public static final int vpi__background_holo_light = 1631;
        public static final int vpi__bright_foreground_disabled_holo_dark = 1632;
        public static final int vpi__bright_foreground_disabled_holo_light = 1633;
        public static final int vpi__bright_foreground_holo_dark = 1634;
        public static final int vpi__bright_foreground_holo_light = 1635;
        public static final int vpi__bright_foreground_inverse_holo_dark = 1636;
        public static final int vpi__bright_foreground_inverse_holo_light = 1637;
        public static final int vpi__dark_theme = 1638;
        public static final int vpi__light_theme = 1639;
        public static final int warning_pane_color = 1640;
        public static final int wheel_inactive_color = 1641;
        /**
         * The step from 1641 to 1643 is not a free slot: 1642 belongs to white, declared at the
         * top of this class. A new name given 1642 would collide with it.
         */
        public static final int widget_offline_text = 1643;
        public static final int wizard_next_steps_color = 1644;
        public static final int wizard_passed_steps_color = 1645;
        public static final int wizard_toolbar_color = 1646;
        /**
         * yellow holds the highest value, 1647, because it sorts last. Inserting a new name in its
         * sorted position while keeping the numbering contiguous means shifting every later value
         * by one. Because readers hold copied values, every class that reads these constants would
         * then have to be recompiled along with this one. Otherwise the old numbers stay in use
         * and point at the wrong names.
         */
        public static final int yellow = 1647;
    }

}
