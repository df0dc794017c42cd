/*
 * Provides a small Runnable whose run() branches on a kind fixed at construction;
 * RemoteControlFragment posts kind 0 after its top-bar animation.
 */
package app.fragments;

import android.os.Trace;

import androidx.emoji2.text.EmojiCompat;

/**
 * Runnable whose work depends on kind. 5 runs the EmojiCompat
 * step, and 3 and 4 throw NullPointerException. 0, 1 and any other value do nothing.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;

    public TaskRunnable(int kind) {
        this.kind = kind;
    }

    private void reset() {
    }

    private void release() {
    }

    private void stop() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
            case 1:
            default:
                return;
            case 3:
                throw null;
            case 4:
                throw null;
            case 5:
                // Loads EmojiCompat only when it is already configured, and the finally closes the
                // trace section even if load throws.
                try {
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (EmojiCompat.isConfigured()) {
                        EmojiCompat.get().load();
                    }
                } finally {
                    Trace.endSection();
                }
                return;
        }
    }

    /**
     * Kind 1 names itself EmptyRunnable, and every other kind uses Object's default string.
     */
    public final String toString() {
        if (this.kind != 1) {
            return super.toString();
        }
        return "EmptyRunnable";
    }
}
