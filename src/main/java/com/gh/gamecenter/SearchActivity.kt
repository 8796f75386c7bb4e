/*
 * Hosts the game search screen. Edits to the search box, the search button, the keyboard's search
 * action and EventBus events all funnel into search(), which records the SearchType, updates
 * searchKey and asks showDisplayType to swap fragments in R.id.search_result. Typing passes
 * through a debounced RxJava subject that fires automatic searches, and isDispatching stops text
 * written by a search from re-entering that subject. Fragments are tracked by class-name tags on
 * the back stack: showFragment reuses or adds them, and popFragment and removeFragment unwind
 * them. onCreate must create the subject before the listeners and the launch hint are wired, and
 * searchKey, searchType and displayType are kept across recreation through the saved-state bundle.
 */
package com.gh.gamecenter

import helper.AnalyticsTracker
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.assist.SearchHistoryRepository
import app.assist.SearchHistoryStore
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.eventbus.EBSearch
import com.gh.gamecenter.search.SearchTabActivity
import app.crash.GlobalActivityState
import keyboard.KeyboardUtils
import org.greenrobot.eventbus.ThreadMode
import search.SearchDefaultFragment
import search.SearchGameIndexFragment
import search.SearchGameResultFragment
import app.tracking.SensorsBridge
import app.tracking.TextHelper
import com.gh.gamecenter.common.utils.applyThemeColor
import com.gh.gamecenter.common.utils.goneIf
import java.util.concurrent.TimeUnit

open class SearchActivity : BaseActivity() {

    /* ================= Presenter ================= */

    open fun createPresenter(): SearchHistoryStore =
        SearchHistoryRepository(this)
    /**
     * Created on first access, so subclasses can override createPresenter. addItem is called
     * before manual, hint-fallback and launch-time searches; the other search types never call it.
     */
    val presenter: SearchHistoryStore by lazy { createPresenter() }

    /* ================= UI ================= */

    lateinit var searchEt: EditText
    lateinit var searchBtn: TextView
    lateinit var backBtn: RelativeLayout
    /**
     * Clear button, hidden by the first text watcher when the box is empty and again when tapped.
     */
    private lateinit var deleteIv: ImageView

    /* ================= State ================= */

    var searchKey: String? = null

    /**
     * Type of the latest dispatch. Its value string is passed to the result fragments and to click
     * and search tracking, and it is saved across recreation.
     */
    var searchType: SearchType = SearchType.DEFAULT

    /**
     * The fragment meant to be on screen. searchManual compares against it to skip repeat
     * searches, dispatchBackPressed resets it to DEFAULT, and its ordinal is saved.
     */
    var displayType: DisplayType = DisplayType.DEFAULT
    /**
     * Read from the source_entrance extra in onCreate, empty when that extra is absent, and passed
     * to every SensorsBridge report.
     */
    var sourceEntrance = ""

    /* ================= Rx ================= */

    private var searchSubject: io.reactivex.subjects.PublishSubject<String>? = null
    /**
     * Subscription to the debounced subject, disposed in onDestroy so that no automatic search
     * runs after the activity is gone.
     */
    private var searchDisposable: io.reactivex.disposables.Disposable? = null
    /**
     * True only while search() is running. During that time the second text watcher ignores
     * non-empty text, so a setText inside searchDefault and similar methods does not queue an
     * extra automatic search.
     */
    var isDispatching = false

    /* ================= Fragment 工具 ================= */

    fun popFragment(tag: String) {
        // Flag 0 pops every entry above the entry named tag but keeps that entry, so popping to
        // SearchDefaultFragment's tag returns to the default page.
        supportFragmentManager.popBackStack(tag, 0)
    }

    /**
     * Returns quietly when no fragment has the tag. The removal commits as its own transaction,
     * and popBackStack then also pops the top back-stack entry; both are queued rather than run at
     * once.
     */
    fun removeFragment(tag: String) {
        val fragment = supportFragmentManager.findFragmentByTag(tag) ?: return
        supportFragmentManager.beginTransaction()
            .remove(fragment)
            .commit()
        supportFragmentManager.popBackStack()
    }

    /* ================= 搜索入口 ================= */

    open fun search(type: SearchType, key: String?) {
        // Stored before dispatch so that the fragment callbacks in showDisplayType read the new
        // type string.
        searchType = type
        isDispatching = true
        // MANUAL ignores key and reads the box itself. Any other type does nothing beyond updating
        // searchType.
        when (type) {
            SearchType.AUTO -> searchAuto(key)
            SearchType.DEFAULT -> searchDefault(key)
            SearchType.DISCOVERY -> searchDiscovery(key)
            SearchType.RANK -> searchRank(key)
            SearchType.HOT -> searchHot(key)
            SearchType.HISTORY -> searchHistory(key)
            SearchType.MANUAL -> searchManual()
            else -> {}
        }
        isDispatching = false
    }

    /**
     * Called from the debounced subject with the typed key. If the trimmed box is empty, it falls
     * back to the hint, unless the hint is the SEARCH_HINT_GAME placeholder; it adds the hint to
     * history and re-dispatches it as DEFAULT. Otherwise it leaves the box text alone and shows
     * the digest fragment for key.
     */
    open fun searchAuto(key: String?) {
        val input = searchEt.text.toString().trim { it <= ' ' }
        if (input.isEmpty()) {
            val hint = searchEt.hint.toString()
            if (!TextUtils.isEmpty(hint) && SEARCH_HINT_GAME != hint) {
                presenter.addItem(hint)
                search(SearchType.DEFAULT, hint)
            }
            return
        }
        searchKey = key
        showDisplayType(DisplayType.GAME_DIGEST)
        AnalyticsTracker.trackSearchPage(AUTO_SEARCH, key)
        SensorsBridge.reportGameSearchPageButtonClick(
            GlobalActivityState.getTopPage().pageId,
            GlobalActivityState.getTopPage().pageName,
            sourceEntrance, key ?: "", AUTO_SEARCH
        )
    }

    /**
     * Used for launch-time and hint-fallback searches. Reached through search(), it writes key
     * into the box without triggering an automatic search, moves the cursor to the end, shows the
     * result fragment and reports DEFAULT_SEARCH.
     */
    open fun searchDefault(key: String?) {
        searchKey = key
        searchEt.setText(key)
        searchEt.setSelection(searchEt.text.length)
        showDisplayType(DisplayType.GAME_DETAIL)
        AnalyticsTracker.trackSearchPage(DEFAULT_SEARCH, key)
        SensorsBridge.reportGameSearchPageButtonClick(
            GlobalActivityState.getTopPage().pageId,
            GlobalActivityState.getTopPage().pageName,
            sourceEntrance, key ?: "", DEFAULT_SEARCH
        )
    }

    /**
     * Same flow as searchDefault, but it reports through reportSearchButtonClick, whose argument
     * order differs: key, then label, then sourceEntrance.
     */
    open fun searchDiscovery(key: String?) {
        searchKey = key
        searchEt.setText(key)
        searchEt.setSelection(searchEt.text.length)
        showDisplayType(DisplayType.GAME_DETAIL)
        AnalyticsTracker.trackSearchPage(DISCOVERY_SEARCH, key)
        SensorsBridge.reportSearchButtonClick(
            GlobalActivityState.getTopPage().pageId,
            GlobalActivityState.getTopPage().pageName,
            key ?: "", DISCOVERY_SEARCH, sourceEntrance
        )
    }

    /**
     * Called when the box becomes empty. It pops back to the default fragment and pushes the key
     * into the subject. The subscriber ignores this value because the box is empty, but it becomes
     * the last value seen by distinctUntilChanged. Example: search "abc", clear the box, type
     * "abc" again, and the second "abc" still emits.
     */
    open fun onNewSearchKey(newSearchKey: String) {
        popFragment(SearchDefaultFragment::class.java.name)
        searchSubject?.onNext(newSearchKey)
    }

    /**
     * Reached from an EventBus HISTORY event; same steps as searchDefault, reported as
     * HISTORY_SEARCH.
     */
    open fun searchHistory(key: String?) {
        searchKey = key
        searchEt.setText(key)
        searchEt.setSelection(searchEt.text.length)
        showDisplayType(DisplayType.GAME_DETAIL)
        AnalyticsTracker.trackSearchPage(HISTORY_SEARCH, key)
        SensorsBridge.reportGameSearchPageButtonClick(
            GlobalActivityState.getTopPage().pageId,
            GlobalActivityState.getTopPage().pageName,
            sourceEntrance, key ?: "", HISTORY_SEARCH
        )
    }

    /**
     * Reached from an EventBus HOT event. It fills the box and shows results but sends no tracking
     * call.
     */
    open fun searchHot(key: String?) {
        searchKey = key
        searchEt.setText(key)
        searchEt.setSelection(searchEt.text.length)
        showDisplayType(DisplayType.GAME_DETAIL)
    }

    /**
     * Triggered by the search button or the keyboard's search action. An empty box falls back to
     * the hint, as in searchAuto. Otherwise it searches only when the trimmed text differs from
     * searchKey or the result page is not showing. Example: with searchKey "abc" on GAME_DETAIL,
     * pressing search on "abc " does nothing except the final tracking call.
     */
    open fun searchManual() {
        val input = searchEt.text.toString().trim { it <= ' ' }
        if (input.isEmpty()) {
            val hint = searchEt.hint.toString()
            if (!TextUtils.isEmpty(hint) && SEARCH_HINT_GAME != hint) {
                presenter.addItem(hint)
                search(SearchType.DEFAULT, hint)
            }
        } else if (input != searchKey || displayType != DisplayType.GAME_DETAIL) {
            searchKey = input
            if (input.isNotEmpty()) {
                presenter.addItem(input)
                showDisplayType(DisplayType.GAME_DETAIL)
                SensorsBridge.reportGameSearchPageButtonClick(
                    GlobalActivityState.getTopPage().pageId,
                    GlobalActivityState.getTopPage().pageName,
                    sourceEntrance, input, MANUAL_SEARCH
                )
            } else {
                showToast("请输入搜索内容")
            }
        }
        // Runs on every path, including the empty box and the repeated key.
        AnalyticsTracker.trackSearchPage("主动搜索", input)
    }

    /**
     * Reached from an EventBus RANK event; same flow as searchDiscovery, reported as RANK_SEARCH.
     */
    open fun searchRank(key: String?) {
        searchKey = key
        searchEt.setText(key)
        searchEt.setSelection(searchEt.text.length)
        showDisplayType(DisplayType.GAME_DETAIL)
        AnalyticsTracker.trackSearchPage(RANK_SEARCH, key)
        SensorsBridge.reportSearchButtonClick(
            GlobalActivityState.getTopPage().pageId,
            GlobalActivityState.getTopPage().pageName,
            key ?: "", RANK_SEARCH, sourceEntrance
        )
    }

    /* ================= DisplayType ================= */

    open fun showDisplayType(type: DisplayType) {
        // Each branch only builds a transaction, and its callback runs immediately inside
        // showFragment. Digest and detail first remove each other's fragment, then hand the key
        // and type string to their own fragment. Any other DisplayType yields no transaction, yet
        // displayType is still updated below.
        val ft = when (type) {
            DisplayType.DEFAULT -> showFragment(SearchDefaultFragment::class.java.name, { SearchDefaultFragment() }, { fragment ->
                val data = Bundle()
                data.putBoolean("key_is_game_search", true)
                fragment.arguments = data
            })
            DisplayType.GAME_DIGEST -> showFragment(SearchGameIndexFragment::class.java.name, { SearchGameIndexFragment() }, { fragment ->
                removeFragment(SearchGameResultFragment::class.java.name)
                fragment.updateSearch(searchKey ?: "", searchType.value)
            })

            DisplayType.GAME_DETAIL -> showFragment(SearchGameResultFragment::class.java.name, { SearchGameResultFragment() }, { fragment ->
                removeFragment(SearchGameIndexFragment::class.java.name)
                fragment.onSearchChanged(searchKey ?: "", searchType.value)
            })

            else -> null
        }
        displayType = type
        // commitAllowingStateLoss lets this run from EventBus or Rx callbacks after state has been
        // saved; in that case the change can be lost if the activity is then recreated.
        ft?.commitAllowingStateLoss()
    }

    // 已存在的 Fragment 直接复用，否则新建并加入返回栈
    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> showFragment(
        tag: String,
        onFragmentCreate: () -> T,
        onCreated: ((T) -> Unit)? = null
    ): FragmentTransaction {

        // The transaction is only built and returned here; the caller commits it.
        val ft = supportFragmentManager.beginTransaction()

        val (fragment, isNew) =
                run {
                    val existed = supportFragmentManager.findFragmentByTag(tag)
                    if (existed != null) {
                        // Unchecked cast: the tag must belong to a fragment of type T, which the
                        // class-name tags in showDisplayType provide.
                        existed as T to false
                    } else {
                        onFragmentCreate() to true
                    }
                }

        // Runs before the transaction is committed, so a new fragment receives its data before it
        // is attached.
        onCreated?.invoke(fragment)

        // A new fragment is added to search_result and pushed under tag. An existing fragment that
        // is not added is shown and pushed. An existing fragment that is already added leaves the
        // transaction empty, so no back-stack entry is made.
        if (isNew) {
            ft.add(R.id.search_result, fragment, tag)
            ft.addToBackStack(tag)
        } else if (!fragment.isAdded) {
            ft.show(fragment)
            ft.addToBackStack(tag)
        }

        return ft
    }

    /* ================= Lifecycle ================= */

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyThemeColor(this, R.color.ui_surface, R.color.ui_surface)

        searchEt = findViewById(R.id.searchEt)
        searchBtn = findViewById(R.id.searchBtn)
        deleteIv = findViewById(R.id.deleteIv)
        backBtn = findViewById(R.id.backBtn)

        // The hint and the immediate flag come from newIntent or newIntentWithTabs.
        sourceEntrance = intent.getStringExtra("source_entrance") ?: ""
        val hintText = intent.getStringExtra("hint")
        val immediately = intent.getBooleanExtra(KEY_SEARCH_IMMEDIATELY, false)

        // 输入防抖后触发自动搜索
        searchSubject = io.reactivex.subjects.PublishSubject.create()
        // Created before setupListeners so the watchers push into a live subject. Typing "a",
        // "ab", "abc" within 300 ms emits only "abc", and the same key never emits twice in a row.
        // The box is rechecked on the main thread because it may have changed during the wait, and
        // text equal to the current hint is skipped.
        searchDisposable = searchSubject!!
            .debounce(300L, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { key ->
                if (searchEt.text.isNotEmpty() &&
                    searchEt.text.toString() != searchEt.hint?.toString()
                ) {
                    search(SearchType.AUTO, key)
                }
            }

        setupListeners()

        // With a hint and the immediate flag, the hint is stored in history and searched at once.
        // displayType becomes GAME_DETAIL, so the default page is not added below. Without a hint,
        // the placeholder is shown instead.
        if (!TextUtils.isEmpty(hintText)) {
            searchEt.hint = hintText
            if (immediately) {
                displayType = DisplayType.GAME_DETAIL
                presenter.addItem(hintText!!)
                search(SearchType.DEFAULT, hintText)
            }
        } else {
            searchEt.hint = SEARCH_HINT_GAME
        }

        // On first creation, the default fragment is shown only if no immediate search ran. After
        // recreation, only the fields are read back. The display type is rebuilt from its ordinal,
        // so DisplayType's order must stay stable.
        if (savedInstanceState == null) {
            if (displayType == DisplayType.DEFAULT) {
                showDisplayType(DisplayType.DEFAULT)
            }
        } else {
            searchKey = savedInstanceState.getString("searchKey")
            searchType = SearchType.fromString(savedInstanceState.getString(KEY_SEARCH_TYPE) ?: searchType.value)
            displayType = DisplayType.values()[savedInstanceState.getInt(KEY_DISPLAY_TYPE, displayType.ordinal)]
        }

        // Each extra defaults to an empty string; newIntent always writes them empty.
        val bottomTabName = intent.getStringExtra("bottom_tab_name") ?: ""
        val multiTabNavId = intent.getStringExtra("multi_tab_nav_id") ?: ""
        val multiTabNavName = intent.getStringExtra("multi_tab_nav_name") ?: ""
        val customIntentionFacadeId = intent.getStringExtra("custom_page_id") ?: ""
        val customIntentionFacadeName = intent.getStringExtra("custom_page_name") ?: ""
        val searchBoxPattern = intent.getStringExtra("search_box_pattern") ?: ""

        SensorsBridge.reportGameSearchPageShow(
            GlobalActivityState.getTopPage().pageId,
            GlobalActivityState.getTopPage().pageName,
            sourceEntrance,
            bottomTabName,
            multiTabNavId,
            multiTabNavName,
            customIntentionFacadeId,
            customIntentionFacadeName,
            searchBoxPattern
        )
    }

    open fun setupListeners() {

        // Focus is requested through post, so it runs after onCreate returns.
        searchEt.post { searchEt.requestFocus() }

        // Returning false leaves the action to the default editor handling as well.
        searchEt.setOnEditorActionListener { _, actionId, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideKeyboard(this)
                search(SearchType.MANUAL, null)
            }
            false
        }

        searchBtn.setOnClickListener {
            KeyboardUtils.hideKeyboard(this)
            search(SearchType.MANUAL, null)
        }

        deleteIv.setOnClickListener {
            deleteIv.visibility = View.GONE
            searchEt.setText("")
        }

        // Hides the clear button only when the text is non-null and empty; any other change shows
        // it.
        searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                deleteIv.goneIf(s != null && s.isEmpty())
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // Text that is empty after trimming always resets to the default page, even during a
        // dispatch. Non-empty text feeds the subject only when no search() is running.
        searchEt.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                val input = s.toString().trim { it <= ' ' }
                if (input.isEmpty()) {
                    onNewSearchKey(input)
                } else if (!isDispatching) {
                    searchSubject?.onNext(input)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Replaces any existing filters with a single one that caps input at 50 characters.
        searchEt.filters =
                arrayOf<InputFilter>(TextHelper.maxLengthFilter(50, "最多输入50个字"))

        backBtn.setOnClickListener { onBackPressed() }
    }

    /**
     * Four type strings start a search of that type. "click" and "search" only report to
     * AnalyticsTracker with the current searchKey and searchType. Any other type is ignored.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(search: EBSearch) {
        val type = search.type
        if (type == SearchType.HISTORY.value) {
            search(SearchType.HISTORY, search.key)
            return
        } else if (type == SearchType.HOT.value) {
            search(SearchType.HOT, search.key)
            return
        } else if (type == SearchType.RANK.value) {
            search(SearchType.RANK, search.key)
            return
        } else if (type == SearchType.DISCOVERY.value) {
            search(SearchType.DISCOVERY, search.key)
            return
        }

        when (type) {
            "click" -> {
                AnalyticsTracker.trackSearchClick(
                    this,
                    searchKey,
                    searchType.value,
                    "搜索页面",
                    search.gameId,
                    search.gameName
                )

            }
            "search" -> {
                AnalyticsTracker.trackSearch(
                    this,
                    searchKey,
                    searchType.value,
                    "搜索页面",
                    search.gameId,
                    search.gameName
                )

            }
        }
    }

    /**
     * When the box is blank on return, the back stack is unwound to the default fragment; any
     * exception from the pop is swallowed.
     */
    override fun onResume() {
        super.onResume()
        if (searchEt.text.toString().trim { it <= ' ' }.isBlank()) {
            try {
                popFragment(SearchDefaultFragment::class.java.name)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * These keys are read back in onCreate; searchKey is stored under the literal "searchKey".
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_DISPLAY_TYPE, displayType.ordinal)
        outState.putString("searchKey", searchKey)
        outState.putString(KEY_SEARCH_TYPE, searchType.value)
    }

    override fun onDestroy() {
        searchDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * With exactly one fragment, the activity finishes instead of popping it. With more,
     * displayType is reset to DEFAULT before the base class handles the press; with none, only the
     * base class acts.
     */
    override fun dispatchBackPressed(): Boolean {
        if (supportFragmentManager.fragments.size == 1) {
            finish()
            return true
        } else if (supportFragmentManager.fragments.size > 1) displayType = DisplayType.DEFAULT
        return super.dispatchBackPressed()
    }

    override fun shouldApplyTheme(): Boolean = true
    override fun getLayoutResId(): Int = R.layout.activity_search

    /**
     * Reapplies the surface colour set in onCreate after the theme mode changes.
     */
    override fun refreshThemeMode() {
        super.refreshThemeMode()
        applyThemeColor(this, R.color.ui_surface, R.color.ui_surface)
    }

    companion object {

        /**
         * The first two are saved-state keys; KEY_SEARCH_IMMEDIATELY is an intent extra.
         */
        const val KEY_SEARCH_TYPE = "search_type"
        const val KEY_DISPLAY_TYPE = "display_type"
        const val KEY_SEARCH_IMMEDIATELY = "search_immediately"

        /**
         * Placeholder used when no hint is passed; the hint fallback in searchAuto and
         * searchManual never searches it.
         */
        const val SEARCH_HINT_GAME = "搜索游戏..."

        /**
         * Labels sent to the trackers; getSearchTypeLabel maps type strings onto them.
         */
        const val AUTO_SEARCH = "自动搜索"
        const val MANUAL_SEARCH = "输入搜索"
        const val DEFAULT_SEARCH = "默认搜索"
        const val HISTORY_SEARCH = "历史搜索"
        const val RANK_SEARCH = "榜单搜索"
        const val DISCOVERY_SEARCH = "搜索发现"

        /**
         * Builds a launch intent for SearchTabActivity with every tab and page extra set to an
         * empty string.
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            searchImmediately: Boolean,
            hint: String,
            entrance: String,
            sourceEntrance: String
        ): Intent {
            return Intent(context, SearchTabActivity::class.java).apply {
                putExtra(KEY_SEARCH_IMMEDIATELY, searchImmediately)
                putExtra("hint", hint)
                putExtra("entrance", entrance)
                putExtra("source_entrance", sourceEntrance)
                putExtra("bottom_tab_name", "")
                putExtra("multi_tab_nav_id", "")
                putExtra("multi_tab_nav_name", "")
                putExtra("custom_page_id", "")
                putExtra("custom_page_name", "")
                putExtra("search_box_pattern", "")
            }
        }

        /**
         * Writes the same extras as newIntent, but takes the tab and page fields as arguments,
         * each defaulting to empty.
         */
        @JvmStatic
        fun newIntentWithTabs(
            context: Context,
            searchImmediately: Boolean,
            hint: String,
            entrance: String,
            sourceEntrance: String,
            bottomTab: String = "",
            multiTabId: String = "",
            multiTabName: String = "",
            customPageId: String = "",
            customPageName: String = "",
            searchBoxPattern: String = ""
        ): Intent {
            return Intent(context, SearchTabActivity::class.java).apply {
                putExtra(KEY_SEARCH_IMMEDIATELY, searchImmediately)
                putExtra("hint", hint)
                putExtra("entrance", entrance)
                putExtra("source_entrance", sourceEntrance)
                putExtra("bottom_tab_name", bottomTab)
                putExtra("multi_tab_nav_id", multiTabId)
                putExtra("multi_tab_nav_name", multiTabName)
                putExtra("custom_page_id", customPageId)
                putExtra("custom_page_name", customPageName)
                putExtra("search_box_pattern", searchBoxPattern)
            }
        }

        /**
         * HOT and any unknown string fall through to DEFAULT_SEARCH.
         */
        @JvmStatic
        fun getSearchTypeLabel(type: String): String = when {
            type == SearchType.AUTO.value -> AUTO_SEARCH
            type == SearchType.MANUAL.value -> MANUAL_SEARCH
            type == SearchType.HISTORY.value -> HISTORY_SEARCH
            type == SearchType.RANK.value -> RANK_SEARCH
            type == SearchType.DISCOVERY.value -> DISCOVERY_SEARCH
            else -> DEFAULT_SEARCH
        }
    }
}
