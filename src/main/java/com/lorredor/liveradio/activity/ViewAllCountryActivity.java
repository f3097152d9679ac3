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
import android.widget.FrameLayout;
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

public class ViewAllCountryActivity extends AppCompatActivity {
    ImageView backButton;

    RecyclerView recyclerView;
    ArrayList<CountryItem> countries;
    CountryAdapter adapter;
    AutoCompleteTextView searchInput;
    ImageView filterButton;
    Dialog filterDialog;

    RadioGroup sortGroup;
    RadioButton sortAzRadio;
    RadioButton sortZaRadio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityViewAllCountry);

        ShimmerFrameLayout shimmerLayout = findViewById(ViewIds.shimmerContainer);
        // The banner is requested before the rest of the screen is set up. The shimmer view is
        // passed along with the ad container.
        TopOnAdsHelper.loadBanner(
                this,
                (FrameLayout) findViewById(ViewIds.adContainer),
                shimmerLayout
        );
        backButton = findViewById(ViewIds.backButton);
        // The back button finishes the screen the same way as the system back action.
        backButton.setOnClickListener(this::onBackClicked);
        searchInput = findViewById(ViewIds.searchInput);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke filters the whole source list again, not the last result.
                // Deleting characters therefore widens the match back out.
                filterCountries(String.valueOf(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        recyclerView = findViewById(ViewIds.recyclerView);
        //All countries, used as the source for filtering and sorting
        countries = new ArrayList<>();
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagIndia), "India", "252"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagUsa), "USA", "5029"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagChina), "China", "2172"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagGermany), "Germany", "3682"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagFrance), "France", "1873"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagRussia), "Russia", "1459"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagMexico), "Mexico", "1429"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagItaly), "Italia", "1202"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagGreece), "Greece", "1161"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagUnitedKingdom), "United Kingdom", "987"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagCanada), "Canada", "866"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagPoland), "Poland", "771"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagBrazil), "Brasil", "761"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagSpain), "Spain", "690"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagNetherlands), "Netherlands", "535"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagArgentina), "Argentina", "471"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagSwitzerland), "Switzerland", "416"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagAustralia), "Australia", "352"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagTurkey), "Turkey", "349"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagSerbia), "Serbia", "270"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagBelgium), "Belgien", "262"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagPeru), "Peru", "245"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagRomania), "Romania", "242"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagHungary), "Hungary", "237"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagChile), "Chile", "227"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagCroatia), "Croatia", "218"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagAustralia), "Austria", "214"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagNewZealand), "New Zeland", "204"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagPortugal), "Portugal", "200"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagCzech), "Czech", "195"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagUkraine), "Ukraine", "162"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagIndonesia), "Indonesia", "160"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagColombia), "Colombia", "153"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagSweden), "Sweden", "144"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagPhilippines), "Philippines", "136"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagAfghanistan), "Afghanistan", "134"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagIreland), "Ireland", "131"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagKenya), "Kenya", "119"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagSlovakia), "Slovakia", "114"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagNorway), "Norway", "114"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagFinland), "Suomi", "109"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagIsrael), "Israel", "107"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagEcuador), "Ecuador", "104"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagMorocco), "Morocco", "101"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagPakistan), "Pakistan", "96"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagSouthAfrica), "South Africa", "84"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagDenmark), "Danmark", "84"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagSlovenia), "Slovenia", "76"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagTaiwan), "Taiwan", "72"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagSouthKorea), "South Korea", "70"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagJapan), "Japan", "65"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagLithuania), "Lithuania", "62"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagThailand), "Thailand", "57"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagUruguay), "Uruguay", "53"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagTunisia), "Tunisia", "52"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagLatvia), "Latvia", "51"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagDominicanRepublic), "Dominican Republic", "51"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagBosnia), "Bosnia And Herzegovina", "50"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagBelgium), "Belarus", "48"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagBolivia), "Bolivia", "46"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagSyria), "Syria", "40"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagSaudiArabia), "Suadi Arabia", "40"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagEstonia), "Estonia", "39"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagLebanon), "Lebanon", "37"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagMalaysia), "Malaysia", "37"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagAlgeria), "Algeria", "37"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagKazakhstan), "Kazakhstan", "35"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagVietnam), "Vietnam", "35"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagAlbania), "Albania", "35"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagSingapore), "Singapor", "34"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagCostaRica), "Costa Rica", "33"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagEgypt), "Egypt", "31"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagGuatemala), "Guatemala", "30"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagCyprus), "Cyprus", "30"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagLuxembourg), "Luxembourg", "29"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagNigeria), "Nigeria", "29"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagHonduras), "Honduras", "29"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagSriLanka), "Sri Lanka", "28"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagElSalvador), "El Salvador", "27"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagIran), "Iran", "26"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagVenezuela), "Venezuela", "25"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagMalta), "Malta", "25"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagPuertoRico), "Puerto Rico", "24"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagIslands), "Islands", "24"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagMoldova), "Moldova", "24"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagBangladesh), "Bangladesh", "22"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagGhana), "Ghana", "22"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagGeorgia), "Georgia", "22"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagParaguay), "Paraguay", "21"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagTrinidadAndTobago), "Trinidad & Tobago", "16"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagAngola), "Angola", "16"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagArmenia), "Armenia", "15"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagJamaica), "Jamaica", "15"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagPanama), "Panama", "13"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagUsVirginIslands), "American Virgin Islands", "13"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagCapeVerde), "Cape Verde", "12"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagLibya), "Libya", "10"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagAruba), "Aruba", "10"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagBahamas), "Bahamas", "9"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagIvoryCoast), "Ivory Coast", "9"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagCambodia), "Cambodia", "9"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagMyanmar), "Myanmar", "9"));
        countries.add(new CountryItem(getResources().getDrawable(DrawableRes.flagPalestine), "Palestine", "9"));

        // The adapter receives the same list object as countries, not a copy of it.
        adapter = new CountryAdapter(this, countries, "OTHER");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ViewAllCountryActivity.this,
                LinearLayoutManager.VERTICAL, false);
        // Fixed size tells RecyclerView that adapter content changes do not resize the view
        // itself. This holds because the list's size comes from the activity layout, not from the
        // row count.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        filterButton = findViewById(ViewIds.filterButton);
        // The filter dialog is created only on demand when this button is clicked, not in
        // onCreate.
        filterButton.setOnClickListener(this::showFilterDialog);

    }

    private void filterCountries(String text) {
        ArrayList<CountryItem> filteredCountries = new ArrayList<>();
        for (CountryItem c :
                countries) {
            // This is a case-insensitive substring match using the default locale. For example,
            // "an" matches "Japan" and "Afghanistan", and an empty box matches every country.
            if (c.getName().toLowerCase().contains(text.toLowerCase())) {
                filteredCountries.add(c);
            }
        }
        //Keep the current list when nothing matches
        if (filteredCountries.isEmpty()) {
            Toast.makeText(this, "No Data Found..", Toast.LENGTH_SHORT).show();
        } else {
            // Only a non-empty result reaches the adapter. Typing something that matches nothing
            // leaves the previous rows on screen.
            adapter.updateCountries(filteredCountries);
        }
    }

    /**
     * This routes through onBackPressed, so any override of it also applies to the back button.
     */
    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void showFilterDialog(View view) {

        // A new dialog is built on every click, and the field keeps only the latest one. The close
        // button and dismissFilterDialog act on that latest instance.
        filterDialog = new Dialog(this, DialogTheme.filterDialog);
        // The layout is inflated with no parent, so its root layout params are ignored. That is
        // why width and height are set on the window below.
        LinearLayout filterOptions = (LinearLayout) LayoutInflater.from(this).inflate(LayoutIds.sortDialog, null);

        // These fields are reassigned each time the dialog opens. They always point at the views
        // of the most recent dialog.
        sortGroup = (RadioGroup) filterOptions.findViewById(ViewIds.sortGroup);
        sortAzRadio = (RadioButton) filterOptions.findViewById(ViewIds.sortAzRadio);
        sortZaRadio = (RadioButton) filterOptions.findViewById(ViewIds.sortZaRadio);
        // The listener fires only when the checked button changes. Tapping the button that is
        // already checked does not sort again.
        sortGroup.setOnCheckedChangeListener((group, checkedId) -> onSortChanged(filterOptions, group, checkedId));
        // Close when clicking the (X) button
        View closeButton = (View) filterOptions.findViewById(ViewIds.closeButton);
        closeButton.setOnClickListener(v -> dismissFilterDialog(v));

        filterDialog.setContentView(filterOptions);

        // Show it at the bottom of the screen
        Window window = filterDialog.getWindow();
        // With bottom gravity, the x and y offsets below are measured from the bottom edge.
        // Setting both to 0 keeps the dialog flush with that edge.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;
        layoutParams.y = 0;

        // Full screen width
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The width is taken from the current display metrics when the dialog is built. A rotation
        // while it is open does not update it.
        layoutParams.width = screenWidth;

        // Auto height
        filterOptions.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int dialogHeight = filterOptions.getMeasuredHeight();
        layoutParams.height = dialogHeight;

        // An alpha of 1 draws the dialog window fully opaque.
        layoutParams.alpha = 1;
        // The changed attributes only take effect once they are written back to the window.
        window.setAttributes(layoutParams);


        // Show it
        filterDialog.show();

    }

    /**
     * The order ignores case, so "Brasil" and "brasil" compare equal. Collections.sort is stable,
     * so equal names keep their current relative order.
     */
    private static int compareByNameAsc(CountryItem o1, CountryItem o2) {
        return o1.getName().compareToIgnoreCase(o2.getName());
    }

    /**
     * The arguments are swapped compared with compareByNameAsc, which reverses the order. For
     * example, "Spain" comes before "Peru" here, while ascending puts "Peru" first.
     */
    private static int compareByNameDesc(CountryItem o1, CountryItem o2) {
        return o2.getName().compareToIgnoreCase(o1.getName());
    }

    private void onSortChanged(LinearLayout filterOptions, RadioGroup group, int checkedId) {
        // The checked id refers to a button inside this inflated sort layout. It is looked up
        // there, not in the activity's own layout.
        RadioButton radioButton = filterOptions.findViewById(checkedId);
        // The sort direction is picked by matching the checked button's label, ignoring case. Only
        // the label "Station Name(A-Z)" sorts A to Z; any other checked label sorts Z to A.
        if (radioButton.getText().toString().equalsIgnoreCase("Station Name(A-Z)"))
            Collections.sort(countries, (o1, o2) -> compareByNameAsc(o1, o2));
        else
            Collections.sort(countries, (o1, o2) -> compareByNameDesc(o1, o2));
        // The sorted list is filtered again by the text in the search box, so a search stays
        // applied. Its new order also becomes the order of every later search result.
        filterCountries(searchInput.getText().toString());

    }

    private void dismissFilterDialog(View v) {
        filterDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // The override only forwards to the superclass, so back behaves as default.
        super.onBackPressed();
    }
}
