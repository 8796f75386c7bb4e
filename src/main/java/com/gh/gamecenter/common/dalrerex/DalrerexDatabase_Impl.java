/*
 * Implements the dalrerex database on Room's open-helper machinery, with the single dalrerexEvent
 * table at schema version 2. createOpenHelper passes the delegate to the SQLite open helper, which
 * then calls table creation, migration hooks, schema validation and the open handler. Registered
 * RoomDatabase callbacks are forwarded at create, open and destructive-migration time.
 * clearAllTables empties the table and reclaims file space, and the DAO is created once on first
 * request and then reused.
 */
package com.gh.gamecenter.common.dalrerex;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dalrerex.DalrerexDao;
import dalrerex.DalrerexDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public final class DalrerexDatabase_Impl extends DalrerexDatabase {

    /**
     * Volatile, so the lock-free read in dalrerexDao only ever sees a DAO that was fully
     * constructed.
     */
    public volatile DalrerexDao dalrerexDaoInstance;

    /**
     * Its version, 2, is compared with the file's stored version to decide whether migrations must
     * run.
     */
    public class OpenHelperDelegate extends RoomOpenHelper.Delegate {
        public OpenHelperDelegate(int version) {
            super(version);
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public void createAllTables(SupportSQLiteDatabase db2) {
            // isFlat is created here directly; only files that started at version 1 get it through
            // MIGRATION_1_2, with the same NOT NULL rule.
            db2.execSQL("CREATE TABLE IF NOT EXISTS `dalrerexEvent` (`id` TEXT NOT NULL, `time` TEXT NOT NULL, `content` TEXT NOT NULL, `logStore` TEXT NOT NULL, `isFlat` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            db2.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Records this schema's identity hash in row 42, so a later open can detect a schema
            // change.
            db2.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6210a87581a0a43d7952e5dacb573ab2')");
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public void dropAllTables(SupportSQLiteDatabase db2) {
            db2.execSQL("DROP TABLE IF EXISTS `dalrerexEvent`");
            // Each registered callback is notified after the drop; nothing is notified when
            // mCallbacks is null.
            if (DalrerexDatabase_Impl.this.mCallbacks != null) {
                int size = DalrerexDatabase_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    ((RoomDatabase.Callback) DalrerexDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db2);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public void onCreate(SupportSQLiteDatabase db2) {
            if (DalrerexDatabase_Impl.this.mCallbacks != null) {
                int size = DalrerexDatabase_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    ((RoomDatabase.Callback) DalrerexDatabase_Impl.this.mCallbacks.get(i)).onCreate(db2);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public void onOpen(SupportSQLiteDatabase db2) {
            // The connection is stored and the tracker is set up before user callbacks, so both
            // are in place when the callbacks run.
            DalrerexDatabase_Impl.this.mDatabase = db2;
            DalrerexDatabase_Impl.this.internalInitInvalidationTracker(db2);
            if (DalrerexDatabase_Impl.this.mCallbacks != null) {
                int size = DalrerexDatabase_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    ((RoomDatabase.Callback) DalrerexDatabase_Impl.this.mCallbacks.get(i)).onOpen(db2);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public void onPostMigrate(SupportSQLiteDatabase db2) {
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public void onPreMigrate(SupportSQLiteDatabase db2) {
            // Runs before any migration, including MIGRATION_1_2.
            DBUtil.dropFtsSyncTriggers(db2);
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db2) {
            // Expected schema: id is primary-key position 1, and every column here, isFlat
            // included, is NOT NULL with no default value.
            HashMap hashMap = new HashMap(5);
            hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            hashMap.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, 1));
            hashMap.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
            hashMap.put("logStore", new TableInfo.Column("logStore", "TEXT", true, 0, null, 1));
            hashMap.put("isFlat", new TableInfo.Column("isFlat", "INTEGER", true, 0, null, 1));
            // The table is expected to have no foreign keys and no indices.
            HashSet hashSet = new HashSet(0);
            HashSet hashSet2 = new HashSet(0);
            TableInfo database_info = new TableInfo("dalrerexEvent", hashMap, hashSet, hashSet2);
            TableInfo read = TableInfo.read(db2, "dalrerexEvent");
            // A version 1 file that skipped the migration lacks isFlat, so it fails this
            // comparison and gets a message listing the expected and the found tables.
            if (database_info.equals(read)) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            return new RoomOpenHelper.ValidationResult(false, "dalrerexEvent(com.gh.gamecenter.common.dalrerex.DalrerexEvent).\n Expected:\n" + database_info + "\n Found:\n" + read);
        }
    }

    /**
     * No shadow tables or views are mapped.
     */
    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // Observers are notified of changes to dalrerexEvent.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "dalrerexEvent");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Refuses to run on the main thread, because the delete and VACUUM below block.
        super.assertNotMainThread();
        SupportSQLiteDatabase db2 = super.getOpenHelper().getWritableDatabase();
        try {
            // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the delete back.
            super.beginTransaction();
            db2.execSQL("DELETE FROM `dalrerexEvent`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint copies logged changes into the main file. The cursor is closed
            // at once because only the side effect is wanted.
            db2.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. It is skipped when an outer transaction is
            // still open, such as when clearAllTables is called from within one.
            if (!db2.inTransaction()) {
                db2.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 2 equals the end version of MIGRATION_1_2. The two hash strings are checked
        // against room_master_table when the file opens.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new OpenHelperDelegate(2), "6210a87581a0a43d7952e5dacb573ab2", "9473c128f84a807b49bbce0efe6751b9")).build());
    }

    @Override // com.gh.gamecenter.common.dalrerex.DalrerexDatabase
    public DalrerexDao dalrerexDao() {
        DalrerexDao dalrerexDao;
        if (this.dalrerexDaoInstance != null) {
            return this.dalrerexDaoInstance;
        }
        synchronized (this) {
            if (this.dalrerexDaoInstance == null) {
                this.dalrerexDaoInstance = new DalrerexDaoImpl(this);
            }
            dalrerexDao = this.dalrerexDaoInstance;
        }
        return dalrerexDao;
    }
}
