/*
 * Sets the player screen's root background to the blurred drawable that a BlurPostTask carries.
 */
package com.lorredor.liveradio.activity;

class BackgroundSetTask implements Runnable {
    final BlurPostTask post;

    BackgroundSetTask(BlurPostTask post) {
        this.post = post;
    }

    @Override
    public void run() {
        post.callback.activity.root.setBackground(post.drawable);
    }
}
