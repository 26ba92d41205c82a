/*
 * Kills the apps chosen in the list. In select-all mode it kills every listed app and empties the
 * list. Otherwise it kills those whose position is marked true in checkedStates, and with no
 * recorded check state it only shows a toast.
 */
package booster.speedcpu.memorycleaner;

import android.view.View;
import android.widget.Toast;

class KillSelectedListener
    implements android.view.View.OnClickListener
{

    KillSelectedListener(applist applist)
    {
        activity = applist;
    }

    public void onClick(View view)
    {
        if(activity.appAdapter.selectAllMode == 1)
        {
            int i = 0;
            while(i < activity.killableApps.size()) 
            {
                activity.activityManager.killBackgroundProcesses(((AppItem)activity.killableApps.get(i)).getPackageName());
                i++;
            }
            activity.killableApps.clear();
            activity.appAdapter.notifyDataSetChanged();
            activity.selectAllBox.setChecked(false);
        } else
        if(activity.appAdapter.checkedStates.size() >= 1)
        {
            // Walks from the last position down so that removing an item does not shift the
            // indexes still to visit.
            int j = -1 + activity.appListView.getCount();
            while(j >= 0) 
            {
                if(activity.appAdapter.checkedStates.get(j))
                {
                    activity.activityManager.killBackgroundProcesses(((AppItem)activity.killableApps.get(j)).getPackageName());
                    activity.appAdapter.removeItem(activity.killableApps.get(j));
                }
                j--;
            }
            activity.appAdapter.checkedStates.clear();
            activity.appAdapter.notifyDataSetChanged();
            activity.selectAllBox.setChecked(false);
        } else
        {
            Toast.makeText(activity, "Select atleast one item", Toast.LENGTH_SHORT).show();
        }
    }

    final applist activity;
}
