package moderator

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.utils.ActivityStack
import com.fenvifen.utils.toast.ToastHelper
import helper.AnalyticsTracker
import app.analytics.GameRouter
import app.dialog.ApplyModeratorDialog
import app.fragment.tabs.ToolbarHostFragment
import app.utils.ClickUtils
import app.utils.DensityUtils
import app.utils.ToastUtils2
import account.UserSession
import activityresult.ActivityLauncher
import activityresult.ActivityResultCallback
import com.gh.gamecenter.R
import com.gh.gamecenter.ShellActivity
import com.gh.gamecenter.databinding.FragmentApplyModeratorBinding
import com.gh.gamecenter.entity.ApplyModeratorStatusEntity
import com.gh.gamecenter.entity.ApplyModeratorTaskEntity
import com.gh.gamecenter.forum.detail.ForumDetailActivity

class ApplyModeratorFragment : ToolbarHostFragment() {

    /**
     * Null until createContentView inflates it; every other method reaches it through safe calls,
     * so the view work in them does nothing while it is null.
     */
    private var binding: FragmentApplyModeratorBinding? = null

    private var viewModel: ModeratorViewModel? = null

    private var adapter: ModeratorTaskAdapter? = null

    /**
     * Order matters: updateTaskStatus addresses these entries by index 0 to 3 in the order
     * createTasks builds them.
     */
    private var tasks: ArrayList<ApplyModeratorTaskEntity> = ArrayList()

    /**
     * Set once from the arguments in onCreate and not replaced by later loads; the group text and
     * key, the guide link and the apply dialog read from it, while updateTaskStatus works on the
     * freshly loaded entity it is given.
     */
    private var status: ApplyModeratorStatusEntity = ApplyModeratorStatusEntity()

    /**
     * Empty when the argument is missing; passed to the view model factory and to both
     * forum-detail intents.
     */
    private var bbsId: String = ""

    /**
     * The getter builds a new lambda on every read, and invoking it just calls showReviewing.
     */
    private val refreshAction: (() -> Unit)
        get() = {
            showReviewing()
        }

    override fun createContentView(): ConstraintLayout {
        binding = FragmentApplyModeratorBinding.inflate(layoutInflater, null, false)

        return binding!!.root
    }

    /**
     * 审核中
     */
    private fun showReviewing() {
        // Alpha 0.4 and no listener are the same disabled look updateTaskStatus uses for
        // unfinished tasks, so the button cannot send another application.
        binding?.let {
            it.applyTv.text = "审核中"
            it.applyTv.alpha = 0.4F
            it.applyTv.setOnClickListener(null)
            it.addGroupContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Must run after status is read in onCreate, because each finished flag is seeded from
     * status.condition. Every click handler logs the task name with a finished or unfinished
     * label, then navigates only when the task is not finished.
     */
    private fun createTasks(): ArrayList<ApplyModeratorTaskEntity> {
        return arrayListOf(
            ApplyModeratorTaskEntity().apply {
                taskName = "通过礼仪考试"
                taskIcon = R.drawable.ic_moderator_task_etiquette

                // The lambda reads finishedTask when clicked rather than when created, so a flag
                // set later by updateTaskStatus stops the navigation.
                taskAction = (View.OnClickListener {
                    AnalyticsTracker.trackTaskEvent(taskName,
                        if (finishedTask) "已完成" else "未完成")

                    if(!finishedTask) {
                        GameRouter.openEtiquetteExam(requireContext())
                    }
                })

                finishedTask = status.condition.etiquette
            },
            ApplyModeratorTaskEntity().apply {
                taskName = "完成实名认证"
                taskIcon = R.drawable.ic_moderator_task_id_card

                taskAction = (View.OnClickListener {
                    AnalyticsTracker.trackTaskEvent(taskName,
                        if (finishedTask) "已完成" else "未完成")

                    if (!finishedTask) {
                        // The current activity is cast to AppCompatActivity, so the click throws
                        // ClassCastException if it is any other type.
                        ActivityLauncher.from(ActivityStack.getCurrentActivity() as AppCompatActivity)
                            .launch(ShellActivity.getIntent(
                                requireContext(),
                                ShellActivity.Type.REAL_NAME_INFO,
                                null
                            ),
                                object : ActivityResultCallback {
                                    override fun onResult(resultCode: Int, data: Intent?) {
                                        // 结果无需处理
                                    }
                                })
                    }
                })
                finishedTask = status.condition.idCard
            },
            ApplyModeratorTaskEntity().apply {
                taskName = "论坛活跃度"
                taskIcon = R.drawable.ic_moderator_task_activity
                taskDescription = "活跃度=发帖数量+回帖数量+回复数量≥20"

                taskAction = (View.OnClickListener {
                    AnalyticsTracker.trackTaskEvent(taskName,
                        if (finishedTask) "已完成" else "未完成")

                    if(!finishedTask) {
                        // Opens the forum of bbsId with a fixed source label; the fourth task
                        // opens the same screen.
                        startActivity(ForumDetailActivity.createIntent(
                            requireContext(),
                            bbsId,
                            "版主申请"
                        ))
                    }
                })
                finishedTask = status.condition.activity
            },
            ApplyModeratorTaskEntity().apply {
                taskName = "论坛精品帖≥2"
                taskDescription = "查看如何申请精品贴>>"
                taskIcon = R.drawable.ic_moderator_task_choiceness

                taskAction = (View.OnClickListener {
                    AnalyticsTracker.trackTaskEvent(taskName,
                        if (finishedTask) "已完成" else "未完成")

                    if (!finishedTask) {
                        startActivity(ForumDetailActivity.createIntent(
                            requireContext(),
                            bbsId,
                            "版主申请"
                        ))
                    }
                })

                // Second action, on the description text: a null or blank guide link shows a
                // toast, otherwise status.guide is opened.
                taskDesAction = (View.OnClickListener {
                    if (status.guide.link.isNullOrBlank()) {
                        ToastUtils2.showToast("该内容不存在")
                    } else {
                        GameRouter.openLink(
                            requireContext(),
                            status.guide,
                            "版主申请",
                            "申请论坛精品贴"
                        )
                    }
                })

                finishedTask = status.condition.choiceness
            },
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1103 with RESULT_OK reaches refreshAction; any other result is
        // ignored.
        if (requestCode == 1103 && resultCode == android.app.Activity.RESULT_OK) {
            refreshAction.invoke()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bbsId = arguments?.getString("bbs_id") ?: ""

        // A missing argument gives a default entity, so the initial flags and status then come
        // from its defaults.
        status = arguments?.getParcelable("status") ?: ApplyModeratorStatusEntity()

        val factory = ModeratorViewModel.BbsViewModelFactory(bbsId)

        // Built before the adapter exists; setTasks hands this list over below.
        tasks = createTasks()

        viewModel = ViewModelProvider(this, factory).get(ModeratorViewModel::class.java)

        adapter = ModeratorTaskAdapter(requireContext())

        // Runs only if binding is already set at this point; otherwise the status bar, toolbar,
        // list and group setup are skipped.
        binding?.let {
            // Gives the status-bar placeholder full width and the system status-bar height.
            it.statusBar.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.getStatusBarHeight(requireActivity().resources)
            )

            it.toolbar.setNavigationOnClickListener {
                requireActivity().finish()
            }

            it.taskRv.layoutManager = LinearLayoutManager(requireContext())
            it.taskRv.adapter = adapter

            // Logs the user id, then joins using the key from the argument status.
            it.groupTv.setOnClickListener {
                AnalyticsTracker.trackUserEvent("click_QQ_number",
                    UserSession.getInstance().userId)

                GameRouter.joinQqGroup(requireContext(), status.qqGroupKey)
            }

            it.groupTv.text = status.qqGroup


        }

        // The adapter gets this same list instance, which is what lets updateTaskStatus change
        // entries in place and notify only their positions.
        adapter?.setTasks(tasks)

        // Tied to the fragment lifecycle; null values are skipped.
        viewModel?.applyStatus?.observe(this, Observer {
            if (it != null) {
                updateTaskStatus(it)
            }
        })

        // Shows the reviewing state before the first reload arrives.
        if (status.status == "todo") {
            showReviewing()
        }
    }

    /**
     * Only ever sets flags to true, so a condition now reported false leaves an earlier true as it
     * is. Example: etiquette true and idCard false marks and redraws item 0 only, and the button
     * stays at 0.4 with no listener.
     */
    private fun updateTaskStatus(it: ApplyModeratorStatusEntity) {
        // 转换通知adapter
        if (tasks.size > 0) {
            if (it.condition.etiquette) {
                tasks.getOrNull(0)?.finishedTask = true
                adapter?.notifyItemChanged(0)
            }

            if (it.condition.idCard) {
                tasks.getOrNull(1)?.finishedTask = true
                adapter?.notifyItemChanged(1)
            }

            if (it.condition.activity) {
                tasks.getOrNull(2)?.finishedTask = true
                adapter?.notifyItemChanged(2)
            }

            if (it.condition.choiceness) {
                tasks.getOrNull(3)?.finishedTask = true
                adapter?.notifyItemChanged(3)
            }

           // Built fresh on every call and attached only when all tasks are finished.
           val clickAction = View.OnClickListener {
               if (!ClickUtils.isFastDoubleClick(R.id.applyTv)) {
                   // The listener is dropped before the request so repeated taps cannot send a
                   // second application; the failure path reloads the status, and the resulting
                   // updateTaskStatus attaches a new listener if all tasks are still finished.
                   binding?.applyTv?.setOnClickListener(null)
                   // 弹窗 记录日志

                   AnalyticsTracker.trackUserEvent("click_apply",
                       UserSession.getInstance().userId)

                   // On success the dialog gets the group name and key from the argument status
                   // and the fragment tag, or an empty string when there is no tag.
                   viewModel?.applyModerator(
                       {
                           ApplyModeratorDialog.launch(
                               requireActivity() as AppCompatActivity,
                               status.qqGroup,
                               status.qqGroupKey,
                               tag ?: ""
                           )
                       },
                       {
                           ToastHelper.showToast(requireContext(), getString(R.string.loading_failed_hint))
                           viewModel?.loadApplyStatus()
                       }
                   )
               }
           }

           // 完成所有任务 可点击
           var finish = true
           // finish stays true only if every task is finished; an empty list never reaches here
           // because of the size check above.
           for (task in tasks) {
               if (!task.finishedTask) {
                   finish = false
               }
           }
           binding?.applyTv?.alpha = if(finish) 1F else 0.4F
           binding?.applyTv?.setOnClickListener(if(finish) clickAction else null)
        }

        // 申请中
        if (it.status == "todo") {
            showReviewing()
        }

    }

    override fun onResume() {
        super.onResume()

        // Reloads on every resume so tasks finished in other screens show up on return; the result
        // arrives through the observer registered in onCreate.
        viewModel?.loadApplyStatus()
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_apply_moderator
    }
}
