package app.resources;

/**
 * Abstract yet with no abstract members, so it is used only through its static fields. None is
 * final, so they are not compile-time constants and cannot appear as switch case labels. Any write
 * to one changes the value for all code that reads it afterwards.
 */
public abstract class IdResources {
    public static int Audio = 2131296257;
    public static int Audiox = 2131296258;
    /**
     * Values skip where names are absent from this class, e.g. from Audiox at 2131296258 to Back
     * at 2131296261, so neighbouring names do not guarantee neighbouring values.
     */
    public static int Back = 2131296261;
    public static int Blue = 2131296262;
    public static int CC = 2131296263;
    public static int CastView = 2131296265;
    public static int ChannelDown = 2131296266;
    public static int ChannelUp = 2131296267;
    public static int Confirm = 2131296268;
    public static int Display = 2131296273;
    /**
     * Down, DownX, Left, LeftX, Right, RightX, Up and UpX are distinct from the lowercase down,
     * left, right and up declared further on. Java names are case-sensitive, so Down at 2131296274
     * and down at 2131296550 are separate fields with separate values.
     */
    public static int Down = 2131296274;
    public static int DownX = 2131296275;
    public static int FlashMinus = 2131296277;
    public static int FlashPlus = 2131296278;
    public static int Green = 2131296279;
    public static int Guide = 2131296280;
    /**
     * Help at 2131296281 and the lowercase help at 2131296627 are likewise two fields, so a lookup
     * must match case exactly.
     */
    public static int Help = 2131296281;
    public static int Home = 2131296282;
    public static int Left = 2131296283;
    public static int LeftX = 2131296284;
    public static int Mute = 2131296286;
    public static int Next = 2131296288;
    public static int Options = 2131296289;
    public static int Pause = 2131296290;
    public static int Play = 2131296291;
    public static int Power = 2131296292;
    public static int Prev = 2131296293;
    public static int Red = 2131296294;
    public static int Right = 2131296295;
    public static int RightX = 2131296296;
    /**
     * Search at 2131296306 sits apart from search at 2131296925 for the same reason, and using the
     * wrong one selects a different value with no compile error.
     */
    public static int Search = 2131296306;
    public static int Stop = 2131296307;
    public static int SyncMenu = 2131296308;
    public static int Up = 2131296311;
    public static int UpX = 2131296312;
    public static int VolumeDown = 2131296313;
    public static int VolumeUp = 2131296314;
    /**
     * Yellow at 2131296315 is the last uppercase name, and about at 2131296316 follows
     * immediately, because uppercase names sort ahead of lowercase ones.
     */
    public static int Yellow = 2131296315;
    public static int about = 2131296316;
    /**
     * action_settings at 2131296371 is 55 above about, so fields cannot be located by counting
     * from the start of the lowercase names.
     */
    public static int action_settings = 2131296371;
    public static int ad_view_container = 2131296375;
    public static int add_new_device = 2131296377;
    public static int add_new_device_card = 2131296378;
    public static int all_apps_button = 2131296385;
    /**
     * appCompatImageView at 2131296392 comes before apps at 2131296393 because 'C' has a lower
     * character code than 's'.
     */
    public static int appCompatImageView = 2131296392;
    public static int apps = 2131296393;
    /**
     * apps at 2131296393 comes right before apps_recycler_view at 2131296394, since a name sorts
     * ahead of any longer name it begins.
     */
    public static int apps_recycler_view = 2131296394;
    public static int arrowImageView = 2131296396;
    public static int arrows_constraint_layout = 2131296397;
    public static int arrows_container_view = 2131296398;
    public static int arrows_to_numbers_button = 2131296399;
    public static int artworkImageView = 2131296400;
    public static int artworkTextView = 2131296401;
    public static int b_card = 2131296410;
    public static int backImageView = 2131296411;
    public static int background_image_view = 2131296412;
    public static int buttons_container = 2131296432;
    public static int cancel_button = 2131296436;
    public static int cancel_search_button = 2131296437;
    public static int casting_card = 2131296452;
    public static int channel_down_button = 2131296461;
    public static int channel_up_button = 2131296462;
    public static int channels_linear_layout = 2131296463;
    public static int circularProgressIndicator = 2131296473;
    public static int close_button = 2131296478;
    public static int colorsLinearLayout = 2131296481;
    public static int comfortable_view_item = 2131296482;
    public static int connect_device_button = 2131296485;
    public static int connect_ip_setup_button = 2131296486;
    public static int connected_device_main = 2131296487;
    public static int connectionErrorTextView = 2131296488;
    public static int connection_api = 2131296489;
    public static int connection_api_item = 2131296490;
    public static int connection_imageView = 2131296491;
    public static int connection_type = 2131296492;
    public static int constraintLayout2 = 2131296494;
    public static int controlers_container = 2131296502;
    public static int current_device = 2131296508;
    public static int current_device_card = 2131296509;
    public static int current_device_group = 2131296510;
    public static int current_device_text_view = 2131296511;
    public static int current_tv_cardView = 2131296512;
    public static int dark_mode_view_item = 2131296517;
    public static int dark_nav_mode_view_item = 2131296518;
    public static int desc_text_view = 2131296526;
    public static int device_apps = 2131296532;
    public static int device_info_card_view = 2131296533;
    public static int device_info_text_view = 2131296534;
    public static int device_ip = 2131296535;
    public static int device_mirror = 2131296536;
    public static int device_name = 2131296537;
    public static int device_send_text = 2131296538;
    public static int dislike_less_button = 2131296547;
    public static int dislike_much_button = 2131296548;
    public static int do_not_show_button = 2131296549;
    public static int down = 2131296550;
    public static int dpad_bg = 2131296551;
    public static int dpad_section = 2131296552;
    public static int drawer_layout = 2131296561;
    public static int duration_text_view = 2131296565;
    public static int email_us = 2131296574;
    public static int favorite_apps_recycler_view = 2131296585;
    public static int favorites_apps_button = 2131296586;
    /**
     * favotite_button is the name as it stands, and code must use that spelling. Its value,
     * 2131296587, lies between favorites_apps_button and features.
     */
    public static int favotite_button = 2131296587;
    public static int features = 2131296588;
    public static int find_remote_button = 2131296593;
    public static int fix_device = 2131296599;
    public static int fix_device_card = 2131296600;
    public static int format_text_view = 2131296605;
    public static int fragment_gallery_progressBar = 2131296607;
    public static int galleryTabLayout = 2131296610;
    public static int galleryViewPager = 2131296611;
    public static int gallery_image = 2131296612;
    public static int gallery_image_number = 2131296613;
    public static int gallery_recycler_view = 2131296614;
    public static int gestures_cardview = 2131296615;
    public static int help = 2131296627;
    public static int help_button = 2131296628;
    public static int help_card = 2131296629;
    public static int help_linear_layout = 2131296630;
    public static int help_textView = 2131296631;
    public static int help_webView = 2131296632;
    public static int homelinearLayout = 2131296636;
    public static int iconImageView = 2131296640;
    public static int imageView6 = 2131296649;
    public static int input_button = 2131296653;
    public static int ip_setup_card = 2131296656;
    public static int ip_setup_edit_text = 2131296657;
    public static int ip_setup_item = 2131296658;
    public static int ir_connection_item = 2131296659;
    public static int issues = 2131296660;
    public static int keyboard_button = 2131296669;
    /**
     * left at 2131296672 and the uppercase Left at 2131296283 are different fields; the same holds
     * for right at 2131296902 and up at 2131297092.
     */
    public static int left = 2131296672;
    public static int light_mode_view_item = 2131296676;
    public static int light_nav_mode_view_item = 2131296677;
    public static int linearLayout = 2131296681;
    public static int linearLayout2 = 2131296682;
    public static int linearLayout3 = 2131296683;
    public static int linearLayout4 = 2131296684;
    public static int linear_progress = 2131296685;
    public static int logoImageView = 2131296690;
    public static int lost_setting = 2131296691;
    public static int love_less_button = 2131296692;
    public static int love_much_button = 2131296693;
    public static int mainRecyclerView = 2131296695;
    public static int main_frame = 2131296697;
    public static int main_frame_container = 2131296698;
    public static int manual_setup = 2131296699;
    public static int materialCardView = 2131296703;
    public static int materialCardView2 = 2131296704;
    public static int media_linear_layout = 2131296727;
    public static int more = 2131296737;
    public static int more_apps = 2131296738;
    public static int more_features = 2131296739;
    /**
     * After motionLayout at 2131296740 the next value is 2131296818 for nameTextView, a gap of 78.
     */
    public static int motionLayout = 2131296740;
    /**
     * nameTextView and name_text_view are separate fields, 2131296818 and 2131296819, so a
     * camel-case form and an underscore form of one name do not resolve to the same value.
     */
    public static int nameTextView = 2131296818;
    public static int name_text_view = 2131296819;
    public static int no_button = 2131296834;
    /**
     * ok and okz are two fields with values 2131296842 and 2131296843, and neither stands in for
     * the other.
     */
    public static int ok = 2131296842;
    public static int okz = 2131296843;
    public static int open_ip_setup = 2131296846;
    public static int permission_button = 2131296861;
    public static int permission_card_view = 2131296862;
    public static int permission_text_view = 2131296863;
    public static int pick_media = 2131296864;
    public static int pin_code_edit_text = 2131296866;
    public static int playback_linear_layout = 2131296867;
    public static int powerModeTextView = 2131296870;
    public static int power_card_view = 2131296871;
    public static int power_on_off = 2131296872;
    public static int power_tab_layout = 2131296873;
    public static int privacyTextView = 2131296877;
    public static int privacy_terms = 2131296878;
    public static int privacy_terms_card = 2131296879;
    public static int progressBar = 2131296880;
    public static int rate_app = 2131296884;
    public static int rate_card = 2131296885;
    public static int recycler_devices = 2131296888;
    public static int refresh = 2131296890;
    public static int relativeLayout2 = 2131296891;
    public static int reload_button = 2131296892;
    public static int reload_media = 2131296893;
    public static int remote_background = 2131296894;
    public static int remote_dpad_swipe = 2131296895;
    public static int remote_style = 2131296896;
    public static int remove_ads = 2131296897;
    /**
     * remove_ads_group at 2131296898 sits between remove_ads and remove_ads_main, one apart from
     * each, since '_g' sorts before '_m'.
     */
    public static int remove_ads_group = 2131296898;
    public static int remove_ads_main = 2131296899;
    public static int reset_shortcuts = 2131296900;
    public static int right = 2131296902;
    public static int roku_view_item = 2131296906;
    public static int root_card_view = 2131296907;
    public static int root_constraint_layout = 2131296908;
    public static int root_linear_layout = 2131296909;
    public static int screen_mirroring = 2131296918;
    public static int screen_mirroring_card = 2131296919;
    public static int search = 2131296925;
    public static int searchView = 2131296926;
    public static int searchViewContainer = 2131296927;
    public static int search_status = 2131296937;
    public static int selected_overlay = 2131296945;
    public static int send_button = 2131296947;
    public static int send_text_card = 2131296948;
    public static int settings = 2131296949;
    public static int setup_shortcuts_item = 2131296950;
    public static int side_menu = 2131296957;
    public static int skip_button = 2131296960;
    public static int sony_remote_app = 2131296969;
    public static int sound_switch_item = 2131296970;
    /**
     * status_bar, status_bar_card and status_bar_item run from 2131296992 to 2131296994 with no
     * gap, one value per field, following the same prefix rule.
     */
    public static int status_bar = 2131296992;
    public static int status_bar_card = 2131296993;
    public static int status_bar_item = 2131296994;
    public static int stop_media = 2131296998;
    public static int submit_pin_button = 2131297002;
    public static int swipe_direction = 2131297005;
    public static int swipe_direction_card = 2131297006;
    public static int swipe_direction_item = 2131297007;
    public static int tabLayout = 2131297009;
    public static int textField = 2131297032;
    /**
     * The textView names sort by characters, not by number: textView15 is 2131297039 and textView2
     * is 2131297041. textViewD2 and textViewX7 follow the digit-suffixed names because digits sort
     * before uppercase letters.
     */
    public static int textView = 2131297038;
    public static int textView15 = 2131297039;
    public static int textView16 = 2131297040;
    public static int textView2 = 2131297041;
    public static int textView23 = 2131297042;
    public static int textView24 = 2131297043;
    public static int textView25 = 2131297044;
    public static int textView26 = 2131297045;
    public static int textView3 = 2131297046;
    public static int textView4 = 2131297047;
    public static int textView5 = 2131297048;
    public static int textView7 = 2131297049;
    public static int textViewD2 = 2131297050;
    public static int textViewX7 = 2131297051;
    public static int text_input_edit_text = 2131297053;
    public static int title_bar = 2131297067;
    public static int toggle_button_group = 2131297071;
    public static int toolbar = 2131297072;
    public static int topAppBar = 2131297074;
    /**
     * topAppBar at 2131297074 and top_bar at 2131297076 are separate, as are title_bar and
     * status_bar, so a similar name does not imply a shared value.
     */
    public static int top_bar = 2131297076;
    public static int top_linearLayout = 2131297077;
    public static int try_again_button = 2131297087;
    public static int tv_apps_card = 2131297088;
    public static int up = 2131297092;
    public static int version_item = 2131297094;
    public static int vibrate_switch_card = 2131297096;
    public static int vibrate_switch_item = 2131297097;
    public static int video_duration = 2131297098;
    public static int video_name = 2131297099;
    public static int view = 2131297100;
    public static int viewPager = 2131297101;
    /**
     * volumeDownModeTextView at 2131297109 precedes volume_down_card_view at 2131297111 because
     * 'D' sorts before '_'.
     */
    public static int volumeDownModeTextView = 2131297109;
    public static int volumeUpModeTextView = 2131297110;
    public static int volume_down_card_view = 2131297111;
    public static int volume_down_tab_layout = 2131297112;
    public static int volume_linear_layout = 2131297114;
    public static int volume_up_card_view = 2131297115;
    public static int volume_up_tab_layout = 2131297116;
    public static int webView = 2131297117;
    public static int wifi_connection_item = 2131297120;
    public static int wifi_image_container = 2131297121;
    public static int wifi_image_view = 2131297122;
    /**
     * xxxx at 2131297130 is the second-highest value; yes_button at 2131297131 closes the list and
     * is the largest value in any of the four classes.
     */
    public static int xxxx = 2131297130;
    public static int yes_button = 2131297131;
}
