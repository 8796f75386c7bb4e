/*
 * A listener for a single image upload, which chains a poster upload into the video save. On
 * success it stores the returned image URL on the video entity and hands the entity back to
 * UploadVideoViewModel.prepareAndUpload with the flags it was built with. On failure it hides the
 * loading dialog and shows a toast.
 */
package app.video.upload;

import android.app.Application;

import com.gh.gamecenter.entity.VideoEntity;

import app.fragment.tabs.MessageDialogFragment;

import app.utils.ToastUtils2;

import app.tracking.UploadImageUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;

public final class ImageUploadCallback implements UploadImageUtils.SingleUploadListener {
    public final Application application;
    public final VideoEntity entity;
    public final boolean local;
    public final String path;
    public final UploadVideoViewModel viewModel;
    public final boolean watermark;

    public ImageUploadCallback(VideoEntity videoEntity, UploadVideoViewModel uploadVideoViewModel, boolean local, String path, boolean watermark, Application application) {
        this.entity = videoEntity;
        this.viewModel = uploadVideoViewModel;
        this.local = local;
        this.path = path;
        this.watermark = watermark;
        this.application = application;
    }

    /**
     * Progress is ignored, so the loading dialog keeps the text it was given before the upload
     * started.
     */
    @Override
    public void onProgress(long read, long total) {
    }

    @Override
    public void onError(@Nullable Throwable throwable) {
        // The dialog is hidden before either toast is shown, so it closes on every failure path.
        this.viewModel.getLoading().postValue(new MessageDialogFragment.MessageConfig("", false));
        if (throwable instanceof HttpException) {
            // Only an HTTP 403 gets the image-specific toast. Other HTTP codes, non-HTTP errors
            // and a null throwable all fall through to the network toast.
            if (((HttpException) throwable).code() == 403) {
                ToastUtils2.showToast(this.viewModel.getApplication(), "图片违规，请重新编辑");
                return;
            }
        }
        ToastUtils2.showToast(this.application, "保存失败，请检查网络正常后再重试");
    }

    @Override
    public void onSuccess(@NotNull String imageUrl) {
        // The poster must be set before prepareAndUpload runs, because that method serializes the
        // whole entity.
        this.entity.setPoster(imageUrl);
        this.viewModel.prepareAndUpload(this.local, this.entity, this.path, this.watermark);
    }
}
