/*
 * Runs as a no-argument Kotlin function that VideoPublishViewModel.uploadPosterAndPublish posts to
 * a background thread, and settles which local file serves as the video poster. It writes the
 * chosen path into the shared ObjectRef and then counts down the latch, which lets the waiting
 * poster upload proceed. A non-empty edited poster path is used directly. An empty one makes the
 * task render a video frame to a new cache file. If writing that file fails, the latch is never
 * counted down, so no upload starts.
 */
package app.qa.video;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

import com.fenrovio.assistant.HaloApp;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;

import app.fragment.tabs.MessageDialogFragment;
import toast.ToastUtils;

import kotlin.io.CloseableKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Lambda;

public final class VideoPosterTask extends Lambda implements Function0 {
   public final Ref.ObjectRef<String> videoPoster;
   public final String updatedPosterPath;
   public final String videoPath;
   public final VideoPublishViewModel viewModel;
   public final CountDownLatch latch;

   public VideoPosterTask(Ref.ObjectRef<String> videoPoster, String updatedPosterPath, String videoPath, VideoPublishViewModel viewModel, CountDownLatch latch) {
      super(0);
      this.videoPoster = videoPoster;
      this.updatedPosterPath = updatedPosterPath;
      this.videoPath = videoPath;
      this.viewModel = viewModel;
      this.latch = latch;
   }

   @Override
   public Object invoke() {
      preparePoster();
      return Unit.INSTANCE;
   }

   // Uses the given poster, or writes a thumbnail of the video to the cache directory
   public final void preparePoster() {
      String value;
      // Only an empty string triggers thumbnail generation; updatedPosterPath must not be null.
      if (!(this.updatedPosterPath.length() > 0)) {
         value = HaloApp.getInstance().getCacheDir().getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";

         try {
            Bitmap thumb = ThumbnailUtils.createVideoThumbnail(this.videoPath == null ? "" : this.videoPath, 1);
            FileOutputStream fos = SentryFileOutputStream.Factory.create(new FileOutputStream(value), value);
            Throwable failure = null;

            try {
               if (thumb != null) {
                  thumb.compress(Bitmap.CompressFormat.PNG, 100, fos);
               }
            } catch (Throwable e) {
               // Keeping the error lets closeFinally add any close failure to it as suppressed
               // rather than replace it.
               failure = e;
               throw e;
            } finally {
               CloseableKt.closeFinally(fos, failure);
            }
         } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("视频封面操作失败");
            this.viewModel.getLoadingState().postValue(new MessageDialogFragment.MessageConfig("上传视频封面中...", false));
            return;
         }
      } else {
         value = this.updatedPosterPath;
      }

      // The path is stored before countDown, so the thread released by the latch reads it and not
      // the initial empty string.
      this.videoPoster.element = value;
      this.latch.countDown();
   }
}
