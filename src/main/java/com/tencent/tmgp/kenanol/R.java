package com.tencent.tmgp.kenanol;

public final class R {
    public static final class anim {
        public static final int appfw_comm_slide_in_from_bottom=0x7f040000;
        public static final int appfw_comm_slide_in_from_top=0x7f040001;
        public static final int appfw_comm_slide_out_to_bottom=0x7f040002;
        public static final int appfw_comm_slide_out_to_top=0x7f040003;
        public static final int appfw_grow_from_bottom=0x7f040004;
        public static final int appfw_grow_from_top=0x7f040005;
        public static final int appfw_grow_from_topleft_to_bottomright=0x7f040006;
        public static final int appfw_shrink_from_bottom=0x7f040007;
        public static final int appfw_shrink_from_bottomright_to_topleft=0x7f040008;
        public static final int appfw_shrink_from_top=0x7f040009;
        public static final int loading_animation=0x7f04000a;
        public static final int thrdcall_activity_push_in=0x7f04000b;
        public static final int thrdcall_activity_push_out=0x7f04000c;
        public static final int thrdcall_more_dialog_enter=0x7f04000d;
        public static final int thrdcall_more_dialog_exit=0x7f04000e;
    }
    public static final class attr {
        public static final int columnWidth=0x7f010003;
        public static final int horizontalSpacing=0x7f010000;
        public static final int numColumns=0x7f010004;
        public static final int stretchMode=0x7f010002;
        public static final int verticalSpacing=0x7f010001;
    }
    public static final class color {
        public static final int appfw_black=0x7f050000;
        public static final int appfw_pull_to_refresh_color_hint_text=0x7f050002;
        public static final int appfw_pull_to_refresh_color_hint_text_white=0x7f050004;
        public static final int appfw_pull_to_refresh_text_sub=0x7f050003;
        public static final int appfw_pull_to_refresh_text_sub_white=0x7f050005;
        public static final int appfw_textcolor_black_disable=0x7f050006;
        public static final int appfw_textcolor_black_press=0x7f050007;
        public static final int appfw_white=0x7f050001;
        public static final int black=0x7f050009;
        public static final int moyo_black=0x7f050035;
        public static final int moyo_orange=0x7f050036;
        public static final int msdk_ad_bg_white=0x7f050016;
        public static final int msdk_ad_btn_layout_bg_color=0x7f05001a;
        public static final int msdk_ad_btn_text_color=0x7f050017;
        public static final int msdk_ad_content_text_color=0x7f050018;
        public static final int msdk_ad_divide_line_color=0x7f050019;
        public static final int notice_bg_color=0x7f05000d;
        public static final int notice_btn_bg_color=0x7f050011;
        public static final int notice_btn_text_color=0x7f050012;
        public static final int notice_content_text_color=0x7f05000f;
        public static final int notice_line_color=0x7f050010;
        public static final int notice_main_bg_color=0x7f05000b;
        public static final int notice_main_title_text_color=0x7f05000c;
        public static final int notice_theme_page_bkg_normal=0x7f050013;
        public static final int notice_title_text_color=0x7f05000e;
        public static final int notice_web_failed=0x7f050015;
        public static final int notice_web_loading=0x7f050014;
        public static final int qmi_alert_dialog_background=0x7f05002e;
        public static final int qmi_alert_dialog_button=0x7f050032;
        public static final int qmi_alert_dialog_content=0x7f050031;
        public static final int qmi_alert_dialog_divider=0x7f05002f;
        public static final int qmi_alert_dialog_title=0x7f050030;
        public static final int qmi_battery_info=0x7f050024;
        public static final int qmi_circle_progress_background=0x7f050029;
        public static final int qmi_circle_progress_foreground=0x7f050028;
        public static final int qmi_dialog_button_color=0x7f05002d;
        public static final int qmi_dialog_content_color=0x7f05002b;
        public static final int qmi_dialog_line_color1=0x7f05002c;
        public static final int qmi_divider=0x7f050034;
        public static final int qmi_gray33=0x7f050025;
        public static final int qmi_login_spinner_bg_color=0x7f050026;
        public static final int qmi_login_spinner_select_color=0x7f050027;
        public static final int qmi_person_center_divider=0x7f050033;
        public static final int qmi_red_color=0x7f05002a;
        public static final int thrdcall_black=0x7f05001c;
        public static final int thrdcall_menu_normal=0x7f050023;
        public static final int thrdcall_menu_pressed=0x7f050022;
        public static final int thrdcall_menu_text_color=0x7f050021;
        public static final int thrdcall_menu_text_shadow_color=0x7f050020;
        public static final int thrdcall_more_text_shadow_color=0x7f05001f;
        public static final int thrdcall_theme_page_bkg_normal=0x7f05001e;
        public static final int thrdcall_transparent=0x7f05001b;
        public static final int thrdcall_white=0x7f05001d;
        public static final int transparent=0x7f050008;
        public static final int white=0x7f05000a;
    }
    public static final class dimen {
        public static final int appfw_b_size=0x7f060006;
        public static final int appfw_indicator_corner_radius=0x7f060001;
        public static final int appfw_indicator_internal_padding=0x7f060002;
        public static final int appfw_indicator_right_padding=0x7f060000;
        public static final int appfw_pull_to_refresh_foot_text_size=0x7f060003;
        public static final int appfw_textsize_b=0x7f060004;
        public static final int appfw_textsize_xm=0x7f060005;
        public static final int confirm_textsize=0x7f06000b;
        public static final int dialog_content_margin=0x7f060016;
        public static final int folder_chooser_title_height=0x7f060013;
        public static final int folder_chooser_title_image_margin_left=0x7f060014;
        public static final int folder_chooser_title_image_margin_right=0x7f060015;
        public static final int image_height_h=0x7f06000c;
        public static final int image_height_v=0x7f06000e;
        public static final int image_width_h=0x7f06000d;
        public static final int image_width_v=0x7f06000f;
        public static final int msdk_ad_btn_divide_width=0x7f060028;
        public static final int msdk_ad_btn_layout_height=0x7f060025;
        public static final int msdk_ad_btn_layout_margin_bottom=0x7f060027;
        public static final int msdk_ad_btn_layout_margin_top=0x7f060026;
        public static final int msdk_ad_divide_line_height=0x7f060024;
        public static final int msdk_ad_dlg_btn_textsize=0x7f060029;
        public static final int msdk_ad_dlg_image_height=0x7f060021;
        public static final int msdk_ad_dlg_image_margin_bottom=0x7f060023;
        public static final int msdk_ad_dlg_image_margin_top=0x7f060022;
        public static final int msdk_ad_dlg_image_width=0x7f060020;
        public static final int msdk_ad_dlg_total_width=0x7f06001f;
        public static final int msdk_ad_three_default_btn_bottom=0x7f060030;
        public static final int msdk_ad_three_default_btn_height=0x7f06002e;
        public static final int msdk_ad_three_default_btn_top=0x7f06002f;
        public static final int msdk_ad_three_default_padding_left=0x7f06002c;
        public static final int msdk_ad_three_default_padding_right=0x7f06002d;
        public static final int msdk_ad_three_default_title_height=0x7f060032;
        public static final int msdk_ad_three_default_title_size=0x7f060031;
        public static final int msdk_ad_two_default_content_height=0x7f06002a;
        public static final int msdk_ad_two_default_content_textsize=0x7f06002b;
        public static final int notice_content=0x7f060008;
        public static final int notice_title=0x7f06000a;
        public static final int notice_width=0x7f060007;
        public static final int qmi_dialog_textsize_xm=0x7f06006b;
        public static final int qmi_divider_height=0x7f06006c;
        public static final int qmi_menu_item_size=0x7f06006a;
        public static final int qmi_person_age=0x7f060070;
        public static final int qmi_person_nickname=0x7f06006e;
        public static final int qmi_person_sign_place=0x7f06006d;
        public static final int qmi_person_star=0x7f06006f;
        public static final int qmi_search_box_corner_radius=0x7f060069;
        public static final int roll_dialog_height=0x7f060010;
        public static final int roll_height=0x7f060012;
        public static final int roll_textsize=0x7f060011;
        public static final int search_engine_dialog_item_height=0x7f060019;
        public static final int share_dialog_icon_height=0x7f060018;
        public static final int share_dialog_icon_width=0x7f060017;
        public static final int share_to_item_margin=0x7f06001a;
        public static final int thrdcall_back_btn_height=0x7f06005e;
        public static final int thrdcall_back_text_size=0x7f06004e;
        public static final int thrdcall_cus_height=0x7f060066;
        public static final int thrdcall_dialog_content_margin=0x7f06003b;
        public static final int thrdcall_folder_chooser_title_height=0x7f060038;
        public static final int thrdcall_folder_chooser_title_image_margin_left=0x7f060039;
        public static final int thrdcall_folder_chooser_title_image_margin_right=0x7f06003a;
        public static final int thrdcall_grid_item_height=0x7f06005f;
        public static final int thrdcall_grid_item_icon_height=0x7f060060;
        public static final int thrdcall_list_divider_height=0x7f060051;
        public static final int thrdcall_list_header_height=0x7f06004f;
        public static final int thrdcall_list_header_item_margine=0x7f060053;
        public static final int thrdcall_list_header_item_padding=0x7f060052;
        public static final int thrdcall_list_header_item_size=0x7f060050;
        public static final int thrdcall_menu_btn_height=0x7f06005a;
        public static final int thrdcall_menu_btn_inner_cancel_margin=0x7f06005c;
        public static final int thrdcall_menu_btn_inner_margin=0x7f06005b;
        public static final int thrdcall_menu_item_height_base=0x7f060065;
        public static final int thrdcall_menu_item_icon_left_padding=0x7f060063;
        public static final int thrdcall_menu_item_icon_top_padding=0x7f060062;
        public static final int thrdcall_menu_item_text_left_padding=0x7f060064;
        public static final int thrdcall_menu_padding_bottom=0x7f060059;
        public static final int thrdcall_menu_padding_lr=0x7f060058;
        public static final int thrdcall_menu_padding_top=0x7f060057;
        public static final int thrdcall_menu_window_width=0x7f060061;
        public static final int thrdcall_more_cancel_margin=0x7f060068;
        public static final int thrdcall_more_cancel_margin_land=0x7f060067;
        public static final int thrdcall_more_divider_text_size=0x7f060055;
        public static final int thrdcall_more_header_text_size=0x7f060054;
        public static final int thrdcall_more_icon_leftpadding=0x7f06004b;
        public static final int thrdcall_more_icon_margin=0x7f06004a;
        public static final int thrdcall_more_icon_size=0x7f060049;
        public static final int thrdcall_more_item_height=0x7f060048;
        public static final int thrdcall_more_item_widht=0x7f060047;
        public static final int thrdcall_more_text_leftmargin=0x7f06004c;
        public static final int thrdcall_more_text_size=0x7f06004d;
        public static final int thrdcall_more_window_height=0x7f060056;
        public static final int thrdcall_search_engine_dialog_item_height=0x7f06003e;
        public static final int thrdcall_share_dialog_icon_height=0x7f06003d;
        public static final int thrdcall_share_dialog_icon_width=0x7f06003c;
        public static final int thrdcall_share_to_item_margin=0x7f06003f;
        public static final int thrdcall_textsize_10=0x7f060033;
        public static final int thrdcall_textsize_16=0x7f060034;
        public static final int thrdcall_textsize_17=0x7f060035;
        public static final int thrdcall_textsize_18=0x7f060036;
        public static final int thrdcall_textsize_20=0x7f060037;
        public static final int thrdcall_titlebar_btn_margine=0x7f060040;
        public static final int thrdcall_titlebar_btn_padding=0x7f06005d;
        public static final int thrdcall_toolbar_btn_height=0x7f060045;
        public static final int thrdcall_toolbar_btn_margin=0x7f060046;
        public static final int thrdcall_toolbar_btn_width=0x7f060044;
        public static final int thrdcall_toolbar_height=0x7f060042;
        public static final int thrdcall_toolbar_land_height=0x7f060043;
        public static final int thrdcall_toolbar_plusbtn_size=0x7f060041;
        public static final int title=0x7f060009;
        public static final int white_list_body_size=0x7f06001c;
        public static final int white_list_button_corner_radius=0x7f06001e;
        public static final int white_list_button_text_size=0x7f06001d;
        public static final int white_list_title_size=0x7f06001b;
    }
    public static final class drawable {
        public static final int appfw_arrow_down=0x7f020000;
        public static final int appfw_arrow_up=0x7f020001;
        public static final int appfw_background_list_divider_normal=0x7f020107;
        public static final int appfw_default_ptr=0x7f020002;
        public static final int appfw_game_loading=0x7f020003;
        public static final int appfw_home_list_devider=0x7f020004;
        public static final int appfw_icon_loading=0x7f020005;
        public static final int appfw_icon_refresh_down=0x7f020006;
        public static final int appfw_icon_refresh_up=0x7f020007;
        public static final int appfw_list_item_color=0x7f020109;
        public static final int appfw_nor_icon=0x7f020008;
        public static final int appfw_shape_indicator_bottom=0x7f020009;
        public static final int appfw_shape_indicator_top=0x7f02000a;
        public static final int appfw_switch_bottom=0x7f02000b;
        public static final int appfw_switch_btn_pressed=0x7f02000c;
        public static final int appfw_switch_btn_unpressed=0x7f02000d;
        public static final int appfw_switch_frame=0x7f02000e;
        public static final int appfw_switch_mask=0x7f02000f;
        public static final int appfw_textblue=0x7f020108;
        public static final int arrow=0x7f020010;
        public static final int bg=0x7f020011;
        public static final int bg_bb_style5=0x7f020012;
        public static final int bg_common_400=0x7f020013;
        public static final int bg_style115=0x7f020014;
        public static final int btn_1=0x7f020015;
        public static final int btn_101_d=0x7f020016;
        public static final int btn_101_n=0x7f020017;
        public static final int btn_102_d=0x7f020018;
        public static final int btn_102_n=0x7f020019;
        public static final int btn_103_d=0x7f02001a;
        public static final int btn_103_n=0x7f02001b;
        public static final int btn_104_d=0x7f02001c;
        public static final int btn_104_n=0x7f02001d;
        public static final int btn_2=0x7f02001e;
        public static final int btn_3=0x7f02001f;
        public static final int btn_4=0x7f020020;
        public static final int btn_5=0x7f020021;
        public static final int btn_colse=0x7f020022;
        public static final int btn_dialog_normal=0x7f020023;
        public static final int btn_gg_style=0x7f020024;
        public static final int btn_state=0x7f020025;
        public static final int btn_style107_normal=0x7f020026;
        public static final int btn_style107_press=0x7f020027;
        public static final int btn_style114_normal=0x7f020028;
        public static final int btn_style114_press=0x7f020029;
        public static final int btn_style301_normal=0x7f02002a;
        public static final int btn_style302_focus=0x7f02002b;
        public static final int build=0x7f02002c;
        public static final int build_blue=0x7f02002d;
        public static final int build_icon_frame=0x7f02002e;
        public static final int build_red=0x7f02002f;
        public static final int cf_style333=0x7f020030;
        public static final int cf_style335=0x7f020031;
        public static final int cf_style336=0x7f020032;
        public static final int cf_style382=0x7f020033;
        public static final int cf_style383=0x7f020034;
        public static final int cf_style384=0x7f020035;
        public static final int cf_style385=0x7f020036;
        public static final int cf_style386=0x7f020037;
        public static final int cf_style387=0x7f020038;
        public static final int close_n=0x7f020039;
        public static final int close_p=0x7f02003a;
        public static final int com_tencent_msdk_notice_alert_page_round_top_bkg=0x7f02003b;
        public static final int com_tencent_msdk_notice_popup=0x7f02003c;
        public static final int com_tencent_msdk_notice_popup_page_round_top_bkg=0x7f02003d;
        public static final int com_tencent_msdk_notice_popup_round_bottom_bkg=0x7f02003e;
        public static final int com_tencent_msdk_notice_popup_round_bottom_btn=0x7f02003f;
        public static final int com_tencent_msdk_notice_popup_round_bottom_pressed=0x7f020040;
        public static final int com_tencent_msdk_notice_roll=0x7f020041;
        public static final int com_tencent_msdk_notice_web_loading=0x7f020042;
        public static final int com_tencent_msdk_push_icon=0x7f020043;
        public static final int com_tencent_tmassistant_sdk_button_bg=0x7f020044;
        public static final int com_tencent_tmassistant_sdk_button_blue=0x7f020045;
        public static final int com_tencent_tmassistant_sdk_button_gray=0x7f020046;
        public static final int com_tencent_tmassistant_sdk_button_green=0x7f020047;
        public static final int com_tencent_tmassistant_sdk_negtive_btn=0x7f020048;
        public static final int com_tencent_tmassistant_sdk_negtive_btn_pressed=0x7f020049;
        public static final int com_tencent_tmassistant_sdk_popup_bg=0x7f02004a;
        public static final int com_tencent_tmassistant_sdk_positive_btn=0x7f02004b;
        public static final int com_tencent_tmassistant_sdk_positive_btn_pressed=0x7f02004c;
        public static final int com_tencent_tmassistant_sdk_pregress_button=0x7f02004d;
        public static final int conan_gonggao_bg=0x7f02004e;
        public static final int fit=0x7f02004f;
        public static final int fort_bg=0x7f020050;
        public static final int frame_select=0x7f020051;
        public static final int frame_white=0x7f020052;
        public static final int frame_yellow=0x7f020053;
        public static final int gb_icon=0x7f020054;
        public static final int go_into=0x7f020055;
        public static final int hint=0x7f020056;
        public static final int hint_dialog=0x7f020057;
        public static final int ico_gem=0x7f020058;
        public static final int ico_gold=0x7f020059;
        public static final int icon=0x7f02005a;
        public static final int mark_location=0x7f02005b;
        public static final int markpoint=0x7f02005c;
        public static final int msdk_ad_btn_background=0x7f02010c;
        public static final int msdk_ad_first_btn_back_bkg=0x7f02005d;
        public static final int msdk_ad_first_btn_back_bkg_normal=0x7f02005e;
        public static final int msdk_ad_first_btn_back_bkg_pressed=0x7f02005f;
        public static final int msdk_ad_second_btn_back_bkg=0x7f020060;
        public static final int msdk_ad_second_btn_back_bkg_normal=0x7f020061;
        public static final int msdk_ad_second_btn_back_bkg_pressed=0x7f020062;
        public static final int msdk_ad_third_btn_back_bkg=0x7f020063;
        public static final int msdk_ad_third_btn_back_bkg_normal=0x7f020064;
        public static final int msdk_ad_third_btn_back_bkg_pressed=0x7f020065;
        public static final int msdk_ad_transparent=0x7f02010b;
        public static final int msdk_open_by_other_browser=0x7f020066;
        public static final int msdk_open_by_qq_browser=0x7f020067;
        public static final int msdk_share_friend=0x7f020068;
        public static final int msdk_share_qq=0x7f020069;
        public static final int msdk_share_qzone=0x7f02006a;
        public static final int msdk_share_weixin=0x7f02006b;
        public static final int msdk_thrdcall_action_sheet_base_9=0x7f02006c;
        public static final int msdk_thrdcall_action_sheet_button_cancel_click=0x7f02006d;
        public static final int msdk_thrdcall_action_sheet_button_cancel_normal=0x7f02006e;
        public static final int msdk_thrdcall_browser_dialog_btn_cancel_bkg=0x7f02006f;
        public static final int msdk_thrdcall_btn_refresh_bkg_normal=0x7f020070;
        public static final int msdk_thrdcall_btn_stop_bkg_normal=0x7f020071;
        public static final int msdk_thrdcall_titlebar_bkg=0x7f020072;
        public static final int msdk_thrdcall_titlebar_btn_back_bkg=0x7f020073;
        public static final int msdk_thrdcall_titlebar_btn_back_bkg_normal=0x7f020074;
        public static final int msdk_thrdcall_titlebar_btn_back_bkg_pressed=0x7f020075;
        public static final int msdk_thrdcall_titlebar_btn_more_bkg=0x7f020076;
        public static final int msdk_thrdcall_titlebar_btn_more_bkg_normal=0x7f020077;
        public static final int msdk_thrdcall_titlebar_btn_more_bkg_pressed=0x7f020078;
        public static final int msdk_thrdcall_toolbar_back_bkg=0x7f020079;
        public static final int msdk_thrdcall_toolbar_btn_back_bkg_normal=0x7f02007a;
        public static final int msdk_thrdcall_toolbar_btn_fg=0x7f02007b;
        public static final int msdk_thrdcall_toolbar_btn_fg_pressed=0x7f02007c;
        public static final int msdk_thrdcall_toolbar_btn_forward_bkg_normal=0x7f02007d;
        public static final int msdk_thrdcall_toolbar_fav=0x7f02007e;
        public static final int msdk_thrdcall_toolbar_qqbrowser=0x7f02007f;
        public static final int none=0x7f020080;
        public static final int pb_icon=0x7f020081;
        public static final int progress=0x7f020082;
        public static final int qmi_alert_dialog_leftright_btn=0x7f020083;
        public static final int qmi_alert_dialog_right_btn=0x7f020084;
        public static final int qmi_boy=0x7f020085;
        public static final int qmi_boy_bg=0x7f020086;
        public static final int qmi_circle2=0x7f020087;
        public static final int qmi_circle3=0x7f020088;
        public static final int qmi_close_dialog_bg=0x7f020089;
        public static final int qmi_cricle1=0x7f02008a;
        public static final int qmi_default_plugin_icon=0x7f02008b;
        public static final int qmi_dialog_bg=0x7f02008c;
        public static final int qmi_dialog_whitebg=0x7f02008d;
        public static final int qmi_dot=0x7f02008e;
        public static final int qmi_feedback_background=0x7f02008f;
        public static final int qmi_game_icon_default=0x7f020090;
        public static final int qmi_girl=0x7f020091;
        public static final int qmi_girl_bg=0x7f020092;
        public static final int qmi_hello_blink_left1=0x7f020093;
        public static final int qmi_hello_blink_left2=0x7f020094;
        public static final int qmi_hello_blink_left3=0x7f020095;
        public static final int qmi_hello_blink_right1=0x7f020096;
        public static final int qmi_hello_blink_right2=0x7f020097;
        public static final int qmi_hello_blink_right3=0x7f020098;
        public static final int qmi_hello_left1=0x7f020099;
        public static final int qmi_hello_left1_popo1=0x7f02009a;
        public static final int qmi_hello_left1_popo2=0x7f02009b;
        public static final int qmi_hello_left1_popo3=0x7f02009c;
        public static final int qmi_hello_left1_popo4=0x7f02009d;
        public static final int qmi_hello_left1_popo5=0x7f02009e;
        public static final int qmi_hello_left1_popo6=0x7f02009f;
        public static final int qmi_hello_left1_popo7=0x7f0200a0;
        public static final int qmi_hello_left2=0x7f0200a1;
        public static final int qmi_hello_left3=0x7f0200a2;
        public static final int qmi_hello_left_with_msg=0x7f0200a3;
        public static final int qmi_hello_right1=0x7f0200a4;
        public static final int qmi_hello_right1_popo1=0x7f0200a5;
        public static final int qmi_hello_right1_popo2=0x7f0200a6;
        public static final int qmi_hello_right1_popo3=0x7f0200a7;
        public static final int qmi_hello_right1_popo4=0x7f0200a8;
        public static final int qmi_hello_right1_popo5=0x7f0200a9;
        public static final int qmi_hello_right1_popo6=0x7f0200aa;
        public static final int qmi_hello_right1_popo7=0x7f0200ab;
        public static final int qmi_hello_right2=0x7f0200ac;
        public static final int qmi_hello_right3=0x7f0200ad;
        public static final int qmi_hello_right_with_msg=0x7f0200ae;
        public static final int qmi_hide_left_face0=0x7f0200af;
        public static final int qmi_hide_right_face0=0x7f0200b0;
        public static final int qmi_ic_btn_click_left_selector=0x7f0200b1;
        public static final int qmi_ic_btn_click_right_selector=0x7f0200b2;
        public static final int qmi_ic_close_dialog_selector=0x7f0200b3;
        public static final int qmi_ic_dialog_title_back=0x7f0200b4;
        public static final int qmi_ic_dialog_title_close=0x7f0200b5;
        public static final int qmi_ic_favorites_list_divider=0x7f0200b6;
        public static final int qmi_ic_gantan=0x7f0200b7;
        public static final int qmi_ic_login_delete=0x7f0200b8;
        public static final int qmi_ic_login_name=0x7f0200b9;
        public static final int qmi_ic_login_password=0x7f0200ba;
        public static final int qmi_ic_login_spinner=0x7f0200bb;
        public static final int qmi_ic_me_dialog_enter=0x7f0200bc;
        public static final int qmi_ic_me_dialog_icon=0x7f0200bd;
        public static final int qmi_ic_me_dialog_intro=0x7f0200be;
        public static final int qmi_ic_me_dialog_plugin_feedback=0x7f0200bf;
        public static final int qmi_ic_me_dialog_plugin_management=0x7f0200c0;
        public static final int qmi_ic_me_dialog_setting=0x7f0200c1;
        public static final int qmi_ic_me_dialog_title=0x7f0200c2;
        public static final int qmi_ic_plugin_firstrun=0x7f0200c3;
        public static final int qmi_ic_plugin_head_drag=0x7f0200c4;
        public static final int qmi_ic_plugin_head_mark=0x7f0200c5;
        public static final int qmi_ic_plugin_item_drag=0x7f0200c6;
        public static final int qmi_ic_plugin_new=0x7f0200c7;
        public static final int qmi_ic_plugin_new_icon=0x7f0200c8;
        public static final int qmi_ic_plugin_new_text=0x7f0200c9;
        public static final int qmi_ic_plugin_stop=0x7f0200ca;
        public static final int qmi_ic_plugin_update=0x7f0200cb;
        public static final int qmi_ic_plugin_update_selected=0x7f0200cc;
        public static final int qmi_ic_plugin_update_selector=0x7f0200cd;
        public static final int qmi_icon_menu_shadow=0x7f0200ce;
        public static final int qmi_icon_shadow=0x7f0200cf;
        public static final int qmi_inflate_item_text_bg=0x7f0200d0;
        public static final int qmi_login_btn_bg=0x7f0200d1;
        public static final int qmi_login_btn_bg_2=0x7f0200d2;
        public static final int qmi_login_btn_selector=0x7f0200d3;
        public static final int qmi_login_input_bg=0x7f0200d4;
        public static final int qmi_login_show_loginout_selector=0x7f0200d5;
        public static final int qmi_loginout_btn_bg_=0x7f0200d6;
        public static final int qmi_loginout_btn_bg_2=0x7f0200d7;
        public static final int qmi_me_btn_click_selector_rect=0x7f0200d8;
        public static final int qmi_me_download=0x7f0200d9;
        public static final int qmi_me_download_icon=0x7f0200da;
        public static final int qmi_me_download_selected=0x7f0200db;
        public static final int qmi_move_to_down=0x7f0200dc;
        public static final int qmi_move_to_left=0x7f0200dd;
        public static final int qmi_move_to_left_down=0x7f0200de;
        public static final int qmi_move_to_left_up=0x7f0200df;
        public static final int qmi_move_to_right=0x7f0200e0;
        public static final int qmi_move_to_right_down=0x7f0200e1;
        public static final int qmi_move_to_right_up=0x7f0200e2;
        public static final int qmi_move_to_up=0x7f0200e3;
        public static final int qmi_num_dot=0x7f0200e4;
        public static final int qmi_person_center_divider=0x7f0200e5;
        public static final int qmi_plugin_icon_bg=0x7f0200e6;
        public static final int qmi_plugin_icon_me=0x7f0200e7;
        public static final int qmi_plugin_manager_list_selector=0x7f0200e8;
        public static final int qmi_recent_game_icon=0x7f0200e9;
        public static final int qmi_selector_login_spinner_back=0x7f0200ea;
        public static final int qmi_selector_textcolor_black=0x7f0200eb;
        public static final int qmi_shape_alert_dialog_background=0x7f0200ec;
        public static final int qmi_shape_alert_dialog_divider=0x7f0200ed;
        public static final int qmi_show_menu1=0x7f0200ee;
        public static final int qmi_show_menu2=0x7f0200ef;
        public static final int qmi_single_left_button_selector=0x7f0200f0;
        public static final int qmi_single_right_button_selector=0x7f0200f1;
        public static final int qmi_stand0=0x7f0200f2;
        public static final int qmi_stand1=0x7f0200f3;
        public static final int qmi_stand2=0x7f0200f4;
        public static final int qmi_super_shadow_h=0x7f0200f5;
        public static final int qmi_super_shadow_left=0x7f0200f6;
        public static final int qmi_super_shadow_right=0x7f0200f7;
        public static final int qmi_super_shadow_v=0x7f0200f8;
        public static final int qmi_super_v=0x7f0200f9;
        public static final int qmi_switch_bottom=0x7f0200fa;
        public static final int qmi_switch_btn_pressed=0x7f0200fb;
        public static final int qmi_switch_btn_unpressed=0x7f0200fc;
        public static final int qmi_switch_frame=0x7f0200fd;
        public static final int qmi_switch_mask=0x7f0200fe;
        public static final int qmi_tab_circle_unsel=0x7f0200ff;
        public static final int qmi_title_bg_left=0x7f020100;
        public static final int qmi_title_bg_right=0x7f020101;
        public static final int qmi_transparent=0x7f02010e;
        public static final int qmi_walk1=0x7f020102;
        public static final int qmi_walk2=0x7f020103;
        public static final int qmi_walk3=0x7f020104;
        public static final int thrdcall_transparent=0x7f02010d;
        public static final int tipinfo=0x7f020105;
        public static final int transparent=0x7f02010a;
        public static final int warm_icon=0x7f020106;
    }
    public static final class id {
        public static final int AlertButtonCancelSubmit=0x7f070075;
        public static final int AlertButtonOKSubmit=0x7f070076;
        public static final int ButtonLayout=0x7f070048;
        public static final int LinearLayout1=0x7f070042;
        public static final int absoluteLayout1=0x7f070020;
        public static final int account_group_layout=0x7f070091;
        public static final int ad_view_pager=0x7f070059;
        public static final int alertTitleLayout2=0x7f070074;
        public static final int alert_dialog_content=0x7f07006f;
        public static final int alert_dialog_negative_button=0x7f070070;
        public static final int alert_dialog_positive_button=0x7f070071;
        public static final int alert_dialog_title=0x7f07006e;
        public static final int appfw_framelayout=0x7f070001;
        public static final int appfw_scrollview=0x7f070002;
        public static final int appfw_viewpager=0x7f070000;
        public static final int auto_fit=0x7f070008;
        public static final int back=0x7f070067;
        public static final int btn_1=0x7f070026;
        public static final int btn_2=0x7f070028;
        public static final int btn_3=0x7f07002a;
        public static final int build_level=0x7f07001b;
        public static final int build_name=0x7f07001c;
        public static final int butt_layout=0x7f070033;
        public static final int colse=0x7f07004f;
        public static final int columnWidth=0x7f070005;
        public static final int confirmbtn=0x7f070034;
        public static final int container=0x7f07004e;
        public static final int content=0x7f070045;
        public static final int context=0x7f070080;
        public static final int dialog_content=0x7f070073;
        public static final int dialog_title=0x7f070072;
        public static final int dialog_view=0x7f070014;
        public static final int divider_image=0x7f070095;
        public static final int dlg_body_tv=0x7f070047;
        public static final int dlg_btn_cancel=0x7f07005d;
        public static final int dlg_gridview=0x7f07005c;
        public static final int dlg_title_tv=0x7f070043;
        public static final int download_dialog_btn_left=0x7f07007d;
        public static final int download_dialog_btn_right=0x7f07007e;
        public static final int download_dialog_context=0x7f07007c;
        public static final int download_dialog_title=0x7f07007b;
        public static final int download_divider=0x7f0700c4;
        public static final int download_pb=0x7f07004c;
        public static final int environment_dialog_context=0x7f07007f;
        public static final int extra_setting_desc=0x7f0700c3;
        public static final int fav=0x7f07006a;
        public static final int feedback_btn=0x7f070081;
        public static final int feedback_divider=0x7f0700c2;
        public static final int feedback_layout=0x7f0700c1;
        public static final int float_image=0x7f070083;
        public static final int float_layout=0x7f070082;
        public static final int forward=0x7f070068;
        public static final int friend_request_guide_divider=0x7f0700a0;
        public static final int head_root=0x7f07000d;
        public static final int ico_build=0x7f070019;
        public static final int ico_gold=0x7f07001d;
        public static final int ico_hint=0x7f070018;
        public static final int ico_power=0x7f07001e;
        public static final int imageView1=0x7f07001f;
        public static final int img=0x7f070015;
        public static final int img2=0x7f070016;
        public static final int img_1=0x7f070027;
        public static final int img_2=0x7f070029;
        public static final int img_3=0x7f07002b;
        public static final int inflate_fake_float=0x7f07008c;
        public static final int inflate_item_firstRun=0x7f070087;
        public static final int inflate_item_icon=0x7f070085;
        public static final int inflate_item_name=0x7f070086;
        public static final int inflate_layout=0x7f07008d;
        public static final int inflate_layout0=0x7f07008e;
        public static final int inflate_layout0_shadow=0x7f07008a;
        public static final int inflate_layout1=0x7f07008f;
        public static final int inflate_layout1_shadow=0x7f07008b;
        public static final int inflate_layout_parent=0x7f070088;
        public static final int inflate_layout_shadow=0x7f070089;
        public static final int info_bg=0x7f07001a;
        public static final int introduce_layout=0x7f0700c0;
        public static final int introduce_layout_webview=0x7f070090;
        public static final int itemImage=0x7f07005a;
        public static final int itemText=0x7f07005b;
        public static final int layout_videoscreen=0x7f0700d8;
        public static final int line=0x7f070044;
        public static final int linearLayout1=0x7f070025;
        public static final int login_account=0x7f070092;
        public static final int login_account_delete=0x7f070093;
        public static final int login_btn=0x7f07009c;
        public static final int login_download_text=0x7f0700ad;
        public static final int login_icon=0x7f0700b7;
        public static final int login_info_place=0x7f0700a5;
        public static final int login_info_sign=0x7f0700a3;
        public static final int login_layout=0x7f0700b6;
        public static final int login_password=0x7f070097;
        public static final int login_password_delete=0x7f070098;
        public static final int login_show_download=0x7f0700ac;
        public static final int login_show_download_info=0x7f0700ae;
        public static final int login_show_icon=0x7f07009d;
        public static final int login_show_loginout=0x7f0700af;
        public static final int login_show_name=0x7f07009e;
        public static final int login_show_star=0x7f07009f;
        public static final int login_spinner=0x7f070094;
        public static final int login_spinner_account=0x7f0700b2;
        public static final int login_spinner_delete=0x7f0700b3;
        public static final int login_spinner_faceicon=0x7f0700b1;
        public static final int login_spinner_list=0x7f0700b0;
        public static final int login_text=0x7f0700b8;
        public static final int marquee=0x7f070038;
        public static final int me_dialog_title=0x7f0700b4;
        public static final int me_edit_mood_layout=0x7f0700a1;
        public static final int me_perinfo_age=0x7f07006d;
        public static final int me_perinfo_xinqing_title=0x7f0700a2;
        public static final int me_user_info_city_title=0x7f0700a4;
        public static final int middle_content=0x7f070055;
        public static final int more=0x7f070063;
        public static final int morebtn=0x7f070035;
        public static final int msdk_ad_btn_1=0x7f070056;
        public static final int msdk_ad_btn_2=0x7f070057;
        public static final int msdk_ad_btn_3=0x7f070058;
        public static final int msdk_ad_frame=0x7f070053;
        public static final int msdk_ad_titleLine=0x7f070054;
        public static final int negtive_btn=0x7f070049;
        public static final int none=0x7f070003;
        public static final int noneExceed=0x7f070007;
        public static final int noticeContent=0x7f070031;
        public static final int noticeContentLine=0x7f070030;
        public static final int noticeTitle=0x7f07003b;
        public static final int noticeTitleLine=0x7f070039;
        public static final int noticeTitleSpaceDown=0x7f07003c;
        public static final int noticeTitleSpaceTop=0x7f07003d;
        public static final int noticeTitleSpaceUp=0x7f07003a;
        public static final int noticemain=0x7f07002c;
        public static final int notify_dialog_btn_go=0x7f070079;
        public static final int notify_dialog_btn_ignore=0x7f07007a;
        public static final int notify_dialog_checkBox=0x7f0700c6;
        public static final int notify_dialog_context=0x7f070078;
        public static final int notify_dialog_title=0x7f070077;
        public static final int notify_image=0x7f0700c7;
        public static final int open_by_qq_browser=0x7f070069;
        public static final int password_group_layout=0x7f070096;
        public static final int player_fy=0x7f070024;
        public static final int player_gj=0x7f070023;
        public static final int player_level=0x7f070022;
        public static final int player_name=0x7f070021;
        public static final int playout=0x7f07005e;
        public static final int plugin_head=0x7f0700c8;
        public static final int plugin_icon=0x7f0700cb;
        public static final int plugin_layout=0x7f0700bd;
        public static final int plugin_layout_new=0x7f0700be;
        public static final int plugin_manager_head=0x7f0700c9;
        public static final int plugin_manager_list=0x7f0700ca;
        public static final int plugin_new=0x7f0700cd;
        public static final int plugin_progress=0x7f0700cf;
        public static final int plugin_text=0x7f0700cc;
        public static final int plugin_update=0x7f0700ce;
        public static final int popupImage=0x7f07002e;
        public static final int positive_btn=0x7f07004b;
        public static final int positive_btn_frame_layout=0x7f07004a;
        public static final int progress=0x7f070062;
        public static final int progress_txt_tv=0x7f07004d;
        public static final int pull_to_refresh_header=0x7f07000e;
        public static final int pull_to_refresh_image=0x7f070012;
        public static final int pull_to_refresh_image_frame=0x7f070011;
        public static final int pull_to_refresh_sub_text=0x7f070010;
        public static final int pull_to_refresh_text=0x7f07000f;
        public static final int qmi_click_remove=0x7f07000a;
        public static final int qmi_drag_handle=0x7f070009;
        public static final int qmi_tag_show_source=0x7f07000c;
        public static final int qmi_tag_temp=0x7f07000b;
        public static final int qmi_version=0x7f0700b5;
        public static final int recent_game_icon1=0x7f0700a7;
        public static final int recent_game_icon2=0x7f0700a8;
        public static final int recent_game_icon3=0x7f0700a9;
        public static final int recent_game_icon4=0x7f0700aa;
        public static final int recent_game_icon5=0x7f0700ab;
        public static final int recent_game_layout=0x7f0700a6;
        public static final int refresh=0x7f07006c;
        public static final int relativeLayout4=0x7f070050;
        public static final int return_app=0x7f070060;
        public static final int right_widget=0x7f070061;
        public static final int rollImage=0x7f070037;
        public static final int rollMain=0x7f070036;
        public static final int scrollView1=0x7f070046;
        public static final int server_type=0x7f0700c5;
        public static final int setting_layout=0x7f0700bf;
        public static final int settings_switch=0x7f0700d1;
        public static final int sharefile_tab_item=0x7f0700d0;
        public static final int show_login_icon=0x7f0700ba;
        public static final int show_login_layout=0x7f0700b9;
        public static final int show_login_name=0x7f0700bb;
        public static final int show_login_sign=0x7f0700bc;
        public static final int spacingWidth=0x7f070004;
        public static final int spacingWidthUniform=0x7f070006;
        public static final int stop=0x7f07006b;
        public static final int suale=0x7f070051;
        public static final int tempLoadFailed=0x7f070040;
        public static final int tempLoadLayer=0x7f07003e;
        public static final int textView=0x7f070052;
        public static final int tipview=0x7f070017;
        public static final int title=0x7f07002f;
        public static final int titleLine=0x7f07002d;
        public static final int titlebar=0x7f07005f;
        public static final int toolbar=0x7f070066;
        public static final int toolbar_holder=0x7f070065;
        public static final int toolbarline=0x7f070032;
        public static final int touch_view=0x7f070084;
        public static final int verify_code=0x7f07009a;
        public static final int verify_input=0x7f07009b;
        public static final int verify_layout=0x7f070099;
        public static final int video_view=0x7f0700d9;
        public static final int webFail=0x7f070041;
        public static final int webLoad=0x7f07003f;
        public static final int webview=0x7f070013;
        public static final int webview_framelayout=0x7f070064;
        public static final int title_left_layout=0x7f0700d2;
        public static final int title_back=0x7f0700d3;
        public static final int title_icon=0x7f0700d4;
        public static final int title_text=0x7f0700d5;
        public static final int title_close=0x7f0700d6;
        public static final int toast_text=0x7f0700d7;
    }
    public static final class integer {
        public static final int appfw_main_text_size=0x7f080000;
        public static final int appfw_sub_text_size=0x7f080001;
        public static final int thrdcall_more_gridview_num=0x7f080002;
    }
    public static final class layout {
        public static final int appfw_pull_to_refresh_header=0x7f030000;

        public static final int arrowview=0x7f030001;

        public static final int bbsview=0x7f030002;

        public static final int boss_title=0x7f030003;

        public static final int build=0x7f030004;

        public static final int build_attr=0x7f030005;

        public static final int buildview=0x7f030006;

        public static final int com_tencent_msdk_notice_image=0x7f030007;

        public static final int com_tencent_msdk_notice_image_url=0x7f030008;

        public static final int com_tencent_msdk_notice_roll=0x7f030009;

        public static final int com_tencent_msdk_notice_text=0x7f03000a;

        public static final int com_tencent_msdk_notice_text_url=0x7f03000b;

        public static final int com_tencent_msdk_notice_web=0x7f03000c;

        public static final int com_tencent_msdk_notice_web_url=0x7f03000d;

        public static final int com_tencent_tmassistant_sdk_white_list_dlg=0x7f03000e;

        public static final int dialog=0x7f03000f;

        public static final int layouttipview=0x7f030010;

        public static final int loading_dialog=0x7f030011;

        public static final int msdk_ad_pause_three_default=0x7f030012;

        public static final int msdk_ad_pause_three_show=0x7f030013;

        public static final int msdk_ad_pause_two_default=0x7f030014;

        public static final int msdk_ad_pause_two_show=0x7f030015;

        public static final int msdk_ad_stop_three_default=0x7f030016;

        public static final int msdk_ad_stop_three_show=0x7f030017;

        public static final int msdk_ad_stop_two_default=0x7f030018;

        public static final int msdk_ad_stop_two_show=0x7f030019;

        public static final int msdk_thrdcall_dlg_griditem=0x7f03001a;

        public static final int msdk_thrdcall_dlg_sheet=0x7f03001b;

        public static final int msdk_thrdcall_window=0x7f03001c;

        public static final int qmi_age_layout=0x7f03001d;

        public static final int qmi_dialog_alert=0x7f03001e;

        public static final int qmi_dialog_special_download=0x7f03001f;

        public static final int qmi_disable_verify_dialog=0x7f030020;

        public static final int qmi_download_dialog=0x7f030021;

        public static final int qmi_environment_select_dialog=0x7f030022;

        public static final int qmi_feedback=0x7f030023;

        public static final int qmi_float_layout=0x7f030024;

        public static final int qmi_half_spirit=0x7f030025;

        public static final int qmi_inflate_bg=0x7f030026;

        public static final int qmi_inflate_item=0x7f030027;

        public static final int qmi_inflate_layout=0x7f030028;

        public static final int qmi_introduce=0x7f030029;

        public static final int qmi_login_dialog=0x7f03002a;

        public static final int qmi_login_show_dialog=0x7f03002b;

        public static final int qmi_login_spinner=0x7f03002c;

        public static final int qmi_login_spinner_item=0x7f03002d;

        public static final int qmi_me_dialog=0x7f03002e;

        public static final int qmi_miui_notify_dialog=0x7f03002f;

        public static final int qmi_notify_layout=0x7f030030;

        public static final int qmi_plugin_dialog_head=0x7f030031;

        public static final int qmi_plugin_manager_dialog=0x7f030032;

        public static final int qmi_plugin_manager_list_install_item=0x7f030033;

        public static final int qmi_plugin_manager_list_install_tab=0x7f030034;

        public static final int qmi_plugin_manager_list_uninstall_item=0x7f030035;

        public static final int qmi_plugin_manager_list_uninstall_tab=0x7f030036;

        public static final int qmi_plugin_size_notify_dialog=0x7f030037;

        public static final int qmi_root_introduce=0x7f030038;

        public static final int qmi_setting=0x7f030039;

        public static final int qmi_title_back_close=0x7f03003a;

        public static final int qmi_title_close=0x7f03003b;

        public static final int qmi_toast=0x7f03003c;

        public static final int video_activity=0x7f03003d;

        public static final int webview=0x7f03003e;
    }
    public static final class string {

        public static final int app_name=0x7f0900a2;
        public static final int appfw_access_db_error=0x7f090015;
        public static final int appfw_app_name=0x7f090000;
        public static final int appfw_login_get_pic_error=0x7f090012;
        public static final int appfw_login_net_error=0x7f090013;
        public static final int appfw_login_password_error=0x7f090014;
        public static final int appfw_low_storage_warning=0x7f090001;
        public static final int appfw_pull_to_refresh_day=0x7f09000a;
        public static final int appfw_pull_to_refresh_from_bottom_pull_label=0x7f090005;
        public static final int appfw_pull_to_refresh_from_bottom_refreshing_label=0x7f090007;
        public static final int appfw_pull_to_refresh_from_bottom_release_label=0x7f090006;
        public static final int appfw_pull_to_refresh_last_refresh_time=0x7f09000c;
        public static final int appfw_pull_to_refresh_load_more=0x7f09000e;
        public static final int appfw_pull_to_refresh_load_more_no_data=0x7f090010;
        public static final int appfw_pull_to_refresh_loading=0x7f090011;
        public static final int appfw_pull_to_refresh_loading_more=0x7f09000f;
        public static final int appfw_pull_to_refresh_month=0x7f090009;
        public static final int appfw_pull_to_refresh_no_content=0x7f09000d;
        public static final int appfw_pull_to_refresh_pull_label=0x7f090002;
        public static final int appfw_pull_to_refresh_refreshing_label=0x7f090004;
        public static final int appfw_pull_to_refresh_release_label=0x7f090003;
        public static final int appfw_pull_to_refresh_today=0x7f09000b;
        public static final int appfw_pull_to_refresh_year=0x7f090008;
        public static final int default_error_msg=0x7f090016;
        public static final int error_minor_1=0x7f090017;
        public static final int error_minor_2=0x7f090018;
        public static final int error_minor_20509=0x7f09001b;
        public static final int error_minor_5=0x7f090019;
        public static final int error_minor_6=0x7f09001a;
        public static final int msdk_ad_pause_btn1_text=0x7f090037;
        public static final int msdk_ad_pause_btn2_text=0x7f090038;
        public static final int msdk_ad_pause_btn3_text=0x7f090039;
        public static final int msdk_ad_pause_content=0x7f090035;
        public static final int msdk_ad_pause_header=0x7f090036;
        public static final int msdk_ad_stop_btn1_text=0x7f09003c;
        public static final int msdk_ad_stop_btn2_text=0x7f09003d;
        public static final int msdk_ad_stop_btn3_text=0x7f09003e;
        public static final int msdk_ad_stop_content=0x7f09003b;
        public static final int msdk_ad_stop_header=0x7f09003a;
        public static final int msdk_more_shareToQQ=0x7f09005b;
        public static final int msdk_more_shareToQQ_url_too_long=0x7f09005d;
        public static final int msdk_more_shareToQzone=0x7f090059;
        public static final int msdk_more_shareToWx=0x7f09005c;
        public static final int msdk_more_shareToWxFriend=0x7f09005a;
        public static final int msdk_uninstall_qq=0x7f09005f;
        public static final int msdk_uninstall_wx=0x7f090060;
        public static final int msdk_untitle_share=0x7f090061;
        public static final int msdk_upload_file_title=0x7f09005e;
        public static final int notice_action_settings=0x7f09001e;
        public static final int notice_btn_confirm=0x7f09001f;
        public static final int notice_btn_more=0x7f090020;
        public static final int notice_roll_notice=0x7f09001d;
        public static final int notice_system_notice=0x7f09001c;
        public static final int notice_web_failed=0x7f090022;
        public static final int notice_web_loading=0x7f090021;
        public static final int qmi_download_continue=0x7f0900a1;
        public static final int qmi_download_dialog_download=0x7f090070;
        public static final int qmi_download_dialog_ignore=0x7f09006f;
        public static final int qmi_download_dialog_info=0x7f09006e;
        public static final int qmi_download_dialog_title=0x7f09006d;
        public static final int qmi_download_failed=0x7f090073;
        public static final int qmi_download_notify_content=0x7f090071;
        public static final int qmi_download_notify_done_content=0x7f090072;
        public static final int qmi_download_plugin_notify=0x7f0900a0;
        public static final int qmi_download_start_msg=0x7f090074;
        public static final int qmi_environment_dialog_title=0x7f090066;
        public static final int qmi_feedback_btn=0x7f09008f;
        public static final int qmi_feedback_content_length_invalid=0x7f090091;
        public static final int qmi_feedback_hint=0x7f090090;
        public static final int qmi_feedback_thanks=0x7f090092;
        public static final int qmi_foreground_notify_content=0x7f090063;
        public static final int qmi_foreground_notify_title=0x7f090062;
        public static final int qmi_friendly_imply=0x7f09009c;
        public static final int qmi_friendly_imply_content=0x7f09009d;
        public static final int qmi_install_immedialy=0x7f09009f;
        public static final int qmi_login_account=0x7f09007b;
        public static final int qmi_login_info_download=0x7f090084;
        public static final int qmi_login_info_install=0x7f090085;
        public static final int qmi_login_info_logout=0x7f090086;
        public static final int qmi_login_info_no_place=0x7f090088;
        public static final int qmi_login_info_no_sign=0x7f090087;
        public static final int qmi_login_info_place=0x7f090083;
        public static final int qmi_login_info_sign=0x7f090082;
        public static final int qmi_login_info_title=0x7f090081;
        public static final int qmi_login_pwd=0x7f09007c;
        public static final int qmi_login_text_login=0x7f09007d;
        public static final int qmi_login_text_login_hint=0x7f09007e;
        public static final int qmi_login_text_logining=0x7f090080;
        public static final int qmi_login_text_syb=0x7f09007f;
        public static final int qmi_me_dialog_login=0x7f090076;
        public static final int qmi_me_dialog_plugin=0x7f090077;
        public static final int qmi_me_dialog_setting=0x7f090078;
        public static final int qmi_me_dialog_title=0x7f090075;
        public static final int qmi_me_feedback_plugin=0x7f090079;
        public static final int qmi_me_introduce_plugin=0x7f09007a;
        public static final int qmi_me_nicheng=0x7f090089;
        public static final int qmi_notify_dialog_check_text=0x7f090069;
        public static final int qmi_notify_dialog_go=0x7f09006b;
        public static final int qmi_notify_dialog_ignore=0x7f09006a;
        public static final int qmi_notify_dialog_text=0x7f090068;
        public static final int qmi_notify_dialog_title=0x7f090067;
        public static final int qmi_plugin_head_info=0x7f09008c;
        public static final int qmi_plugin_install_title=0x7f09008d;
        public static final int qmi_plugin_title=0x7f09008b;
        public static final int qmi_plugin_uninstall_title=0x7f09008e;
        public static final int qmi_recent_game_title=0x7f09008a;
        public static final int qmi_root_dialog_cancel=0x7f090093;
        public static final int qmi_root_dialog_go=0x7f090094;
        public static final int qmi_rootintro_dialog_title=0x7f090095;
        public static final int qmi_setting_dialog_hideqmi=0x7f090097;
        public static final int qmi_setting_dialog_hideqmi_cancel=0x7f090099;
        public static final int qmi_setting_dialog_hideqmi_content=0x7f090098;
        public static final int qmi_setting_dialog_hideqmi_end=0x7f09009b;
        public static final int qmi_setting_dialog_hideqmi_go=0x7f09009a;
        public static final int qmi_setting_dialog_showqmi=0x7f090096;
        public static final int qmi_setting_game_title=0x7f090065;
        public static final int qmi_setting_no_game=0x7f090064;
        public static final int qmi_show_login_hall_info=0x7f09006c;
        public static final int qmi_skip_next=0x7f09009e;
        public static final int thrdcall_back=0x7f09003f;
        public static final int thrdcall_cancel=0x7f090043;
        public static final int thrdcall_confirm=0x7f090042;
        public static final int thrdcall_copy_sucsess=0x7f090040;
        public static final int thrdcall_copylink=0x7f09004b;
        public static final int thrdcall_fav=0x7f090048;
        public static final int thrdcall_fitscreen=0x7f09004a;
        public static final int thrdcall_image_viewer_save_failed=0x7f090044;
        public static final int thrdcall_menu_bookmark=0x7f090054;
        public static final int thrdcall_menu_fav=0x7f090055;
        public static final int thrdcall_menu_readmode=0x7f090053;
        public static final int thrdcall_menu_saveflow=0x7f090058;
        public static final int thrdcall_openbrowser=0x7f09004d;
        public static final int thrdcall_openqbx=0x7f09004e;
        public static final int thrdcall_recom_mtt_content=0x7f090057;
        public static final int thrdcall_recom_mtt_title=0x7f090056;
        public static final int thrdcall_save_pic_item=0x7f090050;
        public static final int thrdcall_save_pic_title=0x7f09004f;
        public static final int thrdcall_save_success=0x7f090051;
        public static final int thrdcall_share=0x7f090047;
        public static final int thrdcall_share_more=0x7f090046;
        public static final int thrdcall_share_qq=0x7f09004c;
        public static final int thrdcall_share_to=0x7f090045;
        public static final int thrdcall_sharepage_find_app_fail=0x7f090041;
        public static final int thrdcall_ss=0x7f090049;
        public static final int thrdcall_unfetch_url=0x7f090052;
        public static final int white_list_dlg_body=0x7f090024;
        public static final int white_list_dlg_title=0x7f090023;
        public static final int white_list_download_fail=0x7f09002e;
        public static final int white_list_negtive=0x7f09002d;
        public static final int white_list_negtive_known=0x7f090032;
        public static final int white_list_network_error=0x7f090034;
        public static final int white_list_network_not_connected=0x7f090030;
        public static final int white_list_positive_continue=0x7f09002b;
        public static final int white_list_positive_download=0x7f090027;
        public static final int white_list_positive_downloading=0x7f090028;
        public static final int white_list_positive_install=0x7f09002a;
        public static final int white_list_positive_redirect=0x7f090026;
        public static final int white_list_positive_retry=0x7f09002c;
        public static final int white_list_positive_retry_again=0x7f090033;
        public static final int white_list_positive_update=0x7f090029;
        public static final int white_list_server_error=0x7f090031;
        public static final int white_list_submit=0x7f09002f;
        public static final int white_list_title=0x7f090025;
    }
    public static final class style {
        public static final int ADCustomDialog=0x7f0a0011;

        public static final int Animations=0x7f0a0000;

        public static final int Animations_GrowFromBottom=0x7f0a0001;

        public static final int Animations_GrowFromTop=0x7f0a0002;

        public static final int Animations_PopDownMenu=0x7f0a0003;
        public static final int AppBaseTheme=0x7f0a000c;
        public static final int AppTheme=0x7f0a000d;
        public static final int CallActivityAnimationNone=0x7f0a000a;

        public static final int DialogBase=0x7f0a0009;

        public static final int NoticeAlertTheme=0x7f0a000e;

        public static final int PopupNoticeActivity=0x7f0a000b;

        public static final int QMiAlertDialog=0x7f0a0017;

        public static final int Qmi_Close_Dialog=0x7f0a0013;

        public static final int Qmi_Toast=0x7f0a0014;

        public static final int Qmi_WhiteDialog=0x7f0a0015;
        public static final int SheetDialogAnimation=0x7f0a0010;

        public static final int SheetDialogTheme=0x7f0a000f;

        public static final int layout_fix=0x7f0a0004;

        public static final int layout_full=0x7f0a0005;

        public static final int layout_horizontal=0x7f0a0007;

        public static final int layout_vertical=0x7f0a0008;

        public static final int layout_wrap=0x7f0a0006;

        public static final int loading_dialog=0x7f0a0019;

        public static final int qmi_person_info_shadow=0x7f0a0018;

        public static final int while_list_dialog=0x7f0a0012;

        public static final int Qmi_Common_Dialog=0x7f0a0016;
    }
    public static final class styleable {

        public static final int[] CustomGridLayout={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        public static final int CustomGridLayout_columnWidth=3;
        public static final int CustomGridLayout_horizontalSpacing=0;
        public static final int CustomGridLayout_numColumns=4;
        public static final int CustomGridLayout_stretchMode=2;
        public static final int CustomGridLayout_verticalSpacing=1;
    }
}
