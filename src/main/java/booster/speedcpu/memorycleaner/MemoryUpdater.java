/*
 * Runs once on the main thread, through a Handler that SpeedClickListener posts ten seconds after
 * opening Speed. It makes the two progress layouts visible and reads memory and CPU figures
 * through SystemStats. It then stores the used shares in MainActivity's ramPercent and cpuPercent,
 * passes the free shares to the bars, and switches the boost button to its boosted image.
 */
package booster.speedcpu.memorycleaner;

import android.view.View;

import com.device.stats.Percent;
import com.device.stats.SystemStats;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Reads memory and CPU figures after the user taps Speed Up Now
 */
class MemoryUpdater
  implements Runnable
{

    public void run() {
        owner.mainActivity.leftProgressLayout.setVisibility(View.VISIBLE);
        owner.mainActivity.rightProgressLayout.setVisibility(View.VISIBLE);
        long totalMemory = SystemStats.getTotalMemory();
        long availableMemory = SystemStats.getAvailableMemory(owner.mainActivity);
        float memoryFraction = SystemStats.getMemoryFraction(owner.mainActivity);
        float cpuUsage = (new SystemStats()).getCpuUsage();
        System.out.println("xxx Total Memory " + totalMemory);
        System.out.println("xxx Available Memory " + availableMemory);
        System.out.println("xxx Fraction Memory " + memoryFraction);
        System.out.println("xxx Cpu Usages " + cpuUsage);
        // The bar gets the idle share and the text the busy share, as the RAM figures below.
        int cpuValue = 100 - Math.round(cpuUsage * 100F);
        // For a usage of 0.23, cpuValue is 77 for the bar and cpuPercent is 23 for the text.
        owner.mainActivity.cpuPercent = 100 - cpuValue;
        System.out.println("xxx xxchut" + cpuValue);
        NumberFormat numberformat = new DecimalFormat("#.#%");
        numberformat.setMaximumFractionDigits(0);
        // Example: 1000 units free out of 4000 gives 0.25, which formats as "25%" and is stripped
        // to 25 for the bar, leaving ramPercent 75 for the text. With zero fraction digits the
        // percent is always a whole number, so parseInt accepts it.
        double ramRatio = (double)availableMemory / (double)totalMemory;
        System.out.println("xxx percent ram" + ramRatio);
        System.out.println("xxx percent ram" + numberformat.format(ramRatio));
        String ramText = numberformat.format(ramRatio);
        ramText = owner.mainActivity.stripPercent(ramText);
        int ramValue = Integer.parseInt(ramText);
        owner.mainActivity.ramPercent = 100 - ramValue;
        System.out.println("xxx check " + ramText);
        Percent cpuPercent = new Percent(cpuValue);
        owner.mainActivity.updateCpuView(cpuPercent);
        Percent ramPercent = new Percent(ramValue);
        owner.mainActivity.updateRamView(ramPercent);
        owner.mainActivity.boostButton.setBackgroundResource(R.drawable.boosted_btn);
    }


    MemoryUpdater(SpeedClickListener speedClickListener)
    {
      this.owner = speedClickListener;
    }

    final SpeedClickListener owner;
}
