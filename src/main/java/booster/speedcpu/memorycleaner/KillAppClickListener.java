/*
 * Handles a row's kill button: it kills the background processes of the app at the captured
 * position, removes that app from the shared list and refreshes the adapter.
 */
package booster.speedcpu.memorycleaner;

import android.view.View;

class KillAppClickListener
    implements android.view.View.OnClickListener
{

    KillAppClickListener(AppListAdapter applistadapter, int i)
    {
        adapter = applistadapter;
        position = i;
    }

    public void onClick(View view)
    {
        adapter.activity.activityManager.killBackgroundProcesses(((AppItem)adapter.activity.killableApps.get(position)).getPackageName());
        adapter.activity.killableApps.remove(position);
        adapter.activity.appAdapter.notifyDataSetChanged();
        System.out.println("joy");
    }

    final AppListAdapter adapter;
    private final int position;
}
