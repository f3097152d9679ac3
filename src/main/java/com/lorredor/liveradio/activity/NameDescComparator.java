/*
 * Orders stations by name in descending order, ignoring letter case, by swapping the operands;
 * e.g. "Beta Radio" comes before "alpha FM". The sort dialog uses it for any choice except
 * "Station Name(A-Z)".
 */
package com.lorredor.liveradio.activity;

import model.Station;

import java.util.Comparator;

class NameDescComparator implements Comparator<Station> {
    final ViewAllStationActivity activity;

    public int compareNames(Station s1, Station s2) {
        return s2.getName().compareToIgnoreCase(s1.getName());
    }

    NameDescComparator(ViewAllStationActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Station first, Station second) {
        return compareNames(first, second);
    }
}
