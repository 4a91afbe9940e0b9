/*
 * Assigns each named color entry a fixed int value, held as public static final fields of a class
 * that cannot be instantiated, so code can refer to a color by field name rather than by raw
 * number. Values rise with the order of the fields, which follows character-code sorting of the
 * names, but the sequence has gaps. Most fields carry their value in the declaration and are
 * compile-time constants. The rest are blank finals whose values are set once in the static
 * initializer at the end, when the class is first initialized.
 */
package com.gartetro.keep.commonui;

/**
 * Final with a private constructor, so it has neither instances nor subclasses; every field is a
 * static int read through the class name.
 */
public final class R$color {
    /**
     * Values start at 2131099648 and go up by one across consecutive entries: ColorButtonDisable,
     * ColorButtonPressed and ColorButtonRelease take 2131099648, 2131099649 and 2131099650. These
     * three come before the lowercase names because uppercase letters have lower character codes
     * than lowercase ones.
     */
    public static final int ColorButtonDisable = 2131099648;
    public static final int ColorButtonPressed = 2131099649;
    public static final int ColorButtonRelease = 2131099650;
    public static final int abc_background_cache_hint_selector_material_dark = 2131099651;
    public static final int abc_background_cache_hint_selector_material_light = 2131099652;
    public static final int abc_btn_colored_borderless_text_material = 2131099653;
    public static final int abc_btn_colored_text_material = 2131099654;
    public static final int abc_color_highlight_material = 2131099655;
    public static final int abc_decor_view_status_guard = 2131099656;
    public static final int abc_decor_view_status_guard_light = 2131099657;
    public static final int abc_hint_foreground_material_dark = 2131099658;
    public static final int abc_hint_foreground_material_light = 2131099659;
    public static final int abc_primary_text_disable_only_material_dark = 2131099660;
    public static final int abc_primary_text_disable_only_material_light = 2131099661;
    public static final int abc_primary_text_material_dark = 2131099662;
    public static final int abc_primary_text_material_light = 2131099663;
    public static final int abc_search_url_text = 2131099664;
    public static final int abc_search_url_text_normal = 2131099665;
    public static final int abc_search_url_text_pressed = 2131099666;
    public static final int abc_search_url_text_selected = 2131099667;
    public static final int abc_secondary_text_material_dark = 2131099668;
    public static final int abc_secondary_text_material_light = 2131099669;
    public static final int abc_tint_btn_checkable = 2131099670;
    public static final int abc_tint_default = 2131099671;
    public static final int abc_tint_edittext = 2131099672;
    public static final int abc_tint_seek_thumb = 2131099673;
    public static final int abc_tint_spinner = 2131099674;
    public static final int abc_tint_switch_track = 2131099675;
    public static final int accent_material_dark = 2131099676;
    public static final int accent_material_light = 2131099677;
    public static final int alice_white = 2131099678;
    public static final int androidx_core_ripple_material_light = 2131099679;
    public static final int androidx_core_secondary_text_default_material_light = 2131099680;
    public static final int background_floating_material_dark = 2131099681;
    public static final int background_floating_material_light = 2131099682;
    public static final int background_light_dark = 2131099683;
    public static final int background_material_dark = 2131099684;
    public static final int background_material_light = 2131099685;
    /**
     * Because its value is given in the declaration, this field is a compile-time constant: javac
     * copies 2131099686 into any class that reads it, and it may appear as a switch case label or
     * an annotation value. If the number here changes and those readers are not recompiled, they
     * keep the old value.
     */
    public static final int black = 2131099686;
    public static final int black_00 = 2131099687;
    public static final int black_04 = 2131099688;
    public static final int black_08 = 2131099689;
    public static final int black_10 = 2131099690;
    public static final int black_12 = 2131099691;
    public static final int black_15 = 2131099692;
    public static final int black_16 = 2131099693;
    /**
     * Names are compared character by character, not as numbers, so black_2 sorts after black_16
     * and before black_20. At the seventh character '2' beats '1', and black_2 is a prefix of
     * black_20. Its value, 2131099694, sits between theirs: 2131099693 and 2131099695.
     */
    public static final int black_2 = 2131099694;
    public static final int black_20 = 2131099695;
    public static final int black_25 = 2131099696;
    public static final int black_30 = 2131099697;
    public static final int black_35 = 2131099698;
    public static final int black_40 = 2131099699;
    public static final int black_50 = 2131099700;
    public static final int black_6 = 2131099701;
    public static final int black_60 = 2131099702;
    /**
     * Declared without a value, this is a blank final that the static initializer sets to
     * 2131099703, filling the step between black_60 at 2131099702 and black_8 at 2131099704.
     * Unlike its neighbours it is not a constant expression, so it cannot be a switch case label.
     * Each read also goes to this class at run time, which triggers class initialization if that
     * has not happened yet.
     */
    public static final int black_70;
    public static final int black_8 = 2131099704;
    public static final int black_80 = 2131099705;
    public static final int black_90 = 2131099706;
    public static final int blue_aeceff = 2131099707;
    public static final int bright_foreground_disabled_material_dark = 2131099708;
    public static final int bright_foreground_disabled_material_light = 2131099709;
    public static final int bright_foreground_inverse_material_dark = 2131099710;
    public static final int bright_foreground_inverse_material_light = 2131099711;
    public static final int bright_foreground_material_dark = 2131099712;
    public static final int bright_foreground_material_light = 2131099713;
    public static final int button_material_dark = 2131099714;
    public static final int button_material_light = 2131099715;
    public static final int button_text_color = 2131099716;
    public static final int cardview_dark_background = 2131099717;
    public static final int cardview_light_background = 2131099718;
    public static final int cardview_shadow_end_color = 2131099719;
    public static final int cardview_shadow_start_color = 2131099720;
    public static final int checkbox_themeable_attribute_color = 2131099721;
    public static final int colorAccent = 2131099722;
    public static final int colorControlActivated = 2131099723;
    public static final int colorPrimaryDark = 2131099724;
    public static final int colorSplashBackground = 2131099725;
    public static final int colorToolbarText = 2131099726;
    public static final int colorTransparent = 2131099727;
    public static final int color_f1cf8d = 2131099728;
    public static final int common_divider_color = 2131099729;
    /**
     * The sequence jumps from 2131099729 on common_divider_color to 2131099742, and the next field
     * skips 2131099743. Code must therefore not assume the values are contiguous, nor derive one
     * entry's value by adding an offset to another's.
     */
    public static final int dark_brown_purple = 2131099742;
    public static final int dark_brown_purple_40 = 2131099744;
    public static final int dark_purple = 2131099745;
    public static final int data_center_green = 2131099746;
    public static final int dayflow_group_bg_color = 2131099747;
    public static final int dayflow_summary_active_color = 2131099748;
    public static final int dayflow_summary_highlight_color = 2131099749;
    public static final int dayflow_summary_inactive_color = 2131099750;
    public static final int dayflow_summary_inactive_text_color = 2131099751;
    public static final int dayflow_summary_month_color = 2131099752;
    public static final int dayflow_summary_week_color = 2131099753;
    public static final int dayflow_summary_year_color = 2131099754;
    public static final int defaultDivisionLine = 2131099755;
    public static final int defaultHintText = 2131099756;
    public static final int defaultLinkText = 2131099757;
    public static final int defaultMainText = 2131099758;
    public static final int design_bottom_navigation_shadow_color = 2131099759;
    public static final int design_box_stroke_color = 2131099760;
    public static final int design_dark_default_color_background = 2131099761;
    public static final int design_dark_default_color_error = 2131099762;
    public static final int design_dark_default_color_on_background = 2131099763;
    public static final int design_dark_default_color_on_error = 2131099764;
    public static final int design_dark_default_color_on_primary = 2131099765;
    public static final int design_dark_default_color_on_secondary = 2131099766;
    public static final int design_dark_default_color_on_surface = 2131099767;
    public static final int design_dark_default_color_primary = 2131099768;
    public static final int design_dark_default_color_primary_dark = 2131099769;
    public static final int design_dark_default_color_primary_variant = 2131099770;
    public static final int design_dark_default_color_secondary = 2131099771;
    public static final int design_dark_default_color_secondary_variant = 2131099772;
    public static final int design_dark_default_color_surface = 2131099773;
    public static final int design_default_color_background = 2131099774;
    public static final int design_default_color_error = 2131099775;
    public static final int design_default_color_on_background = 2131099776;
    public static final int design_default_color_on_error = 2131099777;
    public static final int design_default_color_on_primary = 2131099778;
    public static final int design_default_color_on_secondary = 2131099779;
    public static final int design_default_color_on_surface = 2131099780;
    public static final int design_default_color_primary = 2131099781;
    public static final int design_default_color_primary_dark = 2131099782;
    public static final int design_default_color_primary_variant = 2131099783;
    public static final int design_default_color_secondary = 2131099784;
    public static final int design_default_color_secondary_variant = 2131099785;
    public static final int design_default_color_surface = 2131099786;
    public static final int design_error = 2131099787;
    public static final int design_fab_shadow_end_color = 2131099788;
    public static final int design_fab_shadow_mid_color = 2131099789;
    public static final int design_fab_shadow_start_color = 2131099790;
    public static final int design_fab_stroke_end_inner_color = 2131099791;
    public static final int design_fab_stroke_end_outer_color = 2131099792;
    public static final int design_fab_stroke_top_inner_color = 2131099793;
    public static final int design_fab_stroke_top_outer_color = 2131099794;
    public static final int design_icon_tint = 2131099795;
    public static final int design_snackbar_background_color = 2131099796;
    public static final int dim_foreground_disabled_material_dark = 2131099797;
    public static final int dim_foreground_disabled_material_light = 2131099798;
    public static final int dim_foreground_material_dark = 2131099799;
    public static final int dim_foreground_material_light = 2131099800;
    /**
     * These four blank finals receive 2131099801 through 2131099804 in the static initializer, in
     * the same order as they are declared. They continue directly from
     * dim_foreground_material_light at 2131099800.
     */
    public static final int empty_keep_text2_dark;
    public static final int empty_keep_text2_light;
    public static final int empty_keep_text_dark;
    public static final int empty_keep_text_light;
    public static final int error_color_material_dark = 2131099805;
    public static final int error_color_material_light = 2131099806;
    /**
     * Set to 2131099809 in the static initializer. After error_color_material_light at 2131099806,
     * the values 2131099807 and 2131099808 belong to no field here, and foreground_material_dark
     * continues at 2131099810.
     */
    public static final int fa_bg;
    public static final int foreground_material_dark = 2131099810;
    public static final int foreground_material_light = 2131099811;
    public static final int gray_22 = 2131099812;
    public static final int gray_22_50 = 2131099813;
    public static final int gray_22_70 = 2131099814;
    public static final int gray_22_98 = 2131099815;
    /**
     * Set to 2131099816 in the static initializer, just below gray_33_10 at 2131099817. Because
     * gray_33 is a prefix of every gray_33_ name, it sorts first.
     */
    public static final int gray_33;
    public static final int gray_33_10 = 2131099817;
    public static final int gray_33_20 = 2131099818;
    public static final int gray_33_30 = 2131099819;
    public static final int gray_33_40 = 2131099820;
    public static final int gray_33_50 = 2131099821;
    public static final int gray_33_60 = 2131099822;
    public static final int gray_33_70 = 2131099823;
    public static final int gray_33_80 = 2131099824;
    public static final int gray_33_90 = 2131099825;
    /**
     * Sorts after gray_33_90 because 'F' has a higher character code than '9', so it takes the
     * next value, 2131099826.
     */
    public static final int gray_33_FF = 2131099826;
    public static final int gray_66 = 2131099827;
    public static final int gray_66_50 = 2131099828;
    public static final int gray_97 = 2131099829;
    /**
     * Among the gray entries from here on, gray_99, gray_aa, gray_cc, gray_d8, gray_dd, gray_ec,
     * gray_f4 and gray_fa are blank finals set in the static initializer, interleaved with
     * constants. The values still run in declaration order: gray_cc is 2131099833, gray_d8 is
     * 2131099834, then the constant gray_d8_0 is 2131099835.
     */
    public static final int gray_99;
    public static final int gray_99_50 = 2131099831;
    public static final int gray_aa;
    public static final int gray_cc;
    public static final int gray_d8;
    public static final int gray_d8_0 = 2131099835;
    public static final int gray_dd;
    public static final int gray_ea = 2131099837;
    public static final int gray_ec;
    public static final int gray_ee = 2131099839;
    public static final int gray_ee_10 = 2131099840;
    public static final int gray_ee_20 = 2131099841;
    public static final int gray_ee_40 = 2131099842;
    public static final int gray_ee_80 = 2131099843;
    public static final int gray_ef = 2131099844;
    public static final int gray_f4;
    public static final int gray_fa;
    public static final int gray_purple = 2131099847;
    public static final int green = 2131099848;
    public static final int green_10 = 2131099849;
    public static final int green_50 = 2131099850;
    public static final int green_90 = 2131099851;
    public static final int hashtag_blue = 2131099852;
    public static final int heart_rate_phase_level_0 = 2131099853;
    public static final int heart_rate_phase_level_1 = 2131099854;
    public static final int heart_rate_phase_level_2 = 2131099855;
    public static final int heart_rate_phase_level_3 = 2131099856;
    public static final int heart_rate_phase_level_4 = 2131099857;
    public static final int heart_rate_phase_level_5 = 2131099858;
    /**
     * The value 2131099859 is skipped between heart_rate_phase_level_5 at 2131099858 and this
     * field.
     */
    public static final int highlighted_text_material_dark = 2131099860;
    public static final int highlighted_text_material_light = 2131099861;
    public static final int indigo_purple = 2131099862;
    /**
     * From iron_color through keep_progress_foreground, the fields are blank finals that take
     * 2131099863 to 2131099877 in the static initializer. The one exception is
     * keepLabelTextColorPrimary, a constant at 2131099867, which sits between
     * keepLabelColorPrimary at 2131099866 and keepRedDotBgColor at 2131099868.
     */
    public static final int iron_color;
    public static final int keepLabelColorIgnore;
    public static final int keepLabelColorLight;
    public static final int keepLabelColorPrimary;
    public static final int keepLabelTextColorPrimary = 2131099867;
    public static final int keepRedDotBgColor;
    public static final int keepRedDotColor;
    /**
     * The keep_ names sort after the keepRed names because '_' has a higher character code than
     * any uppercase letter. So keepRedDotColor at 2131099869 comes just before
     * keep_loading_default_disable at 2131099870.
     */
    public static final int keep_loading_default_disable;
    public static final int keep_loading_default_normal;
    public static final int keep_loading_default_press;
    public static final int keep_loading_default_text;
    public static final int keep_loading_purple_disable;
    public static final int keep_loading_purple_press;
    public static final int keep_progress_background;
    public static final int keep_progress_foreground;
    /**
     * Jumps from keep_progress_foreground at 2131099877 to 2131099931, so no field in this class
     * holds the values between them.
     */
    public static final int letter_index_view_bg = 2131099931;
    public static final int light_blue;
    public static final int light_green;
    public static final int light_green_00 = 2131099934;
    public static final int light_green_10;
    public static final int light_green_20 = 2131099936;
    public static final int light_green_30 = 2131099937;
    public static final int light_green_40 = 2131099938;
    public static final int light_green_50 = 2131099939;
    public static final int light_green_70 = 2131099940;
    public static final int light_green_80 = 2131099941;
    public static final int light_green_90 = 2131099942;
    /**
     * Sorts after light_green_90 because 'D' has a higher character code than '0'. It is set to
     * 2131099943 in the static initializer, one above light_green_90 at 2131099942.
     */
    public static final int light_green_9DEDC6;
    public static final int light_pink;
    public static final int light_purple = 2131099945;
    public static final int line_white = 2131099946;
    public static final int line_white_90 = 2131099947;
    public static final int main_green_color = 2131099948;
    public static final int manhattan = 2131099949;
    public static final int material_blue_grey_800 = 2131099950;
    public static final int material_blue_grey_900 = 2131099951;
    public static final int material_blue_grey_950 = 2131099952;
    public static final int material_deep_teal_200 = 2131099953;
    public static final int material_deep_teal_500 = 2131099954;
    public static final int material_grey_100 = 2131099955;
    public static final int material_grey_300 = 2131099956;
    public static final int material_grey_50 = 2131099957;
    public static final int material_grey_600 = 2131099958;
    public static final int material_grey_800 = 2131099959;
    public static final int material_grey_850 = 2131099960;
    public static final int material_grey_900 = 2131099961;
    public static final int material_on_background_disabled = 2131099962;
    public static final int material_on_background_emphasis_high_type = 2131099963;
    public static final int material_on_background_emphasis_medium = 2131099964;
    public static final int material_on_primary_disabled = 2131099965;
    public static final int material_on_primary_emphasis_high_type = 2131099966;
    public static final int material_on_primary_emphasis_medium = 2131099967;
    public static final int material_on_surface_disabled = 2131099968;
    public static final int material_on_surface_emphasis_high_type = 2131099969;
    public static final int material_on_surface_emphasis_medium = 2131099970;
    public static final int member_bg = 2131099971;
    public static final int mtrl_bottom_nav_colored_item_tint = 2131099972;
    public static final int mtrl_bottom_nav_colored_ripple_color = 2131099973;
    public static final int mtrl_bottom_nav_item_tint = 2131099974;
    public static final int mtrl_bottom_nav_ripple_color = 2131099975;
    public static final int mtrl_btn_bg_color_selector = 2131099976;
    public static final int mtrl_btn_ripple_color = 2131099977;
    public static final int mtrl_btn_stroke_color_selector = 2131099978;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131099979;
    public static final int mtrl_btn_text_btn_ripple_color = 2131099980;
    public static final int mtrl_btn_text_color_disabled = 2131099981;
    public static final int mtrl_btn_text_color_selector = 2131099982;
    public static final int mtrl_btn_transparent_bg_color = 2131099983;
    public static final int mtrl_calendar_item_stroke_color = 2131099984;
    public static final int mtrl_calendar_selected_range = 2131099985;
    public static final int mtrl_card_view_foreground = 2131099986;
    public static final int mtrl_card_view_ripple = 2131099987;
    public static final int mtrl_chip_background_color = 2131099988;
    public static final int mtrl_chip_close_icon_tint = 2131099989;
    public static final int mtrl_chip_ripple_color = 2131099990;
    public static final int mtrl_chip_surface_color = 2131099991;
    public static final int mtrl_chip_text_color = 2131099992;
    public static final int mtrl_choice_chip_background_color = 2131099993;
    public static final int mtrl_choice_chip_ripple_color = 2131099994;
    public static final int mtrl_choice_chip_text_color = 2131099995;
    public static final int mtrl_error = 2131099996;
    public static final int mtrl_extended_fab_bg_color_selector = 2131099997;
    public static final int mtrl_extended_fab_ripple_color = 2131099998;
    public static final int mtrl_extended_fab_text_color_selector = 2131099999;
    public static final int mtrl_fab_ripple_color = 2131100000;
    public static final int mtrl_filled_background_color = 2131100001;
    public static final int mtrl_filled_icon_tint = 2131100002;
    public static final int mtrl_filled_stroke_color = 2131100003;
    public static final int mtrl_indicator_text_color = 2131100004;
    public static final int mtrl_navigation_item_background_color = 2131100005;
    public static final int mtrl_navigation_item_icon_tint = 2131100006;
    public static final int mtrl_navigation_item_text_color = 2131100007;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100008;
    public static final int mtrl_outlined_icon_tint = 2131100009;
    public static final int mtrl_outlined_stroke_color = 2131100010;
    public static final int mtrl_popupmenu_overlay_color = 2131100011;
    public static final int mtrl_scrim_color = 2131100012;
    public static final int mtrl_tabs_colored_ripple_color = 2131100013;
    public static final int mtrl_tabs_icon_color_selector = 2131100014;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131100015;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131100016;
    public static final int mtrl_tabs_ripple_color = 2131100017;
    public static final int mtrl_text_btn_text_color_selector = 2131100018;
    public static final int mtrl_textinput_default_box_stroke_color = 2131100019;
    public static final int mtrl_textinput_disabled_color = 2131100020;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131100021;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131100022;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100023;
    /**
     * Blank final set to 2131100024 in the static initializer, one above
     * mtrl_textinput_hovered_box_stroke_color at 2131100023.
     */
    public static final int nine_gray;
    public static final int notification_action_color_filter = 2131100025;
    public static final int notification_icon_bg_color = 2131100026;
    public static final int notification_material_background_media_default_color = 2131100027;
    public static final int olive_yellow;
    public static final int pink = 2131100029;
    public static final int primary_dark_material_dark = 2131100030;
    public static final int primary_dark_material_light = 2131100031;
    public static final int primary_material_dark = 2131100032;
    public static final int primary_material_light = 2131100033;
    public static final int primary_text_default_material_dark = 2131100034;
    public static final int primary_text_default_material_light = 2131100035;
    public static final int primary_text_disabled_material_dark = 2131100036;
    public static final int primary_text_disabled_material_light = 2131100037;
    /**
     * Of the purple entries, only purple and purple_50 are blank finals (2131100038 and
     * 2131100042); the other purple_ entries are constants. Only those constants can be used where
     * Java demands a constant expression.
     */
    public static final int purple;
    public static final int purple_10 = 2131100039;
    public static final int purple_30 = 2131100040;
    public static final int purple_40 = 2131100041;
    public static final int purple_50;
    public static final int purple_60 = 2131100043;
    public static final int purple_70 = 2131100044;
    public static final int purple_80 = 2131100045;
    public static final int purple_90 = 2131100046;
    public static final int purple_96 = 2131100047;
    public static final int red = 2131100048;
    public static final int ripple_material_dark = 2131100049;
    public static final int ripple_material_light = 2131100050;
    public static final int sea_green;
    public static final int secondary_text_default_material_dark = 2131100052;
    public static final int secondary_text_default_material_light = 2131100053;
    public static final int secondary_text_disabled_material_dark = 2131100054;
    public static final int secondary_text_disabled_material_light = 2131100055;
    public static final int selector_nps_point_fg = 2131100056;
    /**
     * The four setting_switch_ fields are blank finals set to 2131100057 through 2131100060. Thumb
     * comes before track and off before on, matching their declaration order.
     */
    public static final int setting_switch_thumb_off;
    public static final int setting_switch_thumb_on;
    public static final int setting_switch_track_off;
    public static final int setting_switch_track_on;
    public static final int slate_blue = 2131100061;
    public static final int snow_white = 2131100062;
    public static final int su_personal_record_sport_color_15 = 2131100063;
    public static final int switch_blue = 2131100064;
    public static final int switch_thumb_disabled_material_dark = 2131100065;
    public static final int switch_thumb_disabled_material_light = 2131100066;
    public static final int switch_thumb_material_dark = 2131100067;
    public static final int switch_thumb_material_light = 2131100068;
    public static final int switch_thumb_normal_material_dark = 2131100069;
    public static final int switch_thumb_normal_material_light = 2131100070;
    public static final int tc_course_intro_highlight = 2131100071;
    public static final int test_mtrl_calendar_day = 2131100072;
    public static final int test_mtrl_calendar_day_selected = 2131100073;
    /**
     * The value 2131100074 is skipped, so text_course_intro takes 2131100075 instead of following
     * test_mtrl_calendar_day_selected directly.
     */
    public static final int text_course_intro = 2131100075;
    public static final int three_black = 2131100076;
    public static final int tooltip_background_dark = 2131100077;
    public static final int tooltip_background_light = 2131100078;
    public static final int transparent;
    /**
     * After transparent at 2131100081, the values jump to 2131100132, another gap in the range.
     */
    public static final int ui_framework__tab_background_color = 2131100132;
    public static final int ui_framework__tab_line_color = 2131100133;
    public static final int ui_framework__transparent = 2131100134;
    /**
     * These five fields take the consecutive constants 2131100135 through 2131100139.
     */
    public static final int w1 = 2131100135;
    public static final int w2 = 2131100136;
    public static final int w3 = 2131100137;
    public static final int w4 = 2131100138;
    public static final int w5 = 2131100139;
    public static final int white;
    public static final int white_00 = 2131100141;
    public static final int white_10 = 2131100142;
    public static final int white_20;
    public static final int white_30 = 2131100144;
    public static final int white_40 = 2131100145;
    public static final int white_50 = 2131100146;
    /**
     * Compared character by character, white_6 sorts after white_50 and before white_60, taking
     * 2131100147.
     */
    public static final int white_6 = 2131100147;
    public static final int white_60 = 2131100148;
    public static final int white_70 = 2131100149;
    public static final int white_80 = 2131100150;
    public static final int white_90 = 2131100151;
    /**
     * The last and highest value in this class, 2131100152.
     */
    public static final int white_pressed = 2131100152;

    /**
     * Private, so no instance can ever be created; the fields are reached only through the class.
     */
    private R$color() {
    }

    static {
        // Runs once, when the class is initialized, and must assign each blank final exactly once
        // or the class does not compile. The assignments follow declaration order, so the values
        // rise from 2131099703 at the top of this block to 2131100143 at the bottom.
        black_70 = 2131099703;
        empty_keep_text2_dark = 2131099801;
        empty_keep_text2_light = 2131099802;
        empty_keep_text_dark = 2131099803;
        empty_keep_text_light = 2131099804;
        fa_bg = 2131099809;
        gray_33 = 2131099816;
        gray_99 = 2131099830;
        gray_aa = 2131099832;
        gray_cc = 2131099833;
        gray_d8 = 2131099834;
        gray_dd = 2131099836;
        gray_ec = 2131099838;
        gray_f4 = 2131099845;
        gray_fa = 2131099846;
        iron_color = 2131099863;
        // keepLabelTextColorPrimary is not assigned here because it already holds its constant
        // 2131099867, so this run jumps from 2131099866 to 2131099868.
        keepLabelColorIgnore = 2131099864;
        keepLabelColorLight = 2131099865;
        keepLabelColorPrimary = 2131099866;
        keepRedDotBgColor = 2131099868;
        keepRedDotColor = 2131099869;
        keep_loading_default_disable = 2131099870;
        keep_loading_default_normal = 2131099871;
        keep_loading_default_press = 2131099872;
        keep_loading_default_text = 2131099873;
        keep_loading_purple_disable = 2131099874;
        keep_loading_purple_press = 2131099875;
        keep_progress_background = 2131099876;
        keep_progress_foreground = 2131099877;
        // light_green_10 gets 2131099935 while light_green_00 and light_green_20 around it are
        // constants. Whether a field is set here or in its declaration is therefore independent of
        // its position in the value order.
        light_blue = 2131099932;
        light_green = 2131099933;
        light_green_10 = 2131099935;
        light_green_9DEDC6 = 2131099943;
        light_pink = 2131099944;
        nine_gray = 2131100024;
        olive_yellow = 2131100028;
        purple = 2131100038;
        purple_50 = 2131100042;
        sea_green = 2131100051;
        setting_switch_thumb_off = 2131100057;
        setting_switch_thumb_on = 2131100058;
        setting_switch_track_off = 2131100059;
        setting_switch_track_on = 2131100060;
        transparent = 2131100081;
        // white gets 2131100140 and white_20 gets 2131100143, while the constants white_00 and
        // white_10 hold the values between them, 2131100141 and 2131100142.
        white = 2131100140;
        white_20 = 2131100143;
    }
}
