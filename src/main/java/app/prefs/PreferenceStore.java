package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.StringUtils;

/**
 * Wraps a private SharedPreferences file. Writes go to one editor that is created on first use,
 * and they are saved only by commit(). With a null context, prefs stays null, so reads return ""
 * and writes do nothing.
 */
public class PreferenceStore {
    public String storeName = "";

    public SharedPreferences prefs = null;
    public SharedPreferences.Editor editor = null;
    public Context context = null;

    public boolean noTimestamp = false;

    public PreferenceStore(Context context, String label, String storeName, boolean isGlobal, boolean noTimestamp) {
        this.noTimestamp = noTimestamp;
        this.storeName = storeName;
        this.context = context;

        if(this.context != null) {
            this.prefs = context.getSharedPreferences(storeName, Context.MODE_PRIVATE);
        }
    }

    public String getString(String key) {
        String retval = "";
        if(prefs != null) {
            // A missing key and a stored empty value both come back as "".
            retval = prefs.getString(key, "");
            if(StringUtils.isEmpty(retval)) {
                return "";
            }
        }
        return retval;
    }

    /**
     * This function will place a value into the preference store but
     * will <b>not</b> commit the value.  To commit the store you must
     * make a call to <code>commit()</code>
     */
    public void putString(String key, String value) {
        // "t" is reserved for the commit timestamp
        if(StringUtils.isEmpty(key) || key.equals("t")) {
            return;
        }

        ensureEditor();
        if(editor != null) {
            editor.putString(key, value);
        }
    }

    public boolean commit() {
        long t = System.currentTimeMillis();
        boolean issue = true;

        if(editor != null) {
            // Unless noTimestamp is set, each commit also writes its wall-clock time in
            // milliseconds under "t". That is why putString and remove refuse that key.
            if(!noTimestamp) {
                // store the commit time under the reserved key "t"
                if(prefs != null) {
                    editor.putLong("t", t);
                }
            }

            // If no editor was ever created, this returns true without writing anything. The
            // editor is kept after commit, so later puts reuse it.
            if(!editor.commit()) {
                issue = false;
            } else {
                issue = true;
            }
        }

        // re-read the preferences after committing
        if (prefs != null) {
            if (context != null) {
                prefs = context.getSharedPreferences(this.storeName, Context.MODE_PRIVATE);
            }
        }

        return issue;
    }

    public final void ensureEditor() {
        if(editor == null) {
            if(prefs != null) {
                editor = prefs.edit();
            }
        }
    }

    /**
     * Remove a key from the store
     */
    public void remove(String key) {
        // "t" is rejected here too, so callers cannot erase the commit timestamp.
        if(StringUtils.isEmpty(key) || key.equals("t")) {
            return;
        }

        ensureEditor();
        if(editor != null) {
            editor.remove(key);
        }
    }

}
