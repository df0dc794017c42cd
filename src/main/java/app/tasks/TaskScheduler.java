package app.tasks;

import dispatch.TaskDispatcher;

import storage.Storage;

import java.util.concurrent.Executor;

/**
 * All four fields are final and set once. Kind 0 of ActionRunnable needs the dispatcher to be a
 * GuardedStore.
 */
public final class TaskScheduler
{
    public final Executor executor;

    public final Storage storage;

    public final ResultListener listener;

    public final TaskDispatcher dispatcher;

    public TaskScheduler(Executor dbExecutor, Storage executor, ResultListener taskDispatcher, TaskDispatcher mainThreadExecutor) {
        this.executor = dbExecutor;
        this.storage = executor;
        this.listener = taskDispatcher;
        this.dispatcher = mainThreadExecutor;
    }
}
