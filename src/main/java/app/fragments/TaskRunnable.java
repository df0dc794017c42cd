package app.fragments;

import android.os.Trace;

import androidx.emoji2.text.EmojiCompat;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import compat.TraceInfo;
import concurrency.ExecutorRegistry;
import core.TaskHost;

/**
 * Runnable whose work depends on kind. 2 tidies the executor registry, 5 runs the EmojiCompat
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
            case 2:
            // Drop executors that were shut down and purge cancelled tasks from the others
            Iterator it = new ArrayList(((AbstractMap) ExecutorRegistry.executors).keySet()).iterator();
            // The keys were copied into a list first. That lets shut-down executors be removed
            // from the registry inside this loop without changing the collection being iterated.
            while (it.hasNext()) {
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor) it.next();
            if (scheduledThreadPoolExecutor.isShutdown()) {
                ExecutorRegistry.executors.remove(scheduledThreadPoolExecutor);
            } else {
                scheduledThreadPoolExecutor.purge();
            }
        }
            return;
            case 3:
            throw null;
            case 4:
            throw null;
            case 5:
            try {
                int i = TraceInfo.level;
                // The section is ended in finally so begin and end stay paired even when the call
                // below throws.
                Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                if (EmojiCompat.j != null) {
                    EmojiCompat.a().c();
                }
            } finally {
                int i2 = TraceInfo.level;
                Trace.endSection();
            }
            return;
        }
    }

    /**
     * Only kind 1 names itself; every other kind keeps the default Object text.
     */
    public final String toString() {
        if (this.kind != 1) {
            return super.toString();
        }
        return "EmptyRunnable";
    }

    public TaskRunnable(TaskHost unused, int kind) {
        this.kind = kind;
    }
}
