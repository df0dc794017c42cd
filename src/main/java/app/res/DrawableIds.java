/*
 * Maps drawable names to fixed int identifiers, so other code can refer to an image, shape or
 * animation by a field instead of a literal number. All state is the static fields of one abstract
 * class, and nothing here reads or changes them after initialisation. Callers read a field such as
 * DrawableIds.mr_cast_stop and pass the int on to whatever resolves it. The values rise strictly
 * from top to bottom, in the same order as the alphabetical field names, and no two fields share a
 * value. Several related drawables, such as dark and light variants and numbered animation frames,
 * sit on consecutive values.
 */
package app.res;

/**
 * Being abstract, the class cannot be created with new, and as it declares only static fields it
 * acts purely as a namespace. The fields are public static but not final, so javac does not inline
 * them as compile-time constants: each use reads the field at run time, they cannot serve as
 * switch case labels, and any code with access may assign a new value that every later reader then
 * sees.
 */
public abstract class DrawableIds {
    /**
     * The first and lowest value in the table, 2131230730; every later field is larger. Code that
     * relies on ordering or a range check can treat this as the lower bound and
     * tooltip_frame_light as the upper bound.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230730;

    public static int abc_action_bar_item_background_material = 2131230731;

    public static int abc_btn_borderless_material = 2131230732;

    public static int abc_btn_check_material = 2131230733;

    public static int abc_btn_check_material_anim = 2131230734;

    /**
     * The two check frames differ by one, 2131230735 for 000 and 2131230736 for 015, so the number
     * in the name is not an offset to add to the id.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 2131230735;

    public static int abc_btn_check_to_on_mtrl_015 = 2131230736;

    public static int abc_btn_colored_material = 2131230737;

    public static int abc_btn_default_mtrl_shape = 2131230738;

    public static int abc_btn_radio_material = 2131230739;

    public static int abc_btn_radio_material_anim = 2131230740;

    public static int abc_btn_radio_to_on_mtrl_000 = 2131230741;

    public static int abc_btn_radio_to_on_mtrl_015 = 2131230742;

    /**
     * The switch frames 00001 and 00012 are adjacent values, 2131230743 and 2131230744, so the
     * suffix cannot be used to compute an id either.
     */
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230743;

    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230744;

    public static int abc_cab_background_internal_bg = 2131230745;

    public static int abc_cab_background_top_material = 2131230746;

    public static int abc_cab_background_top_mtrl_alpha = 2131230747;

    public static int abc_control_background_material = 2131230748;

    public static int abc_dialog_material_background = 2131230749;

    public static int abc_edit_text_material = 2131230750;

    public static int abc_ic_ab_back_material = 2131230751;

    public static int abc_ic_arrow_drop_right_black_24dp = 2131230752;

    public static int abc_ic_clear_material = 2131230753;

    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230754;

    public static int abc_ic_go_search_api_material = 2131230755;

    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230756;

    public static int abc_ic_menu_cut_mtrl_alpha = 2131230757;

    public static int abc_ic_menu_overflow_material = 2131230758;

    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230759;

    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230760;

    public static int abc_ic_menu_share_mtrl_alpha = 2131230761;

    public static int abc_ic_search_api_material = 2131230762;

    public static int abc_ic_voice_search_api_material = 2131230763;

    public static int abc_item_background_holo_dark = 2131230764;

    public static int abc_item_background_holo_light = 2131230765;

    public static int abc_list_divider_material = 2131230766;

    public static int abc_list_divider_mtrl_alpha = 2131230767;

    public static int abc_list_focused_holo = 2131230768;

    public static int abc_list_longpressed_holo = 2131230769;

    public static int abc_list_pressed_holo_dark = 2131230770;

    public static int abc_list_pressed_holo_light = 2131230771;

    public static int abc_list_selector_background_transition_holo_dark = 2131230772;

    public static int abc_list_selector_background_transition_holo_light = 2131230773;

    public static int abc_list_selector_disabled_holo_dark = 2131230774;

    public static int abc_list_selector_disabled_holo_light = 2131230775;

    public static int abc_list_selector_holo_dark = 2131230776;

    public static int abc_list_selector_holo_light = 2131230777;

    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230778;

    public static int abc_popup_background_mtrl_mult = 2131230779;

    public static int abc_ratingbar_indicator_material = 2131230780;

    public static int abc_ratingbar_material = 2131230781;

    public static int abc_ratingbar_small_material = 2131230782;

    public static int abc_scrubber_control_off_mtrl_alpha = 2131230783;

    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;

    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;

    public static int abc_scrubber_primary_mtrl_alpha = 2131230786;

    public static int abc_scrubber_track_mtrl_alpha = 2131230787;

    public static int abc_seekbar_thumb_material = 2131230788;

    public static int abc_seekbar_tick_mark_material = 2131230789;

    public static int abc_seekbar_track_material = 2131230790;

    public static int abc_spinner_mtrl_am_alpha = 2131230791;

    /**
     * Values run in an unbroken +1 series from abc_ab_share_pack_mtrl_alpha up to this field,
     * 2131230730 through 2131230792. The next field jumps to 2131230795, so no code should assume
     * that the following name is simply the previous id plus one.
     */
    public static int abc_spinner_textfield_background_material = 2131230792;

    public static int abc_switch_thumb_material = 2131230795;

    public static int abc_switch_track_mtrl_alpha = 2131230796;

    public static int abc_tab_indicator_material = 2131230797;

    public static int abc_tab_indicator_mtrl_alpha = 2131230798;

    /**
     * Another break follows: abc_text_cursor_material is 2131230799 and the next field is
     * 2131230803. Iterating over ids by stepping from one value to the next would land on numbers
     * that no field here holds.
     */
    public static int abc_text_cursor_material = 2131230799;

    public static int abc_textfield_activated_mtrl_alpha = 2131230803;

    public static int abc_textfield_default_mtrl_alpha = 2131230804;

    public static int abc_textfield_search_activated_mtrl_alpha = 2131230805;

    public static int abc_textfield_search_default_mtrl_alpha = 2131230806;

    public static int abc_textfield_search_material = 2131230807;

    /**
     * The abc_ group ends at this value. The btn_ fields below start at 2131230817, and the set
     * stays sorted by name across the change of prefix.
     */
    public static int abc_vector_test = 2131230808;

    /**
     * The eight btn_ fields form one run, 2131230817 to 2131230824, alternating a static state
     * with its animated transition in name order.
     */
    public static int btn_checkbox_checked_mtrl = 2131230817;

    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230818;

    public static int btn_checkbox_unchecked_mtrl = 2131230819;

    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230820;

    public static int btn_radio_off_mtrl = 2131230821;

    public static int btn_radio_off_to_on_mtrl_animation = 2131230822;

    public static int btn_radio_on_mtrl = 2131230823;

    public static int btn_radio_on_to_off_mtrl_animation = 2131230824;

    /**
     * Each dark field here is immediately followed by its light counterpart at the next value, so
     * light equals dark plus one. For example, 2131230913 is followed by 2131230914. This holds
     * for the shown pairs but is a property of these values, not something the code enforces.
     */
    public static int ic_audiotrack_dark = 2131230913;

    public static int ic_audiotrack_light = 2131230914;

    public static int ic_checked_checkbox = 2131230920;

    public static int ic_dialog_close_dark = 2131230926;

    public static int ic_dialog_close_light = 2131230927;

    /**
     * The sixteen collapse frames 00 to 15 are consecutive, so frame i has the value 2131230932 +
     * i. For example, i = 15 gives 2131230947, which matches ic_group_collapse_15. Code that steps
     * through frames this way depends on the numbering staying unbroken.
     */
    public static int ic_group_collapse_00 = 2131230932;

    public static int ic_group_collapse_01 = 2131230933;

    public static int ic_group_collapse_02 = 2131230934;

    public static int ic_group_collapse_03 = 2131230935;

    public static int ic_group_collapse_04 = 2131230936;

    public static int ic_group_collapse_05 = 2131230937;

    public static int ic_group_collapse_06 = 2131230938;

    public static int ic_group_collapse_07 = 2131230939;

    public static int ic_group_collapse_08 = 2131230940;

    public static int ic_group_collapse_09 = 2131230941;

    public static int ic_group_collapse_10 = 2131230942;

    public static int ic_group_collapse_11 = 2131230943;

    public static int ic_group_collapse_12 = 2131230944;

    public static int ic_group_collapse_13 = 2131230945;

    public static int ic_group_collapse_14 = 2131230946;

    public static int ic_group_collapse_15 = 2131230947;

    /**
     * The expand frames continue straight on from the collapse frames. Frame i is 2131230948 + i,
     * so i = 0 gives 2131230948 and i = 15 gives 2131230963.
     */
    public static int ic_group_expand_00 = 2131230948;

    public static int ic_group_expand_01 = 2131230949;

    public static int ic_group_expand_02 = 2131230950;

    public static int ic_group_expand_03 = 2131230951;

    public static int ic_group_expand_04 = 2131230952;

    public static int ic_group_expand_05 = 2131230953;

    public static int ic_group_expand_06 = 2131230954;

    public static int ic_group_expand_07 = 2131230955;

    public static int ic_group_expand_08 = 2131230956;

    public static int ic_group_expand_09 = 2131230957;

    public static int ic_group_expand_10 = 2131230958;

    public static int ic_group_expand_11 = 2131230959;

    public static int ic_group_expand_12 = 2131230960;

    public static int ic_group_expand_13 = 2131230961;

    public static int ic_group_expand_14 = 2131230962;

    public static int ic_group_expand_15 = 2131230963;

    /**
     * The media pause, play and stop icons come as three dark/light pairs on six consecutive
     * values, 2131230972 to 2131230977, each dark one even and its light one odd.
     */
    public static int ic_media_pause_dark = 2131230972;

    public static int ic_media_pause_light = 2131230973;

    public static int ic_media_play_dark = 2131230974;

    public static int ic_media_play_light = 2131230975;

    public static int ic_media_stop_dark = 2131230976;

    public static int ic_media_stop_light = 2131230977;

    /**
     * The connected frames 00 to 30 interleave dark and light, so frame i dark is 2131230978 + 2*i
     * and light is one more. For example, i = 5 gives 2131230988 for connected_05_dark and
     * 2131230989 for connected_05_light, both matching the fields below. There are 31 frames,
     * covering 62 values up to 2131231039.
     */
    public static int ic_mr_button_connected_00_dark = 2131230978;

    public static int ic_mr_button_connected_00_light = 2131230979;

    public static int ic_mr_button_connected_01_dark = 2131230980;

    public static int ic_mr_button_connected_01_light = 2131230981;

    public static int ic_mr_button_connected_02_dark = 2131230982;

    public static int ic_mr_button_connected_02_light = 2131230983;

    public static int ic_mr_button_connected_03_dark = 2131230984;

    public static int ic_mr_button_connected_03_light = 2131230985;

    public static int ic_mr_button_connected_04_dark = 2131230986;

    public static int ic_mr_button_connected_04_light = 2131230987;

    public static int ic_mr_button_connected_05_dark = 2131230988;

    public static int ic_mr_button_connected_05_light = 2131230989;

    public static int ic_mr_button_connected_06_dark = 2131230990;

    public static int ic_mr_button_connected_06_light = 2131230991;

    public static int ic_mr_button_connected_07_dark = 2131230992;

    public static int ic_mr_button_connected_07_light = 2131230993;

    public static int ic_mr_button_connected_08_dark = 2131230994;

    public static int ic_mr_button_connected_08_light = 2131230995;

    public static int ic_mr_button_connected_09_dark = 2131230996;

    public static int ic_mr_button_connected_09_light = 2131230997;

    public static int ic_mr_button_connected_10_dark = 2131230998;

    public static int ic_mr_button_connected_10_light = 2131230999;

    public static int ic_mr_button_connected_11_dark = 2131231000;

    public static int ic_mr_button_connected_11_light = 2131231001;

    public static int ic_mr_button_connected_12_dark = 2131231002;

    public static int ic_mr_button_connected_12_light = 2131231003;

    public static int ic_mr_button_connected_13_dark = 2131231004;

    public static int ic_mr_button_connected_13_light = 2131231005;

    public static int ic_mr_button_connected_14_dark = 2131231006;

    public static int ic_mr_button_connected_14_light = 2131231007;

    public static int ic_mr_button_connected_15_dark = 2131231008;

    public static int ic_mr_button_connected_15_light = 2131231009;

    public static int ic_mr_button_connected_16_dark = 2131231010;

    public static int ic_mr_button_connected_16_light = 2131231011;

    public static int ic_mr_button_connected_17_dark = 2131231012;

    public static int ic_mr_button_connected_17_light = 2131231013;

    public static int ic_mr_button_connected_18_dark = 2131231014;

    public static int ic_mr_button_connected_18_light = 2131231015;

    public static int ic_mr_button_connected_19_dark = 2131231016;

    public static int ic_mr_button_connected_19_light = 2131231017;

    public static int ic_mr_button_connected_20_dark = 2131231018;

    public static int ic_mr_button_connected_20_light = 2131231019;

    public static int ic_mr_button_connected_21_dark = 2131231020;

    public static int ic_mr_button_connected_21_light = 2131231021;

    public static int ic_mr_button_connected_22_dark = 2131231022;

    public static int ic_mr_button_connected_22_light = 2131231023;

    public static int ic_mr_button_connected_23_dark = 2131231024;

    public static int ic_mr_button_connected_23_light = 2131231025;

    public static int ic_mr_button_connected_24_dark = 2131231026;

    public static int ic_mr_button_connected_24_light = 2131231027;

    public static int ic_mr_button_connected_25_dark = 2131231028;

    public static int ic_mr_button_connected_25_light = 2131231029;

    public static int ic_mr_button_connected_26_dark = 2131231030;

    public static int ic_mr_button_connected_26_light = 2131231031;

    public static int ic_mr_button_connected_27_dark = 2131231032;

    public static int ic_mr_button_connected_27_light = 2131231033;

    public static int ic_mr_button_connected_28_dark = 2131231034;

    public static int ic_mr_button_connected_28_light = 2131231035;

    public static int ic_mr_button_connected_29_dark = 2131231036;

    public static int ic_mr_button_connected_29_light = 2131231037;

    public static int ic_mr_button_connected_30_dark = 2131231038;

    public static int ic_mr_button_connected_30_light = 2131231039;

    /**
     * The connecting frames follow straight after connected_30_light and use the same
     * two-per-frame layout: frame i dark is 2131231040 + 2*i. For example, i = 30 gives
     * 2131231100, matching connecting_30_dark, with connecting_30_light at 2131231101.
     */
    public static int ic_mr_button_connecting_00_dark = 2131231040;

    public static int ic_mr_button_connecting_00_light = 2131231041;

    public static int ic_mr_button_connecting_01_dark = 2131231042;

    public static int ic_mr_button_connecting_01_light = 2131231043;

    public static int ic_mr_button_connecting_02_dark = 2131231044;

    public static int ic_mr_button_connecting_02_light = 2131231045;

    public static int ic_mr_button_connecting_03_dark = 2131231046;

    public static int ic_mr_button_connecting_03_light = 2131231047;

    public static int ic_mr_button_connecting_04_dark = 2131231048;

    public static int ic_mr_button_connecting_04_light = 2131231049;

    public static int ic_mr_button_connecting_05_dark = 2131231050;

    public static int ic_mr_button_connecting_05_light = 2131231051;

    public static int ic_mr_button_connecting_06_dark = 2131231052;

    public static int ic_mr_button_connecting_06_light = 2131231053;

    public static int ic_mr_button_connecting_07_dark = 2131231054;

    public static int ic_mr_button_connecting_07_light = 2131231055;

    public static int ic_mr_button_connecting_08_dark = 2131231056;

    public static int ic_mr_button_connecting_08_light = 2131231057;

    public static int ic_mr_button_connecting_09_dark = 2131231058;

    public static int ic_mr_button_connecting_09_light = 2131231059;

    public static int ic_mr_button_connecting_10_dark = 2131231060;

    public static int ic_mr_button_connecting_10_light = 2131231061;

    public static int ic_mr_button_connecting_11_dark = 2131231062;

    public static int ic_mr_button_connecting_11_light = 2131231063;

    public static int ic_mr_button_connecting_12_dark = 2131231064;

    public static int ic_mr_button_connecting_12_light = 2131231065;

    public static int ic_mr_button_connecting_13_dark = 2131231066;

    public static int ic_mr_button_connecting_13_light = 2131231067;

    public static int ic_mr_button_connecting_14_dark = 2131231068;

    public static int ic_mr_button_connecting_14_light = 2131231069;

    public static int ic_mr_button_connecting_15_dark = 2131231070;

    public static int ic_mr_button_connecting_15_light = 2131231071;

    public static int ic_mr_button_connecting_16_dark = 2131231072;

    public static int ic_mr_button_connecting_16_light = 2131231073;

    public static int ic_mr_button_connecting_17_dark = 2131231074;

    public static int ic_mr_button_connecting_17_light = 2131231075;

    public static int ic_mr_button_connecting_18_dark = 2131231076;

    public static int ic_mr_button_connecting_18_light = 2131231077;

    public static int ic_mr_button_connecting_19_dark = 2131231078;

    public static int ic_mr_button_connecting_19_light = 2131231079;

    public static int ic_mr_button_connecting_20_dark = 2131231080;

    public static int ic_mr_button_connecting_20_light = 2131231081;

    public static int ic_mr_button_connecting_21_dark = 2131231082;

    public static int ic_mr_button_connecting_21_light = 2131231083;

    public static int ic_mr_button_connecting_22_dark = 2131231084;

    public static int ic_mr_button_connecting_22_light = 2131231085;

    public static int ic_mr_button_connecting_23_dark = 2131231086;

    public static int ic_mr_button_connecting_23_light = 2131231087;

    public static int ic_mr_button_connecting_24_dark = 2131231088;

    public static int ic_mr_button_connecting_24_light = 2131231089;

    public static int ic_mr_button_connecting_25_dark = 2131231090;

    public static int ic_mr_button_connecting_25_light = 2131231091;

    public static int ic_mr_button_connecting_26_dark = 2131231092;

    public static int ic_mr_button_connecting_26_light = 2131231093;

    public static int ic_mr_button_connecting_27_dark = 2131231094;

    public static int ic_mr_button_connecting_27_light = 2131231095;

    public static int ic_mr_button_connecting_28_dark = 2131231096;

    public static int ic_mr_button_connecting_28_light = 2131231097;

    public static int ic_mr_button_connecting_29_dark = 2131231098;

    public static int ic_mr_button_connecting_29_light = 2131231099;

    public static int ic_mr_button_connecting_30_dark = 2131231100;

    public static int ic_mr_button_connecting_30_light = 2131231101;

    /**
     * The static disabled and disconnected button states return to the plain pairing of dark then
     * light at dark plus one, starting right after the last connecting frame.
     */
    public static int ic_mr_button_disabled_dark = 2131231102;

    public static int ic_mr_button_disabled_light = 2131231103;

    public static int ic_mr_button_disconnected_dark = 2131231104;

    public static int ic_mr_button_disconnected_light = 2131231105;

    /**
     * A single field with no dark or light variant, 2131231106. It closes the ic_mr_button run
     * before the next gap, which jumps to 2131231186.
     */
    public static int ic_mr_button_grey = 2131231106;

    /**
     * The checked and unchecked checkbox fields are far apart in value, 2131230920 and 2131231186,
     * because order follows the name and "unchecked" sorts after every other ic_ prefix before
     * ic_vol.
     */
    public static int ic_unchecked_checkbox = 2131231186;

    /**
     * In the volume run, dark and light are not always adjacent. The speaker group pair sits
     * between speaker_dark at 2131231188 and speaker_light at 2131231191, because order follows
     * the full name. The plus-one pairing rule therefore fails here.
     */
    public static int ic_vol_mute = 2131231187;

    public static int ic_vol_type_speaker_dark = 2131231188;

    public static int ic_vol_type_speaker_group_dark = 2131231189;

    public static int ic_vol_type_speaker_group_light = 2131231190;

    public static int ic_vol_type_speaker_light = 2131231191;

    public static int ic_vol_type_tv_dark = 2131231192;

    public static int ic_vol_type_tv_light = 2131231193;

    public static int ic_vol_unmute = 2131231194;

    /**
     * The mr_button fields mix animated and static names in one run, 2131231220 to 2131231227.
     * Each name, including the _static ones, has its own value, so a caller chooses a variant by
     * picking the field, not by adding an offset.
     */
    public static int mr_button_connected_dark = 2131231220;

    public static int mr_button_connected_light = 2131231221;

    public static int mr_button_connecting_dark = 2131231222;

    public static int mr_button_connecting_light = 2131231223;

    public static int mr_button_dark = 2131231224;

    public static int mr_button_dark_static = 2131231225;

    public static int mr_button_light = 2131231226;

    public static int mr_button_light_static = 2131231227;

    /**
     * The mr_cast fields from checkbox to thumb take six consecutive values, 2131231228 to
     * 2131231233, ordered by name rather than by any grouping of control type.
     */
    public static int mr_cast_checkbox = 2131231228;

    public static int mr_cast_group_seekbar_track = 2131231229;

    public static int mr_cast_mute_button = 2131231230;

    public static int mr_cast_route_seekbar_track = 2131231231;

    public static int mr_cast_stop = 2131231232;

    public static int mr_cast_thumb = 2131231233;

    /**
     * The mr_dialog close and background fields are two dark/light pairs, 2131231234 to
     * 2131231237. Here each light value is the dark value plus one.
     */
    public static int mr_dialog_close_dark = 2131231234;

    public static int mr_dialog_close_light = 2131231235;

    public static int mr_dialog_material_background_dark = 2131231236;

    public static int mr_dialog_material_background_light = 2131231237;

    /**
     * These are single collapse and expand fields, 2131231238 and 2131231239, separate from the
     * sixteen-frame ic_group sets above, and no arithmetic links them to those frames.
     */
    public static int mr_group_collapse = 2131231238;

    public static int mr_group_expand = 2131231239;

    /**
     * Pause, play and stop again come as dark/light pairs, 2131231240 to 2131231245, six values
     * after the ic_media ones with the same dark-then-light pattern.
     */
    public static int mr_media_pause_dark = 2131231240;

    public static int mr_media_pause_light = 2131231241;

    public static int mr_media_play_dark = 2131231242;

    public static int mr_media_play_light = 2131231243;

    public static int mr_media_stop_dark = 2131231244;

    public static int mr_media_stop_light = 2131231245;

    /**
     * The last mr_ pair ends at 2131231247. The notification fields resume at 2131231260, so code
     * must not expect the two blocks to be contiguous.
     */
    public static int mr_vol_type_audiotrack_dark = 2131231246;

    public static int mr_vol_type_audiotrack_light = 2131231247;

    /**
     * The twelve notification and notify fields run without a break from 2131231260 to 2131231271.
     * Within them the bg variants follow name order, for example notification_bg_low before
     * notification_bg_low_normal.
     */
    public static int notification_action_background = 2131231260;

    public static int notification_bg = 2131231261;

    public static int notification_bg_low = 2131231262;

    public static int notification_bg_low_normal = 2131231263;

    public static int notification_bg_low_pressed = 2131231264;

    public static int notification_bg_normal = 2131231265;

    public static int notification_bg_normal_pressed = 2131231266;

    public static int notification_icon_background = 2131231267;

    public static int notification_template_icon_bg = 2131231268;

    public static int notification_template_icon_low_bg = 2131231269;

    public static int notification_tile_bg = 2131231270;

    /**
     * notify_ sorts after every notification_ name, which is why this field, the odd one out,
     * closes the run at 2131231271.
     */
    public static int notify_panel_notification_icon_bg = 2131231271;

    /**
     * The tooltip frame pair follows a further gap, starting at 2131231332.
     */
    public static int tooltip_frame_dark = 2131231332;

    /**
     * The last and highest value, 2131231333. If a new field is inserted into this table, it keeps
     * the sorted, unique property only if its value fits between its alphabetical neighbours.
     */
    public static int tooltip_frame_light = 2131231333;
}
