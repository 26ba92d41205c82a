/*
 * Background boost worker that AlarmReceiver starts on each alarm. As an IntentService it handles
 * each start on its worker thread. There onHandleIntent looks up the ActivityManager and runs
 * AutoBoostTask synchronously, so the service stops only after the task returns.
 */
package booster.speedcpu.memorycleaner;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.device.stats.SystemStats;

import java.util.List;

public class ServiceBoosterx extends IntentService{

	/**
	 * Must be assigned before showNotification is called, because the notification text reads its
	 * size.
	 */
	List runningProcesses;
	ActivityManager activityManager;

	public ServiceBoosterx(){
		super("ServiceBooster");
	}
	
	//Notification======================================================
	void showNotification(long freeMemory) {
		
		NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

		
		Intent notificationIntent = new Intent(this,MainActivity.class);
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,notificationIntent, 0);

		Notification notification = new Notification(R.drawable.icon,"SpeedMeter", System.currentTimeMillis());
		notification.defaults |= Notification.DEFAULT_LIGHTS;
		// FLAG_NO_CLEAR keeps a clear-all action from removing the notification.
		notification.flags = Notification.FLAG_NO_CLEAR;
		notification.sound = Uri.parse("android.resource://" + this.getApplication().getPackageName() + "/" + R.raw.tone);

		notification.setLatestEventInfo(this,"SpeedMeter", "Remove: " + runningProcesses.size() + " apps, Free: " + freeMemory  + " MB",contentIntent);



		notification.flags = Notification.FLAG_NO_CLEAR;
		// The id is fixed at 1, so each call replaces the notification already shown.
		mNotificationManager.notify(1, notification);
	}
	
	/**
	 * True for "system" and "com.android.phone" in any case, for any name starting with
	 * "com.android", and for any name containing this app's package. For example,
	 * "com.android.settings" gives true and "org.example.game" gives false.
	 */
	boolean isSystemPackage(String nextApp)
	{
		
		return (nextApp.equalsIgnoreCase("system") || nextApp.equalsIgnoreCase("com.android.phone")  
				|| nextApp.startsWith("com.android") || nextApp.contains(("booster.speedcpu.memorycleaner")) );
	}

	
	   @Override
	    public void onHandleIntent(Intent intent) {
		    
	    SystemStats.getAvailableMemory(this);
	    
	        activityManager = (ActivityManager)getSystemService(Activity.ACTIVITY_SERVICE);
			// The boost runs on the IntentService worker thread, so the service stops after it.
			new AutoBoostTask(this).run();
	    }
		

	
	

}
