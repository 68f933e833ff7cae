// Plain stand-in for Firebase Crash Reporting (a Google service, not rebuilt).
package com.google.firebase.crash;

public class FirebaseCrash {
    public static void setCrashCollectionEnabled(boolean enabled) {
    }
}
