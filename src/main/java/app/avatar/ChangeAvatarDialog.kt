/*
 * Shows a bottom-anchored dialog with three actions for changing the user's avatar: upload from
 * the device, pick a default avatar, or close. The upload path runs in order: storage permission,
 * then the daily-limit check in pickAvatarImage, then LocalMediaActivity for REQUEST_PICK. The
 * returned "url" then goes to UserInfoViewModel.updateUserInfo with "icon". When editResult later
 * carries data, the new icon is sent to the fragment whose tag arrived as "parent_tag", and the
 * dialog closes. The dialog must be opened through show(), because two methods read that argument
 * with requireArguments().
 */
package app.avatar

import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.analytics.EventLogUtils
import helper.AnalyticsTracker
import app.fragment.tabs.BaseDialogFragment
import com.gh.gamecenter.qa.editor.LocalMediaActivity.MediaType
import app.tracking.PermissionHelper
import app.utils.SharedPrefsHelper
import app.utils.ToastUtils2
import account.UserInfoViewModel
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.databinding.DialogChangeAvatarBinding
import com.gh.gamecenter.feature.selector.LocalMediaActivity
import com.fenrovio.assistant.HaloApp
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChangeAvatarDialog : BaseDialogFragment() {

    private lateinit var mBinding: DialogChangeAvatarBinding
    /**
     * Null until onViewCreated assigns it, so an activity result delivered before then makes the
     * updateUserInfo call a no-op.
     */
    private var uploadViewModel: UserInfoViewModel? = null
    /**
     * Set only after a picked image's URL is submitted, so the editResult observer reacts only to
     * edits this dialog started.
     */
    private var avatarChanged: Boolean = false

    companion object {
        fun show(activity: AppCompatActivity, parentTag: String) {
            val dialog = ChangeAvatarDialog()
            // The parent tag is stored in arguments, so it is still available to onActivityResult
            // and the editResult observer after the fragment is recreated.
            dialog.arguments = bundleOf("parent_tag" to parentTag)
            dialog.show(activity.supportFragmentManager, ChangeAvatarDialog::class.java.name)
        }

        const val REQUEST_PICK = 13
        const val RESULT_AVATAR = 100

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window
        // Docks the window to the bottom edge; onStart then widens it to the full display width.
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.community_publication_animation)
        return dialog
    }

    override fun onConfigChanged() {
      BaseActivity.applyThemeTags(mBinding.root, emptyList())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and results without data are ignored, and the avatarChanged flag stays
        // false.
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                REQUEST_PICK -> {
                    val intent = data
                    val extras = intent.extras
                    if (extras != null) {
                        // A missing "url" extra is passed on as null; the only guard is that the
                        // extras bundle exists.
                        val url = extras.getString("url")
                        uploadViewModel?.updateUserInfo(url, "icon")
                        avatarChanged = true
                    }
                }
                101 -> {
                    // This result code is not handled here: it is forwarded unchanged to the
                    // parent fragment, and the dialog then closes.
                    val parentTag = requireArguments().getString("parent_tag")
                    (requireActivity().supportFragmentManager.findFragmentByTag(parentTag))
                        ?.onActivityResult(101, RESULT_OK, data)
                    dismiss()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogChangeAvatarBinding.inflate(layoutInflater, null, false)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Uses the application's screen width, while keeping the window's current height
        // (WRAP_CONTENT when there is no window), so the dialog spans edge to edge.
        val width = HaloApp.getInstance().asApplication().resources.displayMetrics.widthPixels
        val height = dialog?.window?.attributes?.height ?: WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(width, height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        uploadViewModel = ViewModelProviders.of(
            this,
            UserInfoViewModel.ViewModelFactory(
                HaloApp
                    .getInstance()
                    .asApplication()
            )
        ).get(UserInfoViewModel::class.java)
        // The dialog fragment is the lifecycle owner, so updates stop once it is destroyed. The
        // parent receives RESULT_AVATAR with the new icon under the "data" extra.
        uploadViewModel?.editResult?.observe(this, Observer { resource ->
            if (resource?.data != null && avatarChanged) {
                val parentTag = requireArguments().getString("parent_tag")
                val data = Intent().also {
                    it.putExtra("data", resource.data?.icon)
                }
                (requireActivity().supportFragmentManager.findFragmentByTag(parentTag))
                    ?.onActivityResult(RESULT_AVATAR, RESULT_OK, data)
                dismiss()
            }
        })
        mBinding.localUploadTv.setOnClickListener { onUploadClick(it) }
        mBinding.defaultTv.setOnClickListener { onDefaultAvatarClick(it) }
        mBinding.cancelBtn.setOnClickListener { onCloseClick(it) }
    }

    private fun onUploadClick(view: View) {
        AnalyticsTracker.trackChangeAvatarClick("手机上传")
        PermissionHelper.requestStoragePermission(requireContext()) {
            pickAvatarImage()
        }
    }

    private fun onDefaultAvatarClick(view: View) {
        AnalyticsTracker.trackChangeAvatarClick("默认头像")
        // Passes this dialog's own tag, which show() sets to the class name, or an empty string
        // when there is none.
        AvatarPickerDialog.show(requireActivity() as AppCompatActivity, tag ?: "")
    }

    private fun onCloseClick(view: View) {
        AnalyticsTracker.trackChangeAvatarClick("关闭")
        dismiss()
    }

    private fun pickAvatarImage() {
        // The permission callback can fire after the dialog is detached, and requireContext below
        // would then throw.
        if (isAdded.not()) {
            return
        }
        // 限制每天最多只能上传2次头像
        val jsonStr = SharedPrefsHelper.getString2("updateIconCount")
        if (!TextUtils.isEmpty(jsonStr)) {
            val systemTime = System.currentTimeMillis()
            var currentDate: String? = null
            currentDate = SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(Date(systemTime))
            try {
                val json = JSONObject(jsonStr)
                // Blocks only when both the day matches today and count is at least 2. For
                // example, count 2 with today's day stops here, while count 1, or count 5 from
                // another day, falls through to the picker.
                if (json.getString("time") == currentDate && json.getInt("count") >= 2) {
                    ToastUtils2.toast("每天最多只能上传2次头像")
                    return
                }
            } catch (ignored: JSONException) {
                ignored.printStackTrace()
            }
        }
        startActivityForResult(
            LocalMediaActivity.createIntent(
                requireContext(),
                MediaType.IMAGE,
                1,
                "头像选择",
                1
            ), REQUEST_PICK
        )
    }
}
