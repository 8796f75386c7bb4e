/*
 * Receives the result of a poster image upload for a video post. On success it stores the uploaded
 * URL on the video entity and passes the entity to the view model's publishVideo with the
 * local-upload flag and path it was built with. On failure it hides the loading message and shows
 * a toast. The four fields are fixed at construction.
 */
package app.qa.video;

import com.gh.gamecenter.feature.entity.ForumVideoEntity;

import app.tracking.UploadImageUtils;

import app.fragment.tabs.MessageDialogFragment;

import app.utils.ToastUtils2;

import retrofit2.HttpException;

public final class PosterUploadListener implements UploadImageUtils.SingleUploadListener {
    public final ForumVideoEntity videoEntity;
    public final VideoPublishViewModel viewModel;
    public final boolean isLocalUpload;
    public final String localPath;

    public PosterUploadListener(ForumVideoEntity videoEntity, VideoPublishViewModel viewModel, boolean isLocalUpload, String localPath) {
        this.videoEntity = videoEntity;
        this.viewModel = viewModel;
        this.isLocalUpload = isLocalUpload;
        this.localPath = localPath;
    }

    @Override
    public void onProgress(long total, long progress) {
    }

    @Override
    public void onSuccess(String imageUrl) {
        // The poster must be set before publishing, because publishVideo serializes this entity
        // into the request JSON.
        this.videoEntity.setPoster(imageUrl);
        this.viewModel.publishVideo(this.isLocalUpload, this.videoEntity, this.localPath);
    }

    @Override
    public void onError(Throwable error) {
        this.viewModel.getLoadingState().postValue(new MessageDialogFragment.MessageConfig("", false));
        // An HttpException with code 403 gets the content-violation message. Any other error, including
        // null, gets the network message.
        if (error != null && error instanceof HttpException && ((HttpException) error).code() == 403) {
            ToastUtils2.showToast(this.viewModel.getApplication(), "图片违规，请重新编辑");
        } else {
            ToastUtils2.showToast(this.viewModel.getApplication(), "保存失败，请检查网络正常后再重试");
        }

    }
}
