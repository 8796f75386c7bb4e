/*
 * Bottom sheet for sharing a game collection to social channels, by SMS or to the clipboard.
 * show() stores the share entity in the arguments, and onCreate reads it back and configures a
 * ShareHelper with its URL, icon, title, summary, entrance and id. onCreateView sets the binding
 * that every later callback uses, so it must run first. Each tile click reports the channel to
 * both trackers and then hands off to the helper. onConfigChanged reapplies the themed colors and
 * drawables.
 */
package com.gh.gamecenter.gamecollection.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import app.fragment.tabs.DraggableDialogFragment
import com.gh.gamecenter.R
import com.gh.gamecenter.common.entity.NormalShareEntity
import com.gh.gamecenter.common.eventbus.EBShare
import com.gh.gamecenter.databinding.DialogGameCollectionShareBinding
import org.greenrobot.eventbus.EventBus
import app.tracking.EventTracker2
import app.tracking.SensorsBridge
import app.tracking.ShareHelper
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import kotlin.jvm.JvmStatic

class GameCollectionShareDialog: DraggableDialogFragment() {

    companion object {

        const val REQUEST_CODE = 1105

        const val SHARE_ARG_KEY = "share"

        /**
         * Creates a fresh dialog on each call and passes the entity through the arguments, so it
         * is restored along with the fragment. The class name is used as the fragment manager tag.
         */
        @JvmStatic
        fun show(activity: AppCompatActivity, share: NormalShareEntity) {
            val dialog = GameCollectionShareDialog()
            dialog.arguments = Bundle().apply {
                putParcelable(SHARE_ARG_KEY, share)
            }
            dialog.show(activity.supportFragmentManager, GameCollectionShareDialog::class.java.name)
        }
    }

    private lateinit var mBinding: DialogGameCollectionShareBinding

    private var shareEntity: NormalShareEntity? = null
    private var shareHelper: ShareHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if no arguments were set. A bundle without this key leaves
        // shareEntity null.
        shareEntity = requireArguments().getParcelable(SHARE_ARG_KEY)
        // Must come after the line above, since createShareHelper reads shareEntity to configure
        // the helper.
        shareHelper = createShareHelper()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each share tile reports its channel through trackShare before calling the matching
        // ShareHelper method. Cancel only dismisses the dialog.
        mBinding.wechatItem.setOnClickListener(this::onWeChatClick)
        mBinding.wechatMomentsItem.setOnClickListener(this::onMomentsClick)
        mBinding.qqItem.setOnClickListener(this::onQqFriendClick)
        mBinding.qqZoneItem.setOnClickListener(this::onQzoneClick)
        mBinding.weiboItem.setOnClickListener(this::onWeiboClick)
        mBinding.smsItem.setOnClickListener(this::onSmsClick)
        mBinding.copyItem.setOnClickListener(this::onCopyLinkClick)
        mBinding.cancelTv.setOnClickListener(this::onCancelClick)

    }

    override fun createHeaderView(): View {
        return mBinding.dragClose
    }

    override fun createRootView(): View {
        return mBinding.root
    }


    /**
     * Reapplies the theme-dependent drawables and colors to the container, cancel button, divider,
     * title and drag handle.
     */
    override fun onConfigChanged() {
        super.onConfigChanged()
        mBinding.container.background =
            getDrawableWithContext(R.drawable.game_detail_more_dialog_background, requireContext())
        mBinding.cancelTv.background =
            getDrawableWithContext(R.drawable.button_round_gray_light, requireContext())
        mBinding.dividerLine1.setBackgroundColor(getColorWithContext(R.color.ui_divider, requireContext()))
        mBinding.cancelTv.setTextColor(getColorWithContext(R.color.text_secondary, requireContext()))
        mBinding.titleTv.setTextColor(getColorWithContext(R.color.text_primary, requireContext()))
        mBinding.handleView.background =
            getDrawableWithContext(R.drawable.download_dialog_close_hint, requireContext())
        // Each tile's label is taken as the second child of a LinearLayout. Children that are not
        // LinearLayouts, or whose child at index 1 is missing or not a TextView, are left
        // unchanged.
        mBinding.shareContainerOne.children.forEach {
            if (it is LinearLayout) {
                val shareItemTv = it.getChildAt(1)
                if (shareItemTv is TextView){
                    shareItemTv.setTextColor(getColorWithContext(R.color.text_secondary, requireContext()))
                }
            }
        }
        // Same recoloring for the second row of tiles.
        mBinding.shareContainerTwo.children.forEach {
            if (it is LinearLayout) {
                val shareItemTv = it.getChildAt(1)
                if (shareItemTv is TextView){
                    shareItemTv.setTextColor(getColorWithContext(R.color.text_secondary, requireContext()))
                }
            }
        }
    }

    /**
     * Fetches the helper through ShareHelper.getInstance and configures it with the entity's
     * fields. With no entity, configuration is skipped and the helper is returned as obtained.
     */
    private fun createShareHelper(): ShareHelper {
        val helper = ShareHelper.getInstance(requireContext())
        shareEntity?.let {
            helper.shareWithDefaults(
                requireActivity(),
                it.shareUrl,
                it.shareIcon,
                it.shareTitle,
                it.shareSummary,
                it.shareEntrance,
                it.id
            )
        }
        return helper
    }

    /**
     * Sends the same click to both EventTracker2 and SensorsBridge, with the channel label as the
     * share type. A missing entity reports an empty title and id.
     */
    private fun trackShare(type: String) {
        val title = shareEntity?.shareTitle ?: ""
        val id = shareEntity?.id ?: ""
        EventTracker2.reportGameCollect("click_game_collect_detail_share", title, id, type)
        SensorsBridge.trackEventArgs(
            "GameCollectDetailShareClick",
            "game_collect_title",
            title,
            "game_collect_id",
            id,
            "share_type",
            type
        )
    }

    private fun onWeChatClick(view: View) {
        // 微信
        trackShare("微信")
        shareHelper?.shareToWechat()
    }

    private fun onMomentsClick(view: View) {
        // 朋友圈
        trackShare("朋友圈")
        shareHelper?.shareToWechatMoments()
    }

    private fun onQqFriendClick(view: View) {
        // QQ好友
        trackShare("QQ好友")
        shareHelper?.shareToQq()
    }

    private fun onQzoneClick(view: View) {
        // QQ空间
        trackShare("QQ空间")
        shareHelper?.shareToQzone()
    }

    private fun onWeiboClick(view: View) {
        // 新浪微博
        trackShare("新浪微博")
        shareHelper?.shareToWeibo()
    }

    private fun onSmsClick(view: View) {
        // 短信
        trackShare("短信")
        // SMS and copy link also post an EBShare event on the default EventBus before sharing,
        // carrying ShareHelper.shareType and the channel label.
        EventBus.getDefault().post(EBShare(ShareHelper.shareType, "短信"))
        shareHelper?.shareBySms()
    }

    private fun onCopyLinkClick(view: View) {
        // 复制链接
        trackShare("复制链接")
        EventBus.getDefault().post(EBShare(ShareHelper.shareType, "复制链接"))
        // Copies the URL the helper reports, falling back to an empty string when the helper or
        // its URL is null.
        shareHelper?.copyLink(shareHelper?.getUrl() ?: "")
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sets mBinding without attaching it to the container, because the fragment adds the
        // returned root itself.
        mBinding = DialogGameCollectionShareBinding.inflate(inflater, container, false)
        return mBinding.root
    }
}
