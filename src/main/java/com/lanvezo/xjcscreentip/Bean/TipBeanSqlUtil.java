/*
 * Keeps TipBean records in one SQLite table through a single helper, built lazily on the
 * application context. add updates the row by tipID and inserts only when no row matched. query
 * maps every column back into a TipBean and orders the rows by id descending. A new row gets a
 * higher AUTOINCREMENT id while an update keeps the old id, so a record edited later does not move
 * to the top of searchAll.
 */
package com.lanvezo.xjcscreentip.Bean;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanvezo.xjcscreentip.AD.MyApp;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved banners and clocks, one row per tipID.
 */
public class TipBeanSqlUtil extends SQLiteOpenHelper {
    private static final String TABLE = "tip";
    /**
     * Created on the first getInstance call; MyApp.onCreate must have run by then, since it
     * supplies the context.
     */
    private static TipBeanSqlUtil sInstance;

    /**
     * synchronized so that two threads calling for the first time cannot each build a helper.
     */
    public static synchronized TipBeanSqlUtil getInstance() {
        if (sInstance == null) {
            sInstance = new TipBeanSqlUtil(MyApp.getContext());
        }
        return sInstance;
    }

    private TipBeanSqlUtil(Context context) {
        // Opens the database file tip.db at schema version 1. onCreate runs only when the file
        // does not exist yet.
        super(context, "tip.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // tipID is UNIQUE NOT NULL, so an insert with a duplicate or null tipID fails; db.insert
        // reports such a failure by returning -1 rather than throwing.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, tipID TEXT UNIQUE NOT NULL,"
                + " tipType TEXT, tipName TEXT, fillType INTEGER, direcet INTEGER, textSize INTEGER,"
                + " textSpeed INTEGER, textRadio INTEGER, textSpace INTEGER, textColor TEXT, bgColor TEXT,"
                + " time TEXT, showTiTa INTEGER, showSecond INTEGER, showDate INTEGER, showWeek INTEGER,"
                + " showSign INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Inserts the record, or replaces the one with the same tipID.
     */
    public void add(TipBean bean) {
        ContentValues values = new ContentValues();
        values.put("tipID", bean.getTipID());
        values.put("tipType", bean.getTipType());
        values.put("tipName", bean.getTipName());
        values.put("fillType", bean.getFillType());
        values.put("direcet", bean.getDirecet());
        values.put("textSize", bean.getTextSize());
        values.put("textSpeed", bean.getTextSpeed());
        values.put("textRadio", bean.getTextRadio());
        values.put("textSpace", bean.getTextSpace());
        values.put("textColor", bean.getTextColor());
        values.put("bgColor", bean.getBgColor());
        values.put("time", bean.getTime());
        // ContentValues holds Booleans, which SQLite stores as 1 or 0; query turns them back with
        // != 0.
        values.put("showTiTa", bean.getShowTiTa());
        values.put("showSecond", bean.getShowSecond());
        values.put("showDate", bean.getShowDate());
        values.put("showWeek", bean.getShowWeek());
        values.put("showSign", bean.getShowSign());
        SQLiteDatabase db = getWritableDatabase();
        // update returns the number of rows changed, and 0 means no row has this tipID, so the
        // record is inserted. The bean's id is never written, so a new row receives the next
        // AUTOINCREMENT id.
        if (db.update(TABLE, values, "tipID = ?", new String[]{bean.getTipID()}) == 0) {
            db.insert(TABLE, null, values);
        }
    }

    /**
     * The record with that tipID, or null when there is none.
     */
    public TipBean searchByID(String tipID) {
        // Returns early because a null bind argument makes the query throw an
        // IllegalArgumentException.
        if (tipID == null) {
            return null;
        }
        List<TipBean> list = query("tipID = ?", new String[]{tipID});
        // tipID is unique, so at most one row can match.
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Every record, the newest first.
     */
    public List<TipBean> searchAll() {
        return query(null, null);
    }

    /**
     * A tipID that has no row changes nothing.
     */
    public void delByID(String tipID) {
        getWritableDatabase().delete(TABLE, "tipID = ?", new String[]{tipID});
    }

    /**
     * Removes every row but keeps the table. AUTOINCREMENT does not reuse old ids, so the next
     * insert continues above the highest id ever used.
     */
    public void delAll() {
        getWritableDatabase().delete(TABLE, null, null);
    }

    private List<TipBean> query(String selection, String[] args) {
        List<TipBean> list = new ArrayList<>();
        // Fetches all columns. getColumnIndexOrThrow below throws if a column is missing, so the
        // table and the constructor must stay in step.
        Cursor c = getReadableDatabase().query(TABLE, null, selection, args, null, null, "id DESC");
        try {
            while (c.moveToNext()) {
                list.add(new TipBean(c.getLong(c.getColumnIndexOrThrow("id")),
                        c.getString(c.getColumnIndexOrThrow("tipID")),
                        c.getString(c.getColumnIndexOrThrow("tipType")),
                        c.getString(c.getColumnIndexOrThrow("tipName")),
                        c.getInt(c.getColumnIndexOrThrow("fillType")),
                        c.getInt(c.getColumnIndexOrThrow("direcet")),
                        c.getInt(c.getColumnIndexOrThrow("textSize")),
                        c.getInt(c.getColumnIndexOrThrow("textSpeed")),
                        c.getInt(c.getColumnIndexOrThrow("textRadio")),
                        c.getInt(c.getColumnIndexOrThrow("textSpace")),
                        c.getString(c.getColumnIndexOrThrow("textColor")),
                        c.getString(c.getColumnIndexOrThrow("bgColor")),
                        c.getString(c.getColumnIndexOrThrow("time")),
                        c.getInt(c.getColumnIndexOrThrow("showTiTa")) != 0,
                        c.getInt(c.getColumnIndexOrThrow("showSecond")) != 0,
                        c.getInt(c.getColumnIndexOrThrow("showDate")) != 0,
                        c.getInt(c.getColumnIndexOrThrow("showWeek")) != 0,
                        c.getInt(c.getColumnIndexOrThrow("showSign")) != 0));
            }
        } finally {
            // Closed in finally, so the cursor is released even when a read fails partway.
            c.close();
        }
        return list;
    }
}
