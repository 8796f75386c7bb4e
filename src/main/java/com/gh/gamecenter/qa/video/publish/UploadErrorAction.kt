/*
 * Updates the publish fragment after a failed upload, choosing between a full reset and a
 * resumable error display by whether the local video file still exists.
 */
package com.gh.gamecenter.qa.video.publish

import android.view.View
import com.gh.gamecenter.R
import java.io.File

/**
 * invoked when upload failed
 */
class UploadErrorAction(
    private val uploadFilePath: String,
    private val fragment: VideoPublishFragment,
    private val errorMsg: String
) : () -> Unit {
    override fun invoke() {
        val file = File(uploadFilePath)
        if (!file.exists()) {
            fragment.resetUploadState()
            fragment.showToast("上传失败，视频文件不存在")
        } else {
            fragment.getBinding().apply {
                uploadStatus.text = "网络错误，中断上传 $errorMsg"
                uploadActionIv.setImageResource(R.drawable.upload_resume)
                uploadActionIv.visibility = View.VISIBLE
                fragment.showToast(errorMsg)
            }
        }
        // Runs on both branches, so the uploading indicator is hidden whether the upload was reset
        // or left resumable.
        fragment.getBinding().apply {
            uploadingView.visibility = View.GONE
        }
    }
}
