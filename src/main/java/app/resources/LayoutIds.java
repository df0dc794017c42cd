/*
 * Gives each name an int value in a public static field of an abstract class that has no methods,
 * so other code reads them as LayoutIds.name. Each field is set when the class is first
 * initialized and, being non-final, can be reassigned later, with the new value seen by every
 * reader. Values rise strictly in field order and no two are equal.
 */
package app.resources;

/**
 * The fields are not final, so they are not constant expressions: they cannot be switch case
 * labels, and each use reads the field's current value.
 */
public abstract class LayoutIds {
    public static int activity_device_picker = 2131492892;
    public static int activity_main = 2131492893;
    public static int activity_splash = 2131492894;
    public static int audio_cell = 2131492895;
    public static int device_cell = 2131492918;
    public static int device_item_row = 2131492919;
    public static int device_picker_dialog = 2131492920;
    public static int fragment_apps = 2131492922;
    public static int fragment_device_picker = 2131492923;
    public static int fragment_gallery = 2131492924;
    public static int fragment_gallery_picker = 2131492925;
    public static int fragment_information = 2131492926;
    public static int fragment_keyboard = 2131492927;
    public static int fragment_more = 2131492928;
    public static int fragment_more_features = 2131492929;
    public static int fragment_new_roku = 2131492930;
    public static int fragment_new_roku_nav = 2131492931;
    public static int fragment_new_roku_nav_old = 2131492932;
    public static int fragment_new_roku_old = 2131492933;
    public static int fragment_playback = 2131492934;
    public static int gallery_image = 2131492935;
    public static int help_dialog = 2131492936;
    public static int ipsetup_dialog = 2131492938;
    public static int keyboard_text_dialog = 2131492939;
    public static int like_app_dialog = 2131492940;
    public static int pincode_dialog = 2131493019;
    public static int rate_dialog = 2131493036;
    public static int setup_shortcuts_dialog = 2131493040;
    /**
     * These three names differ only by a digit or an underscore but hold consecutive values
     * (2131493047, 2131493048, 2131493049), so a misspelled reference silently picks another
     * entry.
     */
    public static int test_layout = 2131493047;
    public static int test_layout2 = 2131493048;
    public static int test_layout_2 = 2131493049;
    public static int tv_cell = 2131493061;
    public static int tv_cell_main_fragment = 2131493062;
    public static int tv_item = 2131493063;
}
