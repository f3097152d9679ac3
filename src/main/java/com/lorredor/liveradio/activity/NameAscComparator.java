/*
 * Orders stations by name in ascending order, ignoring letter case, for the sort dialog's "Station
 * Name(A-Z)" choice; e.g. "alpha FM" comes before "Beta Radio".
 */
package com.lorredor.liveradio.activity;

import model.Station;

import java.util.Comparator;

class NameAscComparator implements Comparator<Station> {
    final ViewAllStationActivity activity;

    public int compareNames(Station s1, Station s2) {
        return s1.getName().compareToIgnoreCase(s2.getName());
    }

    NameAscComparator(ViewAllStationActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Station first, Station second) {
        return compareNames(first, second);
    }
}
