package database;

import com.google.firebase.database.DataSnapshot;

/**
 * Stand-in for the Realtime Database SDK's value listener: told the node's value once it is read,
 * or why the read was cancelled.
 */
public interface DataChangeListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(CancelError error);
}
