package app.analytics;

import android.content.SharedPreferences;

import functions.a_2;

import zb0.n0_2;

public final class SharedPreferencesProvider extends n0_2<SharedPreferences> implements a_2<SharedPreferences> {
   public static final SharedPreferencesProvider INSTANCE = new SharedPreferencesProvider();

   public SharedPreferencesProvider() {
      super(0);
   }

   @Override
   public final SharedPreferences invoke() {
      // Mode 0 is MODE_PRIVATE. The file name must equal GameSubstituteRepository.SPNAME.
      return GameSubstituteRepository.getApplication().getSharedPreferences("sp_game_sub", 0);
   }
}
