/*
 * Supplies the common activity page URL as a no-argument function, returning the test-environment
 * address while EnvHelper reports test mode and the production address otherwise.
 * AdEntranceTracker hands INSTANCE to a lazy delegate, which calls invoke on first use.
 */
package app.analytics;

import app.tracking.EnvHelper;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

public final class CommonPageUrlProvider extends Lambda<String> implements kotlin.jvm.functions.Function0<String> {
   public static final CommonPageUrlProvider INSTANCE = new CommonPageUrlProvider();

   public CommonPageUrlProvider() {
      super(0);
   }

   @Override
   @NotNull
   public final String invoke() {
      String commonUrl;
      if (EnvHelper.isTestModeEnabled()) {
         commonUrl = "https://dev-and-static.example/web/activity/common.html";
      } else {
         commonUrl = "https://and-static.example/web/activity/common.html";
      }

      return commonUrl;
   }
}
