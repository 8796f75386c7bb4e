/*
 * Lets the user pick tags for a question and submit it, working through an activity-scoped
 * QuestionEditViewModel that holds the selected tags, community tags, the question being edited
 * and the waiting-dialog state. initTags fills the FlexboxLayout once the view exists. addTag is
 * the only place that creates tag views, and it inserts each new view at index 0, so later
 * additions appear first. Submitting either opens the new question's detail page or returns the
 * edited entity to the caller, then finishes the host activity.
 */
package com.gh.gamecenter.qa.ask

import android.app.Activity
import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.TextView

import com.gh.base.fragment.BaseDialogWrapperFragment
import com.gh.base.fragment.BaseFragment
import com.gh.gamecenter.common.base.fragment.WaitingDialogFragment
import com.gh.common.util.AskErrorResponseUtils
import com.gh.common.util.DisplayUtils
import com.gh.common.util.LoginUtils
import com.gh.gamecenter.R
import com.gh.gamecenter.mvvm.Status
import com.gh.gamecenter.QuestionsDetailActivity
import com.google.android.flexbox.FlexboxLayout
import com.fenvifen.utils.Util_System_Keyboard

import kotterknife.bindView

import org.json.JSONObject

class TagsSelectFragment : BaseFragment<String>() {

    /**
     * Obtained from the host activity in onCreate, so other fragments of the same activity share
     * its selected tags and submit state. It stays null if no activity is attached at that point.
     */
    private var viewModel: QuestionEditViewModel? = null
    override fun getLayoutId(): Int = R.layout.questions_edit_tag
    /**
     * Texts of every tag view added to mTagFl. addTag checks it to decide whether a chosen tag
     * needs a new view or only needs reselecting an existing one.
     */
    private val tagList: MutableList<String> = mutableListOf()

    companion object {
        fun newInstance(): TagsSelectFragment {

            return TagsSelectFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = activity?.run {
            ViewModelProviders.of(this).get(QuestionEditViewModel::class.java)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTags()

        mAddTagBtn.setOnClickListener {
            // A new tag is selected as soon as it is created, so the dialog is offered only while
            // fewer than five tags are selected. At five or more, the limit hint is shown instead.
            if (viewModel?.selectedTags?.size!! < 5) {
                showAddTagDialog()
            } else {
                toast(R.string.questionsdetail_max_tag_hint)
            }
        }

        // Does nothing unless the fragment sits inside a BaseDialogWrapperFragment.
        mCancelBtn.setOnClickListener {
            (parentFragment as? BaseDialogWrapperFragment)?.dismiss()

        }

        mPostBtn.setOnClickListener {
            // Each status update drives the shared waitingData: LOADING shows the submitting
            // dialog, while SUCCESS and ERROR hide it.
            viewModel?.submitQuestion()?.observe(this, Observer {
                when (it?.status) {
                    Status.LOADING -> { //显示对话框
                        viewModel?.waitingData?.value = WaitingDialogFragment.WaitingDialogData("提交中...", true)
                    }
                    Status.SUCCESS -> {
                        viewModel?.waitingData?.value = WaitingDialogFragment.WaitingDialogData("提交中...", false)
                        toast("提交成功")
                        // A null questionEntity means a new question, so the response body is
                        // parsed as JSON and its _id opens the detail page. Otherwise the edited
                        // entity is handed back to the caller with RESULT_OK.
                        if (viewModel?.questionEntity == null) {
                            val responseData = JSONObject(it.data?.string())

                            startActivity(QuestionsDetailActivity.getIntent(context, responseData.getString("_id"), "(回答编辑)"))
                        } else {
                            val mIntent = Intent()
                            mIntent.putExtra("QuestionsDetailEntity", viewModel?.questionEntity)
                            activity?.setResult(Activity.RESULT_OK, mIntent)
                        }

                        // Both success paths close the host activity.
                        activity?.finish()


                    }
                    Status.ERROR -> {  //隐藏对话框，弹Toast
                        viewModel?.waitingData?.value = WaitingDialogFragment.WaitingDialogData("提交中...", false)
                        // Login failures are left to LoginUtils. Only when it does not handle the
                        // exception are the failure toast and AskErrorResponseUtils used.
                        if (!LoginUtils.handleLoginException(it.exception, context, false)) {
                            toast("提交失败")
                            AskErrorResponseUtils.handleError(context, it.exception)
                        }
                    }
                }
            })
        }
    }

    /**
     * 初始化Tags
     */
    private fun initTags() {

        val communityTags: List<String> = viewModel?.communityTags
                ?: mutableListOf()


        if (viewModel?.questionEntity == null) {

            var selectedTags: MutableList<String> = (viewModel?.tagsLiveData?.value
                    ?: mutableListOf()) as MutableList<String>
            // Iterating in reverse while addTag inserts at index 0 keeps the community tags in
            // their original order: [A, B, C] is added C, B, A and displayed A, B, C. Matches are
            // removed from selectedTags, so the second loop adds only the user's own tags, which
            // then land above the community tags.
            for (tag in communityTags.reversed()) {
                val isSelected = selectedTags.contains(tag)
                addTag(tag, isSelected)
                if (isSelected) {
                    selectedTags.remove(tag)
                }
            }

            for (tag in selectedTags) {
                addTag(tag, true)
            }
        } else {
            var questionsTags: List<String> = viewModel?.questionEntity?.tags
                    ?: mutableListOf()
            // When editing, community tags already on the question are skipped here because the
            // question's own tags are added next as selected. Those are added in reverse, so they
            // show at the top in the question's order.
            for (tag in communityTags) {
                if (!questionsTags.contains(tag)) {
                    addTag(tag, false)
                }

            }
            for (it in questionsTags.reversed()) {
                addTag(it, true)
            }


        }


    }

    private fun showAddTagDialog() {
        // The fragment's view is hidden while the dialog is open and restored by the dismiss
        // listener.
        view?.visibility = View.GONE
        val dialog = Dialog(context!!)


        // Reuses the nickname dialog layout with a new title and an empty hint.
        val contentView = View.inflate(context, R.layout.dialog_modify_nickname, null)

        val titleView = contentView.findViewById<TextView>(R.id.dialog_nickname_title)
        val input = contentView.findViewById<EditText>(R.id.dialog_nickname_input)


        titleView.text = "新建标签"
        input.hint = ""
        input.setSelection(input.text.length)

        contentView.findViewById<TextView>(R.id.dialog_nickname_cancel).setOnClickListener {
            dialog.dismiss()
        }

        contentView.findViewById<TextView>(R.id.dialog_nickname_confirm).setOnClickListener {
            // Input is trimmed. Blank input keeps the dialog open and shows a hint toast; anything
            // else is added as a selected tag.
            if (!TextUtils.isEmpty(input.text.toString().trim())) {
                addTag(input.text.toString().trim(), true)
                dialog.dismiss()
            } else {
                toast(R.string.vote_empty_hint)
            }

        }

        dialog.setOnDismissListener {
            Util_System_Keyboard.hideSoftKeyboard(activity)
            view?.visibility = View.VISIBLE

        }


        // Not cancelable, so only the cancel and confirm buttons close the dialog and reach the
        // dismiss listener.
        dialog.setCancelable(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(contentView)
        dialog.show()


        // 延迟弹出键盘
        mBaseHandler.postDelayed(
                {
                    Util_System_Keyboard.showSoftKeyboard(context, input)
                }, 300
        )
    }

    /**
     * 增加标签
     */
    private fun addTag(tag: String, ischose: Boolean) {
        // A chosen tag that already has a view is not added again. If the view model does not list
        // it as selected, the matching child is found by its text, then selected and highlighted.
        // The tag-exists toast is shown either way.
        if (ischose && tagList.contains(tag)) {
            if (!viewModel?.selectedTags?.contains(tag)!!) {
                val length = mTagFl.childCount
                for (i in 0 until length) {
                    val child = mTagFl.getChildAt(i) as TextView

                    if (child.text != null && child.text.toString() == tag) {
                        viewModel?.selectedTags?.add(tag)
                        child.setBackgroundResource(R.drawable.comment_border_bg)
                        child.setTextColor(ContextCompat.getColor(context!!, R.color.theme))
                    }
                }
            }
            toast("标签已存在")

        } else {

            // Otherwise a new view is inflated, given 5 dp top and bottom margins and a 15 dp
            // right margin, and inserted first.
            val view = LayoutInflater.from(context).inflate(R.layout.questionsdedit_tag_item, null)
            val tagView = view as TextView
            tagView.text = tag

            val layoutParams = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(0, DisplayUtils.dip2px(context, 5f), DisplayUtils.dip2px(context, 15f), DisplayUtils.dip2px(context, 5f))
            tagView.layoutParams = layoutParams
            mTagFl.addView(view, 0)   //默认添加在顶部
            // Tapping defers to viewModel.toggleTag, whose returned flag picks the selected or
            // unselected style.
            tagView.setOnClickListener {
                val isSelected = viewModel?.toggleTag(tagView.text.toString())
                if (isSelected!!) {
                    tagView.setBackgroundResource(R.drawable.comment_border_bg)
                    tagView.setTextColor(ContextCompat.getColor(context!!, R.color.theme))
                } else {
                    tagView.setBackgroundResource(R.drawable.border_suggest_bg)
                    tagView.setTextColor(ContextCompat.getColor(context!!, R.color.content))
                }
            }
            // Chosen tags are recorded as selected right away, and this is what the five-tag limit
            // in onViewCreated counts.
            if (ischose) {
                viewModel?.selectedTags?.add(tag)
                tagView.setBackgroundResource(R.drawable.comment_border_bg)
                tagView.setTextColor(ContextCompat.getColor(context!!, R.color.theme))
            }

            tagList.add(tag)


        }


    }


    /**
     * Bound lazily by id, so these views are usable only after the layout has been inflated, as in
     * onViewCreated.
     */
    private val mTagFl: FlexboxLayout by bindView(R.id.questions_edit_tag)

    private val mAddTagBtn: View by bindView(R.id.questions_edit_tag_add)

    private val mPostBtn: View by bindView(R.id.questions_edit_tag_positive)


    private val mCancelBtn: View by bindView(R.id.questions_edit_tag_cancel)
}
