/*
 * Builds a radio browsing screen: a banner ad, five horizontal rows of stations read from Firebase
 * Realtime Database, and category tiles that open station-list activities. onCreateView drives
 * everything in one pass. It resolves the database references, then for each row creates its list,
 * finds its RecyclerView and starts a one-shot read. That read's callback parses the node's "fm"
 * array into Station objects and attaches an adapter. The twelve String fields are shared scratch
 * space that every loader overwrites record by record. Four card taps go through an optional
 * interstitial before starting an activity, while the row headers and the public radio tile start
 * one directly; every intent carries a "STATION" extra naming the category.
 */
package com.lorredor.liveradio.fragment;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.LayoutIds;
import app.ads.ResourceIds;
import app.ads.TopOnAdsHelper;
import app.ads.ViewIds;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorredor.liveradio.activity.PublicRadioActivity;
import com.lorredor.liveradio.activity.ViewAllMusicRadioActivity;
import com.lorredor.liveradio.adapter.StationAdapter;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.Map;

import model.Station;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views, lists and database references are kept as fields so the read callbacks, which can run
 * after onCreateView returns, can still reach them.
 */
public class RadioCategoryFragment extends Fragment {

    /**
     * Row headers and the public radio tile; each click handler opens a station list for its
     * category without showing an ad.
     */
    LinearLayout decadesLayout, sportsLayout, talkLayout,newsLayout, countryLayout, publicRadioLayout;
    /**
     * Cards whose taps may show an interstitial before navigating, depending on the value of
     * TopOnAdsHelper.rewardAdId at tap time.
     */
    CardView publicRadioCard, popCard, rockCard, musicCard;
    /**
     * One horizontal row per category, each filled only by its own loader.
     */
    RecyclerView decadesRecycler, sportsRecycler, talkRecycler,newsRecycler, countryRecycler;

    /**
     * Each holds the last Station built by its loader; it is also passed to that row's adapter as
     * the third argument, so after a full load it is the final record of the array.
     */
    Station decadeStation, sportsStation,talkStation,newsStation, countryStation;

    /**
     * Raw lists backing the five rows; a loader appends one entry per parsed record and does not
     * clear the list, so each row's contents come from the list created in onCreateView.
     */
    ArrayList decadesList;
    ArrayList sportsList;
    ArrayList talkList;
    ArrayList newsList;
    ArrayList countryList;

    /**
     * Scratch values for the record being parsed; every loader writes all twelve from each JSON
     * object right before building its Station, so they carry meaning only within one loop
     * iteration.
     */
    String stationUuid;
    String stationName;
    String streamUrl;
    String faviconUrl;
    String tags;
    String countryCode;
    String state;
    String language;
    String votes;
    String codec;
    String bitrate;
    String hls;


    /**
     * Reassigned by onCreateView and by every init method; FirebaseDatabase.getInstance() returns
     * the shared instance for the default app, so each assignment yields the same object.
     */
    FirebaseDatabase database;

    /**
     * Each points at one top-level node; the row each one fills is set by the load methods, e.g.
     * the decades row reads usStationsRef and the country row reads stations2024Ref.
     */
    DatabaseReference usStationsRef,sportsStationsRef,talkStationsRef, newsStationsRef, stations2024Ref;

    /**
     * The init methods only resolve references and start no network work; reading begins when a
     * loader attaches a listener.
     */
    public void initStations2024Ref() {
        database = FirebaseDatabase.getInstance();
        stations2024Ref = database.getReference("stations_in_2024");
    }
    public void initUsStationsRef() {
        database = FirebaseDatabase.getInstance();
        usStationsRef = database.getReference("stations_us");
    }
    public void initNewsStationsRef() {
        database = FirebaseDatabase.getInstance();
        newsStationsRef = database.getReference("stations_news");
    }
    /**
     * Resolves the "stations_ar" node, which loadSportsStations reads.
     */
    public void initSportsStationsRef() {
        database = FirebaseDatabase.getInstance();
        sportsStationsRef = database.getReference("stations_ar");
    }

    public void initTalkStationsRef() {
        database = FirebaseDatabase.getInstance();
        talkStationsRef = database.getReference("stations_talk");
    }

    /**
     * Adds nothing beyond the default Fragment behaviour.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Order matters: the references are resolved before any loader runs, and each row's list and
     * RecyclerView are assigned before its loader is called. The loader dereferences its reference
     * at once, and its callback later appends to the list and configures the RecyclerView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(LayoutIds.fragment_radio_category, container, false);
        database = FirebaseDatabase.getInstance();
        initUsStationsRef();
        initSportsStationsRef();
        initTalkStationsRef();
        initNewsStationsRef();
        initStations2024Ref();

        ShimmerFrameLayout shimmer_view_container = view.findViewById(ViewIds.shimmer_view_container);

        FrameLayout banner = view.findViewById(ViewIds.banner);

        // The banner is requested as soon as the view is inflated, before any station data
        // arrives; the shimmer container is handed to the helper alongside the banner frame.
        TopOnAdsHelper.loadBanner(getActivity(), banner, shimmer_view_container);

        // A fresh list on each view creation, so a recreated view fills its rows starting from an
        // empty list.
        decadesList = new ArrayList();

        decadesRecycler = view.findViewById(ViewIds.decadesRecyclerView);

        loadDecadeStations();


        decadesLayout = view.findViewById(ViewIds.decadesLayout);
        // Tapping the row header opens the full Decades list in PublicRadioActivity.
        decadesLayout.setOnClickListener(view1 -> openDecadesStations(view1));

        sportsList = new ArrayList();

        sportsRecycler = view.findViewById(ViewIds.sportsRecyclerView);

        loadSportsStations();


        sportsLayout = view.findViewById(ViewIds.sportsLayout);
        sportsLayout.setOnClickListener(view1 -> openSportsStations(view1));

        talkList = new ArrayList();

        talkRecycler = view.findViewById(ViewIds.talkRecyclerView);

        loadTalkStations();


        talkLayout = view.findViewById(ViewIds.talkLayout);
        talkLayout.setOnClickListener(view1 -> openTalkStations(view1));

        newsList = new ArrayList();

        newsRecycler = view.findViewById(ViewIds.newsRecyclerView);

        loadNewsStations();


        newsLayout = view.findViewById(ViewIds.newsLayout);
        newsLayout.setOnClickListener(view1 -> openNewsStations(view1));

        countryList = new ArrayList();

        countryRecycler = view.findViewById(ViewIds.countryRecyclerView);

        loadCountryStations();


        countryLayout = view.findViewById(ViewIds.countryLayout);
        countryLayout.setOnClickListener(view1 -> openCountryStations(view1));

        publicRadioLayout = view.findViewById(ViewIds.publicRadioLayout);
        // Unlike publicRadioCard below, this tile opens ViewAllMusicRadioActivity, though with the
        // same "Public Radio" extra.
        publicRadioLayout.setOnClickListener(view1 -> openPublicRadio(view1));

        // With a configured value the interstitial is shown first and opens the stations afterwards
        publicRadioCard = view.findViewById(ViewIds.pub_radio_card);
        publicRadioCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trimmed rewardAdId picks the path. An empty value opens the activity
                // directly, and a value that parses as an int goes through showInterstitial with
                // that int as its last argument. Anything else falls to the catch and opens the
                // activity directly. Example: " 2 " trims to "2" and passes 2, while "x2" throws
                // NumberFormatException.
                String adId = TopOnAdsHelper.rewardAdId.trim();
                if (!adId.isEmpty()) {
                    try {
                        int hitCount = Integer.parseInt(adId);
                        // The interstitial id comes from a string resource and bannerAdId is
                        // passed as the third argument; navigation is placed in the callback
                        // rather than after this call, so the activity opens only when the helper
                        // invokes onNext.
                        TopOnAdsHelper.showInterstitial(getActivity(), getString(ResourceIds.interstitialAdId), TopOnAdsHelper.bannerAdId, new TopOnAdsHelper.InterstitialCallback() {
                            @Override
                            public void onNext() {
                                // The base callback's own handling runs before this override
                                // starts the activity.
                                super.onNext();
                                Intent intent = new Intent(getActivity(), PublicRadioActivity.class);
                                intent.putExtra("STATION", "Public Radio");
                                startActivity(intent);
                            }
                        }, hitCount);
                    } catch (NumberFormatException e) {
                        // A non-numeric value still lets the user through: the stack trace is
                        // printed and the same intent starts without an ad.
                        e.printStackTrace();
                        startActivity(new Intent(getActivity(), PublicRadioActivity.class).putExtra("STATION", "Public Radio"));
                    }
                } else {
                    // No configured value means no ad; this intent matches the one the callback
                    // would start.
                    Intent intent = new Intent(getActivity(), PublicRadioActivity.class);
                    intent.putExtra("STATION", "Public Radio");
                    startActivity(intent);
                }
            }
        });

        // Same three-way ad flow as the Public Radio card, differing only in the "POP" extra; a
        // change to the flow has to be repeated in all four card handlers.
        popCard = view.findViewById(ViewIds.pop_card);
        popCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String adId = TopOnAdsHelper.rewardAdId.trim();
                if (!adId.isEmpty()) {
                    try {
                        int hitCount = Integer.parseInt(adId);
                        TopOnAdsHelper.showInterstitial(getActivity(), getString(ResourceIds.interstitialAdId), TopOnAdsHelper.bannerAdId, new TopOnAdsHelper.InterstitialCallback() {
                            @Override
                            public void onNext() {
                                super.onNext();
                                Intent intent = new Intent(getActivity(), PublicRadioActivity.class);
                                intent.putExtra("STATION", "POP");
                                startActivity(intent);
                            }
                        }, hitCount);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        startActivity(new Intent(getActivity(), PublicRadioActivity.class).putExtra("STATION", "POP"));
                    }
                } else {
                    Intent intent = new Intent(getActivity(), PublicRadioActivity.class);
                    intent.putExtra("STATION", "POP");
                    startActivity(intent);
                }
            }
        });

        // Same flow as the other cards, with "Rock" as the extra.
        rockCard = view.findViewById(ViewIds.rock_card);
        rockCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String adId = TopOnAdsHelper.rewardAdId.trim();
                if (!adId.isEmpty()) {
                    try {
                        int hitCount = Integer.parseInt(adId);
                        TopOnAdsHelper.showInterstitial(getActivity(), getString(ResourceIds.interstitialAdId), TopOnAdsHelper.bannerAdId, new TopOnAdsHelper.InterstitialCallback() {
                            @Override
                            public void onNext() {
                                super.onNext();
                                Intent intent = new Intent(getActivity(), PublicRadioActivity.class);
                                intent.putExtra("STATION", "Rock");
                                startActivity(intent);
                            }
                        }, hitCount);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        startActivity(new Intent(getActivity(), PublicRadioActivity.class).putExtra("STATION", "Rock"));
                    }
                } else {
                    Intent intent = new Intent(getActivity(), PublicRadioActivity.class);
                    intent.putExtra("STATION", "Rock");
                    startActivity(intent);
                }
            }
        });

        // Same flow as the other cards, with "Music" as the extra.
        musicCard = view.findViewById(ViewIds.music_card);
        musicCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String adId = TopOnAdsHelper.rewardAdId.trim();
                if (!adId.isEmpty()) {
                    try {
                        int hitCount = Integer.parseInt(adId);
                        TopOnAdsHelper.showInterstitial(getActivity(), getString(ResourceIds.interstitialAdId), TopOnAdsHelper.bannerAdId, new TopOnAdsHelper.InterstitialCallback() {
                            @Override
                            public void onNext() {
                                super.onNext();
                                Intent intent = new Intent(getActivity(), PublicRadioActivity.class);
                                intent.putExtra("STATION", "Music");
                                startActivity(intent);
                            }
                        }, hitCount);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        startActivity(new Intent(getActivity(), PublicRadioActivity.class).putExtra("STATION", "Music"));
                    }
                } else {
                    Intent intent = new Intent(getActivity(), PublicRadioActivity.class);
                    intent.putExtra("STATION", "Music");
                    startActivity(intent);
                }
            }
        });

        // The rows are still empty at this point; they fill in as each database read completes.
        return view;
    }

    /**
     * Reads the node behind usStationsRef once and fills the decades row; the other four loaders
     * repeat these steps with their own reference, list, station field and RecyclerView.
     */
    private void loadDecadeStations() {

        // addListenerForSingleValueEvent fires once and then detaches, so later changes in the
        // database do not refresh this row.
        usStationsRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                // The node's value arrives as a Map whose "fm" child is expected to be a list;
                // wrapping the map in a JSONObject turns that list into a JSONArray for the typed
                // getters below.
                Map<String, Object> data = (Map<String, Object>) snapshot.getValue();
                JSONObject jsonObject = new JSONObject(data);
                try {
                    // getJSONArray throws JSONException when "fm" is missing or not an array; the
                    // catch then only prints the trace, and the row stays empty.
                    JSONArray dataArray = jsonObject.getJSONArray("fm");
                    // Logging the count lets an empty "fm" array be told apart from a failed parse
                    // in logcat.
                    Log.d("FirebaseData_Decade", "Data array length: " + dataArray.length());
                    // Records are added in array order, so the row shows them in the order stored
                    // under "fm".
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject obj = dataArray.getJSONObject(i);
                        Log.d("FirebaseData_Decade", "Data: " + obj.toString());
                        // getString throws JSONException for an absent key and turns numbers into
                        // text, so votes and bitrate arrive as strings either way. One missing key
                        // ends the whole loop: if the fourth record lacks "hls", the first three
                        // stay in the list and the adapter set on the third iteration remains.
                        stationUuid = obj.getString("stationuuid");
                        stationName = obj.getString("name");
                        streamUrl = obj.getString("url");
                        faviconUrl = obj.getString("favicon");
                        tags = obj.getString("tags");
                        countryCode = obj.getString("countrycode");
                        state = obj.getString("state");
                        language = obj.getString("language");
                        votes = obj.getString("votes");
                        codec = obj.getString("codec");
                        bitrate = obj.getString("bitrate");
                        hls = obj.getString("hls");

                        // All twelve values go into the constructor; the four setters that follow
                        // write the uuid, name, tags and favicon again with the same values.
                        decadeStation = new Station(stationUuid, stationName, streamUrl, faviconUrl,
                                tags, countryCode, state, language, votes, codec, bitrate, hls);
                        decadeStation.setStationUuid(stationUuid);
                        decadeStation.setName(stationName);
                        decadeStation.setTags(tags);
                        decadeStation.setFavicon(faviconUrl);
                        // The list grows by one before the adapter is built, so each new adapter
                        // sees every record parsed so far.
                        decadesList.add(decadeStation);
                        // A new adapter and layout manager are made on every iteration over the
                        // same list, and the RecyclerView keeps the last pair. Example: with three
                        // records, three adapters are set in turn and only the third stays
                        // attached, with the third record as its station argument.
                        StationAdapter adapter = new StationAdapter(getActivity(), decadesList, decadeStation, "Explore");
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        // setHasFixedSize(true) tells RecyclerView that changes to adapter content
                        // do not change its own size, so it can skip a full relayout on item
                        // updates.
                        decadesRecycler.setHasFixedSize(true);
                        decadesRecycler.setLayoutManager(layoutManager);
                        decadesRecycler.setAdapter(adapter);
                    }
                } catch (JSONException e) {
                    // Only parse errors are caught; records added before the failure stay in the
                    // row.
                    e.printStackTrace();
                }
            }
            // A cancelled or denied read is not handled, so the row simply stays empty with no
            // message.
            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }

    /**
     * Same steps as loadDecadeStations, reading sportsStationsRef into sportsList and
     * sportsRecycler, under its own log tag.
     */
    private void loadSportsStations() {

        sportsStationsRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                Map<String, Object> data = (Map<String, Object>) snapshot.getValue();
                JSONObject jsonObject = new JSONObject(data);
                try {
                    JSONArray dataArray = jsonObject.getJSONArray("fm");
                    Log.d("FirebaseData_Sports", "Data array length: " + dataArray.length());
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject obj = dataArray.getJSONObject(i);
                        Log.d("FirebaseData_Sports", "Data: " + obj.toString());
                        stationUuid = obj.getString("stationuuid");
                        stationName = obj.getString("name");
                        streamUrl = obj.getString("url");
                        faviconUrl = obj.getString("favicon");
                        tags = obj.getString("tags");
                        countryCode = obj.getString("countrycode");
                        state = obj.getString("state");
                        language = obj.getString("language");
                        votes = obj.getString("votes");
                        codec = obj.getString("codec");
                        bitrate = obj.getString("bitrate");
                        hls = obj.getString("hls");

                        sportsStation = new Station(stationUuid, stationName, streamUrl, faviconUrl,
                                tags, countryCode, state, language, votes, codec, bitrate, hls);
                        sportsStation.setStationUuid(stationUuid);
                        sportsStation.setName(stationName);
                        sportsStation.setTags(tags);
                        sportsStation.setFavicon(faviconUrl);
                        sportsList.add(sportsStation);
                        StationAdapter adapter = new StationAdapter(getActivity(), sportsList, sportsStation, "Explore");
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        sportsRecycler.setHasFixedSize(true);
                        sportsRecycler.setLayoutManager(layoutManager);
                        sportsRecycler.setAdapter(adapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }

    /**
     * Same parsing as the decades loader, without the debug logging, filling talkList and
     * talkRecycler from talkStationsRef.
     */
    private void loadTalkStations() {

        talkStationsRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                Map<String, Object> data = (Map<String, Object>) snapshot.getValue();
                JSONObject jsonObject = new JSONObject(data);
                try {
                    JSONArray dataArray = jsonObject.getJSONArray("fm");
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject obj = dataArray.getJSONObject(i);
                        stationUuid = obj.getString("stationuuid");
                        stationName = obj.getString("name");
                        streamUrl = obj.getString("url");
                        faviconUrl = obj.getString("favicon");
                        tags = obj.getString("tags");
                        countryCode = obj.getString("countrycode");
                        state = obj.getString("state");
                        language = obj.getString("language");
                        votes = obj.getString("votes");
                        codec = obj.getString("codec");
                        bitrate = obj.getString("bitrate");
                        hls = obj.getString("hls");

                        talkStation = new Station(stationUuid, stationName, streamUrl, faviconUrl,
                                tags, countryCode, state, language, votes, codec, bitrate, hls);
                        talkStation.setStationUuid(stationUuid);
                        talkStation.setName(stationName);
                        talkStation.setTags(tags);
                        talkStation.setFavicon(faviconUrl);
                        talkList.add(talkStation);
                        StationAdapter adapter = new StationAdapter(getActivity(), talkList, talkStation, "Explore");
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        talkRecycler.setHasFixedSize(true);
                        talkRecycler.setLayoutManager(layoutManager);
                        talkRecycler.setAdapter(adapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }

    /**
     * Same parsing, without logging, from newsStationsRef into newsList and newsRecycler.
     */
    private void loadNewsStations() {

        newsStationsRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                Map<String, Object> data = (Map<String, Object>) snapshot.getValue();
                JSONObject jsonObject = new JSONObject(data);
                try {
                    JSONArray dataArray = jsonObject.getJSONArray("fm");
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject obj = dataArray.getJSONObject(i);
                        stationUuid = obj.getString("stationuuid");
                        stationName = obj.getString("name");
                        streamUrl = obj.getString("url");
                        faviconUrl = obj.getString("favicon");
                        tags = obj.getString("tags");
                        countryCode = obj.getString("countrycode");
                        state = obj.getString("state");
                        language = obj.getString("language");
                        votes = obj.getString("votes");
                        codec = obj.getString("codec");
                        bitrate = obj.getString("bitrate");
                        hls = obj.getString("hls");

                        newsStation = new Station(stationUuid, stationName, streamUrl, faviconUrl,
                                tags, countryCode, state, language, votes, codec, bitrate, hls);
                        newsStation.setStationUuid(stationUuid);
                        newsStation.setName(stationName);
                        newsStation.setTags(tags);
                        newsStation.setFavicon(faviconUrl);
                        newsList.add(newsStation);
                        StationAdapter adapter = new StationAdapter(getActivity(), newsList, newsStation, "Explore");
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        newsRecycler.setHasFixedSize(true);
                        newsRecycler.setLayoutManager(layoutManager);
                        newsRecycler.setAdapter(adapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }

    /**
     * Fills the country row from stations2024Ref; the steps match the other loaders, using
     * countryList, countryStation and countryRecycler.
     */
    private void loadCountryStations() {

        stations2024Ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                Map<String, Object> data = (Map<String, Object>) snapshot.getValue();
                JSONObject jsonObject = new JSONObject(data);
                try {
                    JSONArray dataArray = jsonObject.getJSONArray("fm");
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject obj = dataArray.getJSONObject(i);
                        stationUuid = obj.getString("stationuuid");
                        stationName = obj.getString("name");
                        streamUrl = obj.getString("url");
                        faviconUrl = obj.getString("favicon");
                        tags = obj.getString("tags");
                        countryCode = obj.getString("countrycode");
                        state = obj.getString("state");
                        language = obj.getString("language");
                        votes = obj.getString("votes");
                        codec = obj.getString("codec");
                        bitrate = obj.getString("bitrate");
                        hls = obj.getString("hls");

                        countryStation = new Station(stationUuid, stationName, streamUrl, faviconUrl,
                                tags, countryCode, state, language, votes, codec, bitrate, hls);
                        countryStation.setStationUuid(stationUuid);
                        countryStation.setName(stationName);
                        countryStation.setTags(tags);
                        countryStation.setFavicon(faviconUrl);
                        countryList.add(countryStation);
                        StationAdapter adapter = new StationAdapter(getActivity(), countryList, countryStation, "Explore");
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        countryRecycler.setHasFixedSize(true);
                        countryRecycler.setLayoutManager(layoutManager);
                        countryRecycler.setAdapter(adapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onCancelled(DatabaseError error) {

            }
        });

    }


    /**
     * Opens PublicRadioActivity with "Decades" as the STATION extra; the receiving activity
     * decides what that category lists.
     */
    private void openDecadesStations(View view) {
        Intent intent = new Intent(getActivity(), PublicRadioActivity.class);
        intent.putExtra("STATION", "Decades");
        startActivity(intent);
    }

    /**
     * Opens PublicRadioActivity with "Sports" as the STATION extra, with no ad step.
     */
    private void openSportsStations(View view) {
        Intent intent = new Intent(getActivity(), PublicRadioActivity.class);
        intent.putExtra("STATION", "Sports");
        startActivity(intent);
    }

    /**
     * Opens PublicRadioActivity with "Talk" as the STATION extra, with no ad step.
     */
    private void openTalkStations(View view) {
        Intent intent = new Intent(getActivity(), PublicRadioActivity.class);
        intent.putExtra("STATION", "Talk");
        startActivity(intent);
    }

    /**
     * Opens PublicRadioActivity with "News" as the STATION extra, with no ad step.
     */
    private void openNewsStations(View view) {
        Intent intent = new Intent(getActivity(), PublicRadioActivity.class);
        intent.putExtra("STATION", "News");
        startActivity(intent);
    }

    /**
     * Opens PublicRadioActivity with "Country" as the STATION extra, with no ad step.
     */
    private void openCountryStations(View view) {
        Intent intent = new Intent(getActivity(), PublicRadioActivity.class);
        intent.putExtra("STATION", "Country");
        startActivity(intent);
    }

    /**
     * The only tile target that is ViewAllMusicRadioActivity rather than PublicRadioActivity.
     */
    private void openPublicRadio(View view) {
        Intent intent = new Intent(getActivity(), ViewAllMusicRadioActivity.class);
        intent.putExtra("STATION", "Public Radio");
        startActivity(intent);
    }


}
