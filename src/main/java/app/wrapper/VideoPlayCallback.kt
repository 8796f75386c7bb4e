/*
 * When the video finishes, posts an empty message with what 123 to the fragment's main handler,
 * then clears the auto video view's all-callback.
 */
package app.wrapper

import videoplayer.VideoCallbackAdapter

class VideoPlayCallback(private val fragment: SearchToolbarTabWrapperFragment) : VideoCallbackAdapter() {

    override fun onVideoComplete(url: String?, vararg objects: Any?) {
        super.onVideoComplete(url, *objects)
        fragment.getMainHandler()?.sendEmptyMessage(123)
        fragment.getAutoVideoView()?.setVideoAllCallBack(null)
    }

}
