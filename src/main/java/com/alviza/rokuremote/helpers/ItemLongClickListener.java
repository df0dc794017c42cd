/*
 * Long-click listener tied to an ItemClickSupport owner. It returns false, so the long click is
 * not consumed.
 */
package com.alviza.rokuremote.helpers;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final ItemClickSupport owner;

    public ItemLongClickListener(final ItemClickSupport owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View v) {
        return false;
    }
}
