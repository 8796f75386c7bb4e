/*
 * Shows a page where the signed-in user previews and applies avatar borders, with category tabs in
 * a pager under a collapsing header. In onCreate, categories from AvatarBorderViewModel build the
 * pager, results from UserViewModel fill the header, and submitEnabled closes the page after a
 * save. updateBorderState is where a border gets selected or cleared: it stores selectedBorder and
 * sets the label of the use/stop button. That button's handler reads the label, selectedBorder and
 * the category at selectedCategoryIndex, then sends the change through updateUserInfo.
 */
package com.gh.gamecenter.personalhome.border

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProviders
import com.gh.gamecenter.ImageViewerActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.fragment.ToolbarFragment
import com.gh.gamecenter.common.base.fragment.WaitingDialogFragment
import com.gh.gamecenter.common.utils.ImageUtils
import app.extensions.addPageSelectedListener
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.observeNonNull
import com.gh.gamecenter.databinding.FragmentAvatarBorderBinding
import com.gh.gamecenter.entity.AvatarBorderCategoryEntity
import com.gh.gamecenter.feature.entity.AvatarBorderEntity
import com.gh.gamecenter.login.user.UserViewModel
import com.google.android.material.tabs.TabLayout
import com.fenrovio.assistant.HaloApp
import com.fenrovio.assistant.fragment.user.avatar.ChangeAvatarDialog
import org.json.JSONObject
import helper.AnalyticsTracker
import account.UserSession as UserManager
import app.utils.DensityUtils
import utils.PreferenceHelper

class AvatarBorderFragment : ToolbarFragment() {
    /**
     * Set only in createCustomView; every binding?.run block is skipped while it is still null.
     */
    private var binding: FragmentAvatarBorderBinding? = null
    private var userViewModel: UserViewModel? = null
    private var avatarBorderViewModel: AvatarBorderViewModel? = null
    /**
     * Only the first loginResult emission sets the avatar and border; later emissions still
     * refresh the background but leave a previewed border alone.
     */
    private var isFirstLoad = true

    private var currentTabIndex: Int = 0
    private val tabTitles = ArrayList<String>()
    private val tabFragments = ArrayList<Fragment>()
    private var categories: List<AvatarBorderCategoryEntity>? = null
    /**
     * Category id taken from the arguments; if it matches a category in setupViewPager, that tab
     * opens first, otherwise the first tab does.
     */
    private var categoryId: String = ""
    /**
     * Public and nullable: null means nothing is selected, and the use/stop button then ignores
     * clicks.
     */
    var selectedBorder: AvatarBorderEntity? = null
    /**
     * Pager page of the selected category, used to pick the category id that is sent with the
     * use/stop analytics events.
     */
    private var selectedCategoryIndex: Int = 0

    private var waitingDialog: WaitingDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        categoryId = arguments?.getString("category_id") ?: ""
        avatarBorderViewModel = ViewModelProviders.of(this, null).get(AvatarBorderViewModel::class.java)
        userViewModel = ViewModelProviders.of(this, UserViewModel.Factory(HaloApp.getInstance().repository)).get(UserViewModel::class.java)
        userViewModel?.loginResult?.observeNonNull(this) {
            binding?.run {
                // A missing or empty background url falls back to the bundled drawable.
                if (it.data?.background?.url.isNullOrEmpty()) {
                    ImageUtils.setDrawableRes(forumBackground, R.drawable.bg_avatar_border)
                } else {
                    ImageUtils.setImageUrl(forumBackground, it.data?.background?.url)
                }
                if (isFirstLoad) {
                    // 首次加载时用返回的用户信息初始化头像和挂件
                    val borderUrl = it.data?.avatarBorder?.icon
                    val avatarUrl = it.data?.icon ?: ""
                    userAvatar.setAvatarWithBorder(borderUrl, avatarUrl)
                    isFirstLoad = false
                }
            }
        }
        userViewModel?.userInfoResult?.observe(this) { resource ->
            binding?.run {
                val avatarUrl = resource.data?.icon ?: ""
                userAvatar.setAvatarUrl(avatarUrl)
            }
        }
        userViewModel?.submitEnabled?.observe(this) {
            // Any emission, true or false, closes the waiting dialog that the use/stop button
            // opened.
            waitingDialog?.dismiss()
            if (it) {
                requireActivity().finish()
                // Reset after finishing, so a later redelivery of true does not finish the
                // activity a second time.
                userViewModel?.submitEnabled?.value = false
            }
        }
        avatarBorderViewModel?.categories?.observeNonNull(this) {
            // An empty list is ignored, so a pager that was built earlier stays as it is.
            if (it.isEmpty()) {
                return@observeNonNull
            }
            categories = it
            setupViewPager()
        }
        // Saves the id of the border the user has on now, or an empty string if there is none.
        val borderId = UserManager.getInstance().userInfo?.avatarBorder?.id ?: ""
        PreferenceHelper.putString("choose_avatar_id", borderId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            // Pushes the toolbar below the status bar by the system-bar top inset; returning
            // CONSUMED keeps the insets from reaching child views.
            ViewCompat.setOnApplyWindowInsetsListener(appbar) { _, insets ->
                (toolbar.layoutParams as ViewGroup.MarginLayoutParams).topMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
                WindowInsetsCompat.CONSUMED
            }
            toolbar.setNavigationOnClickListener {
                requireActivity().finish()
            }
            collapsingToolbar.setScrimShownAction { showSpill ->
                DensityUtils.setStatusBarMode(requireActivity(), showSpill)
                // showSpill true means the header has collapsed into the scrim, so the toolbar
                // switches to white with dark text, icon and status bar; false restores the
                // transparent look over the header image.
                if (showSpill) {
                    toolbarTitle.alpha = 1f
                    toolbarTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                    toolbar.setNavigationIcon(R.drawable.ic_toolbar_back_black)
                    toolbar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                    DensityUtils.setStatusBarColor(requireActivity(), R.color.white, true)
                } else {
                    toolbarTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_back_white)
                    toolbar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))
                    DensityUtils.setStatusBarColor(requireActivity(), R.color.transparent, false)
                }
            }
            userAvatar.setOnClickListener {
                val url = UserManager.getInstance().userInfo?.icon ?: ""
                startActivity(ImageViewerActivity.createIntent(requireContext(), arrayListOf(url), 0, arrayListOf(userAvatar.getAvatarView() as View), "$entrance+(头像挂件)", true))
            }
            mChangeAvatar.setOnClickListener {
                AnalyticsTracker.trackClick("click_change_profile_photo", PAGE_NAME)
                ChangeAvatarDialog.show(requireActivity() as AppCompatActivity, tag ?: "")
            }
            mUseOrStop.setOnClickListener {
                if (selectedBorder == null) return@setOnClickListener
                waitingDialog = WaitingDialogFragment.newInstance("加载中...")
                waitingDialog?.show(childFragmentManager, null)
                val jsonObject = JSONObject()
                // The label doubles as state: updateBorderState shows "停用挂件" only when the
                // selected border is the one the user has on now.
                if (mUseOrStop.text == "停用挂件") {
                    AnalyticsTracker.trackClickWithIds("click_stop", PAGE_NAME, selectedBorder!!.id, categories?.get(selectedCategoryIndex)?.id ?: "")
                    // Empty _id and url clear the border; the other branch sends the selected
                    // border's id and icon under the same icon_border key.
                    jsonObject.put("_id", "")
                    jsonObject.put("url", "")
                    userViewModel?.updateUserInfo(jsonObject.toString(), "icon_border")
                } else {
                    AnalyticsTracker.trackClickWithIds("click_use", PAGE_NAME, selectedBorder!!.id, categories?.get(selectedCategoryIndex)?.id ?: "")
                    jsonObject.put("_id", selectedBorder?.id)
                    jsonObject.put("url", selectedBorder?.icon)
                    userViewModel?.updateUserInfo(jsonObject.toString(), "icon_border")
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun createCustomView(): RelativeLayout {
        binding = FragmentAvatarBorderBinding.inflate(layoutInflater)
        return binding!!.root
    }

    private fun setupViewPager() {
        binding?.run {
            tabTitles.clear()
            tabFragments.clear()
            // Tag prefix for finding the page fragments in the child FragmentManager; page 2 is
            // looked up as the prefix followed by "2".
            val prefix = "android:switcher:" + viewpager.id + ":"
            categories?.forEachIndexed { index, categoryEntity ->
                if (categoryId.isNotBlank() && categoryId == categoryEntity.id) {
                    currentTabIndex = index
                }
                tabTitles.add(categoryEntity.name)
                // 优先复用 FragmentManager 中已存在的 Fragment
                val fragment = childFragmentManager.findFragmentByTag(prefix + index)
                        ?: ChooseAvatarBorderFragment().withArguments(bundleOf("category_id" to categoryEntity.id, "is_free" to categoryEntity.isFree))
                tabFragments.add(fragment)
            }
            // Keeps every page alive, so switching between tabs does not recreate them.
            viewpager.offscreenPageLimit = tabFragments.size
            viewpager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount(): Int {
                    return tabFragments.size
                }

                override fun getItem(position: Int): Fragment {
                    return tabFragments[position]
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    // The size check avoids an index error if the titles and the pages ever differ
                    // in count.
                    return if (tabTitles.size > position) tabTitles[position] else super.getPageTitle(position)
                }
            }
            tabLayout.setupWithViewPager(viewpager)
            for (i in 0 until tabLayout.tabCount) {
                tabLayout.getTabAt(i)?.run {
                    customView = createTabView(text?.toString().orEmpty())
                    // The last tab gets 16dp on the right and the others 8dp; with three tabs,
                    // only index 2 gets 16dp.
                    val rightPadding = if (i == tabLayout.tabCount - 1) 16f.dpToPx() else 8f.dpToPx()
                    view.setPadding(16f.dpToPx(), 0, rightPadding, 0)
                }
            }
            viewpager.currentItem = currentTabIndex
            selectedCategoryIndex = currentTabIndex
            // The listener is added only after currentItem is set, so it gets no call for the
            // starting tab; that tab is styled here instead.
            val startTab = tabLayout.getTabAt(currentTabIndex)
            startTab?.run {
                updateTabStyle(startTab, true)
            }
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    updateTabStyle(tab, true)
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    updateTabStyle(tab, true)
                    tab?.run {
                        categories?.get(this.position)?.run {
                            // Logs the id of the category at the tapped tab's position.
                            AnalyticsTracker.trackClickWithIds("click_tab_pendant_catalog", PAGE_NAME, this.id)
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    updateTabStyle(tab, false)
                }
            })
            // Follows both swipes and tab taps, so the use/stop analytics always carry the
            // category of the page on screen.
            viewpager.addPageSelectedListener {
                selectedCategoryIndex = it
            }
        }
    }

    private fun createTabView(tabText: String): View {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.tab_item_avatar_border, null)
        view.findViewById<View>(R.id.tab_title).run {
            // The text is set only if the inflated tab_title view is a CheckedTextView.
            if (this is CheckedTextView) {
                text = tabText
            }
        }
        return view
    }

    private fun updateTabStyle(tab: TabLayout.Tab?, isChecked: Boolean) {
        tab?.customView?.run {
            val indicator = findViewById<ImageView>(R.id.tab_indicator)
            val title = findViewById<TextView>(R.id.tab_title)
            // INVISIBLE, not GONE, keeps the indicator's space, so a tab's size stays the same
            // when selected or not.
            indicator.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
            title.typeface = if (isChecked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }

    /**
     * Public, so other code can report a border being selected or deselected; the header avatar
     * shows either that border as a preview or the user's current one.
     */
    fun updateBorderState(avatarBorderEntity: AvatarBorderEntity, isSelected: Boolean) {
        binding?.apply {
            if (isSelected) {
                selectedBorder = avatarBorderEntity
                userAvatar.setBorderUrl(avatarBorderEntity.icon)
                mUseOrStop.isEnabled = true
                // The label depends on whether the selected border is the one the user has on now.
                if (avatarBorderEntity.id == UserManager.getInstance().userInfo?.avatarBorder?.id) {
                    mUseOrStop.text = "停用挂件"
                } else {
                    mUseOrStop.text = "使用"
                }
                mUseOrStop.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                mUseOrStop.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_btn_mine)
            } else {
                selectedBorder = null
                // On deselect, the preview goes back to the user's current border, which may be
                // null, and the button is greyed out.
                userAvatar.setBorderUrl(UserManager.getInstance().userInfo?.avatarBorder?.icon)
                mUseOrStop.text = "使用"
                mUseOrStop.isEnabled = false
                mUseOrStop.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_cccccc))
                mUseOrStop.background = ContextCompat.getDrawable(requireContext(), R.drawable.border_round_eee_999)
            }
        }
    }

    fun setBottomBarVisible(visible: Boolean) {
        binding?.run {
            // GONE removes the bottom bar from the layout entirely instead of leaving an empty
            // gap.
            mBottom.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    companion object {
        /**
         * Page name sent with every analytics event from this page.
         */
        const val PAGE_NAME = "头像挂件页"
    }
}
