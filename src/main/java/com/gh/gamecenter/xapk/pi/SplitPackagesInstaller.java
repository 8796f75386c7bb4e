/*
 * Commits an already-filled PackageInstaller session by its id and reacts to the result broadcast.
 * install opens the session, commits it with a broadcast PendingIntent aimed at InstallerReceiver,
 * then closes it. When the system reports that the user must confirm, the receiver launches the
 * confirmation activity it was handed. Any failure while opening or committing reaches the caller
 * unchanged and unchecked.
 */
package com.gh.gamecenter.xapk.pi;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Build;

import androidx.annotation.RequiresApi;

import installer.Installer;

import org.jetbrains.annotations.NotNull;

public final class SplitPackagesInstaller implements Installer {
   /**
    * Id of a session created and filled elsewhere. install only commits it, so the APKs must
    * already be written into the session before the call.
    */
   public final int sessionId;

   public SplitPackagesInstaller(int sessionId) {
      this.sessionId = sessionId;
   }

   @Override
   public void install(@NotNull Context context) {
      try {
         int sdkInt = Build.VERSION.SDK_INT;
         // PackageInstaller sessions exist only from API 21, so on older devices install returns
         // without doing anything.
         if (sdkInt < 21) {
            return;
         }
         PackageInstaller packageInstaller = context.getPackageManager().getPackageInstaller();
         PackageInstaller.Session session = packageInstaller.openSession(sessionId);
         // FLAG_UPDATE_CURRENT, with FLAG_MUTABLE on Android 12 and above
         session.commit(PendingIntent.getBroadcast(context, 0, new Intent(context, InstallerReceiver.class),
                 sdkInt >= 31 ? 167772160 : 134217728).getIntentSender());
         // The commit hands the session to the system, which reports back through
         // InstallerReceiver. Closing only releases this process's handle.
         session.close();
      } catch (Throwable throwable) {
         // Throwable is caught so that a checked IOException from openSession reaches the caller
         // as it is, without widening the signature of install.
         throw rethrow(throwable);
      }
   }

   // Rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to the type variable T is not checked at run time, so the original throwable is
      // thrown untouched. The RuntimeException return type only lets callers write throw
      // rethrow(...).
      throw (T) thrown;
   }

   @RequiresApi(21)
   public static final class InstallerReceiver extends BroadcastReceiver {
      @Override
      public void onReceive(@NotNull Context context, @NotNull Intent intent) {
         // -999 is only a fallback for a missing extra. Any status other than -1 leads to no
         // action here.
         int status = intent.getIntExtra("android.content.pm.extra.STATUS", -999);
         intent.getStringExtra("android.content.pm.extra.STATUS_MESSAGE");
         // STATUS_PENDING_USER_ACTION: open the confirmation screen
         if (status == -1) {
            // A null EXTRA_INTENT is skipped rather than launched.
            Intent userConfigIntent = intent.getParcelableExtra("android.intent.extra.INTENT");
            if (userConfigIntent != null) {
               // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is
               // not an activity.
               userConfigIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               context.startActivity(userConfigIntent);
            }
         }

      }
   }
}
