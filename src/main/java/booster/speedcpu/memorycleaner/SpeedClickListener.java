/*
 * Boost button handler: it opens Speed, then posts MemoryUpdater on a main-thread Handler to run
 * ten seconds later and refresh MainActivity's meters.
 */
package booster.speedcpu.memorycleaner;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

final class SpeedClickListener
  implements View.OnClickListener
{

    SpeedClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(mainActivity, Speed.class);
        mainActivity.startActivity(intent);
        (new Handler()).postDelayed(new MemoryUpdater(this), 10000L);
    }

    final MainActivity mainActivity;

    
}
