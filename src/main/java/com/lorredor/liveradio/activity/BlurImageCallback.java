/*
 * Handles the response for a station logo: it crops the middle of the decoded image, blurs it and
 * darkens it, then hands the drawable to the UI thread through BlurPostTask. Any exception while
 * decoding or blurring is swallowed, and the background stays as it was.
 */
package com.lorredor.liveradio.activity;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import common.BitmapUtils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

class BlurImageCallback implements Callback {

    /**
     * The screen that supplies the context and resources, and whose root view gets the background.
     */
    final RadioPlayerActivity activity;

    @Override
    public void onResponse(Call call, Response response) {
        try {
            if (response.isSuccessful()) {
                Bitmap originalBitmap = BitmapUtils.decodeStream(response.body().byteStream());
                int width = originalBitmap.getWidth();
                int height = originalBitmap.getHeight();

                // Half of each original dimension
                int newWidth = width / 2;
                int newHeight = height / 2;

                // Calculate the position to start the crop (centered crop)
                int left = (width - newWidth) / 2;
                int top = (height - newHeight) / 2;

                // Create the smaller bitmap from the center of the original image
                Bitmap scaledBitmap = Bitmap.createBitmap(originalBitmap, left, top, newWidth, newHeight);

                Bitmap shadedBitmap = BitmapUtils.blur(activity, scaledBitmap);
                BitmapDrawable backgroundDrawable = new BitmapDrawable(activity.getResources(), shadedBitmap);
                // Multiplying by gray darkens every pixel of the blurred image.
                backgroundDrawable.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                // No UI work is queued once the activity is finishing.
                if (!activity.isFinishing()) {
                    activity.runOnUiThread(new BlurPostTask(this, backgroundDrawable));
                }
            }
        } catch (Exception ignored) {
        } finally {
            // The response is closed on every path, which releases its body.
            response.close();
        }

    }


    @Override
    public void onFailure(Call call, IOException e) {

    }

    BlurImageCallback(RadioPlayerActivity activity) {
        this.activity = activity;
    }
}
