/*
 * Provides a game search screen: typed text is trimmed into inputKeyword and, after a 500 ms
 * debounce through uiHandler or on an explicit search action, search() copies it into keyword and
 * calls refreshData(), whose request comes from fetchObservable. keyword and inputKeyword together
 * decide whether a search runs again or the results are cleared. The base list state views are
 * hidden by clearSearchResult() and shown again by showList(), showEmpty() and onRefresh(). A
 * second list, recyclerView2, shows the user's default game choices from loadDefaultGames().
 * Subclasses can turn off debouncing and auto focus through isSearchDelayed() and
 * shouldRequestFocus().
 */
package com.gh.gamecenter.qa.editor

import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.ListFragment
import com.gh.gamecenter.common.baselist.NormalListViewModel
import com.gh.gamecenter.common.retrofit.Response
import com.gh.gamecenter.common.view.FixLinearLayoutManager
import com.gh.gamecenter.common.view.VerticalItemDecoration
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.qa.entity.EditorInsertDefaultEntity
import com.gh.gamecenter.retrofit.RetrofitManager
import com.fenrovio.assistant.HaloApp
import settings.AppSettings
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import account.UserSession
import keyboard.KeyboardUtils

open class GameFragment : ListFragment<GameEntity, NormalListViewModel<GameEntity>>() {

    /**
     * Second list for the default choices, separate from the base recyclerView that shows search
     * results; it is only given a layout manager and adapter once loadDefaultGames gets a
     * non-empty response.
     */
    var recyclerView2: RecyclerView? = null
    var defaultListContainer: View? = null
    /**
     * Created lazily and cached by getAdapter, so the base class and clearSearchResult work on the
     * same instance.
     */
    var adapter2: GameAdapter? = null

    /**
     * The keyword of the last search that ran. It is compared with inputKeyword so that repeating
     * the same text does not refresh again.
     */
    var keyword: String = ""
    /**
     * Trimmed text currently in searchInput, updated by the TextWatcher before any search is
     * scheduled.
     */
    var inputKeyword: String = ""
    var noneDataTextView: TextView? = null
    var searchBack: View? = null
    var searchInput: EditText? = null
    var searchButton: TextView? = null

    override fun onRefresh() {
        super.onRefresh()
        recyclerView?.visibility = View.VISIBLE
    }

    /**
     * Receives the debounced message from afterTextChanged. If the text was emptied during the
     * delay, results are cleared rather than searching, because search() would only show a toast.
     */
    override fun onHandleMessage(msg: Message) {
        when (msg.what) {
            SEARCH_HANDLER_WHAT -> {
                if (inputKeyword.isEmpty()) {
                    clearSearchResult()
                } else {
                    search()
                }
            }
        }
    }

    /**
     * Resetting keyword means that retyping the previous text counts as a new search. All four
     * base state views are hidden until showList, showEmpty or onRefresh shows the list again.
     */
    fun clearSearchResult() {
        keyword = ""
        adapter2?.setListData(arrayListOf())

        loadingView?.visibility = View.GONE
        emptyLayout?.visibility = View.GONE
        failedLayout?.visibility = View.GONE
        recyclerView?.visibility = View.GONE
    }

    fun findViews() {
        searchInput = contentView.findViewById<EditText>(R.id.search_input)
        searchButton = contentView.findViewById<TextView>(R.id.search_button)
        searchBack = contentView.findViewById<View>(R.id.search_back)
        noneDataTextView = contentView.findViewById<TextView>(R.id.reuseNoneDataTv)
        recyclerView2 = contentView.findViewById<RecyclerView>(R.id.default_list)
        defaultListContainer = contentView.findViewById<View>(R.id.default_list_container)
    }

    /**
     * The decoration is only replaced if one is already attached, and only the one at index 0. It
     * is swapped for a fresh instance from createItemDecoration.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()
        if ((recyclerView?.itemDecorationCount ?: 0) > 0) {
            recyclerView?.removeItemDecorationAt(0)
            createItemDecoration()?.let { recyclerView?.addItemDecoration(it) }
        }
    }

    /**
     * Fetches the user's choice games and fills recyclerView2. A null or empty response leaves the
     * container's visibility as it was.
     */
    fun loadDefaultGames() {
        val userId = UserSession.getInstance().userId
        val api = RetrofitManager.getInstance().api

        api.getUserChoiceGames(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Response<List<EditorInsertDefaultEntity>>() {
                override fun onResponse(response: List<EditorInsertDefaultEntity>?) {
                    // The response arrives on the main thread after an async call. If the fragment
                    // has been detached by then, requireContext below would throw, so the response
                    // is dropped.
                    if (!isAdded) return
                    if (response != null && response.isNotEmpty()) {
                        recyclerView2?.layoutManager = FixLinearLayoutManager(requireContext())
                        recyclerView2?.adapter = GameDefaultAdapter(requireContext(), response)
                        defaultListContainer?.visibility = View.VISIBLE
                    }
                }
            })
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_editor_insert_game
    }

    /**
     * Builds the adapter on the first call and returns the cached one after that.
     */
    override fun getAdapter(): GameAdapter? {
        return adapter2 ?: GameAdapter(requireContext()).also { adapter2 = it }
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return VerticalItemDecoration(requireContext(), 8f, false)
    }

    override fun createViewModel(): NormalListViewModel<GameEntity> {
        return ViewModelProviders.of(this, NormalListViewModel.Factory(
            HaloApp.getInstance().application, this
        )).get(NormalListViewModel::class.java) as NormalListViewModel<GameEntity>
    }

    /**
     * Paging never triggers on its own, and fetchObservable ignores the page number, so every request
     * asks for the same results.
     */
    override fun isAutoLoadMoreEnabled(): Boolean {
        return false
    }

    /**
     * Search results only load on demand, because shouldLoadOnCreate is false. Pull-to-refresh is
     * disabled and the loading view starts hidden, so the screen stays blank until a search runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        findViews()

        val navigationTitle = arguments?.getString("navigationTitle") ?: ""
        if (navigationTitle.isNotEmpty()) {
            setNavigationTitle(navigationTitle)
        }

        noneDataTextView?.text = "搜索结果为空"

        loadingView?.visibility = View.GONE
        swipeRefreshLayout?.isEnabled = false

        searchInput?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideKeyboard(requireActivity())
                search()
            }
            // Returning false leaves the editor action unconsumed, even after a search has
            // started.
            false
        }
        searchButton?.setOnClickListener {
            search()
            KeyboardUtils.hideKeyboard(requireActivity())
        }
        searchBack?.setOnClickListener {
            searchInput?.setText("")
            clearSearchResult()
        }
        searchInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Trimming makes "ab" and "ab " equal, so adding trailing spaces neither
                // reschedules nor cancels the pending search.
                val text = s.toString().trim()
                if (text != inputKeyword) {
                    // Removing any pending message before scheduling a new one means only the last
                    // change within 500 ms triggers a search.
                    uiHandler.removeMessages(SEARCH_HANDLER_WHAT)
                    inputKeyword = text

                    // Search runs 500 ms after typing stops
                    if (isSearchDelayed()) {
                        uiHandler.sendEmptyMessageDelayed(SEARCH_HANDLER_WHAT, 500)
                    } else {
                        // Without debouncing, typing never searches by itself. Only emptying the
                        // field clears results, and searching waits for the button or the IME
                        // action.
                        if (inputKeyword.isEmpty()) {
                            clearSearchResult()
                        }
                    }
                }
                searchBack?.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

        if (shouldRequestFocus()) {
            searchInput?.requestFocus()
        }
        KeyboardUtils.showKeyboard(requireActivity(), searchInput)

        // Default choices are only loaded when the passed navigation title equals this exact
        // string.
        if (navigationTitle == "选择游戏") {
            loadDefaultGames()
        }
    }

    /**
     * Example: if keyword is "abc" and inputKeyword is "abc", nothing happens. If inputKeyword
     * becomes "abd", results are cleared, keyword becomes "abd" and refreshData reloads.
     */
    fun search() {
        if (inputKeyword.isEmpty()) {
            showToast("请输入搜索关键字")
        } else if (keyword != inputKeyword) {
            clearSearchResult()
            keyword = inputKeyword
            refreshData()
        }
    }

    override fun shouldLoadOnCreate(): Boolean {
        return false
    }

    /**
     * The query text is read from searchInput at request time and URI-encoded. The page argument
     * is not used.
     */
    override fun fetchObservable(page: Int): Observable<List<GameEntity>>? {
        return RetrofitManager.getInstance().api.getGamesByUrl("${AppSettings.CHANNEL_NAME}games:search?keyword=${Uri.encode(searchInput?.text?.toString())}&view=digest&channel=${HaloApp.getInstance().channel}&version=5.42.4")
    }

    /**
     * Needed because clearSearchResult hides recyclerView; the list is shown again once results
     * arrive.
     */
    override fun showList() {
        super.showList()
        recyclerView?.visibility = View.VISIBLE
    }

    /**
     * recyclerView is shown again here too, after being hidden by clearSearchResult, so the empty
     * state does not leave the list view hidden.
     */
    override fun showEmpty() {
        super.showEmpty()
        recyclerView?.visibility = View.VISIBLE
    }

    /**
     * Returning false skips the 500 ms debounce, so searches only run from the button or the IME
     * action.
     */
    open fun isSearchDelayed(): Boolean {
        return true
    }

    open fun shouldRequestFocus(): Boolean {
        return true
    }

    companion object {
        /**
         * The what value for debounced search messages on uiHandler; it is used both to schedule
         * them and to cancel them.
         */
        private const val SEARCH_HANDLER_WHAT = 1
    }
}
