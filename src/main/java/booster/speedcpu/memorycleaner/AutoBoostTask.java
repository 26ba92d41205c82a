/*
 * Runs one automatic boost for the background service. It refreshes the running process list,
 * drops system processes, asks the system to kill the rest, and then reports available memory in
 * megabytes through the service's notification. Any exception is printed and the run ends.
 */
package booster.speedcpu.memorycleaner;

import android.app.ActivityManager;
import android.util.Log;

import com.device.stats.SystemStats;

class AutoBoostTask
    implements Runnable
{

    AutoBoostTask(ServiceBoosterx serviceboosterx)
    {
        service = serviceboosterx;
    }

    public void run()
    {
        try
        {
            service.runningProcesses = service.activityManager.getRunningAppProcesses();
            int i = 0;
            // The index advances only when nothing was removed, so two system processes in a row
            // are both dropped.
            do
            {
                if(i >= service.runningProcesses.size())
                    break;
                ActivityManager.RunningAppProcessInfo runningappprocessinfo = (ActivityManager.RunningAppProcessInfo)service.runningProcesses.get(i);
                if(service.isSystemPackage(runningappprocessinfo.processName))
                    service.runningProcesses.remove(i);
                else
                    i++;
            } while(true);
            for(int j = 0; j < service.runningProcesses.size(); j++)
                service.activityManager.killBackgroundProcesses(((ActivityManager.RunningAppProcessInfo)service.runningProcesses.get(j)).processName);

            // This is the memory available after the kills; the log line records it in bytes.
            long availableMemory = SystemStats.getAvailableMemory(service);
            // availableMemory is in bytes. 0x100000 is 1,048,576, so 1,610,612,736 bytes gives 1536 MB.
            long freeMemoryMb = availableMemory / 0x100000L;
            Log.d("Mem after Auto Boost", String.valueOf(availableMemory));
            service.showNotification(freeMemoryMb);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    final ServiceBoosterx service;
}
