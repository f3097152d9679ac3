/*
 * Stores alarms in a one-table SQLite database: an auto-incremented id, a station name and an
 * "HH:mm" time string. It inserts and lists rows, and counts rows per station. remove deletes by
 * time and then cancels the matching scheduled broadcast. That broadcast is rebuilt with
 * alarmIntent, the same method SetAlarmActivity uses to schedule it, so both sides agree on the
 * request code.
 */
package data;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import model.SettingItem;

import com.lorredor.liveradio.reciever.AlarmReciever;

import java.util.ArrayList;

/**
 * The stored alarms, one row each: the station's name and the time of day it goes off ("HH:mm").
 * Rows come back as SettingItem(station, time); an alarm is removed by its time.
 */
public class AlarmRepository extends SQLiteOpenHelper {
    private final Context context;

    public AlarmRepository(Context context) {
        // The database is "alarms.db" at version 1, so onUpgrade is never called until that number
        // is raised.
        super(context, "alarms.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Nothing makes station or time unique, so two alarms at the same time are two rows.
        // remove deletes them all at once.
        db.execSQL("CREATE TABLE alarms (id INTEGER PRIMARY KEY AUTOINCREMENT, station TEXT, time TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addAlarm(String station, String time) {
        ContentValues values = new ContentValues();
        values.put("station", station);
        values.put("time", time);
        getWritableDatabase().insert("alarms", null, values);
    }

    public ArrayList<SettingItem> getAlarms() {
        ArrayList<SettingItem> alarms = new ArrayList<>();
        // The times are compared as text. This matches clock order only because they are
        // zero-padded, for example "07:05" sorts before "19:30".
        Cursor cursor = getReadableDatabase().rawQuery("SELECT station, time FROM alarms ORDER BY time", null);
        while (cursor.moveToNext()) {
            alarms.add(new SettingItem(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        return alarms;
    }

    public int getCount(String station) {
        // Counts how many stored alarms name this station. A null station matches no rows.
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), "alarms", "station = ?", new String[]{station});
    }

    /**
     * Also cancels the broadcast SetAlarmActivity scheduled for that time of day.
     */
    public void remove(String time) {
        getWritableDatabase().delete("alarms", "time = ?", new String[]{time});
        // For "07:05" this gives hour 7 and minute 5, and request code 425. The string must be in
        // "HH:mm" form, or parseInt or the array index throws after the row has already been
        // deleted.
        String[] hourMinute = time.split(":");
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
                .cancel(alarmIntent(context, Integer.parseInt(hourMinute[0]), Integer.parseInt(hourMinute[1])));
    }

    /**
     * The broadcast to AlarmReciever for an alarm at that time of day. One request code per
     * minute of the day, so alarms at different times do not replace each other.
     */
    public static PendingIntent alarmIntent(Context context, int hour, int minute) {
        // The request code runs from 0 to 1439. The Intent carries no extras, so the receiver is
        // not told which station or time fired. FLAG_IMMUTABLE is needed for PendingIntents on
        // newer Android versions.
        return PendingIntent.getBroadcast(context, hour * 60 + minute, new Intent(context, AlarmReciever.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
