/*
 * Screen for asking a new question or editing an existing one. The mode is chosen by whether the
 * launching intent carries a QuestionsDetailEntity, which the companion factories set up. onCreate
 * fills the shared QuestionEditViewModel from the intent, binds it to the layout, and attaches
 * length-limit watchers and a picture grid. It then observes the view model's LiveData for the
 * waiting dialog, tag selection and the picture list. Picked images come back through
 * onActivityResult and are passed to the view model for upload.
 */
package com.gh.gamecenter.qa.ask

import android.annotation.SuppressLint
import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.widget.EditText

import com.gh.base.BaseActivity
import com.gh.base.fragment.BaseDialogWrapperFragment
import com.gh.base.fragment.OnDialogBackListener
import com.gh.gamecenter.common.base.fragment.WaitingDialogFragment
import com.gh.common.util.DialogUtils
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.ActivityQuestionsEditBinding
import account.UserSession as UserManager
import com.gh.gamecenter.qa.ask.pic.QuestionsEditPicAdapter
import com.gh.gamecenter.qa.ask.tip.QuestionTitleTipAdapter
import com.gh.gamecenter.qa.entity.QuestionsDetailEntity

class QuestionEditActivity : BaseActivity() {

    /**
     * Holds the dialog opened when the user backs out of the waiting dialog during an upload, so
     * the confirm listener or a later hide of the waiting data can dismiss it.
     */
    private var dialog: Dialog?= null

    @SuppressLint("Recycle")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with no data intent are dropped, and only request code 1 is forwarded to
        // uploadPicture.
        if (data != null) {
            if (requestCode == 1) {
                viewModel?.uploadPicture(data)
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.activity_questions_edit

    private lateinit var binding: ActivityQuestionsEditBinding

    private var viewModel: QuestionEditViewModel? = null

    private var waitingDialog: WaitingDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateMenu(R.menu.menu_question_post)
        // The view model is scoped to this activity and outlives configuration changes. That is
        // why the title is only filled below when it is still empty, so a title already in the
        // view model is not overwritten.
        viewModel = ViewModelProviders.of(this).get(QuestionEditViewModel::class.java)
        binding = DataBindingUtil.bind(mContentView)
        binding.viewModel = viewModel

        if (intent != null) {
            val questionEntity: QuestionsDetailEntity? = intent.getParcelableExtra("QuestionsDetailEntity")
            if (questionEntity != null) {  /* editing mode */
                viewModel?.questionEntity = questionEntity
                viewModel?.description = questionEntity.description
                // The entity's image list is cast to a MutableList of String and stored. The
                // picList observer registered later then pushes it into the picture adapter.
                viewModel?.picListLiveData?.setValue(questionEntity.images as MutableList<String>?)
                if (viewModel?.title.isNullOrEmpty()) {
                    viewModel?.title = questionEntity.title
                }
            } else {   /* post mode */
                var searchKey: String? = intent.getStringExtra("questionsSearchKey")

                /*   限制标题为50个字   */
                if (!searchKey.isNullOrEmpty() && searchKey!!.length > 50) {
                    // A 60-character search key keeps characters 0 to 49, giving a 50-character
                    // title.
                    searchKey = searchKey.substring(0, 50)
                }

                if (viewModel?.title.isNullOrEmpty()) {
                    viewModel?.title = searchKey
                }
            }
        }
        // Edit mode shows a fixed toolbar title, and post mode shows the current user's name.
        if (viewModel?.questionEntity != null) {
            setToolbarTitle("编辑问题")
        } else {
            setToolbarTitle(UserManager.getInstance().userInfo.name)
        }
        viewModel?.loadCommunityTags()


        // Title suggestions are attached only in post mode, scoped by the view model's
        // communityId.
        if (viewModel?.questionEntity == null) {
            //设置搜索提示adapter
            val questionSearchTipAdapter = QuestionTitleTipAdapter(this, binding.questionseditTitle, viewModel?.communityId)
            binding.questionseditTitle.setAdapter(questionSearchTipAdapter)
        }


        // make sure content  not over 300 ,title not over 50
        binding.questionseditTitle.addTextChangedListener(LimitTextWatcher(binding.questionseditTitle))
        binding.questionseditContent.addTextChangedListener(LimitTextWatcher(binding.questionseditContent))

        val picAdapter: QuestionsEditPicAdapter = QuestionsEditPicAdapter(this, viewModel!!)
        // A five-column grid with vertical scrolling turned off.
        binding.suggestPicRv.layoutManager = object : GridLayoutManager(this, 5) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.suggestPicRv.adapter = picAdapter
        viewModel?.waitingData?.observe(this, Observer { data ->
            if (data?.isShowing!!) {
                waitingDialog = WaitingDialogFragment.newInstance(data.message,
                        false)
                waitingDialog?.show(supportFragmentManager, null, object : OnDialogBackListener {
                    override fun onBack() {
                        // Back on the waiting dialog only acts while an upload subscription exists
                        // and is still subscribed. In any other case, pressing back here leaves
                        // both dialogs as they are.
                        if (viewModel?.uploadSubscription != null) {
                            if (!viewModel?.uploadSubscription!!.isUnsubscribed) {
                                dialog = DialogUtils.b(this@QuestionEditActivity, "提示", "图片正在上传中，确定取消吗？",
                                        "确定", "取消", object : DialogUtils.ConfirmListener {
                                    override fun onConfirm() {
                                        // Confirming cancels the upload and closes both the prompt
                                        // and the waiting dialog.
                                        viewModel?.uploadSubscription!!.unsubscribe()
                                        dialog?.dismiss()
                                        waitingDialog?.dismiss()
                                    }
                                }, null)
                            }
                        }
                    }
                })
            } else {
                dialog?.dismiss()
                waitingDialog?.dismiss()
            }
        })
        viewModel?.tagsLiveData?.observe(this, Observer<List<String>> {
            // Looking up the fragment by the "javaClass" tag keeps a second tag selector from
            // being stacked if tagsLiveData emits again while one is open.
            val tagFragment = supportFragmentManager.findFragmentByTag("javaClass")
            if (tagFragment == null) {
                BaseDialogWrapperFragment
                        .wrap(TagsSelectFragment.newInstance(), false)
                        .show(supportFragmentManager, "javaClass")
            }
        })
        viewModel?.picListLiveData?.observe(this, Observer<List<String>> { data ->
            if (data != null) {
                picAdapter.setPicPaths(data)
            }
        })
    }



    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Validation and posting are left to the view model, and false is always returned.
        viewModel?.validateTitle()
        return false
    }


    override fun onBackPressed() {
        val picListData = viewModel?.picListLiveData?.value

        val title = binding.questionseditTitle.text.toString().trim()
        // The trimmed text of the content field, not of a tag.
        val tag = binding.questionseditContent.text.toString().trim()
        // 之前编辑的问题内容或图片
        if (picListData != null && picListData.size > 0 || title.isNotEmpty() || tag.isNotEmpty()) {
            DialogUtils.c(this, "提示",
                    if (viewModel?.questionEntity == null) "确定放弃提问吗？" else "确定放弃编辑吗？",
                    "再想想", " 放弃", null,
                    object : DialogUtils.CancelListener {
                        // Finishing happens only through this cancel listener.
                        override fun onCancel() {
                            finish()
                        }
                    })
        } else {
            super.onBackPressed()
        }

    }


    /**
     * One instance watches each field and branches on which EditText it was built with. The title
     * and content fields therefore share one class but follow different rules.
     */
    private inner class LimitTextWatcher(private val editText: EditText) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (editText == binding.questionseditTitle) {

                val text = s.toString()
                // Spaces are stripped as they are typed. For example, typing "ab c" becomes "abc"
                // with the cursor put back at the change's start. The setText call re-enters this
                // watcher, and the text it receives has no spaces.
                if (text.contains(" ")) {
                    binding.questionseditTitle.setText(text.replace(" ".toRegex(), ""))
                    binding.questionseditTitle.setSelection(start)
                } else {
                    // For example, pasting a 55-character title keeps characters 0 to 49, moves
                    // the cursor to the end and shows a toast. The setText calls re-enter the
                    // watcher, but the new text is at most 50 characters, so it is not cut again.
                    if (s.length > 50) {
                        binding.questionseditTitle.setText("")
                        /*substring  (a,b)返回的是从a位置开始到b-1*/
                        val str_limit = s.toString().substring(0, 50)
                        binding.questionseditTitle.setText(str_limit)
                        val editable = binding.questionseditTitle.text
                        val len = editable?.length!!
                        /* 使光标移动到字符串的末尾*/
                        binding.questionseditTitle.setSelection(len)
                        showToast("标题最多50个字")
                    }

                    // In post mode, a change starting at position 0, such as the search key being
                    // set as the initial title, pushes the cursor to the end of the text.
                    if (start == 0) {
                        // 仅在提问模式下将光标移到末尾
                        if (viewModel?.questionEntity == null) {
                            binding.questionseditTitle.setSelection(binding.questionseditTitle.text.toString().length)
                        }
                    }
                }
            } else if (editText == binding.questionseditContent) {
                // Content over 300 characters is cut to its first 300, with the cursor at the end.
                // The re-entrant call sees at most 300 characters and leaves the text alone.
                if (s.length > 300) {
                    binding.questionseditContent.setText("")
                    /*substring  (a,b)返回的是从a位置开始到b-1*/
                    val str_limit = s.toString().substring(0, 300)
                    binding.questionseditContent.setText(str_limit)
                    binding.questionseditContent.setSelection(binding.questionseditContent.text.length)
                    showToast("内容最多300个字")
                }
            }
        }

        override fun afterTextChanged(s: Editable) {

        }
    }

    companion object {

        /**
         * The factories differ only in the extra they put in the intent. A search key gives post
         * mode with a suggested title, no extra gives an empty post, and an entity gives edit
         * mode.
         */
        fun createSearchIntent(context: Context, searchKey: String?): Intent {
            val intent = Intent(context, QuestionEditActivity::class.java)
            intent.putExtra("questionsSearchKey", searchKey)
            return intent
        }

        fun createIntent(context: Context): Intent {
            return Intent(context, QuestionEditActivity::class.java)
        }

        fun createEditIntent(context: Context, questionsEntity: QuestionsDetailEntity): Intent {
            val intent = Intent(context, QuestionEditActivity::class.java)
            intent.putExtra("QuestionsDetailEntity", questionsEntity)
            return intent
        }
    }
}
