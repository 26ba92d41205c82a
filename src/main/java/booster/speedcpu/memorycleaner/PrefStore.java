/*
 * Stores boolean settings under the keys TIME, VAL and AUTO in one private preferences file named
 * by prefName, and reads them back as false when a key is absent. Setters use commit, which writes
 * synchronously. The prefs field is reassigned on each read and holds the last preferences object
 * fetched.
 */
package booster.speedcpu.memorycleaner;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefStore
{

    public PrefStore()
    {
    }

    public void setTimeFlag(Context context, boolean flag)
    {
        android.content.SharedPreferences.Editor editor = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
        editor.putBoolean("TIME", flag);
        editor.commit();
    }

    /**
     * BoostTask reads this flag to decide whether to start the service after a boost.
     */
    public boolean getTimeFlag(Context context)
    {
        prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return prefs.getBoolean("TIME", false);
    }

    public void setValueFlag(Context context, boolean flag)
    {
        android.content.SharedPreferences.Editor editor = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
        editor.putBoolean("VAL", flag);
        editor.commit();
    }

    public boolean getValueFlag(Context context)
    {
        prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return prefs.getBoolean("VAL", false);
    }

    public void setAutoFlag(Context context, boolean flag)
    {
        android.content.SharedPreferences.Editor editor = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
        editor.putBoolean("AUTO", flag);
        editor.commit();
    }

    public boolean getAutoFlag(Context context)
    {
        prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return prefs.getBoolean("AUTO", false);
    }

    /**
     * Reads the key AUTOmatic, which no setter in this class writes, so it is false unless other
     * code stores it.
     */
    public boolean getAutomaticFlag(Context context)
    {
        prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return prefs.getBoolean("AUTOmatic", false);
    }

    public SharedPreferences prefs;
    private String prefName;
}
