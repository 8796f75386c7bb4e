package com.gh.gamecenter.forum.moderator

import activityresult.ActivityResultCallback
import activityresult.ActivityResultHelper
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.gh.common.dialog.ApplyModeratorDialogFragment
import com.gh.gamecenter.R
import com.gh.gamecenter.ShellActivity
import com.gh.gamecenter.common.base.fragment.ToolbarFragment
import com.gh.gamecenter.databinding.FragmentApplyModeratorBinding
import com.gh.gamecenter.entity.ApplyModeratorStatusEntity
import com.gh.gamecenter.entity.ApplyModeratorTaskEntity
import com.gh.gamecenter.forum.detail.ForumDetailActivity
import app.utils.ActivityStack
import toast.ToastUtils
import helper.AnalyticsTracker
import app.analytics.GameRouter
import account.UserSession as UserManager
import app.utils.DensityUtils
import utils.DoubleClickChecker

class ApplyModeratorFragment : ToolbarFragment() {
    private var binding: FragmentApplyModeratorBinding? = null
    private var viewModel: ApplyModeratorViewModel? = null
    private var adapter: ModeratorTaskAdapter? = null
    /**
     * Order is fixed by createTasks; updateStatus addresses entries by index 0 to 3.
     */
    private var tasks: ArrayList<ApplyModeratorTaskEntity> = arrayListOf()
    /**
     * Stays empty when the argument is missing; it is passed to the view model factory and to the
     * forum detail intents.
     */
    private var bbsId: String = ""
    /**
     * Snapshot from the arguments; updateStatus's parameter shadows this field, so later responses
     * never replace it and notice, qq and link keep their initial values.
     */
    private var status: ApplyModeratorStatusEntity = ApplyModeratorStatusEntity()

    override fun getLayoutId2(): Int = R.layout.fragment_apply_moderator

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1103 with RESULT_OK switches to the reviewing state; any other result
        // is ignored.
        if (requestCode == 1103 && resultCode == Activity.RESULT_OK) {
            createRefreshAction().invoke()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("bbs_id").apply {
            bbsId = this ?: ""
        }
        arguments?.getParcelable<ApplyModeratorStatusEntity>("status").apply {
            status = this ?: ApplyModeratorStatusEntity()
        }

        // The factory carries bbsId, so the view model is built for this forum.
        val factory = ApplyModeratorViewModel.Factory(bbsId)
        // Tasks are built before the adapter and observer so their initial completion reflects the
        // argument status.
        tasks = createTasks()
        viewModel = ViewModelProviders.of(this, factory).get(ApplyModeratorViewModel::class.java)
        adapter = ModeratorTaskAdapter(requireContext())

        // Runs only if createCustomView has already set the binding; otherwise this view setup is
        // skipped.
        binding?.apply {
            val screenHeight = requireActivity().resources.displayMetrics.heightPixels
            // Width -1 matches the parent, and the height is pinned to the full screen height in
            // pixels.
            coordinator.layoutParams = LinearLayout.LayoutParams(-1, screenHeight)

            toolbar.apply {
                setNavigationOnClickListener {
                    requireActivity().finish()
                }
            }

            moderatorRecyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = this@ApplyModeratorFragment.adapter
            }

            info.setOnClickListener {
                AnalyticsTracker.trackUserEvent("click_QQ_number", UserManager.getInstance().userId)
                GameRouter.openQqChat(requireContext(), status.qq)
            }
            info.text = status.notice
        }

        adapter?.setTasks(tasks)
        // Null values are ignored; each non-null status goes through updateStatus.
        viewModel?.statusLiveData?.observe(this) {
            if (it != null) {
                updateStatus(it)
            }
        }
        if (status.state == "todo") {
            setReviewingState()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the checks after returning from the exam, real-name
        // or forum screens.
        viewModel?.requestStatus()
    }

    /**
     * updateStatus later overwrites alpha and the click listener, but not the label text or the
     * progress bar.
     */
    private fun setReviewingState() {
        binding?.apply {
            applyTv.text = "审核中"
            applyTv.alpha = 0.4f
            applyTv.setOnClickListener(null)
            reviewProgressBar.visibility = View.VISIBLE
        }
    }

    private fun updateStatus(status: ApplyModeratorStatusEntity) {
        if (tasks.size > 0) {
            // 通过礼仪考试
            if (status.condition.etiquette) {
                tasks.firstOrNull()?.setCompleted(true)
                adapter?.notifyItemChanged(0)
            }
            // 通过实名认证
            if (status.condition.realName) {
                tasks.getOrNull(1)?.setCompleted(true)
                adapter?.notifyItemChanged(1)
            }
            // 论坛活跃度
            if (status.condition.activity) {
                tasks.getOrNull(2)?.setCompleted(true)
                adapter?.notifyItemChanged(2)
            }
            // 论坛精品贴
            if (status.condition.choiceness) {
                tasks.getOrNull(3)?.setCompleted(true)
                adapter?.notifyItemChanged(3)
            }
            // Example: etiquette and realName true, activity false gives isComplete false, so
            // alpha is 0.4 and the listener is null.
            var isComplete = true
            tasks.forEach {
                if (!it.isCompleted()) {
                    isComplete = false
                }
            }
            // 全部完成，申请按钮可用
            binding?.applyTv?.alpha = if (isComplete) 1f else 0.4f
            binding?.applyTv?.setOnClickListener(if (isComplete) View.OnClickListener {
                // The listener is removed before the request so another tap cannot resend it; it
                // returns only when a later updateStatus finds every task complete.
                if (!DoubleClickChecker.isFastDoubleClick(R.id.applyTv)) {
                    binding?.applyTv?.setOnClickListener(null)
                    AnalyticsTracker.trackUserEvent("click_apply", UserManager.getInstance().userId)
                    // The first lambda opens the dialog with the field's notice and qq; the second
                    // shows the success toast and reloads the status, which runs updateStatus
                    // again.
                    viewModel?.applyModerator({
                        ApplyModeratorDialogFragment.show(requireActivity() as AppCompatActivity, this.status.notice, this.status.qq, tag ?: "")
                    }, {
                        ToastUtils.showToast(requireContext(), R.string.apply_moderator_success_text)
                        viewModel?.requestStatus()
                    })
                }
            } else null)
        }

        if (status.state == "todo") {
            setReviewingState()
        }
    }

    /**
     * Returns a lambda that applies the reviewing state when invoked.
     */
    private fun createRefreshAction(): () -> Unit {
        return {
            setReviewingState()
        }
    }

    override fun createCustomView(): ConstraintLayout {
        // Inflated without a parent; the stored binding is what onCreate and the status updates
        // use.
        binding = FragmentApplyModeratorBinding.inflate(layoutInflater, null, false)
        return binding!!.root
    }

    /**
     * The returned order defines the indices used by updateStatus, and each task's completion is
     * seeded from the argument status.
     */
    private fun createTasks(): ArrayList<ApplyModeratorTaskEntity> {
        // 通过礼仪考试
        val etiquetteTask = ApplyModeratorTaskEntity().apply {
            title = "通过礼仪考试"
            icon = R.drawable.ic_moderator_task_etiquette
            onClick {
                val completed = if (isCompleted()) "已完成" else "未完成"
                // The click is tracked with the task's key and a completed label, and navigation
                // happens only while the task is incomplete.
                AnalyticsTracker.trackTaskClick(key, completed)
                if (!isCompleted()) {
                    GameRouter.openEtiquetteExam(requireContext())
                }
            }
            setCompleted(status.condition.etiquette)
        }

        // 完成实名认证
        val authTask = ApplyModeratorTaskEntity().apply {
            title = "完成实名认证"
            icon = R.drawable.ic_moderator_task_id_card
            onClick {
                val completed = if (isCompleted()) "已完成" else "未完成"
                AnalyticsTracker.trackTaskClick(key, completed)
                if (!isCompleted()) {
                    // The current activity from ActivityStack is cast to AppCompatActivity, and
                    // this cast throws if it is any other type; the result is ignored, and
                    // completion is picked up by the status request in onResume.
                    ActivityStack.currentActivity.apply {
                        ActivityResultHelper.newInstance(this as AppCompatActivity).startForResult(ShellActivity.getIntent(requireContext(), ShellActivity.Type.REAL_NAME_INFO, null), object : ActivityResultCallback {
                            override fun onResult(resultCode: Int, data: Intent?) {

                            }
                        })
                    }
                }
            }
            setCompleted(status.condition.realName)
        }

        // 论坛活跃度
        val activityTask = ApplyModeratorTaskEntity().apply {
            title = "论坛活跃度"
            icon = R.drawable.ic_moderator_task_activity
            description = "活跃度=发帖数量+回帖数量+回复数量≥20"
            onClick {
                val completed = if (isCompleted()) "已完成" else "未完成"
                AnalyticsTracker.trackTaskClick(key, completed)
                if (!isCompleted()) {
                    // Both the activity and choiceness tasks open the forum detail screen for
                    // bbsId.
                    startActivity(ForumDetailActivity.createIntent(requireContext(), bbsId, "版主申请"))
                }
            }
            setCompleted(status.condition.activity)
        }

        // 论坛精品贴
        val excellentTask = ApplyModeratorTaskEntity().apply {
            title = "论坛精品帖≥2"
            description = "查看如何申请精品贴>>"
            icon = R.drawable.ic_moderator_task_choiceness
            onClick {
                val completed = if (isCompleted()) "已完成" else "未完成"
                AnalyticsTracker.trackTaskClick(key, completed)
                if (!isCompleted()) {
                    startActivity(ForumDetailActivity.createIntent(requireContext(), bbsId, "版主申请"))
                }
            }
            onDescriptionClick {
                val moderatorTopicId = status.linkEntity.link
                // A null or blank link shows a toast and returns without opening anything.
                if (moderatorTopicId.isNullOrBlank()) {
                    toast.ToastUtils.showToast("该内容不存在")
                    return@onDescriptionClick
                }
                GameRouter.openLink(requireContext(), status.linkEntity, "版主申请", "申请论坛精品贴")
            }
            setCompleted(status.condition.choiceness)
        }
        return arrayListOf(
            etiquetteTask,
            authTask,
            activityTask,
            excellentTask
        )
    }
}
