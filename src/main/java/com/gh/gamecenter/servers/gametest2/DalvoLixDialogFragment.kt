/*
 * Shows a bottom-sheet dialog that lists the games passed in its arguments, followed by a footer
 * row, and keeps each row's download status current. The static show method finds a
 * FragmentActivity and returns early if a dialog of this type is already attached. Otherwise it
 * puts the list, link text and PageLocation into arguments and sets the exposure callback on the
 * instance. onCreate reads the arguments back and builds a map from package name to row positions.
 * The download listener is registered only between onResume and onPause; it uses that map to
 * refresh affected rows and to decide whether to show an unzip-failure dialog.
 */
package com.gh.gamecenter.servers.gametest2

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import com.gh.common.exposure.ExposureListener
import com.gh.gamecenter.common.base.fragment.BaseBottomDialogFragment
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.view.VerticalItemDecoration
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.databinding.DialogDalvoLixBinding
import com.gh.gamecenter.databinding.ItemGameServerTestV2Binding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.PageLocation
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.fenvifen.adapter.BaseRecyclerAdapter
import com.gh.gamecenter.R
import com.gh.download.DownloadEntity
import com.gh.download.DownloadListener
import manager.DownloadManager
import helper.DownloadHelper
import com.gh.common.util.DialogUtils
import com.gh.common.exposure.IExposable
import app.utils.ActivityStack
import helper.AnalyticsTracker

class DalvoLixDialogFragment : BaseBottomDialogFragment<DialogDalvoLixBinding>() {

    /**
     * Assigned in onCreate, so the adapter and buildPackageIndex must not touch it before then.
     */
    private lateinit var gameList: ArrayList<GameEntity>
    private lateinit var exposureListener: ExposureListener
    private var pageLocation: PageLocation? = null
    /**
     * Builds the exposure event for a row from its game and position; show sets it directly on the
     * instance, not through arguments.
     */
    var exposureInvoke: ((GameEntity, Int) -> ExposureEvent)? = null
    private val adapter by lazy { DalvoLixAdapter() }
    /**
     * A package maps to a list because several games in the list can share the same package.
     */
    private val packageIndexMap = ArrayMap<String, ArrayList<Int>>()
    private var fragmentName = ""

    inner class DalvoLixAdapter : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context),
        IExposable {
        /**
         * Keyed by adapter position and filled as rows bind, so getExposureEvent returns null for
         * a row that has not been bound yet.
         */
        private val exposureEvents = SparseArray<ExposureEvent>()

        override fun getExposureEvent(position: Int): ExposureEvent? {
            return exposureEvents[position]
        }

        override fun getExposureEventList(position: Int): MutableList<ExposureEvent>? {
            return null
        }

        /**
         * Adds one slot for the footer. An empty list gives 0, so the footer never appears alone.
         * For example, 5 games give 6 items: positions 0–4 are games and 5 is the footer.
         */
        override fun getItemCount(): Int {
            return if (gameList.isNotEmpty()) {
                gameList.size + 1
            } else 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                TYPE_GAME -> GameServerTestV2ItemViewHolder(
                    ItemGameServerTestV2Binding.inflate(
                        parent.getLayoutInflater(),
                        parent,
                        false
                    )
                )
                else -> {
                    val footerView = inflater.inflate(R.layout.item_loading, parent, false)
                    FooterViewHolder(footerView)
                }
            }
        }

        override fun getItemViewType(position: Int): Int {
            return when (position) {
                // Only the last position is the footer, so a game row's position is also its index
                // in gameList.
                itemCount - 1 -> TYPE_FOOTER
                else -> TYPE_GAME
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is GameServerTestV2ItemViewHolder -> {
                    val game = gameList[position]
                    // Without a pageLocation the row is not bound at all and no exposure event is
                    // stored for it.
                    if (pageLocation != null) {
                        // If exposureInvoke is null, the event is null, and null is stored for
                        // that position.
                        val event = exposureInvoke?.invoke(game, position)
                        exposureEvents.put(position, event)
                        holder.bind(
                            holder,
                            game,
                            this,
                            "新游开测",
                            event,
                            "其他游戏弹窗",
                            fragmentName,
                            pageLocation!!
                        )
                    }
                }
                is FooterViewHolder -> {
                    holder.itemView.setBackgroundColor(
                        R.color.bg_gray.getColorByIdWithContext(mContext)
                    )
                    // Assigning the params back after changing them makes the view request a
                    // layout at the 24dp height.
                    holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
                        height = 24F.dpToPx()
                    }
                    holder.loadingBar.isVisible = false
                    holder.itemView.isClickable = false
                    holder.hintView.setText(R.string.no_more)
                }
            }
        }
    }

    // Maps each package name to the positions of the games that contain it
    private fun buildPackageIndex() {
        // Clearing first stops a rebuild from adding duplicate positions.
        packageIndexMap.clear()
        gameList.forEachIndexed { position, game ->
            val subGames = game.apk
            if (subGames.isNotEmpty()) {
                // Example: a game at position 2 with packages a and b adds 2 to both lists. If the
                // game at position 4 also has package a, then a maps to [2, 4].
                subGames.forEach { packageIndexMap.getOrPut(it.packageName) { ArrayList() }.add(position) }
            }
        }
    }

    private val downloadListener = object : DownloadListener {
        override fun onDownloadUpdated(downloadEntity: DownloadEntity) {
            // Refreshes every row whose game contains the package. getOrNull skips any index that
            // no longer fits gameList.
            packageIndexMap[downloadEntity.packageName]?.forEach { index ->
                gameList.getOrNull(index)?.let { game ->
                    DownloadHelper.updateItemDownloadStatus(
                        game,
                        downloadEntity,
                        adapter,
                        index
                    )
                }
            }

            // The literal is on the left, so a missing meta value simply compares as false.
            if ("FAILURE" == downloadEntity.meta["unzip_status"]) {
                // Only show the dialog when one of the affected items is on screen
                val hasVisibleItem = packageIndexMap[downloadEntity.packageName]?.any { index ->
                    binding.recyclerView.layoutManager?.findViewByPosition(index) != null
                } == true
                if (hasVisibleItem) {
                    DialogUtils.showUnzipFailureDialog(requireContext(), downloadEntity)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 33 and above the typed getter is used, and older versions use the untyped
        // overload. Missing arguments fall back to an empty list.
        gameList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList<GameEntity>(
                "game",
                GameEntity::class.java
            ) ?: ArrayList()
        } else {
            arguments?.getParcelableArrayList("game") ?: ArrayList()
        }
        fragmentName = arguments?.getString("name", "") ?: ""
        // The key is the class's simple name and must match the key that show uses when it puts
        // the PageLocation.
        pageLocation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                PageLocation::class.java.simpleName,
                PageLocation::class.java
            )
        } else {
            arguments?.getParcelable(PageLocation::class.java.simpleName)
        }
        // This must run after gameList is assigned, because it iterates the list.
        buildPackageIndex()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title embeds the number of games. The footer is not counted.
        binding.titleTv.text = "其他${this.gameList.size}款游戏"
        binding.closeIv.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // The listener reads exposure events from the adapter as the list scrolls. It is attached
        // as a scroll listener below.
        exposureListener = ExposureListener(this, adapter)
        binding.apply {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = this@DalvoLixDialogFragment.adapter
                (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                addItemDecoration(
                    VerticalItemDecoration(
                        requireContext(),
                        12F,
                        false,
                        R.color.transparent
                    )
                )
                addOnScrollListener(exposureListener)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Logs the close event. Every PageLocation field is passed as nullable because
        // pageLocation may be absent.
        AnalyticsTracker.logDialogEvent(
            "其他游戏弹窗", fragmentName, "关闭其他游戏弹窗",
            pageLocation?.bottomTabValue, pageLocation?.multiTabId,
            pageLocation?.multiTabName, pageLocation?.position, pageLocation?.tabContentValue
        )
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        // Rebinds every row, footer included, so that colors resolved from the theme are picked up
        // again.
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so download updates reach the list only while the fragment is
        // resumed.
        DownloadManager.getInstance().removeObserver(downloadListener)
    }

    override fun onResume() {
        super.onResume()
        DownloadManager.getInstance().addObserver(downloadListener)
    }

    companion object {
        const val TYPE_GAME = 0
        const val TYPE_FOOTER = 1

        /**
         * Returns true if any fragment of this type is in the activity's fragment manager, whether
         * or not it is visible.
         */
        private fun isShowing(activity: FragmentActivity): Boolean {
            activity.supportFragmentManager.fragments.forEach { fragment ->
                if (fragment is DalvoLixDialogFragment) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun show(
            context: Context?,
            gameList: ArrayList<GameEntity>,
            linkText: String,
            pageLocation: PageLocation,
            exposureInvoke: (GameEntity, Int) -> ExposureEvent
        ) {
            // Uses the given context if it is a FragmentActivity, otherwise the current activity;
            // if neither qualifies, it throws.
            val activity = if (context is FragmentActivity) {
                context
            } else {
                val temp = ActivityStack.getCurrentActivity()
                if (temp is FragmentActivity) {
                    temp
                } else {
                    throw IllegalStateException("current activity context must be FragmentActivity")
                }
            }
            // Stops a second dialog from stacking on top of one already attached.
            if (isShowing(activity)) {
                return
            }
            val dialog = DalvoLixDialogFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("game", gameList)
            bundle.putString("name", linkText)
            // PageLocation::class.simpleName gives the same string as the java simpleName that
            // onCreate uses as its key.
            bundle.putParcelable(PageLocation::class.simpleName, pageLocation)
            dialog.arguments = bundle
            // The callback is set on the instance rather than placed in the Bundle.
            dialog.exposureInvoke = exposureInvoke
            dialog.show(activity.supportFragmentManager, DalvoLixDialogFragment::class.java.name)
        }
    }
}
