/*
 * Shows a list of tool blocks that can be switched in place to keyword search results.
 * ToolBoxViewModel supplies block data, search data and two load-status streams through LiveData,
 * which this activity observes to fill the adapters and pick among the list, empty, error and
 * loading views. The `searching` flag decides which adapter is attached, what back and refresh do
 * and which empty hint is shown. search() must set the view model's key before it calls
 * loadSearchData(), and loadData() runs only after every observer is registered.
 */
package com.gh.gamecenter.toolbox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.gh.gamecenter.R
import com.gh.gamecenter.WebActivity
import com.gh.gamecenter.common.base.activity.ToolBarActivity
import com.gh.gamecenter.common.entity.SuggestType
import com.gh.gamecenter.databinding.ActivityToolboxBlockBinding
import com.google.android.material.appbar.AppBarLayout

import extensions.EditTextHelper
import com.gh.gamecenter.common.utils.Extensions

import movement.CustomLinkMovementMethod

import span.SpanBuilder

import com.gh.gamecenter.baselist.LoadStatus

import suggest.SuggestRouter

import com.gh.gamecenter.toolbox.ToolBoxBlockAdapter
import toolbox.ToolBoxSearchAdapter
import app.toolbox.ToolBoxViewModel

import keyboard.KeyboardUtils
import toast.ToastUtils

class ToolBoxBlockActivity : ToolBarActivity() {

    private val viewModel by viewModels<ToolBoxViewModel>()
    private lateinit var mBinding: ActivityToolboxBlockBinding
    private lateinit var mAdapter: ToolBoxBlockAdapter
    private lateinit var mSearchAdapter: ToolBoxSearchAdapter
    private lateinit var mLayoutManager: LinearLayoutManager

    /**
     * True while search results are shown; set only by search(), so the back button, switchAdapter
     * and the empty hint read the same mode.
     */
    private var searching = false

    companion object {
        /**
         * Puts only the "entrance" extra; the "gameId" and "url" extras read in onCreate must be
         * added by other callers.
         */
        fun createIntent(context: Context, entrance: String?): Intent {
            val intent = Intent(context, ToolBoxBlockActivity::class.java)
            intent.putExtra("entrance", entrance)
            return intent
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_toolbox_block
    }

    override fun isBackEnabled(): Boolean {
        return true
    }

    /**
     * On each finger-down outside the focused EditText the keyboard is hidden, and the event is
     * still passed on so the touch works as normal.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            if (isOutsideEditText(currentFocus, ev)) {
                KeyboardUtils.hideKeyboard(this)
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * While searching, back leaves search mode and the screen stays open; it only closes when the
     * block list is showing.
     */
    override fun onBackPressed() {
        if (searching) {
            clearSearch()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivityToolboxBlockBinding.bind(mContentView)

        mAdapter = ToolBoxBlockAdapter(this, viewModel)
        mSearchAdapter = ToolBoxSearchAdapter(this, false, viewModel)
        mLayoutManager = LinearLayoutManager(this)

        setToolbarText("星辰工具箱")
        Extensions.setStatusAndNavBarColor(this, R.color.ghzs_bg, R.color.ghzs_bg)

        // 带有游戏ID和链接时，直接打开链接对应的工具
        val gameId = intent.getStringExtra("gameId")
        val url = intent.getStringExtra("url")
        // Both extras must be non-empty; every loaded entity whose url equals the extra is saved
        // as a recent tool and opened in WebActivity.
        if (!gameId.isNullOrEmpty() && !url.isNullOrEmpty()) {
            viewModel.loadGameToolBoxes(gameId) {
                it.forEach { entity ->
                    if (url == entity.url) {
                        viewModel.addRecentTool(entity)
                        startActivity(WebActivity.getIntent(this, entity, false))
                    }
                }
            }
        }

        mBinding.refreshLayout.setColorSchemeResources(R.color.theme_font)
        mBinding.refreshLayout.setOnRefreshListener { onRefreshAction() }

        // The click span covers indices 7 to 11 of this eleven-character text, so only its
        // trailing part opens the feedback page.
        mBinding.feedbackTv.text = SpanBuilder("需要其他工具，点击反馈")
                .click(this, 7, 11, R.color.theme_font, false) {
                    // 跳转到反馈页面
                    SuggestRouter.reportSuggest(this, SuggestType.UPDATE, null, null)
                }.build()
        mBinding.feedbackTv.movementMethod = CustomLinkMovementMethod.getInstance()

        mBinding.closeBtn.setOnClickListener { onCloseCardClick(it) }

        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.layoutManager = mLayoutManager
        (mBinding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        mBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
            onAppBarOffsetChanged(layout, verticalOffset)
        })

        Extensions.observeNonNull(viewModel.getBlockListLiveData(), this) {
            mAdapter.setDataList(it)
        }
        Extensions.observeNonNull(viewModel.getSearchListLiveData(), this) {
            mSearchAdapter.setSearchResult(it, true)
        }

        // Both status observers drive the same views, and states other than the three INIT ones
        // leave the screen as it is.
        Extensions.observeNonNull(viewModel.getLoadStatusLiveData(), this) {
            when (it) {
                LoadStatus.INIT_LOADED -> {
                    showContent()
                }
                LoadStatus.INIT_EMPTY -> {
                    showEmptyView()
                }
                LoadStatus.INIT_FAILED -> {
                    showErrorView()
                }
                else -> {
                }
            }
        }

        Extensions.observeNonNull(viewModel.getSearchLoadStatusLiveData(), this) {
            when (it) {
                LoadStatus.INIT_LOADED -> {
                    showContent()
                }
                LoadStatus.INIT_EMPTY -> {
                    showEmptyView()
                }
                LoadStatus.INIT_FAILED -> {
                    showErrorView()
                }
                else -> {
                }
            }
        }

        initSearchBar()

        // Called last so the observers above are already in place when the first results arrive.
        viewModel.loadData()
    }

    /**
     * Set in onPause and never cleared, so after the first pause every resume reloads the recent
     * tools.
     */
    private var paused = false

    override fun onThemeChanged() {
        super.onThemeChanged()

        Extensions.setStatusAndNavBarColor(this, R.color.ghzs_bg, R.color.ghzs_bg)

        // Skips the view work if the theme changes before onCreate has bound the views.
        if (this::mBinding.isInitialized) {
            val recyclerAdapter = mBinding.recyclerView.adapter
            // Rebinds every row of whichever adapter is attached, so the rows pick up the new
            // theme colours.
            recyclerAdapter?.notifyItemRangeChanged(0, recyclerAdapter.itemCount)

            mBinding.hintCard.setCardBackgroundColor(Extensions.toColor(R.color.ghzs_bg, this))
        }
    }

    override fun onPause() {
        super.onPause()

        paused = true
    }

    override fun onResume() {
        super.onResume()

        if (!searching && paused) {
            mAdapter.updateRecentTools(viewModel.getRecentTools())
        }
    }

    /**
     * Leaves search mode first so the block adapter is attached again before its recent tools are
     * refreshed and the input is emptied.
     */
    private fun clearSearch() {
        search(false, "")

        mAdapter.updateRecentTools(viewModel.getRecentTools())

        mBinding.reuseSearchBar.etSearch.text.clear()

        showContent()
    }

    private fun switchAdapter(search: Boolean) {
        mBinding.recyclerView.adapter = if (search) mSearchAdapter else mAdapter

        // Reads the field rather than the argument; search() sets `searching` before calling this,
        // so both agree.
        mBinding.reuseSearchBar.tvBack.visibility = if (searching) View.VISIBLE else View.GONE
    }

    private fun initSearchBar() {
        val searchBackView = mBinding.reuseSearchBar.tvBack
        val searchTv = mBinding.reuseSearchBar.tvSearch
        val searchEt = mBinding.reuseSearchBar.etSearch

        mBinding.reuseSearchBar.root.setPadding(
                Extensions.dpToPx(16f), Extensions.dpToPx(8f),
                Extensions.dpToPx(16f), Extensions.dpToPx(8f)
        )
        searchBackView.setOnClickListener { onBackClick(it) }
        // Input is capped at 20 characters, and trying to type more shows a toast.
        EditTextHelper.limitLength(searchEt, 20, object : EditTextHelper.OnOverLimitListener {
            override fun onOverLimit() {
                toast("最多输入20字")
            }
        })
        searchTv.setOnClickListener { onSearchClick(searchEt, it) }
        searchEt.setOnFocusChangeListener { v, hasFocus -> onSearchFocusChange(searchEt, v, hasFocus) }
        searchEt.setOnEditorActionListener { v, actionId, event -> onSearchEditorAction(searchTv, v, actionId, event) }
    }

    private fun showContent() {
        mBinding.recyclerView.visibility = View.VISIBLE
        mBinding.refreshLayout.isRefreshing = false
        mBinding.reuseEmpty.root.visibility = View.GONE
        mBinding.reuseError.root.visibility = View.GONE
        mBinding.reuseLoading.root.visibility = View.GONE
    }

    private fun showEmptyView() {
        mBinding.recyclerView.visibility = View.GONE
        mBinding.refreshLayout.isRefreshing = false
        mBinding.reuseEmpty.root.visibility = View.VISIBLE
        mBinding.reuseError.root.visibility = View.GONE
        mBinding.reuseLoading.root.visibility = View.GONE

        // The hint depends on the mode, and onEmptyClick opens feedback only in search mode.
        mBinding.reuseEmpty.tvEmptyHint.text = if (searching) "这儿还没有内容噢~" else resources.getString(R.string.no_content_hint)
        mBinding.reuseEmpty.root.setOnClickListener { onEmptyClick(it) }
    }

    private fun showErrorView() {
        mBinding.recyclerView.visibility = View.GONE
        mBinding.refreshLayout.isRefreshing = false
        mBinding.reuseEmpty.root.visibility = View.GONE
        mBinding.reuseError.root.visibility = View.VISIBLE
        mBinding.reuseLoading.root.visibility = View.GONE

        mBinding.reuseError.root.setOnClickListener { onErrorRetryClick(it) }
    }

    /**
     * Returns false when the focused view is not an EditText, so the keyboard stays as it is. Both
     * the view location and the event coordinates are relative to the window. Example: a 300x40
     * field at (32, 200) gives true for a tap at (100, 250) and false for one at (100, 220). A tap
     * exactly on an edge counts as outside because the comparisons are strict.
     */
    private fun isOutsideEditText(view: View?, ev: MotionEvent): Boolean {
        if (view is EditText) {
            val location = intArrayOf(0, 0)
            view.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + view.height
            val right = left + view.width
            return !(ev.x > left && ev.x < right && ev.y > top && ev.y < bottom)
        }

        return false
    }

    /**
     * Swipe-to-refresh and the error retry reload whichever list is showing.
     */
    private fun refreshData() {
        if (searching) {
            viewModel.loadSearchData()
        } else {
            viewModel.loadData()
        }
    }

    /**
     * Hides a leftover empty view, sets the mode and key, then switches adapters. Only entering
     * search starts a load, with the loading view shown. Leaving search loads nothing and keeps
     * the block list as it was.
     */
    private fun search(search: Boolean, keyword: String) {
        if (mBinding.reuseEmpty.root.visibility == View.VISIBLE) {
            mBinding.reuseEmpty.root.visibility = View.GONE
        }

        searching = search
        viewModel.setSearchKey(keyword)
        switchAdapter(search)

        if (search) {
            mBinding.reuseLoading.root.visibility = View.VISIBLE
            mBinding.recyclerView.visibility = View.GONE
            viewModel.loadSearchData()
        }
    }

    private fun onBackClick(v: View) {
        clearSearch()
    }

    /**
     * Only a truly empty field is rejected; text made of spaces still starts a search.
     */
    private fun onSearchClick(searchEt: EditText, v: View) {
        if (searchEt.text.toString().isEmpty()) {
            ToastUtils.showToast(this, R.string.search_input_hint)
            return
        }

        KeyboardUtils.hideKeyboardFrom(this, searchEt)
        search(true, searchEt.text.toString())
    }

    private fun onSearchFocusChange(searchEt: EditText, v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            KeyboardUtils.hideKeyboardFrom(this, searchEt)
        }
    }

    /**
     * The search key on the soft keyboard acts like the search button; returning false leaves the
     * editor's own handling of the action in place.
     */
    private fun onSearchEditorAction(searchTv: TextView, v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchTv.performClick()
        }

        return false
    }

    private fun onEmptyClick(v: View) {
        if (searching) {
            // 跳转到反馈页面
            SuggestRouter.reportSuggest(this, SuggestType.UPDATE, null, null)
        }
    }

    /**
     * The loading view replaces the error view at once, while the new status observer result
     * decides what is shown next.
     */
    private fun onErrorRetryClick(v: View) {
        refreshData()
        mBinding.reuseError.root.visibility = View.GONE
        mBinding.reuseLoading.root.visibility = View.VISIBLE
    }

    private fun onRefreshAction() {
        refreshData()
    }

    private fun onCloseCardClick(v: View) {
        mBinding.hintCard.visibility = View.GONE
    }

    /**
     * Pull-to-refresh works only when the app bar is fully expanded: an offset of 0 enables it,
     * and an offset such as -120 after scrolling disables it.
     */
    private fun onAppBarOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
        mBinding.refreshLayout.isEnabled = verticalOffset == 0
    }

}
