package app.resources;

/**
 * Holds drawable resource IDs for the packaged resource table. Each value must equal the ID aapt
 * gave that drawable, or a lookup returns a different drawable or fails to find one. In the usual
 * aapt layout the top byte is the package (0x7f), the next byte is the type (0x08 for every field
 * here), and the low 16 bits are the entry index. For example, 0x7f0802b4 splits into package
 * 0x7f, type 0x08 and entry 0x02b4, which is 692. The values are not contiguous: 0x7f08000b is
 * followed by 0x7f08000d. So neither counting fields nor adding one to a neighbour gives a valid
 * ID. Every field initialised with a literal is a compile-time constant, which javac copies into
 * each class that reads it. If one of those values changes, every caller must be recompiled, or it
 * keeps the old number. The class is final and has only static members, so it is used purely as a
 * namespace of IDs.
 */
public final class MediaRouterDrawableIds {
    // aapt resource value: 0x7f080008
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080008;

    // aapt resource value: 0x7f080009
    public static final int abc_action_bar_item_background_material = 0x7f080009;

    // aapt resource value: 0x7f08000a
    public static final int abc_btn_borderless_material = 0x7f08000a;

    // aapt resource value: 0x7f08000b
    public static final int abc_btn_check_material = 0x7f08000b;

    // aapt resource value: 0x7f08000d
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000d;

    // aapt resource value: 0x7f08000e
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000e;

    // aapt resource value: 0x7f08000f
    public static final int abc_btn_colored_material = 0x7f08000f;

    // aapt resource value: 0x7f080010
    public static final int abc_btn_default_mtrl_shape = 0x7f080010;

    // aapt resource value: 0x7f080011
    public static final int abc_btn_radio_material = 0x7f080011;

    // aapt resource value: 0x7f080013
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080013;

    // aapt resource value: 0x7f080014
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080014;

    // aapt resource value: 0x7f080015
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080015;

    // aapt resource value: 0x7f080016
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080016;

    // aapt resource value: 0x7f080017
    public static final int abc_cab_background_internal_bg = 0x7f080017;

    // aapt resource value: 0x7f080018
    public static final int abc_cab_background_top_material = 0x7f080018;

    // aapt resource value: 0x7f080019
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080019;

    // aapt resource value: 0x7f08001a
    public static final int abc_control_background_material = 0x7f08001a;

    // aapt resource value: 0x7f08001b
    public static final int abc_dialog_material_background = 0x7f08001b;

    // aapt resource value: 0x7f08001c
    public static final int abc_edit_text_material = 0x7f08001c;

    // aapt resource value: 0x7f08001d
    public static final int abc_ic_ab_back_material = 0x7f08001d;

    // aapt resource value: 0x7f08001e
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001e;

    // aapt resource value: 0x7f08001f
    public static final int abc_ic_clear_material = 0x7f08001f;

    // aapt resource value: 0x7f080020
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080020;

    // aapt resource value: 0x7f080021
    public static final int abc_ic_go_search_api_material = 0x7f080021;

    // aapt resource value: 0x7f080022
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080022;

    // aapt resource value: 0x7f080023
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080023;

    // aapt resource value: 0x7f080024
    public static final int abc_ic_menu_overflow_material = 0x7f080024;

    // aapt resource value: 0x7f080025
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080025;

    // aapt resource value: 0x7f080026
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080026;

    // aapt resource value: 0x7f080027
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080027;

    // aapt resource value: 0x7f080028
    public static final int abc_ic_search_api_material = 0x7f080028;

    // aapt resource value: 0x7f080029
    public static final int abc_ic_voice_search_api_material = 0x7f080029;

    // aapt resource value: 0x7f08002a
    public static final int abc_item_background_holo_dark = 0x7f08002a;

    // aapt resource value: 0x7f08002b
    public static final int abc_item_background_holo_light = 0x7f08002b;

    // aapt resource value: 0x7f08002c
    public static final int abc_list_divider_material = 0x7f08002c;

    // aapt resource value: 0x7f08002d
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002d;

    // aapt resource value: 0x7f08002e
    public static final int abc_list_focused_holo = 0x7f08002e;

    // aapt resource value: 0x7f08002f
    public static final int abc_list_longpressed_holo = 0x7f08002f;

    // aapt resource value: 0x7f080030
    public static final int abc_list_pressed_holo_dark = 0x7f080030;

    // aapt resource value: 0x7f080031
    public static final int abc_list_pressed_holo_light = 0x7f080031;

    // aapt resource value: 0x7f080032
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080032;

    // aapt resource value: 0x7f080033
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080033;

    // aapt resource value: 0x7f080034
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080034;

    // aapt resource value: 0x7f080035
    public static final int abc_list_selector_disabled_holo_light = 0x7f080035;

    // aapt resource value: 0x7f080036
    public static final int abc_list_selector_holo_dark = 0x7f080036;

    // aapt resource value: 0x7f080037
    public static final int abc_list_selector_holo_light = 0x7f080037;

    // aapt resource value: 0x7f080038
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080038;

    // aapt resource value: 0x7f080039
    public static final int abc_popup_background_mtrl_mult = 0x7f080039;

    // aapt resource value: 0x7f08003a
    public static final int abc_ratingbar_indicator_material = 0x7f08003a;

    // aapt resource value: 0x7f08003b
    public static final int abc_ratingbar_material = 0x7f08003b;

    // aapt resource value: 0x7f08003c
    public static final int abc_ratingbar_small_material = 0x7f08003c;

    // aapt resource value: 0x7f08003d
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003d;

    // aapt resource value: 0x7f08003e
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003e;

    // aapt resource value: 0x7f08003f
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003f;

    // aapt resource value: 0x7f080040
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080040;

    // aapt resource value: 0x7f080041
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080041;

    // aapt resource value: 0x7f080042
    public static final int abc_seekbar_thumb_material = 0x7f080042;

    // aapt resource value: 0x7f080043
    public static final int abc_seekbar_tick_mark_material = 0x7f080043;

    // aapt resource value: 0x7f080044
    public static final int abc_seekbar_track_material = 0x7f080044;

    // aapt resource value: 0x7f080045
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080045;

    // aapt resource value: 0x7f080046
    public static final int abc_spinner_textfield_background_material = 0x7f080046;

    // aapt resource value: 0x7f080049
    public static final int abc_switch_thumb_material = 0x7f080049;

    // aapt resource value: 0x7f08004a
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004a;

    // aapt resource value: 0x7f08004b
    public static final int abc_tab_indicator_material = 0x7f08004b;

    // aapt resource value: 0x7f08004c
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004c;

    // aapt resource value: 0x7f08004d
    public static final int abc_text_cursor_material = 0x7f08004d;

    // aapt resource value: 0x7f080051
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080051;

    // aapt resource value: 0x7f080052
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080052;

    // aapt resource value: 0x7f080053
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080053;

    // aapt resource value: 0x7f080054
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080054;

    // aapt resource value: 0x7f080055
    public static final int abc_textfield_search_material = 0x7f080055;

    // aapt resource value: 0x7f080056
    public static final int abc_vector_test = 0x7f080056;

    // aapt resource value: 0x7f080125
    public static final int ic_audiotrack_dark = 0x7f080125;

    // aapt resource value: 0x7f080126
    public static final int ic_audiotrack_light = 0x7f080126;

    // aapt resource value: 0x7f080158
    public static final int ic_dialog_close_dark = 0x7f080158;

    // aapt resource value: 0x7f080159
    public static final int ic_dialog_close_light = 0x7f080159;

    // aapt resource value: 0x7f08016c
    public static final int ic_group_collapse_00 = 0x7f08016c;

    // aapt resource value: 0x7f08016d
    public static final int ic_group_collapse_01 = 0x7f08016d;

    // aapt resource value: 0x7f08016e
    public static final int ic_group_collapse_02 = 0x7f08016e;

    // aapt resource value: 0x7f08016f
    public static final int ic_group_collapse_03 = 0x7f08016f;

    // aapt resource value: 0x7f080170
    public static final int ic_group_collapse_04 = 0x7f080170;

    // aapt resource value: 0x7f080171
    public static final int ic_group_collapse_05 = 0x7f080171;

    // aapt resource value: 0x7f080172
    public static final int ic_group_collapse_06 = 0x7f080172;

    // aapt resource value: 0x7f080173
    public static final int ic_group_collapse_07 = 0x7f080173;

    // aapt resource value: 0x7f080174
    public static final int ic_group_collapse_08 = 0x7f080174;

    // aapt resource value: 0x7f080175
    public static final int ic_group_collapse_09 = 0x7f080175;

    // aapt resource value: 0x7f080176
    public static final int ic_group_collapse_10 = 0x7f080176;

    // aapt resource value: 0x7f080177
    public static final int ic_group_collapse_11 = 0x7f080177;

    // aapt resource value: 0x7f080178
    public static final int ic_group_collapse_12 = 0x7f080178;

    // aapt resource value: 0x7f080179
    public static final int ic_group_collapse_13 = 0x7f080179;

    // aapt resource value: 0x7f08017a
    public static final int ic_group_collapse_14 = 0x7f08017a;

    // aapt resource value: 0x7f08017b
    public static final int ic_group_collapse_15 = 0x7f08017b;

    // aapt resource value: 0x7f08017c
    public static final int ic_group_expand_00 = 0x7f08017c;

    // aapt resource value: 0x7f08017d
    public static final int ic_group_expand_01 = 0x7f08017d;

    // aapt resource value: 0x7f08017e
    public static final int ic_group_expand_02 = 0x7f08017e;

    // aapt resource value: 0x7f08017f
    public static final int ic_group_expand_03 = 0x7f08017f;

    // aapt resource value: 0x7f080180
    public static final int ic_group_expand_04 = 0x7f080180;

    // aapt resource value: 0x7f080181
    public static final int ic_group_expand_05 = 0x7f080181;

    // aapt resource value: 0x7f080182
    public static final int ic_group_expand_06 = 0x7f080182;

    // aapt resource value: 0x7f080183
    public static final int ic_group_expand_07 = 0x7f080183;

    // aapt resource value: 0x7f080184
    public static final int ic_group_expand_08 = 0x7f080184;

    // aapt resource value: 0x7f080185
    public static final int ic_group_expand_09 = 0x7f080185;

    // aapt resource value: 0x7f080186
    public static final int ic_group_expand_10 = 0x7f080186;

    // aapt resource value: 0x7f080187
    public static final int ic_group_expand_11 = 0x7f080187;

    // aapt resource value: 0x7f080188
    public static final int ic_group_expand_12 = 0x7f080188;

    // aapt resource value: 0x7f080189
    public static final int ic_group_expand_13 = 0x7f080189;

    // aapt resource value: 0x7f08018a
    public static final int ic_group_expand_14 = 0x7f08018a;

    // aapt resource value: 0x7f08018b
    public static final int ic_group_expand_15 = 0x7f08018b;

    // aapt resource value: 0x7f080190
    public static final int ic_media_pause_dark = 0x7f080190;

    // aapt resource value: 0x7f080191
    public static final int ic_media_pause_light = 0x7f080191;

    // aapt resource value: 0x7f080192
    public static final int ic_media_play_dark = 0x7f080192;

    // aapt resource value: 0x7f080193
    public static final int ic_media_play_light = 0x7f080193;

    // aapt resource value: 0x7f080197
    public static final int ic_media_stop_dark = 0x7f080197;

    // aapt resource value: 0x7f080198
    public static final int ic_media_stop_light = 0x7f080198;

    // aapt resource value: 0x7f0801a1
    public static final int ic_mr_button_connected_00_dark = 0x7f0801a1;

    // aapt resource value: 0x7f0801a2
    public static final int ic_mr_button_connected_00_light = 0x7f0801a2;

    // aapt resource value: 0x7f0801a3
    public static final int ic_mr_button_connected_01_dark = 0x7f0801a3;

    // aapt resource value: 0x7f0801a4
    public static final int ic_mr_button_connected_01_light = 0x7f0801a4;

    // aapt resource value: 0x7f0801a5
    public static final int ic_mr_button_connected_02_dark = 0x7f0801a5;

    // aapt resource value: 0x7f0801a6
    public static final int ic_mr_button_connected_02_light = 0x7f0801a6;

    // aapt resource value: 0x7f0801a7
    public static final int ic_mr_button_connected_03_dark = 0x7f0801a7;

    // aapt resource value: 0x7f0801a8
    public static final int ic_mr_button_connected_03_light = 0x7f0801a8;

    // aapt resource value: 0x7f0801a9
    public static final int ic_mr_button_connected_04_dark = 0x7f0801a9;

    // aapt resource value: 0x7f0801aa
    public static final int ic_mr_button_connected_04_light = 0x7f0801aa;

    // aapt resource value: 0x7f0801ab
    public static final int ic_mr_button_connected_05_dark = 0x7f0801ab;

    // aapt resource value: 0x7f0801ac
    public static final int ic_mr_button_connected_05_light = 0x7f0801ac;

    // aapt resource value: 0x7f0801ad
    public static final int ic_mr_button_connected_06_dark = 0x7f0801ad;

    // aapt resource value: 0x7f0801ae
    public static final int ic_mr_button_connected_06_light = 0x7f0801ae;

    // aapt resource value: 0x7f0801af
    public static final int ic_mr_button_connected_07_dark = 0x7f0801af;

    // aapt resource value: 0x7f0801b0
    public static final int ic_mr_button_connected_07_light = 0x7f0801b0;

    // aapt resource value: 0x7f0801b1
    public static final int ic_mr_button_connected_08_dark = 0x7f0801b1;

    // aapt resource value: 0x7f0801b2
    public static final int ic_mr_button_connected_08_light = 0x7f0801b2;

    // aapt resource value: 0x7f0801b3
    public static final int ic_mr_button_connected_09_dark = 0x7f0801b3;

    // aapt resource value: 0x7f0801b4
    public static final int ic_mr_button_connected_09_light = 0x7f0801b4;

    // aapt resource value: 0x7f0801b5
    public static final int ic_mr_button_connected_10_dark = 0x7f0801b5;

    // aapt resource value: 0x7f0801b6
    public static final int ic_mr_button_connected_10_light = 0x7f0801b6;

    // aapt resource value: 0x7f0801b7
    public static final int ic_mr_button_connected_11_dark = 0x7f0801b7;

    // aapt resource value: 0x7f0801b8
    public static final int ic_mr_button_connected_11_light = 0x7f0801b8;

    // aapt resource value: 0x7f0801b9
    public static final int ic_mr_button_connected_12_dark = 0x7f0801b9;

    // aapt resource value: 0x7f0801ba
    public static final int ic_mr_button_connected_12_light = 0x7f0801ba;

    // aapt resource value: 0x7f0801bb
    public static final int ic_mr_button_connected_13_dark = 0x7f0801bb;

    // aapt resource value: 0x7f0801bc
    public static final int ic_mr_button_connected_13_light = 0x7f0801bc;

    // aapt resource value: 0x7f0801bd
    public static final int ic_mr_button_connected_14_dark = 0x7f0801bd;

    // aapt resource value: 0x7f0801be
    public static final int ic_mr_button_connected_14_light = 0x7f0801be;

    // aapt resource value: 0x7f0801bf
    public static final int ic_mr_button_connected_15_dark = 0x7f0801bf;

    // aapt resource value: 0x7f0801c0
    public static final int ic_mr_button_connected_15_light = 0x7f0801c0;

    // aapt resource value: 0x7f0801c1
    public static final int ic_mr_button_connected_16_dark = 0x7f0801c1;

    // aapt resource value: 0x7f0801c2
    public static final int ic_mr_button_connected_16_light = 0x7f0801c2;

    // aapt resource value: 0x7f0801c3
    public static final int ic_mr_button_connected_17_dark = 0x7f0801c3;

    // aapt resource value: 0x7f0801c4
    public static final int ic_mr_button_connected_17_light = 0x7f0801c4;

    // aapt resource value: 0x7f0801c5
    public static final int ic_mr_button_connected_18_dark = 0x7f0801c5;

    // aapt resource value: 0x7f0801c6
    public static final int ic_mr_button_connected_18_light = 0x7f0801c6;

    // aapt resource value: 0x7f0801c7
    public static final int ic_mr_button_connected_19_dark = 0x7f0801c7;

    // aapt resource value: 0x7f0801c8
    public static final int ic_mr_button_connected_19_light = 0x7f0801c8;

    // aapt resource value: 0x7f0801c9
    public static final int ic_mr_button_connected_20_dark = 0x7f0801c9;

    // aapt resource value: 0x7f0801ca
    public static final int ic_mr_button_connected_20_light = 0x7f0801ca;

    // aapt resource value: 0x7f0801cb
    public static final int ic_mr_button_connected_21_dark = 0x7f0801cb;

    // aapt resource value: 0x7f0801cc
    public static final int ic_mr_button_connected_21_light = 0x7f0801cc;

    // aapt resource value: 0x7f0801cd
    public static final int ic_mr_button_connected_22_dark = 0x7f0801cd;

    // aapt resource value: 0x7f0801ce
    public static final int ic_mr_button_connected_22_light = 0x7f0801ce;

    // aapt resource value: 0x7f0801cf
    public static final int ic_mr_button_connected_23_dark = 0x7f0801cf;

    // aapt resource value: 0x7f0801d0
    public static final int ic_mr_button_connected_23_light = 0x7f0801d0;

    // aapt resource value: 0x7f0801d1
    public static final int ic_mr_button_connected_24_dark = 0x7f0801d1;

    // aapt resource value: 0x7f0801d2
    public static final int ic_mr_button_connected_24_light = 0x7f0801d2;

    // aapt resource value: 0x7f0801d3
    public static final int ic_mr_button_connected_25_dark = 0x7f0801d3;

    // aapt resource value: 0x7f0801d4
    public static final int ic_mr_button_connected_25_light = 0x7f0801d4;

    // aapt resource value: 0x7f0801d5
    public static final int ic_mr_button_connected_26_dark = 0x7f0801d5;

    // aapt resource value: 0x7f0801d6
    public static final int ic_mr_button_connected_26_light = 0x7f0801d6;

    // aapt resource value: 0x7f0801d7
    public static final int ic_mr_button_connected_27_dark = 0x7f0801d7;

    // aapt resource value: 0x7f0801d8
    public static final int ic_mr_button_connected_27_light = 0x7f0801d8;

    // aapt resource value: 0x7f0801d9
    public static final int ic_mr_button_connected_28_dark = 0x7f0801d9;

    // aapt resource value: 0x7f0801da
    public static final int ic_mr_button_connected_28_light = 0x7f0801da;

    // aapt resource value: 0x7f0801db
    public static final int ic_mr_button_connected_29_dark = 0x7f0801db;

    // aapt resource value: 0x7f0801dc
    public static final int ic_mr_button_connected_29_light = 0x7f0801dc;

    // aapt resource value: 0x7f0801dd
    public static final int ic_mr_button_connected_30_dark = 0x7f0801dd;

    // aapt resource value: 0x7f0801de
    public static final int ic_mr_button_connected_30_light = 0x7f0801de;

    // aapt resource value: 0x7f0801df
    public static final int ic_mr_button_connecting_00_dark = 0x7f0801df;

    // aapt resource value: 0x7f0801e0
    public static final int ic_mr_button_connecting_00_light = 0x7f0801e0;

    // aapt resource value: 0x7f0801e1
    public static final int ic_mr_button_connecting_01_dark = 0x7f0801e1;

    // aapt resource value: 0x7f0801e2
    public static final int ic_mr_button_connecting_01_light = 0x7f0801e2;

    // aapt resource value: 0x7f0801e3
    public static final int ic_mr_button_connecting_02_dark = 0x7f0801e3;

    // aapt resource value: 0x7f0801e4
    public static final int ic_mr_button_connecting_02_light = 0x7f0801e4;

    // aapt resource value: 0x7f0801e5
    public static final int ic_mr_button_connecting_03_dark = 0x7f0801e5;

    // aapt resource value: 0x7f0801e6
    public static final int ic_mr_button_connecting_03_light = 0x7f0801e6;

    // aapt resource value: 0x7f0801e7
    public static final int ic_mr_button_connecting_04_dark = 0x7f0801e7;

    // aapt resource value: 0x7f0801e8
    public static final int ic_mr_button_connecting_04_light = 0x7f0801e8;

    // aapt resource value: 0x7f0801e9
    public static final int ic_mr_button_connecting_05_dark = 0x7f0801e9;

    // aapt resource value: 0x7f0801ea
    public static final int ic_mr_button_connecting_05_light = 0x7f0801ea;

    // aapt resource value: 0x7f0801eb
    public static final int ic_mr_button_connecting_06_dark = 0x7f0801eb;

    // aapt resource value: 0x7f0801ec
    public static final int ic_mr_button_connecting_06_light = 0x7f0801ec;

    // aapt resource value: 0x7f0801ed
    public static final int ic_mr_button_connecting_07_dark = 0x7f0801ed;

    // aapt resource value: 0x7f0801ee
    public static final int ic_mr_button_connecting_07_light = 0x7f0801ee;

    // aapt resource value: 0x7f0801ef
    public static final int ic_mr_button_connecting_08_dark = 0x7f0801ef;

    // aapt resource value: 0x7f0801f0
    public static final int ic_mr_button_connecting_08_light = 0x7f0801f0;

    // aapt resource value: 0x7f0801f1
    public static final int ic_mr_button_connecting_09_dark = 0x7f0801f1;

    // aapt resource value: 0x7f0801f2
    public static final int ic_mr_button_connecting_09_light = 0x7f0801f2;

    // aapt resource value: 0x7f0801f3
    public static final int ic_mr_button_connecting_10_dark = 0x7f0801f3;

    // aapt resource value: 0x7f0801f4
    public static final int ic_mr_button_connecting_10_light = 0x7f0801f4;

    // aapt resource value: 0x7f0801f5
    public static final int ic_mr_button_connecting_11_dark = 0x7f0801f5;

    // aapt resource value: 0x7f0801f6
    public static final int ic_mr_button_connecting_11_light = 0x7f0801f6;

    // aapt resource value: 0x7f0801f7
    public static final int ic_mr_button_connecting_12_dark = 0x7f0801f7;

    // aapt resource value: 0x7f0801f8
    public static final int ic_mr_button_connecting_12_light = 0x7f0801f8;

    // aapt resource value: 0x7f0801f9
    public static final int ic_mr_button_connecting_13_dark = 0x7f0801f9;

    // aapt resource value: 0x7f0801fa
    public static final int ic_mr_button_connecting_13_light = 0x7f0801fa;

    // aapt resource value: 0x7f0801fb
    public static final int ic_mr_button_connecting_14_dark = 0x7f0801fb;

    // aapt resource value: 0x7f0801fc
    public static final int ic_mr_button_connecting_14_light = 0x7f0801fc;

    // aapt resource value: 0x7f0801fd
    public static final int ic_mr_button_connecting_15_dark = 0x7f0801fd;

    // aapt resource value: 0x7f0801fe
    public static final int ic_mr_button_connecting_15_light = 0x7f0801fe;

    // aapt resource value: 0x7f0801ff
    public static final int ic_mr_button_connecting_16_dark = 0x7f0801ff;

    // aapt resource value: 0x7f080200
    public static final int ic_mr_button_connecting_16_light = 0x7f080200;

    // aapt resource value: 0x7f080201
    public static final int ic_mr_button_connecting_17_dark = 0x7f080201;

    // aapt resource value: 0x7f080202
    public static final int ic_mr_button_connecting_17_light = 0x7f080202;

    // aapt resource value: 0x7f080203
    public static final int ic_mr_button_connecting_18_dark = 0x7f080203;

    // aapt resource value: 0x7f080204
    public static final int ic_mr_button_connecting_18_light = 0x7f080204;

    // aapt resource value: 0x7f080205
    public static final int ic_mr_button_connecting_19_dark = 0x7f080205;

    // aapt resource value: 0x7f080206
    public static final int ic_mr_button_connecting_19_light = 0x7f080206;

    // aapt resource value: 0x7f080207
    public static final int ic_mr_button_connecting_20_dark = 0x7f080207;

    // aapt resource value: 0x7f080208
    public static final int ic_mr_button_connecting_20_light = 0x7f080208;

    // aapt resource value: 0x7f080209
    public static final int ic_mr_button_connecting_21_dark = 0x7f080209;

    // aapt resource value: 0x7f08020a
    public static final int ic_mr_button_connecting_21_light = 0x7f08020a;

    // aapt resource value: 0x7f08020b
    public static final int ic_mr_button_connecting_22_dark = 0x7f08020b;

    // aapt resource value: 0x7f08020c
    public static final int ic_mr_button_connecting_22_light = 0x7f08020c;

    // aapt resource value: 0x7f08020d
    public static final int ic_mr_button_connecting_23_dark = 0x7f08020d;

    // aapt resource value: 0x7f08020e
    public static final int ic_mr_button_connecting_23_light = 0x7f08020e;

    // aapt resource value: 0x7f08020f
    public static final int ic_mr_button_connecting_24_dark = 0x7f08020f;

    // aapt resource value: 0x7f080210
    public static final int ic_mr_button_connecting_24_light = 0x7f080210;

    // aapt resource value: 0x7f080211
    public static final int ic_mr_button_connecting_25_dark = 0x7f080211;

    // aapt resource value: 0x7f080212
    public static final int ic_mr_button_connecting_25_light = 0x7f080212;

    // aapt resource value: 0x7f080213
    public static final int ic_mr_button_connecting_26_dark = 0x7f080213;

    // aapt resource value: 0x7f080214
    public static final int ic_mr_button_connecting_26_light = 0x7f080214;

    // aapt resource value: 0x7f080215
    public static final int ic_mr_button_connecting_27_dark = 0x7f080215;

    // aapt resource value: 0x7f080216
    public static final int ic_mr_button_connecting_27_light = 0x7f080216;

    // aapt resource value: 0x7f080217
    public static final int ic_mr_button_connecting_28_dark = 0x7f080217;

    // aapt resource value: 0x7f080218
    public static final int ic_mr_button_connecting_28_light = 0x7f080218;

    // aapt resource value: 0x7f080219
    public static final int ic_mr_button_connecting_29_dark = 0x7f080219;

    // aapt resource value: 0x7f08021a
    public static final int ic_mr_button_connecting_29_light = 0x7f08021a;

    // aapt resource value: 0x7f08021b
    public static final int ic_mr_button_connecting_30_dark = 0x7f08021b;

    // aapt resource value: 0x7f08021c
    public static final int ic_mr_button_connecting_30_light = 0x7f08021c;

    // aapt resource value: 0x7f08021d
    public static final int ic_mr_button_disabled_dark = 0x7f08021d;

    // aapt resource value: 0x7f08021e
    public static final int ic_mr_button_disabled_light = 0x7f08021e;

    // aapt resource value: 0x7f08021f
    public static final int ic_mr_button_disconnected_dark = 0x7f08021f;

    // aapt resource value: 0x7f080220
    public static final int ic_mr_button_disconnected_light = 0x7f080220;

    // aapt resource value: 0x7f080221
    public static final int ic_mr_button_grey = 0x7f080221;

    // aapt resource value: 0x7f080288
    public static final int ic_vol_type_speaker_dark = 0x7f080288;

    // aapt resource value: 0x7f080289
    public static final int ic_vol_type_speaker_group_dark = 0x7f080289;

    // aapt resource value: 0x7f08028a
    public static final int ic_vol_type_speaker_group_light = 0x7f08028a;

    // aapt resource value: 0x7f08028b
    public static final int ic_vol_type_speaker_light = 0x7f08028b;

    // aapt resource value: 0x7f08028c
    public static final int ic_vol_type_tv_dark = 0x7f08028c;

    // aapt resource value: 0x7f08028d
    public static final int ic_vol_type_tv_light = 0x7f08028d;

    // aapt resource value: 0x7f0802aa
    public static final int mr_button_connected_dark = 0x7f0802aa;

    // aapt resource value: 0x7f0802ab
    public static final int mr_button_connected_light = 0x7f0802ab;

    // aapt resource value: 0x7f0802ac
    public static final int mr_button_connecting_dark = 0x7f0802ac;

    // aapt resource value: 0x7f0802ad
    public static final int mr_button_connecting_light = 0x7f0802ad;

    // aapt resource value: 0x7f0802ae
    public static final int mr_button_dark = 0x7f0802ae;

    // aapt resource value: 0x7f0802af
    public static final int mr_button_light = 0x7f0802af;

    // aapt resource value: 0x7f0802b0
    public static final int mr_dialog_close_dark = 0x7f0802b0;

    // aapt resource value: 0x7f0802b1
    public static final int mr_dialog_close_light = 0x7f0802b1;

    // aapt resource value: 0x7f0802b2
    public static final int mr_dialog_material_background_dark = 0x7f0802b2;

    // aapt resource value: 0x7f0802b3
    public static final int mr_dialog_material_background_light = 0x7f0802b3;

    // aapt resource value: 0x7f0802b4
    public static final int mr_group_collapse;

    // aapt resource value: 0x7f0802b5
    public static final int mr_group_expand;

    // aapt resource value: 0x7f0802b6
    public static final int mr_media_pause_dark = 0x7f0802b6;

    // aapt resource value: 0x7f0802b7
    public static final int mr_media_pause_light = 0x7f0802b7;

    // aapt resource value: 0x7f0802b8
    public static final int mr_media_play_dark = 0x7f0802b8;

    // aapt resource value: 0x7f0802b9
    public static final int mr_media_play_light = 0x7f0802b9;

    // aapt resource value: 0x7f0802ba
    public static final int mr_media_stop_dark = 0x7f0802ba;

    // aapt resource value: 0x7f0802bb
    public static final int mr_media_stop_light = 0x7f0802bb;

    // aapt resource value: 0x7f0802bc
    public static final int mr_vol_type_audiotrack_dark = 0x7f0802bc;

    // aapt resource value: 0x7f0802bd
    public static final int mr_vol_type_audiotrack_light = 0x7f0802bd;

    // aapt resource value: 0x7f0802ca
    public static final int notification_action_background = 0x7f0802ca;

    // aapt resource value: 0x7f0802cb
    public static final int notification_bg = 0x7f0802cb;

    // aapt resource value: 0x7f0802cc
    public static final int notification_bg_low = 0x7f0802cc;

    // aapt resource value: 0x7f0802cd
    public static final int notification_bg_low_normal = 0x7f0802cd;

    // aapt resource value: 0x7f0802ce
    public static final int notification_bg_low_pressed = 0x7f0802ce;

    // aapt resource value: 0x7f0802cf
    public static final int notification_bg_normal = 0x7f0802cf;

    // aapt resource value: 0x7f0802d0
    public static final int notification_bg_normal_pressed = 0x7f0802d0;

    // aapt resource value: 0x7f0802d1
    public static final int notification_icon_background = 0x7f0802d1;

    // aapt resource value: 0x7f0802d2
    public static final int notification_template_icon_bg = 0x7f0802d2;

    // aapt resource value: 0x7f0802d3
    public static final int notification_template_icon_low_bg = 0x7f0802d3;

    // aapt resource value: 0x7f0802d4
    public static final int notification_tile_bg = 0x7f0802d4;

    // aapt resource value: 0x7f0802d5
    public static final int notify_panel_notification_icon_bg = 0x7f0802d5;

    // aapt resource value: 0x7f080381
    public static final int tooltip_frame_dark = 0x7f080381;

    // aapt resource value: 0x7f080382
    public static final int tooltip_frame_light = 0x7f080382;

    // Assigned at class initialization, so these two are not compile-time constants.
    static {
        // This blank final field is set here, not at its declaration. It must be assigned exactly
        // once in this block, or the class fails to compile. Because the value is not a constant
        // expression, callers read it from the field at run time, which first triggers
        // initialization of this class. Callers therefore see a changed value without being
        // recompiled. It also cannot be used as a case label in a switch, unlike the
        // literal-initialised fields above. Keep this value equal to the one in the comment at the
        // declaration.
        mr_group_collapse = 0x7f0802b4;
        // The same rule applies: assign exactly once, and keep the value equal to the declaration
        // comment. Callers read this field at run time and cannot use it as a switch case label.
        // The value sits one entry after mr_group_collapse, and the declaration comments list the
        // two IDs as adjacent, 0x7f0802b4 and 0x7f0802b5. Code that reads the two fields together
        // gets both values from this single initializer run.
        mr_group_expand = 0x7f0802b5;
    }
}
