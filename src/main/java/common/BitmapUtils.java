/*
 * Provides bitmap helpers: a thin wrapper over BitmapFactory stream decoding, and a blur done in
 * plain Java on an int pixel array. The blur runs a sliding-window box average along rows and then
 * columns, switching between the pixel array and a buffer of the same size, and repeats that
 * twice. It writes the result into a new ARGB_8888 bitmap.
 */
package common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Decodes downloaded images and blurs the player's backdrop.
 */
public class BitmapUtils {

    /**
     * A radius of 12 averages a window of 25 pixels.
     */
    private static final int BLUR_RADIUS = 12;

    /** Null when the stream holds no image. */
    public static Bitmap decodeStream(InputStream inputStream) {
        return BitmapFactory.decodeStream(inputStream);
    }

    /**
     * A box blur, run horizontally and then vertically over a copy of the bitmap, twice, which
     * comes close to a gaussian blur.
     */
    public static Bitmap blur(Context context, Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        for (int pass = 0; pass < 2; pass++) {
            // The horizontal pass treats each of the height rows as a line of width pixels, step
            // 1, and writes into buffer. The vertical pass swaps the roles, using step width, and
            // writes back into pixels. After the loop, pixels holds the final result.
            boxBlur(pixels, buffer, width, height, 1, width);
            boxBlur(buffer, pixels, height, width, width, 1);
        }
        Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        return blurred;
    }

    /**
     * Averages each pixel with its neighbours within BLUR_RADIUS along one direction. A line has
     * length pixels, step apart; lines start lineStep apart.
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int step, int lineStep) {
        // This is a running sum, so each line costs its length plus the window size, not length
        // times 25.
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            // The first window covers -12 to 12 with indexes clamped. Pixel 0 is therefore counted
            // 13 times, which repeats the edge pixel rather than darkening the border.
            for (int i = -BLUR_RADIUS; i <= BLUR_RADIUS; i++) {
                int c = in[start + clamp(i, length) * step];
                a += c >>> 24; r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
            }
            // The divisor is always 25, because clamping keeps the window at 25 samples even at
            // the edges.
            int size = 2 * BLUR_RADIUS + 1;
            for (int i = 0; i < length; i++) {
                // Alpha is extracted with >>> so a fully opaque pixel adds 255, not -1. Each
                // average is at most 255, so shifting it back fits its byte.
                out[start + i * step] = (a / size) << 24 | (r / size) << 16 | (g / size) << 8 | (b / size);
                // Sliding the window from i to i+1 adds pixel i+13 and drops pixel i-12, so the
                // window stays at [i-11, i+13]. Near the ends the clamped index repeats the edge
                // pixel.
                int add = in[start + clamp(i + BLUR_RADIUS + 1, length) * step];
                int drop = in[start + clamp(i - BLUR_RADIUS, length) * step];
                a += (add >>> 24) - (drop >>> 24);
                r += ((add >> 16) & 0xff) - ((drop >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((drop >> 8) & 0xff);
                b += (add & 0xff) - (drop & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        // Limits an index to 0 through length-1.
        return Math.max(0, Math.min(length - 1, i));
    }
}
