package com.alviza.rokuremote.helpers;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class ItemLists {

    /**
     * All three lists start empty and are never null. Elements are untyped.
     */
    @NonNull
    public ArrayList items = new ArrayList();
    @NonNull
    public ArrayList selected = new ArrayList();
    @NonNull
    public ArrayList history = new ArrayList();
}
