/*
 * Shows the signed-in user's own game collections on top of BaseListFragment, using one lazily
 * built MyGameCollectionAdapter. Deletions and submissions arrive through the view model's
 * LiveData. A deletion edits the adapter list in place, and a submission is tracked and then
 * triggers a full refresh. An EventBus event for a newly created collection also triggers a
 * refresh. The create button and the empty-state image launch GameCollectionEditActivity through a
 * regulation check, and onNightModeChanged re-applies colours to the binding's views.
 */
package gamecollection.mine

import app.analytics.GameBbsTracker
import app.analytics.GameRouter
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.WebActivity
import com.gh.gamecenter.common.base.activity.ToolBarActivity
import com.gh.gamecenter.common.baselist.BaseListFragment
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.databinding.FragmentMyGameCollectionListBinding
import com.gh.gamecenter.entity.GamesCollectionEntity
import com.gh.gamecenter.gamecollection.mine.MyGameCollectionViewModel
import com.gh.gamecenter.gamecollection.publish.GameCollectionEditActivity
import json.json
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.paging.BaseListAdapter
import app.paging.LoadType
import app.tracking.SensorsBridge
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import com.gh.gamecenter.common.utils.setBackgroundColorRes
import extensions.showRegulationTestForFragment
import com.gh.gamecenter.common.view.VerticalItemDecoration

class MyGameCollectionFragment : BaseListFragment<GamesCollectionEntity, MyGameCollectionViewModel>() {

    /**
     * Cached so that getAdapter, the LiveData observers and onNightModeChanged all work on the
     * same instance.
     */
    private var adapter: MyGameCollectionAdapter? = null
    private lateinit var mBinding: FragmentMyGameCollectionListBinding

    /**
     * No layout resource is given here; the view comes from createContentView through the binding.
     */
    override fun getLayoutRes(): Int {
        return 0
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        // Rows are spaced by 16 with a transparent divider.
        return VerticalItemDecoration(requireContext(), 16f, true, R.color.transparent)
    }

    override fun createContentView(): View {
        mBinding = FragmentMyGameCollectionListBinding.inflate(layoutInflater, null, false)
        return mBinding.root
    }

    override fun getAdapter(): BaseListAdapter<*> {
        // The adapter is built on the first call and then reused. Its path is the same label that
        // the fragment uses as its subtitle.
        return (adapter ?: MyGameCollectionAdapter(
            requireContext(),
            viewModel,
            entrance,
            "我的游戏单"
        ).also {
            adapter = it
        })
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        (requireActivity() as ToolBarActivity)
            .findMenuItem2(R.id.menu_game_collection_square)
            .setIcon(R.drawable.ic_menu_game_collection_square)
        adapter?.apply {
            // Rebinds every row, footer included, so that colours resolved in onBindViewHolder are
            // read again for the new mode.
            notifyItemRangeChanged(0, itemCount)
        }
        // The guard is needed because the mode can change before createContentView has set
        // mBinding.
        if (::mBinding.isInitialized) {
            mBinding.root.setBackgroundColorRes(R.color.ui_background)
            mBinding.listContainer.setBackgroundColor(getColorWithContext(R.color.ui_surface, requireContext()))
            mBinding.createBtn.background = getDrawableWithContext(
                R.drawable.textview_concern_red_up_round, requireContext())
            mBinding.specificationLinkText.setTextColor(getColorWithContext(R.color.text_theme, requireContext()))
            mBinding.noneDataText.setTextColor(getColorWithContext(R.color.text_instance, requireContext()))
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem?) {
        super.onMenuItemSelected(menuItem)
        if (menuItem?.itemId == R.id.menu_game_collection_square) {
            // This menu item opens the collection editor through GameRouter with the same source
            // label.
            GameRouter.openGameCollectionEdit(requireContext(), "我的游戏单")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GameBbsTracker.INSTANCE.trackPageEvent()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(changed: EBReuse) {
        // Only the "createGameCollectionSuccess" type reloads the list; every other EBReuse type
        // is ignored.
        when (changed.type) {
            "createGameCollectionSuccess" -> {
                viewModel.loadData(LoadType.REFRESH)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSubtitle("我的游戏单")
        setMenuRes(R.menu.menu_my_game_collection)
        viewModel.deletedLiveData.observe(viewLifecycleOwner) {
            // The deleted entity is found by equality. If it is missing, index stays -1 and
            // nothing is removed. Example: for items [a, b] and a deleted b, index is 1, b is
            // removed, the list is not empty and row 1 is animated out.
            val index = adapter?.items?.indexOf(it) ?: -1
            if (index >= 0) adapter?.items?.removeAt(index)
            val isEmpty = adapter?.items?.isEmpty() ?: false
            // When the last item goes, the empty state replaces the list instead of a removal
            // notification. A null adapter counts as not empty.
            if (isEmpty) {
                showEmpty()
            } else if (index >= 0) {
                adapter?.notifyItemRemoved(index)
            }
            // The toast is shown even when the item was not in the list.
            showToast("删除成功")
        }
        viewModel.submittedLiveData.observe(viewLifecycleOwner) {
            // The tracking event carries the submitted collection's game count, title and id
            // before the list is reloaded.
            SensorsBridge.trackEvent(
                "GameCollectContributeSuccess",
                json {
                    put("source_entrance", "我的游戏单")
                    put("game_num", it.count?.game)
                    put("game_collect_title", it.title)
                    put("game_collect_id", it.id)
                }
            )
            viewModel.loadData(LoadType.REFRESH)
        }
        mBinding.createBtn.setOnClickListener {
            // The editor is only started from the callback of showRegulationTestForFragment, so it
            // opens only when that check runs the callback.
            showRegulationTestForFragment {
                requireContext().let { context ->
                    startActivity(
                        GameCollectionEditActivity.createIntent(
                            context,
                            entrance,
                            "我的游戏单",
                        )
                    )
                }
            }
        }
        mBinding.noneDataImage.setOnClickListener {
            // The empty-state image reuses the create button's click, including its regulation
            // check.
            mBinding.createBtn.performClick()
        }
        mBinding.specificationLinkText.setOnClickListener {
            // Opens the collection management rules page in WebActivity with a fixed title.
            startActivity(
                WebActivity.buildTitleUrlIntent(
                    requireContext(), "游戏单管理规范", "https://static.example/page/privacy_policies/game_collection.html",
                )
            )
        }
    }
}
