/*
 * Boost screen, opened by the boost button and by the launcher shortcut. onCreate loads the
 * layout, progress bar and banner ad, starts BoostTask and wires the finish button.
 * killBackgroundApps walks the running processes, advances the bar, and asks the system to kill
 * each process not filtered out as a platform process or this app.
 */
package booster.speedcpu.memorycleaner;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class Speed extends Activity{

	ActivityManager activityManager;
	Button boostButton;
	TextView statusText;
	protected boolean startServiceAfterBoost;
	private String currentProcess;
	ProgressBar progressBar;
	Drawable progressDrawable = null;
	int progressIndex = 0;
	static int speedCounter = 0;
	PrefStore preferenceStore = new PrefStore();
	private AdView adView;



/**
 * Skips the same names as ServiceBoosterx.isSystemPackage: "system" and "com.android.phone" in any
 * case, names starting with "com.android", and names containing this package. It sleeps 100 ms per
 * process, so 30 processes block the calling thread for about three seconds. The bar's maximum is
 * the process count, and the bar is set to each index before that process is handled.
 */
final void killBackgroundApps() {
        
        final List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        progressBar.setMax(processes.size());
    	final PackageManager packageManager = getPackageManager();
        for (int i = 0; i < processes.size(); i++) {
            progressBar.setProgress(i);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
            // The process name is used as the filter key and also as the package name for the
            // lookups and the kill. Below API level 8 the kill uses restartPackage, because
            // killBackgroundProcesses first appears in that level.
            currentProcess = processes.get(i).processName;

            if (!currentProcess.equalsIgnoreCase("system") && !currentProcess.equalsIgnoreCase("com.android.phone")
                    && !currentProcess.startsWith("com.android") && !currentProcess.contains(("booster.speedcpu.memorycleaner")) )
            {
                // Reading icon and app_label==========================
                
               
                            String packageName = currentProcess;
                            Drawable app_icon = null;
                            String app_label = null;
                            ApplicationInfo ai;
                            // A process name with no matching package throws
                            // NameNotFoundException; it is printed and the kill still goes ahead.
                            try {
                                app_icon = packageManager.getApplicationIcon(packageName);
                                ai = packageManager.getApplicationInfo(packageName,PackageManager.GET_META_DATA);
                                app_label = (String) packageManager.getApplicationLabel(ai);
                            } catch (final PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
            
                
                //killing process
                if (Build.VERSION.SDK_INT < 8)
                     activityManager.restartPackage(currentProcess);
                else
                     activityManager.killBackgroundProcesses(currentProcess);
            }
            
        }
    }



@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.poptoast);

    progressBar = (ProgressBar) findViewById(R.id.progress);
    boostButton = (Button) findViewById(R.id.butt);
    statusText = (TextView) findViewById(R.id.text);
    adView = (AdView)findViewById( R.id.ad );

    activityManager = (ActivityManager) this.getSystemService(Activity.ACTIVITY_SERVICE);
    progressDrawable = getResources().getDrawable(R.drawable.greenprogressbar);
    
    adView.setAdListener( new AdListenerAdapter(Speed.this) );
    adView.loadAd(new AdRequest.Builder().build());

    //call task for speed
    new BoostTask(this).execute(new Context[0]);
    
    //initializing button for on Finish Dialog box
    boostButton.setOnClickListener(new FinishClickListener(Speed.this));
    
 }
 }
