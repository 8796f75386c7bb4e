/*
 * Hosts the task list: the ListFragment base drives a TaskAdapter fed by TaskViewModel, with no
 * item decoration. The adapter is created on first request and cached, so every getAdapter call
 * returns the same one. Pull-to-refresh and refreshTasks both reload the view model with
 * LoadType.REFRESH. Nested scrolling is turned off on the refresh layout, and the host can toggle
 * it on the list.
 */
package com.gh.gamecenter.energy

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.baselist.BaseListViewModel
import com.gh.gamecenter.baselist.ListAdapter
import com.gh.gamecenter.baselist.ListFragment
import com.gh.gamecenter.baselist.LoadType

class TaskFragment : ListFragment<TaskItemData, TaskViewModel>() {

    private var adapter: TaskAdapter? = null

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return createNoDecoration()
    }

    override fun getAdapter(): ListAdapter<*> {
        return obtainAdapter()
    }

    override fun createViewModel(): TaskViewModel {
        return obtainViewModel()
    }


    protected fun obtainAdapter(): TaskAdapter {
        var adapter = this.adapter
        // Created once and reused, so the list and later calls share one adapter.
        if (adapter == null) {
            adapter = TaskAdapter(requireContext())
            this.adapter = adapter
        }
        return adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Nested scrolling of the refresh layout is turned off once, at creation.
        mListRefresh?.isNestedScrollingEnabled = false
    }

    override fun disableRefresh() {
        super.disableRefresh()
        // Besides the base behavior, the refresh layout itself is disabled.
        mListRefresh?.isEnabled = false
    }

    override fun onRefresh() {
        (viewModel as TaskViewModel).load(LoadType.REFRESH)
    }

    /**
     * Reloads the task lists (the energy center calls it on resume and after a sign-in). Before the
     * page has created its view model there is nothing to reload: its first load comes on its own.
     */
    fun refreshTasks() {
        (viewModel as TaskViewModel?)?.load(LoadType.REFRESH)
    }

    fun setListNestedScrollingEnabled(enable: Boolean) {
        mListRv.isNestedScrollingEnabled = enable
    }

    protected fun obtainViewModel(): TaskViewModel {
        // Scoped to this fragment; with a null factory the provider's default one is used.
        return ViewModelProviders.of(this, null).get(TaskViewModel::class.java)
    }

    protected fun createNoDecoration(): Nothing? {
        return null
    }
}
