/*
 * Wires click handling into a RecyclerView. The constructor tags the view with this instance and
 * registers an ItemClickAttacher, which gives attached children the shared clickListener.
 */
package com.alviza.rokuremote.helpers;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.fragments.ActionClickListener;
import callbacks.ItemClickCallback;
import app.resources.StringIds;


public final class ItemClickSupport {

    public final ActionClickListener clickListener = new ActionClickListener(this, 6);
    /**
     * Stays null until set. While it is null, newly attached children get no click listener.
     */
    public ItemClickCallback itemListener;
    public final RecyclerView recyclerView;

    public ItemClickSupport(@NonNull final RecyclerView recyclerView) {
        new ItemLongClickListener(this);
        final ItemClickAttacher attachListener = new ItemClickAttacher(this);
        this.recyclerView = recyclerView;
        // Stored under a tag key so the instance can be fetched back from the RecyclerView.
        recyclerView.setTag(StringIds.item_click_support, this);
        recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }

}
