/*
 * Orders stations by name from Z to A ignoring case, by swapping the operands; names equal apart
 * from case compare as zero.
 */
package com.lorredor.liveradio.activity;

import model.Station;

import java.util.Comparator;

class StationNameDescComparator implements Comparator<Station> {

    final CountryRadioActivity activity;

    StationNameDescComparator(CountryRadioActivity countryRadioActivity) {
        this.activity = countryRadioActivity;
    }

    @Override
    public int compare(Station station1, Station station2) {
        return station2.getName().compareToIgnoreCase(station1.getName());
    }
}
