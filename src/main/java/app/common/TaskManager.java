/*
 * Runs TaskCallback work on AsyncTask's thread pool and posts small callbacks to a Handler. A
 * lazily created shared instance keeps every task started through execute, so cancelAll can stop
 * them together. Each TrackedTask calls runInBackground off the main thread. It then calls
 * onFinished after normal completion, or onCancel after cancellation.
 */
package app.common;

import android.os.AsyncTask;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class TaskManager {

    public static TaskManager instance;
    public List<AsyncTask> tasks = new ArrayList<>();

    public static TaskManager getInstance() {
        if (instance == null)
            instance = new TaskManager();
        return instance;
    }

    public interface TaskCallback {
        void runInBackground();

        void onFinished();

        void onCancel();
    }

    public interface VoidCallback {
        void run();
    }

    /**
     * The callback is stored inside doInBackground. A task cancelled before it starts still has a
     * null callback and so skips onCancel.
     */
    public class TrackedTask extends AsyncTask<TaskCallback, Void, Void> {
        public TaskCallback callback;

        @Override
        public Void doInBackground(TaskCallback... taskCallbacks) {
            callback = taskCallbacks[0];
            if (callback != null) {
                callback.runInBackground();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (callback != null) {
                callback.onFinished();
            }
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            if (callback != null) {
                callback.onCancel();
            }
        }
    }

    /**
     * Only tasks still RUNNING are cancelled, with interruption; pending and finished tasks are
     * just dropped from the list. The list and the shared instance are then nulled. The next
     * getInstance builds a fresh manager, and an old reference can no longer execute.
     */
    public void cancelAll() {
        if (tasks != null && !tasks.isEmpty()) {
            for (AsyncTask task : tasks) {
                if (!task.isCancelled() && task.getStatus().equals(AsyncTask.Status.RUNNING)) {
                    task.cancel(true);
                }
            }
            tasks.clear();
        }
        tasks = null;
        instance = null;
    }

    public TrackedTask execute(TaskCallback callback) {
        TrackedTask task = new TrackedTask();
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, callback);
        tasks.add(task);
        return task;
    }

    /**
     * new Handler() binds to the calling thread's Looper, so the callback runs on the main thread
     * only when postOnMain is called from it. A null callback is skipped.
     */
    public Handler postOnMain(final VoidCallback callback) {
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.run();
                }
            }
        });
        return handler;
    }

    /**
     * Works like postOnMain with a delay of ms milliseconds.
     */
    public Handler postDelayed(final VoidCallback callback, int ms) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.run();
                }
            }
        }, ms);
        return handler;
    }
}
