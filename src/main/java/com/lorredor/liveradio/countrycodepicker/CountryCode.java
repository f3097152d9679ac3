/*
 * Represents a country as a two-letter ISO code and the platform's display name. It can rebuild
 * the full country list from Locale, sorted by name, and turn a code into a flag emoji. The picker
 * view uses the list for its dialog and forNameCode to restore a saved selection.
 */
package com.lorredor.liveradio.countrycodepicker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A country as the platform knows it: its ISO 3166 two-letter code and its display name.
 */
public class CountryCode {

    /**
     * Holds upper-case two-letter codes, as returned by Locale.getISOCountries.
     */
    private final String nameCode;
    private final String name;

    public CountryCode(String nameCode, String name) {
        this.nameCode = nameCode;
        this.name = name;
    }

    public String getNameCode() {
        return nameCode;
    }

    public String getName() {
        return name;
    }

    /** The flag emoji, built from the code's two regional indicator letters. */
    public String getFlag() {
        // 0x1F1E6 is the regional indicator for A, so each letter is shifted by its distance from
        // 'A'. For example, "FR" gives 0x1F1EB and 0x1F1F7. These are beyond the BMP, hence
        // Character.toChars. Lower-case letters would not produce indicators.
        return new String(Character.toChars(0x1F1E6 + nameCode.charAt(0) - 'A'))
                + new String(Character.toChars(0x1F1E6 + nameCode.charAt(1) - 'A'));
    }

    /** Every country of the platform, sorted by display name. */
    public static List<CountryCode> getAll() {
        // A new list is built and sorted on every call. Nothing is cached.
        List<CountryCode> countries = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            // The name is in the device's default locale, so the labels and their sort order
            // follow the system language.
            countries.add(new CountryCode(code, new Locale("", code).getDisplayCountry()));
        }
        // The sort ignores case, so names differing only in capitalisation keep their relative
        // order, because Collections.sort is stable.
        Collections.sort(countries, (a, b) -> a.name.compareToIgnoreCase(b.name));
        return countries;
    }

    /** Null when the platform knows no country with this code. */
    public static CountryCode forNameCode(String nameCode) {
        // This rebuilds and scans the full list for each lookup. Matching ignores case, and a null
        // code matches nothing, so the method returns null.
        for (CountryCode country : getAll()) {
            if (country.nameCode.equalsIgnoreCase(nameCode)) {
                return country;
            }
        }
        return null;
    }
}
