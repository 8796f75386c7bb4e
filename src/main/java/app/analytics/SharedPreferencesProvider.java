/*
 * Supplies the lazy preferences delegate in GameSubstituteRepository: invoke opens the
 * "sp_game_sub" preferences in mode 0 (MODE_PRIVATE) from that class's application.
 */
package app.analytics;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SharedPreferencesProvider extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
   public static final SharedPreferencesProvider INSTANCE = new SharedPreferencesProvider();

   public SharedPreferencesProvider() {
      super(0);
   }

   @Override
   public final SharedPreferences invoke() {
      return GameSubstituteRepository.getApplication().getSharedPreferences("sp_game_sub", 0);
   }
}
