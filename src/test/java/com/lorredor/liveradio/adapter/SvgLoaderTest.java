/*
 * Checks that station logos load whether the server sends a PNG or an SVG: in the country station
 * list, in the player opened from a row, and in the Decades row of the category tab. It also
 * checks that an SVG which fails to parse ends on the error image. Every check goes through await,
 * so each assertion runs on the final logo rather than on the placeholder.
 */
package com.lorredor.liveradio.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorredor.liveradio.LocalServer;
import com.lorredor.liveradio.activity.CountryRadioActivity;
import com.lorredor.liveradio.activity.MainActivity;
import com.lorredor.liveradio.activity.RadioPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.Predicate;

import app.ads.R;
import app.ads.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SvgLoaderTest {

    /** Glide loads on its own threads and delivers on the main looper: idle it until the view shows the logo. */
    private static Drawable await(ImageView view, Predicate<Drawable> shown) throws InterruptedException {
        // At most 200 rounds of 50 ms, about 10 s of real time. On timeout the loop just ends, and
        // the caller's cast or assertion reports the failure.
        for (int i = 0; i < 200 && !shown.test(view.getDrawable()); i++) {
            // The looper step runs the posted deliveries, while the real sleep lets the loading
            // threads make progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        return view.getDrawable();
    }

    /** The served 40x30 PNG, fitted to the view, keeps its 4:3 shape; the placeholder is square. */
    private static void assertPngLogo(ImageView view) throws InterruptedException {
        Drawable logo = await(view, d -> d instanceof BitmapDrawable
                && ((BitmapDrawable) d).getBitmap().getWidth() != ((BitmapDrawable) d).getBitmap().getHeight());
        Bitmap bitmap = ((BitmapDrawable) logo).getBitmap();
        // Cross-multiplying keeps the check exact in integers: 40x30 gives 120 = 120 and a fit to
        // 80x60 gives 240 = 240, while a square 48x48 gives 144 against 192.
        assertEquals(bitmap.getWidth() * 3, bitmap.getHeight() * 4);
    }

    private static void assertSvgLogo(ImageView view) throws InterruptedException {
        Drawable logo = await(view, d -> d instanceof PictureDrawable);
        // The picture keeps the SVG's own 40x30 size, whereas the PNG's bitmap may be scaled to
        // the view.
        assertEquals(40, ((PictureDrawable) logo).getPicture().getWidth());
        assertEquals(30, ((PictureDrawable) logo).getPicture().getHeight());
    }

    private static ImageView logo(RecyclerView list, int row) {
        // getChildAt counts attached row views, which match adapter positions only while the list
        // is unscrolled, as it is here.
        return list.getChildAt(row).findViewById(ViewIds.logoImage);
    }

    @Test
    public void stationRowsAndPlayerShowPngAndSvgLogos() throws Exception {
        try (LocalServer server = new LocalServer()) {
            Intent open = new Intent(RuntimeEnvironment.getApplication(), CountryRadioActivity.class).putExtra("STATION", "USA");
            CountryRadioActivity country = Robolectric.buildActivity(CountryRadioActivity.class, open).setup().get();
            // Two seconds of looper time let the activity fill its list before any row is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // stations_us: Route Sixty Six Oldies (.png), Neon Eighties (.svg), Jukebox Nineties (.png)
            RecyclerView list = country.findViewById(ViewIds.stationList);
            assertPngLogo(logo(list, 0));
            assertSvgLogo(logo(list, 1));

            for (int row = 0; row < 2; row++) {
                list.getChildAt(row).findViewById(ViewIds.itemRoot).performClick();
                // getNextStartedActivity removes the intent it returns, so each pass reads the one
                // started by its own click.
                Intent play = shadowOf(country).getNextStartedActivity();
                RadioPlayerActivity player = Robolectric.buildActivity(RadioPlayerActivity.class, play).setup().get();
                ImageView icon = player.findViewById(R.id.station_icon);
                if (row == 0) {
                    assertPngLogo(icon);
                } else {
                    assertSvgLogo(icon);
                }
            }

            // the category tab's Decades row (StationAdapter) reads the same node
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(ViewIds.navCategory).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            RecyclerView decades = main.findViewById(ViewIds.decadesRecyclerView);
            assertPngLogo(logo(decades, 0));
            assertSvgLogo(logo(decades, 1));
            // The SVG must have been requested from the local server by this exact path.
            assertTrue(server.requests.contains("/logo/neon-eighties.svg"));
        }
    }

    @Test
    public void anSvgThatDoesNotParseShowsTheErrorImage() throws Exception {
        try (LocalServer server = new LocalServer()) {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            ImageView view = new ImageView(activity);
            activity.setContentView(view);
            // the server answers audio bytes for this path
            SvgLoader.getInstance().withContext(activity).setPlaceholders(R.drawable.ic_place_holder, R.drawable.heart)
                    .load(Uri.parse("http://127.0.0.1:8089/stream/not-a-logo.mp3?.svg"), view);
            // The URI above ends in .svg only through its query, while its path names the audio
            // file, and it is answered only if LocalServer listens on that host and port. The
            // error image is told apart by the resource id its drawable was created from.
            Predicate<Drawable> heart = d -> d != null && shadowOf(d).getCreatedFromResId() == R.drawable.heart;
            // Testing the result once more makes a timeout fail here, since await then returns
            // whatever is shown.
            assertTrue(heart.test(await(view, heart)));
        }
    }
}
