/*
 * Shows a two-list picker in which a category list drives a forum list, and hands a tapped forum
 * to the caller when a selection callback is set. onCreate subscribes to the view model's category
 * and forum LiveData. onViewCreated builds both adapters and requests categories. The first
 * category that arrives is auto-selected and its forums are loaded, and each tap on a category
 * reloads the forum list. selectedCategory is shared between the tap handler and the retry click,
 * and onCommunitySelected has to be assigned before the view is created because both the adapter
 * setup and the category observer read it.
 */
package com.gh.gamecenter.forum.select

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.entity.CommunityEntity
import com.gh.gamecenter.entity.ForumCategoryEntity
import com.gh.gamecenter.eventbus.EBForumFollowChange
import com.gh.gamecenter.mvvm.Status
import com.gh.gamecenter.normal.NormalFragment
import kotterknife.bindView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ForumSelectFragment : NormalFragment() {

    private val mLoadingView by bindView<LinearLayout>(R.id.loadingView)
    private val mNoConnectionView by bindView<LinearLayout>(R.id.noConnectionView)
    private val mNoneData by bindView<LinearLayout>(R.id.noneDataView)
    private val mForumCategoryRv by bindView<RecyclerView>(R.id.forumCategoryRv)
    private val mForumRv by bindView<RecyclerView>(R.id.forumRv)

    private var categoryAdapter: ForumCategoryAdapter? = null
    private var forumAdapter: ForumAdapter? = null

    private var viewModel: ForumSelectViewModel? = null

    /**
     * Last category whose forums were requested, so the retry click can repeat the same request.
     */
    private var selectedCategory: ForumCategoryEntity? = null

    /**
     * When non-null, the fragment acts as a forum picker: a followed-forums entry is added and the
     * adapter reports taps through this callback.
     */
    var onCommunitySelected: ((CommunityEntity) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_forum_select
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this,
                null).get(ForumSelectViewModel::class.java)
        viewModel?.categoriesLiveData?.observe(this, Observer {
            mLoadingView.visibility = View.GONE
            // Any status other than success hides both lists and shows the no-connection view,
            // which the retry click then uses.
            if (it.status === Status.SUCCESS) {
                it.data?.let {
                    @Suppress("UNCHECKED_CAST")
                    val list = it as ArrayList<ForumCategoryEntity>
                    // For example, if the server returns [A, B] and a callback is set, the list
                    // becomes [followed, A, B] and the followed entry is auto-selected, since
                    // loadForums recognises it by name.
                    if (onCommunitySelected != null) {
                        // 选择圈子添加关注视图，选择其他内容跳过
                        list.add(0, ForumCategoryEntity("", "我的关注"))
                    }
                    categoryAdapter?.setCategoryList(list)
                    if (it.isNotEmpty()) {
                        selectedCategory = it[0]
                        viewModel?.loadForums(selectedCategory)
                    }
                }
                mForumCategoryRv.visibility = View.VISIBLE
                mForumRv.visibility = View.VISIBLE
                mNoConnectionView.visibility = View.GONE
            } else {
                mForumCategoryRv.visibility = View.GONE
                mForumRv.visibility = View.GONE
                mNoConnectionView.visibility = View.VISIBLE
            }
        })



        viewModel?.forumsLiveData?.observe(this, Observer {
            mLoadingView.visibility = View.GONE
            if (it.status === Status.SUCCESS) {
                // An empty forum list shows the none-data view but keeps the category list
                // visible, so another category can still be picked.
                if (!it.data.isNullOrEmpty()) {
                    mNoneData.visibility = View.GONE
                    forumAdapter?.setForumList(it.data)
                    mForumRv.visibility = View.VISIBLE
                } else {
                    mNoneData.visibility = View.VISIBLE
                    mForumRv.visibility = View.GONE
                }
                mForumCategoryRv.visibility = View.VISIBLE
                mNoConnectionView.visibility = View.GONE
            } else {
                mForumCategoryRv.visibility = View.GONE
                mForumRv.visibility = View.GONE
                mNoConnectionView.visibility = View.VISIBLE
            }
        })
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.loadCategories()
        mForumCategoryRv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // The tap handler records the choice for retry and shows the loading view, which the
        // forums observer hides once a result is posted.
        categoryAdapter = ForumCategoryAdapter(requireContext()) {
            selectedCategory = it
            mLoadingView.visibility = View.VISIBLE
            viewModel?.loadForums(it)
        }
        mForumCategoryRv.adapter = categoryAdapter

        mForumRv.layoutManager = LinearLayoutManager(requireContext())
        // The adapter gets the view model and the callback, and the boolean mirrors whether a
        // callback was set at this moment.
        forumAdapter = ForumAdapter(requireContext(), viewModel, onCommunitySelected != null, onCommunitySelected)
        mForumRv.adapter = forumAdapter

        mNoConnectionView.setOnClickListener {
            mLoadingView.visibility = View.VISIBLE
            val category = categoryAdapter?.getCategoryList()
            // An empty category list means categories never loaded, so those are requested again;
            // otherwise only the forums of the remembered category are reloaded.
            if (category.isNullOrEmpty()) {
                // 装版块菜单的栏为空
                viewModel?.loadCategories()
            } else {
                mLoadingView.visibility = View.VISIBLE
                viewModel?.loadForums(selectedCategory)
            }
        }
    }

    /**
     * Main-thread event-bus handler that syncs follow state into the row with the same forum id;
     * if no row matches, nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowForumChange(forumFollowChange: EBForumFollowChange) {
        val forumEntities = forumAdapter?.getForumList() ?: ArrayList()
        val entity = forumEntities.firstOrNull { it.id == forumFollowChange.forumEntity.id }
        val i = forumEntities.indexOfFirst { it.id == forumFollowChange.forumEntity.id }

        entity?.isFollow = forumFollowChange.isFollow()
        if (i >= 0) forumAdapter?.notifyItemChanged(i)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
