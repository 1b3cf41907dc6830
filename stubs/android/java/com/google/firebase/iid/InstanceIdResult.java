/*
 * Stand-in for Firebase Cloud Messaging (a push service that can't be reached here). Only the
 * members the app calls.
 */
package com.google.firebase.iid;

public class InstanceIdResult {

    private final String token;

    InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
