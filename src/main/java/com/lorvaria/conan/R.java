package com.lorvaria.conan;

public final class R {
    public static final class anim {
        public static final int loading_animation=0x7f040000;
    }
    public static final class array {
        public static final int aipay_charge_values=0x7f050000;
        public static final int card_type=0x7f050002;
        public static final int iapppay_month=0x7f050003;
        public static final int identity_type=0x7f050001;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int moyo_black=0x7f050000;
        public static final int moyo_orange=0x7f050001;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060047;
        public static final int activity_vertical_margin=0x7f060048;
        public static final int aipay_margin_horizontal=0x7f060049;
        public static final int aipay_margin_vertical=0x7f06004a;
        public static final int aipayfeeinfolist_item_margin_left_right=0x7f06004f;
        public static final int aipayfeeinfolist_item_margin_top_bottom=0x7f060050;
        public static final int bd_wallet_contact_name_width=0x7f060003;
        public static final int bd_wallet_withdraw_tip_width=0x7f060065;
        public static final int divid_line_h=0x7f06003c;
        public static final int ebpay_bt_height=0x7f060059;
        public static final int ebpay_dialog_img_height=0x7f060002;
        public static final int ebpay_dialog_img_width=0x7f060001;
        public static final int ebpay_dialog_width=0x7f060000;
        public static final int ebpay_dimen_20dp=0x7f060057;
        public static final int ebpay_dimen_30dp=0x7f060058;
        public static final int ebpay_fast_max_width=0x7f060062;
        public static final int ebpay_key_height=0x7f060061;
        public static final int ebpay_line_margin_10=0x7f060054;
        public static final int ebpay_line_margin_15=0x7f060055;
        public static final int ebpay_line_margin_20=0x7f060053;
        public static final int ebpay_logo_height=0x7f060064;
        public static final int ebpay_logo_width=0x7f060063;
        public static final int ebpay_order_padding_bottom=0x7f060005;
        public static final int ebpay_order_padding_top=0x7f060004;
        public static final int ebpay_order_text_pitch=0x7f060006;
        public static final int ebpay_text_size_12=0x7f060060;
        public static final int ebpay_text_size_15=0x7f06005f;
        public static final int ebpay_text_size_18=0x7f06005e;
        public static final int ebpay_text_size_20=0x7f06005d;
        public static final int ebpay_text_size_25=0x7f06005c;
        public static final int ebpay_title_heigth=0x7f060056;
        public static final int ebpay_white_line_height=0x7f06005a;
        public static final int ebpay_white_line_height_2_more=0x7f06005b;
        public static final int height_38=0x7f06004d;
        public static final int height_40=0x7f06004c;
        public static final int height_48=0x7f06004e;
        public static final int height_50=0x7f06004b;
        public static final int iapppay_button_heigth=0x7f06003d;
        public static final int iapppay_padding_large=0x7f060046;
        public static final int iapppay_padding_small=0x7f060045;
        public static final int iapppay_protel_actionbar_heigth=0x7f060040;
        public static final int iapppay_title_img_heigth=0x7f06003e;
        public static final int iapppay_title_logo_heigth=0x7f06003f;
        public static final int iapppay_title_logo_width=0x7f060041;
        public static final int iapppay_title_line_heigth=0x7f060042;
        public static final int ipay_title_h=0x7f060051;
        public static final int ipay_title_mini_h=0x7f060052;
        public static final int line_height=0x7f060043;
        public static final int line_margin=0x7f060044;
        public static final int margin_10=0x7f06002b;
        public static final int margin_11=0x7f06002a;
        public static final int margin_12=0x7f060029;
        public static final int margin_13=0x7f060028;
        public static final int margin_15=0x7f060027;
        public static final int margin_16=0x7f060026;
        public static final int margin_17=0x7f060025;
        public static final int margin_18=0x7f060024;
        public static final int margin_19=0x7f060023;
        public static final int margin_20=0x7f060022;
        public static final int margin_22=0x7f060021;
        public static final int margin_25=0x7f060020;
        public static final int margin_26=0x7f06001f;
        public static final int margin_27=0x7f06001e;
        public static final int margin_3=0x7f060032;
        public static final int margin_30=0x7f06001d;
        public static final int margin_34=0x7f06001c;
        public static final int margin_4=0x7f060031;
        public static final int margin_40=0x7f06001b;
        public static final int margin_5=0x7f060030;
        public static final int margin_6=0x7f06002f;
        public static final int margin_7=0x7f06002e;
        public static final int margin_8=0x7f06002d;
        public static final int margin_9=0x7f06002c;
        public static final int password_edittext_h=0x7f06003b;
        public static final int password_edittext_w=0x7f06003a;
        public static final int text_size_10=0x7f060017;
        public static final int text_size_11=0x7f060016;
        public static final int text_size_12=0x7f060015;
        public static final int text_size_13=0x7f060014;
        public static final int text_size_14=0x7f060013;
        public static final int text_size_15=0x7f060012;
        public static final int text_size_16=0x7f060011;
        public static final int text_size_17=0x7f060010;
        public static final int text_size_18=0x7f06000f;
        public static final int text_size_19=0x7f06000e;
        public static final int text_size_20=0x7f06000d;
        public static final int text_size_22=0x7f06000c;
        public static final int text_size_24=0x7f06000b;
        public static final int text_size_25=0x7f06000a;
        public static final int text_size_26=0x7f060009;
        public static final int text_size_28=0x7f060008;
        public static final int text_size_32=0x7f060007;
        public static final int text_size_7=0x7f06001a;
        public static final int text_size_8=0x7f060019;
        public static final int text_size_9=0x7f060018;
        public static final int title_bar_text_line_margin=0x7f060033;
        public static final int wh_12=0x7f060034;
        public static final int wh_13=0x7f060035;
        public static final int wh_18=0x7f060036;
        public static final int wh_19=0x7f060037;
        public static final int wh_20=0x7f060038;
        public static final int wh_23=0x7f060039;
    }
    public static final class drawable {
        public static final int arrow=0x7f020000;
        public static final int bg=0x7f020001;
        public static final int bg_bb_style5=0x7f020002;
        public static final int bg_common_400=0x7f020003;
        public static final int bg_style115=0x7f020004;
        public static final int btn_1=0x7f020005;
        public static final int btn_101_d=0x7f020006;
        public static final int btn_101_n=0x7f020007;
        public static final int btn_102_d=0x7f020008;
        public static final int btn_102_n=0x7f020009;
        public static final int btn_103_d=0x7f02000a;
        public static final int btn_103_n=0x7f02000b;
        public static final int btn_104_d=0x7f02000c;
        public static final int btn_104_n=0x7f02000d;
        public static final int btn_2=0x7f02000e;
        public static final int btn_3=0x7f02000f;
        public static final int btn_4=0x7f020010;
        public static final int btn_5=0x7f020011;
        public static final int btn_colse=0x7f020012;
        public static final int btn_dialog_normal=0x7f020013;
        public static final int btn_gg_style=0x7f020014;
        public static final int btn_state=0x7f020015;
        public static final int btn_style107_normal=0x7f020016;
        public static final int btn_style107_press=0x7f020017;
        public static final int btn_style114_normal=0x7f020018;
        public static final int btn_style114_press=0x7f020019;
        public static final int btn_style301_normal=0x7f02001a;
        public static final int btn_style302_focus=0x7f02001b;
        public static final int build=0x7f02001c;
        public static final int build_blue=0x7f02001d;
        public static final int build_icon_frame=0x7f02001e;
        public static final int build_red=0x7f02001f;
        public static final int cf_style333=0x7f020020;
        public static final int cf_style335=0x7f020021;
        public static final int cf_style336=0x7f020022;
        public static final int cf_style382=0x7f020023;
        public static final int cf_style383=0x7f020024;
        public static final int cf_style384=0x7f020025;
        public static final int cf_style385=0x7f020026;
        public static final int cf_style386=0x7f020027;
        public static final int cf_style387=0x7f020028;
        public static final int close_n=0x7f020029;
        public static final int close_p=0x7f02002a;
        public static final int conan_gonggao_bg=0x7f02002b;
        public static final int fit=0x7f02002c;
        public static final int fort_bg=0x7f02002d;
        public static final int frame_select=0x7f02002e;
        public static final int frame_white=0x7f02002f;
        public static final int frame_yellow=0x7f020030;
        public static final int gb_icon=0x7f020031;
        public static final int go_into=0x7f020032;
        public static final int hint=0x7f020033;
        public static final int hint_dialog=0x7f020034;
        public static final int ico_gem=0x7f020035;
        public static final int ico_gold=0x7f020036;
        public static final int icon=0x7f020037;
        public static final int mark_location=0x7f020038;
        public static final int markpoint=0x7f020039;
        public static final int none=0x7f02003a;
        public static final int pb_icon=0x7f02003b;
        public static final int progress=0x7f02003c;
        public static final int tipinfo=0x7f02003d;
        public static final int warm_icon=0x7f02003e;
    }
    public static final class id {
        public static final int absoluteLayout1=0x7f08000d;
        public static final int btn_1=0x7f080013;
        public static final int btn_2=0x7f080015;
        public static final int btn_3=0x7f080017;
        public static final int build_level=0x7f080008;
        public static final int build_name=0x7f080009;
        public static final int colse=0x7f08001a;
        public static final int container=0x7f080019;
        public static final int dialog_view=0x7f080001;
        public static final int ico_build=0x7f080006;
        public static final int ico_gold=0x7f08000a;
        public static final int ico_hint=0x7f080005;
        public static final int ico_power=0x7f08000b;
        public static final int imageView1=0x7f08000c;
        public static final int img=0x7f080002;
        public static final int img2=0x7f080003;
        public static final int img_1=0x7f080014;
        public static final int img_2=0x7f080016;
        public static final int img_3=0x7f080018;
        public static final int info_bg=0x7f080007;
        public static final int layout_videoscreen=0x7f08001e;
        public static final int linearLayout1=0x7f080012;
        public static final int player_fy=0x7f080011;
        public static final int player_gj=0x7f080010;
        public static final int player_level=0x7f08000f;
        public static final int player_name=0x7f08000e;
        public static final int relativeLayout4=0x7f08001b;
        public static final int suale=0x7f08001c;
        public static final int textView=0x7f08001d;
        public static final int tipview=0x7f080004;
        public static final int video_view=0x7f08001f;
        public static final int webview=0x7f080000;
    }
    public static final class layout {
        public static final int arrowview=0x7f030000;
        public static final int bbsview=0x7f030001;
        public static final int boss_title=0x7f030002;
        public static final int build=0x7f030003;
        public static final int build_attr=0x7f030004;
        public static final int buildview=0x7f030005;
        public static final int dialog=0x7f030006;
        public static final int layouttipview=0x7f030007;
        public static final int loading_dialog=0x7f030008;
        public static final int video_activity=0x7f030009;
        public static final int webview=0x7f03000a;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
    }
    public static final class style {
        public static final int loading_dialog=0x7f070000;
    }
    public static final class styleable {
        public static final int[] Switch={
    			0x7f010001,0x7f010002,0x7f010003,0x7f010004,
    			0x7f010005,0x7f010006,0x7f010007,0x7f010008
    		};
        public static final int[] Switch_Style={
    			0x7f010000
    		};
        public static final int Switch_Style_switchStyle=0;
        public static final int Switch_thumb=0;
        public static final int Switch_track=1;
        public static final int Switch_textOn=2;
        public static final int Switch_textOff=3;
        public static final int Switch_thumbTextPadding=4;
        public static final int Switch_switchTextAppearance=5;
        public static final int Switch_switchMinWidth=6;
        public static final int Switch_switchPadding=7;
        public static final int[] TextAppearance={
    			0x7f010009,0x7f01000a,0x7f01000b,0x7f01000c,
    			0x7f01000d,0x7f01000e,0x7f01000f,0x7f010010
    		};
        public static final int TextAppearance_textColorHighlight=4;
        public static final int TextAppearance_textColorHint=5;
        public static final int TextAppearance_textColorLink=6;
        public static final int TextAppearance_typeface=3;
        public static final int TextAppearance_textStyle=2;
        public static final int TextAppearance_textColor=0;
        public static final int TextAppearance_textSize=1;
        public static final int TextAppearance_textAllCaps=7;
    }
}
