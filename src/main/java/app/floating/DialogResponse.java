/*
 * Splits the opening dialog reply between the privacy policy handler and the welcome dialog
 * handler. On success each handler gets a value or null, and on failure both get null. When
 * isDspGame is true, a welcome dialog first goes through a second request in
 * GlobalPriorityChainHelper before it reaches its handler.
 */
package app.floating;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.entity.DialogEntity;
import com.gh.gamecenter.feature.entity.WelcomeDialogEntity;
import com.fenrovio.assistant.HaloApp;

import java.util.ArrayList;

import app.analytics.PackageUtils;
import app.utils.SharedPrefsHelper;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DialogResponse extends BiResponse<DialogEntity> {
   public final PrivacyPolicyHandler privacyHandler;
   public final WelcomeDialogHandler welcomeHandler;

   public DialogResponse(PrivacyPolicyHandler privacyHandler, WelcomeDialogHandler welcomeHandler) {
      super();
      this.privacyHandler = privacyHandler;
      this.welcomeHandler = welcomeHandler;
   }

   @Override
   public void onSuccess(@NotNull DialogEntity data) {
      Intrinsics.checkNotNullParameter(data, "data");
      DialogEntity.PrivacyPolicyEntity privacyPolicy = data.getPrivacyPolicyDialog();
      WelcomeDialogEntity welcomeDialog = null;
      DialogEntity.PrivacyPolicyEntity privacyToShow;
      // The privacy dialog is shown only when the app is not yet ready and its id differs from the
      // last stored id. Stored "p1" with received "p1" gives null; received "p2" shows it. When
      // the app is ready, the received id is stored instead and nothing is shown.
      if (privacyPolicy != null) {
         String id = data.getPrivacyPolicyDialog().getId();
         String lastPrivacyPolicyDialogId = SharedPrefsHelper.getStringOrDefault("last_accepted_privacy_dialog_id", "");
         if (HaloApp.getInstance().ready) {
            SharedPrefsHelper.putString2("last_accepted_privacy_dialog_id", id);
            privacyToShow = null;
         } else if (!Intrinsics.areEqual(id, lastPrivacyPolicyDialogId)) {
            privacyToShow = data.getPrivacyPolicyDialog();
         } else {
            privacyToShow = null;
         }
      } else {
         privacyToShow = null;
      }

      this.privacyHandler.setPrivacyPolicy(privacyToShow);

      if (data.getWelcomeDialog() != null) {
         WelcomeDialogEntity candidate = data.getWelcomeDialog();
         // A game welcome dialog is dropped once one of its packages is installed
         boolean installed = false;
         // Only game-type dialogs that carry a package list are checked, and the first package
         // with a launch intent stops the scan.
         if (Intrinsics.areEqual(data.getWelcomeDialog().getType(), "game") && data.getWelcomeDialog().getPackages() != null) {
            ArrayList<String> packages = data.getWelcomeDialog().getPackages();
            Intrinsics.checkNotNull(packages);
            for (String packageName : packages) {
               if (PackageUtils.hasLaunchIntent(HaloApp.getInstance(), packageName)) {
                  installed = true;
                  break;
               }
            }
         }

         if (!installed) {
            welcomeDialog = candidate;
         }
      }

      // When isDspGame is true, the dialog reaches the handler only after its game loads, in
      // WelcomeDialogGameCallback. Any other dialog, or null, goes to the handler directly.
      if (welcomeDialog != null && welcomeDialog.isDspGame()) {
         GlobalPriorityChainHelper.forwardWelcomeDialog(GlobalPriorityChainHelper.INSTANCE, welcomeDialog, this.welcomeHandler);
      } else {
         this.welcomeHandler.setWelcomeDialog(welcomeDialog);
      }
   }

   /**
    * Both handlers get null on failure, the same as when the reply holds neither dialog.
    */
   @Override
   public void onFailure(@NotNull Exception exception) {
      Intrinsics.checkNotNullParameter(exception, "exception");
      this.privacyHandler.setPrivacyPolicy(null);
      this.welcomeHandler.setWelcomeDialog(null);
   }
}
