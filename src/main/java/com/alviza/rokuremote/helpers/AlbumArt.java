/*
 * Holds two zero-valued int constants, and loading the class parses an album-art content URI.
 */
package com.alviza.rokuremote.helpers;

import android.net.Uri;

public abstract class AlbumArt {

    static {
        Uri.parse("content://media/external/audio/albumart");
    }

    public final static int DEFAULT_VALUE = 0x0;

    public final static int mode = DEFAULT_VALUE;
}
