/*
 * Converts a DownloadEntity to and from the JSON text Room stores in a column. toJson serialises
 * the whole object. fromJson rebuilds an entity by inspecting each value rather than each key. A
 * value starting with http becomes the URL, one ending in apk becomes the path, JSON object text
 * becomes the meta map with its game_name as the name, and a numeric size key becomes the size.
 * The rebuilt entity is always marked done.
 */
package app.db;

import java.util.HashMap;
import java.util.Iterator;

import kotlin.text.StringsKt;

import androidx.room.TypeConverter;

import org.json.JSONException;
import org.json.JSONObject;

import com.gh.download.DownloadEntity;
import com.gh.download.DownloadStatus;

import org.jetbrains.annotations.NotNull;

import app.utils.JsonUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nVGameConverter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 VGameConverter.kt\ncom/gh/vspace/db/VGameConverter\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,51:1\n459#2,5:52\n577#2,6:57\n*S KotlinDebug\n*F\n+ 1 VGameConverter.kt\ncom/gh/vspace/db/VGameConverter\n*L\n35#1:52,5\n38#1:57,6\n*E\n")
public final class VGameConverter {
    public VGameConverter() {
    }

    @TypeConverter
    @NotNull
    public final String toJson(@NotNull final DownloadEntity any) {
        Intrinsics.checkNotNullParameter(any, "any");
        String json = JsonUtils.toJson(any);
        return json;
    }

    @TypeConverter
    @NotNull
    public final DownloadEntity fromJson(@NotNull final String string) {
        Intrinsics.checkNotNullParameter(string, "string");
        final DownloadEntity downloadEntity = new DownloadEntity();
        final JSONObject json;
        try {
            json = new JSONObject(string);
        } catch (final JSONException e) {
            // JSONException is checked, so it is rethrown unchecked and the converter's signature
            // needs no throws clause.
            throw sneakyThrow(e);
        }
        final Iterator<String> iterator = json.keys();
        String lastAppName = "";
        while (iterator.hasNext()) {
            final String key = iterator.next();
            // optString returns a nested object as its JSON text, and that text is what the {"
            // prefix check below matches.
            final String value = json.optString(key);
            final String s = value;
            Intrinsics.checkNotNull(s);
            // The checks run in order and the first match wins, so a value that starts with http
            // and ends with apk sets only the URL. Matching is case-sensitive.
            if (StringsKt.startsWith(s, "http", false)) {
                downloadEntity.setUrl(s);
            } else if (StringsKt.endsWith(s, "apk", false)) {
                downloadEntity.setPath(s);
            } else if (StringsKt.startsWith(s, "{\"", false)) {
                Object meta = null;
                try {
                    meta = JsonUtils.getGson().fromJson(s, new MetaTypeToken().getType());
                }
                catch (final Exception e) {
                    e.printStackTrace();
                }
                downloadEntity.setMeta((HashMap) meta);
                downloadEntity.setName((String)downloadEntity.getMeta().get("game_name"));
            }
            else if (Intrinsics.areEqual(key, "size")) {
                try {
                    downloadEntity.setSize(Long.parseLong(s));
                }
                catch (final Throwable t) {}
            }
            else {
                lastAppName = s;
            }
        }
        downloadEntity.setStatus(DownloadStatus.done);
        return downloadEntity;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
