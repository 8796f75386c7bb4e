/*
 * Keeps an ordered list of strings, newest first, in one preferences entry named by the subclass's
 * getKey, joined with SEPARATOR. addRecord and removeRecord read the list through getRecords, edit
 * it and rewrite the whole string. The preferences file comes lazily from PrefsProvider on the
 * first getPrefs call.
 */
package app.crash;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.text.StringsKt;

import app.utils.SharedPrefsHelper;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class PrefsRecordStore {
    /**
     * A record containing this sequence would be split into several entries by getRecords.
     */
    @NotNull public static final String SEPARATOR = "<-||->";

    @NotNull public static final Companion Companion = new Companion();

    @NotNull public abstract String getKey();

    @NotNull public final Lazy prefsLazy;

    public PrefsRecordStore() {
        prefsLazy = LazyKt.lazy(PrefsProvider.INSTANCE);
    }

    // Puts the key at the front of the stored list
    public final void addRecord(@NotNull String key) {
        boolean isEmpty = SharedPrefsHelper.getStringFromDefault(getPrefs(), getKey(), null, 4, null).length() == 0;
        if (isEmpty) {
            SharedPrefsHelper.putStringSafely(getPrefs(), getKey(), key);
        } else {
            ArrayList<String>  keyArr = getRecords();
            if (keyArr == null) return;

            // Trimming happens before the new key is added: with max 3 and stored a,b,c, size 3 is
            // not over 3, so adding e saves e,a,b,c.
            if (getMaxSize() != -1 && keyArr.size() > getMaxSize()) {
                keyArr.remove(keyArr.size() - 1);
            }

            // A key already present moves to the front instead of repeating, so a,b,c plus b
            // becomes b,a,c.
            if (keyArr.contains(key)) {
                keyArr.remove(key);
            }
            keyArr.add(0, key);

            StringBuilder saveKey = new StringBuilder();
            int i = 0;
            // The separator goes only between items, so [x,y] becomes x<-||->y with nothing
            // trailing.
            for (String remoteKey : keyArr) {
                saveKey.append(remoteKey);
                if (i != keyArr.size() - 1) saveKey.append(SEPARATOR);
                i++;
            }
            SharedPrefsHelper.putStringSafely(getPrefs(), getKey(), saveKey.toString());
        }
    }

    public final boolean containsRecord(@NotNull String key) {
        ArrayList<String> keyArr = getRecords();
        if (keyArr != null) {
            return keyArr.contains(key);
        }
        return false;
    }

    public final void removeRecord(@NotNull String key) {
        boolean isEmpty = SharedPrefsHelper.getStringFromDefault(getPrefs(), getKey(), null, 4, null).length() == 0;
        if (!isEmpty) {
            ArrayList<String> keyArr = getRecords();
            if (keyArr == null) return;

            if (keyArr.contains(key)) {
                keyArr.remove(key);
            }

            StringBuilder saveKey = new StringBuilder();
            int i = 0;
            for (String remoteKey : keyArr) {
                saveKey.append(remoteKey);
                if (i != keyArr.size() - 1) saveKey.append(SEPARATOR);
                i++;
            }
            // Removing the only record writes an empty string, which getRecords then reports as
            // null.
            SharedPrefsHelper.putStringSafely(getPrefs(), getKey(), saveKey.toString());
        }

    }

    public final void clearRecords() {
        SharedPrefsHelper.putStringSafely(getPrefs(), getKey(), "");
    }

    // Returns null when nothing is stored
    @Nullable
    public final ArrayList<String> getRecords() {
        List<String> split = StringsKt.split(SharedPrefsHelper.getStringFromDefault(getPrefs(), getKey(), null, 4, null), new String[]{SEPARATOR}, false, 0);
        // Splitting an empty stored value yields one empty element, which marks the no-data case.
        if (split.size() == 1 && split.get(0).length() == 0) {
            return null;
        }
        return new ArrayList<String>(split);
    }

    @NotNull
    public final String getRawData() {
        return SharedPrefsHelper.getStringFromDefault(getPrefs(), getKey(), null, 4, null);
    }

    /**
     * -1 disables trimming in addRecord; subclasses override this to cap the list.
     */
    public int getMaxSize() {
        return -1;
    }

    public final SharedPreferences getPrefs() {
        Object value = prefsLazy.getValue();
        return (SharedPreferences) value;
    }

    public static final class Companion {
        public Companion() {
        }
    }

}
