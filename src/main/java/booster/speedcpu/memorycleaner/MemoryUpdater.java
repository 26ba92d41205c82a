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
        new SystemStats();
        long totalMemory = SystemStats.getTotalMemory();
        new SystemStats();
        long availableMemory = SystemStats.getAvailableMemory(owner.mainActivity);
        new SystemStats();
        float memoryFraction = SystemStats.getMemoryFraction(owner.mainActivity);
        float cpuUsage = (new SystemStats()).getCpuUsage();
        System.out.println((new StringBuilder("xxx Total Memory ")).append(totalMemory).toString());
        System.out.println((new StringBuilder("xxx Available Memory ")).append(availableMemory).toString());
        System.out.println((new StringBuilder("xxx Fraction Memory ")).append(memoryFraction).toString());
        System.out.println((new StringBuilder("xxx Cpu Usages ")).append(cpuUsage).toString());
        // The bar gets the idle share and the text the busy share, as the RAM figures below.
        int cpuValue = 100 - Math.round(cpuUsage * 100F);
        owner.mainActivity.cpuPercent = 100 - cpuValue;
        System.out.println((new StringBuilder("xxx xxchut")).append(cpuValue).toString());
        NumberFormat numberformat = new DecimalFormat("#.#%");
        numberformat.setMaximumFractionDigits(0);
        // Available share of total memory. For example, 1536 of 4096 gives 0.375. DecimalFormat
        // rounds half-even to "38%", stripPercent leaves "38", and ramPercent becomes 62.
        double ramRatio = (double)availableMemory / (double)totalMemory;
        System.out.println((new StringBuilder("xxx percent ram")).append(ramRatio).toString());
        System.out.println((new StringBuilder("xxx percent ram")).append(numberformat.format(ramRatio)).toString());
        String ramText = numberformat.format(ramRatio);
        ramText = owner.mainActivity.stripPercent(ramText);
        int ramValue = Integer.parseInt(ramText);
        owner.mainActivity.ramPercent = 100 - ramValue;
        System.out.println((new StringBuilder("xxx check ")).append(ramText).toString());
        Percent cpuPercent = new Percent(cpuValue);
        owner.mainActivity.updateCpuView(cpuPercent);
        // The bar receives the available share, while the text shows the used share set above.
        Percent ramPercent = new Percent(ramValue);
        owner.mainActivity.updateRamView(ramPercent);
        // Marks the button as boosted. StatsUpdater repeats the rest of this method but not this
        // step.
        owner.mainActivity.boostButton.setBackgroundResource(R.drawable.boosted_btn);
    }


    MemoryUpdater(SpeedClickListener speedClickListener)
    {
      this.owner = speedClickListener;
    }

    final SpeedClickListener owner;
}
