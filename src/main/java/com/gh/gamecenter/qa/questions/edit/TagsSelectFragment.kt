/*
 * Shows a set of tag chips for a question and sends the chosen tags on, either while publishing a
 * new question or when a moderator edits the tags of an existing one. onCreate picks the mode from
 * the arguments. In moderator mode it uses its own fragment-scoped QuestionEditViewModel, filled
 * from the parcelled detail, and observes tagResult. Otherwise it shares the activity's view model
 * and observes postResult. addTag builds chips into the FlexboxLayout: addedTags remembers which
 * chips exist, and the view model's selectedTags holds the chosen ones. onSubmitClick starts
 * submitTagsFlow or postQuestionFlow, whose results come back to onEditResult or onPublishResult.
 */
package com.gh.gamecenter.qa.questions.edit

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders

import app.fragment.tabs.BaseDialogFragment
import app.fragment.tabs.BaseListFragment


import com.gh.gamecenter.R
import com.gh.gamecenter.common.entity.ErrorEntity
import com.gh.gamecenter.common.entity.NotificationUgc
import com.gh.gamecenter.databinding.QuestionsEditTagBinding
import com.gh.gamecenter.qa.entity.QuestionsDetailEntity
import com.gh.gamecenter.qa.questions.newdetail.NewQuestionDetailActivity
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.reflect.TypeToken

import core.AppExecutors

import app.analytics.DialogHelper as DialogUtils
import app.analytics.ErrorHelper

import app.utils.JsonUtils

import keyboard.KeyboardUtils

import ui.events.CancelListener
import ui.events.SimpleCallback


import org.json.JSONObject

import resource.Resource
import resource.Status

import app.tracking.DialogHelper
import app.tracking.NotificationPermissionHelper
import app.tracking.TextHelper
import app.tracking.dpToPxFloat
import utils.sameStringLists

class TagsSelectFragment : BaseListFragment<String>() {

    /**
     * Host hooks for moderator mode: onConfirm runs after a successful tag submit, onDismiss after
     * the permission-error dialog is acknowledged.
     */
    interface Callback {
        fun onDismiss()
        fun onConfirm()
    }

    private lateinit var mBinding: QuestionsEditTagBinding
    private var viewModel: QuestionEditViewModel? = null
    private var callback: Callback? = null
    /**
     * Text of every chip created so far, so addTag can spot a user-entered tag that already has a
     * chip; nothing shown here ever clears it.
     */
    private val addedTags = mutableListOf<String>()

    override fun getLayoutRes() = R.layout.questions_edit_tag

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = QuestionsEditTagBinding.bind(contentView)
        // The flag is only put into the arguments by createWithDetail, so fragments made by
        // createInstance take the shared, activity-scoped branch.
        if (arguments?.getBoolean("questionModeratorPatch") == true) {
            viewModel = ViewModelProviders.of(this).get(QuestionEditViewModel::class.java).apply {
                isEditMode = arguments?.getBoolean("questionModeratorPatch") == true
                questionsDetailEntity = arguments?.getParcelable(QuestionsDetailEntity::class.java.simpleName)
            }
            viewModel?.tagResult?.observe(this) { onEditResult(this, it) }
        } else {
            // Scoping the view model to the activity lets this fragment read the draft and
            // suggestions that the host activity holds in the same instance.
            viewModel = activity?.let { ViewModelProviders.of(it).get(QuestionEditViewModel::class.java) }
            viewModel?.postResult?.observe(this) { onPublishResult(this, it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (viewModel?.isEditMode == true) {
            mBinding.cancelTv.text = "取消"
            mBinding.titleTv.text = "修改标签"
        }
        mBinding.addTv.setOnClickListener {
            // The add dialog opens only while fewer than five tags are selected; the !! throws if
            // no view model was obtained.
            if (viewModel?.selectedTags!!.size < 5) {
                showAddTagDialog()
            } else {
                showToastRes(R.string.questionsdetail_max_tag_hint)
            }
        }
    }

    /**
     * Suggested tags not already among the user's tags are added unselected, then the user's tags
     * are added selected. The user's tags come from the detail entity when one exists, otherwise
     * from the draft. Because addTag inserts each chip at index 0, the last added ends up first.
     * For example, suggestions [a, b] with user tags [b] give the chip order b, a, with b
     * selected.
     */
    fun syncTags() {
        val suggestedTags = viewModel?.suggestedTags ?: arrayListOf()
        val myTags = if (viewModel?.questionsDetailEntity != null) {
            viewModel?.questionsDetailEntity?.tags ?: arrayListOf()
        } else {
            viewModel?.draft?.tags ?: arrayListOf()
        }
        suggestedTags.filterNot { myTags.contains(it) }.forEach { addTag(it, false) }
        // Iterates over a copy of the tag list, since each addTag call here also adds to
        // selectedTags.
        myTags.toList().forEach { addTag(it, true) }
    }

    /**
     * For a user-entered tag that already has a chip, no new chip is made. The matching chip is
     * only marked selected if it was not, and the "tag exists" toast is shown in both cases. Any
     * other call inflates a new chip.
     */
    fun addTag(tag: String, isUserSelected: Boolean) {
        if (isUserSelected && addedTags.contains(tag)) {
            if (!viewModel?.selectedTags?.contains(tag)!!) {
                for (index in 0 until mBinding.tagFlexbox.childCount) {
                    val tagTv = mBinding.tagFlexbox.getChildAt(index) as TextView
                    if (tagTv.text?.toString() == tag) {
                        viewModel?.selectedTags?.add(tag)
                        // postValue tells observers of tagChanged that the selection moved; the
                        // same signal is sent wherever a tag is added to selectedTags here.
                        viewModel?.tagChanged?.postValue(true)
                        tagTv.setBackgroundResource(R.drawable.bg_article_edit_label_select)
                        tagTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_theme))
                    }
                }
            }
            showToast("标签已存在")
        } else {
            val tagTv = LayoutInflater.from(context).inflate(R.layout.questionsdedit_tag_item, null) as TextView
            tagTv.text = tag
            // Chips wrap their text width but have a fixed height of 28dp.
            tagTv.layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPxFloat(28f))
            mBinding.tagFlexbox.addView(tagTv, 0)
            tagTv.setOnClickListener {
                // The boolean returned by toggleTag, not the chip's current look, decides whether
                // the chip is drawn selected or unselected.
                val isSelect = viewModel?.toggleTag(tagTv.text.toString())!!
                if (isSelect) {
                    tagTv.setBackgroundResource(R.drawable.bg_article_edit_label_select)
                    tagTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_theme))
                } else {
                    tagTv.setBackgroundResource(R.drawable.bg_article_edit_label_unselect)
                    tagTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_secondary))
                }
            }
            if (isUserSelected) {
                viewModel?.selectedTags?.add(tag)
                viewModel?.tagChanged?.postValue(true)
                tagTv.setBackgroundResource(R.drawable.bg_article_edit_label_select)
                tagTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_theme))
            }
            // Recorded for both selected and unselected chips, so a later user entry of the same
            // text takes the duplicate branch.
            addedTags.add(tag)
        }
    }

    fun showAddTagDialog() {
        // The tag panel is hidden while the dialog is up; onAddTagDialogDismiss makes it visible
        // again whichever button closed the dialog.
        view?.visibility = View.GONE
        (requireActivity() as? QuestionEditActivity)?.onShowAddTagDialog()
        val dialog = Dialog(requireContext())
        val view = View.inflate(context, R.layout.dialog_add_new_label, null)
        val content = view.findViewById<EditText>(R.id.content)
        content.setSelection(content.text.length)
        // Input is capped at 10 characters, and the filter shows its own hint when the cap is hit.
        content.filters = arrayOf(TextHelper.maxLengthFilter(10, "标签最多10个字"))
        view.findViewById<TextView>(R.id.cancel).setOnClickListener { dismissDialog(dialog, it) }
        view.findViewById<TextView>(R.id.confirm).setOnClickListener {
            onConfirmNewTag(content, this, dialog, it)
        }
        dialog.setOnDismissListener { onAddTagDialogDismiss(this, it) }
        // Back presses and outside touches cannot close the dialog, so it ends only through the
        // cancel or confirm buttons.
        dialog.setCancelable(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.show()
        // The keyboard is requested 300 ms after show() so the dialog window exists before input
        // is focused.
        uiHandler.postDelayed({ showSoftKeyboard(this, content) }, 300L)
    }

    private fun onConfirmNewTag(text: EditText, fragment: TagsSelectFragment, dialog: Dialog, view: View) {
        // Text is trimmed first, so whitespace-only input counts as empty and only produces the
        // hint. For example, "  ab " is added as "ab".
        if (!TextUtils.isEmpty(text.text.toString().trim().toString())) {
            val tag = text.text.toString().trim().toString()
            fragment.addTag(tag, true)
            // Dismissing here also fires the dismiss listener, which restores the panel.
            dialog.dismiss()
        } else {
            fragment.showToastRes(R.string.vote_empty_hint)
        }
    }

    private fun dismissDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    private fun onAddTagDialogDismiss(fragment: TagsSelectFragment, di: DialogInterface) {
        fragment.view?.visibility = View.VISIBLE
        // Clearing the activity's focus keeps the dialog's input from leaving focus behind once
        // the dialog is gone.
        fragment.requireActivity().currentFocus?.clearFocus()
    }

    private fun showSoftKeyboard(fragment: TagsSelectFragment, text: EditText) {
        KeyboardUtils.showSoftInput(fragment.context, text)
    }

    /**
     * In edit mode, if sameStringLists reports the old and selected tags as equal, only a toast is
     * shown. Otherwise a confirm dialog explains the effect: when updateQuestionTag is 0 the
     * change goes to review, any other value applies at once. Publish mode calls
     * postQuestionFlow(false) directly.
     */
    fun onSubmitClick() {
        if (viewModel?.isEditMode!!) {
            val oldTags = viewModel?.questionsDetailEntity?.tags
            val newTags = viewModel?.selectedTags
            if (oldTags.sameStringLists(newTags)) {
                showToast("标签没有变化")
            } else {
                val questionsDetailEntity = viewModel?.questionsDetailEntity!!
                DialogHelper.buildAlertDialog(requireContext(), "修改标签",
                        if (questionsDetailEntity.me.moderatorPermissions.updateQuestionTag == 0) "你的操作将提交给小编审核，确定提交吗？" else "你的操作将立即生效，确定提交吗？（你的管理权限为：高级）",
                        "确定", "取消", {
                            // Runs only from the dialog's confirm button; the outcome arrives
                            // through tagResult in onEditResult.
                            viewModel?.submitTagsFlow(true)
                        }, config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
                )
            }
        } else {
            viewModel?.postQuestionFlow(false)
        }
    }

    /**
     * On success with updateQuestionTag 0, the change only goes to review, so the entity's tags
     * stay as they were. Any other value applies at once, so the entity takes the selectedTags
     * list itself. Both paths then notify the callback, close the parent dialog fragment and show
     * the notification hint one second later.
     */
    private fun onEditResult(fragment: TagsSelectFragment, resource: Resource<*>?) {
        if (resource?.status == Status.SUCCESS) {
            if (fragment.viewModel?.questionsDetailEntity!!.me.moderatorPermissions.updateQuestionTag == 0) {
                fragment.showToast("提交成功")
            } else {
                fragment.showToast("操作成功")
                fragment.viewModel?.questionsDetailEntity?.tags = fragment.viewModel?.selectedTags!!
            }
            fragment.callback?.onConfirm()
            (fragment.parentFragment as? BaseDialogFragment)?.dismissAllowingStateLoss()
            AppExecutors.mainExecutor().postDelayed({
                sendQuestionUpdateNotification()
            }, 1000)
        } else if (resource?.status == Status.ERROR) {
            val error = resource.error
            // Only a 403 whose JSON body carries code 403059 gets the permission dialog. The
            // return skips the generic failure toast that every other error reaches.
            if (error != null && error.code() == 403) {
                val response = error.response()?.errorBody()?.string()
                val json = JSONObject(response)
                val code = json.getInt("code")
                if (code == 403059) {
                    DialogHelper.buildAlertDialog(fragment.requireContext(), "提交失败", "权限错误，请刷新后重试", "确定", "", {
                        fragment.callback?.onDismiss()
                        (fragment.parentFragment as? BaseDialogFragment)?.dismissAllowingStateLoss()
                    }, config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true))
                    return
                }
            }
            fragment.showToastRes(R.string.post_failure_hint)
        }
    }

    private fun sendQuestionUpdateNotification() {
        NotificationPermissionHelper.showHintIfNeeded(NotificationUgc.QUESTION, null)
    }

    /**
     * On success with an existing detail entity, the entity is returned to the caller. Otherwise
     * the response data is parsed as JSON, its "_id" opens the new question's page and is also
     * returned as "question_id". The activity then finishes and the notification hint follows one
     * second later.
     */
    private fun onPublishResult(fragment: TagsSelectFragment, resource: Resource<*>?) {
        if (resource?.status == Status.SUCCESS) {
            if (fragment.viewModel?.questionsDetailEntity != null) {
                val intent = Intent()
                intent.putExtra(QuestionsDetailEntity::class.java.simpleName, fragment.viewModel?.questionsDetailEntity)
                fragment.activity?.setResult(Activity.RESULT_OK, intent)
            } else {
                val data = resource.data as String?
                val json = JSONObject(data ?: "")
                fragment.startActivity(NewQuestionDetailActivity.getIntent(fragment.requireContext(), json.getString("_id")
                        ?: "", fragment.entrance, "发布问题"))
                val intent = Intent()
                intent.putExtra("question_id", json.optString("_id"))
                fragment.activity?.setResult(Activity.RESULT_OK, intent)
            }
            fragment.showToast("发布成功")
            fragment.activity?.finish()
            AppExecutors.mainExecutor().postDelayed({
                sendQuestionPublishNotification()
            }, 1000)
        } else if (resource?.status == Status.ERROR) {
            val error = resource.error
            val response = error?.response()?.errorBody()?.string()
            // An error body that fails to parse yields a null entity, so the code checks fail and
            // the body goes to ErrorHelper.handleErrorJson.
            val entity = if (response != null) try {
                JsonUtils.gson.fromJson<ErrorEntity>(response, object : TypeToken<ErrorEntity>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } else null
            val errorEntity = entity?.data
            if (entity?.code == 403066) {
                // 已有相似提问
                DialogUtils.createCommunityDialog(fragment.context,
                        "已有相似问题，去看看？", errorEntity?.questionTitle, "${errorEntity?.followCount} 关注 · ${errorEntity?.answerCount} 回答",
                        "继续提交", "去看看", object : CancelListener {
                    override fun onCancel() {
                        // Choosing to continue reposts the question with true, while the first
                        // post from onSubmitClick passes false.
                        fragment.viewModel?.postQuestionFlow(true)
                    }
                }, object : SimpleCallback {
                    override fun onDone() {
                        val intent = NewQuestionDetailActivity.getIntent(fragment.requireContext(), errorEntity?.questionId
                                ?: "", fragment.entrance, "相似问题")
                        fragment.context?.startActivity(intent)
                    }
                })
            } else if (entity?.code == 403067) {
                // 重复提问
                DialogUtils.createCommunityDialog(fragment.context,
                        "已有重复问题，无法提问", errorEntity?.questionTitle, "${errorEntity?.followCount} 关注 · ${errorEntity?.answerCount} 回答",
                        null, "去看看", null, object : SimpleCallback {
                    override fun onDone() {
                        val intent = NewQuestionDetailActivity.getIntent(fragment.requireContext(), errorEntity?.questionId
                                ?: "", fragment.entrance, "重复问题")
                        fragment.context?.startActivity(intent)
                    }
                })
            } else {
                ErrorHelper.handleErrorJson(fragment.requireContext(), response, true,
                        sourceEntrance = "社区实名", articleType = "提问帖")
            }
        }
    }

    private fun sendQuestionPublishNotification() {
        NotificationPermissionHelper.showHintIfNeeded(NotificationUgc.QUESTION, null)
    }

    /**
     * createInstance gives the publish mode. createWithDetail sets the moderator flag and parcels
     * the detail under the class's simple name, which is the key onCreate reads it back with.
     */
    companion object {
        @JvmStatic
        fun createInstance(): TagsSelectFragment {
            return TagsSelectFragment()
        }

        @JvmStatic
        fun createWithDetail(detail: QuestionsDetailEntity): TagsSelectFragment {
            val args = Bundle()
            args.putParcelable(QuestionsDetailEntity::class.java.simpleName, detail)
            args.putBoolean("questionModeratorPatch", true)

            val fragment = TagsSelectFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
