package com.google.firebase.database;

/**
 * Stand-in for the Realtime Database SDK's error type, handed to ValueEventListener.onCancelled
 * when a read fails.
 */
public class DatabaseError {
}
