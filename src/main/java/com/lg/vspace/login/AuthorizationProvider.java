/*
 * Serves authorization records (token, user id, name and avatar) to other callers through the
 * ContentProvider interface, backed by a one-table Room database. onCreate builds the database.
 * insert and update turn ContentValues into an AuthorizeEntity, query returns the first stored row
 * through a raw cursor, and delete removes every row. The uri selects nothing; it is only used as
 * the target of change notifications, which insert and delete send and update does not.
 */
package com.lg.vspace.login;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.lg.vspace.login.db.AuthorizeDB;
import com.lg.vspace.login.db.AuthorizeEntity;

import androidx.room.Room;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.authorize.AuthorizeDao;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AuthorizationProvider extends ContentProvider {

    /**
     * Stays null until onCreate succeeds; each operation checks it and falls back to null or -1
     * rather than failing.
     */
    @Nullable
    public AuthorizeDB database;

    @Override
    public boolean onCreate() {
        Context context = getContext();
        if (context == null) return false;
        // Room's build does not open the file; the database is opened on its first real access.
        AuthorizeDB authorizeDB = Room.databaseBuilder(context, AuthorizeDB.class, "authorize.db")
                .build();
        database = authorizeDB;
        return true;
    }

    @Nullable
    @Override
    public String getType(@NotNull Uri uri) {
        // Returns null for every uri, so no MIME type is advertised.
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NotNull Uri uri, @Nullable ContentValues values) {

        // Only the token is required; the other three keys default to "". For example, values
        // holding just token "t" store the entity ("", "t", "", ""), while a missing token returns
        // null with no write and no notification.
        String token = (values != null) ? values.getAsString("token") : null;
        String userId = (values != null) ? values.getAsString("user_id") : null;
        if (userId == null) userId = "";
        String userName = (values != null) ? values.getAsString("user_name") : null;
        if (userName == null) userName = "";
        String userAvatar = (values != null) ? values.getAsString("user_avatar") : null;
        if (userAvatar == null) userAvatar = "";
        if (token == null)
            return null;
        AuthorizeDB db = database;
        if (db != null) {
            AuthorizeDao dao = db.getAuthorizeDao();
            if (dao != null) {
                dao.insert(new AuthorizeEntity(userId, token, userName,userAvatar));
            }
        }
        Context context = getContext();
        if (context != null) {
            ContentResolver resolver = context.getContentResolver();
            if (resolver != null) {
                // Observers of the caller's uri are notified even when the database or DAO was
                // unavailable and nothing was written.
                resolver.notifyChange(uri, null);
            }
        }
        // The result is null whether or not a row was written.
        return null;
    }


    @Nullable
    @Override
    public Cursor query(@NotNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        // Projection, selection, arguments and sort order are not read; the cursor holds at most
        // one row with all columns, and the caller must close it.
        SimpleSQLiteQuery numRows = new SimpleSQLiteQuery("select * from AuthorizeEntity LIMIT 1");
        AuthorizeDB db = database;
        if (db != null) {
            SupportSQLiteOpenHelper helper = db.getOpenHelper();
            if (helper != null) {
                // Getting the readable database may open the file here, doing disk work on the
                // calling thread.
                SupportSQLiteDatabase readableDatabase = helper.getReadableDatabase();
                if (readableDatabase != null) {
                    Cursor cursor = readableDatabase.query(numRows);
                    return cursor;
                }
            }
        }
        return null;
    }


    @Override
    public int delete(@NotNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        AuthorizeDB db = database;
        if (db != null) {
            AuthorizeDao dao = db.getAuthorizeDao();
            if (dao != null) {
                // Every row is removed whatever the selection says. The count is returned after
                // notifying observers; -1 means the database or DAO was unavailable and no
                // notification was sent.
                int count = dao.deleteAll();
                Context context = getContext();
                if (context != null) {
                    ContentResolver resolver = context.getContentResolver();
                    if (resolver != null) {
                        resolver.notifyChange(uri, null);
                    }
                }
                return count;
            }
        }
        return -1;

    }

    @Override
    public int update(@NotNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        // Parses values the same way insert does; a missing token returns -1 without touching the
        // database.
        String token = (values != null) ? values.getAsString("token") : null;
        String userId = (values != null) ? values.getAsString("user_id") : null;
        if (userId == null) userId = "";
        String userName = (values != null) ? values.getAsString("user_name") : null;
        if (userName == null) userName = "";
        String userAvatar = (values != null) ? values.getAsString("user_avatar") : null;
        if (userAvatar == null) userAvatar = "";
        if (token == null)
            return -1;
        Integer result = null;
        AuthorizeDB db = database;
        if (db != null) {
            AuthorizeDao dao = db.getAuthorizeDao();
            if (dao != null) {
                // The DAO's result is passed back as the return value, and unlike insert and
                // delete no change notification follows.
                result = dao.update(new AuthorizeEntity(userId, token, userName,userAvatar));
            }
        }
        if (result != null) {
            return result;
        }
        // Reached when the database or DAO was unavailable.
        return -1;
    }
}
