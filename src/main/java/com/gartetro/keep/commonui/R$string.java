/*
 * Maps each named string entry to a fixed int ID, held as a public static final field, with no
 * methods, no mutable state and no instances. Callers read a field such as R$string.cancel and
 * pass the int to a lookup such as Android's Resources.getString(int), which turns it into text.
 * Every field is a compile-time constant, so Java copies its value into each class compiled
 * against it, and a changed number here reaches those classes only once they are rebuilt. The
 * values are all distinct and grow from the top of the list to the bottom.
 */
package com.gartetro.keep.commonui;

/**
 * Final with a private constructor, so it serves only as a namespace of int constants: nothing
 * extends it and nothing creates it. Because each field is a constant expression, it may appear as
 * a case label in a switch or as an annotation argument, which a computed or non-final field could
 * not.
 */
public final class R$string {
   /**
    * Lowest value in the class. The 27 abc_ fields run without a break from 2131820544 here to
    * abc_toolbar_collapse_description at 2131820570, one step per field in alphabetical order of
    * name.
    */
   public static final int abc_action_bar_home_description = 2131820544;
   public static final int abc_action_bar_up_description = 2131820545;
   public static final int abc_action_menu_overflow_description = 2131820546;
   public static final int abc_action_mode_done = 2131820547;
   public static final int abc_activity_chooser_view_see_all = 2131820548;
   public static final int abc_activitychooserview_choose_application = 2131820549;
   public static final int abc_capital_off = 2131820550;
   public static final int abc_capital_on = 2131820551;
   public static final int abc_menu_alt_shortcut_label = 2131820552;
   public static final int abc_menu_ctrl_shortcut_label = 2131820553;
   public static final int abc_menu_delete_shortcut_label = 2131820554;
   public static final int abc_menu_enter_shortcut_label = 2131820555;
   public static final int abc_menu_function_shortcut_label = 2131820556;
   public static final int abc_menu_meta_shortcut_label = 2131820557;
   public static final int abc_menu_shift_shortcut_label = 2131820558;
   public static final int abc_menu_space_shortcut_label = 2131820559;
   public static final int abc_menu_sym_shortcut_label = 2131820560;
   public static final int abc_prepend_shortcut_label = 2131820561;
   public static final int abc_search_hint = 2131820562;
   public static final int abc_searchview_description_clear = 2131820563;
   public static final int abc_searchview_description_query = 2131820564;
   public static final int abc_searchview_description_search = 2131820565;
   public static final int abc_searchview_description_submit = 2131820566;
   public static final int abc_searchview_description_voice = 2131820567;
   public static final int abc_shareactionprovider_share_with = 2131820568;
   public static final int abc_shareactionprovider_share_with_application = 2131820569;
   public static final int abc_toolbar_collapse_description = 2131820570;
   /**
    * The four action_complete_ fields take 2131820571 to 2131820574 in name order.
    * action_complete_sec comes last only because "sec" sorts after "minute_second", so the numeric
    * order of these IDs says nothing about the units in their names.
    */
   public static final int action_complete_hour_minute = 2131820571;
   public static final int action_complete_minute = 2131820572;
   public static final int action_complete_minute_second = 2131820573;
   public static final int action_complete_sec = 2131820574;
   /**
    * app_name is 2131820576, two above action_complete_sec's 2131820574. Neighbouring fields are
    * therefore not always one apart, and stepping from one ID to the next by adding 1 can land on
    * a value that no field here holds.
    */
   public static final int app_name = 2131820576;
   public static final int appbar_scrolling_view_behavior = 2131820577;
   /**
    * The twelve auto_start_tip_ fields run from 2131820579 to 2131820590 with no break.
    * auto_start_tip_default (2131820580) sits second only because of where "default" sorts.
    * Picking one of them by a name suffix needs a string comparison or a switch, because the
    * suffix cannot be derived from the int.
    */
   public static final int auto_start_tip_coolpad = 2131820579;
   public static final int auto_start_tip_default = 2131820580;
   public static final int auto_start_tip_huawei = 2131820581;
   public static final int auto_start_tip_lenovo = 2131820582;
   public static final int auto_start_tip_letv = 2131820583;
   public static final int auto_start_tip_meizu = 2131820584;
   public static final int auto_start_tip_oppo = 2131820585;
   public static final int auto_start_tip_samsung_cn = 2131820586;
   public static final int auto_start_tip_smartisan = 2131820587;
   public static final int auto_start_tip_vivo = 2131820588;
   public static final int auto_start_tip_xiaomi = 2131820589;
   public static final int auto_start_tip_zte = 2131820590;
   public static final int blocked_string_personal = 2131820596;
   public static final int body_data = 2131820597;
   public static final int body_detection = 2131820598;
   public static final int bottom_sheet_behavior = 2131820599;
   /**
    * The six bottom_tab_ fields occupy 2131820600 to 2131820605 in name order. A list of tabs kept
    * in any other order has to hold the IDs themselves rather than work them out from a position.
    */
   public static final int bottom_tab_community = 2131820600;
   public static final int bottom_tab_find = 2131820601;
   public static final int bottom_tab_home_page = 2131820602;
   public static final int bottom_tab_sports = 2131820603;
   public static final int bottom_tab_store = 2131820604;
   public static final int bottom_tab_suit = 2131820605;
   public static final int browser_chooser = 2131820606;
   /**
    * Distinct from str_cancel (2131821108) and cancel_top (2131820611). In the same way, confirm
    * (2131820639) differs from str_confirm (2131821109). An equality test on an ID matches only
    * one field whatever text the entries hold, so code that accepts either one must test both.
    */
   public static final int cancel = 2131820610;
   public static final int cancel_top = 2131820611;
   public static final int character_counter_content_description = 2131820612;
   public static final int character_counter_overflowed_content_description = 2131820613;
   public static final int character_counter_pattern = 2131820614;
   public static final int chip_text = 2131820615;
   public static final int choice = 2131820616;
   public static final int clear_text_end_icon_content_description = 2131820617;
   public static final int climbing = 2131820618;
   public static final int close = 2131820619;
   public static final int collapse = 2131820620;
   public static final int common_quit = 2131820636;
   public static final int confirm = 2131820639;
   public static final int crash_detail = 2131820640;
   public static final int current_location = 2131820642;
   public static final int cycling = 2131820645;
   public static final int cycling_bluegogo = 2131820646;
   public static final int cycling_ofo = 2131820647;
   public static final int data_error = 2131820648;
   /**
    * The data_type_ fields run from 2131820649 to 2131820654 by name, so data_type_week
    * (2131820653) is higher than data_type_month (2131820651). Sorting these IDs numerically
    * therefore does not sort them by period length.
    */
   public static final int data_type_all_exercise = 2131820649;
   public static final int data_type_day = 2131820650;
   public static final int data_type_month = 2131820651;
   public static final int data_type_sum = 2131820652;
   public static final int data_type_week = 2131820653;
   public static final int data_type_year = 2131820654;
   /**
    * days_ago, hours_ago and minutes_ago share a suffix but sit at 2131820655, 2131820784 and
    * 2131820941, because the order follows the whole name. Choosing among them by time unit needs
    * an explicit branch.
    */
   public static final int days_ago = 2131820655;
   public static final int dialog_loading = 2131820683;
   public static final int diet = 2131820684;
   public static final int download_error_md5_check_fail = 2131820685;
   public static final int download_error_no_connection = 2131820686;
   public static final int download_error_no_permission = 2131820687;
   public static final int download_error_no_space = 2131820688;
   public static final int download_error_other_network = 2131820689;
   public static final int empty_button_refresh = 2131820690;
   public static final int empty_error404 = 2131820691;
   public static final int empty_no_network = 2131820692;
   public static final int empty_no_network_tips = 2131820693;
   public static final int empty_no_search = 2131820694;
   public static final int empty_open_location_permission = 2131820695;
   public static final int empty_server_error = 2131820696;
   public static final int empty_server_error_tips = 2131820697;
   public static final int empty_try_later = 2131820698;
   public static final int entry_comment_author = 2131820699;
   public static final int entry_detail = 2131820700;
   public static final int error_icon_content_description = 2131820701;
   public static final int exercise_challenge = 2131820703;
   public static final int expand = 2131820737;
   public static final int exposed_dropdown_menu_content_description = 2131820738;
   public static final int fab_transformation_scrim_behavior = 2131820739;
   public static final int fab_transformation_sheet_behavior = 2131820740;
   public static final int fastest = 2131820741;
   public static final int female = 2131820742;
   /**
    * The name has two underscores after "follow" and must be spelled that way wherever it is read.
    * follow_back_string, the next field at 2131820744, is a separate entry.
    */
   public static final int follow__notification_permission_content = 2131820743;
   public static final int follow_back_string = 2131820744;
   public static final int follow_refresh_recommend_count = 2131820745;
   public static final int follow_string = 2131820746;
   public static final int followed_string = 2131820747;
   public static final int followed_you = 2131820748;
   /**
    * The seven _ch weekday fields are spread out by alphabetical position: friday_ch is
    * 2131820749, monday_ch 2131820948, saturday_ch 2131821068, sunday_ch 2131821111, thursday_ch
    * 2131821152, tuesday_ch 2131821174 and wednesday_ch 2131821714. Mapping a day number to one of
    * them needs an explicit table or switch, since no arithmetic on the day gives the ID.
    */
   public static final int friday_ch = 2131820749;
   public static final int geo_location_permission_content = 2131820750;
   public static final int get_token_fail = 2131820752;
   /**
    * gps_state_0 to gps_state_4 are 2131820753 to 2131820757, so here gps_state_0 + 3 equals
    * gps_state_3 (2131820756). That holds only while the five stay adjacent. Any field whose name
    * sorts among them would shift the later values.
    */
   public static final int gps_state_0 = 2131820753;
   public static final int gps_state_1 = 2131820754;
   public static final int gps_state_2 = 2131820755;
   public static final int gps_state_3 = 2131820756;
   public static final int gps_state_4 = 2131820757;
   public static final int guide = 2131820758;
   public static final int half_marathon = 2131820760;
   public static final int hardware = 2131820761;
   /**
    * heart_rate_phase_level_0 to _5 run from 2131820762 to 2131820767, six consecutive values, so
    * level_0 + 5 gives level_5 here. Any such offset depends on this adjacency alone, since
    * nothing in the class enforces it.
    */
   public static final int heart_rate_phase_level_0 = 2131820762;
   public static final int heart_rate_phase_level_1 = 2131820763;
   public static final int heart_rate_phase_level_2 = 2131820764;
   public static final int heart_rate_phase_level_3 = 2131820765;
   public static final int heart_rate_phase_level_4 = 2131820766;
   public static final int heart_rate_phase_level_5 = 2131820767;
   public static final int hide_bottom_view_on_scroll_behavior = 2131820770;
   public static final int hiking = 2131820771;
   public static final int home_error_network_tips = 2131820772;
   public static final int home_notification_permission_content = 2131820773;
   public static final int home_outdoor_tab_climbing = 2131820774;
   public static final int home_outdoor_tab_cycling = 2131820775;
   public static final int home_outdoor_tab_hiking = 2131820776;
   public static final int home_outdoor_tab_outdoor_run = 2131820777;
   public static final int home_outdoor_tab_run_course = 2131820778;
   public static final int home_outdoor_tab_tramping = 2131820779;
   public static final int home_outdoor_tab_treadmill = 2131820780;
   public static final int home_outdoor_tab_walking = 2131820781;
   public static final int hot = 2131820782;
   public static final int hour = 2131820783;
   public static final int hours_ago = 2131820784;
   /**
    * The numbered http_error_ fields start here at 2131820786 and end with http_error_666666 at
    * 2131820839. The digits in a name have no arithmetic link to its value: http_error_100001 is
    * 2131820786 and http_error_100013 is 2131820796, ten apart rather than twelve. A numeric code
    * must therefore be mapped to its field case by case.
    */
   public static final int http_error_100001 = 2131820786;
   public static final int http_error_100002 = 2131820787;
   public static final int http_error_100003 = 2131820788;
   public static final int http_error_100004 = 2131820789;
   public static final int http_error_100005 = 2131820790;
   public static final int http_error_100006 = 2131820791;
   public static final int http_error_100007 = 2131820792;
   public static final int http_error_100008 = 2131820793;
   public static final int http_error_100009 = 2131820794;
   public static final int http_error_100010 = 2131820795;
   public static final int http_error_100013 = 2131820796;
   public static final int http_error_100014 = 2131820797;
   public static final int http_error_100015 = 2131820798;
   public static final int http_error_100018 = 2131820799;
   public static final int http_error_100019 = 2131820800;
   public static final int http_error_100023 = 2131820801;
   public static final int http_error_100026 = 2131820802;
   public static final int http_error_100027 = 2131820803;
   public static final int http_error_100040 = 2131820804;
   public static final int http_error_100100 = 2131820805;
   public static final int http_error_100101 = 2131820806;
   public static final int http_error_100102 = 2131820807;
   public static final int http_error_100103 = 2131820808;
   /**
    * The suffixes jump from 100103 to 200001 while the values go only from 2131820808 to
    * 2131820809. The ints follow the string order of the names, and because every numbered suffix
    * has six digits, that order matches numeric order.
    */
   public static final int http_error_200001 = 2131820809;
   public static final int http_error_200002 = 2131820810;
   public static final int http_error_200003 = 2131820811;
   public static final int http_error_200004 = 2131820812;
   public static final int http_error_200005 = 2131820813;
   public static final int http_error_200006 = 2131820814;
   public static final int http_error_210000 = 2131820815;
   public static final int http_error_210001 = 2131820816;
   public static final int http_error_210002 = 2131820817;
   public static final int http_error_210003 = 2131820818;
   public static final int http_error_210004 = 2131820819;
   public static final int http_error_210005 = 2131820820;
   public static final int http_error_210006 = 2131820821;
   public static final int http_error_210007 = 2131820822;
   public static final int http_error_210008 = 2131820823;
   public static final int http_error_210009 = 2131820824;
   public static final int http_error_210010 = 2131820825;
   public static final int http_error_210011 = 2131820826;
   public static final int http_error_210013 = 2131820827;
   public static final int http_error_220001 = 2131820828;
   public static final int http_error_220006 = 2131820829;
   public static final int http_error_220007 = 2131820830;
   public static final int http_error_230000 = 2131820831;
   public static final int http_error_230002 = 2131820832;
   public static final int http_error_230005 = 2131820833;
   public static final int http_error_230006 = 2131820834;
   public static final int http_error_230007 = 2131820835;
   public static final int http_error_230008 = 2131820836;
   public static final int http_error_230009 = 2131820837;
   public static final int http_error_230010 = 2131820838;
   public static final int http_error_666666 = 2131820839;
   /**
    * Lettered http_error_ names sort after the digit ones, since letters come after digits. This
    * places guest_forbid, network and server_down at 2131820840 to 2131820842, right after
    * http_error_666666.
    */
   public static final int http_error_guest_forbid = 2131820840;
   public static final int http_error_network = 2131820841;
   public static final int http_error_server_down = 2131820842;
   public static final int http_request_failed = 2131820843;
   public static final int http_request_timeout = 2131820844;
   public static final int icon_content_description = 2131820846;
   public static final int input_la_lon = 2131820850;
   public static final int invalid_heart_rate_value = 2131820851;
   /**
    * k1_name to k5_name are consecutive, 2131820852 to 2131820856, so here k1_name + (n - 1)
    * yields the kn_name field for n from 1 to 5. For example, n = 4 gives 2131820855.
    */
   public static final int k1_name = 2131820852;
   public static final int k2_name = 2131820853;
   public static final int k3_name = 2131820854;
   public static final int k4_name = 2131820855;
   public static final int k5_name = 2131820856;
   public static final int keepland = 2131820861;
   public static final int kilometers = 2131820862;
   /**
    * kl_course_detail_book_failure (2131820863) sorts before the ten kl_detail_course_ fields
    * (2131820864 to 2131820873) because "course" precedes "detail". Their values are adjacent only
    * through this ordering.
    */
   public static final int kl_course_detail_book_failure = 2131820863;
   public static final int kl_detail_course_canceled = 2131820864;
   public static final int kl_detail_course_early_entry = 2131820865;
   public static final int kl_detail_course_expired = 2131820866;
   public static final int kl_detail_course_not_started = 2131820867;
   public static final int kl_detail_course_not_vod = 2131820868;
   public static final int kl_detail_course_offline = 2131820869;
   public static final int kl_detail_course_reserve = 2131820870;
   public static final int kl_detail_course_single_start = 2131820871;
   public static final int kl_detail_course_starting = 2131820872;
   public static final int kl_detail_course_vod = 2131820873;
   public static final int klass_member = 2131820874;
   public static final int klass_member_open = 2131820875;
   public static final int list_footer_no_more_data = 2131820915;
   public static final int local_load_error = 2131820920;
   public static final int location_cache_expired_debug = 2131820921;
   public static final int location_current_place = 2131820922;
   public static final int location_domestic = 2131820923;
   /**
    * The 10 here is part of the name only: the value is 2131820924, and no location_error_tip_
    * field exists for any other number.
    */
   public static final int location_error_tip_10 = 2131820924;
   public static final int location_foreign = 2131820925;
   public static final int location_none = 2131820926;
   public static final int location_none_network = 2131820927;
   public static final int location_permission_content = 2131820928;
   public static final int location_permission_title = 2131820929;
   public static final int location_quality_tip_mode_saving = 2131820930;
   public static final int location_quality_tip_no_gps_permission = 2131820931;
   public static final int location_quality_tip_off = 2131820932;
   public static final int long_pic_glide_tip = 2131820934;
   public static final int male = 2131820935;
   public static final int manually_resume_tip = 2131820936;
   public static final int map_style_filename = 2131820937;
   public static final int message_notification_permission_content = 2131820938;
   public static final int meter = 2131820939;
   public static final int minute = 2131820940;
   public static final int minutes_ago = 2131820941;
   public static final int monday_ch = 2131820948;
   /**
    * The 34 mtrl_ fields run without a break from 2131820950 to 2131820983,
    * mtrl_picker_toggle_to_year_selection being the last.
    */
   public static final int mtrl_badge_numberless_content_description = 2131820950;
   public static final int mtrl_chip_close_icon_content_description = 2131820951;
   public static final int mtrl_exceed_max_badge_number_suffix = 2131820952;
   public static final int mtrl_picker_a11y_next_month = 2131820953;
   public static final int mtrl_picker_a11y_prev_month = 2131820954;
   public static final int mtrl_picker_announce_current_selection = 2131820955;
   public static final int mtrl_picker_cancel = 2131820956;
   public static final int mtrl_picker_confirm = 2131820957;
   public static final int mtrl_picker_date_header_selected = 2131820958;
   public static final int mtrl_picker_date_header_title = 2131820959;
   public static final int mtrl_picker_date_header_unselected = 2131820960;
   public static final int mtrl_picker_day_of_week_column_header = 2131820961;
   public static final int mtrl_picker_invalid_format = 2131820962;
   public static final int mtrl_picker_invalid_format_example = 2131820963;
   public static final int mtrl_picker_invalid_format_use = 2131820964;
   public static final int mtrl_picker_invalid_range = 2131820965;
   public static final int mtrl_picker_navigate_to_year_description = 2131820966;
   public static final int mtrl_picker_out_of_range = 2131820967;
   public static final int mtrl_picker_range_header_only_end_selected = 2131820968;
   public static final int mtrl_picker_range_header_only_start_selected = 2131820969;
   public static final int mtrl_picker_range_header_selected = 2131820970;
   public static final int mtrl_picker_range_header_title = 2131820971;
   public static final int mtrl_picker_range_header_unselected = 2131820972;
   public static final int mtrl_picker_save = 2131820973;
   public static final int mtrl_picker_text_input_date_hint = 2131820974;
   public static final int mtrl_picker_text_input_date_range_end_hint = 2131820975;
   public static final int mtrl_picker_text_input_date_range_start_hint = 2131820976;
   public static final int mtrl_picker_text_input_day_abbr = 2131820977;
   public static final int mtrl_picker_text_input_month_abbr = 2131820978;
   public static final int mtrl_picker_text_input_year_abbr = 2131820979;
   public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820980;
   public static final int mtrl_picker_toggle_to_day_selection = 2131820981;
   public static final int mtrl_picker_toggle_to_text_input_mode = 2131820982;
   public static final int mtrl_picker_toggle_to_year_selection = 2131820983;
   public static final int mutually_string = 2131820985;
   public static final int n_minutes = 2131820986;
   public static final int n_section = 2131820987;
   public static final int network_unavailable = 2131820988;
   public static final int next_todo_format_distance = 2131820990;
   public static final int next_todo_format_duration = 2131820991;
   /**
    * A field named no still holds a positive ID, 2131820993, and yes is 2131821719. No field in
    * the class is zero or negative, so an int left at its default of 0 can never equal any of
    * them.
    */
   public static final int no = 2131820993;
   public static final int no_more_data_to_keep = 2131820998;
   public static final int notification_permission_title = 2131821001;
   public static final int nps_next_time = 2131821002;
   public static final int nps_rating_tip = 2131821003;
   public static final int nps_submit = 2131821004;
   public static final int open = 2131821006;
   public static final int open_permission = 2131821007;
   public static final int open_server = 2131821008;
   public static final int outdoor_cycle_auto_stop_tip = 2131821011;
   public static final int outdoor_hike_auto_stop_tip = 2131821012;
   public static final int outdoor_run_auto_stop_tip = 2131821013;
   public static final int outdoor_share_custom_card = 2131821014;
   public static final int outdoor_share_replay = 2131821015;
   public static final int parse = 2131821016;
   public static final int password_toggle_content_description = 2131821017;
   public static final int path_password_eye = 2131821018;
   public static final int path_password_eye_mask_strike_through = 2131821019;
   public static final int path_password_eye_mask_visible = 2131821020;
   public static final int path_password_strike_through = 2131821021;
   /**
    * The fourteen permission_ fields run from 2131821022 to 2131821035. permission_hint_storage
    * (2131821031) and permission_hint_storage_denied (2131821032) are adjacent because one name
    * extends the other, and for no other reason.
    */
   public static final int permission_agree = 2131821022;
   public static final int permission_gps = 2131821023;
   public static final int permission_hint_camera = 2131821024;
   public static final int permission_hint_camera_and_storage = 2131821025;
   public static final int permission_hint_contacts = 2131821026;
   public static final int permission_hint_goods_detail = 2131821027;
   public static final int permission_hint_microphone = 2131821028;
   public static final int permission_hint_offline_city_list = 2131821029;
   public static final int permission_hint_same_city_timeline = 2131821030;
   public static final int permission_hint_storage = 2131821031;
   public static final int permission_hint_storage_denied = 2131821032;
   public static final int permission_hint_wifi = 2131821033;
   public static final int permission_negative_text = 2131821034;
   public static final int permission_reject = 2131821035;
   public static final int playground = 2131821044;
   public static final int please_check_phone_permission = 2131821045;
   public static final int price_number = 2131821047;
   public static final int price_unit = 2131821048;
   public static final int qq = 2131821050;
   public static final int query_poi_type = 2131821051;
   public static final int qzone = 2131821055;
   public static final int recently = 2131821056;
   public static final int recommend = 2131821057;
   public static final int refresh_recommend_count = 2131821058;
   public static final int refresh_recommend_none = 2131821059;
   public static final int reminder = 2131821060;
   public static final int remote_load_error = 2131821061;
   public static final int replay_tool = 2131821063;
   public static final int rt_nearby_route = 2131821064;
   public static final int run_open_set_fail = 2131821065;
   public static final int running = 2131821066;
   public static final int same_city = 2131821067;
   public static final int saturday_ch = 2131821068;
   public static final int save = 2131821069;
   public static final int save_fail = 2131821070;
   public static final int save_to = 2131821071;
   public static final int say_something = 2131821072;
   public static final int search_menu_title = 2131821076;
   public static final int second = 2131821078;
   public static final int section = 2131821079;
   public static final int sent_tweet = 2131821080;
   public static final int set_to_top = 2131821081;
   public static final int shot_share_to = 2131821082;
   /**
    * Nine sleep_tip_ fields (2131821085 to 2131821093) stand against twelve auto_start_tip_ ones,
    * and the two sets of suffixes differ. A suffix found in one set may be absent from the other,
    * and sleep_tip_default is the entry to fall back on here.
    */
   public static final int sleep_tip_default = 2131821085;
   public static final int sleep_tip_huawei = 2131821086;
   public static final int sleep_tip_lenovo = 2131821087;
   public static final int sleep_tip_letv = 2131821088;
   public static final int sleep_tip_meizu = 2131821089;
   public static final int sleep_tip_oppo = 2131821090;
   public static final int sleep_tip_samsung_cn = 2131821091;
   public static final int sleep_tip_vivo = 2131821092;
   public static final int sleep_tip_xiaomi = 2131821093;
   public static final int sport_tab_start_now = 2131821094;
   public static final int sport_tab_suit = 2131821095;
   /**
    * The eight start_ fields run from 2131821096 to 2131821103 and the seven title_ fields from
    * 2131821154 to 2131821160. Their suffixes differ: start_outdoor_run and start_treadmill_run
    * compare with title_running and title_treadmill. Code that pairs the two groups must name each
    * field.
    */
   public static final int start_climbing = 2131821096;
   public static final int start_cycling = 2131821097;
   public static final int start_hiking = 2131821098;
   public static final int start_outdoor_run = 2131821099;
   public static final int start_run = 2131821100;
   public static final int start_tramping = 2131821101;
   public static final int start_treadmill_run = 2131821102;
   public static final int start_walking = 2131821103;
   public static final int status_bar_notification_info_overflow = 2131821104;
   public static final int step_short = 2131821105;
   public static final int store = 2131821107;
   public static final int str_cancel = 2131821108;
   public static final int str_confirm = 2131821109;
   public static final int sunday_ch = 2131821111;
   /**
    * The five swim_type_ fields are 2131821112 to 2131821116, and swim_type_unknown is last only
    * because of its name. Nothing here makes it a default, so any fallback to it has to be coded
    * where the IDs are chosen.
    */
   public static final int swim_type_back = 2131821112;
   public static final int swim_type_breast = 2131821113;
   public static final int swim_type_butterfly = 2131821114;
   public static final int swim_type_freestyle = 2131821115;
   public static final int swim_type_unknown = 2131821116;
   public static final int system_info_format = 2131821118;
   public static final int tab_cycling = 2131821119;
   public static final int tab_hiking = 2131821120;
   public static final int tab_kit = 2131821121;
   public static final int tab_running = 2131821122;
   public static final int tab_training = 2131821123;
   public static final int tab_training_two = 2131821124;
   public static final int tab_yoga = 2131821125;
   public static final int target_calorie = 2131821126;
   public static final int target_distance = 2131821127;
   public static final int target_duration = 2131821128;
   public static final int target_pace = 2131821129;
   public static final int target_steps = 2131821130;
   public static final int tc_go_to_open = 2131821132;
   public static final int tc_huawei_notification_guide_desc = 2131821133;
   public static final int tc_huawei_notification_guide_title = 2131821134;
   public static final int tc_refuse = 2131821137;
   public static final int text_hot = 2131821142;
   public static final int text_hot_route = 2131821143;
   public static final int text_new = 2131821144;
   public static final int text_route = 2131821145;
   public static final int think_more = 2131821147;
   /**
    * this_day, this_month, this_week and this_year are 2131821148 to 2131821151 in name order, so
    * this_week comes after this_month.
    */
   public static final int this_day = 2131821148;
   public static final int this_month = 2131821149;
   public static final int this_week = 2131821150;
   public static final int this_year = 2131821151;
   public static final int thursday_ch = 2131821152;
   public static final int times = 2131821153;
   public static final int title_climbing = 2131821154;
   public static final int title_cycling = 2131821155;
   public static final int title_hiking = 2131821156;
   public static final int title_running = 2131821157;
   public static final int title_tramping = 2131821158;
   public static final int title_treadmill = 2131821159;
   public static final int title_walking = 2131821160;
   public static final int to_check = 2131821161;
   public static final int to_upload = 2131821162;
   public static final int train = 2131821163;
   public static final int tramping = 2131821172;
   public static final int treadmill = 2131821173;
   public static final int tuesday_ch = 2131821174;
   /**
    * Values need not sit close to the one above: unavailable_training is 2131821693, 519 above
    * tuesday_ch's 2131821174.
    */
   public static final int unavailable_training = 2131821693;
   /**
    * unit_hundred_million (2131821695) and unit_ten_thousand (2131821697) are two apart. Because
    * the ordering is by name, the larger unit has the smaller ID.
    */
   public static final int unit_hundred_million = 2131821695;
   public static final int unit_ten_thousand = 2131821697;
   public static final int upload = 2131821698;
   public static final int upload_fail_please_retry = 2131821699;
   public static final int uploading_record = 2131821700;
   public static final int video_play_count = 2131821705;
   public static final int walking = 2131821706;
   public static final int wechat = 2131821712;
   public static final int wechat_moments = 2131821713;
   public static final int wednesday_ch = 2131821714;
   public static final int wei_bo = 2131821715;
   public static final int whole_marathon = 2131821717;
   public static final int yes = 2131821719;
   /**
    * Highest value in the class, 2131821720. Every field fits in a signed int with 15661927 to
    * spare below Integer.MAX_VALUE (2147483647), so none of them overflows to a negative value.
    */
   public static final int yoga = 2131821720;

   /**
    * Private so that no instance is ever made. All access goes through the static fields.
    */
   private R$string() {
   }
}
