/*
 * Runs a Q&A search screen that swaps between two fragments in one container, depending on whether
 * the search box is empty. Every text change calls switchFragment. It builds a transaction, then
 * either reuses a fragment found by its class's simple name as tag or creates and adds a new one,
 * and commits. The keyboard search action and the search button call performSearch, which passes
 * the typed text to helpFragment only when that is a HelpContentFragment. A newly created content
 * fragment gets the text as its "searchKey" argument, and later searches reach it through
 * updateSearchKey.
 */
package com.gh.gamecenter.feedback.view.qa

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.feedback.databinding.ActivityQaSearchBinding
import keyboard.KeyboardUtils
import app.tracking.TextHelper
import feedback.qa.HelpQaFragment

class QaSearchActivity : BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_qa_search
    }

    lateinit var mBinding: ActivityQaSearchBinding

    private var searchResultFragment: Fragment? = null
    private var helpFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before switchFragment and initViews run, since both read
        // mBinding.
        mBinding = ActivityQaSearchBinding.bind(mContentView)

        // Shows HelpQaFragment before any text is typed; from then on, switches come from the text
        // watcher.
        switchFragment(true)
        initViews()
    }

    private fun initViews() {
        val toolbarSearch = mBinding.toolbarSearch
        // Posting defers the focus request until the view's message queue runs it, after the
        // current layout work.
        toolbarSearch.etSearch.post {
            toolbarSearch.etSearch.requestFocus()
        }
        toolbarSearch.etSearch.hint = "输入问题关键词"
        toolbarSearch.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideKeyboard(this)
                performSearch(true)
            }
            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs.
            return@setOnEditorActionListener false
        }
        toolbarSearch.btnSearchOn.setOnClickListener {
            KeyboardUtils.hideKeyboard(this)
            performSearch(true)
        }
        toolbarSearch.btnClear.setOnClickListener {
            toolbarSearch.btnClear.visibility = View.GONE
            // Setting empty text fires both text watchers, so the clear button state and the
            // fragment switch back to the list.
            toolbarSearch.etSearch.setText("")
        }

        toolbarSearch.etSearch.apply {
            addTextChangedListener(
                SearchTextWatcher(toolbarSearch)
            )
            // Switches on every edit. For example, typing "a" runs switchFragment(false), and
            // deleting it runs switchFragment(true).
            addTextChangedListener(object: TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    switchFragment(s.isNullOrEmpty())
                }
            })
            // Assigning the array replaces any filters already on the field with this single
            // length limit.
            filters = arrayOf(
                TextHelper.maxLengthFilter(
                    50,
                    "最多输入50个字"
                )
            )
        }

        toolbarSearch.btnBack.setOnClickListener {
            onBackPressed()
        }
    }

    private fun performSearch(checkEmpty: Boolean = false) {
        val searchContent = mBinding.toolbarSearch.etSearch.text.toString()
        // Only explicit searches pass checkEmpty; the call from getOrAddFragment ignores empty
        // text silently.
        if (searchContent.isEmpty() && checkEmpty) {
            showToast("请输入搜索内容")
        }
        if (searchContent.isNotEmpty()) {
            val currentFragment = helpFragment
            // Nothing is sent until a HelpContentFragment has been stored in helpFragment.
            if (currentFragment is HelpContentFragment) {
                currentFragment.updateSearchKey(searchContent)
            }
        }
    }

    // An empty search box shows the Q&A list, otherwise the search content page
    private fun switchFragment(shouldShowHelp: Boolean) {
        val ft = supportFragmentManager.beginTransaction()
        forEachFragment(ft)
        if (shouldShowHelp) {
            searchResultFragment = getOrAddFragment(ft, HelpQaFragment::class.java, shouldShowHelp)
        } else {
            helpFragment = getOrAddFragment(ft, HelpContentFragment::class.java, shouldShowHelp)
            // Arguments are merged into any existing bundle, so the searchKey set at creation is
            // kept.
            helpFragment?.also {
                val bundle = it.arguments ?: Bundle()
                bundle.putString("location", "帮助与反馈")
                bundle.putString("searchType", "自动搜索")
                it.arguments = bundle
            }
        }
        // commit schedules the transaction, so the show or add takes effect when the fragment
        // manager executes it.
        ft.commit()
    }

    private fun <T : Fragment> getOrAddFragment(
        ft: FragmentTransaction,
        cls: Class<T>,
        shouldShowHelp: Boolean = false,
    ): T {
        val name = cls.simpleName
        // The lookup uses the same tag that ft.add uses below, so a fragment added earlier is
        // reused rather than created again.
        var fragment: T? = supportFragmentManager.findFragmentByTag(name) as T?
        try {
            if (fragment != null) {
                ft.show(fragment)
                // helpFragment still holds its value from the previous switch here, because
                // switchFragment assigns it only after this method returns.
                performSearch()
            } else {
                fragment = cls.newInstance()
                // Only a new content fragment gets the current text as its initial "searchKey";
                // the list fragment gets no arguments.
                if (!shouldShowHelp) {
                    val bundle = Bundle()
                    val searchContent = mBinding.toolbarSearch.etSearch.text.toString()
                    bundle.putString("searchKey", searchContent)
                    fragment?.arguments = bundle
                }
                ft.add(R.id.fragmentContainer, fragment!!, name)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return fragment!!
    }

    companion object {
        /**
         * The intent carries no extras.
         */
        fun createIntent(context: Context): Intent {
            return Intent(
                context,
                QaSearchActivity::class.java
            )
        }
    }
}
