package com.jaltatix.zcclite;

public final class R {
    public static final class anim {
        public static final int cycle_7=0x7f040000;
        public static final int fade_in_out=0x7f040001;
        public static final int shake=0x7f040002;
        public static final int test=0x7f040003;
    }
    public static final class array {
        public static final int cc_components=0x7f050000;
        public static final int component0_color=0x7f050001;
        public static final int component0_color2=0x7f050007;
        public static final int component1_color=0x7f050002;
        public static final int component1_color2=0x7f050008;
        public static final int component2_color=0x7f050003;
        public static final int component2_color2=0x7f050009;
        public static final int component3_color=0x7f050004;
        public static final int component3_color2=0x7f05000a;
        public static final int component4_color=0x7f050005;
        public static final int component4_color2=0x7f05000b;
        public static final int component5_color=0x7f050006;
        public static final int greeting_font_color_array=0x7f050012;
        public static final int greeting_font_color_values=0x7f050013;
        public static final int greeting_font_size=0x7f050014;
        public static final int greeting_font_style_array=0x7f050015;
        public static final int greeting_font_style_values=0x7f050016;
        public static final int greeting_group_1=0x7f05000d;
        public static final int greeting_group_2=0x7f05000e;
        public static final int greeting_group_3=0x7f05000f;
        public static final int greeting_group_4=0x7f050010;
        public static final int greeting_group_5=0x7f050011;
        public static final int greeting_groups=0x7f05000c;
        public static final int mixer_array=0x7f050017;
        public static final int mixer_values=0x7f050018;
    }
    public static final class attr {
        public static final int backgroundColor=0x7f010000;
        public static final int keywords=0x7f010003;
        public static final int primaryTextColor=0x7f010001;
        public static final int refreshInterval=0x7f010004;
        public static final int secondaryTextColor=0x7f010002;
    }
    public static final class drawable {
        public static final int arrow_button=0x7f020000;
        public static final int background_1_0_0=0x7f020001;
        public static final int background_2_0_0=0x7f020002;
        public static final int background_3_0_0=0x7f020003;
        public static final int background_4_0_0=0x7f020004;
        public static final int background_5_0_0=0x7f020005;
        public static final int background_6_0_0=0x7f020006;
        public static final int background_7_0_0=0x7f020007;
        public static final int background_8_0_0=0x7f020008;
        public static final int cake_1_0_0=0x7f020009;
        public static final int cake_2_0_0=0x7f02000a;
        public static final int cake_3_0_0=0x7f02000b;
        public static final int cake_4_0_0=0x7f02000c;
        public static final int cake_5_0_0=0x7f02000d;
        public static final int extra_10_10_0=0x7f02000e;
        public static final int extra_10_1_0=0x7f02000f;
        public static final int extra_10_2_0=0x7f020010;
        public static final int extra_10_3_0=0x7f020011;
        public static final int extra_10_4_0=0x7f020012;
        public static final int extra_10_5_0=0x7f020013;
        public static final int extra_10_6_0=0x7f020014;
        public static final int extra_10_7_0=0x7f020015;
        public static final int extra_10_8_0=0x7f020016;
        public static final int extra_10_9_0=0x7f020017;
        public static final int extra_11_10_0=0x7f020018;
        public static final int extra_11_1_0=0x7f020019;
        public static final int extra_11_2_0=0x7f02001a;
        public static final int extra_11_3_0=0x7f02001b;
        public static final int extra_11_4_0=0x7f02001c;
        public static final int extra_11_5_0=0x7f02001d;
        public static final int extra_11_6_0=0x7f02001e;
        public static final int extra_11_7_0=0x7f02001f;
        public static final int extra_11_8_0=0x7f020020;
        public static final int extra_11_9_0=0x7f020021;
        public static final int extra_12_0_0=0x7f020022;
        public static final int extra_13_0_0=0x7f020023;
        public static final int extra_14_0_0=0x7f020024;
        public static final int extra_15_0_0=0x7f020025;
        public static final int extra_16_0_0=0x7f020026;
        public static final int extra_2_10_0=0x7f020027;
        public static final int extra_2_1_0=0x7f020028;
        public static final int extra_2_2_0=0x7f020029;
        public static final int extra_2_3_0=0x7f02002a;
        public static final int extra_2_4_0=0x7f02002b;
        public static final int extra_2_5_0=0x7f02002c;
        public static final int extra_2_6_0=0x7f02002d;
        public static final int extra_2_7_0=0x7f02002e;
        public static final int extra_2_8_0=0x7f02002f;
        public static final int extra_2_9_0=0x7f020030;
        public static final int extra_3_10_0=0x7f020031;
        public static final int extra_3_1_0=0x7f020032;
        public static final int extra_3_2_0=0x7f020033;
        public static final int extra_3_3_0=0x7f020034;
        public static final int extra_3_4_0=0x7f020035;
        public static final int extra_3_5_0=0x7f020036;
        public static final int extra_3_6_0=0x7f020037;
        public static final int extra_3_7_0=0x7f020038;
        public static final int extra_3_8_0=0x7f020039;
        public static final int extra_3_9_0=0x7f02003a;
        public static final int extra_4_10_0=0x7f02003b;
        public static final int extra_4_1_0=0x7f02003c;
        public static final int extra_4_2_0=0x7f02003d;
        public static final int extra_4_3_0=0x7f02003e;
        public static final int extra_4_4_0=0x7f02003f;
        public static final int extra_4_5_0=0x7f020040;
        public static final int extra_4_6_0=0x7f020041;
        public static final int extra_4_7_0=0x7f020042;
        public static final int extra_4_8_0=0x7f020043;
        public static final int extra_4_9_0=0x7f020044;
        public static final int extra_5_10_0=0x7f020045;
        public static final int extra_5_1_0=0x7f020046;
        public static final int extra_5_2_0=0x7f020047;
        public static final int extra_5_3_0=0x7f020048;
        public static final int extra_5_4_0=0x7f020049;
        public static final int extra_5_5_0=0x7f02004a;
        public static final int extra_5_6_0=0x7f02004b;
        public static final int extra_5_7_0=0x7f02004c;
        public static final int extra_5_8_0=0x7f02004d;
        public static final int extra_5_9_0=0x7f02004e;
        public static final int extra_6_10_0=0x7f02004f;
        public static final int extra_6_1_0=0x7f020050;
        public static final int extra_6_2_0=0x7f020051;
        public static final int extra_6_3_0=0x7f020052;
        public static final int extra_6_4_0=0x7f020053;
        public static final int extra_6_5_0=0x7f020054;
        public static final int extra_6_6_0=0x7f020055;
        public static final int extra_6_7_0=0x7f020056;
        public static final int extra_6_8_0=0x7f020057;
        public static final int extra_6_9_0=0x7f020058;
        public static final int extra_7_10_0=0x7f020059;
        public static final int extra_7_1_0=0x7f02005a;
        public static final int extra_7_2_0=0x7f02005b;
        public static final int extra_7_3_0=0x7f02005c;
        public static final int extra_7_4_0=0x7f02005d;
        public static final int extra_7_5_0=0x7f02005e;
        public static final int extra_7_6_0=0x7f02005f;
        public static final int extra_7_7_0=0x7f020060;
        public static final int extra_7_8_0=0x7f020061;
        public static final int extra_7_9_0=0x7f020062;
        public static final int extra_8_10_0=0x7f020063;
        public static final int extra_8_1_0=0x7f020064;
        public static final int extra_8_2_0=0x7f020065;
        public static final int extra_8_3_0=0x7f020066;
        public static final int extra_8_4_0=0x7f020067;
        public static final int extra_8_5_0=0x7f020068;
        public static final int extra_8_6_0=0x7f020069;
        public static final int extra_8_7_0=0x7f02006a;
        public static final int extra_8_8_0=0x7f02006b;
        public static final int extra_8_9_0=0x7f02006c;
        public static final int extra_9_10_0=0x7f02006d;
        public static final int extra_9_1_0=0x7f02006e;
        public static final int extra_9_2_0=0x7f02006f;
        public static final int extra_9_3_0=0x7f020070;
        public static final int extra_9_4_0=0x7f020071;
        public static final int extra_9_5_0=0x7f020072;
        public static final int extra_9_6_0=0x7f020073;
        public static final int extra_9_7_0=0x7f020074;
        public static final int extra_9_8_0=0x7f020075;
        public static final int extra_9_9_0=0x7f020076;
        public static final int filled_box=0x7f020077;
        public static final int frosting_10_0_0=0x7f020078;
        public static final int frosting_10_0_1=0x7f020079;
        public static final int frosting_1_0_0=0x7f02007a;
        public static final int frosting_1_0_1=0x7f02007b;
        public static final int frosting_2_0_0=0x7f02007c;
        public static final int frosting_2_0_1=0x7f02007d;
        public static final int frosting_3_0_0=0x7f02007e;
        public static final int frosting_3_0_1=0x7f02007f;
        public static final int frosting_4_0_0=0x7f020080;
        public static final int frosting_4_0_1=0x7f020081;
        public static final int frosting_5_0_0=0x7f020082;
        public static final int frosting_5_0_1=0x7f020083;
        public static final int frosting_6_0_0=0x7f020084;
        public static final int frosting_6_0_1=0x7f020085;
        public static final int frosting_7_0_0=0x7f020086;
        public static final int frosting_7_0_1=0x7f020087;
        public static final int frosting_8_0_0=0x7f020088;
        public static final int frosting_8_0_1=0x7f020089;
        public static final int frosting_9_0_0=0x7f02008a;
        public static final int frosting_9_0_1=0x7f02008b;
        public static final int ground_1_0_0=0x7f02008c;
        public static final int icon3_lite=0x7f02008d;
        public static final int instructions=0x7f02008e;
        public static final int left_arrow=0x7f02008f;
        public static final int right_arrow=0x7f020090;
        public static final int splash_screen=0x7f020091;
        public static final int topping_2_10_0=0x7f020092;
        public static final int topping_2_10_1=0x7f020093;
        public static final int topping_2_10_2=0x7f020094;
        public static final int topping_2_1_0=0x7f020095;
        public static final int topping_2_1_1=0x7f020096;
        public static final int topping_2_1_2=0x7f020097;
        public static final int topping_2_2_0=0x7f020098;
        public static final int topping_2_2_1=0x7f020099;
        public static final int topping_2_2_2=0x7f02009a;
        public static final int topping_2_3_0=0x7f02009b;
        public static final int topping_2_3_1=0x7f02009c;
        public static final int topping_2_3_2=0x7f02009d;
        public static final int topping_2_4_0=0x7f02009e;
        public static final int topping_2_4_1=0x7f02009f;
        public static final int topping_2_4_2=0x7f0200a0;
        public static final int topping_2_5_0=0x7f0200a1;
        public static final int topping_2_5_1=0x7f0200a2;
        public static final int topping_2_5_2=0x7f0200a3;
        public static final int topping_2_6_0=0x7f0200a4;
        public static final int topping_2_6_1=0x7f0200a5;
        public static final int topping_2_6_2=0x7f0200a6;
        public static final int topping_2_7_0=0x7f0200a7;
        public static final int topping_2_7_1=0x7f0200a8;
        public static final int topping_2_7_2=0x7f0200a9;
        public static final int topping_2_8_0=0x7f0200aa;
        public static final int topping_2_8_1=0x7f0200ab;
        public static final int topping_2_8_2=0x7f0200ac;
        public static final int topping_2_9_0=0x7f0200ad;
        public static final int topping_2_9_1=0x7f0200ae;
        public static final int topping_2_9_2=0x7f0200af;
        public static final int topping_3_10_0=0x7f0200b0;
        public static final int topping_3_10_1=0x7f0200b1;
        public static final int topping_3_10_2=0x7f0200b2;
        public static final int topping_3_1_0=0x7f0200b3;
        public static final int topping_3_1_1=0x7f0200b4;
        public static final int topping_3_1_2=0x7f0200b5;
        public static final int topping_3_2_0=0x7f0200b6;
        public static final int topping_3_2_1=0x7f0200b7;
        public static final int topping_3_2_2=0x7f0200b8;
        public static final int topping_3_3_0=0x7f0200b9;
        public static final int topping_3_3_1=0x7f0200ba;
        public static final int topping_3_3_2=0x7f0200bb;
        public static final int topping_3_4_0=0x7f0200bc;
        public static final int topping_3_4_1=0x7f0200bd;
        public static final int topping_3_4_2=0x7f0200be;
        public static final int topping_3_5_0=0x7f0200bf;
        public static final int topping_3_5_1=0x7f0200c0;
        public static final int topping_3_5_2=0x7f0200c1;
        public static final int topping_3_6_0=0x7f0200c2;
        public static final int topping_3_6_1=0x7f0200c3;
        public static final int topping_3_6_2=0x7f0200c4;
        public static final int topping_3_7_0=0x7f0200c5;
        public static final int topping_3_7_1=0x7f0200c6;
        public static final int topping_3_7_2=0x7f0200c7;
        public static final int topping_3_8_0=0x7f0200c8;
        public static final int topping_3_8_1=0x7f0200c9;
        public static final int topping_3_8_2=0x7f0200ca;
        public static final int topping_3_9_0=0x7f0200cb;
        public static final int topping_3_9_1=0x7f0200cc;
        public static final int topping_3_9_2=0x7f0200cd;
        public static final int topping_4_10_0=0x7f0200ce;
        public static final int topping_4_1_0=0x7f0200cf;
        public static final int topping_4_2_0=0x7f0200d0;
        public static final int topping_4_3_0=0x7f0200d1;
        public static final int topping_4_4_0=0x7f0200d2;
        public static final int topping_4_5_0=0x7f0200d3;
        public static final int topping_4_6_0=0x7f0200d4;
        public static final int topping_4_7_0=0x7f0200d5;
        public static final int topping_4_8_0=0x7f0200d6;
        public static final int topping_4_9_0=0x7f0200d7;
        public static final int topping_5_10_0=0x7f0200d8;
        public static final int topping_5_1_0=0x7f0200d9;
        public static final int topping_5_2_0=0x7f0200da;
        public static final int topping_5_3_0=0x7f0200db;
        public static final int topping_5_4_0=0x7f0200dc;
        public static final int topping_5_5_0=0x7f0200dd;
        public static final int topping_5_6_0=0x7f0200de;
        public static final int topping_5_7_0=0x7f0200df;
        public static final int topping_5_8_0=0x7f0200e0;
        public static final int topping_5_9_0=0x7f0200e1;
        public static final int topping_6_10_0=0x7f0200e2;
        public static final int topping_6_1_0=0x7f0200e3;
        public static final int topping_6_2_0=0x7f0200e4;
        public static final int topping_6_3_0=0x7f0200e5;
        public static final int topping_6_4_0=0x7f0200e6;
        public static final int topping_6_5_0=0x7f0200e7;
        public static final int topping_6_6_0=0x7f0200e8;
        public static final int topping_6_7_0=0x7f0200e9;
        public static final int topping_6_8_0=0x7f0200ea;
        public static final int topping_6_9_0=0x7f0200eb;
        public static final int wrapper_1_0_0=0x7f0200ec;
        public static final int wrapper_1_0_1=0x7f0200ed;
    }
    public static final class id {
        public static final int about=0x7f09001a;
        public static final int about_text=0x7f090001;
        public static final int ad=0x7f090000;
        public static final int bottom_row=0x7f090009;
        public static final int center=0x7f090006;
        public static final int change_greeting=0x7f09000f;
        public static final int component_color=0x7f09000c;
        public static final int component_color2=0x7f09000d;
        public static final int cupcake=0x7f090002;
        public static final int cupcake_component=0x7f090004;
        public static final int cupcake_message_view=0x7f09000e;
        public static final int desc=0x7f090005;
        public static final int finish=0x7f090003;
        public static final int full_version=0x7f090019;
        public static final int help=0x7f090010;
        public static final int help_message=0x7f090013;
        public static final int instructions=0x7f090017;
        public static final int instructions_header=0x7f090015;
        public static final int instructions_message=0x7f090016;
        public static final int instuct_image=0x7f090014;
        public static final int layout_root=0x7f090012;
        public static final int send=0x7f090011;
        public static final int switch_color=0x7f09000a;
        public static final int switch_color2=0x7f09000b;
        public static final int switch_left=0x7f090007;
        public static final int switch_right=0x7f090008;
        public static final int options=0x7f090018;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int admob_preference=0x7f030001;
        public static final int cupcake_builder=0x7f030002;
        public static final int cupcake_greeting=0x7f030003;
        public static final int file_save_dialog=0x7f030004;
        public static final int greeting_options=0x7f030005;
        public static final int help=0x7f030006;
        public static final int instructions_image=0x7f030007;
        public static final int instructions_list=0x7f030008;
        public static final int instructions_two_row=0x7f030009;
        public static final int options=0x7f03000a;
        public static final int splash_screen=0x7f03000b;
        public static final int standard_greetings=0x7f03000c;
    }
    public static final class menu {
        public static final int builder_menu=0x7f080000;
    }
    public static final class string {
        public static final int about=0x7f060007;
        public static final int about_1=0x7f060008;
        public static final int about_2=0x7f060009;
        public static final int about_3=0x7f06000a;
        public static final int about_4=0x7f06000b;
        public static final int about_5=0x7f06000c;
        public static final int app_name=0x7f060000;
        public static final int component_color_spinner=0x7f060011;
        public static final int copyright_text1=0x7f06000d;
        public static final int copyright_text2=0x7f06000e;
        public static final int cupcake_component_spinner=0x7f060010;
        public static final int dialog_full_message=0x7f060039;
        public static final int dialog_full_no=0x7f06003b;
        public static final int dialog_full_title=0x7f060038;
        public static final int dialog_full_yes=0x7f06003a;
        public static final int eat_me=0x7f060012;
        public static final int file_save_error=0x7f06001c;
        public static final int finish_dialog_text=0x7f060013;
        public static final int greeting_change=0x7f060018;
        public static final int greeting_color=0x7f06002e;
        public static final int greeting_color_select=0x7f060033;
        public static final int greeting_color_text=0x7f060032;
        public static final int greeting_header=0x7f06002c;
        public static final int greeting_header2=0x7f06002d;
        public static final int greeting_instructions=0x7f06002b;
        public static final int greeting_options_header=0x7f060031;
        public static final int greeting_options_text=0x7f060030;
        public static final int greeting_size_select=0x7f060035;
        public static final int greeting_size_text=0x7f060034;
        public static final int greeting_style_select=0x7f060037;
        public static final int greeting_style_text=0x7f060036;
        public static final int greeting_text_style=0x7f06002f;
        public static final int help=0x7f060001;
        public static final int help_button=0x7f060016;
        public static final int help_message=0x7f060017;
        public static final int instruct_header_0=0x7f06001f;
        public static final int instruct_header_1=0x7f060020;
        public static final int instruct_header_2=0x7f060021;
        public static final int instruct_header_3=0x7f060022;
        public static final int instruct_header_4=0x7f060023;
        public static final int instruct_header_5=0x7f060024;
        public static final int instruct_message_0=0x7f060025;
        public static final int instruct_message_1=0x7f060026;
        public static final int instruct_message_2=0x7f060027;
        public static final int instruct_message_3=0x7f060028;
        public static final int instruct_message_4=0x7f060029;
        public static final int instruct_message_5=0x7f06002a;
        public static final int list_no_items=0x7f060006;
        public static final int menu_about=0x7f060004;
        public static final int menu_full_version=0x7f060005;
        public static final int menu_instructions=0x7f060002;
        public static final int menu_options=0x7f060003;
        public static final int message_done=0x7f060015;
        public static final int multi_touch=0x7f06001b;
        public static final int opening_greeting=0x7f060014;
        public static final int sdcard_read_only=0x7f06001d;
        public static final int sdcard_unavailable=0x7f06001e;
        public static final int send=0x7f06001a;
        public static final int standard_greetings=0x7f060019;
        public static final int step1_desc=0x7f06000f;
    }
    public static final class style {
        public static final int GreetingTheme=0x7f070000;
        public static final int Header=0x7f070001;
        public static final int LineSeparator=0x7f070003;
        public static final int SubHeader=0x7f070002;
    }
    public static final class styleable {
        /** Attributes that can be used with a com_admob_android_ads_AdView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_backgroundColor com_admob_android_ads_AdView_backgroundColor}</code></td><td></td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_keywords com_admob_android_ads_AdView_keywords}</code></td><td></td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_primaryTextColor com_admob_android_ads_AdView_primaryTextColor}</code></td><td></td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_refreshInterval com_admob_android_ads_AdView_refreshInterval}</code></td><td></td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_secondaryTextColor com_admob_android_ads_AdView_secondaryTextColor}</code></td><td></td></tr>
           </table>
           @see #com_admob_android_ads_AdView_backgroundColor
           @see #com_admob_android_ads_AdView_keywords
           @see #com_admob_android_ads_AdView_primaryTextColor
           @see #com_admob_android_ads_AdView_refreshInterval
           @see #com_admob_android_ads_AdView_secondaryTextColor
         */
        public static final int[] com_admob_android_ads_AdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        /**
          <p>This symbol is the offset where the {@link com.jaltatix.zcclite.R.attr#backgroundColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.

          @attr name com.jaltatix.zcclite:backgroundColor
        */
        public static final int com_admob_android_ads_AdView_backgroundColor = 0;
        /**
          <p>This symbol is the offset where the {@link com.jaltatix.zcclite.R.attr#keywords}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.

          @attr name com.jaltatix.zcclite:keywords
        */
        public static final int com_admob_android_ads_AdView_keywords = 3;
        /**
          <p>This symbol is the offset where the {@link com.jaltatix.zcclite.R.attr#primaryTextColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.

          @attr name com.jaltatix.zcclite:primaryTextColor
        */
        public static final int com_admob_android_ads_AdView_primaryTextColor = 1;
        /**
          <p>This symbol is the offset where the {@link com.jaltatix.zcclite.R.attr#refreshInterval}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.

          @attr name com.jaltatix.zcclite:refreshInterval
        */
        public static final int com_admob_android_ads_AdView_refreshInterval = 4;
        /**
          <p>This symbol is the offset where the {@link com.jaltatix.zcclite.R.attr#secondaryTextColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.

          @attr name com.jaltatix.zcclite:secondaryTextColor
        */
        public static final int com_admob_android_ads_AdView_secondaryTextColor = 2;
    };
}
