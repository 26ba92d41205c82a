/*
 * Receives ad lifecycle callbacks from the Google Mobile Ads listener and acts on none of them:
 * each overridden callback has an empty body, and the context given at construction is only
 * stored.
 */
package booster.speedcpu.memorycleaner;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class AdListenerAdapter extends AdListener
{

    public AdListenerAdapter(Context context)
    {
        this.context = context;
    }

    @Override
    public void onAdClosed()
    {
    }

    @Override
    public void onAdFailedToLoad(int i)
    {
    }

    @Override
    public void onAdLeftApplication()
    {
    }

    @Override
    public void onAdOpened()
    {
    }

    @Override
    public void onAdLoaded()
    {
    }

    private Context context;
}
