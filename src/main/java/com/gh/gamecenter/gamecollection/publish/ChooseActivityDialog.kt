/*
 * Shows a bottom-anchored, full-width dialog for picking a game collection's activity label. show
 * packs the current activity id and a parent tag into the arguments, and onViewCreated hands that
 * same bundle to an embedded GameCollectionActivityLabelFragment. Confirm stays dimmed until
 * updateConfirmButton is given a selectable label. Tapping it reads the label back from that
 * fragment, delivers it to the host GameCollectionEditActivity as a result with request code 105,
 * and closes the dialog.
 */
package com.gh.gamecenter.gamecollection.publish

import app.gamecollection.GameCollectionActivityLabelFragment
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.fragment.tabs.BaseDialogFragment
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.DialogChooseActivityBinding
import com.gh.gamecenter.entity.ActivityLabelEntity
import com.fenrovio.assistant.HaloApp
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext

class ChooseActivityDialog : BaseDialogFragment() {

    private var activityId = ""

    companion object {
        const val TAG_ACTIVITY_ID = "tagActivityId"

        /**
         * 打开选择活动标签弹窗
         */
        fun show(activity: AppCompatActivity, activityId: String? = "", parentTag: String) {
            val dialogFragment = ChooseActivityDialog()
            val bundle =
                bundleOf(
                    Pair(TAG_ACTIVITY_ID, activityId),
                    Pair("parent_tag", parentTag)
                )
            dialogFragment.arguments = bundle
            dialogFragment.show(
                activity.supportFragmentManager,
                ChooseActivityDialog::class.java.name
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)

        dialog.window?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.community_publication_animation)
        }
        return dialog
    }

    override fun onConfigChanged() {
        super.onConfigChanged()
        // onConfigChanged can run before onCreateView has inflated the view, so theme colours are
        // reapplied only once the binding exists.
        if (::binding.isInitialized) {
            binding.dialogContainer.background =
                getDrawableWithContext(R.drawable.game_detail_more_dialog_background, requireContext())
            binding.titleTv.setTextColor(getColorWithContext(R.color.text_primary, requireContext()))
            binding.confirmTv.setTextColor(getColorWithContext(R.color.text_theme, requireContext()))
        }
    }

    private lateinit var binding: DialogChooseActivityBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogChooseActivityBinding.inflate(inflater, null, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val metrics = HaloApp.getInstance().application.resources.displayMetrics
        val dialogWidth = metrics.widthPixels
        // Spans the full screen width in pixels and keeps the current height, or uses -2
        // (WRAP_CONTENT) when the window attributes are missing.
        dialog?.window?.setLayout(dialogWidth, dialog?.window?.attributes?.height ?: -2)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activityId = requireArguments().getString(TAG_ACTIVITY_ID) ?: ""
        childFragmentManager.beginTransaction().apply {
            // Reuses a label fragment already attached under the class-name tag, such as one
            // restored after recreation, instead of adding a second copy.
            val fragment =
                childFragmentManager.findFragmentByTag(GameCollectionActivityLabelFragment::class.java.name) as? GameCollectionActivityLabelFragment
                    ?: GameCollectionActivityLabelFragment()
            // The child gets this dialog's whole argument bundle, so it sees the same
            // TAG_ACTIVITY_ID and parent_tag values.
            fragment.arguments = arguments
            replace(
                binding.container.id,
                fragment,
                GameCollectionActivityLabelFragment::class.java.name
            )
            commit()
            binding.titleTv.text = "选择活动标签"
            binding.confirmTv.setOnClickListener { onConfirmClick(fragment, this@ChooseActivityDialog, it)  }
            binding.confirmTv.isEnabled = false
            binding.confirmTv.alpha = 0.6f
        }
    }

    /**
     * With no preset id, any non-null label is selectable. With a preset id, only the label
     * already set is rejected, and null is accepted. For example, with preset "a1", null gives
     * true, "a1" gives false and "b2" gives true. With an empty preset, null gives false.
     */
    private fun isSelectable(entity: ActivityLabelEntity?): Boolean {
        return if (activityId.isEmpty()) entity != null else !(entity != null && entity.identifier == activityId)
    }

    fun updateConfirmButton(label: ActivityLabelEntity?) {
        val enable = isSelectable(label)
        binding.confirmTv.isEnabled = enable
        binding.confirmTv.alpha = if (enable) 1f else 0.6f
    }
}

private fun onConfirmClick(
    fragment: GameCollectionActivityLabelFragment,
    target: ChooseActivityDialog,
    view: View,
) {
    // The label goes under the "data" extra with RESULT_OK. The host must be a
    // GameCollectionEditActivity, or the cast throws.
    val entity = fragment.getSelectedLabel()
    val data = Intent().apply {
        putExtra("data", entity)
    }
    (target.requireActivity() as GameCollectionEditActivity).handleActivityResult(
        105,
        Activity.RESULT_OK,
        data
    )
    target.dismiss()
}
