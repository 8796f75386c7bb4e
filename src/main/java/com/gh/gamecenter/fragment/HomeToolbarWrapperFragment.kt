/*
 * Hosts a content fragment under a custom toolbar and forwards toolbar actions to it. bindViews
 * builds the content fragment from the class name in the arguments, or reuses the one the child
 * fragment manager already holds. When the "show_download_menu" argument is set, a download menu
 * item is added. Its count badge is fed from PackageViewModel.updateList, which is observed after
 * lazy load and re-read on EBDownloadStatus events. postAdjustMargin realigns the left title
 * container to the measured action menu width. Tapping the title refreshes each child
 * RefreshableFragment.
 */
package com.gh.gamecenter.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.facebook.drawee.view.SimpleDraweeView
import com.gh.gamecenter.DownloadManagerActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.fragment.LazyFragment
import com.gh.gamecenter.common.base.fragment.ToolbarFragment
import com.gh.gamecenter.common.utils.colorOf
import com.gh.gamecenter.common.utils.dp
import com.gh.gamecenter.databinding.FragmentHomeToolbarWrapperBinding
import com.gh.gamecenter.entity.GameUpdateEntity
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.packagehelper.PackageViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import refresh.RefreshableFragment
import wrapper.ToolbarWrapper
import app.utils.DensityUtils
import utils.PreferenceHelper
import manager.EventBusHolder

class HomeToolbarWrapperFragment : LazyFragment(), ToolbarWrapper {

    /**
     * Read once in onCreate, before any view binding. It gates badge observation, event handling
     * and the extra download menu inflation.
     */
    private var showDownloadMenu: Boolean = false
    /**
     * Stays null until onLazyLoad creates it, and only when the download menu is shown and
     * teenager mode is off. Badge refreshes elsewhere check it first.
     */
    private var packageViewModel: PackageViewModel? = null

    private lateinit var binding: FragmentHomeToolbarWrapperBinding
    /**
     * Null when there are no arguments or when finding or creating the fragment throws. In that
     * case no transaction is committed, and menu forwarding in handleMenuItem does nothing.
     */
    private var contentFragment: Fragment? = null

    private var shadowView: View? = null
    private var toolbar: Toolbar? = null
    private var titleView: TextView? = null
    private var badgeView: TextView? = null
    private var actionMenuView: ActionMenuView? = null
    private var leftContainer: ConstraintLayout? = null
    private var frameContainer: FrameLayout? = null
    private var actionContainer: LinearLayout? = null
    /**
     * Found inside the download item's action view by inflateDownloadMenu. Until then, updateBadge
     * returns without doing anything.
     */
    private var downloadCountHint: TextView? = null
    private var placeholderView: View? = null
    private var avatarView: SimpleDraweeView? = null
    private var subtitleView: TextView? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_toolbar_wrapper
    }

    override fun bindViews(inflatedView: View) {
        binding = FragmentHomeToolbarWrapperBinding.bind(inflatedView)
        shadowView = binding.toolbar.shadowView
        toolbar = binding.toolbar.toolbar
        titleView = binding.toolbar.titleView
        badgeView = binding.toolbar.badgeView
        actionMenuView = binding.toolbar.actionMenuView
        leftContainer = binding.toolbar.leftContainer
        actionContainer = binding.toolbar.actionContainer
        frameContainer = binding.toolbar.frameContainer
        placeholderView = binding.toolbar.placeholderView
        avatarView = binding.toolbar.avatarView
        subtitleView = binding.toolbar.subtitleView

        // Must run after the fields above are assigned, because it uses placeholderView and
        // titleView.
        bindTitleClick()

        // Reuse a restored content fragment, otherwise create it from the class name in the arguments
        try {
            if (arguments != null) {
                // A missing name makes the !! below throw. The catch then leaves contentFragment
                // null.
                val fragmentName = requireArguments().getString("WrapperFragmentName")
                val f = childFragmentManager.findFragmentById(R.id.wrapper_main_content)
                        ?: Class.forName(fragmentName!!).newInstance() as Fragment
                contentFragment = f

                // The content fragment gets a copy of the wrapper's whole bundle, so it sees the
                // same keys, including WrapperFragmentName.
                f.arguments = requireArguments().clone() as Bundle
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        contentFragment?.let {
            // The replace is committed even when the fragment was already found in the container.
            // commitAllowingStateLoss does not throw if the host state has already been saved.
            childFragmentManager
                    .beginTransaction()
                    .replace(R.id.wrapper_main_content, it)
                    .commitAllowingStateLoss()
        }
    }

    override fun onDarkModeChanged() {
        super.onDarkModeChanged()
        // Passes !isDarkModeOn, so dark status bar icons are used in light mode and light icons in
        // dark mode. The same call is repeated on every resume.
        DensityUtils.setStatusBarLight(requireActivity(), !isDarkModeOn)
        toolbar?.setBackgroundColor(colorOf(R.color.ui_surface, requireContext()))
        titleView?.setTextColor(colorOf(R.color.text_black, requireContext()))

        if (!showDownloadMenu) {
            return
        }

        if (findMenuItem(R.id.menu_download) != null) {
            val downloadIv = findMenuItem(R.id.menu_download)?.actionView?.findViewById<ImageView>(R.id.menu_download_iv)
            // Reloads the drawable so the download icon resolves against the current mode's
            // resources.
            downloadIv!!.setImageResource(R.drawable.toolbar_download)
        }
    }

    override fun onFragmentResume() {
        super.onFragmentResume()

        DensityUtils.setStatusBarLight(requireActivity(), !isDarkModeOn)
        postAdjustMargin()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showDownloadMenu = arguments?.getBoolean("show_download_menu", false) ?: false
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        // The view model is only created when both conditions hold. Otherwise the badge is never
        // filled from updateList.
        if (!PreferenceHelper.getBoolean("teenager_mode") && showDownloadMenu) {
            packageViewModel = ViewModelProviders.of(this, PackageViewModel.Factory()).get(PackageViewModel::class.java)
            packageViewModel?.updateList?.observe(this, Observer {
                updateBadge(it)
            })
        }
    }

    private fun updateBadge(updateList: List<GameUpdateEntity>?) {
        if (downloadCountHint == null) return
        // A null result hides the badge. An empty string shows a plain dot, and any other string
        // is shown as the count text.
        val hint = EventBusHolder.get().updateText(updateList)

        if (hint != null) {
            val withoutNum = hint.isEmpty()
            downloadCountHint?.visibility = View.VISIBLE
            downloadCountHint?.text = hint
            val layoutParams = downloadCountHint?.layoutParams
            // For an empty hint the badge is a 6dp by 6dp dot with no padding and a -4dp right
            // margin. For "3" it is wrap-content wide, 14dp tall with a 14dp minimum width and 4dp
            // side padding, shifted by a -4dp top and -8dp right margin.
            layoutParams?.width = if (withoutNum) dp(6f) else ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams?.height = if (withoutNum) dp(6f) else dp(14f)

            (layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(0, if (withoutNum) 0 else dp(-4f), if (withoutNum) dp(-4f) else dp(-8f), 0)
            downloadCountHint?.setPadding(if (withoutNum) 0 else dp(4f), 0, if (withoutNum) 0 else dp(4f), 0)
            downloadCountHint?.minWidth = if (withoutNum) 0 else dp(14f)
            // The params object is reassigned so the new sizes and margins trigger a layout pass.
            downloadCountHint?.layoutParams = layoutParams
        } else {
            downloadCountHint?.visibility = View.GONE
        }
    }

    override fun setupMenu(menuResId: Int) {
        // In teenager mode a request for the download menu alone is dropped completely, including
        // the margin adjustment.
        if (PreferenceHelper.getBoolean("teenager_mode") && menuResId == R.menu.menu_download) {
            return
        }

        if (actionMenuView == null) return
        inflateMenu(menuResId)

        actionMenuView?.setOnMenuItemClickListener {
            handleMenuItem(it)
            return@setOnMenuItemClickListener false
        }

        actionMenuView?.menu?.apply {
            for (i in 0 until size()) {
                val item = getItem(i)
                // Items shown as a custom action view with no icon get their own click listener.
                // This lets taps on the custom layout still reach handleMenuItem.
                if (item != null && item.icon == null && item.actionView != null) {
                    item.actionView?.setOnClickListener {
                        handleMenuItem(item)
                    }
                }
            }
        }

        postAdjustMargin()
    }

    override fun handleMenuItem(item: MenuItem?) {
        if (item?.itemId == R.id.menu_download) {
            val context = requireContext()
            // Passes the entrance value inherited from the base fragment.
            startActivity(DownloadManagerActivity.newIntent(context, entrance))
        } else {
            val fragment = contentFragment
            // Other items are forwarded only when the content fragment is a ToolbarFragment.
            // Otherwise they are ignored.
            if (fragment is ToolbarFragment) {
                (fragment as ToolbarFragment).handleMenuItem(item)
            }
        }
    }

    override fun onBadgeVisibilityChanged(visible: Boolean?) {
        // A null visibility is treated as hidden.
        setBadgeVisible(visible == true)
    }

    override fun setBadgeVisible(visible: Boolean) {
        if (badgeView == null) return
        badgeView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setTitle(title: String?) {
        titleView?.text = title
        // Both views get the same text.
        subtitleView?.text = title
    }

    override fun setTitle(titleId: Int) {
        titleView?.text = getString(titleId)
        subtitleView?.text = getString(titleId)
    }

    override fun setShadowVisible(visible: Boolean) {
        shadowView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun findMenuItem(itemId: Int): MenuItem? {
        return if (toolbar != null && actionMenuView != null && actionMenuView?.menu != null) {
            actionMenuView?.menu?.findItem(itemId)
        } else {
            null
        }
    }

    override fun postAdjustMargin() {
        if (actionMenuView == null || leftContainer == null || frameContainer == null) return
        // post defers the measurement until after layout, when the widths are known. Example: with
        // a 120px action menu and a 48px frame container, the left container gets a 72px start
        // margin.
        actionMenuView?.post {
            val layoutParams = leftContainer!!.layoutParams as LinearLayout.LayoutParams
            val actionBarWidth = actionMenuView!!.width
            layoutParams.setMargins(actionBarWidth - frameContainer!!.width, 0, 0, 0)
            leftContainer!!.layoutParams = layoutParams
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(status: EBDownloadStatus?) {
        // Matches the gating in onLazyLoad. Outside those conditions packageViewModel is never
        // created.
        if (PreferenceHelper.getBoolean("teenager_mode") || !showDownloadMenu) {
            return
        }
        if (packageViewModel != null) {
            updateBadge(packageViewModel?.updateList?.value)
        }
    }

    private fun inflateMenu(menuResId: Int) {
        val menuInflater = requireActivity().menuInflater
        // Inflates into the existing action menu rather than replacing it.
        menuInflater.inflate(menuResId, actionMenuView?.menu)

        if (showDownloadMenu) {
            inflateDownloadMenu(menuResId)
        }
    }

    private fun inflateDownloadMenu(menuResId: Int) {
        // Skips the second inflation when the requested menu already is the download menu, so the
        // item is not added twice.
        if (menuResId != R.menu.menu_download) {
            requireActivity().menuInflater.inflate(R.menu.menu_download, actionMenuView?.menu)
        }
        downloadCountHint = actionMenuView?.menu?.findItem(R.id.menu_download)?.actionView?.findViewById(R.id.menu_download_count_hint)
        downloadCountHint?.typeface = Typeface.createFromAsset(requireActivity().assets, "fonts/d_din_bold_only_number.ttf")
        // Fills the badge right away from the current value, because the observer may have
        // delivered data before downloadCountHint existed.
        if (packageViewModel != null) {
            updateBadge(packageViewModel?.updateList?.value)
        }
    }

    private fun bindTitleClick() {
        placeholderView?.visibility = View.GONE
        titleView?.setOnClickListener {
            // Refreshes every child fragment that implements RefreshableFragment, not only
            // contentFragment.
            childFragmentManager.fragments.forEach { sub ->
                if (sub is RefreshableFragment) {
                    sub.refresh()
                }
            }
        }
    }

}
