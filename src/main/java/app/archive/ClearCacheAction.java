package app.archive;

import com.fenrovio.assistant.HaloApp;
import com.gh.vspace.VHelper;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ClearCacheAction extends Lambda implements Function0 {
   public static final ClearCacheAction INSTANCE = new ClearCacheAction();

   public ClearCacheAction() {
      super(0);
   }

   @Override
   public Object invoke() {
      this.clearCacheIfPresent();
      return Unit.INSTANCE;
   }

   /**
    * Refreshes the cached V-space game list, only while the space app is installed (the step of
    * the vspace twin's DownloadCleanupAction).
    */
   public final void clearCacheIfPresent() {
      VHelper helper = VHelper.INSTANCE;
      if (VHelper.isVSpaceInstalled(HaloApp.getInstance())) {
         helper.refreshInstalledGames();
      }

   }
}
