/*
 * Holds a language's name and subtitle as two Strings, set in the constructor and only read back;
 * there are no setters or other logic.
 */
package model;

/**
 * A language row: its name and, as the second line, how many stations it has. Stored by Gson in
 * the recent languages list, so the fields stay plain.
 */
public class Language {

    private String name;
    private String subtitle;

    public Language(String name, String subtitle) {
        this.name = name;
        this.subtitle = subtitle;
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
