/*
 * Shows a paged list of users who can be invited to answer a question, filtered by an optional
 * search keyword. onCreate reads the question and keyword from the arguments, then relies on
 * createViewModel building the view model factory from them. Clicking invite on a user goes
 * through openEntranceFromFragment before QuestionsInviteViewModel.invite runs. The view model
 * reports back through invitedUser, which marks the adapter row and shows a toast, and through
 * answerId, which opens a dialog linking to an existing answer.
 */
package com.gh.gamecenter.qa.questions.invite

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.baselist.ListFragment
import com.gh.gamecenter.common.utils.observeNonNull
import com.gh.gamecenter.common.utils.openEntranceFromFragment
import com.gh.gamecenter.qa.answer.detail.SimpleAnswerDetailActivity
import com.gh.gamecenter.qa.entity.InviteEntity
import com.gh.gamecenter.qa.entity.QuestionsDetailEntity
import com.fenrovio.assistant.HaloApp
import app.analytics.DialogHelper
import app.paging.LoadType

class QuestionsInviteFragment : ListFragment<InviteEntity, QuestionsInviteViewModel>() {

    /**
     * Parcelable read from the arguments; its id is passed to the view model factory.
     */
    private var questionsDetail: QuestionsDetailEntity? = null

    private var inviteSearchKey: String? = null

    private lateinit var mViewModel: QuestionsInviteViewModel
    private lateinit var viewModelFactory: QuestionsInviteViewModel.Factory

    private var adapter: QuestionsInviteAdapter? = null

    /**
     * The adapter is created lazily and cached, so the observer in onCreate can mark invited rows
     * on the same instance.
     */
    override fun getAdapter(): ListAdapter<*> = adapter ?: QuestionsInviteAdapter(requireContext(), this, mEntrance, "问题详情-邀请回答").also { adapter = it }

    override fun getRefreshDelay(): Int {
        return 100
    }

    override fun getPreloadThreshold(): Int {
        return 10
    }

    /**
     * Sets mViewModel as well as returning it, because onCreate and invite use that lateinit field
     * directly.
     */
    override fun createViewModel(): QuestionsInviteViewModel {
        val application = HaloApp.getInstance().application
        val id = questionsDetail?.id
        viewModelFactory =  QuestionsInviteViewModel.Factory(application, id, inviteSearchKey)
        mViewModel = ViewModelProviders.of(this, viewModelFactory).get(QuestionsInviteViewModel::class.java)
        return mViewModel
    }

    private fun invite(userId: String) = mViewModel.invite(userId)

    /**
     * Does nothing unless the parent is QuestionsInviteWrapperFragment. Otherwise it takes the
     * parent's search text, passes it to the view model and reloads from the first page.
     */
    fun initSearchKey() {
        (parentFragment as? QuestionsInviteWrapperFragment)?.let {
            inviteSearchKey = it.getSearchText()

            viewModel.setSearchKeyword(inviteSearchKey)
            viewModel.loadData(LoadType.REFRESH)
        }
    }

    private fun showAnsweredDialog(answerId: String) {
        DialogHelper.showDialog(requireContext(), "已经回答", "Ta已经回答了这个问题，赶紧前往查看吧", "立即查看", "关闭",
            {
                startActivity(SimpleAnswerDetailActivity.getIntent(requireContext(), answerId, "邀请达人", "达人邀请"))
            }
        )
    }

    override fun onLoadMore() {
        viewModel.loadData(LoadType.NORMAL)
    }

    /**
     * The arguments must be read before super.onCreate. mViewModel is used right after it, so that
     * call must already have run createViewModel, and the factory gets questionsDetail and
     * inviteSearchKey from these fields. newInstance does not store inviteSearchKey, so it stays
     * null for fragments created that way.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (arguments != null) {
            questionsDetail = requireArguments().getParcelable<QuestionsDetailEntity>(QuestionsDetailEntity::class.java.simpleName)
            inviteSearchKey = requireArguments().getString("inviteSearchKey", null)
        }
        super.onCreate(savedInstanceState)

        refreshLayout!!.isEnabled = false

        mViewModel.invitedUser.observeNonNull(this) {
            adapter?.markInvited(it)
            showToastRes(R.string.invite_success)
        }

        mViewModel.answerId.observeNonNull(this) {
            showAnsweredDialog(it)
        }
    }

    override fun loadData() {
        refresh()
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    /**
     * Rows whose me.isInvited is already true are skipped. Otherwise the invite call is passed as
     * a block to openEntranceFromFragment instead of being run directly.
     */
    override fun <LIST> onItemChildClick(view: View?, position: Int, data: Any?) {
        when (view?.id) {
            R.id.questionsinvite_item_invite -> {
                data as InviteEntity
                data.me?.let {
                    if (it.isInvited) return
                }
                openEntranceFromFragment(this@QuestionsInviteFragment, "问题详情-邀请回答-[邀请]") {
                    invite(data.id)
                }
            }
        }
    }

    companion object {

        /**
         * Stores the question under its class's simple name, the same key onCreate reads it from.
         */
        fun newInstance(questionsDetailEntity: QuestionsDetailEntity): QuestionsInviteFragment {
            return QuestionsInviteFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(QuestionsDetailEntity::class.java.simpleName, questionsDetailEntity)
                }
            }
        }
    }
}
