/*
 * A TextView that stands in as a country selector. It shows a hint until a country is chosen, then
 * shows the flag emoji and code. A tap builds the full CountryCode list and shows it as an
 * AlertDialog list. Choosing an item updates the text and then calls the optional listener.
 * Setting a country from code goes through the same display path but never calls the listener.
 */
package com.lorredor.liveradio.countrycodepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.List;

/**
 * Shows the selected country as its flag and code. A tap opens a list of every country; picking
 * one selects it and tells the listener.
 */
public class CountryCodePicker extends TextView {

    /**
     * This stays null until a country is chosen from the dialog or set with a known code. Nothing
     * clears it afterwards.
     */
    private CountryCode selectedCountry;
    private OnCountryChangeListener countryChangeListener;

    public interface OnCountryChangeListener {
        void onCountrySelected(CountryCode country);
    }

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Before a country is selected the view would be empty, with nothing to tap.
        setHint("Select country");
        // The hint gets the normal text colours, so "Select country" looks like regular text
        // rather than faded hint text.
        setHintTextColor(getTextColors());
        setOnClickListener(v -> showPicker());
    }

    /** Selects the country without telling the listener; an unknown code leaves the selection. */
    public void setCountryForNameCode(String nameCode) {
        CountryCode country = CountryCode.forNameCode(nameCode);
        if (country != null) {
            selectCountry(country);
        }
    }

    /** The selected country's two-letter code, or "" before one is selected. */
    public String getSelectedCountryNameCode() {
        return selectedCountry == null ? "" : selectedCountry.getNameCode();
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        this.countryChangeListener = listener;
    }

    private void selectCountry(CountryCode country) {
        selectedCountry = country;
        // For "FR" the text becomes the French flag emoji, a space and "FR".
        setText(country.getFlag() + " " + country.getNameCode());
    }

    private void showPicker() {
        // The labels are built in the same order as countries, so the dialog's which index points
        // straight back into the list.
        List<CountryCode> countries = CountryCode.getAll();
        String[] labels = new String[countries.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = countries.get(i).getFlag() + "  " + countries.get(i).getName();
        }
        new AlertDialog.Builder(getContext())
                .setItems(labels, (dialog, which) -> {
                    // The selection is shown first and the listener called after, so a listener
                    // that reads the view already sees the new code.
                    selectCountry(countries.get(which));
                    if (countryChangeListener != null) {
                        countryChangeListener.onCountrySelected(countries.get(which));
                    }
                })
                .show();
    }
}
