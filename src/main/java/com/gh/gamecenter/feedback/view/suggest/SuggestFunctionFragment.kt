/*
 * Runs the function-suggestion feedback form on top of SuggestAppFragment, reusing the parent's
 * fields (labels, selectedLabelIndex, picAdapter, forceBack, waitingDialog) and its view model.
 * initViews wires listeners on the binding, and observeData rebuilds the selectable labels each
 * time the problem list changes. Top-level functions below the class handle expanding, picking a
 * game, choosing a contact and submitting. Those steps write selectedProblem, gameName,
 * functionName and contactType into the view model. The submit step checks them in a fixed order
 * and then picks a text-only or a picture upload path.
 */
package com.gh.gamecenter.feedback.view.suggest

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
import androidx.lifecycle.ViewModelProviders
import com.gh.gamecenter.common.base.fragment.WaitingDialogFragment
import com.gh.gamecenter.common.entity.SuggestType
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.observeNonNull
import com.gh.gamecenter.common.utils.openEntranceFromFragment
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.view.choosepic.ChoosePicAdapter
import com.gh.gamecenter.feature.view.dialog.SelectGameDialogFragment
import com.gh.gamecenter.feature.view.dialog.SelectGameViewModel
import com.gh.gamecenter.R
import com.gh.gamecenter.feedback.databinding.FragmentSuggestFunctionBinding
import com.gh.gamecenter.feedback.entity.ContactType
import dialog.DialogHelper
import tracker.SuggestTracker

class SuggestFunctionFragment : SuggestAppFragment() {

    private lateinit var mBinding: FragmentSuggestFunctionBinding

    private lateinit var selectGameViewModel: SelectGameViewModel

    var expanded = false

    /**
     * The view is built by createContentView from the binding, so this returns 0.
     */
    override fun getLayoutId(): Int = 0

    override fun createContentView(): View {
        // mBinding is lateinit and is assigned only here, so initViews, observeData and the helper
        // functions that read it depend on this running first.
        mBinding = FragmentSuggestFunctionBinding.inflate(layoutInflater, null, false)
        return mBinding.root
    }

    override fun getFeedbackType(): String {
        return SuggestType.FUNCTION.type
    }

    override fun initViews() {
        with(mBinding) {
            // Html.fromHtml turns markup in the string resources into styled text.
            c.f.text = Html.fromHtml(getString(R.string.suggestion_function))
            e.d.text = Html.fromHtml(getString(R.string.suggestion_select_game))
            d.e.text = Html.fromHtml(getString(R.string.suggestion_problem_des))

            // c.c starts out gone, and nothing in this class shows it again.
            c.c.visibility = View.GONE
            c.d.setOnClickListener { toggleExpand(this, this@SuggestFunctionFragment, it) }

            e.root.setOnClickListener { openGameSelector(this@SuggestFunctionFragment, it) }

            d.d.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Only non-whitespace characters are counted, so "a b\n" shows 2/300.
                    val count = s?.count { !it.isWhitespace() } ?: 0
                    d.b.text = "$count/300"
                }
            })

            // The watcher is added before this setText, so the preset text also fills in the
            // counter; the cursor is then moved to the end.
            if (presetContent.isNotEmpty()) {
                d.d.setText(presetContent)
                d.d.setSelection(d.d.text.length)
            }

            i.c.layoutManager = grid
            // picAdapter is stored in the parent's field so handleBackPress and onSubmitClick can
            // read the chosen pictures.
            picAdapter = ChoosePicAdapter(requireContext(), picPaths)
            i.c.adapter = picAdapter

            b.c.setOnClickListener { onContactClick(this@SuggestFunctionFragment, this, it) }
            f.setOnClickListener { onSubmitClick(this@SuggestFunctionFragment, this, it) }
        }
    }

    override fun observeData() {
        viewModel.problemTypeLiveData.observeNonNull(this) { problems ->
            with(mBinding) {
                // Each emission clears the old views and the labels list first, so repeated
                // emissions never produce duplicate labels.
                c.e.removeAllViews()
                labels.clear()
                // The visibility of c.root depends on whether fewer than two problems arrived, and
                // onSubmitClick only requires a problem while c.root is visible.
                c.root.setViewGoneOrVisible(problems.size < 2)

                problems.forEachIndexed { i, problem ->
                    // 一级分类标签
                    val view = getLabelView(problem)
                    labels.add(view)
                    c.e.addView(view)
                    view.tag = problem.name
                    // Selection is restored by comparing ids, not positions, so it survives a
                    // reordered list.
                    setLabelSelected(view, viewModel.selectedProblem?.id == problem.id)
                    view.setOnClickListener {
                        // 填入问题类型
                        selectedLabelIndex = if (viewModel.selectedProblem?.id == problem.id) -1 else i
                        viewModel.selectedProblem = if (viewModel.selectedProblem?.id == problem.id) null else problem
                        // 重置二级分类标签
                        viewModel.selectedSubtypes.clear()
                        setLabelSelected(view, viewModel.selectedProblem?.id == problem.id)
                        // Every other label is cleared afterwards, so at most one label looks
                        // selected.
                        labels.forEach { others -> if (others != view) setLabelSelected(others, false) }
                    }
                }

                // 如果只有一行则不显示展开按钮
                c.e.post { c.d.setViewGoneOrVisible(c.e.flexLines.size < 2) }
            }
        }
    }

    override fun refreshSelection() {
        // 刷新标签选中样式
        labels.forEachIndexed { index, view -> setLabelSelected(view, index == selectedLabelIndex) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 200 with RESULT_OK and non-null data is handled; game_name fills the
        // label and gameName, while game_info goes to functionName, which is what submission
        // checks.
        if (data != null && requestCode == 200 && resultCode == Activity.RESULT_OK) {
            mBinding.e.c.text = data.getStringExtra("game_name")
            viewModel.gameName = data.getStringExtra("game_name").orEmpty()
            viewModel.functionName = data.getStringExtra("game_info").orEmpty()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so other fragments in the same activity get the same instance.
        selectGameViewModel = ViewModelProviders.of(requireActivity(), null).get(SelectGameViewModel::class.java)
    }

    override fun handleBackPress(): Boolean {
        // forceBack is set by the dialog's give-up button, so the back press it re-issues passes
        // through instead of opening the dialog again.
        if (forceBack) {
            return false
        }
        // The form counts as untouched only when no problem, game, d.d text, pictures or b.b text
        // is present; even a single space in d.d brings up the dialog.
        val submittingFree = viewModel.let { it.selectedProblem == null && it.gameName.isEmpty() }
            && mBinding.d.d.text.isEmpty()
            && picAdapter?.picPaths.isNullOrEmpty()
            && mBinding.b.b.text.isEmpty()
        if (submittingFree) {
            return false
        }

        // The continue button only dismisses; the give-up callback sets forceBack and calls
        // onBackPressed, which re-enters this method and returns false.
        DialogHelper.showConfirmDialog(
            requireContext(),
            "提示",
            "确定放弃反馈吗？",
            "继续反馈",
            "放弃",
            cancelClickCallback = {
                forceBack = true
                requireActivity().onBackPressed()
            },
            options = DialogHelper.Options(
                yesDefaultDismiss = true,
                noDefaultDismiss = true,
            )
        )
        // Returning true tells the caller that the back press was consumed by showing the dialog.
        return true
    }

}

private fun toggleExpand(binding: FragmentSuggestFunctionBinding, fragment: SuggestFunctionFragment, view: View) {
    val layoutParams = binding.c.root.layoutParams
    // The branch reads expanded before it is flipped: collapsing sets a 48dp height and rotation
    // 0, and expanding sets WRAP_CONTENT and rotation 180.
    layoutParams.height = if (fragment.expanded) 48F.dpToPx() else ViewGroup.LayoutParams.WRAP_CONTENT
    binding.c.root.layoutParams = layoutParams
    binding.c.d.rotation = if (fragment.expanded) 0F else 180F
    fragment.expanded = !fragment.expanded
}

private fun openGameSelector(fragment: SuggestFunctionFragment, view: View) {
    // The cast throws a ClassCastException if the host activity is not an AppCompatActivity.
    SelectGameDialogFragment.show(
        fragment.requireActivity() as AppCompatActivity,
        SuggestFunctionFragment::class.java.name
    )
}

private fun onContactClick(
    fragment: SuggestFunctionFragment,
    binding: FragmentSuggestFunctionBinding,
    view: View,
) {
    // The chosen name is converted with ContactType.fromName for the view model and shown
    // unchanged in b.c.
    fragment.showContactTypePopup(view) { contactType ->
        fragment.viewModel.contactType = ContactType.fromName(contactType)
        binding.b.c.text = contactType
    }
}

private fun onSubmitClick(
    fragment: SuggestFunctionFragment,
    binding: FragmentSuggestFunctionBinding,
    view: View,
) {
    with(binding) {
        // Only the first failing check shows a toast, in this order: problem (only while c.root is
        // visible), game, description.
        val problem = fragment.viewModel.selectedProblem != null
        // The game check uses functionName, which is set from game_info, not gameName.
        val gameName = fragment.viewModel.functionName.isNotEmpty()
        // The text is trimmed, so a description made only of whitespace fails.
        val description = d.d.text.trim().isNotEmpty()

        when {
            c.root.isVisible && !problem -> fragment.toast("请选择功能需求")
            !gameName -> fragment.toast("请选择游戏")
            !description -> fragment.toast("请填写问题描述")
            else -> {
                // All submit work runs inside openEntranceFromFragment's callback, with a label
                // built from the feedback type.
                openEntranceFromFragment(fragment, "意见反馈-${fragment.getFeedbackType()}") {
                    val problemType = fragment.viewModel.selectedProblem?.name.orEmpty()
                    SuggestTracker.trackSubmit(fragment.getFeedbackType(), problemType, "")

                    // The dialog is stored on the fragment so the picture path below can be given
                    // the same instance.
                    fragment.waitingDialog =
                        WaitingDialogFragment.newInstance(fragment.getString(R.string.dialog_feedback_doing))
                    fragment.waitingDialog?.show(fragment.childFragmentManager, null)

                    val files = fragment.picAdapter?.picPaths
                    // Null or empty picPaths takes the text-only path; both paths send the trimmed
                    // b.b and d.d text.
                    if (files.isNullOrEmpty()) {
                        fragment.viewModel.submitFeedback(
                            b.b.text.trim().toString(),
                            d.d.text.trim().toString()
                        )
                    } else {
                        fragment.viewModel.submitFeedbackWithPics(
                            files,
                            fragment.waitingDialog,
                            b.b.text.trim().toString(),
                            d.d.text.trim().toString()
                        )
                    }
                }
            }
        }
    }
}
