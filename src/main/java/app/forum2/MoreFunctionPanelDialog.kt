/*
 * Shows a bottom panel with fixed share targets and a row of caller-supplied menu items,
 * configured only from fragment arguments. newInstance or showDialog packs the menu list, title,
 * share data, review status, parent tag and, in showDialog only, a title style into a Bundle.
 * onCreate unpacks these and builds a ShareHelper, onCreateView inflates the binding, and
 * onViewCreated styles the title, wires the buttons and appends the menu items. Share clicks must
 * pass checkShareAllowed, then call the helper, log the channel to GameBbsTracker and dismiss. A
 * menu-item click returns the chosen item to a parent fragment through onActivityResult.
 */
package app.forum2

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
import app.analytics.GameBbsTracker
import app.fragment.tabs.DraggableDialogFragment
import app.tracking.ShareHelper
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.invokeIfNotRecent
import com.gh.gamecenter.R
import com.gh.gamecenter.common.entity.NormalShareEntity
import com.gh.gamecenter.common.eventbus.EBShare
import com.gh.gamecenter.databinding.DialogGameDetailMoreBinding
import com.gh.gamecenter.entity.MenuItemEntity
import org.greenrobot.eventbus.EventBus

/**
 * 更多功能面板对话框
 */
class MoreFunctionPanelDialog : DraggableDialogFragment() {

    /**
     * Assigned in onCreateView; any earlier read, including through createHeaderView or
     * createRootView, throws because the property is lateinit.
     */
    lateinit var binding: DialogGameDetailMoreBinding

    // 对话框标题样式
    private var titleStyle = TITLE_STYLE_CENTER_BOLD

    /**
     * Read only by createShareHelper; when null, the helper is returned without setShareData being
     * called.
     */
    private var shareEntity: NormalShareEntity? = null

    /**
     * Built in onCreate, so every click handler in onViewCreated can rely on it; the handlers
     * still use ?. and skip the share call if it is null.
     */
    private var shareHelper: ShareHelper? = null

    // 菜单项列表
    private var menuItems: ArrayList<MenuItemEntity> = arrayListOf()

    // 标题文本
    private var title: String = ""

    // 帖子状态（pending-审核中，fail-审核不通过，其他-允许分享）
    private var status: String = ""

    // 父fragment tag，用于回调
    private var parentTag: String = ""

    override fun createHeaderView(): View = binding.dragClose

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 获取参数
        val args = requireArguments()
        // Each missing argument falls back to an empty value, so a bare Bundle gives no menu
        // items, an empty title and an empty status, which checkShareAllowed treats as shareable.
        menuItems = args.getParcelableArrayList(KEY_MENU_ITEMS) ?: arrayListOf()
        title = args.getString(KEY_TITLE) ?: ""
        status = args.getString(KEY_STATUS) ?: ""
        shareEntity = args.getParcelable<NormalShareEntity>(KEY_SHARE)
        // Uses the literal key "parent_tag", which must match the literal written by newInstance
        // and showDialog.
        parentTag = args.getString("parent_tag") ?: ""
        // getInt returns 0 when the key is absent, and 0 is TITLE_STYLE_CENTER_BOLD; newInstance
        // never writes this key, so its dialogs always get the centered bold title.
        titleStyle = args.getInt(KEY_TITLE_STYLE)
        shareHelper = createShareHelper()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogGameDetailMoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 设置标题
        binding.gameNameTv.text = title

        // 移除图标和版权等元素
        binding.gameIconView.visibility = View.GONE
        // Hiding these reuses the game-detail layout for generic content; only the title, share
        // row, action row and cancel remain.
        binding.feedbackTv.visibility = View.GONE
        binding.copyrightTv.visibility = View.GONE

        // 根据标题样式设置显示
        when (titleStyle) {
            // A style value outside the three constants matches no branch, leaving the title as
            // the layout defines it.
            TITLE_STYLE_START_BOLD -> {
                TextViewCompat.setTextAppearance(binding.gameNameTv, R.style.TextBody2B)
                binding.gameNameTv.setTextColor(R.color.text_primary.getColorWithContext(requireContext()))
                binding.gameNameTv.gravity = Gravity.START
            }

            TITLE_STYLE_CENTER_BOLD -> {
                TextViewCompat.setTextAppearance(binding.gameNameTv, R.style.TextBody2B)
                binding.gameNameTv.setTextColor(R.color.text_primary.getColorWithContext(requireContext()))
                binding.gameNameTv.gravity = Gravity.CENTER
            }

            TITLE_STYLE_CENTER_REGULAR -> {
                TextViewCompat.setTextAppearance(binding.gameNameTv, R.style.TextBody2)
                binding.gameNameTv.setTextColor(R.color.text_secondary.getColorWithContext(requireContext()))
                binding.gameNameTv.gravity = Gravity.CENTER
            }
        }

        // 微信分享
        binding.shareWechatTv.setOnClickListener {
            // The block runs only if invokeIfNotRecent calls it; it receives this view's id and
            // 2000L. If sharing is refused, the panel stays open and only a toast is shown.
            invokeIfNotRecent(it.id, 2000L) {
                if (checkShareAllowed()) {
                    shareHelper?.shareToWechat()
                    GameBbsTracker.INSTANCE.trackShareType("微信好友")
                    dismiss()
                }
            }
        }

        // 朋友圈分享
        binding.sharePyquanTv.setOnClickListener {
            invokeIfNotRecent(it.id, 2000L) {
                if (checkShareAllowed()) {
                    shareHelper?.shareToWechatMoments()
                    GameBbsTracker.INSTANCE.trackShareType("朋友圈")
                    dismiss()
                }
            }
        }

        // QQ好友分享
        binding.shareQqTv.setOnClickListener {
            invokeIfNotRecent(it.id, 2000L) {
                if (checkShareAllowed()) {
                    shareHelper?.shareToQq()
                    GameBbsTracker.INSTANCE.trackShareType("QQ好友")
                    dismiss()
                }
            }
        }

        // QQ空间分享
        binding.shareQqzoneTv.setOnClickListener {
            invokeIfNotRecent(it.id, 2000L) {
                if (checkShareAllowed()) {
                    shareHelper?.shareToQzone()
                    GameBbsTracker.INSTANCE.trackShareType("QQ空间")
                    dismiss()
                }
            }
        }

        // 微博分享
        binding.shareWeiboTv.setOnClickListener {
            invokeIfNotRecent(it.id, 2000L) {
                if (checkShareAllowed()) {
                    shareHelper?.shareToWeibo()
                    GameBbsTracker.INSTANCE.trackShareType("新浪微博")
                    dismiss()
                }
            }
        }

        // 短信分享
        binding.shareSmsTv.setOnClickListener {
            invokeIfNotRecent(it.id, 2000L) {
                if (checkShareAllowed()) {
                    shareHelper?.shareBySms()
                    GameBbsTracker.INSTANCE.trackShareType("短信")
                    // Unlike the four social channels, SMS and copy link also post an EBShare
                    // event, pairing ShareHelper.shareType with the channel label.
                    EventBus.getDefault().post(EBShare(ShareHelper.shareType, "短信"))
                    dismiss()
                }
            }
        }

        // 复制链接
        binding.copyLinkTv.setOnClickListener {
            invokeIfNotRecent(it.id, 2000L) {
                if (checkShareAllowed()) {
                    // Falls back to an empty string when the helper or its url is null.
                    shareHelper?.copyLink(shareHelper?.url ?: "")
                    GameBbsTracker.INSTANCE.trackShareType("复制链接")
                    EventBus.getDefault().post(EBShare(ShareHelper.shareType, "复制链接"))
                    dismiss()
                }
            }
        }

        // 取消按钮
        binding.cancelTv.setOnClickListener {
            // Cancel is not gated by invokeIfNotRecent or checkShareAllowed, so it always closes
            // the panel.
            GameBbsTracker.INSTANCE.trackClickDetailSharePanelCancel() // 取消时触发埋点
            dismiss()
        }

        // 动态添加菜单项
        addMenuItemViews()
    }

    /**
     * Like createHeaderView, reads binding and so relies on onCreateView having run first.
     */
    override fun createRootView(): View {
        return binding.root
    }

    /**
     * 动态添加菜单项视图
     */
    private fun addMenuItemViews() {

        // Items are appended in list order after any views the layout already holds in
        // actionContainer. Every item gets a 16dp left margin, and the last one also gets a 16dp
        // right margin so the row ends with padding. With three items, only index 2 gets the right
        // margin.
        menuItems.forEachIndexed { index, menuItem ->
            val view = createMenuItemView(menuItem)
            // The cast succeeds because createMenuItemView always assigns
            // LinearLayout.LayoutParams, which extends MarginLayoutParams.
            if (index == menuItems.lastIndex) {
                (view.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = 16F.dpToPxFloat()
            }
            view.setOnClickListener {
                invokeIfNotRecent(it.id, 2000L) {
                    // Disabled items, shown in the tertiary colour, ignore the click and keep the
                    // panel open.
                    if (menuItem.isEnable) {
                        // 通过parent fragment的实际tag通知父fragment
                        val intent = Intent().apply {
                            putExtra("data", menuItem)
                        }
                        // A dialog shown from a child fragment manager has a parentFragment and is
                        // answered directly. Otherwise the activity's fragment manager is searched
                        // for parentTag; if nothing matches, no result is delivered but the dialog
                        // still dismisses.
                        if (parentFragment != null) {
                            parentFragment?.onActivityResult(REQUEST_CODE_MENU, Activity.RESULT_OK, intent)
                        } else {
                            activity?.supportFragmentManager
                                ?.findFragmentByTag(parentTag)
                                ?.onActivityResult(REQUEST_CODE_MENU, Activity.RESULT_OK, intent)
                        }
                        dismiss()
                    }
                }
            }
            binding.actionContainer.addView(view)
        }
    }

    /**
     * 检查分享权限
     */
    private fun checkShareAllowed(): Boolean {
        // Only the exact strings "pending" and "fail" block sharing; every other status, including
        // the empty default, is allowed.
        if (status == "pending") {
            showToast("内容审核中，不支持分享")
            return false
        }
        if (status == "fail") {
            showToast("内容审核不通过，不支持分享")
            return false
        }
        return true
    }

    /**
     * 创建菜单项视图
     */
    private fun createMenuItemView(menuItem: MenuItemEntity): View {
        // Each item is a plain TextView with its icon drawn above the text, not an inflated
        // layout.
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.leftMargin = 16F.dpToPxFloat()

        val textView = TextView(requireContext())
        textView.textSize = 11.0F
        textView.text = menuItem.text
        // The colour is the only visual cue of a disabled item; its icon stays the same
        // normalIcon.
        textView.setTextColor(
            ContextCompat.getColor(requireContext(), if (menuItem.isEnable) R.color.text_secondary else R.color.text_tertiary)
        )
        textView.includeFontPadding = false
        textView.gravity = Gravity.CENTER
        textView.layoutParams = layoutParams
        textView.compoundDrawablePadding = 8F.dpToPxFloat()

        // 设置图标
        textView.setCompoundDrawablesWithIntrinsicBounds(
            0, menuItem.normalIcon, 0, 0
        )
        return textView
    }

    /**
     * 创建分享辅助类
     */
    private fun createShareHelper(): ShareHelper {
        // When shareEntity is present, its fields and the hosting activity are passed to
        // setShareData. This call uses requireContext and requireActivity, so it must run after
        // attachment, as onCreate does.
        return ShareHelper.getInstance(requireContext()).apply {
            shareEntity?.let { entity ->
                setShareData(
                    requireActivity(), entity.shareUrl, entity.shareIcon, entity.shareTitle, entity.shareSummary, entity.shareEntrance, entity.id, shareEntity?.additionalParams
                )
            }
        }
    }

    companion object {
        /**
         * The request code the parent fragment receives in onActivityResult; the chosen
         * MenuItemEntity is under the "data" extra of the Intent.
         */
        const val REQUEST_CODE_MENU = 1101
        const val KEY_MENU_ITEMS = "menu_items"
        const val KEY_TITLE = "title"
        const val KEY_SHARE = "share"
        const val KEY_STATUS = "status"
        const val KEY_TITLE_STYLE = "title_style"

        // 标题样式常量
        const val TITLE_STYLE_START_BOLD = 1     // 靠左加粗
        /**
         * 0 is also what getInt returns for a missing key, making this the effective default.
         */
        const val TITLE_STYLE_CENTER_BOLD = 0    // 居中加粗
        const val TITLE_STYLE_CENTER_REGULAR = 2 // 居中常规

        /**
         * Returns an unshown dialog without a title style argument; the caller must show it, for
         * example through a child fragment manager so parentFragment is set.
         */
        fun newInstance(
            menuItems: ArrayList<MenuItemEntity>,
            title: String,
            share: NormalShareEntity,
            status: String,
            parentTag: String
        ): MoreFunctionPanelDialog {
            val dialog = MoreFunctionPanelDialog()
            val args = Bundle()
            args.putParcelableArrayList(KEY_MENU_ITEMS, menuItems)
            args.putString(KEY_TITLE, title)
            args.putParcelable(KEY_SHARE, share)
            args.putString(KEY_STATUS, status)
            args.putString("parent_tag", parentTag)
            dialog.arguments = args
            return dialog
        }

        /**
         * 显示更多功能面板（带标题样式）
         */
        @JvmStatic
        fun showDialog(
            activity: AppCompatActivity,
            menuItems: ArrayList<MenuItemEntity>,
            title: String,
            share: NormalShareEntity,
            status: String,
            parentTag: String,
            titleStyle: Int = TITLE_STYLE_CENTER_BOLD
        ) {
            // Builds the same arguments as newInstance plus the title style, then shows the dialog
            // on the activity's fragment manager. Because of that, parentFragment is null and
            // results go to the fragment found by parentTag.
            val dialog = MoreFunctionPanelDialog()
            val args = Bundle()
            args.putParcelableArrayList(KEY_MENU_ITEMS, menuItems)
            args.putString(KEY_TITLE, title)
            args.putParcelable(KEY_SHARE, share)
            args.putString(KEY_STATUS, status)
            args.putString("parent_tag", parentTag)
            args.putInt(KEY_TITLE_STYLE, titleStyle)
            dialog.arguments = args
            // The tag is the class name, so the dialog can be looked up by that name in the
            // activity's fragment manager.
            dialog.show(activity.supportFragmentManager, MoreFunctionPanelDialog::class.java.name)
        }
    }
}
