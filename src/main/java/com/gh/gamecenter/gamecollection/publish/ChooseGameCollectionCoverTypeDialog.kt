/*
 * Shows a bottom sheet with two ways to set a game collection cover: upload a local image or pick
 * a default cover. The local path asks for storage permission and then opens LocalMediaActivity
 * for an image with request code 100. That result arrives in onActivityResult, is passed on to
 * GameCollectionEditActivity, and closes this dialog only on success. The default path opens
 * ChooseGameCollectionDefaultCoverDialog on top and leaves this dialog showing. Showing the
 * dialog, each option click and every dismissal are logged through AnalyticsTracker.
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
import com.gh.gamecenter.common.R
import com.gh.gamecenter.common.base.fragment.BaseDialogFragment
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.databinding.DialogChooseGameCollectionCoverTypeBinding
import com.gh.gamecenter.feature.selector.LocalMediaActivity
import com.fenrovio.assistant.HaloApp
import app.tracking.PermissionHelper
import com.gh.gamecenter.qa.editor.LocalMediaActivity.MediaType
import helper.AnalyticsTracker

class ChooseGameCollectionCoverTypeDialog : BaseDialogFragment() {

    private lateinit var mBinding: DialogChooseGameCollectionCoverTypeBinding

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        // Night mode can change before the binding exists, in which case there are no views to
        // restyle.
        if (!::mBinding.isInitialized) return
        val context = requireContext()

        mBinding.root.setBackgroundResource(2131230858)

        mBinding.localLine.setBackgroundColor(2131100679.getColorByIdWithContext(context))
        mBinding.defaultCoverLine.setBackgroundColor(2131100679.getColorByIdWithContext(context))
        mBinding.closeLine.setBackgroundColor(2131100679.getColorByIdWithContext(context))

        mBinding.localBtn.background = R.drawable.bg_choose_option_selector.getDrawableByIdWithContext(context)
        mBinding.defaultCoverBtn.background = R.drawable.bg_choose_option_selector.getDrawableByIdWithContext(context)
        mBinding.closeBtn.background = 2131231117.getDrawableByIdWithContext(context)
        // Fully qualified because the imported R here belongs to the common module, while this
        // drawable comes from the app module's resources.
        mBinding.tvRecommend.background = com.gh.gamecenter.R.drawable.bg_game_collection_cover_tag.getDrawableByIdWithContext(context)

        mBinding.localTitle.setTextColor(2131100642.getColorByIdWithContext(context))
        mBinding.localSubTitle.setTextColor(2131100636.getColorByIdWithContext(context))

        mBinding.defaultCoverTitle.setTextColor(2131100642.getColorByIdWithContext(context))
        mBinding.defaultCoverSubTitle.setTextColor(2131100636.getColorByIdWithContext(context))
        mBinding.tvHint.setTextColor(2131100642.getColorByIdWithContext(context))

        mBinding.tvRecommend.setTextColor(2131100643.getColorByIdWithContext(context))
        mBinding.closeBtn.setTextColor(2131100638.getColorByIdWithContext(context))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picked image is handed on to the edit page
        (requireActivity() as GameCollectionEditActivity).handleActivityResult(requestCode, resultCode, data)
        // A cancelled pick leaves the sheet open, so the user can choose again.
        if (resultCode == Activity.RESULT_OK) {
            dismissAllowingStateLoss()
        }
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
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter, and
        // without a parent, so the dialog window decides the layout.
        mBinding = DialogChooseGameCollectionCoverTypeBinding.inflate(layoutInflater, null, false)
        return mBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including a tap outside and the dismiss after a successful
        // pick, so all of these are logged as closing.
        AnalyticsTracker.logChooseCoverTypeDialogClick("关闭弹窗")
    }

    override fun onStart() {
        super.onStart()
        val width = HaloApp.getInstance().application.resources.displayMetrics.widthPixels
        val height = dialog?.window?.attributes?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(width, height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.logChooseCoverTypeDialogShow()
        mBinding.localBtn.setOnClickListener {
            // The picker opens only from inside the permission callback; if permission is not
            // granted, nothing is launched.
            PermissionHelper.requestStoragePermission(requireContext()) {
                startActivityForResult(
                    LocalMediaActivity.createIntent(requireContext(), MediaType.IMAGE, 1, "创建游戏单"),
                    100
                )
            }
            // Logged as soon as the button is tapped, before the permission outcome is known.
            AnalyticsTracker.logChooseCoverTypeDialogClick("本地上传")
        }

        mBinding.defaultCoverBtn.setOnClickListener {
            // This dialog's tag is passed as the parent tag of the default-cover dialog, and this
            // sheet is not dismissed here.
            ChooseGameCollectionDefaultCoverDialog.show(requireActivity() as AppCompatActivity, tag ?: "")
            AnalyticsTracker.logChooseCoverTypeDialogClick("默认封面")
        }
        mBinding.closeBtn.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        /**
         * The parent tag travels only in the arguments; this class does not read it itself.
         */
        fun show(activity: AppCompatActivity, parentTag: String) {
            ChooseGameCollectionCoverTypeDialog().apply {
                val args = bundleOf(
                    "parent_tag" to parentTag
                )
                arguments = args
                show(activity.supportFragmentManager, ChooseGameCollectionCoverTypeDialog::class.java.name)
            }

        }
    }
}
