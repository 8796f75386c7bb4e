/*
 * Wraps an ItemTagBinding so an adapter can reach its views directly.
 */
package com.gh.gamecenter.category

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.databinding.ItemTagBinding

class TagsViewHolder(val binding: ItemTagBinding) : BaseRecyclerViewHolder<Any>(binding.root)
