/*
 * Loads running apps for the applist screen in the background behind a progress dialog. Then, on
 * the UI thread, it builds the adapter over the activity's killableApps and attaches it to the
 * list view. The adapter is made only after loading, so it is sized from and bound to the filled
 * list.
 */
package booster.speedcpu.memorycleaner;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.ListView;

public class LoadAppsTask extends AsyncTask
{

    public LoadAppsTask(applist applist1)
    {
        activity = applist1;
    }

    protected Integer loadApps(String as[])
    {
        activity.loadRunningApps();
        return null;
    }

    protected void onLoadFinished(Integer integer)
    {
        super.onPostExecute(integer);
        if(progressDialog.isShowing())
            progressDialog.dismiss();
        activity.appAdapter = new AppListAdapter(activity, activity, activity.killableApps);
        activity.appListView = (ListView)activity.findViewById(R.id.listquestion);
        activity.appListView.setAdapter(activity.appAdapter);
    }

    protected Object doInBackground(Object aobj[])
    {
        return loadApps((String[])aobj);
    }

    protected void onPostExecute(Object obj)
    {
        onLoadFinished((Integer)obj);
    }

    protected void onPreExecute()
    {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("Please Wait");
        progressDialog.show();
    }

    private ProgressDialog progressDialog;
    final applist activity;
}
