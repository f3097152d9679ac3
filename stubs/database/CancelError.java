package database;

/**
 * Stand-in for the Realtime Database SDK's error type, handed to DataChangeListener.onCancelled
 * when a read fails.
 */
public class CancelError {
}
