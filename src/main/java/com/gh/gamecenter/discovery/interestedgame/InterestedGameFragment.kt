/*
 * Lets the user choose one option in each of three single-choice groups (time, age, partner) plus
 * a set of type tags, then submits them. Each choice is kept as an index into parallel lists of
 * views and option codes. The index is first set from the view model's loaded entity and then
 * changed by click handlers, and every change recomputes the save button's opacity. Tags are held
 * in the view model and shown as removable text views after a fixed add button in the tag
 * container. Saving checks all four parts and posts the codes through the view model; on success
 * it posts a discovery-change event and finishes the activity with RESULT_OK.
 */
package com.gh.gamecenter.discovery.interestedgame

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.fragment.ToolbarFragment
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.observeNonNull
import com.gh.gamecenter.common.utils.setCompoundDrawableLeft
import com.gh.gamecenter.common.utils.toDrawable
import com.gh.gamecenter.databinding.FragmentInterestedGameBinding
import com.gh.gamecenter.entity.InterestedGameEntity
import com.gh.gamecenter.entity.InterestedGamePostEntity
import com.gh.gamecenter.eventbus.EBDiscoverChanged
import helper.AnalyticsTracker
import org.json.JSONArray
import app.tracking.DialogHelper
import org.greenrobot.eventbus.EventBus

class InterestedGameFragment : ToolbarFragment() {

    private val viewModel: InterestedGameViewModel by viewModels()

    private val binding by lazy { FragmentInterestedGameBinding.inflate(layoutInflater) }

    /**
     * Each view list runs parallel to the option list below it, so position i of timeViews shows
     * timeOptions[i]; the shared index is what submit and the analytics calls read.
     */
    private val timeViews by lazy { listOf(binding.timeDaily, binding.timeHoliday, binding.timeSometime) }
    private val ageViews by lazy { listOf(binding.ageNew, binding.ageOld) }
    private val partnerViews by lazy { listOf(binding.partnerSingle, binding.partnerFriend, binding.partnerOthers) }

    /**
     * Codes sent in the post entity and matched against the loaded entity's fields.
     */
    private val timeOptions by lazy { listOf("daily", "holiday", "sometime") }
    private val ageOptions by lazy { listOf("new", "old") }
    private val partnerOptions by lazy { listOf("single", "friend", "others") }

    /**
     * -1 means nothing is chosen in that group; isSelectionValid needs all three to be
     * non-negative.
     */
    private var timeIndex = -1
    private var ageIndex = -1
    private var partnerIndex = -1

    /**
     * Holds tag views in the same order as the view model's selected tags, so removeTagView can
     * turn a tag's position into its view.
     */
    private val selectedTagViews = arrayListOf<View>()

    /**
     * The layout comes from the binding root returned by createCustomView rather than from a
     * resource id.
     */
    override fun getLayoutId2(): Int = 0

    override fun createCustomView(): ConstraintLayout = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        bindClickListeners()
    }

    private fun onTimeClick(index: Int, view: View) {
        // Clicking the option that is already checked does nothing, so it does not count as an
        // edit.
        if (timeIndex == index) return
        // Marks the page as edited; onBackPressed checks the view model to decide whether to ask
        // about saving.
        viewModel.loaded = true
        timeIndex = index
        updateCheckedState(timeViews, index)
    }

    private fun onAgeClick(index: Int, view: View) {
        if (ageIndex == index) return
        viewModel.loaded = true
        ageIndex = index
        updateCheckedState(ageViews, index)
    }

    private fun onPartnerClick(index: Int, view: View) {
        if (partnerIndex == index) return
        viewModel.loaded = true
        partnerIndex = index
        updateCheckedState(partnerViews, index)
    }

    private fun onSaveClick(view: View) {
        submit()
    }

    private fun observeViewModel() {
        observeNonNull(viewModel.gameData, this) { applyEntity(it) }
        // A true result shows the success toast, notifies listeners and closes with RESULT_OK;
        // false only shows the failure toast and stays open.
        observeNonNull(viewModel.submitResult, this) {
            if (it) {
                showToast("已根据你的偏好优化推荐机制~")
                EventBus.getDefault().post(EBDiscoverChanged())
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            } else {
                showToast("保存失败")
            }
        }
        // Rebuilds every tag view whenever the selected list changes, keeping the add button at
        // child 0.
        observeNonNull(viewModel.selectedTagsLiveData, this) { selectedTags ->
            clearTagViews()
            selectedTags.forEach { addTagView(it) }
        }
    }

    private fun applyEntity(entity: InterestedGameEntity) {
        // indexOf returns -1 for a value missing from the option list, such as an unknown code,
        // and that group then stays unchecked because updateCheckedState ignores -1.
        val timeIndex = timeOptions.indexOf(entity.playFrequency)
        val ageIndex = ageOptions.indexOf(entity.gameCondition)
        val challengeIndex = partnerOptions.indexOf(entity.playType)

        this.timeIndex = timeIndex
        this.ageIndex = ageIndex
        this.partnerIndex = challengeIndex

        updateCheckedState(timeViews, timeIndex)
        updateCheckedState(ageViews, ageIndex)
        updateCheckedState(partnerViews, challengeIndex)

        // Analytics receive the shown label text, not the option code, and an unset group sends an
        // empty string.
        val date1 = if (timeIndex == -1) "" else timeViews[timeIndex].text.toString()
        val gameAge = if (ageIndex == -1) "" else ageViews[ageIndex].text.toString()
        val companion = if (challengeIndex == -1) "" else partnerViews[challengeIndex].text.toString()
        AnalyticsTracker.trackEntitySet(date1, gameAge, companion, JSONArray(entity.tags))
    }

    /**
     * Set when the tag dialog opens; onTypeSelectionSaved divides the elapsed milliseconds by 1000
     * to get whole seconds, so 2500 ms becomes 2.
     */
    private var startTime = 0L

    private fun bindClickListeners() {
        // The add button must be added first, because clearTagViews keeps child 0 and removes only
        // what follows it.
        binding.tagContainer.addView(createAddTypeButton())
        timeViews.forEachIndexed { index, view -> view.setOnClickListener { onTimeClick(index, it) } }
        ageViews.forEachIndexed { index, view -> view.setOnClickListener { onAgeClick(index, it) } }
        partnerViews.forEachIndexed { index, view -> view.setOnClickListener { onPartnerClick(index, it) } }
        binding.saveBtn.setOnClickListener { onSaveClick(it) }
    }

    private fun isSelectionValid(): Boolean {
        return timeIndex != -1 && ageIndex != -1 && partnerIndex != -1 && viewModel.selectedTags.isNotEmpty()
    }

    private fun submit() {
        if (!isSelectionValid()) {
            showToast("请完善你的游戏偏好")
            return
        }
        // Arguments go in this order: time code, age code, partner code, then tag names.
        val postEntity = InterestedGamePostEntity(
                timeOptions[timeIndex],
                ageOptions[ageIndex],
                partnerOptions[partnerIndex],
                viewModel.selectedTagNames
        )
        viewModel.submitInterest(postEntity)
    }

    private fun clearTagViews() {
        selectedTagViews.clear()
        // Removes every child after the add button; with only the button present, nothing is
        // removed.
        if (binding.tagContainer.childCount > 1) {
            binding.tagContainer.removeViews(1, binding.tagContainer.childCount - 1)
        }
    }

    private fun removeTagView(tag: InterestedGameEntity.TypeTag.Tag) {
        // The position is read from the view model before the tag is removed there, which is why
        // onTagRemoveClick calls this first.
        val index = viewModel.indexOfTag(tag)
        if (index < selectedTagViews.size) {
            binding.tagContainer.removeView(selectedTagViews[index])
            selectedTagViews.removeAt(index)
        }
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        // All tag views and the add button are recreated so their drawables and colors are
        // resolved again under the new night mode.
        binding.tagContainer.removeAllViews()
        selectedTagViews.clear()
        binding.tagContainer.addView(createAddTypeButton())
        viewModel.selectedTags.forEach { addTagView(it) }
    }

    private fun updateSubmitButton() {
        // The button is dimmed to 0.4 rather than disabled, so clicks still reach submit, which
        // shows the incomplete-selection toast.
        binding.saveBtn.alpha = if (isSelectionValid()) 1f else 0.4f
    }

    override fun onPause() {
        super.onPause()
        val date = if (timeIndex == -1) "" else timeViews[timeIndex].text.toString()
        val gameAge = if (ageIndex == -1) "" else ageViews[ageIndex].text.toString()
        val companion = if (partnerIndex == -1) "" else partnerViews[partnerIndex].text.toString()
        val tags = JSONArray(viewModel.selectedTagNames)
        // Time since resumeTime in whole seconds.
        val duration = (System.currentTimeMillis() - resumeTime) / 1000
        AnalyticsTracker.trackPageExit(date, gameAge, companion, tags)
        AnalyticsTracker.trackPageExitDuration(date, gameAge, companion, tags, duration)
    }

    private fun showExitConfirmDialog() {
        // Confirm runs submit, which closes the page only after a successful result or stays open
        // with a toast; cancel finishes without saving.
        DialogHelper.buildAlertDialog(requireContext(),
                "提示",
                "是否保存本次的修改？",
                "保存",
                "取消",
                confirmClickCallback = { submit() },
                cancelClickCallback = { requireActivity().finish() },
                config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true))
    }

    private fun updateCheckedState(views: List<CheckedTextView>, index: Int) {
        // An index of -1 leaves the group's checked state as it is and skips the button update;
        // with three views and index 1, only the middle one is checked.
        if (index == -1) return
        views.forEachIndexed { i, view -> view.isChecked = i == index }
        updateSubmitButton()
    }

    override fun onBackPressed(): Boolean {
        // Returning true consumes the back press, so the dialog decides whether the page closes.
        if (viewModel.isLoaded) {
            showExitConfirmDialog()
            return true
        }
        return super.onBackPressed()
    }

    private fun addTagView(tag: InterestedGameEntity.TypeTag.Tag) {
        val tv = TextView(requireContext())
        // Each chip is 32dp tall with 8dp top and left margins; the add button gets only a top
        // margin.
        val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 32F.dpToPx())
        layoutParams.topMargin = 8F.dpToPx()
        layoutParams.leftMargin = 8F.dpToPx()
        tv.layoutParams = layoutParams
        tv.setPadding(12F.dpToPx(), 0, 12F.dpToPx(), 0)
        tv.background = getDrawableByIdWithContext(R.drawable.border_round_transparent_stroke_divider_radius_8, requireContext())
        tv.gravity = Gravity.CENTER
        tv.setCompoundDrawableLeft(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_interested_game_tag_delete))
        tv.compoundDrawablePadding = 4F.dpToPx()
        tv.setTextColor(getColorByIdWithContext(2131100638, requireContext()))
        tv.textSize = 12f
        tv.text = tag.name
        // Tapping anywhere on the chip removes that tag.
        tv.setOnClickListener {
            onTagRemoveClick(tag, it)
        }
        selectedTagViews.add(tv)
        binding.tagContainer.addView(tv)
        updateSubmitButton()
    }

    private fun onTagRemoveClick(tag: InterestedGameEntity.TypeTag.Tag, it: View?) {
        removeTagView(tag)
        // The view is already gone at this point; these calls update the view model's count and
        // list, then the page is marked edited.
        viewModel.decrementSelectedCount()
        viewModel.removeSelectedTag(tag)
        viewModel.loaded = true
        updateSubmitButton()
    }

    private fun createAddTypeButton(): View {
        val tv = TextView(requireContext())
        val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 32F.dpToPx())
        layoutParams.topMargin = 8F.dpToPx()
        tv.layoutParams = layoutParams
        tv.setPadding(12F.dpToPx(), 0, 12F.dpToPx(), 0)
        tv.background = getDrawableByIdWithContext(R.drawable.bg_shape_2496ff_alpha_10_radius_8, requireContext())
        tv.gravity = Gravity.CENTER
        tv.setCompoundDrawableLeft(R.drawable.ic_interested_game_add.toDrawable(requireContext()))
        tv.compoundDrawablePadding = 4F.dpToPx()
        tv.setTextColor(getColorByIdWithContext(2131100643, requireContext()))
        tv.textSize = 12f
        tv.text = "添加类型"
        tv.setOnClickListener { onAddTypeClick(it) }
        return tv
    }

    private fun onAddTypeClick(v: View) {
        // The dialog opens only when tag groups exist, and it shares this view model, so
        // selections made there reach selectedTagsLiveData and rebuild the chips.
        if (viewModel.tagGroups.isNotEmpty()) {
            InterestedGameTypeDialogFragment.Companion().show(requireActivity() as AppCompatActivity, viewModel) { onTypeSelectionSaved() }
            startTime = System.currentTimeMillis()
            AnalyticsTracker.trackSelectionOpen(JSONArray(viewModel.selectedTagNames))
        }
    }

    private fun onTypeSelectionSaved() {
        // Sends the selected tag names as a JSON array, along with the seconds spent since the
        // dialog opened.
        val event = JSONArray(viewModel.selectedTagNames)
        val duration = (System.currentTimeMillis() - startTime) / 1000
        AnalyticsTracker.trackSelectionSaved(event)
        AnalyticsTracker.trackSelectionDuration(event, duration)
    }
}
