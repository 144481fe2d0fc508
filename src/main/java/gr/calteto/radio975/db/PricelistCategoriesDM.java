/*
 * Keeps the pricelist categories in a SQLite table and returns them by language and parent. The
 * table is created and filled from AppService.pricelistCategoriesList when the database file is
 * first made, so AppService.load has to have run before the first open. Callers open, query with
 * getInfo and close each time, as MenuActivity.showPricelist does.
 */
package gr.calteto.radio975.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import gr.calteto.radio975.AppService;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The pricelist categories in SQLite, filled from AppService's pricelist categories when the
 * database is first made.
 */
public class PricelistCategoriesDM {
    private String TAG = "App";
    private static final String DATABASE_NAME = "pricelist.db";
    private static final String TABLE = "pricelistcategories";
    /**
     * Both the insert and the query use this order, so getInfo can read cursor index i as column
     * COLUMNS[i].
     */
    private static final String[] COLUMNS = {"catid", "parent", "name", "image", "language"};
    private DatabaseHelper helper;
    private SQLiteDatabase database;

    public PricelistCategoriesDM(Context context) {
        helper = new DatabaseHelper(context);
    }

    public void open() {
        database = helper.getWritableDatabase();
    }

    public void close() {
        helper.close();
    }

    /**
     * The categories of the given language whose "parent" is the given catid; empty when there
     * are none.
     */
    public ArrayList<HashMap<String, String>> getInfo(String language, String parent) {
        ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
        // A row whose parent or language is NULL matches no query, since "= ?" is never true for
        // NULL.
        Cursor cursor = database.query(TABLE, COLUMNS, "language = ? AND parent = ?", new String[]{language, parent}, null, null, null);
        while (cursor.moveToNext()) {
            HashMap<String, String> row = new HashMap<String, String>();
            for (int i = 0; i < COLUMNS.length; i++) {
                row.put(COLUMNS[i], cursor.getString(i));
            }
            list.add(row);
        }
        cursor.close();
        return list;
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            // At version 1, SQLiteOpenHelper calls onCreate only when pricelist.db doesn't exist
            // yet, so the rows are copied once, when the file is made.
            super(context, DATABASE_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (catid TEXT, parent TEXT, name TEXT, image TEXT, language TEXT)");
            // A key missing from a JSON row gives null from get and is stored as NULL.
            for (HashMap<String, String> row : AppService.pricelistCategoriesList) {
                ContentValues values = new ContentValues();
                for (String column : COLUMNS) {
                    values.put(column, row.get(column));
                }
                db.insert(TABLE, null, values);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
