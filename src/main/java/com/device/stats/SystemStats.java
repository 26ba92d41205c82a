/*
 * Reads device memory and CPU figures. Total memory and CPU time come from /proc text files
 * through the shared readLine scan, and available memory comes from ActivityManager.
 * getMemoryFraction divides one memory reader by the other. getCpuUsage keeps no state, so each
 * call reads /proc/stat again and gives the average since boot, not a recent rate.
 */
package com.device.stats;

import android.app.ActivityManager;
import android.content.Context;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Memory and CPU figures of the device, read from /proc and from ActivityManager.
 */
public class SystemStats
{

    public SystemStats()
    {
    }

    /**
     * MemTotal from /proc/meminfo, in bytes. 0 where it can't be read.
     */
    public static long getTotalMemory()
    {
        String line = readLine("/proc/meminfo", "MemTotal:");
        // With no MemTotal line the result is 0. Otherwise the second field is in kB and times
        // 1024 gives bytes, so 3867216 kB is 3960029184 bytes.
        if(line == null)
            return 0L;
        // "MemTotal:        3867216 kB"
        return Long.parseLong(line.trim().split("\\s+")[1]) * 1024L;
    }

    /**
     * ActivityManager's available memory, in bytes.
     */
    public static long getAvailableMemory(Context context)
    {
        ActivityManager.MemoryInfo memoryinfo = new ActivityManager.MemoryInfo();
        ((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryinfo);
        return memoryinfo.availMem;
    }

    /**
     * Available over total memory.
     */
    public static float getMemoryFraction(Context context)
    {
        // Both readers return bytes, so 1 GB available of 4 GB total gives 0.25.
        return (float)getAvailableMemory(context) / (float)getTotalMemory();
    }

    /**
     * Busy share of CPU time since boot, 0 to 1, from the "cpu" line of /proc/stat: all time but
     * idle and iowait over all time. 0 where it can't be read.
     */
    public float getCpuUsage()
    {
        String line = readLine("/proc/stat", "cpu ");
        if(line == null)
            return 0F;
        // "cpu  user nice system idle iowait irq softirq steal ..."
        String fields[] = line.trim().split("\\s+");
        long total = 0L;
        // Starts at 1 to skip the "cpu" label; every later column is added to the total.
        for(int i = 1; i < fields.length; i++)
            total += Long.parseLong(fields[i]);
        // Fields 4 and 5 are idle and iowait. A total of 1000 with idle 700 and iowait 50 gives
        // (1000 - 750) / 1000 = 0.25.
        long idle = Long.parseLong(fields[4]) + Long.parseLong(fields[5]);
        if(total == 0L)
            return 0F;
        return (float)(total - idle) / (float)total;
    }

    /**
     * The first line of the file that starts with prefix, or null.
     */
    private static String readLine(String path, String prefix)
    {
        try
        {
            BufferedReader reader = new BufferedReader(new FileReader(path));
            try
            {
                for(String line = reader.readLine(); line != null; line = reader.readLine())
                    if(line.startsWith(prefix))
                        return line;
            }
            finally
            {
                // Runs on every path, including the early return from inside the loop.
                reader.close();
            }
        }
        catch(IOException exception)
        {
        }
        // A failure to open or read the file ends here as well, so it looks the same as a file
        // with no matching line.
        return null;
    }
}
