/*
 * Shows a bottom dialog with a grid of default avatars and saves the one the user picks as their
 * profile icon. The avatar list flows from ChooseDefaultAvatarViewModel's avatarsLiveData into
 * DefaultAvatarAdapter. Tapping an item toggles selectedAvatar on that shared view model, and both
 * the adapter and the confirm button read it. Confirm opens a loading dialog, sends the selected
 * url through UserViewModel.updateUserInfo and sets saving. The user-info result observer then
 * hands the new icon to the fragment named by the parent_tag argument and dismisses the dialog.
 */
package com.fenrovio.assistant.fragment.user.avatar

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.lifecycle.ViewModelProviders
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.common.base.fragment.BaseDialogFragment
import com.gh.gamecenter.common.utils.observeNonNull
import com.gh.gamecenter.common.view.GridSpacingItemColorDecoration
import com.gh.gamecenter.databinding.DialogChooseDefaultAvatarBinding
import com.gh.gamecenter.entity.DefaultAvatar
import com.gh.gamecenter.login.user.UserViewModel
import com.fenrovio.assistant.HaloApp
import com.gh.gamecenter.R
import helper.AnalyticsTracker
import com.gh.common.util.DialogUtils
import toast.ToastUtils

class ChooseDefaultAvatarDialog : BaseDialogFragment() {
    private lateinit var mBinding: DialogChooseDefaultAvatarBinding
    private var viewModel: ChooseDefaultAvatarViewModel? = null
    private var userViewModel: UserViewModel? = null

    private var adapter: DefaultAvatarAdapter? = null

    private var loadingDialog: Dialog? = null
    /**
     * This is set only after confirm sends an update, so user-info results that arrive before any
     * save are ignored by the observer.
     */
    private var saving = false

    companion object {
        /**
         * Passed to the parent fragment's onActivityResult so it can tell this result apart from
         * others.
         */
        const val REQUEST_CODE = 101

        /**
         * parentTag must match a fragment tag in the activity's supportFragmentManager. If it does
         * not, findFragmentByTag returns null, the result is dropped and the dialog still closes.
         */
        fun show(activity: AppCompatActivity, parentTag: String) {
            val dialog = ChooseDefaultAvatarDialog()
            dialog.arguments = bundleOf("parent_tag" to parentTag)
            dialog.show(activity.supportFragmentManager, ChooseDefaultAvatarDialog::class.java.name)
        }
    }

    /**
     * Anchors the window to the bottom with a slide animation, and a touch outside cancels it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.dialogBottomSlideAnimation)
        return dialog
    }

    /**
     * Reapplies theme tags to the root and rebinds every item, so existing item views pick up the
     * new mode.
     */
    override fun onNightModeChanged() {
        BaseActivity.applyThemeTags(mBinding.root, emptyList())
        adapter?.notifyItemRangeChanged(0, adapter?.itemCount ?: 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogChooseDefaultAvatarBinding.inflate(layoutInflater, null, false)
        return mBinding.root
    }

    /**
     * Sets the window to the full display width and keeps its current height, or WRAP_CONTENT when
     * the window has no attributes.
     */
    override fun onStart() {
        super.onStart()
        val width = HaloApp.getInstance().application.resources.displayMetrics.widthPixels
        val height = dialog?.window?.attributes?.height ?: WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(width, height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProviders.of(this, null).get(ChooseDefaultAvatarViewModel::class.java)
        userViewModel = ViewModelProviders.of(this, UserViewModel.Factory(HaloApp.getInstance().application))[UserViewModel::class.java]

        val recyclerView = mBinding.recyclerView
        // The adapter is built only once, so a recreated view reuses the existing adapter along
        // with its items and callback.
        if (adapter == null && viewModel != null) {
            adapter = DefaultAvatarAdapter(requireContext(), viewModel!!, fun(defaultAvatar: DefaultAvatar) {
                AnalyticsTracker.logDefaultAvatarDialogClick("头像")
                if (viewModel != null) {
                    // Tapping the selected avatar again clears the selection. Tapping a different
                    // one replaces it, so with A selected, tapping B selects B and tapping A sets
                    // null.
                    viewModel!!.selectedAvatar = if (viewModel!!.selectedAvatar == defaultAvatar) null else defaultAvatar
                }
                adapter?.let {
                    // The whole range is rebound because both the old and the new selection
                    // markers can change.
                    it.notifyItemRangeChanged(0, it.itemCount)
                    // Dim the confirm button while no avatar is selected
                    mBinding.confirmTv.alpha = if (viewModel?.selectedAvatar == null) 0.4f else 1f
                }
            })
        }

        (recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        recyclerView.adapter = adapter
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        recyclerView.addItemDecoration(GridSpacingItemColorDecoration(recyclerView.context, 3, 8, R.color.transparent))

        // The first non-null list hides the loading layout.
        viewModel?.avatarsLiveData?.observeNonNull(viewLifecycleOwner) {
            mBinding.loadingLayout.root.visibility = View.GONE
            adapter?.submitList(it)
        }
        userViewModel?.getUserInfoResult()?.observe(this) {
            loadingDialog?.dismiss()
            // The loading dialog is dismissed before this check, so it also closes on an empty or
            // failed result. Forwarding happens only when a save is in flight and data is present.
            if (loadingDialog == null || it == null || it.data == null || !saving) {
                return@observe
            }
            val bundle = requireArguments()
            val parentTag = bundle.getString("parent_tag")
            val intent = Intent()
            intent.putExtra("data", it.data!!.icon)
            // Delivers the new icon under the "data" extra by calling the parent's
            // onActivityResult directly.
            requireActivity().supportFragmentManager.findFragmentByTag(parentTag)?.onActivityResult(REQUEST_CODE, Activity.RESULT_OK, intent)
            dismissAllowingStateLoss()
        }

        mBinding.closeBtn.setOnClickListener {
            AnalyticsTracker.logDefaultAvatarDialogClick("关闭")
            dismissAllowingStateLoss()
        }
        mBinding.confirmTv.setOnClickListener {
            AnalyticsTracker.logDefaultAvatarDialogClick("确定")
            // Without a selection, only a toast is shown and no update is sent.
            if (viewModel?.selectedAvatar != null) {
                loadingDialog = DialogUtils.showLoadingDialog(activity, "正在修改信息...")
                // The second argument, "icon", names the user field that receives the avatar url.
                userViewModel?.updateUserInfo(viewModel?.selectedAvatar?.url, "icon")
                saving = true
            } else {
                ToastUtils.showToast("请选择默认头像")
            }
        }
    }
}
