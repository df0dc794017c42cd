/*
 * Publishes eight named int values as mutable static fields; the values rise with the names'
 * alphabetical order, starting at 2130771992.
 */
package app.resources;

public abstract class AnimResources {
    public static int center_to_right = 2130771992;
    public static int fade_out = 2130771997;
    public static int left_to_right = 2130771999;
    public static int scale_in = 2130772007;
    public static int slide_down = 2130772008;
    public static int slide_in_left = 2130772009;
    public static int slide_out_right = 2130772010;
    public static int slide_up = 2130772011;
}
