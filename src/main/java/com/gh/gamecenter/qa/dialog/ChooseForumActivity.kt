/*
 * Shows a forum picker that slides up over a dimmed mask and hands the chosen CommunityEntity back
 * to the launching activity as an activity result. start2 launches it for a result under
 * REQUEST_CODE. onCreate fades the mask in and slides the panel up, and the overridden finish
 * plays both animations in reverse, calling the real finish only after the slide ends. A ViewPager
 * holds an attention page and a hot page. Typing in the search box hides them and shows a single
 * search fragment that receives every keyword. returnCommunityResult sets RESULT_OK and then goes
 * through the same animated finish.
 */
package com.gh.gamecenter.qa.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.analytics.GameBbsTracker
import app.fragments.TitledFragmentPagerAdapter
import app.extensions.addPageChangeListener
import app.utils.DensityUtils
import com.gh.gamecenter.R
import com.gh.gamecenter.SearchType
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.common.entity.CommunityEntity
import com.gh.gamecenter.databinding.DialogChooseForumBinding

/**
 * 选择论坛
 */
class ChooseForumActivity : BaseActivity() {
    /**
     * Bound in onCreate; every other method reads it, so all of them rely on onCreate having
     * already run.
     */
    private lateinit var binding: DialogChooseForumBinding
    /**
     * Stays null until search mode is first entered; toggleSearchMode creates it once and reuses
     * it afterwards.
     */
    private var searchFragment: ChooseForumContainerFragment? = null

    /**
     * Order must match the fragments list: index 0 is attention, index 1 is hot.
     */
    private val titles = arrayListOf("我的关注", "热门论坛")
    private val fragments = ArrayList<Fragment>()

    override fun getLayoutResId(): Int {
        return R.layout.dialog_choose_forum
    }

    override fun shouldApplyTheme(): Boolean {
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is locked on every API level except 26 (O), which keeps whatever orientation
        // the system gives.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        DensityUtils.transparentStatusBar(this)
        binding = DialogChooseForumBinding.bind(mContentView)
        intent.getStringExtra("source_entrance")

        setupViewPager()
        binding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the field rather than s. An empty or null keyword returns to the tabs; any
                // other text pushes the keyword with SearchType.MANUAL on each keystroke.
                val keyword = binding.searchEt.text?.toString()
                if (keyword.isNullOrEmpty()) {
                    toggleSearchMode(false)
                } else {
                    toggleSearchMode(true)
                    searchFragment?.updateSearch(keyword, SearchType.MANUAL.value)
                }
            }

            override fun afterTextChanged(s: Editable?) { }
        })
        // Returns false so the touch is not consumed and the EditText still takes focus; the
        // tracking events fire on every finger lift, not just the first.
        binding.searchEt.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // 点击了搜索框
                GameBbsTracker.INSTANCE.trackBbsEntryOnly("选择论坛面板搜索栏")

                GameBbsTracker.INSTANCE.trackEntranceBbsEvent("view_select_forum_panel_search_box", "选择论坛面板搜索栏", "", "")
            }
            false
        }
        binding.closeIv.setOnClickListener {
            GameBbsTracker.INSTANCE.trackEntranceBbsEvent("click_select_forum_panel_close", "", "", "")
            finish()
        }

        // 动画效果
        binding.maskView.alpha = 0f
        binding.maskView.animate().alpha(1f).setDuration(300L).start()
        // Delegates to the close button, so a tap on the mask also sends the close tracking event
        // before finishing.
        binding.maskView.setOnClickListener {
            binding.closeIv.performClick()
        }

        // Starts the panel one full screen height below its place and slides it up in 300 ms, in
        // step with the mask fade.
        binding.forumContainer.translationY = DensityUtils.getScreenHeight().toFloat()
        binding.forumContainer.animate().translationY(0f).setDuration(300L).start()
    }

    /**
     * Stores the entity under "community_data" and sets RESULT_OK before finish, so the result is
     * set when the exit animation begins.
     */
    fun returnCommunityResult(community: CommunityEntity) {
        val intent = Intent().apply {
            putExtra("community_data", community)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun setupViewPager() {
        fragments.clear()
        fragments.add(ChooseForumContainerFragment.newInstance(ChooseForumContainerFragment.ChooseForumType.ATTENTION))
        fragments.add(ChooseForumContainerFragment.newInstance(ChooseForumContainerFragment.ChooseForumType.HOT))
        // A limit equal to the page count (2) keeps both pages alive while swiping.
        binding.viewPager.offscreenPageLimit = fragments.size

        val adapter = TitledFragmentPagerAdapter(supportFragmentManager, fragments, titles)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        binding.tabIndicator.setupWithTabLayout(binding.tabLayout)
        binding.tabIndicator.setupWithViewPager(binding.viewPager)
        binding.tabIndicator.setIndicatorWidth(20)

        // Position 0 sends click_my_follow_tab; any other position sends click_hot_tab.
        binding.viewPager.addPageChangeListener {
            GameBbsTracker.INSTANCE.trackEntranceBbsEvent(if (it == 0) "click_my_follow_tab" else "click_hot_tab", "", "", "")
        }
    }

    fun selectTab(index: Int) {
        binding.viewPager.currentItem = index
    }

    private fun toggleSearchMode(isSearching: Boolean) {
        if (isSearching) {
            binding.tabContainer.isVisible = false
            binding.line.isVisible = false
            binding.viewPager.isVisible = false
            binding.searchResultContainer.isVisible = true

            // Creates the fragment only if it is not yet attached. It first looks for one already
            // in the manager under the class-name tag, as after recreation, and otherwise makes a
            // new SEARCH instance. It is added with that tag so later lookups find it.
            if (searchFragment?.isAdded != true) {
                val transaction = supportFragmentManager.beginTransaction()
                val tag = ChooseForumContainerFragment::class.java.name
                val fragment = supportFragmentManager.findFragmentByTag(tag) as? ChooseForumContainerFragment
                    ?: ChooseForumContainerFragment.newInstance(ChooseForumContainerFragment.ChooseForumType.SEARCH) as ChooseForumContainerFragment
                searchFragment = fragment
                transaction.replace(binding.searchResultContainer.id, fragment, tag)
                transaction.commit()
            }
        } else {
            // Leaving search mode only hides the container; the search fragment stays attached and
            // is reused on the next keyword.
            binding.tabContainer.isVisible = true
            binding.line.isVisible = true
            binding.viewPager.isVisible = true
            binding.searchResultContainer.isVisible = false
        }
    }

    override fun finish() {
        // 屏蔽层动画
        overridePendingTransition(0, 0)
        binding.maskView.animate().alpha(0f).setDuration(300L).start()

        binding.forumContainer.animate().translationY(DensityUtils.getScreenHeight().toFloat()).setDuration(300L)
            .withEndAction { super.finish() }
            .start()
    }

    companion object {
        const val REQUEST_CODE = 10
        /**
         * Suppresses the caller's transition and starts for a result; the caller matches
         * REQUEST_CODE (10) to read the "community_data" extra.
         */
        fun start2(context: Activity, sourceEntrance: String) {
            val intent = Intent(context, ChooseForumActivity::class.java)
            intent.putExtra("source_entrance", sourceEntrance)
            context.overridePendingTransition(0, 0)
            context.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
