/*
 * Zero-argument supplier returning the video record DAO from the app database singleton;
 * VideoRecordUtils wraps it in a lazy, so it runs once.
 */
package videolog;

import com.gh.gamecenter.room.AppDatabase;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class DaoProvider extends Lambda<VideoRecordDao> implements Function0<VideoRecordDao> {
   public static final DaoProvider INSTANCE = new DaoProvider();

   public DaoProvider() {
      super(0);
   }

   @Override
   public final VideoRecordDao invoke() {
      return AppDatabase.getDatabase().getVideoRecordDao();
   }
}
