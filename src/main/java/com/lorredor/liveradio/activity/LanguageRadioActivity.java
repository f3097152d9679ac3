/*
 * Shows the radio stations for one language picked by the caller. onCreate reads the "STATION"
 * intent extra, and selectDatabaseReference maps it to a Firebase Realtime Database node. One of
 * two loaders then reads that node once, parses its "fm" array into Station objects in the shared
 * stations list, and attaches a StationAdapter2 in either a three-column grid or a vertical list.
 * The grid or list choice is saved in shared preferences, so the next launch opens in the same
 * mode. The search box and the bottom sort dialog both work on that same stations list and pass
 * their result to the current adapter through filterStations.
 */
package com.lorredor.liveradio.activity;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.ads.TopOnAdsHelper;
import app.ads.DialogTheme;
import app.ads.LayoutIds;
import app.ads.ViewIds;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorredor.liveradio.adapter.StationAdapter2;
import com.google.firebase.database.DataSnapshot;

import model.Station;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LanguageRadioActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Scratch fields that each loader overwrites for every parsed entry before building its
     * Station. stationCategory instead holds the language name from the intent for the whole life
     * of the activity.
     */
    String stationUuid, stationName, streamUrl, favicon, tags, stationCategory, bitrate;
    String countryCode, state, language, votes, codec, hlsUrl;
    /**
     * Full, unfiltered list for the current node. It is cleared at the start of each load, sorted
     * in place by the sort dialog, and scanned by filterStations, so filtering never removes
     * entries from it.
     */
    ArrayList stations;
    /**
     * Replaced by each load. filterStations only swaps the list it shows through setStations and
     * does not create a new adapter.
     */
    StationAdapter2 adapter;
    ImageView backButton, sortButton, gridButton, listButton;
    RecyclerView recyclerView;
    TextView titleView;
    Dialog sortDialog;
    com.google.firebase.database.FirebaseDatabase database;
    /**
     * Read only in onCreate to pick the first loader. The grid and list handlers write the
     * preference directly and leave this field unchanged.
     */
    boolean gridMode = false;
    com.google.firebase.database.DatabaseReference databaseReference;
    SharedPreferences preferences;
    RadioGroup groupSorting;
    RadioButton radioButtonA, radioButtonZ;
    AutoCompleteTextView searchBox;

    /**
     * Keeps the stations whose name contains the text, ignoring case. For example, "rock" matches
     * "Classic ROCK FM". Empty text keeps every station, because any string contains "".
     */
    private void filterStations(String text) {
        ArrayList filteredList = new ArrayList();
        for (Station station : (ArrayList<Station>) stations) {
            if (station.getName().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(station);
            }
        }
        // When nothing matches, the adapter keeps its previous contents, so the last non-empty
        // result stays on screen beside the toast.
        if (filteredList.isEmpty()) {
            Toast.makeText(this, "No Data Found..", Toast.LENGTH_SHORT).show();
        } else {
            adapter.setStations(filteredList);
        }
    }

    /**
     * Fetches the node once and shows its stations in a grid. The read is asynchronous, so the
     * list is empty until onDataChange runs.
     */
    private void loadGridStations() {
        // Clearing before the request stops a reload from appending the node's entries a second
        // time to those already held.
        stations.clear();
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The node must hold an "fm" list of station objects; a missing "fm" throws here,
                // so nothing is added and the list stays empty.
                JSONObject jsonObject = new JSONObject((Map) dataSnapshot.getValue());
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("fm");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject stationObject = jsonArray.getJSONObject(i);
                        // Every listed key must be present and readable as a string. Otherwise
                        // getString throws, the catch below ends the loop, and only the entries
                        // parsed so far stay in the list.
                        stationUuid = stationObject.getString("stationuuid");
                        stationName = stationObject.getString("name");
                        streamUrl = stationObject.getString("url");
                        favicon = stationObject.getString("favicon");
                        tags = stationObject.getString("tags");
                        countryCode = stationObject.getString("countrycode");
                        state = stationObject.getString("state");
                        language = stationObject.getString("language");
                        votes = stationObject.getString("votes");
                        codec = stationObject.getString("codec");
                        bitrate = stationObject.getString("bitrate");
                        hlsUrl = stationObject.getString("hls");
                        Station station = new Station(stationUuid, stationName, streamUrl, favicon, tags, countryCode, state, language, votes, codec, bitrate, hlsUrl);
                        station.setStationUuid(stationUuid);
                        station.setName(stationName);
                        station.setTags(tags);
                        station.setFavicon(favicon);
                        stations.add(station);
                        // A new adapter and layout manager are attached for each entry over the
                        // shared list, so after the loop the view shows all parsed stations.
                        adapter = new StationAdapter2(LanguageRadioActivity.this, stations, station, "Main_Explore");
                        // Three columns per row; for example, 7 stations fill rows of 3, 3 and 1.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(LanguageRadioActivity.this, 3);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(gridLayoutManager);
                        recyclerView.setAdapter(adapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A cancelled or refused read is ignored, so the list stays empty with no message.
            @Override
            public void onCancelled(DatabaseError cancelError) {
            }
        });
    }

    /**
     * Same fetch and parse as loadGridStations, but shown as a single vertical list with the
     * adapter tagged "OTHER" instead of "Main_Explore".
     */
    private void loadListStations() {
        stations.clear();
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Same shape rule as the grid loader: a missing "fm" array or a missing key ends
                // parsing in the catch below.
                JSONObject jsonObject = new JSONObject((Map) dataSnapshot.getValue());
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("fm");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject stationObject = jsonArray.getJSONObject(i);
                        stationUuid = stationObject.getString("stationuuid");
                        stationName = stationObject.getString("name");
                        streamUrl = stationObject.getString("url");
                        favicon = stationObject.getString("favicon");
                        tags = stationObject.getString("tags");
                        countryCode = stationObject.getString("countrycode");
                        state = stationObject.getString("state");
                        language = stationObject.getString("language");
                        votes = stationObject.getString("votes");
                        codec = stationObject.getString("codec");
                        bitrate = stationObject.getString("bitrate");
                        hlsUrl = stationObject.getString("hls");
                        Station station = new Station(stationUuid, stationName, streamUrl, favicon, tags, countryCode, state, language, votes, codec, bitrate, hlsUrl);
                        station.setStationUuid(stationUuid);
                        station.setName(stationName);
                        station.setTags(tags);
                        station.setFavicon(favicon);
                        stations.add(station);
                        adapter = new StationAdapter2(LanguageRadioActivity.this, stations, station, "OTHER");
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LanguageRadioActivity.this);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.setAdapter(adapter);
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

    /**
     * Uses the standard back handling, so the activity closes as it would on the system back key.
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Saves grid mode first, then reloads from the database rather than reusing the current list.
     * It then shows only the list button, so the visible toggle always leads to the other mode.
     */
    private void onGridClicked(View view) {
        preferences.edit().putBoolean("is_grid", true).apply();
        loadGridStations();
        gridButton.setVisibility(View.GONE);
        listButton.setVisibility(View.VISIBLE);
    }

    /**
     * Mirror of onGridClicked: saves list mode, reloads, and leaves only the grid button visible.
     */
    private void onListClicked(View view) {
        preferences.edit().putBoolean("is_grid", false).apply();
        loadListStations();
        gridButton.setVisibility(View.VISIBLE);
        listButton.setVisibility(View.GONE);
    }

    /**
     * Case-insensitive ascending order by name, so "alpha" sorts before "Beta" even though 'B'
     * comes before 'a' in plain compareTo.
     */
    private static int compareByNameAsc(Station station1, Station station2) {
        return station1.getName().compareToIgnoreCase(station2.getName());
    }

    /**
     * Swaps the arguments of the ascending comparison, giving Z-to-A order with the same case
     * rule.
     */
    private static int compareByNameDesc(Station station1, Station station2) {
        return station2.getName().compareToIgnoreCase(station1.getName());
    }

    /**
     * Picks the direction from the checked button's label. Only the exact text "Station
     * Name(A-Z)", ignoring case, sorts ascending, and any other label sorts descending.
     */
    private void sortStations(LinearLayout linearLayout, RadioGroup radioGroup, int checkedId) {
        String text = ((RadioButton) linearLayout.findViewById(checkedId)).getText().toString();
        if (text.equalsIgnoreCase("Station Name(A-Z)")) {
            Collections.sort(stations, (Comparator<Station>) (station1, station2) -> compareByNameAsc(station1, station2));
        } else {
            Collections.sort(stations, (Comparator<Station>) (station1, station2) -> compareByNameDesc(station1, station2));
        }
        // The sort reorders only the full list. Running the current search text again sends a
        // sorted, still-filtered list to the adapter. With an empty search box, that is every
        // station.
        filterStations(searchBox.getText().toString());
    }

    private void onSortDialogDismiss(View view) {
        sortDialog.dismiss();
    }

    /**
     * Builds a new dialog and inflates its layout on every tap, so nothing carries over from
     * earlier openings.
     */
    private void showSortDialog(View view) {
        sortDialog = new Dialog(this, DialogTheme.bottomDialog);
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(LayoutIds.sortDialog, null);
        groupSorting = linearLayout.findViewById(ViewIds.sortGroup);
        radioButtonA = linearLayout.findViewById(ViewIds.sortAscButton);
        radioButtonZ = linearLayout.findViewById(ViewIds.sortDescButton);
        // RadioGroup reports only a change of selection, so tapping the option that is already
        // checked does not sort again.
        groupSorting.setOnCheckedChangeListener((radioGroup, checkedId) -> sortStations(linearLayout, radioGroup, checkedId));
        // The close button only dismisses the dialog. Any order already applied stays in the list.
        linearLayout.findViewById(ViewIds.closeButton).setOnClickListener(v -> onSortDialogDismiss(v));
        sortDialog.setContentView(linearLayout);
        Window window = sortDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;
        layoutParams.y = 0;
        // Full screen width, anchored to the bottom edge by the gravity set above.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        // The window height comes from measuring the inflated layout with no limits, so the dialog
        // is exactly as tall as its content.
        linearLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        layoutParams.height = linearLayout.getMeasuredHeight();
        layoutParams.alpha = 1.0f;
        window.setAttributes(layoutParams);
        sortDialog.show();
    }

    // Picks the database node for the selected language; an unknown language leaves the reference unset.
    public void selectDatabaseReference() {
        // Names are compared exactly and with case, and the first match wins. Several names share
        // a node; for example, "Malayalam" and "Others" both read default_stations_en. A null
        // category would throw on the first equals call.
        database = com.google.firebase.database.FirebaseDatabase.getInstance();
        if (stationCategory.equals("English")) {
            databaseReference = database.getReference("default_stations_en");
        } else if (stationCategory.equals("Deutsch")) {
            databaseReference = database.getReference("stations_de");
        } else if (stationCategory.equals("\u4e2d\u6587")) {
            databaseReference = database.getReference("stations_ua");
        } else if (stationCategory.equals("Fran\u00e7ais")) {
            databaseReference = database.getReference("stations_fr");
        } else if (stationCategory.equals("Spanish")) {
            databaseReference = database.getReference("stations_ua");
        } else if (stationCategory.equals("Italiano")) {
            databaseReference = database.getReference("stations_it");
        } else if (stationCategory.equals("P\u0443\u0441\u0441\u043a\u0438\u0439")) {
            databaseReference = database.getReference("stations_ru");
        } else if (stationCategory.equals("Polskie")) {
            databaseReference = database.getReference("stations_de");
        } else if (stationCategory.equals("Portugu\u00eas")) {
            databaseReference = database.getReference("stations_br");
        } else if (stationCategory.equals("Espa\u00f1ol")) {
            databaseReference = database.getReference("stations_ua");
        } else if (stationCategory.equals("\u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac")) {
            databaseReference = database.getReference("stations_ua");
        } else if (stationCategory.equals("Hungarian")) {
            databaseReference = database.getReference("stations_ua");
        } else if (stationCategory.equals("\u0639\u0631\u0628\u0649")) {
            databaseReference = database.getReference("stations_jp");
        } else if (stationCategory.equals("fran\u00e7ais")) {
            databaseReference = database.getReference("stations_ua");
        } else if (stationCategory.equals("Dutch")) {
            databaseReference = database.getReference("stations_nl");
        } else if (stationCategory.equals("Rom\u00e2n\u0103")) {
            databaseReference = database.getReference("stations_fr");
        } else if (stationCategory.equals("czech")) {
            databaseReference = database.getReference("stations_ua");
        } else if (stationCategory.equals("catalan")) {
            databaseReference = database.getReference("stations_es");
        } else if (stationCategory.equals("T\u00fcrk\u00e7e")) {
            databaseReference = database.getReference("stations_tr");
        } else if (stationCategory.equals("\u0421\u0440\u043f\u0441\u043a\u0438")) {
            databaseReference = database.getReference("stations_ua");
        } else if (stationCategory.equals("\u65e5\u672c\u8a9e")) {
            databaseReference = database.getReference("stations_jp");
        } else if (stationCategory.equals("Finnish")) {
            databaseReference = database.getReference("stations_ua");
        } else if (stationCategory.equals("Svenska")) {
            databaseReference = database.getReference("stations_se");
        } else if (stationCategory.equals("Slovak")) {
            databaseReference = database.getReference("stations_ua");
        } else if (stationCategory.equals("Croatian")) {
            databaseReference = database.getReference("stations_ua");
        } else if (stationCategory.equals("Norsk")) {
            databaseReference = database.getReference("stations_no");
        } else if (stationCategory.equals("\u0939\u093f\u0928\u094d\u0926\u0940")) {
            databaseReference = database.getReference("stations_in_local");
        } else if (stationCategory.equals("multilingual")) {
            databaseReference = database.getReference("stations_ua");
        } else if (stationCategory.equals("\u0431\u044a\u043b\u0433\u0430\u0440\u0441\u043a\u0438")) {
            databaseReference = database.getReference("stations_ua");
        } else if (stationCategory.equals("\u0443\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430")) {
            databaseReference = database.getReference("stations_ua");
        } else if (stationCategory.equals("hebrew")) {
            databaseReference = database.getReference("stations_il");
        } else if (stationCategory.equals("Dansk")) {
            databaseReference = database.getReference("stations_dk");
        } else if (stationCategory.equals("\ud55c\uad6d\uc5b4")) {
            databaseReference = database.getReference("stations_kr");
        } else if (stationCategory.equals("\u0e20\u0e32\u0e29\u0e32\u0e44\u0e17\u0e22")) {
            databaseReference = database.getReference("stations_th");
        } else if (stationCategory.equals("Latv")) {
            databaseReference = database.getReference("stations_ua");
        } else if (stationCategory.equals("lithuanian")) {
            databaseReference = database.getReference("stations_ua");
        } else if (stationCategory.equals("Eesti keel")) {
            databaseReference = database.getReference("stations_ua");
        } else if (stationCategory.equals("\u5ee3\u6771\u8a71")) {
            databaseReference = database.getReference("stations_ua");
        } else if (stationCategory.equals("greek,\u03b5\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac")) {
            databaseReference = database.getReference("stations_gt");
        } else if (stationCategory.equals("\u00edslensku")) {
            databaseReference = database.getReference("stations_ua");
        } else if (stationCategory.equals("Ti\u1ebfng Vi\u1ec7t")) {
            databaseReference = database.getReference("stations_ua");
        } else if (stationCategory.equals("\u0641\u0627\u0631\u0633\u06cc")) {
            databaseReference = database.getReference("stations_ir");
        } else if (stationCategory.equals("\u0ba4\u0bae\u0bbf\u0bb4\u0bcd")) {
            databaseReference = database.getReference("stations_in_local");
        } else if (stationCategory.equals("Sloven\u0161\u010dina")) {
            databaseReference = database.getReference("stations_ua");
        } else if (stationCategory.equals("punjabi")) {
            databaseReference = database.getReference("stations_ua");
        } else if (stationCategory.equals("Nederlands")) {
            databaseReference = database.getReference("stations_ua");
        } else if (stationCategory.equals("Malayalam")) {
            databaseReference = database.getReference("default_stations_en");
        } else if (stationCategory.equals("Others")) {
            databaseReference = database.getReference("default_stations_en");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityLanguageRadio);
        ShimmerFrameLayout shimmerFrameLayout = findViewById(ViewIds.shimmerContainer);
        TopOnAdsHelper.loadBanner(this, findViewById(ViewIds.bannerContainer), shimmerFrameLayout);
        // The extra must be read before selectDatabaseReference runs, because that method branches
        // on it. The reference must be set before either loader runs.
        stationCategory = getIntent().getStringExtra("STATION");
        selectDatabaseReference();
        backButton = findViewById(ViewIds.backButton);
        backButton.setOnClickListener(this::onBackClicked);
        titleView = findViewById(ViewIds.titleText);
        // The header shows the same language string that chose the node.
        titleView.setText(stationCategory);
        recyclerView = findViewById(ViewIds.recyclerView);
        // Created before the loader below runs, because that loader clears and fills this list.
        stations = new ArrayList();
        searchBox = findViewById(ViewIds.searchBox);
        // Filters on every keystroke, always starting again from the full list rather than from
        // the previous result.
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Each change passes the box's whole current text, not only the typed characters.
                filterStations(String.valueOf(charSequence));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        gridButton = findViewById(ViewIds.gridButton);
        listButton = findViewById(ViewIds.listButton);
        // The layout choice lives in the "grid" file under "is_grid", and
        // a missing value means list mode.
        preferences = getSharedPreferences("grid", MODE_PRIVATE);
        gridMode = preferences.getBoolean("is_grid", false);
        // With no saved value, list mode is used. The button for the opposite mode is the one left
        // visible.
        if (!gridMode) {
            loadListStations();
            gridButton.setVisibility(View.VISIBLE);
            listButton.setVisibility(View.GONE);
        } else {
            loadGridStations();
            gridButton.setVisibility(View.GONE);
            listButton.setVisibility(View.VISIBLE);
        }
        // Both toggles stay wired, but only the visible one can be tapped, and each handler swaps
        // the visibility.
        gridButton.setOnClickListener(v -> onGridClicked(v));
        listButton.setOnClickListener(v -> onListClicked(v));
        sortButton = findViewById(ViewIds.sortButton);
        // A method reference lets the click handler receive the tapped view, which showSortDialog
        // does not use.
        sortButton.setOnClickListener(this::showSortDialog);
    }
}
