// Plain stand-in for the Google Mobile Ads entry point (ad SDK, not rebuilt).
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
