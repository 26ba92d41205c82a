/*
 * Checks single rules one at a time: ProcessEntry's parsing of ps rows, MainActivity.stripPercent,
 * AppItem's choice of launch intent, and ServiceBoosterx's protected process names as applied by
 * AutoBoostTask. The item helper builds an AppItem for a faked process and then loads its app info
 * and package info.
 */
package booster.speedcpu.memorycleaner;

import static booster.speedcpu.memorycleaner.MainScreenTest.installApp;
import static booster.speedcpu.memorycleaner.MainScreenTest.process;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void processEntryReadsAndroidPsRowsOnly() {
        // Nine columns with RSS 52000 in the fifth; user is the first column and name is the last.
        ProcessEntry row = new ProcessEntry("u0_a52    4321   567 1432040  52000 SyS_epoll_wait      0 S com.example.alpha");
        assertEquals("u0_a52", row.user);
        assertEquals("com.example.alpha", row.name);
        assertEquals(52000, row.memoryKb);

        // The header has nine columns but its RSS column isn't a number, so it is rejected; the
        // blank line has too few columns.
        assertNull(new ProcessEntry("USER           PID  PPID     VSZ    RSS WCHAN            ADDR S NAME").user);
        assertNull(new ProcessEntry("").user);
    }

    @Test
    public void stripPercentDropsTrailingPercentOnly() {
        // Created with new rather than through Robolectric, so stripPercent must work without a
        // started activity.
        MainActivity activity = new MainActivity();
        assertEquals("38", activity.stripPercent("38%"));
        // Text with no trailing percent sign comes back unchanged.
        assertEquals("38", activity.stripPercent("38"));
    }

    static AppItem item(String packageName) {
        Context context = RuntimeEnvironment.getApplication();
        AppItem item = new AppItem(context, process(packageName));
        item.loadAppInfo(new AppInfoFinder(context));
        item.loadPackageInfo();
        return item;
    }

    @Test
    public void launchIntentPrefersLauncherEntryAndGivesUpOnSeveralActivities() {
        // Two activities plus a resolved launcher entry: the launcher entry's activity is chosen.
        installApp("com.example.home", "Home", "com.example.home.Start", "com.example.home.Other");
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.example.home";
        launcher.activityInfo.name = "com.example.home.Start";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.home"), launcher);
        Intent intent = item("com.example.home").getLaunchIntent();
        assertEquals("com.example.home.Start", intent.getComponent().getClassName());
        // cloneFilter drops the launch intent's own flags; only the one AppItem adds stays.
        assertEquals(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT, intent.getFlags());

        installApp("com.example.many", "Many", "com.example.many.One", "com.example.many.Two");
        // Two activities and no launcher entry give no intent at all, rather than a pick between
        // them.
        assertNull(item("com.example.many").getLaunchIntent());
    }

    @Test
    public void backgroundBoostLeavesEverySystemProcessEvenSideBySide() {
        ServiceBoosterx service = Robolectric.buildService(ServiceBoosterx.class).create().get();
        for (String name : new String[] {"system", "SYSTEM", "com.android.phone", "com.android.systemui",
                "booster.speedcpu.memorycleaner:remote"}) {
            // The match on "system" ignores case, and this app's package with a process suffix
            // still counts as protected.
            assertTrue(name, service.isSystemPackage(name));
        }
        // A package that merely contains "android" is not protected.
        assertFalse(service.isSystemPackage("com.example.android"));

        service.activityManager = (ActivityManager) service.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(service.activityManager).setProcesses(Arrays.asList(process("com.example.a"), process("system"),
                process("com.android.phone"), process("com.android.systemui"), process("com.example.b"),
                process("booster.speedcpu.memorycleaner")));
        // Runs on the test thread, so runningProcesses can be checked right after.
        new AutoBoostTask(service).run();
        assertEquals(2, service.runningProcesses.size());
        // Index 1 is com.example.b, so list order is kept and protected names are dropped even
        // when they sit next to each other.
        assertEquals("com.example.b", ((ActivityManager.RunningAppProcessInfo) service.runningProcesses.get(1)).processName);
    }
}
