/*
 * Shows the signed-in user's avatar over a profile background and lets the user preview, apply or
 * remove an avatar border, with one tab and pager page per border category. onCreate registers
 * observers on two view models. User info sets the background and, once, the avatar and border.
 * The category list builds the tabs through setupTabs, and the processing state closes the screen
 * after a change. Pages call previewBorder to pick or drop a border, which fills selectedBorder
 * and restyles commitTv. The commit click then sends that choice to updateUserInfo under
 * "icon_border".
 */
package app.avatarborder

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
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProviders
import app.analytics.IntegralLogHelper
import app.avatar.ChangeAvatarDialog
import app.fragment.tabs.MessageDialogFragment
import app.fragment.tabs.ToolbarHostFragment
import app.extensions.addPageChangeListener
import app.tracking.dpToPxFloat
import app.tracking.observeLiveData
import app.utils.DensityUtils
import app.utils.SharedPrefsHelper
import account.UserInfoViewModel
import account.UserSession
import com.gh.gamecenter.ImageViewerActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.FragmentAvatarBorderBinding
import com.gh.gamecenter.entity.AvatarBorderCategoryEntity
import com.gh.gamecenter.feature.entity.AvatarBorderEntity
import com.google.android.material.tabs.TabLayout
import com.fenrovio.assistant.HaloApp
import org.json.JSONObject

class AvatarBorderFragment: ToolbarHostFragment() {

    companion object {
        /**
         * Page name passed to every analytics event logged from this screen.
         */
        const val PAGE_NAME = "头像挂件页"
    }

    /**
     * The view is built by createContentView instead, which inflates the binding, keeps it in
     * binding and returns its root.
     */
    override fun getLayoutRes(): Int = 0

    override fun createContentView(): RelativeLayout {
        return FragmentAvatarBorderBinding.inflateWithoutParent(layoutInflater).also { binding = it }.root
    }

    private var viewModel: UserInfoViewModel? = null
    private var categoryViewModel: AvatarBorderCategoryViewModel? = null
    private var categories: List<AvatarBorderCategoryEntity>? = null
    private var binding: FragmentAvatarBorderBinding? = null
    private var loadingDialog: MessageDialogFragment? = null
    /**
     * Written only by previewBorder and read by the commit click; null means nothing is picked and
     * the commit click does nothing.
     */
    var selectedBorder: AvatarBorderEntity? = null
    /**
     * Index of the visible page, kept current by the page change listener and used to look up the
     * category id for analytics.
     */
    private var currentPosition = 0
    /**
     * Page to open first; setupTabs sets it when a category id matches categoryId, otherwise it
     * keeps its last value, 0 at start.
     */
    private var selectedCategoryIndex = 0
    private val tabTitles = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()
    /**
     * Read from the "category_id" argument; blank means no category is preselected.
     */
    private var categoryId = ""
    /**
     * Makes the avatar and border come only from the first user info emission, so later emissions
     * change just the background and leave a preview alone.
     */
    private var isFirstLoad = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        categoryId = arguments?.getString("category_id") ?: ""
        categoryViewModel = ViewModelProviders.of(this, null).get(AvatarBorderCategoryViewModel::class.java)

        viewModel = ViewModelProviders.of(this, UserInfoViewModel.ViewModelFactory(HaloApp.getInstance().asApplication())).get(
            UserInfoViewModel::class.java)
        viewModel?.userInfoResult?.observeLiveData(this) {
            binding?.let { viewBinding ->
                if (it.data?.background?.url?.isNullOrEmpty() != false) {
                    ImageUtils.loadResImage(viewBinding.forumBackground, R.drawable.bg_avatar_border)
                } else {
                    ImageUtils.display(viewBinding.forumBackground, it.data?.background?.url)
                }
                
                if (isFirstLoad) {
                    viewBinding.userAvatar.setImages(it.data?.iconBorder?.url, it.data?.icon ?: "", "")
                    isFirstLoad = false
                }
            }
        }
        viewModel?.editResult?.observe(this) { response ->
            binding?.apply {
                // Only the avatar image is refreshed here; the border shown is left as it is.
                userAvatar.setAvatarImage(response.data?.icon ?: "")
            }
        }
        // The loading dialog from the commit click is dismissed on every emission. On true the
        // activity finishes and the value is reset to false, so a later observer doesn't see true
        // again.
        viewModel?.processingState?.observe(this) { processingState ->
            loadingDialog?.dismissAllowingStateLoss()
            if (processingState) {
                requireActivity().finish()
                viewModel?.processingState?.value = false
            }
        }
        categoryViewModel?.categories?.observeLiveData(this) {
            // An empty list is ignored, so any tabs already built stay in place.
            if (it.isEmpty()) {
                return@observeLiveData
            }
            categories = it
            // 设置TabLayout和ViewPager
            setupTabs()
        }
        // Stores the border id the user wears now, or an empty string if there is no user info or
        // no border.
        SharedPrefsHelper.putString2("choose_avatar_id",UserSession.getInstance().userInfo?.iconBorder?.id ?: "")
    }

    @Suppress("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Pushes the toolbar below the status bar by its top inset; CONSUMED keeps the insets
            // from reaching the child views.
            ViewCompat.setOnApplyWindowInsetsListener(appBar) { _, insets ->
                val params = toolbar.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
                WindowInsetsCompat.CONSUMED
            }
            toolbar.setNavigationOnClickListener { requireActivity().finish() }
            // When the collapsed scrim shows, the bar turns white with black title and dark icons;
            // when it hides, the title and back icon turn white on a transparent bar. The title
            // alpha is only ever set to 1 here.
            collapsingToolbar.setScrimShownAction { shown ->
                DensityUtils.setStatusBarLight(requireActivity(), shown)
                if (shown) {
                    titleTv.alpha = 1f
                    titleTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                    toolbar.setNavigationIcon(R.drawable.ic_bar_back)
                    toolbar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                    DensityUtils.setStatusBarColor(requireActivity(), R.color.white, true)
                } else {
                    titleTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(),R.drawable.ic_toolbar_back_white)
                    toolbar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))
                    DensityUtils.setStatusBarColor(requireActivity(), R.color.transparent,false)
                }
            }
            
            userAvatar.setOnClickListener {
                // Opens the viewer on the single current avatar URL at index 0, with the avatar
                // view as the shared element.
                startActivity(ImageViewerActivity.createFullIntent(
                    requireContext(),
                    arrayListOf(UserSession.getInstance().userInfo?.icon ?: ""),
                    0,
                    arrayListOf(userAvatar.getAvatarView() as View),
                    "$entrance+(头像挂件)",
                    true
                ))
            }
            changeAvatarTv.setOnClickListener {
                IntegralLogHelper.INSTANCE.logEvent("click_change_profile_photo",PAGE_NAME)
                ChangeAvatarDialog.show(requireActivity() as AppCompatActivity, this@AvatarBorderFragment.tag ?: "")
            }
            
            commitTv.setOnClickListener {
                if (selectedBorder == null) {
                    return@setOnClickListener
                }
                loadingDialog = MessageDialogFragment.newInstance("加载中...")
                loadingDialog?.show(childFragmentManager, null)
                val jsonObject = JSONObject()
                // The label set by previewBorder when the picked border is the one already worn,
                // so this click removes it instead of applying it.
                val isStop = commitTv.text == "停用挂件"
                if (isStop) {
                    // Category id comes from the visible page, or is empty if no categories have
                    // loaded.
                    IntegralLogHelper.INSTANCE.logPendantEvent("click_stop",PAGE_NAME, selectedBorder!!.id, categories?.get(currentPosition)?.id ?: "")
                    // Empty _id and url remove the border; the other branch sends the picked
                    // border's id and url.
                    jsonObject.put("_id", "")
                    jsonObject.put("url", "")
                    viewModel?.updateUserInfo(jsonObject.toString(),"icon_border")
                } else {
                    IntegralLogHelper.INSTANCE.logPendantEvent("click_use",PAGE_NAME, selectedBorder!!.id, categories?.get(currentPosition)?.id ?: "")
                    jsonObject.put("_id", selectedBorder?.id)
                    jsonObject.put("url", selectedBorder?.url)
                    viewModel?.updateUserInfo(jsonObject.toString(),"icon_border")
                }
            }
        }
    }

    /**
     * Runs on each non-empty categories emission and rebuilds titles and pages from scratch.
     */
    private fun setupTabs() {
        binding?.let { viewBinding ->
            // 收集标签标题
            tabTitles.clear()
            fragments.clear()
            // FragmentPagerAdapter 默认的 Fragment tag 前缀，用于复用已存在的 Fragment
            val tag = "android:switcher:${viewBinding.viewPager.id}:"
            categories?.forEachIndexed { index, category ->
                if (!categoryId.isBlank() && categoryId == category.id) {
                    selectedCategoryIndex = index
                }
                tabTitles.add(category.name)
                val fragment = childFragmentManager.findFragmentByTag(tag + index) ?: AvatarBorderFragment2().withArguments(
                    bundleOf(
                    "category_id" to category.id,
                        "is_free" to category.isFree
                )
                )
                fragments.add(fragment)
            }
            // 设置ViewPager
            viewBinding.viewPager.offscreenPageLimit = fragments.size
            // With this behavior only the visible page reaches RESUMED, and the others stop at
            // STARTED.
            viewBinding.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

                override fun getCount(): Int {
                    return fragments.size
                }

                override fun getItem(position: Int): Fragment {
                    return fragments[position]
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return if (tabTitles.size > position) {
                        tabTitles[position]
                    } else {
                        super.getPageTitle(position)
                    }
                }
            }

            // 关联TabLayout和ViewPager
            viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)

            // 自定义Tab样式
            for (i in 0 until viewBinding.tabLayout.tabCount) {
                val tab = viewBinding.tabLayout.getTabAt(i)
                if (tab != null) {
                    tab.customView = createTabView(tab.text?.toString() ?: "")
                    // Each tab gets 16dp on the left and 8dp on the right; the last tab gets 16dp
                    // on the right. With three tabs, that gives 24dp between tabs and 16dp at both
                    // ends.
                    val rightPadding = if (i == viewBinding.tabLayout.tabCount - 1) 16f.dpToPxFloat() else 8f.dpToPxFloat()
                    tab.view.setPadding(16f.dpToPxFloat(), 0, rightPadding, 0)
                }
            }
            viewBinding.viewPager.currentItem = selectedCategoryIndex
            currentPosition = selectedCategoryIndex
            // The listener is added only after the initial page is set, so the first selected tab
            // is styled here by hand.
            val tab = viewBinding.tabLayout.getTabAt(selectedCategoryIndex)
            tab?.let {
                updateTabState(it, true)
            }
            viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    updateTabState(tab, true)
                    if(tab != null) {
                        // Logs the category id only, with no border id.
                        categories?.get(tab.position)?.let {
                            IntegralLogHelper.INSTANCE.logPendantEvent("click_tab_pendant_catalog",PAGE_NAME,it.id, null)
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    updateTabState(tab, false)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    updateTabState(tab, true)
                }
            })
            viewBinding.viewPager.addPageChangeListener {
                currentPosition = it
            }
        }
    }

    private fun createTabView(title: String): View {
        // Inflated without a parent; the title is filled in only when the view is a
        // CheckedTextView.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.tab_item_avatar_border, null)
        val titleTextView = view.findViewById<View>(R.id.tab_title)
        if (titleTextView is CheckedTextView) {
            titleTextView.text = title
        }
        return view
    }

    private fun updateTabState(tab: TabLayout.Tab?, isSelected: Boolean) {
        // Tabs without a custom view are left as they are.
        tab?.customView?.let { view ->
            val indicator = view.findViewById<ImageView>(R.id.tab_indicator)
            val titleTextView = view.findViewById<TextView>(R.id.tab_title)

            indicator.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
            titleTextView.typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }

    /**
     * With isChecked true, the border is previewed on the avatar and commitTv is enabled. Its
     * label is the stop label if the border is the one already worn, otherwise the apply label.
     */
    fun previewBorder(border: AvatarBorderEntity, isChecked: Boolean) {
        binding?.let {
            if (isChecked) {
                selectedBorder = border
                it.userAvatar.setBorderImage(border.url)
                it.commitTv.isEnabled = true
                if (border.id == UserSession.getInstance().userInfo?.iconBorder?.id) {
                    it.commitTv.text = "停用挂件"
                } else {
                    it.commitTv.text = "使用"
                }
                it.commitTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                it.commitTv.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_notification_open_btn_style_2)
            } else {
                selectedBorder = null
                // Unchecking puts the worn border back on the avatar and disables commitTv with
                // its inactive style.
                it.userAvatar.setBorderImage(UserSession.getInstance().userInfo?.iconBorder?.url)
                it.commitTv.text = "使用"
                it.commitTv.isEnabled = false
                it.commitTv.setTextColor(ContextCompat.getColor(requireContext(),R.color.text_instance))
                it.commitTv.background = ContextCompat.getDrawable(requireContext(), R.drawable.border_round_eee_999)
            }
        }
    }

    fun showBottomContainer(show: Boolean) {
        // GONE also frees the space in the layout, unlike INVISIBLE.
        binding?.bottomContainer?.visibility = if (show) View.VISIBLE else View.GONE
    }

}
