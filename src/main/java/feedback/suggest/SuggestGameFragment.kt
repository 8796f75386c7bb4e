/*
 * A feedback form for reporting a problem with a game, built on the view model and helpers it
 * inherits from SuggestAppFragment. Launch arguments can preset the game and can mark a
 * first-level problem to be picked automatically. fillInitialData then fills in the game name and
 * any earlier text, and can show a hint dialog whose chosen line is appended to the description.
 * observeData draws first-level tags from problemTypesLiveData; clicking one stores it in the view
 * model, clears the subtypes and requests second-level tags, which arrive through problemsLiveData
 * and toggle ids in selectedSubtypes. The submit button checks problem, game and description in
 * that order, then uploads images and submits, or submits directly when no image is attached.
 */
package feedback.suggest

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import helper.AnalyticsTracker
import app.fragment.tabs.MessageDialogFragment
import app.tracking.DialogHelper
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getOrNull
import com.gh.gamecenter.common.utils.openEntranceFromFragment
import app.tracking.observeLiveData
import app.tracking.setVisible
import app.utils.JsonUtils
import com.gh.gamecenter.common.entity.SimpleGameEntity
import com.gh.gamecenter.common.entity.SuggestType
import com.gh.gamecenter.feature.entity.SettingsEntity
import com.gh.gamecenter.feedback.databinding.FragmentSuggestGameBinding
import com.gh.gamecenter.feedback.entity.ContactType
import com.gh.gamecenter.feedback.entity.SuggestionProblem
import com.gh.gamecenter.feedback.view.suggest.SuggestAppFragment
import com.gh.gamecenter.R
import com.gh.gamecenter.R as FeedbackR
import com.gh.gamecenter.feature.view.dialog.SelectGameDialogFragment
import game.dialog.SelectGameViewModel
import picupload.UploadPicAdapter

/**
 * viewModel, content, suggestHintType, isProblemExpanded, isOptionExpanded, problemViews,
 * selectedProblemIndex, uploadPicAdapter and loadingDialog are inherited members, so their meaning
 * must stay in step with the base class.
 */
class SuggestGameFragment : SuggestAppFragment() {


    /**
     * Assigned in createContentView; reading a lateinit before assignment throws, so every view
     * access depends on that call coming first.
     */
    private lateinit var mBinding: FragmentSuggestGameBinding
    private lateinit var selectGameViewModel: SelectGameViewModel
    /**
     * Stays null when the launch arguments carry no "game"; the game label and versionInfo then
     * stay unset until a game is picked.
     */
    private var gameEntity: SimpleGameEntity? = null
    /**
     * When true, the last first-level item whose name contains 插件问题 is clicked automatically after
     * layout; isSmoothGame does the same for 畅玩问题, but only for items the plugin check didn't
     * match.
     */
    private var isPluginMode = false
    private var isSmoothGame = false

    /**
     * With no arguments, gameEntity stays null and both flags stay false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->

                // 获取游戏实体
                gameEntity = bundle.getParcelable<SimpleGameEntity>("game")

                // 获取插件模式标志
                isPluginMode = bundle.getBoolean("plugin", false)

                //是否显示流畅游戏
                isSmoothGame = bundle.getBoolean("smooth_game", false)
            }

                    // The provider is tied to the host activity, so anything else asking that
                    // activity's provider for SelectGameViewModel gets this same instance.
                    selectGameViewModel = if ("".isEmpty()) {
                        ViewModelProvider(requireActivity()).get<SelectGameViewModel>(SelectGameViewModel::class.java)
                    } else {
                        ViewModelProvider(requireActivity()).get<SelectGameViewModel>("", SelectGameViewModel::class.java)
                    }

    }



    /**
     * The binding is inflated without a parent and its root becomes the fragment's view; this is
     * where mBinding gets its value.
     */
    override fun createContentView(): View {
        // 创建 ViewBinding
        mBinding = FragmentSuggestGameBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /**
     * Used both as the analytics category in trackSubmit and in the label passed to
     * openEntranceFromFragment.
     */
    override val suggestType: String
        get() = SuggestType.GAME.type

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called after super, so the values are written once the view exists.
        fillInitialData()
    }

    fun fillInitialData() {
        // 填充游戏信息
        gameEntity?.let { game ->
            // 填充游戏名称
            mBinding.selectGameContainer.gameNameTv.text = game.name
            // extraInfo and versionInfo both get the game name, so a preset game passes the submit
            // check on versionInfo without opening the picker.
            viewModel.extraInfo = game.name
            viewModel.versionInfo = game.name
        }

        // 填充反馈内容
        if (content.isNotEmpty()) {
            mBinding.problemDesContainer.editText.setText(content)
            // The cursor goes to the end so typing continues after the restored text.
            mBinding.problemDesContainer.editText.setSelection(mBinding.problemDesContainer.editText.text.length)
        }
// 显示反馈提示（如果有）
        val hintJson = PreferenceManager.getDefaultSharedPreferences(requireContext()).getString("SUGGESTION_HINT_TYPE", null)
        // The dialog needs both a non-empty hint type and stored JSON under SUGGESTION_HINT_TYPE;
        // if either is missing, nothing is shown.
        if (suggestHintType.isNotEmpty() && !hintJson.isNullOrEmpty()) {
            var hintData = JsonUtils.fromJson(hintJson, SettingsEntity.Suggestion::class.java)!!
            // Each recognised hint type reads its own list from the parsed settings; an unknown
            // type, a null list or an empty list shows no dialog.
            when (suggestHintType) {
                "plugin" -> hintData.plugin?.let {
                    if (it.isNotEmpty())
                        showSuggestionDialog(it)
                }

                "report" -> hintData.report?.let {
                    if (it.isNotEmpty())
                        showSuggestionDialog(it)
                }

                "dorsania" -> hintData.dorsania?.let {
                    if (it.isNotEmpty())
                        showSuggestionDialog(it)
                }

                "video" -> hintData.video?.let {
                    if (it.isNotEmpty())
                        showSuggestionDialog(it)
                }

                "gjlocal_game" -> hintData.internationalLocalGame?.let {
                    if (it.isNotEmpty())
                        showSuggestionDialog(it)
                }

                "welfare_game" -> hintData.welfareGame?.let {
                    if (it.isNotEmpty())
                        showSuggestionDialog(it)
                }

                "online_game" -> hintData.onlineGame?.let {
                    if (it.isNotEmpty())
                        showSuggestionDialog(it)
                }

                "gjonline_game" -> hintData.internationalOnlineGame?.let {
                    if (it.isNotEmpty())
                        showSuggestionDialog(it)
                }

                "local_game" -> hintData.localGame?.let {
                    if (it.isNotEmpty())
                        showSuggestionDialog(it)
                }
            }
        }
    }

    // 显示反馈提示对话框
    @SuppressLint("SetTextI18n")
    fun showSuggestionDialog(list: List<String>) {
        // 创建Dialog对象
        val dialog = Dialog(requireContext())

        // 创建LinearLayout作为对话框的容器
        val linearLayout = LinearLayout(requireContext()).apply {
            // One TextView per hint is stacked vertically, with 12dp of padding above and below
            // the stack.
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(R.color.background_float.getColorWithContext(requireContext()))
            setPadding(0, dpToPxFloat(12f), 0, dpToPxFloat(12f)) // 设置内边距

            // 遍历列表中的每个字符串
            for (item in list) {
                // 为每个字符串创建TextView
                val textView = TextView(requireContext()).apply {
                    text = item
                    textSize = 17f
                    setTextColor(R.color.text_primary.getColorWithContext(requireContext()))
                    setBackgroundResource(R.drawable.dialog_button_bg)

                    // 设置TextView的布局参数
                    val layoutParams = LinearLayout.LayoutParams(
                        resources.displayMetrics.widthPixels * 9 / 10, // 使用屏幕宽度的90%
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Each item is 90% of the screen width; for example, 1080 px gives 1080 * 9 /
                    // 10 = 972 px, with integer division dropping any fraction.
                    setLayoutParams(layoutParams)
                    // 设置内边距
                    setPadding(dpToPxFloat(20f), dpToPxFloat(12f), dpToPxFloat(20f), dpToPxFloat(12f))

                }
                // 将TextView添加到LinearLayout中
                addView(textView)

                // Tapping a hint closes the dialog and appends the hint with no separator, so "卡顿"
                // after "游戏" gives "游戏卡顿"; the cursor then moves to the end.
                textView.setOnClickListener {
                    dialog.cancel()
                    // 将点击的提示文本追加到问题描述中
                    mBinding.problemDesContainer.editText.setText(mBinding.problemDesContainer.editText.text.toString()+textView.text)
                    mBinding.problemDesContainer.editText.setSelection(mBinding.problemDesContainer.editText.text.length)
                }
            }
        }
        // 设置Dialog的布局
        dialog.apply {
            // Window features must be requested before content is set, so this call has to come
            // before setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE) // 移除标题栏
            setContentView(linearLayout)
        }

        // 显示Dialog
        dialog.show()
    }

    // 接收选择游戏的返回结果
    override fun onActivityResult(requestCode: Int,resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode,resultCode, data)
        // A null data intent is ignored even when the result is OK. Only request code 200 with
        // RESULT_OK changes the form: the label and extraInfo take game_name and versionInfo takes
        // game_info, and the view model fields fall back to "" when an extra is missing.
        data?.let {
            when (requestCode) {
                200 -> {
                    if (resultCode == Activity.RESULT_OK) {
                        mBinding.selectGameContainer.gameNameTv.text = data.getStringExtra("game_name")
                        viewModel.extraInfo = data.getStringExtra("game_name")?:""
                        viewModel.versionInfo = data.getStringExtra("game_info")?:""
                    }
                }
            }
        }
    }

    override fun setupViews() {
        // The titles go through Html.fromHtml so markup in those string resources is rendered
        // rather than shown as text.
        mBinding.problemTypeContainer.titleTv.text = Html.fromHtml(getString(FeedbackR.string.suggestion_step1_text1))
        mBinding.problemContainer.titleTv.text = "选择问题"
        mBinding.selectGameContainer.titleTv.text = Html.fromHtml(getString(FeedbackR.string.suggestion_step2_text1))
        mBinding.problemDesContainer.titleTv.text = Html.fromHtml(getString(FeedbackR.string.suggestion_step3_title1))

        // 设置问题选择区域的展开/折叠和状态管理
        mBinding.problemTypeContainer.expandIv.setOnClickListener {
            // Collapsing pins the section to 48dp, about one row of tags, while expanding lets it
            // wrap every row. The arrow is set from the flag before it flips, so 0° marks
            // collapsed and 180° marks expanded.
            val targetHeight = if (isProblemExpanded) {
                // 折叠状态 - 设置固定高度为一行的高度
                dpToPxFloat(48f)
            } else {
                // 展开状态 - 设置为包裹内容
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            }

            // The layoutParams are assigned back, not just changed in place, so the view requests
            // a new layout and the new height takes effect.
            mBinding.problemTypeContainer.root.layoutParams.apply {
                height = targetHeight
            }.also {
                mBinding.problemTypeContainer.root.layoutParams = it
            }

            // 设置箭头旋转方向
            mBinding.problemTypeContainer.expandIv.rotation = if (isProblemExpanded) 0f else 180f
            isProblemExpanded = !isProblemExpanded
        }

        // 设置具体选项区域的展开/折叠和状态管理
        mBinding.problemContainer.expandIv.setOnClickListener {
            // This is the same toggle for the second-level tags; isOptionExpanded is also read by
            // the subtype click handler when it picks a height.
            val targetHeight = if (isOptionExpanded) {
                // 折叠状态 - 设置固定高度为一行的高度
                dpToPxFloat(48f)
            } else {
                // 展开状态 - 设置为包裹内容
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            }

            mBinding.problemContainer.root.layoutParams.apply {
                height = targetHeight
            }.also {
                mBinding.problemContainer.root.layoutParams = it
            }

            // 设置箭头旋转方向
            mBinding.problemContainer.expandIv.rotation = if (isOptionExpanded) 0f else 180f
            isOptionExpanded = !isOptionExpanded
        }

        // 设置游戏选择区域的点击事件
        mBinding.selectGameContainer.root.setOnClickListener {
            (SelectGameDialogFragment.Companion as SelectGameDialogFragment.Companion).show(
                requireActivity() as AppCompatActivity,
                SuggestGameFragment::class.java.name
            )
        }

        // 设置问题描述输入框和字数统计
        mBinding.problemDesContainer.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Only non-whitespace characters are counted, so "ab c\n" shows 3/300; the 300 is only
            // displayed, and this listener does not stop longer input.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 实时统计输入字数（不包括空白字符）
                val count = s?.count { !it.isWhitespace() } ?: 0
                mBinding.problemDesContainer.numTv.text = "$count/300"
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // 初始化图片上传适配器
        mBinding.uploadPicContainer.recyclerView.apply {
            // The fragment's own layoutManager is named through this@SuggestGameFragment because,
            // inside apply, a plain layoutManager would mean the RecyclerView's property.
            layoutManager = this@SuggestGameFragment.layoutManager

            // The adapter is kept in uploadPicAdapter because both submit and the exit check read
            // its paths.
            uploadPicAdapter = UploadPicAdapter(requireContext(), uploadPicCallback)
            adapter = uploadPicAdapter
        }

        // 设置联系方式输入相关
        mBinding.contactContainer.contactTypeTv.setOnClickListener { anchorView ->
            showContactPopup(anchorView) { contact ->
                viewModel.contactType = ContactType.getContactTypeByName(contact)
                // The view model stores the ContactType looked up by name, while the label shows
                // the name as chosen.
                mBinding.contactContainer.contactTypeTv.text = contact
            }
        }

        // 提交按钮点击事件
        mBinding.postBtn.setOnClickListener {
            // versionInfo is what proves a game was chosen; it is set either from the launch
            // argument or from the picker result.
            val hasProblem = viewModel.selectedProblem != null
            val hasVersion = (viewModel.versionInfo.isNotEmpty())
            // The text is trimmed first, so a description of only spaces counts as empty.
            val hasDescription = mBinding.problemDesContainer.editText.text.trim().isNotEmpty()

            // 检查是否选择了问题（如果问题选择区域可见）
            if (mBinding.problemTypeContainer.root.isVisible && !hasProblem) {
                showToast("请选择问题类型")
                return@setOnClickListener
            }

            // 检查版本信息
            if (!hasVersion) {
                showToast("请选择游戏")
                return@setOnClickListener
            }

            // 检查问题描述
            if (!hasDescription) {
                showToast("请填写问题描述")
                return@setOnClickListener
            }

            // 只有在所有必填项都已填写的情况下才处理提交
            openEntranceFromFragment(this,"意见反馈-$suggestType"){

                // 获取已选择的问题类型和子类型
                viewModel.selectedSubtypes.let { subtype ->
                    // 将所有选中项用+连接起来
                    mBinding.postBtn.let {
                        // 跟踪意见提交
                        AnalyticsTracker.trackSubmit(suggestType, viewModel.selectedProblem?.name?:"", subtype.joinToString("+"))
                    }
                }

                // 提交意见
                loadingDialog = MessageDialogFragment.newInstance(getString(FeedbackR.string.ui_settings_tip_toast))
                // Before this point, analytics has recorded the problem name ("" when none) and
                // the subtype ids joined by "+", so ids 3 and 7 give "3+7".
                loadingDialog?.show(childFragmentManager, null)

                // A non-empty image list goes through the upload path, which gets the loading
                // dialog. Otherwise submitFeedbackWithLink runs without it. Contact and description
                // are both trimmed.
                uploadPicAdapter?.paths?.takeIf {
                    // The upload branch runs only for a non-null, non-empty path list; a null
                    // adapter or null paths fall through to run.
                    it.isNotEmpty()
                }?.let {
                    viewModel.uploadFilesAndSubmit(
                        it,
                        loadingDialog,
                        mBinding.contactContainer.contactEt.text.toString().trim(),
                        mBinding.problemDesContainer.editText.text.toString().trim(),
                        "",
                        ""
                    )


                } ?: run {
                    viewModel.submitFeedbackWithLink(
                        mBinding.contactContainer.contactEt.text.toString().trim(),
                        mBinding.problemDesContainer.editText.text.toString().trim(),
                        "", null, ""
                    )
                }
            }
        }
    }

    /**
     * 是否应当显示退出对话框
     * 如果用户未填写任何内容，则不显示退出对话框
     */
    override fun showExitDialogIfNeeded(): Boolean {
        // 检查是否填写了任何内容
        val hasContent = with(mBinding) {
            // 检查问题选择是否有内容
            val hasProblemSelected = viewModel.selectedProblem != null || viewModel.extraInfo.isNotEmpty()


            // 检查问题描述是否有内容
            val hasDescriptionText = problemDesContainer.editText.text.isNotEmpty()

            // 检查是否上传了图片
            val hasPhotosUploaded = uploadPicAdapter?.paths?.isNotEmpty() == true

            // 检查是否填写了联系方式
            val hasContactInfo = contactContainer.contactEt.text.isNotEmpty()

            // 如果以上任何一项有内容，则认为用户已填写内容
            hasProblemSelected || hasDescriptionText || hasPhotosUploaded || hasContactInfo
        }

        // 如果没有填写任何内容，返回false表示不需要显示对话框
        if (!hasContent) {
            // Returning false lets the caller go on without a prompt. Any content makes it ask
            // instead, and that includes extraInfo filled in from a preset game, so a form opened
            // with a game argument prompts even when nothing was typed. Untrimmed text is checked,
            // so spaces alone also count.
            return false
        }

        // 创建确认退出的对话框
        DialogHelper.buildAlertDialog(
            context = requireContext(),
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
                contentCentered = true,
            )
        )

        // Choosing 放弃 sets isExitConfirmed before sending back again, so the repeated back press
        // sees the flag already set.
        return true // 返回true表示需要显示对话框
    }

    override fun getLayoutRes(): Int = 0

    override fun observeData() {
        observeLiveData(viewModel.problemTypesLiveData, this) { problemTypes ->
            // 一级标签点击事件初始化
            mBinding.problemTypeContainer.flexboxLayout.removeAllViews()  // 清空之前的视图
            problemViews.clear()  // 清除之前的视图引用
            mBinding.problemTypeContainer.root.setVisible(problemTypes.size < 2)  // 当选项少于2个时隐藏问题类型区域

            // 记录要自动选中的标签索引，-1表示不自动选中
            var indexToSelect = -1

            // 遍历所有问题类型，创建对应的视图
            problemTypes.forEachIndexed { index, problem ->
                val problemView = createProblemView(problem)
                // A view's index in problemViews equals its position in problemTypes, which is
                // what selectedProblemIndex and the auto-select rely on.
                problemViews.add(problemView)  // 添加到视图列表
                mBinding.problemTypeContainer.flexboxLayout.addView(problemView)
                // 以问题名称作为视图标签
                problemView.tag = problem.name

                // 根据ViewModel中的选中状态设置视图状态
                updateProblemViewState(problemView, viewModel.selectedProblem?.id == problem.id)

                // 为每个问题类型视图设置点击事件
                problemView.setOnClickListener {
                    // 更新当前选中的索引
                    val selected = viewModel.selectedProblem?.id == problem.id
                    // Clicking the selected tag clears it (index -1, problem null), and clicking
                    // another tag selects it. Either way, subtypes are cleared and
                    // loadSuggestionProblems runs, so the second-level list refreshes even when a
                    // tag is deselected.
                    selectedProblemIndex = if (selected) -1 else index
                    viewModel.selectedProblem = if (selected) null else problem

                    // 清空之前选中的子类型
                    viewModel.selectedSubtypes.clear()

                    // 切换选中状态
                    updateProblemViewState(problemView, viewModel.selectedProblem?.id == problem.id)

                    // 其他所有问题类型设为未选中
                    problemViews.forEach { view ->
                        if (view != problemView) {
                            // Only one first-level tag can look selected at a time.
                            updateProblemViewState(view, false)
                        }
                    }

                    // 更新问题详情选择区域
                    mBinding.problemContainer.descTv.visibility = View.GONE
                    viewModel.loadSuggestionProblems()
                }

                // 检查是否应该根据插件模式自动选中当前项
                if (isPluginMode && problem.name.contains("插件问题")) {
                    // The last match wins; for example, with plugin mode on and items 1 and 4 both
                    // containing 插件问题, item 4 is clicked.
                    indexToSelect = index
                } else if (isSmoothGame && problem.name.contains("畅玩问题")) {
                    indexToSelect = index
                }
            }

            // 等待视图布局完成后检查是否需要隐藏展开按钮
            mBinding.problemTypeContainer.flexboxLayout.post {
                // This is posted so that flexLines reflects the finished layout; the arrow's
                // visibility depends on whether the tags take fewer than two lines.
                mBinding.problemTypeContainer.expandIv.setVisible(
                    mBinding.problemTypeContainer.flexboxLayout.flexLines.size < 2
                )  // 如果只有一行，隐藏展开按钮

                // 如果有标签需要自动选中
                if (indexToSelect != -1) {
                    // performClick runs the same handler as a tap, so an automatic selection also
                    // clears subtypes and loads the second-level problems.
                    problemViews.getOrNull(indexToSelect)?.performClick()
                }
            }
        }

        //二级标签点击事件初始化
        observeLiveData(viewModel.problemsLiveData, this) { problems ->
            mBinding.problemContainer.flexboxLayout.removeAllViews()  // 清空之前的视图

            // Several second-level tags can be selected at once; their state lives only in
            // selectedSubtypes, which the first-level handler clears.
            problems.forEach { problem ->
                val problemView = createProblemView(problem)
                mBinding.problemContainer.flexboxLayout.addView(problemView)
                // 以问题名称作为视图标签
                problemView.tag = problem.name
                updateProblemViewState(problemView, viewModel.selectedSubtypes.contains(problem.id))
                problemView.setOnClickListener {
                    // 切换选中状态
                    val isCurrentlySelected = viewModel.selectedSubtypes.contains(problem.id)
                    // The view is restyled before the set changes, so its new look is the opposite
                    // of isCurrentlySelected.
                    updateProblemViewState(problemView, !isCurrentlySelected)

                    // 显示问题描述信息
                    mBinding.problemContainer.descTv.text = problem.remark
                    // descTv gets the tapped item's remark; the flag passed is true when the
                    // remark is empty or when the tap deselects the item.
                    mBinding.problemContainer.descTv.setVisible(
                        problem.remark.isEmpty() || isCurrentlySelected
                    )

                    // 如果有描述信息，自动展开选项区域
                    val targetHeight = if (problem.remark.isNotEmpty() && !isCurrentlySelected || isOptionExpanded) {
                        // && binds tighter than ||, so the section wraps when a tap selects an
                        // item that has a remark, or whenever isOptionExpanded is already true.
                        // Otherwise it goes back to 48dp; for example, deselecting an item with a
                        // remark while collapsed shrinks it again. isOptionExpanded and the arrow
                        // are left unchanged here.
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                    } else {
                        dpToPxFloat(48f)  // 折叠状态的固定高度
                    }

                    mBinding.problemContainer.root.layoutParams.apply {
                        height = targetHeight
                    }.also {
                        mBinding.problemContainer.root.layoutParams = it
                    }

                    if (isCurrentlySelected) {
                        // 如果已经被选中，则取消选中
                        viewModel.selectedSubtypes.remove(problem.id)
                    } else {
                        // 否则，选中该标签
                        viewModel.selectedSubtypes.add(problem.id)
                    }
                }
            }

            // 显示/隐藏整个问题选项区域和相关控件
            val hasProblems = problems.isNotEmpty()
            // The container and the divider get opposite flags from the same emptiness test.
            mBinding.problemContainer.root.setVisible(!hasProblems)
            mBinding.problemTypeContainer.divider.setVisible(hasProblems)

            // 等待视图布局完成后检查是否需要隐藏展开按钮
            mBinding.problemContainer.flexboxLayout.post {
                // This is the same post-layout line check as for the first-level tags.
                mBinding.problemContainer.expandIv.setVisible(
                    mBinding.problemContainer.flexboxLayout.flexLines.size < 2
                )
            }
        }
    }

    override fun onNightModeChanged() {
        // Tag styles are redrawn for the new theme. First-level views follow selectedProblemIndex,
        // and second-level children are matched by pairing child i with item i of
        // problemsLiveData.
        problemViews.forEachIndexed { i, view ->
            updateProblemViewState(view, i == selectedProblemIndex)
        }
        for (i in 0 until mBinding.problemContainer.flexboxLayout.childCount) {
            // The loop stops at the first index with no matching problem, so 5 children but 3
            // items restyles only the first 3.
            val problem: SuggestionProblem = viewModel.problemsLiveData.value?.getOrNull(i) ?: break
            val problemView: View? = mBinding.problemContainer.flexboxLayout.getChildAt(i)
            if (problemView != null) {
                updateProblemViewState(problemView, viewModel.selectedSubtypes.contains(problem.id))
            }
        }
    }
}
