/*
 * Launches SplashActivity, lets two seconds of its main-looper work run, and reads which screen it
 * opened, covering the first-run, later-run and no-network cases.
 */
package com.lorredor.liveradio.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds of fake time let the splash's posted work finish before the next started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunFetchesConfigThenOpensIntroAndLaterRunsOpenMain() {
        // The same launch runs twice in one test: the first opens IntroActivity and the second
        // MainActivity, so the first launch leaves stored state that a later launch reads.
        assertEquals(IntroActivity.class.getName(), launch().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void withoutNetworkItSaysSoAndStays() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the splash shows a toast and starts nothing, so launch returns
        // null.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertNull(launch());
        assertEquals("Internet Connection Is Required", ShadowToast.getTextOfLatestToast());
    }
}
