/*
 * Shows a searchable, sortable list of radio stations loaded once from a Firebase Realtime
 * Database branch, chosen by the code in MainActivity.countryCode, plus a horizontal row of recent
 * stations saved as JSON in shared preferences. onCreate picks the branch with
 * selectStationsReference, fills the recent list, wires the search box and the back and filter
 * buttons, then starts the one-time load. The stations list is shared state: the Firebase callback
 * appends to it, the sort dialog reorders it in place, and filterStations copies matching entries
 * from it into the adapter.
 */
package com.lorredor.liveradio.activity;

import com.google.firebase.database.DatabaseError;

import com.google.firebase.database.ValueEventListener;

import app.ads.DialogTheme;
import app.ads.LayoutIds;
import app.ads.TopOnAdsHelper;
import app.ads.ViewIds;

import com.lorredor.liveradio.adapter.RecentStationAdapter;
import com.lorredor.liveradio.adapter.StationAdapter2;

import model.Station;

import android.app.Dialog;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewAllStationActivity extends AppCompatActivity {
    public RecyclerView stationRecyclerView;
    /**
     * Holds the saved recent stations, newest first, because loadRecentStations reverses the
     * stored order.
     */
    public static ArrayList recentStations;
    AutoCompleteTextView searchView;
    /**
     * Master list of every loaded station, in load order until a sort reorders it in place. Search
     * results are new lists built from it, so searching never removes entries from it.
     */
    ArrayList stations;
    ImageView backButton, filterButton;
    /**
     * Replaced by a new dialog on every filter button tap; FilterDismissListener reads this field
     * directly to dismiss the current one.
     */
    Dialog filterDialog;
    TextView recentTitle;
    RecentStationAdapter recentAdapter;
    RecyclerView recentRecyclerView;
    DatabaseReference stationsReference;
    FirebaseDatabase firebaseDatabase;
    com.lorredor.liveradio.adapter.StationAdapter2 stationAdapter;
    /**
     * Scratch fields overwritten for each station while parsing the Firebase data, so afterwards
     * they hold the values of the last station parsed.
     */
    String stationName, streamUrl, stationUuid, favicon, musicCodec, bitrate, hls, tags, language, countryCode, state, votes;
    RadioGroup sortGroup;
    RadioButton sortNameRadio, sortOtherRadio;

    /**
     * Case-insensitive substring match on station names that keeps master-list order; e.g. the
     * query "rock" keeps "Classic ROCK FM". An empty query matches every name, so clearing the
     * search box restores the full list. When nothing matches, only a toast appears and the
     * adapter keeps showing its previous list.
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
        if (arrayList.isEmpty()) {
            Toast.makeText(this, "No Data Found..", Toast.LENGTH_SHORT).show();
        } else {
            this.stationAdapter.setStations(arrayList);
        }
    }

    /**
     * Reads the chosen branch once, because a single-value listener is detached after its first
     * result, so later database changes do not refresh the list. Errors passed to onCancelled are
     * ignored and leave the list empty.
     */
    private void loadStationsFromFirebase() {
        this.stationsReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Expects the branch root to be a map that holds an "fm" array, each element
                // carrying all twelve string fields read below.
                JSONObject jsonObject = new JSONObject((Map) dataSnapshot.getValue());
                // getString throws on any absent key, which ends parsing at that element; stations
                // added before it stay in the list and on screen.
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
                        musicCodec = stationObject.getString("codec");
                        bitrate = stationObject.getString("bitrate");
                        hls = stationObject.getString("hls");

                        Station station = new Station(stationUuid, stationName, streamUrl, favicon, tags,
                                countryCode, state, language, votes, musicCodec, bitrate, hls);

                        station.setStationUuid(stationUuid);
                        station.setName(stationName);
                        station.setTags(tags);
                        station.setFavicon(favicon);
                        stations.add(station);

                        // A fresh adapter over the whole shared list is built and attached after
                        // each added station, with the current station and "OTHER" as extra
                        // arguments. The last adapter created is the one that filterStations and
                        // sortStations later use.
                        stationAdapter = new com.lorredor.liveradio.adapter.StationAdapter2(
                                ViewAllStationActivity.this, stations, station, "OTHER");
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ViewAllStationActivity.this);
                        stationRecyclerView.setHasFixedSize(true);
                        stationRecyclerView.setLayoutManager(linearLayoutManager);
                        stationRecyclerView.setAdapter(stationAdapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * The checked button is looked up in the dialog's own layout, not the activity's. Only the
     * label "Station Name(A-Z)", in any case, sorts ascending; any other checked button sorts
     * descending.
     */
    private void sortStations(LinearLayout linearLayout, RadioGroup radioGroup, int checkedId) {
        RadioButton radioButton = linearLayout.findViewById(checkedId);
        if (radioButton.getText().toString().equalsIgnoreCase("Station Name(A-Z)")) {
            Collections.sort(this.stations, new NameAscComparator(this));
        } else {
            Collections.sort(this.stations, new NameDescComparator(this));
        }
        // Reapplies the current search text so the adapter receives a newly filtered copy in the
        // new order; with an empty search box that is every station. Skipped before the first
        // Firebase result, when no adapter exists yet.
        if (this.stationAdapter != null) {
            filterStations(this.searchView.getText().toString());
        }
    }

    /**
     * Builds and shows a new dialog from the sortDialog layout on each tap, using the bottomDialog
     * theme.
     */
    private void showFilterDialog(View view) {
        this.filterDialog = new Dialog(this, DialogTheme.bottomDialog);

        LinearLayout linearLayout = (LinearLayout)
                LayoutInflater.from(this).inflate(LayoutIds.sortDialog, null);

        this.sortGroup = linearLayout.findViewById(ViewIds.sortGroup);
        this.sortNameRadio = linearLayout.findViewById(ViewIds.sortAscButton);
        this.sortOtherRadio = linearLayout.findViewById(ViewIds.sortDescButton);

        // Every change of the checked button triggers a full re-sort of the master list and a
        // re-filter.
        this.sortGroup.setOnCheckedChangeListener((radioGroup, checkedId) ->
                sortStations(linearLayout, radioGroup, checkedId));

        linearLayout.findViewById(ViewIds.closeButton).setOnClickListener(new FilterDismissListener(this));
        this.filterDialog.setContentView(linearLayout);

        Window window = this.filterDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        // Pins the window to the bottom edge at zero offset and stretches it to the full display
        // width. Its height is the layout's natural height, measured with no size limits, so the
        // dialog is exactly as tall as its content.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        attributes.y = 0;
        attributes.width = getResources().getDisplayMetrics().widthPixels;
        linearLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        attributes.height = linearLayout.getMeasuredHeight();
        attributes.alpha = 1.0f;
        window.setAttributes(attributes);

        this.filterDialog.show();
    }

    /**
     * Parses the JSON list saved under "recent_game" in the "shared preferences" file. With
     * nothing saved the string is null, Gson returns null, and a new empty list is returned
     * instead. Otherwise the list is reversed, so [A, B, C] as stored becomes [C, B, A] and the
     * entry saved last comes first.
     */
    public ArrayList loadRecentStations() {
        String json = getSharedPreferences("shared preferences", MODE_PRIVATE).getString("recent_game", null);

        ArrayList arrayList = new Gson().fromJson(json, new TypeToken<ArrayList<Station>>() {
        }.getType());
        if (arrayList == null) {
            return new ArrayList();
        }
        Collections.reverse(arrayList);
        return arrayList;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Order matters here. selectStationsReference must run before loadStationsFromFirebase,
        // and stations and stationRecyclerView must be assigned before the load starts, because
        // its callback appends to the list and attaches the adapter.
        super.onCreate(bundle);
        setContentView(LayoutIds.activityViewAllStation);

        ShimmerFrameLayout shimmerFrameLayout = findViewById(ViewIds.shimmerLayout);
        // Hands the ad container and the shimmer layout to TopOnAdsHelper to load a banner.
        TopOnAdsHelper.loadBanner(this, findViewById(ViewIds.adContainer), shimmerFrameLayout);

        selectStationsReference();

        // recentStations is static, so it keeps pointing at the most recently created instance's
        // list.
        recentStations = new ArrayList<>();
        recentStations.clear();
        recentStations.addAll(loadRecentStations());

        backButton = findViewById(ViewIds.backButton);
        backButton.setOnClickListener(view -> onBackClicked(view));

        recentTitle = findViewById(ViewIds.recentTitle);
        // The title is only ever made visible, never hidden, so with no recent stations it keeps
        // the visibility that the layout sets.
        if (recentStations.size() > 0) {
            recentTitle.setVisibility(View.VISIBLE);
        }

        recentRecyclerView = findViewById(ViewIds.recentRecyclerView);
        // The adapter is given the static recentStations list object itself, filled just above.
        recentAdapter = new RecentStationAdapter(
                ViewAllStationActivity.this,
                recentStations,
                "Horizontal");

        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        recentRecyclerView.setHasFixedSize(true);
        recentRecyclerView.setLayoutManager(linearLayoutManager);
        recentRecyclerView.setAdapter(recentAdapter);

        searchView = findViewById(ViewIds.searchView);
        // Filters on every text change through onTextChanged; the other two callbacks do nothing.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                filterStations(String.valueOf(charSequence));
            }
        });

        stationRecyclerView = findViewById(ViewIds.stationRecyclerView);
        stations = new ArrayList();
        filterButton = findViewById(ViewIds.filterButton);
        filterButton.setOnClickListener(view -> showFilterDialog(view));

        loadStationsFromFirebase();
    }

    /**
     * Maps MainActivity.countryCode to a database branch name and stores that branch's reference
     * in stationsReference. Several codes share a branch; e.g. "AG" and "IT" both read
     * stations_it, and an empty code reads stations_in_local. "AW" reads default_stations_nl,
     * while "NL" reads stations_nl.
     */
    public void selectStationsReference() {
        firebaseDatabase = FirebaseDatabase.getInstance();

        String countryCode = MainActivity.countryCode;
        String branchPath;

        // Country codes not listed here read the English default list
        switch (countryCode) {
            case "":
            case "IN":
                branchPath = "stations_in_local"; break;
            case "AD":
            case "AG":
            case "AM":
            case "IT":
                branchPath = "stations_it"; break;
            case "AE":
            case "AL":
                branchPath = "stations_ae"; break;
            case "AI":
            case "GB":
            case "VI":
                branchPath = "stations_gb"; break;
            case "AQ":
            case "KR":
                branchPath = "stations_kr"; break;
            case "AS":
            case "US":
                branchPath = "stations_us"; break;
            case "AW":
                branchPath = "default_stations_nl"; break;
            case "AZ":
            case "NL":
                branchPath = "stations_nl"; break;
            case "BE":
            case "UM":
                branchPath = "stations_be"; break;
            case "BH":
            case "SA":
                branchPath = "stations_sa"; break;
            case "BI":
            case "CF":
            case "FR":
                branchPath = "stations_fr"; break;
            case "CH":
            case "GR":
                branchPath = "stations_ch"; break;
            // Every code in this group reads the same branch as the default case, so removing them
            // from the list would not change any result.
            case "AX": case "BA": case "BB": case "BF": case "BG": case "BJ": case "BL": case "BM":
            case "BN": case "BS": case "BT": case "BW": case "BY": case "BZ": case "CC": case "CD":
            case "CG": case "CK": case "CL": case "CM": case "CN": case "CR": case "CU": case "CW":
            case "CX": case "CY": case "CZ": case "DJ": case "DM": case "EC": case "EE": case "ER":
            case "ET": case "FI": case "FJ": case "FK": case "FM": case "FO": case "GA": case "GD":
            case "GE": case "GF": case "GG": case "GI": case "GL": case "GM": case "GN": case "GQ":
            case "GU": case "GW": case "GY": case "HM": case "HR": case "HT": case "HU": case "IM":
            case "IO": case "IQ": case "IS": case "JE": case "KE": case "KG": case "KH": case "KI":
            case "KN": case "KP": case "KW": case "KY": case "LA": case "LB": case "LC": case "LI":
            case "LR": case "LS": case "LT": case "LU": case "LV": case "LY": case "MC": case "MD":
            case "ME": case "MF": case "MG": case "MH": case "MK": case "ML": case "MN": case "MO":
            case "MP": case "MQ": case "MR": case "MS": case "MT": case "MU": case "MV": case "MW":
            case "NA": case "NC": case "NE": case "NF": case "NR": case "NU": case "OM": case "PA":
            case "PF": case "PG": case "PL": case "PM": case "PN": case "PR": case "PS": case "PW":
            case "RE": case "RO": case "RS": case "SB": case "SC": case "SG": case "SH": case "SI":
            case "SK": case "SL": case "SM": case "SO": case "SS": case "ST": case "SX": case "SY":
            case "SZ": case "TC": case "TD": case "TF": case "TG": case "TJ": case "TK": case "TL":
            case "TM": case "TO": case "TV": case "UY": case "UZ": case "VA": case "VC": case "VE":
            case "VG": case "VN": case "VU": case "WF": case "WS": case "XK": case "YE": case "YT":
            case "ZM":
                branchPath = "default_stations_en"; break;
            case "AF": branchPath = "stations_af"; break;
            case "AO": branchPath = "stations_ao"; break;
            case "AR": branchPath = "stations_ar"; break;
            case "AT": branchPath = "stations_at"; break;
            case "AU": branchPath = "stations_au"; break;
            case "BD": branchPath = "stations_bd"; break;
            case "BO": branchPath = "stations_bo"; break;
            case "BR": branchPath = "stations_br"; break;
            case "CA": branchPath = "stations_ca"; break;
            case "CI": branchPath = "stations_ci"; break;
            case "CO": branchPath = "stations_co"; break;
            case "CV": branchPath = "stations_cv"; break;
            case "DE": branchPath = "stations_de"; break;
            case "DK": branchPath = "stations_dk"; break;
            case "DO": branchPath = "stations_do"; break;
            case "DZ": branchPath = "stations_dz"; break;
            case "EG": branchPath = "stations_eg"; break;
            case "ES": branchPath = "stations_es"; break;
            case "GH": branchPath = "stations_gh"; break;
            case "GP": branchPath = "stations_gp"; break;
            case "GT": branchPath = "stations_gt"; break;
            case "HK": branchPath = "stations_hk"; break;
            case "HN": branchPath = "stations_hn"; break;
            case "ID": branchPath = "stations_id"; break;
            case "IE": branchPath = "stations_ie"; break;
            case "IL": branchPath = "stations_il"; break;
            case "IR": branchPath = "stations_ir"; break;
            case "JM": branchPath = "stations_jm"; break;
            case "JO": branchPath = "stations_jo"; break;
            case "JP": branchPath = "stations_jp"; break;
            case "KZ": branchPath = "stations_kz"; break;
            case "LK": branchPath = "stations_lk"; break;
            case "MA": branchPath = "stations_ma"; break;
            case "MM": branchPath = "stations_mm"; break;
            case "MX": branchPath = "stations_mx"; break;
            case "MY": branchPath = "stations_my"; break;
            case "MZ": branchPath = "stations_mz"; break;
            case "NG": branchPath = "stations_ng"; break;
            case "NI": branchPath = "stations_ni"; break;
            case "NO": branchPath = "stations_no"; break;
            case "NP": branchPath = "stations_np"; break;
            case "NZ": branchPath = "stations_nz"; break;
            case "PE": branchPath = "stations_pe"; break;
            case "PH": branchPath = "stations_ph"; break;
            case "PK": branchPath = "stations_pk"; break;
            case "PT": branchPath = "stations_pt"; break;
            case "PY": branchPath = "stations_py"; break;
            case "QA": branchPath = "stations_qa"; break;
            case "RU": branchPath = "stations_ru"; break;
            case "RW": branchPath = "stations_rw"; break;
            case "SD": branchPath = "stations_sd"; break;
            case "SE": branchPath = "stations_se"; break;
            case "SN": branchPath = "stations_sn"; break;
            case "SR": branchPath = "stations_sr"; break;
            case "SV": branchPath = "stations_sv"; break;
            case "TH": branchPath = "stations_th"; break;
            case "TN": branchPath = "stations_tn"; break;
            case "TR": branchPath = "stations_tr"; break;
            case "TT": branchPath = "stations_tt"; break;
            case "TW": branchPath = "stations_tw"; break;
            case "TZ": branchPath = "stations_tz"; break;
            case "UA": branchPath = "stations_ua"; break;
            case "UG": branchPath = "stations_ug"; break;
            case "ZA": branchPath = "stations_za"; break;
            case "ZW": branchPath = "stations_zw"; break;
            default:
                branchPath = "default_stations_en"; break;
        }

        // Only builds the reference; no data is read until loadStationsFromFirebase attaches its
        // listener.
        stationsReference = firebaseDatabase.getReference(branchPath);
    }
}
