/*
 * Shows the radio stations of one country, named by an intent extra, loaded once from a Firebase
 * Realtime Database node picked by that name. onCreate resolves the node with
 * selectCountryReference and then fetches its "fm" array into the shared stations list. That list
 * is laid out as a three-column grid or a vertical list, according to a stored preference. The
 * search field and the sort dialog both work on the same list: sorting reorders it in place and
 * then reapplies the current search, which passes the matching subset to the adapter. The grid and
 * list buttons store the new mode and fetch the data again.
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
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountryRadioActivity extends AppCompatActivity {
     /**
      * Display name taken from the "STATION" extra. It selects the database node in
      * selectCountryReference and is also shown as the screen title.
      */
     String country;
     AutoCompleteTextView searchField;

       ImageView backButton;

       TextView titleView;

       RecyclerView stationList;

     ImageView gridButton;

       ImageView listButton;

       ImageView filterButton;

    /**
     * Scratch fields that both loaders overwrite for each parsed element before building its
     * Station. After a load they hold only the last element's values.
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
    String hlsUrl;


      /**
       * Raw list of Station objects shared by both loaders, the search filter and the sort. Each
       * load clears it before fetching, and it is passed to every new adapter. Elements are cast
       * back to Station when read.
       */
      ArrayList stations = new ArrayList();

      /**
       * Rebuilt on every filter-button click. DismissDialogListener dismisses whatever dialog this
       * field holds at click time.
       */
      Dialog filterDialog;
      RadioGroup sortGroup;
      RadioButton sortNameButton;
      RadioButton sortOtherButton;

      /**
       * Only onCreate writes it, from the stored preference; the grid and list click handlers
       * change the preference and the buttons instead.
       */
      boolean isGridMode = false;


      /**
       * Preferences file "grid" holding the boolean "is_grid"; absent or false means list mode.
       */
      SharedPreferences pref;
      /**
       * Node chosen by selectCountryReference; each loader call reads it once.
       */
      com.google.firebase.database.DatabaseReference databaseReference;
      /**
       * Null until the first snapshot delivers at least one station, and replaced on every parsed
       * element. Searching and sorting reach it only once the list holds a station.
       */
      StationAdapter2 stationAdapter;
      com.google.firebase.database.FirebaseDatabase database;

    /**
     * Matches the query as a case-insensitive substring of each station name, scanning the full
     * list in its current order. For example, "fm" matches both "Radio FM 1" and "KFMX". An empty
     * query matches every station, so clearing the field shows the whole list again.
     */
    private void filterStations(String query) {
        ArrayList arrayList = new ArrayList();
        Iterator it = this.stations.iterator();
        while (it.hasNext()) {
            Station station = (Station) it.next();
            if (station.getName().toLowerCase().contains(query.toLowerCase())) {
                arrayList.add(station);
            }
        }
        // With no match, only a toast is shown and the adapter is not updated, so the previous
        // results stay on screen.
        if (arrayList.isEmpty()) {
            Toast.makeText(this, "No Data Found..", Toast.LENGTH_SHORT).show();
        } else {
            this.stationAdapter.updateStations(arrayList);
        }
    }

    /**
     * Clears the list at once, then reads the node a single time; the result arrives later through
     * the listener. Each element of "fm" becomes a Station appended to the list. After each
     * append, a new adapter tagged "Main_Explore" is attached with a three-column grid, so the
     * grid ends up showing the list as it stands after the last element.
     */
    private void loadStationsGrid() {
        // Cleared before the asynchronous read starts, so until the snapshot arrives, searches see
        // an empty list and only show the toast.
        this.stations.clear();
        this.databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {
            }

            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                // The root value is cast to a Map, so the node must be an object holding an "fm"
                // array. A missing "fm" key throws JSONException and nothing is added.
                JSONObject root = new JSONObject((Map) snapshot.getValue());
                try {
                    JSONArray jsonArray = root.getJSONArray("fm");
                    // Firebase delivers onDataChange on the main thread, so the loop can set the
                    // adapter and layout manager directly.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Each getString throws JSONException when its key is absent, and turns
                        // non-string values such as numbers into text. A throw on element 5
                        // therefore ends the loop with elements 0 to 4 already added and shown.
                        CountryRadioActivity.this.stationUuid = jsonObject.getString("stationuuid");
                        CountryRadioActivity.this.stationName = jsonObject.getString("name");
                        CountryRadioActivity.this.streamUrl = jsonObject.getString("url");
                        CountryRadioActivity.this.favicon = jsonObject.getString("favicon");
                        CountryRadioActivity.this.tags = jsonObject.getString("tags");
                        CountryRadioActivity.this.countryCode = jsonObject.getString("countrycode");
                        CountryRadioActivity.this.state = jsonObject.getString("state");
                        CountryRadioActivity.this.language = jsonObject.getString("language");
                        CountryRadioActivity.this.votes = jsonObject.getString("votes");
                        CountryRadioActivity.this.codec = jsonObject.getString("codec");
                        CountryRadioActivity.this.bitrate = jsonObject.getString("bitrate");
                        CountryRadioActivity.this.hlsUrl = jsonObject.getString("hls");
                        // The constructor takes all twelve values in this order; the four setters
                        // after it write uuid, name, tags and favicon again with the same values.
                        Station station = new Station(CountryRadioActivity.this.stationUuid, CountryRadioActivity.this.stationName, CountryRadioActivity.this.streamUrl, CountryRadioActivity.this.favicon, CountryRadioActivity.this.tags, CountryRadioActivity.this.countryCode, CountryRadioActivity.this.state, CountryRadioActivity.this.language, CountryRadioActivity.this.votes, CountryRadioActivity.this.codec, CountryRadioActivity.this.bitrate, CountryRadioActivity.this.hlsUrl);
                        station.setStationUuid(CountryRadioActivity.this.stationUuid);
                        station.setName(CountryRadioActivity.this.stationName);
                        station.setTags(CountryRadioActivity.this.tags);
                        station.setFavicon(CountryRadioActivity.this.favicon);
                        CountryRadioActivity.this.stations.add(station);
                        // A fresh adapter for each element, given the station just parsed and the
                        // "Main_Explore" tag; only the last one built stays attached.
                        stationAdapter = new StationAdapter2(CountryRadioActivity.this, stations, station, "Main_Explore");
                        // Three columns in grid mode.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(CountryRadioActivity.this, 3);
                        CountryRadioActivity.this.stationList.setHasFixedSize(true);
                        CountryRadioActivity.this.stationList.setLayoutManager(gridLayoutManager);
                        CountryRadioActivity.this.stationList.setAdapter(CountryRadioActivity.this.stationAdapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same fetch and parse as loadStationsGrid; only the adapter tag "OTHER" and the vertical
     * LinearLayoutManager differ. A change to the parsing has to be made in both methods to keep
     * the two modes showing the same stations.
     */
    private void loadStationsList() {
        this.stations.clear();
        this.databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {
            }

            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                JSONObject root = new JSONObject((Map) snapshot.getValue());
                try {
                    JSONArray jsonArray = root.getJSONArray("fm");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        CountryRadioActivity.this.stationUuid = jsonObject.getString("stationuuid");
                        CountryRadioActivity.this.stationName = jsonObject.getString("name");
                        CountryRadioActivity.this.streamUrl = jsonObject.getString("url");
                        CountryRadioActivity.this.favicon = jsonObject.getString("favicon");
                        CountryRadioActivity.this.tags = jsonObject.getString("tags");
                        CountryRadioActivity.this.countryCode = jsonObject.getString("countrycode");
                        CountryRadioActivity.this.state = jsonObject.getString("state");
                        CountryRadioActivity.this.language = jsonObject.getString("language");
                        CountryRadioActivity.this.votes = jsonObject.getString("votes");
                        CountryRadioActivity.this.codec = jsonObject.getString("codec");
                        CountryRadioActivity.this.bitrate = jsonObject.getString("bitrate");
                        CountryRadioActivity.this.hlsUrl = jsonObject.getString("hls");
                        Station station = new Station(CountryRadioActivity.this.stationUuid, CountryRadioActivity.this.stationName, CountryRadioActivity.this.streamUrl, CountryRadioActivity.this.favicon, CountryRadioActivity.this.tags, CountryRadioActivity.this.countryCode, CountryRadioActivity.this.state, CountryRadioActivity.this.language, CountryRadioActivity.this.votes, CountryRadioActivity.this.codec, CountryRadioActivity.this.bitrate, CountryRadioActivity.this.hlsUrl);
                        station.setStationUuid(CountryRadioActivity.this.stationUuid);
                        station.setName(CountryRadioActivity.this.stationName);
                        station.setTags(CountryRadioActivity.this.tags);
                        station.setFavicon(CountryRadioActivity.this.favicon);
                        CountryRadioActivity.this.stations.add(station);
                        // The "OTHER" tag is the only adapter argument that differs from the grid
                        // loader.
                        stationAdapter = new StationAdapter2(CountryRadioActivity.this, stations, station, "OTHER");
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CountryRadioActivity.this);
                        CountryRadioActivity.this.stationList.setHasFixedSize(true);
                        CountryRadioActivity.this.stationList.setLayoutManager(linearLayoutManager);
                        CountryRadioActivity.this.stationList.setAdapter(CountryRadioActivity.this.stationAdapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Bound to backButton. It defers to the standard back handling, which by default finishes the
     * activity.
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Bound to gridButton, which is visible in list mode, so clicking it switches to grid. The
     * choice is stored with apply() so it survives a restart, and the stations are fetched again
     * for the new layout.
     */
    private void onGridClicked(View view) {
        this.pref.edit().putBoolean("is_grid", true).apply();
        // The refetch builds its adapter on the full list, so text left in the search field stops
        // filtering what is shown until it is edited again.
        loadStationsGrid();
        this.gridButton.setVisibility(View.GONE);
        this.listButton.setVisibility(View.VISIBLE);
    }

    /**
     * Mirror of onGridClicked. It is bound to listButton, stores list mode, and refetches into
     * a vertical list.
     */
    private void onListClicked(View view) {
        this.pref.edit().putBoolean("is_grid", false).apply();
        // As in onGridClicked, the refetch shows the full list regardless of any search text.
        loadStationsList();
        this.gridButton.setVisibility(View.VISIBLE);
        this.listButton.setVisibility(View.GONE);
    }

    /**
     * Chooses the order from the checked button's label. Exactly "Station Name(A-Z)", ignoring
     * case, sorts ascending; any other button sorts descending, so renaming that label in the
     * layout changes the result. The full list is sorted in place and the search field's query is
     * applied to it again, so the results on screen keep the search.
     */
    private void sortStations(LinearLayout linearLayout, RadioGroup radioGroup, int checkedId) {
        // checkedId is the id of the newly checked button. It is looked up inside the dialog's own layout.
        RadioButton radioButton = linearLayout.findViewById(checkedId);
        if (radioButton.getText().toString().equalsIgnoreCase("Station Name(A-Z)")) {
            // Case is ignored, so "alpha" sorts before "Beta"; Collections.sort is stable, so
            // names equal apart from case keep their relative order.
            Collections.sort(this.stations, new StationNameAscComparator(this));
        } else {
            Collections.sort(this.stations, new StationNameDescComparator(this));
        }
        // When the query matches nothing, the toast shows and the adapter is not updated, so the
        // new order does not reach the screen until the search changes.
        filterStations(this.searchField.getText().toString());
    }

    /**
     * Builds a fresh bottom dialog from the sort layout on every click. Its radio group calls
     * sortStations when the selection changes, and its close button dismisses through
     * DismissDialogListener. That listener reads filterDialog at click time, so the field must
     * hold this dialog before it is shown.
     */
    private void showFilterDialog(View view) {
        this.filterDialog = new Dialog(this, DialogTheme.bottomDialog);
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(LayoutIds.sortDialog, null);
        this.sortGroup = linearLayout.findViewById(ViewIds.sortGroup);
        this.sortNameButton = linearLayout.findViewById(ViewIds.sortAscButton);
        this.sortOtherButton = linearLayout.findViewById(ViewIds.sortDescButton);
        // The checked-change listener fires only when the selection changes, so tapping the option
        // already checked does not sort again. Each new dialog starts from the layout's own
        // checked state.
        this.sortGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> sortStations(linearLayout, radioGroup, checkedId));
        linearLayout.findViewById(ViewIds.closeButton).setOnClickListener(new DismissDialogListener(this));
        this.filterDialog.setContentView(linearLayout);
        Window window = this.filterDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        attributes.y = 0;
        // Full display width in pixels, with x and y at zero, so the sheet spans edge to edge at
        // the bottom of the screen.
        attributes.width = getResources().getDisplayMetrics().widthPixels;
        // Measuring with MeasureSpec.UNSPECIFIED for both sides gives the layout's natural
        // height, which the window then uses instead of a fixed value.
        linearLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        attributes.height = linearLayout.getMeasuredHeight();
        attributes.alpha = 1.0f;
        // Position, size and opacity are set on the window before show.
        window.setAttributes(attributes);
        this.filterDialog.show();
    }

    /**
     * Maps the exact, case-sensitive display name to a database node path, so the extra must match
     * a label here spelling included, for example "Italia" or "New Zeland". Several names share
     * one node: "USA", "Romania", "Belarus", "Lebanon", "Moldova", "Panama" and "Cambodia" all
     * read "stations_us". getInstance returns the database of the default Firebase app.
     */
    public void selectCountryReference() {
        com.google.firebase.database.DatabaseReference reference;
        this.database = com.google.firebase.database.FirebaseDatabase.getInstance();
        if (this.country.equals("India")) {
            reference = this.database.getReference("stations_in_local");
        } else if (this.country.equals("USA")) {
            reference = this.database.getReference("stations_us");
        } else if (this.country.equals("China")) {
            reference = this.database.getReference("stations_ua");
        } else if (this.country.equals("Germany")) {
            reference = this.database.getReference("stations_de");
        } else if (this.country.equals("France")) {
            reference = this.database.getReference("stations_fr");
        } else if (this.country.equals("Russia")) {
            reference = this.database.getReference("stations_ru");
        } else if (this.country.equals("Mexico")) {
            reference = this.database.getReference("stations_mx");
        } else if (this.country.equals("Italia")) {
            reference = this.database.getReference("stations_it");
        } else if (this.country.equals("Greece")) {
            reference = this.database.getReference("stations_ch");
        } else if (this.country.equals("United Kingdom")) {
            reference = this.database.getReference("stations_gb");
        } else if (this.country.equals("Canada")) {
            reference = this.database.getReference("stations_ca");
        } else if (this.country.equals("Poland")) {
            reference = this.database.getReference("stations_gb");
        } else if (this.country.equals("Brasil")) {
            reference = this.database.getReference("stations_br");
        } else if (this.country.equals("Spain")) {
            reference = this.database.getReference("stations_es");
        } else if (this.country.equals("Netherlands")) {
            reference = this.database.getReference("stations_nl");
        } else if (this.country.equals("Argentina")) {
            reference = this.database.getReference("stations_ar");
        } else if (this.country.equals("Switzerland")) {
            reference = this.database.getReference("stations_ch");
        } else if (this.country.equals("Australia")) {
            reference = this.database.getReference("stations_au");
        } else if (this.country.equals("Turkey")) {
            reference = this.database.getReference("stations_tr");
        } else if (this.country.equals("Serbia")) {
            reference = this.database.getReference("stations_at");
        } else if (this.country.equals("Belgien")) {
            reference = this.database.getReference("stations_be");
        } else if (this.country.equals("Peru")) {
            reference = this.database.getReference("stations_pe");
        } else if (this.country.equals("Romania")) {
            reference = this.database.getReference("stations_us");
        } else if (this.country.equals("Hungary")) {
            reference = this.database.getReference("stations_br");
        } else if (this.country.equals("Chile")) {
            reference = this.database.getReference("stations_pt");
        } else if (this.country.equals("Croatia")) {
            reference = this.database.getReference("stations_ch");
        } else if (this.country.equals("Austria")) {
            reference = this.database.getReference("stations_at");
        } else if (this.country.equals("New Zeland")) {
            reference = this.database.getReference("stations_nz");
        } else if (this.country.equals("Portugal")) {
            reference = this.database.getReference("stations_pt");
        } else if (this.country.equals("Czech")) {
            reference = this.database.getReference("stations_ir");
        } else if (this.country.equals("Ukraine")) {
            reference = this.database.getReference("stations_ua");
        } else if (this.country.equals("Indonesia")) {
            reference = this.database.getReference("stations_id");
        } else if (this.country.equals("Colombia")) {
            reference = this.database.getReference("stations_co");
        } else if (this.country.equals("Sweden")) {
            reference = this.database.getReference("stations_se");
        } else if (this.country.equals("Philippines")) {
            reference = this.database.getReference("stations_ph");
        } else if (this.country.equals("Afghanistan")) {
            reference = this.database.getReference("stations_af");
        } else if (this.country.equals("Ireland")) {
            reference = this.database.getReference("stations_ie");
        } else if (this.country.equals("Kenya")) {
            reference = this.database.getReference("default_stations_pt");
        } else if (this.country.equals("Slovakia")) {
            reference = this.database.getReference("stations_ca");
        } else if (this.country.equals("Norway")) {
            reference = this.database.getReference("stations_no");
        } else if (this.country.equals("Suomi")) {
            reference = this.database.getReference("stations_no");
        } else if (this.country.equals("Israel")) {
            reference = this.database.getReference("stations_il");
        } else if (this.country.equals("Ecuador")) {
            reference = this.database.getReference("stations_mx");
        } else if (this.country.equals("Morocco")) {
            reference = this.database.getReference("stations_ma");
        } else if (this.country.equals("Pakistan")) {
            reference = this.database.getReference("stations_pk");
        } else if (this.country.equals("South Africa")) {
            reference = this.database.getReference("stations_za");
        } else if (this.country.equals("Danmark")) {
            reference = this.database.getReference("stations_dk");
        } else if (this.country.equals("Slovenia")) {
            reference = this.database.getReference("stations_ru");
        } else if (this.country.equals("Taiwan")) {
            reference = this.database.getReference("stations_tw");
        } else if (this.country.equals("South Korea")) {
            reference = this.database.getReference("stations_kr");
        } else if (this.country.equals("Japan")) {
            reference = this.database.getReference("stations_jp");
        } else if (this.country.equals("Lithuania")) {
            reference = this.database.getReference("stations_it");
        } else if (this.country.equals("Thailand")) {
            reference = this.database.getReference("stations_th");
        } else if (this.country.equals("Tunisia")) {
            reference = this.database.getReference("stations_tn");
        } else if (this.country.equals("Latvia")) {
            reference = this.database.getReference("stations_ru");
        } else if (this.country.equals("Dominican Republic")) {
            reference = this.database.getReference("stations_do");
        } else if (this.country.equals("Bosnia And Herzegovina")) {
            reference = this.database.getReference("stations_bo");
        } else if (this.country.equals("Belarus")) {
            reference = this.database.getReference("stations_us");
        } else if (this.country.equals("Bolivia")) {
            reference = this.database.getReference("stations_bo");
        } else if (this.country.equals("Syria")) {
            reference = this.database.getReference("stations_af");
        } else if (this.country.equals("Suadi Arabia")) {
            reference = this.database.getReference("stations_sa");
        } else if (this.country.equals("Estonia")) {
            reference = this.database.getReference("stations_es");
        } else if (this.country.equals("Lebanon")) {
            reference = this.database.getReference("stations_us");
        } else if (this.country.equals("Malaysia")) {
            reference = this.database.getReference("stations_my");
        } else if (this.country.equals("Algeria")) {
            reference = this.database.getReference("stations_dz");
        } else if (this.country.equals("Kazakhstan")) {
            reference = this.database.getReference("stations_kz");
        } else if (this.country.equals("Vietnam")) {
            reference = this.database.getReference("stations_fr");
        } else if (this.country.equals("Albania")) {
            reference = this.database.getReference("stations_ae");
        } else if (this.country.equals("Singapor")) {
            reference = this.database.getReference("stations_au");
        } else if (this.country.equals("Costa Rica")) {
            reference = this.database.getReference("stations_es");
        } else if (this.country.equals("Egypt")) {
            reference = this.database.getReference("stations_eg");
        } else if (this.country.equals("Guatemala")) {
            reference = this.database.getReference("stations_gt");
        } else if (this.country.equals("Cyprus")) {
            reference = this.database.getReference("stations_sa");
        } else if (this.country.equals("Luxembourg")) {
            reference = this.database.getReference("stations_be");
        } else if (this.country.equals("Nigeria")) {
            reference = this.database.getReference("stations_ng");
        } else if (this.country.equals("Honduras")) {
            reference = this.database.getReference("stations_hn");
        } else if (this.country.equals("Sri Lanka")) {
            reference = this.database.getReference("stations_lk");
        } else if (this.country.equals("El Salvador")) {
            reference = this.database.getReference("stations_sv");
        } else if (this.country.equals("Iran")) {
            reference = this.database.getReference("stations_ir");
        } else if (this.country.equals("Venezuela")) {
            reference = this.database.getReference("stations_fr");
        } else if (this.country.equals("Malta")) {
            reference = this.database.getReference("stations_br");
        } else if (this.country.equals("Puerto Rico")) {
            reference = this.database.getReference("stations_pk");
        } else if (this.country.equals("Islands")) {
            reference = this.database.getReference("default_stations_en");
        } else if (this.country.equals("Moldova")) {
            reference = this.database.getReference("stations_us");
        } else if (this.country.equals("Bangladesh")) {
            reference = this.database.getReference("stations_bd");
        } else if (this.country.equals("Ghana")) {
            reference = this.database.getReference("stations_gh");
        } else if (this.country.equals("Georgia")) {
            reference = this.database.getReference("stations_ca");
        } else if (this.country.equals("Paraguay")) {
            reference = this.database.getReference("stations_py");
        } else if (this.country.equals("Trinidad & Tobago")) {
            reference = this.database.getReference("stations_tt");
        } else if (this.country.equals("Angola")) {
            reference = this.database.getReference("stations_ao");
        } else if (this.country.equals("Armenia")) {
            reference = this.database.getReference("stations_ar");
        } else if (this.country.equals("Jamaica")) {
            reference = this.database.getReference("stations_jm");
        } else if (this.country.equals("Panama")) {
            reference = this.database.getReference("stations_us");
        } else if (this.country.equals("American Virgin Islands")) {
            reference = this.database.getReference("stations_ca");
        } else if (this.country.equals("Cape Verde")) {
            reference = this.database.getReference("stations_cv");
        } else if (this.country.equals("Libya")) {
            reference = this.database.getReference("default_stations_en");
        } else if (this.country.equals("Aruba")) {
            reference = this.database.getReference("default_stations_nl");
        } else if (this.country.equals("Bahamas") || this.country.equals("Uruguay")) {
            reference = this.database.getReference("default_stations_en");
        } else if (this.country.equals("Ivory Coast")) {
            reference = this.database.getReference("stations_ci");
        } else if (this.country.equals("Cambodia")) {
            reference = this.database.getReference("stations_us");
        } else if (this.country.equals("Myanmar")) {
            reference = this.database.getReference("stations_mm");
        } else if (this.country.equals("Palestine")) {
            reference = this.database.getReference("stations_ar");
        } else {
            // An unlisted name returns without assigning, so databaseReference keeps its previous
            // value.
            return;
        }
        // Reached only when a branch matched.
        this.databaseReference = reference;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.activityCountryRadio);

        ShimmerFrameLayout shimmerLayout = findViewById(ViewIds.shimmerLayout);
        FrameLayout adContainer = findViewById(ViewIds.adContainer);
        TopOnAdsHelper.loadBanner(this, adContainer, shimmerLayout);
        // Get the country name passed via intent
        this.country = getIntent().getStringExtra("STATION");

        // Set Firebase reference based on selected country
        selectCountryReference();

        // Initialize views
        this.backButton = findViewById(ViewIds.backButton);
        this.backButton.setOnClickListener(view -> onBackClicked(view));

        this.titleView = findViewById(ViewIds.titleText);
        this.titleView.setText(this.country);

        this.stationList = findViewById(ViewIds.stationList);
        this.searchField = findViewById(ViewIds.searchField);

        // Filter stations when text changes
        this.searchField.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Runs on every keystroke, filtering the full list again each time. Before the
                // first snapshot lands, the list is empty, so any text just shows the toast.
                CountryRadioActivity.this.filterStations(String.valueOf(charSequence));
            }
        });

        // View mode switching setup
        this.gridButton = findViewById(ViewIds.gridButton);  // Button to switch to grid mode
        this.listButton = findViewById(ViewIds.listButton);  // Button to switch to list mode
        // The file name "grid" and the key "is_grid" must match those written by onGridClicked and
        // onListClicked.
        this.pref = getSharedPreferences("grid", MODE_PRIVATE);

        // Restore previous view preference
        boolean isGrid = this.pref.getBoolean("is_grid", false);
        this.isGridMode = isGrid;

        // The default is false, so a first launch shows the list layout with the grid button
        // offered.
        if (!isGrid) {
            loadStationsList();
            this.gridButton.setVisibility(View.VISIBLE);
            this.listButton.setVisibility(View.GONE);
        } else {
            loadStationsGrid();
            this.gridButton.setVisibility(View.GONE);
            this.listButton.setVisibility(View.VISIBLE);
        }

        this.gridButton.setOnClickListener(view -> onGridClicked(view));  // list to grid
        this.listButton.setOnClickListener(view -> onListClicked(view));  // grid to list

        // Filter button setup
        this.filterButton = findViewById(ViewIds.filterButton);
        // Each click builds a new sort dialog rather than reusing the last one.
        this.filterButton.setOnClickListener(view -> showFilterDialog(view));
    }
}
