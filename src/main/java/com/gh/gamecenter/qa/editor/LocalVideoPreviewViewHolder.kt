/*
 * Holds the LocalVideoItemBinding of one local video row in a RecyclerView.
 */
package com.gh.gamecenter.qa.editor

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.databinding.LocalVideoItemBinding

class LocalVideoPreviewViewHolder(val binding: LocalVideoItemBinding) : BaseRecyclerViewHolder<Any>(binding.root)
