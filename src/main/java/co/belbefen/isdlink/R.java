package co.belbefen.isdlink;

public final class R {
    private R() {
    }

    public static final class color {
        public static int Device_black = 0x7f050000;
        public static int Devicetext_black = 0x7f050001;
        public static int Drawable_bg = 0x7f050002;
        public static int Drawable_list = 0x7f050003;
        public static int black = 0x7f050025;
        public static int black_text_color = 0x7f050026;
        public static int bottom_white = 0x7f050027;
        public static int device_bg_dark = 0x7f05005c;
        public static int device_bg_light = 0x7f05005d;
        public static int device_gray = 0x7f05005e;
        public static int device_orange = 0x7f05005f;
        public static int divider = 0x7f050064;
        public static int gray = 0x7f050069;
        public static int gray_66 = 0x7f05006a;
        public static int gray_66_b99 = 0x7f05006b;
        public static int gray_99 = 0x7f05006c;
        public static int gray_d9 = 0x7f05006d;
        public static int gray_e6 = 0x7f05006e;
        public static int gray_ef = 0x7f05006f;
        public static int light_blue = 0x7f050072;
        public static int main_bg = 0x7f050210;
        public static int main_toolbar = 0x7f050211;
        public static int np2_charge_round = 0x7f0502e7;
        public static int online_dot = 0x7f0502e8;
        public static int pb40_progress_grey = 0x7f0502e9;
        public static int plugin_text_color = 0x7f0502ea;
        public static int progress_cd_stroke1 = 0x7f0502f3;
        public static int progress_cd_stroke2 = 0x7f0502f4;
        public static int purple_200 = 0x7f0502f5;
        public static int purple_500 = 0x7f0502f6;
        public static int purple_700 = 0x7f0502f7;
        public static int red_orange = 0x7f0502f8;
        public static int scan_gray = 0x7f0502fb;
        public static int status_active = 0x7f050300;
        public static int status_idle = 0x7f050301;
        public static int teal_200 = 0x7f050308;
        public static int teal_700 = 0x7f050309;
        public static int transparent = 0x7f05030c;
        public static int user_black = 0x7f05030d;
        public static int user_white = 0x7f05030e;
        public static int view_background = 0x7f05030f;
        public static int white = 0x7f050310;
        public static int white_b19 = 0x7f050311;
        public static int white_b29 = 0x7f050312;
        public static int white_n = 0x7f050313;

        private color() {
        }
    }

    public static final class drawable {
        public static int add_button_bg = 0x7f070078;
        public static int add_scan = 0x7f070079;
        public static int app_icon = 0x7f07007a;
        public static int bg_panel_header = 0x7f07007d;
        public static int bg_popup_menu = 0x7f07007e;
        public static int bottom_nav_bg = 0x7f07007f;
        public static int button_shape_normal = 0x7f070088;
        public static int button_shape_pressed_left = 0x7f070089;
        public static int button_shape_pressed_right = 0x7f07008a;
        public static int cancel_add = 0x7f07008b;
        public static int device_icon_bg = 0x7f070091;
        public static int ic_405ac_logo = 0x7f070093;
        public static int ic_608pd_logo = 0x7f070094;
        public static int ic_a80_logo = 0x7f070095;
        public static int ic_add = 0x7f070096;
        public static int ic_add_button = 0x7f070097;
        public static int ic_add_d = 0x7f070098;
        public static int ic_add_refresh = 0x7f070099;
        public static int ic_add_scan = 0x7f07009a;
        public static int ic_air8 = 0x7f07009b;
        public static int ic_b80 = 0x7f07009d;
        public static int ic_back = 0x7f07009e;
        public static int ic_back_w = 0x7f07009f;
        public static int ic_beep = 0x7f0700a0;
        public static int ic_bl8 = 0x7f0700a1;
        public static int ic_delete = 0x7f0700aa;
        public static int ic_device_default = 0x7f0700ab;
        public static int ic_dp3005 = 0x7f0700ac;
        public static int ic_e405_logo = 0x7f0700ad;
        public static int ic_edit = 0x7f0700ae;
        public static int ic_esc = 0x7f0700af;
        public static int ic_f160_logo = 0x7f0700b0;
        public static int ic_f400_logo = 0x7f0700b1;
        public static int ic_hide = 0x7f0700b2;
        public static int ic_hide_offline = 0x7f0700b3;
        public static int ic_isdt_logo = 0x7f0700b4;
        public static int ic_isdticon = 0x7f0700b5;
        public static int ic_k2air = 0x7f0700b6;
        public static int ic_k2zip = 0x7f0700b7;
        public static int ic_k4 = 0x7f0700b8;
        public static int ic_launcher = 0x7f0700ba;
        public static int ic_launcher_background = 0x7f0700bb;
        public static int ic_launcher_foreground = 0x7f0700bc;
        public static int ic_launcher_logo = 0x7f0700bd;
        public static int ic_logo_d = 0x7f0700be;
        public static int ic_notification = 0x7f0700c6;
        public static int ic_offline_device = 0x7f0700c7;
        public static int ic_ota = 0x7f0700c8;
        public static int ic_pb40 = 0x7f0700c9;
        public static int ic_pin = 0x7f0700ca;
        public static int ic_q6 = 0x7f0700cb;
        public static int ic_red_round_point = 0x7f0700cc;
        public static int ic_refresh = 0x7f0700cd;
        public static int ic_remove = 0x7f0700ce;
        public static int ic_rename = 0x7f0700cf;
        public static int ic_restore = 0x7f0700d0;
        public static int ic_set = 0x7f0700d2;
        public static int ic_shock = 0x7f0700d3;
        public static int ic_sort_name = 0x7f0700d4;
        public static int ic_sound_off = 0x7f0700d5;
        public static int ic_sound_on = 0x7f0700d6;
        public static int ic_sport160_logo = 0x7f0700d7;
        public static int ic_top = 0x7f0700d8;
        public static int ic_upgrade = 0x7f0700d9;
        public static int ic_x16 = 0x7f0700da;
        public static int ic_x24_logo = 0x7f0700db;
        public static int online_status_bg = 0x7f070125;
        public static int scan_shape = 0x7f070126;
        public static int shape_add_dialog_bg = 0x7f070127;
        public static int shape_bottom_item = 0x7f070128;
        public static int shape_button_left = 0x7f070129;
        public static int shape_button_right = 0x7f07012a;
        public static int shape_button_right_normal = 0x7f07012b;
        public static int shape_device_item = 0x7f07012c;
        public static int shape_dialog_bg = 0x7f07012d;
        public static int shape_dialog_button_l = 0x7f07012e;
        public static int shape_dialog_button_r = 0x7f07012f;
        public static int shape_rename_edit = 0x7f070130;
        public static int switch_thumb = 0x7f070131;
        public static int switch_track = 0x7f070132;
        public static int test = 0x7f070133;
        public static int universal_dialog_background = 0x7f070137;
        public static int universal_dialog_button_l = 0x7f070138;
        public static int universal_dialog_button_r = 0x7f070139;
        public static int upgrade_arrow = 0x7f07013a;

        private drawable() {
        }
    }

    public static final class id {
        public static int alertTitle = 0x7f080059;
        public static int app_ver_text_view = 0x7f080062;
        public static int beep_switch = 0x7f08006c;
        public static int bottom_nav = 0x7f080072;
        public static int bottom_slide_panel_container = 0x7f080073;
        public static int btn_add_device = 0x7f080078;
        public static int btn_back = 0x7f080079;
        public static int btn_hide_offline = 0x7f08007a;
        public static int btn_notification = 0x7f08007b;
        public static int btn_panel_close = 0x7f08007c;
        public static int btn_panel_refresh = 0x7f08007d;
        public static int cancel_add = 0x7f080081;
        public static int cancel_ok = 0x7f080083;
        public static int card_view = 0x7f080084;
        public static int ch1_t_v = 0x7f08008b;
        public static int ch2_t_v = 0x7f08008c;
        public static int confirmTitle = 0x7f08009b;
        public static int confirm_ok = 0x7f08009d;
        public static int constraintLayout = 0x7f08009f;
        public static int content_panel = 0x7f0800a3;
        public static int dialog_recover = 0x7f0800bb;
        public static int dialog_remove = 0x7f0800bc;
        public static int dialog_rename = 0x7f0800bd;
        public static int dialog_top = 0x7f0800be;
        public static int drawer_layout = 0x7f0800ce;
        public static int drawer_layout_image_view = 0x7f0800cf;
        public static int edit = 0x7f0800d6;
        public static int feedbackTV = 0x7f0800e3;
        public static int hint = 0x7f080100;
        public static int hintImg = 0x7f080101;
        public static int ic_add_scan = 0x7f080106;
        public static int icon_i_v = 0x7f080109;
        public static int imageView10 = 0x7f08010e;
        public static int image_1 = 0x7f08010f;
        public static int imgV = 0x7f080110;
        public static int iv_hide_offline_icon = 0x7f080119;
        public static int iv_sound_icon = 0x7f08011a;
        public static int left_text_view = 0x7f080121;
        public static int loading_view = 0x7f080128;
        public static int logo_hide = 0x7f080129;
        public static int logo_image_view = 0x7f08012a;
        public static int logo_image_view_1 = 0x7f08012b;
        public static int main = 0x7f08012d;
        public static int main_content = 0x7f08012e;
        public static int main_set = 0x7f08012f;
        public static int model_t_v = 0x7f08014c;
        public static int name_t_v = 0x7f08016c;
        public static int nav_toolbar = 0x7f08016d;
        public static int navigation_view = 0x7f080175;
        public static int offline_switch = 0x7f080182;
        public static int online_v_t = 0x7f080185;
        public static int panel_root = 0x7f080198;
        public static int privacyTV = 0x7f0801a7;
        public static int privacy_text_view = 0x7f0801a8;
        public static int recover = 0x7f0801ad;
        public static int recover_img = 0x7f0801ae;
        public static int recover_left = 0x7f0801af;
        public static int recover_right = 0x7f0801b0;
        public static int recycler_view = 0x7f0801b2;
        public static int remove = 0x7f0801b3;
        public static int remove_l = 0x7f0801b4;
        public static int remove_left = 0x7f0801b5;
        public static int remove_right = 0x7f0801b6;
        public static int rename = 0x7f0801b7;
        public static int rename_l = 0x7f0801b8;
        public static int rename_left = 0x7f0801b9;
        public static int rename_right = 0x7f0801ba;
        public static int right_text_view = 0x7f0801c1;
        public static int rv_scan_devices = 0x7f0801c4;
        public static int scan_device_img = 0x7f0801c9;
        public static int scan_device_name = 0x7f0801ca;
        public static int scan_rv = 0x7f0801cb;
        public static int scan_toolbar = 0x7f0801cc;
        public static int scan_user_name = 0x7f0801cd;
        public static int shock_switch = 0x7f0801e3;
        public static int side_list_1 = 0x7f0801e8;
        public static int side_list_2 = 0x7f0801e9;
        public static int side_list_3 = 0x7f0801ea;
        public static int side_list_4 = 0x7f0801eb;
        public static int sort_switch = 0x7f0801f4;
        public static int status_bar_bg = 0x7f080208;
        public static int switch_i_v = 0x7f08020e;
        public static int textInfo = 0x7f080220;
        public static int textView = 0x7f080225;
        public static int text_p = 0x7f080229;
        public static int text_view = 0x7f08022a;
        public static int time_text_view = 0x7f080232;
        public static int title = 0x7f080233;
        public static int title_text_view = 0x7f080236;
        public static int top = 0x7f080238;
        public static int top_l = 0x7f08023a;
        public static int top_left = 0x7f08023b;
        public static int top_right = 0x7f08023c;
        public static int tv_hide_offline_text = 0x7f080246;
        public static int tv_sound_text = 0x7f080247;
        public static int universal_content = 0x7f08024a;
        public static int updateIcon = 0x7f08024d;
        public static int upgrade_arrow = 0x7f08024e;
        public static int upgrade_l = 0x7f08024f;
        public static int upgrade_progress = 0x7f080250;
        public static int view1 = 0x7f080253;
        public static int view2 = 0x7f080254;
        public static int webView = 0x7f08025d;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_add = 0x7f0b001c;
        public static int activity_device = 0x7f0b001d;
        public static int activity_lanucher = 0x7f0b001e;
        public static int activity_main = 0x7f0b001f;
        public static int dialog_add_device = 0x7f0b0030;
        public static int dialog_bottom = 0x7f0b0031;
        public static int dialog_ota = 0x7f0b0032;
        public static int dialog_ota_progress = 0x7f0b0033;
        public static int dialog_progress = 0x7f0b0034;
        public static int dialog_rename = 0x7f0b0035;
        public static int dialog_support = 0x7f0b0036;
        public static int dialog_toast = 0x7f0b0037;
        public static int dialog_universal = 0x7f0b0038;
        public static int item_add = 0x7f0b003b;
        public static int item_device = 0x7f0b003c;
        public static int layout_bottom_slide_panel = 0x7f0b003d;
        public static int nav_header_main = 0x7f0b0071;
        public static int popup_device_menu = 0x7f0b0078;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0d0000;
        public static int ic_launcher_round = 0x7f0d0001;

        private mipmap() {
        }
    }

    public static final class string {
        public static int TODO = 0x7f0f0000;
        public static int about = 0x7f0f001c;
        public static int add = 0x7f0f001d;
        public static int add_device = 0x7f0f001e;
        public static int agree = 0x7f0f001f;
        public static int app_name = 0x7f0f0021;
        public static int app_notification_channel_description = 0x7f0f0022;
        public static int app_notification_channel_name = 0x7f0f0023;
        public static int app_update = 0x7f0f0024;
        public static int back = 0x7f0f0026;
        public static int beep = 0x7f0f0027;
        public static int ble_management_firmware = 0x7f0f0028;
        public static int cancel = 0x7f0f0036;
        public static int charge_done = 0x7f0f003a;
        public static int charging = 0x7f0f003b;
        public static int complete = 0x7f0f003d;
        public static int confirm_delete_device = 0x7f0f003e;
        public static int delete = 0x7f0f003f;
        public static int deleteDevice = 0x7f0f0040;
        public static int deleted = 0x7f0f0041;
        public static int device_data_not_obtained = 0x7f0f0042;
        public static int device_noSupport = 0x7f0f0043;
        public static int device_offline = 0x7f0f0044;
        public static int discharging = 0x7f0f0045;
        public static int do_not_disconnect_the_device_from_bluetooth = 0x7f0f0046;
        public static int error_boot_failed = 0x7f0f0048;
        public static int error_connection_failed = 0x7f0f0049;
        public static int error_device_disconnected = 0x7f0f004a;
        public static int error_device_not_connected = 0x7f0f004b;
        public static int error_erase_failed = 0x7f0f004c;
        public static int error_no_valid_firmware = 0x7f0f004e;
        public static int error_reboot_failed = 0x7f0f004f;
        public static int error_timeout = 0x7f0f0050;
        public static int error_upgrade_failed = 0x7f0f0051;
        public static int error_user_cancelled = 0x7f0f0052;
        public static int error_verify_failed = 0x7f0f0053;
        public static int error_write_failed = 0x7f0f0054;
        public static int exit = 0x7f0f0055;
        public static int feedback = 0x7f0f0059;
        public static int firmware_Information = 0x7f0f005a;
        public static int follow_the_on_screen_instructions = 0x7f0f005b;
        public static int hide_offline = 0x7f0f005d;
        public static int list = 0x7f0f0060;
        public static int location_services_content = 0x7f0f0061;
        public static int new_name = 0x7f0f00c6;
        public static int noSupport = 0x7f0f00c7;
        public static int no_device = 0x7f0f00c8;
        public static int no_devices_were_detected = 0x7f0f00c9;
        public static int notification = 0x7f0f00ca;
        public static int off = 0x7f0f00cb;
        public static int offline = 0x7f0f00cc;
        public static int offline_device = 0x7f0f00cd;
        public static int ok = 0x7f0f00ce;
        public static int on = 0x7f0f00cf;
        public static int online = 0x7f0f00d0;
        public static int ota_down = 0x7f0f00d1;
        public static int ota_update_failure_title = 0x7f0f00d2;
        public static int ota_update_success_status = 0x7f0f00d3;
        public static int ota_update_title = 0x7f0f00d4;
        public static int please_enter_a_new_name_for_the_device = 0x7f0f00da;
        public static int power200_add_hint = 0x7f0f00db;
        public static int power_management_firmware = 0x7f0f00dc;
        public static int privacy_policy = 0x7f0f00dd;
        public static int refresh = 0x7f0f00de;
        public static int refresh_list = 0x7f0f00df;
        public static int remove = 0x7f0f00e0;
        public static int rename = 0x7f0f00e1;
        public static int rename_failed = 0x7f0f00e2;
        public static int rename_successful = 0x7f0f00e3;
        public static int rename_timeout = 0x7f0f00e4;
        public static int renaming = 0x7f0f00e5;
        public static int restore = 0x7f0f00e6;
        public static int return_button = 0x7f0f00e7;
        public static int scanning = 0x7f0f00e8;
        public static int settings = 0x7f0f00ed;
        public static int shock = 0x7f0f00ee;
        public static int show_offline = 0x7f0f00ef;
        public static int sort_by_name = 0x7f0f00f2;
        public static int standby = 0x7f0f00f3;
        public static int time_out = 0x7f0f00f5;
        public static int top = 0x7f0f00f6;
        public static int total = 0x7f0f00f7;
        public static int txt_enter_ble_upgrade_mode = 0x7f0f00f8;
        public static int txt_enter_upgrade_mode = 0x7f0f00f9;
        public static int txt_erase_ble_firmware = 0x7f0f00fa;
        public static int txt_erase_firmware = 0x7f0f00fb;
        public static int txt_reconnect_device = 0x7f0f00fc;
        public static int txt_write_ble_firmware = 0x7f0f00fd;
        public static int txt_write_data_area = 0x7f0f00fe;
        public static int txt_write_firmware = 0x7f0f00ff;
        public static int unavailable = 0x7f0f0100;
        public static int unknown_error = 0x7f0f0101;
        public static int update = 0x7f0f0102;
        public static int update_device_data = 0x7f0f0103;
        public static int upgrade = 0x7f0f0104;
        public static int useCacheData = 0x7f0f0105;
        public static int ver = 0x7f0f0106;
        public static int version_update_msg = 0x7f0f0107;
        public static int working = 0x7f0f0108;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_IsdLink2 = 0x7f100227;
        public static int UniversalDialogStyle = 0x7f1002e4;
        public static int bottom_sheet_dialog = 0x7f10045e;
        public static int bottom_sheet_style_wrapper = 0x7f10045f;

        private style() {
        }
    }

    public static final class xml {
        public static int app_file_paths = 0x7f120000;
        public static int backup_rules = 0x7f120001;
        public static int data_extraction_rules = 0x7f120002;

        private xml() {
        }
    }
}
