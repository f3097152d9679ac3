/*
 * Shows a searchable, sortable list of languages above a list of recently used ones, with a banner
 * ad loaded when the screen opens. onCreate reads the recent list from shared preferences, wires
 * the back, search and sort controls, then builds the fixed language list and hands it to
 * LanguageAdapter. Typing in the search box and choosing a sort option both end in
 * filterLanguages, which pushes the matching subset of allLanguages to the adapter. Sorting
 * reorders allLanguages in place, so later searches keep that order until another sort option is
 * chosen.
 */
package com.lorredor.liveradio.activity;

import app.ads.DialogTheme;
import app.ads.LayoutIds;
import app.ads.TopOnAdsHelper;
import app.ads.ViewIds;
import model.Language;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorredor.liveradio.adapter.ChipAdapter;
import com.lorredor.liveradio.adapter.LanguageAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;

public class ViewAllLanguagesActivity extends AppCompatActivity {

    ImageView backButton;
    TextView recentLanguagesTitle;

    RecyclerView recentRecyclerView;
    public RecyclerView allLanguagesRecyclerView;

    AutoCompleteTextView searchInput;

    ChipAdapter recentAdapter;
    LanguageAdapter allLanguagesAdapter;

    /**
     * Master list that filtering and sorting both read; this initial list is replaced in onCreate
     * by the filled one, and sorting then mutates that instance in place.
     */
    ArrayList<Language> allLanguages = new ArrayList<Language>();
    /**
     * Recent languages as read in onCreate, newest first; only its size is used in this class, to
     * decide whether the recent title is shown.
     */
    ArrayList recentLanguages;

    ImageView sortButton;
    /**
     * These dialog fields are reassigned on every showSortDialog call, so they refer to the views
     * of the most recently opened dialog.
     */
    Dialog sortDialog;
    RadioGroup sortGroup;
    RadioButton sortNameAscButton, sortNameDescButton;

    /**
     * Keeps each language whose lowercased name contains the lowercased text, in the current order
     * of allLanguages. An empty text matches every name, so clearing the box restores the full
     * list. Example: "fr" keeps both "Français" and "français", since each lowercases to
     * "français". Needs allLanguagesAdapter to be assigned, which onCreate does only after
     * registering the search watcher.
     */
    private void filterLanguages(String text) {
        // Create new ArrayList to hold filtered languages
        ArrayList filteredLanguages = new ArrayList<Language>();

        // Loop through all languages
        for (Language language : allLanguages) {
            // If the language name contains the filter text, add it to the filtered list
            if (language.getName().toLowerCase().contains(text.toLowerCase())) {
                filteredLanguages.add(language);
            }
        }

        // On no match only a toast appears and the adapter is left alone, so the screen keeps
        // showing the last non-empty result rather than an empty list.
        if (filteredLanguages.isEmpty()) {
            // Handle case where no results found
            Toast.makeText(this, "No Data Found..", Toast.LENGTH_SHORT).show();
        }else {
            // Update the adapter with the filtered language list
            allLanguagesAdapter.updateLanguages(filteredLanguages);
        }
    }

    /**
     * Reads the JSON list stored under "recent_language" in the "shared preferences" file. Gson
     * yields null when no entry exists, and that becomes an empty list. Every call parses afresh
     * and returns a new list instance.
     */
    private ArrayList getRecentLanguages() {
        SharedPreferences sharedPreferences = getSharedPreferences("shared preferences",MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPreferences.getString("recent_language",null);
        Type type = new TypeToken<ArrayList<Language>>() {}.getType();
        ArrayList languages = gson.fromJson(json,type);

        if (languages == null) {
            languages = new ArrayList<Language>();

        }else {
            // Reverse the ArrayList
            Collections.reverse(languages);
        }
        return languages;
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Case-insensitive order by name; because Collections.sort is stable, names that are equal
     * ignoring case, such as "Français" and "français", keep their existing relative order.
     */
    private static int compareByNameAsc(Language u1, Language u2) {
        return u1.getName().compareToIgnoreCase(u2.getName());
    }

    /**
     * Same comparison with the arguments swapped, which yields Z-to-A order.
     */
    private static int compareByNameDesc(Language u1, Language u2) {
        return u2.getName().compareToIgnoreCase(u1.getName());
    }

    /**
     * Runs on every check change in the dialog's group. The checked button's label picks the
     * order: exactly "Station Name(A-Z)", ignoring case, sorts ascending, and any other label
     * sorts descending. The current search text is then reapplied; with an empty box every
     * language matches, so the whole sorted list reaches the adapter.
     */
    private void sortLanguages(LinearLayout sortView, RadioGroup radioGroup, int checkId) {
        RadioButton selectedButton = sortView.findViewById(checkId);
        String selectedText = selectedButton.getText().toString();
        // Sort the language list based on the selected sort order
        if (selectedText.equalsIgnoreCase("Station Name(A-Z)")) {
            // Sort by name (ascending)
            Collections.sort(allLanguages, (u1, u2) -> compareByNameAsc(u1, u2));
        } else {
            // Sort by name (descending)
            Collections.sort(allLanguages, (u1, u2) -> compareByNameDesc(u1, u2));
        }
        // Show the sorted data, filtered by the text in the search box
        filterLanguages(searchInput.getText().toString());
    }

    private void dismissSortDialog(View view) {
        sortDialog.dismiss();
    }

    /**
     * Each call builds and inflates a new dialog, so the radio group opens in whatever state the
     * layout declares, not with the previous choice checked.
     */
    private void showSortDialog(View view) {
        sortDialog = new Dialog(this, DialogTheme.bottomDialog);
        LinearLayout sortView = (LinearLayout) LayoutInflater.from(this).inflate(LayoutIds.sortDialog, null);
        sortGroup = sortView.findViewById(ViewIds.sortGroup);
        sortNameAscButton = sortView.findViewById(ViewIds.sortAscButton);
        sortNameDescButton = sortView.findViewById(ViewIds.sortDescButton);

        // No confirm step: checking a button re-sorts and refreshes the list at once while the
        // dialog stays open.
        sortGroup.setOnCheckedChangeListener((radioGroup, checkId) -> {
            sortLanguages(sortView, radioGroup, checkId);
        });

        View closeSort = sortView.findViewById(ViewIds.closeButton);
        closeSort.setOnClickListener(view1 -> {
            dismissSortDialog(view1);
        });

        // Set the custom view of the dialog
        sortDialog.setContentView(sortView);
        // Show the dialog at the bottom, as wide as the screen
        Window window = sortDialog.getWindow();
        // Bottom gravity with zero x and y offsets pins the sheet to the bottom edge of the
        // screen.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;
        layoutParams.y = 0;
        // Width is set to the full display width in pixels, replacing the width the dialog theme
        // would otherwise give the window.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        // Measuring without constraints makes the view report its natural height, which then fixes
        // the window height to fit the content exactly.
        sortView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        layoutParams.height = sortView.getMeasuredHeight();
        layoutParams.alpha = 1.0f; // Set the opacity of the dialog
        window.setAttributes(layoutParams);
        // Show the dialog
        sortDialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.viewAllLanguages);

        ShimmerFrameLayout shimmerFrameLayout = findViewById(ViewIds.bannerShimmer);

        FrameLayout mBannerContainer = findViewById(ViewIds.bannerContainer);

        // The banner loads into its container with the shimmer view passed alongside, before the
        // lists and controls are set up.
        TopOnAdsHelper.loadBanner(ViewAllLanguagesActivity.this, mBannerContainer, shimmerFrameLayout);

        // This copy of the recent list only drives the title's visibility; the adapter below gets
        // a separate list from a second read of preferences.
        recentLanguages = new ArrayList<Language>();
        recentLanguages.clear();
        recentLanguages.addAll(getRecentLanguages());

        backButton = findViewById(ViewIds.backButton);
        backButton.setOnClickListener(view -> {
            onBackClick(view);
        });
        recentLanguagesTitle = findViewById(ViewIds.recentTitle);
        // The title is made visible only when at least one recent language exists; otherwise it
        // keeps the visibility declared in the layout.
        if (recentLanguages.size() > 0) {
            recentLanguagesTitle.setVisibility(View.VISIBLE);
        }

        // recyclerviews
        allLanguagesRecyclerView = findViewById(ViewIds.allLanguagesList);
        recentRecyclerView = findViewById(ViewIds.recentLanguagesList);

        // adapters
        recentAdapter = new ChipAdapter(ViewAllLanguagesActivity.this, getRecentLanguages());

        // layout managers
        LinearLayoutManager recentLayoutManager = new LinearLayoutManager(ViewAllLanguagesActivity.this, LinearLayoutManager.VERTICAL, false);

        // setting up layout managers
        recentRecyclerView.setHasFixedSize(true);
        recentRecyclerView.setLayoutManager(recentLayoutManager);


        // setting up adapters
        recentRecyclerView.setAdapter(recentAdapter);

        searchInput = findViewById(ViewIds.searchInput);
        // Each keystroke refilters the full list; the watcher depends on allLanguagesAdapter,
        // which is assigned further down in this method.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filter the language list by the typed text
                filterLanguages(String.valueOf(s));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Do nothing
            }
        });

        // Replaces the field's initial list; this instance is the one the adapter, sorting and
        // filtering all work on.
        allLanguages = new ArrayList<Language>();

        allLanguages.add(new Language("English","8003"));
        allLanguages.add(new Language("Deutsch","3138"));
        allLanguages.add(new Language("中文","2107"));
        allLanguages.add(new Language("Français","1933"));
        allLanguages.add(new Language("Spanish","3057"));
        allLanguages.add(new Language("Italiano","1084"));
        allLanguages.add(new Language("P\u0443\u0441\u0441\u043a\u0438\u0439","902"));
        allLanguages.add(new Language("Polskie","663"));
        allLanguages.add(new Language("Português","524"));
        allLanguages.add(new Language("Español","276"));
        allLanguages.add(new Language("Ελληνικά","903"));
        allLanguages.add(new Language("Hungarian","181"));
        allLanguages.add(new Language("عربى","246"));
        allLanguages.add(new Language("français","186"));
        allLanguages.add(new Language("Dutch","431"));
        allLanguages.add(new Language("Română","174"));
        allLanguages.add(new Language("czech","143"));
        allLanguages.add(new Language("catalan","120"));
        allLanguages.add(new Language("Türkçe","143"));
        allLanguages.add(new Language("Српски","237"));
        allLanguages.add(new Language("日本語","89"));
        allLanguages.add(new Language("Finnish","82"));
        allLanguages.add(new Language("Svenska","114"));
        allLanguages.add(new Language("Slovak","87"));
        allLanguages.add(new Language("Croatian","137"));
        allLanguages.add(new Language("Norsk","88"));
        allLanguages.add(new Language("हिन्दी","90"));
        allLanguages.add(new Language("multilingual","70"));
        allLanguages.add(new Language("български","75"));
        allLanguages.add(new Language("українська","110"));
        allLanguages.add(new Language("hebrew","83"));
        allLanguages.add(new Language("Dansk","64"));
        allLanguages.add(new Language("한국어","71"));
        allLanguages.add(new Language("ภาษาไทย","49"));
        allLanguages.add(new Language("Latv","37"));
        allLanguages.add(new Language("lithuanian","36"));
        allLanguages.add(new Language("Eesti keel","21"));
        allLanguages.add(new Language("廣東話","86"));
        allLanguages.add(new Language("greek,ελληνικά","903"));
        allLanguages.add(new Language("íslensku","20"));
        allLanguages.add(new Language("Tiếng Việt","37"));
        allLanguages.add(new Language("فارسی","28"));
        allLanguages.add(new Language("தமிழ்","73"));
        allLanguages.add(new Language("Slovenščina","58"));
        allLanguages.add(new Language("punjabi","38"));
        allLanguages.add(new Language("Nederlands","32"));
        allLanguages.add(new Language("Malayalam","38"));
        allLanguages.add(new Language("Others","4822"));

        // The adapter receives allLanguages itself; the first search or sort then replaces what it
        // shows with a new filtered list.
        allLanguagesAdapter = new LanguageAdapter(ViewAllLanguagesActivity.this, allLanguages,"OTHER");

        //setting up layout managers
        LinearLayoutManager allLanguagesLayoutManager = new LinearLayoutManager(ViewAllLanguagesActivity.this);

        allLanguagesRecyclerView.setHasFixedSize(true);
        allLanguagesRecyclerView.setLayoutManager(allLanguagesLayoutManager);

        // setting up adapters
        allLanguagesRecyclerView.setAdapter(allLanguagesAdapter);
        sortButton = findViewById(ViewIds.sortButton);
        // The sort button opens a new bottom dialog each time it is tapped.
        sortButton.setOnClickListener(view -> {
            showSortDialog(view);
        });

    }
}
