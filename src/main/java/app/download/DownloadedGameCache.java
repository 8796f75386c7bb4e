/*
 * Keeps a persisted list of record strings under a fixed preference key, capped at 1000 entries
 * through the base store's size setting. It can remove every record whose text ends with a given
 * package name.
 */
package app.download;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import app.crash.PrefsRecordStore;

public final class DownloadedGameCache extends PrefsRecordStore {
    @Override
    public int getMaxSize() {
        return 1000;
    }

    @Override
    @NotNull
    public String getKey() {
        return "downloaded_game_id_and_packagename";
    }

    public final void removeByPackageName(@NotNull String packageName) {
        // Matches go into a set first and are removed afterwards, so removeRecord is never called
        // while the record list is being iterated, and it is called once per distinct matching
        // string.
        HashSet<String> matched = new HashSet<>();
        ArrayList<String> records = getRecords();
        if (records != null) {
            Iterator<String> it = records.iterator();
            if (it != null) {
                while (it.hasNext()) {
                    String record = it.next();
                    // The suffix match is case-sensitive; a null record list or iterator leaves
                    // the set empty and nothing is removed.
                    if (StringsKt.endsWith(record, packageName, false)) {
                        matched.add(record);
                    }
                }
            }
        }
        for (String record : matched) {
            removeRecord(record);
        }
    }
}
