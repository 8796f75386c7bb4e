/*
 * Records how many bytes each networked app has moved and answers usage questions for time
 * windows. saveTrafficSnapshot runs over every installed package that requests INTERNET. For each,
 * it stores its uid's received plus sent bytes since boot, with the current time, in a SQLite
 * table, then prunes rows older than 30 days. Queries subtract an earlier stored total from a
 * later one, so results depend on snapshots having been taken. One instance, built on the
 * application context, owns the database helper.
 */
package com.gh.common.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.TrafficStats;

import java.util.Calendar;
import java.util.List;

/**
 * 流量统计工具
 */
public class TrafficUtils {

    /**
     * Lazily created singleton shared by all callers; contexts passed in after creation are
     * ignored.
     */
    static TrafficUtils instance;
    DB db;
    Context context;

    private TrafficUtils(Context context) {
        // The application context is kept so the long-lived singleton does not hold an Activity.
        this.context = context.getApplicationContext();
        db = new DB(this.context);
    }

    public static TrafficUtils getInstance(Context context) {
        return getInstanceRefreshed(context, false);
    }

    /**
     * refresh = true takes a new snapshot on every call, whether or not the instance was just
     * created.
     */
    public static TrafficUtils getInstanceRefreshed(Context context, boolean refresh) {
        if (instance == null) {
            synchronized (TrafficUtils.class) {
                if (instance == null) {
                    instance = new TrafficUtils(context);
                }
            }
        }
        if (refresh) {
            instance.saveTrafficSnapshot();
        }
        return instance;
    }

    public void saveTrafficSnapshot() {
        PackageManager pm = context.getPackageManager();
        // GET_PERMISSIONS is needed for requestedPermissions to be filled in.
        List<PackageInfo> packages = pm.getInstalledPackages(PackageManager.GET_PERMISSIONS);

        for (PackageInfo pkg : packages) {
            String[] requestedPermissions = pkg.requestedPermissions;
            if (requestedPermissions != null && requestedPermissions.length > 0) {
                for (String permission : requestedPermissions) {
                    if (Manifest.permission.INTERNET.equals(permission)) {
                        // Packages sharing a uid each record the same uid-wide totals under their
                        // own names.
                        int uid = pkg.applicationInfo.uid;
                        long rx = TrafficStats.getUidRxBytes(uid);
                        long tx = TrafficStats.getUidTxBytes(uid);
                        // TrafficStats reports UNSUPPORTED (-1) when a count is unavailable, so
                        // such samples are skipped.
                        if (rx >= 0 && tx >= 0) {
                            // 这里rx和tx是从开机到现在的累计流量
                            // 可用求一个时间段内包的差值，得出此时间段内包的流量
                            db.insertTraffic(pkg.packageName, rx + tx);
                        }
                    }
                }
            }
        }

        // 清除时间为30天以前的流量记录，节省数据库空间
        db.deleteOlderThan(Calendar.getInstance().getTimeInMillis() - 1000L * 3600 * 24 * 30);
    }

    public long getWeeklyTraffic(List<String> packages) {
        // The L suffix keeps the arithmetic in long: a week is 604,800,000 ms, and the 30-day
        // cutoff, 2,592,000,000 ms, would overflow int.
        return getTrafficSince(packages, Calendar.getInstance().getTimeInMillis() - 1000L * 3600 * 24 * 7);
    }

    public long getTrafficSince(List<String> packages, long startTime) {
        return getTrafficInRange(packages, startTime, Calendar.getInstance().getTimeInMillis());
    }

    /**
     * Sums per-package usage; an empty list gives 0.
     */
    public long getTrafficInRange(List<String> packages, long startTime, long endTime) {
        long fluxgroup = 0;
        for (String p : packages) {
            fluxgroup += db.getTrafficInRange(p, startTime, endTime);
        }
        return fluxgroup;
    }

    public long getPackageWeeklyTraffic(String p) {
        return db.getTrafficSince(p, Calendar.getInstance().getTimeInMillis() - 1000L * 3600 * 24 * 7);
    }

    // 简单的SQLite流量数据库
    class DB extends SQLiteOpenHelper {
        /**
         * traffic holds a cumulative byte total, not a delta; time is milliseconds since the
         * epoch.
         */
        String createTableSql = "CREATE TABLE traffic(" +
                "package text," +
                "traffic integer not null," +
                "time integer not null" +
                ");";

        public DB(Context context) {
            super(context, "gh_traffic.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(createTableSql);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        public void insertTraffic(String packageName, long trafficSum) {
            Object[] datas = {packageName, trafficSum, Calendar.getInstance().getTimeInMillis()};
            getWritableDatabase().execSQL("INSERT INTO traffic (package, traffic, time) VALUES (?, ?, ?)", datas);
        }

        public void deleteOlderThan(long time) {
            Object[] datas = {time};
            getWritableDatabase().execSQL("DELETE FROM traffic WHERE time < ? ", datas);
        }

        public long getTrafficSince(String packageName, long startTime) {
            return getTrafficInRange(packageName, startTime, Calendar.getInstance().getTimeInMillis());
        }

        /**
         * Rows come newest first. With several rows in the window, the result is the newest total
         * minus the oldest: samples 100, 150 and 400 give 300. With one row, it is compared with
         * the latest row before the window: 400 against 150 gives 250, or 0 if there is none. No
         * rows gives 0.
         */
        public long getTrafficInRange(String packageName, long startTime, long endTime) {
            String[] datas = {packageName, String.valueOf(startTime), String.valueOf(endTime)};
            long traffic = 0L;
            Cursor cursor = getReadableDatabase().rawQuery(
                    "SELECT * FROM traffic WHERE package = ? AND time >= ? AND time <= ? ORDER BY time DESC", datas);
            if (cursor.getCount() > 1) {
                cursor.moveToFirst();
                long max = cursor.getLong(cursor.getColumnIndex("traffic"));
                cursor.moveToLast();
                long min = cursor.getLong(cursor.getColumnIndex("traffic"));
                traffic = max - min;
            } else if (cursor.getCount() == 1) {
                String[] datas2 = {packageName, String.valueOf(startTime)};
                Cursor cursor1 = getReadableDatabase().rawQuery(
                        "SELECT * FROM traffic WHERE package = ? AND time < ? ORDER BY time DESC", datas2);
                if (cursor1.moveToNext()) {
                    cursor.moveToFirst();
                    // Both queries select every column of the same table, so the first cursor's
                    // column index is valid for cursor1.
                    traffic = cursor.getLong(cursor.getColumnIndex("traffic"))
                            - cursor1.getLong(cursor.getColumnIndex("traffic"));
                }
                cursor1.close();
            }
            cursor.close();
            return traffic;
        }
    }
}
