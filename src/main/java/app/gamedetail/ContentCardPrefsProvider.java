/*
 * Supplies the SharedPreferences file named "content_card", opened in private mode (0) from
 * HaloApp's instance; INSTANCE is the shared provider, and each invoke asks for the preferences
 * again.
 */
package app.gamedetail;

import android.content.SharedPreferences;

import com.fenrovio.assistant.HaloApp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContentCardPrefsProvider extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
    public static final ContentCardPrefsProvider INSTANCE = new ContentCardPrefsProvider();

    public ContentCardPrefsProvider() {
        super(0);
    }

    @Override
    public final SharedPreferences invoke() {
        return HaloApp.getInstance().getSharedPreferences("content_card", 0);
    }
}
