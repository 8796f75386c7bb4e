/*
 * Adds a download menu item with an update-count badge to a toolbar activity. Nothing is added
 * while teenager_mode is set or while the subclass leaves shouldShowDownloadMenu false. onCreate
 * creates a PackageFilterViewModel and observes its updates. inflateMenu and setupDownloadMenu
 * inflate the item and find the badge. Update changes and EBDownloadStatus events both redraw the
 * badge through updateUpdateCount, which does nothing until the badge view exists. A tap on the
 * item opens DownloadManagerActivity.
 */
package com.gh.base

import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.gh.gamecenter.DownloadManagerActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.activity.ToolBarActivity
import com.gh.gamecenter.entity.GameUpdateEntity
import com.gh.gamecenter.eventbus.EBDownloadStatus
import app.download4.DownloadManager
import app.tracking.dpToPxFloat
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.packagefilter.PackageFilterViewModel
import app.utils.SharedPrefsHelper

abstract class DownloadToolbarActivity : ToolBarActivity() {
    /**
     * Stays null when the download menu is disabled, and every refresh path checks it.
     */
    private var updateViewModel: PackageFilterViewModel? = null

    /**
     * The badge TextView; it is set only by setupDownloadMenu.
     */
    private var downloadCountView: TextView? = null

    override fun inflateMenu(resId: Int) {
        super.inflateMenu(resId)

        // Download menu is not shown in teenager mode
        if (SharedPrefsHelper.getBoolean2("teenager_mode")) {
            return
        }

        if (!shouldShowDownloadMenu()) {
            return
        }

        setupDownloadMenu(resId)
    }

    override fun setMenuRes2(resId: Int) {
        // In teenager mode only the download menu resource is refused; other resources still reach
        // super.
        if (SharedPrefsHelper.getBoolean2("teenager_mode") && resId == R.menu.menu_download) {
            return
        }
        super.setMenuRes2(resId)
    }

    /**
     * Subclasses override this to turn the download menu on.
     */
    open fun shouldShowDownloadMenu() = false

    fun setupDownloadMenu(resId: Int) {
        // If there is other menu already, inflate it.
        // Otherwise it will inflate twice.
        if (resId != R.menu.menu_download) {
            // If resId is already menu_download, super has inflated it and another inflate would
            // add the item twice.
            menuInflater.inflate(R.menu.menu_download, menuView.menu)
        }

        if (updateViewModel != null) {
            updateUpdateCount(updateViewModel?.getUpdates()?.value)
        }

        downloadCountView = menuView.menu.findItem(R.id.menu_download).actionView?.findViewById(R.id.menu_download_count_hint)
        // Uses a bundled font that contains only digits for the count.
        downloadCountView?.typeface = Typeface.createFromAsset(assets, "fonts/d_din_bold_only_number.ttf")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Download menu is not shown in teenager mode
        if (SharedPrefsHelper.getBoolean2("teenager_mode")) {
            return
        }

        if (!shouldShowDownloadMenu()) {
            return
        }

        // The view model is created only when the download menu can appear.
        updateViewModel = ViewModelProviders.of(this, PackageFilterViewModel.PackageFilterViewModelFactory()).get(PackageFilterViewModel::class.java)
        // The observer is bound to this activity's lifecycle, so badge updates stop with it.
        updateViewModel?.getUpdates()?.observe(this, Observer { updateUpdateCount(it) })
    }

    private fun updateUpdateCount(updates: List<GameUpdateEntity>?) {

        if (downloadCountView == null) {
            return
        }

        // A null hint hides the badge. An empty hint draws a 6dp square dot with a -4dp right
        // margin. Any other text draws a pill 14dp tall with a minimum width of 14dp, 4dp side
        // padding, a -4dp top margin and a -8dp right margin.
        val updateCount = DownloadManager.getManager().getUpdateHint(updates)
        if (updateCount != null) {
            downloadCountView?.visibility = View.VISIBLE
            downloadCountView?.text = updateCount

            val params = downloadCountView?.layoutParams
            val isSquare = updateCount.isEmpty()

            params?.width = if (isSquare) 6f.dpToPxFloat() else ViewGroup.LayoutParams.WRAP_CONTENT
            params?.height = if (isSquare) 6f.dpToPxFloat() else 14f.dpToPxFloat()
            (params as? ViewGroup.MarginLayoutParams)?.setMargins(0, if (isSquare) 0 else (-4f).dpToPxFloat(), if (isSquare) (-4f).dpToPxFloat() else (-8f).dpToPxFloat(), 0)
            downloadCountView?.setPadding(if (isSquare) 0 else 4f.dpToPxFloat(), 0, if (isSquare) 0 else 4f.dpToPxFloat(), 0)
            downloadCountView?.minWidth = if (isSquare) 0 else 14f.dpToPxFloat()

            // Assigning the params back applies the changed sizes and margins.
            downloadCountView?.layoutParams = params

        } else {
            downloadCountView?.visibility = View.GONE
        }
    }

    /**
     * The event's contents are ignored; the badge is recomputed from the last updates value on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EBDownloadStatus?) {

        // Download menu is not shown in teenager mode
        if (SharedPrefsHelper.getBoolean2("teenager_mode")) {
            return
        }

        if (!shouldShowDownloadMenu()) {
            return
        }

        if (updateViewModel != null) {
            updateUpdateCount(updateViewModel?.getUpdates()?.value)
        }
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // A null item throws here.
        if (item!!.itemId == R.id.menu_download) {
            startActivity(DownloadManagerActivity.newEntranceIntent(this, entrance))
            return true
        }

        return super.onMenuItemClick(item)
    }

    override fun refreshThemeMode() {
        super.refreshThemeMode()
        if (shouldShowDownloadMenu() && findMenuItem2(R.id.menu_download) != null) {
            // The cast throws if the action view has no menu_download_iv image.
            val downloadIcon = findMenuItem2(R.id.menu_download).actionView?.findViewById<ImageView>(R.id.menu_download_iv) as ImageView
            downloadIcon.setImageResource(R.drawable.toolbar_download)
        }
    }

}
