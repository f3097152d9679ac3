package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for Firebase Remote Config: the values are one JSON object in a file on this machine,
 * named by the system property "liveradio.remoteconfig" (default stubs/remote_config.json,
 * relative to the working directory). Until a fetch succeeds every key reads as "".
 */
public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfigSettings settings;
    private JSONObject values = new JSONObject();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Kept as given; the fetch interval only spares a server, and the file is read on every fetch. */
    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    /**
     * Reads the values file and makes its values the current ones. The task fails if the file
     * cannot be read; its listeners run on the main thread.
     */
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> result = new TaskCompletionSource<>();
        // The file is read on the calling thread, so the task is already complete when it is
        // returned.
        try {
            String file = System.getProperty("liveradio.remoteconfig", "stubs/remote_config.json");
            values = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            // Always true, even when the file is unchanged, whereas the SDK gives false when the
            // fetched values were already active.
            result.setResult(true);
        } catch (IOException | JSONException e) {
            result.setException(e);
        }
        return result.getTask();
    }

    /** The key's value as text, or "" for a key the values lack. */
    public String getString(String key) {
        return values.optString(key);
    }
}
