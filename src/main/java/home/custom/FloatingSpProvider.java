/*
 * Supplies, as a zero-argument function for lazy initialisation, the app-wide SharedPreferences
 * file that holds each floating window's showing record.
 */
package home.custom;

import android.content.SharedPreferences;

import com.fenrovio.assistant.HaloApp;

import kotlin.jvm.internal.Lambda;

public final class FloatingSpProvider extends Lambda<SharedPreferences> implements kotlin.jvm.functions.Function0<SharedPreferences> {
   public static final FloatingSpProvider INSTANCE = new FloatingSpProvider();

   public FloatingSpProvider() {
      super(0);
   }

   @Override
   public final SharedPreferences invoke() {
      // Mode 0 is Context.MODE_PRIVATE.
      return HaloApp.getInstance().getSharedPreferences("custom_floating_window", 0);
   }
}
