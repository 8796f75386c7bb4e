/*
 * Hosts a question-and-answer area that shows either a four-page tabbed pager or a game picker,
 * depending on whether a community id is stored and on what AskViewModel.communityStatus emits.
 * onCreate wires three observers: loginStatus toggles the follow hint, communityStatus chooses
 * content or picker and replays any carried result into the child fragments, and
 * AskColumnViewModel.tagGroups hides or shows the column tab. Picking a community always uses
 * request code 103. onActivityResult turns that result into a ResultEntity for the view model, and
 * two EventBus events fake the same result to re-run that path. Tab indices 0 to 3 are follow,
 * recommend, column and all questions, and setTab keeps the checked tab and the pager page in
 * step.
 */
package com.gh.gamecenter.qa

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import butterknife.BindView
import butterknife.OnClick

import com.gh.gamecenter.common.base.adapter.FragmentAdapter
import com.gh.base.fragment.BaseFragment
import ui.events.GestureTouchListener as onDoubleTapListener
import com.gh.common.util.MtaHelper
import extensions.showRegulationTestForFragment as checkBeforePosting
import com.gh.gamecenter.common.utils.ifLogin as checkLogin
import app.extensions.addPageSelectedListener as onPageSelected
import com.gh.gamecenter.R
import com.gh.gamecenter.entity.ResultEntity
import com.gh.gamecenter.common.eventbus.EBReuse
import account.UserSession as UserManager
import com.gh.gamecenter.qa.newest.AskQuestionsNewFragment as AskAllFragment
import com.gh.gamecenter.qa.column.AskColumnFragment
import com.gh.gamecenter.qa.column.AskColumnViewModel
import com.gh.gamecenter.qa.follow.AskFollowFragment
import com.gh.gamecenter.qa.questions.edit.QuestionEditActivity
import com.gh.gamecenter.qa.recommends.AskQuestionsRecommendsWrapperFragment as AskRecommendWrapperFragment
import com.gh.gamecenter.qa.search.AskSearchActivity
import com.gh.gamecenter.qa.select.CommunitiesSelectActivity
import com.gh.gamecenter.ask.SelectGameFragment as CommunitiesSelectWrapperFragment
import com.fenrovio.assistant.HaloApp
import com.gh.common.view.NoScrollableViewPager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AskFragment : BaseFragment<Any?>() {
    /**
     * Provides loginStatus and communityStatus, and receives refreshFollow and postResult calls
     * from this fragment.
     */
    private lateinit var viewModel: AskViewModel
    private lateinit var columnViewModel: AskColumnViewModel
    /**
     * Reassigned with a new instance every time initViewPagerView runs.
     */
    private lateinit var recommendsFragment: AskRecommendWrapperFragment
    /**
     * Created once with this fragment, so every adapter built by initViewPagerView reuses it. The
     * login events, the follow tab click and the double-tap handler all act on this same instance.
     */
    private val followFragment = AskFollowFragment()

    @BindView(R.id.ask_follow)
    lateinit var mAskFollow: CheckedTextView

    @BindView(R.id.ask_hot)
    lateinit var mAskHot: CheckedTextView

    @BindView(R.id.ask_column)
    lateinit var mAskColumn: CheckedTextView

    @BindView(R.id.ask_questions)
    lateinit var mAskQuestions: CheckedTextView

    @BindView(R.id.ask_viewpager)
    lateinit var mAskViewpager: NoScrollableViewPager

    @BindView(R.id.ask_tab_bar)
    lateinit var mAskTabBar: View

    @BindView(R.id.ask_put_questions)
    lateinit var mPutQuestions: View

    @BindView(R.id.ask_search)
    lateinit var mAskSearch: ImageView

    @BindView(R.id.reuse_loading_layout)
    lateinit var mLoading: View

    @BindView(R.id.reuse_no_connection)
    lateinit var mNoConn: View

    @BindView(R.id.ask_follow_hint)
    lateinit var mFollowHint: View

    @BindView(R.id.ask_select_community)
    lateinit var mAskSelectCommunity: ImageView

    @BindView(R.id.communities_select_layout)
    lateinit var mCommunitiesSelectLayout: View

    @BindView(R.id.ask_community_name)
    lateinit var mAskCommunityName: TextView

    @BindView(R.id.column_line)
    lateinit var mColumnLine: View

    @BindView(R.id.ask_select_game_hint)
    lateinit var mSelectGameHint: View

    /**
     * Default shared preferences, holding the "has_clicked_select_game" and "isShowCommunityHint"
     * flags.
     */
    private lateinit var sp: SharedPreferences
    /**
     * In-memory copy of the "has_clicked_select_game" preference. It is loaded in onCreate and
     * only ever flips to true.
     */
    private var hasClickedSelectGame: Boolean = false
    /**
     * Non-null from the time showCommunitiesSelectView adds the picker until
     * removeCommunitiesSelectView removes it.
     */
    private var communitiesSelectFragment: CommunitiesSelectWrapperFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Loading the flag here means onResume and the EB_SELECT_KEY handler see the stored value
        // from the first frame.
        sp = PreferenceManager.getDefaultSharedPreferences(context)
        hasClickedSelectGame = sp.getBoolean("has_clicked_select_game", false)

        // Both view models are scoped to this fragment. The column one is built through its
        // Factory with the application instance.
        columnViewModel = ViewModelProviders.of(this, AskColumnViewModel.Factory(
                HaloApp.getInstance().application)).get(AskColumnViewModel::class.java)

        viewModel = ViewModelProviders.of(this).get(AskViewModel::class.java)

        // Follow data is refreshed at creation only for a logged-in user. After that, refreshes
        // come from the login events.
        if (UserManager.getInstance().isLoggedIn) {
            viewModel.refreshFollow()
        }
        // Null emissions are ignored. True shows the follow hint and false hides it.
        viewModel.loginStatus.observe(this, Observer {
            it?.let {
                if (it) {
                    showFollowHintView()
                } else {
                    hideFollowHintView()
                }
            }
        })

        viewModel.communityStatus.observe(this, Observer { communityStatus ->
            if (communityStatus == null) {
                return@Observer
            }
            val channel = HaloApp.getInstance().channel
            // Content needs a chosen community and either an active community or a channel
            // containing "TEST". Otherwise the game picker is shown.
            if (!TextUtils.isEmpty(UserManager.getInstance().getCommunityId(context)) && (communityStatus.isActive || channel.contains("TEST"))) {
                mAskCommunityName.text = UserManager.getInstance().getCommunityName(context)

                // 显示内容
                showContentView()

                // Runs on every qualifying emission, so each time a fresh adapter and fresh page
                // fragments replace the old ones, apart from the shared followFragment. setTab(1)
                // then always lands on the recommend page.
                initViewPagerView()

                setTab(1)

                if (communitiesSelectFragment != null) {
                    // 移除选择游戏的 fragment
                    removeCommunitiesSelectView()
                }

                // When the status carries a result, each child fragment gets it replayed. For
                // example, after picking a game the entity holds (103, RESULT_OK, data), and every
                // child receives onActivityResult(103, RESULT_OK, data).
                communityStatus.data?.let { resultEntity ->
                    for (f in childFragmentManager.fragments) {
                        f.onActivityResult(resultEntity.requestCode, resultEntity.resultCode, resultEntity.data)
                    }
                }
            } else {
                // 需要进行选择游戏操作
                showCommunitiesSelectView()
            }
        })

        // An empty or null tag list hides the column tab and its divider, and falls back to tab 1
        // if the column tab was checked. A non-empty list shows them again. The visibility checks
        // make repeated emissions of the same state do nothing.
        columnViewModel.tagGroups.observe(this, Observer {
            if (it.isNullOrEmpty()) {
                if (mAskColumn.visibility == View.VISIBLE) {
                    mAskColumn.visibility = View.GONE
                    mColumnLine.visibility = View.GONE
                    if (mAskColumn.isChecked) {
                        setTab(1)
                    }
                }
            } else if (mAskColumn.visibility == View.GONE && !it.isNullOrEmpty()) {
                mAskColumn.visibility = View.VISIBLE
                mColumnLine.visibility = View.VISIBLE
            }
        })

        // Elevation exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPutQuestions.elevation = 10f
        }
    }

    override fun onResume() {
        super.onResume()
        // The select-game hint is only shown once a community is chosen while the select button has
        // never been tapped.
        if (!TextUtils.isEmpty(UserManager.getInstance().getCommunityId(context))) {
            mSelectGameHint.visibility = if (!hasClickedSelectGame) View.VISIBLE else View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the picker's request code with RESULT_OK is forwarded, and cancelled picks are
        // dropped. The EventBus handlers also call this method directly with an empty Intent so
        // that they pass this guard.
        if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            viewModel.postResult(ResultEntity(requestCode, resultCode, data))
        }
    }

    /**
     * Reverses showCommunitiesSelectView: it shows the search icon, tabs, pager and picker button,
     * and hides the picker container and the loading view.
     */
    private fun showContentView() {
        mAskCommunityName.text = UserManager.getInstance().getCommunityName(context)
        mAskSearch.visibility = View.VISIBLE
        mAskTabBar.visibility = View.VISIBLE
        mAskViewpager.visibility = View.VISIBLE
        mAskSelectCommunity.visibility = View.VISIBLE
        mCommunitiesSelectLayout.visibility = View.GONE
        mLoading.visibility = View.GONE
    }

    @OnClick(R.id.ask_follow,
            R.id.ask_hot,
            R.id.ask_column,
            R.id.ask_questions,
            R.id.ask_put_questions,
            R.id.ask_search,
            R.id.ask_select_community,
            R.id.reuse_no_connection)
    /**
     * Tab clicks call setTab with the matching pager index and log an analytics event labelled
     * with the current community name. The other ids start activities or reset the error view.
     */
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.ask_follow -> {
                setTab(0)
                val isLoaded = followFragment.isLoaded()
                // Forces a follow refresh only when the hint is showing and the follow page has
                // not loaded yet.
                if (mFollowHint.visibility == View.VISIBLE && !isLoaded) {
                    followFragment.refresh()
                }
                MtaHelper.onEvent("问答页面", UserManager.getInstance().getCommunityName(context), "关注Tab")
            }
            R.id.ask_hot -> {
                setTab(1)
                MtaHelper.onEvent("问答页面", UserManager.getInstance().getCommunityName(context), "推荐Tab")
            }
            R.id.ask_column -> {
                setTab(2)
                MtaHelper.onEvent("问答页面", UserManager.getInstance().getCommunityName(context), "专栏Tab")
            }
            R.id.ask_questions -> {
                setTab(3)
                MtaHelper.onEvent("问答页面", UserManager.getInstance().getCommunityName(context), "问题Tab")
            }
            R.id.ask_put_questions -> {
                // Builds the analytics label from the current page: 0 gives follow, 1 gives
                // recommend, and any other index falls to the questions label. On the column page
                // (2) the page listener hides this button, so in practice "else" means page 3.
                val page = when {
                    mAskViewpager.currentItem == 0 -> "关注-提问"
                    mAskViewpager.currentItem == 1 -> "推荐-提问"
                    else -> "问题-提问"
                }
                // Logs the same label twice, once under a fixed label and once under the community
                // name.
                MtaHelper.onEvent("问答页面", "问答页面", page)
                MtaHelper.onEvent("问答页面", UserManager.getInstance().getCommunityName(context), page)
                context?.let {
                    // The editor opens only after the login check passes and checkBeforePosting
                    // lets it through. Both take the action as a trailing lambda.
                    checkLogin(it, "(首页-问答)") {
                        checkBeforePosting(this) {
                            startActivity(QuestionEditActivity.createTypeIntent(requireContext(), ""))
                        }
                    }
                }
            }
            R.id.ask_search -> {
                MtaHelper.onEvent("问答页面", UserManager.getInstance().getCommunityName(context), "搜索")
                startActivity(AskSearchActivity.createEntranceIntent(context, "(首页-问答)"))
            }
            R.id.ask_select_community ->{
                // The preference is written only on the first tap, and later taps skip the write.
                // Once written, onResume and EB_SELECT_KEY hide the select-game hint.
                if (!hasClickedSelectGame) {
                    hasClickedSelectGame = true
                    sp.edit().putBoolean("has_clicked_select_game", hasClickedSelectGame).apply()
                }
                MtaHelper.onEvent("问答页面", UserManager.getInstance().getCommunityName(context), "选择游戏")
                // The result comes back through onActivityResult under code 103.
                startActivityForResult(CommunitiesSelectActivity.getIntent(context), 103)
            }
            R.id.reuse_no_connection -> {
                // Only swaps the error view for the loading view. Nothing in this branch starts a
                // reload.
                mNoConn.visibility = View.GONE
                mLoading.visibility = View.VISIBLE
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViewPagerView() {
        // The order of this list defines the indices that setTab, onViewClicked and the double-tap
        // handler rely on.
        val listFragment = arrayListOf<Fragment>()

        recommendsFragment = AskRecommendWrapperFragment()

        listFragment.add(followFragment)
        listFragment.add(recommendsFragment)
        listFragment.add(AskColumnFragment())
        listFragment.add(AskAllFragment())

        mAskViewpager.adapter = FragmentAdapter(childFragmentManager, listFragment)
        // Swiping is disabled, so pages change only through setTab.
        mAskViewpager.setScrollable(false)

        // A limit of 4 (the list size) keeps every page alive off-screen, so switching tabs does
        // not recreate them.
        mAskViewpager.offscreenPageLimit = listFragment.size

        // This method can run on every communityStatus emission. Clearing first stops page
        // listeners from piling up across rebuilds.
        mAskViewpager.clearOnPageChangeListeners()
        mAskViewpager.onPageSelected {
            // The ask button is hidden only on the column page.
            mPutQuestions.visibility = if (listFragment[it] is AskColumnFragment) View.GONE else View.VISIBLE
        }

        // Double-tapping the title scrolls the current page to the top. Page 0 is scrolled
        // directly, page 1 through an EventBus event, and pages 2 and 3 ignore the gesture.
        mAskCommunityName.setOnTouchListener(object : onDoubleTapListener(context) {
            override fun onDoubleTap2() {
                val current = mAskViewpager.currentItem
                when (current) {
                    0 -> {
                        followFragment.scrollToTop()
                    }
                    1 -> {
                        EventBus.getDefault().post(EBReuse("SCROLL_RECOMMEND_TO_TOP"))
                    }
                }
            }
        })
    }

    /**
     * Checks exactly one of the four tabs and moves the pager to the same index. An index outside
     * 0..3 changes no check state but still sets currentItem.
     */
    private fun setTab(index: Int) {
        when (index) {
            0 -> {
                mAskFollow.isChecked = true
                mAskHot.isChecked = false
                mAskQuestions.isChecked = false
                mAskColumn.isChecked = false
            }
            1 -> {
                mAskHot.isChecked = true
                mAskQuestions.isChecked = false
                mAskColumn.isChecked = false
                mAskFollow.isChecked = false
            }
            2 -> {
                mAskHot.isChecked = false
                mAskQuestions.isChecked = false
                mAskColumn.isChecked = true
                mAskFollow.isChecked = false
            }
            3 -> {
                mAskHot.isChecked = false
                mAskQuestions.isChecked = true
                mAskColumn.isChecked = false
                mAskFollow.isChecked = false
            }
        }
        mAskViewpager.currentItem = index
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(reuse: EBReuse) {
        reuse.type?.let {
            when(it) {
                "login_tag" -> {
                    followFragment.refresh()
                }
                "logout_tag" -> {
                    followFragment.refresh()
                    hideFollowHintView()
                }
                "EB_HIDE_FOLLOW_HINT" -> {
                    // Re-queries the follow state only while the hint is still visible.
                    if(mFollowHint.visibility != View.GONE) {
                        viewModel.refreshFollow()
                    }
                }
                "EB_SELECT_KEY" -> {
                    // Fakes a successful pick so the view model receives a ResultEntity(103,
                    // RESULT_OK, empty Intent), just as a real pick would post.
                    onActivityResult(103, Activity.RESULT_OK, Intent())
                    mSelectGameHint.visibility = if (!hasClickedSelectGame) View.VISIBLE else View.GONE
                }
                "EB_RETRY_PAGE" -> {
                    onActivityResult(103, Activity.RESULT_OK, Intent())
                }
            }
        }
    }

    /**
     * Icons are set INVISIBLE rather than GONE so the title row keeps its layout while the picker
     * shows.
     */
    private fun showCommunitiesSelectView() {
        mPutQuestions.visibility = View.GONE
        mAskSelectCommunity.visibility = View.INVISIBLE
        mAskSearch.visibility = View.INVISIBLE
        mAskCommunityName.text = "选择游戏"
        mAskTabBar.visibility = View.GONE
        mLoading.visibility = View.GONE
        mCommunitiesSelectLayout.visibility = View.VISIBLE
        // A new picker fragment only when none is shown. The reference is kept so it can be removed
        // once a community becomes active.
        if (communitiesSelectFragment == null) {
            communitiesSelectFragment = CommunitiesSelectWrapperFragment()
            childFragmentManager.beginTransaction().add(R.id.communities_select_layout, communitiesSelectFragment!!).commit()
        }
    }

    /**
     * Requires communitiesSelectFragment to be non-null because of the !!. The communityStatus
     * observer checks this before calling.
     */
    private fun removeCommunitiesSelectView() {
        childFragmentManager.beginTransaction().remove(communitiesSelectFragment!!).commit()
        showCommunityHint()
        communitiesSelectFragment = null
    }

    private fun showCommunityHint() {
        // The dialog appears once per install. The flag is cleared before showing, so the dialog
        // is not shown again even if the app stops while it is open.
        if (!sp.getBoolean("isShowCommunityHint", true)) return
        sp.edit().putBoolean("isShowCommunityHint", false).apply()
        val activity = requireContext()
        val dialog = Dialog(activity, R.style.DialogWindowTransparent)
        // Not cancelable, so it closes only through the hint, cancel or title taps below. The hint
        // tap also opens the picker under code 103.
        dialog.setCancelable(false)
        dialog.window?.setGravity(Gravity.TOP or Gravity.LEFT)
        dialog.show()
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_communities_select_hint, null)
        val communitiesSelectTitle = contentView.findViewById<TextView>(R.id.communities_select_title)
        communitiesSelectTitle.text = UserManager.getInstance().getCommunityName(context)
        val communitiesHint = contentView.findViewById<View>(R.id.communities_select_hint)
        val communitiesCancel = contentView.findViewById<View>(R.id.communities_select_cancel)
        // This is the same view as communitiesSelectTitle, looked up a second time for its click
        // listener.
        val communitiesTitle = contentView.findViewById<View>(R.id.communities_select_title)

        communitiesHint.setOnClickListener {
            dialog.dismiss()
            startActivityForResult(CommunitiesSelectActivity.getIntent(context), 103)
        }

        communitiesCancel.setOnClickListener {
            dialog.dismiss()
        }

        communitiesTitle.setOnClickListener {
            dialog.dismiss()
        }

        // The content is sized to the full screen width with wrapped height. It is set after
        // show(), on the already visible dialog.
        val width = resources.displayMetrics.widthPixels
        dialog.setContentView(contentView, ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    private fun showFollowHintView() {
        mFollowHint.visibility = View.VISIBLE
    }

    private fun hideFollowHintView() {
        mFollowHint.visibility = View.GONE
    }

    /**
     * Layout that supplies all the bound views above.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_ask
    }

    companion object {}
}
