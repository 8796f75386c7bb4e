/*
 * Singleton no-argument Kotlin function that, on each call, returns the application's
 * SharedPreferences file named "content_card", opened in mode 0 (private) through the HaloApp
 * instance.
 */
package com.gh.gamecenter.gamedetail;

import kotlin.jvm.functions.Function0;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Lambda;

import com.fenrovio.assistant.HaloApp;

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
