/*
 * Provides, as a zero-argument function for lazy initialisation, the app-wide SharedPreferences
 * file in which big-image dialog state is kept.
 */
package home.custom;

import android.content.SharedPreferences;

import com.fenrovio.assistant.HaloApp;

import kotlin.jvm.internal.Lambda;

public final class CustomDialogSpProvider extends Lambda<SharedPreferences> implements kotlin.jvm.functions.Function0<SharedPreferences> {
   public static final CustomDialogSpProvider INSTANCE = new CustomDialogSpProvider();

   public CustomDialogSpProvider() {
      super(0);
   }

   @Override
   public final SharedPreferences invoke() {
      // Mode 0 is Context.MODE_PRIVATE.
      return HaloApp.getInstance().getSharedPreferences("custom_dialog_show_big_image", 0);
   }
}
