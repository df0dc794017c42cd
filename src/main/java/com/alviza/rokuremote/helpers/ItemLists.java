/*
 * Holds three raw lists, for videos, photos and audio items, each starting empty and non-null.
 */
package com.alviza.rokuremote.helpers;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class ItemLists {

    @NonNull
    public ArrayList videos = new ArrayList();
    @NonNull
    public ArrayList photos = new ArrayList();
    @NonNull
    public ArrayList audios = new ArrayList();
}
