/*
 * Runs one archive install as a Runnable. run checks the archive path, reads the manifest through
 * the extractor and sets the progress total. It then has the output factory write an extra output,
 * which dry runs skip, and then an installer output; both get their data from an EntryCopier that
 * streams named entries out of the archive. Outcomes go to the TaskCallback: onInstalled,
 * onFailed, or nothing after a cancel. The volatile cancelled flag is shared by cancel, run and
 * the copy loop, and both cancel and run's final check hold the task's lock.
 */
package app.xapk;

import com.gh.gamecenter.xapk.data.XApkManifest;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import app.xapk.install.InstallException;
import app.xapk.install.InstallStepException;
import installer.Installer;
import app.xapk.progress.ProgressTracker;
import app.xapk.unzip.OutputFactory;
import app.xapk.unzip.TaskCallback;
import app.xapk.unzip.XApkExtractor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class XApkInstallTask implements Runnable {
   @NotNull
   public static final String messageFormatOne = "未找到压缩包文件：%s";
   @NotNull
   public static final String messageFormatTwo = "压缩包文件%s是一个文件夹";
   @NotNull
   public static final XApkInstallTask.Companion companion = new XApkInstallTask.Companion((DefaultConstructorMarker)null);
   @Nullable
   public Thread runningThread;
   @NotNull
   public final File file;
   public final boolean allowDowngrade;
   @NotNull
   public final String taskId;
   public final boolean dryRun;
   @NotNull
   public final OutputFactory installerFactory;
   @NotNull
   public final TaskCallback callback;
   @NotNull
   public final ProgressTracker progressTracker;
   @NotNull
   public final XApkExtractor extractor;
   /**
    * cancel writes this under the task lock, but run and the copy loop read it without the lock;
    * volatile makes the write visible to the worker thread at its next check.
    */
   public volatile boolean cancelled;

   public XApkInstallTask(@NotNull String id, @NotNull File file, boolean dryRun, boolean allowDowngrade, @NotNull OutputFactory factory, @NotNull TaskCallback callback) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(file, "file");
      Intrinsics.checkNotNullParameter(factory, "factory");
      Intrinsics.checkNotNullParameter(callback, "callback");
      this.taskId = id;
      this.file = file;
      this.dryRun = dryRun;
      this.allowDowngrade = allowDowngrade;
      this.installerFactory = factory;
      this.callback = callback;
      this.progressTracker = new ProgressTracker();
      this.extractor = new XApkExtractor(file, dryRun, allowDowngrade);
   }

   /**
    * The flag is set before the callback is notified, so any later check in run or the copy loop
    * stops work; onCancelled runs on the caller's thread, not on the worker thread.
    */
   public final void cancel() {
      synchronized (this) {
         this.cancelled = true;
      }
      this.callback.onCancelled(this);
   }

   @NotNull
   public final XApkExtractor getExtractor() {
      return this.extractor;
   }

   @NotNull
   public final File getFile() {
      return this.file;
   }

   @NotNull
   public final String getTaskId() {
      return this.taskId;
   }

   public final boolean isAllowDowngrade() {
      return this.allowDowngrade;
   }

   public final boolean isDryRun() {
      return this.dryRun;
   }

   @Override
   public void run() {
      this.runningThread = Thread.currentThread();

      try {
         // keeps the catch of the cancellation exception below legal
         if (false) {
            throw (InstallException)null;
         }

         // A task cancelled before the executor starts it ends here with no further callback,
         // because cancel has already reported it.
         if (this.cancelled) {
            return;
         }

         String message;
         // A missing path or a directory fails with an InstallStepException that carries the
         // absolute path, and the Throwable catch below reports it through onFailed.
         if (!this.file.exists()) {
            message = String.format("未找到压缩包文件：%s", Arrays.copyOf(new Object[]{this.file.getAbsolutePath()}, 1));
            Intrinsics.checkNotNullExpressionValue(message, "format(...)");
            throw new InstallStepException(message);
         }

         if (this.file.isDirectory()) {
            message = String.format("压缩包文件%s是一个文件夹", Arrays.copyOf(new Object[]{this.file.getAbsolutePath()}, 1));
            Intrinsics.checkNotNullExpressionValue(message, "format(...)");
            throw new InstallStepException(message);
         }

         XApkManifest manifest = this.extractor.readManifest();
         XApkInstallTask.EntryCopier copier = new XApkInstallTask.EntryCopier();
         // Every byte any output copies adds to this one tracker, so progress is measured against
         // the manifest's total size across both outputs.
         this.progressTracker.setTotalSize(manifest.getTotalSize());
         // A dry run skips only the extra output; the installer output is still written, so an
         // installer is produced either way.
         if (!this.dryRun) {
            this.installerFactory.createExtraOutput(this.extractor).write(copier, manifest);
         }

         Installer installer = (Installer)this.installerFactory.createInstallerOutput(this.extractor).write(copier, manifest);
         // The flag check and onInstalled run under the same lock as the flag write in cancel, so
         // a cancel whose flag write happens first always suppresses onInstalled.
         synchronized (this) {
            if (this.cancelled) {
               return;
            }

            this.callback.onInstalled(this, installer);
         }
      } catch (InstallException cancelledException) {
      } catch (Throwable error) {
         // Any other error, such as the InstallStepException above or a failure rethrown from
         // copyEntry, becomes onFailed. An InstallException from the copy loop that reaches run is
         // caught just above and ends the run silently, since cancel already reported it.
         this.callback.onFailed(this, error);
      }

   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   public final class EntryCopier {
      /**
       * Fills defaulted arguments from the mask, then delegates: bit 4 selects an 8192-byte buffer
       * and bit 8 selects the no-op finish callback. For example, mask 12 uses both defaults, and
       * mask 4 keeps the given callback; the marker is ignored.
       */
      public static void copyEntry$default(XApkInstallTask.EntryCopier copier, String fileName, OutputStream output, int cache, kotlin.jvm.functions.Function1 onCopyFinish, int mask, Object marker) {
         if ((mask & 4) != 0) {
            cache = 8192;
         }

         if ((mask & 8) != 0) {
            onCopyFinish = EmptyFinishCallback.INSTANCE;
         }

         copier.copyEntry(fileName, output, cache, onCopyFinish);
      }

      /**
       * Streams one archive entry into output in cache-sized chunks and closes both streams on
       * every path. cache must be positive: a zero-length buffer makes read return 0 forever, and
       * a negative size throws. onCopyFinish gets the output after the last chunk and before it is
       * closed.
       */
      public final void copyEntry(@NotNull String fileName, @NotNull OutputStream output, int cache, @NotNull kotlin.jvm.functions.Function1<? super OutputStream, Unit> onCopyFinish) {
         try {
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(onCopyFinish, "onCopyFinish");
            InputStream stream;
            try {
               // onFileExtracted fires before the entry is opened. If the notification or the open
               // fails, output is closed here, because there is not yet an input stream to close
               // with it.
               XApkInstallTask.this.callback.onFileExtracted(XApkInstallTask.this, fileName);
               stream = XApkInstallTask.this.getExtractor().openEntry(fileName);
            } catch (Throwable error) {
               output.close();
               throw error;
            }
            XApkInstallTask task = XApkInstallTask.this;

            try {
               byte[] buffer = new byte[cache];

               // read returns -1 at the end of the entry, which ends the loop. Cancellation is
               // checked before each write, so at most the chunk already read is dropped.
               for(int bytes = stream.read(buffer); bytes >= 0; bytes = stream.read(buffer)) {
                  if (task.cancelled) {
                     throw new InstallException();
                  }

                  output.write(buffer, 0, bytes);
                  // Progress is reported only while the task is not cancelled, and only when the
                  // tracker's add returns true.
                  if (!task.cancelled && task.progressTracker.add(bytes)) {
                     task.callback.onProgress(task, task.progressTracker.getProgress());
                  }
               }

               onCopyFinish.invoke(output);
            } catch (Throwable error) {
               // The finally closes both streams, and the original error still propagates to the
               // outer catch.
               try {
                  throw error;
               } finally {
                  stream.close();
                  output.close();
               }
            }

            stream.close();
            output.close();
         } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
         }
      }

      // rethrows checked exceptions without declaring them
      private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         // The unchecked cast to T is erased, so the throwable leaves unchanged whatever its type;
         // the RuntimeException return type only lets the caller write throw in front of the call.
         throw (T)thrown;
      }
   }
}
