/*
 * Stand-in for Google's ads SDK, which no registry here serves: only the members this app calls.
 * A request carries nothing, since no ad is ever loaded.
 */
package com.google.android.gms.ads;

public final class AdRequest
{

    private AdRequest()
    {
    }

    public static final class Builder
    {

        public AdRequest build()
        {
            return new AdRequest();
        }
    }
}
