/*
 * Holds one process-wide playback state. It records whether the stream is playing, the current
 * station, alarm and timing values, and a private copy of the station list used for next and
 * previous. Screens and the service share it through getInstance. Stations are compared by id.
 * setCurrentStation reports whether the station changed, which callers use to decide whether a new
 * load is needed. clear resets playback state but keeps the list and the loaded flag.
 */
package common;

import model.Station;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Playback state shared by the player screen, RadioService, MainActivity and the alarm receiver,
 * plus the station list that next and previous step through.
 */
public class PlaybackManager {
    /**
     * Created on the first getInstance call and kept until the process ends.
     */
    private static PlaybackManager instance;

    private boolean playing;
    private boolean loaded;
    /**
     * fromAlarm, startTime and pausedAt can only be set and cleared here. No getter exists for
     * them.
     */
    private boolean fromAlarm;
    private long startTime;
    private long pausedAt;
    private Station currentStation;
    private List<Station> stations = new ArrayList<>();

    public static PlaybackManager getInstance() {
        if (instance == null) {
            instance = new PlaybackManager();
        }
        return instance;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    /**
     * No caller marks a station loaded, so each plain start of RadioService loads the current one.
     */
    public boolean isLoaded() {
        return loaded;
    }

    public void setFromAlarm(boolean fromAlarm) {
        this.fromAlarm = fromAlarm;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setPausedAt(long pausedAt) {
        this.pausedAt = pausedAt;
    }

    public Station getCurrentStation() {
        return currentStation;
    }

    /**
     * Makes station the current one and answers whether it already was (same id).
     */
    public boolean setCurrentStation(Station station) {
        // Both stations must be non-null and have equal ids. Objects.equals means two null ids
        // also count as the same. For example, switching from station "12" to "12" returns true,
        // and from null to any station returns false.
        boolean same = currentStation != null && station != null
                && Objects.equals(currentStation.getId(), station.getId());
        currentStation = station;
        return same;
    }

    /**
     * The list a station was opened from; a copy is kept, so later changes to the screen's list
     * do not move next and previous.
     */
    public void setStations(List<Station> list) {
        // A null list throws NullPointerException, and the previous list is kept.
        stations = new ArrayList<>(list);
    }

    /**
     * Position of the station with the same id in the list, or -1.
     */
    public int indexOf(Station station) {
        for (int i = 0; i < stations.size(); i++) {
            // A null station never matches, so the method returns -1 for it.
            if (station != null && Objects.equals(stations.get(i).getId(), station.getId())) {
                return i;
            }
        }
        return -1;
    }

    public int getStationCount() {
        return stations.size();
    }

    public Station getStation(int index) {
        // This throws IndexOutOfBoundsException outside 0 to getStationCount()-1, so callers
        // stepping next or previous must keep the index in range.
        return stations.get(index);
    }

    /**
     * Forgets the playback state when the service ends; the station list stays, so a station
     * reopened from the main screen can still step to its neighbours.
     */
    public void clear() {
        // The loaded flag is not reset here.
        playing = false;
        fromAlarm = false;
        startTime = 0;
        pausedAt = 0;
        currentStation = null;
    }
}
