// Plain stand-in for the Fabric kit loader (a crash-reporting service, not rebuilt).
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    /**
     * Nothing is started here, unlike Fabric, which initializes each kit.
     */
    public static void with(Context context, Object... kits) {
    }
}
