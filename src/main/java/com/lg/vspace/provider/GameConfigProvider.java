/*
 * Exposes a Room database of game settings through a content provider with two paths, game_config
 * and game_params, under an authority chosen from the host package name. onCreate must run first:
 * it opens the database and registers the two paths with codes 1 and 2, which insert and query
 * then use to pick a table. Inserts convert the ContentValues to an entity, write it through the
 * DAO and notify observers of the uri. Queries build SQL on the matched table and run it directly
 * on the database. Delete and update write nothing and return -1, and getType returns null.
 */
package com.lg.vspace.provider;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import com.lg.vspace.common.db.GameConfigDB;
import com.elrozo.virtual.remote.GameConfigEntity;
import com.elrozo.virtual.remote.GameParamsEntity;

import io.sentry.android.core.SentryLogcatAdapter;

import androidx.room.RoomDatabase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQueryBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GameConfigProvider extends ContentProvider {

    /**
     * Log tag shared by the info and error messages in insert and query.
     */
    @NotNull
    public static final String TAG = "GameConfig";

    /**
     * Holds no members; it exists only as a static instance.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Assigned in onCreate. Every access checks it first and throws an uninitialized-property
     * exception if it was never set.
     */
    public GameConfigDB db;
    /**
     * Created with NO_MATCH as the root code, so any uri not added in onCreate matches -1 and
     * falls through every branch below.
     */
    @NotNull
    public UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * Touches no rows and returns -1 for every uri; the only check throws on a null uri.
     */
    @Override
    public int delete(@NotNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return -1;
    }

    @Override
    @Nullable
    public String getType(@NotNull Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return null;
    }

    /**
     * Code 1 writes a config row and code 2 a params row. Null values or an unmatched uri skip the
     * write yet still return the uri. Any exception from the conversion or from the DAO insert is
     * logged and makes the method return null.
     */
    @Override
    @Nullable
    public Uri insert(@NotNull Uri uri, @Nullable ContentValues values) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        SentryLogcatAdapter.i(TAG, "当前插入数据 current thread: " + Thread.currentThread().getName());
        int match = uriMatcher.match(uri);
        if (match != 1) {
            if (match == 2 && values != null) {
                try {
                    GameConfigDB db = this.db;
                    if (db == null) {
                        // This call throws, so past this check the db used below is never null.
                        Intrinsics.throwUninitializedPropertyAccessException("db");
                        db = null;
                    }
                    db.getGameDao().insertParams(GameParamsEntity.Companion.fromContentValues(values));
                    Context context = getContext();
                    if (context != null) {
                        ContentResolver contentResolver = context.getContentResolver();
                        if (contentResolver != null) {
                            // Passing null as the observer means no registered observer is left
                            // out of the change notification.
                            contentResolver.notifyChange(uri, null);
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                } catch (Exception e) {
                    SentryLogcatAdapter.e(TAG, "插入数据失败 game_params", e);
                    return null;
                }
            }
        } else if (values != null) {
            try {
                GameConfigDB db = this.db;
                if (db == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("db");
                    db = null;
                }
                // The config branch converts through GameConfigEntity.CREATOR.toEntity, while the
                // params branch uses GameParamsEntity.Companion.fromContentValues.
                db.getGameDao().insertConfig(GameConfigEntity.CREATOR.toEntity(values));
                Context context = getContext();
                if (context != null) {
                    ContentResolver contentResolver = context.getContentResolver();
                    if (contentResolver != null) {
                        contentResolver.notifyChange(uri, null);
                        Unit unit = Unit.INSTANCE;
                    }
                }
            } catch (Exception e) {
                SentryLogcatAdapter.e(TAG, "插入数据失败 game_config", e);
                return null;
            }
        }
        return uri;
    }

    @Override
    public boolean onCreate() {
        // Returning false here leaves db unset, so any later insert or query throws when it
        // reaches the db check.
        Context context = getContext();
        if (context == null) {
            return false;
        } else {
            // 初始化数据库
            db = GameConfigDB.Companion.getDatabase(context);
            // The one package name tested maps to its own ".provider" authority, and every other
            // package name maps to the ".ext.provider" one. Uris under the authority not chosen
            // match nothing.
            String authority = context.getPackageName().equals("com.gh.gamecenter") ? "com.gh.gamecenter.provider.GameConfigProvider" : "com.gh.gamecenter.ext.provider.GameConfigProvider";
            // These codes must stay equal to the 1 and 2 tested in insert and query, or both
            // methods silently stop matching.
            uriMatcher.addURI(authority, "game_config", 1);
            uriMatcher.addURI(authority, "game_params", 2);
            return true;
        }
    }

    @Override
    @Nullable
    public Cursor query(@NotNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Cursor cursor = null;
        String table;
        // Example: a uri whose path is game_params under the registered authority matches 2 and
        // selects table game_params. Any other uri leaves table null, so the method returns a null
        // cursor without touching the database.
        int match = uriMatcher.match(uri);
        if (match == 1) {
            table = "game_config";
        } else if (match != 2) {
            table = null;
        } else {
            table = "game_params";
        }
        SentryLogcatAdapter.i(TAG, "当前查询数据表" + table + " current thread: " + Thread.currentThread().getName());
        if (table != null) {
            // The table name comes only from the two fixed strings, never from uri text.
            // Projection, selection, selection arguments and sort order are passed through from
            // the caller.
            SupportSQLiteQuery query = SupportSQLiteQueryBuilder.builder(table).columns(projection).selection(selection, selectionArgs).orderBy(sortOrder).create();
            GameConfigDB db = this.db;
            if (db == null) {
                Intrinsics.throwUninitializedPropertyAccessException("db");
                db = null;
            }
            // A null cancellation signal means this query cannot be cancelled. The open cursor is
            // handed to the caller, who must close it.
            cursor = db.query(query, null);
        }
        return cursor;
    }

    /**
     * Like delete, this writes nothing and returns -1 after the null check on the uri.
     */
    @Override
    public int update(@NotNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return -1;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is never read; this constructor only forwards to the no-argument
         * one, and the static Companion field calls it with null.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
