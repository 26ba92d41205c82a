package booster.speedcpu.memorycleaner;

class StatsLoop
  implements Runnable
{

    /**
     * Posts a refresh every second with no exit. Exceptions, including interruption, are logged
     * and the loop continues.
     */
    public void run() {
        do {
            try {
                Thread.sleep(1000L);
                mainActivity.uiHandler.post(new StatsUpdater(this));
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
