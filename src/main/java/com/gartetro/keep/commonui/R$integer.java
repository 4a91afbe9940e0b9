/*
 * Assigns fixed int values to named integer entries, as compile-time constants in a class that
 * cannot be instantiated. The values rise with the order of the names but skip some numbers. Every
 * field is initialized in its declaration, so each one can serve as a switch case label.
 */
package com.gartetro.keep.commonui;

public final class R$integer {
    public static final int abc_config_activityDefaultDur = 2131427328;
    public static final int abc_config_activityShortDur = 2131427329;
    public static final int app_bar_elevation_anim_duration = 2131427330;
    public static final int bottom_sheet_slide_duration = 2131427331;
    public static final int cancel_button_image_alpha = 2131427332;
    public static final int config_tooltipAnimTime = 2131427333;
    public static final int design_snackbar_text_max_lines = 2131427334;
    public static final int design_tab_indicator_anim_duration_ms = 2131427335;
    public static final int hide_password_duration = 2131427337;
    /**
     * The values jump here from 2131427337 to 2131427371, and 2131427336 was skipped just before
     * hide_password_duration, so no value may be derived from another by an offset.
     */
    public static final int mtrl_badge_max_character_count = 2131427371;
    public static final int mtrl_btn_anim_delay_ms = 2131427372;
    public static final int mtrl_btn_anim_duration_ms = 2131427373;
    public static final int mtrl_calendar_header_orientation = 2131427374;
    public static final int mtrl_calendar_selection_text_lines = 2131427375;
    public static final int mtrl_calendar_year_selector_span = 2131427376;
    public static final int mtrl_card_anim_delay_ms = 2131427377;
    public static final int mtrl_card_anim_duration_ms = 2131427378;
    public static final int mtrl_chip_anim_duration = 2131427379;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131427380;
    public static final int show_password_duration = 2131427381;
    public static final int status_bar_notification_info_maxnum = 2131427384;
    public static final int tips_animation_duration = 2131427385;

    private R$integer() {
    }
}
