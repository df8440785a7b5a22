package com.nearme.gamecenter.open;

public final class R {
    public static final class anim {
        public static final int nearmepay_mini_loading_animation = 0x7f040013;
        public static final int nmgc_rotate_ani = 0x7f040014;
        public static final int scale_ball = 0x7f040016;
        public static final int visitor_login_loading = 0x7f040017;
    }
    public static final class array {
        /**
         * 首次登陆问候语列表
         */
        public static final int nmgc_first_greets = 0x7f0a0000;
    }
    public static final class color {
        public static final int colorline_area_1 = 0x7f06001b;
        public static final int colorline_area_2 = 0x7f06001c;
        public static final int colorline_area_3 = 0x7f06001d;
        public static final int colorline_area_4 = 0x7f06001e;
        public static final int colorline_area_5 = 0x7f06001f;
        /**
         * NearMePay 各个控件颜色
         */
        public static final int nearmepay_button_color = 0x7f060014;
        public static final int nearmepay_dialog_text_color = 0x7f060016;
        public static final int nearmepay_dialog_text_shadow_color = 0x7f060015;
        public static final int nearmepay_dialog_toast_text_color = 0x7f06001a;
        public static final int nearmepay_elegant_title_black = 0x7f060017;
        public static final int nearmepay_text_black = 0x7f060019;
        public static final int nearmepay_title_shadowlight_color = 0x7f060018;
        public static final int nearmepay_title_text_color = 0x7f060013;
        public static final int transparent = 0x7f060020;
    }
    public static final class dimen {
        public static final int a_text_size = 0x7f070056;
        public static final int b_text_size = 0x7f070057;
        public static final int c_text_size = 0x7f070058;
        public static final int d_text_line_space = 0x7f07005a;
        public static final int d_text_size = 0x7f070059;
        public static final int dialog_confirm_btn_height = 0x7f070047;
        public static final int dialog_confirm_btn_margin_each = 0x7f070048;
        public static final int dialog_confirm_btn_margin_top = 0x7f070049;
        public static final int dialog_confirm_btn_width = 0x7f070046;
        public static final int dialog_confirm_content_height = 0x7f070045;
        public static final int dialog_confirm_content_margin_top = 0x7f070044;
        public static final int dialog_confirm_height = 0x7f070043;
        public static final int dialog_confirm_width = 0x7f070034;
        public static final int dialog_improvement_notify_btn_margin_top = 0x7f070040;
        public static final int dialog_improvement_notify_height = 0x7f07003f;
        public static final int dialog_improvement_notify_text_margin_horizontal = 0x7f070041;
        public static final int dialog_improvement_notify_text_margin_top = 0x7f070042;
        public static final int dialog_loading_height = 0x7f070032;
        public static final int dialog_loading_width = 0x7f070033;
        public static final int dialog_margin_left = 0x7f070030;
        public static final int dialog_margin_right = 0x7f070031;
        public static final int dialog_switch_account_Item_icon_height = 0x7f070029;
        public static final int dialog_switch_account_height = 0x7f070025;
        public static final int dialog_switch_account_height_three = 0x7f070026;
        public static final int dialog_switch_account_icon_margin_left = 0x7f070027;
        public static final int dialog_switch_account_item_height = 0x7f070028;
        public static final int dialog_title_bar_height = 0x7f07002e;
        public static final int dialog_width = 0x7f07002f;
        public static final int e_text_size = 0x7f07005b;
        public static final int f_text_size = 0x7f07005c;
        public static final int g_text_size = 0x7f07005d;
        public static final int h_text_size = 0x7f07005e;
        public static final int head_height = 0x7f07002b;
        public static final int head_text_account_margin_top = 0x7f07002d;
        public static final int head_text_margin_left = 0x7f07002c;
        public static final int i_text_size = 0x7f07005f;
        public static final int j_text_size = 0x7f070060;
        public static final int k_text_size = 0x7f070061;
        public static final int l_text_size = 0x7f070062;
        public static final int m_text_size = 0x7f070063;
        public static final int n_text_size = 0x7f070064;
        public static final int nearmepay_dialog_botton_between = 0x7f070078;
        public static final int nearmepay_dialog_botton_height = 0x7f070077;
        public static final int nearmepay_dialog_button_size = 0x7f070080;
        public static final int nearmepay_dialog_footer_margin = 0x7f070075;
        public static final int nearmepay_dialog_footer_margin_bottom = 0x7f070076;
        public static final int nearmepay_dialog_loading_width = 0x7f070072;
        public static final int nearmepay_dialog_message_margin_bottom = 0x7f070079;
        public static final int nearmepay_dialog_message_margin_top = 0x7f07007a;
        public static final int nearmepay_dialog_msg_size = 0x7f070073;
        public static final int nearmepay_dialog_progress_text = 0x7f07007e;
        public static final int nearmepay_dialog_text_size = 0x7f07007c;
        public static final int nearmepay_dialog_title_size = 0x7f07007b;
        public static final int nearmepay_dialog_toast_margin_bottom = 0x7f070082;
        public static final int nearmepay_dialog_toast_margin_left = 0x7f070083;
        public static final int nearmepay_dialog_toast_margin_right = 0x7f070084;
        public static final int nearmepay_dialog_toast_margin_top = 0x7f070081;
        public static final int nearmepay_dialog_width = 0x7f070074;
        public static final int nearmepay_gbtn_text_size = 0x7f07007f;
        public static final int nearmepay_title_big_size = 0x7f070071;
        public static final int nearmepay_title_size = 0x7f07007d;
        public static final int nmgc_boy_dialog_height = 0x7f070022;
        public static final int nmgc_boy_dialog_width = 0x7f070021;
        public static final int nmgc_boy_height = 0x7f070024;
        public static final int nmgc_boy_width = 0x7f070023;
        public static final int nmgc_boyclick_webview_height = 0x7f070052;
        public static final int nmgc_boyclick_webview_width = 0x7f070051;
        public static final int nmgc_charge_index_text_size = 0x7f07004d;
        public static final int nmgc_fragment_search_record_item_text_size = 0x7f07004f;
        public static final int nmgc_lg_button_text_size = 0x7f07004c;
        public static final int nmgc_lg_input_text_size = 0x7f07004b;
        public static final int nmgc_loading_border_height = 0x7f07001c;
        public static final int nmgc_loading_border_width = 0x7f07001d;
        public static final int nmgc_loading_progress_size = 0x7f07001e;
        public static final int nmgc_loading_spinner_left = 0x7f07001f;
        public static final int nmgc_loading_text_left = 0x7f070020;
        public static final int nmgc_loading_text_size = 0x7f070053;
        public static final int nmgc_login_button_text_size = 0x7f070055;
        public static final int nmgc_login_common_text_size = 0x7f070054;
        public static final int nmgc_login_title_text_size = 0x7f07004a;
        public static final int nmgc_reg_stepone_button_height = 0x7f07003d;
        public static final int nmgc_reg_stepone_button_width = 0x7f07003e;
        public static final int nmgc_reg_stepone_input_height = 0x7f07003b;
        public static final int nmgc_reg_stepone_input_margin_left = 0x7f07003a;
        public static final int nmgc_reg_stepone_input_margin_top = 0x7f070039;
        public static final int nmgc_reg_stepone_input_text_margin_left = 0x7f07003c;
        public static final int nmgc_reg_steptwo_count_text_size = 0x7f07004e;
        public static final int nmgc_setting_list_item_height = 0x7f070050;
        public static final int o_text_size = 0x7f070065;
        public static final int p_text_size = 0x7f070066;
        public static final int q_text_size = 0x7f070067;
        public static final int r_text_size = 0x7f070068;
        public static final int s_text_size = 0x7f070069;
        public static final int settings_head_icon_margint_top = 0x7f07002a;
        public static final int t_text_size = 0x7f07006a;
        public static final int title_bar_color_line_height = 0x7f070037;
        public static final int title_bar_height = 0x7f070035;
        public static final int title_icon_margin_left = 0x7f070036;
        public static final int title_top_divider = 0x7f070038;
        public static final int u_text_size = 0x7f07006b;
        public static final int v_text_size = 0x7f07006c;
        public static final int w_text_size = 0x7f07006d;
        public static final int x_text_size = 0x7f07006e;
        public static final int y_text_size = 0x7f07006f;
        public static final int z_text_size = 0x7f070070;
    }
    public static final class drawable {
        public static final int account_login_forget_password_bottom_line = 0x7f020000;
        public static final int activity_main_icon_bg = 0x7f020001;
        public static final int activity_main_tab_bottom_bar_bg = 0x7f020002;
        public static final int activity_setting_title_back_icon = 0x7f020003;
        public static final int dialog_bg = 0x7f02008e;
        public static final int dialog_divider = 0x7f02008f;
        public static final int download_manage_icon = 0x7f020158;
        public static final int download_manage_icon_gray = 0x7f020159;
        public static final int download_progress_bg = 0x7f02015a;
        public static final int download_progress_do = 0x7f02015b;
        public static final int game_icon_continue_selector = 0x7f0201c3;
        public static final int game_icon_download_selector = 0x7f0201c4;
        public static final int game_icon_install_selector = 0x7f0201c5;
        public static final int game_icon_open_selector = 0x7f0201c6;
        public static final int game_icon_pause_selector = 0x7f0201c7;
        public static final int game_icon_update_selector = 0x7f0201c8;
        public static final int game_state_icon_continue = 0x7f0201c9;
        public static final int game_state_icon_continue_selected = 0x7f0201ca;
        public static final int game_state_icon_download = 0x7f0201cb;
        public static final int game_state_icon_download_selected = 0x7f0201cc;
        public static final int game_state_icon_install = 0x7f0201cd;
        public static final int game_state_icon_install_selected = 0x7f0201ce;
        public static final int game_state_icon_open = 0x7f0201cf;
        public static final int game_state_icon_open_selected = 0x7f0201d0;
        public static final int game_state_icon_pause = 0x7f0201d1;
        public static final int game_state_icon_pause_selected = 0x7f0201d2;
        public static final int game_state_icon_update = 0x7f0201d3;
        public static final int game_state_icon_update_selected = 0x7f0201d4;
        public static final int list_item_divider = 0x7f020256;
        public static final int loading_icon_01 = 0x7f020258;
        public static final int loading_icon_02 = 0x7f020259;
        public static final int loading_icon_03 = 0x7f02025a;
        public static final int loading_icon_04 = 0x7f02025b;
        public static final int loading_icon_05 = 0x7f02025c;
        public static final int loading_icon_06 = 0x7f02025d;
        public static final int loading_icon_07 = 0x7f02025e;
        public static final int loading_icon_08 = 0x7f02025f;
        public static final int nearmepay_activity_bold_devide_line = 0x7f020431;
        public static final int nearmepay_activity_title_bar = 0x7f020432;
        public static final int nearmepay_activity_title_button_normal = 0x7f020433;
        public static final int nearmepay_activity_title_button_pressed = 0x7f020434;
        public static final int nearmepay_activity_title_button_selector = 0x7f020435;
        public static final int nearmepay_alpha = 0x7f020436;
        public static final int nearmepay_background_null = 0x7f020437;
        public static final int nearmepay_center_background = 0x7f020438;
        public static final int nearmepay_dialog_bg = 0x7f020439;
        public static final int nearmepay_dialog_button_bg = 0x7f02043a;
        public static final int nearmepay_err_page_button_selector = 0x7f02043b;
        public static final int nearmepay_err_page_normal = 0x7f02043c;
        public static final int nearmepay_err_page_pressed = 0x7f02043d;
        public static final int nearmepay_mini_loading_01 = 0x7f02043e;
        public static final int nearmepay_mini_loading_02 = 0x7f02043f;
        public static final int nearmepay_mini_loading_03 = 0x7f020440;
        public static final int nearmepay_mini_loading_04 = 0x7f020441;
        public static final int nearmepay_mini_loading_05 = 0x7f020442;
        public static final int nearmepay_mini_loading_06 = 0x7f020443;
        public static final int nearmepay_mini_loading_07 = 0x7f020444;
        public static final int nearmepay_mini_loading_08 = 0x7f020445;
        public static final int nearmepay_no_net_err = 0x7f020446;
        public static final int nearmepay_toast_title_bg = 0x7f020447;
        public static final int nmgc_active_center_act = 0x7f02044c;
        public static final int nmgc_active_center_act_click = 0x7f02044d;
        public static final int nmgc_active_center_allgame = 0x7f02044e;
        public static final int nmgc_active_center_allgame_click = 0x7f02044f;
        public static final int nmgc_active_center_bg = 0x7f020450;
        public static final int nmgc_active_center_profile = 0x7f020451;
        public static final int nmgc_active_center_profile_click = 0x7f020452;
        public static final int nmgc_boy_alert_1 = 0x7f020453;
        public static final int nmgc_boy_alert_2 = 0x7f020454;
        public static final int nmgc_boy_alert_3 = 0x7f020455;
        public static final int nmgc_boy_click_dialog_button_1_selector = 0x7f020456;
        public static final int nmgc_boy_click_dialog_button_2_selector = 0x7f020457;
        public static final int nmgc_boy_click_dialog_button_3_selector = 0x7f020458;
        public static final int nmgc_boy_dialog_left_down = 0x7f020459;
        public static final int nmgc_boy_dialog_left_up = 0x7f02045a;
        public static final int nmgc_boy_dialog_right_down = 0x7f02045b;
        public static final int nmgc_boy_dialog_right_up = 0x7f02045c;
        public static final int nmgc_boy_left1 = 0x7f02045d;
        public static final int nmgc_boy_left2 = 0x7f02045e;
        public static final int nmgc_boy_left3 = 0x7f02045f;
        public static final int nmgc_boy_left4 = 0x7f020460;
        public static final int nmgc_boy_left5 = 0x7f020461;
        public static final int nmgc_boy_right1 = 0x7f020462;
        public static final int nmgc_boy_right2 = 0x7f020463;
        public static final int nmgc_boy_right3 = 0x7f020464;
        public static final int nmgc_boy_right4 = 0x7f020465;
        public static final int nmgc_boy_right5 = 0x7f020466;
        public static final int nmgc_default_avatar_male = 0x7f020467;
        public static final int nmgc_full_loading_bg = 0x7f020468;
        public static final int nmgc_input_border = 0x7f020469;
        public static final int nmgc_loading_error_logo = 0x7f02046a;
        public static final int nmgc_loading_full_center = 0x7f02046b;
        public static final int nmgc_loading_full_outer = 0x7f02046c;
        public static final int nmgc_logo_bg = 0x7f02046d;
        public static final int nmgc_logo_bg_boy2 = 0x7f02046e;
        public static final int nmgc_logo_bg_line1 = 0x7f02046f;
        public static final int nmgc_logo_bg_line2 = 0x7f020470;
        public static final int nmgc_logo_loading_bg = 0x7f020471;
        public static final int nmgc_logo_loading_boy = 0x7f020472;
        public static final int nmgc_orange_button_selector = 0x7f020473;
        public static final int nmgc_x = 0x7f020474;
        public static final int progressbar_download_background = 0x7f02047a;
        public static final int promotion_title_bar_refresh_icon = 0x7f02047b;
        public static final int promotion_title_bar_refresh_icon_selected = 0x7f02047c;
        public static final int rank_list_item_selector = 0x7f02047d;
        public static final int rank_listitem_bg = 0x7f02047e;
        public static final int rank_listitem_pressed_bg = 0x7f02047f;
        public static final int register_new_account_right_icon = 0x7f020480;
        public static final int search_btn_bg_normal = 0x7f020483;
        public static final int search_btn_bg_pressed = 0x7f020484;
        public static final int search_edittext_clear = 0x7f020485;
        public static final int setting_head_icon = 0x7f020486;
        public static final int switch_account_item_icon_new = 0x7f020503;
        public static final int tab_top_divider = 0x7f020504;
        public static final int top_bar_download_manage_selector = 0x7f02050a;
        public static final int top_bar_refresh_selector = 0x7f02050b;
        public static final int upgrade_buffer_progress = 0x7f020510;
        public static final int upgrade_line = 0x7f020511;
        public static final int upgrade_maintain = 0x7f020512;
        public static final int upgrade_progress = 0x7f020513;
        public static final int upgrade_progress_back = 0x7f020514;
        public static final int upgrade_progress_buffer = 0x7f020515;
        public static final int welcome_bg = 0x7f02051f;
    }
    public static final class id {
        public static final int TextView01 = 0x7f0b0660;
        public static final int account_input_area = 0x7f0b0091;
        public static final int account_login = 0x7f0b0094;
        public static final int account_login_top_bar = 0x7f0b008f;
        public static final int account_pwd_has_changed_hint = 0x7f0b0090;
        public static final int account_title_bar_icon = 0x7f0b008d;
        public static final int account_title_bar_text = 0x7f0b008e;
        public static final int account_top_back_area = 0x7f0b008c;
        public static final int active_detail_webview_root = 0x7f0b0097;
        public static final int activity_active_webview = 0x7f0b0098;
        public static final int close_bn = 0x7f0b0591;
        public static final int dialog_standard_bt_no = 0x7f0b058e;
        public static final int dialog_standard_bt_yes = 0x7f0b058d;
        public static final int dialog_standard_tv_message = 0x7f0b058c;
        public static final int dialog_standard_tv_title = 0x7f0b058b;
        public static final int dialog_switch_account_list_view = 0x7f0b00c7;
        public static final int dialog_switch_account_root = 0x7f0b00c5;
        public static final int dialog_title = 0x7f0b00c6;
        public static final int forget_password = 0x7f0b0093;
        public static final int game_download_status_box_root = 0x7f0b0200;
        public static final int game_download_status_icon = 0x7f0b0201;
        public static final int game_download_status_text = 0x7f0b0202;
        public static final int game_info_hint = 0x7f0b009c;
        public static final int game_info_icon = 0x7f0b009a;
        public static final int game_info_name = 0x7f0b009b;
        public static final int head_user_account = 0x7f0b00ca;
        public static final int head_user_icon = 0x7f0b00c8;
        public static final int head_user_txt = 0x7f0b00c9;
        public static final int inc_loading_full_hint_root = 0x7f0b05ab;
        public static final int inc_loading_full_hint_text = 0x7f0b05ac;
        public static final int inc_loading_full_loading_view = 0x7f0b05a9;
        public static final int inc_loading_full_loding_root = 0x7f0b05a8;
        public static final int inc_loading_full_root = 0x7f0b00aa;
        public static final int inc_loading_full_root1 = 0x7f0b0099;
        public static final int inc_loading_full_root2 = 0x7f0b009d;
        public static final int inc_loading_progress_txt = 0x7f0b05aa;
        public static final int input_bar_clear_id = 0x7f0b05a4;
        public static final int input_bar_edit_id = 0x7f0b05a5;
        public static final int input_bar_label_id = 0x7f0b05a3;
        public static final int iv_download_indicator = 0x7f0b065b;
        public static final int layout_artist = 0x7f0b065d;
        public static final int layout_download_item = 0x7f0b065a;
        public static final int loading_text = 0x7f0b00cf;
        public static final int main_tab_mine_remind_icon = 0x7f0b0002;
        public static final int main_tab_title_bar_download_area = 0x7f0b0007;
        public static final int main_tab_title_bar_download_manage = 0x7f0b0006;
        public static final int main_tab_title_bar_download_manage_number = 0x7f0b00a8;
        public static final int main_tab_title_bar_download_manage_root = 0x7f0b0008;
        public static final int main_tab_title_bar_icon = 0x7f0b0000;
        public static final int main_tab_title_bar_search = 0x7f0b0005;
        public static final int main_tab_title_bar_setting = 0x7f0b0004;
        public static final int main_tab_title_bar_text = 0x7f0b0003;
        public static final int main_tab_top_back_area = 0x7f0b00a7;
        public static final int main_tab_top_bar = 0x7f0b0001;
        public static final int main_tab_welcome_title = 0x7f0b000a;
        public static final int nmgc_ad_x = 0x7f0b05a2;
        public static final int nmgc_alert_1 = 0x7f0b0599;
        public static final int nmgc_alert_title = 0x7f0b0598;
        public static final int nmgc_alert_two_choice1 = 0x7f0b059a;
        public static final int nmgc_alert_two_choice2 = 0x7f0b059b;
        public static final int nmgc_boy_click_dialog_button1 = 0x7f0b059d;
        public static final int nmgc_boy_click_dialog_button2 = 0x7f0b059e;
        public static final int nmgc_boy_click_dialog_button3 = 0x7f0b059f;
        public static final int nmgc_boy_dialog_text = 0x7f0b059c;
        public static final int nmgc_boyclick_webview = 0x7f0b05a0;
        public static final int nmgc_dialog_btn_cancel = 0x7f0b00ce;
        public static final int nmgc_dialog_btn_confirm = 0x7f0b00cd;
        public static final int nmgc_dialog_content = 0x7f0b00cc;
        public static final int nmgc_dialog_title = 0x7f0b00cb;
        public static final int nmgc_float_webview = 0x7f0b05a1;
        public static final int nmgc_loading_txt = 0x7f0b05a7;
        public static final int nmgc_logo_ad_imageview = 0x7f0b05ae;
        public static final int nmgc_logo_ad_root = 0x7f0b05ad;
        public static final int nmgc_logo_full_loading_imageview = 0x7f0b05b0;
        public static final int nmgc_logo_full_loading_root = 0x7f0b05af;
        public static final int nmgc_logo_full_loading_textview = 0x7f0b05b1;
        public static final int nmgc_notify_progress = 0x7f0b05b4;
        public static final int nmgc_notify_text_left = 0x7f0b05b2;
        public static final int nmgc_notify_text_percent = 0x7f0b05b3;
        public static final int nmgc_pop_progress_small = 0x7f0b05a6;
        public static final int nmgc_webview = 0x7f0b00a9;
        public static final int password_input_area = 0x7f0b0092;
        public static final int regist_new_account = 0x7f0b0095;
        public static final int regist_visitor = 0x7f0b0096;
        public static final int reload_fail_page_bn = 0x7f0b058f;
        public static final int show_pay_vs = 0x7f0b0592;
        public static final int show_pay_wv = 0x7f0b0593;
        public static final int toast_msg = 0x7f0b0594;
        public static final int upgrade_btn_later = 0x7f0b0658;
        public static final int upgrade_btn_upgrade = 0x7f0b0657;
        public static final int upgrade_dialog_title = 0x7f0b064b;
        public static final int upgrade_download_cancel = 0x7f0b0650;
        public static final int upgrade_download_pause = 0x7f0b064f;
        public static final int upgrade_download_percent = 0x7f0b065f;
        public static final int upgrade_download_progress = 0x7f0b065e;
        public static final int upgrade_download_title = 0x7f0b065c;
        public static final int upgrade_iv_icon = 0x7f0b0651;
        public static final int upgrade_ll_btns = 0x7f0b0656;
        public static final int upgrade_pb_dailog = 0x7f0b064d;
        public static final int upgrade_sv_content = 0x7f0b0655;
        public static final int upgrade_tv_appname = 0x7f0b0652;
        public static final int upgrade_tv_size = 0x7f0b0653;
        public static final int upgrade_tv_version = 0x7f0b0654;
        public static final int upgrade_tv_hint = 0x7f0b064e;
        public static final int upgrade_tv_maintain_msg = 0x7f0b0659;
        public static final int upgrade_tv_notice = 0x7f0b064c;
        public static final int vistor_login_award_bg = 0x7f0b0009;
        public static final int web_title = 0x7f0b0590;
    }
    public static final class layout {
        public static final int activity_account_top_bar = 0x7f030000;
        public static final int activity_acount_login = 0x7f030001;
        public static final int activity_active_details = 0x7f030002;
        public static final int activity_secondary_top_bar = 0x7f030004;
        public static final int activity_webview_bar = 0x7f030005;
        public static final int dialog_account_switch = 0x7f03000f;
        public static final int dialog_account_switch_item = 0x7f030010;
        public static final int dialog_account_switch_item_new = 0x7f030011;
        public static final int dialog_improvement_notify = 0x7f030012;
        public static final int dialog_loading = 0x7f030013;
        public static final int game_download_status_box = 0x7f030076;
        public static final int nearmepay_dialog_standard_layout = 0x7f030167;
        public static final int nearmepay_dialog_waiting_layout = 0x7f030168;
        public static final int nearmepay_startpay_err_page = 0x7f030169;
        public static final int nearmepay_startpay_webview = 0x7f03016a;
        public static final int nearmepay_toast_layout = 0x7f03016b;
        public static final int nmgc_alert_two_choice = 0x7f03016d;
        public static final int nmgc_boy_dialog_layout = 0x7f03016e;
        public static final int nmgc_boyclick_dialog_layout = 0x7f03016f;
        public static final int nmgc_boyclick_webview_layout = 0x7f030170;
        public static final int nmgc_float_webview = 0x7f030171;
        public static final int nmgc_input_bar_layout = 0x7f030172;
        public static final int nmgc_loading = 0x7f030173;
        public static final int nmgc_loading_full = 0x7f030174;
        public static final int nmgc_logo_ad = 0x7f030175;
        public static final int nmgc_logo_all = 0x7f030176;
        public static final int nmgc_logo_full_loading = 0x7f030177;
        public static final int nmgc_notification_downloading = 0x7f030178;
        public static final int nmgc_welcome = 0x7f030179;
        public static final int upgrade_alert_dialog_download_progress = 0x7f0301a2;
        public static final int upgrade_alert_dialog_text = 0x7f0301a3;
        public static final int upgrade_alert_dialog_upgrade = 0x7f0301a4;
        public static final int upgrade_maintain = 0x7f0301a5;
        public static final int upgrade_noti_event_progress_bar = 0x7f0301a6;
    }
    public static final class string {
        /**
         * 登陆页面
         */
        public static final int account_login_btn = 0x7f080080;
        /**
         * 选择登录账户界面
         */
        public static final int add_account = 0x7f08007b;
        public static final int choice_account = 0x7f08007a;
        /**
         * fragment 内容
         */
        public static final int fragment_btn_later = 0x7f080094;
        public static final int fragment_mine_user_account = 0x7f08007c;
        public static final int fragment_mine_user_promotion = 0x7f08007d;
        /**
         * 游戏下载
         */
        public static final int game_download_status_dakai = 0x7f080072;
        public static final int game_download_status_install = 0x7f080075;
        public static final int game_download_status_installing = 0x7f080077;
        public static final int game_download_status_jixu = 0x7f080073;
        public static final int game_download_status_prepare = 0x7f080076;
        public static final int game_download_status_update = 0x7f080074;
        public static final int game_download_status_xiazai = 0x7f080071;
        /**
         * 改善通知
         */
        public static final int improvement_notify_content = 0x7f080093;
        public static final int improvement_notify_title = 0x7f080092;
        public static final int nearmepay_button_cancel = 0x7f08003d;
        public static final int nearmepay_button_ok = 0x7f080038;
        public static final int nearmepay_button_retry = 0x7f08003c;
        public static final int nearmepay_close_bn = 0x7f080036;
        public static final int nearmepay_dialog_download_apk_err = 0x7f080043;
        public static final int nearmepay_dialog_download_apk_timeout = 0x7f080056;
        public static final int nearmepay_dialog_download_wait = 0x7f08003b;
        public static final int nearmepay_dialog_get_apk_url = 0x7f080039;
        public static final int nearmepay_dialog_install_apk_err = 0x7f080044;
        public static final int nearmepay_dialog_net_error_retry = 0x7f08003e;
        public static final int nearmepay_dialog_net_no_connect_err = 0x7f080059;
        public static final int nearmepay_dialog_net_timeout = 0x7f080055;
        public static final int nearmepay_dialog_pay_server_err = 0x7f080042;
        public static final int nearmepay_dialog_price_error = 0x7f080045;
        public static final int nearmepay_dialog_query_pay_result_error = 0x7f080052;
        public static final int nearmepay_dialog_query_result = 0x7f080040;
        public static final int nearmepay_dialog_quit_msg = 0x7f08003f;
        public static final int nearmepay_dialog_sdcard_no_space = 0x7f080058;
        public static final int nearmepay_dialog_server_err = 0x7f080053;
        public static final int nearmepay_dialog_upgrade_url_err = 0x7f080057;
        public static final int nearmepay_error_connect = 0x7f08004c;
        public static final int nearmepay_error_server = 0x7f08004d;
        public static final int nearmepay_loading_page_fail = 0x7f080047;
        public static final int nearmepay_loading_page_fail_title = 0x7f080046;
        public static final int nearmepay_no_connect = 0x7f080041;
        public static final int nearmepay_prepare_plugin_param = 0x7f08004a;
        public static final int nearmepay_result_page_back_tips = 0x7f08004b;
        public static final int nearmepay_title_pay = 0x7f080037;
        public static final int nearmepay_toast_alipay_net_error = 0x7f08003a;
        public static final int nearmepay_toast_channel_being_developed = 0x7f080049;
        public static final int nearmepay_toast_error_code = 0x7f08004f;
        public static final int nearmepay_toast_query_pay_result_err = 0x7f080051;
        public static final int nearmepay_toast_server_response_null = 0x7f08004e;
        public static final int nearmepay_toast_verify_sign_error = 0x7f080050;
        public static final int nearmepay_toast_yeepay_err = 0x7f080054;
        public static final int nearmepay_web_loading = 0x7f080048;
        public static final int nearmepay_web_title = 0x7f080035;
        public static final int nmgc_account = 0x7f080081;
        public static final int nmgc_account_abnormal = 0x7f08009b;
        public static final int nmgc_account_hint = 0x7f080083;
        public static final int nmgc_account_login = 0x7f080087;
        public static final int nmgc_bind_dialog_content = 0x7f08008f;
        public static final int nmgc_bind_dialog_hint = 0x7f080091;
        public static final int nmgc_bind_dialog_title = 0x7f080090;
        public static final int nmgc_boy_alert_button1 = 0x7f08006e;
        public static final int nmgc_boy_alert_button2 = 0x7f08006f;
        public static final int nmgc_boy_alert_button3 = 0x7f080070;
        public static final int nmgc_changepwd_pwdhint = 0x7f080088;
        public static final int nmgc_data_error = 0x7f080066;
        public static final int nmgc_download_game = 0x7f08006c;
        public static final int nmgc_forget_password = 0x7f080084;
        /**
         * 公用提示
         */
        public static final int nmgc_global_alreadylogin = 0x7f080063;
        public static final int nmgc_global_cancel = 0x7f080060;
        public static final int nmgc_global_errorstring_notlogin = 0x7f080062;
        public static final int nmgc_global_handing = 0x7f08005c;
        public static final int nmgc_global_invalid_imei = 0x7f08005e;
        public static final int nmgc_global_ischeckorder = 0x7f08005d;
        public static final int nmgc_global_islogin = 0x7f08005f;
        public static final int nmgc_global_loading_error_click = 0x7f08005b;
        public static final int nmgc_global_loginretry = 0x7f08008d;
        public static final int nmgc_global_networkerror = 0x7f080064;
        public static final int nmgc_global_queding = 0x7f080061;
        public static final int nmgc_global_title = 0x7f08005a;
        /**
         * login
         */
        public static final int nmgc_lg_empty_hint = 0x7f08008a;
        public static final int nmgc_loading_text = 0x7f080065;
        public static final int nmgc_login_hint1 = 0x7f08008b;
        public static final int nmgc_login_hint2 = 0x7f08008c;
        public static final int nmgc_login_on_different_devices = 0x7f08009a;
        public static final int nmgc_not_login = 0x7f080067;
        public static final int nmgc_notify_download_failure = 0x7f08006b;
        public static final int nmgc_notify_percentzero = 0x7f080069;
        public static final int nmgc_notify_title = 0x7f08006a;
        public static final int nmgc_onekey_lg_error = 0x7f08008e;
        public static final int nmgc_password = 0x7f080082;
        /**
         * pwd changed 
         */
        public static final int nmgc_password_has_changed = 0x7f080098;
        public static final int nmgc_reg_phone_number_eleven = 0x7f080089;
        public static final int nmgc_register_new_account = 0x7f080085;
        public static final int nmgc_register_visitor = 0x7f080086;
        public static final int nmgc_setting_changehead_1 = 0x7f080096;
        public static final int nmgc_setting_changehead_2 = 0x7f080097;
        public static final int nmgc_setting_title_changehead = 0x7f080095;
        public static final int nmgc_thirty_days_not_login = 0x7f080099;
        public static final int nmgc_user_balance_not_enough = 0x7f080068;
        /**
         * Welcome
         */
        public static final int nmgc_welcome_text = 0x7f08006d;
        public static final int switch_account = 0x7f080079;
        public static final int switch_account_new = 0x7f080078;
        public static final int switch_account_not_binded = 0x7f08007f;
        public static final int switch_account_visitor = 0x7f08007e;
        public static final int upgrade_confirm = 0x7f0800ac;
        public static final int upgrade_dialog_download_fail = 0x7f0800a9;
        public static final int upgrade_dialog_download_ing = 0x7f0800a7;
        public static final int upgrade_dialog_download_pause = 0x7f0800a8;
        /**
         * Upgrade
         */
        public static final int upgrade_dialog_force_upgrade_label = 0x7f08009f;
        public static final int upgrade_dialog_force_upgrade_title = 0x7f08009e;
        public static final int upgrade_dialog_force_upgrade_title_fail = 0x7f0800b6;
        public static final int upgrade_dialog_upgrade_label = 0x7f0800a2;
        public static final int upgrade_download_cancel = 0x7f0800a6;
        public static final int upgrade_download_pause = 0x7f0800a4;
        public static final int upgrade_download_resume = 0x7f0800a5;
        public static final int upgrade_error_md5 = 0x7f0800b1;
        public static final int upgrade_fail = 0x7f0800b0;
        public static final int upgrade_maintain_title = 0x7f0800aa;
        public static final int upgrade_network_error = 0x7f0800ae;
        public static final int upgrade_no_enough_space = 0x7f0800af;
        public static final int upgrade_no_sdcard = 0x7f0800b3;
        public static final int upgrade_notify_install_fail = 0x7f0800a3;
        public static final int upgrade_notify_upgrade_content = 0x7f08009d;
        public static final int upgrade_notify_upgrade_label = 0x7f08009c;
        public static final int upgrade_retry = 0x7f0800b2;
        public static final int upgrade_update_already = 0x7f0800ab;
        public static final int upgrade_update_checking = 0x7f0800ad;
        public static final int upgrade_update_later = 0x7f0800a1;
        public static final int upgrade_update_now = 0x7f0800a0;
        public static final int upgrade_upgrade_size = 0x7f0800b4;
        public static final int upgrade_version = 0x7f0800b5;
    }
    public static final class style {
        public static final int NearMePayActivityBasicBoldDivide = 0x7f090012;
        /**
         * The outer most container, usually for the whole
         * RelativeLayout/LinearLayout.
         */
        public static final int NearMePayActivityBasicLinearLayout = 0x7f09000f;
        public static final int NearMePayActivityTitleButton = 0x7f090013;
        public static final int NearMePayTitleBar = 0x7f090010;
        public static final int NearMePayTitleBarText = 0x7f090011;
        public static final int NearMePayDialogNoTitleBar = 0x7f090014;
        public static final int NearMePayMiniLoadingView = 0x7f090015;
        public static final int NearMePayToastView = 0x7f090016;
        public static final int NearMePayDialogMsgAppearance = 0x7f090017;
        public static final int NearMePayDialogContainer = 0x7f090018;
        public static final int NearMePayDialogTitle = 0x7f090019;
        public static final int NearMePayDialogTitleText = 0x7f09001a;
        public static final int NearMePayDialogContent = 0x7f09001b;
        public static final int NearMePayDialogContentText = 0x7f09001c;
        public static final int NearMePayDialogBottom = 0x7f09001d;
        public static final int NearMePayButtonAppearance = 0x7f09001e;
        public static final int NearMePayActivityNotFloat = 0x7f090020;
        public static final int NearMePayDialogNoTitleBarNotFloat = 0x7f09001f;
        public static final int NearMePayAnimation = 0x7f090021;
        public static final int NearMePayToastTextAppearance = 0x7f090022;
        public static final int Theme_Dialog_Custom = 0x7f090030;
        public static final int Theme_Dialog_Custom_SwitchAccount = 0x7f090031;
        public static final int Theme_Dialog_Custom_SwitchAccount_Three = 0x7f090032;
        public static final int nmgc_activitynotfloat = 0x7f090028;
        public static final int nmgc_base_textview_fill = 0x7f09002e;
        public static final int nmgc_base_textview_wrap = 0x7f09002d;
        public static final int nmgc_boy_click_dialog_text = 0x7f09002f;
        public static final int nmgc_common_dialog = 0x7f090024;
        public static final int nmgc_common_text = 0x7f090026;
        public static final int nmgc_dialog_center = 0x7f090025;
        public static final int nmgc_layout_full = 0x7f090029;
        public static final int nmgc_layout_horizontal = 0x7f09002b;
        public static final int nmgc_layout_vertical = 0x7f09002c;
        public static final int nmgc_layout_wrap = 0x7f09002a;
        public static final int nmgc_login_button_text = 0x7f090027;
        public static final int nmgc_progress_bar = 0x7f090023;
    }
}
