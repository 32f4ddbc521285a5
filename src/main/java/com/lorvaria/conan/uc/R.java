package com.lorvaria.conan.uc;

public final class R {
    public static final class anim {
        public static final int loading_animation=0x7f040000;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int moyo_black=0x7f050000;
        public static final int moyo_orange=0x7f050001;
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
}
