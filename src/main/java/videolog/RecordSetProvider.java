/*
 * Zero-argument supplier that builds a new empty HashSet of video records on each call;
 * VideoRecordUtils passes it to a lazy, so the one set it yields becomes the shared in-memory
 * buffer.
 */
package videolog;

import com.gh.common.videolog.VideoRecordEntity;

import java.util.HashSet;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class RecordSetProvider extends Lambda<HashSet<VideoRecordEntity>> implements Function0<HashSet<VideoRecordEntity>> {
   public static final RecordSetProvider INSTANCE = new RecordSetProvider();

   public RecordSetProvider() {
      super(0);
   }

   @Override
   @NotNull
   public final HashSet<VideoRecordEntity> invoke() {
      return new HashSet<>();
   }
}
