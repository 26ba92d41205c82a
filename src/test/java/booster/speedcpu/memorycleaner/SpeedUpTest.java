/*
 * Robolectric test of the Speed screen from end to end. The main screen's button opens Speed,
 * whose AsyncTask kills unprotected processes, reports the available memory and starts
 * ServiceBoosterx. Some seconds later the main screen shows its boosted state.
 */
package booster.speedcpu.memorycleaner;

import static booster.speedcpu.memorycleaner.MainScreenTest.idle;
import static booster.speedcpu.memorycleaner.MainScreenTest.launch;
import static booster.speedcpu.memorycleaner.MainScreenTest.process;
import static booster.speedcpu.memorycleaner.MainScreenTest.setAvailableMemory;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SpeedUpTest {

    @Test
    public void speedUpKillsBackgroundAppsReportsAndMarksMainScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Protected processes come last, so the last one killed tells whether any was.
        shadowOf(activityManager).setProcesses(Arrays.asList(process("com.example.a"), process("com.example.b"),
                process("system"), process("com.android.phone"), process("com.android.systemui"),
                process("booster.speedcpu.memorycleaner")));
        setAvailableMemory(512L * 1024 * 1024);
        new PrefStore().setTimeFlag(context, true);
        PausedExecutorService executor = new PausedExecutorService();
        // Every AsyncTask's background work goes to this executor and waits there until runAll.
        ShadowPausedAsyncTask.overrideExecutor(executor);

        MainActivity main = (MainActivity) launch().get();
        main.findViewById(R.id.button).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Speed.class.getName(), started.getComponent().getClassName());
        Speed speed = Robolectric.buildActivity(Speed.class, started).setup().get();
        // runAll runs the queued background work first; idle then delivers the results it posted
        // to the main looper.
        executor.runAll();
        idle();

        // The last unprotected process in the list is the last one killed.
        assertEquals("com.example.b", shadowOf(activityManager).getBackgroundPackage());
        assertEquals("Speed Boosting Completed Successfully...", speed.statusText.getText().toString());
        // 512 MB is the available memory set above.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("512 MB"));
        assertEquals(ServiceBoosterx.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        // The butt button finishes the Speed screen.
        speed.findViewById(R.id.butt).performClick();
        assertTrue(speed.isFinishing());

        // Moves the main looper clock ten seconds ahead so that delayed posts on the main screen
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.VISIBLE, main.findViewById(R.id.llLeftProgres).getVisibility());
        // getCreatedFromResId shows the button's background was loaded from boosted_btn.
        assertEquals(R.drawable.boosted_btn, shadowOf(main.boostButton.getBackground()).getCreatedFromResId());
    }
}
