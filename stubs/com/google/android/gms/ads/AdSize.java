// Plain stand-in for the Google Mobile Ads size (ad SDK, not rebuilt).
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // An anchored banner is the given width in dp and a fixed 50 dp high here.
    public static AdSize getPortraitAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The Google Mobile Ads SDK picks this banner's height by device instead of a fixed 50.
        return new AdSize(width, 50);
    }
}
