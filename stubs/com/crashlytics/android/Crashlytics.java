// Plain stand-in for the Crashlytics kit (a crash-reporting service, not rebuilt).
package com.crashlytics.android;

public class Crashlytics {
}
