/*
 * Returns a random UUID string, creating it and storing it under the "uuid" key the first time
 * none is found.
 */
package app.dalvaren.attendee.utils;

import android.content.SharedPreferences;

import java.util.UUID;

import javax.inject.Inject;

/**
 * This install's id: made on first use and kept in the preferences, so every UuidManager over the
 * same preferences answers the same id.
 */
public class UuidManager {

    private static final String UUID_KEY = "uuid";

    @Inject
    SharedPreferences sharedPreferences;

    public UuidManager(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public String getUuid() {
        String uuid = sharedPreferences.getString(UUID_KEY, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            // apply writes to disk later, but the preferences already hold the value in memory, so
            // the next getUuid returns the same id.
            sharedPreferences.edit().putString(UUID_KEY, uuid).apply();
        }
        return uuid;
    }
}
