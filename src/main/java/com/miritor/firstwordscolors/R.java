package com.miritor.firstwordscolors;

public final class R {
    public static final class anim {
        public static final int cycle_7=0x7f040000;
        public static final int fade=0x7f040001;
        public static final int fade_out=0x7f040002;
        public static final int hold=0x7f040003;
        public static final int hyperspace_in=0x7f040004;
        public static final int hyperspace_out=0x7f040005;
        public static final int layout_animation_row_left_slide=0x7f040006;
        public static final int layout_animation_row_right_slide=0x7f040007;
        public static final int layout_animation_table=0x7f040008;
        public static final int layout_bottom_to_top_slide=0x7f040009;
        public static final int layout_grid_fade=0x7f04000a;
        public static final int layout_grid_inverse_fade=0x7f04000b;
        public static final int layout_random_fade=0x7f04000c;
        public static final int layout_wave_scale=0x7f04000d;
        public static final int push_left_in=0x7f04000e;
        public static final int push_left_out=0x7f04000f;
        public static final int push_up_in=0x7f040010;
        public static final int push_up_out=0x7f040011;
        public static final int shake=0x7f040012;
        public static final int slide_left=0x7f040013;
        public static final int slide_right=0x7f040014;
        public static final int slide_top_to_bottom=0x7f040015;
        public static final int wave_scale=0x7f040016;
        public static final int zoom_enter=0x7f040017;
        public static final int zoom_enter2=0x7f040018;
        public static final int zoom_exit=0x7f040019;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int blue=0x7f080002;
        public static final int drop_target_color1=0x7f080003;
        public static final int drop_target_color2=0x7f080004;
        public static final int drop_target_disabled=0x7f080006;
        public static final int drop_target_enabled=0x7f080005;
        public static final int green=0x7f080001;
        public static final int red=0x7f080000;
    }
    public static final class dimen {
        public static final int button_bar_height=0x7f070001;
        public static final int button_bar_height_portrait=0x7f070002;
        public static final int delete_zone_padding=0x7f070006;
        public static final int delete_zone_size=0x7f070005;
        public static final int half_status_bar_height=0x7f070004;
        public static final int scroll_zone=0x7f070007;
        public static final int status_bar_height=0x7f070003;
        public static final int title_texture_width=0x7f070000;
    }
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int about_logo=0x7f020001;
        public static final int b1_selector=0x7f020002;
        public static final int b2_selector=0x7f020003;
        public static final int b3_selector=0x7f020004;
        public static final int bb12_selector=0x7f020005;
        public static final int bb1_selector=0x7f020006;
        public static final int bb22_selector=0x7f020007;
        public static final int bb2_selector=0x7f020008;
        public static final int bb32_selector=0x7f020009;
        public static final int bb3_selector=0x7f02000a;
        public static final int bg_blue=0x7f02000b;
        public static final int bg_green=0x7f02000c;
        public static final int bg_orange=0x7f02000d;
        public static final int bg_purple=0x7f02000e;
        public static final int bg_red=0x7f02000f;
        public static final int bg_white=0x7f020010;
        public static final int bg_yellow=0x7f020011;
        public static final int button_home=0x7f020012;
        public static final int button_home_onclick=0x7f020013;
        public static final int button_set1=0x7f020014;
        public static final int button_set1_onclick=0x7f020015;
        public static final int button_set2=0x7f020016;
        public static final int button_set2_onclick=0x7f020017;
        public static final int button_set3=0x7f020018;
        public static final int button_set3_onclick=0x7f020019;
        public static final int button_shake_off=0x7f02001a;
        public static final int button_shake_off_onclick=0x7f02001b;
        public static final int button_shake_on=0x7f02001c;
        public static final int button_shake_on_onclick=0x7f02001d;
        public static final int button_sounds_effects=0x7f02001e;
        public static final int button_sounds_effects_off=0x7f02001f;
        public static final int button_sounds_effects_off_onclick=0x7f020020;
        public static final int button_sounds_effects_onclick=0x7f020021;
        public static final int button_sounds_words=0x7f020022;
        public static final int button_sounds_words_off=0x7f020023;
        public static final int button_sounds_words_off_onclick=0x7f020024;
        public static final int button_sounds_words_onclick=0x7f020025;
        public static final int home_selector=0x7f020026;
        public static final int icon=0x7f020027;
        public static final int moreapps=0x7f020028;
        public static final int tile_a=0x7f020029;
        public static final int tile_a_empty=0x7f02002a;
        public static final int tile_b=0x7f02002b;
        public static final int tile_b_empty=0x7f02002c;
        public static final int tile_back_empty=0x7f02002d;
        public static final int tile_c=0x7f02002e;
        public static final int tile_c_empty=0x7f02002f;
        public static final int tile_d=0x7f020030;
        public static final int tile_d_empty=0x7f020031;
        public static final int tile_e=0x7f020032;
        public static final int tile_e_empty=0x7f020033;
        public static final int tile_f=0x7f020034;
        public static final int tile_f_empty=0x7f020035;
        public static final int tile_g=0x7f020036;
        public static final int tile_g_empty=0x7f020037;
        public static final int tile_h=0x7f020038;
        public static final int tile_h_empty=0x7f020039;
        public static final int tile_i=0x7f02003a;
        public static final int tile_i_empty=0x7f02003b;
        public static final int tile_j=0x7f02003c;
        public static final int tile_j_empty=0x7f02003d;
        public static final int tile_k=0x7f02003e;
        public static final int tile_k_empty=0x7f02003f;
        public static final int tile_l=0x7f020040;
        public static final int tile_l_empty=0x7f020041;
        public static final int tile_m=0x7f020042;
        public static final int tile_m_empty=0x7f020043;
        public static final int tile_n=0x7f020044;
        public static final int tile_n_empty=0x7f020045;
        public static final int tile_o=0x7f020046;
        public static final int tile_o_empty=0x7f020047;
        public static final int tile_p=0x7f020048;
        public static final int tile_p_empty=0x7f020049;
        public static final int tile_q=0x7f02004a;
        public static final int tile_q_empty=0x7f02004b;
        public static final int tile_r=0x7f02004c;
        public static final int tile_r_empty=0x7f02004d;
        public static final int tile_s=0x7f02004e;
        public static final int tile_s_empty=0x7f02004f;
        public static final int tile_t=0x7f020050;
        public static final int tile_t_empty=0x7f020051;
        public static final int tile_u=0x7f020052;
        public static final int tile_u_empty=0x7f020053;
        public static final int tile_v=0x7f020054;
        public static final int tile_v_empty=0x7f020055;
        public static final int tile_w=0x7f020056;
        public static final int tile_w_empty=0x7f020057;
        public static final int tile_x=0x7f020058;
        public static final int tile_x_empty=0x7f020059;
        public static final int tile_y=0x7f02005a;
        public static final int tile_y_empty=0x7f02005b;
        public static final int tile_z=0x7f02005c;
        public static final int tile_z_empty=0x7f02005d;
        public static final int title_black=0x7f02005e;
        public static final int title_blue=0x7f02005f;
        public static final int title_brown=0x7f020060;
        public static final int title_green=0x7f020061;
        public static final int title_grey=0x7f020062;
        public static final int title_orange=0x7f020063;
        public static final int title_pink=0x7f020064;
        public static final int title_purple=0x7f020065;
        public static final int title_red=0x7f020066;
        public static final int title_tan=0x7f020067;
        public static final int title_white=0x7f020068;
        public static final int title_yellow=0x7f020069;
        public static final int webpage=0x7f02006a;
        public static final int welcome_background=0x7f02006b;
    }
    public static final class id {
        public static final int about=0x7f0a0009;
        public static final int background=0x7f0a0013;
        public static final int btn1=0x7f0a000f;
        public static final int btn2=0x7f0a0010;
        public static final int btn3=0x7f0a0011;
        public static final int btnHome=0x7f0a0016;
        public static final int btnShake=0x7f0a000e;
        public static final int btnSound=0x7f0a000d;
        public static final int btnWord=0x7f0a000c;
        public static final int button1=0x7f0a0006;
        public static final int drag_layer=0x7f0a0015;
        public static final int imageView1=0x7f0a000a;
        public static final int imgAnimal=0x7f0a0014;
        public static final int imglogo=0x7f0a0005;
        public static final int linearLayout1=0x7f0a0003;
        public static final int llSpot=0x7f0a0018;
        public static final int llWord=0x7f0a0017;
        public static final int moreapps=0x7f0a0007;
        public static final int relativeLayout1=0x7f0a0000;
        public static final int relativeLayout2=0x7f0a000b;
        public static final int rlWord=0x7f0a0012;
        public static final int scrollView1=0x7f0a0002;
        public static final int textView1=0x7f0a0004;
        public static final int tv=0x7f0a0001;
        public static final int webpage=0x7f0a0008;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int gamemenu=0x7f030001;
        public static final int main=0x7f030002;
        public static final int word=0x7f030003;
    }
    public static final class raw {
        public static final int set1=0x7f050000;
        public static final int set2=0x7f050001;
        public static final int set3=0x7f050002;
    }
    public static final class string {
        public static final int app_name=0x7f090001;
        public static final int hello=0x7f090000;
    }
    public static final class style {
        public static final int B1Style=0x7f060000;
        public static final int B2Style=0x7f060001;
        public static final int B3Style=0x7f060002;
        public static final int BB1Style=0x7f060003;
        public static final int HomeStyle=0x7f060004;
    }
}
