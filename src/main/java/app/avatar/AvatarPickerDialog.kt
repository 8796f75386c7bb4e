/*
 * Shows a bottom-sheet style grid of default avatars, lets the user pick one, saves it as the
 * user's icon and hands the new icon back to a parent fragment. The avatar list and the current
 * selection live in AvatarViewModel, which DefaultAvatarAdapter reads on every bind. Tapping an
 * item toggles the selection and rebinds the grid, while confirm sends the chosen url through
 * UserInfoViewModel. The edit result closes the dialog only after a confirm, and it is delivered
 * to the fragment whose tag was passed to show().
 */
package app.avatar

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
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import account.UserInfoViewModel
import app.analytics.DialogHelper
import app.analytics.EventLogUtils
import helper.AnalyticsTracker
import app.fragment.tabs.BaseDialogFragment
import app.tracking.observeLiveData
import app.ui.widget.GridDividerItemDecoration
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.databinding.DialogChooseDefaultAvatarBinding
import com.fenrovio.assistant.HaloApp
import app.utils.ToastUtils2

class AvatarPickerDialog : BaseDialogFragment() {

    private lateinit var mBinding: DialogChooseDefaultAvatarBinding

    private var avatarViewModel: AvatarViewModel? = null

    private var userInfoViewModel: UserInfoViewModel? = null

    private var adapter: DefaultAvatarAdapter? = null

    private var loadingDialog: Dialog? = null

    // Set once a choice is confirmed; only then does an edit result close the dialog
    private var hasConfirmed = false

    /**
     * Anchors the window to the bottom and lets a tap outside cancel it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        with(dialog.window) {
            this?.setGravity(Gravity.BOTTOM)
            this?.setWindowAnimations(R.style.community_publication_animation)
        }
        return dialog
    }

    /**
     * Reapplies theme tags to the root and rebinds every item so that existing cells pick up the
     * new theme.
     */
    override fun onConfigChanged() {
        BaseActivity.applyThemeTags(mBinding.root, emptyList())
        adapter?.let { it.notifyItemRangeChanged(0, it.itemCount) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DialogChooseDefaultAvatarBinding.inflate(layoutInflater, null, false)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Stretches the window to the full screen width but keeps whatever height the window
        // already has, falling back to wrap content.
        val width = HaloApp.getInstance().asApplication().resources.displayMetrics.widthPixels
        val height = dialog?.window?.attributes?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(width, height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both view models are scoped to this dialog, so they survive view recreation but not
        // dismissal.
        avatarViewModel = ViewModelProvider(this)[AvatarViewModel::class.java]
        val viewModelFactory = UserInfoViewModel.ViewModelFactory(HaloApp.getInstance().asApplication())
        userInfoViewModel = ViewModelProvider(this, viewModelFactory)[UserInfoViewModel::class.java]

        mBinding.avatarRv.run {
            // The adapter field outlives the view, so a recreated view reuses the existing adapter
            // and its list instead of building a new one.
            if (this@AvatarPickerDialog.adapter == null) {
                this@AvatarPickerDialog.adapter = avatarViewModel?.let {
                    DefaultAvatarAdapter(requireContext(), it) { defaultAvatar ->
                        AnalyticsTracker.logDefaultAvatarDialogClick("头像")
                        // Tapping the avatar that is already selected clears the selection, and
                        // tapping any other avatar replaces it. Every item is then rebound so that
                        // only one tick stays visible.
                        avatarViewModel?.defaultAvatar =
                            if (avatarViewModel?.defaultAvatar == defaultAvatar) null else defaultAvatar
                        this@AvatarPickerDialog.adapter?.let { avatarAdapter ->
                            avatarAdapter.notifyItemRangeChanged(0, avatarAdapter.itemCount)
                            // Dims confirm to 0.4 while nothing is selected. Confirm stays
                            // clickable and answers with a toast.
                            mBinding.confirmBtn.alpha = if (avatarViewModel?.defaultAvatar == null) 0.4F else 1F
                        }
                    }
                }
            }
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            adapter = this@AvatarPickerDialog.adapter
            layoutManager = GridLayoutManager(requireContext(), 4)
            addItemDecoration(GridDividerItemDecoration(context, 3, 8, R.color.transparent))
        }

        // The first delivered list hides the loading view and replaces the adapter's contents.
        avatarViewModel?.avatarList?.observeLiveData(viewLifecycleOwner) {
            mBinding.reuseLoading.root.isVisible = false
            adapter?.updateAvatars(it)
        }

        userInfoViewModel?.editResult?.observe(this) { result ->
            loadingDialog?.dismiss()
            // A result counts only after a confirm has created the wait dialog and set
            // hasConfirmed. It must also carry data.
            if (loadingDialog != null && result != null && result.data != null && hasConfirmed) {
                // This is the tag given to show(). The parent fragment is looked up by it and
                // receives the new icon as the "data" extra with REQUEST_CODE.
                val tag = requireArguments().getString("parent_tag")
                val intent = Intent()
                intent.putExtra("data", result.data.icon)
                requireActivity().supportFragmentManager.findFragmentByTag(tag)
                    ?.onActivityResult(REQUEST_CODE, Activity.RESULT_OK, intent)
                dismiss()
            }
        }

        mBinding.cancelBtn.setOnClickListener {
            AnalyticsTracker.logDefaultAvatarDialogClick("关闭")
            dismiss()
        }
        mBinding.confirmBtn.setOnClickListener {
            AnalyticsTracker.logDefaultAvatarDialogClick("确定")
            // With no selection, nothing is sent and no wait dialog is created.
            if (avatarViewModel?.defaultAvatar == null) {
                ToastUtils2.showToast("请选择默认头像")
            } else {
                loadingDialog = DialogHelper.createWaitDialog(activity, "正在修改信息...")
                userInfoViewModel?.updateUserInfo(avatarViewModel?.defaultAvatar?.url, "icon")
                hasConfirmed = true
            }
        }
    }

    companion object {
        /**
         * Registers the dialog under its class name and stores the parent's tag for the result
         * hand-off.
         */
        fun show(activity: AppCompatActivity, parentTag: String) {
            val dialog = AvatarPickerDialog()
            dialog.arguments = bundleOf("parent_tag" to parentTag)
            dialog.show(activity.supportFragmentManager, AvatarPickerDialog::class.java.name)
        }

        const val REQUEST_CODE = 101
    }
}
