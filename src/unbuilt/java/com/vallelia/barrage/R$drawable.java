/*
 * Holds 440 int constants, one per drawable name. Each is an Android resource ID in the 0xPPTTEEEE
 * layout: package byte 0x7f, type byte 0x06 and a 16-bit entry index. Nothing here runs; callers
 * pass these ints to Android resource lookups, which resolve them by number and not by field name.
 * Names appear in ascending character-code order, and the entry index rises by exactly one along
 * that order, from 0x0001 on the first field to 0x01b8 on the last. Every field is a static final
 * int with a literal initializer, so Java copies the number into each class that refers to it.
 */
package com.vallelia.barrage;

/**
 * Declared final, so nothing can extend it. It has only static members and no methods, so an
 * instance from the implicit public constructor carries nothing. The dollar sign is an ordinary
 * identifier character in Java, so this is a top-level class that must be named exactly R$drawable
 * wherever it is referenced.
 */
public final class R$drawable {
    /**
     * This is the first entry. 0x7f060001 splits into package 0x7f, type 0x06 and entry 0x0001, so
     * 1 is the lowest index used and 0x0000 belongs to no field here. The leading byte 0x7f is
     * below 0x80, which keeps every value in this class positive as a signed 32-bit int: this one
     * is 2131099649 in decimal and the largest, 0x7f0601b8, is 2131100088.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f060001;
    /**
     * A referring class keeps its own copy of each number after compilation. Editing a literal
     * here without rebuilding those classes leaves them using the old ID. An ID that no longer
     * matches the compiled resource table makes an Android lookup return some other drawable or
     * throw Resources.NotFoundException.
     */
    public static final int abc_action_bar_item_background_material = 0x7f060002;
    /**
     * These fields are constant expressions, so they can serve as case labels in a switch over an
     * int. A static field without a constant initializer could not.
     */
    public static final int abc_btn_borderless_material = 0x7f060003;
    public static final int abc_btn_check_material = 0x7f060004;
    public static final int abc_btn_check_material_anim = 0x7f060005;
    /**
     * Names that differ only in a numeric suffix, like _000 here and _015 below, are ordered as
     * text, character by character, not as numbers. With equal-length zero-padded suffixes both
     * orders agree, giving 0x7f060006 and then 0x7f060007.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f060006;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f060007;
    public static final int abc_btn_colored_material = 0x7f060008;
    public static final int abc_btn_default_mtrl_shape = 0x7f060009;
    /**
     * Hex counting rolls from 0x09 on the line above to 0x0a here. Entry index 10 matches this
     * being the tenth field, counting abc_ab_share_pack_mtrl_alpha as the first.
     */
    public static final int abc_btn_radio_material = 0x7f06000a;
    public static final int abc_btn_radio_material_anim = 0x7f06000b;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f06000c;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f06000d;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f06000e;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f06000f;
    /**
     * At 0x0010 the low hex digit wraps and the next one steps up. Entry 16 is the sixteenth
     * field, so value = 0x7f060000 + position still holds across the carry.
     */
    public static final int abc_cab_background_internal_bg = 0x7f060010;
    public static final int abc_cab_background_top_material = 0x7f060011;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f060012;
    public static final int abc_control_background_material = 0x7f060013;
    public static final int abc_dialog_material_background = 0x7f060014;
    public static final int abc_edit_text_material = 0x7f060015;
    public static final int abc_ic_ab_back_material = 0x7f060016;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f060017;
    public static final int abc_ic_clear_material = 0x7f060018;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f060019;
    /**
     * Worked decode: 0x7f06001a has entry 0x001a, which is 26, and this is field 26 in the list.
     * Masking any value here with 0xffff therefore gives its field's position. Adding a position
     * to 0x7f060000 gives the value back.
     */
    public static final int abc_ic_go_search_api_material = 0x7f06001a;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f06001b;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f06001c;
    public static final int abc_ic_menu_overflow_material = 0x7f06001d;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f06001e;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f06001f;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f060020;
    public static final int abc_ic_search_api_material = 0x7f060021;
    public static final int abc_ic_star_black_16dp = 0x7f060022;
    public static final int abc_ic_star_black_36dp = 0x7f060023;
    public static final int abc_ic_star_black_48dp = 0x7f060024;
    public static final int abc_ic_star_half_black_16dp = 0x7f060025;
    public static final int abc_ic_star_half_black_36dp = 0x7f060026;
    public static final int abc_ic_star_half_black_48dp = 0x7f060027;
    public static final int abc_ic_voice_search_api_material = 0x7f060028;
    public static final int abc_item_background_holo_dark = 0x7f060029;
    public static final int abc_item_background_holo_light = 0x7f06002a;
    public static final int abc_list_divider_material = 0x7f06002b;
    public static final int abc_list_divider_mtrl_alpha = 0x7f06002c;
    public static final int abc_list_focused_holo = 0x7f06002d;
    public static final int abc_list_longpressed_holo = 0x7f06002e;
    public static final int abc_list_pressed_holo_dark = 0x7f06002f;
    public static final int abc_list_pressed_holo_light = 0x7f060030;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f060031;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f060032;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f060033;
    public static final int abc_list_selector_disabled_holo_light = 0x7f060034;
    public static final int abc_list_selector_holo_dark = 0x7f060035;
    public static final int abc_list_selector_holo_light = 0x7f060036;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f060037;
    public static final int abc_popup_background_mtrl_mult = 0x7f060038;
    public static final int abc_ratingbar_indicator_material = 0x7f060039;
    /**
     * Java rejects two fields with the same name in one class, so each drawable name here maps to
     * exactly one value. Distinct values per name come only from the numbering written in this
     * file; the language does not enforce them.
     */
    public static final int abc_ratingbar_material = 0x7f06003a;
    public static final int abc_ratingbar_small_material = 0x7f06003b;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f06003c;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f06003d;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f06003e;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f06003f;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f060040;
    public static final int abc_seekbar_thumb_material = 0x7f060041;
    public static final int abc_seekbar_tick_mark_material = 0x7f060042;
    public static final int abc_seekbar_track_material = 0x7f060043;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f060044;
    public static final int abc_spinner_textfield_background_material = 0x7f060045;
    public static final int abc_switch_thumb_material = 0x7f060046;
    public static final int abc_switch_track_mtrl_alpha = 0x7f060047;
    public static final int abc_tab_indicator_material = 0x7f060048;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f060049;
    public static final int abc_text_cursor_material = 0x7f06004a;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f06004b;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f06004c;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f06004d;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f06004e;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f06004f;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f060050;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f060051;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f060052;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f060053;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f060054;
    public static final int abc_textfield_search_material = 0x7f060055;
    /**
     * Ordering comes from comparing character codes. abc_vector_test sorts before about because
     * the third characters are c and o, and c has the smaller code; nothing after that position is
     * looked at.
     */
    public static final int abc_vector_test = 0x7f060056;
    public static final int about = 0x7f060057;
    public static final int add = 0x7f060058;
    public static final int appdownloader_action_bg = 0x7f060059;
    public static final int appdownloader_action_new_bg = 0x7f06005a;
    public static final int appdownloader_ad_detail_download_progress = 0x7f06005b;
    public static final int appdownloader_detail_download_success_bg = 0x7f06005c;
    public static final int appdownloader_download_progress_bar_horizontal = 0x7f06005d;
    public static final int appdownloader_download_progress_bar_horizontal_new = 0x7f06005e;
    public static final int appdownloader_download_progress_bar_horizontal_night = 0x7f06005f;
    /**
     * Decimal check: 0x60 is 96, and this is the ninety-sixth field. The one-step rise has held
     * through every line above without a gap.
     */
    public static final int back = 0x7f060060;
    public static final int barrage_gif = 0x7f060061;
    /**
     * A name that is a prefix of another sorts first, so bg1 takes 0x7f060062 ahead of bg1_normal.
     * The bg1 group ends at 0x65 before bg2 at 0x66, because the third characters 1 and 2 decide.
     */
    public static final int bg1 = 0x7f060062;
    public static final int bg1_normal = 0x7f060063;
    public static final int bg1_press = 0x7f060064;
    /**
     * Many stems here come as three adjacent fields ending _normal, _press and _selector. Since n,
     * p and s rise in code order, each such triple takes three consecutive values in that order;
     * this triple spans 0x63 to 0x65.
     */
    public static final int bg1_selector = 0x7f060065;
    public static final int bg2 = 0x7f060066;
    public static final int bg2_normal = 0x7f060067;
    public static final int bg2_press = 0x7f060068;
    public static final int bg2_selector = 0x7f060069;
    public static final int bg3 = 0x7f06006a;
    public static final int bg3_normal = 0x7f06006b;
    public static final int bg3_press = 0x7f06006c;
    public static final int bg3_selector = 0x7f06006d;
    public static final int bg_img_cancel = 0x7f06006e;
    public static final int bga_baseadapter_divider_shape = 0x7f06006f;
    public static final int bga_baseadapter_white_gray = 0x7f060070;
    public static final int bga_pp_rotate_progress_bar = 0x7f060071;
    public static final int bga_pp_selector_btn_confirm = 0x7f060072;
    public static final int bga_pp_selector_item_folder = 0x7f060073;
    public static final int bga_pp_shape_dialog_bg = 0x7f060074;
    public static final int bga_pp_shape_photo_folder_pw_bg = 0x7f060075;
    public static final int big_normal = 0x7f060076;
    public static final int big_press = 0x7f060077;
    public static final int big_selector = 0x7f060078;
    public static final int black_normal = 0x7f060079;
    public static final int black_press = 0x7f06007a;
    public static final int black_selector = 0x7f06007b;
    public static final int blue_normal = 0x7f06007c;
    public static final int blue_press = 0x7f06007d;
    public static final int blue_selector = 0x7f06007e;
    /**
     * btn_checkbox_checked_mtrl sorts before btn_checkbox_checked_to_unchecked_mtrl_animation
     * because, after the shared prefix, m is compared with t. So a longer name sharing a stem can
     * land between two shorter ones, as btn_checkbox_unchecked_mtrl does below.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f06007f;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f060080;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f060081;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f060082;
    public static final int btn_radio_off_mtrl = 0x7f060083;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f060084;
    public static final int btn_radio_on_mtrl = 0x7f060085;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f060086;
    public static final int color_progressbar = 0x7f060087;
    public static final int dialog_bg = 0x7f060088;
    public static final int dialog_gif_deleted = 0x7f060089;
    public static final int dialog_gif_save = 0x7f06008a;
    public static final int dialog_privacy_bg_border = 0x7f06008b;
    public static final int dialog_privacy_button_bg = 0x7f06008c;
    public static final int divider_bg = 0x7f06008d;
    public static final int dlg_back = 0x7f06008e;
    public static final int dlg_back_normal = 0x7f06008f;
    public static final int dlg_bg_cancel = 0x7f060090;
    /**
     * Under this numbering, inserting a name in its sorted place would move every later field up
     * by one; this one would go from 0x91 to 0x92. Every compiled reference to a later name would
     * then need a rebuild to keep matching.
     */
    public static final int dlg_bg_dialog = 0x7f060091;
    public static final int dlg_bg_goon = 0x7f060092;
    public static final int dlg_btn_retry_bg = 0x7f060093;
    public static final int dlg_btn_retry_pressed = 0x7f060094;
    public static final int dlg_btn_retry_selector = 0x7f060095;
    public static final int dlg_btn_toolbox = 0x7f060096;
    public static final int dlg_check = 0x7f060097;
    public static final int dlg_down = 0x7f060098;
    public static final int dlg_ic_check = 0x7f060099;
    public static final int dlg_ic_continue = 0x7f06009a;
    public static final int dlg_ic_install = 0x7f06009b;
    public static final int dlg_ic_num = 0x7f06009c;
    public static final int dlg_ic_pause = 0x7f06009d;
    public static final int dlg_ic_uncheck = 0x7f06009e;
    public static final int dlg_progressbar = 0x7f06009f;
    public static final int dlg_small_app_icon = 0x7f0600a0;
    public static final int dlg_top_title_background = 0x7f0600a1;
    public static final int down_normal = 0x7f0600a2;
    public static final int down_press = 0x7f0600a3;
    public static final int down_selector = 0x7f0600a4;
    public static final int download = 0x7f0600a5;
    public static final int edittext_bg = 0x7f0600a6;
    public static final int fast_normal = 0x7f0600a7;
    public static final int fast_press = 0x7f0600a8;
    public static final int fast_selector = 0x7f0600a9;
    public static final int first = 0x7f0600aa;
    public static final int font1_normal = 0x7f0600ab;
    public static final int font1_press = 0x7f0600ac;
    public static final int font1_selector = 0x7f0600ad;
    public static final int font2_normal = 0x7f0600ae;
    public static final int font2_press = 0x7f0600af;
    public static final int font2_selector = 0x7f0600b0;
    public static final int font3_normal = 0x7f0600b1;
    public static final int font3_press = 0x7f0600b2;
    public static final int font3_selector = 0x7f0600b3;
    public static final int font4_normal = 0x7f0600b4;
    public static final int font4_press = 0x7f0600b5;
    public static final int font4_selector = 0x7f0600b6;
    /**
     * fou follows font4_selector because the two names first differ at the third character, n
     * versus u, and n is lower. Related names cannot be grouped by meaning without breaking the
     * sort that drives the numbering.
     */
    public static final int fou = 0x7f0600b7;
    public static final int gdt_ic_back = 0x7f0600b8;
    public static final int gdt_ic_browse = 0x7f0600b9;
    public static final int gdt_ic_download = 0x7f0600ba;
    public static final int gdt_ic_enter_fullscreen = 0x7f0600bb;
    public static final int gdt_ic_exit_fullscreen = 0x7f0600bc;
    public static final int gdt_ic_express_back_to_port = 0x7f0600bd;
    public static final int gdt_ic_express_close = 0x7f0600be;
    public static final int gdt_ic_express_enter_fullscreen = 0x7f0600bf;
    public static final int gdt_ic_express_pause = 0x7f0600c0;
    public static final int gdt_ic_express_play = 0x7f0600c1;
    public static final int gdt_ic_express_volume_off = 0x7f0600c2;
    public static final int gdt_ic_express_volume_on = 0x7f0600c3;
    public static final int gdt_ic_native_back = 0x7f0600c4;
    public static final int gdt_ic_native_download = 0x7f0600c5;
    public static final int gdt_ic_native_volume_off = 0x7f0600c6;
    public static final int gdt_ic_native_volume_on = 0x7f0600c7;
    public static final int gdt_ic_pause = 0x7f0600c8;
    public static final int gdt_ic_play = 0x7f0600c9;
    public static final int gdt_ic_progress_thumb_normal = 0x7f0600ca;
    public static final int gdt_ic_replay = 0x7f0600cb;
    public static final int gdt_ic_seekbar_background = 0x7f0600cc;
    public static final int gdt_ic_seekbar_progress = 0x7f0600cd;
    public static final int gdt_ic_volume_off = 0x7f0600ce;
    public static final int gdt_ic_volume_on = 0x7f0600cf;
    public static final int green_normal = 0x7f0600d0;
    public static final int green_press = 0x7f0600d1;
    public static final int green_selector = 0x7f0600d2;
    /**
     * 0xd3 is 211, and this is the two-hundred-eleventh field; the entry index still equals the
     * position.
     */
    public static final int h_img = 0x7f0600d3;
    public static final int history_btn_bg = 0x7f0600d4;
    public static final int history_none = 0x7f0600d5;
    public static final int ic_launcher_background = 0x7f0600d6;
    public static final int ic_launcher_foreground = 0x7f0600d7;
    public static final int icon_praise_close = 0x7f0600d8;
    /**
     * Underscore, code 95, sorts below every lowercase letter. So ido_about_back,
     * ido_gdtcorners_white and ido_ic_num, at 0xd9 through 0xdb, all come before
     * idotools_horizontal at 0xdc.
     */
    public static final int ido_about_back = 0x7f0600d9;
    public static final int ido_gdtcorners_white = 0x7f0600da;
    public static final int ido_ic_num = 0x7f0600db;
    public static final int idotools_horizontal = 0x7f0600dc;
    public static final int img_size_bg = 0x7f0600dd;
    public static final int juda_normal = 0x7f0600de;
    public static final int juda_press = 0x7f0600df;
    public static final int juda_selector = 0x7f0600e0;
    public static final int loading = 0x7f0600e1;
    public static final int main_pause = 0x7f0600e2;
    public static final int main_play = 0x7f0600e3;
    public static final int main_refresh = 0x7f0600e4;
    public static final int middle_normal = 0x7f0600e5;
    public static final int middle_press = 0x7f0600e6;
    public static final int middle_selector = 0x7f0600e7;
    public static final int most_normal = 0x7f0600e8;
    public static final int most_press = 0x7f0600e9;
    public static final int most_selector = 0x7f0600ea;
    public static final int notification_action_background = 0x7f0600eb;
    public static final int notification_bg = 0x7f0600ec;
    public static final int notification_bg_low = 0x7f0600ed;
    public static final int notification_bg_low_normal = 0x7f0600ee;
    public static final int notification_bg_low_pressed = 0x7f0600ef;
    public static final int notification_bg_normal = 0x7f0600f0;
    public static final int notification_bg_normal_pressed = 0x7f0600f1;
    public static final int notification_icon_background = 0x7f0600f2;
    public static final int notification_template_icon_bg = 0x7f0600f3;
    public static final int notification_template_icon_low_bg = 0x7f0600f4;
    public static final int notification_tile_bg = 0x7f0600f5;
    public static final int notify_panel_notification_icon_bg = 0x7f0600f6;
    public static final int permission_cancel_bg = 0x7f0600f7;
    public static final int permission_dialog_bg = 0x7f0600f8;
    public static final int permission_dialog_icon = 0x7f0600f9;
    public static final int permission_ok_bg = 0x7f0600fa;
    /**
     * Same rule as permission_ok_bg just above. The eleventh character is an underscore there and
     * x here, and 95 is less than 120, giving 0xfa and then 0xfb.
     */
    public static final int permissionx_default_dialog_bg = 0x7f0600fb;
    public static final int popu_history_bg = 0x7f0600fc;
    public static final int pp_bg = 0x7f0600fd;
    public static final int pp_bgr = 0x7f0600fe;
    public static final int praise_checkbox_style = 0x7f0600ff;
    /**
     * The entry index passes 0xff here. The line above holds entry 255 and this one holds 0x0100,
     * entry 256, so the carry reaches the third hex digit while the type byte stays 0x06. Indices
     * up to 0xffff fit before any carry would spill into the type byte.
     */
    public static final int praise_top_bg = 0x7f060100;
    public static final int praise_top_text_bg = 0x7f060101;
    public static final int privacy_back = 0x7f060102;
    public static final int progressbar_refresh = 0x7f060103;
    public static final int random_normal = 0x7f060104;
    public static final int random_press = 0x7f060105;
    public static final int random_selector = 0x7f060106;
    public static final int red_normal = 0x7f060107;
    public static final int red_press = 0x7f060108;
    public static final int red_selector = 0x7f060109;
    public static final int remove = 0x7f06010a;
    public static final int ripple = 0x7f06010b;
    public static final int screencap = 0x7f06010c;
    /**
     * sel_check and sel_nor come ahead of selector_ibtn_back because the fourth characters are an
     * underscore and e, and underscore has the lower code.
     */
    public static final int sel_check = 0x7f06010d;
    public static final int sel_nor = 0x7f06010e;
    public static final int selector_ibtn_back = 0x7f06010f;
    public static final int selector_ibtn_close = 0x7f060110;
    public static final int selector_ibtn_forward = 0x7f060111;
    public static final int selector_ibtn_home = 0x7f060112;
    public static final int setting = 0x7f060113;
    public static final int shi = 0x7f060114;
    public static final int skipbtn_bg = 0x7f060115;
    public static final int slow_normal = 0x7f060116;
    public static final int slow_press = 0x7f060117;
    public static final int slow_selector = 0x7f060118;
    public static final int small_normal = 0x7f060119;
    public static final int small_press = 0x7f06011a;
    public static final int small_selector = 0x7f06011b;
    public static final int sp_close = 0x7f06011c;
    public static final int sp_open = 0x7f06011d;
    public static final int start_btn_normal = 0x7f06011e;
    public static final int start_btn_pressed = 0x7f06011f;
    public static final int start_btn_selector = 0x7f060120;
    public static final int start_scroll = 0x7f060121;
    public static final int stop_scroll = 0x7f060122;
    public static final int switchclose_bg = 0x7f060123;
    public static final int switchopen_bg = 0x7f060124;
    public static final int tab_normal = 0x7f060125;
    public static final int tab_pressed = 0x7f060126;
    public static final int tab_selector = 0x7f060127;
    public static final int tooltip_frame_dark = 0x7f060128;
    public static final int tooltip_frame_light = 0x7f060129;
    /**
     * tt_ad_backup_bk is a prefix of tt_ad_backup_bk2, so it takes the smaller value, 0x12a
     * against 0x12b.
     */
    public static final int tt_ad_backup_bk = 0x7f06012a;
    public static final int tt_ad_backup_bk2 = 0x7f06012b;
    public static final int tt_ad_cover_btn_begin_bg = 0x7f06012c;
    public static final int tt_ad_cover_btn_draw_begin_bg = 0x7f06012d;
    public static final int tt_ad_download_progress_bar_horizontal = 0x7f06012e;
    public static final int tt_ad_logo = 0x7f06012f;
    public static final int tt_ad_logo_background = 0x7f060130;
    public static final int tt_ad_logo_reward_full = 0x7f060131;
    public static final int tt_ad_logo_small = 0x7f060132;
    public static final int tt_ad_skip_btn_bg = 0x7f060133;
    public static final int tt_app_detail_back_btn = 0x7f060134;
    public static final int tt_app_detail_bg = 0x7f060135;
    public static final int tt_app_detail_black = 0x7f060136;
    public static final int tt_app_detail_info = 0x7f060137;
    public static final int tt_back_video = 0x7f060138;
    public static final int tt_backup_btn_1 = 0x7f060139;
    public static final int tt_backup_btn_2 = 0x7f06013a;
    public static final int tt_browser_download_selector = 0x7f06013b;
    public static final int tt_browser_progress_style = 0x7f06013c;
    public static final int tt_circle_solid_mian = 0x7f06013d;
    public static final int tt_close_move_detail = 0x7f06013e;
    public static final int tt_close_move_details_normal = 0x7f06013f;
    public static final int tt_close_move_details_pressed = 0x7f060140;
    public static final int tt_comment_tv = 0x7f060141;
    public static final int tt_common_download_bg = 0x7f060142;
    public static final int tt_common_download_btn_bg = 0x7f060143;
    public static final int tt_custom_dialog_bg = 0x7f060144;
    public static final int tt_detail_video_btn_bg = 0x7f060145;
    public static final int tt_dislike_bottom_seletor = 0x7f060146;
    public static final int tt_dislike_cancle_bg_selector = 0x7f060147;
    public static final int tt_dislike_dialog_bg = 0x7f060148;
    public static final int tt_dislike_icon = 0x7f060149;
    public static final int tt_dislike_icon2 = 0x7f06014a;
    public static final int tt_dislike_middle_seletor = 0x7f06014b;
    public static final int tt_dislike_son_tag = 0x7f06014c;
    public static final int tt_dislike_top_bg = 0x7f06014d;
    public static final int tt_dislike_top_seletor = 0x7f06014e;
    public static final int tt_download_btn_bg = 0x7f06014f;
    public static final int tt_download_corner_bg = 0x7f060150;
    public static final int tt_download_dialog_btn_bg = 0x7f060151;
    public static final int tt_draw_back_bg = 0x7f060152;
    public static final int tt_enlarge_video = 0x7f060153;
    public static final int tt_forward_video = 0x7f060154;
    public static final int tt_install_bk = 0x7f060155;
    public static final int tt_install_btn_bk = 0x7f060156;
    public static final int tt_leftbackbutton_titlebar_photo_preview = 0x7f060157;
    public static final int tt_leftbackicon_selector = 0x7f060158;
    /**
     * tt_leftbackicon_selector_for_dark sits directly before tt_lefterbackicon_titlebar because
     * leftb and lefte first differ at b versus e. The _for_dark form follows its shorter stem on
     * the line above, as any extension of a prefix does.
     */
    public static final int tt_leftbackicon_selector_for_dark = 0x7f060159;
    public static final int tt_lefterbackicon_titlebar = 0x7f06015a;
    public static final int tt_lefterbackicon_titlebar_for_dark = 0x7f06015b;
    public static final int tt_lefterbackicon_titlebar_press = 0x7f06015c;
    public static final int tt_lefterbackicon_titlebar_press_for_dark = 0x7f06015d;
    public static final int tt_mute = 0x7f06015e;
    public static final int tt_mute_btn_bg = 0x7f06015f;
    public static final int tt_new_pause_video = 0x7f060160;
    public static final int tt_new_pause_video_press = 0x7f060161;
    public static final int tt_new_play_video = 0x7f060162;
    public static final int tt_normalscreen_loading = 0x7f060163;
    public static final int tt_open_app_detail_download_btn_bg = 0x7f060164;
    public static final int tt_open_app_detail_list_item = 0x7f060165;
    public static final int tt_play_movebar_textpage = 0x7f060166;
    public static final int tt_playable_btn_bk = 0x7f060167;
    public static final int tt_playable_l_logo = 0x7f060168;
    public static final int tt_playable_progress_style = 0x7f060169;
    public static final int tt_refreshing_video_textpage = 0x7f06016a;
    public static final int tt_refreshing_video_textpage_normal = 0x7f06016b;
    public static final int tt_refreshing_video_textpage_pressed = 0x7f06016c;
    public static final int tt_reward_countdown_bg = 0x7f06016d;
    public static final int tt_reward_dislike_icon = 0x7f06016e;
    public static final int tt_reward_full_new_bar_bg = 0x7f06016f;
    public static final int tt_reward_full_new_bar_btn_bg = 0x7f060170;
    public static final int tt_reward_full_video_backup_btn_bg = 0x7f060171;
    public static final int tt_reward_video_download_btn_bg = 0x7f060172;
    public static final int tt_seek_progress = 0x7f060173;
    public static final int tt_seek_thumb = 0x7f060174;
    public static final int tt_seek_thumb_fullscreen = 0x7f060175;
    public static final int tt_seek_thumb_fullscreen_press = 0x7f060176;
    public static final int tt_seek_thumb_fullscreen_selector = 0x7f060177;
    public static final int tt_seek_thumb_normal = 0x7f060178;
    public static final int tt_seek_thumb_press = 0x7f060179;
    public static final int tt_shadow_btn_back = 0x7f06017a;
    public static final int tt_shadow_btn_back_withoutnight = 0x7f06017b;
    public static final int tt_shadow_fullscreen_top = 0x7f06017c;
    public static final int tt_shadow_lefterback_titlebar = 0x7f06017d;
    public static final int tt_shadow_lefterback_titlebar_press = 0x7f06017e;
    public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f06017f;
    public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f060180;
    public static final int tt_shrink_fullscreen = 0x7f060181;
    public static final int tt_shrink_video = 0x7f060182;
    public static final int tt_skip_text_bg = 0x7f060183;
    /**
     * 0x184 is 388, and this is the three-hundred-eighty-eighth field, so the position rule still
     * holds deep in the tt_ run.
     */
    public static final int tt_splash_mute = 0x7f060184;
    public static final int tt_splash_unmute = 0x7f060185;
    public static final int tt_star_empty_bg = 0x7f060186;
    public static final int tt_star_full_bg = 0x7f060187;
    public static final int tt_stop_movebar_textpage = 0x7f060188;
    public static final int tt_suggestion_logo = 0x7f060189;
    public static final int tt_titlebar_close_drawable = 0x7f06018a;
    public static final int tt_titlebar_close_for_dark = 0x7f06018b;
    public static final int tt_titlebar_close_press = 0x7f06018c;
    public static final int tt_titlebar_close_press_for_dark = 0x7f06018d;
    public static final int tt_titlebar_close_seletor = 0x7f06018e;
    public static final int tt_titlebar_close_seletor_for_dark = 0x7f06018f;
    public static final int tt_unmute = 0x7f060190;
    public static final int tt_video_black_desc_gradient = 0x7f060191;
    public static final int tt_video_close_drawable = 0x7f060192;
    public static final int tt_video_loading_progress_bar = 0x7f060193;
    public static final int tt_video_progress_drawable = 0x7f060194;
    public static final int tt_video_traffic_continue_play_bg = 0x7f060195;
    public static final int tt_white_lefterbackicon_titlebar = 0x7f060196;
    public static final int tt_white_lefterbackicon_titlebar_press = 0x7f060197;
    /**
     * Every tt_ name sorts before every ttdownloader_ name, because the third characters are an
     * underscore and d and the underscore is lower. That puts this run right after
     * tt_white_lefterbackicon_titlebar_press at 0x197, starting at 0x198.
     */
    public static final int ttdownloader_bg_ad_corner_red_button = 0x7f060198;
    public static final int ttdownloader_bg_ad_install_vivo = 0x7f060199;
    public static final int ttdownloader_bg_ad_left_corner_gray = 0x7f06019a;
    public static final int ttdownloader_bg_ad_right_corner_gray = 0x7f06019b;
    public static final int ttdownloader_bg_ad_white_top_corner = 0x7f06019c;
    public static final int ttdownloader_bg_button_blue_corner = 0x7f06019d;
    public static final int ttdownloader_bg_huawei_btn1 = 0x7f06019e;
    public static final int ttdownloader_bg_huawei_btn2 = 0x7f06019f;
    public static final int ttdownloader_bg_kllk_btn1 = 0x7f0601a0;
    public static final int ttdownloader_bg_kllk_btn2 = 0x7f0601a1;
    public static final int ttdownloader_bg_phone_border = 0x7f0601a2;
    public static final int ttdownloader_bg_phone_cover = 0x7f0601a3;
    public static final int ttdownloader_bg_transparent = 0x7f0601a4;
    public static final int ttdownloader_bg_vivo_btn1 = 0x7f0601a5;
    public static final int ttdownloader_bg_vivo_btn2 = 0x7f0601a6;
    public static final int ttdownloader_bg_white_corner = 0x7f0601a7;
    public static final int ttdownloader_icon_finger = 0x7f0601a8;
    /**
     * turn follows the whole ttdownloader_ run since u is above t at the second character. 0x1a9
     * is 425, matching its place in the list.
     */
    public static final int turn = 0x7f0601a9;
    public static final int up_normal = 0x7f0601aa;
    public static final int up_press = 0x7f0601ab;
    public static final int up_selector = 0x7f0601ac;
    public static final int v_img = 0x7f0601ad;
    public static final int video_cancel = 0x7f0601ae;
    public static final int video_finish = 0x7f0601af;
    public static final int video_icon = 0x7f0601b0;
    /**
     * video_icon precedes vip_open_bg because v-i-d and v-i-p first differ at d versus p. The two
     * vip_ fields then take 0x1b1 and 0x1b2.
     */
    public static final int vip_open_bg = 0x7f0601b1;
    public static final int vip_open_btn_bg = 0x7f0601b2;
    public static final int white_normal = 0x7f0601b3;
    public static final int white_press = 0x7f0601b4;
    public static final int white_selector = 0x7f0601b5;
    public static final int yellow_normal = 0x7f0601b6;
    public static final int yellow_press = 0x7f0601b7;
    /**
     * This is the last field. 0x1b8 is 440, the number of fields in this class, so every entry
     * index from 1 to 440 is used exactly once. A value of 0x7f060000, or anything above
     * 0x7f0601b8 with this type byte, has no name here.
     */
    public static final int yellow_selector = 0x7f0601b8;
}
