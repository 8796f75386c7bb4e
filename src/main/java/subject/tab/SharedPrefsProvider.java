package subject.tab;

import android.content.SharedPreferences;

import com.fenrovio.assistant.HaloApp;

import functions.a_2;

import zb0.n0_2;

/**
 * One preferences file, opened private, serves every column collection; entries are kept apart by
 * columnCollectionId keys.
 */
public final class SharedPrefsProvider extends n0_2<SharedPreferences> implements a_2<SharedPreferences> {
   public static final SharedPrefsProvider INSTANCE = new SharedPrefsProvider();

   public SharedPrefsProvider() {
      super(0);
   }

   @Override
   public final SharedPreferences invoke() {
      return HaloApp.getInstance().getSharedPreferences("column_collection_custom_tab", 0);
   }
}
