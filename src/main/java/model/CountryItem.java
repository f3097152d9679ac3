/*
 * Holds one country row's flag Drawable, name and station count, the count kept as a String; all
 * three are set once in the constructor and only read back.
 */
package model;

import android.graphics.drawable.Drawable;

/**
 * A country row: its flag, its name and how many stations it has.
 */
public class CountryItem {

    private Drawable flag;
    private String name;
    private String count;

    public CountryItem(Drawable flag, String name, String count) {
        this.flag = flag;
        this.name = name;
        this.count = count;
    }

    public Drawable getFlag() {
        return flag;
    }

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }
}
