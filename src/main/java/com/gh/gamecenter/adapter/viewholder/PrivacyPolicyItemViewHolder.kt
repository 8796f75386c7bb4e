/*
 * Wraps a PrivacyItemBinding so adapters reach the item's views through the binding.
 */
package com.gh.gamecenter.adapter.viewholder

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.databinding.PrivacyItemBinding

class PrivacyPolicyItemViewHolder(val binding: PrivacyItemBinding) : BaseRecyclerViewHolder<Any>(binding.root)
