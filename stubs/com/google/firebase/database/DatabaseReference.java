// Small working replacement for a Firebase Realtime Database reference (a server that can't be
// had here): a path into an in-memory store, whose setValue keeps the value under that path.
package com.google.firebase.database;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class DatabaseReference {
    static final Map<String, Object> VALUES = new ConcurrentHashMap<>();
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(path.isEmpty() ? name : path + "/" + name);
    }

    // A new child with a key that no other push has given.
    public DatabaseReference push() {
        // UUID keys don't sort by creation time, unlike Firebase push keys.
        return child(UUID.randomUUID().toString());
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public void setValue(Object value) {
        VALUES.put(path, value);
    }
}
