/*
 * Receives the result of ArchiveManager.generatePackage, which VArchiveHelper.createArchive
 * starts. On success it passes the package name to createLocalArchive so the written file is
 * recorded; on failure or cancel it only shows a toast.
 */
package archive.helper;

import app.toast.ToastManager;

import util.Logger;

import callback.PluginCallback;

public final class CreateArchiveCallback implements PluginCallback {
   public final String packageName;

   public CreateArchiveCallback(String packageName) {
      this.packageName = packageName;
   }

   @Override
   public void onComplete(boolean success) {
      if (success) {
         // This has to run after the package has been written, because createLocalArchive hashes
         // the file that VArchiveHelper.archiveFile points to.
         VArchiveHelper.INSTANCE.createLocalArchive(this.packageName);
         Logger.debug("VArchiveHelper", "\u521b\u5efa\u5b58\u6863\u6210\u529f");
      } else {
         ToastManager.show("\u521b\u5efa\u5b58\u6863\u5931\u8d25");
      }
   }

   public void onCancel() {
      ToastManager.show("\u521b\u5efa\u5b58\u6863\u88ab\u53d6\u6d88");
   }
}
