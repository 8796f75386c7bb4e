/*
 * Builds a bottom panel that offers share targets from a fixed row plus a row of caller-supplied
 * menu items, and reports menu picks back to a host fragment. Arguments written by newInstance and
 * show are read once in onCreate, and a ShareUtils is prepared there from the share entity before
 * any view exists. onViewCreated then styles the title, wires the share buttons and adds one
 * TextView per menu item. Each share handler first checks the review status, then shares, logs the
 * click and dismisses. Menu clicks go back as an onActivityResult call on the parent fragment, or
 * on a fragment looked up by tag.
 */
package com.gh.gamecenter.qa.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.gh.gamecenter.common.R
import com.gh.gamecenter.common.base.fragment.BaseDraggableDialogFragment
import com.gh.gamecenter.common.entity.NormalShareEntity
import com.gh.gamecenter.common.eventbus.EBShare
import com.gh.gamecenter.common.utils.ShareUtils
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.invokeIfNotThrottled
import com.gh.gamecenter.common.utils.setCompoundDrawableUrl
import com.gh.gamecenter.databinding.DialogGameDetailMoreBinding
import com.gh.gamecenter.entity.MenuItemEntity
import org.greenrobot.eventbus.EventBus
import helper.AnalyticsTracker

class MoreFunctionPanelDialog : BaseDraggableDialogFragment() {

    /**
     * Inflated in onCreateView, so getDragView, getRootView and everything in onViewCreated depend
     * on that call having run first.
     */
    private lateinit var binding: DialogGameDetailMoreBinding

    /**
     * Read with Bundle.getInt, so a missing argument gives 0, which selects STYLE_CENTER.
     */
    private var titleStyle = 0
    private var shareEntity: NormalShareEntity? = null
    private var shareUtils: ShareUtils? = null
    private var menuItems = ArrayList<MenuItemEntity>()
    private var title = ""
    /**
     * Only "pending" and "fail" block sharing; an empty or any other value lets every share action
     * through.
     */
    private var status = ""
    /**
     * Fragment tag used to find the result receiver when this dialog has no parent fragment.
     */
    private var parentTag = ""

    override fun getDragView(): View = binding.dragClose

    override fun getRootView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = requireArguments()
        menuItems = arguments.getParcelableArrayList(ARG_MENU_ITEMS) ?: ArrayList()
        title = arguments.getString(ARG_TITLE) ?: ""
        status = arguments.getString(ARG_STATUS) ?: ""
        shareEntity = arguments.getParcelable(ARG_SHARE)
        parentTag = arguments.getString("parent_tag") ?: ""
        titleStyle = arguments.getInt(ARG_TITLE_STYLE)
        // Prepared here and not in onViewCreated, so share data is ready before any share button
        // can be clicked.
        shareUtils = createShareUtils()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogGameDetailMoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.gameNameTv.text = title
        // These parts of the layout are not used by this panel and are hidden for every title
        // style.
        binding.extraInfoView.visibility = View.GONE
        binding.extraLabelView.visibility = View.GONE
        binding.hintView.visibility = View.GONE

        // Values other than the three style constants skip this block and keep the layout's own
        // title appearance.
        when (titleStyle) {
            STYLE_CENTER -> {
                TextViewCompat.setTextAppearance(binding.gameNameTv, R.style.TextBody2B)
                binding.gameNameTv.setTextColor(getColorByIdWithContext(R.color.text_primary, requireContext()))
                binding.gameNameTv.gravity = Gravity.CENTER
            }

            STYLE_START -> {
                TextViewCompat.setTextAppearance(binding.gameNameTv, R.style.TextBody2B)
                binding.gameNameTv.setTextColor(getColorByIdWithContext(R.color.text_primary, requireContext()))
                binding.gameNameTv.gravity = Gravity.START
            }

            STYLE_ACCENT -> {
                TextViewCompat.setTextAppearance(binding.gameNameTv, R.style.TextBody2S)
                binding.gameNameTv.setTextColor(getColorByIdWithContext(R.color.theme_font, requireContext()))
                binding.gameNameTv.gravity = Gravity.CENTER
            }
        }

        // Each share click passes through invokeIfNotThrottled, keyed by the button's view id with
        // a 2000 ms window; cancel is not throttled.
        binding.shareWechatTv.setOnClickListener { invokeIfNotThrottled(it.id, 2000L) { onWeChatClick() } }
        binding.sharePyquanTv.setOnClickListener { invokeIfNotThrottled(it.id, 2000L) { onMomentsClick() } }
        binding.shareQqTv.setOnClickListener { invokeIfNotThrottled(it.id, 2000L) { onQqClick() } }
        binding.shareQqzoneTv.setOnClickListener { invokeIfNotThrottled(it.id, 2000L) { onQzoneClick() } }
        binding.shareWeiboTv.setOnClickListener { invokeIfNotThrottled(it.id, 2000L) { onWeiboClick() } }
        binding.shareSmsTv.setOnClickListener { invokeIfNotThrottled(it.id, 2000L) { onSmsClick() } }
        binding.copyLinkTv.setOnClickListener { invokeIfNotThrottled(it.id, 2000L) { onCopyLinkClick() } }
        binding.cancelTv.setOnClickListener { onCancelClick() }

        // Runs after the listeners are wired; with an empty menu list the action row gets no
        // items.
        addMenuItemViews()
    }

    /**
     * Every item has a 16dp left margin from createMenuItemView; only the last one also gets a
     * 16dp right margin. With three items, index 2 gets both margins, so the row ends with the
     * same gap it starts with.
     */
    private fun addMenuItemViews() {
        menuItems.forEachIndexed { index, menuItem ->
            val itemView = createMenuItemView(menuItem)
            if (index == menuItems.lastIndex) {
                // The cast holds because createMenuItemView always assigns
                // LinearLayout.LayoutParams, which extend MarginLayoutParams.
                val lp = (itemView.layoutParams) as ViewGroup.MarginLayoutParams
                lp.rightMargin = 16F.dpToPx()
            }
            itemView.setOnClickListener { invokeIfNotThrottled(it.id, 2000L) { onMenuItemClick(menuItem) } }
            binding.actionContainer.addView(itemView)
        }
    }

    /**
     * Acts as the gate for every share handler: on a blocked status it shows a toast and returns
     * false, and the dialog stays open.
     */
    private fun isContentReviewPassed(): Boolean = when (status) {
        "pending" -> {
            showToast("内容审核中，不支持分享")
            false
        }
        "fail" -> {
            showToast("内容审核不通过，不支持分享")
            false
        }
        else -> {
            true
        }
    }

    /**
     * Builds each item in code rather than from a layout; disabled items get the tertiary text
     * color, but still get a click listener, which then ignores the click.
     */
    private fun createMenuItemView(menuItem: MenuItemEntity): View {
        val itemParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = 16F.dpToPx()
        }
        val itemView = TextView(requireContext()).apply {
            textSize = 11f
            text = menuItem.text
            setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (menuItem.isEnable) R.color.theme_font else R.color.text_tertiary
                )
            )
            includeFontPadding = false
            gravity = Gravity.CENTER
            layoutParams = itemParams
            compoundDrawablePadding = 8F.dpToPx()

            // The item's icon is loaded from its URL as a compound drawable, spaced 8dp from the
            // text.
            setCompoundDrawableUrl(
                this,
                menuItem.icon
            )
        }
        return itemView
    }

    /**
     * The WeChat, Moments, QQ, Qzone and Weibo handlers follow the same order: review check, share
     * call, analytics log with the target's label, dismiss.
     */
    private fun onWeChatClick() {
        if (isContentReviewPassed()) {
            shareUtils?.shareToWechat()
            AnalyticsTracker.logMoreFunctionShareClick("微信好友")
            // dismissAllowingStateLoss lets the dialog close even if the host has already saved
            // its state.
            dismissAllowingStateLoss()
        }
    }

    private fun onMomentsClick() {
        if (isContentReviewPassed()) {
            shareUtils?.shareToWechatMoments()
            AnalyticsTracker.logMoreFunctionShareClick("朋友圈")
            dismissAllowingStateLoss()
        }
    }

    private fun onQqClick() {
        if (isContentReviewPassed()) {
            shareUtils?.shareToQq()
            AnalyticsTracker.logMoreFunctionShareClick("QQ好友")
            dismissAllowingStateLoss()
        }
    }

    private fun onQzoneClick() {
        if (isContentReviewPassed()) {
            shareUtils?.shareToQzone()
            AnalyticsTracker.logMoreFunctionShareClick("QQ空间")
            dismissAllowingStateLoss()
        }
    }

    private fun onWeiboClick() {
        if (isContentReviewPassed()) {
            shareUtils?.shareToWeibo()
            AnalyticsTracker.logMoreFunctionShareClick("新浪微博")
            dismissAllowingStateLoss()
        }
    }

    private fun onSmsClick() {
        if (isContentReviewPassed()) {
            shareUtils?.shareBySms()
            AnalyticsTracker.logMoreFunctionShareClick("短信")
            // SMS and copy link also post an EBShare event with the current share type, which the
            // other share targets do not do.
            EventBus.getDefault().post(EBShare(ShareUtils.currentShareType, "短信"))
            dismissAllowingStateLoss()
        }
    }

    private fun onCopyLinkClick() {
        if (isContentReviewPassed()) {
            // If shareUtils is null the call is skipped; if the target URL is null an empty string
            // is copied.
            shareUtils?.copyLink(shareUtils?.getTargetUrl() ?: "")
            AnalyticsTracker.logMoreFunctionShareClick("复制链接")
            EventBus.getDefault().post(EBShare(ShareUtils.currentShareType, "复制链接"))
            dismissAllowingStateLoss()
        }
    }

    private fun onCancelClick() {
        AnalyticsTracker.logMoreFunctionCancelClick()
        dismissAllowingStateLoss()
    }

    /**
     * Disabled items do nothing and leave the dialog open.
     */
    private fun onMenuItemClick(menuItem: MenuItemEntity) {
        if (menuItem.isEnable) {
            // 使用 Intent 把需要传递的数据带过去
            val data = Intent().apply {
                // The receiver reads the chosen MenuItemEntity from the "data" extra and matches
                // the call on REQUEST_CODE_MENU_ITEM with RESULT_OK.
                putExtra("data", menuItem)
            }
            if (parentFragment != null) {
                parentFragment?.onActivityResult(REQUEST_CODE_MENU_ITEM, Activity.RESULT_OK, data)
            } else {
                // 没有父 Fragment 时通过 tag 找到宿主 Fragment
                val target = activity?.supportFragmentManager?.findFragmentByTag(parentTag)
                target?.onActivityResult(REQUEST_CODE_MENU_ITEM, Activity.RESULT_OK, data)
            }

            dismissAllowingStateLoss()
        }
    }

    /**
     * Needs the fragment attached, so it must run in onCreate or later. prepareShare runs only
     * when a share entity was passed in; otherwise the instance is returned without it.
     */
    private fun createShareUtils(): ShareUtils {
        val shareUtils = ShareUtils.getInstance(requireContext())
        shareEntity?.let {
            shareUtils.prepareShare(
                requireActivity(),
                it.shareUrl,
                it.shareIcon,
                it.shareTitle,
                it.shareSummary,
                it.shareEntrance,
                it.id,
                shareEntity?.additionalParams
            )
        }
        return shareUtils
    }

    /**
     * The STYLE constants are the values accepted for ARG_TITLE_STYLE. REQUEST_CODE_MENU_ITEM is
     * the request code sent with menu results.
     */
    companion object {
        const val STYLE_CENTER = 0
        const val STYLE_START = 1
        const val STYLE_ACCENT = 2

        const val ARG_TITLE = "title"
        const val ARG_MENU_ITEMS = "menu_items"
        const val ARG_SHARE = "share"
        const val ARG_STATUS = "status"
        const val ARG_TITLE_STYLE = "title_style"
        const val REQUEST_CODE_MENU_ITEM = 1101

        /**
         * @param parentTag 宿主 Fragment 的 tag，没有父 Fragment 时用于查找结果接收方
         * */
        @JvmStatic
        fun show(activity: AppCompatActivity, menuItems: ArrayList<MenuItemEntity>, title: String, shareEntity: NormalShareEntity,
                 status: String, parentTag: String, titleStyle: Int = 0) {

            // Reuses the bundle built by newInstance and adds the title style to it, so both entry
            // points share the same argument keys.
            MoreFunctionPanelDialog().apply {
                arguments = newInstance(menuItems, title, shareEntity, status, parentTag).requireArguments()
                arguments?.putInt(ARG_TITLE_STYLE, titleStyle)
            }
                .show(activity.supportFragmentManager, MoreFunctionPanelDialog::class.java.name)
        }

        /**
         * Builds the dialog without a title style, so a dialog made directly from this method uses
         * STYLE_CENTER.
         */
        fun newInstance(menuItems: ArrayList<MenuItemEntity>, title: String,
                        shareEntity: NormalShareEntity, status: String, parentTag: String): MoreFunctionPanelDialog {
            return MoreFunctionPanelDialog().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(ARG_MENU_ITEMS, menuItems)
                    putString(ARG_TITLE, title)
                    putParcelable(ARG_SHARE, shareEntity)
                    putString(ARG_STATUS, status)
                    // Written with a literal key, which must match the "parent_tag" key read in
                    // onCreate.
                    putString("parent_tag", parentTag)
                }
            }
        }
    }

}
