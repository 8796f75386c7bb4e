/*
 * Creates the provider under its authority with Robolectric and drives insert, update, query and
 * delete on a worker thread. After each step it reads the token column back. A second case passes
 * values with no token: insert returns null, update returns -1, and no token is stored.
 */
package com.lg.vspace.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
// a plain Application until com.fenrovio.assistant.HaloApp enters the build
@Config(application = Application.class)
public class AuthorizationProviderTest {

    /**
     * Must match the authority given to create(), which is the authority URI is built from.
     */
    private static final String AUTHORITY = "com.gh.gamecenter.AuthorizationProvider";
    private static final Uri URI = Uri.parse("content://" + AUTHORITY);

    private AuthorizationProvider provider;

    @After
    public void closeDatabase() {
        // Both checks are needed because a test can fail before the provider or its database
        // exists.
        if (provider != null && provider.database != null) {
            provider.database.close();
        }
    }

    /**
     * The name is derived from the id, so "u1" gives "name-u1".
     */
    private static ContentValues login(String userId, String token) {
        ContentValues values = new ContentValues();
        values.put("user_id", userId);
        values.put("token", token);
        values.put("user_name", "name-" + userId);
        return values;
    }

    // Room refuses database work on the main thread, and a provider serves other processes off it.
    private static <T> T offMainThread(java.util.concurrent.Callable<T> work) throws Exception {
        // The worker's result or exception is handed back through atomic references. After join()
        // any captured exception is rethrown on the test thread, so a failure fails the test
        // instead of dying silently on the worker.
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
        Thread thread = new Thread(() -> {
            try {
                result.set(work.call());
            } catch (Exception e) {
                failure.set(e);
            }
        });
        thread.start();
        thread.join();
        if (failure.get() != null) {
            throw failure.get();
        }
        return result.get();
    }

    private String storedToken() throws Exception {
        return offMainThread(() -> {
            // The cursor is closed by try-with-resources. An empty result gives null, and
            // getColumnIndexOrThrow fails if there is no token column.
            try (Cursor cursor = provider.query(URI, null, null, null, null)) {
                return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow("token")) : null;
            }
        });
    }

    @Test
    public void keepsTheSignedInUsersTokenForThePluginsToRead() throws Exception {
        provider = Robolectric.buildContentProvider(AuthorizationProvider.class).create(AUTHORITY).get();

        offMainThread(() -> provider.insert(URI, login("u1", "t1")));
        assertEquals("t1", storedToken());

        // update() must report exactly 1 changed row when the same user's token goes from t1 to
        // t2.
        assertEquals(1, (int) offMainThread(() -> provider.update(URI, login("u1", "t2"), null, null)));
        assertEquals("t2", storedToken());

        // Only a positive count is required, so delete may report any number of removed rows.
        assertTrue(offMainThread(() -> provider.delete(URI, null, null)) > 0);
        assertNull(storedToken());
    }

    @Test
    public void valuesWithoutATokenChangeNothing() throws Exception {
        provider = Robolectric.buildContentProvider(AuthorizationProvider.class).create(AUTHORITY).get();
        ContentValues noToken = new ContentValues();
        noToken.put("user_id", "u1");

        assertNull(offMainThread(() -> provider.insert(URI, noToken)));
        assertEquals(-1, (int) offMainThread(() -> provider.update(URI, noToken, null, null)));
        assertFalse(storedToken() != null);
    }
}
