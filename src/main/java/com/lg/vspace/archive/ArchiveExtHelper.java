/*
 * Exposes a game-archive existence check across processes through a content provider, and gets it
 * back as a typed IArchive2 interface. A caller uses checkArchiveExists, which passes
 * queryArchiveExists to archiveLoader. The loader's create calls this provider's "connect" method
 * at AUTHORITY, and call answers with a Bundle holding archiveBinder under the "_VA_|_binder_"
 * key. On the serving side the answer comes from ArchiveUtils.INSTANCE.hasMatchingFiles. The key
 * string must stay the same in create and call, or the binder lookup finds nothing.
 */
package com.lg.vspace.archive;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;

import archive3.ArchiveUtils;

import binder.GameDetailLinkBinder;

import connection.ConnectionHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import provider.ProviderRequest;

import remote.NdkPackageInfo;

import runtime.HostCore;

public class ArchiveExtHelper extends ContentProvider {
    /**
     * Shared across callers. create returns null once all attempts have failed.
     */
    public static NdkPackageInfo<IArchive2> archiveLoader = new NdkPackageInfo<IArchive2>() {
        @Override
        public IArchive2 create() {
            Context context = HostCore.get().getContext();
            // Try to reach the provider up to three times before giving up
            for (int i = 0; i < 3; i++) {
                Bundle connector = new ProviderRequest.Builder(context, AUTHORITY).method("connect").call();
                if (connector != null) {
                    // The binder is read back under the same key that call() uses when it stores
                    // it. asInterface returns the local stub when the provider runs in this
                    // process, and a proxy otherwise.
                    return IArchive2.ArchiveStub.asInterface(GameDetailLinkBinder.getBinder(connector, "_VA_|_binder_"));
                } else {
                    ConnectionHelper.onConnectFailed();
                }
                // The sleep also follows the last failed attempt, so a provider that never answers
                // costs three 200 ms waits (600 ms) before create returns null.
                SystemClock.sleep(200);
            }
            return null;
        }
    };

    public static boolean checkArchiveExists(String packageName, String archiveName) {
        return archiveLoader.call((archive) -> queryArchiveExists(packageName, archiveName, archive));
    }

    public static Boolean queryArchiveExists(String packageName, String archiveName, IArchive2 archive) throws RemoteException {
        return archive.checkGameArchiveExists(packageName, archiveName);
    }

    public static final String AUTHORITY = "com.lg.vspace.archive.provider.ext_helper";
    /**
     * Each provider instance owns one stub. Every connect reply hands out that same binder, so all
     * remote callers reach the same object.
     */
    public final Binder archiveBinder = new IArchive2.ArchiveStub() {
        @Override
        public boolean checkGameArchiveExists(String packageName, String archiveId) throws RemoteException {
            return ArchiveUtils.INSTANCE.hasMatchingFiles(packageName, archiveId);
        }
    };

    public ArchiveExtHelper() {
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Nullable
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Any method other than "connect" yields null. create treats that the same as a failed
        // connection and retries.
        if (method.equals("connect")) {
            Bundle data = new Bundle();
            GameDetailLinkBinder.putBinder(data, "_VA_|_binder_", archiveBinder);
            return data;
        }
        return null;
    }
}
