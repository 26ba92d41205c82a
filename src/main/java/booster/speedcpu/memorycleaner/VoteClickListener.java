/*
 * Positive button of MainActivity's rating dialog. It opens the store page through a market URI
 * built from the package_url string; if no app handles it, the ActivityNotFoundException is
 * printed. The "voted" flag is then stored and the dialog dismissed in either case, so
 * showRatingDialog stops offering the dialog.
 */
package booster.speedcpu.memorycleaner;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Vote option in rating dialog box
 *
 */
class VoteClickListener
  implements android.content.DialogInterface.OnClickListener
{

    public void onClick(DialogInterface dialog, int which) {
        try {
            mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mainActivity.getString(R.string.package_url))));
        } catch (ActivityNotFoundException exception) {
            exception.printStackTrace();
        }
        android.content.SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("voted", true);
        editor.commit();
        dialog.dismiss();
    }

    VoteClickListener(MainActivity mainActivity, SharedPreferences settings) {
        this.mainActivity = mainActivity;
        preferences = settings;
    }

    final MainActivity mainActivity;
    private final SharedPreferences preferences;
}
