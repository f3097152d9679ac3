package com.google.firebase.database;

/**
 * Stand-in for the SDK's DataSnapshot: the value of one node at the time it was read.
 */
public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** Map for an object, List for an array, null for a missing node. */
    public Object getValue() {
        return value;
    }
}
