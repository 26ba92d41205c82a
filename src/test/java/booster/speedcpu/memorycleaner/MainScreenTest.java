package booster.speedcpu.memorycleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.device.stats.SystemStats;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** Starts the activity that the manifest's launcher entry names, as a phone's launcher does. */
    static ActivityController<? extends Activity> launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Gives ActivityManager this much available memory, in bytes. */
    static void setAvailableMemory(long bytes) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.availMem = bytes;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
    }

    /** Runs the main looper until the view shows text: StatsLoop posts from its own thread each second. */
    static void idleUntilText(TextView view) throws InterruptedException {
        for (int i = 0; i < 50 && view.getText().length() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void statsLoopShowsUsedRamShareAndBackCloses() throws Exception {
        setAvailableMemory(SystemStats.getTotalMemory() / 4);
        MainActivity activity = (MainActivity) launch().get();
        TextView ramText = activity.findViewById(R.id.tvRamPercent);

        idleUntilText(ramText);

        assertEquals("75%", ramText.getText().toString());
        // The bar gets the available share: 25% is level 2500 of 10000.
        assertEquals(2500, ((VerticalProgressBar) activity.findViewById(R.id.acd_id_proress_bar)).getDrawable().getLevel());
        assertTrue(((TextView) activity.findViewById(R.id.tvCPUPercent)).getText().toString().endsWith("%"));

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
