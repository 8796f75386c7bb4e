/*
 * Lists the games passed in the fragment arguments and keeps each row's download state current. In
 * onCreate, each game gets a lookup key mapped to its list position. While the fragment is
 * resumed, download updates are matched to rows through these keys, and "delete" download-status
 * events use the same matching. A matched event writes or removes that row's download entry by
 * platform and refreshes only that row. Install or uninstall events refresh the whole list.
 */
package com.gh.gamecenter.home.skip

import helper.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.fragment.BaseFragment
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.databinding.FragmentLanveLorBinding
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.eventbus.EBPackage
import com.gh.gamecenter.feature.entity.GameEntity
import download.DownloadManager
import com.gh.download.DownloadEntity
import com.gh.download.DownloadListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LanveLorFragment : BaseFragment<Any>() {

    private lateinit var mBinding: FragmentLanveLorBinding

    private lateinit var mAdapter: LanveLorAdapter
    private var gameEntities: ArrayList<GameEntity> = arrayListOf()
    /**
     * Maps each game's lookup key to its position in gameEntities. It is rebuilt in onCreate.
     */
    private var gameIndexMap: HashMap<String, Int> = hashMapOf()
    private val downloadListener = object : DownloadListener {
        override fun onDownloadUpdate(downloadEntity: DownloadEntity) {
            for (k in gameIndexMap.keys) {
                // The match is a substring test, so one download can update every key that
                // contains both its package name and its game id.
                if (k.contains(downloadEntity.packageName) && k.contains(downloadEntity.gameId)) {
                    gameIndexMap[k]?.let {
                        // The size check keeps a stale index from going past the end of
                        // gameEntities.
                        if (it < gameEntities.size) {
                            gameEntities[it].downloadItems[downloadEntity.platform] = downloadEntity
                            mAdapter.notifyItemChanged(it)
                        }
                    }
                }
            }
        }
    }

    override fun createCustomView(): View {
        mBinding = FragmentLanveLorBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        return mBinding.root
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        mBinding.run {
            root.setBackgroundColor(getColorByIdWithContext(R.color.white, requireContext()))
            c.setTextColor(getColorByIdWithContext(R.color.black, requireContext()))
            f.setTextColor(getColorByIdWithContext(R.color.theme_font, requireContext()))
            g.setTextColor(getColorByIdWithContext(R.color.black, requireContext()))

            // A night-mode change can arrive before onViewCreated has created the adapter.
            if (this@LanveLorFragment::mAdapter.isInitialized) {
                mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount)
            }
        }
    }

    /**
     * Records the game's position under its lookup key, marks the game as shown in this list, and
     * loads its current download entries.
     */
    private fun indexGame(entity: GameEntity, index: Int) {

        // Download events are matched against this key by package name and game id
        var key = ""
        entity.apkList.forEach {
            key += it.apk
        }

        // When the game has no simulator apk, string concatenation appends "null" here. A game
        // with apks "com.a" and "com.b", index 2 and id "x1" gets the key "com.acom.bnull2x1".
        key += entity.simulator?.apk?.apk
        key += index.toString() + entity.id
        gameIndexMap[key] = index
        entity.gameLocation = GameEntity.GameLocation.INDEX
        entity.downloadItems = DownloadManager.getInstance().getDownloadEntity(entity.name)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list is stored under the GameEntity class name. Missing arguments give an empty
        // list.
        gameEntities = arguments?.getParcelableArrayList<GameEntity>(GameEntity::class.java.name) ?: arrayListOf()
        gameIndexMap.clear()
        gameEntities.forEachIndexed { index, gameEntity ->
            indexGame(gameEntity, index = index)
        }
        // mBinding must already be set by createCustomView when this runs, otherwise the lateinit
        // access throws.
        mBinding.d.setNavigationOnClickListener { _ ->
            AnalyticsTracker.trackEvent("external_show", "进入首页", "", "")
            requireActivity().finish()
        }
    }

    override fun getLayoutId2() = 0

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(busFour: EBPackage) {
        // Only install or uninstall events trigger a refresh. Every row is rebound because the
        // event is not mapped to a single position.
        if (busFour.isInstalledOrUninstalled) {
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // The download observer is registered only between onResume and onPause, so progress
        // changes during a pause do not reach the rows.
        DownloadManager.getInstance().addObserver(downloadListener)
    }

    override fun onPause() {
        super.onPause()
        DownloadManager.getInstance().removeObserver(downloadListener)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.run {
            (b.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            val context = requireContext()
            b.layoutManager = LinearLayoutManager(context)
            // The adapter shares gameEntities, so in-place changes made by the download handlers
            // show up when a row is notified.
            mAdapter = LanveLorAdapter(context, gameEntities) {
                requireActivity().finish()
            }
            b.adapter = mAdapter
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(status: EBDownloadStatus) {
        // Only "delete" statuses are handled. The matched rows drop the entry for that platform.
        if ("delete" == status.status) {
            for (k in gameIndexMap.keys) {
                if (k.contains(status.packageName) && k.contains(status.gameId)) {
                    gameIndexMap[k]?.let { index ->
                        if (index < gameEntities.size) {
                            gameEntities[index].downloadItems.remove(status.platform)
                            mAdapter.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }

}
