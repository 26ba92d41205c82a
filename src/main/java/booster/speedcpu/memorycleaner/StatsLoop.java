package booster.speedcpu.memorycleaner;

class StatsLoop
  implements Runnable
{

    /**
     * Posts a refresh every second until MainActivity's onDestroy interrupts the thread. Other
     * exceptions are logged and the loop continues.
     */
    public void run() {
        do {
            try {
                Thread.sleep(1000L);
                mainActivity.uiHandler.post(new StatsUpdater(this));
            } catch (InterruptedException exception) {
                return;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } while (true);
    }

    StatsLoop(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    final MainActivity mainActivity;
}
