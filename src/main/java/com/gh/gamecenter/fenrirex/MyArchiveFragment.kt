/*
 * Shows one game's archives as a paged list, in the mode chosen by Type: my archives, downloaded
 * archives or shared archives. The fragment arguments supply the game and config URL, and these
 * feed the lazily built view models. So onCreate stores them before super.onCreate, and subclasses
 * set type before that too. The adapter gets the fragment's MyArchiveViewModel and the
 * FenriRexViewModel shared across the activity. The base list's state callbacks show or hide the
 * tips text and the no-login panel, and a login event on the bus puts the list back into loading.
 */
package com.gh.gamecenter.fenrirex

import app.analytics.EventLogUtils
import app.analytics.LoginChecker
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.BaseListFragment
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.databinding.FragmentMyArchiveBinding
import com.gh.gamecenter.entity.ArchiveEntity
import com.gh.gamecenter.feature.entity.GameEntity
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.observeLiveData
import com.gh.gamecenter.common.utils.ifLogin
import com.gh.gamecenter.common.utils.goneIf
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.paging.BaseListAdapter
import app.ui.widget.DividerDecoration

open class MyArchiveFragment: BaseListFragment<ArchiveEntity, MyArchiveViewModel>() {

    /**
     * Built once and also returned by createContentView, so the base list and these overrides all
     * touch the same views.
     */
    val binding by lazy { FragmentMyArchiveBinding.inflate(layoutInflater) }

    /**
     * Passes createViewModel(), which is the same instance as viewModel, plus the type and
     * gameEntity values as they stand on first access.
     */
    val archiveAdapter: MyArchiveAdapter by lazy { MyArchiveAdapter(requireContext(), this, createViewModel(), fenriRexManagerViewModel, type, gameEntity) }

    val viewModel: MyArchiveViewModel by lazy {
        // Scoped to this fragment and keyed by type and game id. A missing game gives an empty id.
        ViewModelProviders.of(this, MyArchiveViewModel.Factory(type, gameEntity?.id?: "")).get(MyArchiveViewModel::class.java)
    }

    private val fenriRexManagerViewModel: FenriRexViewModel by lazy {
        // Scoped to the activity, so every archive tab in it gets one shared instance. The factory
        // arguments only count for whichever tab creates it first.
        ViewModelProviders.of(requireActivity(), FenriRexViewModel.Factory(gameEntity?.id?: "", gameEntity?.name?: "", archiveConfigUrl)).get(FenriRexViewModel::class.java)
    }

    var gameEntity: GameEntity? = null

    /**
     * Subclasses overwrite this before super.onCreate, so the lazy view models and adapter see
     * their mode.
     */
    var type: Type = Type.MY_ARCHIVE

    private var archiveConfigUrl: String = ""

    override fun createViewModel() = viewModel

    override fun getAdapter(): BaseListAdapter<*> = archiveAdapter

    /**
     * No layout resource is given; the view comes from createContentView instead.
     */
    override fun getLayoutRes() = 0

    override fun createContentView(): RelativeLayout = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        // requireArguments throws when the fragment has no arguments. Both values are read before
        // super.onCreate so that the lazy members built later see them.
        gameEntity = requireArguments().getParcelable("game")
        archiveConfigUrl = requireArguments().getString("archive_config_url")?: ""
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 初始化背景颜色和空数据、未登录提示
        binding.reuseNoneData.root.setBackgroundColor(R.color.ui_surface.getColorWithContext(requireContext()))
        binding.reuseDataException.root.setBackgroundColor(R.color.ui_surface.getColorWithContext(requireContext()))
        binding.reuseNoConnection.root.setBackgroundColor(R.color.ui_surface.getColorWithContext(requireContext()))
        binding.reuseNoLogin.root.setBackgroundColor(R.color.ui_surface.getColorWithContext(requireContext()))
        binding.reuseNoneData.titleTv.text = "还没有存档噢~"
        binding.reuseNoneData.descTv.text = "点击下方按钮上传您的游戏存档吧！"
        binding.reuseNoneData.descTv.visibility = View.VISIBLE

        binding.reuseNoLogin.titleTv.text = "登录星云盒子查看您的游戏存档~"
        binding.reuseNoLogin.actionTv.text = "立即登录"
        binding.reuseNoLogin.descTv.visibility = View.GONE
        binding.reuseNoLogin.actionTv.visibility = View.VISIBLE
        binding.reuseNoLogin.actionTv.layoutParams = binding.reuseNoLogin.actionTv.layoutParams.apply {
            width = dpToPxFloat(136f)
        }
        binding.reuseNoLogin.actionTv.setOnClickListener { onLoginClick() }
        // The panel is visible only while logged out. showLoading checks this again after a login.
        binding.reuseNoLogin.root.goneIf(LoginChecker.isLoggedIn())

        // A successful share reloads the share tab. Nothing happens when the host is not
        // FenriRexManagerActivity.
        viewModel.shareResult.observeLiveData(viewLifecycleOwner) { success ->
            if (success) {
                (requireActivity() as? FenriRexManagerActivity)?.refreshShareFragment()
            }
        }
        // Only the my-archive mode logs this tab event. The download and share subclasses skip it.
        if (type == Type.MY_ARCHIVE) {
            EventLogUtils.INSTANCE.logGameTabEvent(gameEntity?.id?: "", gameEntity?.name?: "", "我的存档")
        }
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        val context = requireContext()
        return DividerDecoration(context, false, false, false, false, false, true).apply {
            // The !! throws if the divider drawable cannot be resolved.
            setDrawable(R.drawable.divider_item_line_space_16.getDrawableWithContext(context)!!)
        }
    }

    override fun showContent() {
        super.showContent()
        // The tips line shows only in the content state. Every other state hides it, and
        // subclasses hide it here as well.
        binding.tipsTv.visibility = View.VISIBLE
    }

    override fun showEmpty() {
        super.showEmpty()
        binding.tipsTv.visibility = View.GONE
    }

    override fun showFailed() {
        super.showFailed()
        binding.tipsTv.visibility = View.GONE
    }

    override fun showException() {
        super.showException()
        binding.tipsTv.visibility = View.GONE
    }

    override fun showLoading() {
        super.showLoading()

        // This runs after a login event too, so the no-login panel is dropped once the user is
        // logged in.
        binding.reuseNoLogin.root.goneIf(LoginChecker.isLoggedIn())
    }

    private fun onLoginClick() {
        ifLogin("云存档-我的存档", null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventMainThread(reuse: EBReuse) {
        // Subclasses call this through super before handling their own event types. Only the
        // download mode also syncs downloaded archives after login.
        if ("login_tag" == reuse.type) {
            showLoading()
            if (type == Type.MY_DOWNLOAD_ARCHIVE) {
                viewModel.syncDownloadedArchives()
            }
        }
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        // Colors are resolved again so the placeholders follow the new night mode.
        binding.reuseNoneData.root.setBackgroundColor(R.color.ui_surface.getColorWithContext(requireContext()))
        binding.reuseDataException.root.setBackgroundColor(R.color.ui_surface.getColorWithContext(requireContext()))
        binding.reuseNoConnection.root.setBackgroundColor(R.color.ui_surface.getColorWithContext(requireContext()))
        binding.reuseNoLogin.root.setBackgroundColor(R.color.ui_surface.getColorWithContext(requireContext()))
    }

    enum class Type(val value: String) {

        MY_ARCHIVE("my_archive"), MY_DOWNLOAD_ARCHIVE("my_download_archive"), MY_SHARE_ARCHIVE("my_share_archive");

        companion object {

            /**
             * Returns the first entry whose value equals the string; anything else falls back to
             * MY_ARCHIVE. For example, "my_share_archive" gives MY_SHARE_ARCHIVE and "abc" gives
             * MY_ARCHIVE.
             */
            fun parse(typeString: String): Type {
                for (type in values()) {
                    if (typeString == type.value) {
                        return type
                    }
                }
                return MY_ARCHIVE
            }
        }
    }
}
