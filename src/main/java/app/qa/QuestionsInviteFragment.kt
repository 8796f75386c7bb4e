/*
 * Lists users who can be invited to answer a question, with paging handled by BaseListFragment and
 * requests by InviteViewModel. onCreate fills detailEntity and searchKey from the arguments before
 * super.onCreate, because createViewModel reads both and mViewModel is used straight after that
 * call. Tapping a row's invite button sends an invite, and the view model replies through two
 * LiveData streams: one marks the row invited, the other opens a dialog about an existing answer.
 * loadSearchKey lets an InviteFragment parent push new search text and refresh.
 */
package app.qa

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.paging.BaseListAdapter
import app.paging.LoadType
import app.tracking.DialogHelper
import com.gh.gamecenter.common.utils.ifLogin as launchEntranceFragment
import app.tracking.observeLiveData
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.BaseListFragment
import com.gh.gamecenter.qa.answer.detail.SimpleAnswerDetailActivity
import com.gh.gamecenter.qa.entity.InviteEntity
import com.gh.gamecenter.qa.entity.QuestionsDetailEntity
import com.fenrovio.assistant.HaloApp

class QuestionsInviteFragment : BaseListFragment<InviteEntity, InviteViewModel>() {
    private var detailEntity: QuestionsDetailEntity? = null
    private lateinit var mViewModel: InviteViewModel
    private var adapter: InviteAdapter? = null
    private var viewModelFactory: InviteViewModel.ViewModelFactory? = null
    private var searchKey: String? = null
    companion object {
        fun newInstance(questionsDetailEntity: QuestionsDetailEntity): QuestionsInviteFragment {
            val fragment = QuestionsInviteFragment()
            val bundle = Bundle()
            // The key is the entity class's simple name, matching the lookup in onCreate.
            bundle.putParcelable(QuestionsDetailEntity::class.java.simpleName, questionsDetailEntity)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun <LIST> onViewEvent(view: View?, position: Int, item: Any?) {
        when (view?.id) {
            R.id.questionsinvite_item_invite -> {
                val entity = item as InviteEntity
                // A null me counts as not yet invited, so the invite is still offered.
                if (entity.me?.isUserInvite != true) {
                    launchEntranceFragment("问题详情-邀请回答-[邀请]") {
                        // A null id is sent as an empty string.
                        sendInvite(entity.id.orEmpty())
                    }
                }
            }
        }
    }

    override fun getRefreshDelay() = 100

    override fun onFewItemsLoaded() {
        // Asks for another NORMAL load instead of a refresh.
        viewModel.loadData(LoadType.NORMAL)
    }

    override fun onReloadRequested() {
        reloadData()
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? = null

    override fun getAdapter(): BaseListAdapter<*> {
        // Built once and reused, so later calls return the same adapter.
        if (adapter == null) {
            adapter = InviteAdapter(requireContext(), this, entrance, "问题详情-邀请回答")
        }
        return adapter!!
    }

    override fun getMinItemCount() = 10

    private fun sendInvite(id: String) {
        mViewModel.inviteUser(id)
    }

    override fun createViewModel(): InviteViewModel {
        // Reads detailEntity and searchKey, which are only set if onCreate ran its argument block
        // first.
        viewModelFactory = InviteViewModel.ViewModelFactory(
                HaloApp.getInstance().application,
                detailEntity?.id,
                this.searchKey
        )
        mViewModel = ViewModelProvider(this, viewModelFactory!!).get(InviteViewModel::class.java)
        return mViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (arguments != null) {
            detailEntity = requireArguments().getParcelable(QuestionsDetailEntity::class.java.simpleName)
            searchKey = requireArguments().getString("inviteSearchKey", null)
        }

        super.onCreate(savedInstanceState)
        // The !! throws if the base class has not created the refresh layout by this point.
        swipeRefreshLayout!!.isEnabled = false

        mViewModel.userIdLiveData.observeLiveData(this) {
            // The emitted user id marks that row invited before the success toast.
            this.adapter?.markInvited(it)
            showToastRes(R.string.invite_success)
        }

        mViewModel.answerIdLiveData.observeLiveData(this) {
            showAlreadyAnsweredDialog(it)
        }
    }

    private fun showAlreadyAnsweredDialog(answerId: String) {
        DialogHelper.buildAlertDialog(requireContext(), "已经回答", "Ta已经回答了这个问题，赶紧前往查看吧", "立即查看", "关闭", {
            startActivity(SimpleAnswerDetailActivity.createIntent(requireContext(), answerId, "邀请达人", "达人邀请"))
        })
    }

    fun loadSearchKey() {
        val parent = parentFragment
        // Does nothing when not hosted inside an InviteFragment.
        if (parent !is InviteFragment) return

        this.searchKey = parent.searchText
        // The search text is stored as the view model's answerId before the list restarts with a
        // REFRESH load.
        viewModel.answerId = searchKey
        viewModel.loadData(LoadType.REFRESH)
    }
}
