package booster.speedcpu.memorycleaner;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Iterator;
import java.util.List;

/**
 * Maps a process name to an installed application by scanning a package list captured once at
 * construction. Apps installed later are not seen.
 */
public class AppInfoFinder
{

    public AppInfoFinder(Context context)
    {
        installedApps = context.getApplicationContext().getPackageManager().getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
    }

    /**
     * Returns the first app whose processName equals s. Returns null when s is null or nothing
     * matches.
     */
    public ApplicationInfo findAppByProcess(String s)
    {
        if(s != null)
        {
            Iterator iterator = installedApps.iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                ApplicationInfo applicationinfo = (ApplicationInfo)iterator.next();
                if(s.equals(applicationinfo.processName))
                    return applicationinfo;
            } while(true);
        }
        return null;
    }

    private List installedApps;
}
