/*
 * Stand-in for Google's ads SDK, which no registry here serves: only the members this app calls.
 * loadAd loads nothing, so isLoaded is always false and show is never reached.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd
{

    public InterstitialAd(Context context)
    {
    }

    /**
     * The SDK keeps this ID; this stub ignores it.
     */
    public void setAdUnitId(String adUnitId)
    {
    }

    public void loadAd(AdRequest request)
    {
    }

    public boolean isLoaded()
    {
        return false;
    }

    public void show()
    {
    }
}
