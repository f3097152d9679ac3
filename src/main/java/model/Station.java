/*
 * Carries one station's twelve String fields through the app and across a Parcel. The Parcel
 * constructor reads the twelve strings in the order writeToParcel writes them and passes them to
 * the main constructor in that same order, so all three orders must match: moving or adding a
 * field in one place only would shift every later value into the wrong field. CREATOR is what
 * Android calls to rebuild a Station from a Parcel. Four setters overwrite single fields after
 * construction; the other fields stay as built.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One radio station. The screens fill it from the database keys stationuuid, name, url, favicon,
 * tags, countrycode, state, language, votes, codec, bitrate and hls, in constructor order. It is
 * handed to the player as a Parcelable and kept in the recent list by Gson, so its fields stay
 * plain Strings.
 */
public class Station implements Parcelable {

    private String id;
    private String name;
    private String frequency;
    private String logoUrl;
    private String category;
    private String website;
    private String language;
    private String region;
    private String tag;
    private String location;
    private String extra;
    private String kind;

    public Station(String id, String name, String frequency, String logoUrl, String category, String website,
                   String language, String region, String tag, String location, String extra, String kind) {
        this.id = id;
        this.name = name;
        this.frequency = frequency;
        this.logoUrl = logoUrl;
        this.category = category;
        this.website = website;
        this.language = language;
        this.region = region;
        this.tag = tag;
        this.location = location;
        this.extra = extra;
        this.kind = kind;
    }

    /**
     * Reads positionally: the first string becomes id and the twelfth becomes kind; a null written
     * by writeString reads back as null, so null fields survive the trip.
     */
    protected Station(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    /**
     * Lets Parcel readers rebuild a Station through the Parcel constructor; newArray only sizes an
     * array of nulls for the framework to fill.
     */
    public static final Creator<Station> CREATOR = new Creator<Station>() {
        @Override
        public Station createFromParcel(Parcel in) {
            return new Station(in);
        }

        @Override
        public Station[] newArray(int size) {
            return new Station[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(frequency);
        dest.writeString(logoUrl);
        dest.writeString(category);
        dest.writeString(website);
        dest.writeString(language);
        dest.writeString(region);
        dest.writeString(tag);
        dest.writeString(location);
        dest.writeString(extra);
        dest.writeString(kind);
    }

    /**
     * Returns 0 because no field holds a file descriptor; every value written is a plain string.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The stream url. */
    public String getFrequency() {
        return frequency;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    /** The station's tags, shown as the second line of its row. */
    public String getCategory() {
        return category;
    }

    public String getWebsite() {
        return website;
    }

    public String getLanguage() {
        return language;
    }

    public String getRegion() {
        return region;
    }

    public String getTag() {
        return tag;
    }

    public String getLocation() {
        return location;
    }

    public String getExtra() {
        return extra;
    }

    public String getKind() {
        return kind;
    }

    /**
     * Overwrites id, the value getId returns.
     */
    public void setStationUuid(String stationUuid) {
        this.id = stationUuid;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Overwrites category, the value getCategory returns.
     */
    public void setTags(String tags) {
        this.category = tags;
    }

    /**
     * Overwrites logoUrl, so getLogoUrl returns the new value.
     */
    public void setFavicon(String favicon) {
        this.logoUrl = favicon;
    }
}
