/*
 * Runs a Callable on the Bolts background executor and delivers its outcome to callbacks on the UI
 * thread.
 */
package app.util.task;

import bolts.Task;

import java.util.concurrent.Callable;

public final class TaskUtils {
    public static <T> void execute(Callable<T> callable, ResultCallback<T> resultCallback) {
        executeWithErrorHandler(callable, resultCallback, null);
    }

    /**
     * Passes no callbacks, so neither a result nor an exception from the runnable is reported.
     */
    public static void executeRunnable(Runnable runnable) {
        execute(new Callable<Void>() {
            @Override
            public Void call() {
                runnable.run();
                return null;
            }
        }, null);
    }

    /**
     * A fault goes only to errorCallback, a cancelled task to neither callback, and a success to
     * resultCallback; a null callback just drops that outcome.
     */
    public static <T> void executeWithErrorHandler(Callable<T> callable, final ResultCallback<T> resultCallback, final ResultCallback<Throwable> errorCallback) {
        Task.call(callable, Task.BACKGROUND_EXECUTOR).continueWith(task -> {
            if (task.isFaulted()) {
                if (errorCallback != null) {
                    errorCallback.onResult(task.getError());
                }
            } else if (!task.isCancelled() && resultCallback != null) {
                resultCallback.onResult(task.getResult());
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    public interface ResultCallback<TTaskResult> {
        void onResult(TTaskResult result);
    }
}
