/*
 * Keeps the Context passed to its constructor in a final field, set once and never reassigned.
 */
package util;

import android.content.Context;

/**
 * The main screen's session helper. MainActivity only creates it, with the screen as its context,
 * and calls nothing on it.
 */
public class SessionHelper {

    private final Context context;

    public SessionHelper(Context context) {
        this.context = context;
    }
}
