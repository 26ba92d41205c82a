/*
 * Task manager screen that lists running user apps with check boxes and a kill button. onCreate
 * sets up the lists, ads, AppInfoFinder and ProcessList, then starts LoadAppsTask and wires
 * KillSelectedListener and SelectAllListener. loadRunningApps rebuilds killableApps as AppItem
 * entries. The activity asks for portrait on configuration changes and hides the soft keyboard on
 * touches that reach it.
 */
package booster.speedcpu.memorycleaner;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class applist extends Activity
{

	 ListView appListView;
     ArrayList selectedApps;
     List killableApps;
     ArrayList appNames;
     static ArrayList cachedApps; // It will store all killable applications with a checkbox state false by default  
     private AppInfoFinder appInfoFinder = null;
     private ProcessList processList = null;
     AppListAdapter appAdapter;
     ViewHolder viewHolder;
     ActivityManager activityManager;
     private AdView adView;
     private Button killButton;
     private InterstitialAd interstitialAd; 
     int selectedCount = 0;
     boolean isLoading = false;
     String appTitle = "Speed Up";
     Boolean selectAll = false;
     CheckBox selectAllBox;
     

     @Override
     public void onBackPressed() {
         // super already starts finishing the activity; System.gc only requests a collection.
         super.onBackPressed();
         System.gc(); 
         finish();
         
     }

     /**
      * Replaces killableApps with a fresh list filled from getRunningAppProcesses. A process is
      * kept only if its name is not "system" or "com.android.phone", does not start with
      * "com.android" and is not exactly this package, and its AppItem has activities. Here the
      * checks are exact and case-sensitive, unlike Speed's filter. Any exception ends the scan
      * silently and leaves killableApps holding the entries added so far.
      */
     public void loadRunningApps()
     {
         try
         {
             final List<ActivityManager.RunningAppProcessInfo> runningApps = this.activityManager.getRunningAppProcesses();
             this.killableApps = new ArrayList();
        
             // for each processinfo object we build a AppItem  object
             for (final ActivityManager.RunningAppProcessInfo appProcess : runningApps) {
                
                 if(!appProcess.processName.equals("system") && !appProcess.processName.equals("com.android.phone")
                         && !appProcess.processName.startsWith("com.android") && !appProcess.processName.equals(("booster.speedcpu.memorycleaner")))
                 {
                         // appInfoFinder and processList must be set first. onCreate creates both before
                         // starting LoadAppsTask.
                         AppItem appEntry = new AppItem(this, appProcess);
                         appEntry.loadAppInfo(this.appInfoFinder);
                         appEntry.loadPackageInfo();
                         appEntry.loadProcessEntry(this.processList);
                 
                         if (appEntry.hasActivities())
                         {
                             // an app labelled with appTitle is left out of the list
                             if (appTitle.equals(appEntry.getLabel())) {
                               
                                 continue;
                                 
                             } else {
                                 killableApps.add(appEntry);
                             }
                         }
                 }
              
             }//for end======== Here I finished saving all Application to Array List
         } catch (Exception e) {
         }
     }
     
    
        
    
    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
            super.onConfigurationChanged(newConfig);
            // Requests portrait on each configuration change this activity receives; only changes
            // the manifest says the activity handles reach this callback.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    
    
    @Override
    public void onCreate( final Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView( R.layout.historylist );
        
         // The lists are created before LoadAppsTask starts, so the task and the click listeners
         // find them non-null. cachedApps is static and is reset each time the activity is
         // created.
         selectedApps = new ArrayList();
       
        adView = (AdView)this.findViewById( R.id.ad );
        killButton = (Button)findViewById(R.id.kill);
        selectAllBox = (CheckBox) findViewById(R.id.ChecKBox_id);
    
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_idinter));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        
        adView.setAdListener( new AdListenerAdapter(this) );
        adView.loadAd(new AdRequest.Builder().build());
      
        killableApps = new ArrayList();
        appNames = new ArrayList();
        cachedApps = new ArrayList();
        activityManager = (ActivityManager)getSystemService(Activity.ACTIVITY_SERVICE);
        appInfoFinder = new AppInfoFinder(this);
        processList = new ProcessList();
        
       
    //Method to load all killable Applications =====================================================
        new LoadAppsTask(this).execute(new String[0]);
        
   //calling kill listener
       killButton.setOnClickListener(new KillSelectedListener(applist.this));
       selectAllBox.setOnClickListener(new SelectAllListener(applist.this));
            
    }
    
   
  

    protected void onDestroy()
    {
        // Releases the banner ad before the activity is destroyed.
        adView.destroy();
        
        super.onDestroy();
    }
    
    /**
     * Returns true, consuming every touch that reaches the activity because no view handled it;
     * the keyboard is hidden only when a view has focus.
     */
    public boolean onTouchEvent(MotionEvent event) {
        // Hide the soft keyboard on touch
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusedView = getCurrentFocus();
        if (focusedView != null) {
            inputManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
        return true;
        }

}
