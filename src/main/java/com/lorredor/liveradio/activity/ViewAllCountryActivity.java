/*
 * Shows a scrollable list of countries, each with a flag and a name, which the user can narrow
 * with a search box and reorder from a dialog pinned to the bottom of the screen. onCreate builds
 * a fixed in-memory list and hands it to a CountryAdapter inside a vertical RecyclerView. It also
 * starts a banner ad load and wires the back, search and filter buttons. Each change in the search
 * box runs filterCountries, which builds a fresh sublist from the master list and pushes it to the
 * adapter. Choosing a sort option reorders the master list in place and then re-runs the filter
 * with the current search text, so the visible list reflects both the chosen order and the query.
 */
package com.lorredor.liveradio.activity;

import app.ads.DialogTheme;
import app.ads.DrawableRes;
import app.ads.LayoutIds;
import app.ads.TopOnAdsHelper;
import app.ads.ViewIds;

import com.lorredor.liveradio.adapter.CountryAdapter;

import model.CountryItem;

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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.Collections;

/**
 * onCreate rebuilds the country list from scratch, so every new instance of this screen starts in
 * insertion order with no search applied.
 */
public class ViewAllCountryActivity extends AppCompatActivity {
    ImageView backButton;

    RecyclerView recyclerView;
    /**
     * Master list of every country. After onCreate it is never replaced, only reordered by
     * onSortChanged. Search results are always separate lists built from it.
     */
    ArrayList<CountryItem> countries;
    /**
     * Created once in onCreate. Later updates go through updateCountries rather than a new
     * adapter.
     */
    CountryAdapter adapter;
    AutoCompleteTextView searchInput;
    ImageView filterButton;
    /**
     * Holds the dialog from the most recent showFilterDialog call. A new dialog is stored on every
     * tap of the filter button, and dismissFilterDialog closes whichever one is stored here.
     */
    Dialog filterDialog;

    /**
     * These three fields are looked up again from a freshly inflated layout each time the dialog
     * opens, so they always point at the current dialog's views.
     */
    RadioGroup sortGroup;
    RadioButton sortAzRadio;
    RadioButton sortZaRadio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any of the findViewById calls below; otherwise those
        // lookups return null.
        setContentView(LayoutIds.activityViewAllCountry);

        ShimmerFrameLayout shimmerLayout = findViewById(ViewIds.shimmerContainer);
        // The helper receives the activity, the container for the ad and the shimmer placeholder
        // view. What it does with the placeholder is left to the helper.
        TopOnAdsHelper.loadBanner(
                this,
                findViewById(ViewIds.adContainer),
                shimmerLayout
        );
        backButton = findViewById(ViewIds.backButton);
        // Routes the toolbar back button through onBackClicked, so the button and the system back
        // key share one path.
        backButton.setOnClickListener(this::onBackClicked);
        searchInput = findViewById(ViewIds.searchInput);
        // TextWatcher requires all three callbacks. Only onTextChanged does any work, and the
        // other two are left empty.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the whole current text, not just the inserted part, so every edit filters
                // the full master list again. For example, typing "n" after "i" filters by "in",
                // not by "n".
                filterCountries(String.valueOf(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        recyclerView = findViewById(ViewIds.recyclerView);
        //All countries, used as the source for filtering and sorting
        countries = new ArrayList<>();
        // Each entry holds a flag drawable, a display name used for both search and sorting, and a
        // third string passed to the adapter unchanged. Until a sort is chosen, this insertion
        // order is the order on screen.
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_india), "India", "252"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_usa), "USA", "5029"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_china), "China", "2172"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_germany), "Germany", "3682"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_france), "France", "1873"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_russia), "Russia", "1459"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_mexico), "Mexico", "1429"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_italy), "Italia", "1202"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_greece), "Greece", "1161"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_united_kingdom), "United Kingdom", "987"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_canada), "Canada", "866"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_poland), "Poland", "771"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_brazil), "Brasil", "761"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_spain), "Spain", "690"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_netherlands), "Netherlands", "535"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_argentina), "Argentina", "471"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_switzerland), "Switzerland", "416"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_australia), "Australia", "352"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_turkey), "Turkey", "349"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_serbia), "Serbia", "270"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_belgium), "Belgien", "262"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_peru), "Peru", "245"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_romania), "Romania", "242"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_hungary), "Hungary", "237"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_chile), "Chile", "227"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_croatia), "Croatia", "218"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_australia), "Austria", "214"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_new_zealand), "New Zeland", "204"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_portugal), "Portugal", "200"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_czech), "Czech", "195"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_ukraine), "Ukraine", "162"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_indonesia), "Indonesia", "160"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_colombia), "Colombia", "153"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_sweden), "Sweden", "144"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_philippines), "Philippines", "136"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_afghanistan), "Afghanistan", "134"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_ireland), "Ireland", "131"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_kenya), "Kenya", "119"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_slovakia), "Slovakia", "114"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_norway), "Norway", "114"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_finland), "Suomi", "109"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_israel), "Israel", "107"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_ecuador), "Ecuador", "104"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_morocco), "Morocco", "101"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_pakistan), "Pakistan", "96"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_south_africa), "South Africa", "84"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_denmark), "Danmark", "84"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_slovenia), "Slovenia", "76"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_taiwan), "Taiwan", "72"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_south_korea), "South Korea", "70"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_japan), "Japan", "65"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_lithuania), "Lithuania", "62"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_thailand), "Thailand", "57"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_uruguay), "Uruguay", "53"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_tunisia), "Tunisia", "52"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_latvia), "Latvia", "51"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_dominican_republic), "Dominican Republic", "51"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_bosnia_and_herzegovina), "Bosnia And Herzegovina", "50"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_belgium), "Belarus", "48"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_bolivia), "Bolivia", "46"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_syria), "Syria", "40"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_saudi_arabia), "Suadi Arabia", "40"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_estonia), "Estonia", "39"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_lebanon), "Lebanon", "37"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_malaysia), "Malaysia", "37"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_algeria), "Algeria", "37"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_kazakhstan), "Kazakhstan", "35"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_vietnam), "Vietnam", "35"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_albania), "Albania", "35"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_singapore), "Singapor", "34"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_costa_rica), "Costa Rica", "33"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_egypt), "Egypt", "31"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_guatemala), "Guatemala", "30"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_cyprus), "Cyprus", "30"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_luxembourg), "Luxembourg", "29"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_nigeria), "Nigeria", "29"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_honduras), "Honduras", "29"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_sri_lanka), "Sri Lanka", "28"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_el_salvador), "El Salvador", "27"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_iran), "Iran", "26"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_venezuela), "Venezuela", "25"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_malta), "Malta", "25"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_puerto_rico), "Puerto Rico", "24"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_islands), "Islands", "24"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_moldova), "Moldova", "24"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_bangladesh), "Bangladesh", "22"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_ghana), "Ghana", "22"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_georgia), "Georgia", "22"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_paraguay), "Paraguay", "21"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_trinidad_and_tobago), "Trinidad & Tobago", "16"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_angola), "Angola", "16"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_armenia), "Armenia", "15"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_jamaica), "Jamaica", "15"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_panama), "Panama", "13"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_us_virgin_islands), "American Virgin Islands", "13"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_cape_verde), "Cape Verde", "12"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_libya), "Libya", "10"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_aruba), "Aruba", "10"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_bahamas), "Bahamas", "9"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_ivory_coast), "Ivory Coast", "9"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_cambodia), "Cambodia", "9"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_myanmar), "Myanmar", "9"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flag_palestine), "Palestine", "9"));

        // The adapter starts with the master list itself. The "OTHER" argument is passed through
        // as given.
        adapter = new CountryAdapter(this, countries, "OTHER");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ViewAllCountryActivity.this,
                LinearLayoutManager.VERTICAL, false);
        // Tells the RecyclerView that changes to the adapter's content do not change its own size,
        // so it can skip re-measuring itself when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The layout manager is set before the adapter so that items have a layout as soon as they
        // are bound.
        recyclerView.setAdapter(adapter);
        filterButton = findViewById(ViewIds.filterButton);
        // Each tap builds a new dialog; see showFilterDialog.
        filterButton.setOnClickListener(this::showFilterDialog);

    }

    /**
     * Keeps every country whose name contains the text, ignoring case, in the current master-list
     * order. An empty string is contained in every name, so clearing the box shows the full list
     * again. For example, "ia" keeps India, Russia, Italia, Australia and others, while "qq"
     * matches nothing.
     */
    private void filterCountries(String text) {
        ArrayList<CountryItem> filteredCountries = new ArrayList<>();
        for (CountryItem c :
                countries) {
            // Both sides are lowercased with the device's default locale before matching, so
            // "IND", "Ind" and "ind" all match India.
            if (c.getName().toLowerCase().contains(text.toLowerCase())) {
                filteredCountries.add(c);
            }
        }
        //Keep the current list when nothing matches
        if (filteredCountries.isEmpty()) {
            // The adapter is not touched here, so the previous results stay on screen. For
            // example, "india" shows India; typing "z" after it matches nothing, so the toast
            // appears and India stays listed.
            Toast.makeText(this, "No Data Found..", Toast.LENGTH_SHORT).show();
        } else {
            // Always passes a newly built list, so after the first search the adapter never
            // receives the master list object again.
            adapter.updateCountries(filteredCountries);
        }
    }

    private void onBackClicked(View v) {
        // Sends the toolbar button through the same method as the system back key.
        onBackPressed();
    }

    private void showFilterDialog(View view) {

        // Builds a new dialog on every call with the bottom-sheet theme. The previous instance in
        // filterDialog is simply replaced.
        filterDialog = new Dialog(this, DialogTheme.bottomDialog);
        // The layout is inflated without a parent. The window's size is then set by hand below,
        // not taken from the layout.
        LinearLayout filterOptions = (LinearLayout) LayoutInflater.from(this).inflate(LayoutIds.sortDialog, null);

        sortGroup = filterOptions.findViewById(ViewIds.sortGroup);
        sortAzRadio = filterOptions.findViewById(ViewIds.sortAscButton);
        sortZaRadio = filterOptions.findViewById(ViewIds.sortDescButton);
        // RadioGroup calls this listener only when the checked button changes. Tapping the option
        // that is already checked therefore triggers no sort.
        sortGroup.setOnCheckedChangeListener((group, checkedId) -> onSortChanged(filterOptions, group, checkedId));
        // Close when clicking the (X) button
        View closeButton = filterOptions.findViewById(ViewIds.closeButton);
        // filterDialog was assigned above in this call, so this button closes the dialog being
        // built here.
        closeButton.setOnClickListener(v -> dismissFilterDialog(v));

        filterDialog.setContentView(filterOptions);

        // Show it at the bottom of the screen
        Window window = filterDialog.getWindow();
        // Bottom gravity together with zero x and y offsets places the window flush against the
        // bottom edge of the screen.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;
        layoutParams.y = 0;

        // Full screen width
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The width comes from the display metrics in raw pixels, so the dialog spans the full
        // display width.
        layoutParams.width = screenWidth;

        // Auto height
        filterOptions.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Measuring with UNSPECIFIED lets the layout report the height its content needs. If the
        // options need 600 px, the window is made exactly 600 px tall.
        int dialogHeight = filterOptions.getMeasuredHeight();
        layoutParams.height = dialogHeight;

        // An alpha of 1 keeps the dialog window fully opaque.
        layoutParams.alpha = 1;
        // The edited attributes take effect only once they are passed back to the window, so this
        // call has to come after every field change above.
        window.setAttributes(layoutParams);


        // Show it
        filterDialog.show();

    }

    /**
     * Compares names character by character, ignoring case. For example, "Belgien" sorts before
     * "Brasil" because 'e' comes before 'r'.
     */
    private static int compareByNameAsc(CountryItem o1, CountryItem o2) {
        return o1.getName().compareToIgnoreCase(o2.getName());
    }

    /**
     * Swapping the arguments reverses the ascending order. For example, "Suomi" comes before
     * "Spain" because 'u' is after 'p'.
     */
    private static int compareByNameDesc(CountryItem o1, CountryItem o2) {
        return o2.getName().compareToIgnoreCase(o1.getName());
    }

    /**
     * Picks the sort direction from the checked button's label text, not its id. Only the label
     * "Station Name(A-Z)", in any case, gives ascending order; any other checked button gives
     * descending order. Sorting changes the master list itself, so every later search also returns
     * results in this order.
     */
    private void onSortChanged(LinearLayout filterOptions, RadioGroup group, int checkedId) {
        // The id reported by the RadioGroup is looked up in this dialog's own layout to reach the
        // checked button.
        RadioButton radioButton = filterOptions.findViewById(checkedId);
        if (radioButton.getText().toString().equalsIgnoreCase("Station Name(A-Z)"))
            Collections.sort(countries, (o1, o2) -> compareByNameAsc(o1, o2));
        else
            Collections.sort(countries, (o1, o2) -> compareByNameDesc(o1, o2));
        // The sorted list is filtered again by the text in the search box, so a search stays
        // applied. Its new order also becomes the order of every later search result.
        filterCountries(searchInput.getText().toString());

    }

    private void dismissFilterDialog(View v) {
        // Closes only the dialog held in filterDialog, which is the most recently opened one.
        filterDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // Adds nothing beyond the superclass, so the default back behaviour applies.
        super.onBackPressed();
    }
}
