// Plain stand-in for a Firebase Cloud Messaging message (a Google service, not rebuilt).
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();

    public static class Notification {
    }

    public Map<String, String> getData() {
        return data;
    }

    /**
     * Always null here, even where a real message would carry a notification.
     */
    public Notification getNotification() {
        return null;
    }
}
