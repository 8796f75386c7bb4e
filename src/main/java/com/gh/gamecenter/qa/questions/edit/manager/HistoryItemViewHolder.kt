package com.gh.gamecenter.qa.questions.edit.manager

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.databinding.QuestionHistoryItemBinding

/**
 * One row of HistoryAdapter: a version of the question, bound through its binding.
 */
class HistoryItemViewHolder(val binding: QuestionHistoryItemBinding) : BaseRecyclerViewHolder<Any>(binding.root)
