/*
 * Drives the game feedback form: the user picks a problem type and optional sub-problems, chooses
 * a game, writes a description, may attach pictures and a contact, then submits. Problem types and
 * sub-problems arrive through two LiveData streams on the inherited view model. Tapping a type
 * clears the sub-problem choices and calls loadProblems, whose result the second observer renders.
 * Choices live in the view model (selectedProblem, selectedSubtypes) and in
 * selectedProblemTypeIndex, so refreshItemSelection can repaint highlights from them. Arguments
 * are read in onCreate, the binding is inflated in onCreateView, and fillInitialData runs only
 * once the view exists.
 */
package com.gh.gamecenter.feedback.view.suggest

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
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.gh.gamecenter.common.base.fragment.WaitingDialogFragment
import com.gh.gamecenter.common.entity.SimpleGameEntity
import com.gh.gamecenter.common.entity.SuggestType
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getListItemSafely
import com.gh.gamecenter.common.utils.observeNonNull
import com.gh.gamecenter.common.utils.openEntranceFromFragment
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.view.choosepic.ChoosePicAdapter
import com.gh.gamecenter.feature.entity.SettingsEntity
import com.gh.gamecenter.feature.view.dialog.SelectGameDialogFragment
import com.gh.gamecenter.feature.view.dialog.SelectGameViewModel
import com.gh.gamecenter.R
import com.gh.gamecenter.feedback.databinding.FragmentSuggestGameBinding
import com.gh.gamecenter.feedback.entity.ContactType
import json.GsonHelper
import tracker.SuggestTracker
import dialogs.DialogHelper

class SuggestGameFragment : SuggestAppFragment() {
    /**
     * Set in onCreateView. Every method that touches views reads it, so none of them may run
     * before inflation.
     */
    private lateinit var mBinding: FragmentSuggestGameBinding

    /**
     * Game passed in the arguments under SimpleGameEntity's simple class name. When present,
     * fillInitialData uses it to prefill the game field.
     */
    private var gameEntity: SimpleGameEntity? = null

    private lateinit var selectGameViewModel: SelectGameViewModel

    /**
     * Read from the "plugin" and "smooth_game" arguments, defaulting to false. They decide which
     * problem type is clicked automatically once the types load.
     */
    private var pluginMode = false
    private var smoothGame = false

    override fun getSuggestType() = SuggestType.GAME.getType()

    override fun onCreateView(): View {
        mBinding = FragmentSuggestGameBinding.inflate(layoutInflater, null, false)
        return mBinding.root
    }

    /**
     * Returns true to consume the back press whenever any input exists: a problem type, a game
     * name, description text, at least one picture, or contact text. An untouched form returns
     * false and closes normally.
     */
    override fun onInterceptBack(): Boolean {
        // 已填入数据时，提示是否放弃反馈
        with(mBinding) {
            if (viewModel.selectedProblem != null || viewModel.gameName.isNotEmpty()
                || problemDesContainer.editText.text.isNotEmpty()
                || choosePicAdapter?.picList.isNullOrEmpty().not() || contactContainer.contactEt.text.isNotEmpty()
            ) {
                // The confirm button keeps the user on the form. Only the cancel button ("放弃")
                // leaves.
                DialogHelper.showDialog(context = requireContext(),
                    title = "提示",
                    content = "确定放弃反馈吗？",
                    confirmText = "继续反馈",
                    cancelText = "放弃",
                    cancelAction = {
                        suggestIsDrop = true
                        requireActivity().onBackPressed()
                    },
                    extraConfig = DialogHelper.Config(centerTitle = true, centerContent = true))
                // suggestIsDrop was set before the back press was re-issued, so the flag is
                // already in place when that press is handled.
                return true
            }

            return false
        }
    }

    override fun initView() {
        with(mBinding) {
            problemTypeContainer.titleTv.text = Html.fromHtml(getString(R.string.suggestion_problem_type))
            problemContainer.titleTv.text = "选择问题"
            selectGameContainer.titleTv.text = Html.fromHtml(getString(R.string.suggestion_select_game))
            problemDesContainer.titleTv.text = Html.fromHtml(getString(R.string.suggestion_problem_des))

            // Toggles the problem-type box between a collapsed 48dp height and wrap-content. It
            // reads the inherited flag before flipping it, so the arrow sits at 180° while
            // expanded.
            problemTypeContainer.expandIv.setOnClickListener {
                problemTypeContainer.root.layoutParams = problemTypeContainer.root.layoutParams.apply {
                    height = if (problemTypeExpanded) {
                        dpToPx(48f)
                    } else {
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
                problemTypeContainer.expandIv.rotation = if (problemTypeExpanded) 0f else 180f
                problemTypeExpanded = !problemTypeExpanded
            }

            // Same collapse and expand toggle as above, for the sub-problem box, driven by
            // problemExpanded.
            problemContainer.expandIv.setOnClickListener {
                problemContainer.root.layoutParams = problemContainer.root.layoutParams.apply {
                    height = if (problemExpanded) {
                        dpToPx(48f)
                    } else {
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
                problemContainer.expandIv.rotation = if (problemExpanded) 0f else 180f
                problemExpanded = !problemExpanded
            }

            selectGameContainer.root.setOnClickListener {
                // The fragment's class name is passed along with the activity, so the game picker
                // is tied to this form.
                SelectGameDialogFragment.show(requireActivity() as AppCompatActivity, this@SuggestGameFragment.javaClass.name)
            }

            problemDesContainer.editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Counts characters but skips high surrogates, so a surrogate pair such as an
                // emoji counts once. For "ab😀", s has 4 chars and num becomes 3, shown as "3/300".
                // The counter only displays the count; nothing here enforces the 300 limit.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    var num = 0
                    s?.forEach {
                        if (!it.isHighSurrogate()) {
                            num++
                        }
                    }
                    problemDesContainer.numTv.text = "$num/300"
                }
            })

            with(uploadPicContainer) {
                rvPicHint.layoutManager = picLayoutManager
                // The adapter's picList is checked later: a non-empty list blocks leaving silently
                // and makes submission go through the upload path.
                choosePicAdapter = ChoosePicAdapter(requireContext(), maxPicCount)
                rvPicHint.adapter = choosePicAdapter
            }
            contactContainer.contactTypeTv.setOnClickListener {
                // The chosen label is shown as is, and ContactType.getContactType turns it into
                // the value stored on the view model.
                showContactTypeSelectDialog(it) { type ->
                    viewModel.contactType = ContactType.getContactType(type)
                    contactContainer.contactTypeTv.text = type
                }
            }

            postBtn.setOnClickListener {
                // Checks run in order and only the first failure is toasted. The problem type is
                // required only while its box is visible, which observerData ties to there being
                // at least two types.
                val selectProblem = viewModel.selectedProblem != null

                // The game check uses functionName, not gameName. Both fillInitialData and
                // onActivityResult set it.
                val autoInputDone = viewModel.functionName.isNotEmpty()
                val reportDesDone = problemDesContainer.editText.text.toString().trim().isNotEmpty()

                when {
                    problemTypeContainer.root.visibility == View.VISIBLE && !selectProblem -> {
                        toast("请选择问题类型")
                    }
                    !autoInputDone -> {
                        toast("请选择游戏")
                    }
                    !reportDesDone -> {
                        toast("请填写问题描述")
                    }
                    else -> {
                        // Submission runs inside the block handed to openEntranceFromFragment,
                        // with a label built from the suggest type.
                        this@SuggestGameFragment.openEntranceFromFragment("意见反馈-${getSuggestType()}") {
                            var subtypes = ""
                            // Joins the chosen sub-problem ids with "+". For ["a","b","c"] the
                            // result is "a+b+c". With no sub-problems it stays empty.
                            viewModel.selectedSubtypes.forEachIndexed { index, s ->
                                subtypes = if (index == 0) {
                                    s
                                } else {
                                    subtypes + "+" + s
                                }
                            }

                            SuggestTracker.logSuggestSubmit(getSuggestType(), viewModel.selectedProblem?.name ?: "", subtypes)

                            // The waiting dialog is kept in waitingDialog and also handed to the
                            // upload path.
                            waitingDialog = WaitingDialogFragment.newInstance(getString(R.string.dialog_feedback_doing))
                            waitingDialog?.show(childFragmentManager, null)

                            val list = choosePicAdapter?.picList
                            // Without pictures the suggestion is posted directly. Otherwise the
                            // pictures are uploaded first. In both cases the contact and
                            // description are trimmed.
                            if (list.isNullOrEmpty()) {
                                viewModel.postSuggestion(contactContainer.contactEt.text.toString().trim(), problemDesContainer.editText.text.toString().trim())
                            } else {
                                viewModel.uploadPicAndPostSuggestion(list, waitingDialog, contactContainer.contactEt.text.toString().trim(), problemDesContainer.editText.text.toString().trim())
                            }
                        }
                    }
                }
            }
        }
    }

    override fun observerData() {
        // Rebuilds the problem-type chips from scratch on each emission. Clearing problemTypeViews
        // keeps it in step with the flexbox children.
        viewModel.problemTypeLiveData.observeNonNull(this) {
            val binding = mBinding
            binding.problemTypeContainer.flexbox.removeAllViews()
            problemTypeViews.clear()
            // The box's visibility depends on the list having fewer than two types. This is the
            // same box whose visibility the submit check reads.
            binding.problemTypeContainer.root.setViewGoneOrVisible(it.size < 2)

            // Index of the type to auto-select. It stays -1 when no entrance flag matches, and a
            // later match overwrites an earlier one.
            var pluginPos = -1

            it.forEachIndexed { index, suggestionProblem ->
                createProblemItemView(suggestionProblem).apply {
                    problemTypeViews.add(this)
                    binding.problemTypeContainer.flexbox.addView(this)

                    tag = suggestionProblem.name
                    setProblemItemSelected(this, viewModel.selectedProblem?.id == suggestionProblem.id)

                    setOnClickListener {
                        // Tapping the already-selected type clears it (index -1, selectedProblem
                        // null). Tapping any other type selects it. Each comparison uses ids, not
                        // positions.
                        selectedProblemTypeIndex = if (viewModel.selectedProblem?.id == suggestionProblem.id) {
                            -1
                        } else {
                            index
                        }
                        viewModel.selectedProblem = if (viewModel.selectedProblem?.id == suggestionProblem.id) {
                            null
                        } else {
                            suggestionProblem
                        }

                        // Sub-problem ids belong to the previous type, so they are dropped before
                        // loadProblems refreshes the list.
                        viewModel.selectedSubtypes.clear()

                        setProblemItemSelected(it, viewModel.selectedProblem?.id == suggestionProblem.id)

                        problemTypeViews.forEach { view ->
                            if (view != it) {
                                setProblemItemSelected(view, false)
                            }
                        }
                        // Any description shown for a sub-problem of the old type is hidden.
                        binding.problemContainer.descTv.visibility = View.GONE
                        viewModel.loadProblems()
                    }
                }

                // 按入口自动选中对应的问题类型
                if (pluginMode && suggestionProblem.name.contains("插件问题")) {
                    pluginPos = index
                } else if (smoothGame && suggestionProblem.name.contains("畅玩问题")) {
                    pluginPos = index
                }
            }

            // flexLines is only known after layout, so this runs in post. The arrow depends on
            // whether the chips fit on one line. The auto-selection clicks the chip, so it goes
            // through the same listener as a user tap.
            binding.problemTypeContainer.flexbox.post {
                binding.problemTypeContainer.expandIv.setViewGoneOrVisible(binding.problemTypeContainer.flexbox.flexLines.size < 2)
                if (pluginPos != -1) {
                    problemTypeViews.getListItemSafely(pluginPos)?.performClick()
                }
            }
        }

        // Sub-problem chips are rebuilt on each load. Their highlights come from selectedSubtypes,
        // which is empty right after a type change.
        viewModel.problemLiveData.observeNonNull(this) {
            val binding = mBinding
            binding.problemContainer.flexbox.removeAllViews()

            it.forEach { suggestionProblem ->
                createProblemItemView(suggestionProblem).apply {
                    binding.problemContainer.flexbox.addView(this)

                    tag = suggestionProblem.name
                    setProblemItemSelected(this, viewModel.selectedSubtypes.contains(suggestionProblem.id))

                    setOnClickListener {
                        // select is the state before this tap. So the description shows only when
                        // it is non-empty and the item is being selected. The box then grows to
                        // wrap-content for that description, or stays as problemExpanded left it.
                        val select = viewModel.selectedSubtypes.contains(suggestionProblem.id)
                        setProblemItemSelected(this, !select)

                        binding.problemContainer.descTv.text = suggestionProblem.desc
                        binding.problemContainer.descTv.setViewGoneOrVisible(suggestionProblem.desc.isEmpty() || viewModel.selectedSubtypes.contains(suggestionProblem.id))
                        binding.problemContainer.root.layoutParams = binding.problemContainer.root.layoutParams.apply {
                            height = if ((suggestionProblem.desc.isNotEmpty() && !viewModel.selectedSubtypes.contains(suggestionProblem.id)) || problemExpanded) ViewGroup.LayoutParams.WRAP_CONTENT else dpToPx(48f)
                        }

                        // Toggles membership last, after the view updates above have read the old
                        // state.
                        if (viewModel.selectedSubtypes.contains(suggestionProblem.id)) {
                            viewModel.selectedSubtypes.remove(suggestionProblem.id)
                        } else {
                            viewModel.selectedSubtypes.add(suggestionProblem.id)
                        }
                    }
                }

            }
            // An empty sub-problem list hides its box, and the divider under the type box is set
            // in the opposite direction.
            binding.problemContainer.root.setViewGoneOrVisible(it.isEmpty())

            binding.problemTypeContainer.divider.setViewGoneOrVisible(!it.isEmpty())

            binding.problemContainer.flexbox.post {
                binding.problemContainer.expandIv.setViewGoneOrVisible(binding.problemContainer.flexbox.flexLines.size < 2)
            }
        }
    }

    /**
     * Repaints chip highlights from the stored index and subtype ids without rebuilding views. The
     * loop stops at the first child that has no matching item in problemLiveData.
     */
    override fun refreshItemSelection() {
        problemTypeViews.forEachIndexed { index, view ->
            setProblemItemSelected(view, index == selectedProblemTypeIndex)
        }
        for (i in 0 until mBinding.problemContainer.flexbox.childCount) {
            val item = viewModel.problemLiveData.value?.getListItemSafely(i) ?: break
            mBinding.problemContainer.flexbox.getChildAt(i)?.let { view ->
                setProblemItemSelected(view, viewModel.selectedSubtypes.contains(item.id))
            }
        }
    }

    /**
     * Needs mBinding, so it is called from onViewCreated. The prefilled game name fills both
     * gameName and functionName, which satisfies the "choose a game" check.
     */
    fun fillInitialData() {
        gameEntity?.let {
            mBinding.selectGameContainer.gameNameTv.text = it.name
            viewModel.gameName = it.name
            viewModel.functionName = it.name
        }
        if (suggestContent.isNotEmpty()) {
            mBinding.problemDesContainer.editText.setText(suggestContent)
            // Moves the cursor to the end of the restored text.
            mBinding.problemDesContainer.editText.setSelection(mBinding.problemDesContainer.editText.text.length)
        }

        // Hint lists come from JSON under "SUGGESTION_HINT_TYPE" in the default SharedPreferences.
        // Nothing is shown if either that JSON or suggestHintType is empty.
        val hintTypeJson = PreferenceManager.getDefaultSharedPreferences(requireContext()).getString("SUGGESTION_HINT_TYPE", null)
        if (suggestHintType.isNotEmpty() && !hintTypeJson.isNullOrEmpty()) {
            val hintTpys: SettingsEntity.Suggestion = GsonHelper.fromJson(hintTypeJson, SettingsEntity.Suggestion::class.java)
            // Each key maps to one list on the parsed entity. An unknown key, or a null or empty
            // list, opens no dialog.
            when (suggestHintType) {
                "dorsania" -> {
                    val data: List<String>? =
                        hintTpys.dorsania
                    if (!data.isNullOrEmpty()) {
                        showSuggestionOptions(data)
                    }
                }
                "local_game" -> {
                    val data: List<String>? =
                        hintTpys.localGame
                    if (!data.isNullOrEmpty()) {
                        showSuggestionOptions(data)
                    }
                }
                "online_game" -> {
                    val data: List<String>? =
                        hintTpys.onlineGame
                    if (!data.isNullOrEmpty()) {
                        showSuggestionOptions(data)
                    }
                }
                "gjlocal_game" -> {
                    val data: List<String>? =
                        hintTpys.gjlocalGame
                    if (!data.isNullOrEmpty()) {
                        showSuggestionOptions(data)
                    }
                }
                "gjonline_game" -> {
                    val data: List<String>? =
                        hintTpys.gjonlineGame
                    if (!data.isNullOrEmpty()) {
                        showSuggestionOptions(data)
                    }
                }
                "video" -> {
                    val data: List<String>? =
                        hintTpys.video
                    if (!data.isNullOrEmpty()) {
                        showSuggestionOptions(data)
                    }
                }
                "welfare_game" -> {
                    val data: List<String>? =
                        hintTpys.welfareGame
                    if (!data.isNullOrEmpty()) {
                        showSuggestionOptions(data)
                    }
                }
                "report" -> {
                    val data: List<String>? =
                        hintTpys.report
                    if (!data.isNullOrEmpty()) {
                        showSuggestionOptions(data)
                    }
                }
                "plugin" -> {
                    val data: List<String>? =
                        hintTpys.plugin
                    if (!data.isNullOrEmpty()) {
                        showSuggestionOptions(data)
                    }
                }
            }
        }
    }

    /**
     * Handles only request code 200 with RESULT_OK and non-null data. A missing "game_name" or
     * "game_info" extra is stored as an empty string, which makes the game check fail on submit.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            when {
                requestCode == 200 && resultCode == Activity.RESULT_OK -> {
                    mBinding.selectGameContainer.gameNameTv.text = data.getStringExtra("game_name")
                    viewModel.gameName = data.getStringExtra("game_name") ?: ""
                    viewModel.functionName = data.getStringExtra("game_info") ?: ""
                }
                else -> {
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave gameEntity null and both flags false.
        gameEntity = arguments?.getParcelable(SimpleGameEntity::class.java.simpleName)
        pluginMode = arguments?.getBoolean("plugin", false) ?: false
        smoothGame = arguments?.getBoolean("smooth_game", false) ?: false
        selectGameViewModel = when ("") {
            "" -> ViewModelProviders.of(requireActivity(), null).get(SelectGameViewModel::class.java)
            else -> ViewModelProviders.of(requireActivity(), null).get("", SelectGameViewModel::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fillInitialData()
    }

    /**
     * The view comes from the binding inflated in onCreateView.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    @SuppressLint("SetTextI18n")
    fun showSuggestionOptions(hintList: List<String>) {
        val dialog = Dialog(requireContext())
        val linearLayout = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(getColorByIdWithContext(com.gh.gamecenter.common.R.color.ui_surface, requireContext()))
            setPadding(0, dpToPx(12f), 0, dpToPx(12f))
        }
        hintList.forEach { hintText ->
            val tv = TextView(requireContext()).apply {
                text = hintText
                textSize = 17f
                setTextColor((getColorByIdWithContext(com.gh.gamecenter.common.R.color.text_primary, requireContext())))
                setBackgroundResource(com.gh.gamecenter.common.R.drawable.textview_white_style)
                val displayMetrics = resources.displayMetrics
                val width: Int = displayMetrics.widthPixels
                // Each row is 90% of the screen width. On a 1080px-wide screen, 1080 * 9 / 10 =
                // 972px.
                layoutParams = LinearLayout.LayoutParams(width * 9 / 10, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(dpToPx(20f), dpToPx(12f), dpToPx(20f), dpToPx(12f))
            }
            linearLayout.addView(tv)
            // Tapping a row closes the dialog, appends the row's text to the current description
            // rather than replacing it, and puts the cursor at the end.
            tv.setOnClickListener {
                dialog.cancel()
                mBinding.problemDesContainer.editText.setText(mBinding.problemDesContainer.editText.text.toString() + tv.text)
                mBinding.problemDesContainer.editText.setSelection(mBinding.problemDesContainer.editText.text.length)
            }
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(linearLayout)
        dialog.show()
    }

}
