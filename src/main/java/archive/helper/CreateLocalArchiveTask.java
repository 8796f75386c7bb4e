/*
 * Background job queued by VArchiveHelper.createLocalArchive that turns a newly written archive
 * file into a database row. It hashes the shared VArchiveHelper.archiveFile and takes the
 * installed version and the game id from the runtime config. It then inserts a VArchiveEntity,
 * posts NotifyArchiveCreatedAction to tell the listener, and finally clears archiveFile.
 */
package archive.helper;

import runtime.AppRuntime;

import com.lg.vspace.archive.db.VArchiveEntity;
import com.elrozo.virtual.remote.GameConfigEntity;

import concurrent.ThreadUtils;

import app.room.converter.VPackageManager;

import util.Md5Utils;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreateLocalArchiveTask extends Lambda implements Function0 {
   public final String packageName;

   @Override
   public Object invoke() {
      this.createArchive();
      return Unit.INSTANCE;
   }

   public final void createArchive() {
      // The hash is used twice, as the entity's id (first argument) and as its md5 field (seventh
      // argument).
      String md5 = Md5Utils.md5(VArchiveHelper.getArchiveFile());
      String versionName = VPackageManager.getInstance().getPackageInfo(this.packageName, 0, 0).versionName;
      GameConfigEntity gameConfig = AppRuntime.getInstance().getGameConfig(this.packageName);
      String gameId;
      // A missing game config and a config with a null game id both fall back to an empty string.
      if (gameConfig == null || (gameId = gameConfig.getGameId()) == null) {
         gameId = "";
      }

      File file = VArchiveHelper.getArchiveFile();
      String absolutePath;
      if (file != null) {
         absolutePath = file.getAbsolutePath();
      } else {
         absolutePath = null;
      }

      String filePath = absolutePath == null ? "" : absolutePath;
      long currentTimeMillis = System.currentTimeMillis();
      String version = versionName == null ? "" : versionName;
      // Throws if the hash came back null, before anything is inserted.
      Intrinsics.checkNotNull(md5);
      VArchiveEntity archiveEntity = new VArchiveEntity(md5, gameId, null, null, null, null, md5, currentTimeMillis, 0, 0, filePath, version, 572, null);
      VArchiveHelper.INSTANCE.getArchiveDao().insert(archiveEntity);
      ThreadUtils.postDelayed$default(0L, new NotifyArchiveCreatedAction(archiveEntity), 1, null);
      // Cleared only after the insert. The posted notification holds its own reference to the
      // entity, so clearing the field does not affect it.
      VArchiveHelper.setArchiveFile(null);
   }

   public CreateLocalArchiveTask(String packageName) {
      super(0);
      this.packageName = packageName;
   }
}
