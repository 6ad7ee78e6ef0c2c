/*
 * Stand-in for the ad SDK's banner view, which no registry here serves. It takes the place of the
 * banner in the layouts and loads no ads: the ad service is not rebuilt.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Asks no server for an ad; the banner stays empty. */
    public void loadAd(AdRequest request) {
    }
}
