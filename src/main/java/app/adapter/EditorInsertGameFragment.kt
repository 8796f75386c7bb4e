/*
 * Searches games by keyword inside a list screen and, for one fixed navigation title, also shows a
 * separate list of the user's chosen games. Typing updates keyword and posts a delayed message 1
 * on uiHandler. When that message runs, it calls submitSearch, which compares keyword with
 * submittedKeyword to decide whether to reset the list and show loading. clearResults hides every
 * result view and forgets the submitted keyword, while the show overrides make the list visible
 * again. fetchObservable builds the search request from the current input text, and subclasses can
 * turn off the initial focus request and the delayed search.
 */
package app.adapter

import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.view.VerticalItemDecoration
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.BaseListFragment
import com.gh.gamecenter.common.baselist.NormalListViewModel
import com.gh.gamecenter.common.view.FixLinearLayoutManager
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.qa.entity.EditorInsertDefaultEntity
import com.gh.gamecenter.retrofit.RetrofitManager
import com.fenrovio.assistant.HaloApp
import account.UserSession
import io.reactivex.Observable
import keyboard.KeyboardUtils
import settings.AppSettings

open class EditorInsertGameFragment : BaseListFragment<GameEntity, NormalListViewModel<GameEntity>>() {

    
    var gameAdapter: GameAdapter? = null
    
    var searchInput: EditText? = null
    var searchButton: TextView? = null
    var searchBack: View? = null
    var emptyText: TextView? = null
    var defaultList: RecyclerView? = null
    var listContainer: View? = null
    
    /**
     * keyword is the trimmed current input; submittedKeyword is the last keyword submitSearch
     * accepted, and clearResults resets it to empty.
     */
    var keyword: String = ""
    var submittedKeyword: String = ""

    /**
     * The list is not refreshed automatically when the fragment starts.
     */
    override fun isAutoRefresh(): Boolean {
        return false
    }

    /**
     * Creates the adapter once and returns the same instance afterwards, so clearResults can reach
     * it through gameAdapter.
     */
    override fun getAdapter(): GameAdapter? {
        if (gameAdapter == null) {
            gameAdapter = GameAdapter(requireContext())
        }
        return gameAdapter
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return VerticalItemDecoration(requireContext(), 8f, false)
    }

    override fun createViewModel(): NormalListViewModel<GameEntity> {
        return ViewModelProvider(
            this,
            NormalListViewModel.Factory(
                HaloApp.getInstance().application,
                this
            )
        )[NormalListViewModel::class.java] as NormalListViewModel<GameEntity>
    }

    /**
     * The page number is unused because load-more is disabled; the query is the search field's
     * text, URL-encoded, plus the app channel.
     */
    override fun fetchObservable(page: Int): Observable<List<GameEntity>>? {
        return RetrofitManager.getInstance().api.getGamesByUrl(
            AppSettings.CHANNEL_NAME +"games:search?keyword="+Uri.encode(searchInput?.text.toString())+"&view=digest&channel="+HaloApp.getInstance().channel+ "&version=5.47.1"
        )
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_editor_insert_game
    }

    fun bindViews() {
        searchInput = contentView.findViewById(R.id.search_input)
        searchButton = contentView.findViewById(com.gh.gamecenter.R.id.search_button)
        searchBack = contentView.findViewById(R.id.search_back)
        emptyText = contentView.findViewById(R.id.reuseNoneDataTv)
        defaultList = contentView.findViewById(R.id.default_list)
        listContainer = contentView.findViewById(R.id.default_list_container)
    }

    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    /**
     * Each state view forces the result list back to visible after the base call, because
     * clearResults sets it to GONE.
     */
    override fun showContent() {
        super.showContent()
        recyclerView.visibility = View.VISIBLE
    }

    override fun showEmpty() {
        super.showEmpty()
        recyclerView.visibility = View.VISIBLE
    }

    override fun showLoading() {
        super.showLoading()
        recyclerView.visibility = View.VISIBLE
    }

    /**
     * Only when a decoration is installed, the one at index 0 is removed and a fresh one from
     * createItemDecoration is added, so decorations do not stack up.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()
        if ((recyclerView?.itemDecorationCount ?: 0) > 0) {
            recyclerView?.removeItemDecorationAt(0)
            createItemDecoration()?.let { recyclerView?.addItemDecoration(it) }
        }
    }

    /**
     * Message 1 is the debounced search posted by the text watcher: an empty keyword clears the
     * results, and anything else goes to submitSearch.
     */
    override fun onHandleMessage(msg: Message) {
        if (msg.what == 1) {
            if (keyword.isEmpty()) {
                clearResults()
            } else {
                submitSearch()
            }
        }
    }
    
    fun clearResults() {
        // Resetting submittedKeyword means the next submitSearch with any non-empty keyword, even
        // the same one, is treated as new.
        submittedKeyword = ""
        gameAdapter?.submitDataList(ArrayList())
        placeholderView?.visibility = View.GONE
        emptyLayout?.visibility = View.GONE
        failedLayout?.visibility = View.GONE
        recyclerView.visibility = View.GONE
    }

    open fun shouldRequestFocus(): Boolean {
        return true
    }


    open fun shouldDelaySearch(): Boolean {
        return true
    }

    fun submitSearch() {
        if (keyword.isEmpty()) {
            showToast("请输入搜索关键字")
            return
        }

        // Repeating the already-submitted keyword does nothing; a different keyword clears old
        // results before it is recorded and loading is shown, so submitting "ab" twice resets only
        // once.
        if (submittedKeyword != keyword) {
            clearResults()
            submittedKeyword = keyword
            showLoading()
        }
    }
    
    fun loadDefaultGames() {
        RetrofitManager.getInstance().getApi()
            .getUserChoiceGames(UserSession.getInstance().userId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : com.gh.gamecenter.common.retrofit.Response<List<EditorInsertDefaultEntity>>() {
                override fun onResponse(list: List<EditorInsertDefaultEntity>?) {
                    // The response is used only if it has entries and the fragment is still
                    // attached, since requireContext throws once the fragment is detached.
                    if (!list.isNullOrEmpty() && isAdded) {
                        defaultList?.layoutManager = FixLinearLayoutManager(requireContext())
                        defaultList?.adapter = com.gh.gamecenter.qa.editor.GameDefaultAdapter(requireContext(), list)
                        listContainer?.visibility = View.VISIBLE
                    }
                }
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        bindViews()
        
        // Set navigation title
        val navigationTitle = arguments?.getString("navigationTitle") ?: ""
        if (navigationTitle.isNotEmpty()) {
            setSubtitle(navigationTitle)
        }
        emptyText?.text = "搜索结果为空"
        placeholderView?.visibility = View.GONE
        swipeRefreshLayout?.isEnabled = false
        
        // Setup search input listener
        searchInput?.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The search key hides the keyboard and submits; the listener returns false, so
                // the action is not marked as consumed.
                KeyboardUtils.hideKeyboard(requireActivity())
                submitSearch()
            }
            false
        })
        
        searchButton?.setOnClickListener {
            submitSearch()
            KeyboardUtils.hideKeyboard(requireActivity())
        }
        
        searchBack?.setOnClickListener {
            // Clearing the text also fires the text watcher, which empties keyword; the results
            // are cleared here at once instead of waiting for the delayed message.
            searchInput?.setText("")
            clearResults()
        }
        
        searchInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
            
            override fun afterTextChanged(s: Editable) {
                val searchText = s.toString().trim()
                if (searchText != keyword) {
                    // Each change cancels the pending message 1 and reposts it 500 ms later, so
                    // typing "a" then "b" within 500 ms runs one search for "ab". Without delayed
                    // search, only an empty keyword clears results immediately, and a non-empty
                    // one waits for the search key or button.
                    uiHandler.removeMessages(1)
                    keyword = searchText
                    if (shouldDelaySearch()) {
                        uiHandler.sendEmptyMessageDelayed(1, 500L)
                    } else if (keyword.isEmpty()) {
                        clearResults()
                    }
                }
                // The back control shows only while the trimmed text is non-empty.
                searchBack?.visibility = if (searchText.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        })
        
        // Request focus and show keyboard
        if (shouldRequestFocus()) {
            searchInput?.requestFocus()
        }
        // The keyboard is shown even when shouldRequestFocus returns false.
        KeyboardUtils.showKeyboard(requireActivity(), searchInput)

        // The default list of the user's chosen games is loaded only for this exact navigation
        // title.
        if (navigationTitle == "选择游戏") {
            loadDefaultGames()
        }
    }

}
