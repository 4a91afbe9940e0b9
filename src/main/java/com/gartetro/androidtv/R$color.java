/*
 * Holds 505 int constants, one per name, with literal values that run without gaps from 0x7f060000
 * up to 0x7f0601f8 in the same order as the names, and the names are sorted by character code.
 * Nothing here computes anything: other code reads a field by name and gets a fixed int. The final
 * class and private constructor make it a pure namespace, so no instance or subclass can exist and
 * no call order matters.
 */
package com.gartetro.androidtv;

/**
 * Every field is a static final int set from a literal, so each is a Java compile-time constant.
 * The compiler copies the number into any class that reads it, so a class compiled against an
 * older value keeps that old number until it is recompiled. The fields may also serve as switch
 * case labels, and no two labels can clash because each value is one above the previous field's.
 */
public final class R$color {
    /**
     * First entry, index 0 in the run: 0x7f060000 is 2131099648 in decimal, which is how a
     * debugger or log shows it. The three ColorButton names come before every lowercase name
     * because uppercase 'C' (0x43) sorts below lowercase 'a' (0x61).
     */
    public static final int ColorButtonDisable = 0x7f060000;
    public static final int ColorButtonPressed = 0x7f060001;
    public static final int ColorButtonRelease = 0x7f060002;
    /**
     * The abc_ group starts at 0x7f060003 because exactly three names sort ahead of it. Each later
     * field is its position in the list added to 0x7f060000. For example, abc_tint_spinner is the
     * 27th field, index 26, and 26 is 0x1a.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f060003;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f060004;
    public static final int abc_btn_colored_borderless_text_material = 0x7f060005;
    public static final int abc_btn_colored_text_material = 0x7f060006;
    public static final int abc_color_highlight_material = 0x7f060007;
    public static final int abc_decor_view_status_guard = 0x7f060008;
    public static final int abc_decor_view_status_guard_light = 0x7f060009;
    public static final int abc_hint_foreground_material_dark = 0x7f06000a;
    public static final int abc_hint_foreground_material_light = 0x7f06000b;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f06000c;
    public static final int abc_primary_text_disable_only_material_light = 0x7f06000d;
    public static final int abc_primary_text_material_dark = 0x7f06000e;
    public static final int abc_primary_text_material_light = 0x7f06000f;
    public static final int abc_search_url_text = 0x7f060010;
    public static final int abc_search_url_text_normal = 0x7f060011;
    public static final int abc_search_url_text_pressed = 0x7f060012;
    public static final int abc_search_url_text_selected = 0x7f060013;
    public static final int abc_secondary_text_material_dark = 0x7f060014;
    public static final int abc_secondary_text_material_light = 0x7f060015;
    public static final int abc_tint_btn_checkable = 0x7f060016;
    public static final int abc_tint_default = 0x7f060017;
    public static final int abc_tint_edittext = 0x7f060018;
    public static final int abc_tint_seek_thumb = 0x7f060019;
    public static final int abc_tint_spinner = 0x7f06001a;
    public static final int abc_tint_switch_track = 0x7f06001b;
    /**
     * accent_ names follow the whole abc_ group because the second letters are compared first, and
     * 'c' sorts after 'b'. The value climbs straight on from 0x7f06001b to 0x7f06001c with no gap.
     */
    public static final int accent_material_dark = 0x7f06001c;
    public static final int accent_material_light = 0x7f06001d;
    public static final int alice_white = 0x7f06001e;
    public static final int androidx_core_ripple_material_light = 0x7f06001f;
    public static final int androidx_core_secondary_text_default_material_light = 0x7f060020;
    public static final int background_floating_material_dark = 0x7f060021;
    public static final int background_floating_material_light = 0x7f060022;
    public static final int background_light_dark = 0x7f060023;
    public static final int background_material_dark = 0x7f060024;
    public static final int background_material_light = 0x7f060025;
    /**
     * black is a prefix of black_00, so it sorts first. A shorter string that matches the start of
     * a longer one always precedes it in this list.
     */
    public static final int black = 0x7f060026;
    public static final int black_00 = 0x7f060027;
    public static final int black_04 = 0x7f060028;
    public static final int black_08 = 0x7f060029;
    public static final int black_10 = 0x7f06002a;
    public static final int black_12 = 0x7f06002b;
    public static final int black_15 = 0x7f06002c;
    public static final int black_16 = 0x7f06002d;
    /**
     * black_2 sits between black_16 and black_20 because the order compares text, not numbers. '1'
     * sorts below '2', so black_16 comes first, and black_2 is a prefix of black_20, so it
     * precedes that name. Its index is 0x2e, or 46.
     */
    public static final int black_2 = 0x7f06002e;
    public static final int black_20 = 0x7f06002f;
    public static final int black_25 = 0x7f060030;
    public static final int black_30 = 0x7f060031;
    public static final int black_35 = 0x7f060032;
    public static final int black_40 = 0x7f060033;
    public static final int black_50 = 0x7f060034;
    /**
     * By the same text order, black_6 falls after black_50 and before black_60, and black_8
     * further down falls between black_70 and black_80.
     */
    public static final int black_6 = 0x7f060035;
    public static final int black_60 = 0x7f060036;
    public static final int black_70 = 0x7f060037;
    public static final int black_8 = 0x7f060038;
    public static final int black_80 = 0x7f060039;
    public static final int black_90 = 0x7f06003a;
    /**
     * The letters in blue_aeceff are only part of a name and are not read as a number anywhere
     * here. It sorts after black_90 because "blu" is greater than "bla" at the third character.
     */
    public static final int blue_aeceff = 0x7f06003b;
    public static final int bright_foreground_disabled_material_dark = 0x7f06003c;
    public static final int bright_foreground_disabled_material_light = 0x7f06003d;
    public static final int bright_foreground_inverse_material_dark = 0x7f06003e;
    public static final int bright_foreground_inverse_material_light = 0x7f06003f;
    public static final int bright_foreground_material_dark = 0x7f060040;
    public static final int bright_foreground_material_light = 0x7f060041;
    public static final int button_material_dark = 0x7f060042;
    public static final int button_material_light = 0x7f060043;
    public static final int button_text_color = 0x7f060044;
    public static final int cardview_dark_background = 0x7f060045;
    public static final int cardview_light_background = 0x7f060046;
    public static final int cardview_shadow_end_color = 0x7f060047;
    public static final int cardview_shadow_start_color = 0x7f060048;
    public static final int checkbox_themeable_attribute_color = 0x7f060049;
    /**
     * colorAccent follows checkbox_themeable_attribute_color because 'o' is greater than 'h' at
     * the second character. The mixed-case color names stay in character-code order among
     * themselves.
     */
    public static final int colorAccent = 0x7f06004a;
    public static final int colorControlActivated = 0x7f06004b;
    public static final int colorPrimaryDark = 0x7f06004c;
    public static final int colorSplashBackground = 0x7f06004d;
    public static final int colorToolbarText = 0x7f06004e;
    /**
     * colorTransparent precedes color_f1cf8d because uppercase 'T' (0x54) is below underscore '_'
     * (0x5f) at the sixth character.
     */
    public static final int colorTransparent = 0x7f06004f;
    public static final int color_f1cf8d = 0x7f060050;
    /**
     * The common_ names come after color_f1cf8d because 'l' is below 'm' at the third character.
     * Within the group, the _dark names precede the _light names and the plain name precedes its
     * suffixed forms, as the prefix rule requires.
     */
    public static final int common_divider_color = 0x7f060051;
    public static final int common_google_signin_btn_text_dark = 0x7f060052;
    public static final int common_google_signin_btn_text_dark_default = 0x7f060053;
    public static final int common_google_signin_btn_text_dark_disabled = 0x7f060054;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f060055;
    public static final int common_google_signin_btn_text_dark_pressed = 0x7f060056;
    public static final int common_google_signin_btn_text_light = 0x7f060057;
    public static final int common_google_signin_btn_text_light_default = 0x7f060058;
    public static final int common_google_signin_btn_text_light_disabled = 0x7f060059;
    public static final int common_google_signin_btn_text_light_focused = 0x7f06005a;
    public static final int common_google_signin_btn_text_light_pressed = 0x7f06005b;
    public static final int common_google_signin_btn_tint = 0x7f06005c;
    public static final int course_intro_plus_text = 0x7f06005d;
    public static final int dark_brown_purple = 0x7f06005e;
    public static final int dark_brown_purple_20 = 0x7f06005f;
    public static final int dark_brown_purple_40 = 0x7f060060;
    /**
     * dark_purple follows all dark_brown_purple names ('b' < 'p'), and data_center_green follows
     * it because 'r' < 't' at the third character. Then dayflow_ comes next because 'y' > 't'.
     */
    public static final int dark_purple = 0x7f060061;
    public static final int data_center_green = 0x7f060062;
    public static final int dayflow_group_bg_color = 0x7f060063;
    public static final int dayflow_summary_active_color = 0x7f060064;
    public static final int dayflow_summary_highlight_color = 0x7f060065;
    public static final int dayflow_summary_inactive_color = 0x7f060066;
    public static final int dayflow_summary_inactive_text_color = 0x7f060067;
    public static final int dayflow_summary_month_color = 0x7f060068;
    public static final int dayflow_summary_week_color = 0x7f060069;
    public static final int dayflow_summary_year_color = 0x7f06006a;
    /**
     * defaultDivisionLine comes after the dayflow_ group ('e' > 'a') and before the design_ group
     * ('f' < 's' at the fourth character). Its inner capital letters only matter when comparing
     * against other default names.
     */
    public static final int defaultDivisionLine = 0x7f06006b;
    public static final int defaultHintText = 0x7f06006c;
    public static final int defaultLinkText = 0x7f06006d;
    public static final int defaultMainText = 0x7f06006e;
    public static final int design_bottom_navigation_shadow_color = 0x7f06006f;
    public static final int design_box_stroke_color = 0x7f060070;
    public static final int design_dark_default_color_background = 0x7f060071;
    public static final int design_dark_default_color_error = 0x7f060072;
    public static final int design_dark_default_color_on_background = 0x7f060073;
    public static final int design_dark_default_color_on_error = 0x7f060074;
    public static final int design_dark_default_color_on_primary = 0x7f060075;
    public static final int design_dark_default_color_on_secondary = 0x7f060076;
    public static final int design_dark_default_color_on_surface = 0x7f060077;
    public static final int design_dark_default_color_primary = 0x7f060078;
    public static final int design_dark_default_color_primary_dark = 0x7f060079;
    public static final int design_dark_default_color_primary_variant = 0x7f06007a;
    public static final int design_dark_default_color_secondary = 0x7f06007b;
    public static final int design_dark_default_color_secondary_variant = 0x7f06007c;
    public static final int design_dark_default_color_surface = 0x7f06007d;
    /**
     * The design_default_ names follow all design_dark_ names because "def" is greater than "dar"
     * at the second letter after the prefix.
     */
    public static final int design_default_color_background = 0x7f06007e;
    public static final int design_default_color_error = 0x7f06007f;
    public static final int design_default_color_on_background = 0x7f060080;
    public static final int design_default_color_on_error = 0x7f060081;
    public static final int design_default_color_on_primary = 0x7f060082;
    public static final int design_default_color_on_secondary = 0x7f060083;
    public static final int design_default_color_on_surface = 0x7f060084;
    public static final int design_default_color_primary = 0x7f060085;
    public static final int design_default_color_primary_dark = 0x7f060086;
    public static final int design_default_color_primary_variant = 0x7f060087;
    public static final int design_default_color_secondary = 0x7f060088;
    public static final int design_default_color_secondary_variant = 0x7f060089;
    public static final int design_default_color_surface = 0x7f06008a;
    public static final int design_error = 0x7f06008b;
    public static final int design_fab_shadow_end_color = 0x7f06008c;
    public static final int design_fab_shadow_mid_color = 0x7f06008d;
    public static final int design_fab_shadow_start_color = 0x7f06008e;
    public static final int design_fab_stroke_end_inner_color = 0x7f06008f;
    public static final int design_fab_stroke_end_outer_color = 0x7f060090;
    public static final int design_fab_stroke_top_inner_color = 0x7f060091;
    public static final int design_fab_stroke_top_outer_color = 0x7f060092;
    public static final int design_icon_tint = 0x7f060093;
    public static final int design_snackbar_background_color = 0x7f060094;
    public static final int dim_foreground_disabled_material_dark = 0x7f060095;
    public static final int dim_foreground_disabled_material_light = 0x7f060096;
    public static final int dim_foreground_material_dark = 0x7f060097;
    public static final int dim_foreground_material_light = 0x7f060098;
    /**
     * empty_keep_text2_dark precedes empty_keep_text_dark because the digit '2' (0x32) sorts below
     * '_' (0x5f).
     */
    public static final int empty_keep_text2_dark = 0x7f060099;
    public static final int empty_keep_text2_light = 0x7f06009a;
    public static final int empty_keep_text_dark = 0x7f06009b;
    public static final int empty_keep_text_light = 0x7f06009c;
    public static final int error_color_material_dark = 0x7f06009d;
    public static final int error_color_material_light = 0x7f06009e;
    /**
     * The exo_ names follow error_ ('x' > 'r'), and fa_bg follows them because 'f' > 'e'. The run
     * of values stays contiguous: exo_edit_mode_background_color at 0x7f06009f is followed
     * directly by 0x7f0600a0.
     */
    public static final int exo_edit_mode_background_color = 0x7f06009f;
    public static final int exo_error_message_background_color = 0x7f0600a0;
    public static final int fa_bg = 0x7f0600a1;
    public static final int foreground_material_dark = 0x7f0600a2;
    public static final int foreground_material_light = 0x7f0600a3;
    /**
     * In the gray_ group, a bare name always precedes its suffixed forms: gray_22 at 0x7f0600a4
     * comes before gray_22_50 at 0x7f0600a5.
     */
    public static final int gray_22 = 0x7f0600a4;
    public static final int gray_22_50 = 0x7f0600a5;
    public static final int gray_22_70 = 0x7f0600a6;
    public static final int gray_22_98 = 0x7f0600a7;
    public static final int gray_33 = 0x7f0600a8;
    public static final int gray_33_10 = 0x7f0600a9;
    public static final int gray_33_20 = 0x7f0600aa;
    public static final int gray_33_30 = 0x7f0600ab;
    public static final int gray_33_40 = 0x7f0600ac;
    public static final int gray_33_50 = 0x7f0600ad;
    public static final int gray_33_60 = 0x7f0600ae;
    public static final int gray_33_70 = 0x7f0600af;
    public static final int gray_33_80 = 0x7f0600b0;
    public static final int gray_33_90 = 0x7f0600b1;
    /**
     * gray_33_FF comes after gray_33_90 because the digit '9' (0x39) sorts below uppercase 'F'
     * (0x46). gray_66 follows because '3' < '6' at the first differing character.
     */
    public static final int gray_33_FF = 0x7f0600b2;
    public static final int gray_66 = 0x7f0600b3;
    public static final int gray_66_50 = 0x7f0600b4;
    public static final int gray_97 = 0x7f0600b5;
    public static final int gray_99 = 0x7f0600b6;
    public static final int gray_99_50 = 0x7f0600b7;
    public static final int gray_aa = 0x7f0600b8;
    public static final int gray_cc = 0x7f0600b9;
    /**
     * gray_d8_0 follows gray_d8 by the prefix rule, and gray_dd follows both because 'd' > '8' at
     * the seventh character.
     */
    public static final int gray_d8 = 0x7f0600ba;
    public static final int gray_d8_0 = 0x7f0600bb;
    public static final int gray_dd = 0x7f0600bc;
    public static final int gray_ea = 0x7f0600bd;
    public static final int gray_ec = 0x7f0600be;
    public static final int gray_ee = 0x7f0600bf;
    public static final int gray_ee_10 = 0x7f0600c0;
    public static final int gray_ee_20 = 0x7f0600c1;
    public static final int gray_ee_40 = 0x7f0600c2;
    public static final int gray_ee_80 = 0x7f0600c3;
    public static final int gray_ef = 0x7f0600c4;
    public static final int gray_f4 = 0x7f0600c5;
    public static final int gray_fa = 0x7f0600c6;
    /**
     * gray_purple comes after every other gray_ name because 'p' sorts above all the digits and
     * the letters a to f used in the names before it.
     */
    public static final int gray_purple = 0x7f0600c7;
    public static final int green = 0x7f0600c8;
    public static final int green_10 = 0x7f0600c9;
    public static final int green_50 = 0x7f0600ca;
    public static final int green_90 = 0x7f0600cb;
    public static final int hashtag_blue = 0x7f0600cc;
    /**
     * The six heart_rate_phase_level_ names sort by their final digit, 0 to 5, so their values run
     * in the same order, from 0x7f0600cd to 0x7f0600d2.
     */
    public static final int heart_rate_phase_level_0 = 0x7f0600cd;
    public static final int heart_rate_phase_level_1 = 0x7f0600ce;
    public static final int heart_rate_phase_level_2 = 0x7f0600cf;
    public static final int heart_rate_phase_level_3 = 0x7f0600d0;
    public static final int heart_rate_phase_level_4 = 0x7f0600d1;
    public static final int heart_rate_phase_level_5 = 0x7f0600d2;
    public static final int heart_rate_remind_text = 0x7f0600d3;
    public static final int highlighted_text_material_dark = 0x7f0600d4;
    public static final int highlighted_text_material_light = 0x7f0600d5;
    public static final int indigo_purple = 0x7f0600d6;
    public static final int iron_color = 0x7f0600d7;
    /**
     * The keepLabel and keepRedDot names come before keep_loading_ and keep_progress_ because
     * uppercase 'L' and 'R' are below '_' (0x5f) at the fifth character.
     */
    public static final int keepLabelColorIgnore = 0x7f0600d8;
    public static final int keepLabelColorLight = 0x7f0600d9;
    public static final int keepLabelColorPrimary = 0x7f0600da;
    public static final int keepLabelTextColorPrimary = 0x7f0600db;
    public static final int keepRedDotBgColor = 0x7f0600dc;
    public static final int keepRedDotColor = 0x7f0600dd;
    public static final int keep_loading_default_disable = 0x7f0600de;
    public static final int keep_loading_default_normal = 0x7f0600df;
    public static final int keep_loading_default_press = 0x7f0600e0;
    public static final int keep_loading_default_text = 0x7f0600e1;
    public static final int keep_loading_purple_disable = 0x7f0600e2;
    public static final int keep_loading_purple_press = 0x7f0600e3;
    public static final int keep_progress_background = 0x7f0600e4;
    public static final int keep_progress_foreground = 0x7f0600e5;
    /**
     * The lb_ group spans 0x7f0600e6 to 0x7f06011a. That is 0x11a minus 0xe6 = 52 steps, so it
     * holds 53 fields, one per line through lb_view_dim_mask_color.
     */
    public static final int lb_action_text_color = 0x7f0600e6;
    public static final int lb_background_protection = 0x7f0600e7;
    public static final int lb_basic_card_bg_color = 0x7f0600e8;
    public static final int lb_basic_card_content_text_color = 0x7f0600e9;
    public static final int lb_basic_card_info_bg_color = 0x7f0600ea;
    public static final int lb_basic_card_title_text_color = 0x7f0600eb;
    public static final int lb_browse_header_color = 0x7f0600ec;
    public static final int lb_browse_header_description_color = 0x7f0600ed;
    public static final int lb_browse_title_color = 0x7f0600ee;
    public static final int lb_control_button_color = 0x7f0600ef;
    public static final int lb_control_button_text = 0x7f0600f0;
    public static final int lb_default_brand_color = 0x7f0600f1;
    public static final int lb_default_brand_color_dark = 0x7f0600f2;
    public static final int lb_default_search_color = 0x7f0600f3;
    public static final int lb_default_search_icon_color = 0x7f0600f4;
    public static final int lb_details_description_body_color = 0x7f0600f5;
    public static final int lb_details_description_color = 0x7f0600f6;
    public static final int lb_details_overview_bg_color = 0x7f0600f7;
    public static final int lb_error_background_color_opaque = 0x7f0600f8;
    public static final int lb_error_background_color_translucent = 0x7f0600f9;
    public static final int lb_error_message = 0x7f0600fa;
    public static final int lb_grey = 0x7f0600fb;
    /**
     * lb_guidedactions_background is a prefix of lb_guidedactions_background_dark, so it takes the
     * lower value, 0x7f0600fc against 0x7f0600fd.
     */
    public static final int lb_guidedactions_background = 0x7f0600fc;
    public static final int lb_guidedactions_background_dark = 0x7f0600fd;
    public static final int lb_guidedactions_item_unselected_text_color = 0x7f0600fe;
    public static final int lb_list_item_unselected_text_color = 0x7f0600ff;
    public static final int lb_media_background_color = 0x7f060100;
    public static final int lb_page_indicator_arrow_background = 0x7f060101;
    public static final int lb_page_indicator_arrow_shadow = 0x7f060102;
    public static final int lb_page_indicator_dot = 0x7f060103;
    public static final int lb_playback_background_progress_color = 0x7f060104;
    public static final int lb_playback_controls_background_dark = 0x7f060105;
    public static final int lb_playback_controls_background_light = 0x7f060106;
    public static final int lb_playback_controls_time_text_color = 0x7f060107;
    public static final int lb_playback_icon_highlight_no_theme = 0x7f060108;
    public static final int lb_playback_media_row_highlight_color = 0x7f060109;
    public static final int lb_playback_media_row_separator_highlight_color = 0x7f06010a;
    public static final int lb_playback_now_playing_bar_color = 0x7f06010b;
    public static final int lb_playback_progress_color_no_theme = 0x7f06010c;
    public static final int lb_playback_progress_secondary_color_no_theme = 0x7f06010d;
    public static final int lb_playback_secondary_progress_color = 0x7f06010e;
    public static final int lb_preference_item_category_text_color = 0x7f06010f;
    public static final int lb_search_bar_hint = 0x7f060110;
    public static final int lb_search_bar_hint_speech_mode = 0x7f060111;
    public static final int lb_search_bar_text = 0x7f060112;
    public static final int lb_search_bar_text_speech_mode = 0x7f060113;
    public static final int lb_search_plate_hint_text_color = 0x7f060114;
    /**
     * The four lb_speech_orb_not_recording names precede lb_speech_orb_recording because 'n' is
     * below 'r'. Among them, the bare name comes first, then _icon, then _pulsed.
     */
    public static final int lb_speech_orb_not_recording = 0x7f060115;
    public static final int lb_speech_orb_not_recording_icon = 0x7f060116;
    public static final int lb_speech_orb_not_recording_pulsed = 0x7f060117;
    public static final int lb_speech_orb_recording = 0x7f060118;
    public static final int lb_tv_white = 0x7f060119;
    public static final int lb_view_dim_mask_color = 0x7f06011a;
    /**
     * letter_index_view_bg follows the whole lb_ group because 'b' < 'e' at the second character,
     * and light_ follows it because 'e' < 'i'.
     */
    public static final int letter_index_view_bg = 0x7f06011b;
    public static final int light_blue = 0x7f06011c;
    public static final int light_green = 0x7f06011d;
    public static final int light_green_00 = 0x7f06011e;
    public static final int light_green_10 = 0x7f06011f;
    public static final int light_green_20 = 0x7f060120;
    public static final int light_green_30 = 0x7f060121;
    public static final int light_green_40 = 0x7f060122;
    public static final int light_green_50 = 0x7f060123;
    public static final int light_green_70 = 0x7f060124;
    public static final int light_green_80 = 0x7f060125;
    public static final int light_green_90 = 0x7f060126;
    /**
     * light_green_9DEDC6 comes after light_green_90 because '0' (0x30) is below 'D' (0x44) at the
     * second character after the last underscore.
     */
    public static final int light_green_9DEDC6 = 0x7f060127;
    public static final int light_pink = 0x7f060128;
    public static final int light_purple = 0x7f060129;
    public static final int line_white = 0x7f06012a;
    public static final int line_white_90 = 0x7f06012b;
    public static final int main_green_color = 0x7f06012c;
    public static final int manhattan = 0x7f06012d;
    public static final int material_blue_grey_800 = 0x7f06012e;
    public static final int material_blue_grey_900 = 0x7f06012f;
    public static final int material_blue_grey_950 = 0x7f060130;
    public static final int material_deep_teal_200 = 0x7f060131;
    public static final int material_deep_teal_500 = 0x7f060132;
    /**
     * The material_grey_ names are sorted as text: 100, 300, 50, 600, 800, 850, 900. So 50 lands
     * between 300 and 600 with value 0x7f060135, because '5' falls between '3' and '6'.
     */
    public static final int material_grey_100 = 0x7f060133;
    public static final int material_grey_300 = 0x7f060134;
    public static final int material_grey_50 = 0x7f060135;
    public static final int material_grey_600 = 0x7f060136;
    public static final int material_grey_800 = 0x7f060137;
    public static final int material_grey_850 = 0x7f060138;
    public static final int material_grey_900 = 0x7f060139;
    /**
     * The material_on_ names follow every material_grey_ name because 'o' > 'g'. Within them,
     * background, primary and surface keep alphabetical order.
     */
    public static final int material_on_background_disabled = 0x7f06013a;
    public static final int material_on_background_emphasis_high_type = 0x7f06013b;
    public static final int material_on_background_emphasis_medium = 0x7f06013c;
    public static final int material_on_primary_disabled = 0x7f06013d;
    public static final int material_on_primary_emphasis_high_type = 0x7f06013e;
    public static final int material_on_primary_emphasis_medium = 0x7f06013f;
    public static final int material_on_surface_disabled = 0x7f060140;
    public static final int material_on_surface_emphasis_high_type = 0x7f060141;
    public static final int material_on_surface_emphasis_medium = 0x7f060142;
    public static final int member_bg = 0x7f060143;
    /**
     * The mtrl_ group runs from 0x7f060144 to 0x7f060177. That is 0x33 = 51 steps, so it holds 52
     * fields, and nine_gray takes the next value, 0x7f060178.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 0x7f060144;
    public static final int mtrl_bottom_nav_colored_ripple_color = 0x7f060145;
    public static final int mtrl_bottom_nav_item_tint = 0x7f060146;
    public static final int mtrl_bottom_nav_ripple_color = 0x7f060147;
    public static final int mtrl_btn_bg_color_selector = 0x7f060148;
    public static final int mtrl_btn_ripple_color = 0x7f060149;
    public static final int mtrl_btn_stroke_color_selector = 0x7f06014a;
    public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f06014b;
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f06014c;
    public static final int mtrl_btn_text_color_disabled = 0x7f06014d;
    public static final int mtrl_btn_text_color_selector = 0x7f06014e;
    public static final int mtrl_btn_transparent_bg_color = 0x7f06014f;
    public static final int mtrl_calendar_item_stroke_color = 0x7f060150;
    public static final int mtrl_calendar_selected_range = 0x7f060151;
    public static final int mtrl_card_view_foreground = 0x7f060152;
    public static final int mtrl_card_view_ripple = 0x7f060153;
    public static final int mtrl_chip_background_color = 0x7f060154;
    public static final int mtrl_chip_close_icon_tint = 0x7f060155;
    public static final int mtrl_chip_ripple_color = 0x7f060156;
    public static final int mtrl_chip_surface_color = 0x7f060157;
    public static final int mtrl_chip_text_color = 0x7f060158;
    public static final int mtrl_choice_chip_background_color = 0x7f060159;
    public static final int mtrl_choice_chip_ripple_color = 0x7f06015a;
    public static final int mtrl_choice_chip_text_color = 0x7f06015b;
    public static final int mtrl_error = 0x7f06015c;
    public static final int mtrl_extended_fab_bg_color_selector = 0x7f06015d;
    public static final int mtrl_extended_fab_ripple_color = 0x7f06015e;
    public static final int mtrl_extended_fab_text_color_selector = 0x7f06015f;
    public static final int mtrl_fab_ripple_color = 0x7f060160;
    public static final int mtrl_filled_background_color = 0x7f060161;
    public static final int mtrl_filled_icon_tint = 0x7f060162;
    public static final int mtrl_filled_stroke_color = 0x7f060163;
    public static final int mtrl_indicator_text_color = 0x7f060164;
    public static final int mtrl_navigation_item_background_color = 0x7f060165;
    public static final int mtrl_navigation_item_icon_tint = 0x7f060166;
    public static final int mtrl_navigation_item_text_color = 0x7f060167;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f060168;
    public static final int mtrl_outlined_icon_tint = 0x7f060169;
    public static final int mtrl_outlined_stroke_color = 0x7f06016a;
    public static final int mtrl_popupmenu_overlay_color = 0x7f06016b;
    public static final int mtrl_scrim_color = 0x7f06016c;
    public static final int mtrl_tabs_colored_ripple_color = 0x7f06016d;
    public static final int mtrl_tabs_icon_color_selector = 0x7f06016e;
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f06016f;
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060170;
    public static final int mtrl_tabs_ripple_color = 0x7f060171;
    public static final int mtrl_text_btn_text_color_selector = 0x7f060172;
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f060173;
    public static final int mtrl_textinput_disabled_color = 0x7f060174;
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060175;
    public static final int mtrl_textinput_focused_box_stroke_color = 0x7f060176;
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f060177;
    public static final int nine_gray = 0x7f060178;
    public static final int notification_action_color_filter = 0x7f060179;
    public static final int notification_icon_bg_color = 0x7f06017a;
    public static final int notification_material_background_media_default_color = 0x7f06017b;
    public static final int olive_yellow = 0x7f06017c;
    public static final int pink = 0x7f06017d;
    /**
     * The primary_dark_ names come before primary_material_ and primary_text_ because 'd' < 'm' <
     * 't' at the eighth character.
     */
    public static final int primary_dark_material_dark = 0x7f06017e;
    public static final int primary_dark_material_light = 0x7f06017f;
    public static final int primary_material_dark = 0x7f060180;
    public static final int primary_material_light = 0x7f060181;
    public static final int primary_text_default_material_dark = 0x7f060182;
    public static final int primary_text_default_material_light = 0x7f060183;
    public static final int primary_text_disabled_material_dark = 0x7f060184;
    public static final int primary_text_disabled_material_light = 0x7f060185;
    /**
     * purple heads its own group by the prefix rule. The suffixed forms follow in text order,
     * ending with purple_96 after purple_90 because '6' > '0'.
     */
    public static final int purple = 0x7f060186;
    public static final int purple_10 = 0x7f060187;
    public static final int purple_30 = 0x7f060188;
    public static final int purple_40 = 0x7f060189;
    public static final int purple_50 = 0x7f06018a;
    public static final int purple_60 = 0x7f06018b;
    public static final int purple_70 = 0x7f06018c;
    public static final int purple_80 = 0x7f06018d;
    public static final int purple_90 = 0x7f06018e;
    public static final int purple_96 = 0x7f06018f;
    public static final int red = 0x7f060190;
    public static final int ripple_material_dark = 0x7f060191;
    public static final int ripple_material_light = 0x7f060192;
    public static final int sea_green = 0x7f060193;
    public static final int secondary_text_default_material_dark = 0x7f060194;
    public static final int secondary_text_default_material_light = 0x7f060195;
    public static final int secondary_text_disabled_material_dark = 0x7f060196;
    public static final int secondary_text_disabled_material_light = 0x7f060197;
    /**
     * selector_nps_point_fg falls between secondary_ and setting_ because "sel" is greater than
     * "sec" and less than "set" at the third character.
     */
    public static final int selector_nps_point_fg = 0x7f060198;
    public static final int setting_switch_thumb_off = 0x7f060199;
    public static final int setting_switch_thumb_on = 0x7f06019a;
    public static final int setting_switch_track_off = 0x7f06019b;
    public static final int setting_switch_track_on = 0x7f06019c;
    public static final int slate_blue = 0x7f06019d;
    public static final int snow_white = 0x7f06019e;
    /**
     * su_personal_record_sport_color_15 sits between snow_white and switch_blue because the second
     * letters 'n', 'u' and 'w' rise in that order. The digits at the end play no part in its
     * position.
     */
    public static final int su_personal_record_sport_color_15 = 0x7f06019f;
    public static final int switch_blue = 0x7f0601a0;
    public static final int switch_thumb_disabled_material_dark = 0x7f0601a1;
    public static final int switch_thumb_disabled_material_light = 0x7f0601a2;
    public static final int switch_thumb_material_dark = 0x7f0601a3;
    public static final int switch_thumb_material_light = 0x7f0601a4;
    public static final int switch_thumb_normal_material_dark = 0x7f0601a5;
    public static final int switch_thumb_normal_material_light = 0x7f0601a6;
    /**
     * tc_, test_, text_ and three_ follow in that order because 'c' < 'e' < 'h' at the second
     * character, and "tes" < "tex" at the third.
     */
    public static final int tc_course_intro_highlight = 0x7f0601a7;
    public static final int test_mtrl_calendar_day = 0x7f0601a8;
    public static final int test_mtrl_calendar_day_selected = 0x7f0601a9;
    public static final int text_btn_add_rest = 0x7f0601aa;
    public static final int text_course_intro = 0x7f0601ab;
    public static final int three_black = 0x7f0601ac;
    public static final int tooltip_background_dark = 0x7f0601ad;
    public static final int tooltip_background_light = 0x7f0601ae;
    /**
     * train_total_timer precedes training_feedback_option_color because '_' (0x5f) is below 'i'
     * (0x69) at the sixth character. transparent follows both because 'i' < 's' at the fifth.
     */
    public static final int train_total_timer = 0x7f0601af;
    public static final int training_feedback_option_color = 0x7f0601b0;
    public static final int transparent = 0x7f0601b1;
    /**
     * The tv_ group spans 0x7f0601b2 to 0x7f0601e3. That is 0x31 = 49 steps, so it holds 50
     * fields, each one above the previous.
     */
    public static final int tv_black_10 = 0x7f0601b2;
    public static final int tv_black_80 = 0x7f0601b3;
    public static final int tv_blue = 0x7f0601b4;
    /**
     * The tv_color_ names sort by the characters after the prefix as text, so 7876cf comes first
     * ('7' is below 'd' and 'f'). Here too, each bare name precedes its _50 form.
     */
    public static final int tv_color_7876cf = 0x7f0601b5;
    public static final int tv_color_dcaf74 = 0x7f0601b6;
    public static final int tv_color_dcaf74_50 = 0x7f0601b7;
    public static final int tv_color_f0ce83 = 0x7f0601b8;
    public static final int tv_color_f3f0f5_10 = 0x7f0601b9;
    public static final int tv_color_f7d297 = 0x7f0601ba;
    public static final int tv_color_f7d297_50 = 0x7f0601bb;
    public static final int tv_color_fde2c0 = 0x7f0601bc;
    /**
     * tv_cover precedes tv_cover_30 by the prefix rule, and tv_dark_ follows both because 'd' >
     * 'c'.
     */
    public static final int tv_cover = 0x7f0601bd;
    public static final int tv_cover_30 = 0x7f0601be;
    public static final int tv_dark_brown_purple = 0x7f0601bf;
    public static final int tv_dark_brown_purple_20 = 0x7f0601c0;
    public static final int tv_dark_brown_purple_60 = 0x7f0601c1;
    public static final int tv_dark_brown_purple_80 = 0x7f0601c2;
    public static final int tv_dark_brown_purple_90 = 0x7f0601c3;
    public static final int tv_gray_ee = 0x7f0601c4;
    public static final int tv_gray_ee_30 = 0x7f0601c5;
    public static final int tv_gray_ee_40 = 0x7f0601c6;
    public static final int tv_gray_ee_60 = 0x7f0601c7;
    public static final int tv_gray_ee_80 = 0x7f0601c8;
    public static final int tv_light_brown_purple = 0x7f0601c9;
    public static final int tv_light_green = 0x7f0601ca;
    public static final int tv_light_green_05 = 0x7f0601cb;
    public static final int tv_light_green_50 = 0x7f0601cc;
    /**
     * tv_multi_stoke_ names keep their spelling as given. They sit between tv_light_ and tv_prime_
     * because 'l' < 'm' < 'p'.
     */
    public static final int tv_multi_stoke_calorie = 0x7f0601cd;
    public static final int tv_multi_stoke_heart_rate = 0x7f0601ce;
    public static final int tv_prime_gold = 0x7f0601cf;
    public static final int tv_prime_gold_50 = 0x7f0601d0;
    public static final int tv_purple = 0x7f0601d1;
    public static final int tv_purple_cover = 0x7f0601d2;
    public static final int tv_purple_cover_00 = 0x7f0601d3;
    public static final int tv_red_point_red = 0x7f0601d4;
    public static final int tv_text_background = 0x7f0601d5;
    public static final int tv_text_color = 0x7f0601d6;
    public static final int tv_text_color_shadow = 0x7f0601d7;
    /**
     * The tv_text_selector_ names sort with button before button_prime before button_prime_unabled
     * by the prefix rule. tv_text_selector_prime_button comes later because 'p' > 'l' and 'c' at
     * the same position.
     */
    public static final int tv_text_selector_button = 0x7f0601d8;
    public static final int tv_text_selector_button_prime = 0x7f0601d9;
    public static final int tv_text_selector_button_prime_unabled = 0x7f0601da;
    public static final int tv_text_selector_content = 0x7f0601db;
    public static final int tv_text_selector_label = 0x7f0601dc;
    public static final int tv_text_selector_prime_button = 0x7f0601dd;
    public static final int tv_warning_yellow = 0x7f0601de;
    /**
     * tv_white is a prefix of its suffixed forms, so it comes first. After it, 0, 40, 5 and 90
     * sort as text, which places tv_white_5 between tv_white_40 and tv_white_90.
     */
    public static final int tv_white = 0x7f0601df;
    public static final int tv_white_0 = 0x7f0601e0;
    public static final int tv_white_40 = 0x7f0601e1;
    public static final int tv_white_5 = 0x7f0601e2;
    public static final int tv_white_90 = 0x7f0601e3;
    /**
     * The three ui_framework__ names follow every tv_ name because 'u' > 't'. The doubled
     * underscore is part of each name and sorts like any other '_'.
     */
    public static final int ui_framework__tab_background_color = 0x7f0601e4;
    public static final int ui_framework__tab_line_color = 0x7f0601e5;
    public static final int ui_framework__transparent = 0x7f0601e6;
    /**
     * w1 to w5 come before white because the digits '1' to '5' are below 'h' at the second
     * character. Their values run from 0x7f0601e7 to 0x7f0601eb.
     */
    public static final int w1 = 0x7f0601e7;
    public static final int w2 = 0x7f0601e8;
    public static final int w3 = 0x7f0601e9;
    public static final int w4 = 0x7f0601ea;
    public static final int w5 = 0x7f0601eb;
    public static final int white = 0x7f0601ec;
    public static final int white_00 = 0x7f0601ed;
    public static final int white_10 = 0x7f0601ee;
    public static final int white_20 = 0x7f0601ef;
    public static final int white_30 = 0x7f0601f0;
    public static final int white_40 = 0x7f0601f1;
    public static final int white_50 = 0x7f0601f2;
    /**
     * white_6 falls between white_50 and white_60 by the text order already seen with black_6.
     */
    public static final int white_6 = 0x7f0601f3;
    public static final int white_60 = 0x7f0601f4;
    public static final int white_70 = 0x7f0601f5;
    public static final int white_80 = 0x7f0601f6;
    public static final int white_90 = 0x7f0601f7;
    /**
     * Last entry, index 0x1f8 = 504, so the run holds 505 values. That is 2131100152 in decimal.
     * white_pressed sorts after white_90 because 'p' is above '9'.
     */
    public static final int white_pressed = 0x7f0601f8;

    /**
     * The private constructor, together with the final class, blocks any instance and any
     * subclass, so code can only reach the static fields. Nothing in the class calls it.
     */
    private R$color() {
    }
}
