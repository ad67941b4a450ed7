// Stand-in for Firebase's FirebaseApp (not served): no app is ever initialized, as on a build without Google services config.
package com.google.firebase;

public class FirebaseApp {
    private FirebaseApp() {
    }

    public static FirebaseApp getInstance() {
        throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
    }

    public <T> T get(Class<T> type) {
        return null;
    }
}
