package com.gh.gamecenter.gamedetail;

import a50.a_2;

import android.content.SharedPreferences;

import b50.n0_2;

import com.fenrovio.assistant.HaloApp;

/**
 * Supplies the SharedPreferences named content_card in private mode (0), taken from the
 * application instance on every invoke.
 */
public final class ContentCardPrefsProvider extends n0_2<SharedPreferences> implements a_2<SharedPreferences> {
   public static final ContentCardPrefsProvider INSTANCE = new ContentCardPrefsProvider();

   public ContentCardPrefsProvider() {
      super(0);
   }

   @Override
   public final SharedPreferences invoke() {
      return HaloApp.getInstance().getSharedPreferences("content_card", 0);
   }
}
