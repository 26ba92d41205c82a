/*
 * Handles a choice from the per-app menu dialog, where the index is the position chosen in the
 * menu's item array. Index 0 opens the app, 1 opens its system details screen and 2 starts
 * uninstalling it; any other index does nothing.
 */
package booster.speedcpu.memorycleaner;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

class AppMenuListener
    implements android.content.DialogInterface.OnClickListener
{

    AppMenuListener(AppItem appitem, applist applist1)
    {
        item = appitem;
        activity = applist1;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        switch(i)
        {
        case 0:
            // Does nothing for this app's own package. A missing launch intent gives a toast, and
            // a failed start shows the exception message.
            if(!item.getPackageName().equals(activity.getPackageName()))
            {
                Intent intent1 = item.getLaunchIntent();
                if(intent1 == null)
                {
                    Toast.makeText(activity, R.string.app_name, Toast.LENGTH_LONG).show();
                    break;
                }
                try
                {
                    activity.startActivity(intent1);
                }
                catch(Exception exception)
                {
                    Toast.makeText(activity, exception.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
            break;

        case 1:
            {
                int sdkLevel = android.os.Build.VERSION.SDK_INT;
                Intent intent = new Intent();
                // API 9 and later pass the package as a package: URI on the details action;
                // earlier levels address the settings app's details activity directly.
                if(sdkLevel >= 9)
                {
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + item.getPackageName()));
                } else
                {
                    // Older settings apps take the package under a different extra key
                    String extraKey = "com.android.settings.ApplicationPkgName";
                    // API 8 reads the package from "pkg"; lower levels read it from the longer
                    // key.
                    if(sdkLevel == 8)
                        extraKey = "pkg";
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    intent.putExtra(extraKey, item.getPackageName());
                }
                activity.startActivity(intent);
                break;
            }

        case 2:
            {
                // A package: URI carrying the package name, handed to the delete action, asks the
                // system to uninstall that package.
                Uri uri = Uri.fromParts("package", item.getPackageName(), null);
                Intent intent2 = new Intent(Intent.ACTION_DELETE, uri);
                try
                {
                    activity.startActivity(intent2);
                }
                catch(Exception exception1)
                {
                    Toast.makeText(activity, exception1.getMessage(), Toast.LENGTH_LONG).show();
                }
                break;
            }

        default:
            break;
        }
    }

    private final AppItem item;
    private final applist activity;
}
