/*
 * Hosts one HomeVideoFragment as the video detail screen and gives it the launching intent's
 * extras, with a "uuid" string and an "is_detail_page" flag added. The uuid forms the player tag
 * "detail_<uuid>" that onDestroy releases. When a fragment with the same tag already exists, such
 * as after recreation, the uuid is read back from its arguments so the activity and the fragment
 * keep the same tag. dispatchBackPressed reports a back press as handled only when the fragment's
 * current page handles it.
 */
package com.gh.gamecenter.video.detail

import android.os.Bundle
import app.adapter2.VideoPlaybackHelper
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.activity.BaseActivity
import java.util.UUID
import app.utils.DensityUtils

class VideoDetailActivity : BaseActivity() {
    @JvmField
    var videoId: String? = null
    @JvmField
    var videoName: String? = null
    @JvmField
    var videoCover: String? = null
    @JvmField
    var videoUrl: String? = null
    @JvmField
    var gameId: String? = null
    @JvmField
    var gameName: String? = null

    @JvmField
    var entrance: String? = ""

    @JvmField
    var referrer: String? = ""

    /**
     * A new random value on each creation; onCreate replaces it with the uuid stored in a restored
     * fragment's arguments, if there is one.
     */
    var uuid: UUID = UUID.randomUUID()

    var homeVideoFragment: HomeVideoFragment? = null

    override fun getLayoutResId() = R.layout.activity_video_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DensityUtils.transparentStatusBar(this)
        val mExtras = intent.extras
        mExtras?.putString("uuid", uuid.toString())
        mExtras?.putBoolean("is_detail_page", true)
        val fragment = supportFragmentManager.findFragmentByTag(HomeVideoFragment::class.java.name) as? HomeVideoFragment
        fragment?.arguments?.getString("uuid")?.let { uuid = UUID.fromString(it) }
        homeVideoFragment = fragment ?: HomeVideoFragment().withArguments(mExtras) as HomeVideoFragment
        supportFragmentManager.beginTransaction().replace(R.id.layout_activity_content, homeVideoFragment!!, HomeVideoFragment::class.java.name).commit()
    }

    override fun onDestroy() {
        VideoPlaybackHelper.releaseAllVideos("detail_$uuid")
        // Remove the tag once more after a short delay
        messageHandler.postDelayed({ VideoPlaybackHelper.releaseAllVideos("detail_$uuid") }, 500L)
        super.onDestroy()
    }

    override fun dispatchBackPressed() = homeVideoFragment?.getCurrentFragment() != null && homeVideoFragment?.getCurrentFragment()?.onBackPressedHandled() == true
}
