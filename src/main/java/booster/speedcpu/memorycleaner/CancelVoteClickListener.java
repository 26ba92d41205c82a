/*
 * Handles a button of the rating dialog: depending on the count it was built with, it either sets
 * the "voted" flag in the given preferences or stores the next "voter" count, and then it always
 * closes the dialog.
 */
package booster.speedcpu.memorycleaner;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Dialog button handler that either marks the vote done or advances the stored "voter" counter,
 * then dismisses the dialog.
 */
class CancelVoteClickListener implements DialogInterface.OnClickListener {
    /**
     * voteCount is fixed here, so a click stores a value based on it and not on whatever the
     * preferences hold by the time of the click.
     */
    CancelVoteClickListener(final MainActivity activity, final int voteCount, final SharedPreferences preferences) {
        this.activity = activity;
        this.voteCount = voteCount;
        this.preferences = preferences;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // From a count of 4 on, "voted" is set for good. Below that, the count is stored plus one,
        // so 3 is saved as 4.
        if (this.voteCount >= 4) {
            final SharedPreferences.Editor edit = this.preferences.edit();
            edit.putBoolean("voted", true);
            edit.commit();
        }
        else {
            final SharedPreferences.Editor edit = this.preferences.edit();
            edit.putInt("voter", this.voteCount + 1);
            edit.commit();
        }
        dialog.dismiss();
    }

    final MainActivity activity;
    private final SharedPreferences preferences;
    private final int voteCount;
}
