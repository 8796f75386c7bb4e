/*
 * Computes the app's internal files directory as an absolute path that ends in the platform
 * separator. VArchiveHelper caches it lazily and passes it into each archive download request.
 */
package archive.helper;

import runtime.AppRuntime;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FilesDirPathProvider extends Lambda<String> implements Function0<String> {
   public static final FilesDirPathProvider INSTANCE = new FilesDirPathProvider();

   @Override
   @NotNull
   public final String invoke() {
      return AppRuntime.getInstance().getContext().getFilesDir().getAbsolutePath() + File.separator;
   }

   public FilesDirPathProvider() {
      super(0);
   }
}
