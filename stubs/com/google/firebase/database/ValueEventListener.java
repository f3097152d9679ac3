package com.google.firebase.database;

/**
 * Stand-in for the Realtime Database SDK's value listener: told the node's value once it is read,
 * or why the read was cancelled.
 */
public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
