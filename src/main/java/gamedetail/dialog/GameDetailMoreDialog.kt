package gamedetail.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider

import app.fragment.tabs.DraggableDialogFragment
import app.gamedetail.GameDetailViewModel
import app.tracking.DialogHelper
import app.tracking.ShareHelper
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import com.gh.gamecenter.common.utils.openEntranceFromFragment as launchEntranceFragment
import app.tracking.observeLiveData
import app.tracking.setDrawableStart

import app.analytics.GameRouter

import com.gh.gamecenter.R
import com.gh.gamecenter.WebActivity
import com.gh.gamecenter.common.entity.SimpleGameEntity
import com.gh.gamecenter.databinding.DialogGameDetailMoreBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.fenrovio.assistant.HaloApp

/**
 * 游戏详情更多操作弹窗
 */
class GameDetailMoreDialog : DraggableDialogFragment(){
    /**
     * Set from the arguments in onCreate; every later read uses ?. with an empty-string or no-op
     * fallback, so a missing game still leaves the sheet usable.
     */
    private var gameEntity: GameEntity? = null
    /**
     * Read once from the arguments and never changed; when false the follow row is left untouched.
     */
    private var displayedConcernIcon = false
    private lateinit var binding: DialogGameDetailMoreBinding
    /**
     * Starts from the argument value and is then overwritten on each loadState emission, so the
     * row shows the live state rather than the state at launch.
     */
    private var concerned = false
    /**
     * Fills the share URL template; becomes an empty string when the argument is absent.
     */
    private var shortId = ""
    /**
     * Built lazily on first access, which happens in onViewCreated after onCreate has set
     * gameEntity, so the factory receives the game. Scoping to the activity with a per-game key
     * lets other callers with the same key get the same instance.
     */
    private val viewModel by lazy {
        // 以游戏 ID 为 key 从 Activity 获取 ViewModel，ID 为空时使用默认 key
        val app = HaloApp.getInstance().application
        val factory = GameDetailViewModel.Factory(
            app,
            gameEntity?.id,
            gameEntity
        )
        val owner = requireActivity()
        val viewModelProvider = ViewModelProvider(owner, factory)
        val id = gameEntity?.id ?: ""

        // A game with id "abc" uses key "abc"; a null or empty id falls back to the provider's
        // default key for the class.
        if (id.isNullOrEmpty()) {
            viewModelProvider.get(GameDetailViewModel::class.java)
        } else {
            viewModelProvider.get(id, GameDetailViewModel::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if no arguments were set; show always sets them before showing.
        val args = requireArguments()
        gameEntity = args.getParcelable(KEY_GAME)
        shortId = args.getString(KEY_SHORT_ID)?: ""
        // getBoolean returns false for a missing key, matching show's defaults.
        displayedConcernIcon = args.getBoolean(KEY_DISPLAYED_CONCERN_ICON)
        concerned = args.getBoolean(KEY_CONCERNED)
    }

    /**
     * 点击关闭弹窗
     */
    private fun onDismissClick(view: View){
        dismiss()
    }

    /**
     * 打开版权规范
     */
    private fun openCopyrightPage(view: View) {
        val context = requireContext()
        // 获取字符串资源
        val title = requireContext().getString(R.string.copyright_title)
        val url = requireContext().getString(R.string.copyright_rules_url)
        // 构建 Intent
        val intent = WebActivity.buildTitleUrlIntent(context, title, url)
        // 启动 Activity
        context.startActivity(intent)
        val gameName =  gameEntity?.name
    }

    /** --------------- 分享相关 start -------------- **/
    /**
     * 点击第一个按钮事件
     */
    private fun onShareOne(view: View){
        // The six share handlers follow the same pattern: a freshly configured helper from
        // createShareDialog, then one target call, so each click shares the current URL and game
        // fields.
        createShareDialog().shareToWechat()
        val gameName =  gameEntity?.name
    }

    /**
     * 点击第二个按钮事件
     */
    private fun onShareTwo(view: View){
        createShareDialog().shareToWechatMoments()
        val gameName =  gameEntity?.name
    }

    /**
     * 点击第三个按钮事件
     */
    private fun onShareThree(view: View){
        createShareDialog().shareToQq()
        val gameName =  gameEntity?.name
    }

    /**
     * 点击第四个按钮事件
     */
    private fun onShareFour(view: View){
        createShareDialog().shareToQzone()
        val gameName =  gameEntity?.name
    }

    /**
     * 点击第五个按钮事件
     */
    private fun onShareFive(view: View){
        createShareDialog().shareToWeibo()
        val gameName =  gameEntity?.name
    }

    /**
     * 点击第六个按钮事件
     */
    private fun onShareSix(view: View){
        createShareDialog().shareBySms()
        val gameName =  gameEntity?.name
    }

    /**
     * 点击分享：复制链接
     */
    private fun onShareLink(view: View){
        // Copy-link passes the URL directly, computed from shortId just like the URL already given
        // to the helper.
        createShareDialog().copyLink(shareUrl)
        val gameName =  gameEntity?.name
    }


    /**
     * 打开游戏反馈
     */
    private fun onShareGame(view: View){
        // 构建 SimpleGameEntity 对象
        val simpleGameEntity = SimpleGameEntity(
            id = gameEntity?.id ?: "",
            name = gameEntity?.name ?: "",
            icon = gameEntity?.icon ?: ""
        )

        // The route gets a reduced game entity whose missing fields are empty strings, plus a
        // fixed entrance label naming the game detail page.
        val context = requireContext()

        // 构建 Bundle 并启动 Activity
        GameRouter.openActivity(
            context,
            bundleOf(
                "game" to simpleGameEntity,
                "entrance" to "游戏详情页",
                "game_id" to simpleGameEntity.id2,
                "game_name" to simpleGameEntity.name
            )
        )
        // Also caches the game name under "game_name" in the application-level cache.
        HaloApp.putCache("game_name", gameEntity?.name)
        val gameName =  gameEntity?.name
    }
    /** --------------- 分享相关 end -------------- **/


    /** --------------- 关注游戏相关 start -------------- **/
    /**
     * 点击取消关注
     */
    private fun onConcernClick(view: View) {
        // Unfollowing goes through a confirmation dialog; followGame(false) runs only from its
        // confirm callback, inside the action given to launchEntranceFragment with the follow
        // entrance label.
        launchEntranceFragment(this, "游戏详情-[关注]") {
            DialogHelper.showUnfollowDialogWithDefaults(requireContext(), {
                viewModel.followGame(false)
            })
        }
    }

    /**
     * 点击加入关注
     */
    private fun onFollowClick(view: View) {
        // Following needs no confirmation and calls followGame(true) directly inside the same
        // entrance wrapper.
        launchEntranceFragment(this, "游戏详情-[关注]") {
            viewModel.followGame(true)
        }
    }
    /** --------------- 关注游戏相关 end -------------- **/

    /**
     * 生成分享 URL
     */
    private val shareUrl: String
        get() = requireContext().getString(R.string.share_game_url, shortId)

    /**
     * Supplies the drag-close view as the header that the base dialog uses.
     */
    override val createHeaderView: View
        get() = binding.dragClose

    /**
     * binding is lateinit and assigned only here, so every method that touches views must run
     * after this.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogGameDetailMoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a game the icon and name views keep their layout defaults.
        gameEntity?.let { entity ->
            binding.gameIconView.setGame(entity)
            binding.gameNameTv.text = entity.name
        }
        // 绑定"关注游戏"相关逻辑
        updateConcernView()
        // The call just above draws the row from the argument value; each load-state emission then
        // maps isEnabled() to concerned and redraws it.
        viewModel.loadState.observeLiveData(this) {
            concerned = it.isEnabled()
            updateConcernView()
        }

        // Bound by function reference; the share handlers map to WeChat, Moments, QQ, Qzone, Weibo
        // and SMS in that order.
        binding.shareWechatTv.setOnClickListener(::onShareOne)
        binding.sharePyquanTv.setOnClickListener(::onShareTwo)
        binding.shareQqTv.setOnClickListener(::onShareThree)
        binding.shareQqzoneTv.setOnClickListener(::onShareFour)
        binding.shareWeiboTv.setOnClickListener(::onShareFive)
        binding.shareSmsTv.setOnClickListener(::onShareSix)
        binding.copyLinkTv.setOnClickListener(::onShareLink)

        binding.feedbackTv.setOnClickListener(::onShareGame)
        binding.copyrightTv.setOnClickListener(::openCopyrightPage)
        binding.cancelTv.setOnClickListener(::onDismissClick)
    }

    /**
     * 更新"关注游戏"视图
     */
    private fun updateConcernView() {
        // 未要求显示关注图标时不显示"关注游戏"相关视图
        if (!displayedConcernIcon) return

        // This code only ever sets the row visible; it never hides it again.
        binding.concernTv.visibility = View.VISIBLE
        // Text, icon and listener change together so a click always matches the shown state:
        // concerned = true shows 取消关注 and routes to onConcernClick, false shows 关注游戏 and routes to
        // onFollowClick.
        if (concerned) {
            binding.concernTv.text = "取消关注"
            binding.concernTv.setDrawableStart(R.drawable.ic_gamedetail_menu_followed)
            binding.concernTv.setOnClickListener(::onConcernClick)
        } else {
            binding.concernTv.text = "关注游戏"
            binding.concernTv.setDrawableStart(R.drawable.ic_gamedetail_menu_follow)
            binding.concernTv.setOnClickListener(::onFollowClick)
        }
    }

    /**
     * Re-resolves every themed color and drawable through requireContext so the sheet picks up
     * values for the new configuration.
     */
    override fun onConfigChanged() {
        super.onConfigChanged()
        binding.container.background = getDrawableWithContext(R.drawable.game_detail_more_dialog_background, requireContext())
        binding.gameNameTv.setTextColor(getColorWithContext(R.color.text_primary, requireContext()))
        binding.handleView.background = getDrawableWithContext(R.drawable.download_dialog_close_hint, requireContext())
        binding.dividerLine1.setBackgroundColor(getColorWithContext(R.color.ui_divider, requireContext()))
        binding.dividerLine2.setBackgroundColor(getColorWithContext(R.color.ui_divider, requireContext()))

        // 遍历 shareContainer 内层 LinearLayout 的子视图
        val shareLayout = binding.shareContainer.getChildAt(0) as LinearLayout
        // The line above assumes the first child of shareContainer is a LinearLayout and throws on
        // a cast failure; only TextView children are recolored, others are skipped.
        for (child in shareLayout.children) {
            if (child is TextView) {
                child.setTextColor(getColorWithContext(R.color.text_secondary, requireContext()))
            }
        }
        binding.copyLinkTv.setTextColor(getColorWithContext(R.color.text_secondary, requireContext()))
        binding.copyLinkTv.setDrawableStart(R.drawable.icon_gamedetail_copy_link)

        binding.feedbackTv.setTextColor(getColorWithContext(R.color.text_secondary, requireContext()))
        binding.feedbackTv.setDrawableStart(R.drawable.icon_gamedetail_feedback)

        binding.copyrightTv.setTextColor(getColorWithContext(R.color.text_secondary, requireContext()))
        binding.copyrightTv.setDrawableStart(R.drawable.icon_gamedetail_copyright)

        binding.cancelTv.background = getDrawableWithContext(R.drawable.button_round_gray_light, requireContext())
        binding.cancelTv.setTextColor(getColorWithContext(R.color.text_secondary, requireContext()))
    }

    /**
     * Hands the inflated root to the base class, which also needs binding to be set already.
     */
    override fun createRootView(): View = binding.root

    /**
     * Configures the helper with activity, URL, icon, name, package, game share type and id, with
     * missing game fields sent as empty strings, and returns that same helper so callers can chain
     * one share call.
     */
    private fun createShareDialog(): ShareHelper {
        val url = shareUrl
        return with(ShareHelper.getInstance(requireContext())) {
            shareWithDefaults(
                requireActivity(),
                url,
                gameEntity?.icon ?: "",
                gameEntity?.name ?: "",
                gameEntity?.packageName ?: "",
                ShareHelper.ShareType.game,
                gameEntity?.id ?: ""
            )
            this
        }
    }

    /**
     * Argument keys shared by show, which writes them, and onCreate, which reads them.
     */
    companion object {
        const val KEY_GAME = "game"
        const val KEY_SHORT_ID = "short_id"
        const val KEY_DISPLAYED_CONCERN_ICON = "displayed_concern_icon"
        const val KEY_CONCERNED = "concerned"

        /**
         * 显示游戏详情更多操作弹窗，游戏对象为空时不显示
         *
         * @param activity AppCompatActivity 对象
         * @param entity GameEntity 游戏对象
         * @param shortId 游戏短 ID
         * @param displayedConcernIcon 是否显示关注游戏图标
         * @param concerned 是否关注游戏
         */
        @JvmStatic
        fun show(
            activity: AppCompatActivity,
            entity: GameEntity?,
            shortId: String,
            displayedConcernIcon: Boolean = false,
            concerned: Boolean = false
        ) {
            // A null game shows nothing at all.
            if (entity == null) return

            val dialog = GameDetailMoreDialog()
            val args = Bundle().apply {
                putParcelable(KEY_GAME, entity)
                putString(KEY_SHORT_ID, shortId)
                putBoolean(KEY_DISPLAYED_CONCERN_ICON, displayedConcernIcon)
                putBoolean(KEY_CONCERNED, concerned)
            }
            dialog.arguments = args
            // Tagged with the class name in the activity's support fragment manager.
            dialog.show(activity.supportFragmentManager, GameDetailMoreDialog::class.java.name)
        }
    }
}
