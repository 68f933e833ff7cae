package com.briletia.template;

import java.util.TimeZone;

/**
 * The device's time zone, as an offset from UTC.
 */
public class CountryCode {

    // {hours, minutes} of the default time zone's current offset, for example {5, 30} or {-3, 0};
    // null when no time zone is set.
    public static int[] offsetHrsMins() {
        TimeZone zone = TimeZone.getDefault();
        if (zone == null) {
            return null;
        }
        // getOffset includes daylight saving at this moment: +19800000 ms gives 330 minutes.
        int minutes = zone.getOffset(System.currentTimeMillis()) / 60000;
        // Hours keep the sign, minutes are made positive: -210 minutes gives {-3, 30}.
        return new int[]{minutes / 60, Math.abs(minutes % 60)};
    }
}
