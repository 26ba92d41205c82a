/*
 * Wraps one running process for display in the app list and fills in its details lazily. Callers
 * run loadAppInfo, then loadPackageInfo (which needs appInfo), and loadProcessEntry; each queries
 * only while its field is still null. Label and launch intent are cached on first use, and items
 * sort by label.
 */
package booster.speedcpu.memorycleaner;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppItem
    implements Comparable
{

    public AppItem(Context context, ActivityManager.RunningAppProcessInfo runningappprocessinfo)
    {
        processEntry = null;
        appInfo = null;
        packageInfo = null;
        runningInfo = null;
        label = null;
        launchIntent = null;
        runningInfo = runningappprocessinfo;
        packageManager = context.getApplicationContext().getPackageManager();
    }

    public ProcessEntry getProcessEntry()
    {
        return processEntry;
    }

    /**
     * Stays null when no installed app has this process name, so a later call repeats the lookup.
     */
    public void loadAppInfo(AppInfoFinder appinfofinder)
    {
        if(appInfo == null)
            appInfo = appinfofinder.findAppByProcess(runningInfo.processName);
    }

    public void loadProcessEntry(ProcessList processlist)
    {
        if(processEntry == null)
            processEntry = processlist.findProcessByName(runningInfo.processName);
    }

    public ApplicationInfo getAppInfo()
    {
        return appInfo;
    }

    /**
     * Fetches activity info so hasActivities and getLaunchIntent can read packageInfo.activities;
     * stays null while appInfo is null or the package is not found.
     */
    public void loadPackageInfo()
    {
        if(packageInfo == null && appInfo != null)
            packageInfo = AppUtils.getPackageInfoOrNull(packageManager, appInfo.packageName);
    }

    /**
     * Compares labels with String.compareTo; any object that is not an AppItem yields -1.
     */
    public int compareTo(Object obj)
    {
        if(obj instanceof AppItem)
            return getLabel().compareTo(((AppItem)obj).getLabel());
        else
            return -1;
    }

    public boolean hasActivities()
    {
        return runningInfo != null && appInfo != null && packageInfo != null && packageInfo.activities != null && packageInfo.activities.length > 0;
    }

    public String getPackageName()
    {
        return appInfo.packageName;
    }

    /**
     * Needs packageInfo loaded first. Tries the package's launcher intent, keeping only its filter
     * parts via cloneFilter; failing that, a package with exactly one activity gets an explicit
     * MAIN intent to it; otherwise the result is null. A non-null result is cached.
     */
    public Intent getLaunchIntent()
    {
        if(launchIntent != null)
            return launchIntent;
        launchIntent = packageManager.getLaunchIntentForPackage(packageInfo.packageName);
        if(launchIntent != null)
        {
            launchIntent = launchIntent.cloneFilter();
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            return launchIntent;
        }
        if(packageInfo.activities.length == 1)
        {
            launchIntent = new Intent(Intent.ACTION_MAIN);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            launchIntent.setClassName(packageInfo.packageName, packageInfo.activities[0].name);
            return launchIntent;
        }
        if(launchIntent != null)
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        return launchIntent;
    }

    /**
     * Requires appInfo, so loadAppInfo must have found a match before labels are shown or items
     * are sorted.
     */
    public String getLabel()
    {
        if(label == null)
            label = appInfo.loadLabel(packageManager).toString();
        return label;
    }

    private ProcessEntry processEntry;
    private ApplicationInfo appInfo;
    private PackageInfo packageInfo;
    private ActivityManager.RunningAppProcessInfo runningInfo;
    private String label;
    private Intent launchIntent;
    private PackageManager packageManager;
}
