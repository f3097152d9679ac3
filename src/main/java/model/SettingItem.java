/*
 * Holds a settings row's title and subtitle Strings, fixed at construction and only read through
 * the two getters.
 */
package model;

/**
 * A settings row: a title and a subtitle.
 */
public class SettingItem {

    private String title;
    private String subtitle;

    public SettingItem(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
