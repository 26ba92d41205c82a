/*
 * Click handler for MainActivity's settings button; it starts SettingActivity from the
 * MainActivity passed to its constructor and kept in a final field.
 */
package booster.speedcpu.memorycleaner;

import android.content.Intent;
import android.view.View;

final class SettingClickListener
  implements View.OnClickListener
{

    public void onClick(View view) {
        Intent intent = new Intent(mainActivity, booster.speedcpu.memorycleaner.SettingActivity.class);
        mainActivity.startActivity(intent);
    }

    SettingClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    final MainActivity mainActivity;
}
