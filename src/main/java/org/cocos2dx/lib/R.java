package org.cocos2dx.lib;

public final class R {
    public static final class anim {
        public static final int loading_animation = 2130968576;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int moyo_black = 2131034112;
        public static final int moyo_orange = 2131034113;
    }
    public static final class dimen {
        public static final int ad_image_height = 2131165249;
        public static final int ad_image_width = 2131165248;
        public static final int adp_foot_need_refresh_delta = 2131165252;
        public static final int adp_head_need_refresh_delta = 2131165251;
        public static final int adp_head_view_height = 2131165253;
        public static final int bd_wallet_contact_name_width = 2131165187;
        public static final int bd_wallet_withdraw_tip_width = 2131165246;
        public static final int bdp_account_activity_land_padding = 2131165194;
        public static final int bdp_account_autocomplete_drop_height = 2131165193;
        public static final int bdp_account_welcome_top = 2131165192;
        public static final int bdp_dialog_width_offset = 2131165191;
        public static final int bdp_paycenter_credit_card_choose_margin = 2131165204;
        public static final int bdp_paycenter_input_edit_text_left_padding = 2131165203;
        public static final int bdp_paycenter_text_size_10_sp = 2131165195;
        public static final int bdp_paycenter_text_size_12_dp = 2131165200;
        public static final int bdp_paycenter_text_size_12_sp = 2131165196;
        public static final int bdp_paycenter_text_size_14_sp = 2131165197;
        public static final int bdp_paycenter_text_size_16_sp = 2131165198;
        public static final int bdp_paycenter_text_size_24_dp = 2131165201;
        public static final int bdp_paycenter_text_size_48_dp = 2131165202;
        public static final int bdp_paycenter_text_size_8_dp = 2131165199;
        public static final int ebpay_bt_height = 2131165234;
        public static final int ebpay_dialog_img_height = 2131165186;
        public static final int ebpay_dialog_img_width = 2131165185;
        public static final int ebpay_dialog_width = 2131165184;
        public static final int ebpay_dimen_20dp = 2131165232;
        public static final int ebpay_dimen_30dp = 2131165233;
        public static final int ebpay_fast_max_width = 2131165243;
        public static final int ebpay_key_height = 2131165242;
        public static final int ebpay_line_margin_10 = 2131165229;
        public static final int ebpay_line_margin_15 = 2131165230;
        public static final int ebpay_line_margin_20 = 2131165228;
        public static final int ebpay_logo_height = 2131165245;
        public static final int ebpay_logo_width = 2131165244;
        public static final int ebpay_order_padding_bottom = 2131165189;
        public static final int ebpay_order_padding_top = 2131165188;
        public static final int ebpay_order_text_pitch = 2131165190;
        public static final int ebpay_text_size_12 = 2131165241;
        public static final int ebpay_text_size_15 = 2131165240;
        public static final int ebpay_text_size_18 = 2131165239;
        public static final int ebpay_text_size_20 = 2131165238;
        public static final int ebpay_text_size_25 = 2131165237;
        public static final int ebpay_title_heigth = 2131165231;
        public static final int ebpay_white_line_height = 2131165235;
        public static final int ebpay_white_line_height_2_more = 2131165236;
        public static final int iamge_icon_width_height = 2131165250;
        public static final int index_width = 2131165247;
        public static final int text_size_10_dp = 2131165217;
        public static final int text_size_10_sp = 2131165209;
        public static final int text_size_12_dp = 2131165218;
        public static final int text_size_12_sp = 2131165210;
        public static final int text_size_14_dp = 2131165219;
        public static final int text_size_14_sp = 2131165211;
        public static final int text_size_16_dp = 2131165220;
        public static final int text_size_16_sp = 2131165212;
        public static final int text_size_18_dp = 2131165221;
        public static final int text_size_18_sp = 2131165213;
        public static final int text_size_20_dp = 2131165222;
        public static final int text_size_20_sp = 2131165214;
        public static final int text_size_22_dp = 2131165223;
        public static final int text_size_22_sp = 2131165215;
        public static final int text_size_24_dp = 2131165224;
        public static final int text_size_24_sp = 2131165216;
        public static final int text_size_26_dp = 2131165225;
        public static final int text_size_36_dp = 2131165226;
        public static final int text_size_40_dp = 2131165227;
        public static final int text_size_6_dp = 2131165206;
        public static final int text_size_8_dp = 2131165208;
        public static final int text_size_8_sp = 2131165207;
        public static final int titlebar_text_size = 2131165205;
    }
    public static final class drawable {
        public static final int arrow = 2130837504;
        public static final int bg = 2130837505;
        public static final int bg_bb_style5 = 2130837506;
        public static final int bg_common_400 = 2130837507;
        public static final int bg_style115 = 2130837508;
        public static final int btn_1 = 2130837509;
        public static final int btn_101_d = 2130837510;
        public static final int btn_101_n = 2130837511;
        public static final int btn_102_d = 2130837512;
        public static final int btn_102_n = 2130837513;
        public static final int btn_103_d = 2130837514;
        public static final int btn_103_n = 2130837515;
        public static final int btn_104_d = 2130837516;
        public static final int btn_104_n = 2130837517;
        public static final int btn_2 = 2130837518;
        public static final int btn_3 = 2130837519;
        public static final int btn_4 = 2130837520;
        public static final int btn_5 = 2130837521;
        public static final int btn_colse = 2130837522;
        public static final int btn_dialog_normal = 2130837523;
        public static final int btn_gg_style = 2130837524;
        public static final int btn_state = 2130837525;
        public static final int btn_style107_normal = 2130837526;
        public static final int btn_style107_press = 2130837527;
        public static final int btn_style114_normal = 2130837528;
        public static final int btn_style114_press = 2130837529;
        public static final int btn_style301_normal = 2130837530;
        public static final int btn_style302_focus = 2130837531;
        public static final int build = 2130837532;
        public static final int build_blue = 2130837533;
        public static final int build_icon_frame = 2130837534;
        public static final int build_red = 2130837535;
        public static final int cf_style333 = 2130837536;
        public static final int cf_style335 = 2130837537;
        public static final int cf_style336 = 2130837538;
        public static final int cf_style382 = 2130837539;
        public static final int cf_style383 = 2130837540;
        public static final int cf_style384 = 2130837541;
        public static final int cf_style385 = 2130837542;
        public static final int cf_style386 = 2130837543;
        public static final int cf_style387 = 2130837544;
        public static final int close_n = 2130837545;
        public static final int close_p = 2130837546;
        public static final int conan_gonggao_bg = 2130837547;
        public static final int fit = 2130837548;
        public static final int fort_bg = 2130837549;
        public static final int frame_select = 2130837550;
        public static final int frame_white = 2130837551;
        public static final int frame_yellow = 2130837552;
        public static final int gb_icon = 2130837553;
        public static final int go_into = 2130837554;
        public static final int hint = 2130837555;
        public static final int hint_dialog = 2130837556;
        public static final int ico_gem = 2130837557;
        public static final int ico_gold = 2130837558;
        public static final int icon = 2130837559;
        public static final int mark_location = 2130837560;
        public static final int markpoint = 2130837561;
        public static final int none = 2130837562;
        public static final int pb_icon = 2130837563;
        public static final int progress = 2130837564;
        public static final int tipinfo = 2130837565;
        public static final int warm_icon = 2130837566;
    }
    public static final class id {
        public static final int absoluteLayout1 = 2131230733;
        public static final int btn_1 = 2131230739;
        public static final int btn_2 = 2131230741;
        public static final int btn_3 = 2131230743;
        public static final int build_level = 2131230728;
        public static final int build_name = 2131230729;
        public static final int colse = 2131230746;
        public static final int container = 2131230745;
        public static final int dialog_view = 2131230721;
        public static final int ico_build = 2131230726;
        public static final int ico_gold = 2131230730;
        public static final int ico_hint = 2131230725;
        public static final int ico_power = 2131230731;
        public static final int imageView1 = 2131230732;
        public static final int img = 2131230722;
        public static final int img2 = 2131230723;
        public static final int img_1 = 2131230740;
        public static final int img_2 = 2131230742;
        public static final int img_3 = 2131230744;
        public static final int info_bg = 2131230727;
        public static final int layout_videoscreen = 2131230750;
        public static final int linearLayout1 = 2131230738;
        public static final int player_fy = 2131230737;
        public static final int player_gj = 2131230736;
        public static final int player_level = 2131230735;
        public static final int player_name = 2131230734;
        public static final int relativeLayout4 = 2131230747;
        public static final int suale = 2131230748;
        public static final int textView = 2131230749;
        public static final int tipview = 2131230724;
        public static final int video_view = 2131230751;
        public static final int webview = 2131230720;
    }
    public static final class integer {
        public static final int appfw_main_text_size = 2131230720;
        public static final int appfw_sub_text_size = 2131230721;
        public static final int thrdcall_more_gridview_num = 2131230722;
    }
    public static final class layout {
        public static final int arrowview = 2130903040;
        public static final int bbsview = 2130903041;
        public static final int boss_title = 2130903042;
        public static final int build = 2130903043;
        public static final int build_attr = 2130903044;
        public static final int buildview = 2130903045;
        public static final int dialog = 2130903046;
        public static final int layouttipview = 2130903047;
        public static final int loading_dialog = 2130903048;
        public static final int video_activity = 2130903049;
        public static final int webview = 2130903050;
    }
    public static final class raw {
        public static final int baidu_protocol = 2131034112;
        public static final int bdp_error = 2131034113;
    }
    public static final class string {
        public static final int app_name = 2131099648;
    }
    public static final class style {
        public static final int loading_dialog = 2131165184;
    }
    public static final class styleable {
        public static final int[] AdpPullToRefreshScrollView = {
            0x7f010028, 0x7f010029, 0x7f01002a, 0x7f01002b,
            0x7f01002c, 0x7f01002d
        };
        public static final int AdpPullToRefreshScrollView_adpFooterDurationTime = 5;
        public static final int AdpPullToRefreshScrollView_adpFooterNeedRefreshDelta = 2;
        public static final int AdpPullToRefreshScrollView_adpHeaderDurationTime = 4;
        public static final int AdpPullToRefreshScrollView_adpHeaderHeight = 3;
        public static final int AdpPullToRefreshScrollView_adpHeaderNeedRefreshDelta = 1;
        public static final int AdpPullToRefreshScrollView_adpMode = 0;
        public static final int[] DKFlowLayout = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003
        };
        public static final int[] DKFlowLayout_LayoutParams = {
            0x7f010004, 0x7f010005, 0x7f010006
        };
        public static final int DKFlowLayout_LayoutParams_layout_horizontalSpacing = 1;
        public static final int DKFlowLayout_LayoutParams_layout_newLine = 0;
        public static final int DKFlowLayout_LayoutParams_layout_verticalSpacing = 2;
        public static final int DKFlowLayout_debugDraw = 3;
        public static final int DKFlowLayout_horizontalSpacing = 0;
        public static final int DKFlowLayout_orientation = 2;
        public static final int DKFlowLayout_verticalSpacing = 1;
        public static final int[] IndicatorView = {
            0x7f010034, 0x7f010035, 0x7f010036, 0x7f010037,
            0x7f010038
        };
        public static final int IndicatorView_autoHide = 3;
        public static final int IndicatorView_count = 4;
        public static final int IndicatorView_drawable = 1;
        public static final int IndicatorView_selector = 2;
        public static final int IndicatorView_spacing = 0;
        public static final int[] RefresherView = {
            0x7f01002e, 0x7f01002f, 0x7f010030, 0x7f010031,
            0x7f010032, 0x7f010033
        };
        public static final int RefresherView_direction = 0;
        public static final int RefresherView_empty_view = 5;
        public static final int RefresherView_max_height = 1;
        public static final int RefresherView_refresher_content = 4;
        public static final int RefresherView_refresher_head = 3;
        public static final int RefresherView_threshold_height = 2;
        public static final int[] Switch_Style = {
            0x7f01000d
        };
        public static final int Switch_Style_switchStyle = 0;
        public static final int[] Switch = {
            0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011,
            0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015
        };
        public static final int Switch_switchMinWidth = 6;
        public static final int Switch_switchPadding = 7;
        public static final int Switch_switchTextAppearance = 5;
        public static final int Switch_textOff = 3;
        public static final int Switch_textOn = 2;
        public static final int Switch_thumb = 0;
        public static final int Switch_thumbTextPadding = 4;
        public static final int Switch_track = 1;
        public static final int[] TbRichTextView = {
            0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f,
            0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023,
            0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027
        };
        public static final int TbRichTextView_defaultImage = 8;
        public static final int TbRichTextView_faceHeight = 10;
        public static final int TbRichTextView_faceWidth = 9;
        public static final int TbRichTextView_lineSpacing = 5;
        public static final int TbRichTextView_linkColor = 4;
        public static final int TbRichTextView_maxImageHeight = 7;
        public static final int TbRichTextView_maxImageWidth = 6;
        public static final int TbRichTextView_segmentMargin = 0;
        public static final int TbRichTextView_textColor = 3;
        public static final int TbRichTextView_textPadding = 1;
        public static final int TbRichTextView_textSize = 2;
        public static final int TbRichTextView_videoImage = 11;
        public static final int[] TextAppearance = {
            0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019,
            0x7f01001a, 0x7f01001b
        };
        public static final int TextAppearance_textAllCaps = 5;
        public static final int TextAppearance_textColorHighlight = 2;
        public static final int TextAppearance_textColorHint = 3;
        public static final int TextAppearance_textColorLink = 4;
        public static final int TextAppearance_textStyle = 0;
        public static final int TextAppearance_typeface = 1;
        public static final int[] TextWithLine = {
        };
        public static final int[] ViewPagerIndicator = {
            0x7f010007, 0x7f010008
        };
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 0;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 1;
    };
}
