/*
 * Shows a list of games passed in the fragment arguments and keeps each row's download state
 * current. In onCreate, every game is indexed under a composite string key mapped to its list
 * position, and its download entries are loaded. While the fragment is resumed, download callbacks
 * find rows through those keys. Delete events from the event bus also find rows this way. Either
 * path edits the matching game's entryMap and redraws that row through the adapter that
 * onViewCreated builds.
 */
package lanvelor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import helper.AnalyticsTracker
import app.download4.DownloadManager
import app.fragment.tabs.BaseListFragment
import app.tracking.getColorWithContext
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.FragmentLanveLorBinding
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.eventbus.EBPackage
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.home.skip.LanveLorAdapter
import com.gh.download.DownloadEntity
import com.gh.download.DataWatcher
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LanveLorFragment : BaseListFragment<Any>() {

    private lateinit var mAdapter: LanveLorAdapter
    /**
     * Read by the adapter, so a row's entryMap edits show up when notifyItemChanged rebinds that
     * position.
     */
    private var games: java.util.ArrayList<GameEntity> = java.util.ArrayList()
    /**
     * Maps each composite key to the game's position in games; it is rebuilt whenever onCreate
     * runs.
     */
    private var indexByKey: HashMap<String, Int> = HashMap()

    private lateinit var mBinding: FragmentLanveLorBinding

    override fun getLayoutRes(): Int = 0

    override fun createContentView(): View {
        // The layout is inflated from the view binding, with no parent attached.
        mBinding = FragmentLanveLorBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        return mBinding.root
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        mBinding.root.setBackgroundColor(getColorWithContext(R.color.ui_background, requireContext()))
        mBinding.normalTitle.setTextColor(getColorWithContext(R.color.text_primary, requireContext()))
        mBinding.tipText1.setTextColor(getColorWithContext(R.color.text_tertiary, requireContext()))
        mBinding.tipText2.setTextColor(getColorWithContext(R.color.text_primary, requireContext()))
        // The adapter is assigned only in onViewCreated, so a theme change before that only
        // recolours the static views.
        if (this::mAdapter.isInitialized) {
            mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments or no list under the GameEntity class name, the screen starts with an
        // empty list.
        games = arguments?.getParcelableArrayList(GameEntity::class.java.name) ?: arrayListOf()
        // Clearing first keeps stale positions from a previous run out of the lookup map.
        indexByKey.clear()
        games.forEachIndexed { index, gameEntity ->
            indexEntity(gameEntity, index)
        }
        mBinding.normalToolbar.setNavigationOnClickListener {
            AnalyticsTracker.trackEvent("external_show","进入首页","","")
            requireActivity().finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(busFour: EBPackage) {
        // Installing or uninstalling a package can change any row, so every row is rebound.
        if (busFour.isInstalledOrUninstalled) {
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so download callbacks reach the list only
        // while the fragment is resumed.
        DownloadManager.getManager().unregisterCallback(downloadListener)
    }

    override fun onResume() {
        super.onResume()
        DownloadManager.getManager().registerCallback(downloadListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.listRv.run {
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            layoutManager = LinearLayoutManager(requireContext())
            adapter = LanveLorAdapter(requireContext(), games){
                requireActivity().finish()
            }.also {
                this@LanveLorFragment.mAdapter = it
            }
        }
    }

    // 键由各 apk 包名、模拟器 apk 包名、位置与游戏 id 拼接而成
    private fun indexEntity(gameEntity: GameEntity, index: Int) {
        // For example, apks "a.b" and "c.d", simulator package "s.e", position 2 and id "g9" give
        // "a.bc.ds.e2g9". Lookups match on substrings, so a package name or id can match more than
        // one key.
        indexByKey[gameEntity.apkList.fold("") { id, apkEntity -> "${id}${apkEntity.packageNameText}" } + "${gameEntity.simulator?.apk?.packageNameText}" + index + gameEntity.id] = index
        gameEntity.gameLocation = GameEntity.GameLocation.INDEX
        // Loads the download entries already recorded under the game's name, so existing progress
        // shows when the list is first drawn.
        gameEntity.setEntryMap(DownloadManager.getManager().getDownloadsByName(gameEntity.name))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onEventMainThread(status: EBDownloadStatus) {
        // 更新下载状态
        if ("delete" == status.status) {
            for (key in indexByKey.keys) {
                // Each key containing both the package name and the game id is updated, not only
                // the first match.
                if (key.contains(status.packageName) && key.contains(status.gameId)) {
                    val index = indexByKey[key]
                    // The size check skips positions that fall outside the current games list.
                    if (index != null && index < games.size) {
                        games[index].entryMap.remove(status.platform)
                        mAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    private val downloadListener: DataWatcher = object : DataWatcher() {
        // Stores the entity under its platform, so a later delete event for the same platform
        // removes it.
        override fun onDataChanged(downloadEntity: DownloadEntity) {
            for (key in indexByKey.keys) {
                if (key.contains(downloadEntity.packageName) && key.contains(downloadEntity.gameId)) {
                    val index = indexByKey[key]
                    if (index != null && index < games.size) {
                        games[index].entryMap[downloadEntity.platform] = downloadEntity
                        mAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }
}
