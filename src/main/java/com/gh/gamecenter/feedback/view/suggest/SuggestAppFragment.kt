/*
 * Collects an app feedback report: the user picks a problem type and sub-options, writes a
 * description, may attach images and a contact method, and submits it through SuggestionViewModel.
 * onCreate reads the arguments and builds the view model, and onViewCreated wires the views and
 * observers; the chip rows are rebuilt whenever the view model's LiveData emits. Selection state
 * is split between the view model (selected problem and subtype ids) and this fragment
 * (selectedProblemIndex and the expand flags). Images flow from the adapter callback through a
 * network check, a permission request, the picker, then onActivityResult and onImageSelected back
 * into the adapter; back presses go through hasToolbar and showExitDialogIfNeeded.
 */
package com.gh.gamecenter.feedback.view.suggest

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import app.fragment.tabs.MessageDialogFragment
import app.fragment.tabs.ToolbarHostFragment
import com.gh.gamecenter.R as CoreR
import core.AppExecutors
import com.gh.gamecenter.R as FeedbackR
import com.zhihu.matisse.internal.utils.PathUtils
import ui.events.ViewEventCallback
import com.gh.gamecenter.qa.editor.LocalMediaActivity.MediaType
import com.zhihu.matisse.Matisse
import com.gh.gamecenter.R
import com.gh.gamecenter.feedback.view.suggest.OptionPopupAdapter
import feedback.suggest.SuggestionCategoryFragment
import toast.ToastUtils
import picupload.UploadPicAdapter
import app.tracking.DialogHelper
import app.tracking.NetworkUtils2
import app.tracking.NotificationPermissionHelper
import app.tracking.PermissionHelper
import app.utils.Callback
import app.tracking.applyThemeColor
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.getOrNull
import com.gh.gamecenter.common.utils.ifLogin
import app.tracking.observeLiveData
import com.gh.gamecenter.common.utils.setViewGoneOrVisible as setVisible
import app.ui.widget.DrawablePopupWindow

import com.gh.gamecenter.common.base.activity.ToolBarActivity
import com.gh.gamecenter.common.databinding.ItemIconTabBinding
import com.gh.gamecenter.common.databinding.LayoutPopupContainerBinding
import com.gh.gamecenter.common.entity.NotificationUgc
import com.gh.gamecenter.common.entity.SuggestType
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.feature.selector.LocalMediaActivity
import com.gh.gamecenter.feedback.databinding.FragmentSuggestAppBinding
import com.gh.gamecenter.feedback.databinding.LayoutOptionPopupBinding
import com.gh.gamecenter.feedback.entity.ContactType
import com.gh.gamecenter.feedback.entity.SuggestionProblem

import java.io.File

/**
 * Open so subclasses can override suggestType, the view setup and observers, image handling and
 * the exit check to reuse this form.
 */
open class SuggestAppFragment : ToolbarHostFragment() {

    /**
     * Assigned only in createContentView; every later use of the lateinit binding throws unless
     * that has already run.
     */
    private lateinit var binding: FragmentSuggestAppBinding
    /**
     * Created in onCreate, so it is ready before onViewCreated attaches its observers.
     */
    lateinit var viewModel: SuggestionViewModel
    var uploadPicAdapter: UploadPicAdapter? = null
    val layoutManager: LinearLayoutManager by lazy { object : LinearLayoutManager(requireContext()) {} }
    var loadingDialog: MessageDialogFragment? = null
    /**
     * Problem-type views in the same order as the last emitted list, so an index here matches
     * selectedProblemIndex.
     */
    val problemViews = ArrayList<View>()
    /**
     * Position of the selected problem type in problemViews, or -1 when none is selected;
     * onNightModeChanged uses it to repaint the views.
     */
    var selectedProblemIndex = -1
    var forceLogin = true
    var content = ""
    var hideSuggestHint = ""
    var suggestHintType = ""
    var diagnosis = ""
    var qaContentId = ""
    var isQaFeedback = false
    var fromRating = false

    /**
     * Expand flags start collapsed; each click on an expand icon flips its flag after it has
     * resized the section.
     */
    var isProblemExpanded = false
    var isOptionExpanded = false

    var popupWindow: PopupWindow? = null

    var isMobileNetworkConfirmed = false // 标记是否已选择继续非wifi下上传图片

    /**
     * 重写以配置单个建议类型
     */
    open val suggestType: String
        get() = SuggestType.APP.type

    /**
     * Three pick request codes are accepted by onActivityResult, but this class launches the
     * picker only with code 1.
     */
    companion object {
        const val REQUEST_CODE_PICK_IMAGE_1 = 1
        const val REQUEST_CODE_PICK_IMAGE_2 = 2
        const val REQUEST_CODE_PICK_IMAGE_3 = 3

        const val FROM_RATING_KEY = "from_rating"
    }

    /**
     * Returns true when the exit dialog was shown, per the inline comments. Otherwise it detaches
     * this fragment from the activity's current-fragment slot, clears the subtitle if a
     * SuggestionCategoryFragment is present, and returns false. isExitConfirmed short-circuits the
     * dialog check, so once the user confirms, the next call falls straight into the second
     * branch.
     */
    override fun hasToolbar(): Boolean {
        return if (!isExitConfirmed && showExitDialogIfNeeded()) {
            true // 显示了对话框，需要消费返回事件
        } else {
            (requireActivity() as ToolBarActivity).setCurrentFragment(null)
            requireActivity().supportFragmentManager.findFragmentByTag(SuggestionCategoryFragment::class.java.name)?.let {
                setSubtitle("")
            }
            false // 没有显示对话框，不需要消费返回事件
        }
    }


    var isExitConfirmed = false // 标记用户是否已选择继续退出大多数情况下这个值为false只有在显示了对话框且用户确认后才会被设置为true

    /**
     * Reads only the first selected item. Files larger than the upload limit are rejected with a
     * toast that shows the limit in megabytes, so a limit of 10485760 is shown as 10. Any other
     * file is passed to onImageSelected.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null result, for example a cancelled picker, is ignored.
        data ?: return
        if (requestCode == REQUEST_CODE_PICK_IMAGE_1 || requestCode == REQUEST_CODE_PICK_IMAGE_2 || requestCode == REQUEST_CODE_PICK_IMAGE_3) {
            val paths = Matisse.obtainResult(data) ?: return
            val path = PathUtils.getPath(requireContext(), paths[0])
            if (File(path).length() > ImageUtils.getUploadFileMaxSize()) {
                val bytes = ImageUtils.getUploadFileMaxSize() / 1024 / 1024.toLong()
                ToastUtils.showToast(requireContext(), getString(R.string.ig_the_image_you_uploaded_exceeds_the_limit, bytes))
            } else {
                onImageSelected(requestCode, path!!)
            }
        }
    }

    /**
     * Returns false without a dialog when nothing has been entered: no problem selected, an empty
     * description, no picture paths and an empty contact field. Any one of these being filled
     * shows the dialog and returns true.
     */
    open fun showExitDialogIfNeeded(): Boolean {
        // 判断文本内容是否有所改动
        if (viewModel.getSelectedProblem() == null && binding.inputLayout.editText.text.isEmpty() && (uploadPicAdapter?.getPaths().isNullOrEmpty()) && binding.contactLayout.contactEt.text.isEmpty()) {
            return false
        }

        val context = requireContext()
        DialogHelper.buildAlertDialog(
            context,
            title = "",
            content = "",
            confirmText = "",
            cancelText = "",
            cancelClickCallback = {
                isExitConfirmed = true
                requireActivity().onBackPressed()
            },
            config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
        )
        // The cancel callback sets isExitConfirmed before it triggers back again, so the repeated
        // back press is not stopped by this dialog a second time.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // force_login defaults to true both when the key is absent and when there are no arguments
        // at all.
        forceLogin = arguments?.getBoolean("force_login", true) ?: true
        content = arguments?.getString("content") ?: ""
        suggestHintType = arguments?.getString("suggestHintType") ?: ""
        hideSuggestHint = arguments?.getString("hide_suggest_hint") ?: ""
        diagnosis = arguments?.getString("diagnosis") ?: ""
        isQaFeedback = arguments?.getBoolean("is_qa_feedback", false) ?: false
        qaContentId = arguments?.getString("qaContentId") ?: ""
        fromRating = arguments?.getBoolean(FROM_RATING_KEY, false) ?: false

        // 设置到 toolbar 配置协调器
        (requireActivity() as ToolBarActivity).setCurrentFragment(this)

        // The factory passes the type and the QA and rating context into the view model, so these
        // fields must be read from the arguments before this call.
        viewModel = ViewModelProviders.of(
            this,
            SuggestionViewModel.SuggestionViewModelFactory(
                suggestType,
                hideSuggestHint,
                isQaFeedback,
                qaContentId,
                fromRating
            )
        ).get(SuggestionViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().applyThemeColor(R.color.overlay_theme, R.color.overlay_theme)
        setSubtitle("$suggestType")

        setupViews()
        observeData()

        // loadingDialog is dismissed on every result. On success the activity finishes and the
        // notification-permission hint is posted 1000 ms later on the main executor, after this
        // screen has closed.
        viewModel.getSubmitResultLiveData().observeLiveData(this) { success ->
            loadingDialog?.dismiss()

            if (success) {
                showToast("感谢您的反馈！")
                requireActivity().finish()
                AppExecutors.mainExecutor().postDelayed({
                    NotificationPermissionHelper.showHintIfNeeded(NotificationUgc.FEEDBACK, null)
                }, 1000L)
            }
        }

        // Two server error codes get special handling. 403052 shows a dialog whose confirm button
        // closes the screen, and 403208 shows a toast and closes at once. Every other code only
        // shows a toast and leaves the form open.
        viewModel.getErrorLiveData().observeLiveData(this) { error ->
            when (error.code) {
                403052 -> {
                    DialogHelper.buildAlertDialog(
                        requireContext(),
                        title = "",
                        content = "你已经提交过相同的反馈了",
                        confirmText = "",
                        cancelText = "",
                        confirmClickCallback = { requireActivity().finish() },
                        config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
                    )
                }

                403208 -> {
                    showToast("您已经提交过反馈信息，我们将尽快处理~")
                    requireActivity().finish()
                }

                else -> {
                    showToast("")
                }
            }
        }
    }

    /**
     * Configures static titles, expand toggles, the preset description, the image list and the
     * click handlers. It runs after binding exists, inside onViewCreated.
     */
    open fun setupViews() {
        with(binding) {
            // 设置问题类型区域
            problemLayout.titleTv.text = Html.fromHtml(getString(FeedbackR.string.suggest_problem_type_title))
            optionLayout.titleTv.text = ""

            inputLayout.titleTv.text = Html.fromHtml(getString(FeedbackR.string.suggest_content_title))

            // 设置问题区域展开/收起
            problemLayout.expandIv.setOnClickListener {
                val layoutParams = problemLayout.root.layoutParams
                // Collapsed height is a fixed 48dp; -2 is LayoutParams.WRAP_CONTENT, used when
                // expanding. The flag is read before it is flipped, so a click on a collapsed
                // section makes it wrap its content and rotates the arrow 180 degrees.
                layoutParams.height = if (isProblemExpanded) dpToPxFloat(48f) else -2
                problemLayout.root.layoutParams = layoutParams
                problemLayout.expandIv.rotation = if (isProblemExpanded) 0f else 180f
                isProblemExpanded = !isProblemExpanded
            }

            // 设置选项区域展开/收起
            optionLayout.expandIv.setOnClickListener {
                val layoutParams = optionLayout.root.layoutParams
                // Same toggle as the problem section, applied to the option section with its own
                // flag.
                layoutParams.height = if (isOptionExpanded) dpToPxFloat(48f) else -2
                optionLayout.root.layoutParams = layoutParams
                optionLayout.expandIv.rotation = if (isOptionExpanded) 0f else 180f
                isOptionExpanded = !isOptionExpanded
            }

            // 设置输入框
            inputLayout.editText.addTextChangedListener(textChangedWatcher(this))
            // 设置默认输入内容
            if (content.isNotEmpty()) {
                inputLayout.editText.setText(content)
                // Places the cursor after the prefilled text.
                inputLayout.editText.setSelection(inputLayout.editText.text.length)
            }

            // RecyclerView设置
            uploadPicLayout.recyclerView.layoutManager = layoutManager
            // uploadPicCallback is a property initialised at construction, so it already exists
            // here.
            uploadPicAdapter = UploadPicAdapter(requireContext(), uploadPicCallback)
            uploadPicLayout.recyclerView.adapter = uploadPicAdapter

            // 设置联系方式区域点击事件
            contactLayout.contactTypeContainer.setOnClickListener(onContactClick(this))

            // 设置提交按钮
            submitBtn.setOnClickListener(onSubmitClick(this))
        }
    }

    /**
     * Subscribes to two lists: problem types, which rebuild the top chip row, and the selected
     * type's sub-options, which rebuild the option row.
     */
    open fun observeData() {
        viewModel.getProblemTypesLiveData().observeLiveData(this) { problems ->
            with(binding) {
                // 清空现有的问题布局
                problemLayout.flexboxLayout.removeAllViews()
                problemViews.clear()
                // Visibility of the problem section is driven by whether fewer than two problem
                // types were returned.
                setVisible(problemLayout.root, problems.size < 2)
                // 动态添加问题视图
                problems.forEachIndexed { index, problem ->
                    val problemView = createProblemView(problem)
                    problemViews.add(problemView)
                    problemLayout.flexboxLayout.addView(problemView)

                    // 添加点击事件
                    problemView.tag = problem.name
                    // The initial highlight comes from the view model's current selection, so a
                    // rebuilt row keeps the chosen problem marked.
                    val selectedProblemId = viewModel.getSelectedProblem()?.id
                    updateProblemViewState(problemView, selectedProblemId == problem.id)
                    problemView.setOnClickListener {
                        // Computed before setSelectedProblem because both lines compare against
                        // the previous selection. Clicking an unselected type stores its index and
                        // selects it; clicking the selected one again gives -1 and null.
                        selectedProblemIndex = if (problem.id == viewModel.getSelectedProblem()?.id) -1 else index
                        viewModel.setSelectedProblem(
                            if (problem.id == viewModel.getSelectedProblem()?.id) null else problem
                        )
                        // Sub-options belong to a problem type, so changing or clearing the type
                        // empties the chosen subtype ids before the options are reloaded.
                        viewModel.getSelectedSubtypes().clear()
                        // 更新所有问题视图的状态
                        updateProblemViewState(problemView, problem.id == viewModel.getSelectedProblem()?.id)
                        problemViews.forEach { view ->
                            if (view != problemView) {
                                updateProblemViewState(view, false)
                            }
                        }
                        // 切换了问题列表，需要重置选中的选项
                        binding.optionLayout.descTv.isVisible = false
                        viewModel.loadSuggestionProblems()
                    }
                }

                // flexLines is only filled after layout, so the check waits for the post; the
                // expand icon's visibility depends on whether the chips fit on fewer than two
                // lines.
                problemLayout.flexboxLayout.post {
                    setVisible(problemLayout.expandIv, problemLayout.flexboxLayout.flexLines.size < 2)
                }
            }
        }

        // Subtype selection lives in the view model's id set, so the highlight for each rebuilt
        // option is read from it.
        viewModel.getProblemsLiveData().observeLiveData(this) { subtypes ->
            with(binding) {
                optionLayout.flexboxLayout.removeAllViews()

                // 动态添加选项
                subtypes.forEach { sub ->
                    val subtypeView = createProblemView(sub)
                    optionLayout.flexboxLayout.addView(subtypeView)

                    // 添加点击事件
                    subtypeView.tag = sub.name
                    val isSelected = viewModel.getSelectedSubtypes().contains(sub.id)
                    updateProblemViewState(subtypeView, isSelected)
                    subtypeView.setOnClickListener {
                        // Read again at click time because the set changes between clicks. Every
                        // layout decision below sees the state before the toggle, so "not
                        // contained" means the option is being selected now.
                        val isSelected = viewModel.getSelectedSubtypes().contains(sub.id)
                        updateProblemViewState(subtypeView, !isSelected)
                        binding.optionLayout.descTv.text = sub.remark
                        // The description shows the clicked option's remark. Its visibility
                        // depends on whether the remark is empty or the option was already
                        // selected before this click.
                        setVisible(optionLayout.descTv, sub.remark.isEmpty() || viewModel.getSelectedSubtypes().contains(sub.id))
                        // Parsed as (has remark and being selected) or expanded. Example:
                        // selecting an option with a remark on a collapsed row gives wrap content,
                        // and deselecting it gives 48dp. Assigning the params back makes the view
                        // apply the new height.
                        optionLayout.root.layoutParams.height = if (sub.remark.isNotEmpty() && !viewModel.getSelectedSubtypes().contains(sub.id) || isOptionExpanded) -2 else dpToPxFloat(48f)
                        optionLayout.root.layoutParams = optionLayout.root.layoutParams

                        // The set is toggled last, after the view state and layout have used the
                        // old membership.
                        if (viewModel.getSelectedSubtypes().contains(sub.id)) {
                            viewModel.getSelectedSubtypes().remove(sub.id)

                        } else {
                            viewModel.getSelectedSubtypes().add(sub.id)

                        }
                    }
                }

                // Both visibilities depend on whether the option list is empty, so the option
                // section and the divider change together.
                setVisible(optionLayout.root, subtypes.isEmpty())
                setVisible(problemLayout.divider, subtypes.isNotEmpty())

                optionLayout.flexboxLayout.post {
                    setVisible(optionLayout.expandIv, optionLayout.flexboxLayout.flexLines.size < 2)
                }
            }
        }
    }

    /**
     * Selected and unselected drawables and colours are resolved when each view is styled, so a
     * theme change needs every chip restyled. Problem views use selectedProblemIndex.
     */
    override fun onNightModeChanged() {
        problemViews.forEachIndexed { index, problemView ->
            val isSelected = index == selectedProblemIndex
            updateProblemViewState(problemView, isSelected)
        }

        with(binding) {
            // Option chips are matched to the LiveData list by position. The loop stops at the
            // first index with no list item and skips a missing child.
            for (index in 0 until optionLayout.flexboxLayout.childCount) {
                val problem = viewModel.getProblemsLiveData().value?.getOrNull(index) ?: break
                val subtypeView = optionLayout.flexboxLayout.getChildAt(index) ?: continue
                updateProblemViewState(subtypeView, viewModel.getSelectedSubtypes().contains(problem.id))
            }
        }
    }

    /**
     * Inflates without a parent and sets explicit params: wrap-content width and 28dp height. The
     * icon is hidden, so only the name shows.
     */
    open fun createProblemView(problem: SuggestionProblem): View {
        val view = ItemIconTabBinding.bind(LayoutInflater.from(requireContext()).inflate(R.layout.item_icon_tab, null))
        view.icon.isVisible = false
        view.title.text = problem.name
        val root = view.root
        root.layoutParams = LinearLayout.LayoutParams(-2, dpToPxFloat(28f))
        return root
    }

    /**
     * The text view lookup may return null, so only the background is changed when the layout
     * lacks that id.
     */
    open fun updateProblemViewState(targetView: View, isSelected: Boolean) {
        val textView = targetView.findViewById<TextView>(FeedbackR.id.item_icon_tab_name)

        if (isSelected) {
            targetView.background = getDrawableWithContext(R.drawable.item_tab_selected_background, requireContext())
            textView?.setTextColor(getColorWithContext(R.color.primary_theme, requireContext()))
        } else {
            targetView.background = getDrawableWithContext(CoreR.drawable.item_tab_unselected_background, requireContext())
            textView?.setTextColor(getColorWithContext(R.color.text_secondary, requireContext()))
        }
    }

    /**
     * Shows a popup list of four contact types anchored to the given view. Picking one calls
     * onContactSelected and then dismisses the popup.
     */
    fun showContactPopup(view: View, onContactSelected: (String) -> Unit) {
        LayoutInflater.from(view.context).run inflaterScope@{
            val binding = LayoutPopupContainerBinding.inflate(this)
            val root = binding.root
            popupWindow = DrawablePopupWindow(root, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            val loc = IntArray(2).apply { view.getLocationOnScreen(this) }
            val height = view.height
            val screenHeight = view.context.resources.displayMetrics.heightPixels
            popupWindow?.run {
                // Measuring with 0 specs means an unspecified size, giving the content's natural
                // height before the popup is placed.
                contentView.measure(0, 0)
                val popupHeight = contentView.measuredHeight
                // 如果从这个 view 的底部开始，到页面底部的距离不足，则在 view 的顶部显示
                loc[1] = if (screenHeight - loc[1] - height < popupHeight) loc[1] - popupHeight else loc[1] + height

                val inflatedRoot = LayoutOptionPopupBinding.inflate(this@inflaterScope, binding.container, false)
                with(inflatedRoot) {
                    recyclerView.adapter = OptionPopupAdapter(
                        this.root.context,
                        listOf(ContactType.QQ.value, ContactType.WECHAT.value, ContactType.EMAIL.value, ContactType.PHONE.value),
                    ) {
                        onContactSelected.invoke(it)
                        this@run.dismiss()
                    }
                    recyclerView.layoutManager = LinearLayoutManager(this.root.context)
                }

                binding.container.addView(inflatedRoot.root)
                isTouchable = true
                inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
                isOutsideTouchable = true
                animationStyle = R.style.SlideInOutAnimation

                // Small dp offsets nudge the popup left and down relative to the computed point
                // before it is shown in screen coordinates.
                loc[0] = loc[0] - dpToPxFloat(3.5f)
                loc[1] = loc[1] + dpToPxFloat(4f)
                showAtLocation(view, Gravity.TOP or Gravity.START, loc[0], loc[1])
            }
        }
    }

    /**
     * The chosen label is converted back to a ContactType for the view model and shown as-is in
     * the contact row.
     */
    private fun onContactClick(thisRun: FragmentSuggestAppBinding): View.OnClickListener {
        return View.OnClickListener {
            showContactPopup(it) { contactType: String ->
                viewModel.contactType = ContactType.getContactTypeByName(contactType)
                thisRun.contactLayout.contactTypeTv.text = contactType
            }
        }
    }

    /**
     * Handles taps from the image adapter. On the first tap without Wi-Fi the flag is set before
     * the dialog appears, so when confirm replays the same tap through mobileDataConfirmAction the
     * check passes. After that, later taps are not asked again, whichever button was pressed.
     */
    val uploadPicCallback: ViewEventCallback = object : ViewEventCallback {
        override fun <T> onViewEvent(view: View?, position: Int, data: T) {
            if (!isMobileNetworkConfirmed && !NetworkUtils2.isWifiConnected(requireContext())) {
                isMobileNetworkConfirmed = true
                DialogHelper.buildAlertDialog(
                    requireContext(),
                    title = "",
                    content = "当前使用移动网络，上传图片会消耗手机流量",
                    confirmText = "",
                    cancelText = "",
                    confirmClickCallback = mobileDataConfirmAction(data, position, this@SuggestAppFragment), // 将需要执行的逻辑封装为函数
                    config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
                )
                return
            }

            // data is treated as the adapter's current item list. Only a tap on the last adapter
            // position while that list has fewer than 5 entries asks for storage permission and
            // opens the picker.
            val newData = data as List<*>
            if (position == uploadPicAdapter!!.getItemCount() - 1) {
                if (newData.size < 5) {
                    PermissionHelper.requestStoragePermission(
                        requireContext(),
                        emptyCallback = Callback(pickImage(this@SuggestAppFragment)),
                    )
                }
            }
        }
    }

    /**
     * Returns a function reference so the permission callback can start the picker later. The
     * request code is both passed into the intent and used for the result.
     */
    private fun pickImage(thisRun: SuggestAppFragment): () -> Unit {

        fun onGrantedPermission() {
            val context = thisRun.requireContext()
            thisRun.startActivityForResult(
                LocalMediaActivity.createIntent(context, MediaType.IMAGE, REQUEST_CODE_PICK_IMAGE_1, "$suggestType"),
                REQUEST_CODE_PICK_IMAGE_1
            )
        }

        return ::onGrantedPermission
    }

    /**
     * Only code 1 adds the path to the adapter here; codes 2 and 3 pass the check in
     * onActivityResult but are handled only if a subclass overrides this method.
     */
    open fun onImageSelected(requestCode: Int, path: String) {
        when (requestCode) {
            REQUEST_CODE_PICK_IMAGE_1 -> {
                uploadPicAdapter?.addPath(path)
            }
        }
    }

    private fun textChangedWatcher(thisRun: FragmentSuggestAppBinding): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        }
    }

    /**
     * Validation order: a problem is required only while the problem section is visible, then a
     * description that is not blank after trimming. Login is enforced only when forceLogin is
     * true; otherwise the submission starts immediately.
     */
    private fun onSubmitClick(thisRun: FragmentSuggestAppBinding): View.OnClickListener {
        return View.OnClickListener {
            val isProblemSelected = viewModel.getSelectedProblem() != null
            val isContentFilledIn = binding.inputLayout.editText.text.trim().isNotEmpty()

            if (thisRun.problemLayout.root.isVisible && !isProblemSelected) {
                showToast("")
                return@OnClickListener
            }
            if (!isContentFilledIn) {
                showToast("")
                return@OnClickListener
            }
            // 上传图片并提交
            val submitAction = uploadFilesAndSubmitAction(thisRun)

            // 检查用户登录状态
            if (forceLogin) {
                ifLogin("$suggestType") { submitAction.invoke() }
            } else {
                submitAction.invoke()
            }
        }
    }

    // 包装需要执行的逻辑
    private fun mobileDataConfirmAction(data: Any?, position: Int, thisRun: SuggestAppFragment): () -> Unit {
        fun onMobileDataConfirm() {
            thisRun.uploadPicCallback.onViewEvent(null, position, data)
        }
        return ::onMobileDataConfirm
    }

    /**
     * The loading dialog shown here is dismissed by the submit-result observer in onViewCreated.
     * Contact and description are trimmed before sending, and diagnosis is passed along from the
     * arguments.
     */
    private fun uploadFilesAndSubmitAction(thisRun: FragmentSuggestAppBinding): () -> Unit = {
        loadingDialog = MessageDialogFragment.newInstance(getString(R.string.dialog_feedback_doing))
        loadingDialog?.show(childFragmentManager, null)
        // Without pictures there is nothing to upload (an empty upload reports a failure).
        if (uploadPicAdapter?.getPaths().isNullOrEmpty()) viewModel.submitFeedbackWithLink(thisRun.contactLayout.contactEt.text.toString().trim(), thisRun.inputLayout.editText.text.toString().trim(), "", null, diagnosis)
        else viewModel.uploadFilesAndSubmit(uploadPicAdapter?.getPaths().orEmpty(), loadingDialog, thisRun.contactLayout.contactEt.text.toString().trim(), thisRun.inputLayout.editText.text.toString().trim(), "", diagnosis)
    }

    open override fun getLayoutRes(): Int {
        return 0
    }

    /**
     * The only place binding is assigned; the view is inflated without a parent.
     */
    open override fun createContentView(): View {
        binding = FragmentSuggestAppBinding.inflate(layoutInflater, null, false)
        return binding.root
    }
}
