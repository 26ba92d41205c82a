/*
 * Hourly-alarm receiver, scheduled by SettingActivity, that starts ServiceBoosterx; an exception
 * from startService is printed and swallowed, so onReceive returns normally.
 */
package booster.speedcpu.memorycleaner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver
{
   
    @Override
    public void onReceive(Context context, Intent intent) {
    
        // Start the booster service on every alarm
        try {
			context.startService(new Intent(context, ServiceBoosterx.class));
		} catch (Exception e) {
			e.printStackTrace();
		}
        
        
    }
 
}
