package com.gh.gamecenter.feedback.view.suggest

import android.text.Html
import android.view.View
import app.fragment.tabs.MessageDialogFragment
import app.tracking.DialogHelper
import app.tracking.PermissionHelper
import app.utils.Callback
import com.gh.gamecenter.R
import com.gh.gamecenter.common.entity.SuggestType
import com.gh.gamecenter.common.utils.ifLogin
import com.gh.gamecenter.feature.selector.LocalMediaActivity
import com.gh.gamecenter.feedback.databinding.FragmentSuggestCopyrightBinding
import com.gh.gamecenter.feedback.entity.ContactType
import com.gh.gamecenter.qa.editor.LocalMediaActivity.MediaType
import helper.AnalyticsTracker
import picupload.UploadPicAdapter
import ui.events.ViewEventCallback

/**
 * 版权申诉：版权方身份、证件号与证明文件，侵权应用名与截图，说明和联系方式
 */
class SuggestCopyrightFragment : SuggestAppFragment() {

    /**
     * Set in createContentView and read by setupViews, the owner-type handler, submit and the exit
     * check. Reading it before createContentView runs throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentSuggestCopyrightBinding

    // 版权证明文件（截图用基类的 uploadPicAdapter）
    private var credentialsPicAdapter: UploadPicAdapter? = null

    override val suggestType: String get() = SuggestType.COPYRIGHT.type

    override fun getLayoutRes(): Int = 0

    override fun createContentView(): View {
        mBinding = FragmentSuggestCopyrightBinding.inflate(layoutInflater, null, false)
        return mBinding.root
    }

    override fun setupViews() {
        with(mBinding) {
            credentialsContainer.titleTv.text = Html.fromHtml(getString(R.string.suggestion_credentials_code))
            appNameContainer.titleTv.text = Html.fromHtml(getString(R.string.suggestion_app_name))
            contentContainer.titleTv.text = Html.fromHtml(getString(R.string.suggestion_infringement))
            // The listener handles later changes. The direct call after it applies the initial
            // selection, so viewModel.ownerType, the hint and the proof title are set before the
            // user touches anything.
            ownerTypeGroup.setOnCheckedChangeListener { _, checkedId -> onOwnerTypeChanged(checkedId) }
            onOwnerTypeChanged(ownerTypeGroup.checkedRadioButtonId)

            // A LayoutManager serves a single RecyclerView. So this list gets a new
            // LinearLayoutManager, while the screenshot list below takes the inherited
            // layoutManager.
            credentialsPicContainer.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
            credentialsPicAdapter = UploadPicAdapter(requireContext(), credentialsPicCallback)
            credentialsPicContainer.recyclerView.adapter = credentialsPicAdapter

            uploadPicContainer.recyclerView.layoutManager = layoutManager
            uploadPicAdapter = UploadPicAdapter(requireContext(), uploadPicCallback)
            uploadPicContainer.recyclerView.adapter = uploadPicAdapter

            // The popup hands back a contact type name. It is mapped to a ContactType for
            // viewModel and shown as-is in the TextView.
            contactContainer.contactTypeTv.setOnClickListener { view ->
                showContactPopup(view) { type ->
                    viewModel.contactType = ContactType.getContactTypeByName(type)
                    contactContainer.contactTypeTv.text = type
                }
            }
            submitBtn.setOnClickListener { onSubmitClick() }
        }
    }

    // 版权申诉没有问题类型
    override fun observeData() {}

    // 身份切换只改提示与证明文件标题，已填内容保留
    private fun onOwnerTypeChanged(checkedId: Int) {
        // Any other ID counts as a person, including -1 when no button is checked.
        val isCompany = checkedId == R.id.suggestCompanyRb
        viewModel.ownerType = if (isCompany) SuggestionViewModel.TYPE_COMPANY else SuggestionViewModel.TYPE_PERSON
        mBinding.credentialsContainer.editText.hint = if (isCompany) "请填写公司营业执照或组织代码等" else "请填写身份证号或护照号"
        mBinding.credentialsPicTv.text = Html.fromHtml(getString(if (isCompany) R.string.suggestion_company_pic else R.string.suggestion_credentials_pic))
    }

    /**
     * credentialsPicAdapter!! relies on setupViews having created the adapter before any event
     * fires. data must be a List or the cast throws. Example: 4 paths allow one more pick, while 5
     * block it.
     */
    private val credentialsPicCallback: ViewEventCallback = object : ViewEventCallback {
        override fun <T> onViewEvent(view: View?, position: Int, data: T) {
            // 只有最后的添加格子可选图，最多 5 张
            if (position == credentialsPicAdapter!!.getItemCount() - 1 && (data as List<*>).size < 5) {
                // The picker starts only from the permission callback. Its result comes back with
                // REQUEST_CODE_PICK_IMAGE_2, which onImageSelected routes to the proof list.
                PermissionHelper.requestStoragePermission(requireContext(), emptyCallback = Callback {
                    startActivityForResult(
                        LocalMediaActivity.createIntent(requireContext(), MediaType.IMAGE, 1, suggestType),
                        REQUEST_CODE_PICK_IMAGE_2
                    )
                })
            }
        }
    }

    override fun onImageSelected(requestCode: Int, path: String) {
        // Only the proof picker uses this code; every other request code is left to the base
        // class.
        if (requestCode == REQUEST_CODE_PICK_IMAGE_2) {
            credentialsPicAdapter?.addPath(path)
        } else {
            super.onImageSelected(requestCode, path)
        }
    }

    // 按表单顺序检查，只提示第一个缺项
    private fun onSubmitClick() {
        // Texts are trimmed, so a field holding only spaces fails the checks below.
        val credentials = mBinding.credentialsContainer.editText.text.toString().trim()
        val appName = mBinding.appNameContainer.editText.text.toString().trim()
        val content = mBinding.contentContainer.editText.text.toString().trim()
        val contact = mBinding.contactContainer.contactEt.text.toString().trim()
        val credentialsPics = credentialsPicAdapter?.getPaths().orEmpty()
        val screenshots = uploadPicAdapter?.getPaths().orEmpty()
        // Example: with nothing entered, the credentials message shows. Once credentials are
        // typed, the next tap reports missing proof files before the app name.
        when {
            credentials.isEmpty() -> showToast(if (viewModel.ownerType == SuggestionViewModel.TYPE_PERSON) "请填写身份证号或护照号等" else "请填写公司营业执照或组织代码等")
            credentialsPics.isEmpty() -> showToast("请先添加版权证明文件")
            appName.isEmpty() -> showToast("请先填写侵权的应用名字")
            screenshots.isEmpty() -> showToast("请先添加侵权应用截图")
            content.isEmpty() -> showToast("请先填写说明")
            contact.isEmpty() -> showToast("请先填写联系方式")
            else -> ifLogin("意见反馈-$suggestType") {
                AnalyticsTracker.trackSubmit(suggestType, "", "")
                // The dialog is shown on childFragmentManager and then passed into
                // uploadImagesAndSubmit with both path lists, the texts and true.
                loadingDialog = MessageDialogFragment.newInstance(getString(R.string.dialog_feedback_doing))
                loadingDialog?.show(childFragmentManager, null)
                // 先传证明文件，再传截图，全部完成后提交
                viewModel.uploadImagesAndSubmit(credentialsPics, screenshots, loadingDialog, contact, content, appName, credentials, true)
            }
        }
    }

    // 已填任一项时确认是否放弃
    override fun showExitDialogIfNeeded(): Boolean {
        // Raw text is checked here, not trimmed text, so even spaces count as started, unlike in
        // submit.
        val started = with(mBinding) {
            listOf(credentialsContainer.editText, appNameContainer.editText, contentContainer.editText, contactContainer.contactEt)
                .any { it.text.isNotEmpty() }
        } || !credentialsPicAdapter?.getPaths().isNullOrEmpty() || !uploadPicAdapter?.getPaths().isNullOrEmpty()
        if (!started) return false
        // Only cancel has a callback here: it sets isExitConfirmed before calling onBackPressed
        // again.
        DialogHelper.buildAlertDialog(
            requireContext(),
            title = "提示",
            content = "确定放弃反馈吗？",
            confirmText = "继续反馈",
            cancelText = "放弃",
            cancelClickCallback = {
                isExitConfirmed = true
                requireActivity().onBackPressed()
            },
            config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
        )
        return true
    }

    override fun onNightModeChanged() {}
}
