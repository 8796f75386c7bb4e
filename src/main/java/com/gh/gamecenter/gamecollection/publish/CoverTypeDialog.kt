/*
 * Offers a bottom-anchored, full-width sheet for choosing how a game collection's cover is set:
 * pick a local image, open the default-cover dialog, or cancel. The local option launches
 * LocalMediaActivity from this fragment with request code 100, so the picker's result comes back
 * to onActivityResult here. That method forwards the result to the host GameCollectionEditActivity
 * and closes the sheet only on success. Each option records its own tracking event, and every
 * dismissal records another.
 */
package com.gh.gamecenter.gamecollection.publish

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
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
import com.gh.gamecenter.databinding.DialogChooseGameCollectionCoverTypeBinding
import com.gh.gamecenter.feature.selector.LocalMediaActivity
import com.fenrovio.assistant.HaloApp
import extensions.DialogActionHandler
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import extensions.setBackgroundDrawableRes
import com.gh.gamecenter.qa.editor.LocalMediaActivity.MediaType
import app.analytics.GameBbsTracker

class CoverTypeDialog : BaseDialogFragment() {

    /**
     * Tapping outside cancels the dialog, and the window sits at the bottom with the shared
     * publication animation.
     */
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
        // The binding may not exist yet when the configuration changes, so theme drawables and
        // colours are reapplied only after onCreateView has run.
        if (::binding.isInitialized) {
            setBackgroundDrawableRes(binding.root, R.drawable.background_shape_white_radius_12_top_only)
            binding.line1.setBackgroundColor(getColorWithContext(R.color.ui_divider, requireContext()))
            binding.line2.setBackgroundColor(getColorWithContext(R.color.ui_divider, requireContext()))
            binding.line3.setBackgroundColor(getColorWithContext(R.color.ui_divider, requireContext()))
            binding.localUploadContainer.background =
                getDrawableWithContext(R.drawable.bg_choose_option_selector, requireContext())
            binding.defaultUploadContainer.background =
                getDrawableWithContext(R.drawable.bg_choose_option_selector, requireContext())
            binding.cancelBtn.background =
                getDrawableWithContext(R.drawable.bg_shape_f5_radius_999, requireContext())
            binding.recommentTv.background =
                getDrawableWithContext(R.drawable.bg_game_collection_cover_tag, requireContext())
            binding.titleTv.setTextColor(getColorWithContext(R.color.text_tertiary, requireContext()))
            binding.localUploadTitleTv.setTextColor(
                getColorWithContext(
                    R.color.text_primary,
                    requireContext()
                )
            )
            binding.localUploadDesTv.setTextColor(getColorWithContext(R.color.text_tertiary, requireContext()))
            binding.defaultUploadTitleTv.setTextColor(
                getColorWithContext(
                    R.color.text_primary,
                    requireContext()
                )
            )
            binding.defaultUploadDesTv.setTextColor(
                getColorWithContext(
                    R.color.text_tertiary,
                    requireContext()
                )
            )
            binding.recommentTv.setTextColor(getColorWithContext(R.color.text_theme, requireContext()))
            binding.cancelBtn.setTextColor(getColorWithContext(R.color.text_secondary, requireContext()))
        }
    }

    companion object {

        fun show(activity: AppCompatActivity, parentTag: String) {
            val dialogFragment = CoverTypeDialog()
            val bundle =
                bundleOf(Pair("parent_tag", parentTag))
            dialogFragment.arguments = bundle
            dialogFragment.show(
                activity.supportFragmentManager,
                CoverTypeDialog::class.java.name
            )
        }
    }

    private lateinit var binding: DialogChooseGameCollectionCoverTypeBinding
    /**
     * Every result, successful or not, is forwarded to the host with its original request code.
     * The host must be a GameCollectionEditActivity, or the cast throws.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (requireActivity() as GameCollectionEditActivity).handleActivityResult(
            requestCode,
            resultCode,
            data
        )
        // A cancelled pick leaves the sheet open so the user can choose again.
        if (resultCode == Activity.RESULT_OK) {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogChooseGameCollectionCoverTypeBinding.inflate(layoutInflater, null, false)

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, so the close event is also recorded after a successful pick or
        // a tap on the cancel button.
        GameBbsTracker.trackCollectChosePicture("关闭弹窗")
    }

    override fun onStart() {
        super.onStart()
        val metrics = HaloApp.getInstance().application.resources.displayMetrics
        val dialogWidth = metrics.widthPixels
        // Full screen width in pixels. The height keeps the current window value, or -2
        // (WRAP_CONTENT) when the attributes are missing.
        dialog?.window?.setLayout(dialogWidth, dialog?.window?.attributes?.height ?: -2)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tracked each time the view is created, including when the sheet is recreated.
        GameBbsTracker.trackEventOnly()
        binding.localUploadContainer.setOnClickListener { onLocalUploadClick(this, it) }
        binding.defaultUploadContainer.setOnClickListener { onDefaultCoverClick(this, it) }
        binding.cancelBtn.setOnClickListener { onCancelClick(this, it) }
    }
}

private fun onLocalUploadClick(
    target: CoverTypeDialog,
    view: View,
) {
    val context = target.requireContext()
    // The picker opens only inside the permission callback. It uses this fragment's
    // startActivityForResult, so onActivityResult here receives request code 100.
    DialogActionHandler.requestStoragePermission(context) {
        target.startActivityForResult(
            LocalMediaActivity.createIntent(
                target.requireContext(), MediaType.IMAGE, 1, "创建游戏单", 2
            ),
            100,
        )
    }
    // Recorded as soon as the option is tapped, whether or not the permission callback runs.
    GameBbsTracker.trackCollectChosePicture("本地上传")
}

private fun onDefaultCoverClick(
    target: CoverTypeDialog,
    view: View,
) {
    // The default-cover dialog opens on top of this one, which stays showing. Its parent tag is
    // this fragment's tag, the class name used by show, or an empty string if there is none.
    ChooseGameCollectionDefaultCoverDialog.show(
        target.requireActivity() as AppCompatActivity,
        target.tag ?: ""
    )
    GameBbsTracker.trackCollectChosePicture("默认封面")
}

private fun onCancelClick(
    target: CoverTypeDialog,
    view: View,
) {
    // This dismissal also goes through onDismiss, so the close event is tracked here too.
    target.dismiss()
}
