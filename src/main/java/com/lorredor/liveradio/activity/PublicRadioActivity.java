/*
 * Shows the radio stations of one category, chosen by the "STATION" intent extra, as a list or a
 * three-column grid, with a search field and a name sort. onCreate picks the database node with
 * selectStationsRef. It then reads that node once through loadListStations or loadGridStations,
 * according to the saved is_grid preference. Both loaders parse the node's "fm" array into the
 * stations list and hand it to a StationAdapter2. Typing in the search field and choosing a sort
 * order both end in filterStations, which pushes the matching subset to the current adapter, so a
 * load must have created the adapter before filtering runs.
 */
package com.lorredor.liveradio.activity;

import com.google.firebase.database.DatabaseError;

import com.google.firebase.database.ValueEventListener;

import app.ads.DialogTheme;
import app.ads.LayoutIds;
import app.ads.TopOnAdsHelper;
import app.ads.ViewIds;

import model.Station;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorredor.liveradio.adapter.StationAdapter2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublicRadioActivity extends AppCompatActivity {
    AutoCompleteTextView searchField;
    /**
     * Holds Station objects. It is cleared at the start of each load and sorted in place by
     * onSortChanged; filterStations builds a new list from it and never changes it.
     */
    ArrayList stations;
    StationAdapter2 stationAdapter;
    ImageView backButton;
    TextView titleView;
    ImageView gridButton;
    ImageView listButton;
    ImageView sortButton;
    RecyclerView stationsList;
    Dialog sortDialog;
    RadioGroup sortGroup;
    RadioButton sortNameAscButton;
    RadioButton sortNameDescButton;
    SharedPreferences prefs;
    /**
     * Mirrors the "is_grid" preference as read in onCreate; the grid and list click handlers write
     * the preference but not this field.
     */
    boolean gridMode = false;
    com.google.firebase.database.DatabaseReference stationsRef;
    com.google.firebase.database.FirebaseDatabase database;

    /**
     * Scratch fields overwritten for each parsed station in the load callbacks. They keep the last
     * station's values afterwards, and nothing else in this class reads them.
     */
    String stationUuid;
    String stationName;
    String streamUrl;
    String favicon;
    String tags;
    String countryCode;
    String state;
    String language;
    String votes;
    String codec;
    String bitrate;
    String hls;

    /**
     * The "STATION" intent extra; it selects the database node and is shown as the screen title.
     */
    String category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityPublicRadio);

        category = getIntent().getStringExtra("STATION");
        // Must run before either load method, because both read stationsRef.
        selectStationsRef();

        ShimmerFrameLayout bottomBanner = findViewById(ViewIds.bannerShimmer);
        FrameLayout bannerContainer = findViewById(ViewIds.bannerContainer);
        TopOnAdsHelper.loadBanner(this, bannerContainer, bottomBanner);


        backButton = findViewById(ViewIds.backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });

        titleView = findViewById(ViewIds.titleText);
        titleView.setText(category);

        stationsList = findViewById(ViewIds.stationList);

        stations = new ArrayList<>();
        searchField = findViewById(ViewIds.searchField);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke filters the stations again against the whole text of the field.
                filterStations(String.valueOf(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        gridButton = findViewById(ViewIds.gridButton);
        listButton = findViewById(ViewIds.listButton);
        // The preference file "grid" keeps the view mode across launches; a missing key means list
        // mode.
        prefs = getSharedPreferences("grid", MODE_PRIVATE);
        gridMode = prefs.getBoolean("is_grid", false);

        // In list mode the grid button is the one shown, since tapping it switches to grid; the
        // else branch is the mirror image.
        if (!gridMode) {
            loadListStations();
            gridButton.setVisibility(View.VISIBLE);
            listButton.setVisibility(View.GONE);
        } else {
            loadGridStations();
            gridButton.setVisibility(View.GONE);
            listButton.setVisibility(View.VISIBLE);
        }

        gridButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGridClick(v);
            }
        });

        listButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onListClick(v);
            }
        });

        sortButton = findViewById(ViewIds.sortButton);
        sortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSortDialog(v);
            }
        });
    }

    // Each category reads its stations from a fixed database node; unknown categories leave the reference unset
    public void selectStationsRef() {
        database = com.google.firebase.database.FirebaseDatabase.getInstance();
        // Two pairs of labels share a node: Others and Talk, and Christian and Classical.
        switch (category) {
            case "Others":
            case "Talk":
                stationsRef = database.getReference("stations_talk");
                break;
            case "Sports":
                stationsRef = database.getReference("stations_ar");
                break;
            case "POP":
                stationsRef = database.getReference("stations_de");
                break;
            case "Country":
                stationsRef = database.getReference("stations_in_2024");
                break;
            case "Public Radio":
                stationsRef = database.getReference("stations_ch");
                break;
            case "Jazz":
                stationsRef = database.getReference("stations_tr");
                break;
            case "News":
                stationsRef = database.getReference("stations_news");
                break;
            case "Rock":
                stationsRef = database.getReference("stations_ua");
                break;
            case "Electronic":
                stationsRef = database.getReference("stations_pt");
                break;
            case "Dance":
                stationsRef = database.getReference("stations_it");
                break;
            case "Music":
                stationsRef = database.getReference("stations_music");
                break;
            case "Decades":
                stationsRef = database.getReference("stations_us");
                break;
            case "Christian":
            case "Classical":
                stationsRef = database.getReference("stations_gb");
                break;
        }
    }

    private void loadGridStations() {
        stations.clear();
        // The listener fires once, asynchronously on the main thread, with the node's current
        // value. Because stations is cleared before the call, the list stays empty until the
        // callback runs.
        stationsRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {

                // The node arrives as a Map; wrapping it in a JSONObject lets the code read its
                // "fm" child with getJSONArray.
                Map stationsHashMap = (Map) snapshot.getValue();
                JSONObject jsonObject = new JSONObject(stationsHashMap);

                try {

                    // If "fm" is missing or is not an array, or a station lacks any of the twelve
                    // keys read below, a JSONException is thrown. The loop stops there, and the
                    // stations parsed before it stay in the list.
                    JSONArray stationssArray = jsonObject.getJSONArray("fm");
                    for (int i = 0; i < stationssArray.length(); i++) {
                        JSONObject stationssObject = stationssArray.getJSONObject(i);
                        stationUuid = stationssObject.getString("stationuuid");
                        stationName = stationssObject.getString("name");
                        streamUrl = stationssObject.getString("url");
                        favicon = stationssObject.getString("favicon");
                        tags = stationssObject.getString("tags");
                        countryCode = stationssObject.getString("countrycode");
                        state = stationssObject.getString("state");
                        language = stationssObject.getString("language");
                        votes = stationssObject.getString("votes");
                        codec = stationssObject.getString("codec");
                        bitrate = stationssObject.getString("bitrate");
                        hls = stationssObject.getString("hls");

                        Station station = new Station(stationUuid, stationName, streamUrl, favicon, tags, countryCode, state, language, votes, codec, bitrate, hls);
                        station.setStationUuid(stationUuid);
                        station.setName(stationName);
                        station.setTags(tags);
                        station.setFavicon(favicon);

                        stations.add(station);
                        // The adapter and a fresh three-column GridLayoutManager are set after
                        // every station, so after the loop the view shows every station parsed.
                        // With an empty "fm" array the body never runs and the view keeps whatever
                        // adapter it had.
                        stationAdapter = new StationAdapter2(PublicRadioActivity.this, stations, station, "Main_Explore");
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(PublicRadioActivity.this, 3);
                        stationsList.setHasFixedSize(true);
                        stationsList.setLayoutManager(gridLayoutManager);
                        stationsList.setAdapter(stationAdapter);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(DatabaseError cancelError) {

            }
        });
    }

    private void loadListStations() {
        stations.clear();

        // The same single read as loadGridStations, but the result goes into a vertical
        // LinearLayoutManager and the adapter gets "OTHER" instead of "Main_Explore".
        stationsRef.addListenerForSingleValueEvent(new ValueEventListener() {

            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                Map stationsHashMap = (Map) snapshot.getValue();
                JSONObject jsonObject = new JSONObject(stationsHashMap);

                try {

                    JSONArray stationssArray = jsonObject.getJSONArray("fm");
                    for (int i = 0; i < stationssArray.length(); i++) {
                        JSONObject stationssObject = stationssArray.getJSONObject(i);

                        stationUuid = stationssObject.getString("stationuuid");
                        stationName = stationssObject.getString("name");
                        streamUrl = stationssObject.getString("url");
                        favicon = stationssObject.getString("favicon");
                        tags = stationssObject.getString("tags");
                        countryCode = stationssObject.getString("countrycode");
                        state = stationssObject.getString("state");
                        language = stationssObject.getString("language");
                        votes = stationssObject.getString("votes");
                        codec = stationssObject.getString("codec");
                        bitrate = stationssObject.getString("bitrate");
                        hls = stationssObject.getString("hls");

                        Station station = new Station(stationUuid, stationName, streamUrl, favicon, tags, countryCode, state, language, votes, codec, bitrate, hls);
                        station.setStationUuid(stationUuid);
                        station.setName(stationName);
                        station.setTags(tags);
                        station.setFavicon(favicon);

                        stations.add(station);
                        stationAdapter = new StationAdapter2(PublicRadioActivity.this, stations, station, "OTHER");

                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PublicRadioActivity.this);
                        stationsList.setHasFixedSize(true);
                        stationsList.setLayoutManager(linearLayoutManager);
                        stationsList.setAdapter(stationAdapter);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(DatabaseError cancelError) {

            }
        });

    }

    private void onListClick(View v) {
        // Saves list mode first, so the next launch of this screen opens as a list. The reload is
        // a new database read, not a relayout of the data already shown.
        prefs.edit().putBoolean("is_grid", false).apply();
        loadListStations();
        gridButton.setVisibility(View.VISIBLE);
        listButton.setVisibility(View.GONE);
    }

    private void onGridClick(View v) {
        // Saves grid mode and reads the node again, the mirror image of onListClick.
        prefs.edit().putBoolean("is_grid", true).apply();
        loadGridStations();
        gridButton.setVisibility(View.GONE);
        listButton.setVisibility(View.VISIBLE);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }


    private void showSortDialog(View v) {
        // A new dialog and view are built on each call; the radio listener and the close button
        // are wired to this instance only.
        sortDialog = new Dialog(this, DialogTheme.bottomDialog);
        LinearLayout sortView = (LinearLayout) LayoutInflater.from(this).inflate(LayoutIds.sortDialog, null);
        sortGroup = sortView.findViewById(ViewIds.sortGroup);
        sortNameAscButton = sortView.findViewById(ViewIds.sortAscButton);
        sortNameDescButton = sortView.findViewById(ViewIds.sortDescButton);
        sortGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                onSortChanged(sortView, group, checkedId);
            }
        });

        View done = sortView.findViewById(ViewIds.closeButton);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSortDialog(v);
            }
        });

        sortDialog.setContentView(sortView);
        Window window = sortDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wlp = window.getAttributes();

        // Pins the dialog to the bottom-left corner at full screen width, with its height set to
        // the layout's natural height measured without constraints.
        wlp.x = 0;
        wlp.y = 0;
        wlp.width = getResources().getDisplayMetrics().widthPixels;
        sortView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        wlp.height = sortView.getMeasuredHeight();
        wlp.alpha = 1.0f;
        window.setAttributes(wlp);

        sortDialog.show();
    }

    private void dismissSortDialog(View v) {
        sortDialog.dismiss();
    }

    private void onSortChanged(LinearLayout sortView, RadioGroup group, int checkId) {

        // The radio buttons live in sortView, so the checked id is looked up there.
        RadioButton selectedButton = sortView.findViewById(checkId);

        // Only the label "Station Name(A-Z)", in any letter case, sorts ascending; any other
        // checked button sorts Z-A.
        if (selectedButton.getText().toString().equalsIgnoreCase("Station Name(A-Z)")) {
            // Sorting reorders stations itself. For example, ["rock fm", "Alpha"] becomes
            // ["Alpha", "rock fm"].
            Collections.sort(stations, (Comparator<Station>) (station1, station2) -> compareByName(station1, station2));
        } else {
            Collections.sort(stations, (Comparator<Station>) (station1, station2) -> compareByNameDesc(station1, station2));
        }

        // The search in the field is applied again to the sorted list.
        filterStations(searchField.getText().toString());
    }

    /**
     * Compares names without regard to case: "abc" against "ABD" gives a negative value, so "abc"
     * comes first.
     */
    private static int compareByName(Station station1, Station station2) {
        return station1.getName().compareToIgnoreCase(station2.getName());
    }

    /**
     * Swaps the arguments, which reverses the order compareByName gives.
     */
    private static int compareByNameDesc(Station station1, Station station2) {
        return station2.getName().compareToIgnoreCase(station1.getName());
    }

    /**
     * Keeps each station whose lowercased name contains the lowercased word. An empty word matches
     * every name, so clearing the field restores the full list in its current sort order.
     */
    private void filterStations(String word) {
        ArrayList<Station> filter = new ArrayList<>();
        for (Station station : (ArrayList<Station>) stations) {
            if (station.getName().toLowerCase().contains(word.toLowerCase())) {
                filter.add(station);
            }
        }
        // When nothing matches, only a toast appears and the adapter keeps showing its previous
        // list.
        if (filter.isEmpty()) {
            Toast.makeText(PublicRadioActivity.this, "No Data Found..", Toast.LENGTH_SHORT).show();
        } else {
            stationAdapter.updateStations(filter);
        }
    }

}
