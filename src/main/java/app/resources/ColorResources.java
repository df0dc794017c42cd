package app.resources;

/**
 * Being abstract, the class cannot be created with new, so its fields are reached only statically.
 * The fields are not final, so they are not compile-time constants and cannot serve as switch case
 * labels, and assigning one changes what every later reader sees.
 */
public abstract class ColorResources {
    public static int black = 2131099681;
    public static int black_overlay = 2131099682;
    /**
     * The ios_ entries from here to ios_transparent form one unbroken run, 2131099763 through
     * 2131099815, one step per field. Each _dark/_light pair sits on adjacent values, e.g.
     * ios_system_blue_dark is 2131099773 and ios_system_blue_light is 2131099774.
     */
    public static int ios_labelColor_dark = 2131099763;
    public static int ios_labelColor_light = 2131099764;
    public static int ios_secondarySystemBackground = 2131099765;
    public static int ios_secondarySystemBackground_light = 2131099766;
    public static int ios_secondarySystemGroupedBackground = 2131099767;
    public static int ios_secondarySystemGroupedBackground_light = 2131099768;
    public static int ios_systemBackground = 2131099769;
    public static int ios_systemBackground_light = 2131099770;
    public static int ios_systemGroupedBackground = 2131099771;
    public static int ios_systemGroupedBackground_light = 2131099772;
    public static int ios_system_blue_dark = 2131099773;
    public static int ios_system_blue_light = 2131099774;
    public static int ios_system_brown_dark = 2131099775;
    public static int ios_system_brown_light = 2131099776;
    public static int ios_system_cyan_dark = 2131099777;
    public static int ios_system_cyan_light = 2131099778;
    public static int ios_system_dark_gray = 2131099779;
    public static int ios_system_gray = 2131099780;
    public static int ios_system_gray_2_dark = 2131099781;
    public static int ios_system_gray_2_light = 2131099782;
    public static int ios_system_gray_3_dark = 2131099783;
    public static int ios_system_gray_3_light = 2131099784;
    public static int ios_system_gray_4_dark = 2131099785;
    public static int ios_system_gray_4_light = 2131099786;
    public static int ios_system_gray_5_dark = 2131099787;
    public static int ios_system_gray_5_light = 2131099788;
    public static int ios_system_gray_6_dark = 2131099789;
    public static int ios_system_gray_6_light = 2131099790;
    public static int ios_system_gray_dark2 = 2131099791;
    /**
     * The name is kept as spelled. Its value, 2131099792, is one above ios_system_gray_dark2, like
     * the other pairs.
     */
    public static int ios_system_gray_ligh2 = 2131099792;
    public static int ios_system_green_dark = 2131099793;
    public static int ios_system_green_light = 2131099794;
    public static int ios_system_indigo_dark = 2131099795;
    public static int ios_system_indigo_light = 2131099796;
    public static int ios_system_mint_dark = 2131099797;
    public static int ios_system_mint_light = 2131099798;
    public static int ios_system_orange_dark = 2131099799;
    public static int ios_system_orange_light = 2131099800;
    public static int ios_system_pink_dark = 2131099801;
    public static int ios_system_pink_light = 2131099802;
    public static int ios_system_purple_dark = 2131099803;
    public static int ios_system_purple_light = 2131099804;
    public static int ios_system_red_dark = 2131099805;
    public static int ios_system_red_light = 2131099806;
    public static int ios_system_teal_dark = 2131099807;
    public static int ios_system_teal_light = 2131099808;
    public static int ios_system_yellow_dark = 2131099809;
    public static int ios_system_yellow_light = 2131099810;
    public static int ios_tertiarySystemBackground = 2131099811;
    public static int ios_tertiarySystemBackground_light = 2131099812;
    public static int ios_tertiarySystemGroupedBackground = 2131099813;
    public static int ios_tertiarySystemGroupedBackground_light = 2131099814;
    public static int ios_transparent = 2131099815;
    public static int light_blue_600 = 2131099816;
    public static int light_blue_900 = 2131099817;
    public static int light_blue_A200 = 2131099818;
    public static int light_blue_A400 = 2131099819;
    /**
     * Numbering jumps here from 2131099819 to 2131100322, a gap of 503, so a value cannot be found
     * by counting fields from a known neighbour.
     */
    public static int purple_200 = 2131100322;
    public static int purple_500 = 2131100323;
    public static int purple_700 = 2131100324;
    public static int purple_light_40_alpha = 2131100325;
    public static int remote_blue = 2131100327;
    public static int remote_button_background = 2131100328;
    public static int remote_button_background_light = 2131100329;
    public static int remote_green = 2131100330;
    public static int remote_red = 2131100331;
    public static int remote_yellow = 2131100332;
    /**
     * Values also skip between groups further down, e.g. from remote_yellow at 2131100332 to
     * roku_purple at 2131100335, so adjacency holds only inside unbroken runs.
     */
    public static int roku_purple = 2131100335;
    public static int roku_purple_2 = 2131100336;
    public static int roku_purple_3 = 2131100337;
    public static int tab_color_selector = 2131100348;
    public static int teal_200 = 2131100349;
    public static int teal_700 = 2131100350;
    public static int toggle_button_selector = 2131100354;
    public static int white = 2131100357;
}
