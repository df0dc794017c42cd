/*
 * Maps a long list of names to int values, one public static field each, in an abstract class that
 * declares no methods. Because the class is abstract it cannot be instantiated directly, and every
 * use goes through static field access. Java assigns the fields in textual order when any one of
 * them is first read. Values rise strictly in field order and no two are equal, so comparing any
 * two fields for equality always tells them apart.
 */
package app.resources;

/**
 * The fields are non-final, so they are neither inlined nor usable as switch case labels. Under
 * the Java memory model, an unsynchronized write from one thread is not guaranteed to be seen by
 * another. A subclass shares these same static fields and does not get its own copies.
 */
public abstract class StringIds {
    public static int about = 2131820571;
    public static int ad_free_long = 2131820572;
    public static int add_media = 2131820573;
    /**
     * The values are not contiguous: all is 2131820574 and app_name is 2131820576, so no field
     * holds 2131820575, and code cannot find one field's value by adding one to the value before
     * it.
     */
    public static int all = 2131820574;
    public static int app_name = 2131820576;
    public static int apps = 2131820578;
    public static int apps_error_message = 2131820579;
    public static int audios = 2131820580;
    public static int back = 2131820581;
    public static int buy_premium = 2131820584;
    public static int can_you_rate_us = 2131820585;
    public static int cancel = 2131820586;
    /**
     * Gaps can be wide: cast_media is 2131820599 and casting is 2131820624, a difference of 25.
     */
    public static int cast_media = 2131820599;
    public static int casting = 2131820624;
    public static int ch = 2131820625;
    public static int channel_down = 2131820626;
    public static int channel_up = 2131820627;
    public static int check_wifi = 2131820631;
    public static int check_wifi_side_menu = 2131820632;
    public static int chose_media = 2131820634;
    /**
     * This field is typed int like every other field here, so reading it gives a number, not text.
     */
    public static int com_crashlytics_android_build_id = 2131820636;
    /**
     * confirm (2131820655) and confirm_button (2131820656) are neighbours with different values,
     * so a check against one never matches the other.
     */
    public static int confirm = 2131820655;
    public static int confirm_button = 2131820656;
    public static int connect_to_wifi_and_try_again = 2131820662;
    public static int connect_tv_or_device = 2131820663;
    public static int connecting_to_space = 2131820664;
    public static int connection_api = 2131820665;
    public static int control_using_physical_buttons = 2131820666;
    public static int device_name = 2131820668;
    public static int device_picker_help_desc = 2131820669;
    /**
     * The names differ only by the YY suffix, but the values differ too (2131820669 versus
     * 2131820670), so the two are not interchangeable.
     */
    public static int device_picker_help_descYY = 2131820670;
    public static int device_picker_short_help = 2131820671;
    public static int device_search_failde = 2131820672;
    public static int do_not_show_again = 2131820673;
    public static int do_you_like_this_app = 2131820674;
    public static int dummy_button = 2131820675;
    public static int dummy_content = 2131820676;
    public static int email_body_string = 2131820677;
    public static int enjoy_app_desc = 2131820678;
    public static int enjoy_the_app = 2131820679;
    public static int enter = 2131820680;
    public static int fast_forward = 2131820686;
    public static int features = 2131820687;
    public static int file_name = 2131820688;
    public static int find_line_remote = 2131820689;
    public static int find_remote = 2131820690;
    public static int fix = 2131820691;
    public static int flash_minus = 2131820692;
    public static int gcm_defaultSenderId = 2131820693;
    public static int go_back = 2131820694;
    /**
     * The fields here whose names suggest keys or ids are still plain ints.
     */
    public static int google_api_key = 2131820695;
    public static int google_app_id = 2131820696;
    public static int google_crash_reporting_api_key = 2131820697;
    public static int google_storage_bucket = 2131820698;
    public static int guide = 2131820699;
    public static int hello_blank_fragment = 2131820700;
    public static int help = 2131820701;
    public static int help_and_guide = 2131820702;
    public static int hide = 2131820703;
    public static int home = 2131820705;
    public static int image_not_available = 2131820707;
    public static int info = 2131820708;
    public static int input = 2131820709;
    public static int ip_setup_description = 2131820710;
    public static int ip_setup_path = 2131820711;
    public static int item_click_support = 2131820712;
    public static int keyboard = 2131820715;
    public static int live_tv = 2131820717;
    public static int loading_dots = 2131820718;
    public static int make_sure_both_are_connected_same_wifi = 2131820734;
    public static int make_sure_tv_typing = 2131820735;
    public static int media = 2131820756;
    public static int media_casting = 2131820757;
    public static int media_control = 2131820758;
    public static int more_controls = 2131820759;
    public static int more_features = 2131820760;
    public static int mp3_caps = 2131820761;
    public static int mute = 2131820823;
    public static int navigate_down = 2131820826;
    public static int navigate_left = 2131820827;
    public static int navigate_right = 2131820828;
    public static int navigate_up = 2131820829;
    public static int no = 2131820830;
    public static int no_audio_access_please_grant = 2131820831;
    public static int no_device_found = 2131820832;
    public static int no_ir_feature_desc = 2131820833;
    public static int no_media_selected_to_show = 2131820834;
    public static int no_photo_access_please_grant = 2131820835;
    public static int no_response_from_tv = 2131820836;
    public static int no_response_make_sure_device_same_wifi = 2131820837;
    public static int no_storage_read_permission_please_grant = 2131820838;
    public static int no_video_access_please_grant = 2131820839;
    public static int not_authorized = 2131820840;
    public static int not_now = 2131820841;
    /**
     * In the ok_api, sound_feedback and vibration pairs, the disabled field always comes one below
     * the enabled one: 2131820848/2131820849, 2131820890/2131820891 and 2131820912/2131820913.
     */
    public static int ok_api_disabled = 2131820848;
    public static int ok_api_enabled = 2131820849;
    public static int ok_capital = 2131820850;
    public static int open_keyboard = 2131820851;
    public static int open_settings_to_allow_permission = 2131820852;
    public static int open_wifi = 2131820853;
    public static int photos = 2131820859;
    public static int play_or_pause = 2131820860;
    public static int please_connect_tv_and_then_can_use_feature = 2131820861;
    public static int please_tray_again = 2131820862;
    public static int pre_shared_key_description = 2131820863;
    public static int project_id = 2131820865;
    public static int rate_app_desc = 2131820866;
    public static int rate_title = 2131820867;
    public static int recent_channels = 2131820868;
    public static int registration_completed = 2131820869;
    public static int reload = 2131820870;
    public static int reload_media = 2131820871;
    public static int remove_ads = 2131820872;
    public static int remove_ads_for_life = 2131820873;
    public static int remove_text = 2131820874;
    public static int reply = 2131820875;
    public static int report_a_problem = 2131820876;
    /**
     * reversed_swipe_direction, reversed_swipe_off and reversed_swipe_on hold three consecutive
     * distinct values, 2131820877 to 2131820879.
     */
    public static int reversed_swipe_direction = 2131820877;
    public static int reversed_swipe_off = 2131820878;
    public static int reversed_swipe_on = 2131820879;
    public static int screen_mirroring = 2131820880;
    public static int sdsdsds = 2131820881;
    public static int search_view_hint = 2131820883;
    public static int searching_for_device_dots = 2131820884;
    public static int send_text = 2131820885;
    public static int send_text_to_tv = 2131820886;
    public static int shortcuts_help = 2131820887;
    public static int sometimes_tv_device_may_be_busy_try_later = 2131820888;
    public static int sotty_feature_not_available_on_device = 2131820889;
    public static int sound_feedback_disabled = 2131820890;
    public static int sound_feedback_enabled = 2131820891;
    public static int stop = 2131820893;
    public static int stop_media = 2131820894;
    public static int support = 2131820896;
    public static int swipe_direction = 2131820897;
    public static int switch_to_navigation_view = 2131820898;
    public static int sync_line_menu = 2131820899;
    public static int tap_or_swipe_to_control = 2131820900;
    public static int tap_or_swipe_to_control_roku_mode = 2131820901;
    public static int title_activity_playback = 2131820902;
    public static int try_again = 2131820903;
    public static int tv_apps = 2131820904;
    public static int tv_device_apps = 2131820905;
    public static int type_slowly = 2131820906;
    public static int unknown_error = 2131820907;
    public static int use_enhanced_connection_api = 2131820908;
    /**
     * version_complete (2131820911) follows use_enhanced_connection_api (2131820908), so
     * 2131820909 and 2131820910 appear on no field.
     */
    public static int version_complete = 2131820911;
    public static int vibration_is_disabled = 2131820912;
    public static int vibration_is_enabled = 2131820913;
    public static int videos = 2131820914;
    public static int vol_minus = 2131820915;
    public static int vol_plus = 2131820916;
    public static int volume_down = 2131820917;
    public static int volume_up = 2131820918;
    public static int yes_exclamation = 2131820919;
    public static int yes_rate = 2131820920;
    public static int you_are_connecting_to_space = 2131820921;
    public static int you_are_not_connected_go_to_menu = 2131820922;
    public static int you_are_not_connected_yet = 2131820923;
    /**
     * This last field holds the largest value in the class, 2131820924. Nothing enforces the
     * ascending order, so a new field with a smaller value would still compile.
     */
    public static int you_connected_to_device_name = 2131820924;
}
