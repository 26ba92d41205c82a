/*
 * Settings screen with three check boxes whose states are stored through PrefStore. Any change to
 * a box calls onCheckedChanged, which saves that box's flag. For the first box it also reschedules
 * the twelve-hour auto-boost alarm, and for the second the hourly alarm that starts
 * ServiceBoosterx through AlarmReceiver. onCreate checks all three boxes until the preferences
 * hold a TIME key; otherwise it, and later onResume, restores checked states from PrefStore. Those
 * setChecked calls fire onCheckedChanged too, so restoring can save flags and reschedule alarms.
 */
package booster.speedcpu.memorycleaner;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Calendar;

public class SettingActivity extends Activity implements
		CompoundButton.OnCheckedChangeListener {
	private CheckBox secondCheckBox;
	private CheckBox thirdCheckBox;
	private CheckBox firstCheckBox;
	private AdView adView;
	PrefStore preferenceStore = new PrefStore();
	Boolean thirdOption;
	Boolean secondOption;
	Boolean firstOption;
	Boolean fourthOption;
	Boolean defaultOff = false;
	/**
	 * Stays true until the first onCheckedChanged call; onCreate sets it again from the TIME key
	 * before any setChecked call.
	 */
	Boolean firstRun = true;
	ActivityManager activityManager;
	

	/**
	 * Targets AlarmReceiver, so each hour starts ServiceBoosterx. Both schedulers use request code
	 * 0, but their target components differ, so the PendingIntents differ and the two alarms
	 * coexist.
	 */
	private void scheduleHourlyAlarm() {
		// first run one hour from now
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.HOUR, 1);

		
		Intent intentAlarm = new Intent(this, AlarmReceiver.class);

		// create pending intent
		PendingIntent pendingIntent = PendingIntent.getBroadcast(
				SettingActivity.this, 0, intentAlarm,PendingIntent.FLAG_UPDATE_CURRENT);

		 // repeat every hour
		 AlarmManager  alarmManager = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
		 alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),AlarmManager.INTERVAL_HOUR, pendingIntent);
		
	}
	private void scheduleAutoBoostAlarm() {
		// first run two seconds from now
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.SECOND, 2);

		    
		
		Intent intentAlarm = new Intent(this, autoReceiverx.class);

		// create pending intent
		PendingIntent pendingIntent = PendingIntent
				.getBroadcast(SettingActivity.this, 0, intentAlarm,PendingIntent.FLAG_UPDATE_CURRENT);

		// get instance of alarm manager
		AlarmManager alarmManager = (AlarmManager) SettingActivity.this
				.getSystemService(Context.ALARM_SERVICE);

		// repeat every half day
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(),AlarmManager.INTERVAL_HALF_DAY, pendingIntent);
	}

	/**
	 * Called for user taps and for any setChecked call that changes a box's state, including those
	 * in onCreate and onResume. Clearing firstRun here ends the all-checked defaults. The changed
	 * box's branch saves its flag and reschedules its alarm, replacing the previous one.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		firstRun = false;

		if (buttonView == secondCheckBox) {
			preferenceStore.setValueFlag(this, isChecked);
			scheduleHourlyAlarm();
			
			
			
		}
		// Only the preference is saved for this box; no alarm is tied to it here.
		if (buttonView == thirdCheckBox) {
			preferenceStore.setTimeFlag(this, isChecked);
			
			
		}
		if (buttonView == firstCheckBox) {
			preferenceStore.setAutoFlag(this, isChecked);
			scheduleAutoBoostAlarm();
			
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.settinglist);

		secondCheckBox = (CheckBox) findViewById(R.id.secondChecKBox_id);
		firstCheckBox = (CheckBox) findViewById(R.id.ChecKBox_id);
		thirdCheckBox = (CheckBox) findViewById(R.id.thirdChecKBox_id);

		secondCheckBox.setOnCheckedChangeListener(this);
		firstCheckBox.setOnCheckedChangeListener(this);
		thirdCheckBox.setOnCheckedChangeListener(this);
		
		//Value of preference Auto BOOST
		thirdOption = preferenceStore.getTimeFlag(this);
		secondOption = preferenceStore.getValueFlag(this);
		firstOption = preferenceStore.getAutoFlag(this);
		fourthOption = preferenceStore.getAutomaticFlag(this); 
		

		// Until the boxes have been saved once, all three start checked.
		firstRun = !preferenceStore.prefs.contains("TIME");
		// Each setChecked(true) fires onCheckedChanged if the box was unchecked, and the first
		// such call clears firstRun.
		if (firstRun) {
			thirdCheckBox.setChecked(true);
			secondCheckBox.setChecked(true);
			firstCheckBox.setChecked(true);
			
			
		} else {
			// Only flags that are true are applied; a box whose flag is false keeps the state it
			// had in the layout.
			if (thirdOption) {
				thirdCheckBox.setChecked(true);
			} if (secondOption) {
				secondCheckBox.setChecked(true);
			} if (firstOption) {
				firstCheckBox.setChecked(true);
				// isChecked is already true here. If the box changed, onCheckedChanged has already
				// saved the flag and scheduled the alarm, so repeating it only moves the first
				// auto-boost to two seconds from now.
				if (firstCheckBox.isChecked()) {
					preferenceStore.setAutoFlag(this, true);
					scheduleAutoBoostAlarm();
				}
			} 
		}

		adView = (AdView) findViewById(R.id.ad);

		adView.setAdListener(new AdListenerAdapter(SettingActivity.this));
		adView.loadAd(new AdRequest.Builder().build());

		activityManager = (ActivityManager)getSystemService(Activity.ACTIVITY_SERVICE);
		
		
	}

	protected void onDestroy() {
		adView.destroy();
		
		super.onDestroy();
	}

	protected void onPause() {
		super.onPause();
	}

	protected void onResume() {
		super.onResume();
		
		// firstRun is false if any setChecked call in onCreate changed a box, and then this
		// restores from PrefStore. As in onCreate, no box is ever unchecked.
		thirdOption  = preferenceStore.getTimeFlag(this);
		secondOption = preferenceStore.getValueFlag(this);
		firstOption  = preferenceStore.getAutoFlag(this);
		
		if (firstRun) {
			thirdCheckBox.setChecked(true);
			secondCheckBox.setChecked(true);
			firstCheckBox.setChecked(true);
			
			
		} else {
			if (thirdOption) {
				thirdCheckBox.setChecked(true);
			} if (secondOption) {
				secondCheckBox.setChecked(true);
			} if (firstOption) {
				firstCheckBox.setChecked(true);
			} 
		}
		
		
	}

}
