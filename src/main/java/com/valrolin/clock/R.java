package com.valrolin.clock;

public final class R {
    private R() {}

    public static final class attr {
        public static final int centerHandColor = 0x7f030082;
        public static final int centerRadius = 0x7f030083;
        public static final int centerStrokeWidth = 0x7f030084;
        public static final int click_remove_id = 0x7f0300a7;
        public static final int collapsed_height = 0x7f0300b9;
        public static final int defScaleColor = 0x7f03010c;
        public static final int drag_enabled = 0x7f03011e;
        public static final int drag_handle_id = 0x7f03011f;
        public static final int drag_scroll_start = 0x7f030120;
        public static final int drag_start_mode = 0x7f030121;
        public static final int drop_animation_duration = 0x7f03012e;
        public static final int fling_handle_id = 0x7f030162;
        public static final int float_alpha = 0x7f030163;
        public static final int float_background_color = 0x7f030164;
        public static final int hasEndLine = 0x7f03018d;
        public static final int hourHandColor = 0x7f03019f;
        public static final int hourStrokeWidth = 0x7f0301a0;
        public static final int indexBarPressBackground = 0x7f0301ae;
        public static final int indexBarTextSize = 0x7f0301af;
        public static final int innerCircleColor = 0x7f0301b6;
        public static final int max_drag_scroll_speed = 0x7f030256;
        public static final int minuteHandColor = 0x7f03025f;
        public static final int minuteScaleColor = 0x7f030260;
        public static final int minuteStrokeWidth = 0x7f030261;
        public static final int outerCircleColor = 0x7f03028e;
        public static final int proportion = 0x7f0302b9;
        public static final int remove_animation_duration = 0x7f0302c7;
        public static final int remove_enabled = 0x7f0302c8;
        public static final int remove_mode = 0x7f0302c9;
        public static final int scaleColor = 0x7f0302cf;
        public static final int secondHandColor = 0x7f0302d6;
        public static final int secondStrokeWidth = 0x7f0302d7;
        public static final int selScaleColor = 0x7f0302d9;
        public static final int slide_shuffle_speed = 0x7f0302f0;
        public static final int sort_enabled = 0x7f0302f5;
        public static final int timeProportion = 0x7f03036e;
        public static final int use_default_controller = 0x7f03039c;

        private attr() {}
    }

    public static final class color {
        public static final int black = 0x7f050028;
        public static final int black_overlay = 0x7f050029;
        public static final int cl_clock_center_one = 0x7f050037;
        public static final int cl_clock_center_three = 0x7f050038;
        public static final int cl_clock_hour_one = 0x7f050039;
        public static final int cl_clock_hour_three = 0x7f05003a;
        public static final int cl_clock_minute_one = 0x7f05003b;
        public static final int cl_clock_minute_three = 0x7f05003c;
        public static final int cl_clock_second_one = 0x7f05003d;
        public static final int cl_clock_second_three = 0x7f05003e;
        public static final int cl_default = 0x7f05003f;
        public static final int cl_default_bg = 0x7f050040;
        public static final int cl_dialog_default = 0x7f050041;
        public static final int cl_dialog_sel = 0x7f050042;
        public static final int cl_main_sel = 0x7f050043;
        public static final int cl_stopwatch_center_one = 0x7f050044;
        public static final int cl_stopwatch_minute_one = 0x7f050045;
        public static final int cl_stopwatch_second_one = 0x7f050046;
        public static final int gray = 0x7f050077;
        public static final int grayInner = 0x7f050078;
        public static final int green = 0x7f050079;
        public static final int light_blue_600 = 0x7f05007d;
        public static final int light_blue_900 = 0x7f05007e;
        public static final int light_blue_A200 = 0x7f05007f;
        public static final int light_blue_A400 = 0x7f050080;
        public static final int purple_200 = 0x7f0500e1;
        public static final int purple_500 = 0x7f0500e2;
        public static final int purple_700 = 0x7f0500e3;
        public static final int teal_200 = 0x7f0500f2;
        public static final int teal_700 = 0x7f0500f3;
        public static final int transparent1 = 0x7f0500f8;
        public static final int white = 0x7f0500fa;

        private color() {}
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f060052;
        public static final int activity_vertical_margin = 0x7f060053;

        private dimen() {}
    }

    public static final class drawable {
        public static final int bg_circular_12 = 0x7f070058;
        public static final int bg_defer_alarm = 0x7f070059;
        public static final int bg_fun_blue_status = 0x7f07005a;
        public static final int bg_fun_white2_status = 0x7f07005b;
        public static final int bg_fun_white_status = 0x7f07005c;
        public static final int bg_input_8 = 0x7f07005d;
        public static final int bg_stop_alarm = 0x7f07005e;
        public static final int bg_top_circular = 0x7f07005f;
        public static final int bg_widget = 0x7f070060;
        public static final int dotted_line = 0x7f070070;
        public static final int shape_tip_window_bg = 0x7f07009c;

        private drawable() {}
    }

    public static final class id {
        public static final int aboutUsRl = 0x7f080013;
        public static final int addTimeTv = 0x7f08004a;
        public static final int alarmRl = 0x7f08004b;
        public static final int alarmRv = 0x7f08004c;
        public static final int alarmTv = 0x7f08004d;
        public static final int bottomBgIv = 0x7f080062;
        public static final int bottomCenterIv = 0x7f080063;
        public static final int cancelTv = 0x7f080069;
        public static final int checkIv = 0x7f080071;
        public static final int cityRv = 0x7f08007c;
        public static final int cityTv = 0x7f08007d;
        public static final int clearCacheRl = 0x7f08007e;
        public static final int clearCacheTv = 0x7f08007f;
        public static final int clock = 0x7f080083;
        public static final int clockRl = 0x7f080084;
        public static final int clockRv = 0x7f080085;
        public static final int clockStyleIv = 0x7f080086;
        public static final int clockStyleRl = 0x7f080087;
        public static final int clockTv = 0x7f080088;
        public static final int closeRl = 0x7f08008a;
        public static final int confirmTv = 0x7f08008c;
        public static final int contentFl = 0x7f080090;
        public static final int contentLl = 0x7f080091;
        public static final int contentTv = 0x7f080093;
        public static final int countRv = 0x7f080097;
        public static final int createTimeCl = 0x7f080099;
        public static final int createTimeTv = 0x7f08009a;
        public static final int deferAlarmTv = 0x7f0800a4;
        public static final int deleteIv = 0x7f0800a5;
        public static final int deleteLl = 0x7f0800a6;
        public static final int descAlarmTv = 0x7f0800a9;
        public static final int historyRv = 0x7f0800e7;
        public static final int indexBar = 0x7f0800f8;
        public static final int itemNameTv = 0x7f0800fd;
        public static final int labelInputEt = 0x7f080102;
        public static final int labelIv = 0x7f080103;
        public static final int labelRl = 0x7f080104;
        public static final int labelTv = 0x7f080105;
        public static final int leftFunIv = 0x7f080109;
        public static final int leftFunRl = 0x7f08010a;
        public static final int line1View = 0x7f08010d;
        public static final int line2View = 0x7f08010e;
        public static final int logoIv = 0x7f08011b;
        public static final int pauseIv = 0x7f08016f;
        public static final int pauseRl = 0x7f080170;
        public static final int privateRl = 0x7f080179;
        public static final int repeatIv = 0x7f080180;
        public static final int repeatRl = 0x7f080181;
        public static final int repeatRv = 0x7f080182;
        public static final int repeatTv = 0x7f080183;
        public static final int resetRl = 0x7f080184;
        public static final int resetRl1 = 0x7f080185;
        public static final int rightFunIv = 0x7f080188;
        public static final int rightFunRl = 0x7f080189;
        public static final int ringtoneIv = 0x7f08018d;
        public static final int ringtoneRl = 0x7f08018e;
        public static final int ringtoneTv = 0x7f08018f;
        public static final int searchCityEt = 0x7f08019c;
        public static final int searchCityRv = 0x7f08019d;
        public static final int serviceRl = 0x7f0801ab;
        public static final int settingArrowIv = 0x7f0801ac;
        public static final int settingDescTv = 0x7f0801ad;
        public static final int settingIv = 0x7f0801ae;
        public static final int settingRl = 0x7f0801af;
        public static final int startRl = 0x7f0801c8;
        public static final int status_bar_view = 0x7f0801cd;
        public static final int stopAlarmTv = 0x7f0801cf;
        public static final int stopwatchBg = 0x7f0801d0;
        public static final int stopwatchRl = 0x7f0801d1;
        public static final int stopwatchRv = 0x7f0801d2;
        public static final int stopwatchTv = 0x7f0801d3;
        public static final int stopwatchView = 0x7f0801d4;
        public static final int styleOneIv = 0x7f0801d6;
        public static final int styleOneRl = 0x7f0801d7;
        public static final int styleOneSelIv = 0x7f0801d8;
        public static final int styleThreeIv = 0x7f0801d9;
        public static final int styleThreeRl = 0x7f0801da;
        public static final int styleThreeSelIv = 0x7f0801db;
        public static final int styleTwoIv = 0x7f0801dc;
        public static final int styleTwoRl = 0x7f0801dd;
        public static final int styleTwoSelIv = 0x7f0801de;
        public static final int submitTv = 0x7f0801e0;
        public static final int switchIv = 0x7f0801e2;
        public static final int timeFormatIv = 0x7f080207;
        public static final int timeFormatRl = 0x7f080208;
        public static final int timeHourTv = 0x7f080209;
        public static final int timeMinuteTv = 0x7f08020a;
        public static final int timeRl = 0x7f08020b;
        public static final int timeSecondTv = 0x7f08020c;
        public static final int timeTv = 0x7f08020d;
        public static final int timeUnitTv = 0x7f08020e;
        public static final int timeView = 0x7f08020f;
        public static final int timeZoneIv = 0x7f080210;
        public static final int timeZoneRl = 0x7f080211;
        public static final int timeZoneTv = 0x7f080212;
        public static final int tipTv = 0x7f080213;
        public static final int titleInclude = 0x7f080216;
        public static final int titleRightRl = 0x7f080217;
        public static final int titleRightTv = 0x7f080218;
        public static final int titleTv = 0x7f080219;
        public static final int titleWorkTv = 0x7f08021a;
        public static final int updateVersionRl = 0x7f080237;
        public static final int updateVersionTv = 0x7f080238;
        public static final int vibrateIv = 0x7f08023e;
        public static final int vibrateRl = 0x7f08023f;
        public static final int web = 0x7f080247;
        public static final int wheelLayout = 0x7f080248;
        public static final int wheel_picker_time_hour_label = 0x7f08025b;
        public static final int wheel_picker_time_hour_wheel = 0x7f08025c;
        public static final int wheel_picker_time_meridiem_wheel = 0x7f08025d;
        public static final int wheel_picker_time_minute_label = 0x7f08025e;
        public static final int wheel_picker_time_minute_wheel = 0x7f08025f;
        public static final int wheel_picker_time_second_wheel = 0x7f080261;
        public static final int workCountTv = 0x7f080265;
        public static final int workTimeCl = 0x7f080266;
        public static final int workTimeTv = 0x7f080267;

        private id() {}
    }

    public static final class layout {
        public static final int activity_about_us = 0x7f0b002d;
        public static final int activity_add_alarm = 0x7f0b002e;
        public static final int activity_alarm = 0x7f0b002f;
        public static final int activity_city_list = 0x7f0b0030;
        public static final int activity_clock_style = 0x7f0b0031;
        public static final int activity_edit_alarm = 0x7f0b0032;
        public static final int activity_main = 0x7f0b0033;
        public static final int activity_setting = 0x7f0b0034;
        public static final int activity_stopwatch_history = 0x7f0b0035;
        public static final int activity_time_history = 0x7f0b0036;
        public static final int activity_web = 0x7f0b0037;
        public static final int dialog_label_layout = 0x7f0b0050;
        public static final int dialog_repeat_layout = 0x7f0b0051;
        public static final int dialog_stopwatch_history_count_layout = 0x7f0b0052;
        public static final int fragment_alarm = 0x7f0b0053;
        public static final int fragment_clock = 0x7f0b0054;
        public static final int fragment_stopwatch = 0x7f0b0055;
        public static final int fragment_time = 0x7f0b0056;
        public static final int item_alarm_layout = 0x7f0b0057;
        public static final int item_city_view = 0x7f0b0058;
        public static final int item_clock_layout = 0x7f0b0059;
        public static final int item_repeat_layout = 0x7f0b005a;
        public static final int item_stopwatch_history_layout = 0x7f0b005b;
        public static final int item_time_history_layout = 0x7f0b005c;
        public static final int pop_tip = 0x7f0b008e;
        public static final int title_layout = 0x7f0b00a2;
        public static final int wheel_picker_hour_minute_time = 0x7f0b00a7;
        public static final int wheel_picker_time = 0x7f0b00ab;

        private layout() {}
    }

    public static final class mipmap {
        public static final int bg_city_list_search = 0x7f0c0000;
        public static final int bg_clock_alarm = 0x7f0c0001;
        public static final int bg_clock_one = 0x7f0c0002;
        public static final int bg_clock_three = 0x7f0c0003;
        public static final int bg_clock_tiem = 0x7f0c0004;
        public static final int bg_clock_two = 0x7f0c0005;
        public static final int bg_fun_blue_normal = 0x7f0c0006;
        public static final int bg_fun_white2_normal = 0x7f0c0007;
        public static final int bg_fun_white2_pressed = 0x7f0c0008;
        public static final int bg_fun_white_normal = 0x7f0c0009;
        public static final int bg_fun_white_pressed = 0x7f0c000a;
        public static final int bg_list_item1 = 0x7f0c000b;
        public static final int bg_list_item2 = 0x7f0c000c;
        public static final int bg_main_bottom = 0x7f0c000d;
        public static final int bg_stopwatch_one = 0x7f0c000e;
        public static final int bg_stopwatch_two = 0x7f0c000f;
        public static final int bg_time_one = 0x7f0c0010;
        public static final int ic_alarm = 0x7f0c0012;
        public static final int ic_alarm_sel = 0x7f0c0013;
        public static final int ic_arrow = 0x7f0c0014;
        public static final int ic_bottom_add = 0x7f0c0015;
        public static final int ic_bottom_time = 0x7f0c0016;
        public static final int ic_check_sel = 0x7f0c0017;
        public static final int ic_city_index = 0x7f0c0018;
        public static final int ic_clock = 0x7f0c0019;
        public static final int ic_clock_sel = 0x7f0c001a;
        public static final int ic_fun_pause = 0x7f0c001b;
        public static final int ic_fun_pause_b = 0x7f0c001c;
        public static final int ic_fun_reset_no = 0x7f0c001d;
        public static final int ic_fun_reset_work = 0x7f0c001e;
        public static final int ic_fun_start = 0x7f0c001f;
        public static final int ic_fun_stopwatch = 0x7f0c0020;
        public static final int ic_item_del = 0x7f0c0021;
        public static final int ic_launcher = 0x7f0c0022;
        public static final int ic_logo = 0x7f0c0023;
        public static final int ic_menu = 0x7f0c0024;
        public static final int ic_notification_icon = 0x7f0c0025;
        public static final int ic_search = 0x7f0c0026;
        public static final int ic_stopwatch = 0x7f0c0027;
        public static final int ic_stopwatch_sel = 0x7f0c0028;
        public static final int ic_style_one = 0x7f0c0029;
        public static final int ic_style_sel = 0x7f0c002a;
        public static final int ic_style_three = 0x7f0c002b;
        public static final int ic_style_two = 0x7f0c002c;
        public static final int ic_switch_close = 0x7f0c002d;
        public static final int ic_switch_open = 0x7f0c002e;
        public static final int ic_time = 0x7f0c002f;
        public static final int ic_time_sel = 0x7f0c0030;
        public static final int ic_tip_logo = 0x7f0c0031;
        public static final int ic_title_close = 0x7f0c0032;

        private mipmap() {}
    }

    public static final class string {
        public static final int add_alarm_clock = 0x7f0e001b;
        public static final int agree = 0x7f0e001c;
        public static final int alarm_clock = 0x7f0e001d;
        public static final int alarm_ringtone = 0x7f0e001e;
        public static final int app_name = 0x7f0e001f;
        public static final int cancel = 0x7f0e0027;
        public static final int cancel_1 = 0x7f0e0028;
        public static final int clear = 0x7f0e002d;
        public static final int clear_all_cache_tip = 0x7f0e002e;
        public static final int clear_cache = 0x7f0e002f;
        public static final int clear_cache_ing = 0x7f0e0030;
        public static final int count = 0x7f0e0033;
        public static final int default_web_client_id = 0x7f0e0034;
        public static final int defer = 0x7f0e0035;
        public static final int done = 0x7f0e0036;
        public static final int edit_alarm_clock = 0x7f0e0037;
        public static final int exit_tip = 0x7f0e0039;
        public static final int first_tip_content1 = 0x7f0e003d;
        public static final int first_tip_content2 = 0x7f0e003e;
        public static final int first_tip_content3 = 0x7f0e003f;
        public static final int fun_time_format = 0x7f0e0040;
        public static final int fun_time_zone = 0x7f0e0041;
        public static final int gcm_defaultSenderId = 0x7f0e0042;
        public static final int google_api_key = 0x7f0e0043;
        public static final int google_app_id = 0x7f0e0044;
        public static final int google_crash_reporting_api_key = 0x7f0e0045;
        public static final int google_storage_bucket = 0x7f0e0046;
        public static final int has_city = 0x7f0e0047;
        public static final int hint_input_label = 0x7f0e0049;
        public static final int hour = 0x7f0e004a;
        public static final int hour_ = 0x7f0e004b;
        public static final int label = 0x7f0e004e;
        public static final int later = 0x7f0e004f;
        public static final int main_tab_alarm = 0x7f0e0050;
        public static final int main_tab_clock = 0x7f0e0051;
        public static final int main_tab_stopwatch = 0x7f0e0052;
        public static final int main_tab_time = 0x7f0e0053;
        public static final int minute = 0x7f0e0068;
        public static final int never = 0x7f0e008c;
        public static final int no_alarm = 0x7f0e008d;
        public static final int not_need_update = 0x7f0e008e;
        public static final int not_vibration_permission = 0x7f0e008f;
        public static final int notification_alarming_msg_line1 = 0x7f0e0090;
        public static final int notification_alarming_msg_line2 = 0x7f0e0091;
        public static final int notification_set_snooze = 0x7f0e0092;
        public static final int notification_snooze_msg_line1 = 0x7f0e0093;
        public static final int notification_snooze_msg_line2 = 0x7f0e0094;
        public static final int ok = 0x7f0e0095;
        public static final int overlays_dialog_cancel = 0x7f0e0096;
        public static final int overlays_dialog_message = 0x7f0e0097;
        public static final int overlays_dialog_ok = 0x7f0e0098;
        public static final int overlays_dialog_title = 0x7f0e0099;
        public static final int please_permit = 0x7f0e009f;
        public static final int privacy_policy = 0x7f0e00a0;
        public static final int project_id = 0x7f0e00a1;
        public static final int repeat_desc_1 = 0x7f0e00a2;
        public static final int repeat_desc_2 = 0x7f0e00a3;
        public static final int repeat_desc_3 = 0x7f0e00a4;
        public static final int repeat_desc_4 = 0x7f0e00a5;
        public static final int repeat_mode_1 = 0x7f0e00a6;
        public static final int repeat_mode_2 = 0x7f0e00a7;
        public static final int repeat_mode_3 = 0x7f0e00a8;
        public static final int replacedStr_alarm_org_time = 0x7f0e00a9;
        public static final int replacedStr_snooze_duration = 0x7f0e00aa;
        public static final int ring = 0x7f0e00ab;
        public static final int ringtone = 0x7f0e00ac;
        public static final int ringtone_and_vibrate = 0x7f0e00ad;
        public static final int search_city_hint = 0x7f0e00ae;
        public static final int second = 0x7f0e00b0;
        public static final int sooner = 0x7f0e00b1;
        public static final int stop = 0x7f0e00b3;
        public static final int system_update_alert_message = 0x7f0e00b4;
        public static final int time_span_1 = 0x7f0e00b5;
        public static final int time_span_2 = 0x7f0e00b6;
        public static final int time_span_3 = 0x7f0e00b7;
        public static final int time_span_4 = 0x7f0e00b8;
        public static final int time_span_5 = 0x7f0e00b9;
        public static final int time_stop = 0x7f0e00ba;
        public static final int time_stop_tip = 0x7f0e00bb;
        public static final int times_count = 0x7f0e00bc;
        public static final int tip_alarm_1 = 0x7f0e00bd;
        public static final int tip_alarm_2 = 0x7f0e00be;
        public static final int tip_alarm_3 = 0x7f0e00bf;
        public static final int tip_alarm_4 = 0x7f0e00c0;
        public static final int tip_title = 0x7f0e00c1;
        public static final int title_about_us = 0x7f0e00c2;
        public static final int title_add_city = 0x7f0e00c3;
        public static final int title_add_label = 0x7f0e00c4;
        public static final int title_clock_style = 0x7f0e00c5;
        public static final int title_history = 0x7f0e00c6;
        public static final int title_repeat = 0x7f0e00c7;
        public static final int title_select_city = 0x7f0e00c8;
        public static final int title_service_private = 0x7f0e00c9;
        public static final int title_setting = 0x7f0e00ca;
        public static final int title_tip_style = 0x7f0e00cb;
        public static final int toast_cancel_snooze = 0x7f0e00cc;
        public static final int toast_no_ringtone = 0x7f0e00ce;
        public static final int toast_set_alarm = 0x7f0e00cf;
        public static final int toast_set_snooze = 0x7f0e00d0;
        public static final int toast_stop_alarm = 0x7f0e00d1;
        public static final int today = 0x7f0e00d2;
        public static final int total_count = 0x7f0e00d3;
        public static final int user_protocol = 0x7f0e00d4;
        public static final int version_update = 0x7f0e00d5;
        public static final int vibration = 0x7f0e00d6;
        public static final int week_friday = 0x7f0e00d7;
        public static final int week_monday = 0x7f0e00d8;
        public static final int week_saturday = 0x7f0e00d9;
        public static final int week_sunday = 0x7f0e00da;
        public static final int week_thursday = 0x7f0e00db;
        public static final int week_tuesday = 0x7f0e00dc;
        public static final int week_wednesday = 0x7f0e00dd;

        private string() {}
    }

    public static final class style {
        public static final int AppTheme_Transparent = 0x7f0f0009;
        public static final int OnePiexlStyle = 0x7f0f00f9;
        public static final int Theme_ClockPro = 0x7f0f01a3;
        public static final int Widget_Theme_ClockPro_ActionBar_Fullscreen = 0x7f0f02db;
        public static final int Widget_Theme_ClockPro_ButtonBar_Fullscreen = 0x7f0f02dc;

        private style() {}
    }

    public static final class styleable {
        public static final int AlarmClockView_centerHandColor = 0;
        public static final int AlarmClockView_centerRadius = 1;
        public static final int AlarmClockView_centerStrokeWidth = 2;
        public static final int AlarmClockView_hasEndLine = 3;
        public static final int AlarmClockView_hourHandColor = 4;
        public static final int AlarmClockView_hourStrokeWidth = 5;
        public static final int AlarmClockView_innerCircleColor = 6;
        public static final int AlarmClockView_minuteHandColor = 7;
        public static final int AlarmClockView_minuteScaleColor = 8;
        public static final int AlarmClockView_minuteStrokeWidth = 9;
        public static final int AlarmClockView_outerCircleColor = 10;
        public static final int AlarmClockView_proportion = 11;
        public static final int AlarmClockView_scaleColor = 12;
        public static final int AlarmClockView_secondHandColor = 13;
        public static final int AlarmClockView_secondStrokeWidth = 14;
        public static final int DragSortListView_click_remove_id = 0;
        public static final int DragSortListView_collapsed_height = 1;
        public static final int DragSortListView_drag_enabled = 2;
        public static final int DragSortListView_drag_handle_id = 3;
        public static final int DragSortListView_drag_scroll_start = 4;
        public static final int DragSortListView_drag_start_mode = 5;
        public static final int DragSortListView_drop_animation_duration = 6;
        public static final int DragSortListView_fling_handle_id = 7;
        public static final int DragSortListView_float_alpha = 8;
        public static final int DragSortListView_float_background_color = 9;
        public static final int DragSortListView_max_drag_scroll_speed = 10;
        public static final int DragSortListView_remove_animation_duration = 11;
        public static final int DragSortListView_remove_enabled = 12;
        public static final int DragSortListView_remove_mode = 13;
        public static final int DragSortListView_slide_shuffle_speed = 14;
        public static final int DragSortListView_sort_enabled = 15;
        public static final int DragSortListView_use_default_controller = 16;
        public static final int IndexBar_indexBarPressBackground = 0;
        public static final int IndexBar_indexBarTextSize = 1;
        public static final int TimeClockView_defScaleColor = 0;
        public static final int TimeClockView_selScaleColor = 1;
        public static final int TimeClockView_timeProportion = 2;
        public static final int[] AlarmClockView = {
                0x7f030082, 0x7f030083, 0x7f030084, 0x7f03018d, 0x7f03019f,
                0x7f0301a0, 0x7f0301b6, 0x7f03025f, 0x7f030260, 0x7f030261,
                0x7f03028e, 0x7f0302b9, 0x7f0302cf, 0x7f0302d6, 0x7f0302d7
        };
        public static final int[] DragSortListView = {
                0x7f0300a7, 0x7f0300b9, 0x7f03011e, 0x7f03011f, 0x7f030120,
                0x7f030121, 0x7f03012e, 0x7f030162, 0x7f030163, 0x7f030164,
                0x7f030256, 0x7f0302c7, 0x7f0302c8, 0x7f0302c9, 0x7f0302f0,
                0x7f0302f5, 0x7f03039c
        };
        public static final int[] IndexBar = {
                0x7f0301ae, 0x7f0301af
        };
        public static final int[] TimeClockView = {
                0x7f03010c, 0x7f0302d9, 0x7f03036e
        };

        private styleable() {}
    }
}
