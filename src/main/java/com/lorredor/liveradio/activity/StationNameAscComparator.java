/*
 * Orders stations by name from A to Z ignoring case, so "alpha" comes before "Beta" even though a
 * plain compareTo puts 'B' first.
 */
package com.lorredor.liveradio.activity;

import model.Station;

import java.util.Comparator;

class StationNameAscComparator implements Comparator<Station> {

    final CountryRadioActivity activity;

    StationNameAscComparator(CountryRadioActivity countryRadioActivity) {
        this.activity = countryRadioActivity;
    }

    @Override
    public int compare(Station station1, Station station2) {
        return station1.getName().compareToIgnoreCase(station2.getName());
    }
}
