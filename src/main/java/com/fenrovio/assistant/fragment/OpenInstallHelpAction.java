/*
 * Opens an in-app web help page when invoked as a no-argument Kotlin function: invoke delegates to
 * openInstallHelp, which builds a web intent from the fragment's context and starts it, then
 * returns Unit.
 */
package com.fenrovio.assistant.fragment;

import kotlin.jvm.functions.Function0;

import android.content.Intent;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.WebActivity;

import utils.PreferenceHelper;

public final class OpenInstallHelpAction extends Lambda implements Function0 {
   public final String manufacturer;
   public final SwitchInstallMethodFragment fragment;

   public final void openInstallHelp() {
      // A stored "browser_hint_url" preference takes priority; otherwise the default URL depends
      // on an exact, case-sensitive match against one uppercase manufacturer name, so callers must
      // pass the name already uppercased, as the fragment does.
      String url = PreferenceHelper.getString("browser_hint_url", Intrinsics.areEqual(this.manufacturer, "OPPO") ? "https://static.example/web/help/help.html?content=5fa90fe143d91a022e0d33ff" : "https://static.example/web/help/help.html?content=618112ce04796e63e97643a4&from=app");
      Intent intent = WebActivity.buildQaIntent(this.fragment.requireContext(), url, "安装问题", false, 1);
      this.fragment.requireContext().startActivity(intent);
   }

   @Override
   public Object invoke() {
      this.openInstallHelp();
      return Unit.INSTANCE;
   }

   public OpenInstallHelpAction(String manufacturer, SwitchInstallMethodFragment fragment) {
      super(0);
      this.manufacturer = manufacturer;
      this.fragment = fragment;
   }
}
