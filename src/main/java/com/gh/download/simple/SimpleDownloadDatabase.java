/*
 * Declares a Room database with one table of SimpleDownloadEntity rows, converting status values
 * through DownloadStatusMapper. It reaches its single DAO through simpleDownloadDao. There is one
 * process-wide instance, held in a Kotlin lazy and built by DatabaseFactory the first time
 * getInstance is called. Both the static getInstance and Companion.getInstance read that same
 * lazy.
 */
package com.gh.download.simple;

import android.app.Application;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.fenrovio.assistant.HaloApp;

import app.download7.DownloadStatusMapper;
import com.lg.download.simple.SimpleDownloadEntity;
import app.download7.SimpleDownloadDao;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Any change to the entity's columns needs a higher version and a migration; otherwise Room
 * rejects the stored schema when the database opens.
 */
@Database(entities={SimpleDownloadEntity.class}, version=1, exportSchema=false)
@TypeConverters(value={DownloadStatusMapper.class})
public abstract class SimpleDownloadDatabase
extends RoomDatabase {

    @NotNull
    public static final Companion Companion = new Companion(null);

    // Kotlin's lazy with only an initializer is synchronized, so DatabaseFactory runs at most once
    // even when several threads ask at the same time.
    @NotNull
    public static final Lazy<SimpleDownloadDatabase> instanceLazy = LazyKt.lazy(DatabaseFactory.INSTANCE);

    // The Room-generated subclass implements this and returns one cached DAO per database.
    @NotNull
    public abstract SimpleDownloadDao simpleDownloadDao();

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Annotation holder for the instance property
        @JvmStatic
        public static void getInstanceAnnotations() {
        }

        @NotNull
        public final SimpleDownloadDatabase getInstance() {
            return (SimpleDownloadDatabase)SimpleDownloadDatabase.getInstanceLazy().getValue();
        }
    }

    public static final class DatabaseFactory
    extends Lambda<SimpleDownloadDatabase> implements Function0<SimpleDownloadDatabase> {

        public static final DatabaseFactory INSTANCE = new DatabaseFactory();

        public DatabaseFactory() {
            super(0);
        }

        @Override
        @NotNull
        public final SimpleDownloadDatabase invoke() {
            // HaloApp must already be initialized before the first getInstance call, because this
            // line reads the application from it.
            Application application = HaloApp.getInstance().getApplication();
            String databaseName = "SIMPLE_DOWNLOAD_DATABASE";
            // build() does not open the file; Room opens it the first time the database is
            // actually used.
            return Room.databaseBuilder(application, SimpleDownloadDatabase.class, databaseName).build();
        }
    }

    public static final Lazy getInstanceLazy() {
        return SimpleDownloadDatabase.instanceLazy;
    }

    @NotNull
    public static final SimpleDownloadDatabase getInstance() {
        // Static entry point for Java callers; it goes through the Companion to the same lazy
        // instance.
        return Companion.getInstance();
    }
}
