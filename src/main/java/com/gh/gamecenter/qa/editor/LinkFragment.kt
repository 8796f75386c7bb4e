/*
 * Lets the user paste a link to an article or an answer, parses identifiers out of it and asks
 * LinkViewModel to fetch the matching entity. The hosting activity sets the mode:
 * InsertAnswerWrapperActivity gets answer wording and parsing, any other host gets article
 * wording, though article parsing runs only under InsertArticleWrapperActivity. The view model's
 * loadingDialog drives a WaitingDialogFragment. When articleLiveData or answerLiveData emits, the
 * entity goes back to the caller as an Intent extra keyed by the entity's simple class name, and
 * the activity finishes with RESULT_OK.
 */
package com.gh.gamecenter.qa.editor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.gh.base.fragment.BaseFragment
import com.gh.gamecenter.common.base.fragment.WaitingDialogFragment
import com.gh.gamecenter.R
import com.gh.gamecenter.feature.entity.AnswerEntity
import com.gh.gamecenter.feature.entity.ArticleEntity
import com.gh.gamecenter.qa.questions.edit.manager.HistoryDetailActivity
import kotterknife.bindView

class LinkFragment : BaseFragment<Any>() {

    val searchEt: EditText by bindView(R.id.search_et)
    val searchTv: TextView by bindView(R.id.search_tv)
    val backTv: TextView by bindView(R.id.back_tv)
    val hint: TextView by bindView(R.id.hint)

    private lateinit var mViewModel: LinkViewModel

    override fun getLayoutId(): Int {
        return R.layout.link_detail_fragment
    }

    private var waitingDialog: WaitingDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProviders.of(this).get(LinkViewModel::class.java)
        // Each show event creates a fresh dialog and overwrites waitingDialog, so a hide event
        // dismisses only the most recent one.
        mViewModel.loadingDialog.observe(this, Observer {
            if (it!!.isShow!!) {
                waitingDialog = WaitingDialogFragment.newInstance(it.msg, false)
                waitingDialog?.show(childFragmentManager, HistoryDetailActivity::class.java.simpleName)
            } else {
                waitingDialog?.dismiss()
            }
        })

        mViewModel.articleLiveData.observe(this, Observer {
            val intent = Intent()
            intent.putExtra(ArticleEntity::class.java.simpleName, it)
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        })
        mViewModel.answerLiveData.observe(this, Observer {
            val intent = Intent()
            intent.putExtra(AnswerEntity::class.java.simpleName, it)
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        searchTv.text = "确定"
        if (activity is InsertAnswerWrapperActivity) {
            searchEt.hint = "请输入回答链接"
            hint.text = "获取回答链接的方式：（暂不支持外部链接）\n" +
                    "1.在回答详情页面，点击下方的\"分享\"按钮 \n" +
                    "2.在分享窗口内，再点击【复制链接】即可"
        } else {
            searchEt.hint = "请输入帖子链接"
            hint.text = "获取帖子链接的方式：（暂不支持外部链接）\n" +
                    "1.在帖子详情页面，点击下方的【分享】按钮 \n" +
                    "2.在分享窗口内，再点击【复制链接】即可"
        }

        searchTv.setOnClickListener {
            val url = searchEt.text.toString()
            // A host other than the two wrapper activities, or a URL matching neither keyword,
            // falls through to the format-error toast at the end.
            if ((url.contains("articles") || url.contains("article")) && activity is InsertArticleWrapperActivity) {
                var game: String? = null
                var id: String? = null
                val urlArray = url.split("/")
                // Every matching segment overwrites game and id, so the last match wins; for
                // ".../g1/articles/a2.html" the split gives game "g1" and id "a2", the id being
                // cut at its first dot.
                for ((index, value) in urlArray.withIndex()) {
                    if (value.contains("articles") || value.contains("article")) {
                        if (index > 0) {
                            game = urlArray[index - 1]
                        }

                        if (urlArray.size - 1 > index) {
                            id = urlArray[index + 1].split(".")[0]
                        }
                    }
                }

                // When the keyword is the first or the last segment, one of the two stays null and
                // the toast below is shown instead.
                if (game != null && id != null) {
                    mViewModel.getArticleDetail(game, id)
                    return@setOnClickListener
                }
            } else if (url.contains("answer") && activity is InsertAnswerWrapperActivity) {
                var quesId: String? = null
                // The id is the text after the first "=" up to any second one, e.g. "...?id=42"
                // gives "42".
                val answer = url.split("=")
                if (answer.size > 1) {
                    quesId = answer[1]
                }

                // Without an "=" the last path segment is used instead; a URL ending in "/" leaves
                // it empty, so it reaches the toast.
                if (quesId.isNullOrEmpty()) {
                    val temp = url.split("/")
                    quesId = temp[temp.size - 1]
                }

                if (!quesId.isNullOrEmpty()) {
                    mViewModel.getAnswerDetail(quesId)
                    return@setOnClickListener
                }
            }

            toast("链接格式不对，请检查并重新输入")
        }
    }
}
