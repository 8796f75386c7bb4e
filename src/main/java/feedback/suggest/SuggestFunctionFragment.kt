/*
 * Collects a feature-request feedback form: a request type picked from a list the view model
 * publishes, a game chosen through a dialog, a description, pictures and a contact method, then
 * checks it and hands it to the view model to submit. createContentView inflates the binding, and
 * setupViews, observeData, the back-press check and the click handlers all read it, so inflation
 * must come first. The selected chip is tracked twice, as viewModel.selectedProblem and as
 * selectedProblemIndex into problemViews, and every click handler keeps the two in step.
 */
package feedback.suggest

import com.gh.gamecenter.R
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import app.config3.ResourceIds
import app.fragment.tabs.MessageDialogFragment
import app.tracking.DialogHelper
import app.tracking.dpToPxFloat
import com.gh.gamecenter.common.utils.openEntranceFromFragment
import app.tracking.observeLiveData
import app.tracking.setVisibleOrHide
import com.gh.gamecenter.common.entity.SuggestType
import com.gh.gamecenter.feedback.databinding.FragmentSuggestFunctionBinding
import com.gh.gamecenter.feedback.entity.ContactType
import com.gh.gamecenter.feedback.view.suggest.SuggestAppFragment
import helper.AnalyticsTracker
import com.gh.gamecenter.feature.view.dialog.SelectGameDialogFragment
import game.dialog.SelectGameViewModel
import picupload.UploadPicAdapter

/**
 * Suppresses the lint warning for text built by concatenation, such as the "$len/300" counter.
 */
@SuppressLint("SetTextI18n")
class SuggestFunctionFragment : SuggestAppFragment() {
    /**
     * Assigned only in createContentView; any earlier access throws because it is lateinit.
     */
    private lateinit var mBinding: FragmentSuggestFunctionBinding
    private lateinit var selectGameViewModel: SelectGameViewModel
    /**
     * Starts false, so the first tap on the arrow expands the type list to WRAP_CONTENT and turns
     * the arrow to 180 degrees.
     */
    private var expanded = false  // 跟踪展开/收起状态

    /**
     * Feeds both the analytics entrance name "意见反馈-<type>" and the trackSubmit call in
     * onSubmitClick.
     */
    override val suggestType: String get() = SuggestType.FUNCTION.type
    /**
     * Returns 0 because the view comes from the binding built in createContentView.
     */
    override fun getLayoutRes(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 与所在 Activity 共享的选择游戏 ViewModel
        selectGameViewModel = ViewModelProvider(requireActivity()).get(
            SelectGameViewModel::class.java
        )
    }

    /**
     * Returns false when nothing has been entered, and true only after it has shown the confirm
     * dialog. A chosen game counts as input because its name is kept in extraInfo.
     */
    override fun showExitDialogIfNeeded(): Boolean {
        // 检查是否有用户输入的内容
        val hasUserInput = with(mBinding) {
            // 选择需求
            viewModel.selectedProblem != null
                    || viewModel.extraInfo.isNotEmpty()
                    // 文本描述
                    || problemDesContainer.editText.text.isNotEmpty()
                    // 图片
                    || !(uploadPicAdapter?.paths.isNullOrEmpty())
                    // 联系方式
                    || contactContainer.contactEt.text.isNotEmpty()
        }

        // 如果没有用户输入内容，则不显示弹窗
        if (!hasUserInput) {
            return false
        }
        // Only the cancel button ("放弃") has a callback here. Setting isExitConfirmed before
        // calling onBackPressed lets that second back press go through without this check stopping
        // it again.
        DialogHelper.buildAlertDialog(
            requireContext(),
            title = "提示",
            content = "确定放弃反馈吗？",
            confirmText = "继续反馈",
            cancelText = "放弃",
            cancelClickCallback = {
                // 直接退出，不再检查确认逻辑
                isExitConfirmed = true
                requireActivity().onBackPressed()
            },
            config = DialogHelper.DialogConfig(
                titleCentered = true,
                contentCentered = true
            )
        )

        return true
    }

    override fun createContentView(): View {
        // Inflated with no parent, so the layout params come from whatever container the caller
        // adds the root to.
        mBinding = FragmentSuggestFunctionBinding.inflate(layoutInflater, null, false)

        return mBinding.root
    }

    override fun setupViews() = with(mBinding) {
        // Html.fromHtml renders any markup held in these title strings.
        problemTypeContainer.titleTv.text = Html.fromHtml(getString(R.string.suggest_function_type_title))
        selectGameContainer.titleTv.text = Html.fromHtml(getString(R.string.suggest_game_title))
        problemDesContainer.titleTv.text = Html.fromHtml(getString(R.string.suggest_description_title))

        problemTypeContainer.divider.isVisible = false

        // The binding and the fragment are passed explicitly because the private handlers take
        // them as parameters rather than reading the fragment's own fields.
        problemTypeContainer.expandIv.setOnClickListener { onExpandClick(this, this@SuggestFunctionFragment, it) }

        // 点击选择游戏
        selectGameContainer.root.setOnClickListener { onGameSelectClick(this@SuggestFunctionFragment, it) }

        // 文本输入框计数
        problemDesContainer.editText.addTextChangedListener(object : TextWatcher {
            // afterTextChanged and beforeTextChanged are empty; only onTextChanged updates the
            // counter.
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int,
                count: Int
            ) {
                // Whitespace characters are left out of the count shown against
                // the 300 limit.
                val len = s?.count { !it.isWhitespace() } ?: 0
                // For example, "ab c\n" counts 3 and shows "3/300". The figure is only displayed;
                // nothing here stops input beyond 300.
                problemDesContainer.numTv.text = "$len/300"
            }
        })

        // 填充保存的内容
        if (content.isNotEmpty()) {
            // The watcher is already registered, so restoring the saved text also updates the
            // counter.
            problemDesContainer.editText.setText(content)
            // 光标定位到文本末尾
            problemDesContainer.editText.setSelection(problemDesContainer.editText.text.length)
        }

        // 初始化上传图片RecyclerView
        uploadPicContainer.recyclerView.layoutManager = this@SuggestFunctionFragment.layoutManager
        // Stored in the base-class field, which showExitDialogIfNeeded and onSubmitClick read for
        // the picked picture paths.
        uploadPicAdapter =
            UploadPicAdapter(requireContext(), this@SuggestFunctionFragment.uploadPicCallback)
        uploadPicContainer.recyclerView.adapter = uploadPicAdapter

        // 联系方式选择
        contactContainer.contactTypeTv.setOnClickListener { onContactClick(this@SuggestFunctionFragment, this, it) }

        // 提交反馈
        postBtn.setOnClickListener { onSubmitClick(this@SuggestFunctionFragment, this, it) }
    }

    override fun observeData() {
        observeLiveData(viewModel.problemTypesLiveData, this@SuggestFunctionFragment) { problems ->
            with(mBinding) {
                // Both the chip views and problemViews are cleared before the rebuild, so a new
                // list emission replaces the old chips instead of adding to them. It also keeps
                // each list index equal to its chip's position, which selectedProblemIndex depends
                // on.
                problemTypeContainer.flexboxLayout.removeAllViews()
                problemViews.clear()
                problemTypeContainer.root.setVisibleOrHide(problems.size < 2)

                // 创建并添加问题类型视图
                problems.forEachIndexed { index, problem ->
                    val problemView = createProblemView(problem)
                    problemViews.add(problemView)
                    problemTypeContainer.flexboxLayout.addView(problemView)
                    // The tag holds the problem's name.
                    problemView.tag = problem.name

                    // 设置初始状态
                    updateProblemViewState(
                        problemView,
                        viewModel.selectedProblem?.id == problem.id
                    )

                    // 设置点击事件
                    problemView.setOnClickListener {
                        // Both assignments compare against the old selection, so the index is
                        // computed before selectedProblem changes. For example, if id 5 is
                        // selected and its chip is tapped again, the index becomes -1 and the
                        // problem becomes null.
                        selectedProblemIndex =
                            if (viewModel.selectedProblem?.id == problem.id) -1 else index
                        viewModel.selectedProblem =
                            if (viewModel.selectedProblem?.id == problem.id) null else problem
                        // Any tap, whether it selects or deselects, clears the chosen subtypes.
                        viewModel.selectedSubtypes.clear()
                        updateProblemViewState(
                            problemView,
                            viewModel.selectedProblem?.id == problem.id
                        )
                        // Every other chip is restyled as unselected, so at most one chip shows as
                        // selected.
                        problemViews.forEach { view ->
                            if (view != problemView) {
                                updateProblemViewState(view, false)
                            }
                        }
                    }
                }

                // 在布局完成后检查是否需要显示展开指示器
                problemTypeContainer.flexboxLayout.post {
                    // Posted to run after layout, so flexLines holds the measured number of rows.
                    problemTypeContainer.expandIv.setVisibleOrHide(problemTypeContainer.flexboxLayout.flexLines.size < 2)
                }
            }
        }
    }

    /**
     * Restyles the chips from the stored index for the new theme. This relies on problemViews
     * being in the same order as the list.
     */
    override fun onNightModeChanged() {
        // 更新所有问题类型视图的状态
        problemViews.forEachIndexed { index, view ->
            updateProblemViewState(view, index == selectedProblemIndex)
        }
    }

    // 游戏选择
    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (data != null) {
            when (requestCode) {
                // Request code 200 carries the selected game. The name fills both the label and
                // extraInfo, and game_info fills versionInfo. If a result has a name but no
                // game_info, versionInfo stays "" and the submit check still reports that no game
                // was selected.
                200 -> {
                    // 显示选择的游戏名字
                    if (resultCode == Activity.RESULT_OK) {
                        mBinding.selectGameContainer.gameNameTv.text = data.getStringExtra("game_name")
                        viewModel.extraInfo = data.getStringExtra("game_name") ?: ""
                        viewModel.versionInfo = data.getStringExtra("game_info") ?: ""
                    }
                }
            }
        }
    }

    companion object {
        // 收起时高度
        const val COLLAPSED_HEIGHT_DP = 48
    }

    /**
     * Collapsing sets the container height to 48dp converted to pixels; expanding sets it to
     * WRAP_CONTENT.
     */
    private fun onExpandClick(
        binding: FragmentSuggestFunctionBinding,
        fragment: SuggestFunctionFragment,
        view: View
    ) {
        with(binding.problemTypeContainer) {
            // 切换展开状态
            val expandHeight = if (fragment.expanded) {
                // 当前是展开状态，要收起
                dpToPxFloat(COLLAPSED_HEIGHT_DP.toFloat())
            } else {
                // 当前是收起状态，要展开
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
            root.updateLayoutParams { height = expandHeight }

            // The rotation is chosen from the state before the flip: 180 when expanding and 0 when
            // collapsing.
            expandIv.rotation = if (fragment.expanded) 0f else 180f

            // 更新状态标志
            fragment.expanded = !fragment.expanded
        }
    }

    /**
     * The dialog is shown on the host activity and given this class's name.
     */
    private fun onGameSelectClick(fragment: SuggestFunctionFragment, view: View) {
        (SelectGameDialogFragment.Companion as SelectGameDialogFragment.Companion).show(
            fragment.requireActivity() as AppCompatActivity,
            SuggestFunctionFragment::class.java.name
        )
    }

    private fun onContactClick(
        fragment: SuggestFunctionFragment,
        binding: FragmentSuggestFunctionBinding,
        view: View
    ) =
        fragment.showContactPopup(view) {
            // The popup passes back the chosen type name. It is stored as a ContactType and also
            // shown as the label text.
            fragment.viewModel.contactType = ContactType.getContactTypeByName(it)
            binding.contactContainer.contactTypeTv.text = it
        }

    /**
     * Checks run in order: request type (only when its container is visible), then game, then
     * description. The first failure shows a toast and returns before anything is submitted.
     */
    private fun onSubmitClick(
        fragment: SuggestFunctionFragment,
        binding: FragmentSuggestFunctionBinding,
        view: View
    ): Unit =
        with(fragment.viewModel) {
            // 检查是否选择了问题类型
            val hasSelectedProblem = selectedProblem != null
            // 检查是否选择了游戏
            val hasSelectedGame = fragment.viewModel.versionInfo.isNotEmpty()

            // 检查文本描述是否为空
            val hasDescription = binding.problemDesContainer.editText.text.toString().trim().isNotEmpty()

            // 如果问题类型容器可见且没有选择问题类型，则提示
            val problemContainerVisible = binding.problemTypeContainer.root.isVisible
            if (problemContainerVisible && !hasSelectedProblem) {
                fragment.showToast("请选择功能需求")
                return@with
            }

            if (!hasSelectedGame) {
                fragment.showToast("请选择游戏")
                return@with
            }

            // 检查是否填写了描述
            if (!hasDescription) {
                fragment.showToast("请填写问题描述")
                return@with
            }

            // 记录反馈提交
            fragment.openEntranceFromFragment("意见反馈-${fragment.suggestType}") {
                // An unselected problem is tracked with an empty name.
                AnalyticsTracker.trackSubmit(fragment.suggestType, selectedProblem?.name ?: "", "")

                // Kept on the fragment and also passed to uploadFilesAndSubmit in the picture
                // branch.
                fragment.loadingDialog = MessageDialogFragment
                    .newInstance(fragment.getString(R.string.loading_message))
                    .apply { this.show(fragment.childFragmentManager, null) }

                // 提交反馈的通用逻辑
                if (fragment.uploadPicAdapter?.paths.isNullOrEmpty()) {
                    // Without pictures, the contact and the trimmed description are sent straight
                    // away, with empty strings and null for the other arguments.
                    submitFeedbackWithLink(
                        binding.contactContainer.contactEt.text.toString().trim(),
                        binding.problemDesContainer.editText.text.toString().trim(),
                        "", null, ""
                    )
                } else {
                    // The !! cannot fail here, because the branch above already handled null or
                    // empty paths.
                    uploadFilesAndSubmit(
                        fragment.uploadPicAdapter?.paths!!,
                        fragment.loadingDialog,
                        binding.contactContainer.contactEt.text.toString().trim(),
                        binding.problemDesContainer.editText.text.toString().trim(),
                        "",
                        ""
                    )
                }
            }
        }
}
