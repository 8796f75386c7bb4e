/*
 * Defines the dalrerexEvent table, checks it when the database opens, and hands out one shared
 * DAO. The open helper is built with a delegate whose methods write the schema, drop the table, or
 * check it against the expected columns, and some of them forward the database to each registered
 * callback. The first hash string passed to RoomOpenHelper is the same value the schema step
 * writes into room_master_table, so a file created here carries a matching identity.
 */
package com.gh.common.dalrerex;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class DalrerexDatabase_Impl extends DalrerexDatabase {
    /**
     * Volatile so the unlocked read in dalrerexDao sees a fully built instance published by another
     * thread.
     */
    private volatile DalrerexDao daoInstance;

    /**
     * Returns a new tracker on each call, and both maps stay empty.
     */
    @Override
    protected InvalidationTracker f() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Only the dalrerexEvent table is tracked for invalidation; there are no shadow tables or
        // views.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "dalrerexEvent");
    }

    @Override
    protected SupportSQLiteOpenHelper g(DatabaseConfiguration configuration) {
        // The 1 passed to the delegate is the schema version. A change to the table definition
        // must keep the SQL below and the expected columns in g in agreement.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

            @Override
            public void a(SupportSQLiteDatabase db) {
                // Because id is the primary key, a second row with the same id conflicts instead
                // of being added. All four columns reject null.
                db.p("CREATE TABLE IF NOT EXISTS `dalrerexEvent` (`id` TEXT NOT NULL, `time` TEXT NOT NULL, `content` TEXT NOT NULL, `logStore` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.p("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed row id 42 with INSERT OR REPLACE keeps a single master row however
                // often this runs.
                db.p("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0a7555c990655737eec271dd465125a3')");
            }

            @Override
            public void b(SupportSQLiteDatabase db) {
                db.p("DROP TABLE IF EXISTS `dalrerexEvent`");
                // The callback list may be null, so it is checked before the loop, and each
                // callback receives the same database object.
                List<RoomDatabase.Callback> list = DalrerexDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        DalrerexDatabase_Impl.this.g.get(i).b(db);
                    }
                }
            }

            @Override
            protected void c(SupportSQLiteDatabase db) {
                // Same null-guarded loop, but it calls each callback's a method where b calls
                // their b.
                List<RoomDatabase.Callback> list = DalrerexDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        DalrerexDatabase_Impl.this.g.get(i).a(db);
                    }
                }
            }

            @Override
            public void d(SupportSQLiteDatabase db) {
                // a_4 is assigned before n and the callbacks run.
                DalrerexDatabase_Impl.this.a_4 = db;
                DalrerexDatabase_Impl.this.n(db);
                List<RoomDatabase.Callback> list = DalrerexDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        DalrerexDatabase_Impl.this.g.get(i).c(db);
                    }
                }
            }

            @Override
            public void e(SupportSQLiteDatabase db) {
            }

            @Override
            public void f(SupportSQLiteDatabase db) {
                DBUtil.a(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult g(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> columns = new HashMap<>(4);
                // The arguments give the name, the declared type, not-null true and the primary
                // key position, which is 1 for id and 0 for the other columns.
                columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                columns.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, 1));
                columns.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                columns.put("logStore", new TableInfo.Column("logStore", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> indices = new HashSet<>(0);
                TableInfo expected = new TableInfo("dalrerexEvent", columns, foreignKeys, indices);
                TableInfo existing = TableInfo.a(db, "dalrerexEvent");
                // Any difference from the expected table returns false, with both definitions in
                // the message. A match returns true with no message.
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "dalrerexEvent(com.gh.common.dalrerex.DalrerexEvent).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "0a7555c990655737eec271dd465125a3", "cf11d400fd22c605b8cdea11e9759172");
        SupportSQLiteOpenHelper.Configuration.Builder configBuilder = SupportSQLiteOpenHelper.Configuration.a(configuration.b);
        configBuilder.c(configuration.c);
        configBuilder.b(openHelper);
        return configuration.a.a(configBuilder.a());
    }

    @Override
    public DalrerexDao dalrerexDao() {
        DalrerexDao dalrerexDao;
        // Once the DAO exists, calls return it without taking the lock, so every caller shares one
        // instance.
        if (this.daoInstance != null) {
            return this.daoInstance;
        }
        synchronized (this) {
            // Rechecked under the lock so two racing threads still create only one DalrerexDao_Impl.
            if (this.daoInstance == null) {
                this.daoInstance = new DalrerexDao_Impl(this);
            }
            // The field is read into a local inside the lock, so the method returns the value seen
            // under it.
            dalrerexDao = this.daoInstance;
        }
        return dalrerexDao;
    }
}
