/*
 * Defines a Room database with one DAO for exposure events. The shared builder instance opens the
 * file exposure_database with queries allowed on the main thread.
 */
package com.gh.common.exposure;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import exposure.ExposureDao;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ExposureDatabase extends RoomDatabase {

    public abstract ExposureDao exposureDao();

    /**
     * Shared builder, so callers need not construct one. Each create call builds a new database
     * object, so a caller that wants a single instance must keep the one it gets.
     */
    public static final Builder FACTORY = new Builder(null);

    public static final class Builder {

        public Builder() {

        }

        // Synthetic constructor used by the static instance
        public Builder(DefaultConstructorMarker marker) {
            this();
        }

        public final ExposureDatabase create(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // allowMainThreadQueries stops Room from rejecting DAO calls made on the UI thread. No
            // migrations are registered for this database.
            RoomDatabase build = Room.databaseBuilder(context,
                            ExposureDatabase.class, "exposure_database")
                    .allowMainThreadQueries()
                    .build();
            Intrinsics.checkNotNullExpressionValue(build, "databaseBuilder(context,\u2026                 .build()");
            return (ExposureDatabase) build;
        }
    }
}
