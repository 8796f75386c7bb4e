/*
 * Serves files from the app's download directory over HTTP on the loopback address and reports an
 * exposure event for the download task whose path was requested. serve maps each URI to a file
 * path, falls back to a name search in that directory, and answers only when the file's canonical
 * path lies inside it. Each requested path goes into pendingPaths, and the constructor's
 * subscription passes it to Companion.reportExposure through StartPathReporter.
 * TrackedFileInputStream reports through the same method while a response body is read.
 */
package app.download6;

import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.fenrovio.assistant.HaloApp;

import app.utils.JsonUtils;
import app.download4.DownloadManager;
import com.gh.download.DownloadEntity;
import fi.iki.elonen.NanoHTTPD;
import io.reactivex.Observable;
import kotlin.text.StringsKt;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.disposables.CompositeDisposable;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import io.reactivex.functions.Consumer;
import app.tracking.ExtensionsKt;
import app.tracking.FileUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.SourceDebugExtension;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class DownloadServer extends NanoHTTPD {
   @NotNull
   public final PublishSubject<String> pendingPaths;
   @NotNull
   public final CompositeDisposable disposables;
   /**
    * When true, serve sends a chunked response with an inline Content-Disposition; when false, a
    * fixed-length response. The path stream always reports with inline false, whatever this flag
    * holds.
    */
   public boolean inline;
   @NotNull
   public static final String APK_SUFFIX = ".apk";
   @NotNull
   public static final DownloadServer.Companion Companion = new DownloadServer.Companion((DefaultConstructorMarker)null);

   public DownloadServer(int port) {
      // Binds to the loopback host address, so only clients on the same device can connect.
      super(InetAddress.getLoopbackAddress().getHostAddress(), port);
      this.pendingPaths = PublishSubject.create();
      this.disposables = new CompositeDisposable();
      // Consecutive equal paths are dropped, then a path is emitted only after 500 ms with no
      // newer one: A at 0 ms, A at 100 ms (dropped) and B at 300 ms give one emission, B, at about
      // 800 ms.
      Observable<String> throttledPaths = this.pendingPaths.distinctUntilChanged().throttleWithTimeout(500L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io());
      Function1 onNextAction = StartPathReporter.INSTANCE;
      Consumer onNext = path -> reportPath(onNextAction, path);
      Function1 onErrorAction = ErrorIgnorer.INSTANCE;
      // The error handler does nothing, but an error still ends the subscription, so later paths
      // are no longer reported.
      this.disposables.add(throttledPaths.subscribe(onNext, error -> ignoreError(onErrorAction, error)));
   }

   public static final void reportPath(Function1 action, Object path) {
      action.invoke(path);
   }

   public static final void ignoreError(Function1 action, Object error) {
      action.invoke(error);
   }

   public final boolean isInline() {
      return this.inline;
   }

   public final void setInline(boolean value) {
      this.inline = value;
   }

   @Override
   @NotNull
   public Response serve(@Nullable String uri, @Nullable Method method, @Nullable Map<String,String> headers, @Nullable Map<String,String> parms, @Nullable Map<String,String> files) {
      try {
         File rootDir = new File(com.gh.common.util.FileUtils.getDownloadDir(HaloApp.getInstance()));
         // This joins the root and uri as plain strings. Unless it already contains ".apk", the
         // suffix is appended, so "/game" becomes root + "/game.apk".
         String fileUrl = com.gh.common.util.FileUtils.getDownloadDir(HaloApp.getInstance()) + uri;
         if (!StringsKt.contains(fileUrl, ".apk", false)) {
            fileUrl = fileUrl + ".apk";
         }

         final Ref.ObjectRef<File> file = new Ref.ObjectRef<>();
         file.element = new File(fileUrl);
         // The directory scan runs only when the direct path is missing or lies outside the
         // download directory, and never for a null uri or one containing favicon.
         if ((!file.element.exists() || !isInsideDir(rootDir, file.element)) && uri != null && !StringsKt.contains(uri, "favicon", false)) {
            // Look for a file in the download directory whose name matches the request
            (new File(com.gh.common.util.FileUtils.getDownloadDir(HaloApp.getInstance()))).listFiles((dir, name) -> matchesRequest(uri, file, dir, name));
         }

         // The emitted value is fileUrl, not a file chosen by matchesRequest, so exposure is
         // looked up by the requested path.
         this.pendingPaths.onNext(fileUrl);
         Response response;
         // Checked again because matchesRequest may have replaced file.element without checking
         // where it lies.
         if (file.element.exists() && isInsideDir(rootDir, file.element)) {
            // The MIME type comes from fileUrl, so a matched file with a different name still gets
            // the type of the requested path.
            String mime = FileUtils.getMediaMimeType(HaloApp.getInstance().getApplicationContext(), fileUrl);
            if (mime == null) {
               mime = "application/vnd.android.package-archive";
            }

            if (this.inline) {
               response = newChunkedResponse(Response.Status.OK, mime, new TrackedFileInputStream(file.element));
               response.addHeader("Content-Disposition", "inline; filename=\"" + fileUrl + "\"");
            } else {
               response = newFixedLengthResponse(Response.Status.OK, mime, new TrackedFileInputStream(file.element), file.element.length());
            }
         } else {
            // NanoHTTPD's single-argument form answers with status OK and this fixed text as an
            // HTML body.
            response = newFixedLengthResponse("\u627e\u4e0d\u5230\u6587\u4ef6");
         }

         return response;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Accepts a name that contains uri without its leading separator. Every accepted
    * name overwrites file.element, so the last match wins.
    */
   public static final boolean matchesRequest(String uri, Ref.ObjectRef<File> file, File dir, String name) {
      String separator = File.separator;
      // For uri "/game" the prefix is stripped to "game", so names such as "game.apk" or
      // "my_game_v2.apk" match; the boolean only fills the array listFiles builds, which serve
      // ignores.
      if (StringsKt.contains(name, StringsKt.removePrefix(uri, separator), false)) {
         file.element = new File(dir.getPath() + separator + name);
         return true;
      } else {
         return false;
      }
   }

   private static boolean isInsideDir(File dir, File candidate) throws IOException {
      String base = dir.getCanonicalPath();
      // Appending the separator stops a sibling from passing: for root /data/dl, /data/dl2/a.apk
      // fails, and the root itself fails too because it lacks the trailing separator.
      String prefix = base.endsWith(File.separator) ? base : base + File.separator;
      return candidate.getCanonicalPath().startsWith(prefix);
   }

   // Rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   @SourceDebugExtension("SMAP\nDownloadServer.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DownloadServer.kt\ncom/gh/download/server/DownloadServer$Companion\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,115:1\n459#2,5:116\n*S KotlinDebug\n*F\n+ 1 DownloadServer.kt\ncom/gh/download/server/DownloadServer$Companion\n*L\n92#1:116,5\n*E\n")
   public static final class Companion {
      public Companion() {
      }

      public final void reportExposure(@NotNull String path, boolean inline) {
         // Only the first task whose path equals the argument is used; the loop breaks after it
         // even when that task has no trace or its trace fails to parse.
         for (DownloadEntity entity : DownloadManager.getManager().getAllTasks()) {
            if (!Intrinsics.areEqual(entity.getPath(), path)) {
               continue;
            }

            String exposureTrace = entity.getExposureTrace();
            if (exposureTrace != null) {
               Object parsed;
               try {
                  // A malformed trace is printed and treated as absent, so no event is tracked for
                  // that task.
                  parsed = JsonUtils.getGson().fromJson(exposureTrace, (new ExposureEventTypeToken()).getType());
               } catch (Exception e) {
                  e.printStackTrace();
                  parsed = null;
               }

               ExposureEvent event = (ExposureEvent) parsed;
               if (event != null) {
                  BrowserInstallHelper.INSTANCE.trackDownloadEvent(event, com.gh.gamecenter.common.utils.ExtensionsKt.getMetaValue(entity, "download_id"), inline);
               }
            }
            break;
         }
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
