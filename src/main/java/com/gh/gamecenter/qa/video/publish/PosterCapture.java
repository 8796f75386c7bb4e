/*
 * Produces the poster file for a video upload and passes its path on through a shared holder. A
 * non-empty edited poster path is used as is; otherwise a mini thumbnail of the local video is
 * written as PNG into the app cache under a millisecond-timestamp name. The holder is filled
 * before the latch counts down, which releases the waiting upload step.
 */
package com.gh.gamecenter.qa.video.publish;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.gh.gamecenter.common.base.fragment.WaitingDialogFragment;
import com.fenrovio.assistant.HaloApp;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import toast.ToastUtils;

public final class PosterCapture extends Lambda<Unit> implements Function0<Unit> {
    public final Ref.ObjectRef<String> videoPoster;

    public final String updatedPosterPath;

    public final String localPath;

    public final VideoPublishViewModel model;

    public final CountDownLatch latch;

    @Override
    public Unit invoke() {
        this.capturePoster();
        return Unit.INSTANCE;
    }

    public final void capturePoster() {
        var videoPoster = this.videoPoster;
        String posterPath;
        if (updatedPosterPath.length() > 0) posterPath = updatedPosterPath;
        else {
            posterPath = HaloApp.getInstance().getCacheDir().getAbsolutePath() +
                    File.separator + System.currentTimeMillis() + ".jpg";
            try {
                var path = localPath;
                // A null localPath becomes an empty path. If no bitmap comes back nothing is
                // written, yet the FileOutputStream has already created the file, so the path of
                // an empty file is still handed on.
                var bitmap = ThumbnailUtils.createVideoThumbnail(path == null
                        ? "" : path, MediaStore.Images.Thumbnails.MINI_KIND);
                try (var out = SentryFileOutputStream.Factory.create(new FileOutputStream(posterPath), posterPath)) {
                    if (bitmap != null) bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show("视频封面操作失败");
                // Clears the loading dialog, since the upload step that would otherwise clear it
                // never starts.
                model.getLoading().postValue(new WaitingDialogFragment.Params("上传视频封面中...", false));
                // The latch stays closed, so no upload follows a failed capture
                return;
            }
        }
        // Set before countDown so the path is already in place when the latch opens.
        videoPoster.element = posterPath;
        latch.countDown();
    }

    public PosterCapture(Ref.ObjectRef<String> videoPoster, String updatedPosterPath, String localPath, VideoPublishViewModel model, CountDownLatch latch) {
        super(0);
        this.videoPoster = videoPoster;
        this.updatedPosterPath = updatedPosterPath;
        this.localPath = localPath;
        this.model = model;
        this.latch = latch;
    }
}
