/*
 * Checks the home tab of MainActivity: the banner ad, the lists of local stations, countries and
 * languages, the view-all buttons, and which stations node the saved country code selects. From
 * MainActivityTest, startMain takes that code or null, tap returns the intent a click starts, and
 * texts gathers a list's shown text. The expected lists hold each row's texts in order, such as
 * name then tags.
 */
package com.lorredor.liveradio.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.ViewIds;

import com.anythink.banner.api.ATBannerView;
import com.lorredor.liveradio.activity.MainActivity;
import com.lorredor.liveradio.activity.ViewAllCountryActivity;
import com.lorredor.liveradio.activity.ViewAllLanguagesActivity;
import com.lorredor.liveradio.activity.ViewAllStationActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lorredor.liveradio.activity.MainActivityTest.startMain;
import static com.lorredor.liveradio.activity.MainActivityTest.tap;
import static com.lorredor.liveradio.activity.MainActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private static List<String> names(MainActivity main, int list) {
        return texts(main.findViewById(list));
    }
    @Test
    public void homeShowsBannerLocalStationsFirstCountriesAndLanguagesAndViewAllButtons() {
        MainActivity main = startMain(null);
        ViewGroup banner = main.findViewById(ViewIds.banner_container);
        // The banner view reports its load on the main looper, and once it has loaded the shimmer
        // placeholder is expected to be gone.
        assertTrue(banner.getChildAt(0) instanceof ATBannerView);
        assertEquals(View.GONE, main.findViewById(ViewIds.shimmer_banner).getVisibility());

        // With no saved code, the home lists three default local stations, two texts per row.
        assertEquals(Arrays.asList("Lotus Beat FM", "bollywood,pop", "Monsoon Radio", "indian,classical", "Ganga Talk", "talk,news"),
                names(main, ViewIds.rv_stations));
        // Five countries are held, but only the first two rows are compared: subList(0, 4) covers
        // India and USA with their counts.
        assertEquals(5, ((RecyclerView) main.findViewById(ViewIds.rv_countries)).getAdapter().getItemCount());
        assertEquals(Arrays.asList("India", "(252)", "USA", "(5029)"), names(main, ViewIds.rv_countries).subList(0, 4));
        assertEquals(Arrays.asList("English", "8003", "Deutsch", "3138", "中文", "2107", "Français", "1933"),
                names(main, ViewIds.rv_languages));

        View root = main.findViewById(ViewIds.fragmentContainer);
        // Each button's started intent is checked only for the activity class it targets.
        assertEquals(ViewAllStationActivity.class.getName(), tap(root, ViewIds.ll_view_all_stations).getComponent().getClassName());
        assertEquals(ViewAllCountryActivity.class.getName(), tap(root, ViewIds.ll_view_all_countries).getComponent().getClassName());
        assertEquals(ViewAllLanguagesActivity.class.getName(), tap(root, ViewIds.ll_view_all_languages).getComponent().getClassName());
    }

    @Test
    public void theSavedCountryCodePicksTheStationsNode() {
        assertTrue(names(startMain("UA"), ViewIds.rv_stations).contains("Steppe Rock"));
        assertTrue(names(startMain("TT"), ViewIds.rv_stations).contains("Steelpan Waves"));
        assertTrue(names(startMain("DE"), ViewIds.rv_stations).contains("Rheinwelle Pop"));
        assertTrue(names(startMain("AR"), ViewIds.rv_stations).contains("Cancha Deportes"));
        // UY is one of the codes that share the English default list.
        assertTrue(names(startMain("UY"), ViewIds.rv_stations).contains("Harbour Lights Radio"));
    }

    @Test
    public void aNodeOfMoreThanThreeStationsShowsItsFirstThree() throws Exception {
        // Builds five station objects with every field set. i fills both the uuid and the name, so
        // the third is u3 / Station 3, and a comma goes before every object but the first.
        StringBuilder fm = new StringBuilder();
        for (int i = 1; i <= 5; i++) {
            fm.append(i > 1 ? "," : "").append(String.format("{\"stationuuid\":\"u%d\",\"name\":\"Station %d\",\"url\":\"u\","
                    + "\"favicon\":\"f.png\",\"tags\":\"t\",\"countrycode\":\"IN\",\"state\":\"\",\"language\":\"l\","
                    + "\"votes\":1,\"codec\":\"MP3\",\"bitrate\":128,\"hls\":0}", i, i));
        }
        File database = File.createTempFile("database", ".json");
        Files.write(database.toPath(), ("{\"stations_in_local\":{\"fm\":[" + fm + "]}}").getBytes(StandardCharsets.UTF_8));
        // Points the app at this file, which holds only the stations_in_local node with five
        // stations under fm. The finally block clears the property and deletes the file, so later
        // tests in the same JVM read the default data.
        System.setProperty("liveradio.database", database.getPath());
        try {
            List<String> shown = names(startMain(null), ViewIds.rv_stations);
            // Five stored, three shown: Station 1 to 3, each with its tags t, while 4 and 5 are
            // left out.
            assertEquals(Arrays.asList("Station 1", "t", "Station 2", "t", "Station 3", "t"), shown);
        } finally {
            System.clearProperty("liveradio.database");
            database.delete();
        }
    }
}
