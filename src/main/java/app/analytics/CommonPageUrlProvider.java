package app.analytics;

import app.tracking.EnvHelper;

import annotations3.l_2;

import zb0.n0_2;

/**
 * Supplies the activity page URL that AdEntranceTracker reads through commonUrl$delegate.
 */
public final class CommonPageUrlProvider extends n0_2<String> implements yb0.a_2<String> {
   public static final CommonPageUrlProvider INSTANCE = new CommonPageUrlProvider();

   public CommonPageUrlProvider() {
      super(0);
   }

   @Override
   @l_2
   public final String invoke() {
      String commonUrl;
      // Test mode, as read when invoke runs, selects the dev host. Otherwise the production host
      // is used.
      if (EnvHelper.isTestModeEnabled()) {
         commonUrl = "https://dev-and-static.example/web/activity/common.html";
      } else {
         commonUrl = "https://and-static.example/web/activity/common.html";
      }

      return commonUrl;
   }
}
