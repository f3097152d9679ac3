/*
 * Runs on the UI thread and posts a BackgroundSetTask to the root view, so the blurred drawable is
 * applied on a later pass of the main queue.
 */
package com.lorredor.liveradio.activity;

import android.graphics.drawable.BitmapDrawable;

class BlurPostTask implements Runnable {
    final BlurImageCallback callback;
    final BitmapDrawable drawable;

    BlurPostTask(BlurImageCallback callback, BitmapDrawable drawable) {
        this.callback = callback;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        callback.activity.root.post(new BackgroundSetTask(this));
    }
}
