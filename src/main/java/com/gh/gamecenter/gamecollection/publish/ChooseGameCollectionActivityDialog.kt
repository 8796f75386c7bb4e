/*
 * Shows a bottom sheet that hosts GameCollectionActivityLabelFragment so the user can pick an
 * activity label, then hands the choice to GameCollectionEditActivity. show() puts the current
 * label id and a parent tag into the arguments. onViewCreated reads that id, passes the same
 * arguments to the child fragment and wires the confirm button. Confirm starts disabled and
 * changes state only through updateConfirmButton, which applies isSelectable. On confirm, the
 * child's selectedEntity goes back as request code 105 under the "data" extra, and the dialog
 * closes.
 */
package com.gh.gamecenter.gamecollection.publish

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
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.fragment.BaseDialogFragment
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.databinding.DialogChooseActivityBinding
import com.gh.gamecenter.entity.ActivityLabelEntity
import com.fenrovio.assistant.HaloApp

class ChooseGameCollectionActivityDialog : BaseDialogFragment() {

    /**
     * Created in onCreateView, so callbacks that can run earlier must check isInitialized before
     * touching it.
     */
    private lateinit var mBinding: DialogChooseActivityBinding

    /**
     * The label id the collection already has, where an empty string means none; isSelectable
     * compares against it.
     */
    private var activityId: String = ""

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        // Night mode can change before onCreateView has run, and then there is no view to restyle
        // yet.
        if (!::mBinding.isInitialized) return
        val context = requireContext()
        mBinding.dialogContainer.background = R.drawable.game_detail_more_dialog_background.getDrawableByIdWithContext(context)
        mBinding.tvTitle.setTextColor(2131100636.getColorByIdWithContext(context))
        mBinding.tvConfirm.setTextColor(2131100643.getColorByIdWithContext(context))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setWindowAnimations(2131952803)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogChooseActivityBinding.inflate(inflater, null, false)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        val width = HaloApp.getInstance().application.resources.displayMetrics.widthPixels
        // Keeps whatever height the window already has and falls back to wrap content; only the
        // width is forced to the full screen width.
        val height = dialog?.window?.attributes?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(width, height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing key, or a null stored by show(), becomes "" here, so the rest of the class
        // never sees null.
        activityId = requireArguments().getString(TAG_ACTIVITY_ID) ?: ""
        childFragmentManager.beginTransaction().apply {
            // Reuses a child already registered under this tag, for example after the dialog is
            // recreated, instead of creating a second instance.
            val fragment = childFragmentManager.findFragmentByTag(GameCollectionActivityLabelFragment::class.java.name) as? GameCollectionActivityLabelFragment
                    ?: GameCollectionActivityLabelFragment()
            // The child receives the same bundle, so it also sees the current label id and the
            // parent tag.
            fragment.arguments = arguments
            fragment.let {
                replace(mBinding.fragmentHolder.id, it, GameCollectionActivityLabelFragment::class.java.name)
                commitAllowingStateLoss()

                mBinding.tvTitle.setText("选择活动标签")
                mBinding.tvConfirm.setOnClickListener {
                    // Read when the button is clicked, not when it is set up, so it reflects the
                    // latest pick; it may be null, which is sent as a null extra.
                    val entity = fragment.selectedEntity
                    val data = Intent()
                    data.putExtra("data", entity)
                    (requireActivity() as GameCollectionEditActivity).handleActivityResult(105, Activity.RESULT_OK, data)
                    dismissAllowingStateLoss()
                }
                // Stays disabled and dimmed until updateConfirmButton finds the current selection
                // acceptable.
                mBinding.tvConfirm.isEnabled = false
                mBinding.tvConfirm.alpha = 0.6f
            }
        }
    }

    // Confirm is only allowed when the selection differs from the label passed in
    fun isSelectable(entity: ActivityLabelEntity?): Boolean {
        // With activityId "a1", a label "a1" gives false, "b2" gives true and null gives true,
        // which allows clearing. With an empty activityId, only a non-null label gives true.
        return if (activityId.isEmpty()) {
            entity != null
        } else {
            entity == null || entity.identifier != activityId
        }
    }

    fun updateConfirmButton(entity: ActivityLabelEntity?) {
        val isEnabled = isSelectable(entity)
        mBinding.tvConfirm.isEnabled = isEnabled
        mBinding.tvConfirm.alpha = if (isEnabled) 1.0f else 0.6f
    }

    companion object {

        const val TAG_ACTIVITY_ID = "tagActivityId"

        /**
         * activityId may be null; it is stored as is and turned into "" when onViewCreated reads
         * it back.
         */
        fun show(activity: AppCompatActivity, activityId: String? = "", parentTag: String) {
            ChooseGameCollectionActivityDialog().apply {
                val args = bundleOf(
                        TAG_ACTIVITY_ID to activityId,
                        "parent_tag" to parentTag
                )
                arguments = args
                show(activity.supportFragmentManager, ChooseGameCollectionActivityDialog::class.java.name)
            }

        }
    }
}
