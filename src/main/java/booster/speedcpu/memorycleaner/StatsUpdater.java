/*
 * One meter refresh, posted every second by StatsLoop through MainActivity's uiHandler, so it runs
 * on the main thread. It reads memory and CPU figures from SystemStats, stores the used shares in
 * ramPercent and cpuPercent, and passes the free shares to updateRamView and updateCpuView. It
 * repeats MemoryUpdater's calculation but leaves visibility and the boost button alone.
 */
package booster.speedcpu.memorycleaner;

import com.device.stats.Percent;
import com.device.stats.SystemStats;

import java.text.DecimalFormat;
import java.text.NumberFormat;

class StatsUpdater
  implements Runnable
{

    public void run() {
        long totalMemory = SystemStats.getTotalMemory();
        long availableMemory = SystemStats.getAvailableMemory(loop.mainActivity);
        float memoryFraction = SystemStats.getMemoryFraction(loop.mainActivity);
        float cpuUsage = (new SystemStats()).getCpuUsage();
        System.out.println("xxx Total Memory " + totalMemory);
        System.out.println("xxx Available Memory " + availableMemory);
        System.out.println("xxx Fraction Memory " + memoryFraction);
        System.out.println("xxx Cpu Usages " + cpuUsage);
        // The bar gets the idle share and the text the busy share, as the RAM figures below.
        int cpuValue = 100 - Math.round(cpuUsage * 100F);
        loop.mainActivity.cpuPercent = 100 - cpuValue;
        System.out.println("xxx xxxxx" + cpuValue);
        NumberFormat numberformat = new DecimalFormat("#.#%");
        numberformat.setMaximumFractionDigits(0);
        double ramRatio = (double)availableMemory / (double)totalMemory;
        System.out.println("xxx percent ram" + ramRatio);
        System.out.println("xxx percent ram" + numberformat.format(ramRatio));
        // Example: 3000 units free out of 4000 gives 0.75, formatted as "75%", so the bar gets 75
        // and ramPercent is 25.
        String ramText = numberformat.format(ramRatio);
        ramText = loop.mainActivity.stripPercent(ramText);
        int ramValue = Integer.parseInt(ramText);
        loop.mainActivity.ramPercent = 100 - ramValue;
        System.out.println("xxx check " + ramText);
        // The Percent objects are built and applied after the fields are set, because the update
        // methods read those fields for the text.
        Percent cpuPercent = new Percent(cpuValue);
        loop.mainActivity.updateCpuView(cpuPercent);
        Percent ramPercent = new Percent(ramValue);
        loop.mainActivity.updateRamView(ramPercent);
    }

    StatsUpdater(StatsLoop statsloop) {
        loop = statsloop;
    }

    final StatsLoop loop;
}
