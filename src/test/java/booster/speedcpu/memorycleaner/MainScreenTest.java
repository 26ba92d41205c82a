/*
 * Robolectric tests of the main screen, plus helpers shared with the other test classes. launch
 * starts the manifest's launcher activity; setAvailableMemory, process and installApp fake
 * ActivityManager and PackageManager state; idle runs pending main-looper work. The tests cover
 * the stats loop's RAM and CPU texts, the one-time shortcut and half-day alarm of the first
 * launch, and the rating dialog whose buttons change the "voted" and "voter" preferences.
 * Robolectric resets the application and its preferences between tests, so each test starts as a
 * fresh install.
 */
package booster.speedcpu.memorycleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.device.stats.SystemStats;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** Starts the activity that the manifest's launcher entry names, as a phone's launcher does. */
    static ActivityController<? extends Activity> launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Following getLaunchIntentForPackage means the test uses whatever activity the manifest
        // marks as launcher instead of naming one.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible, so side effects of start-up,
        // such as the shortcut broadcast, have already happened on return.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Gives ActivityManager this much available memory, in bytes. */
    static void setAvailableMemory(long bytes) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.availMem = bytes;
        // Only availMem is set; the other MemoryInfo fields keep their defaults.
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
    }

    static ActivityManager.RunningAppProcessInfo process(String name) {
        // The pid is just the name's length, so two names of equal length share a pid. The package
        // list holds only the name.
        return new ActivityManager.RunningAppProcessInfo(name, name.length(), new String[] {name});
    }

    /** Installs an app whose process has its package name, with a label and these activities. */
    static void installApp(String packageName, String label, String... activities) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // processName equals packageName, so a process made by process(packageName) belongs to
        // this app.
        info.applicationInfo.processName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.activities = new ActivityInfo[activities.length];
        for (int i = 0; i < activities.length; i++) {
            info.activities[i] = new ActivityInfo();
            info.activities[i].name = activities[i];
            info.activities[i].packageName = packageName;
            // Each activity points back to the same ApplicationInfo.
            info.activities[i].applicationInfo = info.applicationInfo;
        }
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the view shows text: StatsLoop posts from its own thread each second. */
    static void idleUntilText(TextView view) throws InterruptedException {
        // Checks the text before each sleep and gives up after 50 rounds of 100 ms, leaving the
        // failing assert to the caller.
        for (int i = 0; i < 50 && view.getText().length() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void statsLoopShowsUsedRamShareAndBackCloses() throws Exception {
        // A quarter of the MemTotal that SystemStats reads from /proc/meminfo, so the used share
        // shown should be 75%.
        setAvailableMemory(SystemStats.getTotalMemory() / 4);
        ActivityController<? extends Activity> controller = launch();
        MainActivity activity = (MainActivity) controller.get();
        TextView ramText = activity.findViewById(R.id.tvRamPercent);

        idleUntilText(ramText);

        // Used share is 100 minus the 25% available.
        assertEquals("75%", ramText.getText().toString());
        // The bar gets the available share: 25% is level 2500 of 10000.
        assertEquals(2500, ((VerticalProgressBar) activity.findViewById(R.id.acd_id_proress_bar)).getDrawable().getLevel());
        // The CPU text is the busy share since boot, which moves little between two reads.
        String cpuText = ((TextView) activity.findViewById(R.id.tvCPUPercent)).getText().toString();
        // Delta 2 allows two percentage points between the screen's reading and this one.
        assertEquals(100 * new SystemStats().getCpuUsage(), Integer.parseInt(cpuText.replace("%", "")), 2);

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Destroying the activity must stop the stats thread; join waits up to three seconds
        // before isAlive is checked.
        controller.destroy();
        activity.statsThread.join(3000);
        assertFalse(activity.statsThread.isAlive());
    }

    @Test
    public void firstLaunchMakesShortcutAndHalfDayAlarmOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        launch();

        // Only the shortcut broadcast is expected, so any other broadcast fails the size check.
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(1, broadcasts.size());
        Intent shortcut = broadcasts.get(0);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
        assertEquals("Speed Up Now", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent target = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(Speed.class.getName(), target.getComponent().getClassName());
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        // Exactly one alarm: the hourly AlarmReceiver alarm appears only once the settings screen
        // opens.
        assertEquals(1, alarms.size());
        assertEquals(AlarmManager.INTERVAL_HALF_DAY, alarms.get(0).getIntervalMs());
        assertEquals(autoReceiverx.class.getName(), shadowOf(alarms.get(0).operation).getSavedIntent().getComponent().getClassName());

        // The second launch in the same test sees the stored first-launch state and must not send
        // the shortcut again.
        launch();
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());
    }

    @Test
    public void thirdLaunchAsksForRatingAndVoteOpensMarket() throws Exception {
        launch();
        launch();
        // Two launches show no dialog; the third one does.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

        MainActivity activity = (MainActivity) launch().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate me in market", shadowOf(dialog).getTitle().toString());
        // The positive button both stores voted as true and opens the market page for this
        // package.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=booster.speedcpu.memorycleaner"), market.getData());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("voted", false));
    }

    @Test
    public void cancelRaisesCounterBelowFourAndStopsAskingFromFour() throws Exception {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // With voter preset to 3, the dialog appears on the very first launch of this test.
        preferences.edit().putInt("voter", 3).commit();
        launch();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // Cancel on count 3 stores 4 and leaves voted unset.
        assertEquals(4, preferences.getInt("voter", 0));
        assertEquals(false, preferences.getBoolean("voted", false));

        launch();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // The next dialog carries count 4, so cancel now sets voted to true instead of raising the
        // counter.
        assertTrue(preferences.getBoolean("voted", false));
    }
}
