/*
 * Stand-in for Google's ads SDK, which no registry here serves: only the members this app calls.
 * An empty view that layouts inflate; loadAd loads nothing, so the banner stays empty.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout
{

    public AdView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * The listener is dropped here, whereas the SDK keeps it.
     */
    public void setAdListener(AdListener listener)
    {
    }

    public void loadAd(AdRequest request)
    {
    }

    public void destroy()
    {
    }
}
