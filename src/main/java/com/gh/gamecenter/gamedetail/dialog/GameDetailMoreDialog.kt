package com.gh.gamecenter.gamedetail.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.lifecycle.ViewModelProviders
import com.gh.gamecenter.R
import com.gh.gamecenter.WebActivity
import com.gh.gamecenter.common.base.fragment.BaseDraggableDialogFragment
import com.gh.gamecenter.common.entity.SimpleGameEntity
import com.gh.gamecenter.common.utils.ShareUtils
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.observeNonNull
import com.gh.gamecenter.common.utils.openEntranceFromFragment
import com.gh.gamecenter.common.utils.setDrawableStart as setDrawableStartById
import com.gh.gamecenter.common.utils.toDrawable as toDrawableById
import com.gh.gamecenter.databinding.DialogGameDetailMoreBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.gamedetail.GameDetailViewModel
import com.fenrovio.assistant.HaloApp
import app.analytics.GameRouter
import app.analytics.DialogHelper

class GameDetailMoreDialog : BaseDraggableDialogFragment() {
    private var gameEntity: GameEntity? = null
    /**
     * Formatted into shareUrl; stays empty when the argument is absent.
     */
    private var shortId: String = ""
    /**
     * When false, updateConcernButton touches nothing, so the follow button keeps whatever
     * visibility the layout gives it.
     */
    private var displayConcernIcon = false
    /**
     * Starts from the argument, then is overwritten by every non-null load state's added flag.
     */
    private var concerned = false

    /**
     * Lazy so gameEntity is read only after onCreate has filled it; the first access is in
     * onViewCreated. Scoping to requireActivity lets this dialog share the view model the detail
     * screen uses.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(
            requireActivity(),
            GameDetailViewModel.Factory(HaloApp.getInstance().application, gameEntity?.id, gameEntity)
        ).let {
            val gameId = gameEntity?.id ?: ""
            // An empty id uses the default key; otherwise the game id is the key, so a game with
            // id "123" maps to get("123", ...) and different games get separate instances within
            // one activity.
            if (gameId.isEmpty()) {
                it[GameDetailViewModel::class.java]
            } else {
                it.get(gameId, GameDetailViewModel::class.java)
            }
        }
    }

    /**
     * Assigned in onCreateView; getDragView, getRootView and onNightModeChanged throw if called
     * before that.
     */
    private lateinit var binding: DialogGameDetailMoreBinding

    override fun getDragView(): View {
        return binding.dragClose
    }

    override fun getRootView(): View {
        return binding.root
    }

    /**
     * Recomputed on every access by formatting shortId into the share_game_url string resource.
     */
    private val shareUrl: String
        get() = requireContext().getString(R.string.share_game_url, shortId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws without a Bundle; show always supplies one.
        requireArguments().apply {
            gameEntity = getParcelable(KEY_GAME)
            shortId = getString(KEY_SHORT_ID) ?: ""
            displayConcernIcon = getBoolean(KEY_DISPLAYED_CONCERN_ICON)
            concerned = getBoolean(KEY_CONCERNED)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogGameDetailMoreBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        gameEntity?.let {
            binding.gameIconView.displayGameIcon(it)
            binding.gameNameTv.text = it.name
        }

        // Runs before observing so the state passed in arguments shows at once, not only after the
        // first emission.
        updateConcernButton()
        // Bound to this fragment's lifecycle; each emission refreshes label, icon and listener
        // from added.
        viewModel.loadStateLive.observeNonNull(this) {
            concerned = it.added
            updateConcernButton()
        }

        // Function references work here because each handler takes the clicked View.
        binding.shareWechatTv.setOnClickListener(::onFirstShareClick)
        binding.sharePyquanTv.setOnClickListener(::onSecondShareClick)
        binding.shareQqTv.setOnClickListener(::onThirdShareClick)
        binding.shareQqzoneTv.setOnClickListener(::onFourthShareClick)
        binding.shareWeiboTv.setOnClickListener(::onFifthShareClick)
        binding.shareSmsTv.setOnClickListener(::onSixthShareClick)
        binding.copyLinkTv.setOnClickListener(::onCopyLinkClick)
        binding.feedbackTv.setOnClickListener(::onFeedbackClick)
        binding.copyrightTv.setOnClickListener(::onCopyrightClick)
        binding.cancelTv.setOnClickListener(::onCloseClick)
    }

    /**
     * Re-resolves backgrounds, text colors and start drawables through the context so the views
     * pick up the current mode's resources.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()

        binding.container.background = R.drawable.game_detail_more_dialog_background.toDrawableById(requireContext())
        binding.gameNameTv.setTextColor(2131100636.getColorByIdWithContext(requireContext()))
        binding.hintView.background = R.drawable.download_dialog_close_hint.toDrawableById(requireContext())

        binding.dividerLine1.setBackgroundColor(2131100679.getColorByIdWithContext(requireContext()))
        binding.dividerLine2.setBackgroundColor(2131100679.getColorByIdWithContext(requireContext()))

        (binding.shareContainer.getChildAt(0) as LinearLayout).children.forEach {
            // Only TextView children of the first child of shareContainer are recolored; other
            // views in that row are left as they are.
            if (it is TextView) {
                it.setTextColor(2131100638.getColorByIdWithContext(requireContext()))
            }
        }

        binding.copyLinkTv.setTextColor(2131100638.getColorByIdWithContext(requireContext()))
        binding.copyLinkTv.setDrawableStartById(R.drawable.icon_gamedetail_copy_link)
        binding.feedbackTv.setTextColor(2131100638.getColorByIdWithContext(requireContext()))
        binding.feedbackTv.setDrawableStartById(R.drawable.icon_gamedetail_feedback)
        binding.copyrightTv.setTextColor(2131100638.getColorByIdWithContext(requireContext()))
        binding.copyrightTv.setDrawableStartById(R.drawable.icon_gamedetail_copyright)

        binding.cancelTv.background = 2131231284.toDrawableById(requireContext())
        binding.cancelTv.setTextColor(2131100638.getColorByIdWithContext(requireContext()))
    }

    private fun updateConcernButton() {
        if (displayConcernIcon) {
            binding.concernTv.visibility = View.VISIBLE

            // Label, icon and click listener switch together, so a tap always runs the action
            // matching the shown state; setting a listener replaces the previous one.
            if (concerned) {
                binding.concernTv.text = "取消关注"
                binding.concernTv.setDrawableStartById(R.drawable.ic_gamedetail_menu_followed)
                binding.concernTv.setOnClickListener(::onUnfollowClick)
            } else {
                binding.concernTv.text = "关注游戏"
                binding.concernTv.setDrawableStartById(R.drawable.ic_gamedetail_menu_follow)
                binding.concernTv.setOnClickListener(::onFollowClick)
            }
        }
    }

    private fun createShareUtils(): ShareUtils {
        // shareUrl is read once here and handed to shareWithDefaults along with the game's icon,
        // name, brief and id, each falling back to an empty string when gameEntity is null.
        val url = shareUrl
        return ShareUtils.getInstance(requireContext()).apply {
            shareWithDefaults(requireActivity(), url, gameEntity?.icon ?: "", gameEntity?.name ?: "", gameEntity?.brief ?: "", ShareUtils.ShareType.game, gameEntity?.id ?: "")
        }
    }

    private fun onFollowClick(view: View) {
        // The subscribe call runs inside the block given to openEntranceFromFragment, with the
        // same entrance label the unfollow path uses.
        openEntranceFromFragment(this, "游戏详情-[关注]") {
            viewModel.updateSubscribe(true)
        }
    }

    private fun onUnfollowClick(view: View) {
        openEntranceFromFragment(this, "游戏详情-[关注]") {
            // Unsubscribing happens only in the confirmation callback, so dismissing the
            // confirmation leaves the subscription unchanged.
            app.tracking.DialogHelper.showUnfollowDialog(requireContext(), {
                viewModel.updateSubscribe(false)
            })
        }
    }

    private fun onFeedbackClick(view: View) {
        // Null game fields become empty strings, and the fourth argument is always empty.
        val entity = SimpleGameEntity(
            gameEntity?.id ?: "",
            gameEntity?.name ?: "",
            gameEntity?.icon ?: "",
            ""
        )

        // The entity travels under its class's simple name as key, alongside entrance, id and name
        // extras.
        GameRouter.openHelpAndFeedback(
            requireContext(),
            bundleOf(
                SimpleGameEntity::class.java.simpleName to entity,
                "entrance" to "游戏详情页",
                "game_id" to entity.id,
                "game_name" to entity.name
            )
        )
        // Also stores the name in HaloApp under "game_name", null when there is no game.
        HaloApp.put("game_name", gameEntity?.name)

        gameEntity?.name
    }

    private fun onCopyrightClick(view: View) {
        requireContext().startActivity(WebActivity.getWebIntent(requireContext(), requireContext().getString(com.gh.gamecenter.common.R.string.copyright_title), requireContext().getString(com.gh.gamecenter.common.R.string.copyright_rules_url)))
        gameEntity?.name
    }

    private fun onFirstShareClick(view: View) {
        createShareUtils()
            .shareToWechat()
        gameEntity?.name
    }

    private fun onSecondShareClick(view: View) {
        createShareUtils()
            .shareToWechatMoments()
        gameEntity?.name
    }

    private fun onThirdShareClick(view: View) {
        createShareUtils()
            .shareToQq()
        gameEntity?.name
    }

    private fun onFourthShareClick(view: View) {
        createShareUtils()
            .shareToQzone()
        gameEntity?.name
    }

    private fun onFifthShareClick(view: View) {
        createShareUtils()
            .shareToWeibo()
        gameEntity?.name
    }

    private fun onSixthShareClick(view: View) {
        createShareUtils()
            .shareBySms()
        gameEntity?.name
    }

    private fun onCopyLinkClick(view: View) {
        // shareUrl is formatted again here; it matches the URL given to createShareUtils because
        // shortId does not change after onCreate.
        createShareUtils()
            .copyLink(shareUrl)
        gameEntity?.name
    }

    private fun onCloseClick(view: View) {
        // Allowing state loss keeps a tap that lands after state has been saved from throwing.
        dismissAllowingStateLoss()
    }

    companion object {
        /**
         * Argument keys shared by show and onCreate; changing one side alone leaves the field at
         * its default.
         */
        const val KEY_GAME = "game"
        const val KEY_SHORT_ID = "short_id"
        const val KEY_DISPLAYED_CONCERN_ICON = "displayed_concern_icon"
        const val KEY_CONCERNED = "concerned"

        @JvmStatic
        fun show(activity: AppCompatActivity, gameEntity: GameEntity?, shortId: String, displayConcernIcon: Boolean = false, concerned: Boolean = false) {
            // A null game shows nothing, which is why onCreate can expect the parcelable to be
            // present.
            gameEntity ?: return

            // The tag is the class name, so every instance shown through here uses the same
            // fragment manager tag.
            GameDetailMoreDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_GAME, gameEntity)
                    putString(KEY_SHORT_ID, shortId)
                    putBoolean(KEY_DISPLAYED_CONCERN_ICON, displayConcernIcon)
                    putBoolean(KEY_CONCERNED, concerned)
                }
            }.show(activity.supportFragmentManager, GameDetailMoreDialog::class.java.name)
        }
    }
}
