/*
 * Robolectric tests of the background boost. Opening the settings screen stores three flags
 * through PrefStore and schedules an hourly AlarmReceiver alarm and a half-day autoReceiverx
 * alarm. Firing either alarm starts ServiceBoosterx, which kills background apps and posts a
 * notification. Helpers from MainScreenTest launch the app, fake processes and set the available
 * memory.
 */
package booster.speedcpu.memorycleaner;

import static booster.speedcpu.memorycleaner.MainScreenTest.idle;
import static booster.speedcpu.memorycleaner.MainScreenTest.launch;
import static booster.speedcpu.memorycleaner.MainScreenTest.process;
import static booster.speedcpu.memorycleaner.MainScreenTest.setAvailableMemory;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class BackgroundBoostTest {

    Context context = RuntimeEnvironment.getApplication();
    PrefStore flags = new PrefStore();

    /** The alarm that fires this receiver, or null. */
    ShadowAlarmManager.ScheduledAlarm alarmFor(Class<?> receiver) {
        // Matches the component of each PendingIntent's saved intent against the receiver's class
        // name; the first match wins.
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
            if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(receiver.getName())) {
                return alarm;
            }
        }
        return null;
    }

    @Test
    public void settingsStoreFlagsAndSetAlarms() throws Exception {
        Activity main = launch().get();
        main.findViewById(R.id.settings).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        // Built with the intent that MainActivity started, so the screen opens just as the
        // settings button opens it.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, started).setup().get();

        // Only opening the screen, with no clicks, leaves all three flags true and both alarms
        // set.
        assertTrue(flags.getAutoFlag(context) && flags.getValueFlag(context) && flags.getTimeFlag(context));
        assertEquals(AlarmManager.INTERVAL_HOUR, alarmFor(AlarmReceiver.class).getIntervalMs());
        assertEquals(AlarmManager.INTERVAL_HALF_DAY, alarmFor(autoReceiverx.class).getIntervalMs());

        ((CheckBox) settings.findViewById(R.id.thirdChecKBox_id)).setChecked(false);
        // Each flag is checked right after its own box is unchecked, so every box-to-flag pairing
        // is tested on its own.
        assertFalse(flags.getTimeFlag(context));
        ((CheckBox) settings.findViewById(R.id.secondChecKBox_id)).setChecked(false);
        assertFalse(flags.getValueFlag(context));
        ((CheckBox) settings.findViewById(R.id.ChecKBox_id)).setChecked(false);
        assertFalse(flags.getAutoFlag(context));

        // Reopened, the screen shows the stored choices.
        flags.setValueFlag(context, true);
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Only the value flag was set back to true, so the boxes must differ. A screen that showed
        // all boxes checked or all unchecked would fail here.
        assertFalse(((CheckBox) settings.findViewById(R.id.thirdChecKBox_id)).isChecked());
        assertTrue(((CheckBox) settings.findViewById(R.id.secondChecKBox_id)).isChecked());
        assertFalse(flags.getTimeFlag(context) || flags.getAutoFlag(context));
    }

    @Test
    public void alarmsStartServiceThatKillsAndNotifies() throws Exception {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The app's own process and com.android.phone must be spared, which leaves com.example.a
        // as the one process killed.
        shadowOf(activityManager).setProcesses(Arrays.asList(process("booster.speedcpu.memorycleaner"),
                process("com.android.phone"), process("com.example.a")));
        setAvailableMemory(1536L * 1024 * 1024);
        launch();
        Robolectric.buildActivity(SettingActivity.class).setup();

        Intent service = null;
        // Both receivers are fired in turn and each must start ServiceBoosterx; the intent from
        // the second one is kept for the service below.
        for (Class<?> receiver : new Class<?>[] {AlarmReceiver.class, autoReceiverx.class}) {
            alarmFor(receiver).operation.send();
            idle();
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(ServiceBoosterx.class.getName(), service.getComponent().getClassName());
        }

        // Flags 0 and start id 1, as the system would pass after startService.
        Robolectric.buildService(ServiceBoosterx.class, service).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls for the notification for up to 50 rounds of 100 ms, about five seconds.
        for (int i = 0; i < 50 && shadowOf(notifications).size() == 0; i++) {
            Thread.sleep(100);
        }
        Notification notification = shadowOf(notifications).getNotification(1);
        assertEquals("SpeedMeter", shadowOf(notification).getContentTitle().toString());
        // One app removed, and 1536 MB free is the byte count from setAvailableMemory divided by
        // 1024 twice.
        assertEquals("Remove: 1 apps, Free: 1536 MB", shadowOf(notification).getContentText().toString());
        // getBackgroundPackage holds the last package passed to killBackgroundProcesses.
        assertEquals("com.example.a", shadowOf(activityManager).getBackgroundPackage());
        assertEquals(R.drawable.icon, notification.icon);
        assertEquals(Uri.parse("android.resource://booster.speedcpu.memorycleaner/" + R.raw.tone), notification.sound);
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
