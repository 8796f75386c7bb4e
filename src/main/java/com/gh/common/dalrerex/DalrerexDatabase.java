/*
 * Declares the Room database for stored events and a static Companion factory that opens it from
 * an Android context. Subclasses supply the one DAO accessor.
 */
package com.gh.common.dalrerex;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each call to create builds a separate instance over the same file, gh_dalrerex_database, so
 * repeated calls open separate handles onto one database.
 */
public abstract class DalrerexDatabase extends RoomDatabase {

    public static final Companion Companion = new Companion(null);

    public abstract DalrerexDao dalrerexDao();

    public static final class Companion {

        private Companion() {
        }

        public final DalrerexDatabase create(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            RoomDatabase.Builder builder = Room.databaseBuilder(context, DalrerexDatabase.class, "gh_dalrerex_database");
            builder.e();
            RoomDatabase build = builder.build();
            Intrinsics.checkNotNullExpressionValue(build, "Room.databaseBuilder(con\u2026                 .build()");
            // The cast holds because Room builds the generated DalrerexDatabase_Impl, which
            // extends this class.
            return (DalrerexDatabase) build;
        }

        /**
         * The static Companion field passes null here, and the marker argument is never read.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
