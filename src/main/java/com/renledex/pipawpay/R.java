package com.renledex.pipawpay;

public final class R {
    public static final class anim {
        public static final int loading_animation = 0x7f040000;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int moyo_black = 0x7f050000;
        public static final int moyo_orange = 0x7f050001;
    }
    public static final class dimen {
        public static final int ad_image_height = 0x7f070041;
        public static final int ad_image_width = 0x7f070040;
        public static final int adp_foot_need_refresh_delta = 0x7f070044;
        public static final int adp_head_need_refresh_delta = 0x7f070043;
        public static final int adp_head_view_height = 0x7f070045;
        public static final int bd_wallet_contact_name_width = 0x7f070003;
        public static final int bd_wallet_withdraw_tip_width = 0x7f07003e;
        public static final int bdp_account_activity_land_padding = 0x7f07000a;
        public static final int bdp_account_autocomplete_drop_height = 0x7f070009;
        public static final int bdp_account_welcome_top = 0x7f070008;
        public static final int bdp_dialog_width_offset = 0x7f070007;
        public static final int bdp_paycenter_credit_card_choose_margin = 0x7f070014;
        public static final int bdp_paycenter_input_edit_text_left_padding = 0x7f070013;
        public static final int bdp_paycenter_text_size_10_sp = 0x7f07000b;
        public static final int bdp_paycenter_text_size_12_dp = 0x7f070010;
        public static final int bdp_paycenter_text_size_12_sp = 0x7f07000c;
        public static final int bdp_paycenter_text_size_14_sp = 0x7f07000d;
        public static final int bdp_paycenter_text_size_16_sp = 0x7f07000e;
        public static final int bdp_paycenter_text_size_24_dp = 0x7f070011;
        public static final int bdp_paycenter_text_size_48_dp = 0x7f070012;
        public static final int bdp_paycenter_text_size_8_dp = 0x7f07000f;
        public static final int ebpay_bt_height = 0x7f070032;
        public static final int ebpay_dialog_img_height = 0x7f070002;
        public static final int ebpay_dialog_img_width = 0x7f070001;
        public static final int ebpay_dialog_width = 0x7f070000;
        public static final int ebpay_dimen_20dp = 0x7f070030;
        public static final int ebpay_dimen_30dp = 0x7f070031;
        public static final int ebpay_fast_max_width = 0x7f07003b;
        public static final int ebpay_key_height = 0x7f07003a;
        public static final int ebpay_line_margin_10 = 0x7f07002d;
        public static final int ebpay_line_margin_15 = 0x7f07002e;
        public static final int ebpay_line_margin_20 = 0x7f07002c;
        public static final int ebpay_logo_height = 0x7f07003d;
        public static final int ebpay_logo_width = 0x7f07003c;
        public static final int ebpay_order_padding_bottom = 0x7f070005;
        public static final int ebpay_order_padding_top = 0x7f070004;
        public static final int ebpay_order_text_pitch = 0x7f070006;
        public static final int ebpay_text_size_12 = 0x7f070039;
        public static final int ebpay_text_size_15 = 0x7f070038;
        public static final int ebpay_text_size_18 = 0x7f070037;
        public static final int ebpay_text_size_20 = 0x7f070036;
        public static final int ebpay_text_size_25 = 0x7f070035;
        public static final int ebpay_title_heigth = 0x7f07002f;
        public static final int ebpay_white_line_height = 0x7f070033;
        public static final int ebpay_white_line_height_2_more = 0x7f070034;
        public static final int iamge_icon_width_height = 0x7f070042;
        public static final int index_width = 0x7f07003f;
        public static final int text_size_10_dp = 0x7f070021;
        public static final int text_size_10_sp = 0x7f070019;
        public static final int text_size_12_dp = 0x7f070022;
        public static final int text_size_12_sp = 0x7f07001a;
        public static final int text_size_14_dp = 0x7f070023;
        public static final int text_size_14_sp = 0x7f07001b;
        public static final int text_size_16_dp = 0x7f070024;
        public static final int text_size_16_sp = 0x7f07001c;
        public static final int text_size_18_dp = 0x7f070025;
        public static final int text_size_18_sp = 0x7f07001d;
        public static final int text_size_20_dp = 0x7f070026;
        public static final int text_size_20_sp = 0x7f07001e;
        public static final int text_size_22_dp = 0x7f070027;
        public static final int text_size_22_sp = 0x7f07001f;
        public static final int text_size_24_dp = 0x7f070028;
        public static final int text_size_24_sp = 0x7f070020;
        public static final int text_size_26_dp = 0x7f070029;
        public static final int text_size_36_dp = 0x7f07002a;
        public static final int text_size_40_dp = 0x7f07002b;
        public static final int text_size_6_dp = 0x7f070016;
        public static final int text_size_8_dp = 0x7f070018;
        public static final int text_size_8_sp = 0x7f070017;
        public static final int titlebar_text_size = 0x7f070015;
    }
    public static final class drawable {
        public static final int arrow = 0x7f020000;
        public static final int bg = 0x7f020001;
        public static final int bg_bb_style5 = 0x7f020002;
        public static final int bg_common_400 = 0x7f020003;
        public static final int bg_style115 = 0x7f020004;
        public static final int btn_1 = 0x7f020005;
        public static final int btn_101_d = 0x7f020006;
        public static final int btn_101_n = 0x7f020007;
        public static final int btn_102_d = 0x7f020008;
        public static final int btn_102_n = 0x7f020009;
        public static final int btn_103_d = 0x7f02000a;
        public static final int btn_103_n = 0x7f02000b;
        public static final int btn_104_d = 0x7f02000c;
        public static final int btn_104_n = 0x7f02000d;
        public static final int btn_2 = 0x7f02000e;
        public static final int btn_3 = 0x7f02000f;
        public static final int btn_4 = 0x7f020010;
        public static final int btn_5 = 0x7f020011;
        public static final int btn_colse = 0x7f020012;
        public static final int btn_dialog_normal = 0x7f020013;
        public static final int btn_gg_style = 0x7f020014;
        public static final int btn_state = 0x7f020015;
        public static final int btn_style107_normal = 0x7f020016;
        public static final int btn_style107_press = 0x7f020017;
        public static final int btn_style114_normal = 0x7f020018;
        public static final int btn_style114_press = 0x7f020019;
        public static final int btn_style301_normal = 0x7f02001a;
        public static final int btn_style302_focus = 0x7f02001b;
        public static final int build = 0x7f02001c;
        public static final int build_blue = 0x7f02001d;
        public static final int build_icon_frame = 0x7f02001e;
        public static final int build_red = 0x7f02001f;
        public static final int cf_style333 = 0x7f020020;
        public static final int cf_style335 = 0x7f020021;
        public static final int cf_style336 = 0x7f020022;
        public static final int cf_style382 = 0x7f020023;
        public static final int cf_style383 = 0x7f020024;
        public static final int cf_style384 = 0x7f020025;
        public static final int cf_style385 = 0x7f020026;
        public static final int cf_style386 = 0x7f020027;
        public static final int cf_style387 = 0x7f020028;
        public static final int close_n = 0x7f020029;
        public static final int close_p = 0x7f02002a;
        public static final int conan_gonggao_bg = 0x7f02002b;
        public static final int fit = 0x7f02002c;
        public static final int fort_bg = 0x7f02002d;
        public static final int frame_select = 0x7f02002e;
        public static final int frame_white = 0x7f02002f;
        public static final int frame_yellow = 0x7f020030;
        public static final int gb_icon = 0x7f020031;
        public static final int go_into = 0x7f020032;
        public static final int hint = 0x7f020033;
        public static final int hint_dialog = 0x7f020034;
        public static final int ico_gem = 0x7f020035;
        public static final int ico_gold = 0x7f020036;
        public static final int icon = 0x7f020037;
        public static final int mark_location = 0x7f020038;
        public static final int markpoint = 0x7f020039;
        public static final int none = 0x7f02003a;
        public static final int pb_icon = 0x7f02003b;
        public static final int progress = 0x7f02003c;
        public static final int tipinfo = 0x7f02003d;
        public static final int warm_icon = 0x7f02003e;
    }
    public static final class id {
        public static final int absoluteLayout1 = 0x7f08000d;
        public static final int btn_1 = 0x7f080013;
        public static final int btn_2 = 0x7f080015;
        public static final int btn_3 = 0x7f080017;
        public static final int build_level = 0x7f080008;
        public static final int build_name = 0x7f080009;
        public static final int colse = 0x7f08001a;
        public static final int container = 0x7f080019;
        public static final int dialog_view = 0x7f080001;
        public static final int ico_build = 0x7f080006;
        public static final int ico_gold = 0x7f08000a;
        public static final int ico_hint = 0x7f080005;
        public static final int ico_power = 0x7f08000b;
        public static final int imageView1 = 0x7f08000c;
        public static final int img = 0x7f080002;
        public static final int img2 = 0x7f080003;
        public static final int img_1 = 0x7f080014;
        public static final int img_2 = 0x7f080016;
        public static final int img_3 = 0x7f080018;
        public static final int info_bg = 0x7f080007;
        public static final int layout_videoscreen = 0x7f08001e;
        public static final int linearLayout1 = 0x7f080012;
        public static final int player_fy = 0x7f080011;
        public static final int player_gj = 0x7f080010;
        public static final int player_level = 0x7f08000f;
        public static final int player_name = 0x7f08000e;
        public static final int relativeLayout4 = 0x7f08001b;
        public static final int suale = 0x7f08001c;
        public static final int textView = 0x7f08001d;
        public static final int tipview = 0x7f080004;
        public static final int video_view = 0x7f08001f;
        public static final int webview = 0x7f080000;
    }
    public static final class integer {
        public static final int appfw_main_text_size = 0x7f080000;
        public static final int appfw_sub_text_size = 0x7f080001;
        public static final int thrdcall_more_gridview_num = 0x7f080002;
    }
    public static final class layout {
        public static final int arrowview = 0x7f030000;
        public static final int bbsview = 0x7f030001;
        public static final int boss_title = 0x7f030002;
        public static final int build = 0x7f030003;
        public static final int build_attr = 0x7f030004;
        public static final int buildview = 0x7f030005;
        public static final int dialog = 0x7f030006;
        public static final int layouttipview = 0x7f030007;
        public static final int loading_dialog = 0x7f030008;
        public static final int video_activity = 0x7f030009;
        public static final int webview = 0x7f03000a;
    }
    public static final class raw {
        public static final int baidu_protocol = 0x7f050000;
        public static final int bdp_error = 0x7f050001;
    }
    public static final class string {
        public static final int app_name = 0x7f060000;
    }
    public static final class style {
        public static final int loading_dialog = 0x7f070000;
    }
    public static final class styleable {
        public static final int[] ViewPagerIndicator = { 0x7f010007, 0x7f010008 };
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 0x00000000;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 0x00000001;
        public static final int[] DKFlowLayout = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003 };
        public static final int DKFlowLayout_horizontalSpacing = 0x00000000;
        public static final int DKFlowLayout_verticalSpacing = 0x00000001;
        public static final int DKFlowLayout_orientation = 0x00000002;
        public static final int DKFlowLayout_debugDraw = 0x00000003;
        public static final int[] DKFlowLayout_LayoutParams = { 0x7f010004, 0x7f010005, 0x7f010006 };
        public static final int DKFlowLayout_LayoutParams_layout_newLine = 0x00000000;
        public static final int DKFlowLayout_LayoutParams_layout_horizontalSpacing = 0x00000001;
        public static final int DKFlowLayout_LayoutParams_layout_verticalSpacing = 0x00000002;
        public static final int[] AdpPullToRefreshScrollView = { 0x7f010028, 0x7f010029, 0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d };
        public static final int AdpPullToRefreshScrollView_adpMode = 0x00000000;
        public static final int AdpPullToRefreshScrollView_adpHeaderNeedRefreshDelta = 0x00000001;
        public static final int AdpPullToRefreshScrollView_adpFooterNeedRefreshDelta = 0x00000002;
        public static final int AdpPullToRefreshScrollView_adpHeaderHeight = 0x00000003;
        public static final int AdpPullToRefreshScrollView_adpHeaderDurationTime = 0x00000004;
        public static final int AdpPullToRefreshScrollView_adpFooterDurationTime = 0x00000005;
        public static final int[] RefresherView = { 0x7f01002e, 0x7f01002f, 0x7f010030, 0x7f010031, 0x7f010032, 0x7f010033 };
        public static final int RefresherView_direction = 0x00000000;
        public static final int RefresherView_max_height = 0x00000001;
        public static final int RefresherView_threshold_height = 0x00000002;
        public static final int RefresherView_refresher_head = 0x00000003;
        public static final int RefresherView_refresher_content = 0x00000004;
        public static final int RefresherView_empty_view = 0x00000005;
        public static final int[] IndicatorView = { 0x7f010034, 0x7f010035, 0x7f010036, 0x7f010037, 0x7f010038 };
        public static final int IndicatorView_spacing = 0x00000000;
        public static final int IndicatorView_drawable = 0x00000001;
        public static final int IndicatorView_selector = 0x00000002;
        public static final int IndicatorView_autoHide = 0x00000003;
        public static final int IndicatorView_count = 0x00000004;
        public static final int[] Switch_Style = { 0x7f01000d };
        public static final int Switch_Style_switchStyle = 0x00000000;
        public static final int[] Switch = { 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015 };
        public static final int Switch_thumb = 0x00000000;
        public static final int Switch_track = 0x00000001;
        public static final int Switch_textOn = 0x00000002;
        public static final int Switch_textOff = 0x00000003;
        public static final int Switch_thumbTextPadding = 0x00000004;
        public static final int Switch_switchTextAppearance = 0x00000005;
        public static final int Switch_switchMinWidth = 0x00000006;
        public static final int Switch_switchPadding = 0x00000007;
        public static final int[] TextAppearance = { 0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b };
        public static final int TextAppearance_textStyle = 0x00000000;
        public static final int TextAppearance_typeface = 0x00000001;
        public static final int TextAppearance_textColorHighlight = 0x00000002;
        public static final int TextAppearance_textColorHint = 0x00000003;
        public static final int TextAppearance_textColorLink = 0x00000004;
        public static final int TextAppearance_textAllCaps = 0x00000005;
        public static final int[] TextWithLine = {
        };

        public static final int[] TbRichTextView = { 0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027 };
        public static final int TbRichTextView_segmentMargin = 0x00000000;
        public static final int TbRichTextView_textPadding = 0x00000001;
        public static final int TbRichTextView_textSize = 0x00000002;
        public static final int TbRichTextView_textColor = 0x00000003;
        public static final int TbRichTextView_linkColor = 0x00000004;
        public static final int TbRichTextView_lineSpacing = 0x00000005;
        public static final int TbRichTextView_maxImageWidth = 0x00000006;
        public static final int TbRichTextView_maxImageHeight = 0x00000007;
        public static final int TbRichTextView_defaultImage = 0x00000008;
        public static final int TbRichTextView_faceWidth = 0x00000009;
        public static final int TbRichTextView_faceHeight = 0x0000000a;
        public static final int TbRichTextView_videoImage = 0x0000000b;
    }
}
