package com.alviza.rokuremote.helpers;

import android.view.View;

import p0.U_2;

public final class ItemClickAttacher implements U_2 {
    public final ItemClickSupport owner;

    public ItemClickAttacher(final ItemClickSupport owner) {
        this.owner = owner;
    }

    /**
     * Views passed in while no callback is set get no click listener, even if one is set later.
     */
    @Override
    public final void a(View view) {
        if (owner.itemListener != null) {
            view.setOnClickListener(owner.clickListener);
        }
    }
}
