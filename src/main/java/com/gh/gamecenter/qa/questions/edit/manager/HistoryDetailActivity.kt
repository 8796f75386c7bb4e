/*
 * Shows one saved version of a question and lets the user step to the previous or next version.
 * onCreate builds the view model for the question id and loads the version id from the intent.
 * Every value posted to detailData is drawn by showEntity. The prev and next buttons read ids from
 * the entity currently held there and load that version, which posts a new entity. dialogData
 * separately opens or closes a waiting dialog while loads run.
 */
package com.gh.gamecenter.qa.questions.edit.manager

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.gh.base.BaseActivity
import com.gh.gamecenter.common.base.fragment.WaitingDialogFragment
import com.gh.common.util.DisplayUtils
import app.utils.TimeUtils
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.QuestionsHistoryDetailBinding
import com.gh.gamecenter.qa.entity.QuestionHistoryDetailEntity
import com.google.android.flexbox.FlexboxLayout

class HistoryDetailActivity : BaseActivity() {

    lateinit var mViewModel: HistoryDetailViewModel
    var loadingDialog: WaitingDialogFragment? = null

    private lateinit var mBinding: QuestionsHistoryDetailBinding
    override fun getLayoutId(): Int {
        return R.layout.questions_history_detail
    }

    /**
     * Each tag gets 5dp above and below and 8dp on its right. The last tag gets no right margin,
     * so three tags get right margins of 8, 8 and 0dp.
     */
    private fun addTag(title: String, isLast: Boolean) {
        val view = LayoutInflater.from(this).inflate(R.layout.questionsdedit_tag_item, null) as TextView
        view.text = title
        view.setBackgroundResource(R.drawable.button_normal_style)
        view.setTextColor(Color.WHITE)
        val lp = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.setMargins(0, DisplayUtils.dip2px(this, 5f), if (isLast) 0 else DisplayUtils.dip2px(this, 8f), DisplayUtils.dip2px(this, 5f))
        view.layoutParams = lp
        mBinding.questionHistoryTags.addView(view)
    }

    /**
     * A null entity is ignored, so the screen keeps showing the previous version.
     */
    fun showEntity(detailEntity: QuestionHistoryDetailEntity?) {
        detailEntity?.let {
            mBinding.apply {
                this.entity = it

                // Both "primary" and "super" map to the same label. Any unrecognised level leaves
                // the field blank.
                val executiveText = when (it.modifier.level) {
                    "primary" -> "版主"
                    "super" -> "版主"
                    "admin" -> "小编"
                    "author" -> "作者"
                    else -> ""
                }
                questionHistoryExecutive.text = executiveText

                questionHistoryTime.text = TimeUtils.formatTime(it.time)

                // An empty neighbour id means there is no version in that direction, so that
                // control is drawn in the hint colour.
                if (it.nextVersionId.isEmpty()) {
                    questionHistoryNextTv.setTextColor(resources.getColor(R.color.hint))
                } else {
                    questionHistoryNextTv.setTextColor(resources.getColor(R.color.title))
                }

                if (it.prevVersionId.isEmpty()) {
                    questionHistoryPrevTv.setTextColor(resources.getColor(R.color.hint))
                } else {
                    questionHistoryPrevTv.setTextColor(resources.getColor(R.color.title))
                }

                // Old tags are removed first, otherwise each step between versions would add to
                // the tags already shown.
                questionHistoryTags.removeAllViews()
                for (i in 0 until it.tags.size) {
                    addTag(it.tags[i], i == it.tags.size - 1)
                }

                // isOriginVersion is checked first. Only when it is false does an empty
                // currentVersionId choose between the other two labels.
                questionHistoryPrevTv.text = if (mViewModel.isOriginVersion) {
                    "已是最早版本"
                } else if(mViewModel.currentVersionId.isEmpty()) {
                    "更早版本→"
                } else "最早版本→"

                if (mViewModel.isOriginVersion) {
                    setNavigationTitle("问题详情-最早版本")
                } else {
                    setNavigationTitle("问题详情-历史版本")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = QuestionsHistoryDetailBinding.bind(mContentView)
        val questionId = intent.getStringExtra("questionsId") ?: ""
        mViewModel = ViewModelProviders.of(this, HistoryDetailViewModel.Factory(questionId)).get(HistoryDetailViewModel::class.java)
        val versionId = intent.getStringExtra("MODERATOR_VERSION_ID") ?: ""
        mViewModel.loadVersionDetail(versionId)
        mViewModel.detailData.observe(this, Observer {
            showEntity(it)
        })
        mViewModel.dialogData.observe(this, Observer {
            // Each show request creates a new dialog. A hide dismisses only the one most recently
            // shown.
            if (it?.isShow()!!) {
                loadingDialog = WaitingDialogFragment.newInstance(it.getMessage(), false)
                loadingDialog?.show(supportFragmentManager, HistoryDetailActivity::class.java.simpleName)
            } else {
                loadingDialog?.dismiss()
            }
        })

        mBinding.questionHistoryPrev.setOnClickListener {
            val entity = mViewModel.detailData.value
            val id = entity?.prevVersionId
            // A null or empty id means there is no version that way, so the tap does nothing.
            if (!TextUtils.isEmpty(id)) {
                mViewModel.loadVersionDetail(id!!)
            }
        }
        mBinding.questionHistoryNext.setOnClickListener {
            val entity = mViewModel.detailData.value
            val nextVersionId = entity?.nextVersionId
            if (!TextUtils.isEmpty(nextVersionId)) {
                mViewModel.loadVersionDetail(nextVersionId!!)
            }
        }
    }

    companion object {
        /**
         * These extra keys must match the ones read in onCreate.
         */
        fun createIntent(context: Context, questionId: String, versionId: String) : Intent {
            val intent = Intent(context, HistoryDetailActivity::class.java)
            intent.putExtra("questionsId", questionId)
            intent.putExtra("MODERATOR_VERSION_ID", versionId)
            return intent
        }
    }
}
