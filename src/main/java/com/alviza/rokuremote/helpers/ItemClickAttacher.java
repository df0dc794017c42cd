/*
 * Gives each RecyclerView child the owner's click listener as the child attaches to the window,
 * but only while the owner has an item callback set. Detaching does nothing.
 */
package com.alviza.rokuremote.helpers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemClickAttacher implements RecyclerView.OnChildAttachStateChangeListener {
    public final ItemClickSupport owner;

    public ItemClickAttacher(final ItemClickSupport owner) {
        this.owner = owner;
    }

    @Override
    public final void onChildViewAttachedToWindow(View view) {
        if (owner.itemListener != null) {
            view.setOnClickListener(owner.clickListener);
        }
    }

    @Override
    public final void onChildViewDetachedFromWindow(View view) {
    }
}
