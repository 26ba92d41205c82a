/*
 * Click handler for MainActivity's task manager button; it starts the applist activity from the
 * MainActivity given to its constructor.
 */
package booster.speedcpu.memorycleaner;

import android.content.Intent;
import android.view.View;

final class AppListClickListener
  implements View.OnClickListener
{

    public void onClick(View view) {
        Intent appListIntent = new Intent(mainActivity, booster.speedcpu.memorycleaner.applist.class);
        mainActivity.startActivity(appListIntent);
    }

    AppListClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    final MainActivity mainActivity;
}
