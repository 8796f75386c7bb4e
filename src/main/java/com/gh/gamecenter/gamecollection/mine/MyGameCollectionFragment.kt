/*
 * Shows a list of game collections titled 我的游戏单, with a bottom button to create a new collection
 * and a link to its management rules page. Rows come from MyGameCollectionAdapter, which is fed by
 * MyGameCollectionViewModel. The fragment watches the view model's deleted and submitted events to
 * drop a row or reload the list. An EventBus event of type createGameCollectionSuccess also
 * reloads it. Night-mode changes re-tint the menu icon, the rows and the bottom views.
 */
package com.gh.gamecenter.gamecollection.mine

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.WebActivity
import com.gh.gamecenter.common.base.activity.ToolBarActivity
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.baselist.ListFragment
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.setBackgroundColorRes
import com.gh.gamecenter.common.utils.showRegulationTestDialogForFragment
import com.gh.gamecenter.common.view.VerticalItemDecoration
import com.gh.gamecenter.databinding.FragmentMyGameCollectionListBinding
import com.gh.gamecenter.entity.GamesCollectionEntity
import com.gh.gamecenter.gamecollection.publish.GameCollectionEditActivity
import app.analytics.GameRouter
import app.paging.LoadType
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import json.json
import helper.AnalyticsTracker

class MyGameCollectionFragment : ListFragment<GamesCollectionEntity, MyGameCollectionViewModel>() {

    private lateinit var mBinding: FragmentMyGameCollectionListBinding

    private var adapter: MyGameCollectionAdapter? = null

    override fun getLayoutId2(): Int {
        return 0
    }

    override fun getAdapter(): ListAdapter<*> {
        // Builds the adapter on first call and caches it in the field, so later calls and the
        // deletion observer all work on the same instance.
        return adapter ?: MyGameCollectionAdapter(requireContext(), viewModel as MyGameCollectionViewModel, entrance, "我的游戏单").also { adapter = it }
    }

    override fun createCustomView(): View {
        mBinding = FragmentMyGameCollectionListBinding.inflate(layoutInflater, null, false)
        return mBinding.root
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        (requireActivity() as ToolBarActivity).getMenuItem(R.id.menu_game_collection_square).setIcon(R.drawable.ic_menu_game_collection_square)
        // Rebinds every row so they pick up the new theme colours. If there is no adapter yet,
        // nothing is notified.
        adapter?.notifyItemRangeChanged(0, adapter?.itemCount ?: 0)
        // mBinding is lateinit and only assigned in createCustomView. This guard avoids touching
        // it when the theme changes before the view exists.
        if (::mBinding.isInitialized) {
            mBinding.root.setBackgroundColorRes(R.color.background_white)
            mBinding.bottomContainer.setBackgroundColor(getColorByIdWithContext(R.color.background_gray, requireContext()))
            mBinding.createBtn.background = getDrawableByIdWithContext(R.drawable.textview_concern_red_up_round, requireContext())
            mBinding.specificationLinkText.setTextColor(getColorByIdWithContext(R.color.text_theme, requireContext()))
            mBinding.hintTv.setTextColor(getColorByIdWithContext(R.color.text_subtitle, requireContext()))
        }
    }

    override fun onToolbarMenuItemSelected(item: MenuItem?) {
        super.onToolbarMenuItemSelected(item)
        if (item?.itemId == R.id.menu_game_collection_square) {
            GameRouter.openGameCollectionSquare(requireContext(), "我的游戏单")
        }
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return VerticalItemDecoration(requireContext(), 16f, true, com.gh.gamecenter.R.color.transparent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTracker.logMyGameCollectionPageView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(changed: EBReuse) {
        // Other EBReuse types are ignored. A REFRESH load fetches the list again so the newly
        // created collection shows up.
        if (changed.type == "createGameCollectionSuccess") {
            viewModel.loadData(LoadType.REFRESH)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle("我的游戏单")
        inflateToolbarMenu(R.menu.menu_my_game_collection)

        (viewModel as MyGameCollectionViewModel).deletedLiveData.observe(viewLifecycleOwner) {
            // The match depends on entity equality. The index is -1 when there is no match or no
            // adapter, so nothing is removed, but the toast below still shows.
            val index = adapter?.entityList?.indexOf(it) ?: -1
            if (index >= 0) adapter?.entityList?.removeAt(index)
            val isEmpty = adapter?.entityList?.isEmpty() == true
            // 全部删除则展示空白布局
            if (isEmpty) {
                showEmpty()
            } else if (index >= 0) {
                adapter?.notifyItemRemoved(index)
            }
            showToast("删除成功")
        }

        (viewModel as MyGameCollectionViewModel).submittedLiveData.observe(viewLifecycleOwner) {
            AnalyticsTracker.trackEvent("GameCollectContributeSuccess", json {
                put("source_entrance", "我的游戏单")
                // The value is null when the submitted entity carries no count.
                put("game_num", it.count?.game)
                put("game_collect_title", it.title)
                put("game_collect_id", it.id)
            })
            viewModel.loadData(LoadType.REFRESH)
        }

        mBinding.createBtn.setOnClickListener {
            // Creating a collection goes through the regulation-test dialog helper, and the edit
            // screen is started from inside its callback.
            showRegulationTestDialogForFragment {
                startActivity(GameCollectionEditActivity.getIntent(requireContext(), entrance, "我的游戏单"))
            }
        }

        mBinding.createContainer.setOnClickListener {
            // Taps on the surrounding container are forwarded to the button, so both go through
            // the same gated flow.
            mBinding.createBtn.performClick()
        }

        mBinding.specificationLinkText.setOnClickListener {
            startActivity(WebActivity.getWebIntent(requireContext(), "游戏单管理规范", "https://static.example/page/privacy_policies/game_collection.html"))
        }
    }
}
