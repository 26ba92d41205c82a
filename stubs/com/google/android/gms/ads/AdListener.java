/*
 * Stand-in for Google's ads SDK, which no registry here serves: only the members this app calls.
 * No ad is ever loaded, so none of these callbacks is ever called.
 */
package com.google.android.gms.ads;

public abstract class AdListener
{

    public void onAdClosed()
    {
    }

    public void onAdFailedToLoad(int errorCode)
    {
    }

    public void onAdLeftApplication()
    {
    }

    public void onAdOpened()
    {
    }

    public void onAdLoaded()
    {
    }
}
