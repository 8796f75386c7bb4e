/*
 * Shows a dialog that lists newly installed games as a horizontally snapping carousel of icons,
 * and launches the centered game when its button is tapped. showForDownload looks up the installed
 * entry for a finished download. It inserts that entry into a dialog already found under TAG, or
 * creates a dialog, inserts the entry and shows it. Each insert keeps the adapter list sorted by
 * install time, and each committed list reports its size back to rewrite the description. A page
 * controller turns RecyclerView scrolling into page callbacks that resize the icons, show the
 * selected game's name and give the launch button its current page.
 */
package com.gh.vspace

import android.app.Dialog
import android.app.DialogFragment
import android.app.FragmentManager
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.viewpager2.widget.ViewPager2
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.DialogVgameInstalledLaunchBinding
import com.gh.gamecenter.databinding.ItemVgameInstalledLaunchBinding
import com.gh.gamecenter.feature.entity.InstallGameEntity
import com.gh.download.DownloadEntity
import app.tracking.dpToPxFloat
import app.tracking.getOrNull
import app.tracking.layoutInflaterOf
import app.analytics.EventLogUtils
import app.ui.widget.PageScrollController
import app.ui.widget.PageSnapScrollListener
import app.ui.widget.PageTransformerCallback

class VGameInstalledLaunchDialog : DialogFragment() {

    /**
     * Created lazily, so sortedInsert can fill it before any view exists; onViewCreated later
     * attaches the list it already holds.
     */
    private val adapter by lazy { InstalledGamesAdapter() }

    /**
     * Set in onCreateView and null before it, so the safe calls in updateDescription and
     * onViewCreated do nothing until the view is inflated.
     */
    private var binding: DialogVgameInstalledLaunchBinding? = null

    /**
     * Builds a new list instead of mutating currentList, so the adapter's diff sees a change. It
     * sorts ascending by installTime, earliest first; the new entity is appended before a stable
     * sort, so it lands after any entry with an equal installTime.
     */
    private fun sortedInsert(entity: InstallGameEntity) {
        val list = adapter.currentList.plus(entity).sortedWith { o1, o2 -> o1.installTime.compareTo(o2.installTime) }
        adapter.submitList(list)
    }

    /**
     * Only a count of exactly 1 uses the singular text; 0 and every larger count use the formatted
     * text, e.g. 3 inserts "3".
     */
    private fun updateDescription(count: Int) {
        binding?.gameDescTv?.text = if (count == 1) {
            getString(R.string.dialog_vgame_installed_launch_desc_1)
        } else {
            getString(R.string.dialog_vgame_installed_launch_desc_2, count)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A ColorDrawable with no color replaces the platform dialog background, so only the
        // layout's own background is drawn.
        dialog.window?.setBackgroundDrawable(ColorDrawable())
        return dialog
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogVgameInstalledLaunchBinding.inflate(inflater, container, false).apply {
            // Keeps the binding so updateDescription and the listeners set up in onViewCreated can
            // reach the views.
            this@VGameInstalledLaunchDialog.binding = this
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the description callback so lists committed after the view is gone no longer
        // call updateDescription.
        adapter.setSelectionListener(null)
    }

    @Deprecated("Deprecated in Java")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            // RecyclerView
            val horizontalPadding = 94F.dpToPxFloat()
            // CenterSnapHelper subtracts this padding when it finds the middle of the list.
            rv.setPadding(horizontalPadding, 0, horizontalPadding, 0)
            // Fires after every committed submitList, so games added later by showForDownload
            // update the count text while the dialog is open.
            adapter.setSelectionListener { updateDescription(it) }
            rv.adapter = adapter
            rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, false)

            // Snaps horizontally so the chosen icon's center lines up with the center of the
            // padded area.
            val snapHelper = CenterSnapHelper().also { it.attachToRecyclerView(rv) }
            val pageController = PageScrollController(rv)
            val pageTransformer = PageTransformerCallback(pageController.getLayoutManager(), CardPageTransformer())
            val pageControllerAdapter = PageSnapScrollListener(rv, snapHelper, pageController)
            // The snap listener and the transformer both receive the controller's page events; the
            // transformer resizes each icon through CardPageTransformer.
            pageController.registerOnPageChangeCallback(pageControllerAdapter)
            pageController.registerOnPageChangeCallback(pageTransformer)

            pageController.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // A position without an entity leaves the name text unchanged.
                    val entity = adapter.currentList.getOrNull(position) ?: return
                    gameNameTv.text = entity.gameName
                }
            })
            // Tapping an icon scrolls it to the center instead of launching it; only the button
            // launches.
            adapter.setOnItemClickListener { _, position ->
                pageControllerAdapter.scrollToPage(position)
            }
            // Tells the snap listener about list changes, such as a game inserted while the dialog
            // is shown.
            adapter.registerAdapterDataObserver(pageControllerAdapter.dataObserver)

            // Button
            launchTv.setOnClickListener {
                // Takes the page from the snap listener, so the game launched is the one currently
                // centered.
                val position = pageControllerAdapter.getCurrentPage()
                val list = adapter.currentList
                val installGameEntity = list.getOrNull(position) ?: return@setOnClickListener
                // When no entity exists for the page or no download entity is found, nothing is
                // logged and the dialog stays open.
                val downloadEntity = VHelper.INSTANCE.getDownloadEntity(installGameEntity.gameId, installGameEntity.packageName)
                    ?: return@setOnClickListener
                VHelper.INSTANCE.startGameFromDownloadEntity(it.context, downloadEntity, "安装完成提示启动弹窗")
                EventLogUtils.logInstalledLaunchDialogClick(
                    installGameEntity.gameId,
                    installGameEntity.gameName ?: "",
                    "启动游戏"
                )
                // Allows state loss so a tap arriving after state was saved still closes the
                // dialog.
                dismissAllowingStateLoss()
            }

            // Feeds scroll events to the controller, which turns them into the page callbacks
            // registered above.
            rv.addOnScrollListener(pageController)

            // The selection listener fires only on later submits, so the count of games inserted
            // before the view existed is shown here.
            updateDescription(adapter.currentList.size)
            EventLogUtils.logInstalledLaunchDialogShow()

        }
    }

    @Deprecated("Deprecated in Java")
    override fun show(manager: FragmentManager?, tag: String?) {
        // Sets by reflection the two flags DialogFragment.show normally sets, then commits with
        // allowed state loss so showing after state is saved does not throw. Any exception,
        // including a missing field or a null manager, falls back to the standard show.
        try {
            // Mark the dialog as shown by hand so the transaction can be committed allowing state loss
            val mDismissField = DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissField.isAccessible = true
            mDismissField.set(this, false)

            val mShownByMeField = DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMeField.isAccessible = true
            mShownByMeField.set(this, true)

            val ft = manager!!.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            super.show(manager, tag)
            e.printStackTrace()
        }
    }

    /**
     * Both checks compare the same four fields and ignore installTime. An entry whose icon or name
     * changes therefore counts as a different item and is removed and inserted rather than
     * rebound.
     */
    class InstalledGamesAdapter : ListAdapter<InstallGameEntity, ItemViewHolder>(object : DiffUtil.ItemCallback<InstallGameEntity>() {
        override fun areItemsTheSame(oldItem: InstallGameEntity, newItem: InstallGameEntity) = oldItem.gameId == newItem.gameId
                && oldItem.gameName == newItem.gameName && oldItem.packageName == newItem.packageName
                && oldItem.gameIcon == newItem.gameIcon

        override fun areContentsTheSame(oldItem: InstallGameEntity, newItem: InstallGameEntity) = oldItem.gameId == newItem.gameId
                && oldItem.gameName == newItem.gameName && oldItem.packageName == newItem.packageName
                && oldItem.gameIcon == newItem.gameIcon
    }) {

        // Receives the item count after each committed list; set by the dialog and cleared in
        // onDestroyView.
        private var selectionListener: ((Int) -> Unit)? = null

        private var itemClickListener: ((View, Int) -> Unit)? = null

        fun setSelectionListener(selectionListener: ((Int) -> Unit)?) {
            this.selectionListener = selectionListener
        }

        fun setOnItemClickListener(onItemClick: (View, Int) -> Unit) {
            this.itemClickListener = onItemClick
        }

        private fun onListUpdated() {
            selectionListener?.invoke(itemCount)
        }

        private fun onItemClicked(position: Int, view: View) {
            itemClickListener?.invoke(view, position)
        }

        // The commit callback runs only after the differ applies the list, so itemCount already
        // holds the new size.
        override fun submitList(list: List<InstallGameEntity>?) {
            super.submitList(list) {
                onListUpdated()
            }
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val binding = holder.binding
            // Stores the centered item size in pixels on the icon as a tag keyed by the
            // loading-image resource.
            binding.icon.setTag(ImageUtils.INSTANCE.getLOADING_IMAGE_RES(), ITEM_SIZE.dpToPxFloat())
            val entity = getItem(position)
            binding.icon.displayGameIcon(entity.gameIcon, null)
            binding.icon.setOnClickListener {
                // Reads the position at click time rather than at bind time, so clicks stay
                // correct after inserts shift items; a holder being removed reports NO_POSITION
                // and is ignored.
                val currentPosition = holder.adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) onItemClicked(currentPosition, it)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, position: Int): ItemViewHolder {
            val binding = ItemVgameInstalledLaunchBinding.inflate(parent.layoutInflaterOf(), parent, false)
            return ItemViewHolder(binding)
        }

    }

    class ItemViewHolder(val binding: ItemVgameInstalledLaunchBinding) : RecyclerView.ViewHolder(binding.root)

    class CenterSnapHelper : PagerSnapHelper() {
        /**
         * Only the horizontal distance is returned; the vertical snap distance is always 0.
         */
        override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
            val out = IntArray(2)
            out[0] = calculateDistanceToCenter(layoutManager, targetView)
            out[1] = 0
            return out
        }

        /**
         * Uses the fixed centered size instead of the view's current width, plus both margins. In
         * pixels: left 100 and leftMargin 20 give offset 80, half width (72+20+20)/2 = 56, center
         * 136; a width of 300 with padding 94 on each side gives (300-188)/2+94 = 150, so the
         * result -14 scrolls 14 pixels left.
         */
        fun calculateDistanceToCenter(layoutManager: RecyclerView.LayoutManager, view: View): Int {
            val lp = view.layoutParams as RecyclerView.LayoutParams
            val leftDecoratedOffset = layoutManager.getDecoratedLeft(view) - lp.leftMargin
            val viewMeasuredWidth = (ITEM_SIZE.dpToPxFloat() + lp.leftMargin + lp.rightMargin) / 2
            val viewCenter = leftDecoratedOffset + viewMeasuredWidth
            val parentCenter = (layoutManager.width - layoutManager.paddingLeft - layoutManager.paddingRight) / 2 + layoutManager.paddingLeft
            return viewCenter - parentCenter
        }

    }

    class CardPageTransformer : ViewPager2.PageTransformer {
        /**
         * Size and margin shrink linearly with distance from center. At 0 they are 72 and 20 dp;
         * at ±0.5 they are 62 and 14 dp; at ±1 or beyond they are 52 and 8 dp. The fractional
         * branches reach the center values as position nears 0, so sizes do not jump.
         */
        override fun transformPage(page: View, position: Float) {
            val itemSize: Int
            val itemMargin: Int

            when {
                position == 0F -> {
                    itemMargin = SCALE_MARGIN_MAX.dpToPxFloat()
                    itemSize = ITEM_SIZE.dpToPxFloat()
                }

                position > 0F && position < 1F -> {
                    itemMargin = (MARGIN_DELTA * (1 - position) + MIN_MARGIN).dpToPxFloat()
                    itemSize = ((1 - position) * SCALE_PAD_MAX + ITEM_MIN_SIZE).dpToPxFloat()
                }

                position > -1F && position < 0F -> {
                    itemMargin = (MARGIN_DELTA * (1 + position) + MIN_MARGIN).dpToPxFloat()
                    itemSize = ((1 + position) * SCALE_PAD_MAX + ITEM_MIN_SIZE).dpToPxFloat()
                }

                else -> {
                    itemMargin = MIN_MARGIN.dpToPxFloat()
                    itemSize = ITEM_MIN_SIZE.dpToPxFloat()
                }
            }

            // Splits the leftover page height evenly above and below, e.g. (96-72)/2 = 12 dp for
            // the centered icon and 22 dp at minimum size.
            val itemTopMargin = (PAGE_WIDTH.dpToPxFloat() - itemSize) / 2

            val rvLayoutParams = page.layoutParams as RecyclerView.LayoutParams
            rvLayoutParams.width = itemSize
            rvLayoutParams.height = itemSize
            rvLayoutParams.leftMargin = itemMargin
            rvLayoutParams.rightMargin = itemMargin
            rvLayoutParams.topMargin = itemTopMargin
            rvLayoutParams.bottomMargin = itemTopMargin
            // Reassigning the params makes the view request a new layout with the changed size and
            // margins.
            page.layoutParams = rvLayoutParams

        }
    }

    /**
     * Values are in dp and turned into pixels where used. MARGIN_DELTA + MIN_MARGIN must equal
     * SCALE_MARGIN_MAX, and SCALE_PAD_MAX + ITEM_MIN_SIZE must equal ITEM_SIZE, for the
     * transformer to meet its center values.
     */
    companion object {
        const val DIALOG_WIDTH = 300F
        const val PAGE_WIDTH = 96F
        const val ITEM_SIZE = 72F
        const val ITEM_MAX_SIZE = 112F
        const val ITEM_MIN_SIZE = 52F
        const val MARGIN_DELTA = 12F
        const val MIN_MARGIN = 8F
        const val SCALE_MARGIN_MAX = 20F
        const val SCALE_PAD_MAX = 20F

        /**
         * Lets showForDownload find an open dialog so a second finished install joins it instead
         * of opening another.
         */
        const val TAG = "VGameInstalledLaunchDialog"

        fun showForDownload(fragmentManager: FragmentManager, downloadEntity: DownloadEntity) {
            val installedGames = VHelper.INSTANCE.getInstallGameEntities()
            // Matches on gameId only and takes the first hit; a download with no installed entry
            // shows nothing.
            val match = installedGames.firstOrNull { downloadEntity.gameId == it.gameId } ?: return
            val fragment = fragmentManager.findFragmentByTag(TAG) as VGameInstalledLaunchDialog?
            if (fragment != null) {
                fragment.sortedInsert(match)
            } else {
                val newFragment = VGameInstalledLaunchDialog()
                // Inserted before show, so onViewCreated finds this game in the list and counts
                // it.
                newFragment.sortedInsert(match)
                newFragment.show(fragmentManager, TAG)
            }
        }
    }

}
