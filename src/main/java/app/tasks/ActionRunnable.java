package app.tasks;

import callbacks.KeyboardFragment;
import callbacks.SchedulerAction;

import connection.ServiceConnector;

import emoji.EmojiMetadata;

import fonts.FetchedFont;

import holders.ActivityHolder;

import listeners.CompletionHandler;

import logging.AppLog;

import playlog.PlayLogger;

import providers.FontFetcher;

import rating.PollTask;

import recording.RecorderHolder;

import review.ReviewClient;
import review.ReviewTask;

import session.Releasable;
import session.Session;

import storage.GuardedStore;

import tracing.TraceSupport;

import typeface.TypefaceFactory;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaRecorder;
import android.os.Trace;
import android.util.Log;

import androidx.emoji2.text.o_2;

import com.connectsdk.service.webos.lgcast.common.utils.Logger;
import com.connectsdk.service.webos.lgcast.remotecamera.service.CameraService;
import com.connectsdk.service.webos.lgcast.screenmirroring.service.MirroringService;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.b_2;
import com.alviza.rokuremote.MainActivity;
import com.alviza.rokuremote.helpers.DevicePrefs;

import java.nio.MappedByteBuffer;

/**
 * Runs one of several actions picked by kind. The target is cast to a different type for each
 * kind, so a wrong pairing fails with ClassCastException when run, not when built.
 */
public final class ActionRunnable implements Runnable
{
    public final int kind;

    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Body of kind 1. It returns at once, doing nothing, when loader.m is null; that check is made
     * under the loader.i lock.
     */
    private final void a() {
        o_2 loader = (o_2) this.target;
        synchronized (loader.i) {
            if (loader.m == null) {
                return;
            }
        }
        // Any Throwable from here on, including the RuntimeExceptions thrown below, is passed to q
        // of the current loader.m. loader.b() runs on both the success and the failure path.
        try {
            FetchedFont fontInfo = loader.d();
            int resultCode = fontInfo.resultCode;
            if (resultCode == 2) {
                synchronized (loader.i) {
                }
            }
            // Only result code 0 goes on; any other code, 2 included, lands in the catch below.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            EmojiMetadata metadata;
            try {
                int traceLevel = TraceSupport.level;
                // The two trace sections are nested and each endSection sits in a finally, so
                // begin and end stay paired even when a step throws. The inner one closes first.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                FontFetcher fontFetcher = loader.h;
                Context context = loader.a;
                fontFetcher.getClass();
                FetchedFont[] fontInfos = {fontInfo};
                Typeface typeface = TypefaceFactory.instance.create(context, fontInfos, 0);
                MappedByteBuffer mappedBuffer = com.bumptech.glide.e_2.o(loader.a, fontInfo.uri);
                // A null buffer or typeface is turned into an exception, so it takes the failure
                // path instead of building metadata.
                if (mappedBuffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadata = new EmojiMetadata(typeface, com.bumptech.glide.d_2.w(mappedBuffer));
                } finally {
                    int innerTraceLevel = TraceSupport.level;
                    Trace.endSection();
                }
            } finally {
                int outerTraceLevel = TraceSupport.level;
                Trace.endSection();
            }
            // loader.m is read again under the lock. If it is null by now, the metadata is
            // dropped, but loader.b() still runs.
            synchronized (loader.i) {
                com.bumptech.glide.c_2 callback = loader.m;
                if (callback != null) {
                    callback.r(metadata);
                }
            }
            loader.b();
        } catch (Throwable ex) {
            synchronized (loader.i) {
                com.bumptech.glide.c_2 callback = loader.m;
                if (callback != null) {
                    callback.q(ex);
                }
            }
            loader.b();
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // The dispatcher field is declared as TaskDispatcher but must be a GuardedStore at
                // runtime for this cast.
                TaskScheduler taskScheduler = (TaskScheduler) this.target;
                taskScheduler.getClass();
                SchedulerAction schedulerAction = new SchedulerAction(taskScheduler, 8);
                ((GuardedStore) taskScheduler.dispatcher).runGuarded(schedulerAction);
                break;
            case 1:
                a();
                break;
            case 2:
                Logger.b((String) this.target);
                break;
            case 3:
                ((CameraService) this.target).stopSelf();
                break;
            case 4:
                ((MirroringService) this.target).stopSelf();
                break;
            case 5:
                ((Session) this.target).selectedIndex = -1;
                break;
            case 6:
                ((Releasable) this.target).release();
                break;
            case 7:
                // Stops, resets and releases in that order. The field is read again before each
                // step, and any step is skipped while it is null.
                RecorderHolder recorderHolder = (RecorderHolder) this.target;
                String str = recorderHolder.tag;
                try {
                    AppLog.debug(str + "try to stop media recorder...");
                    MediaRecorder mediaRecorder = recorderHolder.recorder;
                    if (mediaRecorder != null) {
                        mediaRecorder.stop();
                    }
                    AppLog.debug(str + "stop done...");
                    MediaRecorder mediaRecorder2 = recorderHolder.recorder;
                    if (mediaRecorder2 != null) {
                        mediaRecorder2.reset();
                    }
                    AppLog.debug(str + "reset done...");
                    MediaRecorder mediaRecorder3 = recorderHolder.recorder;
                    if (mediaRecorder3 != null) {
                        mediaRecorder3.release();
                    }
                    AppLog.debug(str + "release done...");
                    recorderHolder.recorder = null;
                    AppLog.debug(str + "all things done...");
                } catch (Exception e) {
                    AppLog.error(e);
                }
                break;
            default:
                // Every kind other than 0 to 7 lands here. The target must be an ActivityHolder
                // whose activity is a MainActivity.
                PollTask pollTask = ((MainActivity) ((ActivityHolder) this.target).activity).pollTask;
                Activity activity = (Activity) pollTask.host;
                if (activity != null) {
                    SharedPreferences sharedPreferences = DevicePrefs.prefs;
                    // When the host is null or X_SHOW_RATING is false, nothing runs and the
                    // counter does not move.
                    if (sharedPreferences.getBoolean("X_SHOW_RATING", true)) {
                        SharedPreferences sharedPreferences2 = ((Activity) pollTask.host).getSharedPreferences("app_rater_key_pref", 0);
                        sharedPreferences.getBoolean("X_PREMIUM_ENABLED", false);
                        int launchCount = sharedPreferences2.getInt("APP_RATER_KEY", 0);
                        // Past 503 the counter is no longer written, so no further review is ever
                        // asked. A review is asked at 500, 501, 502 and 503; then 504 is stored
                        // and stays.
                        if (launchCount <= 503) {
                            // Ask for an in-app review only at these launch counts.
                            if (launchCount == 128 || launchCount == 192 || launchCount == 392 || launchCount >= 500) {
                                Context activity2 = (Activity) pollTask.host;
                                Task taskForException = null;
                                if (activity2 != null) {
                                    Context applicationContext = activity2.getApplicationContext();
                                    // Prefers the application context and falls back to the
                                    // activity itself.
                                    Context context = applicationContext != null ? applicationContext : activity2;
                                    b_2 reviewManager = new b_2(new ReviewClient(context));
                                    ReviewClient reviewClient = reviewManager.a;
                                    PlayLogger playLogger = ReviewClient.logger;
                                    playLogger.info("requestInAppReview (%s)", reviewClient.packageName);
                                    // Without a connection the request fails with ReviewException.
                                    // The completion listener added below still runs with that
                                    // failed task.
                                    if (reviewClient.connection == null) {
                                        Object[] args = new Object[0];
                                        if (Log.isLoggable("PlayCore", 6)) {
                                            Log.e("PlayCore", PlayLogger.format(playLogger.tag,
                                                    "Play Store app is either not installed or not the official version", args));
                                        }
                                        taskForException = Tasks.forException(new ReviewException());
                                    } else {
                                        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                                        ServiceConnector connector = reviewClient.connection;
                                        ReviewTask reviewTask = new ReviewTask(reviewClient, taskCompletionSource, taskCompletionSource, 0);
                                        synchronized (connector.lock) {
                                            connector.pendingSources.add(taskCompletionSource);
                                            taskCompletionSource.getTask().addOnCompleteListener(new CompletionHandler(connector, taskCompletionSource, 26, false));
                                        }
                                        synchronized (connector.lock) {
                                            // Every request increments the count; a previous value
                                            // above zero only logs.
                                            if (connector.connectionCount.getAndIncrement() > 0) {
                                                PlayLogger connectorLogger = connector.logger;
                                                Object[] args = new Object[0];
                                                connectorLogger.getClass();
                                                if (Log.isLoggable("PlayCore", 3)) {
                                                    Log.d("PlayCore", PlayLogger.format(connectorLogger.tag,
                                                            "Already connected to the service.", args));
                                                }
                                            }
                                        }
                                        ReviewTask postTask = new ReviewTask(connector, taskCompletionSource, reviewTask, 1);
                                        // The request runs later on the connector's handler, so
                                        // this method returns before the task completes.
                                        connector.handler().post(postTask);
                                        taskForException = taskCompletionSource.getTask();
                                    }
                                    taskForException.addOnCompleteListener(new KeyboardFragment(pollTask, reviewManager, 9));
                                }
                            }
                            // Written on every pass that reaches here, whether or not a review was
                            // asked.
                            sharedPreferences2.edit().putInt("APP_RATER_KEY", launchCount + 1).apply();
                        }
                    }
                }
                break;
        }
    }
}
