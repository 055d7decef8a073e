/*
 * Checks that TaskManager runs a callback's background work and then onFinished on the main
 * looper, and that postOnMain queues a runnable there.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaskManagerTest {
    @Test
    public void execute_runsInBackgroundThenFinishesOnMain() throws Exception {
        List<String> steps = new ArrayList<>();
        TaskManager.getInstance().execute(new TaskManager.TaskCallback() {
            @Override
            public void runInBackground() {
                steps.add("background");
            }

            @Override
            public void onFinished() {
                steps.add("finished:" + (Looper.myLooper() == Looper.getMainLooper()));
            }

            @Override
            public void onCancel() {
                steps.add("cancel");
            }
        });
        // The background step runs on a real thread, so this polls up to 50 times every 20 ms,
        // about one second, idling the main looper each time so a posted onFinished can run.
        for (int i = 0; i < 50 && steps.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // "finished:true" proves onFinished ran on the main looper, and onCancel never ran.
        assertEquals(List.of("background", "finished:true"), steps);
    }

    @Test
    public void postOnMain_runsOnTheCallersLooper() {
        List<String> ran = new ArrayList<>();
        // The test thread is Robolectric's main looper, so the runnable only runs once that looper
        // is idled.
        TaskManager.getInstance().postOnMain(() -> ran.add("ok"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ok"), ran);
    }
}
