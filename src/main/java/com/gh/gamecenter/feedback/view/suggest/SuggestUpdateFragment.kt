/*
 * Runs the "update" feedback form. onCreate reads the launch arguments, initView wires the form
 * and the submit button, and observerData draws two flexible rows of chips: problem types from
 * problemTypeLiveData and subtypes from problemLiveData. Tapping a type toggles
 * viewModel.selectedProblem, clears the chosen subtypes and calls loadProblems, and
 * problemLiveData's observer redraws the subtype row. The game comes from the seek_game argument
 * or from the result of request 200. Submit checks the type, the game and the description, then
 * hands the contact, description and download address text to viewModel.submit or submitWithPics.
 */
package com.gh.gamecenter.feedback.view.suggest

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProviders
import com.gh.gamecenter.common.base.fragment.WaitingDialogFragment
import com.gh.gamecenter.common.entity.SuggestType
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getListItemSafely
import com.gh.gamecenter.common.utils.observeNonNull
import com.gh.gamecenter.common.utils.openEntranceFromFragment
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.view.choosepic.ChoosePicAdapter
import com.gh.gamecenter.feature.view.dialog.SelectGameDialogFragment
import com.gh.gamecenter.feature.view.dialog.SelectGameViewModel
import com.gh.gamecenter.R
import com.gh.gamecenter.feedback.databinding.FragmentSuggestUpdateBinding
import com.gh.gamecenter.feedback.entity.ContactType
import dialog.DialogHelper
import tracker.SuggestTracker

class SuggestUpdateFragment : SuggestAppFragment() {
    /**
     * Launch arguments read once in onCreate. When they are absent they fall back to "" and false,
     * which turns off both the preset game and the type auto-selection.
     */
    private var seekGame = ""
    private var isPlugin = false
    private var isSmoothGame = false

    override fun createContentView(): View {
        mBinding = FragmentSuggestUpdateBinding.inflate(layoutInflater, null, false)
        return mBinding.root
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun getSuggestTypeName(): String {
        return SuggestType.UPDATE.type
    }

    override fun handleBackPressed(): Boolean {
        // Returns false to let the normal back action go ahead when nothing has been entered: no
        // type, no game name, no description text, no pictures and no contact text. Otherwise it
        // shows the dialog and consumes the press.
        if (viewModel.selectedProblem == null && viewModel.gameName.isEmpty() && mBinding.d.d.text.isNullOrEmpty()
            && picAdapter?.picPaths.isNullOrEmpty() && mBinding.b.b.text.isNullOrEmpty()
        ) {
            return false
        }
        DialogHelper.showDialog(
            requireContext(),
            title = "提示",
            content = "确定放弃反馈吗？",
            okText = "继续反馈",
            cancelText = "放弃",
            cancelBlock = {
                discarding = true
                requireActivity().onBackPressed()
            },
            extraConfig = DialogHelper.Config(centerTitle = true, centerContent = true)
        )
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        seekGame = arguments?.getString("seek_game") ?: ""
        // "== true" turns the nullable result of arguments?.getBoolean into a plain Boolean, so a
        // missing bundle gives false.
        isPlugin = arguments?.getBoolean("plugin", false) == true
        isSmoothGame = arguments?.getBoolean("smooth_game", false) == true
        // The view model is taken from the host activity, not from this fragment.
        selectGameViewModel = ViewModelProviders.of(requireActivity(), null).get(SelectGameViewModel::class.java)
    }

    override fun initView() {
        mBinding.e.f.text = Html.fromHtml(getString(R.string.suggestion_problem_type))
        mBinding.g.f.text = "选择问题"
        mBinding.f.d.text = Html.fromHtml(getString(R.string.suggestion_select_game))
        mBinding.c.d.text = "下载地址"
        mBinding.c.c.hint = "请填写游戏的下载地址，方便我们及时更新"
        mBinding.d.e.text = Html.fromHtml(getString(R.string.suggestion_problem_des))
        mBinding.e.d.setOnClickListener {
            // Reads the current state before flipping it. An expanded section collapses to 48dp
            // with the arrow at 0°, and a collapsed one grows to WRAP_CONTENT with the arrow at
            // 180°. The setter must run last, because both lines above read the old state.
            mBinding.e.root.updateLayoutParams { height = if (isProblemExpanded()) dpToPx(48f) else WRAP_CONTENT }
            mBinding.e.d.rotation = if (isProblemExpanded()) 0f else 180f
            setProblemExpanded(!isProblemExpanded())
        }
        mBinding.g.d.setOnClickListener {
            mBinding.g.root.updateLayoutParams { height = if (isDescExpanded()) dpToPx(48f) else WRAP_CONTENT }
            mBinding.g.d.rotation = if (isDescExpanded()) 0f else 180f
            setDescExpanded(!isDescExpanded())
        }
        // A preset game fills gameName and also functionName. The submit check looks at
        // functionName.
        if (seekGame.isNotEmpty()) {
            mBinding.f.c.text = seekGame
            viewModel.gameName = seekGame
            viewModel.functionName = seekGame
        }
        mBinding.f.root.setOnClickListener {
            SelectGameDialogFragment.show(requireActivity() as AppCompatActivity, SuggestUpdateFragment::class.java.name)
        }
        mBinding.d.d.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Whitespace does not count towards the description length
                var otherCharCount = 0
                s?.let { _s ->
                    for (i in _s.indices) {
                        if (!_s[i].isWhitespace()) {
                            otherCharCount++
                        }
                    }
                }
                // Only non-whitespace characters are counted. For example, "a b\n" shows "2/300".
                mBinding.d.b.text = "${otherCharCount}/300"
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        mBinding.k.c.layoutManager = createLayoutManager()
        this.picAdapter = ChoosePicAdapter(requireContext(), picPathList)
        mBinding.k.c.adapter = picAdapter
        mBinding.b.c.setOnClickListener {
            // The chosen name sets the stored contact type and also becomes the label text.
            showContactSelector(it) { name ->
                viewModel.contactType = ContactType.fromName(name)
                mBinding.b.c.text = name
            }
        }
        // Checks run in order and stop at the first failure. A problem type is required only while
        // its section is visible, and that section is hidden when there are fewer than two types.
        // The game is checked through functionName, not gameName. A description made only of
        // whitespace fails after trimming.
        mBinding.h.setOnClickListener {
            val hasProblemTypeSelected = viewModel.selectedProblem != null
            val hasSelectedGame = viewModel.functionName.isNotEmpty()
            val hasDescription = mBinding.d.d.text.toString().trim().isNotEmpty()
            if (mBinding.e.root.isVisible && !hasProblemTypeSelected) {
                toast("请选择问题类型")
                return@setOnClickListener
            }
            if (!hasSelectedGame) {
                toast("请选择游戏")
                return@setOnClickListener
            }
            if (!hasDescription) {
                toast("请填写问题描述")
                return@setOnClickListener
            }
            openEntranceFromFragment("意见反馈-${getSuggestTypeName()}") {
                var secondaryType = ""
                // Joins the subtypes with "+". For example, ["A","B","C"] gives "A+B+C", and an
                // empty set gives "".
                viewModel.selectedSubtypes.forEachIndexed { index, s ->
                    secondaryType = if (index == 0) s else "${secondaryType}+${s}"
                }
                SuggestTracker.trackSubmit(getSuggestTypeName(), viewModel.selectedProblem?.g() ?: "", secondaryType)
                // The waiting dialog is shown before either submit call. The picture path also
                // passes the dialog to submitWithPics.
                waitingDialog = WaitingDialogFragment.newInstance(getString(R.string.dialog_feedback_doing))
                waitingDialog?.show(childFragmentManager, null)
                if (picAdapter?.picPaths.isNullOrEmpty()) {
                    viewModel.submit(
                        mBinding.b.b.text.toString().trim(),
                        mBinding.d.d.text.toString().trim(),
                        mBinding.c.c.text.toString().trim()
                    )
                } else {
                    picAdapter?.picPaths?.let { it1 ->
                        viewModel.submitWithPics(
                            it1,
                            waitingDialog,
                            mBinding.b.b.text.toString().trim(),
                            mBinding.d.d.text.toString().trim(),
                            mBinding.c.c.text.toString().trim()
                        )
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a non-null result for request 200 with RESULT_OK is used. The display name and
        // gameName come from game_name, and functionName from game_info, with missing extras
        // stored as "".
        if (data != null) {
            if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
                mBinding.f.c.text = data.getStringExtra("game_name")
                viewModel.gameName = data.getStringExtra("game_name") ?: ""
                viewModel.functionName = data.getStringExtra("game_info") ?: ""
            }
        }
    }

    override fun observerData() {
        viewModel.problemTypeLiveData.observeNonNull(this) {
            // Each emission rebuilds the whole type row, so the old views and the problemViews
            // list are cleared first.
            mBinding.e.e.removeAllViews()
            this.problemViews.clear()
            // Hides the type section when the list has 0 or 1 entries.
            mBinding.e.root.setViewGoneOrVisible(it.size < 2)
            // Problem type that gets clicked automatically once the views are laid out
            var autoSelectedIndex = -1
            it.forEachIndexed { index, problemType ->
                this.createProblemView(problemType).also { item ->
                    this.problemViews.add(item)
                    mBinding.e.e.addView(item)
                    item.tag = problemType.g()
                    setItemSelected(item, viewModel.selectedProblem?.f() == problemType.f())
                    item.setOnClickListener {
                        // Types are matched by f(). Tapping the selected type clears it (index -1,
                        // selectedProblem null), and tapping any other type selects it. Both lines
                        // compare against the old selectedProblem, so they must run before it is
                        // reassigned.
                        setSelectedIndex(if (viewModel.selectedProblem?.f() == problemType.f()) -1 else index)
                        viewModel.selectedProblem =
                            if (viewModel.selectedProblem?.f() == problemType.f()) null else problemType
                        // Old subtype picks belong to the previous type, so they are dropped. The
                        // hint is hidden and the subtype list is reloaded.
                        viewModel.selectedSubtypes.clear()
                        setItemSelected(item, viewModel.selectedProblem?.f() == problemType.f())
                        this.problemViews.forEach { view ->
                            if (view != item) {
                                setItemSelected(view, false)
                            }
                        }
                        mBinding.g.b.isVisible = false
                        viewModel.loadProblems()
                    }
                    // Only one of the three flags is checked per item, in the order seek, plugin,
                    // smooth. When several items match, the last one wins because later loop
                    // passes overwrite the index.
                    if (seekGame.isNotEmpty() && problemType.g().contains("求游戏")) {
                        autoSelectedIndex = index
                    } else if (isPlugin && problemType.g().contains("插件问题")) {
                        autoSelectedIndex = index
                    } else if (isSmoothGame && problemType.g().contains("畅玩问题")) {
                        autoSelectedIndex = index
                    }
                }
            }
            // Posted so it runs after layout, when flexLines is filled. The expand arrow is hidden
            // when all the chips fit on one line. The auto-selected type is chosen by a simulated
            // tap, so it goes through the same toggle as a user tap.
            mBinding.e.e.post {
                mBinding.e.d.setViewGoneOrVisible(mBinding.e.e.flexLines.size < 2)
                if (autoSelectedIndex != -1) {
                    problemViews.getListItemSafely(autoSelectedIndex)?.performClick()
                }
            }
        }

        viewModel.problemLiveData.observeNonNull(this) {
            mBinding.g.e.removeAllViews()
            it.forEach { problem ->
                this.createProblemView(problem).also { item ->
                    mBinding.g.e.addView(item)
                    item.tag = problem.g()
                    setItemSelected(item, viewModel.selectedSubtypes.contains(problem.f()))
                    item.setOnClickListener {
                        // isSelected holds the state before this tap. The membership checks below
                        // also run before the toggle at the end, so they see the old state.
                        val isSelected = viewModel.selectedSubtypes.contains(problem.f())
                        setItemSelected(item, !isSelected)
                        mBinding.g.b.text = problem.h()
                        // The hint text h() is shown only when it is non-empty and the subtype is
                        // being newly selected.
                        mBinding.g.b.setViewGoneOrVisible(problem.h().isEmpty() || viewModel.selectedSubtypes.contains(problem.f()))
                        mBinding.g.root.updateLayoutParams {
                            // The section grows to WRAP_CONTENT when that hint appears or the
                            // section is already expanded. Otherwise it stays at 48dp.
                            height = if ((problem.h().isNotEmpty() && !viewModel.selectedSubtypes.contains(problem.f())) || isDescExpanded()) {
                                WRAP_CONTENT
                            } else {
                                dpToPx(48f)
                            }
                        }
                        if (viewModel.selectedSubtypes.contains(problem.f())) {
                            viewModel.selectedSubtypes.remove(problem.f())
                        } else {
                            viewModel.selectedSubtypes.add(problem.f())
                        }
                    }
                }
            }
            // The subtype section is gone when the list is empty. e.c is the opposite: it is
            // visible only when there are no subtypes.
            mBinding.g.root.setViewGoneOrVisible(it.isEmpty())
            mBinding.e.c.setViewGoneOrVisible(!it.isEmpty())
            mBinding.g.e.post {
                mBinding.g.d.setViewGoneOrVisible(mBinding.g.e.flexLines.size < 2)
            }
        }
    }

    override fun refreshItemSelection() {
        // Applies the selection state again from getSelectedIndex and selectedSubtypes without
        // rebuilding any views.
        problemViews.forEachIndexed { index, view ->
            setItemSelected(view, index == getSelectedIndex())
        }
        for (i in 0 until mBinding.g.e.childCount) {
            // Stops at the first child that has no matching entry in problemLiveData.
            val problem = viewModel.problemLiveData.value?.getListItemSafely(i) ?: break
            mBinding.g.e.getChildAt(i)?.let { view ->
                setItemSelected(view, viewModel.selectedSubtypes.contains(problem.f()))
            }
        }
    }

    /**
     * Assigned in createContentView, so any access before that call throws.
     */
    private lateinit var mBinding: FragmentSuggestUpdateBinding
    private lateinit var selectGameViewModel: SelectGameViewModel
}
