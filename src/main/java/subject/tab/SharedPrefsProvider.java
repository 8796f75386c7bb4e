/*
 * Lazy initializer for the tab view model's preferences: each invoke opens the app's private
 * SharedPreferences file named column_collection_custom_tab through the HaloApp singleton.
 */
package subject.tab;

import android.content.SharedPreferences;

import com.fenrovio.assistant.HaloApp;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SharedPrefsProvider extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
   public static final SharedPrefsProvider INSTANCE = new SharedPrefsProvider();

   public SharedPrefsProvider() {
      super(0);
   }

   @Override
   public final SharedPreferences invoke() {
      return HaloApp.getInstance().getSharedPreferences("column_collection_custom_tab", 0);
   }
}
