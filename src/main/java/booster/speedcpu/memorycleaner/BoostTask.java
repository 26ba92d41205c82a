/*
 * Runs a manual boost for the Speed screen off the UI thread. onPreExecute resets and shows the
 * progress bar, doInBackground kills background apps, and onPostExecute restores the UI, reports
 * available memory and, when the stored TIME flag is set, starts ServiceBoosterx. The typed
 * runBoost and onBoostFinished carry the work behind the untyped AsyncTask methods.
 */
package booster.speedcpu.memorycleaner;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.device.stats.SystemStats;

public class BoostTask extends AsyncTask
{

    public BoostTask(Speed speed1)
    {
        speed = speed1;
    }

    protected Integer runBoost(Context acontext[])
    {
        speed.killBackgroundApps();
        return Integer.valueOf(0);
    }

    protected void onBoostFinished(Integer integer)
    {
        super.onPostExecute(integer);
        speed.progressIndex = 0;
        Speed.speedCounter = 0;
        speed.progressBar.setVisibility(View.GONE);
        speed.boostButton.setVisibility(View.VISIBLE);
        speed.statusText.setText("Speed Boosting Completed Successfully...");
        // The toast reports current available memory, converted at 1,048,576 bytes per MB, not a
        // measured difference.
        long freeMemoryMb = SystemStats.getAvailableMemory(speed) / 0x100000L;
        Toast.makeText(speed, "Successfully cleared " + freeMemoryMb + " MB of Memory. Your phone / device is much faster now..", Toast.LENGTH_LONG).show();
        // Failures reading the flag or starting the service are ignored, because the UI updates
        // above have already been made.
        try
        {
            speed.startServiceAfterBoost = speed.preferenceStore.getTimeFlag(speed);
            if(speed.startServiceAfterBoost)
            {
                Intent intent = new Intent(speed, booster.speedcpu.memorycleaner.ServiceBoosterx.class);
                speed.startService(intent);
            }
            return;
        }
        catch(Exception exception)
        {
            return;
        }
    }

    protected Object doInBackground(Object aobj[])
    {
        return runBoost((Context[])aobj);
    }

    protected void onPostExecute(Object obj)
    {
        onBoostFinished((Integer)obj);
    }

    protected void onPreExecute()
    {
        speed.progressBar.setProgressDrawable(speed.progressDrawable);
        Speed.speedCounter = 0;
        speed.progressBar.setMax(100);
        speed.progressBar.setProgress(0);
        speed.progressBar.setVisibility(View.VISIBLE);
    }

    final Speed speed;
}
