/*
 * Shares the certification and device tables with other apps through a content provider, plus a
 * write-only entry that submits real-name certification for the current account. The constructor
 * maps the three table paths to codes 1 to 3. onCreate opens the writable database into the shared
 * database field. insert, query and delete then switch on those codes. Each database call checks
 * that field for null, so a failed open turns reads and writes into null or 0 results.
 */
package com.gh.gamecenter.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.gh.gamecenter.login.entity.IdCardEntity;
import com.gh.gamecenter.login.entity.UserInfoEntity;
import com.fenrovio.assistant.HaloApp;

import account.UserAccountManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.text.Charsets;

import toast.ToastUtils;

import app.utils.JsonUtils;
import app.utils.SharedPrefsHelper;
import com.fenvifen.utils.toast.ToastHelper;

public final class GhContentProvider extends ContentProvider {
    @NotNull
    public static final Companion Companion = new Companion();
    @NotNull
    public static final String authority = "com.gh.gamecenter.provider";
    @NotNull
    public static final String columnAndroidId = "android_id";
    @NotNull
    public static final String columnGid = "gid";
    @NotNull
    public static final String columnIdCard = "id_card";
    @NotNull
    public static final String columnIsAdult = "is_adult";
    @NotNull
    public static final String columnIsCertificated = "is_certificated";
    @NotNull
    public static final String columnIsCertificating = "is_certificating";
    @NotNull
    public static final String columnPrimaryKey = "primary_key";
    @NotNull
    public static final String columnRealName = "real_name";
    @NotNull
    public static final String databaseName = "gh_certification.db";
    @NotNull
    public static final String tableCertification = "certification";
    @NotNull
    public static final String tableDevice = "device";
    @NotNull
    public static final String tableSyncCertification = "sync_certification";
    @Nullable
    public SQLiteDatabase database;
    /**
     * -1 is the no-match code, so unknown paths fall into the default branches of each method.
     */
    @NotNull
    public UriMatcher uriMatcher = new UriMatcher(-1);

    public GhContentProvider() {
        UriMatcher matcher = this.uriMatcher;
        // Each path is the bare table name under this authority; for example, path device yields
        // code 3.
        matcher.addURI(authority, tableCertification, 1);
        matcher.addURI(authority, tableSyncCertification, 2);
        matcher.addURI(authority, tableDevice, 3);
    }

    /**
     * Returns false only when no context is attached. An SQLite error while opening is shown as a
     * toast, and the provider still reports itself created, with database left null.
     */
    @Override
    public boolean onCreate() {
        try {
            Context context = getContext();
            if (context == null) {
                return false;
            }
            initDatabase(context);
        } catch (SQLiteException e) {
            ToastUtils.showToast("数据库内存已满，无法同步");
        }
        return true;
    }

    /**
     * Codes 1 and 3 store a row. Code 2 never touches the database and instead forwards decoded
     * credentials to the account manager. Any other code, or any failed write, returns null.
     */
    @Override
    @Nullable
    public Uri insert(@NotNull Uri uri, @Nullable ContentValues contentValues) {
        Context context = getContext();
        if (context == null) {
            return null;
        }
        int match = this.uriMatcher.match(uri);
        if (match == 1) {
            try {
                // Forcing the key to 1 with conflict mode 5 (replace) keeps a single row. Each
                // insert overwrites the previous one, so a successful insert with values yields
                // row id 1.
                if (contentValues != null) {
                    contentValues.put(columnPrimaryKey, 1);
                }
                SQLiteDatabase db = this.database;
                Long rowId = db != null ? Long.valueOf(db.insertWithOnConflict(tableCertification, (String) null, contentValues, 5)) : null;
                // insertWithOnConflict returns -1 on failure, and a null database gives null. Both
                // cases skip the notification and reach the final null.
                if (rowId != null && rowId.longValue() > 0) {
                    Uri withAppendedId = ContentUris.withAppendedId(uri, rowId.longValue());
                    // Observers of this row URI are notified of the new values.
                    context.getContentResolver().notifyChange(withAppendedId, null);
                    StringBuilder message = new StringBuilder().append("insert success:").append(uri.getAuthority()).append(", status => ");
                    message.append(contentValues != null ? contentValues.toString() : null);
                    return withAppendedId;
                }
            } catch (SQLiteFullException e) {
                ToastUtils.show(context, "数据库内存已满，无法同步");
            }
        } else if (match == 2) {
            // The cached user for the current push id counts as certified when its id-card entity
            // has a non-empty id. In that case nothing is submitted and null is returned.
            String userInfo = SharedPrefsHelper.getString("device_certification_prefix" + HaloApp.getInstance().getPushId());
            boolean certified = false;
            if (!TextUtils.isEmpty(userInfo)) {
                UserInfoEntity userInfoEntity = JsonUtils.fromJson(userInfo, UserInfoEntity.class);
                if (userInfoEntity != null) {
                    IdCardEntity idCardEntity = userInfoEntity.getIdCard();
                    if (!TextUtils.isEmpty(idCardEntity != null ? idCardEntity.getId() : null)) {
                        certified = true;
                    }
                }
            }
            if (!certified) {
                String asString = contentValues != null ? contentValues.getAsString(columnRealName) : null;
                String asString2 = contentValues != null ? contentValues.getAsString(columnIdCard) : null;
                // Both values arrive Base64-encoded (flag 0, the default alphabet) and are decoded
                // as UTF-8. If either is missing or empty, nothing is submitted. The fixed id 1
                // returned below does not depend on any result from submitCertification.
                if (!TextUtils.isEmpty(asString) && !TextUtils.isEmpty(asString2)) {
                    String name = new String(Base64.decode(asString, 0), Charsets.UTF_8);
                    String idCard = new String(Base64.decode(asString2, 0), Charsets.UTF_8);
                    UserAccountManager.getInstance().submitCertification(name, idCard);
                    return ContentUris.withAppendedId(uri, 1);
                }
            }
        } else if (match == 3) {
            // Uses the same single-row replace scheme as the certification branch, applied to the
            // device table.
            try {
                if (contentValues != null) {
                    contentValues.put(columnPrimaryKey, 1);
                }
                SQLiteDatabase db = this.database;
                Long rowId = db != null ? Long.valueOf(db.insertWithOnConflict(tableDevice, (String) null, contentValues, 5)) : null;
                if (rowId != null && rowId.longValue() > 0) {
                    Uri withAppendedId = ContentUris.withAppendedId(uri, rowId.longValue());
                    context.getContentResolver().notifyChange(withAppendedId, null);
                    StringBuilder message = new StringBuilder().append("insert success:").append(uri.getAuthority()).append(", status => ");
                    message.append(contentValues != null ? contentValues.toString() : null);
                    return withAppendedId;
                }
            } catch (SQLiteFullException e) {
                ToastUtils.show(context, "数据库内存已满，无法同步");
            }
        }
        return null;
    }

    @Override
    @Nullable
    public Cursor query(@NotNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        switch (this.uriMatcher.match(uri)) {
            case 1:
                SQLiteDatabase db = this.database;
                if (db != null) {
                    return db.query(tableCertification, (String[]) null, (String) null, (String[]) null, (String) null, (String) null, (String) null);
                }
                return null;
            case 2:
                SQLiteDatabase db2 = this.database;
                if (db2 != null) {
                    return db2.query(tableSyncCertification, (String[]) null, (String) null, (String[]) null, (String) null, (String) null, (String) null);
                }
                return null;
            case 3:
                SQLiteDatabase db3 = this.database;
                if (db3 != null) {
                    return db3.query(tableDevice, (String[]) null, (String) null, (String[]) null, (String) null, (String) null, (String) null);
                }
                return null;
            default:
                return null;
        }
    }

    /**
     * Always reports 0 rows changed. Under the replace-on-insert scheme, rows change only through
     * insert or delete.
     */
    @Override
    public int update(@NotNull Uri uri, @Nullable ContentValues contentValues, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    /**
     * Only the sync_certification table accepts deletes. The caller's selection and arguments pass
     * straight to SQLite, so a null selection deletes every row.
     */
    @Override
    public int delete(@NotNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        if (this.uriMatcher.match(uri) != 2) {
            return 0;
        }
        SQLiteDatabase db = this.database;
        if (db != null) {
            return db.delete(tableSyncCertification, selection, selectionArgs);
        }
        return 0;
    }

    @Override
    @Nullable
    public String getType(@NotNull Uri uri) {
        return null;
    }

    /**
     * getWritableDatabase runs DatabaseHelper's create or upgrade when needed, and the handle is
     * kept in the shared field for later calls.
     */
    public final void initDatabase(Context context) {
        this.database = new DatabaseHelper(context).getWritableDatabase();
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
