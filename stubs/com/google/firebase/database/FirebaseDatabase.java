package com.google.firebase.database;

/**
 * Stand-in for the Firebase Realtime Database: the whole database is one JSON file on this
 * machine, named by the system property "liveradio.database" (default stubs/database.json,
 * relative to the working directory) and read afresh on every query.
 */
public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /**
     * Unlike the SDK, no path is rejected for characters such as '.' or '#'.
     */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
