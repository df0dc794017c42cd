/*
 * Wraps an Observer so that it passes on a change only when the gate's pending flag is true,
 * clearing that flag atomically.
 */
package com.alviza.rokuremote.helpers;

import androidx.lifecycle.Observer;

public final class OneShotObserver implements Observer {
    public final SingleLiveEvent gate;
    public final Observer delegate;

    public OneShotObserver(final SingleLiveEvent gate, final Observer delegate) {
        this.gate = gate;
        this.delegate = delegate;
    }

    @Override
    public void onChanged(Object data) {
        // compareAndSet lets only one observer win each pending flag. With two observers
        // registered, the second sees false and is skipped.
        if (gate.pending.compareAndSet(true, false)) {
            delegate.onChanged(data);
        }
    }
}
