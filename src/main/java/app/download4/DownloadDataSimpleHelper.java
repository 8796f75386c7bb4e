/*
 * Persists a small download record per URL in a private SharedPreferences file, storing each
 * record as a JSON string keyed by the download URL. The preferences are opened lazily, on first
 * use, through the application object. Each update reads the stored record, or makes a blank one
 * when it is absent or unreadable, overwrites one group of fields and writes the whole record
 * back. remove deletes the key.
 */
package app.download4;

import android.content.SharedPreferences;

import core.ApplicationDelegate;
import app.utils.JsonUtils;
import app.utils.SharedPrefsHelper;

import com.gh.download.DownloadDataSimpleEntity;

import com.google.gson.reflect.TypeToken;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadDataSimpleHelper {
    @NotNull
    public static final DownloadDataSimpleHelper INSTANCE = new DownloadDataSimpleHelper();
    @NotNull
    public static final Lazy prefsLazy = LazyKt.lazy(() -> ApplicationDelegate.requireApplication().getSharedPreferences("DownloadDataSimpleDao", 0));

    public final SharedPreferences getPrefs() {
        Object value = prefsLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (SharedPreferences) value;
    }

    @Nullable
    public final DownloadDataSimpleEntity loadEntity(@NotNull String url) {
        DownloadDataSimpleEntity entity;
        DownloadDataSimpleEntity parsedEntity;
        Intrinsics.checkNotNullParameter(url, "url");
        // A missing key yields the empty-string default, not null, so it still goes through
        // parsing. The else branch runs only if getString itself returns null.
        String json = getPrefs().getString(url, "");
        if (json != null) {
            try {
                parsedEntity = (DownloadDataSimpleEntity) JsonUtils.getGson().fromJson(json, new TypeToken<DownloadDataSimpleEntity>() {
                }.getType());
            } catch (Exception e) {
                // A parse failure is logged and treated like a missing record, so the next update
                // overwrites the corrupt JSON.
                e.printStackTrace();
                parsedEntity = null;
            }
            entity = parsedEntity;
        } else {
            entity = null;
        }
        return entity;
    }

    public final void updateEntity(@NotNull String url, @Nullable Long startTime, @Nullable Long totalSize, @Nullable Long downloadedSize) {
        Intrinsics.checkNotNullParameter(url, "url");
        DownloadDataSimpleEntity loadEntity = loadEntity(url);
        if (loadEntity == null) {
            // A missing or unreadable record becomes a new blank one, so the update is still
            // saved.
            loadEntity = new DownloadDataSimpleEntity(null, null, null, null, 15, null);
        }
        // A null argument clears the stored value rather than keeping the old one.
        loadEntity.setDownloadStartUpTime(startTime);
        // totalSize is stored through setDownloadSpeedTime and downloadedSize through
        // setDownloadSpeedSize.
        loadEntity.setDownloadSpeedTime(totalSize);
        loadEntity.setDownloadSpeedSize(downloadedSize);
        SharedPrefsHelper.putStringSafely(getPrefs(), url, JsonUtils.toJson(loadEntity));
    }

    // Bit 1..3 of the mask mark the Long arguments that fall back to null.
    public static void updateEntity$default(DownloadDataSimpleHelper helper, String url, Long startTime, Long totalSize, Long downloadedSize, int mask, Object marker) {
        // Example: mask 6 sets bits 1 and 2, so the call becomes updateEntity(url, null, null,
        // downloadedSize).
        helper.updateEntity(url, (mask & 2) != 0 ? null : startTime, (mask & 4) != 0 ? null : totalSize, (mask & 8) != 0 ? null : downloadedSize);
    }

    public final void updateFlag(@NotNull String url, boolean flag) {
        Intrinsics.checkNotNullParameter(url, "url");
        DownloadDataSimpleEntity loadEntity = loadEntity(url);
        if (loadEntity == null) {
            loadEntity = new DownloadDataSimpleEntity(null, null, null, null, 15, null);
        }
        // Only the first-download flag changes; the other fields keep their stored values.
        loadEntity.setFirstTimeDownload(flag);
        SharedPrefsHelper.putStringSafely(getPrefs(), url, JsonUtils.toJson(loadEntity));
    }

    public final void remove(@NotNull String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        SharedPrefsHelper.removeFrom(getPrefs(), url);
    }
}
