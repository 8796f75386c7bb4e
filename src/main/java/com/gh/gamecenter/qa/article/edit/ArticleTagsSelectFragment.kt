/*
 * Lets the user pick tags for an article as chips in a flexbox, and reacts to the publish result
 * through the ArticleEditViewModel shared with the activity. refreshTags rebuilds every chip from
 * the view model's recommended list plus either the draft's chosen tags or the edited article's
 * tags. addTagView inserts each chip at the front and keeps viewModel.tags and the local addedTags
 * list in step. showAddTagDialog collects a custom tag and passes it to addTagView. When
 * postResult emits, the fragment sets the activity result, opens the detail page or hands the
 * article back, then finishes.
 */
package com.gh.gamecenter.qa.article.edit

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.fragment.tabs.BaseListFragment
import com.gh.gamecenter.R
import com.gh.gamecenter.common.entity.NotificationUgc
import com.gh.gamecenter.databinding.QuestionsEditTagBinding
import com.gh.gamecenter.qa.article.detail.ArticleDetailActivity
import com.gh.gamecenter.qa.entity.ArticleDetailEntity
import com.google.android.flexbox.FlexboxLayout
import core.AppExecutors
import keyboard.KeyboardUtils
import org.json.JSONObject
import app.tracking.NotificationPermissionHelper
import app.tracking.TextHelper
import app.tracking.dpToPxFloat

class ArticleTagsSelectFragment : BaseListFragment<String>() {

    // 视图绑定
    private lateinit var mBinding: QuestionsEditTagBinding
    /**
     * Text of every chip currently in tagFlexbox. It is cleared together with the views in
     * refreshTags, so duplicate checks only compare against chips on screen.
     */
    private val addedTags = mutableListOf<String>()

    /**
     * Scoped to the activity, so it is shared with ArticleEditActivity. It stays null if the
     * fragment has no activity in onCreate; the !! calls below then throw.
     */
    private var viewModel: ArticleEditViewModel? = null

    companion object {
        fun newInstance(): ArticleTagsSelectFragment {
            return ArticleTagsSelectFragment()
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.questions_edit_tag
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = QuestionsEditTagBinding.bind(contentView)

        if (activity != null) {
            viewModel = ViewModelProviders.of(requireActivity()).get(ArticleEditViewModel::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any change to the recommended list rebuilds all chips from scratch.
        viewModel?.tagList?.observe(viewLifecycleOwner, Observer {
            refreshTags()
        })

        viewModel?.postResult?.observe(viewLifecycleOwner) {
            // A null or true isOriginal takes this branch; only an explicit false returns data to
            // the caller. The id comes from articleDetail if present, otherwise from the
            // response's "_id" field, where getString throws if the field is missing.
            if (viewModel?.isOriginal != false) {
                activity?.setResult(Activity.RESULT_OK)

                val articleId = viewModel?.articleDetail?.id ?: JSONObject(it).getString("_id")
                startActivity(
                    ArticleDetailActivity.createIntent(requireContext(), viewModel?.community!!,
                        articleId, entrance, "撰写文章", "")
                )
            } else {
                // Sends the edited article back with its draft cleared. Without articleDetail only
                // the ids are returned, and a malformed response is swallowed so the result is
                // still set.
                val intent = Intent()
                viewModel?.articleDetail?.me?.setArticleDraft(null)
                intent.putExtra(ArticleDetailEntity::class.java.simpleName, viewModel?.articleDetail)
                if (viewModel?.articleDetail == null) {
                    try {
                        intent.putExtra("article_id", JSONObject(it).optString("_id"))
                        intent.putExtra("community_id", viewModel?.community?.id)
                    } catch (ignored: Throwable) { }
                }
                activity?.setResult(Activity.RESULT_OK, intent)
            }

            showToast("发布成功")
            activity?.finish()

            // Posted through the main executor with a 1000 ms delay, after the activity has
            // already been told to finish.
            AppExecutors.mainExecutor().postDelayed({
                NotificationPermissionHelper.showHintIfNeeded(NotificationUgc.ARTICLE, null)
            }, 1000)
        }

        mBinding.addTv.setOnClickListener {
            // At most 5 selected tags; from the fifth on, only the hint is shown.
            if (viewModel?.tags!!.size < 5) {
                showAddTagDialog()
            } else {
                showToastRes(R.string.questionsdetail_max_tag_hint)
            }
        }
    }

    fun setEditFlag(publish: Boolean = false) {
        viewModel?.publish(publish)
    }

    fun showAddTagDialog() {
        // The fragment view stays hidden while the dialog is open, and the dismiss listener shows
        // it again. Because the dialog is not cancelable, only the cancel and confirm buttons
        // close it.
        view?.visibility = View.GONE
        val activity = requireActivity() as ArticleEditActivity
        activity.onShowTagDialog()
        val builder = Dialog(requireContext())
        val contentView = View.inflate(context, R.layout.dialog_add_new_label, null)
        val editText = contentView.findViewById<EditText>(R.id.content)
        editText.setSelection(editText.text.length) // 光标显示在词尾
        editText.filters = arrayOf(TextHelper.maxLengthFilter(10, "标签最多10个字"))
        contentView.findViewById<TextView>(R.id.cancel).setOnClickListener {
            builder.dismiss()
        }
        contentView.findViewById<TextView>(R.id.confirm).setOnClickListener {
            // Blank input is rejected. Otherwise the trimmed text is added as a selected tag.
            if (!TextUtils.isEmpty(editText.text.toString().trim())) {
                this.addTagView(editText.text.toString().trim(), true)
                builder.dismiss()
            } else {
                showToastRes(R.string.vote_empty_hint)
            }
        }
        builder.setOnDismissListener {
            view?.visibility = View.VISIBLE
            requireActivity().currentFocus?.clearFocus()
        }
        builder.setCancelable(false)
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE)
        builder.setContentView(contentView)
        builder.show()

        // The keyboard is requested 300 ms after show() so the dialog's window exists by then.
        uiHandler.postDelayed({
            KeyboardUtils.showKeyboard(context, editText)
        }, 300)
    }

    fun addTagView(tag: String, selected: Boolean){
        // A selected tag that already has a chip re-selects that chip instead of adding a second
        // one. For example, if the unselected chip "A" exists and "A" is added again, tags gains
        // "A" and the chip turns to the theme colour. The toast appears either way.
        if (selected && addedTags.contains(tag)) {
            if (!viewModel?.tags!!.contains(tag)) {
                for (i in 0 until mBinding.tagFlexbox.childCount) {
                    val tagView = mBinding.tagFlexbox.getChildAt(i) as TextView
                    if (tagView.text == null) continue
                    if (tagView.text.toString() == tag) {
                        viewModel?.tags?.add(tag)
                        viewModel?.tagChanged?.value = true

                        tagView.setBackgroundResource(R.drawable.bg_article_edit_label_select)
                        tagView.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_theme))
                    }
                }
            }
            showToast("标签已存在")

            return
        }

        val tagView = LayoutInflater.from(context).inflate(R.layout.questionsdedit_tag_item, null) as TextView
        tagView.text = tag
        tagView.layoutParams = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, 28F.dpToPxFloat())
        // Inserted at index 0, so the newest chip is always shown first.
        mBinding.tagFlexbox.addView(tagView, 0)

        tagView.setOnClickListener {
            // toggleTag's result decides which style the chip takes; the !! throws if there is no
            // view model.
            if (viewModel?.toggleTag(tagView.text.toString())!!) {
                tagView.setBackgroundResource(R.drawable.bg_article_edit_label_select)
                tagView.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_theme))
            } else {
                tagView.setBackgroundResource(R.drawable.bg_article_edit_label_unselect)
                tagView.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_secondary))
            }
        }

        if (selected) {
            // Checking first keeps tags free of duplicates, yet tagChanged is set even when the
            // tag was already there.
            if (!viewModel?.tags!!.contains(tag)) viewModel?.tags?.add(tag)
            viewModel?.tagChanged?.value = true

            tagView.setBackgroundResource(R.drawable.bg_article_edit_label_select)
            tagView.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_theme))
        }
        addedTags.add(tag)
    }

    fun refreshTags() {
        val recommenderTags = viewModel?.tagList?.value ?: arrayListOf()
        mBinding.tagFlexbox.removeAllViews()
        addedTags.clear()
        // New article: the recommended tags are walked in reverse so that front insertion leaves
        // them in their original order. Chosen tags not in that list are added afterwards, so they
        // end up in front. For example, recommended [A,B] and chosen [B,X] give the chips X, A, B,
        // with X and B selected.
        if (viewModel?.articleDetail == null) {
            val userChosenTags = viewModel?.tagsResult?.value ?: arrayListOf()
            val tempTags = userChosenTags.toMutableList()

            // 标签插入在最前面，倒序遍历以保持原有顺序
            recommenderTags.reversed().forEach {
                val selected = tempTags.contains(it)
                this.addTagView(it, selected)
                if (selected) {
                    tempTags.remove(it)
                }
            }
            tempTags.forEach {
                this.addTagView(it, true)
            }
        } else {
            val userChosenTags = viewModel?.articleDetail?.tags ?: arrayListOf()
            // Editing an article: unchosen recommendations are added unselected in forward order,
            // so they appear reversed. The article's tags are then inserted, reversed and
            // selected, in front of them. For example, recommended [A,B] and tags [B,C] give B, C,
            // A.
            recommenderTags.forEach {
                if (!userChosenTags.contains(it)) {
                    this.addTagView(it, false)
                }
            }
            userChosenTags.reversed().forEach {
                this.addTagView(it, true)
            }
        }
    }
}
