/*
 * Maps a running process name to an installed application's info. The constructor takes one
 * snapshot of installed apps, including ones uninstalled with their data kept, and each lookup
 * scans that snapshot linearly. Apps installed after construction are not found until a new finder
 * is built.
 */
package booster.speedcpu.memorycleaner;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Iterator;
import java.util.List;

public class AppInfoFinder
{

    public AppInfoFinder(Context context)
    {
        installedApps = context.getApplicationContext().getPackageManager().getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
    }

    /**
     * Returns the first app with this process name. Returns null when processName is null or nothing
     * matches.
     */
    public ApplicationInfo findAppByProcess(String processName)
    {
        if(processName != null)
        {
            Iterator iterator = installedApps.iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                ApplicationInfo applicationinfo = (ApplicationInfo)iterator.next();
                if(processName.equals(applicationinfo.processName))
                    return applicationinfo;
            } while(true);
        }
        return null;
    }

    private List installedApps;
}
