/*
 * Shows one question with its answer list, on top of the shared list fragment, and reacts to the
 * user's taps on it. onCreate reads the arguments and then observes three view-model streams. When
 * the question loads, it is stored in detailEntity, passed to the adapter and used to set up the
 * floating answer button. When the load fails with a 404, the button is hidden and the user may be
 * offered an unfollow. Taps go through onListClick and the menu handlers to other screens, and
 * their results come back through onActivityResult by request code. detailEntity stays null until
 * the first successful load, and several handlers assert it is non-null with !!.
 */
package com.gh.gamecenter.qa.questions.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.ethanhua.skeleton.Skeleton
import com.facebook.drawee.view.SimpleDraweeView
import com.gh.common.ShareHelper
import com.gh.common.util.AccountUtils
import com.gh.common.util.ConfirmDialogUtils
import app.analytics.GameRouter
import com.gh.common.util.DraftExitUtils
import com.gh.common.util.FollowUtils
import com.gh.common.util.PageSourceUtils
import com.gh.common.util.QqUtils
import com.gh.common.util.SearchHistoryUtils
import com.gh.gamecenter.common.utils.dip2px
import com.gh.common.util.handleHasAnswerAccountChecker
import com.gh.common.util.handleNoAnswersAccountChecker
import com.gh.common.util.ifLogin
import com.gh.common.util.isPublishEnv
import com.gh.gamecenter.common.utils.observeNonNull
import com.gh.common.util.toResString
import com.gh.gamecenter.common.view.SpacingItemDecoration
import com.gh.gamecenter.ImageViewerActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.SuggestionActivity
import com.gh.gamecenter.baselist.ListAdapter
import com.gh.gamecenter.baselist.ListFragment
import com.gh.gamecenter.baselist.LoadState
import com.gh.gamecenter.entity.MenuItemEntity
import com.gh.gamecenter.entity.NormalShareEntity
import com.gh.gamecenter.entity.SpecialColumn
import com.gh.gamecenter.eventbus.EBDeleteDetail
import com.gh.gamecenter.common.eventbus.EBReuse
import resource.Status
import com.gh.gamecenter.qa.answer.detail.AnswerDetailActivity
import com.gh.gamecenter.qa.answer.edit.AnswerEditActivity
import com.gh.gamecenter.qa.answer.fold.AnswerFoldActivity
import com.gh.gamecenter.qa.dialog.MoreFunctionPanelDialog
import com.gh.gamecenter.qa.entity.AnswerDraftEntity
import com.gh.gamecenter.qa.entity.CalbeTorEntity
import com.gh.gamecenter.qa.entity.Questions
import com.gh.gamecenter.qa.entity.QuestionsDetailEntity
import com.gh.gamecenter.qa.questions.edit.QuestionEditActivity
import com.gh.gamecenter.qa.questions.edit.QuestionEditContract
import com.gh.gamecenter.qa.questions.invite.QuestionsInviteActivity
import com.gh.gamecenter.retrofit.Response
import com.gh.gamecenter.retrofit.RetrofitManager
import com.gh.gamecenter.suggest.SuggestType
import account.UserSession as UserManager
import com.gh.gamecenter.video.detail.VideoDetailContainerViewModel
import com.fenrovio.assistant.HaloApp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.fenvifen.utils.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.IOException
import java.util.ArrayList

/**
 * Acts as the list screen and as the edit-contract view; it shares its adapter and view model with
 * the base list fragment.
 */
class QuestionsDetailFragment :
    ListFragment<QuestionsDetailItemData, QuestionsDetailViewModel>(),
    QuestionEditContract.View {

    /**
     * Set from the "questionsId" argument, defaulting to "" when the key is absent. It stays null
     * only when there is no arguments bundle, and createViewModel then passes "".
     */
    var questionsId: String? = null
    private var path: String? = null
    private var specialColumn: SpecialColumn? = null
    /**
     * When true, a deleted-question 404 leads to the unfollow dialog instead of only a toast.
     */
    var checkQuestionConcern = false /* 首次进入详情页需要检测用户关注状态时使用 */

    private var shareHelper: ShareHelper? = null

    /**
     * Null until the head load succeeds. It is replaced wholesale when the question editor returns
     * an updated entity.
     */
    var detailEntity: QuestionsDetailEntity? = null
    /**
     * Built once by provideListAdapter and then reused. It is also returned as the sync adapter.
     */
    var adapter: QuestionsDetailAdapter? = null
    /**
     * Holds the three picture views found in onViewCreated. They are handed to every image-viewer
     * intent.
     */
    private var imageViews: ArrayList<SimpleDraweeView>? = null

    /**
     * The skeleton placeholder layout is bound onto this view in onCreate.
     */
    @BindView(R.id.mask_view)
    lateinit var mSkeletonMaskView: View

    @BindView(R.id.fragment_questions_detail_fab)
    lateinit var mFabContainer: View

    @BindView(R.id.fragment_questions_detail_fab_icon)
    lateinit var mFabIv: ImageView

    @BindView(R.id.fragment_questions_detail_fab_text)
    lateinit var mFabTv: TextView

    @BindView(R.id.reuse_nodata_text)
    lateinit var mNoDataTv: TextView


    /**
     * Scopes the view model to this fragment. The factory receives the question id, or "" when it
     * is null.
     */
    override fun createViewModel(): QuestionsDetailViewModel {
        return ViewModelProvider(
            this,
            QuestionsDetailViewModel.Factory(questionsId ?: "")
        ).get(QuestionsDetailViewModel::class.java)
    }

    override fun provideListAdapter(): ListAdapter<*> {
        // Returns the cached adapter, or builds one and stores it so that later calls get the same
        // instance. At first build detailEntity is normally still null; the adapter gets the
        // entity later through updateQuestionsDetail.
        return adapter ?: QuestionsDetailAdapter(
            requireContext(),
            this,
            detailEntity,
            mListViewModel,
            mEntrance
        ).also { adapter = it }
    }

    override fun provideSyncAdapter(): RecyclerView.Adapter<*>? {
        return adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_list_base_skeleton_no_loading
    }


    /**
     * Arguments are read before super.onCreate so that questionsId is already set for
     * createViewModel. The lines after super use mNoDataTv, the mask view and mListViewModel, so
     * the base class must have bound views and created the view model by then.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.apply {
            checkQuestionConcern = getBoolean("check_question_concern", false)
            questionsId = getString("questionsId") ?: ""
            path = getString("path")
            specialColumn = getParcelable("data")
        }
        super.onCreate(savedInstanceState)
        mNoDataTv.setText(R.string.content_delete_hint)
        shareHelper = ShareHelper(this)

        // Shows a static (non-shimmering) skeleton over the mask view and keeps it in the base
        // class's mSkeletonScreen field.
        mSkeletonScreen = Skeleton.bind(mSkeletonMaskView)
            .load(R.layout.fragment_question_detail_skeleton)
            .shimmer(false)
            .show()

        mListViewModel.headLiveData.observeNonNull(this) { detailResource ->
            when (detailResource.status) {
                // A draft is fetched only when the user has no answer of their own yet, so the
                // button can offer to resume. The entity id is overwritten with the requested id,
                // which sharing, stats and the folded-answers screen then use.
                Status.SUCCESS -> detailResource.data?.let { entity ->
                    if (TextUtils.isEmpty(entity.me.myAnswerId)) {
                        fetchDraft()
                    }
                    entity.id = questionsId
                    detailEntity = entity
                    adapter?.updateQuestionsDetail(entity)

                    updateFabState()
                    setNavigationTitle("${detailEntity!!.community.name} - 问题详情")
                }
                // Any error hides the answer button. Only a 404 with a non-empty error body shows
                // the content-deleted toast and, on a first visit, the unfollow offer. An
                // IOException from reading the body is printed and the screen stays as it is.
                Status.ERROR -> {
                    try {
                        hideFab()
                        val httpException = detailResource.exception
                        if (null != httpException && 404 == httpException.code()) {
                            val errorBodyString = httpException.response().errorBody()?.string()
                            if (errorBodyString!!.isNotEmpty()) {
                                Utils.toast(context, R.string.content_delete_toast)
                                // 是首次查看问题状态
                                if (checkQuestionConcern) {
                                    showUnfollowDialog()
                                }
                            }
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                else -> {
                }
            }
        }
        // A true value redraws the whole list; a false value is ignored.
        mListViewModel.updateLiveData.observeNonNull(this) {
            if (it) {
                adapter?.notifyDataSetChanged()
            }
        }

        // Posts the deletion with the question id so that other screens can drop the question,
        // then closes the host activity.
        mListViewModel.deleteSuccessLiveData.observeNonNull(this) {
            EventBus.getDefault().post(EBDeleteDetail(questionsId))  // 通知问题已删除
            requireActivity().finish()
        }
    }

    // 显示"取消关注"提示框
    fun showUnfollowDialog() {
        // Confirming unfollows the question. Declining closes the activity unless it is already
        // finishing.
        ConfirmDialogUtils.showDialog(
            requireContext(),
            "取消关注问题",
            "问题已被删除，是否取消关注？",
            " 取消关注",
            "暂不 ",
            {
                cancelFollow()
            },
            {
                if (activity?.isFinishing == false) {
                    activity?.finish()
                }
            },
            ConfirmDialogUtils.ExtraConfig(centerTitle = true, centerContent = true)
        )
    }

    // 取消关注
    fun cancelFollow() {
        // Errors are ignored and leave the state unchanged.
        FollowUtils.cancelFollowQuestion(requireContext(), questionsId!!, object : FollowUtils.FollowCallback {
            override fun onError() {

            }

            override fun onSuccess() {
                toast("取消关注")
                // detailEntity is null on the deleted-question path, because the head load failed.
                // In that case the activity returns RESULT_OK and closes instead of updating the
                // header.
                if (detailEntity == null) {
                    activity?.apply {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                } else {
                    detailEntity!!.apply {
                        // The count never drops below zero: a count of 0 stays 0 while the
                        // followed flag is still cleared.
                        if (followCount > 0) {
                            followCount -= 1
                        }
                        me.isQuestionFollowed = false
                    }
                    adapter?.notifyItemChanged(0)
                }
            }
        })
    }

    /**
     * Turning off change animations lets the many notifyItemChanged(0) calls redraw the header
     * without a cross-fade.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (mListRv.itemAnimator as DefaultItemAnimator).setSupportsChangeAnimations(false)
        mReuseNoConn?.setOnClickListener {
            onRefresh()
        }

        // Runs on every scroll in the view tree. The header view is null once it has been recycled
        // off screen, and that counts as scrolled past. For example, a header top of -300 gives
        // 300 > 240 and the question title; a top of -100 brings back the community title.
        mCachedView.viewTreeObserver.addOnScrollChangedListener {
            val nItem = mLayoutManager.findViewByPosition(0)
            if (detailEntity != null) {
                // 顶部条目滚出 240 像素后标题显示为问题标题
                if (nItem == null || -nItem.top > 240) {
                    setNavigationTitle(detailEntity!!.title)
                } else {
                    setNavigationTitle("${detailEntity!!.community.name} - 问题详情")
                }
            }
        }

        // The three picture views are looked up once from the fragment root; clicks on them are
        // handled by id in onListClick.
        imageViews = arrayListOf<SimpleDraweeView>(
            view.findViewById(R.id.questionsdetail_item_pic1),
            view.findViewById(R.id.questionsdetail_item_pic2),
            view.findViewById(R.id.questionsdetail_item_pic3)
        )
    }

    /**
     * Adds 8dp of vertical spacing between items but not after the last one.
     */
    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return SpacingItemDecoration(notDecorateTheLastItem = true, verticalSpacing = 8F.dip2px())
    }

    override fun notifyAdapterChanged() {
        adapter?.notifyDataSetChanged()
    }

    /**
     * Reloads from scratch; onActivityResult calls this when the question editor is cancelled.
     */
    override fun reloadData() {
        mListViewModel.load(LoadState.REFRESH)
    }

    /**
     * Falls back to "" when no adapter exists. openAnswerEditor uses this as the title it passes
     * on.
     */
    fun getAdapterText(): String {
        return adapter?.getQuestionsTitle() ?: ""
    }

    /**
     * If the draft check consumes the back press, the fragment reports it as handled and the base
     * class is skipped.
     */
    override fun onBackPressed(): Boolean {
        if (DraftExitUtils.checkDraftBeforeExit(
                requireActivity(),
                detailEntity
            )
        ) {
            return true
        }
        return super.onBackPressed()
    }

    /**
     * hasVideo is 1 when the question has any video. In that case the first picture slot shows the
     * video and the image slots shift down by one.
     */
    override fun <LIST> onListClick(view: View?, position: Int, data: LIST) {
        val hasVideo = if (detailEntity?.videos.isNullOrEmpty()) 0 else 1
        when (view?.id) {
            R.id.questionsdetail_invite -> {
                startActivity(
                    QuestionsInviteActivity.getIntent(
                        context,
                        detailEntity,
                        mEntrance + "+(问题详情)"
                    )
                )
                val source = "${detailEntity?.community?.name}+${detailEntity?.title}"
            }
            R.id.questionsdetail_item_pic1 -> {
                // A passed video opens its detail and a pending one toasts that it is under
                // review. A failed video is reported as rejected only to the owner or a moderator;
                // other viewers get the under-review toast. Any other status does nothing.
                if (!detailEntity?.videos.isNullOrEmpty()) {
                    detailEntity?.videos?.get(0).let {
                        if (it?.status == "pass") {
                            GameRouter.openVideoDetail(
                                requireContext(),
                                it.id,
                                VideoDetailContainerViewModel.Location.SINGLE_VIDEO.value,
                                entrance = "问题详情"
                            )
                        } else if (it?.status == "pending") {
                            toast("视频正在审核中")
                        } else if (detailEntity!!.me.isContentOwner || detailEntity!!.me.isModerator || it?.status != "fail") {
                            if (it?.status == "fail") {
                                toast("视频审核未通过")
                            }
                        } else {
                            toast("视频正在审核中")
                        }
                    }
                } else if (detailEntity!!.images.size > 0) {
                    startActivity(
                        ImageViewerActivity.getViewerIntent(
                            requireContext(),
                            ArrayList(detailEntity!!.images),
                            0,
                            this.imageViews,
                            "$mEntrance+(问题详情-答案列表)"
                        )
                    )
                }
            }
            R.id.questionsdetail_item_pic2 -> {
                // With a video, slot 2 shows image 0; without one, it shows image 1. Since
                // hasVideo is 0 or 1, index is 1 or 0. The viewer opens only when the list is long
                // enough.
                val index = 1 - hasVideo
                val startIndex = if (index == -1) 2 - hasVideo else index
                if (detailEntity!!.images.size > startIndex) {
                    startActivity(
                        ImageViewerActivity.getViewerIntent(
                            requireContext(),
                            ArrayList(detailEntity!!.images),
                            startIndex,
                            this.imageViews,
                            "$mEntrance+(问题详情-答案列表)"
                        )
                    )
                }
            }
            R.id.questionsdetail_item_pic3 -> {
                // Slot 3 maps to image 1 with a video and image 2 without.
                val index = 2 - hasVideo
                if (detailEntity!!.images.size > index) {
                    startActivity(
                        ImageViewerActivity.getViewerIntent(
                            requireContext(),
                            ArrayList(detailEntity!!.images),
                            index,
                            this.imageViews,
                            "$mEntrance+(问题详情-答案列表)"
                        )
                    )
                }
            }
            R.id.questionsdetail_concern,
            R.id.questionsdetail_concern_container -> {

                // Every branch here runs only after login. For the question's owner this control
                // opens the question editor under request code 111 instead of following.
                AccountUtils.checkLogin(context, "问题详情-[关注问题]", object : AccountUtils.LoginListener {
                    override fun onLogin() {
                        if (detailEntity!!.me.isContentOwner) {
                            startActivityForResult(
                                QuestionEditActivity.getIntent(requireContext(), detailEntity!!),
                                111
                            )
                        } else if (!detailEntity!!.me.isQuestionFollowed) {
                            FollowUtils.followQuestion(requireContext(), questionsId!!, object : FollowUtils.FollowCallback {
                                override fun onError() {

                                }

                                // On success the header is marked followed and the count rises by
                                // one, e.g. 5 becomes 6. Then item 0 is redrawn.
                                override fun onSuccess() {
                                    detailEntity!!.apply {
                                        me.isQuestionFollowed = true
                                        followCount += 1
                                    }
                                    adapter!!.notifyItemChanged(0)
                                    toast("已关注 ")
                                }
                            })
                        } else {
                            // 取消关注
                            cancelFollow()
                        }
                    }
                })
            }
            R.id.reuse_nodata_skip -> {
                // The empty-list answer button requires login, then the no-answers account check,
                // before opening the editor.
                ifLogin(this, "问题详情-[我来回答]") {
                    handleNoAnswersAccountChecker(this) { openAnswerEditor() }
                }
            }
            R.id.footerview_item -> {
                // A network-error footer retries loading. Otherwise, if there are folded answers,
                // their screen opens, but only while the fragment is at least started.
                if (adapter!!.isNetworkError()) {
                    mListViewModel.load(LoadState.RETRY)
                } else if (adapter!!.hasFoldedAnswers()) {
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        startActivity(AnswerFoldActivity.getIntent(context, detailEntity!!.id, mEntrance + "+(问题详情)"))
                    }
                }
            }
            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(reuse: EBReuse) {
        // Only the "login_tag" event triggers this. The refresh reloads the per-user fields, such
        // as the follow state and the user's answer id.
        if (reuse.type == "login_tag") {
            onRefresh()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Request 110 is used for both the answer editor and the user's answer detail.
            // RESULT_OK with an answerId records it; result 9528 shows loading; result 110 marks a
            // draft as existing.
            110 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        data?.apply {
                            updateMyAnswerId(getStringExtra("answerId"))
                        }
                    }
                    9528 -> {
                        showLoading()
                    }
                    110 -> {
                        markDraftExisting()
                    }
                    else -> {}
                }
            }
            // Request 111 comes from the question editor. A returned entity replaces detailEntity
            // and clears its calbeTor. A returned CalbeTorEntity is applied after that, so it wins
            // when both are present. Cancelling reloads the question.
            111 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (data?.getParcelableExtra<Parcelable>(QuestionsDetailEntity::class.java.simpleName) != null) {
                        detailEntity =
                            data.getParcelableExtra(QuestionsDetailEntity::class.java.simpleName)
                        detailEntity?.me?.calbeTor = null
                        adapter?.updateQuestionsDetail(detailEntity!!)
                    }
                    if (data?.getParcelableExtra<Parcelable>(CalbeTorEntity::class.java.simpleName) != null) {
                        detailEntity?.me?.calbeTor =
                            data.getParcelableExtra(CalbeTorEntity::class.java.simpleName)
                        adapter?.updateQuestionsDetail(detailEntity!!)
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    reloadData()
                }
            }
            112 -> if (resultCode == Activity.RESULT_OK) {
                showLoading()
            }
            // A MenuItemEntity returned under 1101 is run through the same handler as the
            // more-menu choices. This happens only once the question has loaded.
            1101 -> if (resultCode == Activity.RESULT_OK) {
                detailEntity?.let {
                    createMenuClickHandler(it).invoke(
                        data?.getParcelableExtra(
                            "data"
                        )
                    )
                }
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Logs the browse stats each time the view is torn down, using whatever detailEntity holds
        // at that moment.
        reportDetailStat()
    }

    /**
     * Dispatches on the item's label text; a null item or an unknown label does nothing. Edit
     * reuses request 111, so its result goes through the same branch as the owner's edit. Delete
     * asks for confirmation first; the delete-success observer then posts the event and closes the
     * screen.
     */
    private fun createMenuClickHandler(entity: QuestionsDetailEntity): (MenuItemEntity?) -> Unit = {
        when (it?.text) {
            /* 编辑问题 */
            "编辑" -> {
                startActivityForResult(
                    QuestionEditActivity.getManagerIntent(requireContext(), detailEntity!!),
                    111
                )
            }
            "投诉" -> {
                // Opens the report form with text prefilled with the question id, e.g. "问题投诉（42）："
                // for id 42.
                SuggestionActivity.startSuggestionActivity(
                    context,
                    SuggestType.normal,
                    "report",
                    "问题投诉（${entity.id}）："
                )
            }
            "删除" -> {
                ConfirmDialogUtils.showDialog(
                    requireContext(),
                    "提示",
                    "删除问题后，其中的所有回答都将被删除",
                    "删除",
                    "取消",
                    { mListViewModel.deleteQuestion() },
                    extraConfig = ConfirmDialogUtils.ExtraConfig(centerTitle = true, centerContent = true)
                )
            }
        }
    }

    /**
     * Same effect as a found draft in fetchDraft: the header and the answer button switch to
     * resume mode.
     */
    private fun markDraftExisting() {
        detailEntity?.isExistDrafts = true
        adapter?.notifyItemChanged(0)
        updateFabState()
    }

    /**
     * Does nothing unless both the entity and the id are present. The refresh reloads the list so
     * the new answer shows.
     */
    private fun updateMyAnswerId(myAnswerId: String?) {
        // 更新我的回答并刷新列表
        if (null != detailEntity && null != myAnswerId) {
            detailEntity?.me?.setMyAnswerId(myAnswerId)
            mListViewModel.load(LoadState.REFRESH)
        }
    }

    /**
     * 拉取草稿状态
     */
    fun fetchDraft() {
        // Runs on the io scheduler and delivers on the main thread. Because the result is posted
        // to the main looper, it arrives after the head observer that called fetchDraft has stored
        // detailEntity. Any non-null response counts as an existing draft.
        RetrofitManager.getInstance().api
            .getAnswerDraft(questionsId, "", Utils.getTime(context))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Response<AnswerDraftEntity>() {
                override fun onResponse(response: AnswerDraftEntity?) {
                    super.onResponse(response)
                    response?.let {
                        detailEntity?.isExistDrafts = true
                        adapter?.notifyItemChanged(0)
                        updateFabState()
                    }
                }
            })
    }

    private fun openAnswerEditor() {
        // Builds a snapshot of the question for the editor, with empty defaults for any missing
        // field. detailEntity must be non-null by then, because the community name is read with
        // !!.
        val questions = Questions().apply {
            id = questionsId ?: ""
            title = getAdapterText()
            description = detailEntity?.description ?: ""
            images = detailEntity?.images as ArrayList<String>? ?: arrayListOf()
            videos = detailEntity?.videos ?: arrayListOf()
            answersCount = detailEntity?.answersCount ?: 0
        }

        startActivityForResult(
            AnswerEditActivity.getIntent(
                requireContext(),
                questions,
                detailEntity!!.community.name
            ), 110
        )
    }

    /**
     * The answer button has three states. It shows "my answer" when the user has answered,
     * "resume" when a draft exists, and "answer" otherwise.
     */
    fun updateFabState() {
        mFabContainer.visibility = View.VISIBLE
        val myAnswerId = detailEntity?.me?.myAnswerId
        if (!TextUtils.isEmpty(myAnswerId)) {
            mFabTv.text = R.string.question_detail_myanswer.toResString()
            mFabIv.setImageResource(R.drawable.ic_question_detail_edit_my_answer)
        } else {
            if (detailEntity?.isExistDrafts == true) {
                mFabTv.text = R.string.question_detail_resume_answer.toResString()
                mFabIv.setImageResource(R.drawable.ic_question_detail_edit)
            } else {
                mFabTv.text = R.string.question_detail_answer.toResString()
                mFabIv.setImageResource(R.drawable.ic_question_detail_edit)
            }
        }

        // The listener is replaced on every call and reads detailEntity when clicked. It passes
        // the no-answers check, then login, then the has-answer check. After that it opens the
        // user's answer under request 110, or the editor if there is no answer id.
        mFabContainer.setOnClickListener {
            handleNoAnswersAccountChecker(this) {
                ifLogin(this, "问题详情-[我来回答]") {
                    handleHasAnswerAccountChecker(this) {
                        if (null != detailEntity && !TextUtils.isEmpty(detailEntity?.me?.myAnswerId)) {
                            startActivityForResult(
                                AnswerDetailActivity.getIntent(
                                    context,
                                    detailEntity?.me?.myAnswerId,
                                    mEntrance,
                                    "问题详情-答案列表"
                                ), 110
                            )
                            return@handleHasAnswerAccountChecker
                        } else {
                            openAnswerEditor()
                        }
                    }
                }
            }
        }
    }


    /**
     * Called on a failed load so the user cannot answer a question that is missing.
     */
    fun hideFab() {
        mFabContainer.visibility = View.GONE
    }

    override fun addSyncPageObserver(): Boolean {
        return true
    }

    // 上报问题详情浏览统计数据
    private fun reportDetailStat() {
        // Nothing is logged if the question never loaded.
        if (detailEntity == null) {
            return
        }

        shareHelper?.getStayTime()

        PageSourceUtils.combineTitleAndId(detailEntity!!.title, detailEntity!!.id)

        // Only the id and the title are filled in for the log. Stay time, entrance, community and
        // the special column are passed alongside.
        val questions = Questions().apply {
            id = questionsId ?: ""
            title = detailEntity!!.title
        }
        SearchHistoryUtils.logQuestionDetailBrowse(
            mEntrance,
            shareHelper!!.getStayTime(),
            questions,
            detailEntity!!.community.id,          // 游戏圈ID
            detailEntity!!.community.name,        // 游戏圈名称
            specialColumn              // 特色专区栏目数据
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initMenu(R.menu.menu_questions_detail)
        // The question-and-answer item is visible only when HaloApp returns a non-null value for
        // "game_detail_come_in".
        getItemMenu(R.id.menu_question_and_answer).isVisible =
            HaloApp.get("game_detail_come_in", false) != null
    }

    override fun onMenuItemClick(menuItem: MenuItem) {
        // Menu taps are ignored until the question has loaded.
        if (detailEntity == null) return

        when (menuItem.itemId) {
            R.id.menu_more -> showMoreMenu()
            R.id.menu_question_and_answer -> {
                // Clears the HaloApp key first, then opens the question's community and logs that
                // entrance.
                HaloApp.remove("game_detail_come_in")
                GameRouter.openForumDetail(requireContext(), detailEntity!!.community)
                SearchHistoryUtils.logCommunityEntrance("问题详情-进入问答", detailEntity!!.community)
                val source = detailEntity!!.community.name + "+" +
                        PageSourceUtils.combineTitleAndId(detailEntity!!.title, detailEntity!!.id)
            }
        }
    }

    /**
     * The share link uses the release or the development URL depending on the environment. The
     * image is the first picture, or the logo when there are none. The title is formatted from the
     * question title and the answer count. The text falls back to a default summary when the
     * description is empty.
     */
    private fun buildShareEntity(entity: QuestionsDetailEntity): NormalShareEntity {
        val contentId = entity.id ?: ""
        val url =
            if (isPublishEnv()) {
                getString(R.string.share_questions_url, entity.id)
            } else {
                getString(R.string.share_questions_url_dev, entity.id)
            }
        val imgUrl =
            if (entity.images.isNotEmpty()) entity.images[0] else getString(R.string.share_ghzs_logo)
        val title = getString(R.string.ask_share_questions_title, entity.title, entity.answersCount)
        val text = if (TextUtils.isEmpty(entity.description)) {
            getString(R.string.ask_share_default_summary)
        } else {
            entity.description!!
        }

        return NormalShareEntity(
            contentId,
            url,
            imgUrl,
            title,
            text,
            QqUtils.ShareType.askNormal
        )
    }

    private fun showMoreMenu() {
        // The panel is not shown unless the fragment is at least started.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }

        detailEntity?.let {
            val menuItemList = ArrayList<MenuItemEntity>()
            // Non-authors get report, moderators get edit, and moderators or the author get
            // delete. So an author who is not a moderator sees only delete, while a moderator
            // viewing someone else's question sees all three.
            if (it.user.id != UserManager.getInstance().userId) {
                menuItemList.add(MenuItemEntity("投诉", R.drawable.icon_gamedetail_copyright))
            }
            if (it.me.isModerator) {
                menuItemList.add(MenuItemEntity("编辑", R.drawable.icon_more_panel_edit))
            }
            if (it.me.isModerator || it.user.id == UserManager.getInstance().userId) {
                menuItemList.add(MenuItemEntity("删除", R.drawable.icon_more_panel_delete))
            }
            MoreFunctionPanelDialog.showMoreDialog(
                requireActivity() as AppCompatActivity,
                menuItemList,
                it.title ?: "",
                buildShareEntity(it),
                it.status,
                tag ?: ""
            )
        }
    }
}
