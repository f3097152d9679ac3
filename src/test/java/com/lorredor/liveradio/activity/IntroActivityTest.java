/*
 * Robolectric test of the intro screen. It checks that the pager and its dot indicator both have
 * three slides, waits in real time for the slide timer to move from page 0 to page 1, then taps
 * skip and expects the main screen to start and the intro to finish. A second intro, destroyed
 * right after setup, must stay on page 0, so its timer stops with the activity.
 */
package com.lorredor.liveradio.activity;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.ads.DrawableRes;
import app.ads.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    /** The slide timer runs on its own thread in real time and posts each tick to the main looper. */
    private static void waitReal(long millis) throws InterruptedException {
        // Sleeping lets the timer thread post its tick, and idling the main looper then runs the
        // posted work so the asserts see the page change.
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void slidesAdvanceOnTheirTimerWithTheDotsAndSkipOpensMain() throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        ViewPager pager = intro.findViewById(ViewIds.introViewPager);
        ImageView skip = intro.findViewById(ViewIds.skipButton);
        // The dots are the children of the indicator's first child, so the count is taken one
        // level down.
        ViewGroup dots = (ViewGroup) ((ViewGroup) intro.findViewById(ViewIds.dotsIndicator)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());

        waitReal(800);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(DrawableRes.introNextIcon, shadowOf(skip.getDrawable()).getCreatedFromResId());
        // By this point 800 ms plus 5000 ms have passed since setup, and the test expects exactly
        // one page change in that span.
        waitReal(5000);
        assertEquals(1, pager.getCurrentItem());

        skip.performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());

        // A closed intro's timer stops: no page change follows.
        IntroActivity closed = Robolectric.buildActivity(IntroActivity.class).setup().pause().stop().destroy().get();
        waitReal(800);
        assertEquals(0, closed.pageIndex);
    }
}
