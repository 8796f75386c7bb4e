/*
 * Creates and migrates the SQLite file that GhContentProvider opens, at schema version 3. A fresh
 * install gets all three tables in their final form from onCreate, while older files are brought
 * up to date in onUpgrade.
 */
package com.gh.gamecenter.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.jetbrains.annotations.NotNull;

public final class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, GhContentProvider.databaseName, (SQLiteDatabase.CursorFactory) null, 3);
    }

    @Override
    public void onCreate(@NotNull SQLiteDatabase db) {
        db.execSQL("CREATE TABLE certification(primary_key INTEGER PRIMARY KEY AUTOINCREMENT,is_certificated BOOL,is_adult BOOL,is_certificating BOOL)");
        db.execSQL("CREATE TABLE sync_certification(primary_key INTEGER PRIMARY KEY AUTOINCREMENT,real_name TEXT,id_card TEXT)");
        db.execSQL("CREATE TABLE device(primary_key INTEGER PRIMARY KEY AUTOINCREMENT,gid TEXT,android_id TEXT)");
    }

    @Override
    public void onUpgrade(@NotNull SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 files lack the device table. An upgrade from 1 to 3 runs both steps, and an
        // upgrade from 2 to 3 runs only the column addition below.
        if (oldVersion == 1) {
            db.execSQL("CREATE TABLE device(primary_key INTEGER PRIMARY KEY AUTOINCREMENT,gid TEXT,android_id TEXT)");
        }
        if (oldVersion == 1 || oldVersion == 2) {
            db.execSQL("ALTER TABLE certification ADD COLUMN is_certificating BOOL DEFAULT FALSE");
        }
    }
}
