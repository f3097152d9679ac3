/*
 * Builds a radio app's home screen from one inflated layout: a horizontal strip of countries and a
 * vertical list of languages, both from fixed tables in this code, plus a station list read once
 * from a Firebase Realtime Database node. selectStationsNode picks that node from the static
 * MainActivity.countryCode and stores it in stationsReference. onCreateView must call it before
 * loadStations, which registers a one-shot listener on that reference and appends parsed stations
 * to stationList, so that list is reset first. Data flows from the snapshot to a JSONObject, then
 * through its "fm" array into Station objects and a StationAdapter2. Three "view all" rows each
 * open their own activity, and a banner ad is requested into a container with a shimmer view.
 */
package com.lorredor.liveradio.fragment;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.ads.DrawableRes;
import app.ads.LayoutIds;
import app.ads.TopOnAdsHelper;
import app.ads.ViewIds;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorredor.liveradio.activity.MainActivity;
import com.lorredor.liveradio.activity.ViewAllCountryActivity;
import com.lorredor.liveradio.activity.ViewAllLanguagesActivity;
import com.lorredor.liveradio.activity.ViewAllStationActivity;
import com.lorredor.liveradio.adapter.LanguageAdapter;
import com.lorredor.liveradio.adapter.CountryAdapter2;
import com.lorredor.liveradio.adapter.StationAdapter2;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.Map;

import model.CountryItem;
import model.Language;
import model.Station;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field is assigned while onCreateView runs or later inside the Firebase callback, so none
 * of them may be read before the view has been created; the per-station String fields are scratch
 * space rather than lasting state.
 */
public class HomeFragment extends Fragment {

    /**
     * Reassigned on every station parsed in loadStations, so it always points at the view of the
     * most recently bound layout.
     */
    public RecyclerView stationsRecyclerView;
    /**
     * Raw list of Station objects; onCreateView replaces it with a new empty list just before
     * loadStations, and the Firebase callback only appends, so each view creation starts from an
     * empty station list.
     */
    ArrayList stationList;
    /**
     * These String fields and stationHls below are overwritten for every element of the "fm" array
     * in onDataChange and read only to build that element's Station, so after the loop they hold
     * the last array entry's values; for a three-element array they end up describing element 2.
     */
    String stationUuid;
    String stationName;
    String stationUrl;
    String stationFavicon;
    String stationTags;
    String stationCountryCode;
    String stationState;
    String stationLanguage;
    String stationVotes;
    String stationCodec;
    String stationBitrate;
    /**
     * Reassigned each time initLanguagesRecyclerview runs.
     */
    public RecyclerView languagesRecyclerView;
    /**
     * Replaced by a new StationAdapter2 on every parsed station; after a full loop the adapter
     * left here wraps the whole stationList.
     */
    StationAdapter2 stationAdapter;
    /**
     * Horizontal list of countries, looked up and configured in initCountries.
     */
    RecyclerView countriesRecyclerView;
    /**
     * Raw list of CountryItem built from scratch each time initCountries runs, so a second call
     * does not duplicate entries.
     */
    ArrayList countryList;
    /**
     * Built once per initCountries call from countryList with the "HOME" tag.
     */
    CountryAdapter2 countryAdapter;
    /**
     * Rebuilt in initLanguagesRecyclerview from whatever languageList holds at that moment.
     */
    LanguageAdapter languageAdapter;
    /**
     * Scratch value for the station's "hls" key, filled in the same loop as the fields above and
     * passed as the last Station constructor argument.
     */
    String stationHls;

    /**
     * Empty public constructor: the framework re-creates fragments through a no-argument
     * constructor, so all setup lives in onCreateView and the helpers it calls.
     */
    public HomeFragment() {
    }


    /**
     * The three "view all" rows; onCreateView looks them up and gives each a click listener that
     * starts one activity with no extras.
     */
    LinearLayout stationsButton, countriesButton, languagesButton;

    /**
     * Looks up the countries RecyclerView in the given root view, fills countryList with a fixed
     * table and attaches a horizontal adapter. It calls getResources(), so the fragment must be
     * attached; this holds because only onCreateView calls it.
     */
    private void initCountries(View v) {
        countriesRecyclerView = v.findViewById(ViewIds.rv_countries);
        countryList = new ArrayList<>();

        // Each CountryItem gets a flag drawable, a display name and a second string; entries are
        // appended in this fixed order, and that insertion order is the order of the list handed
        // to the adapter.
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_india), "India", "252"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_usa), "USA", "5029"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_china), "China", "2172"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_germany), "Germany", "3682"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_france), "France", "1873"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_russia), "Russia", "1459"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_mexico), "Mexico", "1429"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_italy), "Italia", "1202"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_greece), "Greece", "1161"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_united_kingdom), "United Kingdom", "987"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_canada), "Canada", "866"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_poland), "Poland", "771"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_brazil), "Brasil", "761"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_spain), "Spain", "690"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_netherlands), "Netherlands", "535"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_argentina), "Argentina", "471"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_switzerland), "Switzerland", "416"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_australia), "Australia", "352"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_turkey), "Turkey", "349"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_serbia), "Serbia", "270"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_belgium), "Belgien", "262"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_peru), "Peru", "245"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_romania), "Romania", "242"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_hungary), "Hungary", "237"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_chile), "Chile", "227"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_croatia), "Croatia", "218"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_australia), "Austria", "214"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_new_zealand), "New Zeland", "204"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_portugal), "Portugal", "200"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_czech), "Czech", "195"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_ukraine), "Ukraine", "162"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_indonesia), "Indonesia", "160"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_colombia), "Colombia", "153"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_sweden), "Sweden", "144"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_philippines), "Philippines", "136"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_afghanistan), "Afghanistan", "134"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_ireland), "Ireland", "131"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_kenya), "Kenya", "119"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_slovakia), "Slovakia", "114"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_norway), "Norway", "114"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_finland), "Suomi", "109"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_israel), "Israel", "107"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_ecuador), "Ecuador", "104"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_morocco), "Morocco", "101"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_pakistan), "Pakistan", "96"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_south_africa), "South Africa", "84"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_denmark), "Danmark", "84"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_slovenia), "Slovenia", "76"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_taiwan), "Taiwan", "72"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_south_korea), "South Korea", "70"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_japan), "Japan", "65"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_lithuania), "Lithuania", "62"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_thailand), "Thailand", "57"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_uruguay), "Uruguay", "53"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_tunisia), "Tunisia", "52"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_latvia), "Latvia", "51"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_dominican_republic), "Dominican Republic", "51"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_bosnia_and_herzegovina), "Bosnia And Herzegovina", "50"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_belgium), "Belarus", "48"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_bolivia), "Bolivia", "46"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_syria), "Syria", "40"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_saudi_arabia), "Suadi Arabia", "40"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_estonia), "Estonia", "39"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_lebanon), "Lebanon", "37"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_malaysia), "Malaysia", "37"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_algeria), "Algeria", "37"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_kazakhstan), "Kazakhstan", "35"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_vietnam), "Vietnam", "35"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_albania), "Albania", "35"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_singapore), "Singapor", "34"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_costa_rica), "Costa Rica", "33"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_egypt), "Egypt", "31"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_guatemala), "Guatemala", "30"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_cyprus), "Cyprus", "30"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_luxembourg), "Luxembourg", "29"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_nigeria), "Nigeria", "29"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_honduras), "Honduras", "29"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_sri_lanka), "Sri Lanka", "28"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_el_salvador), "El Salvador", "27"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_iran), "Iran", "26"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_venezuela), "Venezuela", "25"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_malta), "Malta", "25"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_puerto_rico), "Puerto Rico", "24"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_islands), "Islands", "24"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_moldova), "Moldova", "24"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_bangladesh), "Bangladesh", "22"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_ghana), "Ghana", "22"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_georgia), "Georgia", "22"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_paraguay), "Paraguay", "21"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_trinidad_and_tobago), "Trinidad & Tobago", "16"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_angola), "Angola", "16"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_armenia), "Armenia", "15"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_jamaica), "Jamaica", "15"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_panama), "Panama", "13"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_us_virgin_islands), "American Virgin Islands", "13"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_cape_verde), "Cape Verde", "12"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_libya), "Libya", "10"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_aruba), "Aruba", "10"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_bahamas), "Bahamas", "9"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_ivory_coast), "Ivory Coast", "9"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_cambodia), "Cambodia", "9"));
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_myanmar), "Myanmar", "9"));
        // Last table entry; anything added to the table must go above the adapter creation below,
        // because the adapter is built from the list as it stands at that point.
        countryList.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_palestine), "Palestine", "9"));


        // The adapter receives the host activity, the filled list and the "HOME" tag;
        // getActivity() is non-null here because the fragment is attached during onCreateView.
        countryAdapter = new CountryAdapter2(getActivity(), countryList, "HOME");
        // HORIZONTAL with reverseLayout false lays the countries out in list order from the start
        // edge, so the first table entry ("India") is shown first.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
        // Fixed size tells RecyclerView that changes to the adapter's contents do not change the
        // RecyclerView's own size, which lets it skip a full relayout when items change.
        countriesRecyclerView.setHasFixedSize(true);
        countriesRecyclerView.setLayoutManager(linearLayoutManager);
        countriesRecyclerView.setAdapter(countryAdapter);

    }


    /**
     * Assigned in selectStationsNode from FirebaseDatabase.getInstance() and used only there to
     * build stationsReference.
     */
    FirebaseDatabase firebaseDatabase;
    /**
     * The node loadStations reads; it stays null until selectStationsNode runs, which is why
     * onCreateView calls that method before loadStations.
     */
    DatabaseReference stationsReference;
    /**
     * Starts as an empty list, but initLanguages replaces it with a new list before the adapter
     * ever reads it.
     */
    ArrayList languageList = new ArrayList<>();


    /**
     * Replaces languageList with a fixed table of Language entries, then hands off to
     * initLanguagesRecyclerview. It builds a new list on each call, so repeated calls do not add
     * duplicates.
     */
    private void initLanguages(View v) {
        languageList = new ArrayList<>();
        // Each Language pairs a display label with a second string; the labels mix native scripts
        // and English names, and the list keeps exactly this insertion order.
        languageList.add(new Language("English", "8003"));
        languageList.add(new Language("Deutsch", "3138"));
        languageList.add(new Language("中文", "2107"));
        languageList.add(new Language("Français", "1933"));
        languageList.add(new Language("Spanish", "3057"));
        languageList.add(new Language("Italiano", "1084"));
        languageList.add(new Language("Pусский", "902"));
        languageList.add(new Language("Polskie", "663"));
        languageList.add(new Language("Português", "524"));
        languageList.add(new Language("Español", "276"));
        languageList.add(new Language("Ελληνικά", "903"));
        languageList.add(new Language("Hungarian", "181"));
        languageList.add(new Language("عربى", "246"));
        languageList.add(new Language("français", "186"));
        languageList.add(new Language("Dutch", "431"));
        languageList.add(new Language("Română", "174"));
        languageList.add(new Language("czech", "143"));
        languageList.add(new Language("catalan", "120"));
        languageList.add(new Language("Türkçe", "143"));
        languageList.add(new Language("Српски", "237"));
        languageList.add(new Language("日本語", "89"));
        languageList.add(new Language("Finnish", "82"));
        languageList.add(new Language("Svenska", "114"));
        languageList.add(new Language("Slovak", "87"));
        languageList.add(new Language("Croatian", "137"));
        languageList.add(new Language("Norsk", "88"));
        languageList.add(new Language("हिन्दी", "90"));
        languageList.add(new Language("multilingual", "70"));
        languageList.add(new Language("български", "75"));
        languageList.add(new Language("українська", "110"));
        languageList.add(new Language("hebrew", "83"));
        languageList.add(new Language("Dansk", "64"));
        languageList.add(new Language("한국어", "71"));
        languageList.add(new Language("ภาษาไทย", "49"));
        languageList.add(new Language("Latv", "37"));
        languageList.add(new Language("lithuanian", "36"));
        languageList.add(new Language("Eesti keel", "21"));
        languageList.add(new Language("廣東話", "86"));
        languageList.add(new Language("greek,ελληνικά", "903"));
        languageList.add(new Language("íslensku", "20"));
        languageList.add(new Language("Tiếng Việt", "37"));
        languageList.add(new Language("فارسی", "28"));
        languageList.add(new Language("தமிழ்", "73"));
        languageList.add(new Language("Slovenščina", "58"));
        languageList.add(new Language("punjabi", "38"));
        languageList.add(new Language("Nederlands", "32"));
        languageList.add(new Language("Malayalam", "38"));
        // The catch-all "Others" entry is appended last, so it sits at the end of the list passed
        // to the adapter.
        languageList.add(new Language("Others", "4822"));


        // Must come after the table is filled, because initLanguagesRecyclerview builds its
        // adapter from languageList as it stands at this call.
        initLanguagesRecyclerview(v);
    }

    /**
     * Looks up the languages RecyclerView in the given root and attaches a LanguageAdapter over
     * languageList with the "HOME" tag. It depends on initLanguages having filled languageList
     * first.
     */
    private void initLanguagesRecyclerview(View view) {
        languagesRecyclerView = view.findViewById(ViewIds.rv_languages);
        languageAdapter = new LanguageAdapter(getActivity(), languageList, "HOME");
        // A LinearLayoutManager built from a Context alone is vertical and not reversed, so
        // languages run top to bottom in table order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        languagesRecyclerView.setHasFixedSize(true);
        languagesRecyclerView.setLayoutManager(linearLayoutManager);
        languagesRecyclerView.setAdapter(languageAdapter);
    }

    /**
     * Only delegates to the superclass; no setup depends on the attach step here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here as well would insert it twice.
        View view = inflater.inflate(LayoutIds.fragment_home, container, false);

        // Has to run before loadStations, which calls addListenerForSingleValueEvent on
        // stationsReference; without this call that field would still be null and loadStations
        // would fail.
        selectStationsNode();

        // The shimmer view and the banner container are both passed to TopOnAdsHelper.loadBanner
        // along with the host activity.
        ShimmerFrameLayout shimmerFrameLayout = view.findViewById(ViewIds.shimmer_banner);
        TopOnAdsHelper.loadBanner(getActivity(),view.findViewById(ViewIds.banner_container), shimmerFrameLayout);

        stationsButton = view.findViewById(ViewIds.ll_view_all_stations);
        // Each lambda forwards the clicked view, but the open methods ignore it and only start
        // their activity.
        stationsButton.setOnClickListener(view1 -> openAllStations(view1));

        countriesButton = view.findViewById(ViewIds.ll_view_all_countries);
        countriesButton.setOnClickListener(view1 -> openAllCountries(view1));

        languagesButton = view.findViewById(ViewIds.ll_view_all_languages);
        languagesButton.setOnClickListener(view1 -> openAllLanguages(view1));

        // Reset before loadStations because the Firebase callback appends to stationList and never
        // clears it.
        stationList = new ArrayList<>();
        // Returns immediately after registering the listener; the stations arrive later on the
        // callback, so the code below runs and the view is returned before any station is shown.
        loadStations(view);

        // Countries and languages are built synchronously from local tables, so they appear as
        // soon as the view is returned, unlike the stations.
        initCountries(view);
        initLanguages(view);

        return view;
    }

    /**
     * Registers a one-shot listener on stationsReference. When data arrives it converts the
     * snapshot to JSON, walks the "fm" array and builds one Station per element. After each
     * element it re-binds the stations RecyclerView in the given root view to a new adapter over
     * the growing list.
     */
    private void loadStations(View view) {
        // The anonymous ValueEventListener holds references to this fragment and to the passed
        // view for as long as stationsReference keeps it.
        stationsReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                // getValue() turns a node with named children into a Map; the cast assumes the
                // selected node has that shape, with "fm" as one of its children.
                Map<String, Object> map = (Map<String, Object>) snapshot.getValue();
                // The JSONObject(Map) constructor wraps nested values as well, so a child that
                // Firebase returned as a List becomes a JSONArray, which is what
                // getJSONArray("fm") below requires.
                JSONObject jsonRes = new JSONObject(map);
                try {
                    // Throws JSONException when "fm" is missing or is not an array; the catch
                    // below then swallows it and no station is added.
                    JSONArray jsonArray = jsonRes.getJSONArray("fm");

                    // Runs once per array element. Any missing key in an element throws out of the
                    // whole loop, so elements after it are never read.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject station = jsonArray.getJSONObject(i);
                        // getString coerces non-string values, so numeric fields such as votes or
                        // bitrate come back as their text form (a number 42 becomes "42"). It
                        // throws JSONException if the key is absent.
                        stationUuid = station.getString("stationuuid");
                        stationName = station.getString("name");
                        stationUrl = station.getString("url");
                        stationFavicon = station.getString("favicon");
                        stationTags = station.getString("tags");
                        stationCountryCode = station.getString("countrycode");
                        stationState = station.getString("state");
                        stationLanguage = station.getString("language");
                        stationVotes = station.getString("votes");
                        stationCodec = station.getString("codec");
                        stationBitrate = station.getString("bitrate");
                        stationHls = station.getString("hls");

                        // Built from the twelve scratch fields in the constructor's argument
                        // order; the setters below write the same values a second time, so the
                        // object keeps what was read from this element.
                        Station stationItem = new Station(stationUuid, stationName, stationUrl, stationFavicon, stationTags, stationCountryCode, stationState, stationLanguage, stationVotes, stationCodec, stationBitrate, stationHls);
                        stationItem.setStationUuid(stationUuid);
                        stationItem.setName(stationName);
                        stationItem.setTags(stationTags);
                        stationItem.setFavicon(stationFavicon);

                        // Appended before the adapter is rebuilt, so the adapter created on this
                        // pass already includes this station.
                        stationList.add(stationItem);


                        // This binding runs inside the loop, so after element i the RecyclerView
                        // shows i+1 stations. For example, if the element at index 2 lacks
                        // "codec", the list keeps the two stations bound after indices 0 and 1.
                        stationsRecyclerView = view.findViewById(ViewIds.rv_stations);
                        // The adapter is handed the full list plus the station just parsed, so
                        // after the loop it holds the last element as its single-item argument.
                        stationAdapter = new StationAdapter2(getActivity(), stationList, stationItem, "HOME");
                        // A fresh vertical LinearLayoutManager is created and set on every pass,
                        // replacing the previous one.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                        stationsRecyclerView.setHasFixedSize(true);
                        stationsRecyclerView.setLayoutManager(linearLayoutManager);
                        stationsRecyclerView.setAdapter(stationAdapter);


                    }

                } catch (JSONException e) {
                    // Only prints the trace; the RecyclerView keeps whatever adapter was bound
                    // before the failing element, or none if the first element or the "fm" lookup
                    // failed.
                    e.printStackTrace();
                }

            }

            // Left empty, so a cancelled read leaves the station list empty and shows nothing to
            // the user.
            @Override
            public void onCancelled(DatabaseError error) {

            }
        });


    }

    /**
     * Starts ViewAllStationActivity from this fragment's context with no extras; the clicked view
     * is not used.
     */
    private void openAllStations(View view) {
        Intent intent = new Intent(getContext(), ViewAllStationActivity.class);
        startActivity(intent);
    }

    /**
     * Starts ViewAllCountryActivity with no extras; the view parameter is unused.
     */
    private void openAllCountries(View view) {
        Intent intent = new Intent(getContext(), ViewAllCountryActivity.class);
        startActivity(intent);
    }

    /**
     * Starts ViewAllLanguagesActivity with no extras; the view parameter is unused.
     */
    private void openAllLanguages(View view) {
        Intent intent = new Intent(getContext(), ViewAllLanguagesActivity.class);
        startActivity(intent);
    }

    /**
     * Maps MainActivity.countryCode to a database node name and stores the reference in
     * stationsReference. Branches are tested top to bottom and the first match wins. Matching is
     * exact and case-sensitive ("de" does not match "DE"), and countryCode must be non-null, since
     * every test calls equals on it. getReference only builds a path; no data is read here.
     */
    public void selectStationsNode() {

        // Uses the default app's database instance; all node names below are resolved against it.
        firebaseDatabase = FirebaseDatabase.getInstance();

        // An empty code skips the whole table and takes the final else, which selects
        // "stations_in_local", the same node the "IN" branch picks.
        if (!MainActivity.countryCode.equals("")) {
            // First group of codes sharing the English default node; for example "ZM" or "PA" both
            // end at default_stations_en. Because the first match wins, adding a code here hides
            // any later branch for that same code.
            if (MainActivity.countryCode.equals("ZM") ||
                    MainActivity.countryCode.equals("YE") ||
                    MainActivity.countryCode.equals("WF") ||
                    MainActivity.countryCode.equals("VN") ||
                    MainActivity.countryCode.equals("VE") ||
                    MainActivity.countryCode.equals("VA") ||
                    MainActivity.countryCode.equals("VU") ||
                    MainActivity.countryCode.equals("UZ") ||
                    MainActivity.countryCode.equals("UY") ||
                    MainActivity.countryCode.equals("TC") ||
                    MainActivity.countryCode.equals("TM") ||
                    MainActivity.countryCode.equals("TO") ||
                    MainActivity.countryCode.equals("TG") ||
                    MainActivity.countryCode.equals("TJ") ||
                    MainActivity.countryCode.equals("SY") ||
                    MainActivity.countryCode.equals("SZ") ||
                    MainActivity.countryCode.equals("SS") ||
                    MainActivity.countryCode.equals("SO") ||
                    MainActivity.countryCode.equals("SI") ||
                    MainActivity.countryCode.equals("SK") ||
                    MainActivity.countryCode.equals("SG") ||
                    MainActivity.countryCode.equals("SL") ||
                    MainActivity.countryCode.equals("SC") ||
                    MainActivity.countryCode.equals("RS") ||
                    MainActivity.countryCode.equals("ST") ||
                    MainActivity.countryCode.equals("SM") ||
                    MainActivity.countryCode.equals("VC") ||
                    MainActivity.countryCode.equals("PM") ||
                    MainActivity.countryCode.equals("LC") ||
                    MainActivity.countryCode.equals("RO") ||
                    MainActivity.countryCode.equals("RE") ||
                    MainActivity.countryCode.equals("CG") ||
                    MainActivity.countryCode.equals("PR") ||
                    MainActivity.countryCode.equals("PL") ||
                    MainActivity.countryCode.equals("PG") ||
                    MainActivity.countryCode.equals("PA")
            ) {
                // Reached for any code in the group above, such as "RO" or "PL".
                stationsReference = firebaseDatabase.getReference("default_stations_en");
            }
            else if (
                    MainActivity.countryCode.equals("PS")
            ) {
                // "PS" alone maps to stations_ar, the same node the "AR" branch further down
                // selects.
                stationsReference = firebaseDatabase.getReference("stations_ar");
            }
            else if (
                    MainActivity.countryCode.equals("OM") ||
                    MainActivity.countryCode.equals("KP") ||
                    MainActivity.countryCode.equals("NF") ||
                    MainActivity.countryCode.equals("NC") ||
                    MainActivity.countryCode.equals("NA") ||
                    MainActivity.countryCode.equals("MS") ||
                    MainActivity.countryCode.equals("ME") ||
                    MainActivity.countryCode.equals("MN") ||
                    MainActivity.countryCode.equals("MC") ||
                    MainActivity.countryCode.equals("MD") ||
                    MainActivity.countryCode.equals("FM") ||
                    MainActivity.countryCode.equals("YT") ||
                    MainActivity.countryCode.equals("MU") ||
                    MainActivity.countryCode.equals("MR") ||
                    MainActivity.countryCode.equals("MQ") ||
                    MainActivity.countryCode.equals("MH") ||
                    MainActivity.countryCode.equals("MT") ||
                    MainActivity.countryCode.equals("ML") ||
                    MainActivity.countryCode.equals("MV") ||
                    MainActivity.countryCode.equals("MW") ||
                    MainActivity.countryCode.equals("MG") ||
                    MainActivity.countryCode.equals("MK") ||
                    MainActivity.countryCode.equals("MO") ||
                    MainActivity.countryCode.equals("LU") ||
                    MainActivity.countryCode.equals("LT") ||
                    MainActivity.countryCode.equals("LI")
            ) {
                // Another group of codes, from "OM" to "LI", that all share default_stations_en.
                stationsReference = firebaseDatabase.getReference("default_stations_en");
            }
            else if (
                    MainActivity.countryCode.equals("LY") ) {
                // Only the second assignment is kept, so "LY" ends with default_stations_en; the
                // first getReference call just builds a reference that is replaced at once.
                stationsReference = firebaseDatabase.getReference("stations_ch");
                stationsReference = firebaseDatabase.getReference("default_stations_en");
            }
            else if (
                    MainActivity.countryCode.equals("LR") ||
                    MainActivity.countryCode.equals("LS") ||
                    MainActivity.countryCode.equals("LB") ||
                    MainActivity.countryCode.equals("LV") ||
                    MainActivity.countryCode.equals("LA") ||
                    MainActivity.countryCode.equals("KG") ||
                    MainActivity.countryCode.equals("KW") ||
                    MainActivity.countryCode.equals("XK") ||
                    MainActivity.countryCode.equals("KI") ||
                    MainActivity.countryCode.equals("KE") ||
                    MainActivity.countryCode.equals("JE") ||
                    MainActivity.countryCode.equals("IM") ||
                    MainActivity.countryCode.equals("IQ") ||
                    MainActivity.countryCode.equals("IS") ||
                    MainActivity.countryCode.equals("HU") ||
                    MainActivity.countryCode.equals("HM") ||
                    MainActivity.countryCode.equals("HT") ||
                    MainActivity.countryCode.equals("GY") ||
                    MainActivity.countryCode.equals("GW") ||
                    MainActivity.countryCode.equals("GN") ||
                    MainActivity.countryCode.equals("GG") ||
                    MainActivity.countryCode.equals("GU") ||
                    MainActivity.countryCode.equals("GD") ||
                    MainActivity.countryCode.equals("GL") ||
                    MainActivity.countryCode.equals("GI") ||
                    MainActivity.countryCode.equals("GE") ||
                    MainActivity.countryCode.equals("GM") ||
                    MainActivity.countryCode.equals("GA") ||
                    MainActivity.countryCode.equals("TF") ||
                    MainActivity.countryCode.equals("PF") ||
                    MainActivity.countryCode.equals("GF") ||
                    MainActivity.countryCode.equals("FI") ||
                    MainActivity.countryCode.equals("ET") ||
                    MainActivity.countryCode.equals("EE") ||
                    MainActivity.countryCode.equals("GQ") ||
                    MainActivity.countryCode.equals("EC") ||
                    MainActivity.countryCode.equals("CD") ||
                    MainActivity.countryCode.equals("CZ") ||
                    MainActivity.countryCode.equals("CY") ||
                    MainActivity.countryCode.equals("CW") ||
                    MainActivity.countryCode.equals("CU") ||
                    MainActivity.countryCode.equals("HR") ||
                    MainActivity.countryCode.equals("CR") ||
                    MainActivity.countryCode.equals("CC") ||
                    MainActivity.countryCode.equals("CN") ||
                    MainActivity.countryCode.equals("CL") ||
                    MainActivity.countryCode.equals("CM") ||
                    MainActivity.countryCode.equals("KH") ||
                    MainActivity.countryCode.equals("BF") ||
                    MainActivity.countryCode.equals("BG") ||
                    MainActivity.countryCode.equals("BN") ||
                    MainActivity.countryCode.equals("IO") ||
                    MainActivity.countryCode.equals("BW") ||
                    MainActivity.countryCode.equals("BA") ||
                    MainActivity.countryCode.equals("BT") ||
                    MainActivity.countryCode.equals("BM") ||
                    MainActivity.countryCode.equals("BJ") ||
                    MainActivity.countryCode.equals("BZ") ||
                    MainActivity.countryCode.equals("BY") ||
                    MainActivity.countryCode.equals("BY") ||
                    MainActivity.countryCode.equals("BB")



            ) {
                // Largest shared group, from "LR" down to "BB"; each of these codes, for example
                // "CN" or "HU", selects default_stations_en.
                stationsReference = firebaseDatabase.getReference("default_stations_en");
            }
            else if (
                    MainActivity.countryCode.equals("BH")
            ) {
                // "BH" shares the stations_sa node with "SA" below.
                stationsReference = firebaseDatabase.getReference("stations_sa");
            }
            else if (
                    MainActivity.countryCode.equals("BS")
            ) {
                // "BS" is handled on its own but selects the same default_stations_en node as the
                // large groups.
                stationsReference = firebaseDatabase.getReference("default_stations_en");
            }
            else if (
                    MainActivity.countryCode.equals("AZ")
            ) {
                // "AZ" is sent to stations_nl, the same node "NL" selects further down.
                stationsReference = firebaseDatabase.getReference("stations_nl");
            }
            else if (
                    MainActivity.countryCode.equals("AW")
            ) {
                // "AW" uses default_stations_nl, a node separate from default_stations_en.
                stationsReference = firebaseDatabase.getReference("default_stations_nl");
            }
            else if (
                    MainActivity.countryCode.equals("AR")
            ) {
                // The first branch that tests "AR"; since the first match wins, this is the branch
                // that handles "AR".
                stationsReference = firebaseDatabase.getReference("stations_ar");
            }
            else if (
                    MainActivity.countryCode.equals("AM") ||
                    MainActivity.countryCode.equals("AG")
            ) {
                // Both "AM" and "AG" share the stations_it node, as do "AD" and "IT" below.
                stationsReference = firebaseDatabase.getReference("stations_it");
            }
            else if (
                    MainActivity.countryCode.equals("AQ")
            ) {
                // "AQ" reads stations_kr, the node "KR" also uses.
                stationsReference = firebaseDatabase.getReference("stations_kr");

            }
            else if (
                    MainActivity.countryCode.equals("AI") ||
                    MainActivity.countryCode.equals("VI")


            ) {
                // "AI" and "VI" both read stations_gb, the node "GB" uses.
                stationsReference = firebaseDatabase.getReference("stations_gb");
            }
            else if (
                    MainActivity.countryCode.equals("AS")
            ) {
                // "AS" shares stations_us with "US".
                stationsReference = firebaseDatabase.getReference("stations_us");
            }
            else if (
                    MainActivity.countryCode.equals("AD")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_it");
            }
            else if (
                    MainActivity.countryCode.equals("AF")
            ) {
                // From here on most branches map a single code to a node whose suffix is that code
                // in lower case, for example "AF" to stations_af; the exceptions are noted at
                // their branches.
                stationsReference = firebaseDatabase.getReference("stations_af");
            }
            else if (
                    MainActivity.countryCode.equals("GR")
            ) {
                // "GR" reads stations_ch, the node "CH" uses, rather than a node named after its
                // own code.
                stationsReference = firebaseDatabase.getReference("stations_ch");
            }
            else if (
                    MainActivity.countryCode.equals("AL") ||
                    MainActivity.countryCode.equals("AE")

            ) {
                // "AL" and "AE" both read stations_ae.
                stationsReference = firebaseDatabase.getReference("stations_ae");
            }
            else if (
                    MainActivity.countryCode.equals("AO")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_ao");

            }
            else if (
                    MainActivity.countryCode.equals("AR")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_ar");
            }
            else if (
                    MainActivity.countryCode.equals("AT")
            ) {
                // For single-code branches like this, a new country with its own node needs both a
                // new branch and the node in the database; without a branch the code falls to the
                // English default.
                stationsReference = firebaseDatabase.getReference("stations_at");
            }
            else if (
                    MainActivity.countryCode.equals("AU")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_au");
            }
            else if (
                    MainActivity.countryCode.equals("AX")
            ) {
                // "AX" is listed alone but selects default_stations_en.
                stationsReference = firebaseDatabase.getReference("default_stations_en");
            }
            else if (
                    MainActivity.countryCode.equals("BD")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_bd");
            }
            else if (
                    MainActivity.countryCode.equals("BE")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_be");
            }
            else if (
                    MainActivity.countryCode.equals("BO")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_bo");
            }
            else if (
                    MainActivity.countryCode.equals("BR")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_br");
            }
            else if (
                    MainActivity.countryCode.equals("CA")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_ca");
            }
            else if (
                    MainActivity.countryCode.equals("CH")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_ch");
            }
            else if (
                    MainActivity.countryCode.equals("CI")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_ci");
            }
            else if (
                    MainActivity.countryCode.equals("CO")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_co");
            }
            else if (
                    MainActivity.countryCode.equals("CV")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_cv");
            }
            else if (
                    MainActivity.countryCode.equals("DE")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_de");
            }
            else if (
                    MainActivity.countryCode.equals("DK")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_dk");
            }
            else if (
                    MainActivity.countryCode.equals("DO")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_do");
            }
            else if (
                    MainActivity.countryCode.equals("DZ")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_dz");
            }
            else if (
                    MainActivity.countryCode.equals("EG")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_eg");
            }
            else if (
                    MainActivity.countryCode.equals("ES")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_es");
            }
            else if (
                    MainActivity.countryCode.equals("FR")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_fr");
            }
            else if (
                    MainActivity.countryCode.equals("GB")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_gb");
            }
            else if (
                    MainActivity.countryCode.equals("GH")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_gh");
            }
            else if (
                    MainActivity.countryCode.equals("GP")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_gp");
            }
            else if (
                    MainActivity.countryCode.equals("GT")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_gt");
            }
            else if (
                    MainActivity.countryCode.equals("HK")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_hk");
            }
            else if (
                    MainActivity.countryCode.equals("HN")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_hn");
            }
            else if (
                    MainActivity.countryCode.equals("ID")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_id");
            }
            else if (
                    MainActivity.countryCode.equals("IE")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_ie");
            }
            else if (
                    MainActivity.countryCode.equals("IL")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_il");
            }
            else if (
                    MainActivity.countryCode.equals("IN")
            ) {
                // "IN" selects stations_in_local, a suffix that differs from the plain two-letter
                // pattern and is shared with the empty-code case at the end.
                stationsReference = firebaseDatabase.getReference("stations_in_local");
            }
            else if (
                    MainActivity.countryCode.equals("IR")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_ir");
            }
            else if (
                    MainActivity.countryCode.equals("IT")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_it");
            }
            else if (
                    MainActivity.countryCode.equals("JM")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_jm");
            }
            else if (
                    MainActivity.countryCode.equals("JO")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_jo");
            }
            else if (
                    MainActivity.countryCode.equals("JP")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_jp");
            }
            else if (
                    MainActivity.countryCode.equals("KR")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_kr");
            }
            else if (
                    MainActivity.countryCode.equals("KZ")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_kz");
            }
            else if (
                    MainActivity.countryCode.equals("LK")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_lk");
            }
            else if (
                    MainActivity.countryCode.equals("MA")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_ma");
            }
            else if (
                    MainActivity.countryCode.equals("MM")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_mm");
            }
            else if (
                    MainActivity.countryCode.equals("MX")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_mx");
            }
            else if (
                    MainActivity.countryCode.equals("MY")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_my");
            }
            else if (
                    MainActivity.countryCode.equals("MZ")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_mz");
            }
            else if (
                    MainActivity.countryCode.equals("NG")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_ng");
            }
            else if (
                    MainActivity.countryCode.equals("NI")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_ni");
            }
            else if (
                    MainActivity.countryCode.equals("NL")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_nl");
            }
            else if (
                    MainActivity.countryCode.equals("NO")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_no");
            }
            else if (
                    MainActivity.countryCode.equals("NP")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_np");
            }
            else if (
                    MainActivity.countryCode.equals("NZ")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_nz");
            }
            else if (
                    MainActivity.countryCode.equals("PE")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_pe");
            }
            else if (
                    MainActivity.countryCode.equals("PH")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_ph");
            }
            else if (
                    MainActivity.countryCode.equals("PK")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_pk");
            }
            else if (
                    MainActivity.countryCode.equals("PT")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_pt");
            }
            else if (
                    MainActivity.countryCode.equals("PY")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_py");
            }
            else if (
                    MainActivity.countryCode.equals("QA")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_qa");
            }
            else if (
                    MainActivity.countryCode.equals("RU")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_ru");
            }
            else if (
                    MainActivity.countryCode.equals("RW")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_rw");
            }
            else if (
                    MainActivity.countryCode.equals("SA")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_sa");
            }
            else if (
                    MainActivity.countryCode.equals("SD")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_sd");
            }
            else if (
                    MainActivity.countryCode.equals("SE")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_se");
            }
            else if (
                    MainActivity.countryCode.equals("SN")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_sn");
            }
            else if (
                    MainActivity.countryCode.equals("SR")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_sr");
            }
            else if (
                    MainActivity.countryCode.equals("SV")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_sv");
            }
            else if (
                    MainActivity.countryCode.equals("TH")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_th");
            }
            else if (
                    MainActivity.countryCode.equals("TN")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_tn");
            }
            else if (
                    MainActivity.countryCode.equals("UA")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_ua");
            }
            else if (
                    MainActivity.countryCode.equals("UG")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_ug");
            }
            else if (
                    MainActivity.countryCode.equals("US")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_us");
            }
            else if (
                    MainActivity.countryCode.equals("ZA")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_za");
            }
            else if (
                    MainActivity.countryCode.equals("ZW")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_zw");
            }
            else if (
                    MainActivity.countryCode.equals("UM")
            ) {
                // "UM" reads stations_be, the node "BE" uses.
                stationsReference = firebaseDatabase.getReference("stations_be");
            }
            else if (
                    MainActivity.countryCode.equals("TV") ||
                    MainActivity.countryCode.equals("SB")
            ) {
                // "TV" and "SB" share default_stations_en.
                stationsReference = firebaseDatabase.getReference("default_stations_en");
            }
            else if (
                    MainActivity.countryCode.equals("TW")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_tw");
            }
            else if (
                    MainActivity.countryCode.equals("TZ")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_tz");
            }
            else if (
                    MainActivity.countryCode.equals("TK")
            ) {
                // As with "LY", only the last assignment survives, so "TK" ends with
                // default_stations_en.
                stationsReference = firebaseDatabase.getReference("stations_ch");
                stationsReference = firebaseDatabase.getReference("default_stations_en");
            }
            else if (
                    MainActivity.countryCode.equals("TT")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_tt");
            }
            else if (
                    MainActivity.countryCode.equals("TR")
            ) {
                stationsReference = firebaseDatabase.getReference("stations_tr");
            }
            else if (
                    MainActivity.countryCode.equals("SX") ||
                    MainActivity.countryCode.equals("NR")
            ) {
                // "SX" and "NR" also keep only the second reference, default_stations_en.
                stationsReference = firebaseDatabase.getReference("stations_ch");
                stationsReference = firebaseDatabase.getReference("default_stations_en");
            }
            else if (
                    MainActivity.countryCode.equals("NE") ||
                    MainActivity.countryCode.equals("NU") ||
                    MainActivity.countryCode.equals("MP") ||
                    MainActivity.countryCode.equals("PW") ) {
                // Four codes, "NE", "NU", "MP" and "PW", share default_stations_en.
                stationsReference = firebaseDatabase.getReference("default_stations_en");
            }
            else if (
                    MainActivity.countryCode.equals("PN")
            ) {
                // "PN" likewise keeps only the second reference, default_stations_en.
                stationsReference = firebaseDatabase.getReference("stations_ch");
                stationsReference = firebaseDatabase.getReference("default_stations_en");
            }
            else if (
                    MainActivity.countryCode.equals("BL") ||
                    MainActivity.countryCode.equals("SH") ||
                    MainActivity.countryCode.equals("MF") ||
                    MainActivity.countryCode.equals("WS") ||
                    MainActivity.countryCode.equals("VG") ||
                    MainActivity.countryCode.equals("KY") ||
                    MainActivity.countryCode.equals("TD") ||
                    MainActivity.countryCode.equals("CX") ||
                    MainActivity.countryCode.equals("KN") ||
                    MainActivity.countryCode.equals("CK") ||
                    MainActivity.countryCode.equals("DJ") ||
                    MainActivity.countryCode.equals("DM") ||
                    MainActivity.countryCode.equals("TL") ||
                    MainActivity.countryCode.equals("ER") ||
                    MainActivity.countryCode.equals("FK") ||
                    MainActivity.countryCode.equals("FO")
            ) {
                // Last shared group, from "BL" to "FO", all selecting default_stations_en.
                stationsReference = firebaseDatabase.getReference("default_stations_en");
            }
            else if (
                    MainActivity.countryCode.equals("FJ")
            ) {
                // "FJ" reads stations_ch, with no second assignment afterwards.
                stationsReference = firebaseDatabase.getReference("stations_ch");
            }
            else if (
                    MainActivity.countryCode.equals("BI") ||
                    MainActivity.countryCode.equals("CF")
            ) {
                // "BI" and "CF" both read stations_fr, the node "FR" uses; this is the final
                // explicit branch before the fallback.
                stationsReference = firebaseDatabase.getReference("stations_fr");
            }

            else {
                // any other country code falls back to the English default list
                stationsReference = firebaseDatabase.getReference("default_stations_en");
            }

        }
        else {
            // Taken only when countryCode is the empty string; it selects the same node as "IN",
            // so an unset code and "IN" load the same stations.
            stationsReference = firebaseDatabase.getReference("stations_in_local");
        }
    }

}
