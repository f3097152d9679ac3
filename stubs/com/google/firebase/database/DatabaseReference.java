package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the SDK's DatabaseReference: one node of the database file (see FirebaseDatabase),
 * addressed by a slash-separated path.
 */
public class DatabaseReference {

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * Reads the node once and hands it to the listener on the main thread, as the SDK does. A
     * missing node gives a snapshot whose value is null; an unreadable file cancels the read.
     */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Unlike the SDK, the file is read and parsed on the calling thread, and only the listener
        // call is posted.
        try {
            String file = System.getProperty("liveradio.database", "stubs/database.json");
            Object node = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            // Empty segments are skipped, so "/a//b/" reads the same node as "a/b"; a segment
            // under anything but an object makes the node null.
            for (String key : path.split("/")) {
                if (!key.isEmpty()) {
                    node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
                }
            }
            DataSnapshot snapshot = new DataSnapshot(toValue(node));
            mainHandler.post(() -> listener.onDataChange(snapshot));
        } catch (IOException | JSONException e) {
            mainHandler.post(() -> listener.onCancelled(new DatabaseError()));
        }
    }

    /**
     * Turns parsed JSON into the value types the SDK gives: Map for an object, List for an array,
     * Long for a whole number, and String, Double, Boolean or null as they are.
     */
    private static Object toValue(Object json) {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toValue(((JSONObject) json).opt(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(toValue(((JSONArray) json).opt(i)));
            }
            return list;
        }
        if (json instanceof Integer) {
            return ((Integer) json).longValue();
        }
        return json == JSONObject.NULL ? null : json;
    }
}
