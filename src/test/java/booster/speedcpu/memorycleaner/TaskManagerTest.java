/*
 * Robolectric tests of the task-manager screen applist. Before each test, four apps are installed
 * and their processes faked. The screen is then opened from the main screen and its AsyncTask load
 * is run. Finally the ListView is measured and laid out so that its rows exist as children. The
 * tests click rows, row buttons, the row menu and the kill controls, then check ActivityManager's
 * last killed package and the row count.
 */
package booster.speedcpu.memorycleaner;

import static booster.speedcpu.memorycleaner.MainScreenTest.idle;
import static booster.speedcpu.memorycleaner.MainScreenTest.installApp;
import static booster.speedcpu.memorycleaner.MainScreenTest.launch;
import static booster.speedcpu.memorycleaner.MainScreenTest.process;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TaskManagerTest {

    ActivityManager activityManager;
    applist tasks;
    ListView list;

    /** Three apps with a window run beside protected processes and a process with no activity. */
    @Before
    public void openTaskManager() throws Exception {
        installApp("com.example.alpha", "Alpha", "com.example.alpha.Main");
        installApp("com.example.beta", "Beta", "com.example.beta.Main");
        installApp("com.example.gamma", "Gamma", "com.example.gamma.Main");
        installApp("com.example.noui", "No UI");
        activityManager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(activityManager).setProcesses(Arrays.asList(process("system"), process("com.example.alpha"),
                process("booster.speedcpu.memorycleaner"), process("com.example.beta"), process("com.android.phone"),
                process("com.example.noui"), process("com.example.gamma")));
        PausedExecutorService executor = new PausedExecutorService();
        // AsyncTask work is held here until runAll below, which loads the process list.
        ShadowPausedAsyncTask.overrideExecutor(executor);

        Activity main = launch().get();
        main.findViewById(R.id.taskmanager).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        tasks = Robolectric.buildActivity(applist.class, started).setup().get();
        executor.runAll();
        idle();
        list = tasks.findViewById(R.id.listquestion);
        // A ListView creates its child rows only during layout, so without measure and layout
        // getChildAt would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
    }

    String text(int row, int id) {
        // Rows are looked up by visible position, so indexes shift once a row is removed.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void listsRunningAppsAndCloseKillsOne() {
        // Only alpha, beta and gamma appear: system, phone, this app and the app with no
        // activities are left out.
        assertEquals(3, list.getCount());
        assertEquals("Alpha", text(0, R.id.application_name));
        // Rows keep the process order, so Gamma is third.
        assertEquals("Gamma", text(2, R.id.application_name));
        // This machine's ps has no Android rows, so the memory is unknown.
        assertEquals(tasks.getString(R.string.memory), text(0, R.id.application_size));

        // The close button on the Beta row kills that package and removes its row at once.
        list.getChildAt(1).findViewById(R.id.close).performClick();
        assertEquals("com.example.beta", shadowOf(activityManager).getBackgroundPackage());
        assertEquals(2, list.getCount());
    }

    /** Taps the second row, checks the menu's title and picks the item. */
    Intent chooseFromMenu(int item) {
        // A tap on the row itself opens the menu, titled with that app's label.
        list.getChildAt(1).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Beta", shadowOf(dialog).getTitle().toString());
        shadowOf(dialog).clickOnItem(item);
        return shadowOf(tasks).getNextStartedActivity();
    }

    @Test
    public void rowMenuOpensAppDetailsAndUninstall() {
        // Item 0 opens the app through its only activity.
        Intent open = chooseFromMenu(0);
        assertEquals(Intent.ACTION_MAIN, open.getAction());
        assertEquals("com.example.beta.Main", open.getComponent().getClassName());

        // Each call taps the row again, so every item is chosen from a new dialog.
        Intent details = chooseFromMenu(1);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", details.getAction());
        assertEquals(Uri.parse("package:com.example.beta"), details.getData());

        Intent uninstall = chooseFromMenu(2);
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals(Uri.parse("package:com.example.beta"), uninstall.getData());
    }

    @Test
    public void killSelectedNeedsACheckKillsCheckedRowsAndSelectAllKillsEvery() {
        // With nothing checked, kill only shows a toast and the list keeps all three rows.
        tasks.findViewById(R.id.kill).performClick();
        assertEquals("Select atleast one item", ShadowToast.getTextOfLatestToast());
        assertEquals(3, list.getCount());

        ((CheckBox) list.getChildAt(0).findViewById(R.id.ChecKBox_id)).performClick();
        ((CheckBox) list.getChildAt(2).findViewById(R.id.ChecKBox_id)).performClick();
        tasks.findViewById(R.id.kill).performClick();
        // Walked from the last row to the first, so Alpha is the last one killed.
        assertEquals("com.example.alpha", shadowOf(activityManager).getBackgroundPackage());
        // Only Beta stays, and killableApps holds the items behind the rows.
        assertEquals(1, list.getCount());
        assertEquals("Beta", ((AppItem) tasks.killableApps.get(0)).getLabel());

        // findViewById on the activity returns the first ChecKBox_id in the view tree; the rows
        // share that id, so the screen's select-all box must come first.
        tasks.findViewById(R.id.ChecKBox_id).performClick();
        tasks.findViewById(R.id.kill).performClick();
        assertEquals("com.example.beta", shadowOf(activityManager).getBackgroundPackage());
        // With every row selected, kill empties the list.
        assertEquals(0, list.getCount());
    }
}
