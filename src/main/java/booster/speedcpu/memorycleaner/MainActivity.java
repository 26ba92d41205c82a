/*
 * Main screen of the booster: it shows RAM and CPU bars with percentage text, opens the boost, app
 * list and settings screens, and shows banner and interstitial ads. On first launch onCreate adds
 * a launcher shortcut and schedules the twelve-hour auto-boost alarm, then records that in shared
 * preferences so later launches skip it. A thread started in onCreate posts StatsUpdater to the
 * main-thread uiHandler every second. StatsUpdater and the delayed MemoryUpdater write ramPercent
 * and cpuPercent, then call updateRamView and updateCpuView. onDestroy interrupts that thread.
 */
package booster.speedcpu.memorycleaner;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.device.stats.Percent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Calendar;

public class MainActivity extends Activity
{

            /**
             * Used shares in whole percent shown as text; each updater sets them before calling
             * the matching update method, which reads them.
             */
            int ramPercent;
            int cpuPercent;
            ActivityManager activityManager;
            Button boostButton;
            private Button taskManagerButton;
            private Button settingsButton;
            private AdView adView;
            private VerticalProgressBar ramProgressBar;
            private VerticalProgressBar cpuProgressBar;
            private TextView ramPercentText;
            private TextView cpuPercentText;
            Drawable progressDrawable = null;
            Resources resources = null;
            private int progressStatus = 0;
            private Handler handler = new Handler();
            private InterstitialAd interstitialAd; 
            LinearLayout leftProgressLayout;
            LinearLayout rightProgressLayout;
            private static int clickCount = 0;
            
            /**
             * Read from the "isAppInstalled" preference in onCreate; false until createShortcut
             * has run once.
             */
            boolean appInstalled = false;
            SharedPreferences preferences;
            /**
             * Created while the activity is constructed on the main thread, so runnables that
             * StatsLoop posts here from its own thread run on the main thread and may touch views.
             */
            Handler uiHandler = new Handler();
            /**
             * Runs StatsLoop; kept so onDestroy can interrupt it.
             */
            Thread statsThread;

       
    
            /**
             * Shows the rating dialog when "voted" is false and the "voter" counter has reached 2;
             * otherwise it only adds one to the counter. onCreate calls it on every launch, so on
             * a fresh install the first two launches raise the counter from 0 to 1 to 2 and the
             * third shows the dialog. Once "voted" is true, every later call takes the counting
             * branch.
             */
            public void showRatingDialog() {
                
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
                
                boolean isVoted = preferences.getBoolean("voted", false);
                int lastVotedCounter = preferences.getInt("voter", 0);
                
                if (!isVoted && lastVotedCounter >= 2) {
                    
                    new AlertDialog.Builder(MainActivity.this).setTitle("Rate me in market")
                    .setMessage("Dear users, If you like our app, please give us 5 stars. Your sustained support is the source of our improvement.")
                    .setPositiveButton("Vote",new VoteClickListener(this,preferences))
                    .setNegativeButton("Cancel",new CancelVoteClickListener(this,lastVotedCounter,preferences)).create().show();
                } else {
                    
                    SharedPreferences.Editor preferencesEditor = preferences.edit();
                    lastVotedCounter++;
                    preferencesEditor.putInt("voter", lastVotedCounter);
                    // commit writes synchronously, so the new count is stored before the next
                    // launch checks it.
                    preferencesEditor.commit();
                }
            }
            
            /**
             * Shows the interstitial only if its load has finished; otherwise nothing happens and
             * no new load is requested.
             */
            public void showInterstitial() {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
            
            @Override
            public void onBackPressed() {
                // super starts finishing the activity first, and the interstitial is then shown if
                // it is ready.
                super.onBackPressed();
                showInterstitial();
            }

            
            
      	
            /**
             * The bar takes the given Percent, which callers build from the free share, while the
             * text shows the ramPercent field, the used share. Callers set the field first. Must
             * run on the main thread because it changes views.
             */
            void updateRamView(Percent percentView) {
                ramProgressBar.setCurrentValue(percentView);
                ramPercentText.setText(ramPercent + "%");
            }

    
            
            
            /**
             * Same split as updateRamView, for the CPU bar and the cpuPercent text.
             */
            final void updateCpuView(Percent percentView) {
                cpuProgressBar.setCurrentValue(percentView);
                cpuPercentText.setText(cpuPercent + "%");
            }

/**
 * Creates app entry point on launcher
 */

            private void createShortcut() {
                // Create an intent launching the app
                Intent shortcutIntent = new Intent(getApplicationContext(),Speed.class);
                shortcutIntent.setAction(Intent.ACTION_MAIN);
                
                // Create the container intent
                Intent addIntent = new Intent();
                addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
                addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "Speed Up Now");
                addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(getApplicationContext(), R.drawable.icon));
                // Legacy launcher broadcast for adding a shortcut that opens Speed; if no launcher
                // handles it, nothing is added.
                addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
                getApplicationContext().sendBroadcast(addIntent);
                
                // preferences must already be assigned, which onCreate does before calling here.
                // Storing isAppInstalled as true keeps later launches from adding a second
                // shortcut.
                SharedPreferences.Editor preferencesEditor = preferences.edit();
                preferencesEditor.putBoolean("isAppInstalled", true);
                preferencesEditor.commit();

            }


            /**
             * Same receiver class and request code 0 as SettingActivity's auto-boost alarm, so the
             * PendingIntents match and setRepeating replaces whichever alarm was set last instead
             * of adding another.
             */
            private void scheduleAutoBoost() {
                // first run two seconds from now
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.SECOND, 2);
                
                Intent intentAlarm = new Intent(this, autoReceiverx.class);
                
                PendingIntent pendingIntent = PendingIntent.getBroadcast(MainActivity.this, 0, intentAlarm, PendingIntent.FLAG_UPDATE_CURRENT);
                
                //get instance of alarm manager
                AlarmManager alarmManager = (AlarmManager) MainActivity.this.getSystemService(Context.ALARM_SERVICE);
              
                // repeat every half day
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),AlarmManager.INTERVAL_HALF_DAY, pendingIntent);
            }

            
                    
                    
                    /**
                     * When the text ends in '%', every '%' is removed; otherwise the text is
                     * returned unchanged. For example, "25%" becomes "25". The input must be
                     * non-empty, because charAt(-1) throws.
                     */
                    public String stripPercent(String stringEntry) {
                        String newString = stringEntry;
                        String temp;
                        if(stringEntry.charAt(stringEntry.length()-1) == '%') {
                            temp = stringEntry.substring(stringEntry.length()-1);
                            newString = newString.replace(temp, "");
                        }
                        return newString;
                    }


                    
            @Override
            protected void onCreate( Bundle savedInstanceState )
            {
                super.onCreate( savedInstanceState );
                // requestWindowFeature has to come before setContentView, or Android throws.
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                setContentView( R.layout.activity_main );

                boostButton = (Button)findViewById( R.id.button );
                settingsButton = (Button)findViewById( R.id.settings );
                adView = (AdView)findViewById( R.id.ad );
                taskManagerButton = (Button)findViewById( R.id.taskmanager );
                ramProgressBar = (VerticalProgressBar)findViewById( R.id.acd_id_proress_bar );
                cpuProgressBar = (VerticalProgressBar)findViewById( R.id.acd_id_proress_bar1 );
                ramPercentText = (TextView)findViewById( R.id.tvRamPercent);
                cpuPercentText = (TextView)findViewById( R.id.tvCPUPercent);
                leftProgressLayout = (LinearLayout)findViewById(R.id.llLeftProgres);
                rightProgressLayout = (LinearLayout)findViewById(R.id.llRightProgres);
                
                adView.setAdListener( new AdListenerAdapter(MainActivity.this) );
                adView.loadAd(new AdRequest.Builder().build());

                // The interstitial starts loading now so that showInterstitial can find it loaded
                // on a back press.
                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_idinter));
                interstitialAd.loadAd(new AdRequest.Builder().build());
                
                // Android memory manager
                activityManager = (ActivityManager) getSystemService(Activity.ACTIVITY_SERVICE);
                
                //----------------- Shared Preference -----------------------
                preferences = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
               
                //Fetch Application Installation Status=============================================
                     
               appInstalled  = preferences.getBoolean("isAppInstalled", false);
                 
                        //If App is not installed on device
                        if (!appInstalled) {
                          //call to create shortcut
                            createShortcut();
                            //call auto schedule boost
                            scheduleAutoBoost();
                        }
                        
                        
                    //Rating===================================================
                        showRatingDialog();
                //=============================================================
                
                boostButton.setOnClickListener(new SpeedClickListener(this));
                taskManagerButton.setOnClickListener(new AppListClickListener(this));
                settingsButton.setOnClickListener(new SettingClickListener(this));
 
                // Starts the once-a-second stats refresh, which onDestroy stops.
                statsThread = new Thread( new StatsLoop(this));
                // Started last, after every view is found, because the first StatsUpdater run
                // dereferences those fields.
                statsThread.start();

            }

          

            protected void onDestroy()
            {
                // The interrupt ends StatsLoop's sleep with InterruptedException, which makes its
                // run method return. Without it the thread would keep posting updates for this
                // destroyed activity.
                statsThread.interrupt();
                adView.destroy();
                super.onDestroy();
            }

            protected void onPause()
            {
                super.onPause();
            }

            protected void onResume()
            {
                super.onResume();

            }

          

          
    
}
