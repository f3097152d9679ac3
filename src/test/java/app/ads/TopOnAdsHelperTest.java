/*
 * Checks under Robolectric that showing an interstitial preloaded for a slot, with a null
 * callback, puts up TopOnAdsHelper's loading dialog and that the dialog closes within one second
 * of main-looper time.
 */
package app.ads;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TopOnAdsHelperTest {

    @Test
    public void aCachedInterstitialShownWithNoCallbackPlaysAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TopOnAdsHelper.preloadInterstitial(activity, "slot");
        // Idling runs whatever the preload posted to the main thread before the show is attempted.
        shadowOf(Looper.getMainLooper()).idle();

        TopOnAdsHelper.showInterstitial(activity, "slot", "", null, 0);
        assertTrue(TopOnAdsHelper.loadingDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(TopOnAdsHelper.loadingDialog.isShowing());
    }
}
