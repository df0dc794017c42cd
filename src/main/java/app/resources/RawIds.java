/*
 * Holds one mutable static int field, audio, and no methods.
 */
package app.resources;

public abstract class RawIds {
    public static int audio = 2131755008;
}
