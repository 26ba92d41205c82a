/*
 * Helpers for the app list that build a per-app action menu dialog and look up package details
 * without throwing.
 */
package booster.speedcpu.memorycleaner;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppUtils
{

    public AppUtils()
    {
    }

    /**
     * Titled with the app's label; item clicks go to AppMenuListener with the chosen index.
     */
    public static Dialog createAppMenuDialog(applist applist1, AppItem appitem)
    {
        return (new android.app.AlertDialog.Builder(applist1)).setTitle(appitem.getLabel()).setItems(R.array.menutaskoperation, new AppMenuListener(appitem, applist1)).create();
    }

    /**
     * Includes activity info, and returns null instead of throwing when the package is not
     * installed.
     */
    public static PackageInfo getPackageInfoOrNull(PackageManager packagemanager, String packageName)
    {
        PackageInfo packageinfo = null;
        try
        {
            packageinfo = packagemanager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        }
        catch(PackageManager.NameNotFoundException namenotfoundexception)
        {
        }
        return packageinfo;
    }
}
