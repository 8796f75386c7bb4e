/*
 * Shows a dialog listing games and keeps each row's download state current while the dialog is
 * resumed. The companion's show packs the list, link text and page location into the arguments,
 * and onCreate unpacks them and builds a package-name-to-position index. A download watcher,
 * registered in onResume and removed in onPause, uses that index to refresh matching rows. It
 * shows a permission dialog when an unzip fails. The inner adapter adds one footer after the games
 * and records each bound row's exposure event, so the scroll listener can look it up.
 */
package app.dalvolix

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvifen.adapter.BaseRecyclerAdapter
import app.analytics.DialogHelper
import app.analytics.DownloadItemUtils
import app.download4.DownloadManager
import com.gh.download.DownloadEntity
import com.gh.download.DataWatcher
import app.exposure.ExposureListener
import app.exposure.ExposureLookup
import app.fragment.tabs.BaseBindingDialogFragment
import app.utils.ActivityStack
import app.tracking.SensorsBridge
import com.gh.gamecenter.common.utils.getColorWithContext
import app.tracking.dpToPxFloat
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.common.view.VerticalItemDecoration
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.DialogDalvoLixBinding
import com.gh.gamecenter.databinding.ItemGameServerTestV2Binding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.PageLocation
import com.gh.gamecenter.feature.exposure.ExposureEvent

/**
 * 游戏列表弹窗
 */
class DalvoLixDialogFragment : BaseBindingDialogFragment<DialogDalvoLixBinding>() {
    private lateinit var gameList: ArrayList<GameEntity>
    private var gameName: String = ""
    private var pageLocation: PageLocation? = null
    /**
     * Kept only on this instance, not in the arguments Bundle; it is invoked per bound row to
     * produce that row's exposure event.
     */
    var exposureCallback: ((GameEntity, Int) -> ExposureEvent?)? = null
    private val adapter: DalvoLixAdapter by lazy { DalvoLixAdapter() }
    /**
     * Maps a package name to every list position whose game ships that package; filled by
     * buildIndexMap and read by the download watcher.
     */
    private val gameIndexMap = ArrayMap<String, ArrayList<Int>>()
    private lateinit var exposureListener: ExposureListener

    companion object {
        const val VIEW_TYPE_GAME = 0
        const val VIEW_TYPE_FOOTER = 1

        @JvmStatic
        fun show(context: Context?,
                 gameList: ArrayList<GameEntity>,
                 linkText: String,
                 pageLocation: PageLocation,
                 exposureInvoke: ((GameEntity, Int) -> ExposureEvent?)) {
            // Uses the given context if it is a FragmentActivity, else the stack's current
            // activity, and throws if neither qualifies.
            val activity = context as? FragmentActivity
                ?: ActivityStack.currentActivity() as? FragmentActivity
                ?: throw IllegalStateException("current activity context must be FragmentActivity")
            // Any DalvoLixDialogFragment already in the manager blocks a second one, whatever list
            // it holds.
            if (isFragmentShown(activity)) {
                return
            }
            val fragment = DalvoLixDialogFragment()
            val args = Bundle()
            args.putParcelableArrayList("game", gameList)
            args.putString("name", linkText)
            // Written under PageLocation::class.simpleName and read back in onCreate under
            // PageLocation::class.java.simpleName; both give the same key string.
            args.putParcelable(PageLocation::class.simpleName, pageLocation)
            fragment.arguments = args
            fragment.exposureCallback = exposureInvoke
            fragment.show(activity.supportFragmentManager, DalvoLixDialogFragment::class.java.name)
        }

        fun isFragmentShown(activity: FragmentActivity): Boolean {
            val fragments = activity.supportFragmentManager.fragments
            for (item in fragments) {
                if (item is DalvoLixDialogFragment) {
                    return true
                }
            }
            return false
        }
    }


    override fun onRefreshData() {
        super.onRefreshData()
        // Rebinds every position, footer included, from 0 up to itemCount.
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and above use the typed getter; older levels use the deprecated one. A missing
        // list becomes empty, which makes the adapter report zero items.
        gameList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList("game", GameEntity::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelableArrayList<GameEntity>("game")
        } ?: arrayListOf()
        gameName = arguments?.getString("name", "") ?: ""
        pageLocation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(PageLocation::class.java.simpleName, PageLocation::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<PageLocation>(PageLocation::class.java.simpleName)
        }
        // Must run before onResume registers the watcher, because the watcher finds rows only
        // through this index.
        buildIndexMap()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reports the close with the link text and page-location fields; any missing location
        // value is sent as an empty string.
        SensorsBridge.trackColumnTestClick(
            "其他游戏弹窗", "", "关闭其他游戏弹窗", null, gameName, null, null,
            null, null, null,
            pageLocation?.bottomTabValue ?: "", pageLocation?.severalTabPageIdValue ?: "", pageLocation?.severalTabPageNameValue ?: "",
            "", "", ""
        )
    }

    /**
     * ##构建监听的包名对象position的映射关系
     */
    private fun buildIndexMap() {
        // Positions are recorded by index, so the map must be rebuilt whenever gameList changes.
        // For example, games [A(p1, p2), B(no apk), C(p1)] give p1 → [0, 2] and p2 → [0].
        gameIndexMap.clear()
        gameList.forEachIndexed { index, game ->
            if (game.apk.isEmpty()) {
                return@forEachIndexed
            }
            game.apk.forEach { apk ->
                val indexList = gameIndexMap[apk.packageNameText] ?: arrayListOf<Int>().also { gameIndexMap[apk.packageNameText] = it }
                indexList.add(index)
            }
        }
    }

    private val downloadListener = object : DataWatcher() {
        override fun onDataChanged(downloadEntity: DownloadEntity) {
            // Events for packages not in the index are ignored; otherwise every position using
            // that package is refreshed.
            gameIndexMap[downloadEntity.packageName]?.let { indexList ->
                indexList.forEach { index ->
                    gameList.getOrNull(index)?.let { game ->
                        DownloadItemUtils.refreshDownloadEntity(game, downloadEntity, adapter, index)
                    }
                }
                if ("FAILURE" == downloadEntity.meta["unzip_status"]) {
                    // 只对第一个可见的条目弹一次
                    indexList.forEach { index ->
                        val viewHolder = binding.gameRv.layoutManager?.findViewByPosition(index)
                        if (viewHolder != null) {
                            DialogHelper.showPermissionDialog(requireContext(), downloadEntity)
                            // Non-local return from inline forEach ends onDataChanged, so the
                            // dialog shows at most once per event.
                            return
                        }
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so row updates arrive only while the dialog is resumed.
        DownloadManager.getManager().unregisterCallback(downloadListener)
    }

    override fun onResume() {
        super.onResume()
        DownloadManager.getManager().registerCallback(downloadListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title counts games only; the footer is not included.
        binding.titleTv.text = "其他${gameList.size}款游戏"
        binding.closeIv.setOnClickListener { dismiss() }
        exposureListener = ExposureListener(this, adapter)
        binding.gameRv.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@DalvoLixDialogFragment.adapter
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            addItemDecoration(VerticalItemDecoration(requireContext(), 12f, false, R.color.transparent))
            addOnScrollListener(exposureListener)
        }
    }

    inner class DalvoLixAdapter : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context), ExposureLookup {
        /**
         * Keyed by adapter position and filled during binding; findEvent serves these to the
         * exposure listener.
         */
        val exposureEvents = SparseArray<ExposureEvent>()
        /**
         * One extra slot holds the footer; 3 games give 4 items, with the footer at position 3. An
         * empty list gives 0, so no footer shows.
         */
        override fun getItemCount(): Int = if (gameList.isNullOrEmpty()) 0 else gameList.size + 1

        /**
         * Only the last position is the footer; every position before it indexes gameList
         * directly.
         */
        override fun getItemViewType(position: Int): Int = if (position == itemCount - 1) VIEW_TYPE_FOOTER else VIEW_TYPE_GAME

        override fun findEvent(index: Int): ExposureEvent? = exposureEvents[index]

        override fun findEventList(index: Int): List<ExposureEvent>? = null

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
            if (holder is ItemGameServerTestViewHolder) {
                val gameEntity = gameList[pos]
                // Rows are bound and events recorded only when a page location was passed;
                // otherwise the holder keeps its inflated state.
                pageLocation?.also {
                    val event = exposureCallback?.invoke(gameEntity, pos)
                    exposureEvents.put(pos, event)
                    holder.bindGame(holder, gameEntity, this, "新游开测", event, "其他游戏弹窗", gameName, it)
                }
            }
            when (holder) {
                is FooterViewHolder -> {
                    holder.itemView.apply {
                        setBackgroundColor(R.color.ui_background.getColorWithContext(mContext))
                        (layoutParams as ViewGroup.LayoutParams).apply {
                            // Shrinks the shared refresh footer to a fixed 24dp end spacer that
                            // shows the load-over hint, with no spinner and no clicks.
                            height = 24f.dpToPxFloat()
                            layoutParams = this
                        }
                    }
                    holder.loadingBar.visibility = View.GONE
                    holder.itemView.isClickable = false
                    holder.hintView.setText(R.string.load_over_hint)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == VIEW_TYPE_GAME) {
                // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) through
                // reflection; the null receiver works because the method is static, and
                // Boolean::class.java resolves to the primitive boolean parameter.
                val binding = ItemGameServerTestV2Binding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                    .invoke(null, parent.layoutInflaterOf(), parent, false) as ItemGameServerTestV2Binding
                ItemGameServerTestViewHolder(binding)
            } else {
                val itemView = mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false)
                FooterViewHolder(itemView)
            }
        }
    }
}
