package com.example.clearmemory;

public final class R {
    public static final class anim {
        public static final int actionsheet_dialog_in = 2130968576;
        public static final int actionsheet_dialog_out = 2130968577;
        public static final int color = 2130968578;
        public static final int dimens = 2130968579;
        public static final int progress_round = 2130968580;
        public static final int styles = 2130968581;
        public static final int tx_dr_left = 2130968582;
        public static final int tx_dr_right = 2130968583;
        public static final int tx_oy_button = 2130968584;
        public static final int tx_sf_left = 2130968585;
        public static final int tx_sf_right = 2130968586;
        public static final int tx_slide_right = 2130968587;
        public static final int tx_slide_up_in = 2130968588;
        public static final int tx_zoom_exit = 2130968589;
        public static final int tx_zy_left = 2130968590;
        public static final int tx_zy_right = 2130968591;
    }

    public static final class attr {
    }

    public static final class color {
        public static final int actionsheet_blue = 2131034130;
        public static final int actionsheet_gray = 2131034132;
        public static final int actionsheet_red = 2131034131;
        public static final int alertdialog_line = 2131034129;
        public static final int black = 2131034128;
        public static final int blue_btn_bg_color = 2131034119;
        public static final int blue_btn_bg_pressed_color = 2131034120;
        public static final int button_text_color = 2131034116;
        public static final int error_stroke_color = 2131034123;
        public static final int float_transparent = 2131034114;
        public static final int gray_btn_bg_color = 2131034117;
        public static final int gray_btn_bg_pressed_color = 2131034118;
        public static final int red = 2131034112;
        public static final int red_btn_bg_color = 2131034121;
        public static final int red_btn_bg_pressed_color = 2131034122;
        public static final int success_stroke_color = 2131034124;
        public static final int sweet_dialog_bg_color = 2131034115;
        public static final int trans = 2131034127;
        public static final int trans_success_stroke_color = 2131034125;
        public static final int warning_stroke_color = 2131034126;
        public static final int white = 2131034113;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099648;
        public static final int activity_vertical_margin = 2131099649;
    }

    public static final class drawable {
        public static final int actionsheet_bottom_normal = 2130837504;
        public static final int actionsheet_bottom_pressed = 2130837505;
        public static final int actionsheet_bottom_selector = 2130837506;
        public static final int actionsheet_middle_normal = 2130837507;
        public static final int actionsheet_middle_pressed = 2130837508;
        public static final int actionsheet_middle_selector = 2130837509;
        public static final int actionsheet_single_normal = 2130837510;
        public static final int actionsheet_single_pressed = 2130837511;
        public static final int actionsheet_single_selector = 2130837512;
        public static final int actionsheet_top_normal = 2130837513;
        public static final int actionsheet_top_pressed = 2130837514;
        public static final int actionsheet_top_selector = 2130837515;
        public static final int alert_bg = 2130837516;
        public static final int alert_btn_left_pressed = 2130837517;
        public static final int alert_btn_right_pressed = 2130837518;
        public static final int alert_btn_single_pressed = 2130837519;
        public static final int alertdialog_left_selector = 2130837520;
        public static final int alertdialog_right_selector = 2130837521;
        public static final int alertdialog_single_selector = 2130837522;
        public static final int app_icon = 2130837523;
        public static final int button_close = 2130837524;
        public static final int guide_done_bg = 2130837525;
        public static final int ic_launche = 2130837526;
        public static final int loading_1 = 2130837527;
        public static final int loading_2 = 2130837528;
        public static final int loading_3 = 2130837529;
        public static final int loading_4 = 2130837530;
        public static final int loading_5 = 2130837531;
        public static final int loading_6 = 2130837532;
        public static final int loading_7 = 2130837533;
        public static final int loading_8 = 2130837534;
        public static final int mm_btn_green_disable = 2130837535;
        public static final int mm_btn_green_normal = 2130837536;
        public static final int mm_btn_green_press = 2130837537;
        public static final int progress_1 = 2130837538;
        public static final int progress_2 = 2130837539;
        public static final int progress_3 = 2130837540;
        public static final int progress_4 = 2130837541;
        public static final int progress_5 = 2130837542;
        public static final int progress_6 = 2130837543;
        public static final int progress_7 = 2130837544;
        public static final int progress_8 = 2130837545;
        public static final int qrcode_scan_light = 2130837546;
        public static final int skin_setting_strip_bg_disabled = 2130837547;
        public static final int skin_setting_strip_bg_pressed = 2130837548;
        public static final int skin_setting_strip_bg_unpressed = 2130837549;
        public static final int trans_bg = 2130837550;
    }

    public static final class id {
        public static final int TextView02 = 2131296256;
        public static final int appIcon = 2131296264;
        public static final int appLabel = 2131296265;
        public static final int btProcessInfo = 2131296261;
        public static final int btn_neg = 2131296277;
        public static final int btn_pos = 2131296279;
        public static final int exiecx = 2131296262;
        public static final int id_tv_loadingmsg = 2131296270;
        public static final int img_line = 2131296278;
        public static final int isroot = 2131296258;
        public static final int issystem = 2131296259;
        public static final int lLayout_bg = 2131296275;
        public static final int lLayout_content = 2131296273;
        public static final int listviewProcess = 2131296263;
        public static final int loadingImageView = 2131296269;
        public static final int pid = 2131296267;
        public static final int pkgName = 2131296266;
        public static final int processName = 2131296268;
        public static final int sLayout_content = 2131296272;
        public static final int shuaxinyixia = 2131296260;
        public static final int tvAvailMemory = 2131296257;
        public static final int txt_cancel = 2131296274;
        public static final int txt_msg = 2131296276;
        public static final int txt_title = 2131296271;
    }

    public static final class layout {
        public static final int activity_main = 2130903040;
        public static final int applist = 2130903041;
        public static final int customprogressdialog = 2130903042;
        public static final int view_actionsheet = 2130903043;
        public static final int view_alertdialog = 2130903044;
    }

    public static final class string {
        public static final int app_name = 2131165185;
        public static final int hello = 2131165184;
    }

    public static final class style {
        public static final int ActionSheetDialogAnimation = 2131230724;
        public static final int ActionSheetDialogStyle = 2131230723;
        public static final int AlertDialogStyle = 2131230722;
        public static final int AppBaseTheme = 2131230720;
        public static final int AppTheme = 2131230721;
        public static final int CustomDialog = 2131230725;
        public static final int CustomProgressDialog = 2131230726;
    }
}
