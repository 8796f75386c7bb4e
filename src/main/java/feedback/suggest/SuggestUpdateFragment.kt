/*
 * Builds the game-update suggestion form on top of SuggestAppFragment. It reads the launch
 * arguments and sets up section titles and listeners in setupViews. It then renders problem types
 * and their options from the view model's LiveData as clickable tags. Choosing a problem type
 * clears the chosen options and asks the view model for new ones, and the option tags are rebuilt
 * when problemsLiveData emits. The chosen game comes from the seek_game argument or from
 * onActivityResult and is stored in viewModel.extraInfo and versionInfo. Submitting checks the
 * form in a fixed order, then sends it directly or after uploading the attached pictures.
 */
package feedback.suggest

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.gh.gamecenter.common.entity.SuggestType
import com.gh.gamecenter.feedback.databinding.FragmentSuggestUpdateBinding
import com.gh.gamecenter.feedback.entity.ContactType
import com.gh.gamecenter.feedback.view.suggest.SuggestAppFragment
import app.config3.ResourceIds
import app.fragment.tabs.MessageDialogFragment
import com.gh.gamecenter.feature.view.dialog.SelectGameDialogFragment
import game.dialog.SelectGameViewModel
import app.tracking.DialogHelper
import app.tracking.dpToPxFloat
import app.tracking.getOrNull
import com.gh.gamecenter.common.utils.openEntranceFromFragment
import app.tracking.observeLiveData
import app.tracking.setVisible
import picupload.UploadPicAdapter
import helper.AnalyticsTracker

/**
 * 建议更新Fragment
 * 用于处理游戏更新相关的建议反馈
 */
class SuggestUpdateFragment : SuggestAppFragment() {

    /**
     * Set from the plugin argument; when true, a problem type whose name contains 插件问题 is clicked
     * automatically once the types load.
     */
    private var isPlugin = false
    /**
     * Set from the smooth_game argument; when true, a problem type whose name contains 畅玩问题 is
     * clicked automatically once the types load.
     */
    private var isSmoothGame = false
    /**
     * Game name passed as seek_game; when non-empty it pre-fills the game, marks a game as chosen
     * for the submit check, and auto-selects a 求游戏 problem type.
     */
    private var seekGame = ""

    /**
     * Assigned in createContentView; setupViews, observeData and the handlers all read it and fail
     * with an uninitialized-property error if they run earlier.
     */
    private lateinit var mBinding: FragmentSuggestUpdateBinding
    /**
     * Obtained with the host activity as scope, so it is the instance shared with anything else in
     * that activity asking for SelectGameViewModel.
     */
    private lateinit var selectGameViewModel: SelectGameViewModel

    /* ========================= 生命周期方法 ========================= */

    override fun createContentView(): View {
        // Inflated without a parent; the returned root is the fragment's content view.
        mBinding = FragmentSuggestUpdateBinding.inflate(layoutInflater, null, false)
        return mBinding.root
    }

    override fun getLayoutRes(): Int {
        return 0 // 由ViewBinding处理
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 获取传递参数
        seekGame = arguments?.getString("seek_game") ?: ""
        isPlugin = arguments?.getBoolean("plugin", false) ?: false
        isSmoothGame = arguments?.getBoolean("smooth_game", false) ?: false

        // 初始化选择游戏的ViewModel
        selectGameViewModel = if ("".isEmpty()) {
            ViewModelProviders.of(requireActivity(), null).get(SelectGameViewModel::class.java)
        } else {
            ViewModelProviders.of(requireActivity(), null).get("", SelectGameViewModel::class.java)
        }
    }

    /**
     * 处理Activity返回结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null Intent ends handling here, so a result without data changes nothing even with
        // RESULT_OK.
        if (data == null) return

        when (requestCode) {
            200 -> {
                // 选择游戏返回
                if (resultCode == Activity.RESULT_OK) {
                    // game_name fills the label and extraInfo, while game_info goes to
                    // versionInfo, the field onSubmitClick checks to decide whether a game was
                    // chosen; a missing extra leaves the view model fields as empty strings.
                    mBinding.gameContainer.gameNameTv.text = data.getStringExtra("game_name")
                    viewModel.extraInfo = data.getStringExtra("game_name") ?: ""
                    viewModel.versionInfo = data.getStringExtra("game_info") ?: ""
                }
            }
        }
    }

    /**
     * 初始化视图组件
     */
    override fun setupViews() {
        // 问题类型标题
        mBinding.problemTypeContainer.titleTv.text =
            Html.fromHtml(getString(ResourceIds.string.updateTipOne))
        mBinding.problemContainer.titleTv.text = "选择问题"
        // 选择游戏标题
        mBinding.gameContainer.titleTv.text =
            Html.fromHtml(getString(ResourceIds.string.updateTipTwo))
        mBinding.downloadContainer.titleTv.text = "下载地址"
        mBinding.downloadContainer.editText.hint = "请填写游戏的下载地址，方便我们及时更新"

        // 问题描述标题
        mBinding.contentContainer.titleTv.text =
            Html.fromHtml(getString(ResourceIds.string.updateTipThree))
        // 设置点击事件监听
        // 问题类型展开/收起
        mBinding.problemTypeContainer.expandIv.setOnClickListener { onProblemExpandClick(it) }
        // 问题选项展开/收起
        mBinding.problemContainer.expandIv.setOnClickListener { onOptionExpandClick(it) }

        if (seekGame.isNotEmpty()) {
            mBinding.gameContainer.gameNameTv.text = seekGame
            viewModel.extraInfo = seekGame
            // versionInfo also gets the name so the submit check treats the sought game as already
            // chosen.
            viewModel.versionInfo = seekGame
        }
        // 游戏选择
        mBinding.gameContainer.root.setOnClickListener { onGameSelectClick(it) }

        // 内容文字变化监听
        mBinding.contentContainer.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Counts only non-whitespace characters, so "ab c" shows 3/300; this listener only
                // displays the count and does not limit input.
                val count = s?.count { !it.isWhitespace() } ?: 0
                mBinding.contentContainer.numTv.text = "$count/300"
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // 截图功能
        val picsBinding = mBinding.uploadPicContainer
        // layoutManager, uploadPicAdapter and uploadPicCallback belong to the base class;
        // onSubmitClick and showExitDialogIfNeeded read picture paths from this adapter.
        picsBinding.recyclerView.layoutManager = layoutManager
        uploadPicAdapter = UploadPicAdapter(requireContext(), uploadPicCallback)
        picsBinding.recyclerView.adapter = uploadPicAdapter

        // 联系方式
        mBinding.contactContainer.contactTypeTv.setOnClickListener { onContactClick(it) }

        // 提交按钮
        mBinding.submitBtn.setOnClickListener { onSubmitClick(it) }
    }

    /* ========================= 数据观察 ========================= */

    /**
     * 观察数据变化
     */
    override fun observeData() {
        // 观察问题类型数据
        viewModel.problemTypesLiveData.observeLiveData(this) { list ->
            // 清空现有视图
            mBinding.problemTypeContainer.flexboxLayout.removeAllViews()
            // problemViews must mirror the flexbox children, because the click handlers and
            // onNightModeChanged walk it to reset styles.
            problemViews.clear()

            mBinding.problemTypeContainer.root.setVisible(list.size < 2)

            var selectPosition = -1
            // 创建标签视图
            list.forEachIndexed { index, tag ->
                val view = createProblemView(tag)
                problemViews.add(view)
                mBinding.problemTypeContainer.flexboxLayout.addView(view)
                view.tag = tag.name
                // The initial state follows the view model's current selection, so a re-emitted
                // list keeps its highlight.
                updateProblemViewState(view, viewModel.selectedProblem?.id == tag.id)

                // 设置点击事件
                view.setOnClickListener {
                    val isSelected = viewModel.selectedProblem?.id == tag.id
                    // Tapping the selected tag deselects it (index -1, selectedProblem null), and
                    // tapping another tag selects it; onNightModeChanged restyles from
                    // selectedProblemIndex.
                    selectedProblemIndex = if (isSelected) -1 else index

                    // 设置新的选中状态
                    viewModel.selectedProblem = if (isSelected) null else tag
                    // Options belong to a problem type, so any switch or deselect drops the chosen
                    // subtypes before new options are requested.
                    viewModel.selectedSubtypes.clear()

                    // 更新当前视图状态
                    updateProblemViewState(view, viewModel.selectedProblem?.id == tag.id)

                    // 取消其他视图的选中状态
                    problemViews.forEach { otherView ->
                        if (otherView != view) {
                            updateProblemViewState(otherView, false)
                        }
                    }
                    // 隐藏问题说明
                    mBinding.problemContainer.descTv.visibility = View.GONE
                    // Asks the view model for the options of the new selection; the option tags
                    // are rebuilt only when problemsLiveData emits.
                    viewModel.loadSuggestionProblems()
                }

                // 自动选择逻辑
                when {
                    // Each tag is checked against the three rules in order, and a later matching
                    // tag overwrites selectPosition, so the last match wins. For example, with
                    // seekGame set and 求游戏 tags at indexes 1 and 3, index 3 is clicked.
                    seekGame.isNotEmpty() && tag.name.contains("求游戏") -> selectPosition = index
                    isPlugin && tag.name.contains("插件问题") -> selectPosition = index
                    isSmoothGame && tag.name.contains("畅玩问题") -> selectPosition = index
                }
            }

            // 在布局完成后设置展开按钮和自动选择
            mBinding.problemTypeContainer.flexboxLayout.post {
                mBinding.problemTypeContainer.expandIv.setVisible(mBinding.problemTypeContainer.flexboxLayout.flexLines.size < 2)
                selectPosition.takeIf { it != -1 }?.let {
                    // performClick runs the tag's listener, so auto-selection takes the same path
                    // as a user tap, including clearing subtypes and requesting options.
                    problemViews.getOrNull(it)?.performClick()
                }
            }
        }

        // 观察问题选项数据
        viewModel.problemsLiveData.observeLiveData(this) { list ->
            mBinding.problemContainer.flexboxLayout.removeAllViews()

            // 创建问题选项视图
            list.forEach { tag ->
                val view = createProblemView(tag)
                mBinding.problemContainer.flexboxLayout.addView(view)
                view.tag = tag.name
                // Options are multi-select: each tag's state comes from membership in
                // selectedSubtypes, not from a single id.
                updateProblemViewState(view, viewModel.selectedSubtypes.contains(tag.id))

                // 设置点击事件 - 多选模式
                view.setOnClickListener {
                    val isSelected = viewModel.selectedSubtypes.contains(tag.id)
                    // isSelected holds the state before this tap; the view shows the toggled state
                    // at once, while the set is updated only at the end of the handler.
                    updateProblemViewState(view, !isSelected)

                    // 处理说明显示
                    mBinding.problemContainer.descTv.text = tag.remark
                    mBinding.problemContainer.descTv.setVisible(tag.remark.isEmpty() || viewModel.selectedSubtypes.contains(tag.id))

                    // 调整高度
                    mBinding.problemContainer.root.layoutParams = mBinding.problemContainer.root.layoutParams.apply {
                        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT. The container wraps its
                        // content while a remark is being shown; otherwise it takes the height the
                        // option expand toggle implies, 48dp when collapsed or wrap content when
                        // expanded.
                        height = if (tag.remark.isEmpty() || isSelected) {
                            if (isOptionExpanded) -2 else 48F.dpToPxFloat()
                        } else {
                            -2
                        }
                    }

                    // 更新选中状态
                    if (isSelected) {
                        viewModel.selectedSubtypes.remove(tag.id)
                    } else {
                        viewModel.selectedSubtypes.add(tag.id)
                    }
                }
            }

            // 更新界面显示
            mBinding.problemContainer.root.setVisible(list.isEmpty())
            mBinding.problemTypeContainer.divider.setVisible(list.isNotEmpty())

            // 设置问题选项展开按钮
            mBinding.problemContainer.flexboxLayout.post {
                // Posted for the same reason as the problem-type section: the line count is only
                // known after layout.
                mBinding.problemContainer.expandIv.setVisible(mBinding.problemContainer.flexboxLayout.flexLines.size < 2)
            }
        }
    }

    /* ========================= 事件处理方法 ========================= */

    /**
     * 问题类型展开/收起点击
     */
    private fun onProblemExpandClick(view: View) {
        mBinding.problemTypeContainer.root.layoutParams = mBinding.problemTypeContainer.root.layoutParams.apply {
            // Reads the flag before flipping it. An expanded section collapses to 48dp with the
            // arrow at 0°, and a collapsed one grows to wrap content with the arrow at 180°.
            height = if (isProblemExpanded) 48F.dpToPxFloat() else -2
        }
        mBinding.problemTypeContainer.expandIv.rotation = if (isProblemExpanded) 0f else 180f
        isProblemExpanded = !isProblemExpanded
    }

    /**
     * 问题选项展开/收起点击
     */
    private fun onOptionExpandClick(view: View) {
        mBinding.problemContainer.root.layoutParams = mBinding.problemContainer.root.layoutParams.apply {
            // Same toggle for the option section; the option click handler also reads
            // isOptionExpanded when choosing a height.
            height = if (isOptionExpanded) 48F.dpToPxFloat() else -2
        }
        mBinding.problemContainer.expandIv.rotation = if (isOptionExpanded) 0f else 180f
        isOptionExpanded = !isOptionExpanded
    }

    /**
     * 游戏选择点击
     */
    private fun onGameSelectClick(view: View) {
        (SelectGameDialogFragment.Companion as SelectGameDialogFragment.Companion).show(requireActivity() as AppCompatActivity, SuggestUpdateFragment::class.java.name)
    }

    /**
     * 联系方式点击
     */
    private fun onContactClick(view: View) {
        // The popup hands back the chosen display name, which is mapped to a ContactType and also
        // shown as the label.
        showContactPopup(view) { type ->
            viewModel.contactType = ContactType.getContactTypeByName(type)
            mBinding.contactContainer.contactTypeTv.text = type
        }
    }

    /**
     * 提交按钮点击
     */
    private fun onSubmitClick(view: View) {
        // 检查是否选择了问题类型
        val isProblemSelected = viewModel.selectedProblem != null

        // 检查是否选择了游戏
        val isGameSelected = viewModel.versionInfo.isNotEmpty()

        // 检查是否填写了内容
        val isContentFilled = mBinding.contentContainer.editText.text.trim().isNotEmpty()

        // 验证必要条件
        when {
            // 如果问题类型选项被显示，必须选择一个问题
            mBinding.problemTypeContainer.root.visibility == View.VISIBLE && !isProblemSelected -> {
                // Checks run in this order and only the first failure shows a toast. The
                // problem-type check applies only while that container is visible, and
                // whitespace-only content fails the description check.
                showToast("请选择问题类型")
            }
            // 必须选择游戏
            !isGameSelected -> {
                showToast("请选择游戏")
            }
            // 必须填写内容
            !isContentFilled -> {
                showToast("请填写问题描述")
            }
            // 所有条件满足，提交反馈
            else -> {
                // The submit work runs inside openEntranceFromFragment with a label built from
                // suggestType. Subtype ids are joined with +, so ids 3 and 7 reach
                // AnalyticsTracker as "3+7".
                openEntranceFromFragment("意见反馈-${suggestType}") {
                    // 获取子类型字符串，用加号连接
                    val subtypes = viewModel.selectedSubtypes.joinToString("+")

                    // 获取问题名称
                    val name = viewModel.selectedProblem?.name ?: ""

                    // 追踪数据
                    AnalyticsTracker.trackSubmit(suggestType, name, subtypes)

                    // 显示加载对话框
                    loadingDialog = MessageDialogFragment.newInstance(getString(ResourceIds.string.loadingText))
                    // The dialog is stored in loadingDialog before either path runs, and the
                    // upload path receives it as an argument.
                    loadingDialog?.show(childFragmentManager, null)

                    // 获取上传的图片
                    val filePaths = uploadPicAdapter?.getPaths()
                    // A null or empty path list skips uploading and goes straight to
                    // submitFeedbackWithLink, with null and an empty string as the last two
                    // arguments. Any attached picture routes through uploadFilesAndSubmit.
                    // Contact, description and download link are trimmed in both paths.
                    if (filePaths.isNullOrEmpty()) {
                        // 没有图片，直接提交反馈
                        viewModel.submitFeedbackWithLink(
                            mBinding.contactContainer.contactEt.text.toString().trim(),
                            mBinding.contentContainer.editText.text.toString().trim(),
                            mBinding.downloadContainer.editText.text.toString().trim(),
                            null, ""
                        )
                    } else {
                        // 有图片，先上传图片再提交反馈
                        viewModel.uploadFilesAndSubmit(
                            filePaths,
                            loadingDialog,
                            mBinding.contactContainer.contactEt.text.toString().trim(),
                            mBinding.contentContainer.editText.text.toString().trim(),
                            mBinding.downloadContainer.editText.text.toString().trim(),
                            ""
                        )
                    }
                }
            }
        }
    }

    /* ========================= 其他方法 ========================= */

    override val suggestType: String get() = SuggestType.UPDATE.type

    /**
     * 显示退出确认对话框
     * @return 如果显示了对话框，返回true；否则返回false
     */
    override fun showExitDialogIfNeeded(): Boolean {
        // Any started input counts: a chosen problem type, a game name in extraInfo, untrimmed
        // description or contact text, or at least one picture path. Returns true when the dialog
        // is shown and false otherwise.
        return if (viewModel.selectedProblem != null ||
            viewModel.extraInfo.isNotEmpty() ||
            mBinding.contentContainer.editText.text.isNotEmpty() ||
            !uploadPicAdapter?.getPaths().isNullOrEmpty() ||
            mBinding.contactContainer.contactEt.text.isNotEmpty()
        ) {
            // Continuing leaves the form as it is; 放弃 sets isExitConfirmed and then issues the
            // back press again.
            DialogHelper.buildAlertDialog(
                requireContext(),
                title = "提示",
                content = "确定放弃反馈吗？",
                confirmText = "继续反馈",
                cancelText = "放弃",
                cancelClickCallback = {
                    isExitConfirmed = true
                    requireActivity().onBackPressed()
                },
                config = DialogHelper.DialogConfig(
                    titleCentered = true,
                    contentCentered = true
                )
            )
            true
        } else {
            false
        }
    }

    /**
     * 处理夜间模式改变
     * 更新所有视图的样式
     */
    override fun onNightModeChanged() {
        // 更新问题类型视图样式
        problemViews.forEachIndexed { index, view ->
            updateProblemViewState(view, index == selectedProblemIndex)
        }

        // 更新问题选项视图样式
        for (index in 0 until mBinding.problemContainer.flexboxLayout.childCount) {
            // Options are matched to child views by position in problemsLiveData's current list,
            // and the loop stops at the first child without a matching entry.
            val tag = viewModel.problemsLiveData.value?.getOrNull(index) ?: break
            mBinding.problemContainer.flexboxLayout.getChildAt(index)?.let { v ->
                updateProblemViewState(v, viewModel.selectedSubtypes.contains(tag.id))
            }
        }
    }
}
