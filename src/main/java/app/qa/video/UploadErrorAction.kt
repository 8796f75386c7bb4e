/*
 * Handles an upload error. If the local file is gone, it resets the upload state and shows a
 * toast. Otherwise it shows the error in the status and turns the pause button into a visible
 * resume control.
 */
package app.qa.video

import android.view.View
import com.gh.gamecenter.R
import java.io.File

internal class UploadErrorAction(
  private val uploadFilePath: String,
  private val fragment: VideoPublishFragment,
  private val errorMsg: String?
) : () -> Unit {
  override operator fun invoke() {
    if (!File(uploadFilePath).exists()) {
      fragment.resetUploadState()
      fragment.showToast("上传失败，视频文件不存在")
    } else {
      fragment.mBinding.uploadStatus.text = "网络错误，中断上传 $errorMsg"
      fragment.mBinding.pauseButton.setImageResource(R.drawable.upload_resume)
      fragment.mBinding.pauseButton.visibility = View.VISIBLE
      fragment.showToast("$errorMsg")
    }
    // This runs on both paths, so the speed label is hidden either way.
    fragment.mBinding.uploadSpeed.visibility = View.GONE
  }
}
