/*
 * Implements the exposure database on Room's open-helper machinery, with the single exposureEvent
 * table. createOpenHelper wires an OpenHelperDelegate at schema version 1 into the SQLite open
 * helper, and that helper's lifecycle then calls createAllTables, onCreate, onOpen, the migration
 * hooks and onValidateSchema on the delegate. Any RoomDatabase callbacks held in mCallbacks are
 * forwarded at create, open and destructive-migration time. The database object also hands out one
 * DAO, built on first request and reused afterwards.
 */
package com.gh.common.exposure;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import exposure.ExposureDao;
import exposure.ExposureDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public final class ExposureDatabase_Impl extends ExposureDatabase {

    /**
     * Cached DAO. It is volatile so the unlocked read in exposureDao sees an instance that was
     * fully built under the lock.
     */
    public volatile ExposureDao exposureDaoInstance;

    /**
     * Receives lifecycle calls from RoomOpenHelper. Its version number is the schema version
     * compared with the one stored in the file.
     */
    public class OpenHelperDelegate extends RoomOpenHelper.Delegate {
        public OpenHelperDelegate(int version) {
            super(version);
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public void createAllTables(SupportSQLiteDatabase db2) {
            // Columns, types and nullability here must agree with onValidateSchema: id is the sole
            // primary key and eTrace is the only nullable column.
            db2.execSQL("CREATE TABLE IF NOT EXISTS `exposureEvent` (`payload` TEXT NOT NULL, `source` TEXT NOT NULL, `eTrace` TEXT, `event` TEXT NOT NULL, `meta` TEXT NOT NULL, `time` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
            db2.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Row 42 of room_master_table holds the identity hash, which Room compares on later
            // opens to catch a schema change made without a version change.
            db2.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9b3ca2c436647104b420414061a80587')");
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public void dropAllTables(SupportSQLiteDatabase db2) {
            db2.execSQL("DROP TABLE IF EXISTS `exposureEvent`");
            // Skipped when mCallbacks is null; otherwise each callback is told, in order, that the
            // table was dropped.
            if (ExposureDatabase_Impl.this.mCallbacks != null) {
                int size = ExposureDatabase_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    ((RoomDatabase.Callback) ExposureDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db2);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public void onCreate(SupportSQLiteDatabase db2) {
            if (ExposureDatabase_Impl.this.mCallbacks != null) {
                int size = ExposureDatabase_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    ((RoomDatabase.Callback) ExposureDatabase_Impl.this.mCallbacks.get(i)).onCreate(db2);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public void onOpen(SupportSQLiteDatabase db2) {
            // The connection is stored on the database before the invalidation tracker is set up
            // and before callbacks run. Callbacks therefore see a database that already holds its
            // connection.
            ExposureDatabase_Impl.this.mDatabase = db2;
            ExposureDatabase_Impl.this.internalInitInvalidationTracker(db2);
            if (ExposureDatabase_Impl.this.mCallbacks != null) {
                int size = ExposureDatabase_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    ((RoomDatabase.Callback) ExposureDatabase_Impl.this.mCallbacks.get(i)).onOpen(db2);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public void onPostMigrate(SupportSQLiteDatabase db2) {
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public void onPreMigrate(SupportSQLiteDatabase db2) {
            // Drops full-text sync triggers before a migration. The expected schema below lists no
            // index or foreign key, only the one plain table.
            DBUtil.dropFtsSyncTriggers(db2);
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db2) {
            // Expected columns: name, SQL type, not-null flag and primary-key position, which is 1
            // for id and 0 for all others, with no default value.
            HashMap hashMap = new HashMap(7);
            hashMap.put("payload", new TableInfo.Column("payload", "TEXT", true, 0, null, 1));
            hashMap.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, 1));
            hashMap.put("eTrace", new TableInfo.Column("eTrace", "TEXT", false, 0, null, 1));
            hashMap.put("event", new TableInfo.Column("event", "TEXT", true, 0, null, 1));
            hashMap.put("meta", new TableInfo.Column("meta", "TEXT", true, 0, null, 1));
            hashMap.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
            hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            // Two empty sets: the table must have no foreign keys and no indices.
            HashSet hashSet = new HashSet(0);
            HashSet hashSet2 = new HashSet(0);
            TableInfo database_info = new TableInfo("exposureEvent", hashMap, hashSet, hashSet2);
            TableInfo read = TableInfo.read(db2, "exposureEvent");
            // Any difference from the on-disk table fails validation, for example eTrace marked
            // NOT NULL or a missing column. The message then carries both the expected and the
            // found descriptions.
            if (database_info.equals(read)) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            return new RoomOpenHelper.ValidationResult(false, "exposureEvent(com.gh.common.exposure.ExposureEvent).\n Expected:\n" + database_info + "\n Found:\n" + read);
        }
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // Empty maps mean no shadow tables and no views, so exposureEvent is the only table
        // observers can watch.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "exposureEvent");
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 here is the schema version. The two hash strings are the current and legacy
        // identity hashes checked against room_master_table when the file opens.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new OpenHelperDelegate(1), "9b3ca2c436647104b420414061a80587", "d7398c8b9a1bc91d653bb196bb519efd")).build());
    }

    @Override // com.gh.common.exposure.ExposureDatabase
    public ExposureDao exposureDao() {
        ExposureDao exposureDao;
        if (this.exposureDaoInstance != null) {
            return this.exposureDaoInstance;
        }
        synchronized (this) {
            if (this.exposureDaoInstance == null) {
                this.exposureDaoInstance = new ExposureDaoImpl(this);
            }
            exposureDao = this.exposureDaoInstance;
        }
        return exposureDao;
    }
}
