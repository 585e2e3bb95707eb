package com.ixrelio.www;

public final class R {

    public static final class anim {
        public static final int abc_fade_in = 0x7f050000;
        public static final int abc_fade_out = 0x7f050001;
        public static final int abc_grow_fade_in_from_bottom = 0x7f050002;
        public static final int abc_popup_enter = 0x7f050003;
        public static final int abc_popup_exit = 0x7f050004;
        public static final int abc_shrink_fade_out_from_bottom = 0x7f050005;
        public static final int abc_slide_in_bottom = 0x7f050006;
        public static final int abc_slide_in_top = 0x7f050007;
        public static final int abc_slide_out_bottom = 0x7f050008;
        public static final int abc_slide_out_top = 0x7f050009;
        public static final int ac_top_in = 0x7f05000a;
        public static final int ac_top_out = 0x7f05000b;
        public static final int anim_bottom_in = 0x7f05000c;
        public static final int anim_bottom_out = 0x7f05000d;
        public static final int anim_fade_in = 0x7f05000e;
        public static final int anim_fade_out = 0x7f05000f;
        public static final int anim_left_in = 0x7f050010;
        public static final int anim_left_out = 0x7f050011;
        public static final int anim_right_in = 0x7f050012;
        public static final int anim_right_out = 0x7f050013;
        public static final int anim_static = 0x7f050014;
        public static final int anim_top_in = 0x7f050015;
        public static final int anim_top_out = 0x7f050016;
        public static final int anim_zoom_in = 0x7f050017;
        public static final int anim_zoom_out = 0x7f050018;
        public static final int bottom_in = 0x7f050019;
        public static final int bottom_out = 0x7f05001a;
        public static final int commentpop_exit = 0x7f05001b;
        public static final int commentpop_exit_center_bottom = 0x7f05001c;
        public static final int commentpop_exit_center_top = 0x7f05001d;
        public static final int commentpop_exit_right_bottom = 0x7f05001e;
        public static final int commentpop_exit_right_top = 0x7f05001f;
        public static final int commentpop_open = 0x7f050020;
        public static final int commentpop_open_center_bottom = 0x7f050021;
        public static final int commentpop_open_center_top = 0x7f050022;
        public static final int commentpop_open_right_bottom = 0x7f050023;
        public static final int commentpop_open_right_top = 0x7f050024;
        public static final int design_fab_in = 0x7f050025;
        public static final int design_fab_out = 0x7f050026;
        public static final int design_snackbar_in = 0x7f050027;
        public static final int design_snackbar_out = 0x7f050028;
        public static final int fade_back = 0x7f050029;
        public static final int fade_enter = 0x7f05002a;
        public static final int layout_anim_in = 0x7f05002b;
        public static final int list_item_in = 0x7f05002c;
        public static final int list_item_left_in = 0x7f05002d;
        public static final int list_item_out = 0x7f05002e;
        public static final int menu_pop_in = 0x7f05002f;
        public static final int menu_pop_out = 0x7f050030;
        public static final int menu_pop_top_in = 0x7f050031;
        public static final int menu_pop_top_out = 0x7f050032;
        public static final int my_anim_bottom_in = 0x7f050033;
        public static final int my_anim_bottom_out = 0x7f050034;
        public static final int my_anim_left_in = 0x7f050035;
        public static final int my_anim_left_out = 0x7f050036;
        public static final int my_anim_right_in = 0x7f050037;
        public static final int my_anim_right_out = 0x7f050038;
        public static final int null_anim = 0x7f050039;
        public static final int push_bottom_in = 0x7f05003a;
        public static final int push_bottom_out = 0x7f05003b;
        public static final int rotate_down = 0x7f05003c;
        public static final int rotate_up = 0x7f05003d;
        public static final int slide_in = 0x7f05003e;
        public static final int slide_in_from_bottom = 0x7f05003f;
        public static final int slide_in_from_top = 0x7f050040;
        public static final int slide_out = 0x7f050041;
        public static final int slide_out_to_bottom = 0x7f050042;
        public static final int slide_out_to_top = 0x7f050043;
    }

    public static final class array {
        public static final int ATTRIBUTE_BLOCK = 0x7f0c0000;
        public static final int ATTRIBUTE_PLATE = 0x7f0c0001;
        public static final int ATTRIBUTE_PRODUCT = 0x7f0c0002;
        public static final int AUTHORITY_CODE = 0x7f0c0003;
        public static final int AUTHORITY_NAME = 0x7f0c0004;
        public static final int CITY_LIST = 0x7f0c0005;
        public static final int CONDITIONS = 0x7f0c0006;
        public static final int CONDITIONS_TYPE = 0x7f0c0007;
        public static final int HOT_CITY = 0x7f0c0008;
        public static final int HOT_WORDS = 0x7f0c0009;
        public static final int PROVINCE = 0x7f0c000a;
        public static final int SEARCH_CONDITIONS = 0x7f0c000b;
        public static final int SEARCH_CONDITIONS_TYPE = 0x7f0c000c;
    }
}
