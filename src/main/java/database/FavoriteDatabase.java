/*
 * Stores favourite stations in a SQLite table whose twelve text columns follow the Station
 * constructor's parameter order, with the station id as primary key. addFavorite writes values by
 * position against COLUMNS, and getFavorites reads them back by the same positions. The column
 * list, the addFavorite parameters and the Station constructor must therefore stay in the same
 * order.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import model.Station;

import java.util.ArrayList;

/**
 * The favourite stations, kept in SQLite on the device and keyed by station id. Each row holds the
 * twelve values of a Station in constructor order.
 */
public class FavoriteDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "favorites.db";
    private static final String TABLE = "favorites";
    /**
     * The order of this array is the contract: addFavorite pairs values with it by index, and
     * getFavorites passes cursor columns 0 to 11 to Station in this order.
     */
    private static final String[] COLUMNS = {"id", "name", "frequency", "logo_url", "category", "website",
            "language", "region", "tag", "location", "extra", "kind"};

    /** Handed by the favourite lists to FavoriteAdapter as its pending station; nothing sets it. */
    public static Station listMode;

    public FavoriteDatabase(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because id is the primary key, inserting a station that is already stored does not add a
        // second row. SQLiteDatabase.insert returns -1, and the existing row is left unchanged.
        db.execSQL("CREATE TABLE " + TABLE + " (id TEXT PRIMARY KEY, name TEXT, frequency TEXT, logo_url TEXT,"
                + " category TEXT, website TEXT, language TEXT, region TEXT, tag TEXT, location TEXT, extra TEXT,"
                + " kind TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** 1 when the station is a favourite, otherwise 0. */
    public int getFavoriteCount(String id) {
        // The result can only be 0 or 1, because id is unique.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT id FROM " + TABLE + " WHERE id = ?", new String[]{id});
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    public void addFavorite(String id, String name, String frequency, String logoUrl, String category, String website,
                            String language, String region, String tag, String location, String extra, String kind) {
        // The values are in the same order as COLUMNS, so the loop below pairs each value with its
        // column name.
        String[] values = {id, name, frequency, logoUrl, category, website, language, region, tag, location, extra, kind};
        ContentValues row = new ContentValues();
        for (int i = 0; i < COLUMNS.length; i++) {
            row.put(COLUMNS[i], values[i]);
        }
        getWritableDatabase().insert(TABLE, null, row);
    }

    public void removeFavorite(String id) {
        getWritableDatabase().delete(TABLE, "id = ?", new String[]{id});
    }

    /** All favourites, oldest first. */
    public ArrayList<Station> getFavorites() {
        ArrayList<Station> stations = new ArrayList<>();
        // Sorting by rowid returns rows in the order they were inserted.
        Cursor cursor = getReadableDatabase().query(TABLE, COLUMNS, null, null, null, null, "rowid");
        while (cursor.moveToNext()) {
            // Columns 0 to 11 are passed in COLUMNS order, which is the Station constructor's
            // argument order.
            stations.add(new Station(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6),
                    cursor.getString(7), cursor.getString(8), cursor.getString(9), cursor.getString(10),
                    cursor.getString(11)));
        }
        cursor.close();
        return stations;
    }
}
